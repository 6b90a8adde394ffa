/*
 * Integer codes for the client's event and command messages, kept in an interface, so Java makes
 * every field implicitly public, static and final. The values fall into numeric bands whose upper
 * bounds match the *_MAX_VALUE constants. Add-frame codes 1 to 112 stay below 5000, the one
 * remove-frame code is 5000, canvas-switch codes 10000 to 10005 stay below 15000, and command
 * codes 15000 to 17702 stay below 20000. NO_EVENT (-1) lies outside every band. These are
 * compile-time constants, so classes that read them have the number copied in when they are
 * compiled and must be rebuilt after a value changes. Declarations are not in numeric order, so
 * search the whole file before picking a new value.
 */
package com.valnorio.control;

/**
 * 此接口描述于消息发送时类型,之后或者当成命令码
 * */
public interface EVENT{
	/**
	 * 没有事件
	 * */
	int NO_EVENT = -1;// 没有事件
	
	/**
	 * 增加框架的事件
	 * */
	int TYPE_ADD_FRAME = 1;
	
	/**
	 * 增加框架值的范围不能超过这个范围
	 * */
	int TYPE_ADD_FRAME_MAX_VALUE = 5000;
	
	/**
	 * 删除框架消息
	 * */
	int TYPE_DELETE_FRAME = 2;
	/**
	 * 删除框架的值不能超过验证值
	 * */
	int TYPE_DELETE_FRAME_MAX_VALUE = 10000;
	/**
	 * 命令类型
	 * */
	int TYPE_COMMAND = 4;
	
	/**命令类型最大值*/
	int TYPE_COMMAND_MAX_VALUE = 20000;
	
	/**
	 * 画布切换
	 * */
	int TYPE_TRANS_CANVAS = 3;
	
	/**画布切换最大值*/
	int TYPE_TRANS_CANVAS_MAX_VALUE = 15000;
	
	//-------------------------------
	//==增加框架的事件=================
	//-------------------------------
	
	/**主菜单框架关键字*/
	int ADD_FRAME_MAIN_MENU = 1;
	/**关于关键字*/
	int ADD_FRAME_ABOUT	= 2;
	/**服务器列表*/
	int ADD_FRAME_SERVERS = 3;
	/**游戏框架关键字*/
	int ADD_GAME_SCREEN = 4;
	/**加载框架关键字*/
	int ADD_LOADING_SCREEN = 5;
	/**增加创建角色*/
	int ADD_CETEAT_ACTOR = 6;
	/**增加属性列表事件*/
	int ADD_ATTR_MENU_LIST = 7;
	/**增加将将菜单列表事件*/
	int ADD_ATTR_MENU_LIST_JIA_JIANG = 8;
	/**增加他人的属性列表事件*/
	int ADD_ATTR_MENU_LIST_OTHER = 9;
	/**增加他人的将将属性界面*/
	int ADD_ATTR_MENU_LIST_JIA_JIANG_OTHER = 10;
	/**增加用户背包菜单列表事件*/
	int ADD_BAG = 20;
	/**技能界面增加背包*/
	int ADD_SKILL_FRRAME_ADD_BAG=21;
	
	/** 酒馆界面增加背包*/
	int ADD_TAVERN_FRRAME_ADD_BAG=22;
	
	/** 洗练属性界面增加背包*/
	int ADD_RESET_GIFT_FRRAME_ADD_BAG=23;
	
	/**diy框架增加背包*/
	int ADD_DIY_FRRAME_ADD_BAG=24;
	
	/**获取物品增加背包*/
	int ADD_BAG2GET_GOODS = 26;
	
	/**获取物品增加背包选数量框架*/
	int ADD_BAG2GET_GOODS_CHOI_NUM = 27;
	
	/**增加强化转移界面*/
	int ADD_DIY_CONSOLIDATE_TRANSFER = 101;
	
	/**增加宝石熔炼界面*/
	int ADD_DIY_EQUIP_STILETTO = 102;
	
	/**装备镶嵌界面*/
	int ADD_DIY_EQUIP_ENCHASE = 103;
	
	/**装备附魔界面*/
	int ADD_DIY_EQUIP_FUMO = 104;
	
	/**打开附魔转移框架*/
	int ADD_DIY_FUMO_TRANSFER = 105;
	
	/**五行改造*/
	int ADD_DIY_WUXING_RECAST = 106;
	
	/**装备洗练点操作框架*/
	int ADD_DIY_EQUIP_BAPTIZE = 107;
	
	/**套装替换框架*/
	int ADD_DIY_SUIT_REPLACE = 108;
	
	/**绿色品级升级蓝色品级*/
	int ADD_DIY_GREEN_TO_BLUE = 109;
	
	/**蓝色品级打造紫色装备*/
	int ADD_DIY_BLUE_TO_PURPLE = 110;
	
	/**装备拆除所有宝石*/
	int ADD_DIY_GEM_REMOVE = 111;
	
	/**装备回炉重铸*/
	int ADD_DIY_EQUIPMENT_RECASTING = 112;
	
	/**增加装备强化事件*/
	int ADD_DIY_EQUIP_CONSOLIDATE = 100;

	
	//-------------------------------
	//==清理框架的事件=================
	//-------------------------------
	
	/**移除主框架*/
	int REMOVE_FRAME_GAME_FRAME = 5000;
	
	//-------------------------------
	//==画布切换======================
	//-------------------------------
	
	/**主菜单到注册页面*/
	int TRANS_CANVAS_MAIN_MENU_TO_REQISTRT = 10000;
	
	/***主菜单到登录页面*/
	int TRANS_CANVAS_MAIN_MENU_TO_ENTER = 10001;
	
	/**从MYForm到主菜单的画布*/
	int TRANS_MYFORM_TO_MAIN_MENU = 10002;
	
	/**从MYForm到服务器选择画布*/
	int TRANS_MYFORM_TO_CHOICE_SERVERS = 10003;
	
	/**
	 * 从 GameFrame 到 主菜单
	 * */
	int TRANS_GAME_FRAME_TO_MAIN_MENU = 10004;
	
	/**进入游戏*/
	int TRANS_ENTER_GAME = 10005;
	
	//-------------------------------
	//==命令类型======================
	//-------------------------------
	/**
	 * 创建并且登录
	 * */
	int COMMAND_CREATE_ACTOR_ENTER = 15004;
	
	/**
	 *选择服务器添加组件
	 * */
	int COMMAND_SELECTED_COMPONENT = 15003;
	
	/**
	 * 进入登录
	 * */
	int COMMAND_ENTER_LOGIN = 15001;
	
	/**
	 * 快速进入登录画面
	 * */
	int COMMAND_ENTER_LOGIN_BYSOFT = 15002;
	
	/**
	 * 移除顶部画面
	 * */
	int COMMAND_REMOVE_TOP_FRAME = 15000;
	
	/**
	 * 从游戏画面跳转到主菜单画面
	 * */
	int COMMAND_TRANS_GAME_FRAME_TO_MAIN_MENU = 15005;
	
	/**
	 * 查看属性
	 * */
	int COMMAND_SEE_ATTRIBUTE = 15007;
	
	/**
	 * 查看我的属性
	 * */
	int COMMAND_SEE_MIME_ATTRIBUTE = 15006;
	

	/**
	 * 密技领取框架
	 * */
	int COMMAND_MIJI_LIST = 15009;
	
	/**
	 * 密技领取
	 * */
	int COMMAND_MIJI_STATE = 15008;
	
	/**
	 * 将将列表
	 * */
	int COMMAND_JIAJIANG_LIST = 15010;
	
	/**
	 * 虎符
	 * */
	int COMMAND_HUFU_LIST = 15011;
	
	/**
	 * 虎符出阵
	 * */
	int COMMAND_HUFU_DISBOARD = 15012;
	
	/**
	 * 阵法
	 * */
	int COMMAND_SET_FORMATIN = 15013;
	
	/**
	 * 阵法更换
	 * */
	int COMMAND_SET_FORMATIN_CHANGE = 15014;
	
	/**
	 * 潜能开启
	 * */
	int COMMAND_QIANNENG_OPEN = 15015;
	
	/**
	 * 潜能详细查询
	 * */
	int COMMAND_QIANNENG_VIEW_DETAIL = 15016;
	
	/**
	 * 传功
	 * */
	int COMMAND_ATTR_CHUAN_GONG = 15020;
	
	/**
	 * 开始传功
	 * */
	int COMMAND_ATTR_CHUAN_GONG_STRAT = 15021;
	
	/**
	 * 洗髓
	 * */
	int COMMAND_ATTR_XI_SUI = 15022;
	
	/**
	 * 历练
	 * */
	int COMMAND_ATTR_LI_LIAN = 15023;
	
	/**
	 * 天赋
	 * */
	int COMMAND_ATTR_TIAN_FU = 15024;
	
	/**
	 * 天赋属性展示
	 * */
	int COMMAND_ATTR_TIAN_FU_DETAILS = 15025;
	
	/**
	 * 虎符
	 * */
	int COMMAND_ATTR_HU_FU = 15027;
	
	/**
	 * 主菜单
	 * */
	int COMMAND_MAIN_MENU_LIST = 15028;
	
	/**
	 * 移除框架
	 * */
	int COMMAND_REMOVE_LIST = 15029;
	
	/**
	 * 商店
	 * */
	int COMMAND_SHOP_LIST = 15030;
	
	/**
	 * 人员列表
	 * */
	int COMMAND_MAN_LIST = 15031;
	
	/**
	 * 任务
	 * */
	int COMMAND_TASK_LIST = 15032;
	
	/**
	 * Fills the slot between COMMAND_TASK_LIST (15032) and COMMAND_TONG_LIST (15034) in the
	 * consecutive run 15028 to 15038 that starts at COMMAND_MAIN_MENU_LIST.
	 */
	int COMMAND_GAM_LIST = 15033;
	
	/**
	 * 帮派
	 * */
	int COMMAND_TONG_LIST = 15034;
	
	/***系统*/
	int COMMAND_SYSTEM_LIST = 15035;
	
	/** 帮助列表*/
	int COMMAND_HELP_LIST = 15036;
	/** 聊天*/
	int COMMAND_CHAT_LIST = 15037;
	/** 活动列表*/
	int COMMAND_ACTIVITY_LIST = 15038;
	/** diy npc list*/
	int COMMAND_DIY_NPC_LIST  = 15039;
	/** 在附魔或者转移框架中增加拆除装备框架*/
	int COMMAND_DIY_REMOVE_REM_LIST  = 15043;
	/** 增加装备框架*/
	int COMMAND_ATT_EQUIP_LIST  = 15044;
	/** 增加查看其他人的装备框架*/
	int COMMAND_ATT_EQUIP_OTHER_LIST  = 15045;
	/** 道具购买*/
	int COMMAND_SHOPING_ITEM = 15046;
	/** 潜力*/
	int COMMAND_SHOPING_INTENSITY  = 15047;
	/** 声望*/
	int COMMAND_SHOPING_HOT  = 15048;
	/** 金币*/
	int COMMAND_SHOPING_GOLD = 15049;
	/** 运镖货币*/
	int COMMAND_SHOPING_YUNYOU  = 15050;
	/** 荣誉*/
	int COMMAND_SHOPING_PRESTIGE = 15051;
	/** 食品*/
	int COMMAND_SHOPING_SEE_FOOD = 15052;
	/**
	 * 购买食品
	 * */
	int COMMAND_SHOPING_BUY_FOOD = 15054;
	/**
	 * 打开购买物品框架
	 * */
	int COMMAND_OPEN_BUY_GOODS_FRAME = 15053;
	/**
	 * 选择物品到diy框架
	 * */
	int COMMAND_GET_GOODS_TO_DIYFRAME = 15055;
	
	/**
	 * 在物品界面选择拥有的物品
	 * */
	int COMMAND_GET_GOODS_IN_BAG_SKILL_FRAME = 15056;
	
