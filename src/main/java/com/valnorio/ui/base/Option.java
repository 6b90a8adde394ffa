/*
 * Draws one row of a list or table for many kinds of game data, such as players, NPCs, mail,
 * goods, tasks, rankings and plain text columns. The byte data type picks the row's default height
 * when the option is built, and picks the paint routine each frame. The constructor stores the
 * type before sizing and sizing before storing the data, because the height depends on the type
 * and the mail title shortening in changeData depends on the width. Each paint routine casts the
 * stored object to the class its type expects, and lays out columns as fractions of the row width
 * around the vertical centre. Most routines set the shared text color in Draw before drawing, and
 * some change it partway through the row.
 */
package com.valnorio.ui.base;

import com.valnorio.data.Actor;
import com.valnorio.data.ActorDataForList;
import com.valnorio.data.AthlActor;
import com.valnorio.data.BaseData;
import com.valnorio.data.Mail;
import com.valnorio.data.MazeTopData;
import com.valnorio.data.Npc;
import com.valnorio.data.NpcGroup;
import com.valnorio.data.SelingGoods;
import com.valnorio.data.Skill;
import com.valnorio.data.Task;
import com.valnorio.data.TrzData;
import com.valnorio.res.image.ImageLoader;
import com.valnorio.res.image.ImageManager;
import com.valnorio.res.text.TextColor;
import com.valnorio.ui.Component;
import com.valnorio.ui.frame.fb.FbData;
import com.valnorio.util.Draw;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

import javax.microedition.lcdui.Graphics;

/**
 * A selectable list row whose look is fixed by its data type; the data object must match the class
 * that type's paint routine casts to, or painting throws ClassCastException.
 */
public class Option extends Component {
	public static final int SPACE = 5;
	public static final byte TYPE_ACTOR_DATA = 1;
	public static final byte TYPE_ACTOR_FOR_LIST_DATA = 2;
	public static final byte TYPE_SKILL = 3;
	public static final byte TYPE_ACTOR = 4;
	public static final byte TYPE_ACTOR2 = 5;
	public static final byte TYPE_MAIL = 6;
	public static final byte TYPE_SELLS_GOODS = 7;
	public static final byte TYPE_ATHL_ACTOR = 8;
	public static final byte TYPE_BATTLE_RECORD = 9;
	public static final byte TYPE_TASK = 10;								//任务
	public static final byte TYPE_THROUGH = 11;
	public static final byte TYPE_DLT_TEAM_PLAYER = 12;
	public static final byte TYPE_MAZE_TOP = 13;
	public static final byte TYPE_TRAINING = 14;
	public static final byte TYPE_CHESS = 15;
	public static final byte TYPE_BASE_ONE_VALUE = 16;
	public static final byte TYPE_BASE_ONE_VALUE_2 = 17;
	public static final byte TYPE_HSLJ = 18;
	public static final byte TYPE_NPC_NAVIGATION = 19;
	public static final byte TYPE_BASE_TWO_TEXT = 20;
	public static final byte TYPE_BASE_FOUR_TEXT = 21;
	public static final byte TYPE_BASE_FOUR_TEXT2 = 22;
	public static final byte TYPE_BASE_THREE_TEXT_1 = 23;
	public static final byte TYPE_BASE_THREE_TEXT_2 = 24;
	public static final byte TYPE_SEE_SKILL = 25;
	public static final byte TYPE_FMT = 26;
	public static final byte TYPE_TRZ = 27;
	public static final byte TYPE_FB = 28;
	public static final byte TYPE_GENERAL = 30;
	private static final int Y_SPACE = 2;
	
	
	
	/**
	 * Row payload whose class depends on dataType, for example Mail for TYPE_MAIL or Npc for
	 * TYPE_ACTOR; when it is null, paint draws only the selection highlight.
	 */
	private Object data;
	private byte dataType;
	
	/**
	 * Goods cell built by changeData only for TYPE_SELLS_GOODS rows; for every other type it stays
	 * null, and updata checks for that.
	 */
	private Grid grid;
	
	/**
	 * Red text color used for the player name in list rows whose actor has killMode equal to 1.
	 */
	private final TextColor killModeTc = TextColor.createTextColor(0xff0000, 0);
	
	
	public Option(final byte dataType, final Object data, final int x, final int y, final int width) {
		// Anchors the row at its top-left corner.
		this(dataType, data, x, y, width, Graphics.TOP | Graphics.LEFT);
	}
	
	public Option(final byte dataType, final Object data, final int x, final int y, final int width, final int anchor) {
		super();
		// The type has to be set first, because getDefaultHeight on the next lines reads it to
		// pick the row height.
		setDataType(dataType);
		setPosition(x, y);
		setAnchor(anchor);
		// The width is fixed before setData, because changeData uses getWidth to shorten mail
		// titles.
		setSize(width, getDefaultHeight());
		setTextColor(TextColor.createTextColor(0xffffff, 0));
		setData(data);
		init();
	}

	public void init() {
		canSelectedAndPointed();
	}
	
