/*
 * Shows a system announcement frame with theme-day text, a fixed heading, then the announcement
 * text filling the rest of the height. Only the right soft key is set, with event 15000. init
 * clears all components first, so it can be called again with new text to rebuild the frame.
 */
package com.valnorio.ui.frame;

import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.ChoiceGroupTitle;
import com.valnorio.ui.base.TextArea;

public class SystemAnnouncesFrame extends Frame
{
    public SystemAnnouncesFrame(String themeDayInfo, String announces)
    {
        defBounds();
        showTitle();
        setTitle("系统公告");
        showFrame();
        setFrameType(FrameType.SYSTEM_ANNO);
        setRComEvent(15000); // 说明是按右键返回
        setRComTextId(1);

        init(themeDayInfo, announces);
    }

    public void init(String themeDayInfo, String announces)
    {
        removeAllComps();
        int offX = START_OFFX;
        int offY = START_OFFY;
        // 主题日信息 
        int w = getWidth() - (offX << 1);
        // The theme-day area is built from its text; its height then sets where the heading goes.
        TextArea themeDayInfoTa = new TextArea(offX, offY, w, themeDayInfo);
        addCom(themeDayInfoTa);
        offY += (themeDayInfoTa.getHeight() + SPACE);
        // 最近公告标题
        ChoiceGroupTitle cgt = new ChoiceGroupTitle(this, new String[]{"最近公告"}, offY);
        addCom(cgt);
        // =====显示公告内容=====
        offY +=(cgt.getHeight() + SPACE);
        // The announcement area takes all the height left above BOTTOM_Y.
        int h = getHeight() - offY - BOTTOM_Y;
        TextArea announcesTa = new TextArea(announces, offX, offY, w, h);
        addCom(announcesTa);
        
        offY += (announcesTa.getHeight() + SPACE);
    }
}
