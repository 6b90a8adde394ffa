package com.valnorio.ui.frame;

import com.valnorio.comm.Message;
import com.valnorio.data.Task;
import com.valnorio.res.image.ImageLoader;
import com.valnorio.res.image.ImageManager;
import com.valnorio.res.text.TextColor;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.BitmapTextArea;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.ChoiceGroupTitle;
import com.valnorio.ui.base.GeometricFigure;
import com.valnorio.ui.base.ImageItem;
import com.valnorio.ui.base.ListOption;
import com.valnorio.ui.base.Option;
import com.valnorio.ui.base.SeparateItem;
import com.valnorio.ui.base.TextArea;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

public class NPCFrame extends Frame{
	//杂货铺
	public static final int TYPE_GROCER = 1;
	//装备商
	public static final int TYPE_EQUIP_SHOP = 2;
	//铁匠铺
	public static final int TYPE_SMITHY = 3;
	//工匠坊
	public static final int TYPE_CRAFTSMAN_SHOP = 4;
	//迷魂阵
	public static final int TYPE_MAZE= 5;
	//市集
	public static final int TYPE_FAIR = 6;
	//训练场
	public static final int TYPE_TRAINNING = 7;
	//锁妖塔
	public static final int TYPE_LOCK_DEMON_TOWER = 8;
	//竞技场
	public static final int TYPE_ARENA = 9;
	//仓库
	public static final int TYPE_STORAGE = 10;
	//聚义堂
	public static final int TYPE_JUYITANG = 11;
	//快活林
	public static final int TYPE_KUAIHUOLIN = 12;
	//藏剑阁
	public static final int TYPE_CANGJINGE = 13;
	//华山论剑
	public static final int TYPE_HUASHANLUNJIAN = 14;
	//云游四海
	public static final int TYPE_YUNYOUSIHAI = 15;
	//群英会
	public static final int TYPE_QUNYINHUI = 16;
	//传送
	public static final int TYPE_TRANSMIT = 17;
	//排行榜
	public static final int TYPE_TOP = 18;
	//每日任务
	public static final int TYPE_DAY_TASK = 19;
	//玲珑棋局
	public static final int TYPE_CHESS = 20;
	//采集场
	public static final int TYPE_COLLECT = 21;
	//比武大会
	public static final int TYPE_MARIAL_CLUB = 22;
	//封魔坛
	public static final int TYPE_FMT = 23;
	//铜人阵
	public static final int TYPE_TRZ = 24;
	//原著副本
	public static final int TYPE_FB = 25;
	//紫禁之巅
	public static final int TYPE_ZJZD = 26;
	//天下第一
	public static final int TYPE_TXDYJ = 27;
	
	private boolean hasImgAndIntroArea;
	
	public static final int IMAGE_INTRODUCE_AREA_HEIGHT = Tools.getBitmapCharHeight() * 3 + SPACE;
	
	private int type;
	
	private ListOption list;
	
	private TextArea intrTaBefNpc;
	
	private TextArea intrTaAftNpc;
	
	private int headImageId;
	
	private String talkText;
	
	private String intrAftNpcAreaText;
	
	private int npcId;
	
	/**
	 * NPCFrame的构造函数（可以传入对话内容）
	 */
	public NPCFrame(int type, int headId, Task[] tasks, String str){
		defBounds();

		showFrame();
		showTitle();
		setComTextId(0, 1);

		setRComEvent(15000);
		setFrameType(FrameType.NPC);

		setType(type);
		setHeadImageId(headId);
		setTalkText(str);
		
		init(tasks);
	}
	
	public NPCFrame(int type, int headId, Task[] tasks){
		this(type, headId, tasks, null);
	}
	
	/**
	 * NPCFrame的构造函数
	 * @param type 页面的类型
	 * 
	 */
	public NPCFrame(int type, Task[] tasks){
		this(type, 0, tasks);
	}
	
	/**
	 * NPCFrame的构造函数
	 * @param type 页面的类型
	 * 
	 */
	public NPCFrame(int type){
		this(type, 0, null);
	}
	
