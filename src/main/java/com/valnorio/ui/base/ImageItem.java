/*
 * Draws one image centered in the component's bounds, optionally over a rounded background fill
 * and inside a one-pixel border, with four corner images marking it while selected. The background
 * and border flags start false, so both stay hidden until showBackRect or showBorderRect is
 * called, and their colors default to 0. The constructors chain down to the six-argument one.
 * Those without a size take it from the image's own width and height, and those without an anchor
 * use LEFT|TOP.
 */
package com.valnorio.ui.base;

import com.valnorio.res.image.ImageManager;
import com.valnorio.ui.Component;
import com.valnorio.util.Draw;

import javax.microedition.lcdui.Graphics;

public class ImageItem extends Component {
    public static final int DEF_SPACE = 4;
    protected int m_imageId;

    protected boolean m_isDrawBackRect;

    protected int m_backColor;

    private boolean m_isDrawBorderRect;

    protected int m_borderColor;

    public ImageItem(int imageId, int x, int y, int w, int h, int anchor){
        setImage(imageId);
        setBounds(x, y, w, h);
        setAnchor(anchor);
    }

    public ImageItem(int imageId, int x, int y, int w, int h){
        this(imageId, x, y, w, h, Graphics.LEFT | Graphics.TOP);
    }

    public ImageItem(int imageId, int x, int y, int anchor){
        this(imageId, x, y, ImageManager.getImageWidth(imageId),
             ImageManager.getImageHeight(imageId), anchor);
    }

    public ImageItem(int imageId, int x, int y){
        this(imageId, x, y, Graphics.LEFT | Graphics.TOP);
    }

    public void init() {
    }

    public void setImage(int imageId) {
        m_imageId = imageId;
    }

    public void hideBackRect() {
        m_isDrawBackRect = false;
    }

    public void showBackRect() {
        m_isDrawBackRect = true;
    }

    public void hideBorderRect() {
        m_isDrawBorderRect = false;
    }

    public void showBorderRect() {
        m_isDrawBorderRect = true;
    }

    public void setBorderColor(int borderColor) {
        m_borderColor = borderColor;
    }

    public void setBackColor(int backColor) {
        m_backColor = backColor;
    }

    @Override
    public void paint(Graphics g, int offX, int offY) {
        if (m_isDrawBackRect) {

            Draw.setColor(g, m_backColor);
            Draw.fillRoundRect(g, offX, offY, getWidth(), getHeight());
        }
        if (m_isDrawBorderRect) {
            Draw.setColor(g, m_borderColor);
            Draw.drawRect(g, offX, offY, getWidth() - 1, getHeight() - 1);
        }
        // An id of -1 means no image, leaving only the optional fill and border.
        if (m_imageId != -1) {
            Draw.drawImage(g, m_imageId, offX + (getWidth() >> 1), offY
                    + (getHeight() >> 1), Graphics.HCENTER | Graphics.VCENTER);
        }
        if (isSelected()) {
            int frame = getFrame();
            int offx = 1;
            // Pulses the corner marks: frames 0-3 of every eight keep them 1 pixel out and frames
            // 4-7 push them to 2; e.g. frame 13 gives 13 % 8 = 5, so offx is 2.
            if (frame % 8 > 3) {
                offx = 2;
            }
            int x = offX;
            int y = offY;
            int w = getWidth();
            int h = getHeight();
            // The corner images use consecutive ids from 6 to 9, in the order drawn below.
            int frameNum = 6;
            // 左上角
            Draw.drawImage(g, frameNum, x - offx, y - offx);
            // 右上角
            frameNum++;
            Draw.drawImage(g, frameNum, x + w + offx, y - offx, Graphics.RIGHT);
            // 左下角
            frameNum++;
            Draw.drawImage(g, frameNum, x - offx, y + h + offx, Graphics.LEFT
                           | Graphics.BOTTOM);
            // 右下角
            frameNum++;
            Draw.drawImage(g, frameNum, x + w + offx, y + h + offx, Graphics.RIGHT
                           | Graphics.BOTTOM);
        }

    }

    @Override
    public void destory() {

    }
}