	/**
	 * 根据选项的类型得到选项的默认高度 
	 */
	public static final int getDefaultHeight(final byte optionType) {
		// Unknown types, such as a value of 29 that matches no constant, fall through to default
		// and return a height of 0.
		int height = 0;
		switch (optionType) {
		case TYPE_ACTOR_DATA:
		case TYPE_ACTOR_FOR_LIST_DATA:
		case TYPE_SKILL:
		case TYPE_MAIL:
			
			// Mail, skill and actor rows are as tall as the taller of one text line and image 126,
			// plus 4; for example a 12 px font and a 16 px image give 20.
			height = Tools.getCharHeight();	
			int height2 = ImageManager.getImageHeight(126);
			
			if(height < height2) {
				height = height2;
			}
			
			height += 4;
			break;
			
		case TYPE_ACTOR:
			case TYPE_ACTOR2:
			// NPC rows fit the head image plus 5 pixels of margin.
			height = JiaJiangGrid.IMAGE_HEIGHT + 5;
			break;
		case TYPE_SELLS_GOODS:
			height = Grid.GRID_HEIGHT + 4;
			break;
		case TYPE_ATHL_ACTOR:												//竞技排行条目
		case TYPE_BATTLE_RECORD:
		case TYPE_THROUGH:
		case TYPE_DLT_TEAM_PLAYER:
		case TYPE_MAZE_TOP:
		case TYPE_TRAINING:
		case TYPE_CHESS:
		case TYPE_BASE_ONE_VALUE:
		case TYPE_BASE_ONE_VALUE_2:
		case TYPE_HSLJ:
		case TYPE_NPC_NAVIGATION:
		case TYPE_BASE_TWO_TEXT:
		case TYPE_BASE_FOUR_TEXT:
		case TYPE_BASE_FOUR_TEXT2:
		case TYPE_BASE_THREE_TEXT_1:
		case TYPE_BASE_THREE_TEXT_2:
		case TYPE_GENERAL:
			
			// Text-only rows use one line of text plus 4 pixels.
			height = Tools.getCharHeight();
			
			height += 4;
			break;
		case TYPE_TASK:														//任务
			height = Tools.getCharHeight();	
			// Task rows use image 38 as the minimum icon height, because it is one of the state
			// images that paintTask draws.
			int height3 = ImageManager.getImageHeight(38);
			
			if(height < height3) {
				height = height3;
			}
			
			height += 4;
			break;
		case TYPE_SEE_SKILL:
			// Room for three lines of text, raised to at least the head image height when the font
			// is small, then 4 pixels are added.
			height = Pub.charHeight * 3;
			if (height <= JiaJiangGrid.IMAGE_HEIGHT) {
				height = JiaJiangGrid.IMAGE_HEIGHT;
			}
			height +=4;
			break;
		case TYPE_FMT:
		case TYPE_TRZ:
			// The taller of a head image plus 5 and two text lines plus 4; with a 12 px font and a
			// 40 px image, d1 is 45 and d2 is 28, so the result is 45.
			final int d1 = JiaJiangGrid.IMAGE_HEIGHT + 5;
			final int d2 = (Tools.getCharHeight() << 1) + 4;
			height = d2>d1 ? d2 : d1;
			break;
		case TYPE_FB:
			// FB rows stack the label, the goods cell and the state text, so the height is the
			// larger of four text lines and two lines plus the image plus 10, plus 4.
			final int tmp1 = Pub.charHeight * 4;
			final int tmp2 = (Pub.charHeight * 2) + JiaJiangGrid.IMAGE_HEIGHT + 10;
			height = tmp1 > tmp2 ? tmp1 : tmp2;
			height += 4;
			break;
		default:
			break;
			
		}
		return height;
	}
	
	
	
	public final int getDefaultHeight() {
		// Instance form that measures using this option's current type.
		return getDefaultHeight(getDataType());
	}
	
	
	/**
	 * 得到选项的类型
	 */
	public byte getDataType() {
		return dataType;
	}

	/**
	 * 设置选项的类型
	 */
	public void setDataType(byte dataType) {
		// Changing the type later does not resize the row or rerun changeData; those effects only
		// follow from the constructor or from setData.
		this.dataType = dataType;
	}

	
	/**
	 * 得到选项的数据
	 */
	public Object getData() {
		return data;
	}

	/**
	 * 设置选项的数据
	 */
	public void setData(final Object data) {
		// Every new payload goes through changeData, so derived state such as a shortened mail
		// title or the goods grid is rebuilt to match.
		this.data = data;
		
		changeData();
	}
	
	/**
	 * 改变数据
	 */
	private void changeData() {
		// Only mail and goods rows need any preparation; all other types are painted straight from
		// the raw data.
		switch (getDataType()) {
		case TYPE_MAIL:
			Mail mail = (Mail)getData();
			int width = getWidth();
			
			//邮件标题最大宽度
			int maxWidth = width - 20 - (ImageManager.getImageWidth(132) << 1);
			
			if(Tools.getStringWidth(mail.title) > maxWidth) {
				// Assumes every character has the width Tools.getCharWidth gives: 148 / 12 - 1 =
				// 11 characters are kept, and the ellipsis takes the place of the dropped rest.
				int charNum = maxWidth / Tools.getCharWidth() - 1;
				StringBuffer s = new StringBuffer();
				
				s.append(mail.title.substring(0, charNum));
				s.append("…");
				
				// The shortened title is written back into the Mail object itself, so paintMail
				// reads shortTitle rather than title.
				mail.shortTitle = s.toString();				
			}
			else {
				mail.shortTitle = mail.title;
			}
			
			break;
		case TYPE_SELLS_GOODS:
			// A new Grid is built on each setData, so the goods cell always shows the current
			// SelingGoods.
			grid = new Grid(null, (SelingGoods)getData(), 0, 0);
			break;
		default:
			break;
		}
	}