	/**
	 * 初始化界面
	 * @param tasks 任务数据(有的页面没有任务数据)
	 */
	public synchronized void init(Task[] tasks){
		removeAllComps();
		int headImageId = 136;
		String introduceText = "";
		//intrBefNpc
		boolean hasIntrBefNpcArea = false;
		String intrBefNpcAreaText = "";
		int intrBefNpcAreaMaxHeight = 0;
		boolean intrBefNpcAreaChangeHeightByText = true;
		//intrAftNpc
		boolean hasIntrAfterNpcArea = false;	
		intrAftNpcAreaText = "";
		
		boolean hasNPCFunctionArea = false;		
		
		boolean hasNPCFuncAreaOneALine = false;
		
		String[] functionsText = null;
		
		int[] functionsEvent = null;
		
		boolean hasTaskArea = true;
		
		int leftComEvent = 15003;
		
		byte frameType = FrameType.NPC;
		
		switch (getType()) {
		case TYPE_GROCER:
			setTitle("杂货店");
			
			functionsText = new String[2];
			functionsText[0] = "购买杂货";
			functionsText[1] = "威望兑换";
			
			functionsEvent = new int[2];
			functionsEvent[0] = 16420;
			functionsEvent[1] = 15051;
			
			introduceText = "少侠,我的商品只卖给行侠仗义之人,你可以搞到很多好东西哦";
			headImageId = 34;
			hasImgAndIntroArea = true;
			hasNPCFunctionArea = true;
			break;
		case TYPE_EQUIP_SHOP:
			setTitle("装备商");
			
			functionsText = new String[4];
			functionsText[0] = "购买装备";
			functionsText[1] = "绿进蓝";
			functionsText[2] = "蓝进紫";
			functionsText[3] = "部位置换";
			
			functionsEvent = new int[4];
			functionsEvent[0] = 16436;
			functionsEvent[1] = 109;
			functionsEvent[2] = 110;
			functionsEvent[3] = 108;
			
			introduceText = "少侠,在江湖闯荡，没有一把趁手的兵刃怎么行?";
			headImageId = 140;
			hasImgAndIntroArea = true;
			hasNPCFunctionArea = true;
			break;
		case TYPE_SMITHY:
			setTitle("铁匠铺");
			
			functionsText = new String[5];
			functionsText[0] = "装备强化";
			functionsText[1] = "强化转移";
			functionsText[2] = "装备打孔";
			functionsText[3] = "装备镶嵌";
			functionsText[4] = "宝石移除";
			
			functionsEvent = new int[5];
			functionsEvent[0] = 100;
			functionsEvent[1] = 101;
			functionsEvent[2] = 102;
			functionsEvent[3] = 103;
			functionsEvent[4] = 111;
			
			introduceText = "少侠,我看你的装备破破烂烂的,快来强化一下吧";
			headImageId = 135;
			hasImgAndIntroArea = true;
			hasNPCFunctionArea = true;
			break;
		case TYPE_CRAFTSMAN_SHOP:
			setTitle("工匠坊");
			
			functionsText = new String[6];
			functionsText[0] = "装备附魔";
			functionsText[1] = "附魔转移";
			functionsText[2] = "五行改造";
			functionsText[3] = "装备洗炼";
			functionsText[4] = "装备合成";
			functionsText[5] = "装备重铸";
			
			functionsEvent = new int[6];
			functionsEvent[0] = 104;
			functionsEvent[1] = 105;
			functionsEvent[2] = 106;
			functionsEvent[3] = 107;
			functionsEvent[4] = 17080;
			functionsEvent[5] = 112;
			
			introduceText = "少侠,你的武器中还隐藏着巨大的力量,让我来把他解放吧";
			hasNPCFunctionArea = true;
			hasImgAndIntroArea = true;
			break;
		case TYPE_MAZE:
			setTitle("迷魂阵");
			functionsText = new String[2];
			functionsText[0] = "迷魂阵";
			functionsText[1] = "排行榜";
			
			functionsEvent = new int[2];
			functionsEvent[0] = 16600;
			functionsEvent[1] = 16603;
			
			hasNPCFunctionArea = true;
			intrBefNpcAreaMaxHeight = getHeight() * 2 / 3;
			hasIntrBefNpcArea = true;
			hasTaskArea = false;
			break;
		case TYPE_FAIR:
			setTitle("市集");
			functionsText = new String[3];
			functionsText[0] = "搜索物品";
			functionsText[1] = "寄卖物品";
			functionsText[2] = "我的寄卖";
			
			functionsEvent = new int[3];
			functionsEvent[0] = 16050;
			functionsEvent[1] = 16060;
			functionsEvent[2] = 16061;
			
			headImageId = 138;
			introduceText = "少侠,把你的东西交给我们吧,保证为你卖个好价钱";
			hasImgAndIntroArea = true;
			hasNPCFunctionArea = true;
			break;
		case TYPE_TRAINNING:
			setTitle("修练场");
			functionsText = new String[5];
			functionsText[0] = "自由修练场(LV35-LV120)";
			functionsText[1] = "初级修练场(LV35-LV60)";
			functionsText[2] = "中级修练场(LV61-LV80)";
			functionsText[3] = "高级修练场(LV81-LV100)";
			functionsText[4] = "顶级修练场(LV101-LV120)";
			
			functionsEvent = new int[5];
			functionsEvent[0] = 16650;
			functionsEvent[1] = 16651;
			functionsEvent[2] = 16652;
			functionsEvent[3] = 16653;
			functionsEvent[4] = 16654;
			
			intrBefNpcAreaText = "修练场位于万圣山的山顶，此乃天下武林人士的修炼圣地；但修练场容纳的人数有限，因此各大高手为此展开了激烈的争斗。";
			intrBefNpcAreaMaxHeight = getHeight() >> 1;
			hasIntrBefNpcArea = true;
			hasNPCFuncAreaOneALine = true;
			hasTaskArea = false;
			break;
		case TYPE_LOCK_DEMON_TOWER:
			setTitle("锁妖塔");
			
			frameType = FrameType.NPC_DLT;
			leftComEvent = 16200;
			setLComTextId(3);
			
			functionsText = new String[4];
			functionsText[0] = "普通难度(限单人进入)";
			functionsText[1] = "困难难度(可组队进入)";
			functionsText[2] = "找人组队";
			functionsText[3] = "进入队伍";
			
			functionsEvent = new int[4];
			functionsEvent[0] = 16202;
			functionsEvent[1] = 16203;
			functionsEvent[2] = 16204;
			functionsEvent[3] = 16214;
			
			hasNPCFuncAreaOneALine = true;
			intrBefNpcAreaMaxHeight = getHeight() / 3;
			intrBefNpcAreaText = "南朝皇帝梁武帝信奉佛教,诉蜀山为邪魔歪道，召集无数高僧，法师上蜀山修建的锁妖塔，塔内环境极其阴森，妖魔遍布，共96层。难度越大经验和道具等奖励越好\n" +
							"\u0001\u0004" + "注:锁妖塔中击杀低于自身等级10级及以上的怪物获取的装备会强制绑定。在锁妖塔可获得镶嵌宝石、护符、武魂、装备、经验、铜钱等";
			hasIntrBefNpcArea = true;
			
			lockDemonTowerOperate(true);
			
			hasTaskArea = false;
			setRComEvent(16218);
			break;
		case TYPE_ARENA:
			setTitle("竞技场");
			functionsText = new String[2];
			functionsText[0] = "竞技场";
			functionsText[1] = "战斗记录";
			
			functionsEvent = new int[2];
			functionsEvent[0] = 16150;
			functionsEvent[1] = 16157;
			
			headImageId = 141;
			introduceText = "生死有命,富贵在天!公平竞技,愿赌服输!\n#￥%……￥";
			hasImgAndIntroArea = true;
			hasNPCFunctionArea = true;
			hasIntrAfterNpcArea = true;
			hasTaskArea = false;
			break;
		case TYPE_STORAGE:
			setTitle("仓库");
			
			functionsText = new String[1];
			functionsText[0] = "打开仓库";
			
			functionsEvent = new int[1];
			functionsEvent[0] = 16450;
			
			headImageId = 135;
			hasNPCFunctionArea = true;
			hasImgAndIntroArea = true;
			hasTaskArea = false;
			break;
		case TYPE_JUYITANG:
			setTitle("聚义堂");
			
			headImageId = 136;
			introduceText = "少侠,你加入帮派了么?还没有就赶快找个帮派加入吧";
			
			functionsText = new String[6];
			functionsText[0] = "建立帮派";
			functionsText[1] = "加入帮派";
			functionsText[2] = "我的帮派";
			functionsText[3] = "帮派战争";
			functionsText[4] = "帮派排行";
			functionsText[5] = "帮派商店";
			
			functionsEvent = new int[6];
			functionsEvent[0] = 16800;
			functionsEvent[1] = 16801;
			functionsEvent[2] = 16802;
			functionsEvent[3] = 16803;
			functionsEvent[4] = 16804;
			functionsEvent[5] = 16420;
			hasImgAndIntroArea = true;
			hasNPCFunctionArea = true;
			
			break;
		case TYPE_KUAIHUOLIN:
			setTitle("酒馆");
			
			headImageId = 137;
			introduceText = "这位客官,这里有很多英雄豪杰哦,快进来喝一杯吧";
			
			functionsText = new String[2];
			functionsText[0] = "进入酒馆";
			functionsText[1] = "查看记录";
			
			functionsEvent = new int[2];
			functionsEvent[0] = 15500;
			functionsEvent[1] = 15501;
			hasImgAndIntroArea = true;
			hasNPCFunctionArea = true;
			
			break;
		case TYPE_CANGJINGE:
			break;
		case TYPE_HUASHANLUNJIAN:
			setTitle("华山论剑");
			
			headImageId = 142;
			introduceText = "问君何时定天下\n华山论剑展宏图";
			
			functionsText = new String[4];
			functionsText[0] = "报名";
			functionsText[1] = "赛况/下注";
			functionsText[2] = "奖励查询";
			functionsText[3] = "历史查询";
			
			functionsEvent = new int[4];
			functionsEvent[0] = 16750;
			functionsEvent[1] = 16751;
			functionsEvent[2] = 16754;
			functionsEvent[3] = 16752;
			
			intrAftNpcAreaText = "温馨提示:\n系统每日将举行华山论剑活动，玩家报名后将海选出32名选手进行16强比赛，如果报名人数不足32名时本次活动将不进行，凡是进入16强的选手将获得丰厚的奖励。\n" +
							"\u0001\u0004" + "注:参与华山论剑将有机会获得嗜好品或各种宝石";
			
			leftComEvent = 15003;
			setLComTextId(0);
			hasImgAndIntroArea = true;
			hasNPCFunctionArea = true;
			hasIntrAfterNpcArea = true;
			hasTaskArea = false;
			break;
		case TYPE_YUNYOUSIHAI:
			setTitle("云游四海");
			functionsText = new String[5];
			functionsText[0] = "  青城后山  ";
			functionsText[1] = "  峨眉金顶  ";
			functionsText[2] = "  华山之巅  ";
			functionsText[3] = "  昆仑绝境  ";
			functionsText[4] = "云游点兑换";
			
			functionsEvent = new int[5];
			functionsEvent[0] = 16730;
			functionsEvent[1] = 16731;
			functionsEvent[2] = 16732;
			functionsEvent[3] = 16733;
			functionsEvent[4] = 15050;
			intrBefNpcAreaText = "云游大千世界，不仅可以欣赏到漂亮的景色；如果你是有缘人你还可以得到许多高级物品\n"
					+"\u0001\u0004" +"注：云游主要产出各种商城道具及嗜好品、残页、装备、宝石、龙珠等";
			if(Tools.isLowLandScreenVer())
				intrBefNpcAreaMaxHeight = getHeight() / 3;
			else {
				intrBefNpcAreaMaxHeight = getHeight() >> 1;
			}
			leftComEvent = 15003;
			setLComTextId(0);
			hasNPCFunctionArea = true;
			hasIntrBefNpcArea = true;
			hasTaskArea = false;
			break;
		case TYPE_QUNYINHUI:
			setTitle("群英会");
			functionsText = new String[2];
			functionsText[0] = "查看全部家将";
			functionsText[1] = "正结交的家将";
			functionsEvent = new int[2];
			functionsEvent[0] = 17050;
			functionsEvent[1] = 17051;
			intrBefNpcAreaText = "群英会乃英雄豪杰人物的集会,在这里你可以遇到传说级的人物,如果把他们招入麾下，你的实力就可想而知!\n"
							+"\u0001\u0004" + "注：结交家将需要给他赠送嗜好品";
			intrBefNpcAreaMaxHeight = getHeight() >> 1;
			leftComEvent = 15003;
			hasNPCFuncAreaOneALine = true;
			hasIntrBefNpcArea = true;
			hasTaskArea = false;
			break;
		case TYPE_DAY_TASK:
			setTitle("每日任务");
			hasTaskArea = false;
			break;
		case TYPE_CHESS:
			setTitle("玲珑棋局");
			functionsText = new String[1];
			functionsText[0] = "进入棋局";
			
			functionsEvent = new int[1];
			functionsEvent[0] = 16691;
			intrBefNpcAreaText = "玲珑棋局中共32颗棋子,每颗棋子代表一个怪,不同的棋子具有不同的掉宝率;每局棋局只能翻开10个棋子,击败怪物后将获得其掉落的宝物;普通玩家每天只能进入5次,\u0001\u0006VIP玩家+2次\n"
				+"\u0001\u0004" + "注:玲珑棋局主要产出嗜好品、龙珠、残页及装备";
			intrBefNpcAreaMaxHeight = getHeight() >> 1;
			intrBefNpcAreaChangeHeightByText = false;
			leftComEvent = 16691;
			setLComTextId(16);
			hasNPCFuncAreaOneALine = true;
			hasIntrBefNpcArea = true;
			hasTaskArea = false;
			break;
		case TYPE_COLLECT:
			setTitle("采集场");
			functionsText = new String[1];
			functionsText[0] = "进入采集场";
			
			functionsEvent = new int[1];
			functionsEvent[0] = 16711;
			intrBefNpcAreaText = "采集场是获取各种材料的渠道之一,也是大家进行实力和运气双重考验的地方,采集场总共有15层,只有当挖出本层所有的宝箱时才可以前往下一层.随着层数增加难度递增同时奖励也越好;普通玩家每天有5次机会进入采集场,\u0001\u0006VIP玩家+2次." +
					"\n\u0001\u0004" + "注:采集场主要产出各种材料及宝箱,宝箱中有几率开出嗜好品、龙珠及残页";
			intrBefNpcAreaMaxHeight = getHeight() * 2 / 3;
			leftComEvent = 16711;
			setLComTextId(16);
			hasNPCFuncAreaOneALine = true;
			hasIntrBefNpcArea = true;
			hasTaskArea = false;
			break;
		case TYPE_FMT:
			setTitle("封魔坛");
			
			frameType = FrameType.NPC_FMT;
			leftComEvent = 17261;
			setLComTextId(16);
			
			hasTaskArea = false;
			hasIntrAfterNpcArea = true;
			break;
		case TYPE_TRZ:
			setTitle("铜人阵");
			
			frameType = FrameType.NPC_TRZ;
			functionsText = new String[4];
			functionsText[0] = "进入铜人阵";
			functionsText[1] = "自动通关至40层";
			functionsText[2] = "自动通关至60层";
			functionsText[3] = "自动通关至80层";
			
			functionsEvent = new int[4];
			functionsEvent[0] = 17281;
			functionsEvent[1] = 17282;
			functionsEvent[2] = 17283;
			functionsEvent[3] = 17284;
			
			leftComEvent = 15003;
			setLComTextId(16);
			
			hasTaskArea = false;
			
			intrBefNpcAreaMaxHeight = getHeight() / 3;
			hasIntrBefNpcArea = true;
			hasNPCFuncAreaOneALine = true;
			break;
		case TYPE_FB:
			setTitle("原著副本");
			functionsText = new String[4];
			functionsText[0] = "进入副本";
			functionsText[1] = "找人组队";
			functionsText[2] = "我的队伍";
			functionsText[3] = "返回选择";
			
			functionsEvent = new int[4];
			functionsEvent[0] = 17560;
			functionsEvent[1] = 16204;
			functionsEvent[2] = 16214;
			functionsEvent[3] = 17563;
			
			leftComEvent = 15003;
			setLComTextId(0);
			
			setRComEvent(16544);
			setRComTextId(21);
			
			intrBefNpcAreaMaxHeight = getHeight() / 3;
			hasIntrBefNpcArea = true;
			hasNPCFuncAreaOneALine = true;
			hasTaskArea = false;
			break;
		case TYPE_ZJZD:
			setTitle("紫禁之巅");
			functionsText = new String[4];
			functionsText[0] = "开始战斗";
			functionsText[1] = "全区排名";
			functionsText[2] = "我的排名";
			functionsText[3] = "竞技点兑换";
			
			functionsEvent = new int[4];
			functionsEvent[0] = 17621;
			functionsEvent[1] = 17622;
			functionsEvent[2] = 17623;
			functionsEvent[3] = 17624;
			
			leftComEvent = -1;
			setLComTextId(-1);
			
			intrBefNpcAreaMaxHeight = getHeight() / 3;
			hasIntrBefNpcArea = true;
			hasNPCFuncAreaOneALine = true;
			hasTaskArea = false;
			break;
		case TYPE_TXDYJ:
			setTitle("天下第一");
			functionsText = new String[6];
			functionsText[0] = "当前战况";
			functionsText[1] = "报名挑战";
			functionsText[2] = "找人组队";
			functionsText[3] = "我的队伍";
			functionsText[4] = "兑换奖励";
			functionsText[5] = "退出界面";
			
			functionsEvent = new int[6];
			functionsEvent[0] = 17681;
			functionsEvent[1] = 17690;
			functionsEvent[2] = 16204;
			functionsEvent[3] = 16214;
			functionsEvent[4] = 17702;
			functionsEvent[5] = 17691;
			
			leftComEvent = -1;
			setRComEvent(-1);
			
			setComTextId(-1, -1);
			
			intrBefNpcAreaMaxHeight = getHeight() / 3;
			hasIntrBefNpcArea = true;
			hasTaskArea = false;
			hasNPCFunctionArea = true;
			break;
		default:
			break;
		}
		setFrameType(frameType);
		setLComEvent(leftComEvent);
		//start init components
		int startX = 0;
		int offX = startX;
		int offY = START_OFFY;
		offX += SPACE;
		
		//添加头像等项目
		if(hasImgAndIntroArea){
			offY += SPACE;
			int imgX, imgY;
			imgY = offY + (IMAGE_INTRODUCE_AREA_HEIGHT >> 1);
			if(getHeadImageId() <= 100000){
				setHeadImageId(headImageId);
			}
			ImageItem img = new ImageItem(getHeadImageId(), offX, imgY, 2);
			addCom(img);
			
			//介绍块的坐标
			offX = offX + img.getWidth() + (SPACE << 3);
			
			//介绍块背景
			TextArea bgTa = new TextArea("", offX - 1, imgY - 1, getWidth() - offX - (SPACE << 1) + 2, IMAGE_INTRODUCE_AREA_HEIGHT + 2, 2);
			
			//appoint the text
			String talkText = getTalkText();
			if(talkText != null && talkText.length() > 0){
				introduceText = talkText;
			}
			BitmapTextArea introduceTa = new BitmapTextArea(introduceText, offX, imgY, getWidth() - offX - (SPACE << 1), IMAGE_INTRODUCE_AREA_HEIGHT, 2);
			introduceTa.setTextAnchor(2);
			
			bgTa.showBackRect();
			bgTa.setBackColor(0x214C59);
			
			addCom(bgTa);
			addCom(introduceTa);
			
			int[] triPoint = new int[3 << 1];
			//p1
			triPoint[0] = bgTa.getleftX() + 1;
			triPoint[1] = bgTa.getCenterY() - (SPACE << 1);
			
			//p2
			triPoint[2] = bgTa.getleftX() + 1;
			triPoint[3] = bgTa.getCenterY() + (SPACE << 0);
			
			//p3
			triPoint[4] = img.getRightX() + (SPACE << 0);
			triPoint[5] = bgTa.getCenterY() + (SPACE << 0);
			
			GeometricFigure bgRect = new GeometricFigure((byte) 2, bgTa.getleftX(), bgTa.getTopY(), bgTa.getWidth(), bgTa.getHeight());
			
			bgRect.setTextColor(TextColor.createTextColor(0, 0xACACAC));
			addCom(bgRect);
			
			GeometricFigure errBoxTriangle = GeometricFigure.createFillTriangle(triPoint);
			errBoxTriangle.setTextColor(TextColor.createTextColor(0x214C59, 0));
			addCom(errBoxTriangle);
			
			GeometricFigure errBoxTriLineA = new GeometricFigure((byte) 6);
			errBoxTriLineA.setData(new int[]{triPoint[0] - 1, triPoint[1], triPoint[4], triPoint[5]});
			errBoxTriLineA.setTextColor(TextColor.createTextColor(0xACACAC, 0xACACAC));
			addCom(errBoxTriLineA);
			
			GeometricFigure errBoxTriLineB = new GeometricFigure((byte) 6);
			errBoxTriLineB.setData(new int[]{triPoint[2] - 1, triPoint[3], triPoint[4], triPoint[5]});
			errBoxTriLineB.setTextColor(TextColor.createTextColor(0xACACAC, 0xACACAC));
			addCom(errBoxTriLineB);
			
			//提升y坐标
			offY = imgY + (IMAGE_INTRODUCE_AREA_HEIGHT >> 1);
			offY += SPACE;
		}
		
		//NPC功能区之前的介绍文本区
		if(hasIntrBefNpcArea){
			if(hasImgAndIntroArea){
				SeparateItem separateItem = new SeparateItem(this, offY);
				addCom(separateItem);
				offY += (separateItem.getHeight() + SPACE);
			}
			
			offX = startX + SPACE;
			intrTaBefNpc = new TextArea(getWidth() >> 1, offY, getWidth() - offX - (SPACE << 1), 1, intrBefNpcAreaText);
			
			if(!intrBefNpcAreaChangeHeightByText || intrBefNpcAreaText.length() == 0 || intrTaBefNpc.getHeight() > intrBefNpcAreaMaxHeight){
				intrTaBefNpc.setHeight(intrBefNpcAreaMaxHeight);
				intrTaBefNpc.setText(intrBefNpcAreaText);
			}
			addCom(intrTaBefNpc);
			
			offY += (intrTaBefNpc.getHeight() + SPACE);
		}
		
		//NPC功能按钮区
		if(hasNPCFunctionArea){
			offX = startX + (SPACE << 1);
			
			if((getCompsSize() > 0)){
				SeparateItem seqItem = new SeparateItem(this, offY);
				addCom(seqItem);
				offY += (seqItem.getHeight() + SPACE);
			}
			
			final int functionsTextLen = functionsText.length;
			int middleButtonX = 0;
			for(int i = 0; i < functionsTextLen; i++){
				Button button = Button.createButton(functionsText[i], offX, offY, 32);
				button.setEvent(functionsEvent[i]);
				button.setCanPonint(true);
				button.setCanSelected(true);
				if(i == 0){
					middleButtonX = ((getWidth() - button.getWidth() * 3) >> 2);
				}
				switch (functionsTextLen) {
				case 1:
					//NPC的唯一功能项的坐标
					offY += button.getHeight() + SPACE;
					button.setPosition(getWidth() >> 1, offY);
					button.setAnchor(33);
					break;
				case 2:
					int funcSpace = ((getWidth() - (button.getWidth() << 1)) / 3);
					
					if(i == 0){
						offY += button.getHeight() + SPACE;
						button.setAnchor(36);
						button.setPosition(funcSpace, offY);
					}else {
						funcSpace = getWidth() - funcSpace;
						button.setAnchor(40);
						button.setPosition(funcSpace, offY);
					}
					break;
				default:
					//显示多个功能项的坐标
					switch (i % 3) {
					case 0:
						offY += button.getHeight() + SPACE;
						button.setPosition(middleButtonX, offY);
						break;
					case 1:
						button.setAnchor(33);
						button.setPosition((getWidth() >> 1) + startX, offY);
						break;
					case 2:
						button.setAnchor(40);
						button.setPosition(getWidth() - middleButtonX, offY);
						break;
					default:
						break;
					}
					break;
				}
				addCom(button);
				if(i == 0){
					setSeleCom(button);
				}
			}
		}
		
		if(hasNPCFuncAreaOneALine){
			int btnX = startX + (SPACE << 1);
			
			if((getCompsSize() > 0)){
				SeparateItem seqItem = new SeparateItem(this, offY);
				addCom(seqItem);
				offY += (seqItem.getHeight() + SPACE);
			}
			final int functionsTextLen = functionsText.length;
			Button[] aButtons = new Button[functionsTextLen];
			int a_maxWidth = 0;
			for(int i = 0; i < functionsTextLen; i++){
				aButtons[i] = Button.createImageButton(functionsText[i], 
						btnX, offY, 6, 17);
				aButtons[i].setPosition((getWidth() >> 1) + startX, offY);
				aButtons[i].setEvent(functionsEvent[i]);
				aButtons[i].setCanPonint(true);
				aButtons[i].setCanSelected(true);
				addCom(aButtons[i]);
				offY += (aButtons[i].getHeight() + SPACE);
				
				int width = aButtons[i].getWidth();
				if(a_maxWidth < width){
					a_maxWidth = width;
				}
			}
			for(int i = 0; i < functionsTextLen; i++){
				aButtons[i].setWidth(a_maxWidth);
				
				if(i == 0){
					setSeleCom(aButtons[i]);
				}
			}
		}
		//添加说话界面
		if(hasIntrAfterNpcArea){
			int talkAreaX = startX + SPACE;
			offY += SPACE;
			
			if((getCompsSize() > 0)){
				SeparateItem seqItem = new SeparateItem(this, offY);
				addCom(seqItem);
				offY += (seqItem.getHeight() + SPACE);
			}
			
			//talk area
			intrTaAftNpc = new TextArea(intrAftNpcAreaText, 
					getWidth() >> 1, offY, getWidth() - talkAreaX - (SPACE << 1), getHeight() - offY - BOTTOM_Y, 1);
			addCom(intrTaAftNpc);
			
			offY += (intrTaAftNpc.getHeight() + SPACE);
		}
		
		//paint the task area
		if(hasTaskArea){
			boolean hasTask = (tasks != null && tasks.length > 0);
			int taskAreaX = startX + 2;
			offY += (SPACE << 1);
			ChoiceGroupTitle labelCg = new ChoiceGroupTitle(this, new String[]{"任务相关"}, taskAreaX, offY, getWidth() - 5, false);
			labelCg.setSelected(-1);
			addCom(labelCg);
			offY += labelCg.getHeight() + SPACE;
			
			if(hasTask){
				int listX, listY, listWidth, listHeight;
				
				listX = START_OFFX;
				listY = offY;
				listWidth = getWidth() - (listX << 1);
				listHeight = getHeight() - (BOTTOM_Y + listY + SPACE);
				
				if(tasks.length > 1 && listHeight < (Option.getDefaultHeight((byte) 10) << 1)){
					final int lLength = ImageManager.getImageWidth(36);
					int widthOffReachKey = lLength - getleftX();
					
					int widthOffKeyReach = widthOffReachKey;
					if(widthOffKeyReach <= 0){
						widthOffKeyReach = 0;
					}
					listX += widthOffKeyReach;
					listWidth -= (widthOffKeyReach << 1);
					listHeight += (BOTTOM_Y);
				}
				
				list = new ListOption((byte) 10, tasks, listX, offY, listWidth, listHeight);
				list.setOptionEvent(16224);
				addCom(list);

				offY += list.getHeight() + SPACE;
				listX += START_OFFX;
			}else {
				final int labelStrX = labelCg.getOptionStartX(0);
				BitmapTextArea noTaskTa = new BitmapTextArea("当前没有任何任务", labelStrX, offY);
				addCom(noTaskTa);
				
				offY += (noTaskTa.getHeight() + SPACE);
			}
			
		}
	}
	
