/*
 * Base class for screen widgets. Each widget stores an anchor point and a size, and the anchor
 * flags from the MIDP Graphics class turn that point into edges and a center. Painting checks the
 * widget's rectangle against the screen and then hands off to the subclass's abstract paint(g,
 * offX, offY). Direction keys go to the enterUp/Down/Left/Right hooks, with repeats throttled
 * while a key is held. Pointer press, hold and release coordinates from Pub are tested against a
 * hit rectangle that can be enlarged. enter() sends the event id through DealUI and the callback
 * Frame, and a static flashFrame shared by all widgets drives blinking.
 */
package com.valnorio.ui;

import com.valnorio.Window;
import com.valnorio.control.DealUI;
import com.valnorio.res.text.TextColor;
import com.valnorio.ui.base.ComChangeListener;
import com.valnorio.util.Draw;
import com.valnorio.util.Key;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

import javax.microedition.lcdui.Graphics;

public abstract class Component {
	/* GRID_BLINK_FREQUENCY* 2 = 当前格闪烁周期 */
	/* 闪烁频率 */
	private static final int GRID_BLINK_FREQUENCY = 6;
	/* 闪烁帧 */
	private static byte flashFrame = 0;
	/* 框之间的间隙大小 */
	public static int SPACE;
	/* 帧数最大值 */
	private static final int MAX_FRAME = 10000;
	/*获取当前触屏点*/
	private static final byte POINT_TYPE_PRE = 0;
	/*保持触屏点 */
	private static final byte POINT_TYPE_KEEP = 1;
	/*释放触屏点 */
	private static final byte POINT_TYPE_REL = 2;
	/* 触屏时的矩形颜色 */
	private static final int PRESSED_RECT_COL = 0xff0000;
	protected static final int GRIDS_SPACE = 3;
	/* 发生事件或者选择对象的数据，指向任意类型对象 */
	public Object carryData;
	/* 当前组件在父组件中的位置下标 */
	private int indexInFatherCom;
	/* 已关闭的组件不能产生事件 */
	private boolean isClose;
	/* 对象是否可见 */
	private boolean isVisible = true;
	/* 能被选中的对象 */
	private boolean canSelected;
	/* 能被触摸的对象 */
	private boolean canPoint;
	/* 是否已被选中 */
	private boolean isSeclected;
	/* 能被改变的对象 */
	private boolean canChange = true;
	/* 能被拖动的对象 */
	private boolean canDrag;
	/* 被触碰到了 */
	private boolean isPressed;
	/* 被拖动了 */
	private boolean isDrag;
	/* 按压时是否一直显示框 */
	private boolean isShowRectByPressed = true;
	/* 帧数计数 */
	private int frame;
	/* 组件id */
	private int id = -1;
	/* 事件id */
	private int eventId = -1;
	/* 按键间隔时间 */
	protected int keySpaceTime = DEF_KEY_SPACE_TIME;
	/* 默认按键间隔时间 */
	private static final int DEF_KEY_SPACE_TIME = 200;
	/* 使用者自定义数据 */
	private int userData = -1;
	/**
	 * Extra margins around the widget, in the order left, top, right, bottom. isPointed and
	 * drawPressedRect add them to the bounds, so positive values grow the touch area outward.
	 */
	private int[] pointAreaOffset = new int[4];
	private boolean isShow = true;
	private Frame callBackFrame;
	private int pressedX;
	private int pressedY;
	private int x;
	private int y;
	private int width;
	private int height;
	private int anchor;
	/**
	 * Time of the last direction-key action, in the units of Pub.time_frameStartTime; keyEvent
	 * compares it with keySpaceTime to pace held-key repeats.
	 */
	protected long lastKeyTime;
	private TextColor textColor;
	private ComChangeListener comChangeListener;
	private Component fatherCom;
	private boolean isFlash = false;
	private boolean isDoEventPointed = false;
	private Object userObject;
	//是否依赖于父Com摄像机移动摄像机
	private boolean isMoveByFComCam=false;
	/**
	 * Scroll offset. setCameraX/Y accept only values from 0 up to, but not including, the matching
	 * maximum.
	 */
	private int cameraX;
	private int cameraY;
	/**
	 * Maximums start at 0, so setCameraX/Y reject every value until these are set above 0.
	 */
	private int cameraMaxY;
	private int cameraMaxX;