	/* (non-Javadoc)
	 * @see com.valnorio.ui.Component#paint(javax.microedition.lcdui.Graphics, int, int)
	 */
	public void paint(final Graphics g, final int offX, final int offY) {
		// The highlight is drawn before the content so the row's text and images appear on top of
		// it; the height is reduced by 1 so neighbouring rows' highlights do not touch.
		if (isSelected()) {
			Draw.setColor(g, 0x71cc6d);
			Draw.fillRoundRect(g, offX, offY, getWidth(), getHeight()-1);
		}
		
		if (getData() != null) {
			switch (getDataType()) {
			case Option.TYPE_ACTOR_DATA:
				paintActorData(g, offX, offY);
				break;
			case Option.TYPE_ACTOR_FOR_LIST_DATA:
				paintActorForListData(g, offX, offY);
				break;
			case Option.TYPE_SKILL:
				paintSkillData(g, offX, offY);
				break;
			case Option.TYPE_ACTOR:
				paintNpc(g, offX, offY);
				break;
			case Option.TYPE_ACTOR2:
				paintNpc2(g, offX, offY);
				break;
			case Option.TYPE_MAIL:
				paintMail(g, offX, offY);
				break;
			case Option.TYPE_SELLS_GOODS:
				paintSellsGoods(g, offX, offY);
				break;
			case Option.TYPE_ATHL_ACTOR:
				paintAthlActor(g, offX, offY);
				break;
			case Option.TYPE_BATTLE_RECORD:
			// Battle records and through-records share one routine that draws a single centred
			// value.
			case Option.TYPE_THROUGH:			//通关信息显示
				paintBaseData(g, offX, offY);
				break;
			case Option.TYPE_TASK:
				paintTask(g, offX, offY);
				break;
			case Option.TYPE_DLT_TEAM_PLAYER:
				paintDltTeam(g, offX, offY);
				break;
			case Option.TYPE_MAZE_TOP:
				paintMazeTop(g, offX, offY);
				break;
			case Option.TYPE_TRAINING:
				paintTraining(g, offX, offY);
				break;
			case Option.TYPE_CHESS:
			// Chess rows reuse the two-column text layout, so their BaseData value2 must be a
			// String.
			case Option.TYPE_BASE_TWO_TEXT:
				paintTwoText(g, offX, offY);
				break;
			case Option.TYPE_BASE_ONE_VALUE:
			case Option.TYPE_BASE_ONE_VALUE_2:
			case Option.TYPE_HSLJ:
				paintBaseDataValue(g, offX, offY);
				break;
			case Option.TYPE_NPC_NAVIGATION:
				paintNpcNavigation(g, offX, offY);
				break;
			case Option.TYPE_BASE_FOUR_TEXT:
				paintFourText(g, offX, offY);
				break;
			case Option.TYPE_BASE_FOUR_TEXT2:
				paintFourText1(g, offX, offY);
				break;
			case Option.TYPE_BASE_THREE_TEXT_1:
			case Option.TYPE_BASE_THREE_TEXT_2:
				paintThreeText(g, offX, offY);
				break;
			case Option.TYPE_SEE_SKILL:
				paintSkillState(g, offX, offY);
				break;
			case Option.TYPE_FMT:
				paintFmtOption(g, offX, offY);
				break;	
			case Option.TYPE_TRZ:
				paintTrzOption(g, offX, offY);
				break;
			case Option.TYPE_FB:
				paintFb(g, offX, offY);
				break;
			case Option.TYPE_GENERAL:
				paintGeneral(g, offX, offY);
				break;
			default:
				break;
			}
		}
	}
	
	private void paintFb(final Graphics g, final int offX, int offY) {
		final FbData fd = (FbData) data;
		// The vertical centre of the row, used as the anchor line for every element.
		final int centerY = offY + (getHeight() >> 1);
		final int boderColor = Tools.getColorByIndex(fd.color);
		// State 0 shows only image 211 in the middle of the row; the name, reward cell and state
		// text are skipped.
		if(fd.state == 0) {
			final int centerX = offX + (getWidth() >> 1);
			Draw.drawImage(g, 211, centerX, centerY, Graphics.HCENTER | Graphics.VCENTER);
			return;
		}
		Draw.setTextColor(getTextColor());
		Draw.drawString(g, fd.name, offX + 5, centerY, Graphics.LEFT | Graphics.VCENTER);
		// x is the centre of the reward label, placed so the label's right edge ends 5 pixels
		// inside the row; the goods cell below is centred on the same x.
		final int x = offX + (getWidth() - 5) - (Tools.getStringWidth("通关奖励") >> 1);
		final int left = x - (Grid.GRID_WIDTH >> 1);
		final int top = centerY - (Grid.GRID_HEIGHT >> 1);
		Draw.drawGoodsImage(g, fd.imageId, left, top);
		// The cell border color comes from the reward's color index, so it matches the item's rank
		// color.
		Draw.setColor(g, boderColor);
		Draw.drawRect(g, left, top, Grid.GRID_WIDTH, Grid.GRID_HEIGHT);
		Draw.setTextColor(getTextColor());
		Draw.drawString(g, "通关奖励", x, top - 5, Graphics.HCENTER | Graphics.BOTTOM);
		// States 1 to 3 each map to a status label; any other nonzero state draws an empty string
		// under the cell.
		String state = "";
		switch (fd.state) {
		case 1:
			state = "未通关";
			break;
		case 2:
			state = "可领取";
			break;
		case 3:
			state = "已领取";
			break;
		default:
			break;
		}
		Draw.drawString(g, state, x, Grid.GRID_HEIGHT + top + 5, Graphics.HCENTER | Graphics.TOP);
	
	}
	
	private void paintGeneral(final Graphics g, final int offX, int offY) {
		// Any object is accepted here; its toString result is centred in the row.
		final String str = data.toString();
		final int centerX = offX + (getWidth() >> 1);
		final int centerY = offY + (getHeight() >> 1);
		Draw.setTextColor(getTextColor());
		Draw.drawString(g, str, centerX, centerY, Graphics.HCENTER | Graphics.VCENTER);
	
	}
	
