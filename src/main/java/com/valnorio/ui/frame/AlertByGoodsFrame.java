/*
 * Builds a centred prompt dialog by stacking rows top to bottom. The rows are an optional upper
 * text, an optional goods grid, an optional lower text, optional OK and cancel buttons, and any
 * buttons registered through addButton. Setters and addButton only store values, so they must be
 * called before init, which reads them all to lay out the components. init sums each row's height
 * plus SPACE into offY and uses that total as the frame height. When more than one added button
 * shares a line, init repositions those buttons horizontally after sizing the frame.
 */
package com.valnorio.ui.frame;

import com.valnorio.data.Goods;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.TextArea;
import com.valnorio.util.Pub;

import java.util.Vector;

/**
 * 描述：带有礼品显示框，并且带有[确定][取消]按钮
 */
public class AlertByGoodsFrame extends Frame {
	/** 上部文本的锚点反对必须是水平居中 */
	private int topTextAnchor = 1;

	/** 下部文本的锚点反对必须是水平居中 */
	private int bottomTextAnchor = 1;

	/** 对话框宽 */
	private int defw = Pub.defScreenWidth - 40;

	/** 按钮是否可见 */
	private boolean hasOkBtn;
	private boolean hasCanBtn;

	/** 确定按钮事件 */
	private int okBtnEvetn = 15000;

	/** 确定按钮按钮标签 */
	private String okBtnText = "\u786e\u5b9a";

	/** 取消按钮事件 */
	private int canBtnEvetn = 15000;
	private String canBtnText = "\u53d6\u6d88";

	/** 每行排列的按钮个数 */
	private int btnNumALine = 1;

	/** 礼品之前的文本（一般是提示性文字） */
	private String textAfterGoods;

	/** 礼品之后的文本（一般是提示性文字） */
	private String textBeforeGoods;

	/**
	 * Parallel to buttonEvents: index i of each vector describes the same button, and addButton
	 * appends to both together.
	 */
	private Vector buttonNames;
	private Vector buttonEvents;

	/** 礼品数据 */
	private Goods goods;

	/**
	 * Leaves every field at its initializer. The button vectors are created only by the
	 * three-argument constructor and the constructors that delegate to it.
	 */
	public AlertByGoodsFrame() {

	}

	/**
	 * @param textAfterGoods
	 *            - 礼品前的文字
	 * @param textBeforeGoods
	 *            - 礼品后的文字
	 * @param goods
	 *            - 礼品
	 */
	public AlertByGoodsFrame(String textAfterGoods, String textBeforeGoods,
			Goods goods) {
		// textAfterGoods is laid out above the grid and textBeforeGoods below it; init follows
		// that order.
		this.textAfterGoods = textAfterGoods;
		this.textBeforeGoods = textBeforeGoods;
		this.goods = goods;

		setFrameType(FrameType.ALERT_BY_BTN);
		buttonNames = new Vector();
		buttonEvents = new Vector();
	}

	/**
	 * @param textAfterGoods
	 *            - 礼品前的文字
	 * @param goods
	 *            - 礼品
	 */
	public AlertByGoodsFrame(String textAfterGoods, Goods goods) {
		this(textAfterGoods, null, goods);
	}

	/**
	 * @param textAfterGoods
	 *            - 礼品前的文字
	 */
	public AlertByGoodsFrame(String textAfterGoods) {
		this(textAfterGoods, null);
	}

	public void setBtnNumALine(int btnNumALine) {
		this.btnNumALine = btnNumALine;
	}

	public int getBtnNumALine() {
		return btnNumALine;
	}

