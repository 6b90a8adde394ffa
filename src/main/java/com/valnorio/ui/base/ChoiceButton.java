/*
 * Shows one option at a time from a string array, between a left arrow (image 10) and a right
 * arrow (image 11), and steps through the options with wrap-around. The constructor stores the
 * text, then init sizes the component from the widest option and resets the choice to the first
 * one. setOptionTextMode resizes it again for the other font. The enterLeft and enterRight hooks
 * step the option, and so does a tap on an arrow zone once the button is selected. Each step calls
 * the listener and then comChange.
 */
package com.valnorio.ui.base;

import com.valnorio.res.image.ImageManager;
import com.valnorio.res.text.TextColor;
import com.valnorio.ui.ChoiceButtonListener;
import com.valnorio.ui.Component;
import com.valnorio.util.Draw;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

import javax.microedition.lcdui.Graphics;

/**
 * 选择按钮 1.用于在一些选项中选择内容 2.这里的选择只能一次选一个选项 3.选项可以是无限个 4.包括一个按钮图片和当前选中的选项 5.这个组件式横着排列的
 */
public class ChoiceButton extends Component {
    public static final int ARROW_TEXT_SPACE = 5;
    // /////////////////////////////////////////////////////////////////////////////////////
    private static final int DEF_POINT_OFFX = 8;

    private static final int DEF_SELE_COLOR = 0x71cc6d;
    // /////////////////////////////////////////////////////////////////////////////////////

    public static int POINT_OFFX = 4;
    /**
     * Fill colour of the rounded highlight that paint draws behind the button while it is selected
     * and isShowSeleRect is true.
     */
    private int seleRectColor = DEF_SELE_COLOR;

    /**
     * When true, the highlight grows only to the left, and the right pointer margin falls back to
     * DEF_POINT_OFFX.
     */
    private boolean isSeleSeleRectOnlyLeft;

    private int seleRectOffY;

    private boolean isShowSeleRect;

    private boolean isOptnTxtUseSysFont;
    /** 选择改变的监听器 */
    protected ChoiceButtonListener m_cbl;
    /** 要显示的文本 */
    protected String[] m_text;
    /** 当前选中的标号 */
    protected int m_selectedIndex;

    // /////////////////////////////////////////////////////////////////////////////////////
    private int seleRectOffX;

    // /////////////////////////////////////////////////////////////////////////////////////

    /** 构造函数 */
    public ChoiceButton(String[] text, int x, int y, int anchor) {
        // This colour does not last, because init, which the constructor calls last, sets colour
        // 7.
        setTextColor(TextColor.createDefTextColor(1));
        setCanSelected(true);
        setCanPonint(true);
        setVisible(true);
        setAnchor(anchor);
        setPosition(x, y);
        // setText must run before init, because calculateSizeByText and setSelectedIndex both read
        // m_text.
        setText(text);
        init();
    }

    @Override
    public void init() {
        calculateSizeByText();
        setTextColor(TextColor.createDefTextColor(7));
        setPointAraeOffX1(DEF_POINT_OFFX);
        setPointAraeOffX2(DEF_POINT_OFFX);
        setSelectedIndex(0);
    }

    public ChoiceButton(String[] text, int x, int y) {
        this(text, x, y, Graphics.TOP | Graphics.LEFT);
    }

    /** 得到当前选中的标号 */
    public int getSelectedIndex() {
        return m_selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        // Out-of-range values are ignored and the listener is not called. With three options,
        // setSelectedIndex(3) leaves the current choice as it was.
        if ((selectedIndex >= 0) && (selectedIndex < m_text.length)) {
            m_selectedIndex = selectedIndex;
        }
    }

    // /////////////////////////////////////////////////////////////////////////////////////
    public void setText(String[] text) {
        // Only null is replaced, with a one-item list, so m_text is never null. Size is not
        // recomputed here; a selection past the new end is reset to 0.
        if (text == null) {
            text = new String[] {
                "无选项"
            };
        }
        m_text = text;
        if (m_selectedIndex >= m_text.length) {
            m_selectedIndex = 0;
        }
        comChange();
    }

