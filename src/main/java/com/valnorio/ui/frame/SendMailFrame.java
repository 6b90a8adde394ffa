/*
 * Builds the new-mail form and reads the entered values back out. The constructor sets the frame
 * up and then lays out every control top to bottom in initComs: recipient, title, body, currency
 * choice, amount and four attachment grids. The recipient's name and actor id are set from
 * outside, and the getters read the form fields. When the left command fires, doLComEven runs
 * checkUp first and passes the event on to the base frame only if every check succeeds.
 */
package com.valnorio.ui.frame;

import com.valnorio.data.Goods;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.ChoiceButton;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.TextField;
import com.valnorio.ui.base.TextFieldCompont;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

/**
 * 写信界面
 */
public class SendMailFrame extends Frame {

	/** 顶部的y坐标 */
	public final static int TOP_OFFY = START_OFFY;

	/** 左部的x坐标 */
	public final static int LEFT_OFFX = 5;

	/** 每个部分的空隙 */
	public final static int SPACE = 3;

	/** 写信时附带的物品的格子数量 */
	private final static byte SEND_GRIDS_NUM = 4;

	/** 收件人的角色Id */
	private int addrActorId;

	/** 收件人的名字 */
	private TextField addrNameTf;

	/** 附带的银两类型选择控件 */
	private ChoiceButton choMonTypeCb;

	/** 银两数量 */
	private TextFieldCompont monNumTfc;

	/** 标题 */
	private TextFieldCompont titleTfc;

	/** 内容 */
	private TextFieldCompont msgTfc;

	/** 物品格子 */
	private Grid[] grids;

	public SendMailFrame() {
		defBounds();
		showFrame();
		setTitle("新邮件");
		showTitle();
		setComTextId(8, 1);
		setComEvent(16013, 15000);
		setFrameType(FrameType.SEND_MAIL);
		setShowSeleGrid(true);
		UIManager.bagNeedInit();
		setComMoveOneLine(false);
		initComs();
	}

	/**
	 * offY moves down by each row's height plus SPACE, so rows stack in the order they are added.
	 */
	private void initComs() {
		int offX = LEFT_OFFX;
		int offY = TOP_OFFY;
		// 收件人
		TextField addrTf = TextField.createDisSelectedTextField(
				"收信人:", offX, offY);
		addCom(addrTf);
		offX += addrTf.getWidth();
		addrNameTf = TextField.createDisSelectedTextField("",
				offX, offY);
		addCom(addrNameTf);
		offY += addrTf.getHeight() + SPACE;
		// 标题
		offX = LEFT_OFFX;
		TextField mailTitleTf = TextField
				.createDisSelectedTextField("标题:", offX, offY);
		addCom(mailTitleTf);
		// 输入框
		int enteyMsgTfcOffX = offX + mailTitleTf.getWidth();
		// The label width is used as the margin on both sides. For example, a 176-wide frame with
		// a 40-wide label gives an offset of 45 and a width of 176 - 90 = 86, which leaves 45
		// pixels on the right as well.
		int enteyMsgTfcWidth = getWidth() - (enteyMsgTfcOffX << 1);
		titleTfc = new TextFieldCompont();
		titleTfc.setWidth(enteyMsgTfcWidth);
		titleTfc.setPosition(enteyMsgTfcOffX, offY);
		titleTfc.setMaxSize(12);
		titleTfc.setTextAnchor(1);
		addCom(titleTfc);
		mailTitleTf.setAnchor(2);
		// The label is aligned to the vertical middle of the input box, which may be taller than
		// the label.
		mailTitleTf.setAnchorY((titleTfc.getHeight() >> 1) + offY);
		offY += titleTfc.getHeight() + SPACE;
		// 内容
		TextField mailMsgTf = TextField
				.createDisSelectedTextField("内容:", offX, offY);
		addCom(mailMsgTf);
		// 内容输入框
		msgTfc = new TextFieldCompont();
		msgTfc.setWidth(enteyMsgTfcWidth);
		msgTfc.setPosition(enteyMsgTfcOffX, offY);
		msgTfc.setMaxSize(24);
		addCom(msgTfc);
		mailMsgTf.setAnchor(2);
		mailMsgTf.setAnchorY((msgTfc.getHeight() >> 1) + offY);
		offY += msgTfc.getHeight() + SPACE;
		// 选择邮寄的货币类型
		TextField choMoneyTypeTf = TextField.createDisSelectedTextField(
				"选择邮寄的货币类型:", offX, offY);
		addCom(choMoneyTypeTf);
		offY += choMoneyTypeTf.getHeight() + SPACE;
		// 货币类型选择
		int w = getWidth();
		choMonTypeCb = new ChoiceButton(new String[] { "元宝",
				"铜钱" }, (w >> 1) + offX, offY);
		choMonTypeCb.setAnchor(1);
		addCom(choMonTypeCb);
		offY += choMonTypeCb.getHeight() + SPACE;
		// 输入需要邮寄的货币数量
		TextField enterMoneyNumTf = TextField.createDisSelectedTextField(
				"输入要邮寄的货币数量:", offX, offY);
		addCom(enterMoneyNumTf);
		offY += enterMoneyNumTf.getHeight() + SPACE;
		// 货币数量输入框
		monNumTfc = new TextFieldCompont();
		// This reuses the title box's offset and width, so the amount box lines up with the title
		// and body boxes.
		monNumTfc.setWidth(enteyMsgTfcWidth);
		monNumTfc.setPosition(enteyMsgTfcOffX, offY);
		monNumTfc.setConstraints(2);
		monNumTfc.setTextAnchor(1);
		// The box starts at "0" so that checkUp and getMoneyNum can parse it even if the user
		// never edits it.
		monNumTfc.setText("0");
		addCom(monNumTfc);
		offY += monNumTfc.getHeight() + SPACE;
		// 选择邮寄的物品
		TextField choGoodsTf = TextField.createDisSelectedTextField(
				"选择邮寄的物品:", offX, offY);
		addCom(choGoodsTf);
		offY += choGoodsTf.getHeight() + SPACE;
		// 物品格子
		grids = new Grid[SEND_GRIDS_NUM];
		// This centres the row of grids. The total row width is four grid widths plus three gaps.
		// For example, a 176-wide frame with 30-wide grids gives a row of 129 and a start x of 23.
		offX = ((getWidth() - (Grid.GRID_WIDTH * SEND_GRIDS_NUM + (SEND_GRIDS_NUM - 1)
				* SPACE)) >> 1);
		for (int i = 0; i != SEND_GRIDS_NUM; i++) {
			grids[i] = new Grid(this, Goods.getNullGoods(), offX, offY);
			addCom(grids[i]);
			grids[i].setEvent(27);
			offX += Grid.GRID_WIDTH + SPACE;
		}
	}

