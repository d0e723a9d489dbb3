/*
 * Copies room state between its fields and an ISFSObject, in both directions. Class2SFSObject
 * writes the player counts, money totals, isStateChanged, gameState and countDownTimer into _body.
 * SFSObject2Class adopts a received object and reads the same keys back. Both paths share the
 * isSFSObjectCreated flag, and that flag decides whether Class2SFSObject writes anything.
 */
package com.valtavik.minigame.cmd;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

public class VarTaiXiuRoom {
	public int numPlayersTaiC;
	public int numPlayersXiuC;
	public long moneyTaiC;
	public long moneyXiuC;

	public int numPlayersTaiG;
	public int numPlayersXiuG;
	public long moneyTaiG;
	public long moneyXiuG;
	public Boolean isStateChanged;

	public int gameState;
	public int countDownTimer;

	protected ISFSObject _body;
	protected Boolean isSFSObjectCreated = false;

	public VarTaiXiuRoom() {
	}

	public ISFSObject Class2SFSObject() {
		// Fields are written only on the first call. After that, or once SFSObject2Class has run,
		// the cached _body is returned unchanged, so later field changes never reach it.
		if(!isSFSObjectCreated) {
			if(_body == null) _body = new SFSObject();
			_body.putInt("numPlayersTaiC", numPlayersTaiC);
			_body.putInt("numPlayersXiuC", numPlayersXiuC);
			_body.putLong("moneyTaiC", moneyTaiC);
			_body.putLong("moneyXiuC", moneyXiuC);

			_body.putInt("numPlayersTaiG", numPlayersTaiG);
			_body.putInt("numPlayersXiuG", numPlayersXiuG);
			_body.putLong("moneyTaiG", moneyTaiG);
			_body.putLong("moneyXiuG", moneyXiuG);

			_body.putBool("isStateChanged", isStateChanged);
			_body.putInt("gameState", gameState);
			_body.putInt("countDownTimer", countDownTimer);
			isSFSObjectCreated = true;
		}

		return _body;
	}

    public void SFSObject2Class(ISFSObject _obj) {
		_body = _obj;
		// Setting the flag here means a later Class2SFSObject call returns this received object
		// instead of writing field values into it.
		isSFSObjectCreated = true;

        numPlayersTaiC = _body.getInt("numPlayersTaiC");
        numPlayersXiuC = _body.getInt("numPlayersXiuC");
        moneyTaiC = _body.getLong("moneyTaiC");
        moneyXiuC = _body.getLong("moneyXiuC");

        numPlayersTaiG = _body.getInt("numPlayersTaiG");
        numPlayersXiuG = _body.getInt("numPlayersXiuG");
        moneyTaiG = _body.getLong("moneyTaiG");
        moneyXiuG = _body.getLong("moneyXiuG");

        isStateChanged = _body.getBool("isStateChanged");

        gameState = _body.getInt("gameState");
        countDownTimer = _body.getInt("countDownTimer");
    }

}