	static {
		// The gap between boxes is 3 when Tools reports the low landscape screen build, and 6
		// otherwise.
		if (Tools.isLowLandScreenVer()) {
			SPACE = 3;
		} else {
			SPACE = 6;
		}
	}

	/**
	 * Advanced once per call for all widgets at once, because the counter is static; it returns to
	 * 0 on reaching 124.
	 */
	public static void nextFlashFrame() {
		if (++flashFrame == 124)
			flashFrame = 0;
	}

	public final void setAnchorX(int x) {
		// The short cast wraps values outside -32768..32767, so coordinates must stay in that
		// range.
		this.x = (short) x;
	}

	public final void setAnchorY(int y) {
		this.y = (short) y;
	}

	/**
	 * Turns a wanted right edge into the stored anchor x. Example: width 40 with HCENTER and right
	 * edge 100 stores 100 - 20 = 80. With LEFT it stores 60; with RIGHT it stores the value
	 * unchanged.
	 */
	public final void setRightX(int x) {
		if ((anchor & Graphics.LEFT) != 0) {
			x -= getWidth();
		} else if ((anchor & Graphics.HCENTER) != 0) {
			x -= getWidth() >> 1;
		}
		this.x = (short) x;
	}

	/**
	 * Same as setRightX, but for the bottom edge using the TOP and VCENTER flags; with BOTTOM the
	 * value is stored unchanged.
	 */
	public final void setBottomY(int y) {
		if ((anchor & Graphics.TOP) != 0) {
			y -= getHeight();
		} else if ((anchor & Graphics.VCENTER) != 0) {
			y -= getHeight() >> 1;
		}
		this.y = (short) y;
	}

	/**
	 * Reverse of setRightX: a wanted left edge becomes the anchor x. Example: width 40 with RIGHT
	 * and left edge 10 stores 50.
	 */
	public final void setLeftX(int x) {
		if ((anchor & Graphics.RIGHT) != 0) {
			x += getWidth();
		} else if ((anchor & Graphics.HCENTER) != 0) {
			x += getWidth() >> 1;
		}
		this.x = (short) x;
	}

	/**
	 * Top-edge version of setLeftX, driven by the BOTTOM and VCENTER flags.
	 */
	public final void setTopY(int y) {
		if ((anchor & Graphics.BOTTOM) != 0) {
			y += getHeight();
		} else if ((anchor & Graphics.VCENTER) != 0) {
			y += getHeight() >> 1;
		}
		this.y = (short) y;
	}

	public void setPosition(int x, int y) {
		setAnchorX(x);
		setAnchorY(y);
	}

	public void setWidth(int width) {
		this.width = (short) width;
	}

	public void setHeight(int height) {
		this.height = (short) height;
	}

	public void setSize(int w, int h) {
		setWidth(w);
		setHeight(h);
	}

	public void setBounds(int x, int y, int w, int h) {
		setSize(w, h);
		setPosition(x, y);
	}

	public final void setAnchor(int anchor) {
		this.anchor = anchor;
	}

	public int getUserData() {
		return userData;
	}

	public void setUserData(int userData) {
		this.userData = userData;
	}

	public Object getUserObject() {
		return userObject;
	}

	public void setUserObject(Object userObject) {
		this.userObject = userObject;
	}

	/**
	 * Runs after a camera change: the listener, if any, is told first, and then a repaint is
	 * requested either way.
	 */
	protected void comChange() {
		if (comChangeListener != null) {
			comChangeListener.change(this);
		}
		Window.needRePaint();
	}

	public void setComChangeListener(ComChangeListener comChangeListener) {
		this.comChangeListener = comChangeListener;
	}

	protected abstract void paint(Graphics g, int offX, int offY);

	public final int getAnchorX() {
		return x;
	}

	public final int getAnchorY() {
		return y;
	}

	/* 中心点坐标 */
	public final int getCenterX() {
		return getleftX() + (getWidth() >> 1);
	}