	public void setAddrName(String addrName) {
		addrNameTf.setText(addrName);
		// The field is resized to fit the name.
		addrNameTf.setWidth(Tools.getStringWidth(addrName));
	}

	public int getAddrActorId() {
		return addrActorId;
	}

	public void setAddrActorId(int addrActorId) {
		this.addrActorId = addrActorId;
	}

	public String getMailTitle() {
		return titleTfc.getText();
	}

	public String getMailMsg() {
		return msgTfc.getText();
	}

	/**
	 * 选项0对应类型1(元宝)，选项1对应类型3(铜钱)
	 */
	public byte getMoneyType() {
		// This maps choice index i to 2*i+1. Index 0 gives 1 and index 1 gives 3, which are the
		// case labels checkUp uses.
		return (byte) ((choMonTypeCb.getSelectedIndex() << 1) + 1);
	}

	public int getMoneyNum() {
		// This throws NumberFormatException on text that is not a number. checkUp parses the same
		// text inside a try, so it is only safe to call after checkUp has passed.
		return Integer.parseInt(monNumTfc.getText());
	}

	/**
	 * 获得物品数目
	 */
	private int getGoodsNum() {
		int goodsNum = 0;
		Goods nullGoods = Goods.getNullGoods();
		Goods goods;
		for (int i = 0; i != SEND_GRIDS_NUM; i++) {
			goods = grids[i].getGoods();
			// A grid counts only if its goods has a non-negative id and is not the shared
			// null-goods instance.
			if ((goods.goodsId > -1) && (goods != nullGoods)) {
				goodsNum++;
			}
		}
		return goodsNum;
	}

	/**
	 * 获得物品信息 以一个goodsId和num的表示，一起返回一个数组
	 */
	public int[] getGoodsInfo() {
		int goodsNum = getGoodsNum();
		int[] data = new int[goodsNum << 1];
		int offset = 0;
		Goods nullGoods = Goods.getNullGoods();
		Goods goods;
		for (int i = 0; i != SEND_GRIDS_NUM; i++) {
			goods = grids[i].getGoods();
			if ((goods.goodsId > -1) && (goods != nullGoods)) {
				data[offset++] = goods.goodsId;
				data[offset++] = goods.num;
			}
		}
		return data;
	}

	@Override
	protected boolean checkUp() {
		// Each failed check shows one alert and returns false, so only the first problem found is
		// reported.
		boolean result = false;
		// 检查银两
		int monNum;
		try {
			monNum = Integer.parseInt(monNumTfc.getText());
		} catch (Exception e) {
			MessageAlert.addAMsg("输入的货币数量只能为纯数字");
			return result;
		}
		int monType = getMoneyType();
		switch (monType) {
		case 1:
			if (monNum > Pub.money_yuanBaoNum) {
				StringBuffer buffer = new StringBuffer(40);
				buffer.append("你当前的元宝数量为:");
				buffer.append(Pub.money_yuanBaoNum);
				buffer.append("。您只能邮寄小于等于").append(
						Pub.money_yuanBaoNum);
				buffer.append("的元宝。");
				MessageAlert.addAMsg(buffer);
				return result;
			}
			break;
		case 2:
			if (monNum > Pub.money_goldNum) {
				StringBuffer buffer = new StringBuffer(40);
				buffer.append("你当前的金券数量为:");
				buffer.append(Pub.money_goldNum);
				buffer.append("。您只能邮寄小于等于").append(
						Pub.money_goldNum);
				buffer.append("的金券。");
				MessageAlert.addAMsg(buffer);
				return result;
			}
			break;
		case 3:
			if (monNum > Pub.money_copperNum) {
				StringBuffer buffer = new StringBuffer(40);
				buffer.append("你当前的铜线数量为:");
				buffer.append(Pub.money_copperNum);
				buffer.append("。您只能邮寄小于等于").append(
						Pub.money_copperNum);
				buffer.append("的铜线。");
				MessageAlert.addAMsg(buffer);
				return result;
			}
			break;
		default:
			MessageAlert.addAMsg("错误的武器类型");
			return result;

		}
		// 检查标题是否为空
		if (titleTfc.getText().length() == 0) {
			MessageAlert.addAMsg("邮件标题不能为空");
		}
		// 检查内容是否为空
		else if (msgTfc.getText().length() == 0) {
			MessageAlert.addAMsg("邮件内容不能为空");
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * 先检查各项的正确性，通过后再发送邮件
	 */
	@Override
	public void doLComEven() {
		// Only a form that passes every check reaches the base frame's handler.
		if (checkUp()) {
			super.doLComEven();
		}
	}
}
