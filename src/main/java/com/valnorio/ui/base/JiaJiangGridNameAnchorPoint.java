/*
 * Holds one of the four name placements, TOP, BOTTOM, LEFT or RIGHT, that
 * JiaJiangGrid.setNameAnchorPoint turns into a text anchor and offset.
 */
package com.valnorio.ui.base;

public class JiaJiangGridNameAnchorPoint {

    private byte anchorPoint;

    public static final byte TOP = 0;
    public static final byte BOTTOM = 1;
    public static final byte LEFT = 2;
    public static final byte RIGHT = 3;

    public JiaJiangGridNameAnchorPoint(byte anchorPoint) {
        this.anchorPoint = anchorPoint;
    }

    public byte getAnchorPoint() {
        return anchorPoint;
    }
}
