package com.valnorio.ui.frame;

import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.SeparateItem;
import com.valnorio.ui.base.TextArea;
import com.valnorio.ui.base.TextFieldCompont;
import com.valnorio.util.Pub;

/**
 * 家将传功
 */
public class JiaJiangTranExpFrame extends Frame {

	private int mcExp;

	private int receiveNpcId;

	private TextFieldCompont tfc;

	private static final String JIAJ_TRAN_EXP_FRAME_ALERT = "温馨提示:\n家将传功是将人物当前的经验值转给家将，传功是家将主要的升级途径";

	public JiaJiangTranExpFrame(int mcExp, int receiveNpcId) {
		setMcExp(mcExp);
		setReceiveNpcId(receiveNpcId);
		setWidth(Pub.defScreenWidth);
		setPosition(Pub.screenWidth >> 1, Pub.screenHeight >> 1);
		setAnchor(3);
		showFrame();
		setFrameType(FrameType.JIAJIANG_TRAN_EXP);
		setTitle("家将传功");
		showTitle();
		setComTextId(0, 1);
		setComEvent(15021, 15000);

		int offY = START_OFFY;
		StringBuffer buffer = new StringBuffer();
		buffer.append('\u0001');
		buffer.append("\u0001");
		buffer.append("人物当前经验值:");
		buffer.append('\u0001');
		buffer.append("\u0006");
		buffer.append(mcExp);
		buffer.append('\u0001');
		buffer.append("\u0001");
		buffer.append("\n");
		buffer.append("输入要传的经验:");
		TextArea ta = new TextArea(buffer.toString(), SPACE << 1, offY);
		addCom(ta);
		offY += ta.getHeight() + SPACE;

		tfc = new TextFieldCompont(getWidth() >> 1, offY, 1);
		tfc.setAlertText("输入要传得经验:");
		tfc.setConstraints(2);
		tfc.setWidth(getWidth() - (SPACE << 2));
		tfc.setTextAnchor(1);
		addCom(tfc);
		offY += tfc.getHeight() + SPACE;

		SeparateItem si = new SeparateItem(this, offY);
		addCom(si);
		offY += si.getHeight() + SPACE;

		TextArea ta1 = new TextArea(SPACE << 1, offY, getWidth() - (SPACE << 2), JIAJ_TRAN_EXP_FRAME_ALERT);
		addCom(ta1);
		offY += ta1.getHeight() + SPACE;

		setHeight((SPACE << 1) + offY);
	}

	public int getMcExp() {
		return mcExp;
	}

	public void setMcExp(int mcExp) {
		this.mcExp = mcExp;
	}

	public int getReceiveNpcId() {
		return receiveNpcId;
	}

	public void setReceiveNpcId(int receiveNpcId) {
		this.receiveNpcId = receiveNpcId;
	}

	public boolean isUseLComButton() {
		return super.isUseLComButton();
	}

	public int getTranExp() {
		return Integer.parseInt(tfc.getText());
	}

	public void doLComEven() {
		if (mcExp == 0)
			MessageAlert.addAMsg("当前主将没有经验值！");
		else {
			try {
				int tranNum = Integer.parseInt(tfc.getText());
				if (tranNum <= 0) {
					MessageAlert.addAMsg("请输入大于0的数字。");
					return;
				}
				if (tranNum > mcExp) {
					StringBuffer buffer = new StringBuffer();
					buffer.append("请输入小于或等于");
					buffer.append(mcExp);
					buffer.append("的数字。");
					MessageAlert.addAMsg(buffer.toString());
					return;
				}
			} catch (NumberFormatException e) {
				MessageAlert.addAMsg("请输入纯数字！");
				return;
			}
			doEvent(getLComEvent());
		}
	}
}
