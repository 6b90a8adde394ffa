/*
 * Builds a paged list screen whose title, commands, row style and header rows are chosen by an
 * integer type code, then shows a data array one page at a time in a fixed set of reusable rows.
 * The constructor stores the type and data, and init() rebuilds every child component: optional
 * header rows and separators, one page's worth of Option rows, and a flip-over page control.
 * setOption() then copies the current slice of data into those rows. Paging either moves
 * startOptionIndex locally or, for server-paged types, sends a command through DealUI, after which
 * new data comes back through setData and setOption.
 */
package com.valnorio.ui.frame;

import com.valnorio.actor.ActorManager;
import com.valnorio.control.DealUI;
import com.valnorio.data.ActorDataForList;
import com.valnorio.data.AthlActor;
import com.valnorio.data.BaseData;
import com.valnorio.data.Mail;
import com.valnorio.data.MazeTopData;
import com.valnorio.data.Npc;
import com.valnorio.data.NpcGroup;
import com.valnorio.data.SelingGoods;
import com.valnorio.data.Skill;
import com.valnorio.res.text.TextColor;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.FlipOverItem;
import com.valnorio.ui.base.Option;
import com.valnorio.ui.base.OptionTitle;
import com.valnorio.ui.base.SeparateItem;
import com.valnorio.ui.base.TextField;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

import java.util.Vector;

/**
 * Each instance is driven by type, and by subType for the consignment and member lists; init()
 * assigns most other fields from that type. Setters called before init() therefore only matter for
 * values that the chosen branch does not overwrite.
 */
public class ListFrame   extends Frame
{
	public   final  static int TYPE_FRIEND = 0;
	public   final  static int TYPE_FEO = 1;
	public   final  static int TYPE_BLACK_LIST = 2;
	public   final  static int TYPE_NEARBY_PLAYER = 3;
	public   final  static int TYPE_SEARCH = 4;
	public   final  static int TYPE_SKILL = 5;
	public   final  static int TYPE_JIAJIANG = 6;

	public   final  static int TYPE_INBOX = 7;//收件箱

	public   final  static int TYPE_SELING_GOODS = 8;
	/**
	 * These are subType values, not type values; they share numbers with TYPE_FEO and
	 * TYPE_BLACK_LIST but are only ever compared against getSubType().
	 */
	public   final  static int TYPE_SELING_GOODS_MINE = 1;
	public   final  static int TYPE_SELING_GOODS_SERTCH = 2;


	public   final  static int TYPE_NPC_NAVIGATION = 18;//导航
	public   final  static int TYPE_HSLJ_END = 16;
	public   final  static int TYPE_HSLJ = 17;
	public   final  static int TYPE_TOP = 29;//排行列表
	public   final  static int TYPE_THROUGH = 12;//已通关层数列表

	public   final  static int TYPE_ARENA = 9;
	public   final  static int TYPE_ARENA_CHOI_DATA = 10;
	public   final  static int TYPE_ARENA_CHOI_BATTLE = 11;

	public   final  static int TYPE_MAZE_TOP = 13;//迷魂阵排行榜

	public   final  static int TYPE_CHESS_CHOI_LV = 14;// 玲珑棋局选择难度
	public   final  static int TYPE_CHESS_SEE_AWAED = 15;// 玲珑棋局查看奖励

	public   final  static int TYPE_PLAYER_LOG = 28;//侠客日志

	public   final  static int TYPE_SOCIETY_ALL = 21;//帮派列表
	public   final  static int TYPE_SOCIETY_MENB = 22;//帮派成员界面

	public   final  static int TYPE_SOCIETY_VIDEO_SOCI = 24;// 查看帮战录像
	public   final  static int TYPE_SOCIETY_CHALL_SOCI = 23;  //选择要挑战的帮派
	public   final  static int TYPE_SOCIETY_SET_ORDER = 25; //设置出场顺序
	public   final  static int TYPE_SOCIETY_SEE_VIDEO = 26; //帮战录像
	public   final  static int TYPE_SOCIETY_SP = 20;//帮派审批
	public   final  static int TYPE_SOCIETY_TOP = 27;//帮派排行
	public   final  static int TYPE_CHANGE_NAME_RECORD = 19;//角色名修改记录

	public   final  static int TYPE_GENERAL = 30;//通用列表

	/**
	 * type selects the init branch and the paging behaviour; subType chooses within the
	 * consignment list and the society member list.
	 */
	private  int type, subType;
	private  int zhuJiangId;

	public boolean isMine;
	/**
	 * Picks the Option row style; its default height sets the row pitch and so the number of rows
	 * per page.
	 */
	private byte optionType = 0;


	/**
	 * 二级目录
	 */
	private  OptionTitle subTitleOption = null;
	/**
	 * hasTitle decides whether subTitleOption is added in init; titleNum is how many header bands
	 * getOptionNumAPage reserves height for (2 where a summary row sits above the column header).
	 */
	private  boolean hasTitle = false;
	private  int titleNum = 0;
	/**
	 * 其他二级标题
	 */
	private  Vector titles;
	/**
	 * 标题文字
	 */
	private String titleText;
	private byte frameType = FrameType.LIST_FRAME;//框架类型
	/**
	 * Command ids fired when a row is chosen and by the left soft key; they stay -1 until a branch
	 * or setter assigns them.
	 */
	private int optionEvent = -1;
	private int leftButtonEvent = -1;
	/**
	 * Text id for the left command; some branches set it to -1.
	 */
	private int lButtonText = 3;