	/**
	 * 初始化Frame
	 */
	@Override
	public void init() {
		// Clears components from any earlier init, so calling init again does not duplicate them.
		removeAllComps();

		int offX = START_OFFX;
		int offY = START_OFFY;

		TextArea ta;
		if (textAfterGoods != null) {
			ta = new TextArea(offX, offY, defw - (offX << 1), textAfterGoods);
			ta.setTextAnchor(topTextAnchor);

			// Caps the upper text so it and the button rows fit the screen height. A negative cap,
			// as when there are many button rows, is clamped to 0.
			int textAreaMaxHeight = this.getTextAreaMaxHeight();
			if (textAreaMaxHeight < 0) {
				textAreaMaxHeight = 0;
			}
			if (ta.getHeight() > textAreaMaxHeight) {
				ta.setHeight(textAreaMaxHeight);
				// After the text area is shrunk, its scroll bar is recomputed so the clipped text
				// can still be scrolled.
				ta.calcScrollBar();
			}

			addCom(ta);

			offY += ta.getHeight() + SPACE;
		}

		if (goods != null) {
			Grid grid = new Grid(this, goods, defw >> 1, offY, 1);
			grid.setEvent(15052);
			addCom(grid);

			offY += grid.getHeight() + SPACE;
		}

		if (textBeforeGoods != null) {
			ta = new TextArea(offX, offY, defw - (offX << 1), textBeforeGoods);

			ta.setTextAnchor(bottomTextAnchor);
			addCom(ta);

			offY += ta.getHeight() + SPACE;
		}

		Button okButton = null;
		if (hasOkBtn) {
			okButton = Button.createButton(okBtnText, defw >> 1, offY, 1);
			okButton.canSelectedAndPointed();
			// carryData lets a button's event handler reach this frame.
			okButton.carryData = this;
			okButton.setEvent(okBtnEvetn);

			addCom(okButton);
			offY += okButton.getHeight() + SPACE;
		}

		Button canButton = null;
		if (hasCanBtn) {
			canButton = Button.createButton(canBtnText, defw >> 1, offY, 1);
			canButton.canSelectedAndPointed();
			canButton.carryData = this;
			canButton.setEvent(canBtnEvetn);

			addCom(canButton);
			offY += canButton.getHeight() + SPACE;
		}

		int btnNumALine = this.getBtnNumALine();
		int buttonLen = buttonNames.size();
		Button[] btns = new Button[buttonLen];

		int btnWidth = 0;
		for (int i = 0; i < buttonLen; i++) {
			String buttonName = (String) buttonNames.elementAt(i);
			int buttonEvent = ((Integer) buttonEvents.elementAt(i)).intValue();

			Button button = Button.createButton(buttonName, defw >> 1, offY, 1);
			button.canSelectedAndPointed();
			button.carryData = this;
			// userData stores the button's position among the added buttons. This lets a handler
			// tell them apart when several share one event.
			button.setUserData(i);
			button.setEvent(buttonEvent);

			addCom(button);

			btns[i] = button;

			// offY advances only after a full line or the last button. For example, 5 buttons with
			// 2 per line advance after i = 1, 3 and 4, giving three rows.
			if ((i + 1) % btnNumALine == 0 || i == buttonLen - 1) {
				offY += button.getHeight() + SPACE;
			}

			// -第一个按钮时，保存它的宽度
			if (i == 0) {
				// The first button's width is used for the spacing of every line. The layout below
				// therefore treats all added buttons as equally wide.
				btnWidth = button.getWidth();
			}
		}

		// -加上一个间距
		offY += SPACE;

		// 根据计算的结果给frame設置大小
		this.setSize(defw, offY);
		this.setPosition(Pub.screenWidth >> 1, Pub.screenHeight >> 1);
		this.setAnchor(3);

		this.showFrame();
		this.setTitle("\u63d0\u793a");
		this.showTitle();

		// With one button per line, the added buttons stay centred and stacked. Otherwise their x
		// positions are recomputed from the frame width set above.
		if (buttonLen > 0 && btnNumALine > 1) {
			int btnOffX = START_OFFX;

			// -每行的按钮的宽度，保持一致的原则；计算出按钮的间距
			int realw = this.getWidth() - (btnOffX << 1);
			// The free width is split into equal gaps, one more than the buttons per line. For
			// example, realw 180, btnWidth 50 and 2 per line give (180 - 100) / 3 = 26. The lines
			// then start at START_OFFX + 26 and the second button sits 76 further right.
			int btnSpace = (realw - btnWidth * btnNumALine)
					/ (btnNumALine + 1);

			btnOffX += btnSpace;
			int curBtnOffX = 0;

			for (int i = 0; i < buttonLen; i++) {
				// The x position resets at the start of each line.
				if (i % btnNumALine == 0) {
					curBtnOffX = btnOffX;
				}
				Button btn = btns[i];
				btn.setAnchor(4);
				btn.setAnchorX(curBtnOffX);

				curBtnOffX += btnSpace + btnWidth;
			}
		}
	}

	public void addButton(String buttonName, int buttonEvent) {
		buttonNames.addElement(buttonName);
		buttonEvents.addElement(new Integer(buttonEvent));
	}

	private int getButsCount() {
		int btnNumALine = getBtnNumALine();
		int buttonLen = buttonNames.size();

		int num = 0;
		if (hasOkBtn)
			num++;
		if (hasCanBtn)
			num++;

		// OK and cancel each count as a row, and the added buttons use a ceiling division. For
		// example, 5 buttons with 2 per line give (5 + 1) / 2 = 3 rows.
		return num + (buttonLen + btnNumALine - 1) / btnNumALine;
	}

	private int getTextAreaMaxHeight() {
		int height = Pub.screenHeight;
		height -= (START_OFFY + SPACE);

		// Reserves one button height plus SPACE for each button row when capping the upper text.
		height -= getButsCount() * (Button.getButtonHeight(1) + SPACE);

		return height - Component.SPACE;
	}

	public int getOkBtnEvetn() {
		return okBtnEvetn;
	}

	public void setOkBtnEvetn(int okBtnEvetn) {
		this.okBtnEvetn = okBtnEvetn;
	}

	public boolean isHasOkButton() {
		return hasOkBtn;
	}

	public void setHasOkButton(boolean hasOkButton) {
		this.hasOkBtn = hasOkButton;
	}

	public boolean isHasCanBtn() {
		return hasCanBtn;
	}

	public void setHasCanBtn(boolean hasCanBtn) {
		this.hasCanBtn = hasCanBtn;
	}

	public int getCanBtnEvetn() {
		return canBtnEvetn;
	}

	public void setCanBtnEvetn(int canBtnEvetn) {
		this.canBtnEvetn = canBtnEvetn;
	}

	public void setOkBtnText(String okBtnText) {
		this.okBtnText = okBtnText;
	}

	public void setCanBtnText(String canBtnText) {
		this.canBtnText = canBtnText;
	}

	public String getTextAfterGoods() {
		return textAfterGoods;
	}

	public void setTextAfterGoods(String textAfterGoods) {
		this.textAfterGoods = textAfterGoods;
	}

	public String getTextBeforeGoods() {
		return textBeforeGoods;
	}

	public void setTextBeforeGoods(String textBeforeGoods) {
		this.textBeforeGoods = textBeforeGoods;
	}

	public Goods getGoods() {
		return goods;
	}

	public void setGoods(Goods goods) {
		this.goods = goods;
	}

	public void setW(int w) {
		this.defw = w;
	}

	public int getTopTextAnchor() {
		return topTextAnchor;
	}

	public void setTopTextAnchor(int topTextAnchor) {
		this.topTextAnchor = topTextAnchor;
	}

	public int getBottomTextAnchor() {
		return bottomTextAnchor;
	}

	public void setBottomTextAnchor(int bottomTextAnchor) {
		this.bottomTextAnchor = bottomTextAnchor;
	}

}
