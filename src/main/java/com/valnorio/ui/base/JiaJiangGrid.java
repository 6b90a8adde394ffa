/*
 * Draws one Npc as a selectable grid cell: a head portrait, an optional colored frame with level
 * text, task-state and blinking marker icons along the bottom edge, and the Npc's name placed on
 * one side of the portrait. The constructors set position and anchor, store the Npc, then run
 * init, which enables selection and pointing, sizes the cell to the portrait plus one bitmap text
 * row and applies a bottom name placement. setNameAnchorPoint can later move the name and resize
 * the cell. paint reads the Npc's fields on every call, so changes to the Npc show on the next
 * paint without calling any setter.
 */
package com.valnorio.ui.base;

import com.valnorio.data.Npc;
import com.valnorio.res.image.ImageLoader;
import com.valnorio.res.image.ImageManager;
import com.valnorio.res.text.TextColor;
import com.valnorio.ui.Component;
import com.valnorio.util.Draw;
import com.valnorio.util.Tools;

import javax.microedition.lcdui.Graphics;

/**
 * 武将格子
 */
public class JiaJiangGrid extends Component {

    /**
     * Portrait size, read once in the static initializer from the image manager; every grid shares
     * it for its size, its frame rectangle and its name offsets.
     */
    public static final int IMAGE_WIDTH;
    public static final int IMAGE_HEIGHT;
    /**
     * Extra height added under the portrait for LEFT and RIGHT name placement, in place of a text
     * row.
     */
    public static final int SPACE = 4;
    public Npc jiaJiang;
    /**
     * Anchor and offsets for drawing the name relative to the cell origin; only setNameAnchorPoint
     * sets them.
     */
    private int nameAnchorPoint;
    private int nameOffX;
    private int nameOffY;
    private boolean isShowSelectedRect = true;

    private boolean isShowNameUseBitmap = true;
    private boolean isShowName = true;

    public JiaJiangGrid(Npc jiaJiang, int x, int y, int anchorPoint) {
        setPosition(x, y);
        setAnchor(anchorPoint);
        setJiaJiang(jiaJiang);
        init();
        setFlash(true);
    }

    public JiaJiangGrid(Npc jiaJiang, int x, int y) {
        // 20 equals Graphics.TOP | Graphics.LEFT.
        this(jiaJiang, x, y, 20);
    }

    public JiaJiangGrid(Npc jiaJiang, int anchorPoint) {
        this(jiaJiang, 0, 0, anchorPoint);
    }

    public JiaJiangGrid(Npc jiaJiang) {
        this(jiaJiang, 0, 0, 20);
    }

    static {
        IMAGE_WIDTH = ImageManager.getImageWidth(100001);
        IMAGE_HEIGHT = ImageManager.getImageHeight(100001);
    }

    public void init() {
        canSelectedAndPointed();
        // The height reserves one bitmap character row under the portrait for the name; the BOTTOM
        // placement applied next sets the same size again.
        setSize(IMAGE_WIDTH, IMAGE_HEIGHT + Tools.getBitmapCharHeight());
        setEvent(15301);
        setNameAnchorPoint(
                new JiaJiangGridNameAnchorPoint(JiaJiangGridNameAnchorPoint.BOTTOM));
    }

    public void setNameAnchorPoint(JiaJiangGridNameAnchorPoint jiaJiangGridNameAnchorPoint) {
        // Maps the placement to a Graphics anchor plus a point on the portrait edge, so the text
        // sits against that edge from outside; for example BOTTOM gives TOP|HCENTER at
        // (IMAGE_WIDTH/2, IMAGE_HEIGHT), so the name hangs under the image. An unknown value only
        // logs an error and keeps the previous settings.
        switch (jiaJiangGridNameAnchorPoint.getAnchorPoint()) {
            case JiaJiangGridNameAnchorPoint.TOP:
                nameAnchorPoint = Graphics.BOTTOM | Graphics.HCENTER;
                nameOffX = IMAGE_WIDTH >> 1;
                nameOffY = 0;
                setSize(IMAGE_WIDTH, IMAGE_HEIGHT + Tools.getBitmapCharHeight());
                break;
            case JiaJiangGridNameAnchorPoint.BOTTOM:
                nameAnchorPoint = Graphics.TOP | Graphics.HCENTER;
                nameOffX = IMAGE_WIDTH >> 1;
                nameOffY = IMAGE_HEIGHT;
                setSize(IMAGE_WIDTH, IMAGE_HEIGHT + Tools.getBitmapCharHeight());
                break;
            // With side placement the name lies beside the portrait, so the height grows only by
            // SPACE rather than by a text row.
            case JiaJiangGridNameAnchorPoint.LEFT:
                nameAnchorPoint = Graphics.VCENTER | Graphics.RIGHT;
                nameOffX = 0;
                nameOffY = IMAGE_HEIGHT >> 1;
                setSize(IMAGE_WIDTH, IMAGE_HEIGHT + SPACE);
                break;
            case JiaJiangGridNameAnchorPoint.RIGHT:
                nameAnchorPoint = Graphics.VCENTER | Graphics.LEFT;
                nameOffX = IMAGE_WIDTH;
                nameOffY = IMAGE_HEIGHT >> 1;
                setSize(IMAGE_WIDTH, IMAGE_HEIGHT + SPACE);
                break;
            default:
                Tools.err("Invalid anchor point");
                break;
        }
    }