	private  Option[] options;
	/**
	 * Fixed by init from titleNum and optionType; every page uses exactly this many rows.
	 */
	private  int optionNumAPage;// 每页显示的Option数量
	private  Object[] data;
	/**
	 * Index into data of the entry shown in the first row; sumOption mirrors data.length.
	 */
	private  int startOptionIndex;
	private  int sumOption;
	/**
	 * Placeholder given to unused rows, and the initial data of every row created in init.
	 */
	private  Object nullObj;
	private  FlipOverItem foi;
	private  boolean hasFlipOverItem;//是否有翻页框
	/**
	 * When true, paging sends a command instead of moving locally, the page count comes from
	 * setPage, and the flip control is shown even for a single page. Once init sets it, nothing
	 * resets it.
	 */
	private boolean isPageNumByServer;//翻页时是否要网络通信获取
	/**
	 * Set by pageUp/pageDown before their command is sent; nearby players use command 15203 for
	 * both directions, so this flag is the only record of which way the page turned.
	 */
	private boolean isPageUp;
	private OptionTitle athlTitle;//竞技场头部

	/**
	 * Keeps a local copy, so init's branches and its final setFrameType call see a frame type that
	 * was set beforehand.
	 */
	public void setFrameType(byte frameType){
		this.frameType = frameType;
		super.setFrameType(frameType);
	}

	/**
	 * Only stores settings and does base setup, with right command text 1 and event 15000; no rows
	 * exist until init() runs. titles is created here, so extra header rows added later survive
	 * every rebuild.
	 */
	public ListFrame(int type, Object[] data) {
		defBounds();
		showFrame( );
		showTitle();
		setRComTextId(1);
		setRComEvent(15000);

		titles = new Vector();
		setType(type);
		setData(data);
	}