	/**
	 * 锁妖塔(当传入Ture时进入，false则离开)
	 */
	private void lockDemonTowerOperate(boolean in){
		byte state = 1;
		if(!in){
			state = 2;	
		}
		
		Message sendMsg = new Message(new byte[]{0, 
				39});
		sendMsg.addParam(new byte[]{10, state});
		
		Pub.game_httpConnect.sendMsg(sendMsg);
	}
	
	/**
	 * NPCFrame中的type的get方法
	 * @return 返回NPCFrame中的type
	 */
	public int getType() {
		return type;
	}

	/**
	 * NPCFrame中的type的set方法
	 * @param type set 给NPCFrame中的type
	 */
	public void setType(int type) {
		this.type = type;
	}

	public int getHeadImageId() {
		return headImageId;
	}

	public void setHeadImageId(int headImageId) {
		this.headImageId = headImageId + 100000;
	}
	
	public String getTalkText() {
		return talkText;
	}

	public void setTalkText(String talkText) {
		this.talkText = talkText;
		if(talkText != null && talkText.length() > 0){
			hasImgAndIntroArea = true;
		}
	}

	public boolean isHasImgAndIntroArea() {
		return hasImgAndIntroArea;
	}

	public void setHasImgAndIntroArea(boolean hasImgAndIntroArea) {
		this.hasImgAndIntroArea = hasImgAndIntroArea;
	}

