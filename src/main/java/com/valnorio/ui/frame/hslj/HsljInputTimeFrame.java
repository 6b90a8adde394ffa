/*
 * Asks for a date to look up past match records. The left command is forwarded only after checkUp
 * accepts a value that parses as an int and is exactly eight characters long. getMatchTime then
 * returns that value as an int, for example 20120101.
 */
package com.valnorio.ui.frame.hslj;

import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.BitmapTextArea;
import com.valnorio.ui.base.TextField;
import com.valnorio.ui.base.TextFieldCompont;
import com.valnorio.ui.frame.MessageAlert;

/**
 * 华山论剑查询部输入时间窗口
 */
public class HsljInputTimeFrame extends Frame{
	private TextFieldCompont tfc;

	public HsljInputTimeFrame(){
		showFrame();
		defBounds();
		setComTextId(0, 1);
		setComEvent(16753, 15000);
		showTitle();
		setTitle("历史查询");
		setFrameType(FrameType.HSLJ_INPUT_TIME);
		init();
	}
	
	public void init(){
		removeAllComps();
		int offX = START_OFFX, offY = START_OFFY;
		// The field is two thirds of the frame width; for example, a width of 240 gives 480 / 3 =
		// 160.
		int tfcW = getWidth() << 1;
		tfcW /= 3;
		TextField tf = TextField.createDisSelectedTextField("请输入要查询的日期", offX, offY);
		addCom(tf);
		offY += tf.getHeight() + SPACE;
		tfc = new TextFieldCompont(offX, offY);
		tfc.setWidth(tfcW);
		tfc.setConstraints(5);
		addCom(tfc);
		offY += tfc.getHeight() + SPACE;
		int w = getWidth() - (offX << 1);
		BitmapTextArea ta = new BitmapTextArea("温馨提示:" + "\n" +
				"^8如果你要查询2012年1月1日的战斗记录，那么就需要输入20120101进行查询！", offX, offY, w);
		ta.setTextAnchor(4);
		addCom(ta);
	}
	
	public int getMatchTime(){
		String text = tfc.getText();
		return Integer.parseInt(text);
	}

	/*** 判断输入的内容是否合法*/
	protected boolean checkUp(){
		boolean z = false;
		String text = tfc.getText();
		try {
			// Parsing is checked first, so non-numeric text returns early. For example, 2012011
			// parses but is rejected by the length check because it has seven characters.
			Integer.parseInt(text);
		} catch (Exception e) {
			MessageAlert.addAMsg("日期只能为纯数字！(例如:20111201)");
			return z;
		}
		if(text.length() != 8){
			MessageAlert.addAMsg("输入的格式不对！(例如:20111201)");
		}else{
			z = true;
		}
		return z;
	}
	
	public void doLComEven() {
		if(checkUp()){
			super.doLComEven();
		}
	}
}