	/**
	 * Rebuilds the whole frame from the current fields and tries to keep the previously selected
	 * child selected.
	 */
	public synchronized void init() {
		boolean needSetSeleCom = false;
		int seleComIndex = 0;

		// The selection is kept by index, not by object, because every component is recreated
		// below.
		Component seleCom = this.getSelectedCom();
		if (seleCom != null) {
			needSetSeleCom = true;
			seleComIndex = seleCom.getIndexInFatherCom();
		}

		this.removeAllComps();
		super.init();

		// offY moves down the frame as each component is placed; offX is the centre line that rows
		// anchor to.
		int offY = Frame.START_OFFY;
		int offX = this.getWidth() >> 1;
		int w;


		// Each branch sets the title, commands, row style, placeholder and optional header;
		// anything a branch leaves alone keeps its earlier value.
		switch(type) {
		case TYPE_FRIEND:// 好友
			setTitle("好友");
			optionEvent = 15213;
			leftButtonEvent = 15214; //好友
			nullObj = new ActorDataForList();
			optionType = 2;
			break;
		case TYPE_FEO:// 仇人
			setTitle("仇人");
			optionEvent = 15215;
			leftButtonEvent = 15216; // 仇人
			nullObj = new ActorDataForList();
			optionType = 2;
			break;
		case TYPE_BLACK_LIST:// 黑名单
			setTitle("黑名单");
			optionEvent = 15217;
			leftButtonEvent = 15218; // 黑名单
			nullObj = new ActorDataForList();
			optionType = 2;
			break;
		case TYPE_NEARBY_PLAYER:// 附近的玩家
			setTitle("附近玩家");
			optionEvent = 15219;
			leftButtonEvent = 15220;
			nullObj = new ActorDataForList();
			optionType = 2;
			isPageNumByServer = true;
			break;
		case TYPE_SEARCH: // 查找结果
			setTitle("搜索结果");
			optionEvent = 15219;
			leftButtonEvent = 15220;
			nullObj = new ActorDataForList();
			optionType = 2;
			break;
		case TYPE_SKILL: // 技能（主界面中"秘籍"）
		{
			setTitle("查看秘籍");
			optionEvent = 15408;      //点击武功显示武功信息
			leftButtonEvent = 15409;
			nullObj = new Skill();
			optionType = 3;
			hasTitle = true;
			titleNum = 1;
			subTitleOption = new OptionTitle((byte) 2, new String[] { "武功名称", "领悟状态" },
					this, offY);
			lButtonText = 5;
			break;
		}
		case TYPE_JIAJIANG:// 家将列表
			setTitle("家将列表");
			optionEvent = 15415;
			leftButtonEvent = 15416;
			// For the player's own list, the left button text keeps its previous value.
			if (!isMine)
				lButtonText = 5;
			frameType = FrameType.LIST_JIAJIANG;
			nullObj = new Npc();
			optionType = 4;
			hasTitle = true;
			titleNum = 1;
			subTitleOption = OptionTitle.createJiaJiangListOptTit(this, offY);
			break;
		case TYPE_INBOX:{// 收件箱
			setTitle("收件箱");
			optionEvent =  16000;
			leftButtonEvent = 16001;
			nullObj = new Mail();
			optionType = 6;
			isPageNumByServer = true;
			break;
		}
		case TYPE_SELING_GOODS:// 寄卖
			frameType = FrameType.LIST_FRAME_SELING_GOODS;
			// subType must be set before init; any other value only logs and leaves both events as
			// they were.
			switch(getSubType()) {
			case TYPE_SELING_GOODS_MINE:
				setTitle("我的寄卖");
				optionEvent = 16063;
				leftButtonEvent = 16064;
				break;
			case TYPE_SELING_GOODS_SERTCH:
				setTitle("物品列表"); 
				optionEvent = 16053;
				leftButtonEvent = 16054;
				break;
			default:
				Tools.print("错误的子类型");
				break;
			}
			
			nullObj = new SelingGoods();
			optionType = 7;
			hasTitle = true;
			titleNum = 1;
			subTitleOption = new OptionTitle((byte) 4, this, offY); 
			isPageNumByServer = true;
			break;

		case TYPE_ARENA://竞技场
			setTitle("竞技场");
			optionEvent = 16151;
			leftButtonEvent = 16152;
			frameType = FrameType.LIST_ARENA;
			nullObj = new AthlActor();
			optionType = 8;

			// Arena summary row with two empty cells, filled later by setAthlTitle; it sits above
			// a separator and the column header, which is why titleNum is 2.
			this.athlTitle = new OptionTitle((byte) 2, new String[] { "", "" },  this, offY);
			this.athlTitle.setTextColor(TextColor.createTextColor(0x00ffffff, 0));
			addCom(athlTitle);
			offY += this.athlTitle.getHeight();

			SeparateItem sp = new SeparateItem(this, offY);
			addCom(sp);
			offY += SeparateItem.getDefHeight();

			hasTitle = true;
			titleNum = 2;
			subTitleOption = new OptionTitle((byte) 5, this, offY);
			
			break;

		case TYPE_SOCIETY_SEE_VIDEO://帮战录像
			setTitle("帮战录像");
			optionEvent = 16863;
			leftButtonEvent = 16863;
			lButtonText = 5;
			frameType = FrameType.LIST_SOCIETY_SEE_VIDEO;
			optionType = 16;
			nullObj = new BaseData();
			break;
			
		case TYPE_SOCIETY_CHALL_SOCI://选择对手帮派挑战
		case TYPE_SOCIETY_VIDEO_SOCI://查看帮战录像
			// The two society lists share one layout; this inner switch only splits their title,
			// left command and row event.
			switch(type) {
			case TYPE_SOCIETY_CHALL_SOCI:
				setTitle("选择要挑战的帮派");
				lButtonText = 3;
				leftButtonEvent = 16852;
				optionEvent = 16851;
				break;
			case TYPE_SOCIETY_VIDEO_SOCI:
				setTitle("查看帮战录像");
				lButtonText = 5;
				leftButtonEvent = 16862;
				optionEvent = 16862;
				break;
			}
			frameType = FrameType.LIST_SOCIETY_CHOI_SOCI;
			optionType = 21;
			nullObj = new BaseData();
			hasTitle = true;
			titleNum = 1;
			
			subTitleOption = new OptionTitle((byte) 11, new String[] { "^;名称", "^;等级", "^;人数" ,"^;胜率"},  this, offY);
			isPageNumByServer = true;
			break;

		case TYPE_SOCIETY_SET_ORDER://设置出场顺序
			setTitle("设置战士");

			optionEvent = 16859;       //选择出战成员
			leftButtonEvent = 16860;				  //确定
			lButtonText = 35;
			frameType = FrameType.LIST_SOCIETY_SET_ORDER;
			optionType = 20;
			nullObj = new BaseData();
			hasTitle = true;
			titleNum = 1;
			subTitleOption = new OptionTitle((byte) 2, new String[] { "^;出场顺序", "^;成员名字" },  this, offY);
			break;

		case TYPE_SOCIETY_MENB://帮派成员
		{
			setTitle("成员信息"); 
			optionEvent = 16832;      //点击查看成员
			leftButtonEvent = 16833;
			lButtonText = 3;
			frameType = FrameType.LIST_SOCIETY_MENB;
			optionType = 24;
			nullObj = new BaseData();

			hasTitle = true;
			titleNum = 1;
			subTitleOption = new OptionTitle((byte) 10,
				new String[] { "^;名字", "^;职位", "^;离线" },  this, offY);

			isPageNumByServer = true;
			break;
		}
		case TYPE_SOCIETY_ALL://帮派列表
		{
			setTitle("帮派列表"); 
			optionEvent = 16828;
			leftButtonEvent = 16829;
			lButtonText = 3;
			frameType = FrameType.LIST_SOCIETY;
			optionType = 17;
			nullObj = new BaseData();
			break;
		}

		case TYPE_SOCIETY_SP://帮派审批
		{
			setTitle("审批列表");
			optionEvent = 16822;
			leftButtonEvent = 16823;
			lButtonText = 3;

			frameType = FrameType.LIST_SOCIETY_SP;
			optionType = 16;
			nullObj = new BaseData();
			break;

		}
		case TYPE_CHANGE_NAME_RECORD://角色名修改记录
		{
			setTitle("角色名修改记录"); // 角色名修改记录
			lButtonText = -1;
			frameType = FrameType.LIST_CHANGE_NAME;
			optionType = 20;
			nullObj = new BaseData();
			hasTitle = true;
			subTitleOption = new OptionTitle((byte) 2,
					new String[] { "用户名", "修改时间" },  this, offY);
			titleNum = 1;
			break;
		}
		case TYPE_SOCIETY_TOP://帮派排行
		{
			lButtonText = 5;
			leftButtonEvent = 16831;
			optionEvent = 16831 ;
			frameType = FrameType.LIST_SOCIETY_TOP;
			optionType = 16;
			nullObj = new BaseData();
			break;

		}
		case TYPE_HSLJ:
		{
			optionEvent = 16755;
			leftButtonEvent = 16755;
			lButtonText = 30;
			frameType = FrameType.LIST_HSLJ;
			optionType = 18;
			nullObj = new BaseData();
			break;
		}
		case TYPE_HSLJ_END:
		{
			optionEvent = 16756;
			leftButtonEvent = 16756;
			lButtonText = 5;
			frameType = FrameType.LIST_HSLJ_END;
			optionType = 18;
			nullObj = new BaseData();
			break;
		}
		case TYPE_TOP://排行列表
		{
			lButtonText = -1;
			frameType = FrameType.LIST_TOP;
			// No title or events are set here, so callers supply them and the header (setHasTitle,
			// setSubTitleOption) before init. The header is centred and narrowed by four SPACE
			// widths; for example, width 240 and SPACE 4 give a 224-wide header centred at x 120.
			final int w1 = this.getWidth(); 
			if (hasTitle) {
				subTitleOption.setPosition(w1>>1, offY);
				subTitleOption.setWidth(w1 - (SPACE<<2));
				subTitleOption.setAnchor(1);
			}
			break;
		}
		case TYPE_THROUGH: //已通关层数列表
			setTitle("锁妖塔-已通关层数");

			optionEvent = 16209;
			leftButtonEvent = 16209;
			lButtonText = 3;
			frameType = FrameType.LIST_THROUGH;
			optionType = 11;
			nullObj = new BaseData();
			break;

		case TYPE_ARENA_CHOI_DATA: // 战斗记录中，选择日期
			setTitle("战斗记录-选择日期");
			optionEvent =  16158;
			leftButtonEvent = 16158;
			lButtonText = 0;
			frameType = FrameType.LIST_ARENA_CHOI_DATA;
			nullObj = new BaseData();
			optionType = 9;
			break;

		case TYPE_ARENA_CHOI_BATTLE:// 战斗记录中，选择战事
			setTitle("战斗记录-选择战事");
			optionEvent = 16159;
			leftButtonEvent = 16159;
			lButtonText = 5;
			frameType = FrameType.LIST_ARENA_CHOI_BATTLE;
			nullObj = new BaseData();
			optionType = 9;
			break;

		case	TYPE_MAZE_TOP://迷魂阵排行榜
			setTitle("迷魂阵-排行榜");

			optionEvent =  16612;
			leftButtonEvent =16612 ;
			lButtonText =  5;
			frameType = FrameType.LIST_MAZE_TOP;
			optionType = 13;
			nullObj = new MazeTopData();
			hasTitle = true;
			subTitleOption = new OptionTitle((byte) 6, this, offY);	
			titleNum = 1;

			break;

		case	TYPE_CHESS_CHOI_LV://玲珑棋局选择难度
			setTitle("玲珑棋局-选择难度");
			optionEvent= 16692;
			leftButtonEvent = 16692;
			lButtonText = 0 ;
			frameType = FrameType.LIST_CHESS_CHOI_LV;
			optionType = 15;
			nullObj = new BaseData();
			hasTitle = true;
			subTitleOption = new OptionTitle((byte) 8, this, offY);	
			titleNum = 1;

			break;

		case	TYPE_CHESS_SEE_AWAED://玲珑棋局查看奖励
			setTitle("玲珑棋局-查看奖励");
			optionEvent= 16694;
			leftButtonEvent = 16694;
			lButtonText = 5;
			frameType = FrameType.LIST_CHESS_SEE_AWAED;
			optionType = 16;
			nullObj = new BaseData();
			hasTitle = true;
			subTitleOption = new OptionTitle((byte) 9, this, offY);	
			titleNum = 1;

			break;

		case TYPE_NPC_NAVIGATION://导航
			setTitle("导航");
			optionEvent = 16423;
			leftButtonEvent = 16423;
			lButtonText = 0;
			frameType = FrameType.LIST_NPC_NAVIGATION;
			optionType = 19;
			nullObj = new NpcGroup();
			break;

		case TYPE_GENERAL: {// 通用列表
			// Only a frame type still at the default is switched to LIST_GENERAL, so a type chosen
			// through setFrameType survives.
			if (frameType==FrameType.LIST_FRAME) {
				frameType = FrameType.LIST_GENERAL;
			}
			
			w = this.getWidth();
			if (hasTitle) {
				subTitleOption.setPosition(w>>1, offY);
				subTitleOption.setWidth(w - (SPACE<<2));
				subTitleOption.setAnchor(1);
			}
			break;
		}
		case TYPE_PLAYER_LOG: {//侠客日志
			setTitle("侠客日志");
			optionEvent =  16887;
			leftButtonEvent = 16887;
			lButtonText = 36;
			frameType = FrameType.LIST_PLAYER_LOG;
			optionType = 24;
			nullObj = new BaseData();
			
			// Text field on the left and button on the right share one band. With heights 20 and
			// 30, the band is 30, both are centred at offY+15, and offY then advances another 15
			// plus SPACE.
			TextField tf = TextField.createDisSelectedTextField(titleText, START_OFFX, offY, 2);
			Button button = Button.createButton("活跃领奖", getWidth() - START_OFFX, offY, 10);
			int height;
			final int tfh = tf.getHeight(); 
			final int bh = button.getHeight(); 
			
			if (tfh > bh) {
				height = tfh;
			} else {
				height = bh;
			}
			offY += (height>>1);
			tf.setAnchorY(offY);
			button.setAnchorY(offY);
			
			button.setEvent(16882);
			
			addCom(tf);
			addCom(button);
			offY += (height>>1);    
			offY += SPACE;
			
			// sp is the variable declared in the arena branch; it is in scope across the whole
			// switch body but is only assigned on this path here.
			sp = new SeparateItem(this, offY);
			addCom(sp);
			offY += (SeparateItem.getDefHeight());
			
			hasTitle = true;
			titleNum = 2;
			subTitleOption = new OptionTitle((byte) 10,
					new String[] { "^;目标", "^;活跃度", "^;完成次数" },  this, offY);
			break;
		}
		
			default:break;
		}
		
		// Applied after the switch so that branch values and setter values both take effect; the
		// overrides below also write the values back into the fields.
		setFrameType(frameType);
		setLComTextId(lButtonText);
		setLComEvent(leftButtonEvent);
		
		// Row pitch is the style's default height plus one SPACE gap.
		final int h = Option.getDefaultHeight(optionType) + SPACE; 
		w = this.getWidth() - (SPACE<<1);
		
		// Column header, then a separator, with offY moved past both and one SPACE.
		if (hasTitle) {
			this.addCom(subTitleOption);
			offY += subTitleOption.getHeight();
			
			SeparateItem sp = new SeparateItem(this, offY);
			addCom(sp);
			offY += (SeparateItem.getDefHeight() + SPACE);
		}

		// Extra headers from addOtherSubTitleOption stack below the main one; they are not counted
		// in titleNum, which alone decides how much height getOptionNumAPage reserves.
		final int otherSubTitleNum = titles.size();
		for (int i = 0; i < otherSubTitleNum; i++) {
			OptionTitle title = (OptionTitle)titles.elementAt(i);
			title.setAnchorY(offY);
			this.addCom(title);
			offY += title.getHeight();
			
			SeparateItem sp = new SeparateItem(this, offY);
			addCom(sp);
			offY += (SeparateItem.getDefHeight() + SPACE);
		}

		// Rows and the flip control are only built when there is data; an empty list gets neither,
		// and only search results show a message.
		if (data != null && data.length > 0) {//如果不为空
			optionNumAPage = getOptionNumAPage(titleNum, optionType);
			this.options = new Option[optionNumAPage];
			for (int i = 0; i < optionNumAPage; i++) {
				// Each row starts with the placeholder and is anchored at the centre x; setOption
				// fills in the real data.
				options[i] = new Option(optionType, nullObj, offX, offY, w, 1);
				
				options[i].setEvent(optionEvent);
				offY += h;
				this.addCom(options[i]);
			}
			// Every rebuild returns to the first page of local data.
			startOptionIndex = 0;

			// Ceiling division, e.g. 23 entries at 8 per page gives (23+7)/8 = 3 pages.
			int pageNum = (sumOption + optionNumAPage - 1) / optionNumAPage;
			// For server-paged lists the count computed here is only provisional; setPage replaces
			// it.
			if (sumOption > optionNumAPage || isPageNumByServer) {
				FlipOverItem foi = new FlipOverItem(this, pageNum, this.getWidth() >> 1, this.getHeight() - BOTTOM_Y, 1);
				addCom(foi);
				// The local variable shadows the field, so it is stored here explicitly.
				this.foi = foi;
				hasFlipOverItem = true;
			}
			setOption();
		} else {//数据为空
			switch (type) {
			case TYPE_SEARCH: {// 查找结果
				TextField alert = TextField.createDisSelectedTextField(
						"没有找到符合条件的玩家", this.getWidth() >> 1, offY, 1);
				addCom(alert);
				offY += (alert.getHeight() + SPACE);
				break;
			}
			
			default: break;
			}
		}

		// The child now at the old index may be a different component; it is selected only if
		// hasCom confirms it belongs to this frame.
		if (needSetSeleCom) {
			Component com = this.getComAt(seleComIndex);
			if (this.hasCom(com)) {
				this.setSeleCom(com);
			}
		}
	}
	/**
	 * Storing the value lets the next init() re-apply it instead of the default.
	 */
	public void setLComEvent(int leftCommandEvent) {
		this.leftButtonEvent = leftCommandEvent;
		super.setLComEvent(leftCommandEvent);
	}
	public void setLComTextId(int leftCommandTextId) {
		this.lButtonText = leftCommandTextId;
		super.setLComTextId(leftCommandTextId);
	}
	public String getTitleText() {
		return titleText;
	}