	/**
	 * 在宝石熔炼界面选择拥有的物品
	 * */
	int COMMAND_GET_GOODS_TO_DIYFRAME_SKILL_FRAME = 15057;
	
	/**
	 * 在宝石熔炼界面选择拥有的物品 服务器返回点数列表事件号
	 * */
	int COMMAND_GET_GOODS_TO_DIYFRAME_SKILL_FRAME_OK = 15058;
	
	/**获取技能时 拥有技能列表返回事件号*/
	int COMMAND_GET_GOODS_IN_TAVERN_FRAME = 15059;
	
	/**选择拥有物品  由背包列表返回*/
	int COMMAND_GET_GOODS_IN_RESET_GIFT = 15060;
	
	/** 购买物品 选择数量*/
	int COMMAND_OPEN_INPUT_NUM_BY_GET_GOODS = 15061;
	
	/**
	 * One above COMMAND_OPEN_INPUT_NUM_BY_GET_GOODS (15061), so the quantity-input step and this
	 * code sit next to each other; the next declared value jumps to 15065.
	 */
	int COMMAND_GET_GOODS= 15062;
	
	/**修改将将 选择类型后续事件*/
	int COMMAND_CHANGE_JJ_ATTR_OK = 15065;
	
	//=========背包======================
	
	/**使用物品 输入数量*/
	int COMMAND_BAG_USE_INPUT_NUM = 15066;
	/**使用物品 选择角色*/
	int COMMAND_BAG_USE_CHOICE_ACTOR = 15067;
	/**使用物品 提示*/
	int COMMAND_BAG_USE_ALERT = 15068;
	/**使用物品*/
	int COMMAND_BAG_USE = 15069;
	/**使用物品确定*/
	int COMMAND_BAG_USE_OK = 15070;
	/**背包查看*/
	int COMMAND_BAG_SEE = 15071;
	/**背包装备对比*/
	int COMMAND_BAG_COMPARISON = 15072;
	/**未识别物品查看*/
	int COMMAND_BAG_IDENTIFY = 15073;
	/**鉴定确定*/
	int COMMAND_BAG_IDENTIFY_OK = 15090;
	/**出售*/
	int COMMAND_BAG_SELL = 15074;
	/**出售 按钮*/
	int COMMAND_BAG_SELL_OK = 15075;
	
	/**批量出售*/
	int COMMAND_BAG_SELL_BATCH = 15076;
	
	/**批量出售确定*/
	int COMMAND_BAG_SELL_BATCH_OK = 15077;
	
	/**分解*/
	int COMMAND_BAG_RESOLVE = 15078;
	/**分解确定*/
	int COMMAND_BAG_RESOLVE_OK = 15079;
	
	/**
	 * Same shape as the sell and resolve pairs above: an action code N is followed by its _OK code
	 * at N+1, here 15080 and 15081.
	 */
	int COMMAND_BAG_DISCARD = 15080;
	
	/**
	 * The confirmation that matches COMMAND_BAG_DISCARD, at 15080 + 1.
	 */
	int COMMAND_BAG_DISCARD_OK = 15081;
	/**存仓库*/
	int COMMAND_BAG_SAVE2STORAGE = 15082;
	
	/**
	 * One above COMMAND_BAG_SAVE2STORAGE (15082). The matching storage-side quantity code,
	 * COMMAND_STORAGE_GET_GOODS_INPUT_NUM, is 16451, in a different band.
	 */
	int COMMAND_BAG_SAVE2STORAGE_INPUT_NUM = 15083;
	
	/**拆除装备查看*/
	int COMMAND_DIY_REMOVE_REM_SEE = 15084;
	/**点击装备名称时查看*/
	int COMMAND_ATT_SEE = 15085;
	
	/**
	 * Follows COMMAND_ATT_SEE (15085) and differs from COMMAND_HUFU_DISBOARD (15012), even though
	 * both names end the same way.
	 */
	int COMMAND_ATT_DISBOARD = 15086;
	
	/**
	 * 对比装备
	 * */
	int COMMAND_COMPARISON_EQUIP = 15093;
	
	/**
	 * The batch resolve code. The single-item pair is COMMAND_BAG_RESOLVE 15078 /
	 * COMMAND_BAG_RESOLVE_OK 15079; the batch pair is 15094 / 15095.
	 */
	int COMMAND_BAG_RESOLVE_BATCH = 15094;
	
	/**
	 * The confirmation for COMMAND_BAG_RESOLVE_BATCH, at 15094 + 1. The suffix order here is
	 * _OK_BATCH, while the sell pair above uses _BATCH_OK.
	 */
	int COMMAND_BAG_RESOLVE_OK_BATCH = 15095;
	
	/**
	 * The batch identify code. The single-item identify pair, 15073 and 15090, is not adjacent,
	 * but this batch pair is: 15096 and 15097.
	 */
	int COMMAND_BAG_IDENTIFY_BATCH = 15096;
	
	/**
	 * The confirmation for COMMAND_BAG_IDENTIFY_BATCH, at 15096 + 1.
	 */
	int COMMAND_BAG_IDENTIFY_OK_BATCH = 15097;
	/**
	 * 强化物品选择点击操作后
	 * */
	int COMMAND_EQUIP_CONSOLIDATE = 15100;
	
	/**
	 * 强化操作确定
	 * */
	int COMMAND_EQUIP_CONSOLIDATE_ALERT_OK = 15120;
	
	/**
	 * 强化转移 选择级别
	 * */
	int COMMAND_CONSOLIDATE_TRANSFER = 15101;
	
	/**
	 * 宝石熔炼
	 * */
	int COMMAND_EQUIP_STILETTO = 15102;
	
	/***宝石熔炼确定*/
	int COMMAND_EQUIP_STILETTO_ALERT_OK = 15121;
	
	/**
	 * 装备镶嵌
	 * */
	int COMMAND_EQUIP_ENCHASE = 15103;
	
	/**
	 * 装备附魔
	 * */
	int COMMAND_EQUIP_FUMO = 15104;
	
	/**装备附魔操作后 的alert*/
	int COMMAND_EQUIP_FUMO_ALERT_OK = 15122;
	
	/**
	 * 附魔转移
	 * */
	int COMMAND_FUMO_TRANSFER = 15105;
	
	/**
	 * 五行改造
	 * */
	int COMMAND_WUXING_RECAST = 15106;
	
	/***装备洗练*/
	int COMMAND_EQUIP_BAPTIZE = 15107;
	/**装备洗练alert*/
	int COMMAND_EQUIP_BAPTIZE_ALERT_OK = 15123;
	/**
	 * 套装替换
	 * */
	int COMMAND_SUIT_REPLACE = 15108;
	
	/**
	 * 套装替换确定
	 * */
	int COMMAND_SUIT_REPLACE_ALERT_OK = 15124;
	
	/**
	 * 绿色升级蓝色
	 * */
	int COMMAND_GREEN_TO_BLUE = 15109;
	
	/**绿色升级蓝色/alert*/
	int COMMAND_GREEN_TO_BLUE_ALERT_OK = 15125;
	
	/**
	 * 蓝色升级紫色
	 * */
	int COMMAND_BLUE_TO_PURPLE = 15110;
	
	/**蓝色升级紫色  alert确定*/
	int COMMAND_LUE_TO_PURPLE_ALERT_OK = 15126;
	/***
	 * 宝石拆除
	 * */
	int COMMAND_GEM_REMOVE = 15111;
	/***宝石拆除操作后*/
	int COMMAND_GEM_REMOVE_CHANGE_EQUIP = 15127;
	
	/***
	 * 装备回炉重置 操作信息
	 * */
	int COMMAND_EQUIPMENT_RECASTING_SUBMIT = 15128;
	
	/** 装备回炉重置alert*/
	int COMMAND_EQUIPMENT_RECASTING_CHANGE = 15129;
	
	/** 装备回炉重置alert*/
	int COMMAND_EQUIPMENT_RECASTING_DISCHANGE = 15130;
	
	/**拍卖大厅框架*/
	int COMMAND_FAIR_BUY_GOODS = 16045;
	/**查询拍卖行列表*/
	int COMMAND_FAIR_SEARCH_GOODS = 16050;
	/**查询拍卖后弹出框*/
	int COMMAND_FAIR_SEARCH_GOODS_POP_LIST = 16053;
	/**关闭*/
	int COMMAND_FAIR_SEARCH_GOODS_POP_LIST_BY_SOFT = 16054;
	/**开始搜索*/
	int COMMAND_FAIR_SEARCH_GOODS_SEARCH = 16051;
	/**向前翻页*/
	int COMMAND_FAIR_SEARCH_GOODS_SEARCH_FILP_PAGE = 16052;
	
	/**拍卖大厅框架 出售物品*/
	int COMMAND_FAIR_SELL_GOODS = 16060;
	
	/**拍卖大厅框架 我的寄售*/
	int COMMAND_FAIR_MY_SELLS = 16061;
	
	/**拍卖大厅框架 我的寄售 翻页*/
	int COMMAND_FAIR_MY_SELLS_FILP_PAGE = 16062;
	
	/**
	 * Mirrors COMMAND_FAIR_SEARCH_GOODS_POP_LIST (16053) shifted by 10: the search pop list is
	 * 16053/16054 and the my-sells pop list is 16063/16064.
	 */
	int COMMAND_FAIR_MY_SELLS_POP_LIST = 16063;
	
	/**
	 * The _BY_SOFT partner of COMMAND_FAIR_MY_SELLS_POP_LIST, one above it (16063 + 1), in the
	 * same way that 16054 follows 16053.
	 */
	int COMMAND_FAIR_MY_SELLS_POP_LIST_BY_SOFT = 16064;
	
	/**
	 * Declared among the auction codes, but its value continues the run 16010 to 16012
	 * (COMMAND_SEE_MAIL_RECEIVE_LIST, _REPLY, _MAIL) declared at the end of the file.
	 */
	int COMMAND_SEND_MAIL = 16013;
	
	/**
	 * 竞标价格
	 * */
	int COMMAND_FAIR_SEARCH_GOODS_BUG = 16066;
	/**竞标确定*/
	int COMMAND_FAIR_SEARCH_GOODS_BUG_OK = 16067;
	/**取消寄售*/
	int COMMAND_FAIR_SEARCH_GOODS_CANCEL = 16068;
	/**查看*/
	int COMMAND_FAIR_SEARCH_GOODS_SEE_INF = 16065;
	
	/**
	 * 战斗继续
	 * */
	int COMMAND_CONT_FIGHT = 16021;
	
	/**
	 * 战斗结束
	 * */
	int COMMAND_CONT_OK = 16022;
	
	/**重新战斗*/
	int COMMAND_REFIGHT = 16020;
	
	/***
	 * 菜单 退出
	 * */
	int COMMAND_IS_EXIT = 16401;

	/**
	 * 开放官网
	 * */
	int COMMAND_IS_OPEN_OFFI_SITE = 16402;
	
	/***
	 * 菜单 退出1
	 * */
	int COMMAND_EXIT1 = 16404;
	/***
	 *表面菜单 快捷键选项
	 * */
	int COMMAND_SHORTCUT_MENU = 16406;
	/***
	 *切换网络
	 * */
	int COMMAND_SET_NETWORK = 16405;
	
	/**
	 * 关闭战斗
	 * */
	int COMMAND_COLSE_BATTLE = 16407;
	
	/***
	 * 2级菜单 退出
	 * */
	int COMMAND_EXIT = 16403;
	
	/**显示密码*/
	int COMMAND_PASSWORD = 16466;
	/***密码显示 确定 退出*/
	int COMMAND_PASSWORD_OK = 16467;
	
	/***获取节日*/
	int COMMAND_GET_THEME_DAY_INFO = 16461;
	
	/***获取系统提示*/
	int COMMAND_GET_ANNOU_INFO = 16460;
	/***获取系统状态*/
	int COMMAND_GET_STATE_INFO = 16462;
	
