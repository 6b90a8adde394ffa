/*
 * Builds and refreshes the attribute screen for one actor described by an ActorMsg. The
 * constructor stores the actor first, because initComps reads isZhujiang and isMine to choose the
 * layout and events. initComps then creates three framed areas: a name, exp and level strip on
 * top; stat fields on the lower left; equipment and whole-body bonus grids plus buttons on the
 * lower right. updata copies the actor's values into those components. The setters only change the
 * ActorMsg and raise isNeedUpdata, so the refresh runs on the next updata(xoffset, yoffset) call,
 * which shares the frame's lock with the equip and unequip methods.
 */
package com.valnorio.ui.frame;

import com.valnorio.data.ActorMsg;
import com.valnorio.data.Goods;
import com.valnorio.res.image.ImageManager;
import com.valnorio.res.text.TextColor;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.AttributeField;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.GeometricFigure;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.ImageItem;
import com.valnorio.ui.base.TextField;
import com.valnorio.util.Tools;

public class AttributeFrame extends Frame {

	private static final int Y_SPACE = 8;
	private static final int TOP_RECT_OFFX = 2;
	/**
	 * The top rectangle starts TOP_RECT_OFFX above the title's bottom edge, so the two overlap by
	 * 2 pixels.
	 */
	private static final int TOP_RECT_OFFY = TITLE_HEGHT - TOP_RECT_OFFX;
	/**
	 * Tall enough for one text line, the image drawn by expAf, and SPACE.
	 */
	private static final int TOP_RECT_HEIGHT = Tools.getCharHeight()
			+ ImageManager.getImageHeight(75)
			+ SPACE;
	private static final int BOTTOM_LEFT_RECT_OFFX = 1;
	/**
	 * The lower areas start where the top rectangle ends, less the same 2-pixel overlap.
	 */
	private static final int BOTTOM_LEFT_RECT_OFFY = TOP_RECT_OFFY
			+ TOP_RECT_HEIGHT - TOP_RECT_OFFX;

	/**
	 * Placeholder image per equipment grid index, shown by disboardEquipById while a slot is
	 * empty.
	 */
	private static final int[] EQUIP_IMAGE_ID = new int[] {
			94, 93, 97, 95, 98, 96, 99, 100, 101, };
	/**
	 * Rows hold type1 to type4 for each of the nine equipment grids; the static block turns them
	 * into the EQUIP_TYPES templates.
	 */
	private static final byte[][] EQUIP_GOODS_TYPES = {
			new byte[] { 1, 2, 1, -1 }, new byte[] { 1, 2, 3, -1 },
			new byte[] { 1, 1, -1, -1 }, new byte[] { 1, 3, 1, -1 },
			new byte[] { 1, 3, 2, -1 }, new byte[] { 1, 2, 2, -1, },
			new byte[] { 1, 3, 3, -1, }, new byte[] { 1, 5, 1, -1, },
			new byte[] { 1, 6, 1, -1, }, };

	/**
	 * Two images per whole-body bonus: even index when inactive, odd index when active. For bonus
	 * 3, index 6 (52) is inactive and index 7 (57) is active.
	 */
	private static final int[] ATT_IMAGE_ID = new int[] {
			48, 49, 48, 50, 48, 51, 52, 57,
			53, 58, 54, 59, 55, 60, 56, 61, };

	private static final String[] ATT_ALERT_TEXT = new String[] {
			"全身蓝\n+1%全属性", "全身紫\n+2%全属性", "全身红\n+4%全属性", "全身强5\n+1%全属性", "全身强10\n+2%全属性",
			"全身强15\n+3%全属性", "全身强18\n+4%全属性", "全身强20\n+6%全属性", };

	/**
	 * Grade given to each bonus grid's goods when that bonus is active; inactive bonuses get grade
	 * 0.
	 */
	private static final byte[] ATT_COLOR = new byte[] { 2, 3, 4, 2, 2, 3, 3,
			4, };

	/**
	 * One activation grid per bonus text, 8 in all; these grids follow the equipment grids in the
	 * grids array.
	 */
	private static final int ACT_GRIDS_NUM = ATT_ALERT_TEXT.length;
	private static final int EQUIP_GRID_NUM = 9;

