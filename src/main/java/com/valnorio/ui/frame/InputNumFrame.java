/*
 * Centred dialog for entering a positive whole number: a prompt line above a text field preset to
 * "1". checkUp parses the text, requires it to be greater than 0 and, when hasMaxValue is set, no
 * larger than maxValue. Each failure posts a message and returns false. doLComEven runs checkUp
 * before passing the command on. The width is half the default screen width and init sets the
 * height from the content.
 */
package com.valnorio.ui.frame;

import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.TextArea;
import com.valnorio.ui.base.TextFieldCompont;
import com.valnorio.util.Pub;

/**
 * 输入数字所使用的框架
 */
public class InputNumFrame extends Frame {

	private TextFieldCompont tfc;

	private String alert;

	private boolean hasMaxValue;
	private String exceedMaxValueAlert="最大值不能超过";
	private int maxValue;

	public InputNumFrame(int lComEvent, String alert) {
		setComTextId(0, 1);
		setComEvent(lComEvent, 15000);
		setAnchor(3);
		setPosition(Pub.screenWidth >> 1, Pub.screenHeight >> 1);
		setDrawListRect(true);
		setFrameType(FrameType.INPUT_NUM);
		setColseAfterEnter(true);
		// Alert and width must be set before init, because init reads both.
		setAlert(alert);
		setWidth(Pub.defScreenWidth >> 1);
		init();
	}

	public InputNumFrame(int lComEvent) {
		this(lComEvent, null);
	}

	@Override
	public void init() {
		removeAllComps();
		int offX = START_OFFX;
		int offY = SPACE<<1;
		String alert = this.alert;
		// A null or empty alert falls back to the default "请输入数量:" prompt.
		if (alert == null || alert.length() == 0) {
			alert = "请输入数量:";
		}
		int w = getWidth() - (offX << 1);
		// offX is reused as the horizontal centre after w has been computed from the margin.
		offX = getWidth() >> 1;
		TextArea numTa = new TextArea(offX, offY, w, 1, alert);
		numTa.setTextAnchor(1);
		addCom(numTa);
		offY += numTa.getHeight() + SPACE;
		tfc = new TextFieldCompont(offX, offY, 1);
		tfc.setWidth(w);
		tfc.setTextAnchor(1);
		tfc.setConstraints(2);
		addCom(tfc);
		offY += tfc.getHeight()+SPACE;
		int h = offY + (SPACE << 1);
		setHeight(h);
		// Presets 1, so confirming without typing passes checkUp.
		setDefValue(1);
	}

	public String getAlert() {
		return alert;
	}

	/**
	 * Only used when init runs, so a later change shows after init is called again.
	 */
	public void setAlert(String alert) {
		this.alert = alert;
	}

	public void setDefValue(int defValue) {
		tfc.setText(defValue + "");
	}

	public boolean isHasMaxValue() {
		return hasMaxValue;
	}

	public void setHasMaxValue(boolean hasMaxValue) {
		this.hasMaxValue = hasMaxValue;
	}

	public int getMaxValue() {
		return maxValue;
	}

	public void setMaxValue(int maxValue) {
		this.maxValue = maxValue;
	}

	/**
	 * Integer.parseInt throws on non-numeric or out-of-range text; call this only after checkUp
	 * has passed.
	 */
	public int getNum() {
		return Integer.parseInt(tfc.getText());
	}

	public void setExceedMaxValueAlert(String exceedMaxValueAlert) {
		this.exceedMaxValueAlert = exceedMaxValueAlert;
	}

	@Override
	protected boolean checkUp() {
		int num; 
		try {
			// Empty text, letters or a value beyond int range all land in the catch and get the
			// digits-only message.
			num=Integer.parseInt(tfc.getText());
		} catch (Exception e) {
			MessageAlert.addAMsg("数量只能为纯数字");
			return false;
		}
		if(num<=0){
			MessageAlert.addAMsg("数量只能是大于0的整数");
			return false;
		}else if(this.hasMaxValue && num>maxValue){
			StringBuffer buffer=new StringBuffer(10);
			buffer.append(exceedMaxValueAlert);
			buffer.append(maxValue);
			MessageAlert.addAMsg(buffer);
			return false;
		}
		// Returns true directly, without calling super.checkUp.
		return true;
	}

	@Override
	public void doLComEven() {
		if(checkUp()){
			super.doLComEven();
		}
	}
}
