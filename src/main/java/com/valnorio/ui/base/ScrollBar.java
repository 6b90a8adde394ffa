/*
 * Vertical scroll bar that tracks a current index m_cur among m_sum positions and draws a slipper
 * whose height and step follow from the bar size. setSize carves an inner scroll area between the
 * end images and sizes the slipper from m_per. calcSpace turns the track length left over into a
 * scaled per-step offset, which paint and pointEvent both read. Key input through
 * enterUp/enterDown and pointer presses above or below the slipper end in next or previous, which
 * move the index by one and report to an optional ScrollBarListener.
 */
package com.valnorio.ui.base;

import com.valnorio.res.image.ImageManager;
import com.valnorio.ui.Component;
import com.valnorio.ui.ScrollBarListener;
import com.valnorio.util.Draw;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

import javax.microedition.lcdui.Graphics;

public class ScrollBar extends Component {

	// ////////////////////////////////////////////////////////////////////////////////////
	// Constant
	// ////////////////////////////////////////////////////////////////////////////////////

	public static final int DEF_POINT_AREA_OFFX = 10;

	protected static final int SCROLLBAR_SPACE_X = 1;

	protected static final int SLIPPER_COLOR = 0xACACAC;

	protected static final int BACK_COLOR = 0x031B21;

	public static final int MOVE_LENGTH = 2;

	/**
	 * Vertical inset of the scroll area at each end, taken from the height of image 118, which
	 * paint draws at the top edge.
	 */
	private static int s_triangle_height = ImageManager.getImageHeight(118);

	/**
	 * Width that init gives every bar, taken from the width of image 118.
	 */
	public static int s_scrollBarWidth = ImageManager.getImageWidth(118);
	
	/**
	 * Fixed-point scale for m_space, so two decimal digits of the per-step pixel offset survive
	 * until the final division in paint.
	 */
	public static final int SPACE_MULTIPLE = 100;
	
	public static final int TRIANGLE_PANEL_SPACE = 2;

	// ////////////////////////////////////////////////////////////////////////////////////
	// Member
	// ////////////////////////////////////////////////////////////////////////////////////

	private int m_slipperWidth;

	private int m_slipperHeight;

	private int m_cur;

	/**
	 * Slipper height as a fraction of the scroll area in 256ths: 128 makes the slipper half the
	 * area.
	 */
	private int m_per;

	private int m_sum;

	private int m_scollAreWidth;

	private int m_scollAreHeight;

	private int m_scollAreOffX;

	private int m_scollAreOffY;

	/**
	 * Pixels the slipper moves per index step, multiplied by SPACE_MULTIPLE; only calcSpace sets
	 * it.
	 */
	private int m_space;

	private ScrollBarListener m_sbl;

	// ////////////////////////////////////////////////////////////////////////////////////
	// Constructor
	// ////////////////////////////////////////////////////////////////////////////////////

	public ScrollBar() {
		init(0, 0, 0, 0, 0);
	}

	public ScrollBar(int sum, int per, int x, int y, int h) {
		init(sum, per, x, y, h);

	}

	public ScrollBar(int cur, int sum, int per, int x, int y, int h) {
		this(sum, per, x, y, h);
		setCur(cur);
	}

	public void init(int sum, int per, int x, int y, int h) {
		setSum(sum);
		setPer(per);
		int w = s_scrollBarWidth;
		setBounds(x, y, w, h);
		// Reads m_sum and the scroll area and slipper heights, so it must come after those are
		// set; an m_sum of 1 makes its divisor zero.
		calcSpace();
		setCanPonint(true);
		setPointAraeOffX1(DEF_POINT_AREA_OFFX);
		setPointAraeOffX2(DEF_POINT_AREA_OFFX);
		// With m_sum 0 the range check in setCur rejects 0, so an empty bar keeps m_cur as it was.
		setCur(0);
	}

	public void init() {
	}

	public void setPer(int per) {
		m_per = per;
	}

	public void setSize(int w, int h) {
		super.setSize(w, h);
		m_scollAreOffX = SCROLLBAR_SPACE_X;
		m_scollAreOffY = s_triangle_height + TRIANGLE_PANEL_SPACE;
		m_scollAreWidth = w - (m_scollAreOffX << 1);
		// Each inset is doubled because it applies at both ends. Example: h 100 and a top image 8
		// high give an offset of 10 and an area 80 high; per 64 then gives a slipper of 80*64>>8 =
		// 20.
		m_scollAreHeight = h - (m_scollAreOffY << 1);
		setSlipperHeight((m_scollAreHeight * m_per) >> 8);
	}

