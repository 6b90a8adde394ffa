/*
 * Draws a row of equal-width tab labels along the bottom of a bar, tracks which tab is chosen, and
 * reports each change to the owning Frame through changeSelected. setText pads short labels and
 * derives one button width shared by all tabs. getOptionStartX, paint and updata step through the
 * tabs by buttonWidth + BUTTON_SPACE. A tab can be chosen by tapping it or by keys 1024 and 2048,
 * but only while canSelect is true; otherwise selected stays -1.
 */
package com.valnorio.ui.base;

import com.valnorio.configure.Configure;
import com.valnorio.res.image.ImageManager;
import com.valnorio.res.text.TextColor;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.util.Draw;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

import javax.microedition.lcdui.Graphics;

/**
 * 
 *组件框架无关，与标签页框架相关
 * 
 * 标签页上的标签栏 *如果只有一个标签，则该标签不能被切换 多个标签则需要切换
 * 
 */
public class ChoiceGroupTitle extends Component {

    public static final TextColor NORMAL_COLOR = TextColor.createTextColor(0xffffff, 0);

    public static final TextColor SELECTED_COLOR = TextColor.createTextColor(0x00ff00, 0);

    public String[] text;

    /**
     * Gap between tabs, set once for all instances: 12 when Tools.isHightScreenVer() is true, 5
     * otherwise.
     */
    private static int BUTTON_SPACE;

    private boolean canSelect;

    /**
     * -1 means no tab is chosen. The constructor sets 0 when the title is selectable.
     */
    public int selected = -1;

    private int buttonWidth;

    private Frame frame;

    static {
        if (Tools.isHightScreenVer()) {
            BUTTON_SPACE = 12;
        }
        else {
            BUTTON_SPACE = 5;
        }
    }

    public ChoiceGroupTitle(Frame frame, String text[], int x, int y, int w, int h, boolean canSelect) {
        this.frame = frame;
        setText(text);
        setBounds(x, y, w, h);
        setCanPonint(true);
        setCanSelect(canSelect);
        if (canSelect) {
            this.selected = 0;
        }
    }

    public ChoiceGroupTitle(Frame frame, String[] text, int x, int y, int w, boolean canSelect) {
        this(frame, text, x, y, w, ImageManager.getImageHeight(123), canSelect);
    }

    public ChoiceGroupTitle(Frame frame, String[] text, int x, int y) {
        // This form makes the bar 5 px narrower than the frame. It is selectable only when there
        // are at least two labels, and null labels make it unselectable.
        this(frame, text, x, y, frame.getWidth() - 5, ImageManager.getImageHeight(123),
                text == null ? false : text.length > 1);
    }

    public ChoiceGroupTitle(Frame frame, String[] text, int y) {
        this(frame, text, 2, y);
    }

    public void init() {
    }

    public boolean isCanSelect() {
        return canSelect;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
        // Turning selection off also clears the chosen tab.
        if (!canSelect) {
            this.selected = -1;
        }
    }

    //标题头做成四个字，现美术，在不够四个字时，自动加空格填充
    public void setText(String[] text) {
        //判断组件字数是否小于四个字
        int len = text == null ? 0 : text.length;

        if (len > 0) {

            for (int i = 0; i < len; i++) {

                String temp;

                temp = text[i];

                if (temp != null) {
                    // Labels of up to four characters get one space on each side when
                    // Configure.CUR_RES_VER is 1, and two spaces otherwise. The padded strings are
                    // written back into the caller's array.
                    if (temp.length() <= 4) {

                        StringBuffer blank = new StringBuffer(8);

                        if (Configure.CUR_RES_VER == 1) {
                            blank.append(" ");
                            blank.append(temp);
                            blank.append(" ");
                            text[i] = blank.toString();
                        }
                        else {
                            blank.append("  ");
                            blank.append(temp);
                            blank.append("  ");
                            text[i] = blank.toString();
                        }

                    }

                }

            }

        }

        this.text = text;
        // Every tab gets the width of the widest padded label plus twice the width of image 123.
        buttonWidth = Tools.getMaxStrWidth(text, true) + (ImageManager.getImageWidth(123) << 1);
    }

    public int getSelectedIndex() {
        return selected;
    }

    public int getOptionStartX(int index) {
        // With BUTTON_SPACE 5 and buttonWidth 60, tab 2 starts at 5 + 5 + 2 * 65 = 140.
        int x = 5 + BUTTON_SPACE;
        return x + (index * (buttonWidth + BUTTON_SPACE));
    }

    public void paint(Graphics g, int x, int y) {
        int w, offY;
        // offY is the bar's last row. Two black lines with a grey line between them run along the
        // bottom of the bar.
        offY = y + getHeight() - 1;
        w = getWidth();
        Draw.setColor(g, 0);
        Draw.drawLine(g, x, offY, x + w, offY);
        Draw.drawLine(g, x, offY - 2, x + w, offY - 2);
        Draw.setColor(g, 0xacacac);
        Draw.drawLine(g, x, offY - 1, x + w, offY - 1);
        x += BUTTON_SPACE;
        // Labels are drawn with y set to the bottom of the bar.
        y += getHeight();
        for (int len = text.length, i = 0; i < len; i++, x += buttonWidth + BUTTON_SPACE) {
            if (i != selected) {
                Draw.setTextColor(NORMAL_COLOR);
                Draw.drawFrameText(g, 2, text[i], x, y, buttonWidth, 32);
                // While some tab is chosen, each other tab gets the black and grey underline
                // redrawn across its own width. The chosen tab gets only its label, in
                // SELECTED_COLOR.
                if (selected != -1) {
                    Draw.setColor(g, 0);
                    Draw.drawLine(g, x, offY, (buttonWidth + x), offY);
                    Draw.setColor(g, 0xacacac);
                    Draw.drawLine(g, x, offY - 1, (buttonWidth + x), offY - 1);
                }
            }
            else {
                Draw.setTextColor(SELECTED_COLOR);
                Draw.drawFrameText(g, 2, text[i], x, y, buttonWidth, 32);
            }
        }
    }

    public int getOptionCount() {
        return text.length;
    }

    //选定 
    public void setSelected(int index) {
        // Nothing happens when the title is not selectable or the index is already chosen, so
        // changeSelected fires only on a real change.
        if (!canSelect || index == selected) {
            return;
        }
        if (isCanChange() && (index < text.length)) {
            selected = index;
            frame.changeSelected(index);
        }
    }

    public boolean keyEvent() {

        boolean result = false;
        if (isVisible()) {

            switch (Pub.key_curKeyPressed) {
                // Key 1024 chooses the first tab and key 2048 the second. Both keys return true
                // even when the choice did not change.
                case 1024:
                    setSelected(0);
                    result = true;
                    break;
                case 2048:
                    setSelected(1);
                    result = true;
                    break;
                default:
                    break;
            }

        }

        return result;
    }

    public void updata(int offx, int offy) {
        int pointX;
        super.updata(offx, offy);
        // pointX is the press position relative to the bar. A remainder above BUTTON_SPACE means
        // the press landed on a button rather than in a gap. With a step of 65, x 70 leaves
        // remainder 5 and is ignored, while x 80 leaves 15 and chooses tab 1.
        if (frame.isFocus() && isPointed(offx, offy) && ((pointX = Pub.pointer_curpointerPressed[0] - offx)
                % (buttonWidth + BUTTON_SPACE)) > BUTTON_SPACE) {
            setSelected(pointX / (buttonWidth + BUTTON_SPACE));
        }
    }

    public void destory() {

    }
}
// ChoiceGroupTitle --- end.
