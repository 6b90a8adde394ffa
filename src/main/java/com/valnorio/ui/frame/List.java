/*
 * A pop-up menu frame that draws a vertical column of text options, keeps one selected and turns a
 * choice into a command via DealUI.doCommand. Setting the options numbers them and resizes the
 * frame through calcSize, and paint lays rows out with the same spacing constants. Key presses go
 * through keyEvent and pointer taps through updata; both change the selection only through
 * setSelectedIndex, and both choose through enterOption, which maps the index to optionEvent.
 */
package com.valnorio.ui.frame;

import com.valnorio.control.DealUI;
import com.valnorio.res.image.ImageManager;
import com.valnorio.res.text.TextColor;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.util.Draw;
import com.valnorio.util.Key;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

import javax.microedition.lcdui.Graphics;

/**
 * Selection state lives in selectedIndex; all size math depends on optionHeight and on whether a
 * title row is present.
 */
public class List extends Frame {

	public static final int BOTTOM_SPACE = 5;

	public static final int DISFOCUS_SEL_COLOR = 0xa19870;

	public static final int FOCUS_SEL_COLOR = 0x71cc6d;

	public static final int LEFT_SPACE = 11;

	protected static final int OPTION_Y_SPACE = 1;

	public static final int RIGHT_SPACE = 11;

	public static final int TEXT_SPACE = 1;

	public static final int TOP_SPACE = 5;

	private boolean enteredWillDel;

	private boolean hasTitle;

	/** 是否显示右方小箭头 */
	private boolean isShowArrow;

	/** 每个选项对应的事件command */
	protected int[] optionEvent;

	private int optionHeight;

	/** 选项分别显示的文字 */
	protected String[] optionText;

	/** 当前选择的选项 */
	protected int selectedIndex;

	private String title;

	/**
	 * setOptionHeight runs calcSize here, but optionText is still null, so the size stays unset
	 * until setOptionText is called.
	 */
	public List() {
		setCanPonint(true);
		setFrameType(FrameType.LIST);
		setFlash(true);
		setDrawListRect(true);
		setOptionHeight(getDefOptionHeight());
	}

	/**
	 * Builds a centred list that removes itself after a choice; options are numbered by
	 * setOptionText, and optionEvent may hold one shared event or one per option.
	 */
	public static List createDefList(String[] options, int[] optionEvent) {
		final List list = new List();
		list.setTextColor(TextColor.createTextColor(0, -1));
		list.setComTextId(0, 1);
		list.setComEvent(15003, 15000);
		list.setPosCenter();
		list.isDelAfterEnter(true);
		list.setOptionText(options);
		list.setOptionEvent(optionEvent);
		return list;
	}

	protected static int getDefOptionHeight() {
		return Tools.getCharBaselinePosition() + 2;
	}

	public int getOptionHeight() {
		return optionHeight;
	}

	public void setOptionHeight(int optionHeight) {
		this.optionHeight = optionHeight;
		calcSize();
	}

	/**
	 * Uses the default option height, not an instance's optionHeight, so the offset matches drawn
	 * rows only while the height is left at the default.
	 */
	public static int getIndexOptionOffY(int index) {
		return getDefOptionHeight() * index + TOP_SPACE;
	}

	private int getMaxStrWidth() {
		return Tools.getMaxStrWidth(optionText);
	}

	/** 显示右方小箭头 */
	public void showArrow() {
		isShowArrow = true;
	}

	/** 隐藏右方小箭头 */
	public void hideArrow() {
		isShowArrow = false;
	}

	public boolean isHasTitle() {
		return hasTitle;
	}

