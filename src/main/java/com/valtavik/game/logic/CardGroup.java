/*
 * Holds an ordered list of Card actors as a scene2d Group and lays out, animates and reports on
 * them for the game logic. List order drives everything. Index positions give layout through
 * getPosCard or getPosCardBinh and z-order through resetIndexCard or setIndexCardBinh, and layout
 * methods reparent cards into this group as they place them. Clicks on a child card go to the game
 * logic's doSelectCard, and setDragAble adds or strips per-card drag listeners. Many layout
 * methods read the owner player's seat, so an owner must be set first; the random shuffle runs on
 * a java.util.Timer and posts each step back to the render thread.
 */
package com.valtavik.game.logic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.valtavik.game.CardUtils;
import com.valtavik.game.RoomMgr;
import com.valtavik.game.Settings;
import com.valtavik.game.inputcard.DragCardListener;
import com.valtavik.main.MainGame;
import com.valtavik.main.eGameType;
import com.valtavik.other.Utility;
import com.valtavik.utils.RTL;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

public class CardGroup extends Group {
	/**
	 * Scale for TALA cards that are not at seat 0 unspanned, and for eaten-card layouts at seats
	 * other than 0.
	 */
	public static final float sizeCardSmall = 0.8f;
	private List<Card> cards;
	
	public static int HORIZONTAL = 0;
	public static int VERTICAL = 1;
	
	/**
	 * Pixel step between neighbouring cards: CARD_SPAN_X and CARD_SPAN_Y are used for seat 0, the
	 * _OTHER pair for other seats when spanning is on. CARD_SPAN_X also spaces cards in
	 * moveCards2Deck.
	 */
	private int CARD_SPAN_X = 35;
	private int CARD_SPAN_Y = 22;
	private int CARD_SPAN_X_OTHER = 25;
	private int CARD_SPAN_Y_OTHER = 22;
	private GamePlayer m_ownerPlayer;
	/**
	 * A negative value means direction comes from the seat: seats 1 and 3 are vertical and the
	 * rest horizontal. Setting HORIZONTAL or VERTICAL overrides that for every seat.
	 */
	public int dir = -1;
	public int groupType = 0;
	private boolean isSmall = false;
	public boolean isAllMo;
	boolean isUp;
	public boolean isTouch = false;
	private MainGame mainGame;
	public boolean spendAble = true;
	public boolean isPublic = false;
	private float wCard;
	public boolean _dragAble = false;
	private boolean isDraging = false;
	/**
	 * Timer and task behind addRandomMove; stopTimeRd cancels both.
	 */
	Timer timeRandomMove;
	private TimerTask timeTaskRd;
    public boolean inone;
	/**
	 * Every constructor registers the click listener. This one starts empty with no owner, so
	 * seat-based layout needs setOwnerPlayer first.
	 */
	public CardGroup()  {
		cards = new ArrayList<Card>();
		addEventListener();
	}

	/**
	 * The list is copied into a new ArrayList, so adding or removing here leaves copy's list
	 * alone, but the Card objects are shared. Only groupType and the owner are carried over; dir
	 * and the flags keep their defaults.
	 */
	public CardGroup(CardGroup copy) {
		cards = new ArrayList<Card>(copy.getCards());
		groupType = copy.groupType;
		setOwnerPlayer(copy.m_ownerPlayer);
		addEventListener();
	}

	public CardGroup(GamePlayer gPlayer) {
		cards = new ArrayList<Card>();
		setOwnerPlayer(gPlayer);
		addEventListener();
	}

	/**
	 * Keeps the given list itself rather than a copy, so changes through either reference show in
	 * both.
	 */
	public CardGroup(List<Card> newCards) {
		cards = newCards;
		addEventListener();
	}