	public void setTitleText(String titleText) {
		this.titleText = titleText;
	}

	public byte getOptionType() {
		return optionType;
	}

	public void setOptionType(byte optionType) {
		this.optionType = optionType;
	}

	/**
	 * The page control follows the frame's movability.
	 */
	public void setCanMoveCom(boolean canMoveCom) {
		super.setCanMoveCom(canMoveCom);
		if (this.foi != null) {
			this.foi.setCanChange(canMoveCom);
		}
	}

	public OptionTitle getSubTitleOption() {
		return subTitleOption;
	}

  public void setSubTitleOption(OptionTitle subTitleOption) {
		this.subTitleOption = subTitleOption;
	}

	/**
	 * Extra headers persist across init() until cleared here.
	 */
	public void removeAllSubTitles() {
		titles.removeAllElements();
	}

	public void addOtherSubTitleOption(OptionTitle subTitleOption) {
		titles.addElement(subTitleOption);
	}

	public boolean isHasTitle() {
		return hasTitle;
	}

	public void setHasTitle(boolean hasTitle) {
		this.hasTitle = hasTitle;
	}

	public int getTitleNum() {
		return titleNum;
	}

	public void setTitleNum(int titleNum) {
		this.titleNum = titleNum;
	}


	/**
	 * Updates rows that already exist, so the change takes effect at once; the field keeps it for
	 * later rebuilds unless a type branch overwrites it.
	 */
	public void setOptionEvent(int event) {
		this.optionEvent = event;
		if (this.options != null) {
			int len = this.options.length;
			for (int i = 0; i < len; i++) {
				this.options[i].setEvent(event);
			}
		}
	}

