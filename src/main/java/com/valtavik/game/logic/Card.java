/*
 * Represents one playing card as a scene2d Group that draws itself. An id from 0 to 51 encodes
 * number and suit as (number - 3) * 4 + suit, and 52 is the card back. setId maps the id to a
 * texture in ResourceManager's cards array through getResId, and setIsPublic switches between that
 * face and the back. draw lifts selected cards, then lays the dim, animated effect and highlight
 * textures over the face according to flags set by the setters. The move, flip and show methods
 * only queue scene2d actions, so they take effect as the stage acts over later frames.
 */
package com.valtavik.game.logic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.valtavik.controller.ResourceManager;
import com.valtavik.game.RoomMgr;
import com.valtavik.game.Settings;
import com.valtavik.main.eGameType;

public class Card extends Group {

	public static float CARD_SCALE_ME = 1.0f;
	public static float CARD_SCALE_OTHER = 0.9f;

	/**
	 * Colour codes returned by getCardColor; eUNDEFINED is never returned by it.
	 */
	public static int eRED = 0, eBLACK = 1, eUNDEFINED = 2;

	/**
	 * Suit codes, taken from the low two bits of the id; spades and clubs count as black, diamonds
	 * and hearts as red.
	 */
	public static int eSPADE = 0, eCLUB = 1, eDIAMOND = 2, eHEART = 3, eCARD_MAX_SHAPE = 4; 

	// Card number
	public static int eCARD_3 = 3, eCARD_4 = 4, eCARD_5 = 5, eCARD_6 = 6,
			eCARD_7 = 7, eCARD_8 = 8, eCARD_9 = 9, eCARD_10 = 10, eCARD_J = 11,
			eCARD_Q = 12, eCARD_K = 13, eCARD_A = 14, eCARD_2 = 15,
			eCARD_MAX_NUMBER = 16;

	static int[] pNumber = null;
	
	/**
	 * Current lift of the card in pixels, eased toward 20 while selected and toward 0 otherwise,
	 * in draw.
	 */
	float deltaY = 0;
	/**
	 * Frame counter for the effect animation; it grows by 0.1 per draw, so the frame index changes
	 * every tenth draw.
	 */
	float deltaEffect = 0;

	private TextureRegion regionCard;
	private TextureRegion regionCardEffect;

	private int id;

	public boolean isFirst = false;
	
	private boolean isCardMo = false;
    private boolean isCardEffect = false;
    private boolean isCardHightLight = false;
    
    public boolean isSelected; // flag to check is the card move to select
    public boolean isMoving = false;
    public boolean isInSuit = false;
    boolean onlyCLick = false;

    public boolean spendAble = false;
    public int alpha;
    boolean isEaten = false;
    private boolean _isPublic;

    private Image imgSpendAble;
    
    private static TextureRegion regionCardMo;
    private static TextureRegion regionCardHightLight;

    static {
    	// Runs once when the class is loaded, so ResourceManager's card atlas must already be
    	// loaded before any Card is used.
    	regionCardMo = ResourceManager.shared().atlasCards.findRegion("cardmo");
		regionCardHightLight = ResourceManager.shared().atlasCards.findRegion("stroke_card");
	}
	/**
	 * Starts as the card back, id 52.
	 */
	public Card() {
		super();
		init();
		setId(52); // tmp set card back
	}

	public Card(int _id) {
		super();
		init();

		setId(_id);
	}

	/**
	 * Builds the id from number and suit, e.g. number 14 and suit 3 give (14 - 3) * 4 + 3 = 47.
	 */
	public Card(int number, int shape) {
		setId((number - 3) * 4 + shape);
	}
	