	private void paintTrzOption(final Graphics g, final int offX, int offY) {
		final TrzData data = (TrzData) this.data;
		final int centerY = offY + (getHeight() >> 1);
		final int boderColor = Tools.getColorByIndex(data.colorIndex);
		final int imageId = data.imageId;
		final String text = data.text;
		// Event type 0 shows a bordered head image and type 1 a goods cell; any other type shows
		// only the right-aligned text.
		switch (data.eventType) {
		case 0:
				Draw.drawHeadImageByBorder(g, imageId, offX + 5, centerY, boderColor, Graphics.LEFT | Graphics.VCENTER);
			break;
		case 1://物品
			// Subtraction binds tighter than the shift, so the goods cell is centred inside a
			// column as wide as a head image; with widths 40 and 30 it starts 5 + 5 pixels from
			// the left.
			final int left = offX + 5 + (JiaJiangGrid.IMAGE_WIDTH - Grid.GRID_WIDTH >> 1);
			final int top = centerY - (Grid.GRID_HEIGHT >> 1);
			Draw.drawGoodsImage(g, imageId, left, top);
			Draw.setColor(g, boderColor);
			Draw.drawRect(g, left, top, Grid.GRID_WIDTH, Grid.GRID_HEIGHT);
			break;
		default:
			break;
		}
		final int x = offX + (getWidth() - 5);
		Draw.setTextColor(getTextColor());
		Draw.drawString(g, text, x, centerY, Graphics.RIGHT | Graphics.VCENTER);
	
	}
	
	private void paintFmtOption(final Graphics g, final int offX, int offY) {
		final BaseData bd = (BaseData) data;
		// subKey holds the head image id for these rows, and its border is always drawn in red.
		final int headImageId = bd.subKey;
		final int centerY = offY + (getHeight() >> 1);
		Draw.drawHeadImageByBorder(g, headImageId, offX + 5, centerY, 0xff0000, Graphics.LEFT | Graphics.VCENTER);
		final int x = offX + (getWidth() - 5);
		Draw.setTextColor(getTextColor());
		Draw.drawString(g, bd.value, x, centerY, Graphics.RIGHT | Graphics.VCENTER);
	}
	
	private void paintSkillState(final Graphics g, final int offX, int offY) {
		final Npc npc = (Npc) data;
		final int centerY = offY + (getHeight() >> 1);
		Draw.drawHeadImage(g, npc.imageId, offX + 5, centerY, Graphics.VCENTER);
		// A negative color index leaves the head image without a border, and the name is then
		// drawn in whatever text color Draw already holds.
		if (npc.colorIndex > -1) {
			final int color = Tools.getColorByIndex(npc.colorIndex);
			final int boderColor = Tools.getBoderColorByIndex(npc.colorIndex);
			Draw.setColor(g, color);
			Draw.drawRect(g, offX + 5, (getHeight() - JiaJiangGrid.IMAGE_HEIGHT >> 1) + offY, JiaJiangGrid.IMAGE_WIDTH - 1, JiaJiangGrid.IMAGE_HEIGHT - 1);
			Draw.setTextColor(TextColor.createTextColor(color, boderColor));
		}
		final int w = getWidth();
		int x = JiaJiangGrid.IMAGE_HEIGHT + offX + 10;
		Draw.drawString(g, npc.name, x, centerY, Graphics.LEFT | Graphics.VCENTER);
		// Resets the shared text color to white so the introduction text on the right does not
		// inherit the rank color.
		Draw.setTextColor(TextColor.createTextColor(0xffffff, 0));
		x = offX + w - 5;
		Draw.drawString(g, npc.storyIntroduce, x, centerY, Graphics.RIGHT | Graphics.VCENTER);
	}
	
	private void paintThreeText(final Graphics g, final int offX, final int offY) {
		final BaseData bd = (BaseData) data;
		final int centerY = offY + (getHeight() >> 1);
		final int w = getWidth();
		Draw.setTextColor(getTextColor());
		// value is drawn as it is while value2 and value3 go through toString, so the last two may
		// hold any object, such as a boxed number.
		Draw.drawString(g, bd.value, offX + 1, centerY, Graphics.LEFT | Graphics.VCENTER);
		int value2OffX = 0;
		int value2Anchor = Graphics.LEFT;
		switch (getDataType()) {
		case Option.TYPE_BASE_THREE_TEXT_1:
			// THREE_TEXT_1 left-aligns the middle column at one sixth of the width; THREE_TEXT_2
			// centres it in the row.
			value2OffX = offX + w / 6;
			value2Anchor = Graphics.LEFT | Graphics.VCENTER;
			break;
		case Option.TYPE_BASE_THREE_TEXT_2:
			value2OffX = offX + (w >> 1);
			value2Anchor = Graphics.HCENTER | Graphics.VCENTER;
			break;
		default:
			break;
		}
		
		Draw.drawString(g, bd.value2.toString(), value2OffX, centerY, value2Anchor);
		Draw.drawString(g, bd.value3.toString(), offX + w - 1, centerY, Graphics.RIGHT | Graphics.VCENTER);
	}
	
	private void paintFourText(final Graphics g, final int offX, final int offY) {
		final BaseData bd = (BaseData) data;
		final int centerY = offY + (getHeight() >> 1);
		final int w = getWidth();
		Draw.setTextColor(getTextColor());
		Draw.drawString(g, bd.value, offX, centerY, Graphics.LEFT | Graphics.VCENTER);
		// Columns are anchored at the left edge, the centre, three quarters and the right edge;
		// for a 240 px row the middle ones sit at 120 and 180.
		Draw.drawString(g, bd.value2.toString(), (w >> 1) + offX, centerY, Graphics.HCENTER | Graphics.VCENTER);
		Draw.drawString(g, bd.value3.toString(), (w * 3 >> 2) + offX, centerY, Graphics.HCENTER | Graphics.VCENTER);
		Draw.drawString(g, bd.value4.toString(), offX + w, centerY, Graphics.RIGHT | Graphics.VCENTER);
	}
	
