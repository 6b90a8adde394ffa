/*
 * Shows every talk face from Tools in a centered grid frame that is two-thirds of the default
 * screen width. Confirming passes the selected face's index to the registered Choice through
 * enterOption, then closes the frame.
 */
package com.valnorio.ui.frame;

import com.valnorio.ui.Choice;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.base.TalkFace;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

public class ChoiceTalkFaceFrame extends Frame {

	private Choice choice;

	public ChoiceTalkFaceFrame() {

		showTitle();
		setTitle("");
		showFrame();
		// 居中显示
		setPosition(Pub.screenWidth >> 1, Pub.screenHeight >> 1);
		setWidth((Pub.defScreenWidth << 1) / 3);
		setAnchor(3);
		// 设置两个键上的文字
		setComTextId(0, 1);
		setComEvent(-1, 15000);
		setShowSeleGrid(true);

		init();
	}

	@Override
	public void init() {
		// 起始偏移
		int offX = START_OFFX;
		int offY = START_OFFY;

		// 每行显示的表情数
		int showNumALine = (getWidth() - (offX << 1))
				/ (Tools.getTalkFaceWidth() + SPACE);

		// 得到首列表情的横坐标
		int firstColX = ((getWidth() - Tools.getTalkFaceWidth() * showNumALine - SPACE
				* showNumALine) >> 1);
		int len = Tools.getTalkFaceCount();
		for (int i = 0; i != len; i++) {
			// Each index that is a multiple of the column count starts a row at firstColX, moving
			// down a row except for the first face; every other face steps right by one cell.
			if ((i % showNumALine) == 0) {
				offX = firstColX;
				if (i > 0) {
					offY += Tools.getTalkFaceHeight() + SPACE;
				}
			} else {
				offX += Tools.getTalkFaceWidth() + SPACE;
			}
			TalkFace tf = new TalkFace(i, offX, offY);
			tf.setCallBackFrame(this);
			tf.setId(i);
			addCom(tf);
		}
		// One row height is added after the loop so the frame height covers the last row, even
		// when there are no faces.
		offY += Tools.getTalkFaceHeight() + SPACE;

		setHeight(offY);
	}

	/**
	 * 设置Choice监听者
	 * 
	 * @param choice
	 */
	public void setChoiceListener(Choice choice) {
		this.choice = choice;
	}

	/**
	 * 得到Choice监听者
	 * 
	 * @return
	 */
	private Choice getChoice() {
		return choice;
	}
    
	@Override
	public void doLComEven(){
		 // A selection is reported only if a listener is set and the selected component is a
		 // TalkFace. The frame closes in every case.
		 Choice choice = getChoice();
		 if (null != choice) {
			 Component com = getSelectedCom();
			 if (null != com && com instanceof TalkFace) {
				 TalkFace tf = (TalkFace) com;
				 choice.enterOption(tf.getIndex());
			 }
		 }
		 close();
	}
	
	@Override
	public void enter() {
		doLComEven();
	}
}