	/**
	 * 设置界面标签对应的TextArea的内容
	 * @param text TextArea的内容
	 */
	public void setIntrTaAftText(String text){
		if(intrTaAftNpc != null){
			intrTaAftNpc.setText(text);
		}
	}
	
	/**
	 * 把文本加在原有介绍文本之前
	 */
	public synchronized void addIntrTaAftTextAfterThis(String text){
		if(intrTaAftNpc != null){
			int oldTextLen = intrAftNpcAreaText.length();

			StringBuffer buffer = new StringBuffer(oldTextLen + 20);
			buffer.append(text).append("\n").append(intrAftNpcAreaText);
			intrTaAftNpc.setText(buffer.toString());
		}
	}
	
	/**
	 * 设置NPC功能区之前的介绍TextArea的内容
	 * 
	 * @param text
	 *            TextArea的内容
	 */
	public void setIntrTaBefText(String text){
		if(intrTaBefNpc != null){
			intrTaBefNpc.setText(text);
		}
	}

	public ListOption getList() {
		return list;
	}

	public void setList(ListOption list) {
		this.list = list;
	}

	public int getNpcId() {
		return npcId;
	}

	public void setNpcId(int npcId) {
		this.npcId = npcId;
	}
	
	/**
	 * 释放一些占用的数据
	 */
	@Override
	public void destory(){
		if(headImageId > 0){
			ImageLoader.destoryImage(headImageId);
		}
		super.destory();
		
		switch (getType()) {
		case TYPE_LOCK_DEMON_TOWER:
			lockDemonTowerOperate(false);
			break;
		default:
			break;
		}
	}
}
