package com.valnorio.ui.frame;

import com.valnorio.control.DealUI;
import com.valnorio.data.Goods;
import com.valnorio.res.text.TextColor;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.SeparateItem;
import com.valnorio.ui.base.TextArea;
import com.valnorio.ui.base.TextField;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

import javax.microedition.lcdui.Graphics;

/** 个性化操作界面 */
public class DIYFrame extends Frame {

	public static final int TYPE_EQUIP_CONSOLIDATE = 0; // 装备强化界面
	public static final int TYPE_CONSOLIDATE_TRANSFER = 1; // 强化转移界面
	public static final int TYPE_EQUIP_STILETTO = 2; // 装备打孔
	public static final int TYPE_EQUIP_ENCHASE = 3; // 装备镶嵌
	public static final int TYPE_EQUIP_FUMO = 4; // 装备附魔
	public static final int TYPE_FUMO_TRANSFER = 5; // 装备附魔转移
	public static final int TYPE_WUXING_RECAST = 6; // 五行改造
	public static final int TYPE_EQUIP_BAPTIZE = 7; // 装备洗炼
	public static final int TYPE_SUIT_REPLACE = 8; // 套装置换
	public static final int TYPE_GREEN_TO_BLUE = 9; // 绿装进化蓝装
	public static final int TYPE_BLUE_TO_PURPLE = 10; // 蓝装进化紫装
	public static final int TYPE_GEM_REMOVE = 11; // 宝石移除界面
	public static final int TYPE_EQUIPMENT_RECASTING = 12; // 装备重铸界面

	private int type; // 标识符
	private byte dealType = 1; // 处理类型

	/** 类型与想要装备值的对应 */
	public static final byte[][] GRIDS_GOODS_TYPES = {
			{
					1, 0, 1, -1, -1, -1, 1, 1, 2, 12, 1, -1,
					1, 1, 2, 10, -1, -1
			}, // 装备强化界面
			{
					1, 0, 1, -1, -1, -1,
					1, 0, 1, -1, -1, -1,
					1, 1, 2, 12, 6, -1
			}, // 强化转移界面
			{
					1, 0, 1, -1, -1, -1,
					1, 1, 2, 11, -1, -1
			}, // 装备打孔
			{
					1, 0, 1, -1, -1, -1,
					1, 1, 2, 14, -1, -1
			}, // 装备镶嵌
			{
					1, 0, 1, -1, -1, -1,
					1, 1, 2, 13, -1, -1
			}, // 装备附魔
			{
					1, 0, 1, -1, -1, -1,
					1, 0, 1, -1, -1, -1,
					1, 1, 2, 12, 5, -1
			}, // 附魔转移
			{
					1, 0, 1, -1, -1, -1,
					1, 1, 2, 12, 7, -1
			}, // 五行改造

			{
					1, 0, 1, -1, -1, -1,
					1, 1, 2, 12, 23, -1
			}, // 装备洗炼

			{
					1, 0, 1, -1, -1, -1,
					1, 0, 1, -1, -1, -1,
					1, 0, 1, -1, -1, -1
			}, // 套装置换
			{
					1, 0, 1, -1, -1, -1,
					1, 0, 1, -1, -1, -1,
					1, 0, 1, -1, -1, -1,
					1, 0, 1, -1, -1, -1,
					1, 0, 1, -1, -1, -1
			}, // 绿装进化蓝装
			{
					1, 0, 1, -1, -1, -1,
					1, 0, 1, -1, -1, -1,
					1, 0, 1, -1, -1, -1,
					1, 0, 1, -1, -1, -1,
					1, 0, 1, -1, -1, -1,
					1, 1, 2, 12, 8, -1
			}, // 蓝装进化紫装
			{
					1, 0, 1, -1, -1, -1,
					1, 1, 2, 12, 4, -1,
					1, 0, -1, -1, -1, -1,
					1, 0, -1, -1, -1, -1,
					1, 0, -1, -1, -1, -1
			}, // 宝石移除界面
			{1, 0, 1, -1, -1, -1, 2, 1, 2, 12, 24, -1, 2, 12, 25, -1} // 装备重铸界面
	};

