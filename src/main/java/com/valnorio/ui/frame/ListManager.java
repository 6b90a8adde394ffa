/*
 * Builds the game's pop-up option menus. createList maps a menu type code to a new List, fills in
 * its option labels with a parallel array of event codes, and places it on screen. Submenus opened
 * from another list are placed against that parent's right edge. After the switch, any list whose
 * bottom would pass the reserved bottom strip is moved to sit on that strip. The parent, when one
 * is given, is linked to the new list last, and every call returns a fresh List.
 */
package com.valnorio.ui.frame;

import com.valnorio.actor.NpcManager;
import com.valnorio.res.image.ImageManager;
import com.valnorio.res.text.TextColor;
import com.valnorio.util.Pub;

public class ListManager {
	/**
	 * Type codes fall in bands: 1 to 11 for the main menu and its submenus, 30 to 33 for attribute
	 * screens, 101 to 115 for item actions, 120 to 122 for social lists and 150 for mail. A value
	 * with no case below, such as TYPE_GRID_HAS_GOODS_LIST, gets only the shared setup at the top
	 * of createList and the bottom check.
	 */
	public static final int TYPE_MAIN_MENU = 1;			//主界面
	
	public static final int TYPE_SHOP = 2;				//商店
	public static final int TYPE_MAN = 3;				//人按钮
	public static final int TYPE_TASK = 4;				//任务按钮
	public static final int TYPE_GAM = 5;				//社交按钮
	public static final int TYPE_TONG = 6;				//帮会
	public static final int TYPE_SYSTEM = 7;			//系统按钮
	public static final int TYPE_HELP = 8;				//帮助按钮
	public static final int TYPE_CHAT = 9;				//聊天
	public static final int TYPE_ACTIVITY = 10;			//活动按钮
	public static final int TYPE_NPC = 11;				//npc按钮

	public static final int TYPE_ATTRIBUTE_MENU = 30;				//人属性
	public static final int TYPE_ATTRIBUTE_MENU_JIA_JIANG = 31;		//家将属性
	public static final int TYPE_ATTRIBUTE_MENU_OTHER = 32;				//他人属性
	public static final int TYPE_ATTRIBUTE_MENU_JIA_JIANG_OTHER = 33;	//他人家将属性

	public static final int TYPE_SHOP_MENU = 101;				//商店物品右键
	public static final int TYPE_BAG_GET_GOODS = 102;			//背包得物品
	public static final int TYPE_SKILL_GET_GOODS = 103;			//秘籍得物品
	public static final int TYPE_TAVERN_GET_GOODS = 104;		//酒馆得物品(招将)
	public static final int TYPE_RESET_GIFT_GET_GOODS = 105;	//礼包重置得物品
	public static final int TYPE_GET_GOODS = 106;				//普通得物品
	public static final int TYPE_GET_GOODS_INPUT_NUM = 107;		//普通得物品(选数量)
	public static final int TYPE_SHOP_STORAGE = 108;			//仓库
	
	public static final int TYPE_BAG_GOODS = 110;				//背包道具
	public static final int TYPE_BAG_EQUIP = 111;				//背包装备
	public static final int TYPE_DIY_REMOVE_REM = 112;			//宝石实例中的宝石
	public static final int TYPE_ATT_EQUIP_HAVE_EQUIP = 113;	//属性中已装备品选框
	public static final int TYPE_ATT_EQUIP_HAVE_EQUIP_OTHER = 114;	//属性中已装备品选框比较少的-查看敌方装备
	public static final int TYPE_GRID_HAS_GOODS_LIST = 115;		//格子内有物品的列表
	
	public static final int TYPE_SOCIAL_FRIEND = 120;			//好友
	public static final int TYPE_SOCIAL_FEO = 121;				//仇人
	public static final int TYPE_SOCIAL_NEARBY_PLAYER = 122;	//附近玩家
	
	public static final int TYPE_MAIL_LIST = 150;				//邮件列表
	
	/**
	 * Builds a list with no parent. The types that test for a parent fall back to centring; the
	 * types that read the parent without a check need the two-argument form.
	 */
	public static List createList(int type) {
		return createList(type, null);
	}
	
