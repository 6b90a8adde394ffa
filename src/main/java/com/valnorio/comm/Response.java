package com.valnorio.comm;

import com.valnorio.actor.ActorManager;
import com.valnorio.actor.NpcManager;
import com.valnorio.control.DealUI;
import com.valnorio.control.EVENT;
import com.valnorio.data.Actor;
import com.valnorio.data.ActorDataForList;
import com.valnorio.data.ActorMsg;
import com.valnorio.data.BaseData;
import com.valnorio.data.ChatMsg;
import com.valnorio.data.Goods;
import com.valnorio.data.Npc;
import com.valnorio.data.NpcGroup;
import com.valnorio.data.Skill;
import com.valnorio.engine.animation.SpritePlayer;
import com.valnorio.engine.battle.BattleData;
import com.valnorio.guide.Guide;
import com.valnorio.guide.GuideManager;
import com.valnorio.rs.Rs;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameFactory;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.Option;
import com.valnorio.ui.base.OptionTitle;
import com.valnorio.ui.base.ProgressBarFrame;
import com.valnorio.ui.base.SeparateItem;
import com.valnorio.ui.base.TextArea;
import com.valnorio.ui.frame.AlertByGoodsFrame;
import com.valnorio.ui.frame.AlertFrame;
import com.valnorio.ui.frame.AttributeFrame;
import com.valnorio.ui.frame.BagFrame;
import com.valnorio.ui.frame.BattleFrame;
import com.valnorio.ui.frame.BattleResultFrame;
import com.valnorio.ui.frame.BlessingFrame;
import com.valnorio.ui.frame.CheckoutFrame;
import com.valnorio.ui.frame.JiaJiangFrame;
import com.valnorio.ui.frame.JiaJiangTranExpFrame;
import com.valnorio.ui.frame.ListAndMsgFrame;
import com.valnorio.ui.frame.ListFrame;
import com.valnorio.ui.frame.MessageAlert;
import com.valnorio.ui.frame.OnHookFrame;
import com.valnorio.ui.frame.ReceiveRewardsFrame;
import com.valnorio.ui.frame.SceneFrame;
import com.valnorio.ui.frame.SeeGiftFrame;
import com.valnorio.ui.frame.SeeHuFuFrame;
import com.valnorio.ui.frame.SeeJiaJiangFrame;
import com.valnorio.ui.frame.SetFormationChoice;
import com.valnorio.ui.frame.SetFormationFrame;
import com.valnorio.ui.frame.SettingFrame;
import com.valnorio.ui.frame.SkillFrame;
import com.valnorio.ui.frame.SystemAnnouncesFrame;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

/**
 * Handles incoming server messages by order number and mode, updating game
 * state and opening or refreshing the matching frames.
 */