	private Grid[] grids; // 存放的格子
	private int[] gridsEvent; // 格子选择的事件

	private static final String[][] GRIDS_GOODS_TEXTS = {
			{
					"请选择要强化的装备",
					"请选择精炼石",
					"请选择定气石"
			},
			{
					"请选择强化转移的装备",
					"请选择接收强化等级的装备",
					"请选择如意石"
			},
			{
					"请选择需要打孔的装备",
					"请选择固元石"
			},
			{
					"请选择需要镶嵌的装备",
					"请选择镶嵌宝石"
			},
			{
					"请选择需要附魔的装备",
					"请选择武魂"
			},
			{
					"请选择附魔转移的装备",
					"请选择接收附魔的装备",
					"请选择混元珠"
			},
			{
					"请选择要改造的装备",
					"请选择圣灵石"
			},
			{
					"请选择要洗练的装备",
					"请选择洗练符"
			},
			{
					"请选择消耗的装备",
					"请选择消耗的装备",
					"请选择消耗的装备"
			},
			{
					"请选择装备",
					"请选择装备",
					"请选择装备",
					"请选择装备",
					"请选择装备"
			},
			{
					"请选择装备",
					"请选择装备",
					"请选择装备",
					"请选择装备",
					"请选择装备",
					"请选择女娲石"
			},
			{
					"请选择装备",
					"请选择金刚钻",
					"",
					"",
					""
			},
			{
					"请选择要重铸的装备",
					"请选择归元符"
			}
	};

	/**
	 * 构造函数
	 */
	public DIYFrame(int typeId) {
		super();
		this.type = typeId;
		init();
		UIManager.bagNeedInit();
	}

