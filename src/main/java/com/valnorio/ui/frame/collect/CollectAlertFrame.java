/*
 * Builds a centred modal prompt for the collecting mode: a text area followed by one row of evenly
 * spaced, equal-width buttons. The byte type picks the message text, button labels and events.
 * Only TYPE_ALERT shows the caller's text. The frame height is set from the laid-out content.
 */
package com.valnorio.ui.frame.collect;

import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.TextArea;
import com.valnorio.util.Pub;

import javax.microedition.lcdui.Graphics;

/** 
 * @description 采集模块提示窗口。
 */
public class CollectAlertFrame extends Frame {
	//挑战失败。
	public static final byte TYPE_REVIVE = 1;
	//锄头用完。
	public static final byte TYPE_HOE_NOT_ENOUGH = 2;
	//打开宝箱,挖完
	public static final byte TYPE_BOX_GET_OVER = 3;
	//挑战成功
	public static final byte TYPE_GO_THROUGH = 4;
	//提示传入的信息
	public static final byte TYPE_ALERT = 5;
	
	/**
	 * Chosen in the constructor and read by init; values outside 1 to 5 give a frame with only the
	 * text area.
	 */
	private byte type;
	
	private String alert;
	
	/**
	 * Width is the screen width minus 40, capped at 286; for example, a 360-wide screen gives 320,
	 * clamped to 286. It is set before init because init lays out by getWidth.
	 */
	public CollectAlertFrame(byte type, String alert) {
		showFrame();
		setTitle("提示");
		showTitle();
		setPosition(Pub.screenWidth >> 1, Pub.screenHeight >> 1);
		setAnchor(Graphics.HCENTER | Graphics.VCENTER);
		setFrameType(FrameType.COLLECT_ALERT);
		int w = Pub.screenWidth - 40;
		if (w > 286) {
			w = 286;
		}
		setWidth(w);
		this.alert = alert;
		this.type = type;
		init();
	}
	
	public CollectAlertFrame(byte type) {
		this(type, "");
	}
	
	@Override
	public void init() {
		removeAllComps();
		// These stay null for an unknown type, which hasButton uses to skip the button row.
		String[] buttonTexts = null;
		int[] buttonEvents = null;
		switch (type) {
		case TYPE_REVIVE:
			alert = "很遗憾，挑战失败！";
			buttonTexts = new String[] {"退出"};
			buttonEvents = new int[] {16715};
			break;
			
		case TYPE_HOE_NOT_ENOUGH:
			alert = "很遗憾，你剩余锄头数量不足！";
			buttonTexts = new String[] {"再来一次", "退出"};
			buttonEvents = new int[] {16714, 16715};
			break;
			
		case TYPE_BOX_GET_OVER:
			alert = "本层宝箱已挖完！";
			buttonTexts = new String[] {"下一层", "返回"};
			buttonEvents = new int[] {16713, 15000};
			break;
			
		case TYPE_GO_THROUGH:
			alert = "哇，你真的太厉害了！恭喜你成功通关13层！";
			buttonTexts = new String[] {"再来一次", "退出"};
			buttonEvents = new int[] {16714, 16715};
			break;
		
		// The only case that keeps the alert string passed in; every other case overwrites it with
		// fixed text.
		case TYPE_ALERT:
			buttonTexts = new String[] {"确定"};
			buttonEvents = new int[] {15000};
			break;
			
		default:
			break;
		}
		
		int offX = START_OFFX;
		int offY = START_OFFY;
		boolean hasButton = buttonTexts != null;
		
		int taW = getWidth() - (offX << 1);
		TextArea ta = new TextArea(offX, offY, taW, alert);
		addCom(ta);
		offY += ta.getHeight() + SPACE;
		
		if (hasButton) {
			int buttonNum = buttonTexts.length;
			if (buttonNum > 0) {
				//先预创建按钮，计算按钮最大的宽度。然后再统一布局。
				Button[] buttons = new Button[buttonNum];
				int maxW = 0;
				for (int i = 0; i < buttonNum; i++) {
					Button button = Button.createImageButton(buttonTexts[i], 0, 0, 6);
					int buttonW = button.getWidth();
					button.canSelectedAndPointed();
					button.setEvent(buttonEvents[i]);
					button.setId(i);
					button.setCallBackFrame(this);
					if (maxW < buttonW) {
						maxW = buttonW;
					}
					addCom(button);
					if (i == 0) {
						// The first button gets the initial selection.
						setSeleCom(button); 
					}
					buttons[i] = button;
				}
				
				// The free width is split into buttonNum + 1 equal gaps; for example, width 286
				// with two 80-wide buttons gives (286 - 160) / 3 = 42, placing them at x = 42 and
				// x = 164.
				int buttonSpace = (getWidth() - buttonNum * maxW) / (buttonNum + 1);
				int offX1 = buttonSpace;
				for (int i = 0; i < buttonNum; i++) {
					buttons[i].setWidth(maxW);
					buttons[i].setPosition(offX1, offY);
					offX1 += maxW + buttonSpace;
				}
			}
		}
		// BOTTOM_Y is added to the y reached after the text and buttons, so the height grows with
		// the length of the message.
		setHeight(BOTTOM_Y + offY);
	}
	
}