	/**
	 * fatherList may be null only for types that test it (TYPE_SHOP, TYPE_GAM, TYPE_TONG,
	 * TYPE_TASK) or never read it. TYPE_CHAT, TYPE_ACTIVITY, TYPE_SYSTEM, TYPE_HELP, TYPE_NPC and
	 * TYPE_MAN read its width and position directly.
	 */
	public static List createList(int type, List fatherList) {
		List list = new List();
		// These shared settings are applied before the switch, so every branch, the default
		// included, starts from them.
		list.setTextColor(TextColor.createTextColor(0, -1));
		list.setComTextId(0, 1);
		list.setComEvent(15003, 15000);
		switch (type) {
		case TYPE_MAIN_MENU:	//主界面
		{
			final String text[] =
			{
					"商城",	"人物", "任务", "聊天", "活动",
					"社交",	"帮会", "系统", "客服"
			};
			list.setOptionText(text);	//设置选项的文字
			// event is sized from text.length and filled in label order with i++, so event[k] is
			// the command for text[k]. A label added without its own event line keeps the default
			// 0. An extra event line throws ArrayIndexOutOfBoundsException.
			int event[] = new int[text.length];
			int i = 0;
			event[i++] = 15030;	//商城
			event[i++] = 15031;	//人物
			event[i++] = 15032;	//任务
			event[i++] = 15037;	//聊天
			event[i++] = 15038;	//活动
			event[i++] = 15033;	//社交
			event[i++] = 15034;	//帮会
			event[i++] = 15035;	//系统
			event[i++] = 15036;	//客服
			list.setOptionEvent(event);	//设置选项对应的命令
			list.setAnchor(32);
			// Pins the list to the left edge on the top of the bottom strip, whose height is that
			// of image 36. For example, screenHeight 320 and a strip 40 high give y 280.
			list.setPosition(0, Pub.screenHeight - ImageManager.getImageHeight(36));	
			// The arrow is turned on only for the main menu.
			list.showArrow();
			// This is the only case that passes false; every other case that sets this flag passes
			// true.
			list.isDelAfterEnter(false);
		}
			break;
		case TYPE_SHOP:			//商城
		{
			// With a parent, x is the parent's left x plus its width (left 0, width 60 gives 60)
			// and y is the parent's top, which lines up with 商城, entry 0 of the main menu. Without
			// a parent, the list is centred.
			if (fatherList!=null)
			{
				int fatherListX = fatherList.getWidth()
						+ fatherList.getleftX();
				int fatherListY = fatherList.getTopY();
				list.setPosition(fatherListX, fatherListY);
			}
			else
			{
				list.setPosCenter();
			}
			final String text[] =
			{
					"充值", "热卖", "道具", "强化", "金券"
			};
			list.setOptionText(text);	//设置选项的文字
			int event[] = new int[text.length];
			int i = 0;
			event[i++] = 17210;	//充值
			event[i++] = 15048;	//热卖
			event[i++] = 15046;	//道具
			event[i++] = 15047;	//强化
			event[i++] = 15049;	//金券
			list.setOptionEvent(event);	//设置选项对应的命令
			list.isDelAfterEnter(true);
		}
			break;
		case TYPE_CHAT:			//聊天
		{
			// The parent is read without a null check. The 3 passed below is the zero-based
			// position of 聊天 in the main menu labels, so the submenu's top is offset to that row.
			int fatherListX = fatherList.getWidth()
					+ fatherList.getleftX();
			int fatherListY = fatherList.getTopY()
					+ List.getIndexOptionOffY(3);	//聊天
			final String text[] =
			{
					"世界聊天", "帮会聊天", "私聊", "聊天记录"
			};
			list.setOptionText(text);	//设置选项的文字
			int event[] = new int[text.length];
			int i = 0;
			event[i++] = 16542;	//世界聊天
			event[i++] = 16543;	//帮会聊天
			event[i++] = 16541;	//私聊
			event[i++] = 16544;	//聊天记录
			list.setOptionEvent(event);	//设置选项对应的命令
			list.setPosition(fatherListX, fatherListY);
			list.isDelAfterEnter(true);
		}
			break;
		case TYPE_ACTIVITY:		//活动按钮
		{
			// Requires a parent; 4 is the position of 活动 in the main menu labels.
			int fatherListX = fatherList.getWidth()
					+ fatherList.getleftX();
			int fatherListY = fatherList.getTopY()
					+ List.getIndexOptionOffY(4);	//活动按钮
			final String text[] =
			{
					"排行榜", "主题日", "今日公告", "礼包兑换"
			};
			list.setOptionText(text);	//设置选项的文字
			int event[] = new int[text.length];
			int i = 0;
			event[i++] = 16950;	//排行榜
			event[i++] = 16461;	//主题日
			event[i++] = 16460;	//今日公告
			event[i++] = 17100;	//礼包兑换
			list.setOptionEvent(event);	//设置选项对应的命令
			list.setPosition(fatherListX, fatherListY);
			list.isDelAfterEnter(true);
		}
			break;
		case TYPE_SYSTEM:		//系统
		{
			// Requires a parent; 7 is the position of 系统 in the main menu labels.
			int fatherListX = fatherList.getWidth()
					+ fatherList.getleftX();
			int fatherListY = fatherList.getTopY()
					+ List.getIndexOptionOffY(7);	//系统
			final String text[] =
			{
					"UC个人中心", "游戏设置", "登录信息", "密保相关", 
					"退出游戏"
			};
			list.setOptionText(text);	//设置选项的文字
			int event[] = new int[text.length];
			int i = 0;
			event[i++] = 17652;	//UC个人中心
			event[i++] = 16427;	//游戏设置
			event[i++] = 16465;	//登录信息
			event[i++] = 16466;	//密保相关
			event[i++] = 16401;	//退出游戏
			list.setOptionEvent(event);	//设置选项对应的命令
			list.setPosition(fatherListX, fatherListY);
			list.isDelAfterEnter(true);
		}
			break;
		case TYPE_HELP:			//帮助
		{
			// Requires a parent; 8 is the position of 客服, the last main menu label.
			int fatherListX = fatherList.getWidth()
					+ fatherList.getleftX();
			int fatherListY = fatherList.getTopY()
					+ List.getIndexOptionOffY(8);	//帮助
			final String text[] =
			{
					"反馈问题"
			};
			list.setOptionText(text);	//设置选项的文字
			int event[] = new int[text.length];
			int i = 0;
			event[i++] = 16463;	//反馈问题
			list.setOptionEvent(event);	//设置选项对应的命令
			list.setPosition(fatherListX, fatherListY);
			list.isDelAfterEnter(true);
		}
			break;
		case TYPE_NPC:		//npc
			{
				// Requires a parent, which is read without a null check.
				int fatherListX = fatherList.getWidth()
						+ fatherList.getleftX();
				int fatherListY = fatherList.getTopY()
						+ List.getIndexOptionOffY(9);	//npc目录
				// Labels are read from NpcManager when the list is built, one per group in
				// npcGroups order, so npcGroups must hold at least getNpcGroupsNum entries. Every
				// event is -1, and zero groups gives arrays of length 0.
				int len = NpcManager.getNpcGroupsNum();
				String text[] = new String[len];
				int event[] = new int[len];
				for (int i = 0; i < len; ++i) {
					text[i] = NpcManager.npcGroups[i].name;
					event[i] = -1;
				}
				list.setOptionText(text);	//设置选项的文字
				list.setOptionEvent(event);	//设置选项对应的命令
				list.setPosition(fatherListX, fatherListY);
				list.isDelAfterEnter(true);
			}
			break;
		case TYPE_GAM:			//社交
		{
			if (fatherList!=null)
			{
				// 5 is the position of 社交 in the main menu labels; without a parent the list is
				// centred instead.
				int fatherListX = fatherList.getWidth()
						+ fatherList.getleftX();
				int fatherListY = fatherList.getTopY()
						+ List.getIndexOptionOffY(5);	//社交目录
				list.setPosition(fatherListX, fatherListY);
			}
			else
			{
				list.setPosCenter();
			}
			final String text[] =
			{
					"好友", "黑名单", "邮件", "收藏",
					"附近玩家", "搜索玩家"
			};
			list.setOptionText(text);	//设置选项的文字
			int event[] = new int[text.length];
			int i = 0;
			event[i++] = 15200;	//好友
			event[i++] = 15202;	//黑名单
			event[i++] = 15204;	//邮件
			event[i++] = 15207;	//收藏
			event[i++] = 15203;	//附近玩家
			event[i++] = 15244;	//搜索玩家
			list.setOptionEvent(event);	//设置选项对应的命令
			list.isDelAfterEnter(true);
		}
			break;
		case TYPE_TONG:			//帮会
		{
			if (fatherList!=null)
			{
				// 6 is the position of 帮会 in the main menu labels.
				int fatherListX = fatherList.getWidth()
						+ fatherList.getleftX();
				int fatherListY = fatherList.getTopY()
						+ List.getIndexOptionOffY(6);	//帮会目录
				list.setPosition(fatherListX, fatherListY);
			}
			else
			{
				list.setPosCenter();
			}
			final String text[] =
			{
					"建立帮会", "加入帮会", "我的帮会", "帮会战",
					"帮会排行"
			};
			list.setOptionText(text);	//设置选项的文字
			int event[] = new int[text.length];
			int i = 0;
			event[i++] = 16800;	//建立帮会
			event[i++] = 16801;	//加入帮会
			event[i++] = 16802;	//我的帮会
			event[i++] = 16803;	//帮会战
			event[i++] = 16804;	//帮会排行
			list.setOptionEvent(event);	//设置选项对应的命令
			list.isDelAfterEnter(true);
		}
			break;
		case TYPE_MAN:			//人
		{
			// Requires a parent; 1 is the position of 人物 in the main menu labels.
			int fatherListX = fatherList.getWidth()
					+ fatherList.getleftX();
			int fatherListY = fatherList.getTopY()
					+ List.getIndexOptionOffY(1);	//人目录
			final String text[] =
			{
					"属性/装备", "查看背包", "查看秘籍", "查看家将",
					"设置阵型"
			};
			list.setOptionText(text);	//设置选项的文字
			int event[] = new int[text.length];
			int i = 0;
			event[i++] = 15006;	//属性/装备
			event[i++] = 20;	//查看背包
			event[i++] = 15008;	//查看秘籍
			event[i++] = 15010;	//查看家将
			event[i++] = 15013;	//设置阵型
			list.setOptionEvent(event);	//设置选项对应的命令
			list.setPosition(fatherListX, fatherListY);
			list.isDelAfterEnter(true);
		}
			break;
		case TYPE_TASK:			//任务
		{
			if (fatherList!=null)
			{
				// 2 is the position of 任务 in the main menu labels.
				int fatherListX = fatherList.getWidth()
						+ fatherList.getleftX();
				int fatherListY = fatherList.getTopY()
						+ List.getIndexOptionOffY(2);//任务
				list.setPosition(fatherListX, fatherListY);
			}
			else
			{
				list.setPosCenter();
			}
			final String text[] =
			{
					"已接任务", "可接任务", "悬赏任务"
			};
			list.setOptionText(text);	//设置选项的文字
			int event[] = new int[text.length];
			int i = 0;
			event[i++] = 16230;	//已接任务
			event[i++] = 16231;	//可接任务
			event[i++] = 16232;	//悬赏任务
			list.setOptionEvent(event);	//设置选项对应的命令
			list.isDelAfterEnter(true);
		}
			break;
		// The own and other-player attribute views share this block. The other-player view drops
		// 修改名字 and 属性介绍 and keeps the same event codes for the entries both views show.
		case TYPE_ATTRIBUTE_MENU:				//人属性
		case TYPE_ATTRIBUTE_MENU_OTHER:				//他人属性
			{
				int i = 0;
				if (type == TYPE_ATTRIBUTE_MENU)
				{
					final String text[] =
					{
							"查看秘籍", "查看家将", "查看护符", "查看潜能", 
							"修改名字", "改名记录", "属性介绍"
					};
					list.setOptionText(text);	//设置选项的文字
					int event[] = new int[text.length];
					i = 0;
					event[i++] = 15009;	//查看秘籍
					event[i++] = 15010;	//查看家将
					event[i++] = 15011;	//查看护符
					event[i++] = 15015;	//查看潜能
					event[i++] = 16424;	//修改名字
					event[i++] = 16426;	//改名记录
					event[i++] = 17150;	//属性介绍
					list.setOptionEvent(event);	//设置选项对应的命令
				}
				else
				{
					final String text[] =
					{
							"查看秘籍", "查看家将", "查看护符", "查看潜能", 
							"改名记录"
					};
					list.setOptionText(text);	//设置选项的文字
					int event[] = new int[text.length];
					i = 0;
					event[i++] = 15009;	//查看秘籍
					event[i++] = 15010;	//查看家将
					event[i++] = 15011;	//查看护符
					event[i++] = 15015;	//查看潜能
					event[i++] = 16426;	//改名记录
					list.setOptionEvent(event);	//设置选项对应的命令
				}

				list.setAnchor(32);
				list.setPosition(0, Pub.screenHeight - ImageManager.getImageHeight(36));	
				list.isDelAfterEnter(true);
			}
				break;
		// The own retainer view leads with three retainer actions. The other-player view keeps
		// only 查看天赋, 查看护符 and 查看秘籍, with the same codes as the own view.
		case TYPE_ATTRIBUTE_MENU_JIA_JIANG:				//家将属性
		case TYPE_ATTRIBUTE_MENU_JIA_JIANG_OTHER:				//他人家将属性
			{
				int i = 0;
				if (type == TYPE_ATTRIBUTE_MENU_JIA_JIANG)
				{
					final String text[] =
					{
							"家将传功", "家将洗髓", "家将历练", "查看天赋", 
							"查看护符", "查看秘籍"
					};
					list.setOptionText(text);	//设置选项的文字
					int event[] = new int[text.length];
					i = 0;
					event[i++] = 15020;	//家将传功
					
					event[i++] = 15601;	//家将洗髓
					event[i++] = 15602;	//家将历练
					
					event[i++] = 15024;	//查看天赋
					event[i++] = 15011;	//查看护符
					event[i++] = 15009;	//查看秘籍
					list.setOptionEvent(event);	//设置选项对应的命令
				}
				else
				{
					final String text[] =
					{
							"查看天赋", "查看护符", "查看秘籍"
					};
					list.setOptionText(text);	//设置选项的文字
					int event[] = new int[text.length];
					i = 0;
					event[i++] = 15024;	//查看天赋
					event[i++] = 15011;	//查看护符
					event[i++] = 15009;	//查看秘籍
					list.setOptionEvent(event);	//设置选项对应的命令
				}

				list.setAnchor(32);
				list.setPosition(0, Pub.screenHeight - ImageManager.getImageHeight(36));	
				list.isDelAfterEnter(true);
			}
				break;
		case TYPE_MAIL_LIST:				//邮件列表
			{
				final String text[] =
				{
						"查看", "删除", "删除已读", 
						"一键收取"
				};
				list.setOptionText(text);	//设置选项的文字
				int event[] = new int[text.length];
				int i = 0;
				event[i++] = 16002;	//查看
				event[i++] = 16003;	//删除
				event[i++] = 16004;	//删除已读
				event[i++] = 16005;	//一键收取
				list.setOptionEvent(event);	//设置选项对应的命令
				// The mail action list is placed by List's own bottom-left helper rather than by
				// explicit coordinates.
				list.setPosLeftBottom();
				list.isDelAfterEnter(true);
			}
				break;
		case TYPE_SOCIAL_FRIEND:				//好友
			{
				final String text[] =
				{
						"私聊", "查看", "邮件", "删除" , "邀请帮会", "搜索玩家"
				};
				list.setOptionText(text);	//设置选项的文字
				int event[] = new int[text.length];
				int i = 0;
				// The social lists reuse one code per action. 私聊 is 15235 in the friend, enemy and
				// nearby lists, and 15244 搜索玩家 also appears in the 社交 submenu, so a handler
				// receives the same command whichever list it came from.
				event[i++] = 15235;	//私聊
				event[i++] = 15236;	//查看
				event[i++] = 15237;	//邮件
				event[i++] = 15238;	//删除
				event[i++] = 15241;	//邀请帮会
				
				event[i++] = 15244;	//搜索玩家
				list.setOptionEvent(event);	//设置选项对应的命令
				list.setAnchor(3);
				// Anchor 3 with half the screen size (for example 240 >> 1 = 120) places the list
				// at the screen middle.
				list.setPosition(Pub.screenWidth >> 1, Pub.screenHeight >> 1);
				list.isDelAfterEnter(true);
			}
				break;
		case TYPE_SOCIAL_FEO:					//仇人
			{
				final String text[] =
				{
						"私聊", "查看", "杀戮", "邮件" , "删除"
				};
				list.setOptionText(text);	//设置选项的文字
				int event[] = new int[text.length];
				int i = 0;
				event[i++] = 15235;	//私聊
				event[i++] = 15236;	//查看
				event[i++] = 15242;	//杀戮
				event[i++] = 15237;	//邮件
				event[i++] = 15238;	//删除
				list.setOptionEvent(event);	//设置选项对应的命令
				list.setAnchor(3);
				list.setPosition(Pub.screenWidth >> 1, Pub.screenHeight >> 1);
				list.isDelAfterEnter(true);
			}
				break;
		case TYPE_SOCIAL_NEARBY_PLAYER:					//附近玩家
			{
				final String text[] =
				{
						"查看", "私聊", "添加好友", "交易" ,
						"邮件", "切磋", "杀戮", "组队", "邀请帮会", 
						"加入黑名单"
				};
				list.setOptionText(text);	//设置选项的文字
				int event[] = new int[text.length];
				int i = 0;
				event[i++] = 15236;	//查看
				event[i++] = 15235;	//私聊
				event[i++] = 15240;	//添加好友
				event[i++] = 15245;	//交易
				event[i++] = 15237;	//邮件
				event[i++] = 15246;	//切磋
				event[i++] = 15242;	//杀戮
				event[i++] = 15247;	//组队
				event[i++] = 15241;	//邀请帮会
				event[i++] = 17455;	//加入黑名单
				list.setOptionEvent(event);	//设置选项对应的命令
				list.setAnchor(3);
				list.setPosition(Pub.screenWidth >> 1, Pub.screenHeight >> 1);
				list.isDelAfterEnter(true);
			}
				break;
		case TYPE_DIY_REMOVE_REM:				//宝石实例中的宝石
			{
				final String text[] =
				{
						"查看宝石", "移除宝石"
				};
				list.setOptionText(text);	//设置选项的文字
				int event[] = new int[text.length];
				int i = 0;
				event[i++] = 15084;	//查看宝石
				event[i++] = 15111;	//移除宝石
				list.setOptionEvent(event);	//设置选项对应的命令
				list.setAnchor(3);
				list.setPosition(Pub.screenWidth >> 1, Pub.screenHeight >> 1);
				list.isDelAfterEnter(true);
			}
				break;
		case TYPE_ATT_EQUIP_HAVE_EQUIP:					//已装备品选框-己方
			{
				final String text[] =
				{
						"查看", "卸下"
				};
				list.setOptionText(text);	//设置选项的文字
				int event[] = new int[text.length];
				int i = 0;
				event[i++] = 15085;	//查看
				event[i++] = 15086;	//卸下
				list.setOptionEvent(event);	//设置选项对应的命令
				list.setAnchor(3);
				list.setPosition(Pub.screenWidth >> 1, Pub.screenHeight >> 1);
				list.isDelAfterEnter(true);
			}
				break;
		case TYPE_ATT_EQUIP_HAVE_EQUIP_OTHER:					//已装备品选框-对比时的敌方
			{
				final String text[] =
				{
						"查看"
				};
				list.setOptionText(text);	//设置选项的文字
				int event[] = new int[text.length];
				int i = 0;
				event[i++] = 15085;	//查看
				list.setOptionEvent(event);	//设置选项对应的命令
				list.setAnchor(3);
				list.setPosition(Pub.screenWidth >> 1, Pub.screenHeight >> 1);
				list.isDelAfterEnter(true);
			}
				break;
		case TYPE_SHOP_MENU:				//商店物品右键
			{
				final String text[] =
				{
						"购买", "查看"
				};
				list.setOptionText(text);	//设置选项的文字
				int event[] = new int[text.length];
				int i = 0;
				event[i++] = 15053;	//购买
				event[i++] = 15052;	//查看
				list.setOptionEvent(event);	//设置选项对应的命令
				list.setAnchor(32);
				// Placed on the bottom strip in the same way as the main menu.
				list.setPosition(0, Pub.screenHeight - ImageManager.getImageHeight(36));	
				list.isDelAfterEnter(true);
			}
				break;
		case TYPE_BAG_GET_GOODS:			//背包得物品
		case TYPE_SKILL_GET_GOODS:			//秘籍得物品
		case TYPE_TAVERN_GET_GOODS:			//酒馆得物品(招将)
		case TYPE_RESET_GIFT_GET_GOODS:		//礼包重置得物品
		case TYPE_GET_GOODS:				//普通得物品
		case TYPE_GET_GOODS_INPUT_NUM:		//普通得物品(选数量)
			{
				// The six get-goods types share these two labels; only the first event code
				// depends on the type.
				final String text[] =
				{
						"确定",  "查看"
				};
				list.setOptionText(text);	//设置选项的文字
				int event[] = new int[text.length];
				int i = 0;
				//事件
				switch (type) {
				case TYPE_BAG_GET_GOODS:			//背包得物品
					event[i++] = 15055;
					break;
				case TYPE_SKILL_GET_GOODS:			//秘籍得物品
					event[i++] = 15057;
					break;
				case TYPE_TAVERN_GET_GOODS:			//酒馆得物品(招将)
					event[i++] = 15059;
					break;
				case TYPE_RESET_GIFT_GET_GOODS:		//礼包重置得物品
					event[i++] = 15060;
					break;
				case TYPE_GET_GOODS_INPUT_NUM:		//普通得物品(选数量)
					event[i++] = 15061;
					break;
				// Reached only for TYPE_GET_GOODS, since the outer case labels admit no other
				// value.
				default:		//TYPE_GET_GOODS:	//普通得物品
					event[i++] = 15062;
					break;
				}
				// The second option always gets 15071, the same code as 查看 in the bag and storage
				// lists.
				event[i++] = 15071;	//查看
				list.setOptionEvent(event);	//设置选项对应的命令
				list.setAnchor(32);
				list.setPosition(0, Pub.screenHeight - ImageManager.getImageHeight(36));	
				list.isDelAfterEnter(true);
			}
				break;
		case TYPE_SHOP_STORAGE:				//仓库
			{
				final String text[] =
				{
					"查看", "取出"
				};
				list.setOptionText(text);	//设置选项的文字
				int event[] = new int[text.length];
				int i = 0;
				event[i++] = 15071;	//查看
				event[i++] = 16451;	//取出
				list.setOptionEvent(event);	//设置选项对应的命令
				// No position is set here, so the list keeps List's own default unless the bottom
				// check moves it.
				list.isDelAfterEnter(true);
			}
				break;
		case TYPE_BAG_GOODS:				//背包道具
			{
				final String text[] =
				{
						"使用", "查看",
						"丢弃",	"出售",	"存入仓库"
				};
				list.setOptionText(text);	//设置选项的文字
				int event[] = new int[text.length];
				int i = 0;
				// 15066 serves as both 使用 here and 装备 in the equipment list.
				event[i++] = 15066;	//使用
				event[i++] = 15071;	//查看
				event[i++] = 15080;	//丢弃
				event[i++] = 15074;	//出售
				event[i++] = 15083;	//存入仓库
				list.setOptionEvent(event);	//设置选项对应的命令
				list.setAnchor(32);
				list.setPosition(0, Pub.screenHeight - ImageManager.getImageHeight(36));	
				list.isDelAfterEnter(true);
			}
			break;
		case TYPE_BAG_EQUIP:				//背包装备
			{
				final String text[] =
				{
						"装备", "查看", "对比", "鉴定",
						"出售", "分解", "丢弃", "存入仓库",
						"批量分解", "批量鉴定", "批量出售"
				};
				list.setOptionText(text);	//设置选项的文字
				int event[] = new int[text.length];
				int i = 0;
				event[i++] = 15066;	//装备
				event[i++] = 15071;	//查看
				event[i++] = 15072;	//对比
				event[i++] = 15073;	//鉴定
				event[i++] = 15074;	//出售
				event[i++] = 15078;	//分解
				event[i++] = 15080;	//丢弃
				event[i++] = 15082;	//存入仓库
				event[i++] = 17300;	//批量分解
				event[i++] = 17301;	//批量鉴定
				event[i++] = 17302;	//批量出售
				list.setOptionEvent(event);	//设置选项对应的命令
				list.setAnchor(32);
				list.setPosition(0, Pub.screenHeight - ImageManager.getImageHeight(36));	
				list.isDelAfterEnter(true);
			}
				break;
		default:
			break;
		}
		//超出底部时改为贴底显示
		if (list.getTopY() + list.getHeight() > Pub.screenHeight - ImageManager.getImageHeight(36))
		{
			// Reached when the list's bottom passes the top of the bottom strip. For example,
			// screenHeight 320 with a strip 40 high, top 200 and height 100 gives 300 > 280, so
			// the list is re-anchored at y 280 and keeps its left x.
			list.setAnchor(32);
			list.setPosition(list.getleftX(), Pub.screenHeight - ImageManager.getImageHeight(36));	
		}
		//经过父控件辅助
		if (fatherList!=null)
		{
			// Linked after all positioning, and only when a parent was passed.
			list.setFatherCom(fatherList);
		}
		return list;
	}
}