	@Override
	public synchronized void init() {
		int leftCmdEve = -1;
		int rightCmdEve;
		String topAlertTextHori = "";
		String[] topAlertTextsVer = null;
		String alertInfo = "";
		String titleStr = "";

		int gridNumHori = 0;
		boolean addHori = false;
		boolean addVer = false;
		boolean addAlert = false;
		boolean addDelOption = false;
		String optionTxt = "";
		int optionNum = 0;

		defBounds();
		showFrame();
		showTitle();
		setVisible(true);
		setComTextId(0, 1);
		setFrameType(FrameType.DIY);
		setShowSeleGrid(true);
		switch (type) {
			case TYPE_EQUIP_CONSOLIDATE:
				titleStr = "装备强化";
				alertInfo = "温馨提示：\n强化装备有一定的失败几率，失败后装备的强化等级有可能降级；\n如果觉得成功率低可以使用定气石可以提升强化成功率，此物品为可选物品";
				topAlertTextsVer = new String[] {
						"选择强化装备",
						"选择精炼石",
						"选择定气石"
				};
				leftCmdEve = 15100;
				dealType = 1;
				addVer = true;
				addAlert = true;
				break;
			case TYPE_CONSOLIDATE_TRANSFER:
				titleStr = "强化转移";
				alertInfo = "温馨提示：\n强化等级只能转移75%，如果目标装备的强化等级大于转移装备强化等级75%，则不能进行强化转移。成功转移后原装备不会消失，但强化等级会清零！";
				topAlertTextsVer = new String[] {
						"选择强化转移的装备",
						"选择接受强化等级的装备",
						"选择接如意石"
				};
				leftCmdEve = 15101;
				addVer = true;
				addAlert = true;
				break;
			case TYPE_EQUIP_STILETTO:
				titleStr = "装备打孔";
				alertInfo = "温馨提示：\n打孔时需要消耗一定数量的铜钱并且有一定几率失败，使用固元石可以提升打孔的成功率，此物品为可选物品";
				topAlertTextsVer = new String[] {
						"选择需要打孔的装备",
						"选择固元石"
				};
				leftCmdEve = 15102;
				addVer = true;
				addAlert = true;
				break;
			case TYPE_EQUIP_ENCHASE:
				titleStr = "装备镶嵌";
				alertInfo = "温馨提示：\n装备镶嵌宝石后将大幅提高装备的能力，如果对镶嵌宝石不满意还可以通过宝石移除功能宝石摘下来";
				topAlertTextsVer = new String[] {
						"选择需要镶嵌的装备",
						"选择镶嵌宝石"
				};
				leftCmdEve = 15103;
				addVer = true;
				addAlert = true;
				break;
			case TYPE_EQUIP_FUMO:
				titleStr = "装备附魔";
				alertInfo = "温馨提示：\n一件装备只能附加一个武魂，在已附魔的装备上附加武魂将会替换已附加的武魂";
				topAlertTextsVer = new String[] {
						"选择要附魔的装备",
						"选择武魂"
				};
				leftCmdEve = 15104;
				addVer = true;
				addAlert = true;
				break;
			case TYPE_FUMO_TRANSFER:
				titleStr = "附魔转移";
				alertInfo = "温馨提示：\n附魔转移后，原装备不消失";
				topAlertTextsVer = new String[] {
						"选择附魔转移的装备",
						"选择接受附魔的装备",
						"选择接混元珠"
				};
				leftCmdEve = 15105;
				addVer = true;
				addAlert = true;
				break;
			case TYPE_WUXING_RECAST:
				titleStr = "五行改造";
				alertInfo = "温馨提示：\n如果两件装备的五行匹配将可以激活装备的五行激活属性，如果不匹配你可以对装备进行五行改造，改造需要圣灵石；圣灵石可通过击杀boss获得或商城购买获得。";
				topAlertTextsVer = new String[] {
						"选择需要改造的装备",
						"选择圣灵石"
				};
				leftCmdEve = 15106;
				addVer = true;
				addAlert = true;
				break;
			case TYPE_EQUIP_BAPTIZE:
				titleStr = "装备洗炼";
				alertInfo = "温馨提示：\n洗炼装备的某个属性会是属性随机提高或降低(不超过其最大值)，洗炼装备需消耗一个洗练符，洗炼符可以通过各功能获得或在商城中购买。";
				topAlertTextsVer = new String[] {
						"选择要洗炼的装备",
						"选择洗练符"
				};
				leftCmdEve = 15107;
				addVer = true;
				addAlert = true;
				break;
			case TYPE_SUIT_REPLACE:
				titleStr = "套装置换";
				topAlertTextHori = "选择置换所消耗的装备";
				gridNumHori = 3;
				alertInfo = "温馨提示：\n3件同品级同等级任意部位的套装装备可以置换成1件同等级同品级的任意套装装备。非套装装备不能置换!";
				leftCmdEve = 15108;
				addHori = true;
				addAlert = true;
				break;
			case TYPE_GREEN_TO_BLUE:
				titleStr = "装备进化(绿->蓝)";
				topAlertTextHori = "选择置换所消耗的装备";
				gridNumHori = 5;
				alertInfo = "温馨提示：\n5件同品级同等级的装备可以进化成1件同等级高一品级的装备（绿色进化蓝色需要消耗铜钱，蓝色进化紫色需要消耗特殊道具）其他颜色不能进化。";
				leftCmdEve = 15109;
				addHori = true;
				addAlert = true;
				break;
			case TYPE_BLUE_TO_PURPLE:
				titleStr = "装备进化(蓝->紫)";
				topAlertTextHori = "选择置换所消耗的装备";
				gridNumHori = 5;
				alertInfo = "温馨提示：\n5件同品级同等级的装备可以进化成1件同等级高一品级的装备（绿色进化蓝色需要消耗铜钱，蓝色进化紫色需要消耗特殊道具）其他颜色不能进化。";
				topAlertTextsVer = new String[] {
						"选择女娲石"
				};

				leftCmdEve = 15110;
				addHori = true;
				addVer = true;
				addAlert = true;
				break;
			case TYPE_GEM_REMOVE:
				titleStr = "宝石移除";
				topAlertTextsVer = new String[] {
						"选择移除宝石的装备",
						"选择金刚钻"
				};
				optionTxt = "该装备镶嵌的宝石:";
				optionNum = 3;
				setComTextId(-1, 1);
				addVer = true;
				addDelOption = true;
				break;
			case TYPE_EQUIPMENT_RECASTING:
				titleStr = "装备重铸";
				alertInfo = "\u0001\u0005温馨提示：\n重铸会将装备的随机属性全部重置(等于重新鉴定)\n重铸紫色以下装备需要消耗:\n【归元符】一张\n重铸红色及以上装备需要消耗:\n\u0001\u0004【天地归元符】\u0001\u0005一张\n归元符可通过各种活动获得或在商城中购买";
				topAlertTextsVer = new String[] {
						"选择要重铸的装备",
						"选择归元符"
				};
				leftCmdEve = 15128;
				addVer = true;
				addAlert = true;
				break;
		}
		setTitle(titleStr);

		rightCmdEve = 15000;
		setComEvent(leftCmdEve, rightCmdEve);
		int offY = START_OFFY;
		int idCom = 0;
		int idOption = 100; // 宝石选项文字的起始id
		int theHeight = Tools.getCharHeight();
		if (theHeight < Grid.GRID_HEIGHT) {
			theHeight = Grid.GRID_HEIGHT;
		}
		final int curW = Grid.GRID_WIDTH;
		final int curH = Grid.GRID_HEIGHT;

		final int w = getWidth();
		final int h = getHeight();

		int verNum = topAlertTextsVer == null ? 0 : topAlertTextsVer.length;
		final int gridNum = gridNumHori + optionNum + verNum;
		Grid grid;
		this.grids = new Grid[gridNum];
		this.gridsEvent = new int[gridNum];

		// 添加单个组件
		TextField textField;
		if (addHori) {
			int offX = START_OFFX + SPACE;
			textField = TextField.createDisSelectedTextField(topAlertTextHori, offX, offY);
			addCom(textField);
			offY += (textField.getHeight() + SPACE);

			int count = gridNumHori;
			Goods goods = new Goods();
			for (int i = 0; i < count; i++) {
				grid = new Grid(this, goods, offX, offY, 4);
				grid.setId(idCom);
				grid.setEvent(24);
				this.gridsEvent[idCom] = 24;
				this.grids[idCom++] = grid;
				addCom(grid);
				offX += (SPACE + curW);
			}
			offY += (SPACE + curH);
		}
		if (addVer) {
			int offX = START_OFFX + SPACE;
			int count = verNum;
			Goods goods = new Goods();
			for (int i = 0; i < count; i++) {
				offY += (theHeight >> 1);
				textField = TextField.createDisSelectedTextField(topAlertTextsVer[i], offX, offY);
				textField.setAnchor(2);
				addCom(textField);
				grid = new Grid(this, goods, w - 30, offY, 10);
				grid.setId(idCom);
				grid.setEvent(24);
				this.gridsEvent[idCom] = 24;
				this.grids[idCom++] = grid;
				addCom(grid);
				offY += ((theHeight >> 1) + SPACE);
			}
		}
		if (addAlert) {
			SeparateItem si = new SeparateItem(this, offY);
			addCom(si);
			offY += si.getHeight();
			TextArea textArea = new TextArea(alertInfo, 10, offY, w - 20,
					h - offY - 30);
			textArea.setTextColor(TextColor.createTextColor(0xff00, 0));
			addCom(textArea);
		}
		if (addDelOption) {
			int offX = START_OFFX + SPACE;
			textField = TextField.createDisSelectedTextField(optionTxt, offX, offY);
			addCom(textField);
			offY += (textField.getHeight() + SPACE);

			int count = optionNum;
			Goods goods = new Goods();
			for (int i = 0; i < count; i++) {
				offY += (theHeight >> 1);
				textField = TextField.createDisSelectedTextField("宝石" + (i + 1), offX, offY);
				textField.setId(idOption++);
				textField.setAnchor(2);
				addCom(textField);
				grid = new Grid(this, goods, offX + textField.getWidth() + SPACE, offY);
				grid.setId(idCom);
				grid.setEvent(15043);
				grid.setAnchor(2);
				this.gridsEvent[idCom] = 15043;
				this.grids[idCom++] = grid;
				addCom(grid);
				offY += ((theHeight >> 1) + SPACE);
			}
		}
		// 类型的初始化
		int countTmp = this.grids.length; // 遍历每个组件设置类型
		Goods[] goodsTypes = null;
		for (int k = 0, size = 0, t = 0; k < countTmp; k++) {
			size = GRIDS_GOODS_TYPES[type][t++];
			goodsTypes = new Goods[size];
			final int openBagType = GRIDS_GOODS_TYPES[type][t++];
			for (int i = 0; i < size; i++) {
				goodsTypes[i] = new Goods();
				goodsTypes[i].type1 = GRIDS_GOODS_TYPES[type][t++];
				goodsTypes[i].type2 = GRIDS_GOODS_TYPES[type][t++];
				goodsTypes[i].type3 = GRIDS_GOODS_TYPES[type][t++];
				goodsTypes[i].type4 = GRIDS_GOODS_TYPES[type][t++];
			}
			if (openBagType == 1) {
				this.grids[k].setOpenBag2Goods(true);
			} else {
				this.grids[k].setOpenBag2Goods(false);
			}
			grids[k].setSeleAppoGoodsOnly(true);
			grids[k].setGoodsTypes(goodsTypes);
			grids[k].setOpenBagChanTitle(true);
			grids[k].setBagTitle(GRIDS_GOODS_TEXTS[type][k]);
		}
	}