	private void paintFourText1(final Graphics g, final int offX, final int offY) {
		final BaseData bd = (BaseData) data;
		final int centerY = offY + (getHeight() >> 1);
		final int w = getWidth();
		Draw.setTextColor(getTextColor());
		Draw.drawString(g, bd.value, offX, centerY, Graphics.LEFT | Graphics.VCENTER);
		// The division comes before the multiplication, so for a 100 px row the inner columns
		// start at 16 and 64 rather than at 16.67 and 66.67.
		Draw.drawString(g, bd.value2.toString(), w / 6 + offX, centerY, Graphics.LEFT | Graphics.VCENTER);
		Draw.drawString(g, bd.value3.toString(), w / 6 * 4 + offX, centerY, Graphics.LEFT | Graphics.VCENTER);
		Draw.drawString(g, bd.value4.toString(), offX + w, centerY, Graphics.RIGHT | Graphics.VCENTER);
	}
	
	private void paintNpcNavigation(final Graphics g, final int offX, final int offY) {
		final NpcGroup ng = (NpcGroup) data;
		final int centerY = offY + (getHeight() >> 1);
		Draw.setTextColor(getTextColor());
		Draw.drawString(g, ng.name, getCenterX() + offX, centerY, Graphics.HCENTER | Graphics.VCENTER);
	}
	
	private void paintBaseDataValue(final Graphics g, final int offX, final int offY) {
		final BaseData bd = (BaseData) data;
		final int centerY = offY + (getHeight() >> 1);
		Draw.setTextColor(getTextColor());
		int anchor = Graphics.LEFT;
		int tempOffX = offX;
		
		switch (dataType) {
		case Option.TYPE_BASE_ONE_VALUE:
		case Option.TYPE_HSLJ:
			// ONE_VALUE and HSLJ centre the text in the row; ONE_VALUE_2 left-aligns it 1 pixel in
			// from the edge.
			tempOffX += getWidth() >> 1;
			anchor = Graphics.HCENTER | Graphics.VCENTER;
			break;
		case Option.TYPE_BASE_ONE_VALUE_2:
			tempOffX += 1;
			anchor = Graphics.LEFT | Graphics.VCENTER;
			break;
		default:
			break;
		}
		
		Draw.drawString(g, bd.value, tempOffX, centerY, anchor);
	}
	
	private void paintTwoText(final Graphics g, final int offX, final int offY) {
		final BaseData bd = (BaseData) data;
		final int centerY = offY + (getHeight() >> 1);
		Draw.setTextColor(getTextColor());
		Draw.drawString(g, bd.value, offX + 1, centerY, Graphics.LEFT | Graphics.VCENTER);
		// value2 is cast to String, so a row of this layout whose value2 holds another type throws
		// ClassCastException.
		Draw.drawString(g, (String) bd.value2, getWidth() + offX - 1, centerY, Graphics.RIGHT | Graphics.VCENTER);
	}
	
	private void paintTraining(final Graphics g, final int offX, final int offY) {
		final ActorDataForList actor = (ActorDataForList) data;
		final int centerY = offY + (getHeight() >> 1);
		Draw.setTextColor(getTextColor());
		Draw.drawString(g, actor.name, offX + 1, centerY, Graphics.LEFT | Graphics.VCENTER);
		// The level is centred at three fifths of the width using number image set 1.
		Draw.drawImageNumber(g, actor.level, (byte) 1, offX + ((getWidth() * 3) / 5), centerY, Graphics.HCENTER | Graphics.VCENTER);
		// The image on the right appears only when isVIP equals 1.
		if(actor.isVIP == 1) {
			Draw.drawImage(g, 194, getWidth() + offX - 1, centerY, Graphics.RIGHT | Graphics.VCENTER);
		}
	}
	
	private void paintMazeTop(final Graphics g, final int offX, final int offY) {
		final MazeTopData mazeData = (MazeTopData) data;
		final int centerY = offY + (getHeight() >> 1);
		Draw.setTextColor(getTextColor());
		Draw.drawString(g, mazeData.actorName, offX + 1, centerY, Graphics.LEFT | Graphics.VCENTER);
		
		// Same column positions as the training row: name on the left, level at three fifths, time
		// right-aligned.
		Draw.drawImageNumber(g, mazeData.maxLv, (byte) 1, offX + ((getWidth() * 3) / 5), centerY, Graphics.HCENTER | Graphics.VCENTER);
		Draw.drawBitmapText(g, mazeData.time, getWidth() + offX - 1, centerY, Graphics.RIGHT | Graphics.VCENTER);
	}
	
	/**
	 * 绘制单挑宗师联队队员
	 * @param g 要绘制的目标
	 * @param offX 绘制起始x坐标
	 * @param offY 绘制起始y坐标
	 */
	private void paintDltTeam(final Graphics g, final int offX, final int offY) {
		final Actor actor = (Actor) data;
		int x = offX + 5;
		final int centerY = offY + (getHeight() >> 1);
		
		//绘制性别
		if(actor.sex == 1) {
			Draw.drawImage(g, 126, x, centerY, Graphics.VCENTER);
			x += ImageManager.getImageWidth(126) + 5;
		}
		else if(actor.sex == 2) {
			Draw.drawImage(g, 127, x, centerY, Graphics.VCENTER);
			x += ImageManager.getImageWidth(127) + 5;
		}
		
		//绘制姓名
		Draw.drawString(g, actor.name, x, centerY, Graphics.VCENTER);
		x +=  Tools.getStringWidth(actor.name) + 5;
	}
	
	
	
