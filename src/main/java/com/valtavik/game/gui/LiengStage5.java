/*
 * Scores a hand of card ids as a display string, using static checks on the ranks that
 * Card.getNumber returns.
 */
package com.valtavik.game.gui;

import com.valtavik.game.logic.Card;
import com.valtavik.game.logic.RoomInfo;
import com.valtavik.screens.PlayScreen;
import com.valtavik.utils.PokerCard;

public class LiengStage5 extends CasinoToStage {

	public LiengStage5(PlayScreen screen, RoomInfo rInfo) {
		super(screen, rInfo);
	}

	public static String tinhDiem(int[] cardhand) {
		int arrCard[] = PokerCard.sortValue(cardhand);
		String kq="";
		// Checks run in priority order: all ranks equal, then a run, then all ranks above 10, and
		// only otherwise the point total.
		if(isSap(arrCard)){//co diem sap
			kq="Sáp";
		}else if(isLieng(arrCard)){//diem lieng
			kq="Liêng";
		}else if(isHinh(arrCard)){// diem la trong hinh
			kq="Ảnh";
		}else{//tinh diem ngoai de
			int sum=getScoreFinal(cardhand);
			// Only the last digit counts: ranks 7, 8 and 12 sum to 15 and read "5 điểm".
			int score=sum%10;
			kq = score+ " điểm";
		}
		return kq;
	}
	
	public static boolean isHinh(int[] cardhand){
		for (int i : cardhand) {
			if(getNumber(i)<11){
				return false;
			}
		}
		return true;
	}
	
	public static boolean isLieng(int a[]){
		if(a==null||a.length<3){
			return false;
		}
		
		if((getNumber(a[0])==2&&getNumber(a[1])==3&&getNumber(a[2])==1)
				||(getNumber(a[0])==12&&getNumber(a[1])==13&&getNumber(a[2])==1)){// A-2-3 and Q-K-A count as a straight
			return true;
		}
		
		// Apart from the two special orders, each neighbour in the sorted array must differ from
		// the next by exactly one rank.
		for (int i = 0; i < a.length-1; i++) {
			if(Math.abs(getNumber(a[i+1])-getNumber(a[i]))<=1&&getNumber(a[i+1])!=getNumber(a[i])){
				continue;
			}else{
				return false;
			}
		}
		return true;
	}
	
	public static int getScoreFinal(int[] src){
		int sum=0;
		if(src!=null){
			for (int i = 0; i < src.length; i++) {
				// Ranks above 10 add nothing to the total.
				sum+=getNumber(src[i])>10?0:getNumber(src[i]);
			}
		}
		return sum;
	
	}
	
	public static int getNumber(int a){
		return Card.getNumber(a);
	}

	public static boolean isSap(int a[]){
		for (int i : a) {
			if(getNumber(i)!=getNumber(a[0])){
				return false;
			}
		}
		return true;
	}

}
