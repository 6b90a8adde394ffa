/*
 * Three-pixel horizontal divider: a middle line in color between two lines in backColor. The
 * constructors put it at x 2 and make it 5 pixels narrower than the width given, so it sits inside
 * a frame or panel of that width.
 */
package com.valnorio.ui.base;

import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.util.Draw;

import javax.microedition.lcdui.Graphics;

public class SeparateItem extends Component {

	// ////////////////////////////////////////////////////////////////////////////////////
	// Member
	// ////////////////////////////////////////////////////////////////////////////////////

	private int backColor = 0;

	private int color;

	// ////////////////////////////////////////////////////////////////////////////////////
	// Constructor
	// ////////////////////////////////////////////////////////////////////////////////////

	public SeparateItem(int y, int w) {
		setPosition(2, y);
		// Example: w 176 gives an item 171 wide starting at x 2.
		setSize(w - 5, getDefHeight());
		setColor(0xACACAC);
	}

	public SeparateItem(Frame frame, int y) {
		this(y, frame.getWidth());
	}

	// ////////////////////////////////////////////////////////////////////////////////////
	// Method
	// ////////////////////////////////////////////////////////////////////////////////////

	public int getColor() {
		return color;
	}

	public static int getDefHeight() {
		// paint relies on this height, drawing rows 0, 1 and 2 relative to offY.
		return 3;
	}

	public void setColor(int color) {
		this.color = color;
	}

	// ////////////////////////////////////////////////////////////////////////////////////
	// Callback Method
	// ////////////////////////////////////////////////////////////////////////////////////

	public void destory() {

	}

	public void init() {

	}

	public void paint(Graphics g, int offX, int offY) {
		Draw.setColor(g, backColor);
		// The outer rows go first in backColor, framing the middle row drawn afterwards in color.
		Draw.drawLine(g, offX, offY, getWidth() + offX, offY);
		Draw.drawLine(g, offX, SeparateItem.getDefHeight() - 1 + offY, getWidth() + offX, SeparateItem.getDefHeight() - 1 + offY);
		Draw.setColor(g, color);
		Draw.drawLine(g, offX, 1 + offY, getWidth() + offX, 1 + offY);
	}

}
