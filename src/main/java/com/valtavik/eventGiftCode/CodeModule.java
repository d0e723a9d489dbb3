/*
 * Registers listeners for two server notifications and reacts to them. An active-card result
 * either fills the reward dialog or shows one fixed message for each failure code. A gift-code
 * notification is parsed into CodeItem pairs. Each call to init registers a new pair of listeners,
 * so it should be called once. isShowMsgGiftCode is static and shared by all code that reads it.
 */
package com.valtavik.eventGiftCode;

import com.valtavik.base.BaseInfo;
import com.valtavik.dailygift.DailyGiftModule;
import com.valtavik.event.NetworkEvent;
import com.valtavik.eventGiftCode.cmd.NotifyActiveCard;
import com.valtavik.eventGiftCode.cmd.NotifyGiftCode;
import com.valtavik.net.SmartfoxManager;
import com.smartfoxserver.v2.exceptions.SFSException;

import java.util.Vector;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;

public class CodeModule {
    private static CodeModule _instance;

    public static int SUCCESS=1000;
    public static int NOT_EXIST_USER=1;
    public static int INVALID_KEY=2;
    public static int HAS_GIFT_CODE=3;
    public static int TIME_OUT=4;
    public static int NOT_FINISH_MISSION=5;

    public static int numGiftCode=0;
    public static Boolean isShowMsgGiftCode = false;

    public static CodeModule getInstance() {
        if (_instance == null) {
            _instance = new CodeModule();
        }
        return _instance;
    }

    public CodeModule(){
    }
    public void init(){
        // The listener casts the event to NetworkEvent and passes its cmdReceive to a parser, so a
        // different event type under this name would throw ClassCastException.
        SmartfoxManager.Instance().addEventListener("notify_active_card", new IEventListener() {
            @Override
            public void dispatch(BaseEvent evt) throws SFSException{
                NetworkEvent cmd = (NetworkEvent) evt;
                processActiveCard(cmd.cmdReceive);
            }
        });
        SmartfoxManager.Instance().addEventListener("notify_gift_code", new IEventListener() {
            @Override
            public void dispatch(BaseEvent evt) throws SFSException{
                NetworkEvent cmd = (NetworkEvent) evt;
                processReponseGiftCode(cmd.cmdReceive);
            }
        });
    }
    public void showMsgGiftCode() {

        if (!CodeModule.isShowMsgGiftCode)
            return;
    }
    private void processReponseGiftCode(Object cmdData){
        NotifyGiftCode cmd = new NotifyGiftCode(cmdData);
        isShowMsgGiftCode=false;
        Vector<CodeItem> lstItem=new Vector<CodeItem>();
        // Codes and reasons are paired by index, so reason needs at least as many entries as
        // giftCode, or Vector.get throws ArrayIndexOutOfBoundsException.
        for(int i=0;i<cmd.giftCode.size();i++){
            CodeItem item=new CodeItem();
            item.code=cmd.giftCode.get(i);
            item.reasonGiftCode=cmd.reason.get(i);
            lstItem.add(item);
        }

        if(DailyGiftModule.Instance().dailygiftType==-1 &&  isShowMsgGiftCode == true){
            showMsgGiftCode();
        }

    }
    private void processActiveCard(Object cmdData){
        NotifyActiveCard cmd = new NotifyActiveCard(cmdData);
        // A result of 0 (VALID) is success: the gold, coin, item ids and item counts go straight
        // to the reward dialog.
        if(cmd.res==0){

            BaseInfo.getInstance().game.playscreen.dialogReceiveGift.setData(cmd.gold,cmd.coin,cmd.itemIds,cmd.nItems);

        }else{
            String msg="";
            // Results 1 to 4 each map to their own message; any other value gets the same message
            // as INVALID.
            switch(cmd.res){
                case NotifyActiveCard.INVALID:
                    msg="Mã code không hợp lệ !";
                    break;
                case NotifyActiveCard.EXPIRED:
                    msg="Mã code đã hết hạn sử dụng !";
                    break;
                case NotifyActiveCard.CODE_USED:
                    msg="Mã code này đã được sử dụng !";
                    break;
                case NotifyActiveCard.HAS_USED:
                    msg="Bạn đã sử dụng loại code này rồi !";
                    break;
                default:
                    msg="Mã code không hợp lệ !";
                    break;
            }
            BaseInfo.getInstance().game.playscreen.dialogThongBao.onShow(msg);
        }
    }
}