    // /////////////////////////////////////////////////////////////////////////////////////
    public void setSelected(boolean isSeclected) {
        // Flashing follows selection, so paint pulses the arrows only while the button is
        // selected.
        setFlash(isSeclected);
        super.setSelected(isSeclected);
    }

    public void setOptionTextMode(boolean isUseSysFont) {
        isOptnTxtUseSysFont = isUseSysFont;
        // The two fonts measure text differently, so the size is recomputed at once.
        calculateSizeByText();
    }

    /** 得到当前选中的文本 */
    public String getSelectedText() {
        return m_text[m_selectedIndex];
    }

    /** 得到自己的大小 */
    public void calculateSizeByText() {
        int width, charH;
        if (isOptnTxtUseSysFont) {
            width = Tools.getMaxStrWidth(m_text, false);
            charH = Tools.getCharHeight();
        }
        else {
            width = Tools.getMaxStrWidth(m_text, true);
            charH = Tools.getBitmapCharHeight();
        }

        // Width is the widest option plus both arrow images plus a fixed gap. For example, a 40 px
        // option and an 8 px arrow give 40 + 16 + 10 = 66.
        width += (ImageManager.getImageWidth(10) << 1) + 10;// 10是左右箭头的距离
        int height = ImageManager.getImageHeight(10);
        // Height is the taller of the arrow image and one line of text, with SPACE added.
        if (height <= charH) {
            height = charH;
        }
        height += SPACE;
        setSize(width, height);
    }

    public void setChoiceButtonListener(ChoiceButtonListener cbl) {
        m_cbl = cbl;
    }

    public boolean isShowSeleRect() {
        return isShowSeleRect;
    }

    public void setShowSeleRect(boolean isShowSeleRect) {
        this.isShowSeleRect = isShowSeleRect;
    }

    public int getSeleRectColor() {
        return seleRectColor;
    }

    public void setSeleRectColor(int seleRectColor) {
        this.seleRectColor = seleRectColor;
    }

    public int getSeleRectOffX() {
        return seleRectOffX;
    }

    public void setSeleRectOffX(int seleRectOffX) {
        this.seleRectOffX = seleRectOffX;
        // The left pointer margin always follows the highlight offset, and the right one follows
        // it only when the highlight is not left-only. setSeleSeleRectOnlyLeft applies the same
        // rule, so the two setters can be called in either order.
        setPointAraeOffX1(this.seleRectOffX);
        if (isSeleSeleRectOnlyLeft) {
            setPointAraeOffX2(DEF_POINT_OFFX);
        }
        else {
            setPointAraeOffX2(getSeleRectOffX());
        }
    }

    public int getSeleRectOffY() {
        return seleRectOffY;
    }

    public void setSeleRectOffY(int seleRectOffY) {
        this.seleRectOffY = seleRectOffY;
        // Both vertical pointer margins follow the highlight's vertical offset.
        setPointAraeOffY1(this.seleRectOffY);
        setPointAraeOffY2(this.seleRectOffY);
    }

    public void setSeleSeleRectOnlyLeft(boolean isSeleSeleRectOnlyLeft) {
        this.isSeleSeleRectOnlyLeft = isSeleSeleRectOnlyLeft;
        if (isSeleSeleRectOnlyLeft) {
            setPointAraeOffX2(DEF_POINT_OFFX);
        }
        else {
            setPointAraeOffX2(getSeleRectOffX());
        }
    }