	/* 中心点坐标 */
	public final int getCenterY() {
		return getTopY() + (getHeight() >> 1);
	}

	/* 目标顶点坐标 */
	public final int getleftX() {
		// Left edge is the stored anchor x plus the offset Tools works out from the width and the
		// anchor flags; every other edge and center getter builds on this one and getTopY.
		return x + getAnchorOffX();
	}

	/* 目标顶点坐标 */
	public final int getTopY() {
		return y + getAnchorOffY();
	}

	public final int getRightX() {
		return getleftX() + getWidth();
	}

	public final int getBottomY() {
		return getTopY() + getHeight();
	}

	public final int getAnchorOffX() {
		return Tools.getAnchorOffX(width, anchor);
	}

	public final int getAnchorOffY() {
		return Tools.getAnchorOffY(height, anchor);
	}

	public final int getWidth() {
		return width;
	}

	public final int getHeight() {
		return height;
	}

	public final int getFrame() {
		return frame;
	}

	/* 设置id */
	public final void setId(int m_id) {
		this.id = m_id;
	}

	/* 得到id */
	public final int getId() {
		return id;
	}

	public int getKeySpaceTime() {
		return keySpaceTime;
	}

	public void setKeySpaceTime(int m_keySpaceTime) {
		keySpaceTime = m_keySpaceTime;
	}

	public boolean isFlash() {
		return isFlash;
	}

	public void setFlash(boolean isFlash) {
		this.isFlash = isFlash;
	}

	public boolean isFlashThisFrame() {
		// Shared blink phase: with frequency 6 the cycle is 12 steps, on while flashFrame % 12 is
		// 6..11. Example: 7 gives true and 3 gives false.
		return flashFrame % (GRID_BLINK_FREQUENCY << 1) > (GRID_BLINK_FREQUENCY - 1);
	}

	public final void setTextColor(TextColor newColor) {
		textColor = newColor;
	}

	public final TextColor getTextColor() {
		return textColor;
	}

	public final void setEvent(int eventId) {
		this.eventId = eventId;
	}

	public final int getEvent() {
		return eventId;
	}

