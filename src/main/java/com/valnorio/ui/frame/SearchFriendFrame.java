/*
 * Builds a player-search dialog with a prompt text area above a single text field for the
 * nickname. checkUp rejects an empty or null entry with a message alert and otherwise defers to
 * the base frame's check.
 */
package com.valnorio.ui.frame;

import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.TextArea;
import com.valnorio.ui.base.TextFieldCompont;
import com.valnorio.util.Tools;

/**
 * 搜索朋友界面
 * 
 */
public class SearchFriendFrame extends Frame {

    private TextFieldCompont tfc;

    public SearchFriendFrame() {
        showTitle();
        setTitle("搜索玩家");
        showFrame();
        defBounds();
        setLComTextId(0);
        setLComEvent(15225);
        setRComTextId(1);
        setRComEvent(15000);
        setFrameType(FrameType.SEARCH_FRI);

        initComs();
    }

    private void initComs() {
        int offX = Frame.START_OFFX, offY = Frame.START_OFFY;
        int w = getWidth() - (offX << 1);
        // The field is one character line tall plus SPACE of padding.
        int h = Tools.getCharHeight() + Frame.SPACE;

        TextArea inputNickNameTa = new TextArea(offX, offY, w, "请输入玩家昵称：");
        addCom(inputNickNameTa);
        offY += inputNickNameTa.getHeight() + Frame.SPACE;

        tfc = new TextFieldCompont("", offX, offY, w, h);
        addCom(tfc);
    }

    public String getText() {
        return tfc.getText();
    }

    @Override
    protected boolean checkUp() {
        String text = getText();
        // A null or zero-length entry stops the check here, so super.checkUp() runs only when some
        // text was typed.
        if (text == null || text.length() <= 0) {
            MessageAlert.addAMsg("请输入要搜索的玩家名字！");
            return false;
        }
        return super.checkUp();
    }

    @Override
    public void destory() {

    }
}
