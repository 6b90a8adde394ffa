/*
 * Shows a betting form for one match. It reads the match id, actor id and allowed money type from
 * message parameters 1 to 3. The form has an info text, a currency choice, a numeric amount field
 * and a tip text. The left command is forwarded only after checkUp accepts the amount. A handler
 * can then read the match, actor, currency code and amount through the getters.
 */
package com.valnorio.ui.frame.hslj;

import com.valnorio.comm.Message;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.BitmapTextArea;
import com.valnorio.ui.base.ChoiceButton;
import com.valnorio.ui.base.SeparateItem;
import com.valnorio.ui.base.TextField;
import com.valnorio.ui.base.TextFieldCompont;
import com.valnorio.ui.frame.MessageAlert;

/**
 * 华山论剑押注
 */
public class HsljBetFrame extends Frame{
	
	private ChoiceButton choiceMoneyType;
	private int matchId;
	private int actorId;
	private TextFieldCompont numTfc;

	public HsljBetFrame(Message msg){
		showFrame();
		defBounds();
		setComTextId(0, 1);
		setComEvent(15003, 15000);
		showTitle();
		setTitle("华山论剑-押注");
		setFrameType(FrameType.HSLJ_BET);
		setLComEvent(16771);
		init(msg);
	}
	
	public void init(Message msg){
		// These locals shadow the fields of the same name; the private setters are what store the
		// values.
		int matchId = msg.getIntParameter(1);
		setMatchId(matchId);
		int actorId = msg.getIntParameter(2);
		setActorId(actorId);
		// Only the first byte of parameter 3 is used as the money type.
		byte moneyType = msg.getByteParameter(3)[0];
		int offX = START_OFFX, offY = START_OFFY;
		// Content width is the frame width minus the left margin on both sides.
		int w = getWidth() - (START_OFFX << 1);
		BitmapTextArea ta = new BitmapTextArea("^5请输入你要押注的"+"金额(只能押一种货币)"+"\n"+ "(^8系统将收取10%手续费)", offX, offY, w);
		ta.setTextAnchor(20);
		addCom(ta);
		offY += ta.getHeight() + SPACE; 
		
		//======================货币选择按钮===========================
		String[] texts = null;
		// Type 1 offers only 元宝 and type 3 only 铜钱; any other value offers both. getMoneyType maps
		// the chosen text back to these codes.
		switch(moneyType){
		case 1:
			texts = new String[]{"元宝"};
			break;
		case 3:
			texts = new String[]{"铜钱"};
			break;
		default:
			texts = new String[]{"元宝", "铜钱"};
		}
		if(null != texts){
			choiceMoneyType = new ChoiceButton(texts, offX, offY);
			addCom(choiceMoneyType);
			offY += choiceMoneyType.getHeight() + SPACE;			
		}
		//===========================根据文本组件控件制造其他组件====================================
		TextField mailTitleTf = TextField.createDisSelectedTextField("货币数量"+ ":", offX, offY);
		this.addCom(mailTitleTf);
		// The amount field starts right after the label. Its width subtracts twice its own x
		// offset, so the right gap matches the left offset.
		int enteyMsgTfcOffX = offX +mailTitleTf.getWidth();
		int enteyMsgTfcWidth = this.getWidth() - (enteyMsgTfcOffX << 1);
		numTfc = new TextFieldCompont();
		numTfc.setWidth(enteyMsgTfcWidth);
		numTfc.setPosition(enteyMsgTfcOffX,offY );
		// At most 12 characters can be entered.
		numTfc.setMaxSize(12);
		numTfc.setConstraints(2);
		numTfc.setTextAnchor(1);
		// Because the default is 0, confirming without typing an amount is rejected by checkUp.
		numTfc.setText("0");
		addCom(numTfc);
		offY += numTfc.getHeight() + SPACE;
		SeparateItem si = new SeparateItem(this, offY);
		addCom(si);
		offY += si.getHeight() + SPACE; 
		BitmapTextArea ta1 = new BitmapTextArea("^5温馨提示:" + "\n"
				+ "根据你的押注额,如押注放胜利你可以赢得一定数额的元宝或铜钱" + "\n" + 
				"(^8系统将收取10%手续费)", offX, offY, w);
		ta1.setTextAnchor(20);
		addCom(ta1);
	}
	
	public int getMatchId() {
		return matchId;
	}

	private void setMatchId(int matchId) {
		this.matchId = matchId;
	}

	public int getActorId() {
		return actorId;
	}

	private void setActorId(int actorId) {
		this.actorId = actorId;
	}

	public byte getMoneyType(){
		// Returns 0 if the selected text is neither currency name.
		byte moneyType = 0;
		String str = choiceMoneyType.getSelectedText();
		if(str.equals("元宝")){
			moneyType = 1;
		}else if(str.equals("铜钱")){
			moneyType = 3;
		}
		return moneyType;
	}
	
	public int getMoneyNum(){
		// This parse has no guard, so it should only be called after checkUp has passed.
		return Integer.parseInt(numTfc.getText());
	}
	
	/*** 判断输入的内容是否合法*/
	protected boolean checkUp(){
		boolean z = false;
		int monNum = 0;
		try {
			// Input outside int range or with non-digit characters throws and shows the
			// digits-only message. A parsed value of 0 or less shows the positive-integer message.
			monNum = Integer.parseInt(numTfc.getText());
			if (monNum > 0) {
				z = true;
			}else{
				MessageAlert.addAMsg("购买数量只能是大于0的整数");
			}
		} catch (Exception e) {
			MessageAlert.addAMsg("购买数量只能为纯数字");
		}
		return z;
	}
	
	public void doLComEven() {
		if(checkUp()){
			super.doLComEven();
		}
	}
}