	public void init() {
		isSelected = false;
		deltaY = 0;

		// Every card gets the size of the first card texture, and rotation and scaling pivot on
		// its centre.
		setWidth(ResourceManager.shared().cards[0].getRegionWidth());
		setHeight(ResourceManager.shared().cards[0].getRegionHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
		setScale(0.8f);

		imgSpendAble = new Image(
				ResourceManager.shared().atlasGamebai.findRegion("arrow"));
		imgSpendAble.setOrigin(imgSpendAble.getWidth() / 2,
				imgSpendAble.getHeight() / 2);
		imgSpendAble.setPosition(
				getWidth() / 2 - imgSpendAble.getWidth() / 2,
				getHeight());

		// The arrow bobs up 8 px and back, 0.3 s each way, forever; it stays hidden until
		// setSpendAble(true).
		imgSpendAble.addAction(Actions.forever(Actions.sequence(Actions
				.moveTo(imgSpendAble.getX(), imgSpendAble.getY() + 8, 0.3f,
						Interpolation.sine),
				Actions.moveTo(imgSpendAble.getX(), imgSpendAble.getY(), 0.3f,
						Interpolation.sine))));

		addActor(imgSpendAble);
		imgSpendAble.setVisible(false);

	}

	/**
	 * Inverse of the id encoding: id 47 gives 47 / 4 + 3 = 14 (ace), and id 52 gives 16, which is
	 * eCARD_MAX_NUMBER.
	 */
	public static int getNumber(int id) {
		return id / 4 + 3;
	}

	public static int getShape(int id) {
		return id % 4;
	}

	public int getNumber() {

		return getNumber(this.id);
	}

	public int getShape() {

		return getShape(this.id);
	}

	public int getRank(){
		int rank = 2;

		// In TALA an ace ranks 1, a two keeps the default 2, and every other number ranks as
		// itself.
		if(RoomMgr.getInstance().getRoomInfo().getGameType() == eGameType.TALA){
			if(getNumber() == Card.eCARD_A){ // A
				rank = 1;
			}
			else {// 2 -> K
				if(getNumber() != Card.eCARD_2){
					rank = getNumber();
				}
			}
		}
		else if(RoomMgr.getInstance().getRoomInfo().getGameType() == eGameType.BINH){
			if(getNumber() != Card.eCARD_2)
				rank = getNumber();
		}
		else
			rank = getNumber();

		return rank;
	}
	/**
	 * Orders cards by rank, then suit: in BINH the two of hearts (id 51) gives 2 * 4 + 3 = 11,
	 * while in a game type not handled above it gives 15 * 4 + 3 = 63.
	 */
	public int getValue(){
		int value = getRank() * 4 + getShape();
		return value;
	}

	public int getCardColor() {
		int suit = getShape();

		if (suit == eSPADE || suit == eCLUB) {
			return eBLACK;
		} else {
			return eRED;
		}

	}

	/** shape from 0 to 3 **/
	public int getCardCode(int number, int shape) {
		return (number - 3) * 4 + shape;
	}

	public void setCardId(int number, int shape) {
		setId((number - 3) * 4 + shape);
	}

	public int getId() {
		return this.id;
	}

	/**
	 * Texture layout puts aces at 0 to 3 and twos at 4 to 7, then threes onward shifted by 8: id 0
	 * maps to 8, id 44 (an ace) to 0, id 48 (a two) to 4, and id 52 to the back at 52.
	 */
	private static int getResId(int id) {

		int number = getNumber(id);
		if (number == eCARD_A) {
			return getShape(id);
		} else if (number == eCARD_2) {
			return getShape(id) + 4;
		} else if (number == eCARD_MAX_NUMBER) {
			return 52;// card back
		} else {
			return id + 8;
		}
	}

	public void setId(int _id) {
        // Any id above 52 or below 0 becomes the back, e.g. -1 or 60 become 52.
        if (_id > 52) {
        	_id = 52;
        }
        if (_id < 0) {
        	_id = 52;
        }
        id = _id;
        // Always shows the face here; setIsPublic can later swap it for the back.
        this.regionCard = ResourceManager.shared().cards[getResId(id)];
    }

    /* show the card face or the card back */
    public void setIsPublic(boolean isPublic) {
    	_isPublic = isPublic;
        // An eaten card stays face up even when made private.
        if(isPublic == false && isEaten == false) {
            this.regionCard = ResourceManager.shared().cards[getResId(52)];
        } else {
            this.regionCard = ResourceManager.shared().cards[getResId(getId())];
        }
    }
    
	/* flip the card face up after a delay
	 */ 
    public void onMoCard(final float tickWait) {
    	// The flip is posted to run on the render thread on a later frame instead of being queued
    	// at once.
    	Gdx.app.postRunnable( new Runnable() {
			
			@Override
			public void run() {
				float scX = getScaleX();
		        float scY = getScaleY();	        
				// When the width scale is below 0.8, the height scale is used as the width to
				// restore after the flip.
				if(scX < 0.8f) // mau binh
					scX = scY;
				Action setId = new Action(){
					@Override
					public boolean act(float delta) {
						setIsPublic(true);
						return true;
					}
				};		    

				// Drops any running move or flip, so the new sequence starts from the card's
				// current state.
				clearActions();
				// tickWait counts sixteenths of a second, e.g. tickWait 8 waits 0.5 s.
				Action delayAction = Actions.delay(tickWait/16.0f);
		    	// Squeezes the width to 0 in 0.1 s, swaps to the face at the narrowest point, then
		    	// restores the width in 0.1 s.
		    	addAction(Actions.sequence(delayAction, Actions.scaleTo(0, scY, 0.1f),setId,Actions.scaleTo(scX, scY, 0.1f)));
			}
		});

    }
    
	public boolean getIsPublic() {
		return _isPublic;
	}
    
    public static float _H() {
        return ResourceManager.shared().cards[0].getRegionHeight();
    }

    public static float _W() {
        return ResourceManager.shared().cards[0].getRegionWidth();
    }

	/* move the card from src to dst */
    public void addMoveActionNormal(Vector2 src, Vector2 dst) {
        setPosition(src.x, src.y);
        addAction(Actions.moveTo(dst.x, dst.y, Settings.speedMoveCard, Interpolation.linear));
	}

	/* move and rotate the card from src to dst, scale up for seat 0 */
	public void addMoveActionRotate(Vector2 src, Vector2 dst, int tickWait , int seat )
	{
		// The card jumps to src at once, then waits out the delay there.
		setPosition(src.x, src.y);

		Action delayAction = Actions.delay(tickWait/16.0f);
		Action scaleAction = Actions.scaleTo(1f, 1f, Settings.speedMoveCard, Interpolation.linear);
		Action moveAction = Actions.moveTo(dst.x, dst.y, Settings.speedMoveCard, Interpolation.linear);
		Action rotateAction = Actions.rotateTo(-360, Settings.speedMoveCard, Interpolation.linear);

		// The sequences share one delay, so the move, the spin and, for seat 0, the scale run in
		// parallel; rotateTo -360 makes one full turn from 0.
		addAction(Actions.sequence(delayAction,moveAction));
		addAction(Actions.sequence(Actions.delay(tickWait/16.0f),rotateAction));

		// Only seat 0 grows to full scale while moving.
		if(seat == 0)
			addAction(Actions.sequence(Actions.delay(tickWait/16.0f),scaleAction));
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		//Lift up the card
		if (isSelected) {
			// Each frame closes half the gap times parentAlpha: at parentAlpha 1 the lift goes 0,
			// 10, 15, 17.5 and so on, and snaps to 20 only once it reaches it.
			if (deltaY < 20.0f) {
				deltaY += (20.0f-deltaY)*parentAlpha/2;
			} else {
				deltaY = 20.0f;
			}
			
		}
		else{
			// Lowering halves the remaining lift each frame in the same way.
			if(deltaY > 0){
				deltaY += (0-deltaY)*parentAlpha/2;
			}
			else
				deltaY = 0;
		}

		batch.setColor(this.getColor());
		
		// The face is drawn raised by deltaY with the actor's colour, scale and rotation.
		batch.draw(regionCard, getX(), getY() + deltaY, getOriginX(), getOriginY(),
		getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
		
		// The dim overlay covers the face at the same place and size.
		if (isMo()) {
			batch.draw(regionCardMo, getX(), getY() + deltaY, getOriginX(), getOriginY(),
					getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
		}
		
		if (isEffect()) {
			deltaEffect += 0.1f;
			// E.g. after 25 draws deltaEffect is about 2.5, so frame 2 is shown; the index wraps
			// around the length of the effects array.
			int pos = ((int)(deltaEffect/1));
			pos = pos%(ResourceManager.shared().effects.length);
			regionCardEffect = ResourceManager.shared().effects[pos];
			float imgWidthEffect = Math.abs(ResourceManager.shared().effects[0].getRegionWidth());
			float imgHeightEffect = Math.abs(ResourceManager.shared().effects[0].getRegionHeight());

			// The frame is centred against the size of the first effect frame, moved 5 px left and
			// 10 px down, and lifted with the card.
			batch.draw(regionCardEffect,
					getX() + (imgWidthEffect - regionCardEffect.getRegionWidth())/2 - 5,
					deltaY + getY() + (imgHeightEffect - regionCardEffect.getRegionHeight())/2 - 10,
					((regionCardEffect.getRegionWidth())/2), ((regionCardEffect.getRegionHeight())/2),
					regionCardEffect.getRegionWidth(), regionCardEffect.getRegionHeight(), getScaleX(), getScaleY(),
					0);
			// While the effect is on, the card can't be touched and its arrow is hidden; this is
			// reapplied on every draw, and nothing in this class turns touch back on.
			setTouchable(Touchable.disabled);
			setSpendAble(false);
		}
		
		if (isHightLight()) {
			// The highlight is drawn at its own texture size, 4 px left and 2 px below the card.
			batch.draw(regionCardHightLight, getX() - 4, deltaY + getY() - 2, getOriginX(), getOriginY(),
					regionCardHightLight.getRegionWidth(), regionCardHightLight.getRegionHeight(),
					getScaleX(), getScaleY(), getRotation());
		}
	}

    /**
     * Choosing or unchoosing also clears isMoving; draw then animates the lift.
     */
    public void setChoose(boolean b) {
        isSelected = b;
        isMoving = false;
    }
    /**
     * Shows or hides the bobbing arrow above the card.
     */
    public void setSpendAble(boolean b){
    	spendAble = b;
    	
    	imgSpendAble.setVisible(spendAble);
    	
    	imgSpendAble.setRotation(deltaY);
    }
    public void setMo(boolean b) {
        isCardMo = b;
    }
    
    public boolean isMo() {
        return isCardMo;
    }
    public void setEffect(boolean b) {
        isCardEffect = b;
    }
    public boolean isEffect() {
        return isCardEffect;
    }
    
    public void setHighLight(boolean b) {
    	isCardHightLight = b;
    }
    public boolean isHightLight() {
    	return isCardHightLight;
    }

	/**
	 * Formats as number(suit), e.g. "14(3)" for id 47.
	 */
	public String getString() {
		String strCard = "";
		
		strCard += this.getNumber() + "(" + this.getShape() + ")";
		
		return strCard;
	}
	
	/* scale the card up, wait, then scale it down */
    public void showAt(int seat) {
    	setMo(false);
    	
		Action scaleAction = Actions.scaleTo(1f, 1f, Settings.speedMoveCard, Interpolation.linear);
		
		Action delay = Actions.delay(2.f);

		Action scaleAction2 = Actions.scaleTo(0.5f, 0.5f, Settings.speedMoveCard, Interpolation.linear);

		Action showAction = Actions.sequence(
				scaleAction, 
				delay,
				scaleAction2);
		addAction(showAction);
	}

}