	private void addEventListener() {
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// The listener sits on the group, so the target is the hit child; the cast needs
				// that actor to be a Card. Only a target found in the list is forwarded, and break
				// stops after the first match.
				Card target = (Card) event.getTarget();
				for (int i = 0; i < cards.size(); i++) {
					Card tmpCard = cards.get(i);
					if (target == tmpCard) {
						RoomMgr.getInstance().getGameLogic()
								.doSelectCard(CardGroup.this, tmpCard);
						break;
					}
				}
			}
		});
	}

	/**
	 * @return the m_ownerPlayer
	 */
	public GamePlayer getOwnerPlayer() {
		return m_ownerPlayer;
	}

	/**
	 * @param ownerPlayer
	 *            the m_ownerPlayer to set
	 */
	public void setOwnerPlayer(GamePlayer ownerPlayer) {
		this.m_ownerPlayer = ownerPlayer;
	}

	/**
	 * @return the size
	 */
	public int size() {
		return this.cards.size();
	}

	public int getSize() {
		return this.size();
	}

	/**
	 * Adds rank + 1 per card. For example, ranks 0, 4 and 12 give 1 + 5 + 13 = 19, and an empty
	 * group gives 0.
	 */
	public int getSum() {
		int sum = 0;
		for (int i = 0; i < cards.size(); i++) {
			Card tmpCard = cards.get(i);
			sum += tmpCard.getRank() + 1;
		}
		return sum;
	}

	/**
	 * Plain sum of ranks, so for n cards it equals getSum() - n.
	 */
	public int getRank() {
		int sum = 0;
		for (int i = 0; i < cards.size(); i++) {
			Card tmpCard = cards.get(i);
			sum += tmpCard.getRank();
		}
		return sum;
	}

	/**
	 * @return the cards
	 */
	public List<Card> getCards() {
		return cards;
	}

	/**
	 * @param newCards
	 *            the cards to set
	 */
	public void setCards(List<Card> newCards) {
		this.cards = newCards;
	}

	/**
	 * Get group type
	 */
	public int getGroupType() {
		return groupType;
	}

	/**
	 * Get max card
	 */
	public Card getMaxCard() {
		return CardUtils.getMaxCard(cards);
	}

	public int getMaxId() {
		return CardUtils.getMaxCard(cards).getId();
	}

	/**
	 * Get min card
	 */
	public Card getMinCard() {
		return CardUtils.getMinCard(cards);
	}

	public int getMinId() {
		return CardUtils.getMinCard(cards).getId();
	}

	/**
	 * Returns null for an index outside 0..size-1 instead of throwing.
	 */
	public Card getCard(int index) {
		if (index < 0 || index >= cards.size()) {
			return null;
		}
		return cards.get(index);
	}

	public void addCard(Card add) {
		cards.add(add);
	}

	public void addCardFirst(Card add) {
		cards.add(0, add);
	}

	/**
	 * Linear search that returns the first card whose id matches, or null.
	 */
	public Card getCardByID(int cardId) {
		Card _card;
		for (int i = 0; i < cards.size(); i++) {
			_card = getCard(i);
			if (_card.getId() == cardId) {
				return _card;
			}
		}
		return null;
	}

	public void removeCardByID(int id) {
		for (int i = 0; i < cards.size(); i++) {
			if (getCard(i).getId() == id) {
				cards.remove(i);
			}
		}
	}

	/**
	 * Counts cards whose getNumber equals Card.eCARD_A; 0 for an empty group.
	 */
	public int getNumAt() {
		int countAt = 0;
		Card tmpCard;
		int tmpNumber;
		for (int i = 0; i < cards.size(); i++) {
			tmpCard = cards.get(i);
			tmpNumber = tmpCard.getNumber();
			if (tmpNumber == Card.eCARD_A) {
				countAt++;
			}
		}
		return countAt;
	}

	/**
	 * Builds a new, ownerless group that shares the selected Card objects, sorted ascending by
	 * rank.
	 */
	public CardGroup getGroupSelected() {
		CardGroup cardsChoose = new CardGroup();
		for (int i = 0; i < cards.size(); i++) {
			Card tmpCard = cards.get(i);
			if (tmpCard.isSelected) {
				cardsChoose.addCard(tmpCard);
			}
		}
		cardsChoose.sortCardRankUp();
		return cardsChoose;
	}

	public void unSelectAllCard() {
		for (int i = 0; i < cards.size(); i++) {
			Card tmpCard = cards.get(i);
			tmpCard.isSelected = false;
		}
	}
	
	public void unSelectAllCardExcept(Card selectedCard) {
		for (int i = 0; i < cards.size(); i++) {
			Card tmpCard = cards.get(i);
			// Compares by reference, so only that exact instance keeps its selection.
			if(tmpCard != selectedCard) tmpCard.isSelected = false;
		}
	}
	/**
	 * get selected card
	 */
	public Card getSelected() {
		// First selected card in list order, or null if none is selected.
		Card tmpCard;
		for (int i = 0; i < cards.size(); i++) {
			tmpCard = cards.get(i);
			if (tmpCard.isSelected) {
				return tmpCard;
			}
		}
		return null;
	}

	public Card takeCardOut(int index) {
		// The index must be non-negative. An index at or past size gives null and leaves the list
		// unchanged.
		if (cards.size() <= index) {
			return null;
		} else {
			Card card = cards.get(index);
			cards.remove(index);
			return card;
		}
	}

	public CardGroup takeGroupCardOut(List<Integer> cardIndexs) {
		if (cardIndexs == null) {
			return null;
		}
		Card tmpCard;
		CardGroup cardOutGrp = new CardGroup();
		// Indexes are taken from last to first, so with an ascending index list each removal
		// leaves the earlier indexes valid. For example, [1, 3] on A,B,C,D removes D and then B,
		// leaving A,C and returning D,B. An out-of-range index adds a null entry, because
		// takeCardOut returns null.
		for (int i = cardIndexs.size() - 1; i >= 0; i--) {
			tmpCard = takeCardOut(cardIndexs.get(i));
			cardOutGrp.addCard(tmpCard);
		}
		return cardOutGrp;
	}

	public boolean isHasCard(Card card) {
		return CardUtils.isHasCard(card, cards);
	}

	public void addHead(Card card) {
		cards.add(0, card);
	}

	/**
	 * pos must lie in 0..size, or the list throws.
	 */
	public void insertCard(int pos, Card card) {
		cards.add(pos, card);
	}

	public void addCardGroup(CardGroup addGroup) {
		for (int i = 0; i < addGroup.getSize(); i++) {
			addCard(addGroup.getCard(i));
		}
	}

	/**
	 * Appends the first two cards of addGroup. With fewer than two cards, getCard returns null and
	 * null is appended.
	 */
	public void addDoi(CardGroup addGroup) {
		addCard(addGroup.getCard(0));
		addCard(addGroup.getCard(1));
	}

	public void updateCardIdsFromOtherGroup(CardGroup otherGroup) {
		int size = this.getSize();
		Card tmpCard;
		// Ids are copied position by position only when both sizes match; otherwise nothing
		// changes. Card objects and their order stay put.
		if (size == otherGroup.getSize()) {
			for (int i = 0; i < size; i++) {
				tmpCard = cards.get(i);
				tmpCard.setId(otherGroup.getCard(i).getId());
			}
		}
	}

	/**
	 * Get last card
	 */
	public Card getLast() {
		// Throws on an empty group because index -1 is read.
		return cards.get(cards.size() - 1);
	}

	/**
	 * Remove last card
	 */
	public void removeLast() {
		cards.remove(cards.size() - 1);
	}

	public void swapTwoCard(int index1, int index2) {
		// An out-of-range or equal pair of indexes leaves the list unchanged.
		if (index1 < 0 || index1 >= size() || index2 < 0 || index2 >= size()) {
			return;
		}
		if (index1 == index2) {
			return;
		}
		Card tmpCard = cards.get(index1);
		cards.set(index1, cards.get(index2));
		cards.set(index2, tmpCard);
	}

	/**
	 * check group has a card with the given number or not
	 * 
	 * @param cardNumber
	 */
	public boolean isHasCardNumber(int cardNumber) {
		for (int i = 0; i < cards.size(); i++) {
			if (cards.get(i).getNumber() == cardNumber)
				return true;
		}
		return false;
	}

	// sort card

	/**
	 * sort cards by rank, descending
	 */
	public void sortCardRankDown() {
		CardUtils.sortCardRankDown(cards);
	}

	public void sortCardRankUp() {
		CardUtils.sortCardRankUp(cards);
	}

	// end sort card

	/**
	 * get position card
	 * 
	 * @param seat
	 * @param cardIndex
	 * @param isSpan
	 */
	public Vector2 getPosCard(int seat, int cardIndex, boolean isSpan) {
		// Returns a position local to this group. Horizontal seat 0 steps x by CARD_SPAN_X, so
		// index 3 gives x = 105. Other seats step by CARD_SPAN_X_OTHER only when isSpan, so index
		// 3 gives 75; otherwise every card stacks at 0. Vertical works the same on y with
		// CARD_SPAN_Y and CARD_SPAN_Y_OTHER.
		int direction = dir;
		Vector2 cardPos = new Vector2();
		if (direction < 0) {
			direction = HORIZONTAL;
			if (seat == 1 || seat == 3) {
				direction = VERTICAL;
			}
		}
		if (direction == HORIZONTAL) {
			cardPos.y = 0;
			if (seat != 0) {// other seat
				if (isSpan) {
					cardPos.x = CARD_SPAN_X_OTHER * cardIndex;
				} else {
					cardPos.x = 0;
				}
			} else {
				cardPos.x = CARD_SPAN_X * cardIndex;
			}
		} else {
			cardPos.x = 0;
			// Default for seat 0; other seats overwrite it just below.
			cardPos.y = CARD_SPAN_Y * cardIndex;
			if (seat != 0) { // other seat
				if (isSpan) {
					cardPos.y = CARD_SPAN_Y_OTHER * cardIndex;
				} else {
					cardPos.y = 0;
				}
			}
		}
		return cardPos;
	}

	public Vector2 getPosCardBinh(int seat, int cardIndex) {
		return getPosCardBinh(seat, cardIndex, false);
	}

	public void setDragAble(BaseGame gameLogic, boolean dragAble) {
		// Enabling adds a new DragCardListener to each current card; enabling twice adds a second
		// one per card. Disabling calls clearListeners on each card, which drops every listener on
		// it, not only drag ones. Cards added later get nothing, and dragLSN ends up holding only
		// the last listener made.
		_dragAble = dragAble;
		if (_dragAble) {
			for (int i = 0; i < getSize(); i++) {
				Card tmpCard = this.getCard(i);
				dragLSN = new DragCardListener(gameLogic, this, tmpCard);
				tmpCard.addListener(dragLSN);
			}
		} else {
			for (int i = 0; i < getSize(); i++) {
				Card tmpCard = this.getCard(i);
				tmpCard.clearListeners();
			}
		}
	}

	DragListener dragLSN;

	public Vector2 getPosCardBinh(int seat, int cardIndex, boolean isXepXong) {
		// Lays cards in a grid of five per row: row = index / 5 and column = index % 5. Seat 0
		// without isXepXong steps by the card size plus a 3 px gap; every other case uses a
		// compact 20 by 25 step. For example, index 7 is row 1, column 2, giving (40, 25) in
		// compact mode.
		Vector2 cardPos = new Vector2();
		int rowIndex, colIndex;
		rowIndex = cardIndex / 5;
		colIndex = cardIndex % 5;
		if (!isXepXong) {
			if (seat == 0) {
				cardPos.x = colIndex * (Card._W() + 3);
				cardPos.y = rowIndex * (Card._H() + 3);
			} else {
				cardPos.x = colIndex * 20;
				cardPos.y = rowIndex * 25;
			}
		} else {
			cardPos.x = colIndex * 20;
			cardPos.y = rowIndex * 25;
		}
		return cardPos;
	}

	/**
	 * Move card from desk
	 * 
	 * @param toCardIndex
	 * @param tickWait
	 */
	public void moveCardFromDesk(int toCardIndex, int tickWait, int gameType) {
		// Animates the card at toCardIndex from the deck point to its slot and needs an owner
		// player for the seat. The deck point is Settings.DECK_POS centred on the card, given in
		// stage space, and is converted into this group's space before the card is added here. For
		// BINH the card is shrunk to half, and setIndexCardBinh runs whenever the group then holds
		// 13 cards.
		Card currCard = this.getCard(toCardIndex);
		int seat = this.getOwnerPlayer().getSeat();
		int direction = dir;
		if (direction < 0) {
			direction = HORIZONTAL;
			if (seat == 1 || seat == 3) {
				direction = VERTICAL;
			}
		}
		Vector2 dstPos;
		if (gameType == eGameType.BINH) {
			dstPos = getPosCardBinh(seat, toCardIndex);
			currCard.setScale(0.5f);
		} else {
			dstPos = getPosCard(seat, toCardIndex, false);
		}
		Vector2 deckPos = new Vector2(Settings.DECK_POSX - currCard.getWidth()
				/ 2, Settings.DECK_POSY - currCard.getHeight() / 2);
		Vector2 srcPos = new Vector2(deckPos);
		srcPos = this.stageToLocalCoordinates(srcPos);
		this.addActor(currCard);
		currCard.addMoveActionRotate(srcPos, dstPos, tickWait, seat);

		if (getSize() == 13 && gameType == eGameType.BINH)
			this.setIndexCardBinh();
	}

	public void moveCards2Deck(Boolean isMove, int nCardPlayed) {
		// Base offset is randomised through Utility.RandomNumber. With more than three cards
		// overall, x also shifts left by 15 per played card.
		long initPosX = -10 + Utility.RandomNumber(0, 40);
		long initPosY = -20 + Utility.RandomNumber(0, 40);
		if (cards.size() > 3) {
			initPosX -= nCardPlayed * 15;
		}
		int countCardPlayed = 0;
		// Moves only the last nCardPlayed cards. They are placed at one, two, ... steps of
		// CARD_SPAN_X from the base: with base x 0 and two played cards in a larger group, x
		// becomes 35 - 30 = 5 and 70 - 30 = 40. Each card becomes untouchable, and a card with no
		// parent is skipped.
		for (int i = cards.size() - nCardPlayed; i < cards.size(); i++) {
			countCardPlayed++;
			Vector2 newPos = new Vector2();
			newPos.x = CARD_SPAN_X * countCardPlayed + initPosX;
			newPos.y = initPosY;
			Card tmpCard = cards.get(i);
			tmpCard.setTouchable(Touchable.disabled);
			Group parent = tmpCard.getParent();
			if (parent != null) {
				// The old spot goes through stage space so the card starts where it was drawn
				// after reparenting, without a jump.
				Vector2 oldPos = new Vector2(tmpCard.getX(), tmpCard.getY());
				oldPos = parent.localToStageCoordinates(oldPos);
				oldPos = this.stageToLocalCoordinates(oldPos);
				parent.removeActor(tmpCard);
				this.addActor(tmpCard);
				if (isMove) {
					tmpCard.addMoveActionNormal(oldPos, newPos);
				} else {
					tmpCard.addAction(Actions.moveTo(newPos.x, newPos.y,
							Settings.speedMoveCard, Interpolation.linear));
				}
			}
		}
	}

	public void updateCardPositions(int gameType) {
		updateCardPositions(true, gameType, false);
	}

	// updateCardPositions
	public void updateCardPositions(boolean isMove, int gameType) {
		updateCardPositions(isMove, gameType, false);
	}

	public void updateCardPositions(int gameType, boolean isSpan) {
		updateCardPositions(true, gameType, isSpan);
	}

	public void updateCardPositions(boolean isMove, int gameType, boolean isSpan) {
		// Reparents each card here and moves it to its index slot. BINH takes slots from
		// getPosCardBinh and scales to 1 only for seat 0 unspanned, otherwise 0.5. Other types use
		// getPosCard, and TALA picks 1 or sizeCardSmall by the same test.
		int seat = getOwnerPlayer().getSeat();
		int direction = dir;
		if (direction < 0) {
			direction = HORIZONTAL;
			if (seat == 1 || seat == 3) {
				direction = VERTICAL;
			}
		}
		Vector2 newPos;
		Vector2 oldPos;
		Card tmpCard;
		for (int i = 0; i < cards.size(); i++) {
			tmpCard = this.getCard(i);
			if (gameType == eGameType.BINH) {
				newPos = getPosCardBinh(seat, i, isSpan);
				if (seat == 0 && !isSpan) {
					tmpCard.setScale(1f);
				} else {
					tmpCard.setScale(0.5f);
				}
			} else {
				newPos = getPosCard(seat, i, isSpan);
			}
			if (gameType == eGameType.TALA) {
				if (seat == 0 && !isSpan) {
					tmpCard.setScale(1f);
				} else {
					tmpCard.setScale(sizeCardSmall);
				}
			}
			Group parent = tmpCard.getParent();
			// parent was read before reparenting, so the checks below still see the former parent.
			if (parent != this) {
				if (parent != null) {
					parent.removeActor(tmpCard);
				}
				this.addActor(tmpCard);
			}
			// A card that already had a parent animates from its mapped old spot and keeps its
			// z-index. A new card gets a linear moveTo at Settings.speedMoveCard and a z-index of
			// i + 1.
			if (isMove && parent != null) {
				oldPos = new Vector2(tmpCard.getX(), tmpCard.getY());
				if (parent != this) {
					oldPos = parent.localToStageCoordinates(oldPos);
					oldPos = this.stageToLocalCoordinates(oldPos);
				}
				tmpCard.addMoveActionNormal(oldPos, newPos);
			} else {
				tmpCard.addAction(Actions.moveTo(newPos.x, newPos.y,
						Settings.speedMoveCard, Interpolation.linear));
				tmpCard.setZIndex(i + 1);
			}
		}
	}

	public void updateCardEaten(int seat) {
		// Lays cards out unspanned and pushes each eaten card sideways by 25 px times its running
		// count: the first eaten card moves 25 and the second 50. At seat 3 the shift goes left
		// and z-index falls with each eaten card; elsewhere eaten cards go to the top. The cast
		// requires every card to be a TaLaCard.
		Vector2 newPos;
		Vector2 oldPos;
		Card tmpCard;
		Group parent;
		int eaten = 1;
		for (int i = 0; i < cards.size(); i++) {
			tmpCard = this.getCard(i);
			if (seat != 0) {
				tmpCard.setScale(sizeCardSmall);
			} else {
				tmpCard.setScale(1f);
			}
			newPos = getPosCard(seat, i, false);

			if (((TaLaCard) tmpCard).getIsEaten()) {
				if (seat != 3) {
					newPos.x += eaten * 25;
					tmpCard.setZIndex(this.getSize());
				} else {
					newPos.x -= eaten * 25;
					tmpCard.setZIndex(this.getSize() - eaten);
				}
				eaten++;
			}

			parent = tmpCard.getParent();
			if (parent != this) {
				if (parent != null) {
					parent.removeActor(tmpCard);
				}
				this.addActor(tmpCard);
			}
			if (parent != null) {
				oldPos = new Vector2(tmpCard.getX(), tmpCard.getY());
				if (parent != this) {
					oldPos = parent.localToStageCoordinates(oldPos);
					oldPos = this.stageToLocalCoordinates(oldPos);
				}
				tmpCard.addMoveActionNormal(oldPos, newPos);
			} else {
				tmpCard.addAction(Actions.moveTo(newPos.x, newPos.y,
						Settings.speedMoveCard, Interpolation.linear));
			}
		}
	}

	public void showEndCards(int seat) {
		// Works like the non-BINH path of updateCardPositions, but it is always spanned, makes no
		// scale changes, and uses the given seat instead of the owner's.
		int direction = dir;
		if (direction < 0) {
			direction = HORIZONTAL;
			if (seat == 1 || seat == 3) {
				direction = VERTICAL;
			}
		}
		Vector2 newPos;
		Vector2 oldPos;
		Card tmpCard;
		Group parent;

		for (int i = 0; i < cards.size(); i++) {
			tmpCard = this.getCard(i);
			newPos = getPosCard(seat, i, true);
			parent = tmpCard.getParent();
			if (parent != this) {
				if (parent != null) {
					parent.removeActor(tmpCard);
				}
				this.addActor(tmpCard);
			}
			if (parent != null) {
				oldPos = new Vector2(tmpCard.getX(), tmpCard.getY());
				if (parent != this) {
					oldPos = parent.localToStageCoordinates(oldPos);
					oldPos = this.stageToLocalCoordinates(oldPos);
				}
				tmpCard.addMoveActionNormal(oldPos, newPos);
			} else {
				tmpCard.addAction(Actions.moveTo(newPos.x, newPos.y,
						Settings.speedMoveCard, Interpolation.linear));
				tmpCard.setZIndex(i + 1);
			}
		}
	}

	// binh
	private int getIndexCardBinh(int cardIndex) {
		// Maps a list index to a z-index so the rows stack in reverse: 0-4 become 8-12, 5-9 become
		// 3-7 and 10-12 become 0-2. For example, index 6 becomes 4.
		int index = 0;
		if (cardIndex < 5)
			index = cardIndex + 8;
		else if (cardIndex < 10)
			index = cardIndex - 2;
		else
			index = cardIndex - 10;
		return index;
	}

	/**
	 * Applies getIndexCardBinh to each card in list order.
	 */
	public void setIndexCardBinh() {
		Card tmpCard;
		for (int i = 0; i < cards.size(); i++) {
			tmpCard = cards.get(i);
			int j = getIndexCardBinh(i);
			tmpCard.setZIndex(j);
		}
	}

	/**
	 * Restores z-order to list order, offset by one.
	 */
	public void resetIndexCard() {
		Card tmpCard;
		for (int i = 0; i < cards.size(); i++) {
			tmpCard = cards.get(i);
			tmpCard.setZIndex(i + 1);
		}
	}

	/**
	 * get card choose
	 */
	public int[] getArrCardChoose() {
		// Selected ids are gathered with RTL.insertArray and sorted with RTL.sort. Returns null,
		// not an empty array, when nothing is selected; getCardGroupAllTrue returns an empty array
		// instead.
		int[] arr = null;
		for (int i = 0; i < this.getSize(); i++) {
			if (cards.get(i).isSelected) {
				arr = RTL.insertArray(arr, cards.get(i).getId());
			}
		}
		if (arr != null)
			arr = RTL.sort(arr);
		return arr;
	}

	public int[] getCardGroupAllTrue() {
		int[] arr = null;
		for (int i = 0; i < cards.size(); i++) {
			arr = RTL.insertArray(arr, cards.get(i).getId());
		}
		if (arr == null)
			arr = new int[0];

		return arr;
	}

	public byte[] getCardIds() {
		// Each id is narrowed to a byte, so ids must fit in -128..127.
		byte[] cardIds = new byte[cards.size()];
		for (int i = 0; i < cards.size(); i++) {
			cardIds[i] = (byte) cards.get(i).getId();
		}
		return cardIds;
	}

	public void setCardIds(byte[] newCardIds) {
		// Replaces the contents with new Card objects built from the ids. The old Card actors are
		// not detached from any parent here.
		cards.clear();
		for (int i = 0; i < newCardIds.length; i++) {
			cards.add(new Card(newCardIds[i]));
		}
	}

	public void setCardIds(byte[] cardIds, int[] cardMo) {
		setCardIds(cardIds);
	}

	public void setAllMo(boolean isMo) {
		isAllMo = isMo;
		for (int i = 0; i < cards.size(); i++) {
			cards.get(i).setMo(isMo);
		}
	}

	public void unHightLightAllCards() {
		for (Card card : cards) {
			card.setHighLight(false);
		}
	}

	/**
	 * Set card mo by id
	 * 
	 * @param isMo
	 */
	public void setCardMoByID(int id, boolean isMo) {
		// Throws if no card has that id, because getCardByID then returns null.
		getCardByID(id).setMo(isMo);
	}

	public void clearCards() {
		cards.clear();
	}

	// need clear all
	public void clearAllRes() {
		// Detaches each card from its parent actor before emptying the list; clearCards only
		// empties the list.
		Card tmpCard;
		Group parent;
		for (int i = 0; i < cards.size(); i++) {
			tmpCard = cards.get(i);
			parent = tmpCard.getParent();
			if (parent != null) {
				parent.removeActor(tmpCard);
			}
		}
		this.clearCards();
	}

	public void reSet() {
		setAllMo(false);
		for (int i = 0; i < cards.size(); i++) {
			cards.get(i).setChoose(false);
		}

	}

	public void setCardMo(int[] cards) {
		// A null or empty array leaves every card as it is. Otherwise all cards are reset and only
		// cards with listed ids get setMo(true), and unknown ids are skipped. The parameter
		// shadows the cards field.
		if (cards == null || cards.length <= 0) {
			return;
		}

		setAllMo(false);
		for (int i = 0; i < cards.length; i++) {
			if (getCardByID(cards[i]) != null) {
				getCardByID(cards[i]).setMo(true);
			}
		}
	}

	public String getStringCards() {
		// Comma-joins each card's getString with no trailing comma; an empty group gives an empty
		// string.
		String strCards = "";
		for (int i = 0; i < cards.size(); i++) {
			if (i == 0) {
				strCards += cards.get(0).getString();
			} else {
				strCards += "," + cards.get(i).getString();
			}
		}
		return strCards;
	}

	public String getStringIndexCards() {
		// Same format, with each card's z-index appended directly after its string.
		String strCards = "";
		for (int i = 0; i < cards.size(); i++) {
			if (i == 0) {
				strCards += cards.get(0).getString() + cards.get(0).getZIndex();
			} else {
				strCards += "," + cards.get(i).getString()
						+ cards.get(i).getZIndex();
			}
		}
		return strCards;
	}

	public void setSpendAble(Boolean spendAble) {
		// Only the first card receives the flag, and an empty group is left alone. The parameter
		// shadows the field, so the field does not change.
		if (cards.size() != 0)

			cards.get(0).setSpendAble(spendAble);
	}

	public void setScale(float scale) {
		for (int i = 0; i < cards.size(); i++) {
			cards.get(i).setScale(scale);
		}
	}

	public void setIsUp(Boolean isUp) {
		// Only false has an effect: every card's id becomes 52. true leaves the cards unchanged.
		if (!isUp)
			for (int i = 0; i < cards.size(); i++) {
				cards.get(i).setId(52);
			}
	}

	public void setFlippingSoChi(int playerId, int index) {
		// Needs at least 13 cards. index picks a block of the 5-5-3 layout: 1 is 0..4, 2 is 5..9
		// and 3 is 10..12; any other value gives an empty block. Cards in the block flip through
		// Card.onMoCard with their offset in the block, unless the player sits at my seat, where
		// they just get setMo(false). Cards outside the block that are already public get
		// setMo(true).
		if (getSize() >= 13) {

			boolean isFlip = true;
			int seat = RoomMgr.getInstance().getSeatByPlayerId(playerId);
			if (seat == RoomMgr.getInstance().getMySeat()) {

				isFlip = false;
			}
			int begin = 0;
			int end = 0;
			switch (index) {
			case 1:
				begin = 0;
				end = 5;
				break;
			case 2:
				begin = 5;
				end = 10;
				break;
			case 3:
				begin = 10;
				end = 13;
				break;
			}
			for (int i = 0; i < getSize(); i++) {
				if (i >= begin && i < end) {
					if (isFlip) {
						getCards().get(i).onMoCard(i - begin);
					} else {
						getCards().get(i).setMo(false);
					}
				} else {
					if (getCards().get(i).getIsPublic()) {

						getCards().get(i).setMo(true);
					}
				}
			}

		}
	}

	public void onMoCard(final Card card) {
		// Builds the flip on the render thread: x scales to 0 over 0.3 s, the card turns public at
		// the edge-on point, then x scales back over 0.3 s. An x scale under 0.8 is replaced by
		// the y scale, so a card whose x was squeezed, for example to 0, still ends at its y
		// scale. Pending actions are cleared first.
		Gdx.app.postRunnable(new Runnable() {

			@Override
			public void run() {
				float scX = card.getScaleX();
				float scY = card.getScaleY();
				if(scX<0.8f) scX=scY;
				// Finishes in one step by returning true.
				Action setId = new Action() {
					@Override
					public boolean act(float delta) {
						card.setIsPublic(true);
						return true;
					}
				};
				card.clearActions();
				card.addAction(Actions.sequence(
						Actions.scaleTo(0f, scY, 0.3f), setId,
						Actions.scaleTo(scX, scY, 0.3f)));
			}
		});
	}

	public void setFlippingBai() {
		for (int i = 0; i < getSize(); i++) {
			getCards().get(i).setIsPublic(true);
		}
	}

	public void setIsPublic(boolean isPublic) {
		// Sets the flag on each card; the group's own isPublic field is not changed.
		if (isPublic) {
			for (int i = 0; i < getSize(); i++) {
				getCards().get(i).setIsPublic(true);
			}
		} else {
			for (int i = 0; i < getSize(); i++) {
				getCards().get(i).setIsPublic(false);
			}

		}
	}

	/**
	 * Linear search. Comparing int with Integer unboxes, so values are compared, not references.
	 */
	private boolean checkExist(int value, Vector<Integer> vtIndex) {
		int i = 0;
		while (i < vtIndex.size()) {
			if (value == vtIndex.get(i)) {
				return true;
			}
			i++;
		}
		return false;
	}

	/**
	 * Chair stored for the timer task and read on every tick, so a later addRandomMove call
	 * changes it.
	 */
	private int chair;

	/**
	 * Cancels any earlier task before scheduling. The task runs at once and then every 5000 ms on
	 * the Timer's thread, which posts each step to the render thread. The counter starts at 17, so
	 * randomMove runs 18 times; on the last run the task is cancelled and the stacking is restored
	 * first.
	 */
	public void addRandomMove(int chairIndex) {
		stopTimeRd();
		if (timeTaskRd != null) {
			timeTaskRd.cancel();
		}
		// No shuffle runs when chairIndex equals RoomMgr's getMyChair.
		if (chairIndex == RoomMgr.getInstance().getMyChair()) {
			return;
		}
		chair = chairIndex;
		timeTaskRd = new TimerTask() {
			private int i = 17;

			@Override
			public void run() {
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						if (i == 0) {
							removeRandomMove();
						}

						randomMove(chair);
						i--;
					}
				});
			}
		};
		timeRandomMove = new Timer();
		timeRandomMove.scheduleAtFixedRate(timeTaskRd, 0, 5000);
	}

	public void stopTimeRd() {
		if (timeTaskRd != null) {
			timeTaskRd.cancel();
		}
		if (timeRandomMove != null) {
			timeRandomMove.cancel();
		}
	}

	public void removeRandomMove() {

		stopTimeRd();
		setIndexCardBinh();
	}

	public void randomMove(int chairIndex) {
		// Returns early for my seat. A call makes up to cards.size() attempts, and each attempt
		// swaps two indexes only if they differ and neither was used earlier in this call, so each
		// card moves at most once per call.
		int seat = RoomMgr.getInstance().getSeatByChair(chairIndex);

		if (seat == RoomMgr.getInstance().getMySeat()) {
			return;
		}
		Vector<Integer> arr = new Vector<Integer>();
		for (int i = 0; i < cards.size(); i++) {
			// floor(random * size) gives an index in 0..size-1.
			int index = (int) Math.floor((Math.random() * cards.size()));

			int index2 = (int) Math.floor((Math.random() * cards.size()));
			if (index == index2 || checkExist(index, arr)
					|| checkExist(index2, arr)) {
				continue;
			}
			arr.add(index);
			arr.add(index2);
			Vector2 posCard1 = getPosCardBinh(seat, index);

			Vector2 posCard2 = getPosCardBinh(seat, index2);
			swapTwoCard(index, index2);
			// After each swap every card snaps, without animation, to its grid slot and BINH
			// z-index.
			for (int j = 0; j < cards.size(); j++) {
				Vector2 posCard = getPosCardBinh(seat, j);
				cards.get(j).setPosition(posCard.x, posCard.y);
				cards.get(j).setZIndex(getIndexCardBinh(j));
			}
		}

	}

	public void showAt(boolean isMe, int seat) {
		// Walks the blocks in the order 10..12, 5..9, 0..4 and needs at least 13 cards. A card
		// with getNumber 14 calls its showAt, is raised to z-index size-1 and schedules its own
		// action on this group that, after 3 s, restores BINH z-order and clears mo. Every other
		// card is set mo.
		int num = getNumAt();

		int indexs[] = { 10, 13, 5, 10, 0, 5 };
		Card tmpCard;
		int begin, end;
		int number;
		boolean isXX = false;
		for (int i = 0; i < indexs.length; i = i + 2) {
			begin = indexs[i];
			end = indexs[i + 1];
			while (begin < end) {
				tmpCard = cards.get(begin);
				number = tmpCard.getNumber();
				if (number == 14) {
					// Once set, isXX stays true for the rest of the walk.
					if (seat == 0)
						isXX = true;
					Vector2 posCard = getPosCardBinh(seat, begin, isXX);
					tmpCard.showAt(seat);
					Action actionDelay = Actions.delay(3f);
					Action action2 = Actions.run(new Runnable() {

						@Override
						public void run() {

							setIndexCardBinh();
							setAllMo(false);
						}
					});
					Action actionEnd = Actions.sequence(actionDelay, action2);
					this.addAction(actionEnd);
					tmpCard.setZIndex(cards.size() - 1);
				} else {
					tmpCard.setMo(true);
				}
				begin++;
			}
		}
	}

}