	/**
	 * Built once for all frames; each entry is passed to Grid.setGoodsTypes so that grid only
	 * accepts goods of those types.
	 */
	private static final Goods[] EQUIP_TYPES = new Goods[EQUIP_GRID_NUM];

	static {
		for (int i = 0; i != EQUIP_GRID_NUM; i++) {
			Goods goods = new Goods();
			goods.type1 = EQUIP_GOODS_TYPES[i][0];
			goods.type2 = EQUIP_GOODS_TYPES[i][1];
			goods.type3 = EQUIP_GOODS_TYPES[i][2];
			goods.type4 = EQUIP_GOODS_TYPES[i][3];
			EQUIP_TYPES[i] = goods;
		}
	}

	private TextField nameTf;

	// 左上区域,经验和等级
	private AttributeField expAf;
	private AttributeField lvAf;

	// 左上区域,主将是性别,伙伴是潜力
	private AttributeField xbAf;
	private AttributeField qlAf;

	private AttributeField gjAf;
	private AttributeField smAf;

	private AttributeField jgAf;
	private AttributeField sfAf;
	private AttributeField nlAf;
	private AttributeField sdAf;
	private AttributeField pzAf;
	private AttributeField wgAf;
	private AttributeField fyAf;
	private AttributeField pfAf;
	private AttributeField mzAf;
	private AttributeField sbAf;
	private AttributeField bjAf;
	private AttributeField rxAf;

	private AttributeField plAf;		//主将
	
	private AttributeField jgCzlAf;		//伙伴
	private AttributeField sfCzlAf;
	private AttributeField nlCzlAf;
	
	/**
	 * Shared with the caller. Setters below write into this object directly, not into a copy.
	 */
	private ActorMsg actorAtt;

	// 装备部位到装备格子索引的映射,-1为无效部位
	public static final int[] EQUIP_PART_TO_GRID_INDEX = new int[] { -1, 2, 0,
			5, 1, 3, 4, 6, 7, 8, };

	/**
	 * Indices 0 to 8 are equipment grids and 9 to 16 are bonus grids; created in initComps, so
	 * setEquip and disboard calls need initComps to have run.
	 */
	private Grid[] grids;

	/**
	 * Raised by every setter and cleared at the end of updata(); read by updata(xoffset, yoffset)
	 * so changes are drawn on the next frame.
	 */
	private boolean isNeedUpdata;

	public AttributeFrame(ActorMsg att) {
		defBounds();
		setComMoveOneLine(false);
		showFrame();
		setTitle("查看属性");
		showTitle();

		setFillColor(0xc89864);
		setComTextId(3, 1);
		setFrameType(FrameType.ATTRIBUTE);

		setRComEvent(15000);
		setShowSeleGrid(true);
		// Must come before the isZhujiang test and initComps, which both read actorAtt.
		setActorAtt(att);
		// 主将
		if (actorAtt.isZhujiang) {
			if (actorAtt.isMine) {
				setLComEvent(7);
			} else {
				setLComEvent(9);
			}
		} else {
			if (actorAtt.isMine) {
				setLComEvent(8);
			} else {
				setLComEvent(10);
			}
		}

		initComps();
		// Fills the new components right away instead of waiting for the first per-frame refresh.
		updata();
	}