	public final void setVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}

	public final boolean isVisible() {
		return isVisible;
	}

	public final void canSelectedAndPointed() {
		setCanSelected(true);
		setCanPonint(true);
	}

	public final void disSelectedAndPointed() {
		setCanSelected(false);
		setCanPonint(false);
	}

	public final void setCanSelected(boolean canSelected) {
		this.canSelected = canSelected;
	}

	public final boolean isCanSelected() {
		return canSelected;
	}

	public final void setCanPonint(boolean canPoint) {
		this.canPoint = canPoint;
	}

	public final boolean isCanPoint() {
		return canPoint;
	}

	/**
	 * Ignored unless the widget was made selectable first with setCanSelected or
	 * canSelectedAndPointed.
	 */
	public void setSelected(boolean isSeclected) {
		if (isCanSelected()) {
			this.isSeclected = isSeclected;
		}
	}

	public final boolean isSelected() {
		return isSeclected;
	}

	public void setCallBackFrame(Frame callBackFrame) {
		this.callBackFrame = callBackFrame;
	}

	public Frame getCallBackFrame() {
		return callBackFrame;
	}

	public Component getFatherCom() {
		return fatherCom;
	}

	public void setFatherCom(Component fatherCom) {
		this.fatherCom = fatherCom;
	}

	public int getIndexInFatherCom() {
		return indexInFatherCom;
	}

	public void setIndexInFatherCom(int indexInFatherCom) {
		this.indexInFatherCom = indexInFatherCom;
	}

	public boolean isCanChange() {
		return canChange;
	}

	public void setCanChange(boolean canChange) {
		this.canChange = canChange;
	}

	public int getPointAraeOffX1() {
		return pointAreaOffset[0];
	}

	public int getPointAraeOffY1() {
		return pointAreaOffset[1];
	}

	public int getPointAraeOffX2() {
		return pointAreaOffset[2];
	}

	public int getPointAraeOffY2() {
		return pointAreaOffset[3];
	}

	public void setPointAraeOffX1(int offX1) {
		pointAreaOffset[0] = offX1;
	}

	public void setPointAraeOffY1(int offY1) {
		pointAreaOffset[1] = offY1;
	}

	public void setPointAraeOffX2(int offX2) {
		pointAreaOffset[2] = offX2;
	}

	public void setPointAraeOffY2(int offy2) {
		pointAreaOffset[3] = offy2;
	}

	public boolean isDoEventPointed() {
		return isDoEventPointed;
	}

	public void setDoEventPointed(boolean isDoEventPointed) {
		this.isDoEventPointed = isDoEventPointed;
	}

	public boolean isCanDrag() {
		return canDrag;
	}

	public void setCanDrag(boolean canDrag) {
		this.canDrag = canDrag;
	}

	public boolean isPressed() {
		return isPressed;
	}

	/**
	 * Both pressed and drag state changes request a repaint so the pressed rectangle appears or
	 * disappears.
	 */
	public void setPressed(boolean isPressed) {
		this.isPressed = isPressed;
		Window.needRePaint();
	}

	public boolean isDrag() {
		return isDrag;
	}

	public void setDrag(boolean isDrag) {
		this.isDrag = isDrag;
		Window.needRePaint();
	}

	/**
	 * Clears drag and pressed state and repaints.
	 */
	public void normalState() {
		setDrag(false);
		setPressed(false);
	}

	public int getPressedX() {
		return pressedX;
	}

	public void setPressedX(int pressedX) {
		this.pressedX = pressedX;
	}

	public int getPressedY() {
		return pressedY;
	}

	public void setPressedY(int pressedY) {
		this.pressedY = pressedY;
	}

	public void setPressedPos(int x, int y) {
		setPressedX(x);
		setPressedY(y);
	}

	/**
	 * @return the cameraX
	 */
	public int getCameraX() {
		return cameraX;
	}

	/**
	 * @param cameraX the cameraX to set
	 */
	public void setCameraX(int cameraX) {
		// Out-of-range values are dropped, not clamped, and then no change event fires. Example:
		// with maximum 100, the value 100 is rejected and 99 is accepted.
		if (cameraX>=0 && cameraX<getCameraMaxX()) {
			this.cameraX = cameraX;
			comChange();
		}
	}

	/**
	 * @return the cameraY
	 */
	public int getCameraY() {
		return cameraY;
	}

	/**
	 * @param cameraY the cameraY to set
	 */
	public void setCameraY(int cameraY) {
		if (cameraY>=0 && cameraY<getCameraMaxY()) {
			this.cameraY = cameraY;
			comChange();
		}
	}

	/**
	 * @param cameraX
	 * @param cameraY
	 */
	public void setCameraPos(int cameraX, int cameraY) {
		setCameraX(cameraX);
		setCameraY(cameraY);
	}

	/**
	 * @return the isMoveByFComCam
	 */
	public boolean isMoveByFComCam() {
		return isMoveByFComCam;
	}
	/**
	 * @param isMoveByFComCam the isMoveByFComCam to set
	 */
	public void setMoveByFComCam(boolean isMoveByFComCam) {
		this.isMoveByFComCam = isMoveByFComCam;
	}
	
	/**
	 * Each axis is checked on its own. Example: cameraX 95 with maximum 100 and offX 10 gives 105,
	 * which is rejected, so x stays at 95 while a valid y change still applies.
	 */
	public void draged(int offX,int offY){
		setCameraX(getCameraX()+offX);
		setCameraY(getCameraY()+offY);
	}

	/**
	 * @return the cameraMaxX
	 */
	public int getCameraMaxX() {
		return cameraMaxX;
	}

	/**
	 * @param cameraMaxX the cameraMaxX to set
	 */
	public void setCameraMaxX(int cameraMaxX) {
		this.cameraMaxX = cameraMaxX;
	}

	/**
	 * @return the cameraMaxY
	 */
	public int getCameraMaxY() {
		return cameraMaxY;
	}

	/**
	 * @param cameraMaxY the cameraMaxY to set
	 */
	public void setCameraMaxY(int cameraMaxY) {
		this.cameraMaxY = cameraMaxY;
	}

	public boolean isShowRectByPressed() {
		return isShowRectByPressed;
	}

	public void setShowRectByPressed(boolean isShowRectByDrag) {
		this.isShowRectByPressed = isShowRectByDrag;
	}

	public boolean isShow() {
		return isShow;
	}

	public void setShow(boolean isShow) {
		this.isShow = isShow;
	}

	public void paint(Graphics g) {
		paint(g, 0, 0, true);
	}

	/**
	 * offX/offY are the parent's origin, and the stored anchor point is added to them. With
	 * isUseAnchor the anchor offset then turns that point into the top-left corner.
	 */
	public void paint(Graphics g, int offX, int offY, boolean isUseAnchor) {
		int comOffX = offX + x;
		int comOffY = offY + y;
		if (isUseAnchor) {
			comOffX += getAnchorOffX();
			comOffY += getAnchorOffY();
		}
		// Widgets whose rectangle does not meet the screen area from 0,0 to Pub.screenWidth x
		// Pub.screenHeight are not painted.
		if (Tools.Math_Rect2PointXYWHIntersect(comOffX, comOffY, getWidth(), getHeight(), 0, 0, Pub.screenWidth,
				Pub.screenHeight)) {
			paint(g, comOffX, comOffY);
		}
	}

	/* 绘制触碰到时显示的矩形 */
	protected void drawPressedRect(Graphics g, int x, int y) {
		// Outlines the same enlarged area that isPointed hit-tests, using the pointAreaOffset
		// margins and the same -1 on width and height, in red.
		if (isShowRectByPressed()) {
			int pointOffX1 = getPointAraeOffX1();
			int poionOffY1 = getPointAraeOffY1();
			int w = getWidth() + pointOffX1 + getPointAraeOffX2() - 1;
			int h = getHeight() + poionOffY1 + getPointAraeOffY2() - 1;
			Draw.setColor(g, Component.PRESSED_RECT_COL);
			Draw.drawRect(g, x - pointOffX1, y - poionOffY1, w, h);
		}
	}

	public void nextFrame() {
		// Per-widget frame counter that wraps to 0 at 10000, so getFrame stays in 0..9999.
		if (++frame == MAX_FRAME) {
			frame = 0;
		}
	}

	/**
	 * The DealUI command runs only if the widget is open and has an event id (not -1). The
	 * callback Frame is still entered when the widget is closed.
	 */
	public void enter() {
		if (!isClose()) {
			if (eventId != -1) {
				DealUI.doCommand(this, eventId);
			}
		}
		if (callBackFrame != null) {
			callBackFrame.enter();
		}
	}

	protected boolean enterUp() {
		return false;
	}

	protected boolean enterDown() {
		return false;
	}

	protected boolean enterLeft() {
		return false;
	}

	protected boolean enterRight() {
		return false;
	}

	/* 方向键掩码: 4096上, 8192下, 16384左, 32768右; 按住未到间隔时间也视为已处理 */
	public boolean keyEvent() {
		boolean b;
		// New presses are checked before held keys, and up, down, left, right in that order, so
		// only one direction acts per call. A fresh press acts at once and restarts the repeat
		// timer.
		if (Key.curIsEnterKey(4096)) {
			lastKeyTime = Pub.time_frameStartTime;
			b = enterUp();
		} else if (Key.curIsEnterKey(8192)) {
			lastKeyTime = Pub.time_frameStartTime;
			b = enterDown();
		} else if (Key.curIsEnterKey(16384)) {
			lastKeyTime = Pub.time_frameStartTime;
			b = enterLeft();
		} else if (Key.curIsEnterKey(32768)) {
			lastKeyTime = Pub.time_frameStartTime;
			b = enterRight();
		} else if (Key.isEntered(4096)) {
			if (Pub.time_frameStartTime - lastKeyTime >= keySpaceTime) {
				lastKeyTime = Pub.time_frameStartTime;
				b = enterUp();
			} else
				b = true;
		} else if (Key.isEntered(8192)) {
			if (Pub.time_frameStartTime - lastKeyTime >= keySpaceTime) {
				lastKeyTime = Pub.time_frameStartTime;
				b = enterDown();
			} else
				b = true;
		} else if (Key.isEntered(16384)) {
			if (Pub.time_frameStartTime - lastKeyTime >= keySpaceTime) {
				lastKeyTime = Pub.time_frameStartTime;
				b = enterLeft();
			} else
				b = true;
		} else if (Key.isEntered(32768)) {
			if (Pub.time_frameStartTime - lastKeyTime >= keySpaceTime) {
				lastKeyTime = Pub.time_frameStartTime;
				b = enterRight();
			} else
				b = true;
		} else
			b = false;
		return b;
	}

	public abstract void init();

	public abstract void destory();

	/**
	 * Reopening lets enter() dispatch the event id again; close() only blocks that dispatch.
	 */
	public void open() {
		isClose = false;
	}

	public void close() {
		isClose = true;
	}

	/* 判断当前组件是否已经被关闭 */
	public final boolean isClose() {
		return isClose;
	}

	/* 判断当前组件是否已被选中 */
	public boolean isPointed() {
		return isPointed(0, 0);
	}

	/* 以某点为坐标偏移判断当前组件是否已被选中 */
	public boolean isPointed(int offX, int offY) {
		return isPointed(offX, offY, POINT_TYPE_PRE);
	}

	/* 以某点为坐标偏移判断当前已触摸并保持的组件是否已被选中 */
	public boolean isPointedByKeep(int offX, int offY) {
		return isPointed(offX, offY, POINT_TYPE_KEEP);
	}

	/* 判断当前已触摸并保持的是否已被选中 */
	public boolean isPointedByKeep() {
		return isPointed(0, 0, POINT_TYPE_KEEP);
	}

	/* 以某点为坐标偏移判断当前释放的组件是否已被选中 */
	public boolean isPointedByRel(int offX, int offY) {
		return isPointed(offX, offY, POINT_TYPE_REL);
	}

	/* 判断当前刚释放组件是否已被选中 */
	public boolean isPointedByRel() {
		return isPointed(0, 0, POINT_TYPE_REL);
	}

	protected void input() {

	}

	/**
	 * Chooses which pointer coordinates from Pub to test: the press, the current held position, or
	 * the release. An unknown type leaves the point at 0,0.
	 */
	public boolean isPointed(int offX, int offY, byte pointType) {
		boolean result = false;
		int pointX = 0, pointY = 0;
		switch (pointType) {
			case POINT_TYPE_PRE :
				pointX = Pub.pointer_curpointerPressed[0];
				pointY = Pub.pointer_curpointerPressed[1];
				break;
			case POINT_TYPE_KEEP :
				pointX = Pub.pointer_curpointer[0];
				pointY = Pub.pointer_curpointer[1];
				break;
			case POINT_TYPE_REL :
				pointX = Pub.pointer_curpointerReleased[0];
				pointY = Pub.pointer_curpointerReleased[1];
				break;
		}
		// Never a hit for widgets that can't be pointed, that have zero width or height, or when
		// the pointer coordinate is -1.
		if (isCanPoint() && width != 0 && height != 0 && pointX != -1 && pointY != -1) {
			int pointAreaX = getleftX() + offX - getPointAraeOffX1();
			int pointAreaY = getTopY() + offY - getPointAraeOffY1();
			// The hit area is grown by the margins. Example: left 10, width 20, X1 2, X2 3 gives
			// area x 8 and w 20+2+3-1 = 24; Tools.Math_PointInRect then does the test.
			int pointAreaW = getWidth() + getPointAraeOffX1() + getPointAraeOffX2() - 1;
			int pointAreaH = getHeight() + getPointAraeOffY1() + getPointAraeOffY2() - 1;
			result = Tools.Math_PointInRect(pointX, pointY, pointAreaX, pointAreaY, pointAreaW, pointAreaH);
		}
		return result;

	}

	/**
	 * Steps the frame counter, and for flashing widgets requests a repaint on every third frame
	 * (frame % 3 == 0).
	 */
	public void updata(int offX, int offY) {
		nextFrame();
		if (isFlash() && getFrame() % 3 == 0)
			Window.needRePaint();
	}
}