	private void paintTask(final Graphics g, int offX, final int offY) {
		final Task task = (Task) getData();
		final int centerY = offY + (getHeight() >> 1);
		
		int stateImageId = -1;
		// States 1, 2 and 3 map to images 40, 39 and 38; state 4 draws no image, and any other
		// value logs an error and also draws none.
		switch (task.taskState) {
			case 1:
				stateImageId = 40;
			break;
			case 2:
				stateImageId = 39;
			break;
			case 3:
				stateImageId = 38;
			break;
			case 4:
			break;
			
			default:
				Tools.err("错误的任务状态类型:" + task.taskState);
			break;
		}
		
		// offX is moved past the state image only when one was drawn, so the task name starts at
		// the left edge otherwise.
		if(stateImageId != -1) {
			Draw.drawImage(g, stateImageId, offX, centerY, Graphics.VCENTER);
			offX += ImageManager.getImageWidth(stateImageId) + 5;
		}
		
		//绘制任务集名字
		Draw.drawString(g, task.taskLevelAndName, offX, centerY , Graphics.VCENTER);
	}
	
	private void paintBaseData(final Graphics g, final int offX, final int offY) {
		final BaseData data = (BaseData) getData();
		final int centerX = offX + (getWidth() >> 1);
		final int centerY = offY + (getHeight() >> 1);
		// No text color is set here, so the value uses whatever text color Draw currently holds.
		Draw.drawString(g, data.value, centerX, centerY, Graphics.HCENTER | Graphics.VCENTER);
	}
	
	private void paintAthlActor(final Graphics g, final int offX, final int offY) {
		final AthlActor actor = (AthlActor) data;
		
		
		
		// Columns: rank at the left edge, name at one eighth, level at five eighths, reward at
		// three quarters and remaining time right-aligned.
		final int centerY = offY + (getHeight() >> 1);
		
		//绘制排名
		Draw.drawImageNumber(g, actor.rank, (byte) 1, offX , centerY, Graphics.LEFT | Graphics.VCENTER);
		//绘制用户名字
		Draw.setTextColor(getTextColor());
		Draw.drawString(g, actor.playerName, offX + (getWidth() >> 3), centerY, Graphics.VCENTER);
		
		//绘制等级
		Draw.drawImageNumber(g, actor.level, (byte) 1, offX + ((getWidth() * 5) >> 3), centerY, Graphics.HCENTER | Graphics.VCENTER);
		
		//绘制奖励
		Draw.drawBitmapText(g, actor.reward, offX + ((getWidth() * 3) >> 2), centerY, Graphics.HCENTER | Graphics.VCENTER);
		
		//绘制剩余保护时间
		final int h = actor.defRemainingTime / 60;
		final int m = actor.defRemainingTime % 60;
		
		int x = offX + getWidth();
		Draw.drawImageNumber(g, m, (byte) 1, x, centerY, Graphics.RIGHT | Graphics.VCENTER);
		// After each piece is drawn, x moves left by its width so the next piece ends where this
		// one started.
		x -= Tools.getImageNumWidth((byte) 1, m);
		
		//如果m不到10，则填补一个0
		if(m < 10) {
			// Pads a single digit with a leading zero drawn to its left, so the right field always
			// has two digits.
			Draw.drawImageNumber(g, 0, (byte) 1, x, centerY, Graphics.RIGHT | Graphics.VCENTER);
			x -= Tools.getImageNumWidth((byte) 1, 0);
		}
		
		//绘制分钟图片
		Draw.drawImage(g, 116, x, centerY, Graphics.RIGHT | Graphics.VCENTER);
		x -= ImageManager.getImageWidth(116);
		
		Draw.drawImageNumber(g, h, (byte) 1, x, centerY, Graphics.RIGHT | Graphics.VCENTER);
		x -= Tools.getImageNumWidth((byte) 1, h);
		
		//如果小时不到10，在前面添加一个0
		if(h < 10) {
			// x is not moved after the last padding zero because nothing else is drawn to its
			// left.
			Draw.drawImageNumber(g, 0, (byte) 1, x, centerY, Graphics.RIGHT | Graphics.VCENTER);
		}
	}
		
		
	
	
	/**
	 * 绘制出售物品数据
	 * @param g 目标
	 * @param offX 起始绘制x坐标
	 * @param offY 起始绘制y坐标
	 */
	private void paintSellsGoods(final Graphics g, final int offX, final int offY) {
		final SelingGoods goods = (SelingGoods) data;
		
		final int centerY = offY + (getHeight() >> 1);
		int x = offX + 5;
		//绘制物品图片
		grid.paint(g, offX + 5, offY + 2);
		// The cell's height is used as its horizontal step, so the name starts 5 pixels after a
		// square cell.
		x += Grid.GRID_HEIGHT + 5;
		
		Draw.setTextColor(getTextColor());
		
		//绘制姓名
		Draw.drawString(g, goods.name, x, centerY, Graphics.VCENTER);
		
		// Level is centred at getCenterX plus offX, and the quantity at two thirds of the width.
		x = offX + getCenterX();
		//绘制等级
		Draw.drawImageNumber(g, goods.level, (byte) 1, x, centerY, Graphics.HCENTER | Graphics.VCENTER);
		
		x = offX + ((getWidth() << 1)/ 3);
		//绘制数量
		Draw.drawImageNumber(g, goods.num, (byte) 1, x, centerY, Graphics.HCENTER | Graphics.VCENTER);
		
		x = offX + getWidth();
		//绘制金钱数目
		final byte moneyTpye = goods.moneyTpye;
		Draw.drawImageNumber(g, goods.price, (byte) 1, x, centerY, Graphics.RIGHT | Graphics.VCENTER);
		// The currency icon is drawn to the left of the price; money type 1 uses image 62 and type
		// 3 image 64, and any other type draws no icon.
		x -= Tools.getImageNumWidth((byte) 1, goods.price);
		
		switch (moneyTpye) {
			case 1:
				Draw.drawImage(g, 62, x, centerY, Graphics.RIGHT | Graphics.VCENTER);
				break;
			case 3:
				Draw.drawImage(g, 64, x, centerY, Graphics.RIGHT | Graphics.VCENTER);
				break;
		}
	}
	
