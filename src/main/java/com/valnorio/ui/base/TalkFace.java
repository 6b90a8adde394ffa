/*
 * Draws one portrait picked by index as a selectable, pointable component, sized to the fixed
 * talk-face width and height from Tools. Flashing is turned on here, so while selected the frame
 * style passed to Draw switches between 2 and 1 with isFlashThisFrame.
 */
package com.valnorio.ui.base;

import com.valnorio.ui.Component;
import com.valnorio.util.Draw;
import com.valnorio.util.Tools;

import javax.microedition.lcdui.Graphics;

public class TalkFace extends Component {
	private int index;

	public TalkFace(int index, int x, int y, int anchor) {
		setIndex(index);
		setPosition(x, y);
		setSize(Tools.getTalkFaceWidth(), Tools.getTalkFaceHeight());
		setAnchor(anchor);
		canSelectedAndPointed();
		setFlash(true);
	}

	public TalkFace(int index, int x, int y) {
		// 20 is Graphics.TOP | Graphics.LEFT, so this overload anchors the face by its top-left
		// corner.
		this(index, x, y, 20);
	}

	public void init() {
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * 绘制该组件
	 * 
	 * @param g
	 * @param offX
	 * @param offY
	 */
	public void paint(Graphics g, int offX, int offY) {
		Draw.drawTalkFace(g, index, offX, offY);
		if (isSelected()) {
			int w = getWidth();
			int h = getHeight();
			Draw.drawSelectRect(g, offX, offY, w, h, isFlashThisFrame() ? 2 : 1);
		}
	}

	public void destory() {
	}

}
