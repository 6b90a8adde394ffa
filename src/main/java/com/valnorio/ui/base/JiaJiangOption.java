/*
 * Shows one selectable row for a character, with a head portrait, name, level and a state string
 * laid out across the row's width. The constructor stores the four values, and init sets the
 * highlight color and enables pointing and selection. The row's size is set by whoever lays it
 * out, because paint derives every column position from getWidth and getHeight.
 */
package com.valnorio.ui.base;

import com.valnorio.ui.Component;
import com.valnorio.util.Draw;

import javax.microedition.lcdui.Graphics;

/**
 * 武将选项
 */
public class JiaJiangOption extends Component {

    public static final int SPACE = 5;
    public static final int JIA_JIANG_IMAGE_WIDTH = 50;
    public static final int JIA_JIANG_IMAGE_HEIGHT = 50;
    private int headPortraitImageId;
    private String name;
    private int level;
    private String state;
    private int backColor;

    public JiaJiangOption(int imageId, String name, int level, String state) {
        setHeadPortraitImageId(imageId);
        setName(name);
        setLevel(level);
        setState(state);
        init();
    }

    public void init() {
        setBackColor(7457901);
        setCanPonint(true);
        setCanSelected(true);
    }

    public int getBackColor() {
        return backColor;
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
    }

    public int getHeadPortraitImageId() {
        return headPortraitImageId;
    }

    public void setHeadPortraitImageId(int headPortraitImageId) {
        this.headPortraitImageId = headPortraitImageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void paint(Graphics g, int offX, int offY) {

        // Only a selected row gets a background fill, in backColor.
        if (isSelected()) {
            Draw.setColor(g, backColor);
            Draw.fillRect(g, offX, offY, getWidth(), getHeight());
        }
        int centerY = offY + (getHeight() >> 1);
        Draw.drawImage(g, headPortraitImageId, offX + SPACE, centerY,
                Graphics.HCENTER);
        // Columns sit at eighths of the width: with a width of 240, w is 30, so the name is
        // centered at x 90 and the level at x 150, while the portrait and the state are placed
        // SPACE pixels in from the left and right edges.
        int w = getWidth() >> 3;
        Draw.drawString(g, name, w * 3 + offX, centerY,
                Graphics.HCENTER);
        Draw.drawString(g, "" + level, w * 5 + offX, centerY,
                Graphics.HCENTER);
        Draw.drawString(g, state, getRightX() - SPACE, centerY,
                Graphics.HCENTER);
    }

    public void destory() {
    }
}