	/***打开提问框*/
	int COMMAND_OPEN_PROBLEM_FRAME = 16463;
	/****提交问题*/
	int COMMAND_SUBMIT_PROBLEM = 16464;
	
	/**
	 * 查询登陆信息
	 */
	int COMMAND_LOGIN_INF  = 16465;
	
	/**
	 * 打开设置
	 * */
	int COMMAND_OPEN_SETTING = 16427;
	
	/**
	 * 设置
	 * */
	int COMMAND_SETTING = 16428;
	
	/**
	 * 打开更改名字
	 * */
	int COMMAND_OPEN_CHANGE_NAME = 16424;
	
	/**
	 * 快捷登陆
	 * */
	int COMMAND_QUICK_LOGOIN = 16400;
	
	/**
	 * 自动寻路
	 * */
	int COMMAND_NAVIGATION2NPC = 16423;
	/**
	 * 打开自动寻路界面
	 * */
	int COMMAND_OPEN_NAVIGATION = 16422;
	

	
	/**
	 * 挂机
	 * */
	int COMMAND_ONHOOK_LIST = 16430;
	
	/**
	 * 挂机 开始
	 * */
	int COMMAND_ONHOOK_START = 16429;
	
	/**
	 * 挂机 结束
	 * */
	int COMMAND_ONHOOK_LIST_FINISH = 16433;
	
	/**
	 * 挂机停止
	 * */
	int COMMAND_ONHOOK_LIST_STOP = 16431;
	
	/**
	 * 出售列表
	 * */
	int COMMAND_GET_SELLS_LIST = 16420;
	
	/**
	 * 祝福列表
	 * */
	int COMMAND_BLESSING = 16421;
	
	/**
	 * 挂机结束弹出框
	 * */
	int COMMAND_ONHOOK_LIST_FINISH_ALERT = 16432;
	
	/**
	 * NPC属性
	 * */
	int COMMAND_NPC_ATT = 16434;
	/**
	 * NPC挂机
	 * */
	int COMMAND_NPC_ONHOOK = 16435;
	/**
	 * 选择类型列表
	 * */
	int COMMAND_CHOICE_TYPE_LIST = 16436;
	
	/**
	 * 更改名字
	 * */
	int COMMAND_CHANGE_NAME = 16425;
	
	/**
	 * 查看更改名字记录
	 * */
	int COMMAND_SEE_CHANGE_NAME_RECORD = 16426;
	
	/** 运镖 青城*/
	int COMMAND_NPC2YUNYOU_QINGCHENG = 16730;
	/** 运镖 峨眉*/
	int COMMAND_NPC2YUNYOU_EMEI = 16731;
	/** 运镖 华山*/
	int COMMAND_NPC2YUNYOU_HUASHAN = 16732;
	/** 运镖 昆仑*/
	int COMMAND_NPC2YUNYOU_KUNLUN = 16733;
	/** 开始运镖*/
	int COMMAND_STRAT_YUNYOU = 16734;
	/**
	 * 运货 选择运镖npc
	 * */
	int COMMAND_YUNYOU_LIST = 16735;
	
	/**
	 * 运镖刷新
	 * */
	int COMMAND_YUNYOU_REFRESH = 16737;
	/**
	 * 运镖刷新确定
	 * */
	int COMMAND_YUNYOU_REFRESH_ALERT = 16736;
	
	/**
	 * 运镖翻牌
	 * */
	int COMMAND_YUNYOU_FLIP = 16739;
	/**
	 * 运镖翻牌确定
	 * */
	int COMMAND_YUNYOU_FLIP_ALERT = 16738;
	
	/**
	 * 酒馆查看
	 * */
	int COMMAND_TAVERN_SEE = 15501;
	
	/** 洗练属性查看*/
	int COMMAND_SEE_GIFT2RESET_GIFT = 15600;
	/** 进入将将洗髓框架*/
	int COMMAND_ENTER_JJ_XISUI_FRAME = 15601;
	/** 进入将将历练框架*/
	int COMMAND_ENTER_JJ_LILIAN_FRAME = 15602;
	
	/** 打开暗雷副本*/
	int COMMAND_OPEN_DELIGHTFUL_FOREST = 15150;
	/** 打开无情谷*/
	int COMMAND_OPEN_PASSIONLESS_VALLEY = 15151;
	/** 打开英雄聚集*/
	int COMMAND_OPEN_GATHERING_OF_HEROES = 15152;
	
	/**
	 * 暗雷副本选择列表
	 * */
	int COMMAND_DELIGHTFUL_FOREST_LIST = 15160;
	
	/**
	 * 无情谷选择列表
	 * */
	int COMMAND_PASSIONLESS_VALLEY_LIST = 15161;
	
	/**
	 * 英雄聚集
	 * */
	int COMMAND_GATHERING_OF_HEROES_LIST = 15162;
	
	/**
	 * 查看所有将将
	 * */
	int COMMAND_GATH_OF_HEROES_SEE_ALL = 17050;
	/**
	 * 查看好友将将
	 * */
	int COMMAND_GATH_OF_HEROES_SEE_FRIE = 17051;
	/**
	 * 查看普通将将
	 * */
	int COMMAND_GATH_OF_HEROES_SEE_JJ = 17052;
	/**
	 * 查看挑战的将将
	 * */
	int COMMAND_GATH_OF_HEROES_SEE_JJ_LIST = 17053;
	/**
	 * 查看挑战将将 赠送礼物
	 * */
	int COMMAND_GATH_OF_HEROES_SEE_JJ_LIST_SEND_GIFT = 17054;
	
	/**
	 * 查看挑战将将 赠送礼物列表
	 * */
	int COMMAND_GATH_OF_HEROES_SEE_JJ_LIST_SEND_GIFT_OK = 17055;
	
	/**
	 * 将将英雄聚集  列表中招募将将
	 * */
	int COMMAND_GATH_OF_HEROES_SEE_JJ_LIST_ENLIST = 17056;
	
	/**
	 * 将将英雄聚集  列表中挑战将将
	 * */
	int COMMAND_GATH_OF_HEROES_SEE_JJ_LIST_CHALL = 17057;
	
	
	
	
	
	/**
	 * 进入跑环任务
	 * */
	int COMMAND_DAY_TASK_GET = 16234;
	
	/**
	 * 查看任务详细信息
	 * */
	int COMMAND_DAY_TASK_SEE_DETAIL = 16233;
	
	/**重置跑环任务*/
	int COMMAND_DAY_TASK_DEL = 16235;
	/**
	 * 重置跑环任务确定
	 * */
	int COMMAND_DAY_TASK_DEL_OK = 16236;
	
	
	/**
	 * 开始跑环任务
	 * */
	int COMMAND_DAY_TASK_DEAL = 16237;
	
	/**跑环任务刷新*/
	int COMMAND_DAY_TASK_REFRESH = 16238;
	/**跑环任务刷新确定*/
	int COMMAND_DAY_TASK_REFRESH_OK = 16239;
	
	/**跑环任务高级刷新*/
	int COMMAND_DAY_TASK_ADV_REFRESH = 16240;
	
	/**确定跑环任务高级刷新*/
	int COMMAND_DAY_TASK_ADV_REFRESH_OK = 16241;
	
	/**
	 * Declared among the day-task refresh codes (16238 to 16241), but its value belongs to the
	 * 15500 run with COMMAND_NPC2TAVERN 15500, COMMAND_TAVERN_SEE 15501, COMMAND_SEE_JIAJIANG
	 * 15503 and COMMAND_ENLIST_JIAJIANG 15504.
	 */
	int COMMAND_FREE_REFRESH = 15502;
	
	/**打开好友列表*/
	int COMMAND_OPEN_FRIEND = 15200;
	
	
	//===============================
	//===邮件=======================
	//===============================
	/**邮件操作 上一页*/
	int COMMAND_EMAIL_PAGE_UP = 15205;
	
	/**
	 * The partner of COMMAND_EMAIL_PAGE_UP (15205), one above it. Both sit inside the 15200 to
	 * 15209 run that opens with COMMAND_OPEN_FRIEND.
	 */
	int COMMAND_EMAIL_PAGE_DOWN = 15206;
	
	
	//=============================
	//菜单
	//============================
	
	/***
	 * 打开仇人列表
	 * */
	int COMMAND_OPEN_FEO = 15201;
	
	/**
	 * 打开黑名单
	 * */
	int COMMAND_OPEN_BLACK_LIST = 15202;
	
	/**
	 * 打开附近玩家
	 * */
	int COMMAND_OPEN_NEARBY_PLAYER = 15203;
	
	/**
	 * 打开邮件
	 * */
	int COMMAND_OPEN_EMAIL = 15204;
	
	/**
	 * 打开收藏
	 * */
	int COMMAND_OPEN_COLLECT = 15207;
	
	/**
	 * 打开收藏列表
	 * */
	int COMMAND_OPEN_COLLECT_LIST = 15208;
	
	/**
	 * The _BY_SOFT code is one above its list code here (15208 to 15209), as with
	 * COMMAND_SKILL_LIST 15408/15409 and COMMAND_FRIEND_LIST 15213/15214. COMMAND_EMAIL_LIST
	 * (15221/15223) and COMMAND_COLLECT_LIST (15222/15224) are offset by 2 instead.
	 */
	int COMMAND_OPEN_COLLECT_LIST_BY_SOFT = 15209;
	
	/**
	 * Falls inside the auction range, which runs from COMMAND_FAIR_BUY_GOODS 16045 to
	 * COMMAND_FAIR_SEARCH_GOODS_CANCEL 16068, just below COMMAND_FAIR_SEARCH_GOODS 16050.
	 */
	int COMMAND_OPEN_NPC_FAIR = 16049;
	
	/**
	 * 打开锁妖塔
	 * */
	int COMMAND_LOCK_DEMON_TOWER_LOK = 16200;
	
	/**
	 * 选择难度
	 * */
	int COMMAND_LOCK_DEMON_TOWER_LOK_OK = 16201;
	
	/**
	 * 选择普通难度
	 * */
	int COMMAND_LOCK_DEMON_TOWER_NOMAL = 16202;
	/**
	 * 选择困难难度
	 * */
	int COMMAND_LOCK_DEMON_TOWER_HARD= 16203;
	
	/**
	 * 打开队伍
	 * */
	int COMMAND_OPEN_TEAM = 16204;
	
	/**
	 * Continues the tower run 16200 to 16209. COMMAND_OPEN_TEAM takes 16204 in the middle of it,
	 * so this code starts at 16205.
	 */
	int COMMAND_LOCK_DEMON_TOWER_ENTER = 16205;
	
	/**
	 * 16206, next after COMMAND_LOCK_DEMON_TOWER_ENTER in the tower run.
	 */
	int COMMAND_LOCK_DEMON_TOWER_ON_HOOK = 16206;
	
	/**
	 * 16207, next in the tower run.
	 */
	int COMMAND_LOCK_DEMON_TOWER_NEXT = 16207;
	
	/**
	 * 16208. With COMMAND_LOCK_DEMON_TOWER_CHOI_LV_OK it forms an N / N+1 choose-and-confirm pair.
	 */
	int COMMAND_LOCK_DEMON_TOWER_CHOI_LV = 16208;
	
	/**
	 * The confirmation for COMMAND_LOCK_DEMON_TOWER_CHOI_LV (16208 + 1). It is the highest tower
	 * code before the team codes at 16212 to 16219.
	 */
	int COMMAND_LOCK_DEMON_TOWER_CHOI_LV_OK = 16209;
	
	//---------------------------------
	//=== 封神录===================
	//---------------------------------
	/**
	 * 进入封神录
	 * */
	int COMMAND_TRZ_GET_MSG = 17280;
	/**
	 * 初级封神录信息  
	 * */
	int COMMAND_TRZ_ENTER = 17281;
	/**
	 * 封神录信息40级
	 * */
	int COMMAND_TRZ_ENTER_2LV40 = 17282;
	
