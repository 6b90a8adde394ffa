/*
 * Shows one training ground's description text under a title chosen by its type code. The left
 * soft key sends the entry event for that type, 16655 to 16659 for types 0 to 4.
 */
package com.valnorio.ui.frame.training;

import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.TextArea;

public class TrainingInfoFrame extends Frame  implements Training{

	private byte type;
	private String text;
	
	public TrainingInfoFrame(byte type,String text) {
		super();
		defBounds();
		showFrame();
		showTitle();
		setComTextId(16, 1);
		setRComEvent(15000);
		setFrameType(FrameType.TRAINING_INFO);
		setType(type);
		setText(text);
		// Types outside 0 to 4 keep the default title.
		switch (type) {
		case 0:
			setTitle("自由修练场");
			break;
		case 1:
			setTitle("初级修练场");
			break;
		case 2:
			setTitle("中级修练场");
			break;
		case 3:
			setTitle("高级修练场");
			break;
		case 4:
			setTitle("顶级修炼场");
			break;
		default:
			break;
		}
		init();
	}
	
	public void init(){
		removeAllComps();
		int offX = START_OFFX;
		int offY = START_OFFY;
		int w = this.getWidth() - 2*offX;
		int h = this.getHeight() - offX - BOTTOM_Y;
		TextArea ta = new TextArea(text, offX, offY, w, h);
		addCom(ta);
	}

	public byte getType() {
		return type;
	}

	public void setType(byte type) {
		this.type = type;
	}
	
	
	public void setText(String text) {
		this.text = text;
	}
	
	public void doLComEven() {
		// An unknown type leaves eventId at -1, which is still passed to doEvent.
		int eventId = -1;
		switch (getType()) {
		case 0:
			eventId = 16655;
			break;
		case 1:
			eventId = 16656;
			break;
		case 2:
			eventId = 16657;
			break;
		case 3:
			eventId = 16658;
			break;
		case 4:
			eventId = 16659;
			break;
		default:
			break;
		}
		doEvent(eventId);
	}
	
}