	public int getZhuJiangId() {
		return zhuJiangId;
	}

	public void setZhuJiangId(int zhuJiangId) {
		this.zhuJiangId = zhuJiangId;
	}


	/**
	 * The selected component must be an Option whose data is a Skill.
	 */
	public Skill getSelectSkill() {
		Option option = (Option) selectedCom;
		return (Skill) option.getData();
	}


	/**
	 * 设置点中的option里面的data数据
	 * @param obj
	 */
	public void setCurOptionData(Object obj) {
		((Option) selectedCom).setData(obj);
	}

	/**
	 * Returns null when nothing is selected; otherwise the selection must be an Option.
	 */
	public Object getCurOptionData() {
		return selectedCom == null ? null : ((Option) selectedCom).getData();
	}

	/**
	 * 重新初始化
	 *
	 */
	public synchronized void reInit() {
		// Clears all children and then runs the same full rebuild as init().
		this.removeAllComps();
		init();
	}

	/**
	 * Rows per page for the default screen height. For example, with height 320, SPACE 2,
	 * START_OFFY 40, BOTTOM_Y 30: area 320-4-70 = 246; one header band of 20+4 leaves 222; a row
	 * pitch of 32 gives 6 rows. Header height always uses style 3, whatever style the frame uses.
	 */
	public static byte getOptionNumAPage(int titleNum, byte optionType) {
		final int optionHeight = Option.getDefaultHeight(optionType) + SPACE;

		int optionAreaHeight = getDefaultHeight() - (SPACE<<1) -  (START_OFFY + BOTTOM_Y);
		int optionNumAPage = (optionAreaHeight - (OptionTitle.getDefHeight((byte) 3) + SeparateItem.getDefHeight()) * titleNum) / optionHeight;		
		return (byte) optionNumAPage;
	}

