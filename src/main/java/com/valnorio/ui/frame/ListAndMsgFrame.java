/*
 * A frame that shows options as a column of selectable text fields and describes the current one,
 * either in a text area below a separator or in a bubble drawn over the frame. setTexts must be
 * called before init, and alerts needs an entry for every option, because init reads alerts[0] and
 * change reads alerts[index]. The constructor registers the frame as its own change listener, so
 * each selection move runs change, which updates the description and seleIndex. Choosing runs
 * optionEvents[id] through doEvent, and getSeleKey maps the selection to an entry in keys.
 */
package com.valnorio.ui.frame;

import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.ComChangeListener;
import com.valnorio.ui.base.SeparateItem;
import com.valnorio.ui.base.TextArea;
import com.valnorio.ui.base.TextField;
import com.valnorio.util.Draw;
import com.valnorio.util.Key;
import com.valnorio.util.Tools;

import javax.microedition.lcdui.Graphics;

public class ListAndMsgFrame extends Frame implements ComChangeListener {

	private static final int PAOPAO_COLOR = 0xcc000000;

	private String alert;

	private TextArea alertTa;

	private String[] alerts;

	private boolean isHasOptionEvent;

	/** 是否自动弹提示 */
	private boolean isPopShowAlert;

	private int[] keys;

	/** 每个选项按执行的事件 */
	private int[] optionEvents;

	private String[] optionTexts;

	private int ppH;

	private int ppW;

	private int ppX;

	private int ppY;

	/** 当前选中项索引 */
	private int seleIndex;

	public ListAndMsgFrame() {
		defBounds();
		showTitle();
		showFrame();
		setComChangeListener(this);
		setRComTextId(1);
		setRComEvent(15000);
		setFrameType(FrameType.LIST_MSG);
	}

	@Override
	public void init() {
		// All components are removed first, so calling init again rebuilds the frame instead of
		// adding duplicate fields.
		removeAllComps();
		if (optionTexts != null) {
			int offX = getWidth() >> 1;
			int offY = START_OFFY + SPACE;
			int len = optionTexts.length;
			TextField tf;
			for (int i = 0; i < len; ++i) {
				tf = TextField.createCanSelectedTextField(optionTexts[i], offX, offY, Graphics.HCENTER);
				// Each field's id is its option index; change and doLComEven read this id to find
				// the description, event and key.
				tf.setId(i);
				tf.setEvent(getLComEvent());
				tf.setCallBackFrame(this);
				addCom(tf);
				offY += tf.getHeight() + SPACE;
			}
			if (!isPopShowAlert()) {
				// 创建分隔标识
				SeparateItem si = new SeparateItem(this, offY);
				addCom(si);
				offY += si.getHeight() + SPACE;
				// 创建说明
				int w = getWidth() - (START_OFFX << 1), h = getHeight() - offY - BOTTOM_Y;
				alertTa = new TextArea(alerts[0], offX, offY, w, h, Graphics.HCENTER);
				addCom(alertTa);
			}
			seleIndex = 0;
		}
	}

	public void setTexts(String[] optionTexts, String[] alerts) {
		this.optionTexts = optionTexts;
		this.alerts = alerts;
	}

	public void setKeys(int[] keys) {
		this.keys = keys;
	}

	public int getSeleKey() {
		// Returns -1 when keys is null or seleIndex is outside it.
		int key = -1;// 无意义
		int i = keys == null ? 0 : keys.length;
		if (seleIndex >= 0 && seleIndex < i) {
			key = keys[seleIndex];
		}
		return key;
	}

	/** 是否自动弹提示 */
	public boolean isPopShowAlert() {
		return isPopShowAlert;
	}

	/** 设置自动弹提示 */
	public void setPopShowAlert(boolean isPopShowAlert) {
		this.isPopShowAlert = isPopShowAlert;
	}

	public int[] getOptionEvents() {
		return optionEvents;
	}

	public void setOptionEvents(int[] optionEvents) {
		this.optionEvents = optionEvents;
	}

	public boolean isHasOptionEvent() {
		return isHasOptionEvent;
	}

	public void setHasOptionEvent(boolean isHasOptionEvent) {
		this.isHasOptionEvent = isHasOptionEvent;
	}

	@Override
	public void change(Component com) {
		Component seleCom = getSelectedCom();
		if (seleCom != null) {
			int index = seleCom.getId();
			if (index >= 0) {
				if (!isPopShowAlert()) {
					if (alertTa != null) {
						alertTa.setText(alerts[index]);
						// seleIndex, and so getSeleKey, follows the selection in both modes.
						seleIndex = index;
					}
				} else {
					seleIndex = index;
					// The text is wrapped to the frame width minus four SPACE units, then the
					// bubble is sized from the wrapped text plus padding of four SPACE units
					// across and two down.
					ppW = getWidth() - (SPACE << 2);
					alert = Tools.tanslateText(alerts[index], ppW);
					int[] textSize = Tools.getStringSize(alert);
					ppW = textSize[0] + (SPACE << 2);
					ppH = textSize[1] + (SPACE << 1);
					ppX = (getWidth() >> 1);
					ppY = seleCom.getBottomY() + SPACE;
					// A bubble that would run past the frame bottom is moved above the selected
					// field instead.
					if (ppY + ppH > getHeight()) {
						ppY = seleCom.getTopY() - ppH;
					}
				}
			}
		}
	}

	@Override
	public void enter() {
		doLComEven();
	}

	/**
	 * 执行选中事件
	 */
	@Override
	public void doLComEven() {
		// Nothing happens unless option events were enabled and the selected id has a matching
		// entry in optionEvents.
		if (isHasOptionEvent()) {
			Component seleCom = getSelectedCom();
			if (seleCom != null) {
				int index = seleCom.getId();
				int i = optionEvents == null ? 0 : optionEvents.length;
				if (index >= 0 && index < i) {
					int event = optionEvents[index];
					doEvent(event);
				}
			}
		}
	}

	@Override
	public boolean keyEvent() {
		boolean b;
		// An unfocused frame consumes no keys; the given enter key runs the option event before
		// the base frame can handle it.
		if (!isFocus()) {
			b = false;
		} else if (Key.curIsEnterKey(65536)) {
			doLComEven();
			b = true;
		} else {
			b = super.keyEvent();
		}
		return b;
	}

	@Override
	public void paint(Graphics g, int x, int y) {
		super.paint(g, x, y);
		// The bubble is drawn after the components so it sits on top of them.
		if (isPopShowAlert()) {
			Draw.drawOneColorRect(g, PAOPAO_COLOR, ppX, ppY, ppW, ppH, Graphics.HCENTER);
			Draw.drawString(g, alert, ppX, ppY, Graphics.HCENTER);
		}
	}

}
