/*
 * Draws a single-row column header for list screens, with the layout picked by a type code. The
 * constructors fix the height from getDefHeight for that type and store the type and title array.
 * paint later reads both, centring every label vertically and placing each one at a fixed fraction
 * of the width. Some layouts draw the caller's titles, while others draw built-in literals and
 * ignore titles entirely. The type cannot change after construction, but the titles can be
 * replaced through setTitles.
 */
package com.valnorio.ui.base;

import com.valnorio.res.text.TextColor;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.util.Draw;
import com.valnorio.util.Tools;

import javax.microedition.lcdui.Graphics;

public class OptionTitle extends Component {
    /**
     * Layout codes for the type argument. Each one has its own case in paint. Apart from
     * TYPE_ONE_TITLE_SYS_FONT, getDefHeight sizes each of them for bitmap text.
     */
    public static final byte TYPE_JIA_JIANG_LIST = 1;
    public static final byte TYPE_TWO_BITMAP = 2;
    public static final byte TYPE_ONE_TITLE = 3;
    public static final byte TYPE_GOODS_LIST = 4;
    public static final byte TYPE_ARENA = 5;
    public static final byte TYPE_MAZE_TOP = 6;
    public static final byte TYPE_TRAINING = 7;
    public static final byte TYPE_CHESS = 8;
    public static final byte TYPE_CHESS_SEE_AWAED = 9;
    public static final byte TYPE_THREE_BITMAP = 10;
    public static final byte TYPE_FOUR_BITMAP = 11;
    public static final byte TYPE_FOUR_BITMAP2 = 12;
    public static final byte TYPE_THREE_BITMAP2 = 13;
    public static final byte TYPE_THREE_BITMAP3 = 14;
    // 适合用系统字体的标题样式
    public static final byte TYPE_ONE_TITLE_SYS_FONT = 15;

    /**
     * Header labels for TYPE_JIA_JIANG_LIST. paint reads indices 0 to 3, so this array needs at
     * least four entries.
     */
    public static final String[] JIA_JIANG_OPTION_TITLE_TEXT = {"\u5934\u50cf",
        "\u59d3\u540d",
        "\u7b49\u7ea7",
        "\u72b6\u6001"};

    /**
     * Padding added both above and below the text height in getDefHeight, so the header is four
     * pixels taller than one line of text.
     */
    private static int Y_SPACE = 2;

    /**
     * 标题样式
     */
    private byte type;
    /**
     * 标题
     */
    private String[] titles;

    /**
     * The anchor is passed on to setAnchor, so x and y refer to whichever point of the header that
     * anchor names.
     */
    public OptionTitle(byte type, String[] titles, int x, int y, int width,
        int anchor) {
        this.type = type;
        // The height comes from the type, not from the caller. For example, a 12-pixel bitmap
        // glyph height gives 12 + (2 << 1) = 16 pixels.
        setSize(width, getDefHeight(type));
        setPosition(x, y);
        setAnchor(anchor);
        // Titles go through setTitles rather than a direct assignment, so construction and later
        // replacement both call comChange.
        setTitles(titles);
        // paint pushes this colour into Draw on every call, so a later setTextColor changes all
        // labels on the next repaint.
        setTextColor(TextColor.createTextColor(0xe5a063, 0x00));
    }

    public OptionTitle(byte type, String[] titles, int x, int y, int width) {
        this(type, titles, x, y, width, Graphics.LEFT | Graphics.TOP);
    }

    /**
     * Centres the header horizontally on the frame and insets it by SPACE on each side. For
     * example, if the frame is 240 wide and SPACE is 4, x becomes 120 and the width becomes 232.
     */
    public OptionTitle(byte type, String[] titles, Frame frm, int y) {
        this(type, titles, frm.getWidth() >> 1, y, frm.getWidth() - (SPACE << 1),
             Graphics.HCENTER);
    }

    /**
     * Leaves titles null. This only paints without error for types whose case in paint draws
     * literals instead of reading titles.
     */
    public OptionTitle(byte type, Frame frm, int y) {
        this(type, null, frm, y);
    }

    public static OptionTitle createJiaJiangListOptTit( Frame frm,
        int y) {
        OptionTitle ot = new OptionTitle(TYPE_JIA_JIANG_LIST,
                                         JIA_JIANG_OPTION_TITLE_TEXT,
                                         frm, y);
        return ot;
    }

    public void init() {
    }

    /**
     * Static, so callers can reserve room for a header of a given type before creating it.
     * System-font headers use the system character height, and every other type uses the bitmap
     * one.
     */
    public static int getDefHeight(byte type) {
        switch (type) {
            case TYPE_ONE_TITLE_SYS_FONT:
                return Tools.getCharHeight() + (Y_SPACE << 1);
            default:
                return Tools.getBitmapCharHeight() + (Y_SPACE << 1);
        }
    }