	/**
	 * 获取每页Option数量
	 * @param hasTitle 是否有标题
	 * @param optionType 具体见 Option中的 TYPE_XXX
	 * @return 每页显示的Option
	 */
	public static byte getOptionNumAPage(boolean hasTitle, byte optionType) {
		// A header counts as one band, no header as zero.
		return getOptionNumAPage(hasTitle ? 1 : 0, optionType);
	}

	public byte getOptionNumAPage() {
		return getOptionNumAPage(this.titleNum, optionType);
	}


	/**
	 * Uses the default screen height, not this frame's height.
	 */
	private static int getDefaultHeight() {
		return  Pub.defScreenHeight;
	}

	/**
	 * Needs rows built by init. With 10 entries, 8 rows and startOptionIndex 8, rows 0–1 show
	 * data[8] and data[9] and rows 2–7 are hidden. The first filled row takes the selection; if a
	 * row being hidden was selected, the selection moves to row 0.
	 */
	public synchronized void setOption() {
		boolean hasSele = false;
		for (int i = 0; i < optionNumAPage; i++) {
			// Each row is cleared before it gets new data, since rows are reused from page to
			// page.
			options[i].destory();
			if (startOptionIndex + i < sumOption) {
				options[i].setVisible(true);
				options[i].setData(data[startOptionIndex + i]);
				options[i].canSelectedAndPointed();
				if (!hasSele) {
					setSeleCom(options[i]);
					hasSele = true;
				}
			} else {
				options[i].setData(nullObj);
				options[i].setVisible(false);
				if (options[i].isSelected()) {
					setSeleCom(options[0]);
				}
				options[i].disSelectedAndPointed();
			}
		}
	}
	

	public FlipOverItem getFoi() {
		return foi;
	}
	

    /**
     * Takes the page numbers reported for server-paged lists; does nothing when there is no flip
     * control.
     */
    public void setPage(int cur, int sum) {
		FlipOverItem foi = getFoi();
		if (foi != null) {
			foi.setCur(cur);
			foi.setSum(sum);
		}
	}
    
	/**
	 * Returns 1 when there is no flip control, so a single-page list reads as page 1 of 1.
	 */
	public int getCurPage() {
		FlipOverItem foi = getFoi();
		return foi != null ? foi.getCur() : 1;
	}
	
	  public int getSumPage() {
			FlipOverItem foi = getFoi();
			return foi != null ? foi.getSum() : 1;
		}
	
	public Object[] getData() {
		return data;
	}

	/**
	 * Removes entries with the selected npcId. The new array is one shorter, so that id is
	 * expected to occur exactly once; setData sends the view back to the first page.
	 */
	public synchronized void delNpcSeleData() {
		Option seleOption = (Option)getSelectedCom();
		int npcId = ((Npc)seleOption.getData()).npcId;

		final int len = data.length;
		Object[] newData = new Object[len-1];

		for (int i = 0, j = 0; i < len; i++) {
			Npc npc = (Npc)data[i];
			if (npc.npcId != npcId) {
				newData[j++] = data[i];
			}
		}
		
		this.setData(newData);
		setOption();
	}

	/**
	 * Returns -1 when nothing is selected; otherwise the selected row must hold a Mail.
	 */
	public int getSeleMialId() {
		Option option = (Option)this.getSelectedCom();
		return option!=null ? ((Mail)option.getData()).id : -1;
	}

	/**
	 * Appends the new mails after the existing entries; a null or empty array is ignored. The view
	 * returns to the first page and the rows are refilled.
	 */
	public synchronized void addMail(Mail[] mails) {
		if (mails != null && mails.length != 0 ) {
			final int len = data.length;
			final int addMailsNum = mails.length;

			Object[] newData = new Object[len+addMailsNum];
			System.arraycopy(data, 0, newData, 0, len);
			for (int i = 0; i != addMailsNum; i++) {
				newData[len+i] = mails[i];
			}

			setData(newData);
			setOption();
		}
	}

	/**
	 * Like delNpcSeleData, this expects exactly one mail with this id, because the result array is
	 * one shorter.
	 */
	public synchronized void delMail(int mailId) {
		final int len = data.length;
		Object[] newData = new Object[len-1];

		for (int i = 0, j = 0; i < len; i++) {
			Mail mail = (Mail)data[i];
			if (mail.id != mailId) {
				newData[j++] = data[i];
			}
		}
		
		setData(newData);
		setOption();
	}

