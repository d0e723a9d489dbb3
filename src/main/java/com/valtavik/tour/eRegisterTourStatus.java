/*
 * Integer result codes carried in a tour registration reply; TourMgr.processRegTour switches on 0
 * and 2.
 */
package com.valtavik.tour;

public final class eRegisterTourStatus {
	public static final int eTOUR_REGISTER_OK = 0;
	public static final int eTOUR_NOTOPEN = 1;
	public static final int eTOUR_NOTENOUGHT_MONEY = 2;
	public static final int eTOUR_HAS_REGISTERED = 3;
}
