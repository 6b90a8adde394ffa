/*
 * Shows a centered dialog with an alert text above a grid of equal-width buttons. setAlert,
 * setButtonTexts and setButtonKeys must be called before init, which rebuilds all components and
 * sets the height to fit them. Each button fires event 17350 carrying its key byte as a Byte.
 */
package com.valnorio.ui.frame;

import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.TextArea;
import com.valnorio.util.Pub;

import javax.microedition.lcdui.Graphics;

public class CheckoutFrame extends Frame {
	private String alert;
	private String buttonTexts[];
	private byte buttonKeys[];

	public CheckoutFrame() {
		showTitle();
		setTitle("防外挂提示");
		showFrame();
		setAnchor(Graphics.HCENTER | Graphics.VCENTER);
		setPosition(Pub.screenWidth >> 1, Pub.screenHeight >> 1);
		setWidth(Pub.defScreenWidth - 40);
		setFrameType(FrameType.CHECKOUT);
	}
	
	public void init() {
		initComs();
	}
	
	private void initComs() {
		removeAllComps();
		
		int offX = START_OFFX;
		int offY = START_OFFY;

		int w = getWidth() - (offX << 1);
		int maxHeight = Pub.screenHeight >> 1;
		// The text is capped at half the screen height and rewrapped after shrinking.
		TextArea ta = new TextArea(offX, offY, w, alert);
		if (ta.getHeight() > maxHeight) {
			ta.setHeight(maxHeight);
			
			ta.tanslateText();
		}
		addCom(ta);
		
		offY += ta.getHeight() + SPACE;
		
		int buttonNum = buttonTexts.length;
		Button button;
		Button buttons[] = new Button[buttonNum];
		
		int buttonWidth;
		int buttonHeight;
		int buttonMaxWidth = 0;
		int buttonMaxHeight = 0;
		int buttonNumARow;
		int buttonSpace;
		for (int i = 0; i < buttonNum; i++) {
			button = Button.createImageButton(buttonTexts[i], 0, 0, 6);
	    	button.setEvent(17350);
			// buttonKeys must be at least as long as buttonTexts.
			button.carryData = new Byte(buttonKeys[i]);
	    	button.canSelectedAndPointed();
	    	buttonWidth = button.getWidth();
	    	buttonHeight = button.getHeight();
	    	if (buttonWidth > buttonMaxWidth)
	    		buttonMaxWidth = buttonWidth;
	    	if (buttonHeight > buttonMaxHeight)
	    		buttonMaxHeight = buttonHeight;
	    	
	    	buttons[i] = button;
		}
		
		// As many of the widest buttons as fit the inner width go in a row, up to the button
		// count, and the leftover width is split evenly into gaps. Example: width 200, inner width
		// 180, and 3 buttons of 60 give 3 per row with gaps of (200-180)/4 = 5.
		buttonNumARow = (getWidth() - (offX << 1)) / buttonMaxWidth;
		if (buttonNumARow > buttonNum)
			buttonNumARow = buttonNum;
		buttonSpace = (getWidth() - buttonMaxWidth * buttonNumARow) / (buttonNumARow + 1);
		offX = buttonSpace;
		for (int i = 0; i < buttonNum; i++) {
			if (i != 0 && (i % buttonNumARow == 0)) {
				offX = buttonSpace;
				offY += SPACE + buttonMaxHeight;
			}

			buttons[i].setWidth(buttonMaxWidth);
	    	buttons[i].setPosition(offX, offY);
	    	addCom(buttons[i]);

	    	offX += buttonMaxWidth + buttonSpace;
		}

		// An extra SPACE is added when the last row is only partly filled.
		offY += buttonMaxHeight;
		if (buttonNum % buttonNumARow != 0)
			offY += SPACE;
		offY += BOTTOM_Y;
		
		setHeight(offY);
	}

	public void setAlert(String alert) {
		this.alert = alert;
	}

	public void setButtonTexts(String buttonTexts[]) {
		this.buttonTexts = buttonTexts;
	}

	public void setButtonKeys(byte[] buttonKeys) {
		this.buttonKeys = buttonKeys;
	}
}