    public void showName() {
        isShowName = true;
    }

    public void hideName() {
        isShowName = false;
    }

    public void setShowSelectedRect(boolean b) {
        isShowSelectedRect = b;
    }

    public boolean isShowSelectedRect() {
        return isShowSelectedRect;
    }

    public boolean isShowNameUseBitmap() {
        return isShowNameUseBitmap;
    }

    public void setShowNameUseBitmap(boolean isShowNameUseBitmap) {
        this.isShowNameUseBitmap = isShowNameUseBitmap;
    }

    public Npc getJiaJiang() {
        return jiaJiang;
    }

    public void setJiaJiang(Npc jiaJiang) {
        this.jiaJiang = jiaJiang;
    }

    public void paint(Graphics g, int offX, int offY) {

        // The highlight starts 4 pixels left of and above the cell and is 8 pixels wider; its
        // height of getHeight()+4 ends it exactly at the cell's bottom edge.
        if (isSelected() && isShowSelectedRect()) {
            Draw.setColor(g, 7457901);
            Draw.fillRoundRect(g, offX - 4, offY - 4, getWidth() + 8, getHeight() + 4);
        }

        if (jiaJiang.imageId > 0) {
            Draw.drawHeadImage(g, jiaJiang.imageId, offX, offY);
        }

        // A negative colorIndex skips both the frame and the level; otherwise one color serves for
        // the one-pixel frame drawn just inside the portrait and for the level text.
        if (jiaJiang.colorIndex > -1) {
            int color = Tools.getColorByIndex(jiaJiang.colorIndex);
            Draw.setColor(g, color);
            Draw.drawRect(g, offX, offY, IMAGE_WIDTH - 1, IMAGE_HEIGHT - 1);
            Draw.setTextColor(TextColor.createTextColor(color, 0));
            if (jiaJiang.level > 0) {
                Draw.drawSmallBitmapText(g, "LV" + (int) jiaJiang.level, offX + 1, offY + 1,
                        Graphics.LEFT | Graphics.TOP);
            }
        }

        // 任务状态
        int taskStateImageId = -1;
        // Task states 1 to 3 each select a marker icon drawn at the portrait's bottom-left corner;
        // any other state draws none.
        switch (jiaJiang.taskState) {
            case 1:
                taskStateImageId = 43;
                break;

            case 2:
                taskStateImageId = 42;
                break;

            case 3:
                taskStateImageId = 41;
                break;

            default:
                break;
        }

        if (taskStateImageId != -1) {
            Draw.drawImage(g, taskStateImageId, offX + 1, IMAGE_HEIGHT + offY - 1,
                    Graphics.BOTTOM | Graphics.LEFT);
        }

        // These markers are drawn only on flash frames (enabled by setFlash(true) in the
        // constructor), so they blink; the isTaskDest icon shares the bottom-left corner with the
        // task-state icon.
        if (isFlashThisFrame()) {

            if (jiaJiang.isTaskDest == 1) {
                Draw.drawImage(g, 209, offX + 1, IMAGE_HEIGHT + offY
                        - 1, Graphics.BOTTOM | Graphics.LEFT);
            }

            if (jiaJiang.spriteType == 1) {
                Draw.drawImage(g, 210, getWidth() + offX - 1,
                        IMAGE_HEIGHT + offY
                        - 1,
                        Graphics.BOTTOM | Graphics.RIGHT);
            }

            if (jiaJiang.canChall) {
                Draw.drawImage(g, 250, (getWidth() >> 1) + offX,
                        IMAGE_HEIGHT + offY
                        - 1,
                        Graphics.BOTTOM | Graphics.HCENTER);
            }
        }

        // 名字
        if (isShowName) {
            // Both bitmap text and the regular font use the anchor and offsets chosen by
            // setNameAnchorPoint.
            if (isShowNameUseBitmap) {
                Draw.drawBitmapText(g, jiaJiang.name, nameOffX + offX, nameOffY + offY,
                        nameAnchorPoint);
            } else {
                Draw.drawString(g, jiaJiang.name, nameOffX + offX, nameOffY + offY, nameAnchorPoint);
            }
        }
    }

    public void destory() {

        // Releases the image whose id is the Npc's imageId offset by 100000.
        ImageLoader.destoryImage(100000 + jiaJiang.imageId);
    }
}