    // /////////////////////////////////////////////////////////////////////////////////////
    /** 主要显示当前选项和按钮图片 */
    public void paint(Graphics g, int offx, int offy) {
        int width = getWidth();
        if (isSelected() && isShowSeleRect) {
            // The highlight starts seleRectOffX to the left of the button and seleRectOffY above
            // it. With width 66 and offset 4 it is 74 px wide, or 70 px when left-only, and its
            // height gains twice seleRectOffY.
            int x = offx - seleRectOffX,
            y = offy - seleRectOffY,
            w = getWidth();
            if (isSeleSeleRectOnlyLeft) {
                w += seleRectOffX;
            }
            else {
                w += (seleRectOffX << 1);
            }
            int h = getHeight() + (seleRectOffY << 1);
            Draw.setColor(g, seleRectColor);
            Draw.fillRoundRect(g, x, y, w, h);
        }
        // y is the vertical middle of the button, and the text and both arrows are centred on it.
        int y = offy + (getHeight() >> 1);
        Draw.setTextColor(getTextColor());
        if (isOptnTxtUseSysFont) {
            Draw.drawString(g, m_text[m_selectedIndex], (getWidth() >> 1) + offx, y, Graphics.HCENTER | Graphics.VCENTER);
        }
        else {
            Draw.drawBitmapText(g, m_text[m_selectedIndex], (getWidth() >> 1) + offx, y,
                    Graphics.HCENTER | Graphics.VCENTER);
        }

        // On flash frames each arrow moves 2 px inward. The left arrow starts at offx + 2, and the
        // right arrow ends at offx + 2 + width - 4, which is 2 px short of the right edge.
        if (isSelected() && isFlashThisFrame()) {
            offx += 2;
            width -= 4;
        }
        Draw.drawImage(g, 10, offx, y, Graphics.LEFT | Graphics.VCENTER);
        Draw.drawImage(g, 11, offx + width, y, Graphics.RIGHT | Graphics.VCENTER);
    }

    /** 调用内部的监听器的changeSelected(ChoiceButton me)方法 */
    public void next() {
        Tools.print("next");
        // Past the last option the index wraps to 0, so with three options index 2 becomes 0. The
        // listener sees the new index before comChange runs.
        m_selectedIndex++;
        if (m_selectedIndex > (m_text.length - 1)) {
            m_selectedIndex = 0;
        }
        if (m_cbl != null) {
            m_cbl.changeSelected(this);
        }
        comChange();
    }

    public void previous() {
        Tools.print("previous");
        // Below 0 the index wraps to the last option.
        m_selectedIndex--;
        if (m_selectedIndex < 0) {
            m_selectedIndex = m_text.length - 1;
        }
        if (m_cbl != null) {
            m_cbl.changeSelected(this);
        }
        comChange();
    }

    public boolean keyEvent() {
        // super.keyEvent always runs first. The key checks only decide the return value, which is
        // true when either the current key or the newly pressed key is 16384 or 32768.
        super.keyEvent();
        switch (Pub.key_curKey) {
            case 16384:
            case 32768:
                break;
            default:
                switch (Pub.key_curKeyPressed) {
                    case 16384:
                    case 32768:
                        break;
                    default:
                        return false;
                }
        }
        return true;
    }

    /**
     * These hooks step backward and forward and report the key as handled.
     */
    protected boolean enterLeft() {
        previous();
        return true;
    }

    protected boolean enterRight() {

        next();
        return true;
    }

    public boolean isPointed(int offx, int offy) {
        boolean result = false;
        // Until the button is selected, a tap is only tested against the pointer area.
        if (!isSelected()) {
            result = super.isPointed(offx, offy);
        }
        else {
            if (super.isPointed(offx, offy)) {
                // Once the button is selected, the press is compared in absolute x. With absX 20,
                // arrow width 8, POINT_OFFX 4 and width 66, a press at x <= 32 steps back, a press
                // at x >= 74 steps forward, and a press between them does nothing. In this branch
                // result stays false.
                int pointX = Pub.pointer_curpointerPressed[0], absX = getleftX() + offx;
                if (pointX <= (ImageManager.getImageWidth(10) + absX + POINT_OFFX)) {
                    //方向在左
                    previous();
                }
                else if (pointX >= (absX + getWidth() - (ImageManager.getImageWidth(10) + POINT_OFFX))) {
                    //方向在右
                    next();
                }
            }
        }
        return result;
    }
    public void destory() {

    }
}
// ChoiceButton --- end.
