/*
 * Converts between SmartFox user and room variables and the game's command and logic objects. Each
 * reader looks up one variable by name on a User or Room and returns null (or 0 for the channel
 * index) when it is absent. Otherwise the reader decodes the variable's SFSObject value into a Var
 * class and, for player data, converts that further into a logic object. Of the two writers, one
 * sends a variable through the client and the other returns a room variable for the caller to use.
 * One shared instance is created lazily with a null event target.
 */
package com.valtavik.net;

import com.valtavik.lobbyNew.cmd.VarCreateRoom;
import com.valtavik.minigame.cmd.VarTaiXiuGames;
import com.valtavik.minigame.cmd.VarTaiXiuRoom;
import com.valtavik.tour.cmd.VarTourPlayer;
import com.valtavik.tour.logic.TourPlayer;
import com.valtavik.user.cmd.VarPlayerInfo;
import com.valtavik.user.logic.PlayerInfo;
import com.smartfoxserver.v2.entities.data.ISFSObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sfs2x.client.SmartFox;
import sfs2x.client.core.EventDispatcher;
import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;
import sfs2x.client.entities.variables.RoomVariable;
import sfs2x.client.entities.variables.SFSRoomVariable;
import sfs2x.client.entities.variables.SFSUserVariable;
import sfs2x.client.entities.variables.UserVariable;
import sfs2x.client.requests.SetUserVariablesRequest;

public class SFSVariableHelper extends EventDispatcher {
    /**
     * Variable names are used as lookup keys, so a getter finds data only when it was stored under
     * exactly the same key.
     */
    public static final String ROOM_INFO_VAR = "roominfo";
    public static final String PLAYER_INFO_VAR = "playerinfo";
    public static final String CHANNEL_INDEX_VAR = "channelIndex";
    public static final String ROOM_TAIXIU_VAR = "taixiuinfo";
    public static final String GAMEs_TAIXIU_VAR = "taixiugames";
    public static final String PLAYER_STATUS_VAR = "playerstatus";
    public static final String BUDDY_INFO_VAR = "buddyinfo";
    public static final String TOUR_PLAYER_VAR = "tourplayer";
    private static SFSVariableHelper _instance;
    public SmartFox sfs2x;
    /**
     * Hands the argument to EventDispatcher as its event target; the client field is left null
     * here.
     */
    public SFSVariableHelper(Object object){
        super(object);
        sfs2x = null;
    }
    /**
     * Creates the instance on the first call with a null dispatcher target and reuses it
     * afterwards.
     */
    public static SFSVariableHelper Instance(){
        if(_instance == null)
            _instance = new SFSVariableHelper(null);
        return _instance;
    }
    /**
     * Decodes the playerinfo SFSObject into a VarPlayerInfo, then fills a new PlayerInfo from it,
     * so callers get the logic type rather than the wire type; the result is null when the user
     * lacks the variable.
     */
    public PlayerInfo getPlayerInfoVar(User user){
        PlayerInfo _ret = null;
        UserVariable objvar = user.getVariable(PLAYER_INFO_VAR);
        if(objvar != null) {
            ISFSObject objPlayer = objvar.getSFSObjectValue();
            VarPlayerInfo _varPlayer = new VarPlayerInfo(objPlayer);
            _ret = new PlayerInfo();
            _ret.from(_varPlayer);
        }
        return _ret;
    }
    /**
     * Reads the tourplayer variable and passes its tour id, user name, nick name, rank, tour money
     * and win money into a new TourPlayer, in that constructor order.
     */
    public TourPlayer getTourPlayerVar(User user){
        TourPlayer _ret = null;
        UserVariable objvar = user.getVariable(TOUR_PLAYER_VAR);
        if(objvar != null) {
            ISFSObject objPlayer = objvar.getSFSObjectValue();
            VarTourPlayer _varPlayer = new VarTourPlayer(objPlayer);
            _ret = new TourPlayer(_varPlayer.tourId,
                    _varPlayer.userName,
                    _varPlayer.nickName,
                    _varPlayer.rank,
                    _varPlayer.tourMoney,
                    _varPlayer.winMoney
            );
        }
        return _ret;
    }
    /**
     * A missing variable gives 0, so callers cannot tell an absent channel from channel index 0.
     */
    public int getChannelIndex(User user){
        int _ret = 0;
        UserVariable objvar = user.getVariable(CHANNEL_INDEX_VAR);
        if(objvar != null) {
            _ret = objvar.getIntValue();
        }
        return _ret;
    }
    /**
     * Wraps one channelIndex user variable in a mutable list and sends it as a
     * SetUserVariablesRequest through the sfs2x field.
     */
    public void setChannelIndex(int index){
        sfs2x.send(
                new SetUserVariablesRequest(
                        (List<UserVariable>)new ArrayList(Arrays.asList(
                                new SFSUserVariable(CHANNEL_INDEX_VAR, index)
                        ))
                )
        );
    }
    /**
     * Packs the table settings into a VarCreateRoom with owner id 0, serializes it with
     * Class2SFSObject and wraps the result as the roominfo room variable that getRoomVar decodes
     * back.
     */
    public RoomVariable createRoomVar(int tabletype,int channelindex, int betindex,Boolean isCuocLon){
        VarCreateRoom _roomInfo = new VarCreateRoom();
        _roomInfo.ownerid = 0;
        _roomInfo.tabletype = tabletype;
        _roomInfo.channelindex = channelindex;
        _roomInfo.betindex = betindex;
        _roomInfo.isCuocLon = isCuocLon;
        SFSRoomVariable _roomVar = new SFSRoomVariable(ROOM_INFO_VAR,_roomInfo.Class2SFSObject());
        _roomVar.setPersistent(true);
        _roomVar.setPersistent(false);
        return _roomVar;
    }
    /**
     * Reverses createRoomVar by filling a new VarCreateRoom from the roominfo SFSObject; the
     * result is null when the room lacks the variable.
     */
    public VarCreateRoom getRoomVar(Room room){
        VarCreateRoom _ret = null;
        RoomVariable roomvar = room.getVariable(ROOM_INFO_VAR);
        if(roomvar != null) {
            ISFSObject objRoom = roomvar.getSFSObjectValue();
            _ret = new VarCreateRoom();
            _ret.SFSObject2Class(objRoom);
        }
        return _ret;
    }
    /**
     * Follows the same pattern for the tai xiu room state, stored under taixiuinfo;
     * RoomHelper.getTaiXiuInfo forwards here.
     */
    public VarTaiXiuRoom getTaiXiuVar(Room room){
        VarTaiXiuRoom _ret = null;
        RoomVariable roomvar = room.getVariable(ROOM_TAIXIU_VAR);
        if(roomvar != null) {
            ISFSObject objRoom = roomvar.getSFSObjectValue();
            _ret = new VarTaiXiuRoom();
            _ret.SFSObject2Class(objRoom);
        }
        return _ret;
    }
    /**
     * Follows the same pattern for the tai xiu games data, stored under taixiugames;
     * RoomHelper.getTaiXiuGames forwards here.
     */
    public VarTaiXiuGames getTaiXiuGames(Room room){
        VarTaiXiuGames _ret = null;
        RoomVariable roomvar = room.getVariable(GAMEs_TAIXIU_VAR);
        if(roomvar != null) {
            ISFSObject objRoom = roomvar.getSFSObjectValue();
            _ret = new VarTaiXiuGames();
            _ret.SFSObject2Class(objRoom);
        }
        return _ret;
    }
}
