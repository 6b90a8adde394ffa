/*
 * Builds a centred search form for goods to buy, with labelled rows for type, colour, a level
 * range, sort order and keywords, stacked top to bottom. Each row is placed by advancing shared
 * offX/offY cursors, and each label is re-anchored to the vertical centre of the control beside
 * it. getGoodsInf copies the selected choice indices, the parsed level texts and any non-empty
 * keywords into a new GoodsInf. checkUp validates both level fields before an action proceeds,
 * posting a MessageAlert message and returning false on the first problem it finds.
 */
package com.valnorio.ui.frame;

import com.valnorio.data.GoodsInf;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.BitmapTextArea;
import com.valnorio.ui.base.ChoiceButton;
import com.valnorio.ui.base.TextFieldCompont;
import com.valnorio.util.Pub;

public class BuyGoodsSearchFrame extends Frame {
	/**
	 * Shared width for the two level text fields, so the lowest and highest boxes line up at the
	 * same size.
	 */
	private static int LV_TFC_WIDTH = 50;

	private ChoiceButton goodsTypeCb;
	private ChoiceButton goodsColorCb;
	private ChoiceButton goodsSortCb;

	private TextFieldCompont lowestLvTfc;
	private TextFieldCompont highestLvTfc;
	private TextFieldCompont keyWordsTfc;

	public BuyGoodsSearchFrame() {
		// Half the screen size by right shift, giving the screen midpoint as the frame position.
		setPosition(Pub.screenWidth >> 1, Pub.screenHeight >> 1);
		setSize(Pub.defScreenWidth, Pub.defScreenHeight);
		setAnchor(3);
		showTitle();
		setTitle("");
		showFrame();
		setFrameType(FrameType.BUY_GOODS_SEARTH);
		setComTextId(12, 1);
		setComEvent(16051, 15000);
		defBounds();
		init();
	}

	@Override
	public void init() {
		int offX = START_OFFX;
		// The first row starts one SPACE below the standard top offset.
		int offY = START_OFFY + SPACE;

		BitmapTextArea goodsTypeBta = new BitmapTextArea("", offX, offY);
		addCom(goodsTypeBta);
		// Each row advances by its tallest control's height plus two SPACE gaps (SPACE << 1); with
		// SPACE 5 and a 20-pixel label, offY moves down 30.
		offY += goodsTypeBta.getHeight() + ((SPACE) << 1);

		// The variable is reused, so the earlier label is held only by the frame's component list.
		goodsTypeBta = new BitmapTextArea("", offX, offY);
		addCom(goodsTypeBta);
		offX += goodsTypeBta.getWidth() + SPACE;

		goodsTypeCb = new ChoiceButton(new String[] { "", "", "", "", "", "", "", "", "" }, offX, offY);
		// The label is created at the row top and then re-anchored to the choice button's centre,
		// so label and button share a midline even when their heights differ.
		goodsTypeBta.setAnchor(2);
		goodsTypeBta.setAnchorY(goodsTypeCb.getCenterY());

		addCom(goodsTypeCb);
		offY += goodsTypeCb.getHeight() + ((SPACE) << 1);
		// offX returns to the left margin at the start of every row, while offY carries on
		// downward.
		offX = START_OFFX;
		BitmapTextArea goodsColorBta = new BitmapTextArea("", offX, offY);
		addCom(goodsColorBta);
		offX += goodsColorBta.getWidth() + SPACE;

		goodsColorCb = new ChoiceButton(new String[] { "", "", "", "", "" }, offX, offY);
		goodsColorBta.setAnchor(2);
		goodsColorBta.setAnchorY(goodsColorCb.getCenterY());

		addCom(goodsColorCb);
		offY += goodsColorCb.getHeight() + ((SPACE) << 1);

		offX = START_OFFX;
		BitmapTextArea lowestLvBta = new BitmapTextArea("", offX, offY);
		addCom(lowestLvBta);
		offX += lowestLvBta.getWidth() + SPACE;

		lowestLvTfc = new TextFieldCompont(offX, offY);
		lowestLvTfc.setWidth(LV_TFC_WIDTH);
		lowestLvTfc.setText("1");
		lowestLvTfc.setMaxSize(3);
		// Input is capped at three characters, which matches the 999 upper bound that checkUp
		// enforces.
		lowestLvTfc.setConstraints(2);
		lowestLvTfc.setTextAnchor(1);
		addCom(lowestLvTfc);
		offX += lowestLvTfc.getWidth() + SPACE;

		// One centre line is shared by the low label, the dash and the unit label, so the whole
		// level row aligns on the lowest-level field.
		int lltCenterY = lowestLvTfc.getCenterY();
		lowestLvBta.setAnchor(2);
		lowestLvBta.setAnchorY(lltCenterY);

		BitmapTextArea lvDashBta = new BitmapTextArea("", offX, offY);
		lvDashBta.setAnchor(2);
		lvDashBta.setAnchorY(lltCenterY);
		addCom(lvDashBta);
		offX += lvDashBta.getWidth() + SPACE;

		highestLvTfc = new TextFieldCompont(offX, offY);
		highestLvTfc.setWidth(LV_TFC_WIDTH);
		highestLvTfc.setText("120");
		highestLvTfc.setMaxSize(3);
		highestLvTfc.setConstraints(2);
		highestLvTfc.setTextAnchor(1);
		addCom(highestLvTfc);

		offX += highestLvTfc.getWidth() + SPACE;

		BitmapTextArea highestLvUnitBta = new BitmapTextArea("", offX, offY);
		highestLvUnitBta.setAnchor(2);
		highestLvUnitBta.setAnchorY(lltCenterY);
		addCom(highestLvUnitBta);
		// Row height is taken from highestLvTfc, because both level fields are built the same way.
		offY += highestLvTfc.getHeight() + ((SPACE) << 1);

		offX = START_OFFX;
		BitmapTextArea goodsSortBta = new BitmapTextArea("", offX, offY);
		addCom(goodsSortBta);
		offX += goodsSortBta.getWidth() + SPACE;

		// The selected index of this list is stored unchanged as GoodsInf.sort, so the option
		// order defines the sort codes.
		goodsSortCb = new ChoiceButton(new String[] { "", "价格由低到高", "价格由高到低", "品质由低到高", "品质由高到低" }, offX, offY);
		goodsSortBta.setAnchor(2);
		goodsSortBta.setAnchorY(goodsSortCb.getCenterY());

		addCom(goodsSortCb);
		offY += goodsSortCb.getHeight() + ((SPACE) << 1);

		offX = START_OFFX;
		BitmapTextArea keyWordsBta = new BitmapTextArea("", offX, offY);
		addCom(keyWordsBta);

		offX += keyWordsBta.getWidth() + SPACE;

		keyWordsTfc = new TextFieldCompont(offX, offY);
		// Sets the right margin equal to the keyword field's left offset; with frame width 240 and
		// offX 60, the field is 120 wide.
		keyWordsTfc.setWidth(getWidth() - (offX << 1));
		keyWordsTfc.setTextAnchor(1);
		keyWordsBta.setAnchor(2);
		keyWordsBta.setAnchorY(keyWordsTfc.getCenterY());
		addCom(keyWordsTfc);
	}

