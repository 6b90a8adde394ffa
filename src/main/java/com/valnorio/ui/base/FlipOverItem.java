/*
 * Shows a page indicator of the form " cur / sum " between images 44 and 45 and turns the pages of
 * the parent frame. next and previous keep cur between 1 and sum without wrapping, rebuild the
 * text and the size, and then call pageDown or pageUp on the frame. Keys 1024 and 2048 trigger
 * them, and so does a press on either half of the item. A sum of 1 or less hides the item.
 */
package com.valnorio.ui.base;

import com.valnorio.res.image.ImageManager;
import com.valnorio.res.text.TextColor;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.util.Draw;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

import javax.microedition.lcdui.Graphics;

public class FlipOverItem extends Component {

    public static final int DISTANCE = 40;
    
    private static final int DEF_POINT_AREA_OFFY = 3;
    private static final int DEF_POINT_AREA_OFFX = 10;

    private Frame fatherFrame;
    /**
     * cur is the 1-based current page, and sum is the page count.
     */
    private int cur;
    private int sum;

    private String text = "";
    
    public FlipOverItem(Frame fatherFrame, int sum,int x, int y, int anchor) {
        setFateherFrame(fatherFrame);
        // cur still holds its default 0 here. init, called last, sets it to 1, so every new item
        // starts on page 1.
        setCur(cur);
        setSum(sum);
        setPosition(x, y);
        setAnchor(anchor);
        init();
    }

    public FlipOverItem(Frame fatherFrame, int sum,int x, int y) {
        this(fatherFrame,sum, x, y, Graphics.TOP | Graphics.LEFT);
    }


    public void init() {
        setCur(1);
        setTextColor(TextColor.createTextColor(0xffffff, 0xffffffff));
        setCanPonint(true);
        // Pointer-area offsets are 10 px on both sides horizontally and 3 px on both sides
        // vertically.
        setPointAraeOffX1(DEF_POINT_AREA_OFFX);
        setPointAraeOffX2(DEF_POINT_AREA_OFFX);
        setPointAraeOffY1(DEF_POINT_AREA_OFFY);
        setPointAraeOffY2(DEF_POINT_AREA_OFFY);
    }

    private void resetSize() {
        // Width is both arrow images plus the text width, and height is the height of image 44.
        // For page 2 of 5 the text is " 2 / 5 ".
        int w = ImageManager.getImageWidth(44) + ImageManager.getImageWidth(45);
        if (text != null) {
            w += Tools.getStringWidth(text);
        }
        int h = ImageManager.getImageHeight(44);
        setSize(w, h);
    }

    public Frame getFateherFrame() {
        return this.fatherFrame;
    }

    public void setFateherFrame(Frame fateherFrame) {
        this.fatherFrame = fateherFrame;
    }

    public int getCur() {
        return cur;
    }

    public void setCur(int cur) {
        this.cur = cur;
        createText();
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
        // With at most one page the item is hidden and its text is not rebuilt.
        if (sum <= 1) {
            setVisible(false);
        }
        else {
            setVisible(true);
            createText();
        }
    }

    public void next() {
        // Unlike ChoiceButton there is no wrap: on the last page next does nothing and the frame
        // is not paged.
        if (isCanChange() && cur < sum) {
            cur++;
            createText();
            // cur and the text are updated before the frame is paged.
            fatherFrame.pageDown();
        }
    }

    public void previous() {
        if (isCanChange() && cur > 1) {
            cur--;
            createText();
            fatherFrame.pageUp();
        }
    }

    public boolean isPointed(int offx, int offy) {
        boolean result = true;
        // Any press inside the pointer area turns a page and returns true. A press left of
        // getCenterX(), measured from offx, goes back; any other press goes forward.
        if (super.isPointed(offx, offy)) {
            if (Pub.pointer_curpointerPressed[0] - offx < getCenterX()) {
                previous();
            }
            else {
                next();
            }
        }
        else {
            result = false;
        }
        return result;
    }

    private void createText() {
        StringBuffer pch1 = new StringBuffer();
        pch1.append(" ");
        pch1.append(cur);
        pch1.append(" / ");
        pch1.append(sum);
        pch1.append(" ");
        text = pch1.toString();
        resetSize();
    }

    public void paint(Graphics g, int offx, int offy) {
        int y = offy + (getHeight() >> 1);
        int x = offx + (getWidth() >> 1);

        Draw.drawImage(g, 44, offx, y, Graphics.VCENTER);
        Draw.drawImage(g, 45, getWidth() + offx, y, Graphics.RIGHT | Graphics.VCENTER);
        Draw.setTextColor(getTextColor());
        // The text is centred 2 px above the vertical middle.
        Draw.drawBitmapText(g, text, x, y - 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    public boolean keyEvent() {
        boolean result = true;
        switch (Pub.key_curKeyPressed) {
            case 1024:
                previous();
                break;
            case 2048:
                next();
                break;
            default:
                // Keys 1024 and 2048 are always reported as handled, even on the first or last
                // page. Other keys go to Component.
                result = super.keyEvent();
                break;
        }
        return result;
    }

    public void destory() {

    }
}
// FlipOverItem --- end.
