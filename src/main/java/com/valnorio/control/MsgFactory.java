/*
 * Builds outgoing Message requests, each with a fixed two-byte url, a leading parameter whose
 * first byte selects the sub-request, then int ids. The video builder, and the battle builder when
 * asked, also close open battle and battle-result frames and start the scene-change progress
 * display.
 */
package com.valnorio.control;

import com.valnorio.comm.Message;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.ProgressBarFrame;

public class MsgFactory {

    public static final Message createSeeVideoMsg(int videoId) {
        UIManager.closeFrameByType(FrameType.BATTLE, true);
        UIManager.closeFrameByType(FrameType.BATTLE_RESULT, true);

        UIManager.changeSceneStart();
        ProgressBarFrame.setAlert("");

        // Shares url {0,36} with createBattleMsg; the leading byte, 6 here and 4 there, tells the
        // two apart.
        Message msg = new Message(new byte[] { 0, 36 });
        msg.addParam(new byte[] { 6 });
        msg.addIntParam(videoId);

        return msg;
    }

    public static final Message createSeeAttMsg(int zjId, int jjId) {
        Message msg = new Message(new byte[] { 0, 34 });
        msg.addParam(new byte[] { 3 });
        msg.addIntParam(zjId);
        msg.addIntParam(jjId);
        return msg;
    }
    
    public static final Message createSeeGoodsMsg(byte type,int goodsId) {
        Message msg = new Message(new byte[] { 0, 38 });
        msg.addParam(new byte[] { 2,type });
        msg.addIntParam(goodsId);
        
        return msg;
    }

    public static final Message createBattleMsg(byte destType, byte destSrc,
            byte attMode, byte attType, int destId, boolean isShowChanFrame) {
        // When false, no frames are closed and no progress display starts; only the message is
        // built.
        if (isShowChanFrame) {
            UIManager.changeSceneStart();
            ProgressBarFrame.setAlert("");

            UIManager.closeFrameByType(FrameType.BATTLE, true);
            UIManager.closeFrameByType(FrameType.BATTLE_RESULT, true);
        }

        Message msg = new Message(new byte[] { 0, 36 });
        msg.addParam(new byte[] { 4, destType, destSrc, attMode, attType });
        msg.addIntParam(destId);
        return msg;
    }

    public static final Message createBattleMsg(byte destType, byte destSrc,
            byte attMode, byte attType, int destId) {
        // Always shows the scene-change frame.
        return MsgFactory.createBattleMsg(destType, destSrc, attMode, attType,
                destId, true);
    }
}