public class Response implements EVENT{
	public static void doOrder1(Message msg, int orderValue, byte modeValue) {
		switch (orderValue) {

		// *********************************************【网络请求的返回】**************************************************

		case 1:// 玩家进入服务器（角色选择列表）
			if ((msg.getByteParameter(0)[0] & 0xff) == 3) {
				UIManager.loadingEnd();
			}
			break;
		case 2:// 消息提示
		{
			byte msgType = msg.getByteParameter(0)[0];
			String msgStr = (String) msg.getParameter(1);
			Tools.print("『消息类型』：" + msgType);
			Tools.print("『信息内容』：" + msgStr);
			switch (msgType) {
			case 1:// 禁止操作标记
				UIManager.changeSceneEnd();
				Tools.waitAndcolseProgress();
				MessageAlert.addAMsg(msgStr);
				break;
			case 3:// 放置说话文字
			{
				ChatMsg tm = new ChatMsg();
				tm.type = 4;
				tm.msg = (String) msg.getParameter(1);
				tm.videoId = msg.getIntParameter(2);
				tm.goodsId = msg.getIntParameter(3);
				MessageAlert.addTalkMsg(tm.getText());
				// 添加当前场景说话信息（聊天）
				UIManager.addChatMsg(tm);
				break;
			}
			case 4:// 【提示框 按物品进入】
			{
				AlertByGoodsFrame agFrame = new AlertByGoodsFrame(msgStr);
				agFrame.setHasOkButton(true);
				agFrame.setOkBtnEvetn(10004);
				agFrame.init();
				// 添加到战斗框架队列中
				if (UIManager.hasBattleFrame()) {
					UIManager.getBattleFrame().addAlertFrame(agFrame);
				} else {
					UIManager.addFrame(agFrame);
				}
				UIManager.changeSceneEnd();
				Tools.waitAndcolseProgress();
				break;
			}
			case 5:
				// 添加提示信息（错误）
				MessageAlert.addEMsg(msgStr);
				break;
			case 8:// 【提示框 （显示全局信息）】
				MessageAlert.addAMsg(msgStr);
				break;
			case 9:// 【提示框 (显示正常信息)】
				MessageAlert.addAMsg(msgStr);
				if (!Pub.game_isUcLogin) {
					if (Pub.gameUserLoginResult != null) {
						Pub.gameUserLoginResult.setSid(Pub.game_ucSid);
						Pub.gameUserLoginResult.setLoginResult(-201);
						synchronized (Pub.gameUserLoginResult) {
							Pub.gameUserLoginResult.notify();
						}
					}
				}
				UIManager.loadingEnd();
				break;
			default:
			{
				// 【提示框】
				AlertByGoodsFrame agFrame = new AlertByGoodsFrame(msgStr);
				agFrame.setHasOkButton(true);
				agFrame.init();
				// 添加到战斗框架队列中
				if (UIManager.hasBattleFrame()) {
					UIManager.getBattleFrame().addAlertFrame(agFrame);
				} else {
					UIManager.addFrame(agFrame);
				}
				UIManager.changeSceneEnd();
				break;
			}
			}
			break;
		}
		case 5:// 连服选择列表
			UIManager.addFrame(FrameFactory.createChoiceServerFrame(msg));
			if (!Pub.game_isUcLogin) {
				if (Pub.gameUserLoginResult != null) {
					Pub.gameUserLoginResult.setSid(Pub.game_ucSid);
					Pub.gameUserLoginResult.setLoginResult(0);
					synchronized (Pub.gameUserLoginResult) {
						Pub.gameUserLoginResult.notify();
					}
				}
			}
			UIManager.loadingEnd();
			break;
		case 30:// NPC说话
			switch (modeValue) {
			case 1:
				switch (msg.getByteParameter(0)[1]) {
				case 0:// 【提示框 点击确定事件】
				{
					String mapPath = (String) msg.getParameter(1);// 场景地址
					String alertMsg = (String) msg.getParameter(2);// 提示信息
					AlertByGoodsFrame agFrame = new AlertByGoodsFrame(alertMsg);
					agFrame.setHasOkButton(true);
					agFrame.setColseAfterEnter(true);
					agFrame.setOkBtnEvetn(17201);
					agFrame.setHasCanBtn(true);
					agFrame.setCanBtnEvetn(15000);
					agFrame.setTopTextAnchor(4);
					agFrame.init();
					agFrame.carryData = mapPath;// 携带数据
					UIManager.addFrame(agFrame);
					break;
				}
				case 1:// 【提示框 点击确定事件】
				{
					String mapPath = (String) msg.getParameter(1);// 场景地址
					String alertMsg = (String) msg.getParameter(2);// 提示信息
					AlertByGoodsFrame agFrame = new AlertByGoodsFrame(alertMsg);
					agFrame.setHasOkButton(true);
					agFrame.setColseAfterEnter(true);
					agFrame.setOkBtnEvetn(17201);
					agFrame.init();
					agFrame.carryData = mapPath;// 携带数据
					UIManager.addFrame(agFrame);
					break;
				}
				}
				UIManager.loadingEnd();
				break;
			}
			break;
		case 31:// 聊天
			switch (modeValue) {
			case 1:
			{
				ChatMsg tm = new ChatMsg();
				byte[] isVips = msg.getByteParameter(0);
				tm.type = 1;
				tm.isMine = isVips[1] == 0;
				tm.isVip = isVips[2] == 1;
				tm.spokesmanId = msg.getIntParameter(1);
				tm.msg = msg.getParameter(2);
				tm.name = msg.getParameter(3);
				tm.goodsId = msg.getIntParameter(4);
				tm.videoId = msg.getIntParameter(5);
				MessageAlert.addTalkMsg(tm.getText());
				if (!tm.isMine) {
					Pub.hasNewPrivateMsg = true;// 是否有新的留言消息
				}
				// 添加当前场景说话信息（聊天）
				UIManager.addChatMsg(tm);
				break;
			}
			case 2:
			{
				ChatMsg tm = new ChatMsg();
				byte[] isVips = msg.getByteParameter(0);
				tm.type = 2;
				tm.isVip = isVips[1] == 1;
				tm.spokesmanId = msg.getIntParameter(1);
				tm.msg = msg.getParameter(2);
				tm.name = msg.getParameter(3);
				tm.goodsId = msg.getIntParameter(4);
				tm.videoId = msg.getIntParameter(5);
				MessageAlert.addTalkMsg(tm.getText());
				// 添加当前场景说话信息（聊天）
				UIManager.addChatMsg(tm);
				break;
			}
			case 3:
			{
				ChatMsg tm = new ChatMsg();
				byte[] isVips = msg.getByteParameter(0);
				tm.type = 3;
				tm.isVip = isVips[1] == 1;
				tm.spokesmanId = msg.getIntParameter(1);
				tm.msg = msg.getParameter(2);
				tm.name = msg.getParameter(3);
				tm.goodsId = msg.getIntParameter(4);
				tm.videoId = msg.getIntParameter(5);
				MessageAlert.addTalkMsg(tm.getText());
				// 添加当前场景说话信息（聊天）
				UIManager.addChatMsg(tm);
				break;
			}
			case 4:
			{
				ChatMsg tm = new ChatMsg();
				byte[] isVips = msg.getByteParameter(0);
				tm.type = 5;
				tm.isVip = isVips[1] == 1;
				tm.spokesmanId = msg.getIntParameter(1);
				tm.msg = msg.getParameter(2);
				tm.name = msg.getParameter(3);
				tm.goodsId = msg.getIntParameter(4);
				tm.videoId = msg.getIntParameter(5);
				MessageAlert.addTalkMsg(tm.getText());
				// 添加当前场景说话信息（聊天）
				UIManager.addChatMsg(tm);
				break;
			}
			}
			break;
		case 32:// 移动、传送进入地图
			switch (modeValue) {
			case 1:// 默认
				DealUI.doEvnentNotNewThread(null, 6);
				UIManager.changeSceneEnd();
				break;
			}
			break;
		case 33:// 初始化游戏数据
			switch (modeValue) {
			case 1:// 角色数据
			{
				// 将sessionid设置进http请求中
				byte[] sessionid = msg.getByteParameter(1);
				Pub.game_httpConnect.setSessionid(sessionid);
				Pub.actor_Id = msg.getIntParameter(2);// 玩家Id
				Pub.money_yuanBaoNum = msg.getIntParameter(3);// 元宝
				Pub.money_goldNum = msg.getIntParameter(4);// 银子
				Pub.money_copperNum = msg.getIntParameter(5);// 铜钱

				Pub.actor_xiuWeiNum = msg.getIntParameter(6);// 修为值
				Pub.actor_xiaYiNum = msg.getIntParameter(7);// 侠义值
				Pub.consortia_id = msg.getIntParameter(8);// 帮派Id
				Pub.actor_gongXianNum = msg.getIntParameter(9);// 玩家功勋值
				Pub.consortia_jobId = msg.getIntParameter(10);// 玩家工会职业id
				Pub.actor_lastSceneID = msg.getIntParameter(11);// 最后场景id
				Pub.actor_lastSceneName = (String) msg.getParameter(12);// 最后场景名称
				byte[] actor_bytes = msg.getByteParameter(13);
				Pub.actor_mapType = actor_bytes[0];// 场景类型
				Pub.actor_isKillMode = actor_bytes[1] == 1;// 玩家是否为杀手模式

				int index = 14;

				// 截取数据，循环配置基本角色属性数据
				int actorNum = (msg.getParamNums() - index) / 5;
				ActorManager.mc.removeAllJiaJiang();// 移除所有家将对象
				for (int i = 0; i < actorNum; i++) {
					Actor actor = new Actor();
					actor.setId(msg.getIntParameter(index++));
					actor.setName((String) msg.getParameter(index++));
					actor.setHairID(msg.getIntParameter(index++));
					actor.setDudsID(msg.getIntParameter(index++));
					actor.setByteAtti(msg.getByteParameter(index++));
					int actType = actor.getType();
					if (actType == 0) {
						// 先移除
						if (ActorManager.mc.s_MC != null) {
							ActorManager.mc.s_MC = null;
						}
						// 然后设置
						ActorManager.mc.s_MC = actor;
					} else if (actType == 1) {
						ActorManager.mc.addJiaJiang(actor);
					}
				}

				DealUI.doEvnentNotNewThread(null, 10005);
				// 设置场景
				SceneFrame sg = (SceneFrame) UIManager.getFrameByFrameType(FrameType.SCENE);
				sg.setVisible(true);
				sg.setScene(Pub.actor_lastSceneID);
				ProgressBarFrame.setAlert("下载NPC组信息");
				break;
			}
			case 2:// 玩家列表
			{
				int index = 1;
				// 截取数据，循环配置基本角色属性数据
				int actorNum = (msg.getParamNums() - index) / 3;
				ActorDataForList[] data = new ActorDataForList[actorNum];
				for (int i = 0; i < actorNum; i++) {
					data[i] = new ActorDataForList();
					data[i].id = msg.getIntParameter(index++);
					data[i].name = (String) msg.getParameter(index++);
					byte[] bytes = msg.getByteParameter(index++);
					// 0：性别
					data[i].sex = bytes[0];
					// 1：等级
					data[i].level = bytes[1];
					// 2：战斗模式
					data[i].killMode = bytes[2];
					// 3：组队模式
					data[i].teamMode = bytes[3];
					// 4：玩家是否是vip
					data[i].isVIP = bytes[4];
					// 玩家是否在线
					data[i].isOnline = 1;
				}
				ListFrame frame = (ListFrame) UIManager.getFrameByFrameType(FrameType.LIST_FRAME);
				if (frame != null) {
					frame.setData(data);
					frame.setOption();
				} else {
					frame = new ListFrame(3, data);
					frame.init();
					UIManager.addFrame(frame);
				}

				byte[] pageBytes = msg.getByteParameter(0);
				byte modelPage = pageBytes[1];// 第几页标记
				byte sumPage = pageBytes[2];// 页总数

				frame.setPage(modelPage, sumPage);// 设置当前页和总页数

				UIManager.loadingEnd();
				break;
			}
			case 3:// 初始化NPC组信息
			{
				int index = 1;
				// 截取数据，循环配置NPC组数据
				int npcGroupsCounts = (msg.getParamNums() - index) / 5;
				NpcGroup[] npcGroups = new NpcGroup[npcGroupsCounts];
				for (int i = 0; i < npcGroupsCounts; i++) {
					npcGroups[i] = new NpcGroup();
					npcGroups[i].id = msg.getIntParameter(index++);
					npcGroups[i].name = (String) msg.getParameter(index++);
					byte[] bytes = msg.getByteParameter(index++);
					// 0：任务状态
					npcGroups[i].taskState = bytes[0];
					// 1：功能id
					npcGroups[i].functionId = bytes[1];
					npcGroups[i].x = msg.getIntParameter(index++);// X
					npcGroups[i].y = msg.getIntParameter(index++);// Y
				}
				NpcManager.setNpcGroups(npcGroups);

				SceneFrame sg = (SceneFrame) UIManager.getFrameByFrameType(FrameType.SCENE);
				sg.setNpcGroup(npcGroups);// 设置场景组
				sg.camera2Dest();// 镜头摄象机

				// 判断是否是切地图
				if (sg.isChangeScene()) {
					ProgressBarFrame.setAlert("下载角色传送数据");
				} else {
					ProgressBarFrame.setAlert("下载玩家角色设置");
				}

				break;
			}
			case 4:// 场景NPC数据
			{
				String alert = (String) msg.getParameter(1);
				int index = 2;
				int npcNum = (msg.getParamNums() - index) >> 2;
				Npc[] npcs = new Npc[npcNum];
				for (int i = 0; i < npcNum; i++) {
					npcs[i] = new Npc();
					npcs[i].npcId = msg.getIntParameter(index++);
					npcs[i].name = (String) msg.getParameter(index++);
					byte[] bytes = msg.getByteParameter(index++);
					// 0：npc可使用的标记
					npcs[i].useType = bytes[0];
					// 1：npc颜色标记
					npcs[i].colorIndex = bytes[1];
					// 2：npc等级
					npcs[i].level = bytes[2];
					// 3：npc任务状态标记
					npcs[i].taskState = bytes[3];
					// 4：npc功能标记数量
					npcs[i].funtionNum = bytes[4];
					// 5：npc是否是任务目标
					npcs[i].isTaskDest = bytes[5];
					// 6：头像、动画标记
					npcs[i].spriteType = bytes[6];

					npcs[i].imageId = msg.getIntParameter(index++);
				}
				JiaJiangFrame jjf = new JiaJiangFrame(4, npcs);
				jjf.init();
				jjf.setTitle(alert);
				UIManager.addFrame(jjf);
				UIManager.loadingEnd();
				break;
			}
			case 5:// 引导指针定义
			{
				byte[] bytes = msg.getByteParameter(0);
				byte alertType = bytes[1];
				int guideId = msg.getIntParameter(1);
				String alertMsg = msg.getParameter(2);
				boolean isEnd = guideId == 0;
				Guide guide = GuideManager.getGuide();
				
				if(isEnd){
					// 结束引导指针
					guide.setGuideMode(false);
				}else{
					// 先设置引导指针模式
					if (!guide.isGuideMode()) {
						guide.setGuideMode(true);
					}
					
					// 设置提示信息
					switch(alertType){
					case 0:
						// 弹出提示框
						Tools.popAlertFrame(alertMsg);
						break;
					case 1:
						// 添加引导提示语句
						Tools.addGuideAlert(alertMsg);
						break;
					default:
						break;
					}
					
					// 最后设置步骤
					guide.setStep(guideId);
				
					// 开始引导指针
					guide.startCurStep();
				}
				
				UIManager.loadingEnd(true);
				break;
			}
			}
			break;
		case 34:// 角色属性类数据
			switch (modeValue) {
			case 1:// 玩家货币变换
			{
				int index = 1;
				Pub.money_yuanBaoNum = msg.getIntParameter(index++);// 元宝数
				Pub.money_goldNum = msg.getIntParameter(index++);// 银两数
				Pub.money_copperNum = msg.getIntParameter(index++);// 铜钱数

				Pub.actor_xiuWeiNum = msg.getIntParameter(index++);// 修为
				Pub.actor_xiaYiNum = msg.getIntParameter(index++);// 侠义
				Pub.actor_gongXianNum = msg.getIntParameter(index++);// 功勋
				Pub.actor_yunyouNum = msg.getIntParameter(index++);// 云游值
				Pub.actor_prestigeNum = msg.getIntParameter(index++);// 威望
				Pub.actor_jingjiNum = msg.getIntParameter(index++);// 竞技值
				Pub.actor_shengyuNum = msg.getIntParameter(index++);

				break;
			}
			case 2:// 等级
			{
				int actorId = msg.getIntParameter(1);// 角色id
				byte[] bytes = msg.getByteParameter(2);
				byte level = bytes[0];
				byte expPer = bytes[1];
				// 设置角色等级
				ActorManager.mc.setLevelById(actorId, level);
				// 设置角色经验百分比
				ActorManager.mc.setExpPerById(actorId, expPer);
				// 设置角色动画
				SpritePlayer sp = new SpritePlayer(2);
				sp.setAction(0, 1);
				sp.setPos(Pub.screenWidth >> 1, Pub.screenHeight >> 1);
				UIManager.addAnim(sp);
				break;
			}
			case 3:// 所有属性
			{
				ActorMsg actorAtt = new ActorMsg();
				int index = 1;
				actorAtt.zhujiangId = msg.getIntParameter(index++);// 主角id
				actorAtt.jiajiangId = msg.getIntParameter(index++);// 家将id
				actorAtt.name = (String) msg.getParameter(index++);// 名字
				actorAtt.curExp = msg.getIntParameter(index++);// 当前经验
				actorAtt.sumExp = msg.getIntParameter(index++);// 升级总经验
				actorAtt.societyName = (String) msg.getParameter(index++);// 工会名字
				actorAtt.sex = msg.getByteParameter(index++)[0];// 性别

				actorAtt.jingu = msg.getIntParameter(index++);// 筋骨
				actorAtt.shenfa = msg.getIntParameter(index++);// 身法
				actorAtt.neili = msg.getIntParameter(index++);// 内力
				actorAtt.minAtt = msg.getIntParameter(index++);// 最小攻击
				actorAtt.maxAtt = msg.getIntParameter(index++);// 最大攻击
				actorAtt.curHp = msg.getIntParameter(index++);// 当前血量
				actorAtt.maxHp = msg.getIntParameter(index++);// 最大血量
				actorAtt.def = msg.getIntParameter(index++);// 防御值
				actorAtt.pofang = msg.getIntParameter(index++);// 破防
				actorAtt.wengu = msg.getIntParameter(index++);// 稳固
				actorAtt.mingzhong = msg.getIntParameter(index++);// 命中
				actorAtt.shanbi = msg.getIntParameter(index++);// 闪避
				actorAtt.crit = msg.getIntParameter(index++);// 暴击
				actorAtt.renxing = msg.getIntParameter(index++);// 韧性
				actorAtt.chushou = msg.getIntParameter(index++);// 出手
				actorAtt.pozhao = msg.getIntParameter(index++);// 破招

				byte[] bytes = msg.getByteParameter(index++);
				actorAtt.freeTiredValuePer = bytes[0];
				actorAtt.availableTiredValuePer = bytes[1];
				actorAtt.freeTiredValue = msg.getIntParameter(index++);
				actorAtt.availableTiredValue = msg.getIntParameter(index++);

				bytes = msg.getByteParameter(index++);
				actorAtt.level = bytes[0];// 等级
				actorAtt.jinguGrowthPer = bytes[1];// 筋骨成长百分比值
				actorAtt.shenfaGrowthPer = bytes[2];// 身法成长百分比值
				actorAtt.neiliGrowthPer = bytes[3];// 内力成长百分比值

				actorAtt.curPotential = msg.getIntParameter(index++);// 当前潜能值
				actorAtt.maxPotential = msg.getIntParameter(index++);// 最大潜能值

				bytes = msg.getByteParameter(index++);
				int bytesLen = bytes.length;
				boolean[] isActivityAtts = new boolean[bytesLen];
				for (int i = 0; i < bytesLen; i++) {
					isActivityAtts[i] = bytes[i] == 1;
				}
				actorAtt.isActivityAtts = isActivityAtts;
				index += 2;
				int goodsNum = (msg.getParamNums() - 33) / 4;
				Goods gs[] = new Goods[goodsNum];
				for (int i = 0; i < goodsNum; i++) {
					Goods g = new Goods();
					g.goodsId = msg.getIntParameter(index++);
					g.imageId = msg.getIntParameter(index++);
					bytes = msg.getByteParameter(index++);
					g.equipPart = bytes[0];
					g.grade = bytes[1];
					g.activateWuxing = bytes[2] == 1;
					g.name = (String) msg.getParameter(index++);
					gs[i] = g;
				}
				actorAtt.equipGoodses = gs;

				// 是否是主角属性
				actorAtt.isMine = actorAtt.zhujiangId == ActorManager.mc.s_MC.id;
				actorAtt.isZhujiang = actorAtt.jiajiangId == 0;
				AttributeFrame attFrame = 
					(AttributeFrame) UIManager.getFrameByFrameType(FrameType.ATTRIBUTE);
				if(attFrame == null){
					attFrame = new AttributeFrame(actorAtt);
					UIManager.addFrame(attFrame);
				}else{
					attFrame.setActorAtt(actorAtt);
				}
				attFrame.updata();
				BagFrame bf = UIManager.getBagFrame();
				if(bf != null)
					bf.close();
				UIManager.loadingEnd();
				break;
			}
			case 4:// 玩家状态
			{
				ProgressBarFrame.setAlert("下载玩家当前状态");
				byte[] bytes = msg.getByteParameter(1);
				int len = bytes.length;
				if (len > 3 && ((len & 1) == 0 ? true : false)) {
					Pub.fontMode = bytes[3];
					Pub.chatLines=(byte)(bytes[1]+1);
					Pub.actor_isKillMode = bytes[13] == 1;
					Rs.setRsData(1, bytes);
				}
				
				SettingFrame frame = (SettingFrame) UIManager.getFrameByFrameType(FrameType.SETTING);
				if(frame != null){
					frame.close();
					MessageAlert.addAMsg("设置成功");
					UIManager.loadingEnd();
				}
				break;
			}
			case 9:// 兑换类型列表
			{
				switch (msg.getByteParameter(0)[1]) {
				case 1:
				{
					int index = 1;
					int num = (msg.getParamNums() - index) / 3;
					int[] keys = new int[num];
					String[] optionTexts = new String[num];
					String[] alerts = new String[num];
					int[] optionEvents = new int[num];
					for (int i = 0; i < num; i++) {
						byte[] bytes = msg.getByteParameter(index++);
						keys[i] = bytes[0];
						optionTexts[i] = msg.getParameter(index++);
						alerts[i] = msg.getParameter(index++);
						if (bytes[1] == 0) {
							optionEvents[i] = 17101;
						} else {
							optionEvents[i] = 17102;
						}
					}
					ListAndMsgFrame lamFrame = new ListAndMsgFrame();
					lamFrame.setTexts(optionTexts, alerts);
					lamFrame.setKeys(keys);
					lamFrame.setTitle("选择兑换类型");
					lamFrame.setLComTextId(0);
					lamFrame.setPopShowAlert(false);
					lamFrame.setHasOptionEvent(true);
					lamFrame.setOptionEvents(optionEvents);
					lamFrame.init();
					UIManager.addFrame(lamFrame);
					break;
				}
				default:
					break;
				}
				UIManager.loadingEnd();
				break;
			}
			case 10:// 设置角色武器
			{
				int actorId = msg.getIntParameter(1);// 角色id
				byte weaponId = msg.getByteParameter(0)[1];
				// 更新角色
				ActorManager.mc.setWeaponById(actorId, weaponId);
				break;
			}
			case 11:
				UIManager.addFrame(new BlessingFrame(msg));
				break;
			case 12:
			{
				ReceiveRewardsFrame frame = (ReceiveRewardsFrame) UIManager.getFrameByFrameType(FrameType.RECEIVE_REWARDS);
				if (frame == null) {
					UIManager.addFrame(new ReceiveRewardsFrame((byte) 1, msg));
				} else {
					frame.init(msg);
				}
				UIManager.loadingEnd();
				break;
			}
			case 14:
			{
				UIManager.closeFrameByType(FrameType.RECEIVE_REWARDS, true);
				UIManager.addFrame(new ReceiveRewardsFrame((byte) 2, msg));
				UIManager.loadingEnd();
			}
				// 继续更新杀手模式和VIP标记
			case 16:
			{
				byte[] bytes = msg.getByteParameter(1);
				Pub.actor_isKillMode = bytes[0] == 1;
				Pub.actor_isVIP = bytes[1] == 1;
				UIManager.changeSceneEnd();
				break;
			}
			case 17:
			{
				String themeDayInfo = msg.getParameter(1);
				String announces = msg.getParameter(2);
				UIManager.addFrame(new SystemAnnouncesFrame(themeDayInfo, announces));
				UIManager.loadingEnd();
				break;
			}
			case 18:// 设置角色名
			{
				String roleName = (String) msg.getParameter(1);
				String societyName = (String) msg.getParameter(2);
				StringBuffer buffer = new StringBuffer(15);
				buffer.append(roleName);
				buffer.append('-');
				buffer.append(societyName);
				// 属性面板属性更新
				AttributeFrame attFrame = (AttributeFrame) UIManager.getFrameByFrameType(FrameType.ATTRIBUTE);
				if (attFrame != null) {
					attFrame.setName(roleName);
				}
				// 更新角色名称
				ActorManager.mc.s_MC.name = roleName;
				// 提示设置成功
				MessageAlert.addAMsg((String) msg.getParameter(3));
				UIManager.loadingEnd();
				break;
			}
			case 19:// 玩家活动列表
			{
				int index = 1;
				int actCount = (msg.getParamNums()-index)>>1;
				BaseData bds[] = new BaseData[actCount];
				BaseData bd = null;
				for(int i=0;i<actCount;i++){
					bd = new BaseData();
					bd.value = msg.getParameter(index++);
					bd.value2= msg.getParameter(index++);
					bds[i] = bd;
				}
				ListFrame lf = new ListFrame(19, bds);
				lf.init();
				UIManager.addFrame(lf);
				UIManager.loadingEnd();
				break;
			}
			case 20:// 主题日列表
			{
				int index = 1;
				int dailyCnt = (msg.getParamNums()-index)>>1;
				String dailyTaskName[] = new String[dailyCnt];
				String dailyTaskIntro[]= new String[dailyCnt];
				for(int i=0;i<dailyCnt;i++){
					dailyTaskName[i] = msg.getParameter(index++);
					dailyTaskIntro[i] = msg.getParameter(index++);
				}
				ListAndMsgFrame lamFrame = new ListAndMsgFrame();
				lamFrame.setTexts(dailyTaskName, dailyTaskIntro);
				lamFrame.setTitle("主题日");
				lamFrame.setPopShowAlert(true);
				lamFrame.init();
				UIManager.addFrame(lamFrame);
				UIManager.loadingEnd();
				break;
			}
			case 21:// 玩家状态说明信息
			{
				String stateInfo = (String) msg.getParameter(1);
				String title = "状态";
				UIManager.addFrame(FrameFactory.createTextBoxFrame(title, stateInfo));
				UIManager.loadingEnd();
				break;
			}
			case 22:// 玩家的活跃度数据信息
			{
				int index = 1;
				int actDuData = msg.getIntParameter(index++);// 活跃度
				StringBuffer sb = new StringBuffer(15);
				sb.append("当前活跃度:");
				sb.append(actDuData);
				int dataCnt = (msg.getParamNums()-2)>>2;// 每个数据数为4
				BaseData data[] = new BaseData[dataCnt];
				BaseData baseData = null;
				for(int i=0;i<dataCnt;i++){
					baseData = new BaseData();
					baseData.key = msg.getByteParameter(index++)[0];
					baseData.value = msg.getParameter(index++);
					baseData.value2 = msg.getParameter(index++);
					baseData.value3 = msg.getParameter(index++);
					data[i] = baseData;
				}
				
				UIManager.closeFrameByType(FrameType.LIST_PLAYER_LOG, false);
				ListFrame lFrame = new ListFrame(28, data);
				lFrame.setTitleText(sb.toString());
				lFrame.init();
				UIManager.addFrame(lFrame);
				UIManager.loadingEnd();
				break;
			}
			case 23:// 附近角色数目
			{
				int playerCnt = msg.getIntParameter(1);
				Tools.createNearbyPlayersText(playerCnt);
				
				break;
			}
			case 24:// 是否可领取礼包
			{
				Pub.canGetGift = msg.getByteParameter(0)[1] == 1;
				break;
			}
			case 25:// 活动领奖规则
			{
				String rule = (String) msg.getParameter(1);
				String title = "活动领奖规则";
				UIManager.addFrame(FrameFactory.createTextBoxFrame(title, rule));
				UIManager.loadingEnd();
				break;
			}
			case 26:// 玩家潜能
			{
				int ga = 1;
				int subCnt = 3;
				int garCnt = (msg.getParamNums() - ga)/subCnt;
				Goods[] gars = new Goods[garCnt];
				Goods g = null;
				for(int i=0;i<garCnt;i++){
					g = new Goods();
					g.goodsId = msg.getIntParameter(ga++);
					g.imageId = msg.getIntParameter(ga++);
					// 0：格子等级
					// 1：是否已激活
					byte bytes[] = msg.getByteParameter(ga++);
					g.grade = bytes[0];
					g.isIdentify = bytes[1] == 1;
					gars[i] = g;
				}
				if(garCnt>0){
					Frame frame = new Frame();
					frame.defBounds();
					frame.showFrame();
					frame.showTitle();
					frame.setTitle("潜能");
					frame.setDisFullScreen();
					
					frame.setWidth((frame.getWidth() / 3) << 1);
					
					// 添加关闭按键
					frame.setRComEvent(15000);
					frame.setRComTextId(1);
					// 初始化布局数据
					int initWidth = frame.getWidth() - (Frame.START_OFFX << 1);
					// 格子之间的水平间距
					int horzSpace = Frame.SPACE;
					int horzCount = 0;
					// 格子的宽度
					int gWidth = 0;
					// 起始Y坐标
					int offY = Frame.START_OFFY;
					// 每行的起始X坐标
					int lineStartX = Frame.START_OFFX;
					// 当前X坐标
					int perWidth = 0;
					Grid g1 = null;
					Grid gars1[] = new Grid[garCnt];
					for(int i=0;i<garCnt;i++){
						g1 = new Grid(frame, gars[i], 0, 0);
						g1.setEvent(15016);
						g1.setUserData(gars[i].goodsId);
						frame.addCom(g1);
						gars1[i] = g1;
						// 首次设置水平上的数据
						if (i == 0) {
							// 格子的宽度
							gWidth = g1.getWidth();
							// 水平方向格子数目
							horzCount = (initWidth - horzSpace) / (gWidth + horzSpace);
							// 格子之间的水平间距
							horzSpace = (initWidth - horzCount * gWidth) / (horzCount + 1);
							// 重新设置起始坐标
							lineStartX = Frame.START_OFFX + horzSpace;
							perWidth = lineStartX;
						}
						// 设置位置
						g1.setPosition(perWidth, offY);
						// 当前水平坐标移动
						perWidth += gWidth + horzSpace;
						if (i % horzCount == horzCount - 1 || i == garCnt - 1) {
							// 换行
							offY += g1.getHeight() + Frame.SPACE;
							perWidth = lineStartX;
						}
					}

					offY += Frame.SPACE;
					// 设置高度
					frame.setHeight(offY);
					UIManager.addFrame(frame);
				}else{
					MessageAlert.addAMsg("当前没有潜能！");
				}
				UIManager.loadingEnd();
				break;
			}
			case 27:// 查看潜能属性
			{
				String introduce = (String)msg.getParameter(1);// 说明
				UIManager.addFrame(FrameFactory.createTextBoxFrame("查看潜能", introduce));
				UIManager.loadingEnd();
				break;
			}
			}
			break;
		case 35:// 家将
			switch (modeValue) {
			case 1:
			{
				String nextTime = (String) msg.getParameter(1);// 下次刷新时间
				int index = 2;
				int jiaJiangNum = (msg.getParamNums() - index) >> 2;
				Npc[] jiaJiangData = new Npc[jiaJiangNum];
				for (int i = 0; i < jiaJiangNum; i++) {
					jiaJiangData[i] = new Npc();
					jiaJiangData[i].npcId = msg.getIntParameter(index++);
					jiaJiangData[i].imageId = msg.getIntParameter(index++);
					jiaJiangData[i].colorIndex = msg.getByteParameter(index++)[0];
					jiaJiangData[i].name = (String) msg.getParameter(index++);
				}
				JiaJiangFrame jjf = (JiaJiangFrame) UIManager.getFrameByFrameType(FrameType.DELIGHTFUL_FOREST);
				if (jjf == null) {
					jjf = new JiaJiangFrame(1, nextTime, jiaJiangData);
				}
				jjf.init();
				UIManager.addFrame(jjf);
				/** 结束加载等待动画 */
				UIManager.loadingEnd();
				break;
			}
			case 2:// 快速刷新更新
			{
				Tools.waitAndcolseProgress();
				byte useGoods = msg.getByteParameter(0)[1];// 是否使用了快速刷新道具
				int goodsId = msg.getIntParameter(1);// 被使用的物品id
				String alert = (String) msg.getParameter(2);
				int index = 3;
				int jiaJiangNum = (msg.getParamNums() - index) >> 2;
				Npc[] jiaJiangData = new Npc[jiaJiangNum];
				for (int i = 0; i < jiaJiangNum; i++) {
					jiaJiangData[i] = new Npc();
					jiaJiangData[i].npcId = msg.getIntParameter(index++);
					jiaJiangData[i].imageId = msg.getIntParameter(index++);
					jiaJiangData[i].colorIndex = msg.getByteParameter(index++)[0];
					jiaJiangData[i].name = (String) msg.getParameter(index++);
				}
				JiaJiangFrame jjf = (JiaJiangFrame) UIManager.getFrameByFrameType(FrameType.DELIGHTFUL_FOREST);
				if (jjf != null) {
					jjf.setAlert(alert);
					jjf.setNpcData(jiaJiangData);
					jjf.init();
				}					
				if(useGoods == 1){
					// 清除使用的物品
					BagFrame bFrame = UIManager.getBagFrame();
					bFrame.useGoods(goodsId);
					if(jjf != null){
						jjf.setQuickButtonSele();
					}
				}
				MessageAlert.addAMsg("刷新成功");
				UIManager.loadingEnd();
				break;
			}
			case 3:// 查看探访家将
			{
				SeeJiaJiangFrame frame = new SeeJiaJiangFrame();
				frame.init(msg);
				UIManager.addFrame(frame);
				UIManager.loadingEnd();
				break;
			}
			case 4:// 家将组搜索
			{
				String alert = (String) msg.getParameter(1);// 信息
				UIManager.addFrame(FrameFactory.createSeeGoodsFrame(alert));
				UIManager.loadingEnd();
				break;
			}
			case 5:// 招募成功
			{
				SeeJiaJiangFrame frame = (SeeJiaJiangFrame) UIManager.getFrameByFrameType(FrameType.SEE_JIAJIANG);
				JiaJiangFrame jFrame = 
					(JiaJiangFrame) UIManager.getFrameByFrameType(FrameType.DELIGHTFUL_FOREST);
				jFrame.deleteNpc();
				frame.close();
				MessageAlert.addAMsg("招募成功");
				UIManager.loadingEnd();
				break;
			}
			case 6:// 队伍详细信息
			{
				boolean isMine = msg.getIntParameter(1) == ActorManager.mc.s_MC.id;
				int index = 2;
				int actorNum = (msg.getParamNums() - index) / 5;
				Npc[] actors = new Npc[actorNum];
				for (int i = 0; i < actorNum; i++) {
					actors[i] = new Npc();
					actors[i].npcId = msg.getIntParameter(index++);
					actors[i].imageId = msg.getIntParameter(index++);
					byte[] bytes = msg.getByteParameter(index++);
					actors[i].level = bytes[0];// 家将等级
					actors[i].colorIndex = bytes[1];// 家将颜色
					actors[i].name = (String) msg.getParameter(index++);
					actors[i].state = (String) msg.getParameter(index++);
				}
				ListFrame list = new ListFrame(6, actors);
				list.isMine = isMine;
				list.setZhuJiangId(msg.getIntParameter(1));
				list.init();
				UIManager.addFrame(list);
				UIManager.loadingEnd();
				break;
			}
			case 7:// 遣散
			{
				ListFrame listFrame = (ListFrame) UIManager.getFrameByFrameType(FrameType.LIST_JIAJIANG);
				Option op = (Option)listFrame.getSelectedCom();
				Npc npc = (Npc)op.getData();
				npc.state = (String) msg.getParameter(2);
				MessageAlert.addAMsg((String) msg.getParameter(3));
				UIManager.loadingEnd();
				break;
			}
			case 8:// 查看挑战信息
			{
				byte[] bytes = msg.getByteParameter(0);
				String alert = (String) msg.getParameter(2);
				switch (bytes[1]) {
				case 1:// 挑战传送
				{
					int eventId = 0;
					switch (bytes[2]) {
					case 1:
						eventId = 15425;
						break;
					case 2:
						eventId = 15424;
						break;
					}
					UIManager.addFrame(AlertFrame.createAlertFrameByEnvet(eventId, alert));
					break;
				}
				case 2:// 删除家将
				{
					Tools.waitAndcolseProgress();
					ListFrame lFrame;
					if ((lFrame = (ListFrame) UIManager.getFrameByFrameType(FrameType.LIST_JIAJIANG)) != null) {
						lFrame.delNpcSeleData();
					}
					UIManager.closeFrameByType(FrameType.DISMISSAl_PET, true);
					AlertByGoodsFrame aFrame = new AlertByGoodsFrame(alert);
					aFrame.setOkBtnEvetn(15000);
					aFrame.setHasOkButton(true);
					aFrame.init();
					UIManager.addFrame(aFrame);
					break;
				}
				default:
					break;
				}
				UIManager.loadingEnd();
				break;
			}
			case 9:// 查看礼物信息
			{
				boolean isMine = msg.getByteParameter(0)[1] == 1;
				int index = 1;
				int actorId = msg.getIntParameter(index++);
				int giftCount = msg.getParamNums() - 2 >> 2;
				byte[] grids = new byte[giftCount];
				Goods[] goods = new Goods[giftCount];
				for (int i = 0; i != giftCount; i++) {
					// 0:格子索引
					// 1:格子等级
					byte[] bs = msg.getByteParameter(index++);
					grids[i] = bs[0];
					goods[i] = new Goods();
					goods[i].grade = bs[1];
					goods[i].imageId = msg.getIntParameter(index++);
					goods[i].goodsId = msg.getIntParameter(index++);
					goods[i].name = (String) msg.getParameter(index++);
				}
				boolean isUpdata = true;
				SeeGiftFrame sgf = (SeeGiftFrame) UIManager.getFrameByFrameType(FrameType.SEE_GIFT);
				if (sgf == null) {
					sgf = new SeeGiftFrame();
					isUpdata = false;
				}
				sgf.setMine(isMine);
				sgf.setActorId(actorId);
				sgf.setGiftGrids(grids, goods);
				if (!isUpdata) {
					UIManager.addFrame(sgf);
				}
				UIManager.loadingEnd();
				break;
			}
			case 10:// 天赋重置
				Tools.waitAndcolseProgress();
				UIManager.closeFrameByType(FrameType.CHAN_JIAJIANG_ATTR, false);
				MessageAlert.addAMsg("天赋重置成功");
				break;
			case 11:// 家将洗髓
			{
				Tools.waitAndcolseProgress();
				UIManager.closeFrameByType(FrameType.CHAN_JIAJIANG_ATTR, false);
				MessageAlert.addAMsg("家将洗髓成功");
				
				Frame frame = UIManager.getFrameByFrameType(FrameType.ATTRIBUTE);
				if(frame!=null){
					byte bytes[] = msg.getByteParameter(2);
					AttributeFrame af = (AttributeFrame)frame;
					af.setCzl(bytes[0], bytes[1], bytes[2]);
				}
				
				UIManager.loadingEnd();
				break;
			}
			case 12:
			{
				byte dealType = msg.getByteParameter(0)[1];
				Tools.print("处理类型:" + dealType);
				switch(dealType){
				case 1:
				{
					int actorId = -1;
					Frame list = UIManager.getFrameByFrameType(FrameType.LIST_JIAJIANG);
					if(list != null){
						ListFrame lFrame = (ListFrame)list;
						Option option = lFrame.getSeleOption();
						if(option != null){
							Object obj = option.getData();
							if(obj instanceof Npc){
								Npc npc = (Npc)obj;
								actorId = npc.npcId;
							}
						}
					}
					if(actorId == -1){
						// 属性列表
						Frame af = UIManager.getFrameByFrameType(FrameType.ATTRIBUTE);
						if(af != null){
							AttributeFrame aFrame = (AttributeFrame)af;
							actorId = aFrame.getActorId();
						}
					}
					if(actorId != -1){
						UIManager.addFrame(new JiaJiangTranExpFrame(msg.getIntParameter(1), actorId));
					}
					UIManager.loadingEnd();
					break;
				}
				case 2:
				{
					ActorManager.mc.s_MC.setExpPer(msg.getByteParameter(2)[0]);
					ActorManager.mc.setExpPerById(msg.getIntParameter(3), msg.getByteParameter(4)[0]);
					UIManager.closeFrameByType(FrameType.JIAJIANG_TRAN_EXP, false);
					UIManager.closeFrameByType(FrameType.ATTRIBUTE, false);
					UIManager.closeFrameByType(FrameType.LIST_JIAJIANG, false);
					MessageAlert.addAMsg("传送经验成功");
					UIManager.loadingEnd();
					break;
				}
				}
				break;
			}
			case 13:{// 家将属性洗骨
				Tools.waitAndcolseProgress();
				UIManager.closeFrameByType(FrameType.CHAN_JIAJIANG_ATTR, false);
				MessageAlert.addAMsg(msg.getParameter(3));
				
				Frame frame = UIManager.getFrameByFrameType(FrameType.ATTRIBUTE);
				if(frame != null){
					int ql = msg.getIntParameter(4);
					AttributeFrame af = (AttributeFrame)frame;
					af.setQianli(ql);
				}
				
				UIManager.loadingEnd();
				break;
			}
			case 14:// 家将护符
			{
				int goodsCount = (msg.getParamNums() - 3) >> 2;
				Goods[] goodses = new Goods[goodsCount];
				Goods good = null;
				int ga = 1;
				int zhuJiangId = msg.getIntParameter(ga++);
				int jiaJiangId = msg.getIntParameter(ga++);
				for (int i = 0; i < goodsCount; i++) {
					good = new Goods();
					good.typePara = 1;
					good.goodsId = msg.getIntParameter(ga++);
					good.imageId = msg.getIntParameter(ga++);
					byte[] bytes = msg.getByteParameter(ga++);
					// 0:物品等级
					good.grade = bytes[0];
					good.name = (String)msg.getParameter(ga++);
					
					goodses[i] = good;
				}
				int actorId = ActorManager.mc.s_MC.id;
				boolean isMine = zhuJiangId == actorId;
				SeeHuFuFrame frame = new SeeHuFuFrame(isMine, goodses);
				frame.setZhuJiangId(zhuJiangId);
				frame.setJiaJiangId(jiaJiangId);
				UIManager.addFrame(frame);
				UIManager.loadingEnd();
				break;
			}
			case 15:// 更新主角角色
			{
				int index = 1;
				int actorNum = (msg.getParamNums() - index) / 5;
				ActorManager.mc.removeAllJiaJiang();// 移除所有家将对象
				for (int i = 0; i < actorNum; i++) {
					Actor actor = new Actor();
					actor.setId(msg.getIntParameter(index++));
					actor.setName((String) msg.getParameter(index++));
					actor.setHairID(msg.getIntParameter(index++));
					actor.setDudsID(msg.getIntParameter(index++));
					actor.setByteAtti(msg.getByteParameter(index++));
					int actType = actor.getType();
					if (actType == 0) {
						// 先移除
						if (ActorManager.mc.s_MC != null) {
							ActorManager.mc.s_MC = null;
						}
						// 然后设置
						ActorManager.mc.s_MC = actor;
					} else if (actType == 1) {
						ActorManager.mc.addJiaJiang(actor);
					}
				}
				break;
			}
			case 16:// 设置阵型
			{
				SetFormationFrame sff = (SetFormationFrame) UIManager
						.getFrameByFrameType(FrameType.SET_FORMATION);
				// 关闭替换选择框架
				SetFormationChoice sfc = (SetFormationChoice) UIManager
						.getFrameByFrameType(FrameType.SET_FORMATION_CHANGE);
				sfc.close();
				int actorId = msg.getIntParameter(1);
				byte posIndex = msg.getByteParameter(2)[0];
				int actorId2 = msg.getIntParameter(3);
				byte posIndex2 = msg.getByteParameter(4)[0];

				sff.setActorPos(actorId, posIndex);
				if (actorId2 != 0) {
					sff.setActorPos(actorId2, posIndex2);
				}
				sff.resetFotmation();
				MessageAlert.addAMsg("设置成功");
				UIManager.loadingEnd();
				break;
			}
			case 17:// 阵型信息
			{
				int index = 1;
				int actorNum = (msg.getParamNums() - index) / 3;
				Actor[] acts = new Actor[actorNum];
				for (int i = 0; i != actorNum; i++) {
					acts[i] = new Actor();
					acts[i].id = msg.getIntParameter(index++);
					acts[i].name = (String) msg.getParameter(index++);
					byte[] b = msg.getByteParameter(index++);
					acts[i].posIndex = b[0];
					acts[i].level = b[1];
				}
				SetFormationFrame frame = new SetFormationFrame();
				frame.setActors(acts);
				UIManager.addFrame(frame);
				UIManager.loadingEnd();
				break;
			}
			case 18:
			{
				int na = 0;// 计数
				byte[] by = msg.getByteParameter(na++);
				byte listType = by[1];// 列表类型
				byte baseType = by[2];// 基本类型
				int curPage = msg.getIntParameter(na++);// 当前页
				int sumPage = msg.getIntParameter(na++);// 总页数
				int lengthCount = (msg.getParamNums() - 3) >> 2;
				Npc[] data = new Npc[lengthCount];
				Npc npc = null;
				for (int i = 0; i < lengthCount; i++) {
					npc = new Npc();
					npc.npcId = msg.getIntParameter(na++);// 家将ID
					npc.imageId = msg.getIntParameter(na++);// 家将图像id
					byte[] npcByte = msg.getByteParameter(na++);
					npc.colorIndex = npcByte[0];// 家将颜色index
					npc.canChall = npcByte[1] == 1;// 是否可挑战
					npc.name = (String) msg.getParameter(na++);// 名字
					data[i] = npc;
				}
				JiaJiangFrame jjFrame = null;
				switch (baseType) {
				case 0:
					jjFrame = new JiaJiangFrame(3, data);
					jjFrame.init();
					UIManager.addFrame(jjFrame);
					if (listType == 0) {
						jjFrame.setChangePageEventId(17050);
					} else {
						jjFrame.setChangePageEventId(17051);
					}
					break;
				case 1:
				case 2:
					jjFrame = (JiaJiangFrame) UIManager.getFrameByFrameType(FrameType.GATHERING_OF_HEROES);
					jjFrame.setNpcData(data);
					jjFrame.init();
					break;
				}
				jjFrame.setPage(curPage, sumPage);
				UIManager.loadingEnd();
				break;
			}
			case 19:// 查看家将信息
			{
				// 状态
				byte state = msg.getByteParameter(3)[1];
				SeeJiaJiangFrame sjjFrame = (SeeJiaJiangFrame) UIManager.getFrameByFrameType(FrameType.SEE_JIAJIANG);
				if (sjjFrame == null) {
					sjjFrame = new SeeJiaJiangFrame();
					sjjFrame.init(msg);
					sjjFrame.setState(state);
					UIManager.addFrame(sjjFrame);
				} else {
					sjjFrame.init(msg);
					sjjFrame.setState(state);
				}
				UIManager.loadingEnd();
				break;
			}
			case 22://查看记录
			{
				String alert = (String)msg.getParameter(1);
				UIManager.addFrame(FrameFactory.createTextBoxFrame("查看记录", alert));
				UIManager.loadingEnd();
				break;
			}
			}
			break;
		case 36:// 战场交互
			switch (modeValue) {
			case 1:// 战斗2NPC跳转
			{
				int tpyeTrans = msg.getByteParameter(0)[1];// 传送类型
				int sceneId = msg.getIntParameter(1);
				byte sceneType = msg.getByteParameter(2)[0];
				String sceneName = (String) msg.getParameter(3);
				int npcId = msg.getIntParameter(4);
				Pub.actor_lastSceneID = sceneId;// 最近一次场景ID
				Pub.actor_mapType = sceneType;// 场景类型
				Pub.actor_lastSceneName = sceneName;// 场景名称
				SceneFrame sFrame = (SceneFrame) UIManager.getFrameByFrameType(FrameType.SCENE);
				sFrame.setScene(sceneId);
				sFrame.toNpc(npcId);
				UIManager.closeFrameTo(sFrame);
				if(tpyeTrans == 2){// 小地图传送
					sFrame.openNpcGroup();
				}else{// 默认
					UIManager.changeSceneEnd();
				}
				break;
			}
			case 2:// 角色自身升级
			{
				int actorId = msg.getIntParameter(1);
				byte[] bytes = msg.getByteParameter(3);
				byte level = bytes[0];
				byte perExp = bytes[1];
				// 更新等级
				ActorManager.mc.setLevelById(actorId, level);
				// 更新经验
				ActorManager.mc.setExpPerById(actorId, perExp);
				break;
			}
			case 3:// 角色血量变化
			{
				int actorId = msg.getIntParameter(1);// 角色id
				byte per = msg.getByteParameter(2)[0];// 血量百分比
				ActorManager.mc.setHpPerById(actorId, per);
				break;
			}
			case 4:// 创建战斗
			{
				// 下载数据
				ProgressBarFrame.setAlert("解析攻击目标数据");
				// ==============创建战斗数据==================
				BattleData.ceateBattleData();
				BattleData.instance.loadGroupData(msg);
				ProgressBarFrame.setAlert("读取攻击数据");
				break;
			}
			case 5:// 进入战斗
			{
				byte[] bytes = msg.getByteParameter(0);
				boolean isVideo;// 是否是视频播放
				if (bytes[1] == 1) {
					isVideo = true;
				} else {
					isVideo = false;
				}
				// 战斗类型
				byte battleType = bytes[2];
				byte[] bs = msg.getByteParameter(1);
				ProgressBarFrame.setAlert("解析攻击数据");
				boolean isOk = BattleData.instance.decodeBattleData(bs);
				ProgressBarFrame.setAlert("创建战斗界面");

				UIManager.closeFrameByType(FrameType.BATTLE, true);
				UIManager.closeFrameByType(FrameType.BATTLE_RESULT, true);
				UIManager.addFrame(new BattleFrame(BattleData.instance, isVideo, battleType));
				UIManager.changeSceneEnd();
				if (!isOk) {
					MessageAlert.addAMsg("你的战斗回合数过长，显示不完整");
				}
				break;
			}
			case 7:// 战斗结束
			{
				BattleResultFrame brFrame = new BattleResultFrame(msg);

				BattleFrame bFrame = (BattleFrame) UIManager.getFrameByFrameType(FrameType.BATTLE);
				if (bFrame != null) {
					bFrame.setBrFrame(brFrame);
					// 判断是否显示跳过战斗按键
					boolean canFallOut = msg.getByteParameter(0)[4] == 1;// 是否可跳过战斗
					if (canFallOut) {
						bFrame.setLComTextId(14);
						bFrame.setLComEvent(16217);
					}
				} else {
					UIManager.addFrame(brFrame);
				}
				break;
			}
			case 8://挂机数据
			{
				byte state = msg.getByteParameter(0)[1];
				String alert = (String)msg.getParameter(1);
				switch(state){
				case 1:
				case 2:
				{
					String hadget = (String)msg.getParameter(2);
					OnHookFrame frame = (OnHookFrame) UIManager.getFrameByFrameType(FrameType.ONHOOK);
					// 如果该框架没有创建，则重新创建
					if (frame == null) {
						frame = new OnHookFrame();
						UIManager.addFrame(frame);
					}
					
					frame.setAlertTa(hadget);
					frame.init();
					UIManager.closeFrameByType(FrameType.ONHOOK_SETTING, false);
					break;
				}
				case 3:
				{
					UIManager.closeFrameByType(FrameType.ONHOOK, false);
					break;
				}
				default:
				{
					break;
				}
				}
				MessageAlert.addAMsg(alert);
				UIManager.loadingEnd();
				break;
			}
			case 9:// 击杀模式(结果)
			{
				BattleResultFrame brFrame = new BattleResultFrame();
				brFrame.initKillMode(msg);
				BattleFrame bFrame = (BattleFrame) UIManager.getFrameByFrameType(FrameType.BATTLE);
				if (bFrame != null) {
					bFrame.setBrFrame(brFrame);
				} else {
					UIManager.addFrame(brFrame);
				}
				break;
			}
			case 11:// 记录夹列表
			{
				int index = 1;
				int lengthCount = (msg.getParamNums() - index) / 3;
				BaseData data[] = new BaseData[lengthCount];
				for (int i = 0; i != lengthCount; i++) {
					BaseData bd = new BaseData();
					bd.key = msg.getIntParameter(index++);
					bd.subKey = msg.getIntParameter(index++);
					bd.value = (String) msg.getParameter(index++); // 名称
					data[i] = bd;
				}
				ListFrame lFrame = (ListFrame) UIManager.getFrameByFrameType(FrameType.LIST_VIDEO_COLLECT);
				boolean isNewData = false;
				if (lFrame != null) {
					lFrame.setData(data);
					isNewData = true;
				} else {
					lFrame = new ListFrame(30, data);
					isNewData = false;
				}
				
				lFrame.setOptionDataType(new BaseData());// 设置选项类型
				lFrame.setOptionType((byte) 16);
				lFrame.init();
				lFrame.setOptionEvent(15208);
				lFrame.setLComEvent(15209);
				lFrame.setTitle("录像收藏夹");
				lFrame.setLComTextId(3);
				lFrame.setFrameType(FrameType.LIST_VIDEO_COLLECT);
				
				// 如果之前没有，则添加
				if (!isNewData) {
					UIManager.addFrame(lFrame);
				}
				UIManager.loadingEnd();
				break;
			}
			case 12:// 删除记录夹对象
			{
				int index1 = msg.getIntParameter(1);
				ListFrame lFrame = (ListFrame) UIManager.getFrameByFrameType(FrameType.LIST_VIDEO_COLLECT);
				if (lFrame != null) {
					BaseData bd = (BaseData) lFrame.getSeleOptionData();
					if (index1 == bd.key) {// 删除成功了
						lFrame.delSeleData();
					}else{
						DealUI.doEvnentNotNewThread(null, 15207);
					}
				}
				UIManager.loadingEnd();
				break;
			}
			case 13:// 战场结算
			{
				int index = 1;
				String alert = (String) msg.getParameter(index++);// 提示信息
				int countCount = (msg.getParamNums() - 2)>>1;
				String button[] = new String[countCount];
				byte buttonKey[] = new byte[countCount];
				for(int i=0;i<countCount;i++){
					buttonKey[i] = msg.getByteParameter(index++)[0];
					button[i] = (String)msg.getParameter(index++);
				}
				CheckoutFrame cFrame = new CheckoutFrame();
				cFrame.setAlert(alert);
				cFrame.setButtonTexts(button);
				cFrame.setButtonKeys(buttonKey);
				cFrame.init();
				// 从战斗中添加
				BattleFrame bFrame = (BattleFrame)UIManager.getFrameByFrameType(FrameType.BATTLE);
				if(bFrame != null){
					bFrame.addAlertFrame(cFrame);
				}else{
					UIManager.addFrame(cFrame);
				}
				
				break;
			}	
			case 14:// 跳过战斗提示框
			{
				byte[] type = msg.getByteParameter(0);
				int choice = type[1];
				String content = (String)msg.getParameter(1);
				switch(choice){
				case 1:
				{
					AlertByGoodsFrame agFrame = new AlertByGoodsFrame(content);
					agFrame.setTitle("跳过战斗");
					agFrame.addButton("确定", 17421);
					agFrame.addButton("返回", 15000);
					agFrame.setColseAfterEnter(true);
					agFrame.init();
					agFrame.setFrameType(FrameType.PASS_BATTLE);
					UIManager.addFrame(agFrame);
					break;
				}
				case 2:
				{
					boolean isSucc = type[2] == 1;
					if(isSucc){
						BattleFrame bFrame = UIManager.getBattleFrame();
						if(bFrame != null){
							bFrame.end();
						}
					}
					MessageAlert.addAMsg(content);
					
					break;
				}
				}
				UIManager.loadingEnd();
				break;
			}
			}
			break;
		case 37:// 技能操作
			switch (modeValue) {
			case 1:// 所有秘籍
			{
				SkillFrame sf = new SkillFrame();
				sf.init(msg);
				UIManager.addFrame(sf);
				UIManager.loadingEnd();
				break;
			}
			case 2:// NPC所有秘籍
			{
				int index = 1;
				Skill.actorID = msg.getIntParameter(index++);
				Skill.mijiID = msg.getIntParameter(index++);
				int skillCount = (msg.getParamNums() - 3) / 3;
				Skill[] sks = new Skill[skillCount];
				for (int i = 0; i < skillCount; i++) {
					sks[i] = new Skill();
					sks[i].id = msg.getIntParameter(index++);
					sks[i].name = (String) msg.getParameter(index++);
					sks[i].state = (String) msg.getParameter(index++);
				}
				ListFrame frame = new ListFrame(5, sks);
				frame.isMine = msg.getByteParameter(0)[1] == 0;
				frame.init();
				UIManager.addFrame(frame);
				UIManager.loadingEnd();
				break;
			}
			case 3:// 查看秘籍
				UIManager.addFrame(FrameFactory.createSeeKungfuFrame(msg));
				UIManager.loadingEnd();
				break;
			case 4:// 学习研读
			{
				UIManager.closeFrameByType(FrameType.BAG, false);
				UIManager.closeFrameByType(FrameType.SEE_KUNGFU, true);
				// 更新状态
				ListFrame frame = (ListFrame) UIManager.getFrameByFrameType(FrameType.LIST_FRAME);
				if (frame != null) {
					Skill skill = (Skill) frame.getCurOptionData();
					skill.state = (String) msg.getParameter(5);
				}
				// 设置技能属性更新文字
				String alert = (String) msg.getParameter(6);
				SkillFrame skillFrame = (SkillFrame) UIManager.getFrameByFrameType(FrameType.SKILL);
				if (skillFrame != null) {
					skillFrame.setAlert(alert);
					// 是否已学习完成
					boolean isStudyOver = msg.getByteParameter(0)[1] == 0;
					if (isStudyOver) {
						skillFrame.removeAddSpeendButton();
					} else {
						skillFrame.addAddSpeedButton();
					}
				}
				// 更新技能描述
				String skillUpdataText = (String) msg.getParameter(7);
				ListFrame lFrame = (ListFrame) UIManager.getFrameByFrameType(FrameType.LIST_SEE_SKILL);
				if (lFrame != null) {
					Npc npc = (Npc) lFrame.getSeleOptionData();
					if (npc != null) {
						npc.storyIntroduce = skillUpdataText;
					}
				}

				MessageAlert.addAMsg("学习成功！");
				UIManager.loadingEnd();
				break;
			}
			case 5:// 加速学习
				switch (msg.getByteParameter(0)[1]) {
				case 1:// 资源不足
					UIManager.addFrame(AlertFrame.createAlertFrameByEnvet(15058, msg
							.getParameter(3)));
					UIManager.closeBag();// 关闭背包
					break;
				case 2:// 秘籍加速成功
				{
					boolean isStudyOver = msg.getByteParameter(3)[0] == 1;// 是否技能领悟完成
					BagFrame bagFrame = UIManager.getBagFrame();
					SkillFrame skillFrame = (SkillFrame) UIManager.getFrameByFrameType(FrameType.SKILL);

					// 判断是否结束
					if (isStudyOver) {
						// 结束
						UIManager.closeFrameByType(FrameType.SEE_KUNGFU, true);
						if (skillFrame != null) {
							skillFrame.removeAddSpeendButton();
						}
						// 更新状态
						ListFrame list = (ListFrame) UIManager.getFrameByFrameType(FrameType.LIST_FRAME);
						if (list != null) {
							// 设置选中技能的状态
							Skill skill = list.getSelectSkill();
							skill.state = "\u0001" + "\u0006" + "已领悟";
						}
					} else {
						if (skillFrame != null) {
							skillFrame.addAddSpeedButton();
						}
					}
					// 添加秘籍领悟度文字描述
					String alert1 = (String) msg.getParameter(4);
					if (skillFrame != null) {
						skillFrame.setAlert(alert1);
					}
					// 更新技能描述
					String skillUpdataText = (String) msg.getParameter(5);
					ListFrame lFrame = (ListFrame) UIManager.getFrameByFrameType(FrameType.LIST_SEE_SKILL);
					if (lFrame != null) {
						Npc npc = (Npc) lFrame.getSeleOptionData();
						if (npc != null) {
							npc.storyIntroduce = skillUpdataText;
						}
					}

					MessageAlert.addAMsg("加速学习成功！");
					// 使用物品
					bagFrame.useGoods(msg.getIntParameter(2));
					break;
				}
				}
				UIManager.loadingEnd();
				break;
			case 6:// 技能装备
			{
				SkillFrame frame2 = (SkillFrame) UIManager.getFrameByFrameType(FrameType.SKILL);
				byte equipType = msg.getByteParameter(3)[0];
				switch (equipType) {
				case 0:// 卸下技能
					frame2.disEquipSkill();
					break;
				case 1:// 装备技能
					frame2.equipSkill();
					break;
				default:
					Tools.err("装备或卸下秘籍-错误的『状态或卸下』状态：" + msg.getByteParameter(3)[0]);
					break;
				}
				UIManager.loadingEnd();
				break;
			}
			case 7:// 秘籍修炼
			{
				byte[] byteArgs = msg.getByteParameter(0);
				byte updataType = byteArgs[1];
				int a = 1;
				int countCount = (msg.getParamNums()-a)/5;
				Npc[] npcArray = new Npc[countCount];
				Npc npc = null;
				int totalXiuwei = msg.getIntParameter(a++);
				for(int i=0;i<countCount;i++){
					npc = new Npc();
					npc.npcId = msg.getIntParameter(a++);
					npc.colorIndex = msg.getByteParameter(a++)[0];
					npc.name = (String)msg.getParameter(a++);
					npc.imageId = msg.getIntParameter(a++);
					npc.storyIntroduce = (String)msg.getParameter(a++);
					npcArray[i] = npc;
				}
				StringBuffer buffer = new StringBuffer(13);
				buffer.append("^;当前修为值：");
				buffer.append(totalXiuwei);
				ListFrame lFrame = new ListFrame(30, npcArray);
				lFrame.setOptionDataType(new Npc());
				lFrame.setOptionType((byte) 25);
				switch( updataType){
				case 0:{
					OptionTitle subTitleOption = new OptionTitle((byte) 3, new String[] { buffer
							.toString() }, lFrame, 0);
					lFrame.setHasTitle(true);
					lFrame.setSubTitleOption(subTitleOption);
					lFrame.setTitle("秘籍修炼");
					lFrame.init();
					lFrame.setOptionEvent(15009);
					lFrame.setLComEvent(15009);
					lFrame.setLComTextId(5);
					break;
				}
				case 1:{
					lFrame.init();
					lFrame.setTitle("请选择角色进行秘籍传授");
					lFrame.setOptionEvent(15407);
					lFrame.setLComEvent(15407);
					lFrame.setLComTextId(0);
					break;
				}
					default:break;
				}
				lFrame.setFrameType(FrameType.LIST_SEE_SKILL);
				UIManager.addFrame(lFrame);
				UIManager.loadingEnd();
				break;
			}
			case 8:// 角色技能装备或卸下
			{
				byte[] qibyte = msg.getByteParameter(0);
				byte qiType = qibyte[1];
				
				String text = (String)msg.getParameter(3);
				switch(qiType){
				case 1:{
					UIManager.addFrame(AlertFrame.createAlertFrameByEnvet(15405, text));
					break;
				}
				case 2:{
					
					MessageAlert.addAMsg(text);
					SkillFrame sFrame = (SkillFrame)UIManager.getFrameByFrameType(FrameType.SKILL);
					if(sFrame != null){
						sFrame.delEquipSkill();
					}
					break;
				}
				default: break;
				}
				UIManager.loadingEnd();
				break;
			}
			case 9:
			{
				int maijiId = msg.getIntParameter(1);
				String alert = (String)msg.getParameter(2);
				
				SkillFrame sFrame = (SkillFrame)UIManager.getFrameByFrameType(FrameType.SKILL);
				UIManager.closeFrameByType(FrameType.LIST_SEE_SKILL, false);
				
				// 如果sFrame装备的是该秘籍，则卸下秘籍
				if(sFrame != null && sFrame.getMijiID() == maijiId){
					sFrame.delEquipSkill();
				}
				
				MessageAlert.addAMsg(alert);
				
				UIManager.loadingEnd();
				break;
			}
			case 10:{// 附加效果
				Frame frame1 = new Frame();
				frame1.defBounds();
				frame1.showFrame();
				frame1.showTitle();
				frame1.setTitle("附加效果");
				// ****************************************************************************************************
				TextArea ta1, ta2;
				SeparateItem si;
				int initX = frame1.getWidth()>>1, initY = Frame.START_OFFY, initWidth = frame1.getWidth()-(Frame.SPACE<<1), initHeight = (frame1.getHeight() - (Frame.START_OFFX + Frame.BOTTOM_Y + Frame.SPACE))>>1;
				ta1 = new TextArea("",initX,initY , initWidth, initHeight, 17);
				ta1.setTextAnchor(1);
				initY += initHeight;
				si = new SeparateItem(frame1, initY);
				initY += Frame.SPACE;
				ta2 = new TextArea("",
						initX,
						initY, initWidth, initHeight, 17);
				ta2.setTextAnchor(1);
				initY += initHeight;
				frame1.addCom(ta1);
				frame1.addCom(si);
				frame1.addCom(ta2);
				// 设置右上角按键
				frame1.setRComEvent(15000);
				frame1.setRComTextId(1);
				// *************************************************************************************************
				TextArea tas[] = new TextArea[2];
				tas[0] = ta1;
				tas[1] = ta2;
				int index1 = 3;
				int talen = msg.getParamNums()-index1;
				if (talen > 2) {
					talen = 2;
				}
				String temp = "";
				for (int i = 0; i < talen; i++) {
					temp = (String) msg.getParameter(index1++);
					tas[i].setText(temp);
				}

				UIManager.addFrame(frame1);
				UIManager.loadingEnd();
				break;
			}
			}
			break;
		}
	}
}