	/**
	 * Continues the sequence after COMMAND_TRZ_ENTER_2LV40 (17282): 40, 60 and 80 map to 17282,
	 * 17283 and 17284.
	 */
	int COMMAND_TRZ_ENTER_2LV60 = 17283;
	
	/**
	 * The last of the three level-entry codes. All three share the single confirmation
	 * COMMAND_TRZ_ENTER_2LV_OK at 17285.
	 */
	int COMMAND_TRZ_ENTER_2LV80 = 17284;
	
	/**
	 * 选择封神录等级确定
	 * */
	int COMMAND_TRZ_ENTER_2LV_OK = 17285;
	
	/**
	 * 查看封神任务列表
	 * */
	int COMMAND_TRZ_LIST = 17286;
	
	/**
	 * 查看封神任务列表 选择
	 * */
	int COMMAND_TRZ_LIST_SELE = 17287;
	
	/**
	 * 查看封神录详细信息
	 * */
	int COMMAND_TRZ_LIST_SEE = 17288;
	
	/**
	 * 封神录查看候补名单
	 * */
	int COMMAND_TRZ_LIST_PEEP = 17289;

	/**
	 * 封神录查看候补名单 选择
	 * */
	int COMMAND_TRZ_LIST_PEEP_CHOICE_LEVEL = 17290;
	
	/**
	 * 封神录查看候补名单 选择确定
	 * */
	int COMMAND_TRZ_LIST_PEEP_CHOICE_LEVEL_ALERT = 17291;
	
	/**
	 * 封神录选择候补对手
	 * */
	int COMMAND_TRZ_SELE = 17292;
	
	/**
	 * 候补名单详细界面
	 * */
	int COMMAND_TRZ_PEEP_SEE = 17293;

	/**
	 * 重置封神录界面
	 * */
	int COMMAND_TRZ_LIST_RESET = 17294;
	
	/**
	 * 重置封神录确定
	 * */
	int COMMAND_TRZ_LIST_RESET_OK = 17295;
	
	/**
	 * 查看挂机收益
	 * */
	int COMMAND_CHECKOUT_ALERT = 17350;
	
	/**
	 * 挂机收益兑现
	 * */
	int COMMAND_CHECKOUT_OK = 17351;
	
	/**
	 * 查看将将
	 * */
	int COMMAND_SEE_JIAJIANG = 15503;
	
	
	/**
	 * No other constant in this file falls between 16100 and 16149; the next band starts at
	 * COMMAND_ENTER_ARENA 16150.
	 */
	int COMMAND_SELING_GOODS = 16100;
	
	//-------------------------
	//=======我的将将==========
	//-------------------------
	/***我的将将 查看属性*/
	int COMMAND_SEE_JIAJIANG_LIST_ATTR = 15419;
	
	/***我的将将 查看武功*/
	int COMMAND_SEE_JIAJIANG_LIST_SEE_SKILL = 15420;
	
	/***我的将将 遣散*/
	int COMMAND_SEE_JIAJIANG_LIST_DISMISSAL = 15421;
	
	/**
	 * Dismissal sub-code 15422, just after COMMAND_SEE_JIAJIANG_LIST_DISMISSAL (15421).
	 */
	int COMMAND_SEE_JIAJIANG_LIST_DISMISSAL_JH = 15422;
	
	/**
	 * The second dismissal sub-code, 15423. Its confirmation is two places on, at 15425.
	 */
	int COMMAND_SEE_JIAJIANG_LIST_DISMISSAL_ZJ = 15423;
	
	/**
	 * The confirmation for the _JH sub-code: 15422 + 2 = 15424, because the two sub-codes are
	 * declared before their two confirmations.
	 */
	int COMMAND_SEE_JIAJIANG_LIST_DISMISSAL_JH_OK = 15424;
	
	
	/**
	 * The confirmation for the _ZJ sub-code: 15423 + 2 = 15425.
	 */
	int COMMAND_SEE_JIAJIANG_LIST_DISMISSAL_ZJ_OK = 15425;
	
	/**
	 * Closes the consecutive run 15419 to 15426 that starts at COMMAND_SEE_JIAJIANG_LIST_ATTR.
	 */
	int COMMAND_SEE_JIAJIANG_LIST_SET = 15426;
	
	/**
	 * 查看属性武功相关
	 * */
	int COMMAND_SEE_WUGONG = 15410;
	
	
	/**
	 * 遗忘技能
	 * */
	int COMMAND_SKILL_REMOVE = 15402;
	/**
	 * 查看额外武功
	 * */
	int COMMAND_SKILL_VIEW_EXTRA = 15401;
	/**
	 * 查看技能 
	 * */
	int COMMAND_SKILL_SEE = 15400;
	/**
	 * 配备 搭配
	 * */
	int COMMAND_SKILL_EQUIP = 15403;
	
	/**
	 * 遗忘
	 * */
	int COMMAND_SKILL_DEL = 15404;
	
	/**
	 * The confirmation paired with COMMAND_SKILL_DEL, at 15404 + 1.
	 */
	int COMMAND_SKILL_DEL_OK = 15405;
	
	/**
	 * 15406, the start of the second action/_OK pair in the skill run 15400 to 15411.
	 */
	int COMMAND_SKILL_TANSMIT = 15406;
	
	/**
	 * The confirmation for COMMAND_SKILL_TANSMIT, at 15406 + 1.
	 */
	int COMMAND_SKILL_TANSMIT_OK = 15407;
	
	/**
	 * One above COMMAND_SEE_WUGONG (15410) and the highest value in the skill run 15400 to 15411.
	 */
	int COMMAND_STUDY_WUGONG = 15411;
	
	/**
	 * 学习武功 列表 挂入武功
	 * */
	int COMMAND_SKILL_LIST = 15408;
	
	/**学习武功翻页*/
	int COMMAND_SKILL_LIST_BY_SOFT = 15409;
	
	/**查看将将列表*/
	int COMMAND_SEE_JIAJIANG_LIST = 15415;
	
	/**打开仓库*/
	int COMMAND_OPEN_STORAGE = 16450;
	
	/**仓库取物品时 输入数量*/
	int COMMAND_STORAGE_GET_GOODS_INPUT_NUM = 16451;
	
	/**
	 * Third in the storage run: COMMAND_OPEN_STORAGE 16450, the quantity input 16451, then this
	 * code at 16452.
	 */
	int COMMAND_STORAGE_GET_GOODS = 16452;
	
	
	/**查看将将列表翻页*/
	int COMMAND_SEE_JIAJIANG_LIST_BY_SOFT = 15416;
	
	/**查看他人将将*/
	int COMMAND_SEE_OTHER_JIAJIANG_LIST = 15417;
	
	/**查看他人将将翻页*/
	int COMMAND_SEE_OTHER_JIAJIANG_LIST_BY_SOFT = 15418;
	
	//------------------------
	//==聊天===========
	//------------------------
	/** 打开聊天列表*/
	int COMMAND_OPEN_CHAT_LIST = 16540;
	
	/***
	 * 私聊列表
	 * */
	int COMMAND_CHAT_LIST_PRIVTE_LIST = 16541;
	
	/**
	 * Continues the chat run after COMMAND_OPEN_CHAT_LIST 16540 and the private list 16541.
	 */
	int COMMAND_CHAT_LIST_WORLD = 16542;
	
	/**
	 * 16543, next after the world chat code.
	 */
	int COMMAND_CHAT_LIST_TEAM = 16543;
	
	/**
	 * 16544 closes the consecutive chat-list run 16540 to 16544. The record actions continue
	 * separately from 16560.
	 */
	int COMMAND_SEE_CHAT_RECODE = 16544; 
	
	/**
	 * 加入黑名单
	 * */
	int COMMAND_CHAT_ADD_BLACK_LIST = 16565;
	/**
	 * 发邮件
	 * */
	int COMMAND_CHAT_RECODE_MAIL = 16560;
	
	/**交易*/
	int COMMAND_CHAT_RECODE_BUS = 16561;
	
	/**查看物品*/
	int COMMAND_CHAT_RECODE_SEE_GOODS = 16562;
	
	/**观看录像*/
	int COMMAND_CHAT_RECODE_SEE_VIDEO = 16563;
	/**查看信息*/
	int COMMAND_CHAT_RECODE_SEE_INFO = 16564;
	
	
	/**加好友*/
	int COMMAND_CHAT_RECODE_ADD_FRI = 16566;
	/**邀请组队*/
	int COMMAND_CHAT_RECODE_INVITE2TEAM = 16567;
	/**发言*/
	int COMMAND_CHAT_RECODE_SPEAK = 16568;
	/**队伍发言*/
	int COMMAND_CHAT_RECODE_SPEAK_TEAM = 16569;
	/**邀请组队确定*/
	int COMMAND_CHAT_RECODE_INVITE2TEAM_OK = 16570;
	/**邀请组队确定 拒绝*/
	int COMMAND_CHAT_RECODE_INVITE2TEAM_REFUSE = 16571;
	/**清除缓存*/
	int COMMAND_CHAT_RECODE_CLEAR_CACHE = 16572;
	/**
	 * The confirmation for COMMAND_CHAT_RECODE_CLEAR_CACHE (16572 + 1). It is the highest value in
	 * the chat record run 16560 to 16573.
	 */
	int COMMAND_CHAT_RECODE_CLEAR_CACHE_OK = 16573;
	//------------------------
	//==礼包兑换===========
	//------------------------
	
	/**
	 * 兑换礼包 选择类型
	 * */
	int COMMAND_GET_GIFT_BY_KEY_CHOI_TYPE = 17100;
	
	/**
	 * 17101. The gift-key codes rise in the order the names suggest: choose type 17100, input key
	 * 17101, then confirm 17102.
	 */
	int COMMAND_GET_GIFT_BY_KEY_INPUT_KEY = 17101;
	
	/**
	 * The last of the three gift-key codes, at 17102.
	 */
	int COMMAND_GET_GIFT_BY_KEY_OK = 17102;
	
	/**
	 * Base of the consecutive run 17420 to 17424.
	 */
	int COMMAND_BATTLE_PASS = 17420;
	
	/**
	 * 17421, one above COMMAND_BATTLE_PASS.
	 */
	int COMMAND_BATTLE_PASS_OK = 17421;
	
	/**
	 * 17422, third in the run.
	 */
	int COMMAND_BATTLE_PASS_FREE = 17422;
	
	/**
	 * 17423; this one and COMMAND_BATTLE_PASS_BY_YUANBAO are adjacent alternatives.
	 */
	int COMMAND_BATTLE_PASS_BY_COPPER = 17423;
	
	/**
	 * 17424, the top of the run.
	 */
	int COMMAND_BATTLE_PASS_BY_YUANBAO = 17424;
	
	/**
	 * 17152, in the 17150 to 17155 run that opens with COMMAND_ATT_INTR and
	 * COMMAND_FINISH_CUR_GUIDE_EVENT.
	 */
	int COMMAND_POP_CUR_LIST = 17152;
	
	/**
	 * The _BY_SOFT partner of COMMAND_POP_CUR_LIST (17152 + 1).
	 */
	int COMMAND_POP_CUR_LIST_BY_SOFT = 17153;
	
	/**
	 * 17154, the second list in the run.
	 */
	int COMMAND_POP_TASK_LIST = 17154;
	
	/**
	 * The _BY_SOFT partner of COMMAND_POP_TASK_LIST (17154 + 1).
	 */
	int COMMAND_POP_TASK_LIST_BY_SOFT = 17155;
	
	/**
	 * The lowest value in the 17150 run, although it is declared after the codes above it.
	 */
	int COMMAND_ATT_INTR = 17150;
	
	/**
	 * 完成当前指引
	 * */
	int COMMAND_FINISH_CUR_GUIDE_EVENT = 17151;
	
	//==============================
	//===选择类型充值===============
	//==============================
	
	/**
	 * 打开充值界面
	 * */
	int COMMAND_OPEN_PAY_FRAME = 17210;
	
