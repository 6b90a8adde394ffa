package com.valnorio.ui.frame;

import com.valnorio.actor.ActorManager;
import com.valnorio.data.Goods;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.ImageItem;
import com.valnorio.ui.base.SeparateItem;
import com.valnorio.ui.base.TextField;
import com.valnorio.ui.base.TextFieldCompont;
import com.valnorio.util.Tools;

import javax.microedition.lcdui.Graphics;

/**
 * 交易
 */
public class TradeFrame extends Frame {
	private static final int DEF_GRIDS_NUM = 4;
	// 自己
	private TextField mineMoneyTf;
	private TextFieldCompont mineYuanbaoTfc;
	private TextFieldCompont mineTongqianTfc;
	private Grid[] mineGrids;
	private ImageItem mineOkIi;
	private ImageItem ybii;
	private ImageItem tqii;
	// 对方
	private String oppSideName;
	private int oppSideLv;
	private TextField oppSideMoneyTf;
	private ImageItem oppSideOkIi;
	private int oppSideId;
	private Grid[] oppSideGrids;

	public TradeFrame(String oppSideName, int oppSideLv, int oppSideId) {
		this.oppSideName=oppSideName;
		this.oppSideLv=oppSideLv;
		this.oppSideId=oppSideId;
		defBounds();
		showTitle();
		setTitle("\u4ea4\u6613");
		showFrame();
		setFrameType(FrameType.TRADE);
		setLComTextId(0);
		setLComEvent(16902);
		setRComTextId(11);
		setRComEvent(16904);
		setMoveComByVertical(true);
		init();
	}

	public synchronized void init() {
		removeAllComps();
		UIManager.bagNeedInit();
		int offX = START_OFFX;
		int offY = START_OFFY;

		String mineName = getNameString(true, ActorManager.mc.s_MC.name,
				ActorManager.mc.s_MC.level);
		TextField mineNameTf = TextField.createDisSelectedTextField(mineName,
				offX, offY);
		addCom(mineNameTf);
		offY += mineNameTf.getHeight() + SPACE;
		offX = START_OFFX + (SPACE << 1);
		mineGrids = new Grid[DEF_GRIDS_NUM];
		for ( int i = 0; i < DEF_GRIDS_NUM; i++) {
			Grid grid = new Grid(this, Goods.getNullGoods(), offX, offY);
			grid.setEvent(27);
			addCom(grid);
			mineGrids[i] = grid;
			offX += grid.getWidth() + SPACE;
		}
		offY += Grid.GRID_HEIGHT >> 1;
		offX += SPACE;
		mineOkIi = new ImageItem(110, offX, offY,
				Graphics.VCENTER);
		offY += (Grid.GRID_HEIGHT >> 1) + SPACE;
		offX = START_OFFX + SPACE;
		mineMoneyTf = TextField.createDisSelectedTextField("", offX, offY);
		mineMoneyTf.setFontAnchor(4);
		addCom(mineMoneyTf);

		ybii = new ImageItem(62, offX, offY,
				Graphics.VCENTER);
		addCom(ybii);
		offX += ybii.getWidth() + SPACE;
		int i = getWidth() / 3;
		mineYuanbaoTfc = new TextFieldCompont(offX, offY,
				Graphics.VCENTER);
		mineYuanbaoTfc.setMaxSize(8);
		mineYuanbaoTfc.setText("0");
		mineYuanbaoTfc.setWidth(i);
		mineYuanbaoTfc.setConstraints(2);
		addCom(mineYuanbaoTfc);
		offX += mineYuanbaoTfc.getWidth() + SPACE;
		tqii = new ImageItem(64, offX, offY,
				Graphics.VCENTER);
		addCom(tqii);
		offX += tqii.getWidth() + SPACE;
		mineTongqianTfc = new TextFieldCompont(offX, offY,
				Graphics.VCENTER);
		mineTongqianTfc.setMaxSize(8);
		mineTongqianTfc.setText("0");
		mineTongqianTfc.setWidth(i);
		mineTongqianTfc.setConstraints(2);
		addCom(mineTongqianTfc);
		offX += (mineTongqianTfc.getWidth() + SPACE);
		i = (tqii.getHeight() > mineTongqianTfc.getHeight()) ? tqii.getHeight()
				: mineTongqianTfc.getHeight();
		offY += i >> 1;
		ybii.setAnchorY(offY);
		mineYuanbaoTfc.setAnchorY(offY);
		tqii.setAnchorY(offY);
		mineTongqianTfc.setAnchorY(offY);
		offY += (i >> 1) + SPACE;
		// ===========================================
		// 分割线
		SeparateItem si = new SeparateItem(this, offY);
		addCom(si);
		offY += si.getHeight() + SPACE;
		// 对方
		offX = START_OFFX;
		String oppSideName = getNameString(false, this.oppSideName,
				oppSideLv);
		TextField oppSideNameTf = TextField.createDisSelectedTextField(
				oppSideName, offX, offY);
		addCom(oppSideNameTf);
		offY += oppSideNameTf.getHeight() + SPACE;
		offX = START_OFFX + (SPACE << 1);
		oppSideGrids = new Grid[DEF_GRIDS_NUM];
		for ( int n = 0; n < DEF_GRIDS_NUM; n++) {
			Grid grid = new Grid(this, Goods.getNullGoods(), offX, offY);
			addCom(grid);
			oppSideGrids[n] = grid;
			offX += grid.getWidth() + SPACE;
		}
		offY += Grid.GRID_HEIGHT >> 1;
		offX += SPACE;
		oppSideOkIi = new ImageItem(110, offX, offY,
				Graphics.VCENTER);
		offY += (Grid.GRID_HEIGHT >> 1) + SPACE;
		offX = START_OFFX + SPACE;
		oppSideMoneyTf = TextField.createDisSelectedTextField("", offX, offY);
		oppSideMoneyTf.setFontAnchor(4);
		addCom(oppSideMoneyTf);
		offY += oppSideMoneyTf.getHeight() + SPACE;
		// ============================================
		// 分割线
		SeparateItem si1 = new SeparateItem(this, offY);
		addCom(si1);
		offY += si1.getHeight() + SPACE;
	}