	public void initComps() {
		boolean isHSV = Tools.isHightScreenVer();
		int tmp1, tmp2;
		int animpX, animpY;
		AttributeField af;

		// Clears any earlier components so a repeat call rebuilds the layout from scratch.
		removeAllComps();

		// 左上区域
		animpX = TOP_RECT_OFFX;
		animpY = TOP_RECT_OFFY;

		// 顶部组别
		GeometricFigure topRc = new GeometricFigure((byte) 3,
				TOP_RECT_OFFX - 1, TOP_RECT_OFFY, getWidth() - 2 * TOP_RECT_OFFX + 2, TOP_RECT_HEIGHT);
		topRc.setTextColor(TextColor.createTextColor(0x253536, 0xacacac));
		addCom(topRc);
		// Width of one stat column: icon plus room for a seven-digit number.
		int attItemW = ImageManager.getImageWidth(80)
				+ Tools.getImageNumWidth((byte) 1, 9999999);
		tmp1 = attItemW;
		tmp1 += SPACE;
		// tmp1 becomes the left area's width: two stat columns, each with SPACE added, doubled by
		// the shift.
		tmp1 <<= 1;

		// Holds x, y, width and height of the lower-right area; x, y and height are also reused
		// for the lower-left rectangle.
		int[] rightBottom = new int[4];
		rightBottom[0] = tmp1 + BOTTOM_LEFT_RECT_OFFX - 1;
		rightBottom[1] = topRc.getHeight() + animpY - 1;
		rightBottom[2] = getWidth() - (tmp1 + BOTTOM_LEFT_RECT_OFFX);
		rightBottom[3] = getHeight() - BOTTOM_LEFT_RECT_OFFY - TOP_RECT_OFFX;

		// 左下角组别
		GeometricFigure leftBottomRc = new GeometricFigure(
				(byte) 2, BOTTOM_LEFT_RECT_OFFX, rightBottom[1], tmp1,
				rightBottom[3]);
		leftBottomRc.setTextColor(TextColor.createTextColor(0x253536, 0xacacac));
		addCom(leftBottomRc);

		// 右下角组别
		GeometricFigure rightBottomRc = new GeometricFigure(
				(byte) 3, rightBottom[0], rightBottom[1],
				rightBottom[2], rightBottom[3]);
		rightBottomRc.setAnchor(20);
		rightBottomRc.setTextColor(TextColor.createTextColor(0x253536, 0xacacac));
		addCom(rightBottomRc);

		animpX += SPACE;
		nameTf = TextField.createDisSelectedTextField("", animpX, animpY);
		nameTf.setTextColor(TextColor.createTextColor(0x3dff01, 0x0));
		addCom(nameTf);
		// Moves down to the lower left area, where the exp and level fields start.
		animpY += TOP_RECT_HEIGHT - TOP_RECT_OFFX;

		expAf = new AttributeField(2, 75, 0, 0);
		expAf.setPosition(animpX, animpY);
		expAf.setAnchor(32);
		addCom(expAf);

		lvAf = new AttributeField(0, 76, 0, 0);
		// A first guess at the level field's position; updata() moves it again after expAf is
		// resized for its numbers.
		lvAf.setPosition(expAf.getWidth() + SPACE + animpX, animpY);
		lvAf.setAnchor(32);
		addCom(lvAf);

		// Moves the name back into the top strip and centres it vertically: animpY minus the strip
		// height gives the strip's top, plus half the space left beside expAf.
		nameTf.setPosition(animpX, animpY - TOP_RECT_HEIGHT + TOP_RECT_OFFX
				+ ((TOP_RECT_HEIGHT - expAf.getHeight()) >> 1));
		nameTf.setAnchor(6);
		animpY += SPACE;

		// The first entry depends on the actor kind: 4 or 2 as type, with image 77 or 92; the
		// other two stay 1 and 2.
		byte[] attIds = new byte[] { 0, 1, 2, };
		int[] attImages = new int[] { 0, 78, 79, };
		tmp1 = 0;
		
		if (actorAtt.isZhujiang) {
			attIds[tmp1++] = 4;
			attImages[0] = 77;
		} else {
			attIds[tmp1++] = 2;
			attImages[0] = 92;
		}
		
		tmp2 = attIds.length;
		for (int i = 0; i < tmp2; i++) {
			switch (attIds[i]) {
			case 0:
				af = new AttributeField(attIds[i], attImages[i], 0, 0);
				break;
			case 1:
				af = new AttributeField(attIds[i], attImages[i], 0, 0);
				break;
			case 2:
				af = new AttributeField(attIds[i], attImages[i], 0, 0);
				break;
			case 3:
				af = new AttributeField(attIds[i], attImages[i], 0, 0);
				break;
			case 4:
				af = new AttributeField(attIds[i], attImages[i], 0, 0);
				break;
			default:
				af = null;
			}
			af.setPosition(animpX, animpY);
			addCom(af);
			animpY += af.getHeight();

			// Keeps field references by position so updata() can fill them: slot 0 is xbAf or
			// qlAf, then gjAf and smAf.
			switch (i) {
			case 0:
				if(actorAtt.isZhujiang) {
					xbAf = af;
				}
				else {
					qlAf = af;
				}
				break;
			case 1:
				gjAf = af;
				break;
			case 2:
				smAf = af;
				break;
			}
		}

		// Twelve stat icons, laid out in two columns, giving six rows.
		attImages = new int[] { 
				80, 81, 
				82, 83, 
				84, 85, 
				86, 87, 
				88, 89, 
				90, 91, };

		tmp2 = attImages.length;
		for (int i = 0; i < tmp2; i++) {
			af = new AttributeField(0, attImages[i], 0, 0);
			tmp1 = af.getHeight();
			// 两列排列,奇数项放在右列并换行
			if ((i & 1) != 0) {
				af.setPosition(animpX + attItemW, animpY);
				animpY += tmp1;
			} else {
				af.setPosition(animpX, animpY);
			}
			addCom(af);
			switch (i) {
			case 0:
				jgAf = af;
				break;
			case 1:
				sfAf = af;
				break;
			case 2:
				nlAf = af;
				break;
			case 3:
				sdAf = af;
				break;
			case 4:
				pzAf = af;
				break;
			case 5:
				wgAf = af;
				break;
			case 6:
				fyAf = af;
				break;
			case 7:
				pfAf = af;
				break;
			case 8:
				mzAf = af;
				break;
			case 9:
				sbAf = af;
				break;
			case 10:
				bjAf = af;
				break;
			case 11:
				rxAf = af;
				break;
			}
		}

		
		// One actor kind gets an image and a single field using four values; the other gets three
		// fields that draw slider images.
		if(actorAtt.isZhujiang) {
			ImageItem ii = new ImageItem(265, animpX, animpY);
			addCom(ii);
			animpY += ii.getHeight();
			
			plAf = new AttributeField(6, -1, 0, 0);
			plAf.setPosition(animpX, animpY);
			animpY += plAf.getHeight();
			
			addCom(plAf);
		}
		else {
			// The extra field is left out on low landscape screens, where there is less height.
			if(!Tools.isLowLandScreenVer()) {
				af = new AttributeField(5, 117, 0, 0);
				af.setPosition(animpX, animpY);
				animpY += af.getHeight();
				addCom(af);
			}
			
			jgCzlAf = new AttributeField(3,
					80, 0, 0);
			jgCzlAf.setPosition(animpX, animpY);
			jgCzlAf.setType4SliderImageId(240);
			animpY += jgCzlAf.getHeight();
			addCom(jgCzlAf);

			sfCzlAf = new AttributeField(3,
					81, 0, 0);
			sfCzlAf.setPosition(animpX, animpY);
			sfCzlAf.setType4SliderImageId(242);
			animpY += sfCzlAf.getHeight();
			addCom(sfCzlAf);

			nlCzlAf = new AttributeField(3,
					82, 0, 0);
			nlCzlAf.setType4SliderImageId(241);
			nlCzlAf.setPosition(animpX, animpY);
			animpY += nlCzlAf.getHeight();
			addCom(nlCzlAf);
		}
		
		// 右下角
		int secondGridLOffX = 0, secondColOffY = 0;
		int[] rectAreaPaper = new int[4];
		//和背景图片一样的高宽
		rectAreaPaper[2] = ImageManager.getImageWidth(238);
		rectAreaPaper[3] = ImageManager.getImageHeight(238);

		// On high screens, two columns of bonus grids sit right of the image. The leftover width
		// is split into four gaps, and the leftover height into three row gaps.
		if(isHSV) { 
			secondGridLOffX = rightBottom[2] - (rectAreaPaper[2] + 4 * Grid.GRID_WIDTH);
			secondGridLOffX >>= 2;
			secondColOffY = (rectAreaPaper[3] - 4 * Grid.GRID_HEIGHT) / 3;
			rectAreaPaper[0] = rightBottom[0] + secondGridLOffX + (rectAreaPaper[2] >> 1) 
					+ Grid.GRID_WIDTH;
		} else {
			// On other screens the image is centred in the lower-right area, and the bonus grids
			// go in rows below it.
			rectAreaPaper[0] = rightBottom[0] + (rightBottom[2] >> 1);
		}
		rectAreaPaper[1] = rightBottom[1] + SPACE;

		ImageItem imageItem = new ImageItem(238,
				rectAreaPaper[0], rectAreaPaper[1], 17);
		addCom(imageItem);

		int tmpLeftX = rightBottomRc.getleftX();
		int tmpTopY = rightBottomRc.getTopY();
		int firColGridLOffX = rectAreaPaper[0]
				+ (rectAreaPaper[2] >> 1) + Grid.GRID_WIDTH + secondGridLOffX;
		int firRowGridLOffY = rectAreaPaper[1];
		int tmpTmp = rightBottomRc.getWidth();
		// Five equal gaps around four grid columns. For example, with width 200 and GRID_WIDTH 40,
		// the gap is 8 and the columns start at left plus 8, 56, 104 and 152.
		tmpTmp = (tmpTmp - (Grid.GRID_WIDTH << 2)) / 5;
		animpY = tmpTopY + 32;


		// Row offsets are fractions of the image height: a quarter, a third and a half; some grids
		// sit at the full height.
		int secondRowOffY = rectAreaPaper[3] >> 2;
		int thirdRowOffY = rectAreaPaper[3] / 3;
		int fourthRowOffY = rectAreaPaper[3] >> 1;

		int hEquipAreaW = rectAreaPaper[2] >> 1;
		int pGridW =  Grid.GRID_WIDTH >> 2;
		// Side columns sit half the image width, less a quarter grid width, from the centre line;
		// anchors decide which side of that point each grid lies on.
		int secColOffX = hEquipAreaW - pGridW;
		int thirdColOffX = secColOffX;
	
		int gridsNum = ACT_GRIDS_NUM + EQUIP_GRID_NUM;
		grids = new Grid[gridsNum];
		for (int i = 0; i < gridsNum; i++) {
			Goods goods = new Goods();
			Grid grid = new Grid(this, goods, animpX, animpY);
			grids[i] = grid;
			grid.showOtherImage();
			grid.setRectColor(0xd9d371);

			if (i < EQUIP_GRID_NUM) {
				switch (i) {
				case 0:
					grid.setPosition(rectAreaPaper[0], rectAreaPaper[1] + thirdRowOffY);
					grid.setAnchor(17);
					break;
				case 1:
					grid.setPosition(rectAreaPaper[0], rectAreaPaper[1]);
					grid.setAnchor(17);
					break;
				case 2:
					grid.setPosition(rectAreaPaper[0] - secColOffX, rectAreaPaper[1] + fourthRowOffY);
					grid.setAnchor(24);
					break;
				case 3:
					grid.setPosition(rectAreaPaper[0] + thirdColOffX, rectAreaPaper[1] + secondRowOffY);
					grid.setAnchor(20);
					break;
				case 4:
					grid.setPosition(rectAreaPaper[0] - secColOffX, rectAreaPaper[1] + secondRowOffY);
					grid.setAnchor(24);
					break;
				case 5:
					grid.setPosition(rectAreaPaper[0], rectAreaPaper[1] + rectAreaPaper[3]);
					grid.setAnchor(33);
					break;
				case 6:
					grid.setPosition(rectAreaPaper[0] + thirdColOffX, rectAreaPaper[1] + fourthRowOffY);
					grid.setAnchor(20);
					break;
				case 7:
					grid.setPosition(rectAreaPaper[0] - secColOffX, rectAreaPaper[1]
							+ rectAreaPaper[3]);
					grid.setAnchor(40);
					break;
				case 8:
					grid.setPosition(rectAreaPaper[0] + thirdColOffX, rectAreaPaper[1]
							+ rectAreaPaper[3]);
					grid.setAnchor(36);
					// The last equipment grid sets animpY below the image, where the
					// non-high-screen bonus rows begin.
					animpY = rectAreaPaper[1] + rectAreaPaper[3] + SPACE;
					break;
				}
				// Puts the placeholder goods in the slot; isInit true keeps the blank starting
				// goods out of the bag.
				disboardEquipById(i, true);
				grid.setSeleAppoGoodsOnly(true);
				grid.setGoodsTypes(EQUIP_TYPES[i]);
			}
			// 全身属性激活格子
			else if(isHSV) {
				// Indices 9 to 16 become k = 0 to 7, laid out four rows by two columns. For
				// example, k = 5 gives row 1, column 1.
				int row = (i - EQUIP_GRID_NUM) % 4;
				int col = (i - EQUIP_GRID_NUM) / 4;
				grid.setPosition(
						firColGridLOffX + (Grid.GRID_WIDTH + secondGridLOffX) * col, 
						firRowGridLOffY + (Grid.GRID_HEIGHT + secondColOffY) * row);
			} else {
				// k and k+4 share a column, so k = 0 to 3 fill the first row and k = 4 to 7 the
				// second.
				switch (i - EQUIP_GRID_NUM) {
				case 0:
				case 4:
					grid.setPosition(tmpLeftX + tmpTmp, animpY);
					break;
				case 1:
				case 5:
					grid.setPosition(tmpLeftX + tmpTmp + (Grid.GRID_WIDTH + tmpTmp),
							animpY);
						break;
				case 2:
				case 6:
					grid.setPosition(tmpLeftX + tmpTmp + ((Grid.GRID_WIDTH + tmpTmp) << 1),
							animpY);
					break;
				case 3:
				case 7:
					grid.setPosition(tmpLeftX + tmpTmp + (Grid.GRID_WIDTH + tmpTmp) * 3,
							animpY);
					// Each row advances only after its fourth grid.
					animpY += grid.getHeight() + Y_SPACE;
					break;
				}
			}
			// The id matches the grid's index in the grids array.
			grid.setId(i);
			addCom(grid);
		}

		// A one-pixel line under the grids that separates them from the buttons; its width also
		// sets the button spacing.
		GeometricFigure cls = new GeometricFigure((byte) 3,
				rightBottom[0], animpY, rightBottom[2], 1);
		cls.setAnchor(20);
		cls.setTextColor(TextColor.createTextColor(0x253536, 0xacacac));
		addCom(cls);

		int b1x = rightBottom[0] + (rightBottom[2] >> 1), b1y = animpY + SPACE;

		// 查看按钮
		if (!Tools.isLowLandScreenVer()) {
			String[] texts;
			int[] events;
			// The third button depends on the actor kind; the first two are the same for both.
			if (isJiaJiang()) {
				texts = new String[] { "^5查看秘籍", "^5查看护符", "^5查看天赋" };
				events = new int[] { 15009,
						15011, 15024 };
			} else {
				texts = new String[] { "^5查看秘籍", "^5查看护符", "^5查看家将" };
				events = new int[] { 15009,
						15011, 15010 };
			}

			boolean isDraw = false;
			if (texts != null) {
				isDraw = true;
			}
			if (isDraw) {
				final int TOTAL_COUNTRY = texts.length;
				if (TOTAL_COUNTRY > 0) {
					Button tmpBt;
					Button[] tmpBts = new Button[TOTAL_COUNTRY];
					int maxHeight = 0;
					for (int i = 0; i < TOTAL_COUNTRY; i++) {
						tmpBt = Button.createImageButton(texts[i] , 0, 0, 6);

						// maxHeight ends up holding the widest button's width, and all buttons are
						// then set to that width.
						if (maxHeight < (tmp1 = tmpBt.getWidth()))
							maxHeight = tmp1;
						tmpBt.canSelectedAndPointed();
						tmpBt.setEvent(events[i]);
						tmpBt.setId(i);
						tmpBt.setCallBackFrame(this);
						addCom(tmpBt);
						if (i == 0) {
							// The first button gets the initial selection.
							setSeleCom(tmpBt);
						}
						tmpBts[i] = tmpBt;
					}

					// 布局按钮位置
					if (isHSV) {
						tmp1 = tmpBts.length;
						// Spreads the buttons in one row with equal gaps. For example, a width of
						// 300 with three buttons of 80 gives gaps of 15, so buttons start at 15,
						// 110 and 205.
						tmp1 = (cls.getWidth() - maxHeight * tmp1) / (tmp1 + 1);
						animpX = rightBottom[0] + tmp1;
						for (int i = 0; i < TOTAL_COUNTRY; i++) {
							tmpBts[i].setWidth(maxHeight);
							tmpBts[i].setPosition(animpX, b1y);
							animpX += maxHeight + tmp1;
						}
					} else {
						// Other screens stack the buttons in a centred column, each SPACE below
						// the last.
						for (int i = 0; i < TOTAL_COUNTRY; i++) {
							tmpBts[i].setWidth(maxHeight);
							tmpBts[i].setPosition(b1x, b1y);
							tmpBts[i].setAnchor(1);
							b1y += tmpBts[i].getHeight() + SPACE;
						}
					}
				}
			}
		}
	}