	/**
	 * 选择充值方式
	 * */
	int COMMAND_CHOI_PAY_MODE = 17211;
	
	/**
	 * 充值弹框
	 * */
	int COMMAND_PAY_FRAME_POP_ALEAT = 17212;
	
	/**
	 * 充值弹框确定
	 * */
	int COMMAND_PAY_FRAME_POP_ALEAT_OK = 17213;
	
	/**
	 * 释放框架资源
	 * */
	int COMMAND_RELEASE_FRM_RES = 17200;
	
	/**
	 * 升级更新
	 * */
	int COMMAND_UPDATA = 17201;
	
	
	//====================================
	//===npc===================
	//====================================
	
	/**
	 * 进入npc列表
	 * */
	int COMMAND_ENTER_NPC_GROUP = 15300;
	
	/**
	 * 进入npc
	 * */
	int COMMAND_ENTER_NPC = 15301;
	
	/**
	 * 获取npc
	 * */
	int COMMAND_GET_NPCS = 17500;
	
	/**
	 * 进入副本
	 * */
	int COMMAND_ENTER_FB = 17550;
	
	/**
	 * 申请进入
	 * */
	int COMMAND_FB_ENTER_OPTION_BY_LIST = 17551;
	
	/**
	 * 领取奖励
	 * */
	int COMMAND_FB_ACCEPTING_AWARD = 17552;
	
	/**
	 * 查看副本
	 * */
	int COMMAND_FB_SEE = 17553;
	
	/**
	 * 17554, next after COMMAND_FB_SEE 17553.
	 */
	int COMMAND_FB_SEE_BY_FIRE = 17554;
	
	/**
	 * 17555. The values after this stay consecutive up to 17556 and then jump to 17560.
	 */
	int COMMAND_FB_SEE_OK = 17555;
	/**
	 * 17556 closes the lower run that starts at COMMAND_ENTER_FB 17550.
	 */
	int COMMAND_FB_SEE_GOODS = 17556;
	/**
	 * Start of the second run, 17560 to 17563.
	 */
	int COMMAND_FB_ENTER = 17560;
	/**
	 * 17561.
	 */
	int COMMAND_FB_TEAM = 17561;
	/**
	 * 17562, next after COMMAND_FB_TEAM.
	 */
	int COMMAND_FB_MY_TEAM = 17562;
	/**
	 * 17563 closes the 17560 run.
	 */
	int COMMAND_FB_BACK = 17563;
	
	/**
	 * Base of the scene run 17579 to 17588.
	 */
	int COMMAND_FB_SCENE_ENTER = 17579;
	/**
	 * 17580.
	 */
	int COMMAND_FB_SCENE_ENTER_BY_LIST = 17580;
	/**
	 * 17581. The following slot, 17582, is taken by COMMAND_FB_SCENE_ENTER_BATTLE, declared
	 * further down.
	 */
	int COMMAND_FB_SCENE_ENTER_CHANGE_TEAM = 17581;
	/**
	 * 17583 comes before COMMAND_FB_SCENE_ENTER_LEAVE_TEAM at 17584: the alert code is one below
	 * its action.
	 */
	int COMMAND_FB_SCENE_ENTER_LEAVE_TEAM_ALERT = 17583;
	/**
	 * 17584, one above its alert code.
	 */
	int COMMAND_FB_SCENE_ENTER_LEAVE_TEAM = 17584;
	/**
	 * 17585. The team-change codes that follow continue at 17586 to 17588.
	 */
	int COMMAND_FB_SCENE_ENTER_EXIT_FB = 17585;
	/*队伍变化*/
	int COMMAND_FB_SCENE_ENTER_CHANGE_TEAM_SET = 17586;
	/*队伍变化成功*/
	int COMMAND_FB_SCENE_ENTER_CHANGE_TEAM_SET_OK = 17587;
	/*队伍变化成功 提交信息*/
	int COMMAND_FB_SCENE_ENTER_CHANGE_TEAM_SET_SUBMIT = 17588;
	
	
	/**
	 * Declared last but fills 17582, between COMMAND_FB_SCENE_ENTER_CHANGE_TEAM (17581) and the
	 * leave-team alert (17583).
	 */
	int COMMAND_FB_SCENE_ENTER_BATTLE = 17582;
	
	/**战斗结果 重播*/
	int COMMAND_PL_RESULE_REPALEY = 17000;
	
	/**战斗结果 分享*/
	int COMMAND_PL_RESULE_SHARE = 17001;
	
	/**战斗结果 收藏*/
	int COMMAND_PL_RESULE_COLLECT = 17002;
	
	/**开始战斗*/
	int COMMAND_ZJZD_START_BATTLE = 17621;
	
	/**全区排行*/
	int COMMAND_ZJZD_RANK_ALL_AREAS = 17622;
	/**
	 * 我的排行
	 * */
	int COMMAND_ZJZD_MY_RANK = 17623;
	/***
	 * 商店
	 * */
	int COMMAND_ZJZD_SHOP = 17624;
	
	/**排队取消*/
	int COMMAND_ZJZD_CANCEL_QUEUE_UP = 17625;
	
	/**
	 * Base of the consecutive run 17620 to 17626.
	 */
	int COMMAND_OPEN_ZJZD = 17620;
	
	/**
	 * 使用道具
	 * */
	int COMMAND_ZJZD_USE_ITEM = 17626;
	
	/**
	 * Base of the 17680 run: the view codes take 17681 to 17683, and the remaining codes restart
	 * at 17690 and go up to 17702.
	 */
	int COMMAND_OPEN_TXDYJ = 17680;
	
	/**
	 *按日期查看竞技详情
	 * */
	int COMMAND_TXDYJ_VIEW_STATUS_CHOICE_TYPE = 17681;
	
	/**
	 * 查看竞技详情
	 * */
	int COMMAND_TXDYJ_VIEW_STATUS = 17682;
	
	/**
	 * 查看比赛
	 * */
	int COMMAND_TXDYJ_VIEW_MATCH = 17683;
	
	
	/**
	 * 退出 提示
	 * */
	int COMMAND_TXDYJ_EXIT_PROMPT = 17691;
	
	/**报名*/
	int COMMAND_TXDYJ_SIGN_UP = 17690;
	
	/**
	 * 退出 确定
	 * */
	int COMMAND_TXDYJ_EXIT_OK = 17692;
	
	/**
	 * 准备
	 * */
	int COMMAND_TXDYJ_READY = 17693;
	
	/**
	 * 确定取消准备
	 * */
	int COMMAND_TXDYJ_SIGN_UP_SURE_PROMPT = 17694;
	/**
	 * 准备取消准备 确定
	 * */
	int COMMAND_TXDYJ_SIGN_UP_SURE = 17695;
	/**
	 * 离开 提示
	 * */
	int COMMAND_TXDYJ_LEAVE_PROMPT = 17696;
	
	/**
	 * 解散 提示
	 * */
	int COMMAND_TXDYJ_DISMISS_PROMPT = 17697;
	
	/**
	 * 进入选择格子头像界面
	 * */
	int COMMAND_TXDYJ_ENTER_GRID = 17698;
	
	/** 获取我的成员信息*/
	int COMMAND_TXDYJ_GET_MY_MEMBER_INFO = 17699;
	
	/** 选择成员*/
	int COMMAND_TXDYJ_CHOICE_MEMBER = 17700;
	
	/**
	 * 17701, next after COMMAND_TXDYJ_CHOICE_MEMBER 17700.
	 */
	int COMMAND_TXDYJ_VIEW_ACTOR = 17701;
	
	/**
	 * 17702, the largest value in the whole interface, still below TYPE_COMMAND_MAX_VALUE (20000).
	 */
	int COMMAND_TXDYJ_SHOP = 17702;
	
	/**
	 * 打开充值
	 * */
	int COMMAND_OPEN_UC_PAY_SYS = 17650;
	
	/**
	 * 提交支付信息
	 * */
	int COMMAND_SUBMIT_PAY_INFO = 17651;
	
	/**
	 * 打开用户中心
	 * */
	int COMMAND_OPEN_UC_USER_CENTER = 17652;
	
	/**
	 * Third of the network run 17380 to 17382, declared before its two neighbours.
	 * COMMAND_SET_NETWORK is a separate code at 16405.
	 */
	int COMMAND_SET_NET_UNION_TELECOM = 17382;
	/**
	 * 切换高速网络
	 * */
	int COMMAND_SET_NET_HIGHT_SPEED = 17380;
	/***
	 * 切换正常网络
	 * */
	int COMMAND_SET_NET_NORMAL_SPEED = 17381;
	
	/**
	 * 打开批量分解选择框架
	 */
	int COMMAND_BATCH_RESOLVE_OPEN_SELE_FRAME = 17300;
	
	/**
	 * 打开批量鉴定选择框架
	 */
	int COMMAND_BATCH_IDENTIFY_OPEN_SELE_FRAME = 17301;

	/**
	 * 打开批量出售选择框架
	 */
	int COMMAND_BATCH_SELL_OPEN_SELE_FRAME = 17302;
	
	/**
	 * 进入武馆
	 */
	int COMMAND_GET_MARTIAL_CLUB_ALERT = 17250;
	/**
	 * 进入初级武馆 
	 */
	int COMMAND_OPEN_PRIMARY_MARTIAL_CLUB = 17251;
	
	/**
	 * The confirmation for COMMAND_OPEN_PRIMARY_MARTIAL_CLUB, at 17251 + 1.
	 */
	int COMMAND_OPEN_PRIMARY_MARTIAL_CLUB_OK = 17252;
	
	/**
	 * 进入高阶武馆
	 */
	int COMMAND_OPEN_ADVANCE_MARTIAL_CLUB = 17253;
	
	/**
	 * The confirmation for COMMAND_OPEN_ADVANCE_MARTIAL_CLUB, at 17253 + 1.
	 */
	int COMMAND_OPEN_ADVANCE_MARTIAL_CLUB_OK = 17254;
	
	/**
	 * 退出武馆
	 */
	int COMMAND_EXIT_MARTIAL_CLUB = 17255;
	
	/**
	 * The confirmation for COMMAND_EXIT_MARTIAL_CLUB (17255 + 1). It closes the run 17250 to
	 * 17256.
	 */
	int COMMAND_EXIT_MARTIAL_CLUB_OK = 17256;
	
	/**
	 * 飞升副本
	 */
	int COMMAND_FMT_GET_MSG = 17260;
	/** 选择*/
	int COMMAND_FMT_ENTER = 17261;
	/** 挑战boss*/
	int COMMAND_FMT_CHALL_BOSS = 17262;
	
	/**
	 * 进入战役
	 */
	int COMMAND_ENTER_CHESS = 16689;
	/**
	 * 打开战役
	 */
	int COMMAND_OPEN_CHESS = 16691;
	
	/**
	 * 进入战役npc
	 */
	int COMMAND_OPEN_NPC_CHESS = 16690;
	
	/**
	 * 战役列表
	 */
	int COMMAND_CHESS_LIST_ENTER = 16692;
	
	/**
	 * 打开武林奖列表
	 */
	int COMMAND_CHESS_OPEN_AWAED_LIST = 16693;
	
	/**
	 * 查看武林奖
	 */
	int COMMAND_CHESS_SEE_AWAED = 16694;
	
	/**打开战役战斗*/
	int COMMAND_CHESS_OPEN_CHESS2BATTLE = 16696;
	
	/**退出战役*/
	int COMMAND_CHESS_EXIT = 16697;
	
	/**
	 * The confirmation for COMMAND_CHESS_EXIT, at 16697 + 1, and the highest chess code.
	 */
	int COMMAND_CHESS_EXIT_OK = 16698;
	
	/**
	 * Base of the arena run 16150 to 16159.
	 */
	int COMMAND_ENTER_ARENA = 16150;
	
	/**
	 * 16152 is declared before COMMAND_ARENA_POP_LIST (16151) but is still its N+1 partner.
	 */
	int COMMAND_ARENA_POP_LIST_BY_SOFT = 16152;
	