	/**
	 * Resets to the first entry. The page count is only recomputed for locally paged lists that
	 * already have a flip control; server-paged counts arrive through setPage.
	 */
	public synchronized void setData(Object[] data) {
		if (data == null) {
			data = null;
		}
		this.data = data;
		startOptionIndex = 0;
		this.sumOption = data.length;

		if (hasFlipOverItem && !isPageNumByServer) {
			calcPageNum();	
		}
	}

	/**
	 * Ceiling division over optionNumAPage, which must be non-zero; the current page goes back to
	 * 1 to match startOptionIndex 0.
	 */
	private void calcPageNum() {
		final int pageNum = (sumOption + optionNumAPage - 1) / optionNumAPage;
		foi.setSum(pageNum);
		foi.setCur(1);
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getSubType() {
		return subType;
	}

	public void setSubType(int subType) {
		this.subType = subType;
	}

	/**
	 * Placeholder for empty rows and for rows created by the next init; most type branches replace
	 * it there.
	 */
	public void setOptionDataType(Object data) {
		this.nullObj = data;
	}

	/**
	 * Id of the first entry for the inbox, consignment and challenge lists; -1 for empty data or
	 * any other type.
	 */
	public synchronized int getFirstId() {
		int i = -1;
		if (data == null || data.length == 0) {
			return -1;
		} else {

			switch (getType()) {
			case TYPE_INBOX://收件箱
			{
				Mail mail = (Mail)data[0];
				i = mail.id;
				break;
			}
			case TYPE_SELING_GOODS://寄卖
			{
				SelingGoods goods = (SelingGoods)data[0];
				i = goods.selingId;
				break;
			}
			case TYPE_SOCIETY_CHALL_SOCI://选择对手帮派挑战
			{
				BaseData bd = (BaseData)data[0];
				i = bd.key;
				break;
			}
			}
		}

		return i;
	}
	
	/**
	 * Same as getFirstId, but reads the last entry; -1 when data is null or empty, or for other
	 * types.
	 */
	public synchronized int getLastId() {
		int i = -1;
		final int id;
		if (data == null) {
			id = -1;
		} else {
			id = data.length-1;
		}
		
		if (id >= 0) {
			switch (getType()) {
			case TYPE_INBOX://收件箱
			{
				Mail mail = (Mail)data[id];
				i = mail.id;
				break;
			}
			case TYPE_SELING_GOODS://寄卖
			{
				SelingGoods goods = (SelingGoods)data[id];
				i = goods.selingId;
				break;
			}
			case TYPE_SOCIETY_CHALL_SOCI://选择对手帮派挑战
			{
				BaseData bd = (BaseData)data[id];
				i = bd.key;
				break;
			}
			}
		}
		
		return i;
	}

	/**
	 * Ignored for lists other than the inbox; changes the state of each matching mail in the data
	 * array in place.
	 */
	public synchronized void setMailState(int mailId, byte mailState) {
		if (getType() != TYPE_INBOX) { return; }
		if (data != null) {
			final int len = data.length;
			for (int i = 0; i != len; i++) {
				Mail mail = (Mail)data[i]; 
				if (mail.id == mailId) {
					mail.state = mailState;
				}
			}
		}
	}

	public boolean isPageUp() {
		return isPageUp;
	}

	public void setPageUp(boolean isPageUp) {
		this.isPageUp = isPageUp;
	}

	/**
	 * Returns null when the selection is not an Option, such as the flip control or a button.
	 */
	public Option getSeleOption() {
		Option option = null;
		Component com = this.getSelectedCom();
		if (com != null && com instanceof Option) {
			option = (Option)com;
		}

		return option;
	}

	/**
	 * 获得被选中的Option的数据
	 */
	public Object getSeleOptionData() {
		Object obj = null;
		Option option = this.getSeleOption();
		if (option != null) {
			obj = option.getData();
		}
		return obj;
	}

	public AthlActor getSeleAthlActor() {
		AthlActor actor = null;
		if (this.getType() == TYPE_ARENA) {
			Option option = this.getSeleOption();
			if (option != null) {
				actor = (AthlActor)option.getData();
			}
		}
		return actor;
	}

	/**
	 * True only in the arena when the selected entry's actorId equals ActorManager.mc.s_MC.id.
	 */
	public boolean isMineOption() {
		boolean isMine = false;
		if (this.getType() == TYPE_ARENA) {
			Option option = this.getSeleOption();
			if (option != null) {
				AthlActor actor = (AthlActor)option.getData();
				if (actor.actorId == ActorManager.mc.s_MC.id) {
					isMine = true;
				}
			}
		}

		return isMine;
	}

	/**
	 * Rewrites both arena summary cells; rank 5 with 3 tries left gives "我的排名:5名" and "剩余挑战次数:3次".
	 * Other types are ignored, since only the arena creates athlTitle.
	 */
	public synchronized void setAthlTitle(int rank, int surplusTimes) {
		if (this.getType() == TYPE_ARENA) {
			final String[] titles = new String[2];
			StringBuffer buffer = new StringBuffer(12);
			buffer.append("我的排名:").append(rank).append("名");

			titles[0] = buffer.toString();
			buffer.delete(0, buffer.length());
			buffer.append("剩余挑战次数:").append(surplusTimes).append("次");
			titles[1] = buffer.toString();
			this.athlTitle.setTitles(titles);
		}
	}

	/**
	 * 设置第index个option为选中状态
	 * @param index
	 */
	public void setSeleOption(int index) {
 		// An index out of range, or a hidden row, leaves the selection unchanged.
 		final int i = options == null ? 0 : options.length;
		if (index >= 0 && index < i) {
			final Option option = options[index];
			if (option.isVisible()) {
				this.setSeleCom(option);
			}
		}
	}
	
	/**
	 * Server-paged types only send a command and keep the current rows until new data arrives.
	 * Other types step back one page locally, clamped at 0: start 3 with 8 per page gives -5, then
	 * 0. Member lists choose the command by subType 0 or 1.
	 */
	public void pageUp() {
		super.pageUp();
		Tools.print("pageUp");
		setPageUp(true);
		switch(getType()) {
		case TYPE_NEARBY_PLAYER:
			DealUI.doCommand(this, 15203);//附近玩家翻页
			break;
		case TYPE_INBOX:
			DealUI.doCommand(this, 15205);//上一页收件箱
			break;
		case TYPE_SELING_GOODS:
			switch(getSubType()) {
			case TYPE_SELING_GOODS_MINE:
				DealUI.doCommand(this, 16062);
				break;
			case TYPE_SELING_GOODS_SERTCH:
				DealUI.doCommand(this, 16052);
				break;
			}
			break;
		case TYPE_SOCIETY_CHALL_SOCI://选择要挑战的帮派
			DealUI.doCommand(this, 16847);
			break;
		case TYPE_SOCIETY_VIDEO_SOCI://查看帮战录像
			DealUI.doCommand(this, 16849);
			break;
		case TYPE_SOCIETY_MENB://点击查看成员
		{
			switch(getSubType()) {
			case 0:
				DealUI.doCommand(this, 16809);
				break;
			case 1:
				DealUI.doCommand(this, 16858);
				break;
			}
		}
			break;
		default:
			this.startOptionIndex -= this.optionNumAPage;
			if (this.startOptionIndex < 0) {
				this.startOptionIndex = 0;
			}
			this.setOption();
			break;
		}
	}

	/**
	 * Local paging moves forward one page with no upper bound check here; rows past the end are
	 * hidden by setOption.
	 */
	public void pageDown() {
		super.pageDown();
		Tools.print("pageDown");
		setPageUp(false);
		switch (getType()) {
		case TYPE_NEARBY_PLAYER:
			DealUI.doCommand(this, 15203);//附近玩家翻页
			break;
		case TYPE_INBOX:
			DealUI.doCommand(this, 15206);//下一页收件箱
			break;
		case TYPE_SELING_GOODS:
			switch(getSubType()) {
			case TYPE_SELING_GOODS_MINE:
				DealUI.doCommand(this, 16062);
				break;
			case TYPE_SELING_GOODS_SERTCH:
				DealUI.doCommand(this, 16052);
				break;
			}
			break;
 
		case TYPE_SOCIETY_CHALL_SOCI://选择要挑战的帮派
			DealUI.doCommand(this, 16847);
			break;

		case TYPE_SOCIETY_VIDEO_SOCI://查看帮战录像
			DealUI.doCommand(this, 16849);
			break;
		case TYPE_SOCIETY_MENB://点击查看成员
			switch(getSubType()) {
			case 0:
				DealUI.doCommand(this, 16809);
				break;
			case 1:
				DealUI.doCommand(this, 16858);
				break;
			}
			break;
		default:
			this.startOptionIndex += this.optionNumAPage;
			this.setOption();
			break;
		}
	}

	/**
	 * Codes 1024 and 16384 turn to the previous page, 2048 and 32768 to the next, but only when a
	 * flip control exists; otherwise the base class handles the key.
	 */
	public boolean keyEvent() {
		switch (Pub.key_curKeyPressed) {
		case 1024:
		case 16384:
			if (hasFlipOverItem) {
				this.foi.previous();
				return true;
			}
			break;
		case 2048:
		case 32768:
			if (hasFlipOverItem) {
				this.foi.next();
				return true;
			}
			break;

		}

		return super.keyEvent();
	}

	/**
	 * The selected component must be an Option holding SelingGoods; returns null when nothing is
	 * selected.
	 */
	public SelingGoods getSeleSelingGoods() {
		SelingGoods selingGoods = null;
		Component com = getSelectedCom();
		if (com != null) {
			selingGoods = (SelingGoods)((Option)com).getData();
		}

		return selingGoods;
	}

	/**
	 * 获得当前选中Option的寄卖物品id
	 */
	public int getGoodsSelingId() {
		int goodsSelingId = -1;
		if (this.getType() == ListFrame.TYPE_SELING_GOODS) {
			SelingGoods selingGoods = this.getSeleSelingGoods();
			if (selingGoods != null) {
				goodsSelingId = selingGoods.selingId;
			}
		}
		return goodsSelingId;
	}

	public int getGoodsId() {
		int goodsId = -1;
		if (this.getType() == ListFrame.TYPE_SELING_GOODS) {
			SelingGoods selingGoods = this.getSeleSelingGoods();
			if (selingGoods != null) {
				goodsId = selingGoods.goodsId;
			}
		}
		return goodsId;
	}
	
	/**获得Option数量*/
	public int getOptionsNum() {
		return options == null ? 0 : options.length; 
	}
	
	public int getDataNum() {
		final Object[] data = getData();
		return data == null ? 0 : data.length;
	}

	/**
	 * 删除被选Option与其对应的数据
	 */
	public synchronized void delSeleData() {
		Object[] data = getData();
		if (data != null) {
			final int len = data.length;
			if (len == 0) { return; }
			
			Object seleObj = getCurOptionData();
			if (seleObj != null) {
				Object[] newData = new Object[len-1];
				// j < len-1 stops the copy at the end of the shorter array.
				for (int i = 0, j = 0; i < len && j < len-1; i++) {
					if (data[i] != seleObj) {
						newData[j++] = data[i];
					}
				}
				
				int curPage = getCurPage();
				int sumPage = getSumPage();
				setData(newData);
				this.init();
				setPage(curPage, sumPage);
			}
		}
	}
}