	/**
	 * 绘制邮件信息
	 * @param g 要绘制的目标
	 * @param offX 起始绘制x坐标
	 * @param offY 起始绘制y坐标
	 */
	private void paintMail(final Graphics g, final int offX, final int offY) {
		final Mail mail = (Mail) data;
		
		final int centerY = offY + (getHeight() >> 1);
		int x = offX + 5;
		//绘制邮件类型
		switch (mail.type) {
			case 0:
				Draw.drawImage(g, 133, x, centerY, Graphics.VCENTER);
				x += ImageManager.getImageWidth(133) + 5;
				break;
			case 1:
				Draw.drawImage(g, 132, x, centerY, Graphics.VCENTER);
				x += ImageManager.getImageWidth(132) + 5;
				break;
			default:
				Tools.err("错误的邮件类型");
				break;
		}
		
		Draw.setTextColor(getTextColor());
		//绘制邮件标题
		Draw.drawString(g, mail.shortTitle, x, centerY, Graphics.VCENTER);
		x +=  Tools.getStringWidth(mail.shortTitle) + 5;
	
		//绘制邮件状态
		switch (mail.state) {
			case 0:
				Draw.drawImage(g, 135, x, centerY, Graphics.VCENTER);
				x += ImageManager.getImageWidth(135) + 5;
				break;
			case 1:
				Draw.drawImage(g, 134, x, centerY, Graphics.VCENTER);
				x += ImageManager.getImageWidth(134) + 5;
				break;
			case 2:
				Draw.drawImage(g, 136, x, centerY, Graphics.VCENTER);
				x += ImageManager.getImageWidth(136) + 5;
				break;
			default:
				Tools.err("错误的邮件状态");
				break;
		}
	}
	
	private void paintNpc(final Graphics g, final int offX, final int offY) {
		final Npc npc = (Npc) data;
		final int centerY = offY + (getHeight() >> 1);
		// Subtraction binds before the shift, so this is offY plus half of the height left after
		// the head image, which centres the image vertically.
		final int headOffY = offY + (getHeight() - JiaJiangGrid.IMAGE_HEIGHT >> 1);
		Draw.drawHeadImage(g, npc.imageId, offX + 5, headOffY);
		
		// A color index of -1 or below means no rank color: there is no border, and the name keeps
		// the current text color.
		if (npc.colorIndex > -1) {
			final int color = Tools.getColorByIndex(npc.colorIndex);
			final int boderColor = Tools.getBoderColorByIndex(npc.colorIndex);
			Draw.setColor(g, color);
			Draw.drawRect(g, offX + 5, headOffY, JiaJiangGrid.IMAGE_WIDTH - 1, JiaJiangGrid.IMAGE_HEIGHT - 1);
			Draw.setTextColor(TextColor.createTextColor(color, boderColor));
		}
		
		// The row is split into fifths: the name is centred at two fifths, the level at three
		// fifths and the state right-aligned 5 pixels from the edge.
		final int w = getWidth() / 5;
		Draw.drawBitmapText(g, npc.name, (w << 1) + offX, centerY, Graphics.HCENTER | Graphics.VCENTER);
		
		// Resets to white so the level and state are not drawn in the rank color set above.
		Draw.setTextColor(TextColor.createTextColor(0xffffff, 0));
		Draw.drawBitmapText(g, "" + npc.level, w * 3 + offX, centerY, Graphics.HCENTER | Graphics.VCENTER);
		Draw.drawBitmapText(g, npc.state, getWidth() + offX - 5, centerY, Graphics.RIGHT | Graphics.VCENTER);
	}
	
	private void paintNpc2(final Graphics g, final int offX, final int offY) {
		final Npc npc = (Npc) data;
		final int centerY = offY + (getHeight() >> 1);
		final int headOffY = offY + (getHeight() - JiaJiangGrid.IMAGE_HEIGHT >> 1);
		Draw.drawHeadImage(g, npc.imageId, offX + 5, headOffY);
		
		if (npc.colorIndex > -1) {
			final int color = Tools.getColorByIndex(npc.colorIndex);
			final int boderColor = Tools.getBoderColorByIndex(npc.colorIndex);
			Draw.setColor(g, color);
			Draw.drawRect(g, offX + 5, headOffY, JiaJiangGrid.IMAGE_WIDTH - 1, JiaJiangGrid.IMAGE_HEIGHT - 1);
			Draw.setTextColor(TextColor.createTextColor(color, boderColor));
		}
		
		// Sixths here: the name starts at two sixths and the level at five sixths, both
		// left-aligned, with no state column.
		final int w = getWidth() / 6;
		Draw.drawString(g, npc.name, (w << 1) + offX, centerY, Graphics.LEFT | Graphics.VCENTER);
		
		Draw.setTextColor(TextColor.createTextColor(0xffffff, 0));
		Draw.drawBitmapText(g, "" + npc.level, w * 5 + offX, centerY, Graphics.LEFT | Graphics.VCENTER);
	}
	