	/**
	 * 16151, the list code that COMMAND_ARENA_POP_LIST_BY_SOFT pairs with.
	 */
	int COMMAND_ARENA_POP_LIST = 16151;
	
	/**
	 * 16154.
	 */
	int COMMAND_ARENA_SEE_INF = 16154;
	
	/**
	 * 16155.
	 */
	int COMMAND_ARENA_SEE_REWARD = 16155;
	
	/**
	 * 16153, declared after 16154 and 16155 but lower than both.
	 */
	int COMMAND_ARENA_CHALLENGE = 16153;
	
	/**
	 * 16156.
	 */
	int COMMAND_ARENA_GET_REWARD = 16156;
	
	/**
	 * 16157.
	 */
	int COMMAND_ARENA_SEE_BATTLE_DATA = 16157;
	
	/**
	 * 16158.
	 */
	int COMMAND_ARENA_SEE_BATTLE_RECORD = 16158;
	
	/**
	 * 16159, the top of the arena run.
	 */
	int COMMAND_ARENA_SEE_VIDEO = 16159;
	
	/**
	 * Base of the run 16750 to 16756.
	 */
	int COMMAND_HSLI_SIGN_UP = 16750;
	
	/**
	 * 16751.
	 */
	int COMMAND_HSLI_MATCH_RESULT_OR_BET = 16751;
	
	/**
	 * 16752. The choose-type code follows at 16753.
	 */
	int COMMAND_HSLI_QUERY = 16752;
	
	/**
	 * 16753, one above COMMAND_HSLI_QUERY.
	 */
	int COMMAND_HSLI_QUERY_CHOI_TYPE= 16753;
	
	/**
	 * 16754.
	 */
	int COMMAND_HSLI_SEE_AWARD= 16754;

	/**
	 * 16755.
	 */
	int COMMAND_HSLI_OPEN_BET= 16755;
	
	/**
	 * 16756, the top of this run. The match-result codes restart at 16759.
	 */
	int COMMAND_HSLI_SEE_VIDEO= 16756;
	
	/**radio:可取值：16,8,4,2,1*/
	int COMMAND_HSLI_MATCH_RESULT = 16759;
	
	/**
	 * Each result code is 16759 plus its place in the radio list 16, 8, 4, 2, 1; for 16 that is
	 * 16759 + 1 = 16760.
	 */
	int COMMAND_HSLI_MATCH_RESULT_16 = 16760;
	
	/**
	 * 8 is second in the list, so 16759 + 2 = 16761.
	 */
	int COMMAND_HSLI_MATCH_RESULT_8 = 16761;
	
	/**
	 * 4 is third, so 16759 + 3 = 16762.
	 */
	int COMMAND_HSLI_MATCH_RESULT_4 = 16762;
	
	/**
	 * 2 is fourth, so 16759 + 4 = 16763.
	 */
	int COMMAND_HSLI_MATCH_RESULT_2 = 16763;
	
	/**
	 * 1 is last, so 16759 + 5 = 16764.
	 */
	int COMMAND_HSLI_MATCH_RESULT_1 = 16764;
	
	/**
	 * The ACTOR1/ACTOR2 variants come in pairs, with ACTOR2 always ACTOR1 + 1: 16765/16766,
	 * 16767/16768, 16769/16770.
	 */
	int COMMAND_HSLI_BET_SEE_ACTOR1= 16765;
	/**
	 * The ACTOR2 partner, at 16765 + 1.
	 */
	int COMMAND_HSLI_BET_SEE_ACTOR2= 16766;
	/**
	 * 16767.
	 */
	int COMMAND_HSLI_BET_YA_ACTOR1= 16767;
	/**
	 * 16767 + 1.
	 */
	int COMMAND_HSLI_BET_YA_ACTOR2= 16768;
	/**
	 * 16769.
	 */
	int COMMAND_HSLI_BET_ZHUIYA_ACTOR1= 16769;
	/**
	 * 16769 + 1.
	 */
	int COMMAND_HSLI_BET_ZHUIYA_ACTOR2= 16770;

	/**
	 * 16771, directly after the last bet pair.
	 */
	int COMMAND_BET_FRAME_BET= 16771;
	
	/***
	 *获取聊天记录
	 */
	int COMMAND_GET_CHAT_RECORD= 17400;
	
	/**打开训练场npc*/
	int COMMAND_OPEN_NPC_TRAINNING= 16649;
	
	/**进入训练场*/
	int COMMAND_NPC_OPEN_TRAINNING_FREE= 16650;
	
	/**
	 * Open codes go FREE 16650, PRIMARY 16651, VANTAGE 16652, ADVANCED 16653, TOP 16654.
	 */
	int COMMAND_NPC_OPEN_TRAINNING_PRIMARY= 16651;
	/**
	 * 16652.
	 */
	int COMMAND_NPC_OPEN_TRAINNING_VANTAGE= 16652;
	/**
	 * 16653.
	 */
	int COMMAND_NPC_OPEN_TRAINNING_ADVANCED= 16653;
	/**
	 * 16654, the last open code.
	 */
	int COMMAND_NPC_OPEN_TRAINNING_TOP= 16654;
	
	/**
	 * Each ENTER code is its matching OPEN code + 5; for FREE, 16650 + 5 = 16655.
	 */
	int COMMAND_NPC_ENTER_TRAINNING_FREE= 16655;
	/**
	 * 16651 + 5 = 16656.
	 */
	int COMMAND_NPC_ENTER_TRAINNING_PRIMARY= 16656;
	/**
	 * 16652 + 5 = 16657.
	 */
	int COMMAND_NPC_ENTER_TRAINNING_VANTAGE= 16657;
	/**
	 * 16653 + 5 = 16658.
	 */
	int COMMAND_NPC_ENTER_TRAINNING_ADVANCED= 16658;
	/**
	 * 16654 + 5 = 16659.
	 */
	int COMMAND_NPC_ENTER_TRAINNING_TOP= 16659;
	
	/**
	 * 16660 starts the run 16660 to 16665.
	 */
	int COMMAND_TRAINNING_STRAT= 16660;
	/**
	 * 16661. Its confirmation follows at 16662.
	 */
	int COMMAND_TRAINNING_END= 16661;
	
	/**
	 * The confirmation for COMMAND_TRAINNING_END, at 16661 + 1.
	 */
	int COMMAND_TRAINNING_END_OK= 16662;
	/**
	 * 16663.
	 */
	int COMMAND_TRAINNING_COMPETE= 16663;
	/**
	 * 16664.
	 */
	int COMMAND_TRAINNING_SEE_ATT= 16664;
	/**
	 * 16665, the top of the training run.
	 */
	int COMMAND_TRAINNING_REFLASH= 16665;
	
	/**
	 * 16711. It is easy to confuse with COMMAND_OPEN_NPC_COLLECT two lines down (16710): the names
	 * differ only in word order and the values differ.
	 */
	int COMMAND_NPC_OPEN_COLLECT= 16711;
	/**
	 * 16709, the lowest of the run 16709 to 16718, although it is declared second.
	 */
	int COMMAND_ENTER_COLLECT= 16709;
	/**
	 * 16710. Compare COMMAND_NPC_OPEN_COLLECT (16711).
	 */
	int COMMAND_OPEN_NPC_COLLECT= 16710;
	
	/**
	 * 16712.
	 */
	int COMMAND_COLLECT_COLLECT= 16712;
	/**
	 * 16713.
	 */
	int COMMAND_COLLECT_NEXT= 16713;
	/**
	 * 16714.
	 */
	int COMMAND_COLLECT_TRY_AGAIN= 16714;
	/**
	 * 16715. The alert for leaving is the separate value 16718.
	 */
	int COMMAND_COLLECT_EXIT= 16715;
	/**
	 * 16716; this one and the next are adjacent revive alternatives.
	 */
	int COMMAND_COLLECT_REVIVE_BY_YUANBAO= 16716;
	/**
	 * 16717.
	 */
	int COMMAND_COLLECT_REVIVE_BY_JINJUAN= 16717;
	/**
	 * 16718 closes the collect run.
	 */
	int COMMAND_COLLECT_EXIT_ALERT= 16718;
	
	//====================================
	//===迷宫=============================
	//====================================
	int COMMAND_MAZE_ENTER = 16180;
	/**
	 * One above COMMAND_MAZE_ENTER 16180. The NPC-side maze codes use a separate band starting at
	 * 16600.
	 */
	int COMMAND_MAZE_TOP = 16181;
	
	/**
	 * Base of the maze run 16600 to 16613.
	 */
	int COMMAND_NPC_OPEN_MAZE = 16600;
	/**
	 * 16601.
	 */
	int COMMAND_NPC_OPEN_MAZE_PROMPT = 16601;
	/**
	 * 16602.
	 */
	int COMMAND_NPC_OPEN_MAZE_ENTER = 16602;
	/**
	 * 16603. This is not COMMAND_MAZE_TOP (16181) or COMMAND_MAZE_TOP_SEE (16612).
	 */
	int COMMAND_NPC_OPEN_MAZE_TOP = 16603;
	
	/**掷骰子*/
	int COMMAND_MAZE_DICE = 16604;
	/**
	 * 16605, next after the dice code 16604.
	 */
	int COMMAND_MAZE_EXEC_EVENT = 16605;
	/**
	 * 16606.
	 */
	int COMMAND_MAZE_PASS_EVENT = 16606;
	/**
	 * 16607. Its confirmation follows at 16608.
	 */
	int COMMAND_MAZE_FORCE_EXIT = 16607;
	/**
	 * The confirmation for COMMAND_MAZE_FORCE_EXIT, at 16607 + 1.
	 */
	int COMMAND_MAZE_FORCE_EXIT_OK = 16608;
	/**
	 * 16609. This one and the next two are consecutive item-use codes.
	 */
	int COMMAND_MAZE_USE_ITEM_ADD_TIMES = 16609;
	/**
	 * 16610.
	 */
	int COMMAND_MAZE_USE_ITEM_ADD_HP = 16610;
	/**
	 * 16611.
	 */
	int COMMAND_MAZE_USE_ITEM_ADD_PASS = 16611;
	/**
	 * 16612.
	 */
	int COMMAND_MAZE_TOP_SEE = 16612;
	/**
	 * 16613, the top of the maze run.
	 */
	int COMMAND_MAZE_TO_NEXT = 16613;
	
	/** npc进入酒馆*/
	int COMMAND_NPC2TAVERN = 15500;
	/**招募将将*/
	int COMMAND_ENLIST_JIAJIANG = 15504;
	
	///===============================
	///游戏事件码
	
	//================
	/**我的队伍*/
	int COMMAND_MY_TEAM = 16214;
	/**队长踢人*/
	int COMMAN_DLT_TEAM_KICK_PLAYER = 16215;
	/**队长解散*/
	int COMMAN_DLT_TEAM_DISMISS = 16216;
	/**有人退出队伍*/
	int COMMAN_DLT_TEAM_FALL_OUT = 16217;
	/**退出*/
	int COMMAN_DLT_EXIT = 16218;
	/**
	 * The confirmation for COMMAN_DLT_EXIT (16218 + 1). The COMMAN_ prefix lacks the D, so a
	 * search for COMMAND_ does not find these codes.
	 */
	int COMMAN_DLT_EXIT_OK = 16219;
	
	/**
	 * 16212. This one and the next sit just below COMMAND_MY_TEAM 16214.
	 */
	int COMMAN_DLT_AGREE_TEAM = 16212;
	/**
	 * 16213.
	 */
	int COMMAN_DLT_DIS_AGREE_TEAM = 16213;
	
	
	/**
	 * 16886 continues right after the reward run that ends at 16885.
	 */
	int COMMAND_PLAYER_LOG = 16886;
	
	/**
	 * 16887.
	 */
	int COMMAND_PLAYER_LOG_TRANSMIT = 16887;
	