    public String[] getTitles() {
        return titles;
    }

    /**
     * No length check is made here. paint indexes the array according to the type, so too few
     * entries, or null for a title-reading type, fails during painting instead.
     */
    public void setTitles(String[] titls) {
        this.titles = titls;
        comChange();
    }

    public void paint(Graphics g, int offX, int offY) {
        Draw.setTextColor(this.getTextColor());
        // y is the vertical midpoint of the header, and every label below is anchored with
        // VCENTER, so all text sits centred in the strip.
        int y = offY + (getHeight() >> 1);
        int w = getWidth();
        // A type without a case falls to default and draws nothing.
        switch (type) {
            case TYPE_ONE_TITLE:
                Draw.drawBitmapText(g, titles[0], offX + (w >> 1), y,
                                    Graphics.HCENTER | Graphics.VCENTER);
                break;
            case TYPE_TWO_BITMAP:
                Draw.drawBitmapText(g, titles[0], offX, y,
                                    Graphics.LEFT | Graphics.VCENTER);
                Draw.drawBitmapText(g, titles[1], offX + w, y,
                                    Graphics.RIGHT | Graphics.VCENTER);
                break;
            case TYPE_THREE_BITMAP:
                Draw.drawBitmapText(g, titles[0], offX, y,
                                    Graphics.LEFT | Graphics.VCENTER);
                Draw.drawBitmapText(g, titles[1], offX + (w >> 1), y,
                                    Graphics.HCENTER | Graphics.VCENTER);
                Draw.drawBitmapText(g, titles[2], offX + w, y,
                                    Graphics.RIGHT | Graphics.VCENTER);
                break;
            case TYPE_FOUR_BITMAP:
                Draw.drawBitmapText(g, titles[0], offX, y,
                                    Graphics.LEFT | Graphics.VCENTER);
                Draw.drawBitmapText(g, titles[1], offX + (w >> 1), y,
                                    Graphics.HCENTER | Graphics.VCENTER);
                Draw.drawBitmapText(g, titles[2], offX + ((w * 3) >> 2), y,
                                    Graphics.HCENTER | Graphics.VCENTER);
                Draw.drawBitmapText(g, titles[3], offX + w, y,
                                    Graphics.RIGHT | Graphics.VCENTER);
                break;
            case TYPE_FOUR_BITMAP2:
                Draw.drawBitmapText(g, titles[0], offX, y,
                                    Graphics.LEFT | Graphics.VCENTER);
                // Integer division happens before the multiply. With w = 100, w / 6 * 4 gives 16 *
                // 4 = 64, not 66, so the third column shifts slightly left on widths that are not
                // multiples of 6.
                Draw.drawBitmapText(g, titles[1], offX + w / 6, y,
                                    Graphics.LEFT | Graphics.VCENTER);
                Draw.drawBitmapText(g, titles[2], offX + w / 6 * 4, y,
                                    Graphics.RIGHT | Graphics.VCENTER);
                Draw.drawBitmapText(g, titles[3], offX + w, y,
                                    Graphics.RIGHT | Graphics.VCENTER);
                break;
            case TYPE_THREE_BITMAP2:
                Draw.drawBitmapText(g, titles[0], offX, y,
                                    Graphics.LEFT | Graphics.VCENTER);
                Draw.drawBitmapText(g, titles[1], offX + w / 6, y,
                                    Graphics.LEFT | Graphics.VCENTER);
                Draw.drawBitmapText(g, titles[2], offX + w, y,
                                    Graphics.RIGHT | Graphics.VCENTER);
                break;
            case TYPE_THREE_BITMAP3:
                // All three labels are left-anchored here, starting at 0, w / 3 and w / 6 * 5. The
                // last text can therefore run past the right edge if it is wide.
                Draw.drawBitmapText(g, titles[0], offX, y,
                                    Graphics.LEFT | Graphics.VCENTER);
                Draw.drawBitmapText(g, titles[1], offX + w / 3, y,
                                    Graphics.LEFT | Graphics.VCENTER);
                Draw.drawBitmapText(g, titles[2], offX + w/6*5, y,
                                    Graphics.LEFT | Graphics.VCENTER);
                
                break;
            case TYPE_GOODS_LIST:
                // Uses fixed literals and ignores titles. For w = 240, labels sit at 0, centred at
                // 120, centred at 160, and right-aligned at 240.
                Draw.drawBitmapText(g, "\u7269\u54c1\u540d\u79f0",
                                    offX, y, Graphics.LEFT | Graphics.VCENTER);
                Draw.drawBitmapText(g, "\u7b49\u7ea7",
                                    offX + (w >> 1), y,
                                    Graphics.HCENTER | Graphics.VCENTER);
                Draw.drawBitmapText(g, "\u6570\u91cf",
                                    offX + ((w << 1) / 3), y,
                                    Graphics.HCENTER | Graphics.VCENTER);
                Draw.drawBitmapText(g, "\u4ef7\u683c", offX + w, y,
                                    Graphics.RIGHT | Graphics.VCENTER);
                break;
            case TYPE_JIA_JIANG_LIST:
                // The first label is inset by four SPACE units, and the last is right-aligned with
                // a two-unit inset. The middle ones are centred on fifths: with w = 200, distX is
                // 40, giving 80 and 120.
                Draw.drawBitmapText(g, titles[0], (SPACE << 2) + offX, y,
                                    Graphics.LEFT | Graphics.VCENTER);
                int distX = w / 5;
                // Runs only for i = 1 and 2, placing them at the second and third fifths of the
                // width.
                for (int i = 1; i != 3; i++) {
                    Draw.drawBitmapText(g, titles[i], offX + (i + 1) * distX,
                                        y, Graphics.HCENTER | Graphics.VCENTER);
                }
                
                Draw.drawBitmapText(g, titles[3], offX + w - (SPACE << 1), y,
                                    Graphics.RIGHT | Graphics.VCENTER);
                break;
            case TYPE_ARENA:
                // Fixed literals. For w = 240, the x positions are 0 and 30 (left-anchored), 150
                // and 180 (centred), and 240 (right-aligned).
                Draw.drawBitmapText(g, "^;\u6392\u540d", offX, y,
                                    Graphics.LEFT | Graphics.VCENTER);
                Draw.drawBitmapText(g, "^;\u73a9\u5bb6", offX + (w >> 3),
                                    y, Graphics.LEFT | Graphics.VCENTER);
                Draw.drawBitmapText(g, "^;\u7b49\u7ea7",
                                    offX + ((w * 5) >> 3), y,
                                    Graphics.HCENTER | Graphics.VCENTER);
                Draw.drawBitmapText(g, "^;\u5956\u52b1",
                                    offX + ((w * 3) >> 2), y,
                                    Graphics.HCENTER | Graphics.VCENTER);
                Draw.drawBitmapText(g, "^;\u65f6\u95f4", offX + w, y,
                                    Graphics.RIGHT | Graphics.VCENTER);
                break;
            case TYPE_MAZE_TOP:
                // This layout and TYPE_TRAINING share the same pattern: left edge, a centred
                // column at three fifths, and the right edge.
                Draw.drawBitmapText(g, "^;\u73a9\u5bb6\u540d", offX,
                                    y, Graphics.LEFT | Graphics.VCENTER);
                Draw.drawBitmapText(g, "^;\u901a\u5173\u5c42\u6570",
                                    offX + (w * 3 / 5), y,
                                    Graphics.HCENTER | Graphics.VCENTER);
                Draw.drawBitmapText(g, "^;\u901a\u5173\u65f6\u95f4",
                                    offX + w, y, Graphics.RIGHT | Graphics.VCENTER);
                break;
            case TYPE_TRAINING:
                Draw.drawBitmapText(g, "^;\u540d\u5b57", offX, y,
                                    Graphics.LEFT | Graphics.VCENTER);
                Draw.drawBitmapText(g, "^;\u7b49\u7ea7",
                                    offX + (w * 3 / 5), y,
                                    Graphics.HCENTER | Graphics.VCENTER);
                Draw.drawBitmapText(g, "^;\u7279\u6743", offX + w, y,
                                    Graphics.RIGHT | Graphics.VCENTER);
                break;
            case TYPE_CHESS:
                // Two fixed labels, one at each edge. titles is not read.
                Draw.drawBitmapText(g, "^;名称", offX, y,
                                    Graphics.LEFT | Graphics.VCENTER);
                Draw.drawBitmapText(g, "^;限制条件", offX + w, y,
                                    Graphics.RIGHT | Graphics.VCENTER);
                break;
            case TYPE_CHESS_SEE_AWAED:
                // A single fixed label centred across the width.
                Draw.drawBitmapText(g, "^;棋子", offX + (w >> 1), y,
                                    Graphics.HCENTER | Graphics.VCENTER);
                break;
            case TYPE_ONE_TITLE_SYS_FONT:
                // Drawn with drawString rather than drawBitmapText, which matches the system-font
                // height chosen in getDefHeight. Control then falls into default, which only
                // breaks.
                Draw.drawString(g, titles[0], offX + (w >> 1), y,
                                Graphics.HCENTER | Graphics.VCENTER);
            default:
                break;
        }
    }

    /**
     * Does nothing, because the header holds no resources beyond its fields.
     */
    public void destory() {
    }
}