	/**
	 * 绘制技能界面
	 * @param g 要绘制的目标
	 * @param offX 起始绘制x坐标
	 * @param offY 起始绘制y坐标
	 */
	private final void paintSkillData(final Graphics g, final int offX, final int offY) {
		final Skill skill = (Skill) data;
		final int centerY = offY + (getHeight() >> 1);
		
		Draw.setTextColor(getTextColor());
		//绘制技能名字
		Draw.drawString(g, skill.name, offX + 5, centerY, Graphics.VCENTER);
		//绘制技能状态
		Draw.drawString(g, skill.state, getWidth() + offX - 5, centerY, Graphics.RIGHT | Graphics.VCENTER);
	}
	
	/**
	 * 绘制角色数据
	 * @param g 目标画笔
	 * @param offX 起始绘制x坐标
	 * @param offY 起始绘制y坐标
	 */
	private final void paintActorData(final Graphics g, final int offX, final int offY) {
		final Actor actor = (Actor) data;
		final int centerY = offY + (getHeight() >> 1);
		
		Draw.setTextColor(getTextColor());
		
		//绘制玩家姓名
		Draw.drawString(g, actor.name, offX + 20, centerY, Graphics.VCENTER);
		
		//绘制玩家等级
		if(actor.level > 0) {
			Draw.drawString(g, (actor.level + ""), getWidth() + offX - 20, centerY, Graphics.RIGHT | Graphics.VCENTER);
		}
	}
	
	/**
	 * 绘制角色数据给list
	 * @param g 目标画笔
	 * @param offX 起始绘制x坐标
	 * @param offY 起始绘制y坐标
	 */
	private final void paintActorForListData(final Graphics g, final int offX, final int offY) {
		final ActorDataForList actor = (ActorDataForList) data;
		int x = offX + 5;
		final int centerY = offY + (getHeight() >> 1);
		
		//绘制玩家状态
		if(actor.isOnline == 1) {
			if(actor.sex == 1) {
				Draw.drawImage(g, 126, x, centerY, Graphics.VCENTER);
			}
			else if(actor.sex == 2) {
				Draw.drawImage(g, 127, x, centerY, Graphics.VCENTER);
			}
		}
		else {
			if(actor.sex == 1) {
				Draw.drawImage(g, 128, x, centerY, Graphics.VCENTER);
			}
			else if(actor.sex == 2) {
				Draw.drawImage(g, 129, x, centerY, Graphics.VCENTER);
			}
		}
		
		// x always advances by the width of image 126, even when another image or none was drawn,
		// so the name column starts in the same place on every row.
		x += ImageManager.getImageWidth(126) + 5;
			
		if(actor.isVIP == 1) {
			Draw.drawImage(g, 194, x, centerY, Graphics.VCENTER);
			x += ImageManager.getImageWidth(194)+5;
		}
		
		boolean isKillMode = false;
		if (actor.killMode == 1) {
			isKillMode = true;
		}
		
		// Kill mode players have their name drawn in red; the shared color then stays red for the
		// level digits that follow.
		if(isKillMode) {
			Draw.setTextColor(killModeTc);
		}
		else {
			Draw.setTextColor(getTextColor());
		}
		
		//绘制玩家姓名
		Draw.drawString(g, actor.name, x, centerY, Graphics.VCENTER);
		x +=  Tools.getStringWidth(actor.name) + 5;
		
		//绘制玩家等级
		if(actor.level > 0) {
			// Image 197 is drawn in front of the level digits, and the pair is shown only for a
			// positive level.
			Draw.drawImage(g, 197, x, centerY, Graphics.VCENTER);
			x += ImageManager.getImageWidth(197);
			
			Draw.drawImageNumber(g, actor.level, (byte) 1, x, centerY, Graphics.VCENTER);
			x += Tools.getImageNumWidth((byte) 1, actor.level) + 5;
		}
		
		// 绘制血腥模式标志
		if (isKillMode) {
			Draw.drawImage(g, 195, x, centerY, Graphics.VCENTER);
			x += ImageManager.getImageWidth(195) + 5;
		}
		
		// 绘制组队模式标志
		if (actor.teamMode == 1) {
		    // Drawn as bitmap text after every earlier element, so its position depends on which
		    // of them were shown.
		    Draw.drawBitmapText(g, "^:【队】", x, centerY, Graphics.VCENTER);
		}
	}
	
	
	/* (non-Javadoc)
	 * @see com.valnorio.ui.Component#updata(int, int)
	 */
	public void updata(final int offX, final int offY) {
		// Only goods rows have a grid, so this forwards updates just for them.
		if(grid != null) {
			grid.updata(offX, offY);
		}
	}

	/* (non-Javadoc)
	 * @see com.valnorio.ui.Component#destory()
	 */
	public void destory() {
		// Only rows that show an NPC head image release an image when the row is destroyed; the
		// other types own nothing to free.
		switch (getDataType()) {
		case TYPE_SEE_SKILL:
		case TYPE_ACTOR:
		case TYPE_ACTOR2:
			final Npc npc = (Npc) data;
			final int headImageId = npc.imageId;
			// Ids of 0 or below are skipped, so rows without a head image release nothing.
			if (headImageId > 0) {
				// 头像图片的缓存键为图片编号加上 100000
				ImageLoader.destoryImage(headImageId + 100000);
			}
			break;

		default:
			break;
		}
	}
}
