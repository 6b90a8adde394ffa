/*
 * Shows an NpcGroup's name as a label centered on the group's own x and y, with a task-state icon
 * to its left. When selected it adds a dark backdrop, a highlight text color and a selection frame
 * whose style alternates with the flash. init sizes the label from the name's string width and the
 * font's character height plus padding, so replacing the group after construction does not resize
 * it unless init runs again. Entering the label also asks a parent SceneFrame to move the camera
 * to its destination when that frame is moving components by key.
 */
package com.valnorio.ui.base;

import com.valnorio.data.NpcGroup;
import com.valnorio.res.text.TextColor;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.frame.SceneFrame;
import com.valnorio.util.Draw;
import com.valnorio.util.Tools;

import javax.microedition.lcdui.Graphics;

public class NpcGroupAlert extends Component {

    public static final int TOP_SPACE = 2;
    public static final int LEFT_SPACE = 3;
    public static final int RIGHT_SPACE = 3;
    public static final int BOTTOM_SPACE = 3;
    private static final int BACK_COLOR = 0xcc000000;
    public static final TextColor FONT_COLOR = TextColor.createTextColor(0xffffff, 0x000000);
    public static final TextColor SELECT_FONT_COLOR = TextColor.createTextColor(0x00ff00, 0x000000);
    private NpcGroup npcGroup;
    private Frame fatherFrame;

    public NpcGroupAlert(Frame fatherFrame, NpcGroup g) {
        this.fatherFrame = fatherFrame;
        setNpcGroup(g);
        init();
        setFlash(true);
    }

    public void init() {
        // For example, a name 40 pixels wide and a 12-pixel font give a label of 46 by 17 pixels.
        int w = Tools.getStringWidth(npcGroup.name) + LEFT_SPACE + RIGHT_SPACE;
        int h = Tools.getCharHeight() + TOP_SPACE + BOTTOM_SPACE;
        setPosition(npcGroup.x, npcGroup.y);
        setSize(w, h);
        canSelectedAndPointed();
        setAnchor(Graphics.HCENTER | Graphics.VCENTER);
        setEvent(15300);
    }

    public NpcGroup getNpcGroup() {
        return npcGroup;
    }

    public void setSelected(boolean isSeclected) {
        super.setSelected(isSeclected);
    }

    public void setNpcGroup(NpcGroup npcGroup) {
        this.npcGroup = npcGroup;
    }

    public void enter() {
        super.enter();
        // Only a SceneFrame parent reacts; under any other frame, entering does only what the
        // superclass does.
        if (fatherFrame instanceof SceneFrame) {
            SceneFrame sframe = (SceneFrame) fatherFrame;
            if (sframe.isMoveComByKey()) {
                sframe.camera2Dest();
            }
        }
    }

    public void paint(Graphics g, int ownX, int ownY) {
        // offX and offY are the label's center, from which the backdrop, text and frame are all
        // drawn centered.
        int offX = ownX + (getWidth() >> 1);
        int offY = ownY + (getHeight() >> 1);
        int w = getWidth();
        int h = getHeight();

        int taskStateImageId = -1;
        // Group task states 1 to 3 select icons that differ from the ones JiaJiangGrid uses. Each
        // icon is right-anchored at ownX, so it sits just outside the label's left edge.
        switch (npcGroup.taskState) {
            case 1:
                taskStateImageId = 40;
                break;

            case 2:
                taskStateImageId = 39;
                break;

            case 3:
                taskStateImageId = 38;
                break;

            default:
                break;
        }

        if (isSelected()) {
            Draw.drawOneColorRect(g, BACK_COLOR, offX, offY, w, h,
                    Graphics.HCENTER | Graphics.VCENTER);

            Draw.setTextColor(SELECT_FONT_COLOR);
            Draw.drawString(g, npcGroup.name, offX, offY,
                    Graphics.HCENTER | Graphics.VCENTER);
            if (taskStateImageId != -1) {
                Draw.drawImage(g, taskStateImageId, ownX, offY,
                        Graphics.VCENTER | Graphics.RIGHT);
            }
            // The frame style switches between 4 and 3 on flash frames, so the selection frame
            // blinks.
            Draw.drawSelectRect(g, offX, offY, w, h,
                    isFlashThisFrame() ? 4 : 3,
                    Graphics.HCENTER | Graphics.VCENTER);
        } else {
            Draw.setTextColor(FONT_COLOR);
            Draw.drawString(g, npcGroup.name, offX, offY,
                    Graphics.HCENTER | Graphics.VCENTER);
            if (taskStateImageId != -1) {
                Draw.drawImage(g, taskStateImageId, ownX, offY,
                        Graphics.VCENTER | Graphics.RIGHT);
            }
        }
    }

    public void destory() {
    }
}