	public GoodsInf getGoodsInf() {
		GoodsInf gi = new GoodsInf();
		// Choice indices are narrowed to byte; the longest list has nine options, so indices stay
		// between 0 and 8.
		gi.type = (byte) goodsTypeCb.getSelectedIndex();
		gi.color = (byte) goodsColorCb.getSelectedIndex();
		gi.sort = (byte) goodsSortCb.getSelectedIndex();
		// Integer.parseInt throws NumberFormatException on empty or non-digit text, which is the
		// same condition checkUp tests for.
		gi.lowestLv = Integer.parseInt(lowestLvTfc.getText());
		gi.highestLv = Integer.parseInt(highestLvTfc.getText());
		String keyWords = keyWordsTfc.getText();
		// Empty or null keywords leave gi.keyWords at whatever default GoodsInf gives it.
		if (keyWords != null && keyWords.length() != 0) {
			gi.keyWords = keyWords;
		}
		return gi;
	}

	/**
	 * 检测输入的等级
	 * 
	 * @return 输入有效时为 true
	 */
	@Override
	protected boolean checkUp() {
		// ok becomes true only after the lowest field has passed and the highest field lies in
		// 1..999.
		boolean ok = false;
		// 物品最低等级
		try {
			int num = Integer.parseInt(lowestLvTfc.getText());
			if (num < 1) {
				MessageAlert.addAMsg("物品最低等级不能小于1级");
				return ok;
			}
			if (num > 999) {
				MessageAlert.addAMsg("物品最高等级不能大于三位数");
				return ok;
			}
		} catch (Exception e) {
			MessageAlert.addAMsg("物品最低等级只能为纯数字");
			return ok;
		}
		// 物品最高等级
		try {
			int num = Integer.parseInt(highestLvTfc.getText());
			if (num < 1) {
				MessageAlert.addAMsg("物品最高等级不能小于1级");
			} else if (num > 999) {
				MessageAlert.addAMsg("物品最高等级不能大于三位数");
			} else {
				ok = true;
			}
		} catch (Exception e) {
			MessageAlert.addAMsg("物品最高等级只能为纯数字");
		}

		return ok;
	}
}