	public int getSlipperWidth() {
		return m_slipperWidth;
	}

	public void setSlipperWidth(int slipperWidth) {
		m_slipperWidth = slipperWidth;
	}

	public int getSlipperHeight() {
		return m_slipperHeight;
	}

	public void setSlipperHeight(int slipperHeight) {
		m_slipperHeight = slipperHeight;
	}

	public int getCur() {
		return m_cur;
	}

	public void setCur(int cur) {
		// A value outside 0 to m_sum-1 is dropped without a word, and comChange is not called.
		if (cur >= 0 && cur < getSum()) {
			m_cur = cur;
			comChange();
		}

	}

	public int getSum() {
		return m_sum;
	}

	public void setSum(int sum) {
		m_sum = sum;
		comChange();
	}

	public void calcSpace() {
		// Example: area 80, slipper 20, m_sum 7 gives (60*100)/6 = 1000, so each step moves the
		// slipper 10 pixels.
		m_space = (m_scollAreHeight - m_slipperHeight) * SPACE_MULTIPLE / (m_sum - 1);

	}

	public void setScrollBarListener(ScrollBarListener sbl) {
		m_sbl = sbl;
	}

	/**
	 * Returns true only when the index moved; the listener is told either way, with that result.
	 */
	public boolean next() {
		Tools.print("next");
		boolean ret = false;
		if (m_cur < m_sum - 1) {
			m_cur++;
			ret = true;
			comChange();
		}

		if (m_sbl != null) {
			m_sbl.next(this, ret);
		}

		return ret;
	}

	public boolean previous() {
		Tools.print("previous");
		boolean ret = false;
		if (m_cur > 0) {
			m_cur--;
			ret = true;
			comChange();
		}

		if (m_sbl != null) {
			m_sbl.previous(this, ret);
		}

		return ret;
	}

	public void paint(Graphics g, int offX, int offY) {
		Draw.drawImage(g, 118, offX, offY, Graphics.LEFT | Graphics.TOP);
		Draw.drawImage(g, 119, offX, offY + getHeight(), Graphics.LEFT | Graphics.BOTTOM);
		offX += m_scollAreOffX;
		offY += m_scollAreOffY;
		Draw.setColor(g, BACK_COLOR);
		Draw.fillRect(g, offX + 1, offY, m_scollAreWidth - 2, m_scollAreHeight);
		Draw.setColor(g, SLIPPER_COLOR);
		Draw.drawRect(g, offX + 1, offY, m_scollAreWidth - 3, m_scollAreHeight - 1);
		int sliperOffY;

		// The last index is pinned to the bottom so truncation in m_space cannot leave a gap: area
		// 80, slipper 20, m_sum 8 gives m_space 857, and index 7 would land at 59 instead of 60.
		if (m_cur == m_sum - 1) {
			sliperOffY = m_scollAreHeight - m_slipperHeight;
		} else {
			sliperOffY = (m_space * m_cur) / SPACE_MULTIPLE;
		}

		Draw.fillRect(g, offX + 1, offY + 1 + sliperOffY, m_scollAreWidth - 2, m_slipperHeight - 1);
	}

	public void pointEvent() {
		pointEvent(0, 0);
	}

	public boolean pointEvent(int offX, int offY) {
		boolean ret = true;

		if (isPointed(offX, offY) || isPointedByKeep(offX, offY)) {
			int pointY = Pub.pointer_curpointerPressed[1];
			int curPointY = Pub.pointer_curpointer[1];
			int y = offY + getTopY();
			// Same offset as paint but without the last-index pin; the pressed and current pointer
			// y, where -1 means no value, are checked against the slipper's top and bottom.
			int sliperOffY = (m_space * m_cur) / SPACE_MULTIPLE;
			int startY = y + sliperOffY + m_scollAreOffY;
			int endY = startY + m_slipperHeight;
			if ((pointY != -1 && pointY <= startY) || (curPointY != -1 && curPointY <= startY)) {
				previous();
			} else if ((pointY != -1 && pointY >= endY) || (curPointY != -1 && curPointY >= endY)) {
				next();
			}
		} else if (isPointedByRel(offX, offY)) {
			// a release on the bar counts as handled
		} else {
			ret = false;
		}

		return ret;
	}

	protected boolean enterUp() {
		return previous();
	}

	protected boolean enterDown() {
		return next();
	}

	public void pointAndKeyEvent() {
		// pointEvent runs before keyEvent on every call.
		pointEvent();
		keyEvent();
	}

	public void updata() {
		pointEvent();
	}

	public void destory() {

	}

}
