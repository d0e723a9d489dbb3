/*
 * Builds a request that sends a card list with no room. The constructor picks one fixed preset by
 * number and copies it into cards. initData can then append more ids, and createBody writes the
 * whole list under "cards". A number with no preset leaves the list empty, so the request then
 * carries only what initData added.
 */
package com.valtavik.game.cmd;

import com.valtavik.net.data.ExtRequest;

import java.util.Vector;

public class ReqConfigCards 
extends ExtRequest
{
	/*
	 "cards" ---danh sach card id
	 */

	private int cardConfig1[] = {
			0,2,1,3,4,5,6,7,
			42,43,12,13,14,15,16,17,19,18,40,41,
			20,21,22,23,24,25,26,27,9,8,
			32,33,34,35,37,36,38,39,11,10
	};

	private int cardConfig2[] = {
			51,4,5,
			8,9,12,13,16,17,
			25,22,21,
			45,2,3,6,7,10,11,14,15,20,1,23,44,50,26,27,28,29,30,31,32,33,34,35,38,49,47,18,36,37,24,39,40,0,42,43,46,48,19,41    
	};

	private int cardConfig3[] = {26,27,33,34,
			8,9,12,13,
			40,41,
			0,30,31,2,3,6,7,10,11,14,15,20,21,23,44,50,45,1,28,29,32,19,22,4,5,35,38,49,47,18,36,37,24,39,16,17,42,43,46,48,25,51
	};

	private int cardConfig4[] = {26,27,33,34,8,9,12,13,40,41,
			10,30,31,2,3,6,7,35,11,14,15,20,21,23,44,50,45,1,28,29,32,19,22,4,5,41,38,49,47,18,36,37,24,39,16,17,42,0,46,48,25,51
	};

	private int cardConfig5[] = {4,9,14,16,20,27,29,33,39,50,
			46,6,13,17,22,24,28,1,5,10,32,34,40,43,49,51,48,2,3,18,19,36,37,38,
			7,35,47,8,12,
			11,15,21,23,25,26,30,31,41,42,44,45,0
	};

	private int cardConfig6[] = {4,6,12,15,17,19,20,21,25,28,33,41,46,
			1,3,10,11,13,14,16,18,22,23,36,42,51,50,5,8,24,26,27,38,47,
			43,44,37,49,7,2,9,29,30,31,32,34,35,39,40,45,48,0
	};

	private int cardConfig7[] = {2,3,6,7,10,11,14,15,20,5,23,44,50,0,1,21,8,27,12,35,37,41,45,30,31,19,26,9,28,29,32,
			1,22,33,34,13,38,49,47,18,36,40,24,39,16,17,42,43,46,48,25,51
	};

	private int cardConfig8[] = {1,4,21,8,27,12,35,37,41,45,30,31,19,2,3,6,7,10,11,14,15,20,5,23,44,50,26,9,28,29,32,
			0,22,33,34,13,38,49,47,18,36,40,24,39,16,17,42,43,46,48,25,51
	};

	private int cardConfig9[] = {6,7,9,10,12,13,16,18,17,36,40,47,51,
			1,3,4,5,8,11,14,49,39,42,43,48,50,
			2,20,21,22,33,28,29,31,32,35,37,23,34,0,15,19,26,27,24,25,30,41,38,44,45,46
	};

	private int cardConfig10[] = {48,49,50,51,0,36,8,9,12,13,22,45,41,39,40,
			6,7,10,11,14,15,20,21,23,44,4,
			26,27,28,29,30,31,32,33,34,35,38,1,47,18,5,37,24,42,16,17,19,43,46,3,25,2
	};

	private int cardConfig11[] = {26,27,28,29,30,31,
			43,46,3,25,38,1,47,18,5,37,24,42,16,17,19,32,33,34,35,2,39,40,6,7,10,11,14,15,20,21,23,44,0,
			48,49,50,51,4,36,8,9,12,13,22,45,41
	};

	private int cardConfig12[] = {0,1,2,3,4,36,8,9,12,13,22,45,41,39,40,6,7,10,11,14,15,20,21,23,44,48,
			26,27,28,29,30,31,32,33,34,35,38,49,47,18,5,37,24,42,16,17,19,43,46,50,25,51
	};

	private int cardConfig13[] = {4,5,6,7,8,9,10,11,
			25,26,1,17,18,49,51,0,30,14,43,22,35,40,28,19,12,47,50,2,21,24,27,29,31,32,34,42,45,46,15,48,36,38,
			3,16,13,37,33,20,41,39,23,44
	};

	private int cardConfig14[] = {30,33,37,17,18,25,26,19,27,44,51,4,3,20,21,22,23,35,39,42,41,49,50,14,16,24,0,1,2,12,13,15,28,29,31,32,38,40,48,
			5,6,7,8,9,10,11,34,36,45,46,47,43
	};

	private int cardConfig15[] = {20,21,22,23,4,5,6,7,9,12,17,26,31,32,33,34,35,44,45,46,47,40,37,29,24,50,1,2,8,10,11,25,27,28,30,41,42,43,13,
			0,3,14,15,16,18,19,36,38,39,48,49,51
	};

	private int cardConfig16[] = {3,51,16,17,18,19,32,33,34,35,39,43,47,2,50,12,13,14,15,28,29,30,31,38,42,46,1,49,8,9,10,11,24,25,26,27,37,41,45,0,48,
			4,5,6,7,20,21,22,23,36,40,44
	};

	private int cardConfig17[] = {1,2,4,5,8,10,12,13,14,15,36,41,45,16,17,18,19,20,21,26,27,28,30,37,42,44,0,48,51,
			6,11,22,25,30,32,34,38,39,47,1,49,50,7,9,23,24,29,33,35,40,43,46    
	};

	private int cardConfig18[] = {1,2,4,5,8,10,12,13,6,7,36,41,45,16,17,24,25,20,21,26,27,28,30,37,42,44,0,48,51,
			14,11,22,19,30,32,34,38,39,47,1,49,50,15,9,23,18,29,33,35,40,43,46    
	};

	private int cardConfig19[] = {1,2,4,5,10,11,12,13,16,17,18,19,44,20,21,22,23,24,25,30,31,32,33,38,39,45,0,
			6,9,14,27,28,35,36,40,43,47,49,50,1,7,8,15,26,29,34,37,41,42,46,48,51
	};

	private int cardConfig20[] = {1,2,4,5,10,11,12,13,16,17,
			14,15,44,20,21,26,27,24,25,30,31,32,33,38,39,45,0,
			6,9,18,23,28,35,36,40,43,47,49,50,1,7,8,19,22,29,34,37,41,42,46,48,51
	};

	private int cardConfig21[] = {4,5,6,7,8,9,12,13,16,17,18,19,
			44,20,21,22,23,24,25,28,29,32,33,34,35,45,26,27,30,31,36,37,38,39,40,41,46,48,49,
			0,1,2,3,10,11,14,15,42,43,50,51,47  
	};

	/**
	 * Type 22 holds 52 ids laid out by stride 4: first 0, 4 … 48, then 1, 5 … 49, then the 2 and 3
	 * strides, with 47, 50 and 51 placed outside their strides.
	 */
	private int cardConfig22[] = {0,4,8,12,16,20,24,28,32,36,40,44,48,1,5,9,13,17,21,25,29,33,37,41,45,49,
			2,6,10,14,18,22,26,30,34,38,42,46,47,3,7,11,15,19,23,27,31,35,39,43,50,51
	};

	private int cardConfig25[] = {
			1,2,4,5,8,9,10,11,12,13,16,17,
			44,20,21,26,27,24,25,30,31,32,33,38,39,45,0,
			6,19,14,23,28,35,36,40,43,47,49,50,1,7,18,15,22,29,34,37,41,42,46,48,51
	};

	private int cardConfig26[] = {1,2,4,5,10,11,12,13,16,17,18,19,44,20,21,26,27,24,25,30,31,32,33,38,39,
			45,0,6,9,14,23,28,35,36,40,43,47,49,50,1,7,8,15,22,29,34,37,41,42,46,48,51        
	};

	private int cardConfig27[] = {1,2,5,6,9,10,13,14,17,18,22,23,44,20,21,26,27,24,25,30,31,32,33,
			38,39,45,0,16,9,18,23,28,35,36,40,43,47,49,50,1,17,8,19,22,29,34,37,41,42,46,48,51
	};

	/**
	 * Types 31 to 39 are each 26 entries long. Entries are copied unchanged, so a value listed
	 * twice, like 45 here, appears twice in cards.
	 */
	private int cardConfig31[] = {48,49,26,29,32,36,45,46,47,20,37,38,28,6,7,8,9,10,11,14,15,16,17,22,24,45};
	private int cardConfig32[] = {50,48,26,29,32,36,45,46,47,20,37,38,28,6,7,8,9,10,11,14,15,16,17,22,24,45};
	private int cardConfig33[] = {50,51,26,29,32,36,45,46,47,20,37,38,28,6,7,8,9,10,11,14,15,16,17,22,24,45};
	private int cardConfig34[] = {48,6,7,8,9,14,15,16,17,10,11,22,45,49,26,29,32,36,45,46,47,20,36,38,28,43};
	private int cardConfig35[] = {48,50,26,29,32,36,45,46,47,20,37,38,28,6,7,8,9,10,11,14,15,16,17,22,49,45};
	private int cardConfig36[] = {49,51,26,29,32,36,45,46,47,20,38,38,28,6,7,8,9,10,11,14,15,16,17,22,48,50};
	private int cardConfig37[] = {50,51,26,29,32,36,45,46,47,20,37,38,28,6,7,8,9,10,11,14,15,16,17,22,48,49};
	private int cardConfig38[] = {49,51,26,29,32,36,45,46,47,20,37,38,28,6,7,8,9,10,11,14,15,16,17,22,48,50};

	private int cardConfig39[] = {48,36,37,40,41,44,45,32,33,34,35,21,26,6,7,2,3,10,11,12,13,14,17,15,24,29
	};

	private int cardConfig40[] = {
			49,10,11,14,15,17,18,21,22,16,23,30,44,
			2,3,4,5,8,9,13,51,47,29,6,48,12,    
            33,34,36,37,40,41,50,19,20,31,32,39,42,24,25,26,27,0,1,7,28,35,38,43,45,46
			};
	
	private int cardConfig41[] = {
			4,5,8,9,12,13,16,17,0,48,38,35,18,6,49,26,27,28,29,32,33,36,37,20,40,44,50,15,45,46,47,1,2,3,30,31,21,22,23,51,
			19,7,10,11,14,24,25,35,39,46,41,42
	};
	
	/**
	 * A new Vector per instance, filled by the constructor and then by initData; createBody sends
	 * exactly its contents.
	 */
	public Vector<Integer> cards;

	/**
	 * Types 1 to 22, 25 to 27 and 31 to 41 have a preset; any other value, such as 23, 0 or 42,
	 * matches no case and leaves cards empty. Example: cardType 31 yields 26 ids beginning 48, 49,
	 * 26.
	 */
	public ReqConfigCards(int cardType) {
		super("req_config_cards");
		// Stays null unless a case matches; the null check below is what turns an unknown type
		// into an empty list rather than an exception.
		int cardConfig[] = null;

		// Created before the switch so that cards is non-null even when no preset matches, letting
		// initData and createBody still run.
		cards = new Vector<Integer>();

		switch (cardType) {
		case 1:
			cardConfig = cardConfig1;
			break;
		case 2:
			cardConfig = cardConfig2;
			break;
		case 3:
			cardConfig = cardConfig3;
			break;
		case 4:
			cardConfig = cardConfig4;
			break;
		case 5:
			cardConfig = cardConfig5;
			break;
		case 6:
			cardConfig = cardConfig6;
			break;
		case 7:
			cardConfig = cardConfig7;
			break;
		case 8:
			cardConfig = cardConfig8;
			break;
		case 9:
			cardConfig = cardConfig9;
			break;
		case 10:
			cardConfig = cardConfig10;
			break;
		case 11:
			cardConfig = cardConfig11;
			break;
		case 12:
			cardConfig = cardConfig12;
			break;
		case 13:
			cardConfig = cardConfig13;
			break;
		case 14:
			cardConfig = cardConfig14;
			break;
		case 15:
			cardConfig = cardConfig15;
			break;
		case 16:
			cardConfig = cardConfig16;
			break;
		case 17:
			cardConfig = cardConfig17;
			break;
		case 18:
			cardConfig = cardConfig18;
			break;
		case 19:
			cardConfig = cardConfig19;
			break;
		case 20:
			cardConfig = cardConfig20;
			break;
		case 21:
			cardConfig = cardConfig21;
			break;
		case 22:
			cardConfig = cardConfig22;
			break;
		case 25:
			cardConfig = cardConfig25;
			break;
		case 26:
			cardConfig = cardConfig26;
			break;
		case 27:
			cardConfig = cardConfig27;
			break;
		case 31:
			cardConfig = cardConfig31;
			break;
		case 32:
			cardConfig = cardConfig32;
			break;
		case 33:
			cardConfig = cardConfig33;
			break;
		case 34:
			cardConfig = cardConfig34;
			break;
		case 35:
			cardConfig = cardConfig35;
			break;
		case 36:
			cardConfig = cardConfig36;
			break;
		case 37:
			cardConfig = cardConfig37;
			break;
		case 38:
			cardConfig = cardConfig38;
			break;
		case 39:
			cardConfig = cardConfig39;
			break;
		case 40:
			cardConfig = cardConfig40;
			break;
		case 41:
			cardConfig = cardConfig41;
			break;

		default:
			break;
		}

		if (cardConfig != null) {
			// Copies element by element, boxing each int into the Vector, so later edits to cards
			// leave the preset arrays unchanged.
			for (int i=0; i<cardConfig.length; i++) {
				cards.add(cardConfig[i]);
			}
		}
	}

	/**
	 * Appends after the loaded preset rather than replacing it, and ignores null. Example: type 23
	 * plus initData([5, 9]) sends [5, 9], while type 31 plus the same call sends 28 ids ending 5,
	 * 9.
	 */
	public void initData(Vector<Integer> cards) {
		if (cards != null) {
			for (int i=0; i<cards.size(); i++) {
				this.cards.add(cards.get(i));
			}
		}
	}

	@Override
	public Boolean createBody() {
		// Writes the list in its current order, preset entries first, then any added by initData.
		putByteArray("cards", cards);
		return true;
	}

}