	/**
	 * Base of the ranking run 16950 to 16963.
	 */
	int COMMAND_TOP = 16950;
	
	/**
	 * 16951. It has no _OK partner, unlike the next five codes.
	 */
	int COMMAND_TOP_EXP = 16951;
	
	/**
	 * Each _OK code is its base + 5; for this one, 16952 + 5 = 16957.
	 */
	int COMMAND_TOP_KILL = 16952;
	
	/**
	 * 16953 + 5 = 16958.
	 */
	int COMMAND_TOP_SOCI = 16953;
	
	/**
	 * 16954 + 5 = 16959.
	 */
	int COMMAND_TOP_JIAJIANG = 16954;
	
	/**
	 * 16955 + 5 = 16960.
	 */
	int COMMAND_TOP_EQUIP = 16955;
	
	/**
	 * 16956 + 5 = 16961.
	 */
	int COMMAND_TOP_ACTIVITY = 16956;
	
	/**
	 * 16957, the _OK code for COMMAND_TOP_KILL.
	 */
	int COMMAND_TOP_KILL_OK = 16957;
	
	/**
	 * 16958.
	 */
	int COMMAND_TOP_SOCI_OK = 16958;
	
	/**
	 * 16959.
	 */
	int COMMAND_TOP_JIAJIANG_OK = 16959;
	
	/**
	 * 16960.
	 */
	int COMMAND_TOP_EQUIP_OK = 16960;
	
	/**
	 * 16961.
	 */
	int COMMAND_TOP_ACTIVITY_OK = 16961;
	
	/**
	 * 16962.
	 */
	int COMMAND_TOP_SEE_ATT = 16962;
	
	/**
	 * 16963, the top of the ranking run.
	 */
	int COMMAND_TOP_SEE_GOODS = 16963;
	
	
	/**
	 * Base of the reward run 16880 to 16885.
	 */
	int COMMAND_RECEIVE_REWARDS_CHOICE_TYPE = 16880;
	
	/**
	 * 16881.
	 */
	int COMMAND_RECEIVE_REWARDS_OPEN_ONLINE = 16881;
	
	/**
	 * 16882.
	 */
	int COMMAND_RECEIVE_REWARDS_OPEN_ACTIVE = 16882;
	
	/**
	 * 16883.
	 */
	int COMMAND_RECEIVE_GET_ACTIVE_REGULATIONS = 16883;
	
	/**
	 * 16884.
	 */
	int COMMAND_RECEIVE_REWARDS_RECEIVE_ONLINE = 16884;
	
	/**
	 * 16885. COMMAND_PLAYER_LOG continues at 16886.
	 */
	int COMMAND_RECEIVE_REWARDS_RECEIVE_ACTIVE = 16885;
	
	/**
	 * Base of the trade run 16900 to 16904.
	 */
	int COMMAND_TRADE_APPLY_FOR_AGREE = 16900;
	
	/**
	 * 16901, one above the agree code.
	 */
	int COMMAND_TRADE_APPLY_FOR_DIS_AGREE= 16901;
	
	/**
	 * 16902.
	 */
	int COMMAND_TRADE_PUT_IN = 16902;
	
	/**
	 * 16903.
	 */
	int COMMAND_TRADE_OK = 16903;
	
	/**
	 * 16904, the top of the trade run.
	 */
	int COMMAND_TRADE_CANEL = 16904;
	
	//====================================
	//===合成=============================
	//====================================
	int COMMAND_COMPOSE_SETP1 = 17080;
	/**
	 * Each SETPn code is 17079 + n; here n = 2 gives 17081.
	 */
	int COMMAND_COMPOSE_SETP2 = 17081;
	/**
	 * 17079 + 3 = 17082.
	 */
	int COMMAND_COMPOSE_SETP3 = 17082;
	/**
	 * 17079 + 4 = 17083.
	 */
	int COMMAND_COMPOSE_SETP4 = 17083;
	/**
	 * 17079 + 5 = 17084.
	 */
	int COMMAND_COMPOSE_SETP5 = 17084;
	/**
	 * 17079 + 6 = 17085.
	 */
	int COMMAND_COMPOSE_SETP6 = 17085;
	
	//====================================
	//===格子物品=========================
	//====================================
	int COMMAND_GRID_HAS_GOODS_LIST = 16500;
	/**
	 * 16501.
	 */
	int COMMAND_GRID_HAS_GOODS_LIST_SEE_GOODS = 16501;
	/**
	 * 16502.
	 */
	int COMMAND_GRID_HAS_GOODS_LIST_REMOVE2GRID = 16502;
	/**
	 * 16503.
	 */
	int COMMAND_GRID_HAS_GOODS_LIST_REMOVE2GRID_CHOI = 16503;
	/**
	 * 16504.
	 */
	int COMMAND_GRID_HAS_GOODS_LIST_REMOVE2GRID_DIS = 16504;
	/**
	 * Sits at 16505 inside the grid run 16500 to 16507 despite its different prefix.
	 */
	int COMMAND_DIY_FRRAME_REMOVE_GOODS = 16505;
	/**
	 * 16506.
	 */
	int COMMAND_GRID_HAS_GOODS_LIST_SEE_GOODS_OK = 16506;
	/**
	 * 16507, the top of the grid run.
	 */
	int COMMAND_GRID_HAS_GOODS_LIST_SEE_SKILL = 16507;
	
	//====================================
	//===成就=============================
	//====================================
	int COMMAND_SYS_ACHIEVE_GET_MINE = 17600;
	/**
	 * 17601, next after COMMAND_SYS_ACHIEVE_GET_MINE 17600.
	 */
	int COMMAND_SYS_ACHIEVE_GET_MINE_BY_TYPE = 17601;
	/**
	 * 17602.
	 */
	int COMMAND_SYS_ACHIEVE_ENTER = 17602;
	/**
	 * 17603.
	 */
	int COMMAND_SYS_ACHIEVE_ENTER_L = 17603;
	/**
	 * 17604.
	 */
	int COMMAND_SYS_ACHIEVE_ENTER_SUBMIT = 17604;
	/**
	 * 17605.
	 */
	int COMMAND_SYS_ACHIEVE_ENTER_CANCEL = 17605;
	/**
	 * 17606, the top of the run 17600 to 17606.
	 */
	int COMMAND_SYS_ACHIEVE_ENTER_SUBMIT_FAST = 17606;
	
	/**
	 * The COM_SOC_ codes use the shorter COM_ prefix and cover 16800 to 16868 in declaration order
	 * that jumps around. Confirmation codes are often far from their action: this code (16800) has
	 * its _OK at 16805.
	 */
	int COM_SOC_CREATE = 16800;
	
	/**
	 * 16827. The list codes follow at 16828 to 16831.
	 */
	int COM_SOC_JOIN_IN = 16827;
	
	/**
	 * 16828. Its partner, 16829, uses _SOFT rather than the _BY_SOFT suffix used elsewhere.
	 */
	int COM_SOC_JOIN_IN_LIST= 16828;
	
	/**
	 * 16828 + 1.
	 */
	int COM_SOC_JOIN_IN_LIST_SOFT= 16829;
	
	/**
	 * 16830.
	 */
	int COM_SOC_JOIN_IN_LIST_JOIN_IN= 16830;
	
	/**
	 * 16831.
	 */
	int COM_SOC_JOIN_IN_LIST_MSG= 16831;
	
	/**
	 * 16832. Its _SOFT partner is 16833.
	 */
	int COM_SOC_MINE_MEMB_INFO_LIST= 16832;
	
	/**
	 * 16832 + 1.
	 */
	int COM_SOC_MINE_MEMB_INFO_LIST_SOFT= 16833;
	
	/**
	 * 16834.
	 */
	int COM_SOC_MINE_MEMB_INFO_LIST_SEE= 16834;
	
	/**
	 * 16801, one above COM_SOC_CREATE.
	 */
	int COM_SOC_JOIN_IN_CHOI_SORT_TYPE = 16801;
	
	/**
	 * 16802.
	 */
	int COM_SOC_MINE = 16802;
	
	/**
	 * 16804. Its _OK partner is far off, at 16864.
	 */
	int COM_SOC_RANK = 16804;
	/**
	 * The confirmation for COM_SOC_RANK (16804), placed at 16864.
	 */
	int COM_SOC_RANK_OK = 16864;
	/**
	 * 16803, declared after 16804.
	 */
	int COM_SOC_BATTLE = 16803;
	
	/**申请*/
	int COM_SOC_BATTLE_APPLY = 16847;
	/**
	 * 16851. Its _SOFT partner is 16852.
	 */
	int COM_SOC_BATTLE_APPLY_LIST = 16851;
	/**
	 * 16851 + 1.
	 */
	int COM_SOC_BATTLE_APPLY_LIST_SOFT = 16852;
	/**
	 * 16853.
	 */
	int COM_SOC_BATTLE_APPLY_LIST_START = 16853;
	
	/**
	 * 16854.
	 */
	int COM_SOC_BATTLE_APPLY_LIST_SEE = 16854;
	/**
	 * 16856.
	 */
	int COM_SOC_BATTLE_APPLY_LIST_START_ROB = 16856;
	

	/** 录像*/
	int COM_SOC_BATTLE_SEE_VIDEO = 16849;
	/**
	 * 16850, one above COM_SOC_BATTLE_SEE_VIDEO 16849.
	 */
	int COM_SOC_BATTLE_SEE_RECENT_VIDEO= 16850;
	
//	帮派战设置
	int COM_SOC_BATTLE_SET= 16848;
	/**
	 * The confirmation for COM_SOC_BATTLE_SET (16848), placed at 16857.
	 */
	int COM_SOC_BATTLE_SET_OK= 16857;
	/**
	 * 16858.
	 */
	int COM_SOC_BATTLE_SET_GET_MENBER= 16858;
	/**
	 * 16859. Its confirmation is 16861.
	 */
	int COM_SOC_BATTLE_SET_CHOI= 16859;
	
	/**
	 * 16860.
	 */
	int COM_SOC_BATTLE_SET_SAVE= 16860;
	/**
	 * The confirmation for COM_SOC_BATTLE_SET_CHOI, at 16859 + 2.
	 */
	int COM_SOC_BATTLE_SET_CHOI_OK= 16861;
	
	/**
	 * 16862.
	 */
	int COM_SOC_BATTLE_SEE_VIDEO_LIST= 16862;
	/**
	 * 16863.
	 */
	int COM_SOC_BATTLE_SEE_VIDEO_LIST_OPEN= 16863;
	
	
	
	/**
	 * The confirmation for COM_SOC_CREATE, at 16800 + 5.
	 */
	int COM_SOC_CREATE_OK = 16805;
	/**
	 * 16806.
	 */
	int COM_SOC_CREATE_OK_INPUT_NAME = 16806;
	