	private synchronized String getNameString(boolean isMine, String name,
			int lv) {
		StringBuffer buffer = new StringBuffer(20);
		
		if (isMine) {
			buffer.append("\u81ea\u5df1:");
		} else {
			buffer.append("\u5bf9\u65b9:");
		}
		buffer.append(name);
		return buffer.toString();
	}

	public synchronized String getOppSideName() {
		return oppSideName;
	}

	public synchronized void setOppSideName(String oppSideName) {
		this.oppSideName = oppSideName;
	}

	public synchronized int getOppSideLv() {
		return oppSideLv;
	}

	public synchronized void setOppSideLv(int oppSideLv) {
		this.oppSideLv = oppSideLv;
	}

	public synchronized int getOppSideId() {
		return oppSideId;
	}

	public synchronized void setOppSideId(int oppSideId) {
		this.oppSideId = oppSideId;
	}

	public synchronized void mineSubmit() {
		for ( int i = 0; i < DEF_GRIDS_NUM; i++) {
			if (mineGrids[i].getGoods().goodsId > 0) {
				mineGrids[i].setEvent(15052);
			} else {
				mineGrids[i].setEvent(-1);
			}
		}
		setLComTextId(13);
		setLComEvent(16903);
	}

	public synchronized void oppSideSubmit() {

	}

	public synchronized void mineOk() {
		removeCom(mineOkIi);
		addCom(mineOkIi);
		setLComTextId(-1);
		setLComEvent(-1);
	}

	public synchronized void oppSideOk() {
		removeCom(oppSideOkIi);
		addCom(oppSideOkIi);
	}

	public synchronized void setOppSideGoods(Goods[] goodses) {
		int len = DEF_GRIDS_NUM;
		if (goodses.length < DEF_GRIDS_NUM) {
			len = goodses.length;
		}
		for ( int i = 0; i < len; i++) {
			oppSideGrids[i].setGoods(goodses[i]);
			oppSideGrids[i].setEvent(15052);
		}
	}

