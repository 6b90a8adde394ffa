/*
 * Builds a centred purchase dialog for one Goods item. It offers a currency choice listing every
 * price field above zero and, when goods.isMulti is set, a quantity field starting at 1. init
 * sizes the dialog to its widest row and then centres every row on that width. On confirm,
 * doLComEven runs checkUp first, and callers read the chosen currency code, goods id and quantity
 * through the getters.
 */
package com.valnorio.ui.frame;

import com.valnorio.data.Goods;
import com.valnorio.res.text.TextColor;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.ChoiceButton;
import com.valnorio.ui.base.TextField;
import com.valnorio.ui.base.TextFieldCompont;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

/**
 * 买物品
 * 
 */
public class BuyGoodsFrame extends Frame {
	// 要购买的物品
	private Goods goods;
	private byte[] moneyType;
	private ChoiceButton cb;
	private boolean needEnterNum;
	private TextFieldCompont tfc;

	public BuyGoodsFrame(Goods g) {
		setGoods(g);
		setComTextId(0, 1);
		setComEvent(15054, 15000);
		setAnchor(3);
		setPosition(Pub.screenWidth >> 1, Pub.screenHeight >> 1);
		setDrawListRect(true);
		setFrameType(FrameType.BUY_GOODS);
		init();
	}

	// 初始化购买界面
	@Override
	public void init() {
		int offX = 0, offY = SPACE << 1;
		int w = 0;
		TextField moneyTf = null, numTf = null;

		// 存放价格的种类
		moneyType = new byte[9];

		int moneyKind = 0;
		String[] kindText = new String[9];

		if (goods.yuanBao > 0) {
			moneyType[moneyKind] = 1;
			kindText[moneyKind++] = "元宝";
		}

		if (goods.jinJuan > 0) {
			moneyType[moneyKind] = 2;
			kindText[moneyKind++] = "金卷";
		}

		if (goods.tongQian > 0) {
			moneyType[moneyKind] = 3;
			kindText[moneyKind++] = "铜钱";
		}

		if (goods.gongXianDian > 0) {
			moneyType[moneyKind] = 4;
			kindText[moneyKind++] = "贡献点";
		}

		if (goods.xiaYiDian > 0) {
			moneyType[moneyKind] = 5;
			kindText[moneyKind++] = "侠义点";
		}

		if (goods.yunyouDian > 0) {
			moneyType[moneyKind] = 6;
			kindText[moneyKind++] = "云游点";
		}

		if (goods.prestige > 0) {
			moneyType[moneyKind] = 8;
			kindText[moneyKind++] = "威望值";
		}

		if (goods.jingjiDian > 0) {
			moneyType[moneyKind] = 9;
			kindText[moneyKind++] = "竞技点";
		}

		if (goods.shengyuDian > 0) {
			moneyType[moneyKind] = 10;
			kindText[moneyKind++] = "声誉点";
		}

		// With no positive price, the currency rows are skipped and an error is logged, leaving cb
		// null so getMoneyType returns 0.
		if (moneyKind > 0) {
			moneyTf = TextField.createDisSelectedTextField("请选择货币:"
					, offX, offY, 1);
			addCom(moneyTf);
			w = moneyTf.getWidth();
			offY += moneyTf.getHeight() + SPACE;

			String[] kindNames = new String[moneyKind];
			System.arraycopy(kindText, 0, kindNames, 0, moneyKind);
			cb = new ChoiceButton(kindNames, offX, offY, 1);
			cb.setTextColor(TextColor.createTextColor(0xffffff, 0));
			addCom(cb);

			int cbW = cb.getWidth();
			if (w < cbW) {
				w = cbW;
			}
			offY += cb.getHeight() + SPACE;
		} else {
			Tools.err("该物品没有价格");
		}

		if (goods.isMulti) {
			needEnterNum = true;
			numTf = TextField.createDisSelectedTextField("请输入购买数量:"
					, offX, offY, 1);
			addCom(numTf);
			int numTfW = numTf.getWidth();
			if (w < numTfW) {
				w = numTfW;
			}
			offY += numTf.getHeight() + SPACE;

			tfc = new TextFieldCompont(offX, offY, 1);

			tfc.setText("1");
			tfc.setTextAnchor(1);
			tfc.setConstraints(2);
			addCom(tfc);

			int tfcW = tfc.getWidth();
			if (w < tfcW) {
				w = tfcW;
			}
			offY += tfc.getHeight() + SPACE;
		}

		// The width is the widest row plus SPACE on each side; the rows were laid out at x 0 and
		// are re-anchored to w / 2 once the width is known.
		w += (SPACE << 1);
		int h = offY + (SPACE << 1);
		setSize(w, h);

		int x = w >> 1;
		if (moneyKind > 0) {
			moneyTf.setAnchorX(x);
			cb.setAnchorX(x);
		}

		if (goods.isMulti) {
			numTf.setAnchorX(x);
			tfc.setAnchorX(x);
		}

	}

	/**
	 * 获取货币类型
	 */
	public byte getMoneyType() {
		// Maps the selected entry back to its code. For example, goods priced only in jinJuan and
		// tongQian get codes {2, 3}, so picking the second entry returns 3.
		if (moneyType != null && moneyType.length > 0 && cb != null)
			return moneyType[cb.getSelectedIndex()];
		else
			return 0;
	}

	public int getGoodsId() {
		return goods.goodsId;
	}

	public int getBuyNum() {
		return needEnterNum ? Integer.parseInt(tfc.getText()) : 1;
	}

	public Goods getGoods() {
		return goods;
	}

	public void setGoods(Goods goods) {
		this.goods = goods;
	}

	@Override
	protected boolean checkUp() {
		// Rejects a quantity that fails to parse or is not above zero, each with its own message;
		// items without the quantity field always pass.
		if (needEnterNum) {
			int monNum;
			try {
				monNum = Integer.parseInt(tfc.getText());
			} catch (Exception e) {
				MessageAlert.addAMsg("购买数量只能为纯数字");
				return false;
			}
			if (monNum <= 0) {
				MessageAlert.addAMsg("购买数量只能是大于0的整数");
				return false;
			}
		}
		return true;
	}

	@Override
	public void doLComEven() {
		// The base confirm action runs only after checkUp passes, so getBuyNum then parses a
		// positive number.
		if (checkUp()) {
			super.doLComEven();
		}
	}
}