	/**
	 * Start of the consecutive run 16807 to 16826.
	 */
	int COM_SOC_MINE_PRI_INFO = 16807;
	/**
	 * 16808.
	 */
	int COM_SOC_MINE_SOC_INFO = 16808;
	/**
	 * 16809.
	 */
	int COM_SOC_MINE_MEMB_INFO = 16809;
	/**
	 * 16810. The donate menu codes continue separately at 16842 to 16846.
	 */
	int COM_SOC_MINE_DONATE = 16810;
	/**
	 * 16811.
	 */
	int COM_SOC_MINE_PRI_INFO_LC = 16811;
	/**
	 * 16812.
	 */
	int COM_SOC_MINE_PRI_INFO_EXIT= 16812;
	/**
	 * 16813.
	 */
	int COM_SOC_MINE_SOC_INFO_POWER= 16813;
	/**
	 * 16814.
	 */
	int COM_SOC_MINE_SOC_INFO_MEMB= 16814;
	/**
	 * 16815.
	 */
	int COM_SOC_MINE_SOC_INFO_LC= 16815;
	/**
	 * 16816.
	 */
	int COM_SOC_MINE_SOC_INFO_SQ= 16816;
	/**
	 * 16817. Its submit code is 16821.
	 */
	int COM_SOC_MINE_SOC_INFO_POWER_MOD_NOTICE= 16817;
	/**
	 * 16818. Its _OK is 16839.
	 */
	int COM_SOC_MINE_SOC_INFO_POWER_MOD_NOTES= 16818;
	/**
	 * 16819.
	 */
	int COM_SOC_MINE_SOC_INFO_POWER_APPR=16819;
	/**
	 * 16820. Its _OK is 16841.
	 */
	int COM_SOC_MINE_SOC_INFO_POWER_LV_UP=16820;
	/**
	 * 16821, the submit partner of 16817.
	 */
	int COM_SOC_MINE_SOC_INFO_POWER_MOD_NOTICE_SUBMIT=16821;
	/**
	 * 16822. Its _SOFT partner is 16823.
	 */
	int COM_SOC_MINE_SOC_INFO_POWER_APPR_LIST=16822;
	/**
	 * 16822 + 1.
	 */
	int COM_SOC_MINE_SOC_INFO_POWER_APPR_LIST_SOFT=16823;
	/**
	 * 16824.
	 */
	int COM_SOC_MINE_SOC_INFO_POWER_APPR_LIST_AGR=16824;
	/**
	 * 16825.
	 */
	int COM_SOC_MINE_SOC_INFO_POWER_APPR_LIST_REJ=16825;
	/**
	 * 16826. Its _OK is 16840.
	 */
	int COM_SOC_MINE_SOC_INFO_POWER_APPR_LIST_SET=16826;
	/**
	 * 16866.
	 */
	int COM_SOC_MINE_SOC_INFO_POWER_APPR_LIST_SEE_ATT=16866;
	
	
	/**
	 * 16838. Its _OK is 16865.
	 */
	int COM_SOC_MINE_MEMB_INFO_LIST_REMOVE= 16838;
	/**
	 * The confirmation for COM_SOC_MINE_MEMB_INFO_LIST_REMOVE (16838).
	 */
	int COM_SOC_MINE_MEMB_INFO_LIST_REMOVE_OK= 16865;
	/**
	 * 16835. It starts a three-step run: action 16835, alert 16836, confirm 16837.
	 */
	int COM_SOC_MINE_MEMB_INFO_LIST_SJ= 16835;
	/**
	 * 16836.
	 */
	int COM_SOC_MINE_MEMB_INFO_LIST_SJ_ALERT= 16836;
	/**
	 * 16837.
	 */
	int COM_SOC_MINE_MEMB_INFO_LIST_SJ_OK= 16837;
	/**
	 * 16867.
	 */
	int COM_SOC_MINE_MEMB_INFO_LIST_SEE_ATT= 16867;
	
	
	
	/**
	 * 16868, the highest COM_SOC_ value.
	 */
	int COM_SOC_MINE_MEMB_INFO_LIST_CHAT = 16868;

	/**
	 * The confirmation for COM_SOC_MINE_SOC_INFO_POWER_APPR_LIST_SET (16826).
	 */
	int COM_SOC_MINE_SOC_INFO_POWER_APPR_LIST_SET_OK= 16840;

	/**
	 * The confirmation for COM_SOC_MINE_SOC_INFO_POWER_LV_UP (16820).
	 */
	int COM_SOC_MINE_SOC_INFO_POWER_LV_UP_OK= 16841;

	/**
	 * The confirmation for COM_SOC_MINE_SOC_INFO_POWER_MOD_NOTES (16818).
	 */
	int COM_SOC_MINE_SOC_INFO_POWER_MOD_NOTES_OK= 16839;
	
	/**
	 * Base of the donate menu run 16842 to 16846.
	 */
	int COM_SOC_MINE_DONATE_MENU = 16842;
	/**
	 * 16843. Its _OK is 16845, two places on.
	 */
	int COM_SOC_MINE_DONATE_MENU_TQ = 16843;
	/**
	 * 16844. Its _OK is 16846, two places on.
	 */
	int COM_SOC_MINE_DONATE_MENU_GOODS = 16844;
	/**
	 * 16843 + 2.
	 */
	int COM_SOC_MINE_DONATE_MENU_TQ_OK= 16845;
	/**
	 * 16844 + 2.
	 */
	int COM_SOC_MINE_DONATE_MENU_GOODS_OK= 16846;
	
	/**
	 * Start of the social list run 15213 to 15225.
	 */
	int COMMAND_FRIEND_LIST = 15213;
	
	/**
	 * 15213 + 1.
	 */
	int COMMAND_FRIEND_LIST_BY_SOFT = 15214;
	
	/**
	 * 15215.
	 */
	int COMMAND_FEO_LIST = 15215;
	
	/**
	 * 15215 + 1.
	 */
	int COMMAND_FEO_LIST_BY_SOFT = 15216;
	
	/**
	 * 15217. Separate from COMMAND_OPEN_BLACK_LIST (15202) and COMMAND_CHAT_ADD_BLACK_LIST
	 * (16565).
	 */
	int COMMAND_BLACK_LIST= 15217;
	/**
	 * 15217 + 1.
	 */
	int COMMAND_BLACK_LIST_BY_SOFT= 15218;
	
	/**
	 * Start of the blacklist actions 17450 to 17455.
	 */
	int COMMAND_BLACK_LIST_ADD = 17450;
	/**
	 * 17451.
	 */
	int COMMAND_BLACK_LIST_KILL = 17451;
	/**
	 * 17452. Its confirmation is 17453.
	 */
	int COMMAND_BLACK_LIST_DEL = 17452;
	/**
	 * 17452 + 1.
	 */
	int COMMAND_BLACK_LIST_DEL_OK = 17453;
	/**
	 * 17455.
	 */
	int COMMAND_NEAR_ADD_BLACK_LIST = 17455;
	
	/**
	 * 15219.
	 */
	int COMMAND_NEARBY_PLAYER_LIST = 15219;
	
	/**
	 * 15219 + 1.
	 */
	int COMMAND_NEARBY_PLAYER_LIST_BY_SOFT = 15220;
	
	/**
	 * 15221. Its _BY_SOFT partner is at 15223, two places on.
	 */
	int COMMAND_EMAIL_LIST = 15221;
	
	/**
	 * 15221 + 2.
	 */
	int COMMAND_EMAIL_LIST_BY_SOFT = 15223;
	
	/**
	 * 15222. Its _BY_SOFT partner is at 15224, two places on.
	 */
	int COMMAND_COLLECT_LIST = 15222;
	
	/**
	 * 15222 + 2.
	 */
	int COMMAND_COLLECT_LIST_BY_SOFT = 15224;
	
	/**
	 * 15225, the top of the list run.
	 */
	int COMMAND_SEARCH_FRIEND = 15225;
	
	//====================================
	//===社交=============================
	//====================================
	int COMMAND_SOCIA_ENTER = 15230;
	/**
	 * 15235. The codes after COMMAND_SOCIA_ENTER 15230 resume here and run up to 15247.
	 */
	int COMMAND_SOCIA_ENTER_CHAT = 15235;
	/**
	 * 15236.
	 */
	int COMMAND_SOCIA_ENTER_LOOK_UP = 15236;
	/**
	 * 15237.
	 */
	int COMMAND_SOCIA_ENTER_MAIL = 15237;
	/**
	 * 15238. Its confirmation is 15239.
	 */
	int COMMAND_SOCIA_ENTER_DEL = 15238;
	/**
	 * 15238 + 1.
	 */
	int COMMAND_SOCIA_ENTER_DEL_OK = 15239;
	/**
	 * 15240.
	 */
	int COMMAND_SOCIA_ENTER_ADD_FRIEND = 15240;
	/**
	 * 15241.
	 */
	int COMMAND_SOCIA_ENTER_INVITE = 15241;
	/**
	 * 15242.
	 */
	int COMMAND_SOCIA_ENTER_KILL = 15242;
	/**
	 * 15243.
	 */
	int COMMAND_SOCIA_ENTER_ADD_FEO = 15243;
	/**
	 * 15244.
	 */
	int COMMAND_SOCIA_ENTER_SEARCH_PALYER = 15244;
	/**
	 * 15245.
	 */
	int COMMAND_SOCIA_ENTER_BUSINESS = 15245;
	/**
	 * 15246.
	 */
	int COMMAND_SOCIA_ENTER_FIGHT = 15246;
	/**
	 * 15247, the top of this run.
	 */
	int COMMAND_SOCIA_ENTER_TEAM = 15247;
	
	
	/**
	 * 15210. It continues the open-collect codes 15207 to 15209.
	 */
	int COMMAND_OPEN_COLLECT_LIST_SEE = 15210;
	/**
	 * 15211.
	 */
	int COMMAND_OPEN_COLLECT_LIST_SHARE = 15211;
	
	/**
	 * 16232. The accepted and can-accept codes 16230 and 16231 sit below it, and the day-task
	 * codes 16233 to 16241 above it.
	 */
	int COMMAND_OPEN_DAY_TASK = 16232;
	
	/**已接任务*/
	int COMMAND_OPEN_ACCEPTED_TASK = 16230;
	
	/**可接任务*/
	int COMMAND_OPEN_CAN_ACCEPT_TASK = 16231;
	
	/**
	 * 15212, which closes the open-collect run 15207 to 15212.
	 */
	int COMMAND_OPEN_COLLECT_LIST_DEL = 15212;
	
	/**
	 * 16002. The open-list codes 16000 and 16001 are declared after it.
	 */
	int COMMAND_MAIL_LIST_SEE = 16002;
	
	/**
	 * Base of the mail list run 16000 to 16007.
	 */
	int COMMAND_OPEN_MAIL_LIST_LIST = 16000;
	/**
	 * 16000 + 1.
	 */
	int COMMAND_OPEN_MAIL_LIST_LIST_BY_SOFT = 16001;
	
	/**
	 * 16003.
	 */
	int COMMAND_MAIL_LIST_DEL = 16003;
	/**
	 * 16004.
	 */
	int COMMAND_MAIL_LIST_DEL_READED = 16004;
	/**
	 * 16005. Its confirmation is 16006.
	 */
	int COMMAND_MAIL_LIST_RECEIVE_BATCH = 16005;
	/**
	 * 16005 + 1.
	 */
	int COMMAND_MAIL_LIST_RECEIVE_BATCH_OK = 16006;
	
	/**
	 * 15351, in the NPC band beside COMMAND_ENTER_NPC_GROUP 15300.
	 */
	int COMMAND_ENTER_ACTOR_LIST = 15351;
	
	
	
	
	/**
	 * Base of the task frame run 16220 to 16225.
	 */
	int COMMAND_TASK_FRAME_ACCEPT = 16220;
	
	/**
	 * 16221.
	 */
	int COMMAND_TASK_FRAME_TRANSLATE = 16221;
	/**
	 * 16222. Its confirmation is 16223.
	 */
	int COMMAND_TASK_FRAME_GIVE_UP = 16222;
	
	/**
	 * 16222 + 1.
	 */
	int COMMAND_TASK_FRAME_GIVE_UP_OK = 16223;
	
	/**查看详情*/
	int COMMAND_TASK_FRAME_DETAIL = 16224;

	/**完成任务*/
	int COMMAND_TASK_FRAME_OVER = 16225;
	
	/**
	 * 16010. With the next two codes it sits just below COMMAND_SEND_MAIL (16013).
	 */
	int COMMAND_SEE_MAIL_RECEIVE_LIST = 16010;
	
	/**
	 * 16011.
	 */
	int COMMAND_SEE_MAIL_RECEIVE_REPLY = 16011;
	/**
	 * 16012.
	 */
	int COMMAND_SEE_MAIL_RECEIVE_MAIL = 16012;
	/**
	 * 16007 closes the mail list run that begins at COMMAND_OPEN_MAIL_LIST_LIST 16000.
	 */
	int COMMAND_MAIL_LIST_BACK = 16007;

}
