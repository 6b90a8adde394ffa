/*
 * Draws one simple shape inside a UI component: a rounded, outlined or filled rectangle sized by
 * the component bounds, or a triangle or line placed by a coordinate array relative to the paint
 * offset. The type byte picks the branch in paint. The two colors come from the component's
 * TextColor: its font color is used for fills and its border color for outlines. The static
 * factories build triangles by creating the figure and copying the given coordinates into it.
 */
package com.valnorio.ui.base;

import com.valnorio.res.text.TextColor;
import com.valnorio.ui.Component;
import com.valnorio.util.Draw;

import javax.microedition.lcdui.Graphics;

public class GeometricFigure extends Component {

    public static final byte TYPE_ROUND_RECT = 1;
    public static final byte TYPE_NORMAL_RECT = 2;
    public static final byte TYPE_NORMAL_FILL_RECT = 3;
    public static final byte TYPE_FILL_TRIANGLE = 4;
    public static final byte TYPE_TRIANGLE = 5;
    public static final byte TYPE_LINE = 6;
    /**
     * One of the TYPE_ constants; any other value makes paint draw nothing, since the switch has
     * no default branch.
     */
    private byte type;
    /**
     * Own copy of the coordinates; only the triangle and line types read it, and the rectangle
     * types ignore it.
     */
    private int[] data;

    public static GeometricFigure createTriangle(int[] data) {
        GeometricFigure grt = new GeometricFigure(TYPE_TRIANGLE);
        grt.setData(data);

        return grt;
    }


    public static GeometricFigure createFillTriangle(int[] data) {
        GeometricFigure grt = new GeometricFigure(TYPE_FILL_TRIANGLE);
        grt.setData(data);

        return grt;
    }

    public byte getType() {
        return type;
    }

    /**
     * 1    圆角实心矩形 2    矩形外框 3    矩形实心
     * 4    三角形实心 5    三角形外框 6    线段
     *
     * @param type
     *            图形类型
     */
    public void setType(byte type) {
        this.type = type;
    }

    public int[] getData() {
        return data;
    }

    /**
     * 图形数据
     *
     * @param data
     *            type4还是5 data为x1,y1...xm,ym 的坐标值 type 为6 data为x1, y1, x2, y2坐标值
     */
    public void setData(int[] data) {
        // A null argument throws NullPointerException here. Copying into a new array keeps later
        // changes to the caller's array from moving the figure.
        int len = data.length;
        this.data = new int[len];
        System.arraycopy(data, 0, this.data, 0, len);
    }

    @Override
    public void init() {
    }

    public GeometricFigure(byte type) {
        setType(type);
        // Default color pair; paint reads its font color as fill and its border color as outline,
        // so callers recolor the figure through setTextColor.
        setTextColor(TextColor.createTextColor(0xd9d371, 0x020204));
    }

    public GeometricFigure(byte type, int x, int y, int w, int h) {
        this(type);
        setBounds(x, y, w, h);
    }

    public void paint(Graphics g, int offX, int offY) {
        final int fillColor = getTextColor().getFontColor();
        final int borderColor = getTextColor().getFontBorderColor();

        switch (type) {
            case TYPE_ROUND_RECT:
                Draw.setColor(g, fillColor);
                Draw.fillRoundRect(g, offX, offY, getWidth(), getHeight());
                Draw.setColor(g, borderColor);
                // Fill first, then the outline over it with width and height one less, the same
                // pattern as the filled rectangle branch.
                Draw.drawRoundRect(g, offX, offY, getWidth() - 1, getHeight() - 1);
                break;
            case TYPE_NORMAL_RECT:
                Draw.setColor(g, borderColor);
                Draw.drawRect(g, offX, offY, getWidth() - 1, getHeight() - 1);
                break;
            case TYPE_NORMAL_FILL_RECT:
                Draw.setColor(g, fillColor);
                Draw.fillRect(g, offX, offY, getWidth(), getHeight());
                Draw.setColor(g, borderColor);
                Draw.drawRect(g, offX, offY, getWidth() - 1, getHeight() - 1);
                break;
            case TYPE_FILL_TRIANGLE:
                Draw.setColor(g, fillColor);
                Draw.fillTriangle(g, data, offX, offY);
                break;
            case TYPE_TRIANGLE:
                Draw.setColor(g, borderColor);
                Draw.drawTriangle(g, data, offX, offY);
                break;
            case TYPE_LINE:
                Draw.setColor(g, borderColor);
                // Line endpoints are data[0],data[1] to data[2],data[3], each shifted by the paint
                // offset, so data needs at least four values; e.g. {0,0,10,5} at offset (20,30)
                // draws from (20,30) to (30,35).
                Draw.drawLine(g, data[0] + offX, data[1] + offY, data[2]
                        + offX, data[3] + offY);
                break;

        }
    }

    @Override
    public void destory() {
    }


}