	/**
	 * 获取强化类型
	 * @return int
	 */
	public int getType() {
		return type;
	}

	/**
	 * 获取处理类型
	 * @return byte
	 */
	public byte getDealType() {
		return dealType;
	}

	/**
	 * 设置处理类型
	 * @param dealType int
	 */
	public void setDealType(int dealType) {
		this.dealType = (byte) dealType;
	}

	/**
	 * 获取格子
	 * @param id int
	 * @return Grid
	 */
	public synchronized Grid getGridByIn(int id) {
		Grid grid = null;
		if (this.grids != null) {
			if (id >= 0 && id < this.grids.length) {
				grid = this.grids[id];
			}
		}
		return grid;
	}

	/**
	 * 将物品置为空
	 * @param id int
	 */
	public synchronized void removeGoods(int id) {
		Grid grid = getGridByIn(id);
		if (grid != null) {
			grid.setGoods(Goods.getNullGoods());
			grid.setEvent(this.gridsEvent[id]);
		}
	}

	/**
	 * 设置物品内容
	 * @param id int
	 * @param goods Goods
	 */
	public void setGoods(int id, Goods goods) {
		Grid grid;
		int len = this.coms.size();
		for (int i = 0; i < len; i++) {
			Component com = getComAt(i);
			if (com.getId() == id && com instanceof Grid) {
				grid = (Grid) com;
				grid.setGoods(goods);
			}
		}
		switch (this.type) {
			case TYPE_GEM_REMOVE:
				if (id == 0) {
					DealUI.doEvnentNotNewThread(DealUI.currentComponent, 15127);
				}
		}
	}

	/**
	 * 按键消息处理
	 * @return boolean
	 */
	@Override
	public boolean keyEvent() {
		boolean dealed = true; // 事件是否处理
		switch (Pub.key_curKeyPressed) {
			case 65536:
				if (this.selectedCom != null && this.selectedCom instanceof Grid) {
					this.selectedCom.enter();
				}
				break;
			default:
				dealed = super.keyEvent();
		}
		return dealed;
	}

	/**
	 * 绘制
	 * @param g Graphics
	 */
	@Override
	public synchronized void paint(Graphics g, int moveX, int moveY) {
		super.paint(g, moveX, moveY);
	}

}
