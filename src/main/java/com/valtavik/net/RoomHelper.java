/*
 * Wraps the SmartFox client for room lookups and translates between numeric game types, group
 * names, lobby room names and server extension classes. Reads of room metadata go to
 * SFSVariableHelper, which decodes room variables into command objects. getGameGroup and
 * getGameType map the same five game types in opposite directions, and both fall back to tien len
 * for anything unrecognized. One shared instance is created lazily and keeps the client it found
 * when it was constructed.
 */
package com.valtavik.net;

import com.valtavik.lobbyNew.cmd.VarCreateRoom;
import com.valtavik.main.eGameType;
import com.valtavik.minigame.cmd.VarTaiXiuGames;
import com.valtavik.minigame.cmd.VarTaiXiuRoom;

import java.util.List;

import sfs2x.client.SmartFox;
import sfs2x.client.entities.Room;
import sfs2x.client.requests.RoomExtension;

public class RoomHelper {
    public static final String LOBBY_ROOM_NAME = "Lobby";
    public static final String TAIXIU_ROOM_NAME = "taiXiuGame";

    private static RoomHelper _instance;
    public SmartFox sfs2x;
    /**
     * Copies the client reference from SmartfoxManager once, so the helper keeps whichever client
     * the manager held when Instance() was first called.
     */
    public RoomHelper(){
        sfs2x = null;
        sfs2x = SmartfoxManager.Instance().sfs2x;
    }
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static RoomHelper Instance(){
        if(_instance == null)
            _instance = new RoomHelper();
        return _instance;
    }
    public VarCreateRoom getRoomInfo(Room room){
        return SFSVariableHelper.Instance().getRoomVar(room);
    }
    public VarTaiXiuRoom getTaiXiuInfo(Room room){
        return SFSVariableHelper.Instance().getTaiXiuVar(room);
    }
    public VarTaiXiuGames getTaiXiuGames(Room room){
        return SFSVariableHelper.Instance().getTaiXiuGames(room);
    }
    /**
     * Resolves the id through getRoom, then decodes that room's roominfo variable; the result is
     * null when the room has no such variable.
     */
    public VarCreateRoom getRoomInfoById(int id){
        return SFSVariableHelper.Instance().getRoomVar(getRoom(id));
    }
    public Room getRoom(int id){
        return sfs2x.getRoomById(id);
    }
    public List<Room> getRoomListFromGroup(String group){
        return sfs2x.getRoomListFromGroup(group);
    }
    public void removeJoinedRoom(Room room){
        sfs2x.removeJoinedRoom(room);
    }
    /**
     * Maps a game type to its room group name; an unrecognized type gets "tienlen", the same as
     * TIENLEN itself.
     */
    public String getGameGroup(int gameType){
        String _groupName = "tienlen";
        switch (gameType) {
            case eGameType.TIENLEN:
                _groupName = "tienlen";
                break;
            case eGameType.TALA:
                _groupName = "tala";
                break;
            case eGameType.BINH:
                _groupName = "binh";
                break;
            case eGameType.POKER:
                _groupName = "poker";
                break;
            case eGameType.TAIXIU:
                _groupName = "taixiu";
                break;
            default:
                _groupName = "tienlen";
                break;
        }
        return _groupName;
    }
    /**
     * Does the reverse of getGameGroup. The match is exact and case-sensitive, so "Poker" or an
     * unknown name yields TIENLEN, and a null name throws NullPointerException.
     */
    public int getGameType(String groupName){
        int _type = eGameType.TIENLEN;
        if(groupName.equals("tienlen")){
            _type = eGameType.TIENLEN;
        }
        else if(groupName.equals("tala")){
            _type = eGameType.TALA;
        }
        else if(groupName.equals("binh")){
            _type = eGameType.BINH;
        }
        else if(groupName.equals("poker")){
            _type = eGameType.POKER;
        }
        else if(groupName.equals("taixiu")){
            _type = eGameType.TAIXIU;
        }
        return _type;
    }
    /**
     * Every game uses the extension id "CardGame" and differs only in the server class name;
     * unknown types get the tien len class, matching getGameGroup's fallback.
     */
    public RoomExtension getRoomExtension(int gameType){
        RoomExtension extension;
        String extName = "CardGame";
        if(gameType == eGameType.TIENLEN){
            extension = new RoomExtension(extName,"vn.casino.extensions.TienLenGameExtension");
        }
        else if(gameType == eGameType.TALA){
            extension = new RoomExtension(extName,"vn.casino.extensions.TaLaGameExtension");
        }
        else if(gameType == eGameType.BINH){
            extension = new RoomExtension(extName,"vn.casino.extensions.BinhGameExtension");
        }
        else if(gameType == eGameType.POKER){
            extension = new RoomExtension(extName,"vn.casino.extensions.PokerGameExtension");
        }
        else if(gameType == eGameType.TAIXIU) {
            extension = new RoomExtension(extName, "vn.casino.extensions.TaiXiuGameExtension");
        }
        else{
            extension = new RoomExtension(extName,"vn.casino.extensions.TienLenGameExtension");
        }
        return extension;
    }
    /**
     * Appends the numeric game type to "Lobby", e.g. type 2 gives "Lobby2"; getLobbyRoom and
     * isLobbyRoom then match rooms by this exact name.
     */
    public String getLobbyRoomName(int gameType){
        String _lobbyRoomName;
        _lobbyRoomName = LOBBY_ROOM_NAME + gameType;//Lobby4
        return _lobbyRoomName;
    }
    public Room getLobbyRoom(int gameType){
        return sfs2x.getRoomByName(getLobbyRoomName(gameType));
    }
    public Room getTaiXiuRoom(){
        return sfs2x.getRoomByName(TAIXIU_ROOM_NAME);
    }
    /**
     * Only the single tai xiu room counts as a mini game room, and it is found by exact name.
     */
    public Boolean isMiniGameRoom(Room _room){
        if(_room.getName().equals(TAIXIU_ROOM_NAME)){
           return  true;
        }
        else{
            return false;
        }
    }
    /**
     * Game rooms are rejected first, so only a non-game room whose name equals the lobby name for
     * this game type qualifies.
     */
    public Boolean isLobbyRoom(Room _room,int _gametype){
        if(_room.isGame()){
            return false;
        }
        else if(_room.getName().equals(getLobbyRoomName(_gametype))){
            return true;
        }
        else{
            return false;
        }
    }
    /**
     * Points the client's last-joined room at this game's lobby, which getLobbyRoom looks up by
     * name.
     */
    public void returnLobbyRoom(int _gameType){
        sfs2x.setLastJoinedRoom(getLobbyRoom(_gameType));
    }
    /**
     * Calling equals on the constant group id means a room with a null group id gives false
     * instead of throwing.
     */
    public Boolean isWatingRoom(Room _room){
        if(getWaitingGroupId().equals(_room.getGroupId())){
            return true;
        }
        else{
            return false;
        }
    }
    public String getWaitingGroupId(){
        return "waitingtour";
    }
    /**
     * Builds the name "waitingtour_" plus the tour id (tour 7 gives "waitingtour_7") and scans the
     * waiting group's rooms in order for an exact match, returning null when none matches.
     */
    public Room getWaitingRoom(int _tourId){
        String roomName = "waitingtour_"+_tourId;
        List<Room> _list = getRoomListFromGroup(getWaitingGroupId());
        for (Room _room : _list) {
            if(_room.getName().equals(roomName)){
                return _room;
            }
        }
        return null;
    }
    /**
     * Keeps only the part before the last "@", so "table@5" gives "table" and "a@b@c" gives "a@b";
     * a name without "@" makes lastIndexOf return -1, and substring then throws
     * StringIndexOutOfBoundsException.
     */
    public String getOriginalRoomName(String roomName){
        int pos = roomName.lastIndexOf("@");
        return roomName.substring(0,pos);
    }
}