	private synchronized String createMoneyString(int yuanbao, int tongqian) {
		StringBuffer buffer = new StringBuffer(20);
		// 元宝
		buffer.append('\u0003');
		buffer.append('>');
		buffer.append('\u0004');
		buffer.append('\u0001');
		buffer.append(Tools.number2Str(yuanbao));
		buffer.append("    ");
		// 铜钱
		buffer.append('\u0003');
		buffer.append('@');
		buffer.append('\u0004');
		buffer.append('\u0001');
		buffer.append(Tools.number2Str(tongqian));
		return buffer.toString();
	}

	public synchronized void setOppSideMoney(int yuanbao, int tongqian) {
		oppSideMoneyTf.setText(createMoneyString(yuanbao, tongqian));
		oppSideMoneyTf.calculateSizeByText();
	}

	public synchronized void setMineMoney() {
		int yuanbao = getMineYuanbao();
		int tongqian = getMineTongqian();
		mineMoneyTf.setText(createMoneyString(yuanbao, tongqian));
		mineMoneyTf.calculateSizeByText();
		removeCom(mineTongqianTfc);
		removeCom(mineYuanbaoTfc);
		removeCom(ybii);
		removeCom(tqii);
	}

	public synchronized Goods[] getMineGoods() {
		int goodsNum = 0;
		for ( int i = 0; i < DEF_GRIDS_NUM; i++) {
			if (mineGrids[i].getGoods().goodsId > 0) {
				goodsNum++;
			}
		}
		Goods[] goodses = new Goods[goodsNum];
		for ( int i = 0, j = 0; i < DEF_GRIDS_NUM; i++) {
			Goods goods = mineGrids[i].getGoods();
			if (goods.goodsId > 0) {
				goodses[j++] = goods;
			}
		}
		return goodses;
	}

	public synchronized int getMineYuanbao() {
		int num = 0;
		num = Integer.parseInt(mineYuanbaoTfc.getText());
		return num;
	}

	public synchronized int getMineTongqian() {
		int num = 0;
		num = Integer.parseInt(mineTongqianTfc.getText());
		return num;
	}

	// -------------------actions----
	protected synchronized boolean checkUp() {
		boolean z = false;
		int monNum = 0;
		try {
			monNum = Integer.parseInt(mineTongqianTfc.getText());
		} catch (Exception ex) {
			MessageAlert.addAMsg("\u94dc\u94b1\u6570\u91cf\u53ea\u80fd\u4e3a\u4e3a\u7eaf\u6570\u5b57");
			return z;
		}
		if (monNum < 0) {
			MessageAlert.addAMsg("\u94dc\u94b1\u6570\u91cf\u53ea\u80fd\u662f\u5927\u4e8e\u7b49\u4e8e0\u7684\u6574\u6570");
			return z;
		}
		try {
			monNum = Integer.parseInt(mineYuanbaoTfc.getText());
		} catch (Exception ex) {
			MessageAlert.addAMsg("\u5143\u5b9d\u6570\u91cf\u53ea\u80fd\u4e3a\u4e3a\u7eaf\u6570\u5b57");
			return z;
		}
		if (monNum < 0) {
			MessageAlert.addAMsg("\u5143\u5b9d\u6570\u91cf\u53ea\u80fd\u662f\u5927\u4e8e\u7b49\u4e8e0\u7684\u6574\u6570");
			return z;
		}
		// 判断物品是否是可以交易
		for ( int i = 0; i < DEF_GRIDS_NUM; i++) {
			Goods goods = mineGrids[i].getGoods();
			if (goods.goodsId > 0 && goods.isBind == 1) {
				MessageAlert.addAMsg("\u4e0d\u80fd\u4ea4\u6613\u7ed1\u5b9a\u7684\u7269\u54c1");
				return z;
			}
		}
		z = true;
		return z;
	}

	public synchronized void doLComEven() {
		if (checkUp()) {
			super.doLComEven();
		}
	}
}
