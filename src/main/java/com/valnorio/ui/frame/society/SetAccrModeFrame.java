/*
 * Builds a screen for choosing one of several modes. It shows a prompt, a single row of buttons
 * inside a choice group, and a text area explaining the selected mode. Before calling init, the
 * caller must call setAlert and fill the parallel arrays modeTexts, modeAlerts and modeIds,
 * because init reads all of them. Selecting a button calls change, which uses the button's id as
 * an index into those arrays to update the explanation and seleModeId.
 */
package com.valnorio.ui.frame.society;

import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.ChoiceGroup;
import com.valnorio.ui.base.ComChangeListener;
import com.valnorio.ui.base.TextArea;

/**
 * 设置审批模式的界面
 */
public class SetAccrModeFrame extends Frame implements ComChangeListener{
	private String alert;
	private int[] modeIds;
	private String[] modeTexts;
	private String[] modeAlerts;
	private int seleModeId;
	private TextArea seleAlertTa;
	
	public SetAccrModeFrame(){
		defBounds();
		showFrame();
		this.setTitle("\u5ba1\u6279\u8bbe\u7f6e");
		showTitle();
		setComTextId(0,1);
		setComEvent(16840,15000);
		this.setFrameType(FrameType.SET_ACCR_MODE);
	}
	
	public void init(){
		removeAllComps();
		int offX=Frame.START_OFFX;
		int offY=Frame.START_OFFY;
		int w=getWidth()-(offX<<1);
		TextArea ta=new TextArea(offX,offY,w,alert);
		this.addCom(ta);
		offY+=ta.getHeight()+Frame.SPACE;
		
		// The group starts with zero size and is resized once the first button's height is known.
		ChoiceGroup cg=new ChoiceGroup(offX, offY, 0, 0);
		int len=modeTexts.length;
		Button[] bs=new Button[len];
		int hei=0;
		Button bu;
		int buttonX=0;
		int buttonY=0;
		for (int i = 0; i < len; i++) {
			// Positions are relative to the group and advance only along x, so every button sits
			// on one row, separated by SPACE.
			bu=Button.createImageButton(modeTexts[i], buttonX, buttonY, 1);
			// The id is the array index, which change later uses to look up the matching alert and
			// mode id.
			bu.setId(i);
			bu.canSelectedAndPointed();
			buttonX+=bu.getWidth()+SPACE;
			if (i==0) {
				hei=bu.getHeight();
				bu.setSelected(true);
			}
			cg.addCom(bu);
			bs[i]=bu;
		}
		cg.setSize(w, hei);
		cg.setComChangeListener(this);
		this.addCom(cg);
		offY+=cg.getHeight()+Frame.SPACE;
		
		//显示第一个选项的说明
		seleAlertTa=new TextArea(offX, offY, w, modeAlerts[0]);
		this.addCom(seleAlertTa);
		
		// modeTexts must have at least one entry, since index 0 is read here and for the first
		// alert.
		cg.setSelected(true);
		bs[0].setSelected(true);
		seleModeId=modeIds[0];
	}

	public int[] getModeIds() {
		return modeIds;
	}

	public void setModeIds(int[] modeIds) {
		this.modeIds = modeIds;
	}

	public String[] getModeTexts() {
		return modeTexts;
	}

	public void setModeTexts(String[] modeTexts) {
		this.modeTexts = modeTexts;
	}

	public String[] getModeAlerts() {
		return modeAlerts;
	}

	public void setModeAlerts(String[] modeAlerts) {
		this.modeAlerts = modeAlerts;
	}

	public String getAlert() {
		return alert;
	}

	public void setAlert(String alert) {
		// The given mode name is wrapped between a fixed prefix and suffix, so getAlert returns
		// the composed sentence, not the argument.
		StringBuffer buffer=new StringBuffer(25);
		buffer.append("\u5f53\u524d\u662f");
		buffer.append(alert);
		buffer.append("\u6a21\u5f0f\uff0c\u8bf7\u9009\u62e9\u8981\u8bbe\u7f6e\u7684\u9009\u9879");
		this.alert =buffer.toString();
	}

	public void change(Component com) {
		if(com instanceof ChoiceGroup){
			ChoiceGroup cg=(ChoiceGroup)com;
			int index=cg.getSelectedCom().getId();
			seleAlertTa.setText(modeAlerts[index]);
			seleModeId=modeIds[index];
		}
	}

	public int getSeleModeId() {
		return seleModeId;
	}
	
}