	/**
	 * Each field gets its values and then calcuSize, so its size matches its new numbers before
	 * anything that depends on it, such as lvAf's x, is set.
	 */
	public void updata() {
		StringBuffer strBuff = new StringBuffer();

		strBuff.append(actorAtt.name);
		strBuff.append('-');
		strBuff.append(actorAtt.societyName);
		
		nameTf.setText(strBuff.toString());
		nameTf.calculateSizeByText(); 
		
		expAf.setNum1(actorAtt.curExp);
		expAf.setNum2(actorAtt.sumExp);
		expAf.calcuSize();

		lvAf.setNum1(actorAtt.level);
		lvAf.calcuSize();
		// Placed after expAf's resize, so a longer exp number pushes the level right.
		lvAf.setAnchorX(expAf.getRightX() + SPACE);
		
		if(actorAtt.isZhujiang) {
			xbAf.setNum1(actorAtt.sex);
			xbAf.calcuSize();
		}
		else {
			qlAf.setNum1(actorAtt.curPotential);
			qlAf.setNum2(actorAtt.maxPotential);
			qlAf.calcuSize();
		}

		gjAf.setNum1(actorAtt.minAtt);
		gjAf.setNum2(actorAtt.maxAtt);
		gjAf.calcuSize();

		smAf.setNum1(actorAtt.curHp);
		smAf.setNum2(actorAtt.maxHp);
		smAf.calcuSize();

		jgAf.setNum1(actorAtt.jingu);
		jgAf.calcuSize();

		sfAf.setNum1(actorAtt.shenfa);
		sfAf.calcuSize();

		nlAf.setNum1(actorAtt.neili);
		nlAf.calcuSize();

		sdAf.setNum1(actorAtt.chushou);
		sdAf.calcuSize();

		pzAf.setNum1(actorAtt.pozhao);
		pzAf.calcuSize();

		wgAf.setNum1(actorAtt.wengu);
		wgAf.calcuSize();

		fyAf.setNum1(actorAtt.def);
		fyAf.calcuSize();

		pfAf.setNum1(actorAtt.pofang);
		pfAf.calcuSize();

		mzAf.setNum1(actorAtt.mingzhong);
		mzAf.calcuSize();

		sbAf.setNum1(actorAtt.shanbi);
		sbAf.calcuSize();

		bjAf.setNum1(actorAtt.crit);
		bjAf.calcuSize();

		rxAf.setNum1(actorAtt.renxing);
		rxAf.calcuSize();
		
		if(actorAtt.isZhujiang) {
			plAf.setNum1(actorAtt.freeTiredValuePer);
			plAf.setNum2(actorAtt.availableTiredValuePer);
			plAf.setNum3(actorAtt.freeTiredValue);
			plAf.setNum4(actorAtt.availableTiredValue);
			plAf.calcuSize();
		}
		else {
			jgCzlAf.setNum1(actorAtt.jinguGrowthPer);
			jgCzlAf.calcuSize();
			
			sfCzlAf.setNum1(actorAtt.shenfaGrowthPer);
			sfCzlAf.calcuSize();
			
			nlCzlAf.setNum1(actorAtt.neiliGrowthPer);
			nlCzlAf.calcuSize();
		}

		// 更新装备栏
		int equipNum = actorAtt.equipGoodses.length;
		for (int i = 0; i < equipNum; i++) {
			setEquip(actorAtt.equipGoodses[i]);
		}

		// Assumes at most 8 flags, one per bonus grid, since ATT_ALERT_TEXT and ATT_COLOR are
		// indexed by i.
		equipNum = actorAtt.isActivityAtts.length;
		for (int i = 0; i < equipNum; i++) {
			Goods goods = grids[i + EQUIP_GRID_NUM].getGoods();
			goods.name = ATT_ALERT_TEXT[i];
			if (actorAtt.isActivityAtts[i]) {
				// 激活
				goods.imageId = ATT_IMAGE_ID[(i << 1) + 1]; // 激活就是奇数索引
				goods.grade = ATT_COLOR[i];
			} else {
				goods.imageId = ATT_IMAGE_ID[(i << 1)];
				goods.grade = 0;
			}
		}
		isNeedUpdata = false;
	}

