/*
 * Builds the req_join_tour request, and createBody writes tourId as an int, so set tourId before
 * the body is built.
 */
package com.valtavik.tour.cmd;

import com.valtavik.net.data.ExtRequest;

public class ReqJoinTour extends ExtRequest {
	public ReqJoinTour() {
		super("req_join_tour");
	}
	
	public int tourId;
	@Override
	public Boolean createBody() {
		_body.putInt("tourId",tourId);
		return true;
	}
}
