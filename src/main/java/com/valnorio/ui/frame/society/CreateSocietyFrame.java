/*
 * Shows a prompt and a single name field capped at 6 characters; getName returns the field's text
 * to whoever handles the confirm event. Confirm proceeds only when the name is non-empty;
 * otherwise an alert is queued and the event is held back.
 */
package com.valnorio.ui.frame.society;

import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.TextArea;
import com.valnorio.ui.base.TextFieldCompont;
import com.valnorio.ui.frame.MessageAlert;

/**
 * 建立帮会界面
 */
public class CreateSocietyFrame extends Frame {

	private TextFieldCompont nameTfc;
	
	public CreateSocietyFrame(){
		defBounds();
		showFrame();
		setTitle("\u5efa\u7acb\u5e2e\u6d3e");
		showTitle();
		setComTextId(0, 1);
		setComEvent(16806, 15000);
		setFrameType(FrameType.SOCIETY_CREATE);
		init();
	}
	
	public void init(){
		removeAllComps();
		int offX = START_OFFX;
		int offY = START_OFFY;
		TextArea ta = new TextArea("\u8bf7\u8f93\u5165\u5e2e\u6d3e\u540d\u79f0\uff1a", offX, offY);
		addCom(ta);
		offY += ta.getHeight();
		// The width leaves a START_OFFX margin on both sides.
		int w = getWidth() - (offX << 1);
		nameTfc = new TextFieldCompont(offX, offY);
		nameTfc.setWidth(w);
		nameTfc.setMaxSize(6);
		addCom(nameTfc);
		offY += nameTfc.getHeight() + SPACE;
	}
	
	//帮会名称
	public String getName(){
		return nameTfc.getText();
	}
	
	protected boolean checkUp(){
		boolean canDoEvent = true;
		if(nameTfc.getText().length() == 0){
			canDoEvent = false;
			MessageAlert.addAMsg("\u8bf7\u8f93\u5165\u5e2e\u6d3e\u540d\u79f0\uff01");
		}
		return canDoEvent;
	}
	
	public void doLComEven(){
		if(checkUp()){
			super.doLComEven();
		}
	}
}