	public void setActorAtt(ActorMsg att) {
		actorAtt = att;
		isNeedUpdata = true;
	}

	public ActorMsg getActorAtt() {
		return actorAtt;
	}

	public boolean isJiaJiang() {
		return !actorAtt.isZhujiang;
	}
	
	public int getZhuJiangId() {
		return actorAtt.zhujiangId;
	}
	public int getJiaJiangId() {
		return actorAtt.jiajiangId;
	}
	
	/**
	 * A jiajiangId of 0 means no partner id is set, so the zhujiangId is returned instead.
	 */
	public int getActorId() {
		return actorAtt.jiajiangId == 0 ? actorAtt.zhujiangId : actorAtt.jiajiangId;
	}

	public void setName(String name) {
		actorAtt.name = name;
		isNeedUpdata = true;
	}

	public void setQianli(int qianli) {
		actorAtt.curPotential = qianli;
		isNeedUpdata = true;
	}

	/**
	 * Only copies the three values; the growth fields show them on the next refresh.
	 */
	public void setCzl(byte jinguCzl, byte shenfaCzl, byte neiliCzl) {
		actorAtt.jinguGrowthPer = jinguCzl;
		actorAtt.shenfaGrowthPer = shenfaCzl;
		actorAtt.neiliGrowthPer = neiliCzl;
		isNeedUpdata = true;
	}

