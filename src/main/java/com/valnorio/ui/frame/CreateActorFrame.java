/*
 * Builds the character-creation screen from top to bottom, with offY growing as each piece is
 * placed: four labelled choice rows, a nickname field, an intro text area with a hint line under
 * it, and an actor preview on the right. Every choice button reports to changeSelected, which
 * copies all four current selections into the preview. Only a weapon change also swaps the intro
 * text and calls att on the preview. getNickName reads the nickname field.
 */
package com.valnorio.ui.frame;

import com.valnorio.res.text.TextColor;
import com.valnorio.ui.ChoiceButtonListener;
import com.valnorio.ui.Frame;
import com.valnorio.ui.base.ActorPreview;
import com.valnorio.ui.base.BitmapTextArea;
import com.valnorio.ui.base.ChoiceButton;
import com.valnorio.ui.base.TextArea;
import com.valnorio.ui.base.TextFieldCompont;
import com.valnorio.util.Tools;

/**
 * 创建角色界面
 * 
 */
public class CreateActorFrame extends Frame implements ChoiceButtonListener {
	/**
	 * Vertical gap added after the nickname row, before the intro area starts.
	 */
	private static final int ITEM_DISLEN = 25;

	private static final int ITEM_SPACE = 12;

	/**
	 * Indexed by the weapon button's selected index, so its order must match the weapon options
	 * built in the constructor ("拳套", "剑", "刀").
	 */
	private static final String[] TEXT_INTRO = {
			"武器类型：拳套\n介绍：擅长于近身攻击，也可隔空制敌；使用拳套可学习领悟降龙十八掌、六脉神剑、鹰爪擒拿手等武功秘籍。",
			"武器类型：剑\n介绍：具有锋刃之尖长兵器；使用剑可学习领悟独孤九剑、太极剑法、圣灵剑法等武功秘籍。",
			"武器类型：刀\n介绍：单面长刃的短兵器；使用刀可学习领悟胡家刀法、井中八法、霹雳刀法等武功秘籍。" };

	private static final String ALERT_TEXT = "温馨提示：按左右方向键切换选定内容";

	private static final int ITEM_START_Y = START_OFFY;

	/**
	 * The array index is also each button's id, and changeSelected reads the buttons by fixed
	 * index: 0 weapon, 1 sex, 2 hair, 3 clothing.
	 */
	public ChoiceButton[] m_cb;

	private TextArea m_introTextArea;

	private TextFieldCompont tfc;
	
	private ActorPreview ap;

	public CreateActorFrame() {
		defBounds();
		showFrame();
		setTitle("创建角色");
		showTitle();
		setComMoveOneLine(false);
		int offX = ITEM_SPACE;
		int offY = ITEM_START_Y;
		// itemName and item are both indexed by i in the loop, so they must have the same length
		// and order.
		String[] itemName = { "武器", "性别", "发型", "服饰" };
		String[][] item = { { "拳套", "剑", "刀" }, { "男", "女" },{"发型一","发型二","发型三"},{"服饰一","服饰二","服饰三"} };
		int len = itemName.length;
		m_cb = new ChoiceButton[len];
		for (int i = 0; i < len; i++) {
			BitmapTextArea tf = new BitmapTextArea(itemName[i], offX, offY);
			// Horizontal distance from the label's x to the button, e.g. a 40-wide label with
			// SPACE 4 gives 48.
			int tfCbSpace = tf.getWidth() + (SPACE << 1);
			m_cb[i] = new ChoiceButton(item[i], offX + tfCbSpace, offY);
			m_cb[i].setShowSeleRect(true);
			m_cb[i].setSeleRectOffY(2);
			m_cb[i].setSeleRectOffX(SPACE + tfCbSpace);
			// Anchors the label on the button's vertical centre so each pair lines up.
			tf.setAnchorY(m_cb[i].getCenterY());
			tf.setAnchor(2);
			tf.setTextAnchor(3);
			addCom(m_cb[i]);
			addCom(tf);
			offY += m_cb[i].getHeight() + SPACE;
			m_cb[i].setChoiceButtonListener(this);
			m_cb[i].setId(i);
		}
		offY += SPACE;
		BitmapTextArea tf = new BitmapTextArea("昵称", offX, offY);
		// Moves offY to the label's vertical middle, which becomes the anchor y of both the label
		// and the text field.
		offY += tf.getHeight() >> 1;
		tf.setAnchor(2);
		tf.setAnchorY(offY);
		addCom(tf);
		tfc = new TextFieldCompont();
		tfc.setAnchor(2);
		tfc.setPosition(tf.getWidth() + offX + (SPACE<<1), offY);
		// Subtracts twice the field's left x, so the right margin equals the left one.
		tfc.setWidth(getWidth() - (tfc.getleftX() << 1));
		tfc.setTextAnchor(1);
		addCom(tfc);
		offY += ITEM_DISLEN;
		int w = getWidth();
		int h = getHeight();

		// The height stops BOTTOM_Y plus one character height above the bottom, leaving room for
		// the hint line placed at this area's bottom y.
		TextArea ta = new TextArea(TEXT_INTRO[0], ITEM_SPACE, offY, w
				- (ITEM_SPACE << 1), h - offY - (BOTTOM_Y + Tools.getCharHeight()));
		ta.setBackColor(2438454, 10395294);
		ta.showBackRect();
		ta.setTextColor(TextColor.createTextColor(11447979, -1));
		addCom(ta);
		this.m_introTextArea = ta;
		BitmapTextArea alertTextField = new BitmapTextArea(ALERT_TEXT,
				getWidth() >> 1, this.m_introTextArea.getBottomY());
		alertTextField.setAnchor(17);
		alertTextField.setTextColor(TextColor.createDefTextColor(8));
		addCom(alertTextField);
		// The preview sits at the right edge less ITEM_SPACE, level with the first choice row.
		offX = w - ITEM_SPACE;
		offY = ITEM_START_Y;
		ap = new ActorPreview(offX, offY, 24);
		ap.setDir((byte) 0);
		addCom(ap);
		setComTextId(0, 1);
		setComEvent(15004, 15000);
	}

	@Override
	public void changeSelected(ChoiceButton cb) {
		// Sex, hair and clothing are passed as selected index plus one, while weapon is passed as
		// the raw index.
		byte sex = (byte) (m_cb[1].getSelectedIndex() + 1);
		ap.setSex(sex);
		byte weapon = (byte) m_cb[0].getSelectedIndex();
		ap.setWeapon(weapon);
		byte hair = (byte) (m_cb[2].getSelectedIndex() + 1);
		ap.setHair(hair);
		byte body = (byte) (m_cb[3].getSelectedIndex() + 1);
		ap.setBody(body);
		// Only the weapon button (id 0) changes the intro text.
		switch (cb.getId()) {
		case 0:
			this.m_introTextArea.setText(CreateActorFrame.TEXT_INTRO[cb
					.getSelectedIndex()]);
			ap.att();
			break;

		}
	}

	public String getNickName() {
		return tfc.getText();
	}
}