	/**
	 * Height is adjusted only when the flag really changes, so repeated calls with the same value
	 * do not grow or shrink the frame twice.
	 */
	public void setHasTitle(boolean hasTitle) {
		if (hasTitle != this.hasTitle) {
			int h = getHeight();
			if (hasTitle) {
				h += Tools.getBitmapCharHeight();
			} else {
				h -= Tools.getBitmapCharHeight();
			}
			setHeight(h);
		}
		this.hasTitle = hasTitle;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	public void isDelAfterEnter(boolean isDel) {
		enteredWillDel = isDel;
	}

	public boolean isEnteredWillDel() {
		return enteredWillDel;
	}

	/**
	 * 重新计算list尺寸
	 */
	public void calcSize() {
		// Width example: widest option 40 px gives 40 + 2 + 11 + 11 = 64; three 14 px options give
		// 42 + 5 + 5 = 52 px high, plus one bitmap character height with a title.
		if (optionText != null) {
			int width = getMaxStrWidth() + 2 + LEFT_SPACE + RIGHT_SPACE;
			int height = optionText.length * optionHeight + TOP_SPACE + BOTTOM_SPACE;
			if (hasTitle) {
				height += Tools.getBitmapCharHeight();
			}
			setSize(width, height);
		}
	}

	/**
	 * Prefixes are written into the array passed in, so "Fight" becomes "1.Fight"; passing the
	 * same array again would prefix it twice.
	 */
	private void translateOptionText() {
		final int len = optionText.length;
		for (int i = 0; i < len; ++i) {
			optionText[i] = (i + 1) + "." + optionText[i];
		}
	}

	public void setOptionText(String[] optionText) {
		this.optionText = optionText;
		translateOptionText();
		calcSize();
	}

	/**
	 * @param optionEvent
	 *            起指令作用是，从框内点击响应
	 */
	public void setOptionEvent(int[] optionEvent) {
		this.optionEvent = optionEvent;
	}

	/**
	 * 设置位置为居中
	 */
	public void setPosCenter() {
		setAnchor(Graphics.HCENTER | Graphics.VCENTER);
		setPosition(Pub.screenWidth >> 1, Pub.screenHeight >> 1);
	}

	/**
	 * 设置位置为左下
	 */
	public void setPosLeftBottom() {
		// The bottom edge is placed above the screen bottom by the height of an image from
		// ImageManager.
		setAnchor(Graphics.BOTTOM);
		setPosition(0, Pub.screenHeight - ImageManager.getImageHeight(36));
	}

	@Override
	public void paint(Graphics g, int x, int y) {
		super.paint(g, x, y);
		// Rows are stacked from offY, each optionHeight tall, with text centred vertically at half
		// the row height.
		int len = optionText.length;
		int offX = x + LEFT_SPACE;
		int offY = y + TOP_SPACE;
		int h = optionHeight;
		int charOffY = h >> 1;
		int w = getWidth() - LEFT_SPACE - RIGHT_SPACE;
		Draw.setTextColor(getTextColor());
		if (isHasTitle()) {
			if (title != null) {
				int centerX = x + (getWidth() >> 1);
				Draw.drawBitmapText(g, title, centerX, offY, Graphics.HCENTER);
			}
			offY += Tools.getBitmapCharHeight();
		}
		// 绘制选中框
		for (int i = 0; i < len; ++i) {
			if (i == selectedIndex) {
				// 绘制矩形框
				if (isFocus()) {
					Draw.setColor(g, FOCUS_SEL_COLOR);
				} else {
					Draw.setColor(g, DISFOCUS_SEL_COLOR);
				}
				// On non-flash frames the highlight shrinks by 1 px on each side, e.g. 100x14
				// becomes 98x12 at (+1,+1), which makes it blink.
				int off = isFlashThisFrame() ? 0 : 1;
				int offLen = off << 1;
				Draw.fillRoundRect(g, offX + off, offY + off, w - offLen, h - offLen);
			}
			// 绘制选择文字
			Draw.drawString(g, optionText[i], offX + OPTION_Y_SPACE, offY + charOffY, Graphics.VCENTER);
			if (isShowArrow) {
				Draw.drawImage(g, 160, getWidth() + x - 4, (h >> 1) + offY, Graphics.VCENTER | Graphics.RIGHT);
			}
			offY += h;
		}
	}

	@Override
	public boolean keyEvent() {
		boolean isRespond = false;
		// Works on a local copy and commits it once at the end, so setSelectedIndex can still
		// refuse the move.
		int selectedIndex = this.selectedIndex;
		switch (Pub.key_curKeyPressed) {
		case 4096:
			// The first key code moves back with wrap-around from 0 to the last option; the next
			// one moves forward, wrapping past the last option back to 0.
			if (selectedIndex > 0) {
				--selectedIndex;
			} else {
				selectedIndex = optionText.length - 1;
			}
			isRespond = true;
			break;
		case 8192:
			if (selectedIndex < optionText.length - 1) {
				++selectedIndex;
			} else {
				selectedIndex = 0;
			}
			isRespond = true;
			break;
		case 16384:
		case 32768:
			// With the arrow shown this key opens the option; otherwise it only closes the list
			// when it is nested in another List and guide mode is off.
			if (isShowArrow) {
				enterOption(selectedIndex);
			} else {
				if (getFatherCom() instanceof List && !DealUI.guide.isGuideMode()) {
					close();
				}
			}
			isRespond = true;
			break;
		case 65536:
		case 131072:
			enterOption(selectedIndex);
			isRespond = true;
			break;
		}
		// 数字快捷键
		int num = Key.getNum(Pub.key_curKeyPressed);
		// Number keys pick and run an option directly: with three options, key 2 selects and
		// enters index 1; 0 or numbers past the count are ignored.
		if (num > 0 && num <= optionText.length) {
			selectedIndex = num - 1;
			setSelectedIndex(selectedIndex);
			enterOption(selectedIndex);
			isRespond = true;
		}
		if (selectedIndex != this.selectedIndex) {
			setSelectedIndex(selectedIndex);
		}
		return isRespond;
	}

	/**
	 * Indexes past the option count are dropped before any event lookup; with no event array the
	 * log line is the only effect.
	 */
	private void enterOption(int index) {
		if (index < optionText.length) {
			Tools.print((this.selectedIndex + 1) + "点击");
			if (optionEvent == null) {
				return;
			}
			int len = optionEvent.length;
			if (len == 1 || index < len) {
				// A single event is shared by all options. Otherwise option i runs optionEvent[i],
				// and options past the last event do nothing.
				DealUI.doCommand(this, len == 1 ? optionEvent[0] : optionEvent[index]);
			}
		}
	}

	public String getText(int index) {
		return optionText[index];
	}

	public String getSelectedText() {
		return getText(selectedIndex);
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setSelectedIndex(int selectedIndex) {
		// When isCanMoveCom() is false the call is ignored, which also freezes key and pointer
		// selection.
		if (isCanMoveCom()) {
			this.selectedIndex = selectedIndex;
		}
	}

	@Override
	public void enter() {
		enterOption(selectedIndex);
	}

	@Override
	public Component getSelectedCom() {
		return this;
	}

	/**
	 * 处理触屏点击选项
	 */
	@Override
	public void updata(int offX, int offY) {
		super.updata(offX, offY);
		if (isPointed()) {
			// A tap on a list that lacks focus closes the focused List and runs the tapped row,
			// but only if that row differs from this list's current selection.
			if (!isFocus()) {
				Frame FocasFrame = UIManager.focusFrame;
				// The row skips the title and is clamped to the option range.
				int seleOffY = Pub.pointer_curpointerPressed[1] - getTopY() - TOP_SPACE;
				if (isHasTitle()) {
					seleOffY -= Tools.getBitmapCharHeight();
				}
				// Example: pointer y 60, top 20, TOP_SPACE 5 gives 35, and 35 / 14 = row 2;
				// offsets from -13 to -1 truncate to 0, and lower values are clamped to 0.
				int selectIndex = seleOffY / optionHeight;
				if (selectIndex < 0) {
					selectIndex = 0;
				}
				if (selectIndex >= optionText.length) {
					selectIndex = optionText.length - 1;
				}
				if (FocasFrame instanceof List && selectedIndex != selectIndex) {
					FocasFrame.close();
					setSelectedIndex(selectIndex);
					enterOption(selectIndex);
				}
			} else if (isFocus()) {
				int seleOffY = Pub.pointer_curpointerPressed[1] - getTopY() - TOP_SPACE;
				if (isHasTitle()) {
					seleOffY -= Tools.getBitmapCharHeight();
				}
				int selectIndex = (seleOffY) / optionHeight;
				if (selectIndex < 0) {
					selectIndex = 0;
				}
				if (selectIndex >= optionText.length) {
					selectIndex = optionText.length - 1;
				}
				// On a focused list the first tap only selects a row and a second tap on the same
				// row runs it.
				if (selectedIndex == selectIndex) {
					enterOption(selectIndex);
				} else {
					setSelectedIndex(selectIndex);
				}
			}
		}
	}

}