	/**
	 * Synchronized with the refresh and unequip methods, so a grid is not changed while the frame
	 * redraws. An item whose part maps to -1 is logged and skipped. For example, part 2 goes to
	 * grid 0.
	 */
	public synchronized void setEquip(Goods goods) {
		Grid tmpGrid;
		int id = EQUIP_PART_TO_GRID_INDEX[goods.equipPart];
		if (id == -1) {
			Tools.print(goods.name + "装备部位出错");
			return;
		}
		tmpGrid = grids[id];
		tmpGrid.setGoods(goods);
		tmpGrid.showGoodsImage();
		if (actorAtt.isMine) {
			// The grid's event depends on whose equipment this is: 15044 for the player's own,
			// otherwise 15045.
			tmpGrid.setEvent(15044);
		} else {
			tmpGrid.setEvent(15045);
		}

	}

	/**
	 * Replaces the slot's goods with a new placeholder: the slot image when the index is 0 to 8,
	 * else -1, grade 0. When not initializing, the removed goods then go to the bag frame.
	 */
	public synchronized void disboardEquipById(int gridId, boolean isInit) {
		Grid tmpGrid = grids[gridId];
		Goods removed = tmpGrid.getGoods();
		Goods goods = new Goods();

		if (gridId >= 0 && gridId < EQUIP_IMAGE_ID.length) {
			goods.imageId = EQUIP_IMAGE_ID[gridId];
		} else {
			goods.imageId = -1;
		}

		goods.grade = 0;
		tmpGrid.setGoods(goods);
		tmpGrid.showOtherImage();

		if (actorAtt.isMine) {
			// Empty slots of the player's own actor get event 20; other actors' empty slots get
			// -1, meaning no event.
			tmpGrid.setEvent(20);
		} else {
			tmpGrid.setEvent(-1);
		}

		if(!isInit) {
			// Worn goods come without type1; 1 puts them in the bag's equipment tab.
			removed.type1 = 1;
			UIManager.getBagFrame().addGoods(removed);
		}
	}

	public synchronized void disboardEquip(int equipType, boolean isInit) {
		// equipType is an equip part, mapped through the same table as setEquip.
		int id = EQUIP_PART_TO_GRID_INDEX[equipType];
		disboardEquipById(id, isInit);
	}

	public synchronized void disboardEquipByGrid(Grid grid, boolean isInit) {
		// Finds the slot from the equipPart of the goods the grid holds, not from the grid's id.
		int id = EQUIP_PART_TO_GRID_INDEX[grid.getGoods().equipPart];
		disboardEquipById(id, isInit);
	}

	public synchronized void disboardEquipSelectedGrid() {
		// Requires the selected component to be a Grid; any other component type fails the cast.
		Grid grid = (Grid) selectedCom;
		disboardEquipByGrid(grid, false);
	}

	@Override
	public synchronized void updata(int xoffset, int yoffset) {
		if (isNeedUpdata) {
			updata();
		}
		super.updata(xoffset, yoffset);
	}
}
