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
import com.valnorio.data.Attribute;
import com.valnorio.data.MazeTopData;
import com.valnorio.data.SelingGoods;
import com.valnorio.data.Type;
import com.valnorio.data.UseGoods;
import com.valnorio.ui.frame.BuyGoodsSearchFrame;
import com.valnorio.ui.frame.ComposeFrame;
import com.valnorio.ui.frame.DIYFrame;
import com.valnorio.ui.frame.EquipCompareFrame;
import com.valnorio.ui.frame.List;
import com.valnorio.ui.frame.NPCFrame;
import com.valnorio.ui.frame.OpenBoxFrame;
import com.valnorio.ui.frame.SeeLdtInfFrame;
import com.valnorio.ui.frame.TradeFrame;
import com.valnorio.ui.frame.maze.MazeFrame;
import com.valnorio.data.Mail;
import com.valnorio.data.Task;
import com.valnorio.ui.frame.MailMsgFrame;
import com.valnorio.ui.frame.TaskFrame;
import com.valnorio.data.AthlActor;
import com.valnorio.data.Job;
import com.valnorio.data.Pay;
import com.valnorio.ui.frame.TextBoxFrame;
import com.valnorio.ui.frame.YunyouFrame;
import com.valnorio.ui.frame.chess.ChessFrame;
import com.valnorio.ui.frame.chess.ChessSeeAwardFrame;
import com.valnorio.ui.frame.collect.CollectAlertFrame;
import com.valnorio.ui.frame.collect.CollectFrame;
import com.valnorio.ui.frame.hslj.HsljBetFrame;
import com.valnorio.ui.frame.hslj.HsljSeeAwardFrame;
import com.valnorio.ui.frame.hslj.HsljSeeBetFrame;
import com.valnorio.ui.frame.martialClub.MatialClubMainFrame;
import com.valnorio.ui.frame.martialClub.MatialClubPracticeFrame;
import com.valnorio.ui.frame.society.ChanJobNameFrame;
import com.valnorio.ui.frame.society.ChoiRobTargetFrame;
import com.valnorio.ui.frame.society.DonateFrame;
import com.valnorio.ui.frame.society.MsgSocietyFrame;
import com.valnorio.ui.frame.society.SetAccrModeFrame;
import com.valnorio.ui.frame.society.SociBattFrame;
import com.valnorio.ui.frame.training.TrainingFrame;
import com.valnorio.ui.frame.training.TrainingInfoFrame;
import com.valnorio.ui.frame.yunyou.YunYouFlipCardFrame;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;
import com.valnorio.data.TrzData;
import com.valnorio.ui.frame.TeamFrame;
import com.valnorio.ui.frame.fb.FbData;
import com.valnorio.ui.frame.fb.SetOrderFrame;
import com.valnorio.ui.frame.sysAchi.SysAchiFrame;
import com.valnorio.ui.frame.txdyj.ChoiceMemberFrame;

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
			String msgStr = msg.getParameter(1);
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
				tm.msg = msg.getParameter(1);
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
				// 游戏帐号登录成功: 记录 0 存帐号和密码 (两个 writeUTF), 登录界面读它
				try {
					ByteArrayOutputStream bo = new ByteArrayOutputStream();
					DataOutputStream dos = new DataOutputStream(bo);
					dos.writeUTF(Pub.game_loginName);
					dos.writeUTF(Pub.game_password);
					Rs.setRsData(0, bo.toByteArray());
				} catch (IOException e) {
					e.printStackTrace();
				}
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
					String mapPath = msg.getParameter(1);// 场景地址
					String alertMsg = msg.getParameter(2);// 提示信息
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
					String mapPath = msg.getParameter(1);// 场景地址
					String alertMsg = msg.getParameter(2);// 提示信息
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
				Pub.actor_lastSceneName = msg.getParameter(12);// 最后场景名称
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
					actor.setName(msg.getParameter(index++));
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
					data[i].name = msg.getParameter(index++);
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
					npcGroups[i].name = msg.getParameter(index++);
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
				String alert = msg.getParameter(1);
				int index = 2;
				int npcNum = (msg.getParamNums() - index) >> 2;
				Npc[] npcs = new Npc[npcNum];
				for (int i = 0; i < npcNum; i++) {
					npcs[i] = new Npc();
					npcs[i].npcId = msg.getIntParameter(index++);
					npcs[i].name = msg.getParameter(index++);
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
				actorAtt.name = msg.getParameter(index++);// 名字
				actorAtt.curExp = msg.getIntParameter(index++);// 当前经验
				actorAtt.sumExp = msg.getIntParameter(index++);// 升级总经验
				actorAtt.societyName = msg.getParameter(index++);// 工会名字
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
					g.name = msg.getParameter(index++);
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
				Tools.setGameSetting(bytes);
				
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
				String roleName = msg.getParameter(1);
				String societyName = msg.getParameter(2);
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
				MessageAlert.addAMsg(msg.getParameter(3));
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
				String stateInfo = msg.getParameter(1);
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
				String rule = msg.getParameter(1);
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
				String introduce = msg.getParameter(1);// 说明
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
				String nextTime = msg.getParameter(1);// 下次刷新时间
				int index = 2;
				int jiaJiangNum = (msg.getParamNums() - index) >> 2;
				Npc[] jiaJiangData = new Npc[jiaJiangNum];
				for (int i = 0; i < jiaJiangNum; i++) {
					jiaJiangData[i] = new Npc();
					jiaJiangData[i].npcId = msg.getIntParameter(index++);
					jiaJiangData[i].imageId = msg.getIntParameter(index++);
					jiaJiangData[i].colorIndex = msg.getByteParameter(index++)[0];
					jiaJiangData[i].name = msg.getParameter(index++);
				}
				JiaJiangFrame jjf = (JiaJiangFrame) UIManager.getFrameByFrameType(FrameType.DELIGHTFUL_FOREST);
				if (jjf != null) {
					jjf.close();
				}
				jjf = new JiaJiangFrame(1, nextTime, jiaJiangData);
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
				String alert = msg.getParameter(2);
				int index = 3;
				int jiaJiangNum = (msg.getParamNums() - index) >> 2;
				Npc[] jiaJiangData = new Npc[jiaJiangNum];
				for (int i = 0; i < jiaJiangNum; i++) {
					jiaJiangData[i] = new Npc();
					jiaJiangData[i].npcId = msg.getIntParameter(index++);
					jiaJiangData[i].imageId = msg.getIntParameter(index++);
					jiaJiangData[i].colorIndex = msg.getByteParameter(index++)[0];
					jiaJiangData[i].name = msg.getParameter(index++);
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
				String alert = msg.getParameter(1);// 信息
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
					actors[i].name = msg.getParameter(index++);
					actors[i].state = msg.getParameter(index++);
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
				npc.state = msg.getParameter(2);
				MessageAlert.addAMsg(msg.getParameter(3));
				UIManager.loadingEnd();
				break;
			}
			case 8:// 查看挑战信息
			{
				byte[] bytes = msg.getByteParameter(0);
				String alert = msg.getParameter(2);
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
					goods[i].name = msg.getParameter(index++);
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
					good.name = msg.getParameter(ga++);
					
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
					actor.setName(msg.getParameter(index++));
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
					acts[i].name = msg.getParameter(index++);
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
					npc.name = msg.getParameter(na++);// 名字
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
				String alert = msg.getParameter(1);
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
				String sceneName = msg.getParameter(3);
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
				String alert = msg.getParameter(1);
				switch(state){
				case 1:
				case 2:
				{
					String hadget = msg.getParameter(2);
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
					bd.value = msg.getParameter(index++); // 名称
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
				String alert = msg.getParameter(index++);// 提示信息
				int countCount = (msg.getParamNums() - 2)>>1;
				String button[] = new String[countCount];
				byte buttonKey[] = new byte[countCount];
				for(int i=0;i<countCount;i++){
					buttonKey[i] = msg.getByteParameter(index++)[0];
					button[i] = msg.getParameter(index++);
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
				String content = msg.getParameter(1);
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
					sks[i].name = msg.getParameter(index++);
					sks[i].state = msg.getParameter(index++);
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
					skill.state = msg.getParameter(5);
				}
				// 设置技能属性更新文字
				String alert = msg.getParameter(6);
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
				String skillUpdataText = msg.getParameter(7);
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
					String alert1 = msg.getParameter(4);
					if (skillFrame != null) {
						skillFrame.setAlert(alert1);
					}
					// 更新技能描述
					String skillUpdataText = msg.getParameter(5);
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
					npc.name = msg.getParameter(a++);
					npc.imageId = msg.getIntParameter(a++);
					npc.storyIntroduce = msg.getParameter(a++);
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
				
				String text = msg.getParameter(3);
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
				String alert = msg.getParameter(2);
				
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
					temp = msg.getParameter(index1++);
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

    // Dispatches incoming server messages by order number and mode and updates
    // the bag, shop, trade, compose, maze and related frames.
    public static void doOrder2(Message msg, int m, byte mode) {
        l1: switch (m) {
            case 38:
                // bag and store transactions
                switch (mode) {
                    case 1: {
                        // goods shop info; loads shop item data and builds the shop bag frame
                        byte mtype = msg.getByteParameter(0)[1];
                        int per = 0;
                        switch (mtype) {
                            case 1:
                            case 2:
                                per = 8;
                                break;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                                per = 5;
                                break;
                            default:
                                break;
                        }
                        int h = 2;
                        int num = (msg.getParamNums() - h) / per;
                        Goods[] goodss = new Goods[num];
                        for (int i = 0; i < num; i++) {
                            goodss[i] = new Goods();
                            goodss[i].goodsId = msg.getIntParameter(h++);
                            byte[] endB = msg.getByteParameter(h++);
                            goodss[i].isMulti = endB[0] != 0;
                            goodss[i].grade = endB[1];
                            goodss[i].isBuyable = endB[2] == 0;
                            goodss[i].name = msg.getParameter(h++);
                            goodss[i].typePara = 0;
                            goodss[i].imageId = msg.getIntParameter(h++);
                            switch (mtype) {
                                case 1:
                                case 2:
                                    goodss[i].yuanBao = msg.getIntParameter(h++);
                                    goodss[i].jinJuan = msg.getIntParameter(h++);
                                    goodss[i].tongQian = msg.getIntParameter(h++);
                                    goodss[i].xiaYiDian = msg.getIntParameter(h++);
                                    break;
                                case 3:
                                    goodss[i].gongXianDian = msg.getIntParameter(h++);
                                    break;
                                case 4:
                                    goodss[i].xiaYiDian = msg.getIntParameter(h++);
                                    break;
                                case 5:
                                    goodss[i].yunyouDian = msg.getIntParameter(h++);
                                    break;
                                case 6:
                                    goodss[i].prestige = msg.getIntParameter(h++);
                                    break;
                                case 7:
                                    goodss[i].jingjiDian = msg.getIntParameter(h++);
                                    break;
                                case 8:
                                    goodss[i].shengyuDian = msg.getIntParameter(h++);
                                    break;
                                default:
                                    break;
                            }
                        }
                        String title;
                        byte stype = msg.getByteParameter(0)[2];
                        switch (stype) {
                            case 0:
                                title = "非商城购买";
                                break;
                            case 1:
                                title = "商城-热卖";
                                break;
                            case 2:
                                title = "商城-道具";
                                break;
                            case 3:
                                title = "商城-强化";
                                break;
                            case 4:
                                title = "商城-宝石";
                                break;
                            case 5:
                                title = "商城-金券";
                                break;
                            case 6:
                                title = "商城-云游";
                                break;
                            case 8:
                                title = "商城-威望";
                                break;
                            case 9:
                                title = "商城-竞技点";
                                break;
                            default:
                                title = "商城-其他";
                                break;
                        }
                        UIManager.addFrame(new BagFrame(3, title, goodss));
                        UIManager.loadingEnd();
                    }
                    break;
                    case 2: {// 查看物品信息
                        UIManager.addFrame(FrameFactory.createSeeGoodsFrame(msg.getParameter(2)));
                        UIManager.loadingEnd();
                    }
                    break;
                    case 4: {// 角色包裹物品信息

                        byte mtype = msg.getByteParameter(0)[1];
                        int num = (msg.getParamNums() - 1) / 5;
                        Goods[] goodss = new Goods[num];
                        int h = 1;
                        for (int i = 0; i < num; i++) {
                            goodss[i] = new Goods();
                            goodss[i].goodsId = msg.getIntParameter(h++);
                            goodss[i].name = msg.getParameter(h++);
                            byte[] data = msg.getByteParameter(h++);
                            goodss[i].type1 = data[0];
                            goodss[i].type2 = data[1];
                            goodss[i].type3 = data[2];
                            goodss[i].type4 = data[3];
                            goodss[i].isBind = data[4];
                            goodss[i].isCanCallback = data[5];
                            goodss[i].grade = data[6];
                            goodss[i].bindType = data[7];
                            goodss[i].curConsolidateLevel = data[8];
                            goodss[i].maxConsolidataLevel = data[9];
                            goodss[i].isIdentify = data[10] == 1;
                            goodss[i].typePara = 1;
                            goodss[i].num = msg.getIntParameter(h++);
                            goodss[i].imageId = msg.getIntParameter(h++);
                            if (goodss[i].type1 == 1) { // 如果是装备
                                goodss[i].isMulti = false;
                                goodss[i].num = 1;// 装备类型数量为1
                            } else {
                                goodss[i].isMulti = true;
                            }
                        }

                        BagFrame frame = UIManager.getBagFrame();
                        switch (mtype) {
                            case 0:
                                frame.initGoods(goodss);
                                frame.setBagHasInit(true);
                                UIManager.openBag();
                                break;
                            case 1:
                                frame.UpdataGoodsNum(goodss);
                                break;
                            case 2:
                                frame.initGoods(goodss);
                                break;
                            default:
                                break;
                        }
                        UIManager.loadingEnd();

                    }
                    break;
                    case 5: // 使用物品
                        switch (msg.getByteParameter(0)[1]) {
                            case 1: {// 更新指定物品
                                int goodsId = msg.getIntParameter(1);
                                int num = msg.getIntParameter(2);
                                // 检查届面是否有更新物品
                                BagFrame bag = UIManager.getBagFrame();
                                if (bag.getGoodsById(goodsId) != null) {
                                    bag.setGoodsNum(goodsId, num);
                                }
                                UIManager.loadingEnd();
                            }
                            break;
                            case 2: {// 根据物品id删除指定物品
                                int h = 1;
                                int num = msg.getParamNums() - h;
                                BagFrame bag = UIManager.getBagFrame();
                                for (int i = 0; i < num; i++) {
                                    int goodsId = msg.getIntParameter(h++);
                                    bag.useGoods(goodsId);
                                }
                                Tools.waitAndcolseProgress();
                            }
                            break;
                        }
                        break;
                    case 7: {// 存放物品
                        int goodsId = msg.getIntParameter(1);
                        int num = msg.getIntParameter(2);

                        BagFrame bag = UIManager.getBagFrame();
                        bag.useGoods(goodsId, num);

                        MessageAlert.addAMsg("存放物品成功");
                        UIManager.loadingEnd();
                    }
                    break;
                    case 8: { // 仓库物品
                        int h = 1;
                        int num = (msg.getParamNums() - h) / 5;
                        Goods[] goodss = new Goods[num];
                        for (int i = 0; i < num; i++) {
                            Goods goods = new Goods();
                            goods.typePara = 2;
                            goods.goodsId = msg.getIntParameter(h++);
                            goods.name = msg.getParameter(h++);
                            goods.num = msg.getIntParameter(h++);
                            goods.imageId = msg.getIntParameter(h++);
                            byte[] data = msg.getByteParameter(h++);
                            goods.grade = data[0];
                            goods.type1 = data[1];
                            goods.isIdentify = data[2] == 1;
                            goods.isBind = data[3];
                            goods.type2 = data[4];
                            goodss[i] = goods;
                        }

                        BagFrame frame = (BagFrame) UIManager.getFrameByFrameType(FrameType.STORAGE);
                        if (frame == null) {
                            frame = new BagFrame(2, "仓库", goodss);
                            UIManager.addFrame(frame);
                        } else {
                            frame.initGoods(goodss);
                        }

                        UIManager.loadingEnd();
                    }
                    break;
                    case 9: {// 取出物品
                        int goodsId = msg.getIntParameter(1);
                        int num = msg.getIntParameter(2);
                        BagFrame frame = (BagFrame) UIManager.getFrameByFrameType(FrameType.STORAGE);
                        if (frame != null) {
                            frame.useGoods(goodsId, num);
                        }
                        UIManager.loadingEnd();
                    }
                    break;
                    case 11:
                        // 合成黑令
                        switch (msg.getByteParameter(0)[1]) {
                            case 1: {
                                String promp = msg.getParameter(4);
                                UIManager.closeFrameByType(FrameType.ALERT, true);
                                AlertFrame frame = AlertFrame.createAlertFrameByEnvet(15120,
                                        promp);
                                UIManager.addFrame(frame);
                            }
                            break;
                            case 2: {
                                Tools.waitAndcolseProgress();
                                DIYFrame df = (DIYFrame) UIManager.getFrameByFrameType(FrameType.DIY);
                                BagFrame bagF = UIManager.getBagFrame();
                                int goodsId1 = msg.getIntParameter(2);
                                int goodsId2 = msg.getIntParameter(3);
                                int temp;
                                if (df != null) {
                                    df.setDealType(1);
                                    if (!bagF.hasGoods(goodsId1)) {
                                        df.removeGoods(1);
                                    }
                                    if (!bagF.hasGoods(goodsId2)) {
                                        df.removeGoods(2);
                                    }
                                }

                                bagF.useGoods(goodsId1);
                                bagF.useGoods(goodsId2);

                                boolean isSucceed = msg.getByteParameter(0)[2] == 0;// 结果处理
                                temp = msg.getByteParameter(4)[0];
                                boolean isMaxLevel = temp == msg.getByteParameter(4)[1];
                                AlertFrame frame = null;

                                String promp = msg.getParameter(5);
                                if (isMaxLevel) {
                                    MessageAlert.addAMsg(promp);
                                } else if (isSucceed) {
                                    frame = AlertFrame.createAlertFrameByEnvet(15100, promp);
                                    UIManager.addFrame(frame);
                                } else {
                                    frame = AlertFrame.createAlertFrameByEnvet(15100, promp);
                                    UIManager.addFrame(frame);
                                }
                            }
                            break;
                            default:
                                break;
                        }
                        UIManager.loadingEnd();
                        break;
                    case 12: {// 装备强化转移
                        Tools.waitAndcolseProgress();
                        DIYFrame df = (DIYFrame) UIManager.getFrameByFrameType(FrameType.DIY);
                        BagFrame bagF = UIManager.getBagFrame();

                        int rigthId = msg.getIntParameter(4);
                        if (df != null) {
                            df.removeGoods(0);
                            df.removeGoods(1);
                            if (!bagF.hasGoods(rigthId)) {
                                df.removeGoods(2);
                            }
                        }
                        bagF.useGoods(rigthId);
                        MessageAlert.addAMsg("强化转移成功!");
                        UIManager.loadingEnd();
                    }
                    break;
                    case 13: // 装备升级
                        switch (msg.getByteParameter(0)[1]) {
                            case 1: {
                                String promp = msg.getParameter(3);
                                AlertFrame frame = AlertFrame.createAlertFrameByEnvet(15121, promp);
                                UIManager.addFrame(frame);
                            }
                            break;
                            case 2: {
                                Tools.waitAndcolseProgress();
                                DIYFrame df = (DIYFrame) UIManager.getFrameByFrameType(FrameType.DIY);
                                BagFrame bagF = UIManager.getBagFrame();
                                int goodsId = msg.getIntParameter(2);
                                if (df != null) {
                                    df.setDealType(1);
                                    if (!bagF.hasGoods(goodsId)) {
                                        df.removeGoods(1);
                                    }
                                }

                                bagF.useGoods(goodsId);
                                String promp = msg.getParameter(3);
                                AlertByGoodsFrame frame = new AlertByGoodsFrame(promp);
                                frame.setHasOkButton(true);
                                frame.init();
                                UIManager.addFrame(frame);
                            }
                            break;
                            default:
                                break;
                        }
                        UIManager.loadingEnd();
                        break;
                    case 14: {// 装备镶嵌

                        Tools.waitAndcolseProgress();
                        MessageAlert.addAMsg("装备镶嵌成功!");
                        DIYFrame df = (DIYFrame) UIManager.getFrameByFrameType(FrameType.DIY);
                        BagFrame bagF = UIManager.getBagFrame();
                        int goodsId = msg.getIntParameter(2);
                        if (df != null) {
                            df.setDealType(1);
                            if (!bagF.hasGoods(goodsId)) {
                                df.removeGoods(1);
                            }
                        }

                        bagF.useGoods(goodsId);
                        UIManager.loadingEnd();
                    }
                    break;
                    case 15: // 装备剥离
                        switch (msg.getByteParameter(0)[1]) {
                            case 1: {// 初始化该装备中的宝石
                                DIYFrame df = (DIYFrame) UIManager.getFrameByFrameType(FrameType.DIY);
                                if (df != null && df.getType() == 11) {
                                    int num = (msg.getParamNums() - 2) / 4;
                                    int h = 2;
                                    for (int i = 0; i < 3; i++) {
                                        Goods goods = new Goods();// 这里给初始化为空值
                                        if (i < num) {
                                            goods.index = msg.getIntParameter(h++);
                                            goods.goodsId = msg.getIntParameter(h++);
                                            goods.imageId = msg.getIntParameter(h++);
                                            goods.name = msg.getParameter(h++);
                                            goods.grade = msg.getByteParameter(h++)[0];
                                            goods.name = "点击移除";
                                        }
                                        Grid grid = df.getGridByIn(i + 2);
                                        grid.setGoods(goods);
                                    }
                                }
                            }
                            break;
                            case 2: {// 剥离
                                Tools.waitAndcolseProgress();
                                int goodsId = msg.getIntParameter(2);
                                DIYFrame df = (DIYFrame) UIManager.getFrameByFrameType(FrameType.DIY);
                                BagFrame bagF = UIManager.getBagFrame();
                                if (df != null) {
                                    df.setDealType(1);
                                    if (!bagF.hasGoods(goodsId)) {
                                        df.removeGoods(1);
                                    }
                                }
                                bagF.useGoods(goodsId);
                                if (df != null) {
                                    Grid grid = (Grid) df.getSelectedCom();
                                    grid.setGoods(Goods.getNullGoods());
                                }
                                MessageAlert.addAMsg(msg.getParameter(4));
                            }
                            break;
                            default:
                                break;
                        }
                        UIManager.loadingEnd();
                        break;
                    case 16:// 装备合成
                        switch (msg.getByteParameter(0)[1]) {
                            case 1: {
                                int eventId = 0;
                                if (UIManager.hasFrame(FrameType.SELE_GRIDS)) {
                                    eventId = 15095;
                                } else {
                                    eventId = 15079;
                                }
                                String promp = msg.getParameter(1);
                                AlertFrame frame = AlertFrame.createAlertFrameByEnvet(eventId, promp);
                                UIManager.addFrame(frame);
                            }
                            break;
                            case 2: {
                                Tools.waitAndcolseProgress();
                                MessageAlert.addAMsg(msg.getParameter(1));
                                int maxIndex = msg.getParamNums();
                                for (int i = 2; i < maxIndex; i++) {
                                    UIManager.getBagFrame().useGoods(msg.getIntParameter(i));
                                }
                            }

                            break;
                            default:
                                break;
                        }
                        UIManager.loadingEnd();
                        break;
                    case 17: // 装备激活
                        switch (msg.getByteParameter(0)[1]) {
                            case 1: {
                                String promp = msg.getParameter(3);
                                AlertFrame frame = AlertFrame.createAlertFrameByEnvet(15122, promp);
                                UIManager.addFrame(frame);
                            }
                            break;
                            case 2: {
                                Tools.waitAndcolseProgress();
                                DIYFrame df = (DIYFrame) UIManager.getFrameByFrameType(FrameType.DIY);
                                BagFrame bagF = UIManager.getBagFrame();

                                int goodsId1 = msg.getIntParameter(2);
                                int goodsId2 = msg.getIntParameter(3);
                                int onenum = msg.getIntParameter(4);
                                if (df != null) {
                                    df.setDealType(1);
                                    if (!bagF.hasGoods(goodsId1)) {
                                        df.removeGoods(1);
                                    }
                                }

                                bagF.useGoods(goodsId1);
                                bagF.useGoods(goodsId2, onenum);

                                int h = 5;
                                String promts = msg.getParameter(h++);
                                Goods goods = new Goods();
                                goods.typePara = 1;
                                goods.goodsId = msg.getIntParameter(h++);
                                goods.imageId = msg.getIntParameter(h++);
                                goods.name = msg.getParameter(h++);
                                goods.grade = msg.getByteParameter(h++)[0];
                                AlertByGoodsFrame frame = new AlertByGoodsFrame(promts, goods);
                                frame.setHasOkButton(true);
                                frame.init();
                                UIManager.addFrame(frame);
                            }
                            break;
                            default:
                                break;
                        }
                        UIManager.loadingEnd();
                        break;
                    case 18: {// 装备融合
                        Tools.waitAndcolseProgress();
                        int goodsId = msg.getIntParameter(1);
                        DIYFrame df = (DIYFrame) UIManager.getFrameByFrameType(FrameType.DIY);
                        BagFrame bagF = UIManager.getBagFrame();
                        if (df != null) {
                            df.setDealType(1);
                            if (!bagF.hasGoods(goodsId)) {
                                df.removeGoods(2);
                            }
                        }
                        bagF.useGoods(goodsId);
                        MessageAlert.addAMsg(msg.getParameter(2));
                        UIManager.loadingEnd();
                    }
                    break;
                    case 19: {// 装备返还
                        Tools.waitAndcolseProgress();
                        int goodsId = msg.getIntParameter(2);
                        DIYFrame df = (DIYFrame) UIManager.getFrameByFrameType(FrameType.DIY);
                        BagFrame bagF = UIManager.getBagFrame();
                        if (df != null) {
                            df.setDealType(1);
                            if (!bagF.hasGoods(goodsId)) {
                                df.removeGoods(1);
                            }
                        }
                        bagF.useGoods(goodsId);
                        String promp = msg.getParameter(3);
                        AlertByGoodsFrame frame = new AlertByGoodsFrame(promp);
                        frame.setHasOkButton(true);
                        frame.init();
                        UIManager.addFrame(frame);
                        UIManager.loadingEnd();
                    }
                    break;
                    case 20: // 装备洗练
                        switch (msg.getByteParameter(0)[1]) {
                            case 1: {
                                int h = 3;
                                int num = (msg.getParamNums() - h) >> 1;
                                Attribute data[] = new Attribute[num];
                                byte temp[];
                                int curType;
                                int baseAttriNum = -1;

                                for (int i = 0; i < num; i++) {
                                    Attribute item = new Attribute();
                                    temp = msg.getByteParameter(h++);
                                    item.type = temp[0];
                                    item.id = temp[1];
                                    item.describeText = msg.getParameter(h++);
                                    data[i] = item;
                                    curType = item.type;
                                    // random attributes start at the first entry of type 2
                                    if (baseAttriNum == -1 && curType == 2) {
                                        baseAttriNum = i;
                                    }
                                }

                                if (baseAttriNum == -1) {
                                    UIManager.addFrame(FrameFactory.createEquipBaptizeFrame(data, null));
                                } else {
                                    Attribute[] baseAttri = new Attribute[baseAttriNum];
                                    Attribute[] addAttri = new Attribute[num - baseAttriNum];
                                    int length = baseAttri.length;
                                    for (int i = 0; i < length; i++) {
                                        baseAttri[i] = data[i];
                                    }
                                    length = addAttri.length;
                                    for (int i = 0; i < length; i++) {
                                        addAttri[i] = data[baseAttriNum + i];
                                    }
                                    UIManager.addFrame(FrameFactory.createEquipBaptizeFrame(baseAttri, addAttri));
                                }
                            }
                            break;
                            case 2: { // 洗练结果,替换与保留
                                Tools.waitAndcolseProgress();
                                int goodsId1 = msg.getIntParameter(2);
                                DIYFrame df = (DIYFrame) UIManager.getFrameByFrameType(FrameType.DIY);
                                BagFrame bagF = UIManager.getBagFrame();

                                bagF.useGoods(goodsId1);
                                if (df != null) {
                                    df.setDealType(1);
                                    if (!bagF.hasGoods(goodsId1)) {
                                        df.removeGoods(1);
                                    }
                                }

                                String promp = msg.getParameter(3);
                                AlertByGoodsFrame frame = new AlertByGoodsFrame(promp);
                                frame.setHasOkButton(true);
                                frame.init();
                                UIManager.addFrame(frame);
                            }
                            break;
                            default:
                                break;
                        }
                        UIManager.loadingEnd();
                        break;
                    case 22: { // 装备熔炼(全部)
                        byte state = msg.getByteParameter(0)[1];
                        Tools.print("dealType:" + state);
                        switch (state) {
                            case 1: {// 熔炼获取
                                String promp = msg.getParameter(7);
                                AlertFrame frame = AlertFrame.createAlertFrameByEnvet(15126, promp);
                                UIManager.addFrame(frame);
                            }
                            break;
                            case 2: {
                                Tools.waitAndcolseProgress();
                                DIYFrame df = (DIYFrame) UIManager.getFrameByFrameType(FrameType.DIY);
                                BagFrame bagF = UIManager.getBagFrame();
                                int goodsId = msg.getIntParameter(6);

                                if (df != null) {
                                    df.setDealType(1);
                                    df.removeGoods(0);
                                    df.removeGoods(1);
                                    df.removeGoods(2);
                                    df.removeGoods(3);
                                    df.removeGoods(4);
                                    if (!bagF.hasGoods(goodsId)) {
                                        df.removeGoods(5);
                                    }
                                }

                                bagF.useGoods(goodsId);

                                int h = 7;
                                String promp = msg.getParameter(h++);
                                Goods goods = new Goods();
                                goods.typePara = 1;
                                goods.goodsId = msg.getIntParameter(h++);
                                goods.imageId = msg.getIntParameter(h++);
                                goods.name = msg.getParameter(h++);
                                goods.grade = msg.getByteParameter(h++)[0];
                                AlertByGoodsFrame frame = new AlertByGoodsFrame(promp, goods);
                                frame.setHasOkButton(true);
                                frame.init();
                                UIManager.addFrame(frame);
                                UIManager.bagNeedInit();
                            }
                            break;
                            default:
                                break;
                        }
                        UIManager.loadingEnd();
                    }
                        break;

                    case 23:// 装备熔炼(选择性)
                        switch (msg.getByteParameter(0)[1]) {
                            case 1: {
                                String promp = msg.getParameter(4);
                                AlertFrame frame = AlertFrame.createAlertFrameByEnvet(15124, promp);
                                UIManager.addFrame(frame);
                            }
                            break;
                            case 2: {
                                Tools.waitAndcolseProgress();
                                DIYFrame df = (DIYFrame) UIManager.getFrameByFrameType(FrameType.DIY);
                                if (df != null) {
                                    df.setDealType(1);
                                    df.removeGoods(0);
                                    df.removeGoods(1);
                                    df.removeGoods(2);
                                }
                                MessageAlert.addAMsg(msg.getParameter(4));
                                UIManager.bagNeedInit();
                            }
                            break;
                            default:
                                break;
                        }
                        UIManager.loadingEnd();

                        break;
                    case 24:// 装备鉴定
                        switch (msg.getByteParameter(0)[1]) {
                            case 1: {
                                String info = msg.getParameter(1);
                                int eventId;
                                if (UIManager.hasFrame(FrameType.SELE_GRIDS)) {
                                    eventId = 15097;
                                } else {
                                    eventId = 15090;
                                }
                                AlertFrame frame = AlertFrame.createAlertFrameByEnvet(eventId, info);
                                UIManager.addFrame(frame);
                            }
                            break;
                            case 2: {
                                Tools.waitAndcolseProgress();
                                int h = 1;
                                MessageAlert.addAMsg(msg.getParameter(h++));
                                int num = (msg.getParamNums() - 2) >> 1;
                                BagFrame bag = UIManager.getBagFrame();
                                for (int i = 0; i < num; i++) {
                                    boolean isIdentity = msg.getByteParameter(h++)[0] == 1;// 结果
                                    int goodsId = msg.getIntParameter(h++);
                                    Goods goods = bag.getGoodsById(goodsId);
                                    if (goods != null && isIdentity) {
                                        goods.isIdentify = true;
                                    }
                                }
                            }
                            default:
                                break;
                        }
                        UIManager.loadingEnd();
                        break;
                    case 25: // 装备合成
                        switch (msg.getByteParameter(0)[1]) {
                            case 1: {// 合成列表
                                List list = (List) UIManager.getFrameByFrameType(FrameType.LIST_BY_COMPOSE);
                                if (list == null) {
                                    MessageAlert.addAMsg("合成物品列表没有找到！");

                                    break l1;
                                }
                                int h = 1;
                                int num = (msg.getParamNums() - h) >> 1;
                                byte temp;
                                int[] data = new int[num];
                                String loptionTexts[] = new String[num];
                                for (int i = 0; i < num; i++) {
                                    temp = msg.getByteParameter(h++)[0];
                                    data[i] = temp;
                                    loptionTexts[i] = msg.getParameter(h++);
                                }
                                list.setOptionText(loptionTexts);
                                list.setOptionEvent(new int[] {
                                        17082
                                });
                                Type carryData = (Type) list.carryData;
                                carryData.data = data;
                                list.setSelectedIndex(0);
                                list.setVisible(true);
                                UIManager.setTopFrameFocas();

                            }
                            break;
                            case 2: {// 装备列表，准备导入数据
                                List list = (List) UIManager.getFrameByFrameType(FrameType.LIST_BY_COMPOSE);
                                if (list == null) {
                                    MessageAlert.addAMsg("合成物品列表没有找到！");
                                    break l1;
                                }

                                list.close();
                                int h = 1;
                                int num = (msg.getParamNums() - h) / 3;
                                BaseData[] goodss = new BaseData[num];
                                for (int i = 0; i < num; i++) {
                                    BaseData info = new BaseData();
                                    info.key = msg.getIntParameter(h++);
                                    h++;// type占位
                                    info.value = msg.getParameter(h++);
                                    goodss[i] = info;
                                }

                                ListFrame frame = new ListFrame(30, goodss);
                                frame.carryData = list.carryData;
                                frame.setOptionDataType(new BaseData());
                                frame.setOptionType((byte) 16);
                                frame.init();
                                frame.setOptionEvent(17083);
                                frame.setLComEvent(17083);
                                frame.setTitle("选择合成的物品");
                                frame.setLComTextId(0);
                                UIManager.addFrame(frame);

                            }
                            break;
                            case 3: {
                                byte temp[] = msg.getByteParameter(0);
                                byte mateType = temp[2];
                                byte isBind = temp[3];
                                int h = 1;
                                int itemId = msg.getIntParameter(h++);
                                Goods compGoods = new Goods();
                                compGoods.typePara = 0;
                                compGoods.goodsId = msg.getIntParameter(h++);
                                compGoods.name = msg.getParameter(h++);
                                compGoods.imageId = msg.getIntParameter(h++);
                                compGoods.grade = msg.getByteParameter(h++)[0];
                                compGoods.isBind = isBind;
                                if (mateType == 4) {
                                    compGoods.type1 = 2;
                                    compGoods.type2 = 9;
                                }
                                int num = (msg.getParamNums() - 6) / 5;
                                Goods[] goodss = new Goods[num];
                                byte tmp[];
                                for (int i = 0; i < num; i++) {
                                    Goods goods = new Goods();
                                    goods.typePara = 0;
                                    goods.goodsId = msg.getIntParameter(h++);
                                    String info = msg.getParameter(h++);
                                    tmp = msg.getByteParameter(h++);
                                    goods.grade = tmp[1];
                                    goods.imageId = msg.getIntParameter(h++);
                                    int hasNum = msg.getIntParameter(h++);// 拥有物品的数量
                                    StringBuffer text = new StringBuffer(20);
                                    text.append(info);
                                    text.append('\n');
                                    text.append('\u0001');
                                    if (hasNum >= tmp[0]) {
                                        text.append('\u0006');
                                    } else {
                                        text.append('\u0004');
                                    }
                                    text.append("持有:");
                                    text.append(hasNum);
                                    text.append(" 需要:");
                                    text.append(tmp[0]);
                                    goods.name = text.toString();

                                    goodss[i] = goods;
                                }

                                ComposeFrame frame = new ComposeFrame();
                                frame.setCompExpreId(itemId);
                                frame.setMateGoods(goodss);
                                frame.setCompGoods(compGoods);
                                frame.setInputNum(mateType == 2 || mateType == 3 || mateType == 5);
                                frame.init();
                                UIManager.addFrame(frame);
                            }
                            break;
                            case 4:
                            case 5:
                                MessageAlert.addAMsg(msg.getParameter(1));
                                UIManager.closeFrameByType(FrameType.COMPOSE, false);
                                break;
                            default:
                                break;
                        }
                        UIManager.loadingEnd();
                        break;
                    case 26: {// 装备对比界面
                        int actorId = msg.getIntParameter(1);
                        int goodsId = msg.getIntParameter(2);
                        String endurTx = msg.getParameter(3);
                        String attriTx = msg.getParameter(4);
                        EquipCompareFrame frm = new EquipCompareFrame(endurTx, attriTx);
                        frm.setActorId(actorId);
                        frm.setGoodsId(goodsId);
                        UIManager.addFrame(frm);
                        UIManager.loadingEnd();
                    }
                        break;
                    case 27:

                        switch (msg.getByteParameter(0)[1]) {
                            case 1: {// 确认使用物品
                                int h = 1;
                                byte[] useData = msg.getByteParameter(h++);
                                int userId = msg.getIntParameter(h++);
                                int goodsId1 = msg.getIntParameter(h++);
                                int num = msg.getIntParameter(h++);
                                String info = msg.getParameter(h++);
                                UseGoods goods = new UseGoods();
                                goods.setType(useData);
                                goods.userId = userId;
                                goods.goodsId = goodsId1;
                                goods.useNum = num;

                                AlertFrame frame = AlertFrame.createAlertFrameByEnvet(15070, info);
                                frame.carryData = goods;
                                UIManager.addFrame(frame);
                                UIManager.loadingEnd();
                            }
                            break;
                            case 2: {
                                int h = 1;
                                boolean isBox = msg.getByteParameter(0)[2] == 1;// 是否是宝箱
                                int useGoodsId = msg.getIntParameter(h++);
                                int useNum = msg.getIntParameter(h++);
                                int commonGoodsId = msg.getIntParameter(h++);
                                int commonNum = msg.getIntParameter(h++);
                                UIManager.closeFrameByType(FrameType.EQUIP_COMPARE, true);
                                BagFrame bag = UIManager.getBagFrame();
                                bag.useGoods(useGoodsId, useNum);
                                if (commonGoodsId != 0) {
                                    bag.useGoods(commonGoodsId, commonNum);
                                }
                                AttributeFrame att = (AttributeFrame) UIManager
                                        .getFrameByFrameType(FrameType.ATTRIBUTE);
                                if (att != null) {
                                    DealUI.doEvnentNotNewThread(null,
                                            15006);
                                } else {
                                    if (isBox) {
                                        String info = msg.getParameter(h++);
                                        int gettedId = msg.getIntParameter(h++);
                                        int count = msg.getIntParameter(h++);
                                        String title = msg.getParameter(h++);
                                        int num = (msg.getParamNums() - 9) / 5;
                                        Goods[] data = new Goods[num];
                                        for (int i = 0; i < num; i++) {
                                            Goods goods2 = new Goods();
                                            goods2.typePara = 0;
                                            goods2.goodsId = msg.getIntParameter(h++);
                                            goods2.imageId = msg.getIntParameter(h++);
                                            goods2.grade = msg.getByteParameter(h++)[0];
                                            goods2.name = msg.getParameter(h++);
                                            goods2.num = msg.getIntParameter(h++);
                                            data[i] = goods2;
                                        }
                                        OpenBoxFrame openBoxF = new OpenBoxFrame();
                                        openBoxF.setPrompt(info);
                                        openBoxF.setCanGetsGoodses(data);
                                        openBoxF.setGettedGoods(gettedId, count);
                                        openBoxF.init();
                                        openBoxF.setTitle(title);
                                        UIManager.addFrame(openBoxF);
                                    } else {
                                        MessageAlert.addAMsg(msg.getParameter(5));
                                    }
                                    UIManager.loadingEnd();
                                }
                            }
                            break;
                            default:
                                break;
                        }
                        break;
                    case 28: {
                        SeeHuFuFrame frame = (SeeHuFuFrame) UIManager.getFrameByFrameType(FrameType.SEE_HUFU);
                        if (frame != null) {
                            frame.disboardSeleHufu();
                            UIManager.loadingEnd();
                        } else {
                            AttributeFrame attrFrame = (AttributeFrame) UIManager
                                    .getFrameByFrameType(FrameType.ATTRIBUTE);
                            if (attrFrame != null) {
                                attrFrame.disboardEquipSelectedGrid();
                                DealUI.doEvnentNotNewThread(null,
                                        15006);
                            } else {
                                UIManager.loadingEnd();
                            }
                        }

                    }
                    break;
                    case 29: {// 申请交易
                        /** 玩家在交易的时候，不能发起邀请 */
                        if (UIManager.hasFrame(FrameType.TRADE)) {
                            int oppSideId = msg.getIntParameter(1);
                            Message msg1 = new Message(new byte[] {
                                    0, 38
                            });
                            msg1.addParam(new byte[] {
                                    30, 1
                            });
                            msg1.addIntParam(oppSideId);
                            Pub.game_httpConnect.sendMsg(msg1);

                        } else {
                            String info = msg.getParameter(2);

                            AlertFrame frm = AlertFrame.createAlertFrameOkAndCancel(info,
                                    16900, 16901);
                            frm.setComTextId(0, 27);
                            frm.setFrameType(FrameType.ALERT_TRADE);
                            int oppSideId = msg.getIntParameter(1);
                            frm.carryData = Integer.valueOf(oppSideId);
                            UIManager.addFrame(frm);

                        }
                    }
                    break;
                    case 30: {// 初始化交易界面
                        int oppSideId = msg.getIntParameter(1);
                        String oppSideName = msg.getParameter(2);
                        int lv = 0;
                        UIManager.addFrame(new TradeFrame(oppSideName, lv, oppSideId));
                        UIManager.loadingEnd();
                    }
                    break;
                    case 31: {// 确认提交物品
                        TradeFrame frme = (TradeFrame) UIManager.getFrameByFrameType(FrameType.TRADE);
                        if (frme != null) {
                            boolean isMine = msg.getIntParameter(1) == ActorManager.mc.s_MC.id;
                            if (isMine) {
                                frme.mineSubmit();
                                frme.setMineMoney();

                                MessageAlert.addAMsg("提交物品成功");
                                UIManager.loadingEnd();

                            } else {
                                int yuanbao = msg.getIntParameter(2);
                                int tongqian = msg.getIntParameter(3);
                                int h = 4;
                                int num = (msg.getParamNums() - 4) / 5;
                                Goods[] goodss = new Goods[num];
                                for (int i = 0; i < num; i++) {
                                    Goods goods = new Goods();
                                    goods.typePara = 1;
                                    goods.goodsId = msg.getIntParameter(h++);
                                    goods.name = msg.getParameter(h++);
                                    goods.imageId = msg.getIntParameter(h++);
                                    goods.num = msg.getIntParameter(h++);
                                    goods.grade = msg.getByteParameter(h++)[0];
                                    goodss[i] = goods;
                                }
                                frme.setOppSideMoney(yuanbao, tongqian);
                                frme.setOppSideGoods(goodss);
                                frme.oppSideSubmit();
                            }
                        }
                    }
                    break;
                    case 32: {// 交易确定
                        TradeFrame frme = (TradeFrame) UIManager.getFrameByFrameType(FrameType.TRADE);
                        if (frme != null) {
                            if (msg.getByteParameter(0)[1] == 0) {
                                int actorid = msg.getIntParameter(1);
                                boolean isMine = actorid == ActorManager.mc.s_MC.id;
                                if (isMine) {
                                    frme.mineOk();
                                    UIManager.loadingEnd();
                                } else {
                                    frme.oppSideOk();
                                }
                            } else {
                                String tips = msg.getParameter(1);
                                UIManager.closeFrameByType(FrameType.TRADE, true);
                                MessageAlert.addAMsg(tips);
                                UIManager.loadingEnd();
                            }
                        }
                    }
                    break;
                    case 33: {// 取消交易
                        String msgs = msg.getParameter(1);
                        UIManager.closeFrameByType(FrameType.TRADE, true);
                        MessageAlert.addAMsg(msgs);
                        UIManager.loadingEnd();
                    }
                    break;
                    case 34: {// 寄卖物品成功
                        int goodsId = msg.getIntParameter(1);
                        int num = msg.getIntParameter(2);
                        BagFrame bf = UIManager.getBagFrame();
                        bf.useGoods(goodsId, num);
                        UIManager.closeFrameByType(FrameType.SELL_GOODS_SET, false);
                        MessageAlert.addAMsg("恭喜你，寄卖物品成功");
                        UIManager.loadingEnd();
                    }
                    break;
                    case 35: {// 初始化寄卖物品界面
                        int h = 3;
                        int num = (msg.getParamNums() - h) / 7;
                        SelingGoods[] goodss = new SelingGoods[num];
                        byte data[] = null;
                        for (int i = 0; i != num; i++) {
                            goodss[i] = new SelingGoods();
                            goodss[i].selingId = msg.getIntParameter(h++);
                            goodss[i].goodsId = msg.getIntParameter(h++);
                            data = msg.getByteParameter(h++);
                            goodss[i].typePara = (byte) (1 - data[0]);
                            goodss[i].moneyTpye = data[1];
                            goodss[i].grade = data[2];
                            goodss[i].level = data[3];
                            goodss[i].num = msg.getIntParameter(h++);
                            goodss[i].price = msg.getIntParameter(h++);
                            goodss[i].imageId = msg.getIntParameter(h++);
                            goodss[i].name = msg.getParameter(h++);
                        }
                        byte subType = msg.getByteParameter(0)[1];
                        ListFrame frame = null;
                        switch (subType) {
                            case 0:
                                frame = new ListFrame(8, goodss);
                                frame.setSubType(1);
                                UIManager.addFrame(frame);
                                break;
                            case 1:// 城市寄卖
                            case 2:
                            case 3:
                                frame = (ListFrame) UIManager
                                        .getFrameByFrameType(FrameType.LIST_FRAME_SELING_GOODS);
                                frame.setData(goodss);
                                break;
                            default:
                                Tools.err("错误的子类型！");
                                break;
                        }
                        frame.init();
                        int curP = msg.getIntParameter(1);
                        int sumP = msg.getIntParameter(2);
                        frame.setPage(curP, sumP);
                        UIManager.loadingEnd();

                    }
                    break;
                    case 36: {// 寄卖物品列表
                        int h = 7;
                        int num = (msg.getParamNums() - h) / 7;
                        SelingGoods[] goodss = new SelingGoods[num];
                        byte data[] = null;
                        for (int i = 0; i != num; i++) {
                            goodss[i] = new SelingGoods();
                            goodss[i].selingId = msg.getIntParameter(h++);
                            goodss[i].goodsId = msg.getIntParameter(h++);
                            data = msg.getByteParameter(h++);
                            goodss[i].typePara = (byte) (1 - data[0]);

                            goodss[i].moneyTpye = data[1];

                            goodss[i].grade = data[2];
                            goodss[i].level = data[3];
                            goodss[i].num = msg.getIntParameter(h++);

                            goodss[i].price = msg.getIntParameter(h++);
                            goodss[i].imageId = msg.getIntParameter(h++);
                            goodss[i].name = msg.getParameter(h++);
                        }
                        byte subType = msg.getByteParameter(0)[1];
                        ListFrame frame = null;
                        switch (subType) {
                            case 0:
                                BuyGoodsSearchFrame bgsf = (BuyGoodsSearchFrame) UIManager
                                        .getFrameByFrameType(FrameType.BUY_GOODS_SEARTH);
                                frame = new ListFrame(8, goodss);
                                frame.setSubType(2);
                                frame.carryData = bgsf;
                                frame.init();
                                UIManager.addFrame(frame);
                                break;
                            case 1:// 城市寄卖
                            case 2:
                            case 3:
                                frame = (ListFrame) UIManager
                                        .getFrameByFrameType(FrameType.LIST_FRAME_SELING_GOODS);
                                frame.setData(goodss);
                                frame.init();
                                break;
                            default:
                                Tools.err("错误的子类型！");
                                break;
                        }
                        int curP = msg.getIntParameter(1);
                        int sumP = msg.getIntParameter(2);
                        frame.setPage(curP, sumP);
                        UIManager.loadingEnd();
                    }
                    break;
                    case 39:// 转移绑定
                        switch (msg.getByteParameter(0)[1]) {
                            case 1: {
                                int goodsId = msg.getIntParameter(1);
                                BaseData obj = new BaseData();
                                obj.key = goodsId;
                                String info = msg.getParameter(3);
                                AlertByGoodsFrame frame = new AlertByGoodsFrame(info);
                                frame.addButton("维持", 15130);
                                frame.addButton("更换", 15129);
                                frame.init();
                                frame.carryData = obj;
                                UIManager.addFrame(frame);
                            }
                            break;
                            default:
                                break;
                        }
                        UIManager.loadingEnd();

                        break;
                    default:
                        break;
                }
                break;
            case 39:
                switch (mode) {
                    case 7:
                        UIManager.loadingEnd();
                        break;
                    case 9:
                        SeeLdtInfFrame frame = (SeeLdtInfFrame) UIManager.getFrameByFrameType(FrameType.SEE_DLT);
                        if (frame == null) {
                            frame = new SeeLdtInfFrame(msg);
                            UIManager.addFrame(frame);
                        } else {
                            frame.init(msg);
                        }
                        UIManager.loadingEnd();
                        break;
                    default:
                        break;
                }
                break;
            case 40:// 闯关
                switch (mode) {
                    case 1:
                        NPCFrame nmf = new NPCFrame(5, null);
                        nmf.setIntrTaBefText(msg.getParameter(1));
                        UIManager.addFrame(nmf);
                        UIManager.loadingEnd();
                        break;
                    case 2: {
                        byte temp[] = msg.getByteParameter(1);
                        byte seleId = (byte) (temp[0] + 1);
                        byte level = temp[1];
                        byte sumlevel = temp[2];
                        byte count = temp[3];
                        int itemNum = msg.getIntParameter(2);
                        byte[] data = msg.getByteParameter(3);
                        MazeFrame frame = (MazeFrame) UIManager.getFrameByFrameType(FrameType.MAZE);
                        if (frame == null) {
                            frame = new MazeFrame();
                            UIManager.addFrame(frame);
                        }
                        frame.init();
                        frame.setAlertText(level, sumlevel, count);
                        frame.setLevelData(data);
                        frame.setSeleIndex(seleId);
                        frame.setItemNum(itemNum);
                        UIManager.loadingEnd();
                    }
                    break;
                    case 3: {
                        String promt = msg.getParameter(3);
                        byte type = msg.getByteParameter(1)[0];
                        int value = msg.getIntParameter(2);
                        MazeFrame frame = (MazeFrame) UIManager.getFrameByFrameType(FrameType.MAZE);
                        frame.setEventValue(value);
                        frame.setDianshu(type);
                        frame.setAlertByCurEvent(promt);

                    }
                    break;
                    case 4: {
                        byte type = msg.getByteParameter(0)[1];

                        String info;
                        MazeFrame frame = (MazeFrame) UIManager.getFrameByFrameType(FrameType.MAZE);

                        switch (type) {
                            case 1:
                            case 2:
                            case 3:
                            case 12: {
                                info = msg.getParameter(1);
                                frame.setAlert((byte) 11, info);
                                frame.showAlert();
                            }
                            break;
                            default: {
                                info = msg.getParameter(2);
                                int value = msg.getIntParameter(3);
                                frame.setEventValue(value);
                                
                                String info1 = msg.getParameter(1);
                                frame.setAlert((byte) 11, info);
                                frame.setChoiCardAlert(info1);
                                frame.showChoiCard();
                            }
                            break;
                        }

                        UIManager.loadingEnd();
                    }
                    break;

                    case 5: {
                        MazeFrame frame = (MazeFrame) UIManager.getFrameByFrameType(FrameType.MAZE);
                        byte temp[] = msg.getByteParameter(0);
                        byte changeType = temp[1];
                        byte value = temp[2];
                        String info = msg.getParameter(1);
                        frame.useItem();
                        switch (changeType) {
                            case 0: {
                                frame.passCurEvent();
                            }
                            break;
                            case 1: {
                                frame.showAlert();
                            }
                            break;
                            case 2: {
                                frame.addTimes(value);
                                frame.showAlert();
                            }
                            break;
                        }
                        MessageAlert.addAMsg(info);
                        UIManager.loadingEnd();
                    }
                    break;
                    case 6: {
                        byte temp[] = msg.getByteParameter(0);
                        byte fail = temp[1];
                        byte type = temp[2];
                        String promp = msg.getParameter(2);
                        byte alertType;
                        if (fail == 0) {
                            alertType = 9;
                        } else {
                            if (type == 0) {
                                alertType = 7;
                            } else {
                                alertType = 8;
                            }
                        }
                        MazeFrame frame = (MazeFrame) UIManager.getFrameByFrameType(FrameType.MAZE);
                        frame.setAlert(alertType, promp);
                        frame.showAlert();

                    }
                    break;

                    case 8: {
                        UIManager.closeFrameByType(FrameType.MAZE, true);
                        UIManager.closeFrameByType(FrameType.NPC, true);
                        ActorManager.setHpFull(true);
                        UIManager.loadingEnd();
                    }
                    break;
                    case 7: {
                        int h = 1;
                        int num = msg.getParamNums() - h;
                        num >>= 2;
                        MazeTopData[] goods = new MazeTopData[num];
                        for (int i = 0; i < num; i++) {
                            MazeTopData top = new MazeTopData();
                            top.actorId = msg.getIntParameter(h++);
                            top.actorName = msg.getParameter(h++);
                            byte temp[] = msg.getByteParameter(h++);
                            top.maxLv = temp[0];
                            top.time = msg.getParameter(h++);
                            goods[i] = top;
                        }
                        ListFrame frame = (ListFrame) UIManager.getFrameByFrameType(FrameType.LIST_MAZE_TOP);
                        if (frame == null) {
                            frame = new ListFrame(13, goods);
                            frame.init();
                            UIManager.addFrame(frame);
                        } else {
                            frame.setData(goods);
                            frame.init();
                        }
                        UIManager.loadingEnd();
                    }
                    break;
                    case 9: {
                        String promp = msg.getParameter(1);
                        MazeFrame frame = (MazeFrame) UIManager.getFrameByFrameType(FrameType.MAZE);
                        frame.setAlert((byte) 10, promp);
                        frame.showAlert();
                    }
                    break;
                    default:
                        break;
                }
                break;
        }
    }

	/**处理order为3的指令
	 * @param msg 服务器返回的消息
	 * @param m 指令号码
	 * @param mode 子指令
	 * @return 是否处理了该指令
	 * */
	public static boolean doOrder3(Message msg, int m, byte mode) {
		/** 指令分支 */
		switch (m) {
		 case 41: {   //41:任务相关指令
                switch (mode) {
                    //本地修改NPC状态
                    case 1:
                        int offset = 1;
                        int args = (msg.getParamNums() - offset) >> 1;

                        SceneFrame sf = (SceneFrame)UIManager.getFrameByFrameType(FrameType.SCENE);
                        sf.clearNpcTaskState();
                        for (int j = 0; j != args; j++) {
                            int npcId = msg.getIntParameter(offset++);   //刷新npc id
                            byte taskSate = msg.getByteParameter(offset++)[0];   //刷新任务状态
                            sf.setNpcTaskId(npcId, taskSate);   //为NPC设置任务的id和状态

                        }
                            
                        break;
                        //弹出更新NPC任务列表
                    case 2:
                        byte[] bd = msg.getByteParameter(0);
                        int npcId = msg.getIntParameter(1);   //npc id
                        int npcType = bd[1];   //type
                        int npcHeadId = msg.getIntParameter(2); //img Id
                        String npcTitle = msg.getParameter(3);  //title

                        boolean isExist = (bd[2] == 0 ? true : false);
                        String talk = null;
                        if (isExist)
                            talk = msg.getParameter(4);

                        offset = 5;
                        int len = (msg.getParamNums() - offset)/3;
                        Task[] tasks = new Task[len];
                        for (int j = 0; j < len; j++) {

                            tasks[j] = new Task();
                            tasks[j].taskId = msg.getIntParameter(offset++);  //任务id
                            tasks[j].taskLevelAndName = msg.getParameter(offset++);  //等级+任务名
                            tasks[j].taskState = msg.getByteParameter(offset++)[0];  //任务状态
                        }

                        /**获得任务资料后，准备使用任务资料初始化NPC面板*/
                        NPCFrame npcFrame = (NPCFrame)UIManager.getFrameByFrameType(FrameType.NPC);
                        //如果该界面不存在，
                        if (npcFrame == null) {
                            //根据npc 资料生成npc frame
                            npcFrame = new NPCFrame(npcType,  npcHeadId, tasks, talk);
                            npcFrame.setNpcId(npcId);
                            //如果NPC标题不为空
                            if (npcTitle != null && npcTitle.length() > 0) {
                                npcFrame.setTitle(npcTitle);
                            }
                            //将本界面加入UiManager
                            UIManager.addFrame(npcFrame);
                        } else {
                        	npcFrame.setHeadImageId(npcHeadId);
                        	npcFrame.setHasImgAndIntroArea(isExist);
                        	npcFrame.setTalkText(talk);
                            npcFrame.init(tasks);
                            npcFrame.setNpcId(npcId);
                        }

                        UIManager.loadingEnd();
                        break;
                        //弹出进行中的任务
                    case 3:
                        TaskFrame tfa = (TaskFrame) UIManager
                                .getFrameByFrameType(FrameType.TASK_ACCEPTED);
                        if (tfa == null) {
                            tfa = new TaskFrame((byte) 1, msg);
                            tfa.setDayTask(false);
                            UIManager.addFrame(tfa);
                        } else {
                            tfa.init(msg);
                            tfa.setDayTask(false);
                        }
                        /** 确保界面打开后才能进行操作 */
                        UIManager.loadingEnd();
                        break;
                        //可接任务
                    case 4:
                        TaskFrame tf = (TaskFrame) UIManager
                                .getFrameByFrameType(FrameType.TASK_CAN_ACCEPT);
                        boolean can = true;
                        if (tf == null) {
                            tf = new TaskFrame((byte) 2, msg);
                            can = true;
                        } else {
                            tf.init(msg);
                            can = false;
                        }
                        //如果用户角色正在与NPC交互
                        if (UIManager.hasFrame(FrameType.NPC)) {
                            tf.setNpcSee(true);
                        } else {
                            tf.setNpcSee(false);
                        }
                        tf.setDayTask(false);

                        if (can) {
                            UIManager.addFrame(tf);
                        }
                        /** 确保界面打开后才能进行操作 */
                        UIManager.loadingEnd();
                        break;
                    case 5:
                        tf = new TaskFrame((byte) 0, msg);
                        if (UIManager.hasFrame(FrameType.NPC)) {
                            tf.setNpcSee(true);
                        } else {
                            tf.setNpcSee(false);
                        }
                        UIManager.addFrame(tf);
                        /** 确保界面打开后才能进行操作 */
                        UIManager.loadingEnd();
                        break;
                    case 6:
                        String str = msg.getParameter(3);
                        NPCFrame npc = (NPCFrame)UIManager.getFrameByFrameType(FrameType.NPC);
                        npc.getList().setSeleTaskState((byte) 2);
                        UIManager.closeFrameByType(FrameType.TASK, false);
                        int taskId = msg.getIntParameter(1);
                        byte taskType = msg.getByteParameter(0)[1];
                        BaseData bdata = new BaseData();
                        bdata.key = taskId;
                        bdata.byteKey = taskType;
                        bdata.subByteKey = 0;
                        AlertByGoodsFrame agf = new AlertByGoodsFrame(str);
                        agf.setHasOkButton(true);
                        agf.setOkBtnText("确定");
                        agf.setOkBtnEvetn(16221);
                        agf.setHasCanBtn(true);
                        agf.setCanBtnText("返回");
                        agf.carryData = bdata;
                        agf.init();
                        UIManager.addFrame(agf);
                        UIManager.loadingEnd();
                        break;
                    case 7:
                        NPCFrame nframe = (NPCFrame)UIManager.getFrameByFrameType(FrameType.NPC);
                        if (nframe != null) {
                            nframe.getList().setSeleTaskState((byte) 1);
                        }
                        MessageAlert.addAMsg(msg.getParameter(2));
                        UIManager.closeFrameByType(FrameType.TASK, true);

                        if (UIManager.hasFrame(FrameType.TASK_ACCEPTED)) {
                            DealUI.doEvnentNotNewThread(null, 16230);
                        }
                        UIManager.loadingEnd();
                        break;
                    case 8:
                        String str1 = msg.getParameter(3);
                        AlertByGoodsFrame agf1 = new AlertByGoodsFrame(str1);
                        agf1.setHasOkButton(true);
                        agf1.init();
                        UIManager.addFrame(agf1);
                        UIManager.closeFrameByType(FrameType.TASK, true);
                        UIManager.loadingEnd();
                        break;
                    case 9:
                        TaskFrame dTask = (TaskFrame)UIManager.getFrameByFrameType(FrameType.DAY_TASK);
                        if (dTask != null) {
                            dTask.init(msg);
                        } else {
                            UIManager.addFrame(new TaskFrame((byte)3, msg));
                        }
                        /** 确保界面打开后才能进行操作 */

                        UIManager.loadingEnd();
                        break;
                    case 10:
                        UIManager.addFrame(new TaskFrame((byte)0, msg));
                        /** 确保界面打开后才能进行操作 */
                        UIManager.loadingEnd();
                        break;
                    case 11:
                        TaskFrame task = (TaskFrame)UIManager.getFrameByFrameType(FrameType.DAY_TASK);
                        int taskId1 = msg.getIntParameter(1);
                        byte state = msg.getByteParameter(0)[1];
                        task.setTaskState(taskId1, state);
                        UIManager.closeFrameByType(FrameType.TASK, false);
                        switch (state) {
							case 4:
								String msgs = msg.getParameter(2);
			                    AlertByGoodsFrame agf2 = new AlertByGoodsFrame(msgs);
			                    agf2.setHasOkButton(true);
			                    agf2.init();
			                    UIManager.addFrame(agf2);
								break;
						}
                        /** 确保界面打开后才能进行操作 */
                        UIManager.loadingEnd();
                        break;
                    case 12:
                    	String alertText = msg.getParameter(1);
                        int myType = -1;
                        switch(msg.getByteParameter(0)[2]) {
                        case 0:
                            myType = 16239;
                            break;
                        case 1:
                            myType = 16241;
                        }
                        AlertFrame af2 = AlertFrame.createAlertFrameByEnvet(myType, alertText);
                        UIManager.addFrame(af2);
                        /** 确保界面打开后才能进行操作 */
                        UIManager.loadingEnd();
                        break;
                    case 13:
                        byte[] bd1 = msg.getByteParameter(0);
                        boolean isClose = (bd1[1] == 1 ? true : false);
                        BattleFrame bf = (BattleFrame)UIManager.getFrameByFrameType(FrameType.BATTLE);
                        if (isClose) {
                            String temp = msg.getParameter(3);
                            int bType = msg.getIntParameter(2);
                            byte taskType1 = bd1[2];
                            BaseData bData = new BaseData();
                            bData.key = bType;
                            bData.byteKey = 3;
                            bData.subByteKey = taskType1;
                            AlertByGoodsFrame agff = new AlertByGoodsFrame(temp);
                            agff.setHasOkButton(true);
                            agff.setOkBtnText("确定");
                            agff.setOkBtnEvetn(16221);
                            agff.setHasCanBtn(true);
                            agff.setCanBtnText("返回");
                            agff.init();
                            agff.carryData = bData;
                            if (bf != null) {
                                bf.addAlertFrame(agff);
                            } else {
                                UIManager.addFrame(agff);
                            }
                        } else {
                            String temp = msg.getParameter(1);
                            if (bf != null) {
                                bf.setMsgAfterBattle(temp);
                            } else {
                                MessageAlert.addEMsg(temp);
                            }
                        }   

                        break;
						case 14: {//更新嘉奖令
						JiaJiangFrame jjFrame = (JiaJiangFrame)UIManager.getFrameByFrameType(FrameType.NPC_GROUP);
						if(jjFrame != null){
							int offe = 1;
							int npcGroupId = msg.getIntParameter(offe++);
							SceneFrame skFrame = (SceneFrame)UIManager.getFrameByFrameType(FrameType.SCENE);
							if(skFrame != null){
	                            NpcGroup ng = skFrame.getSeleNpcGroup();
	                            int currentGId = ng.id;
	                            if(npcGroupId == currentGId){
	                            	int ret = msg.getParamNums() - 2;
	                            	ret >>= 1;
									int[] npcIds = new int[ret];
									byte[] taskStates = new byte[ret];
									for(int i = 0; i < ret; i++){
										npcIds[i] = msg.getIntParameter(offe++);
										taskStates[i] = msg.getByteParameter(offe++)[0];
									}
									jjFrame.setNpcTaskState(npcIds, taskStates);
							    }
							 }
						}
					}
					break;
                default: break;
                }
            break;
        }
        case 42: {   //42:社交面板--好友相关
                switch (mode) {
                    case 1:
                        MessageAlert.addAMsg(msg.getParameter(2));
                        UIManager.loadingEnd();
                        break;
                    case 2:
                    case 4:
                        int offset = 1;
                        int len = (msg.getParamNums() - offset)/3;
                        ActorDataForList[] friends = new ActorDataForList[len];
                        for (int j = 0; j < len; j++) {
                            friends[j] = new ActorDataForList();
                            friends[j].id = msg.getIntParameter(offset++);
                            friends[j].name = msg.getParameter(offset++);
                            byte[] b = msg.getByteParameter(offset++);
                            friends[j].isOnline = b[0];
                            friends[j].sex = b[1];
                            friends[j].level = b[2];
                            friends[j].isVIP = b[3];
                        }
                        ListFrame lf2 = (ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME);
                        int lfType = mode == 2 ? 0 : 4;
                        if (lf2 != null) {
                            lf2.setData(friends);
                            lf2.setType(lfType);
                            lf2.reInit();
                        } else {
                            lf2 = new ListFrame(lfType, friends);
                            lf2.init();
                            UIManager.addFrame(lf2);
                        }
                        /** 确保界面打开后才能进行操作 */

                        UIManager.loadingEnd();
                        break;
                    case 3:
                        MessageAlert.addAMsg(msg.getParameter(2));
                        /** 确保界面打开后才能进行操作 */
                        UIManager.loadingEnd();
                        break;
                    default: break;
                }
                break;
            }
        case 43: {   //43:社交面板
                switch (mode) {
                    case 2:
                        int offset = 1;
                        int len = (msg.getParamNums() - offset)/3;
                        ActorDataForList[] friends = new ActorDataForList[len];
                        for (int j = 0; j < len; j++) {
                            friends[j] = new ActorDataForList();
                            friends[j].id = msg.getIntParameter(offset++);
                            friends[j].name = msg.getParameter(offset++);
                            byte[] b = msg.getByteParameter(offset++);
                            friends[j].isOnline = b[0];
                            friends[j].sex = b[1];
                            friends[j].level = b[2];
                            friends[j].isVIP = b[3];
                        }

                        ListFrame lhs = new ListFrame(1, friends);
                        lhs.init();
                        UIManager.addFrame(lhs);
                        UIManager.loadingEnd();
                        break;
                    default: break;
                }
                break;
            }
        case 44: {   //44:社交面板--邮件
                switch (mode) {
                    case 2://收到邮件列表
                        int offset = 3;
                        int len = (msg.getParamNums() - offset)/3;
                        Mail[] mails = new Mail[len];
                        for (int j = 0; j != len; j++) {
                            mails[j] = new Mail();
                            mails[j].id = msg.getIntParameter(offset++);
                            byte[] bd1 = msg.getByteParameter(offset++);
                            mails[j].type = bd1[0];
                            mails[j].state = bd1[1];
                            mails[j].title = msg.getParameter(offset++);
                        }
                        ListFrame list = (ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME);

                        switch (msg.getByteParameter(0)[1]) {
                            case 0://初始化
                                if (list == null) {
                                    list = new ListFrame(7, mails);
                                } else {
                                    list.setData(mails);
                                }
                                list.init();
                                UIManager.addFrame(list);
                                break;
                            case 1:
                            case 2://刷新列表
                                list.setData(mails);
                                list.init();
                                break;
                            case 3://请求更多
                                list.addMail(mails);
                                break;
                        }
                        int current = msg.getIntParameter(1);
                        int max = msg.getIntParameter(2);
                        list.setPage(current, max); //设置当前页和最大页
                        /** 确保界面打开后才能进行操作 */
                        UIManager.loadingEnd();
                        break;
                    case 3://查看一封邮件
                        MailMsgFrame smf = new MailMsgFrame(msg);
                        UIManager.addFrame(smf);
                        /** 确保界面打开后才能进行操作 */
                        UIManager.loadingEnd();
                        break;
                    case 4://更新邮件状态
                        ListFrame lftemp = (ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME);
                        int mId = msg.getIntParameter(1);
                        byte mailState = msg.getByteParameter(0)[1];
                        String st = msg.getParameter(2);
                        lftemp.setMailState(mId, mailState);
                        //"-"表示无提示文字
                        if (!st.equals("-")) {
                            MessageAlert.addAMsg(msg.getParameter(2));
                        }
                        /** 确保界面打开后才能进行操作 */
                        UIManager.loadingEnd();
                        break;
                    case 5://删除邮件
                        ListFrame lf = (ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME);
                        lf.delMail(msg.getIntParameter(1));
                        MessageAlert.addAMsg(msg.getParameter(2));
                        UIManager.loadingEnd();
                        break;
                    case 7://新邮件提示
                        byte[] b1 = msg.getByteParameter(0);
                        Pub.hasNewMailMesTime = b1[1] == 0;
                        break;
                    case 8://一键收取邮件
                        int state = msg.getByteParameter(0)[1];
                        String it = null;
                        switch (state) {
                            case 1://失败
                                it = msg.getParameter(1);
                                AlertFrame af89 = AlertFrame.createAlertFrameByEnvet(16006, it);
                                UIManager.addFrame(af89);
                                break;
                            case 2://成功 
                                MessageAlert.addAMsg("一键收取邮件成功！");
                                break;
                        }
                        /** 确保界面打开后才能进行操作 */
                        UIManager.loadingEnd();
                        break;
                    default: break;
                }
                break;
            }
        case 45: //45:反馈问题
            UIManager.loadingEnd();
            break;
        case 46: {   //46:排行榜相关
                switch (mode) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5: {
                    byte[] bte = msg.getByteParameter(0);
                    byte subNum = bte.length > 1 ? bte[1] : 0;
                    String title = null;//标题
                    byte titleFram = 13;//标题底框类型
                    String[] titleTops = null;//标题内容
                    byte listType = 29;//列表框类型
                    byte bType = 23;//选项框类型
                    BaseData bd = new BaseData();
                    int offset = 1;
                    BaseData[] data = null;
                    int evnet = -1;
                    int bText = -1;
                    int len;
                    switch (mode) {
                        case 1:
                        case 2:
                            bText = 5;
                            evnet = 16962;
                            len = (msg.getParamNums() - offset)/3;
                            data = new BaseData[len];
                            for (int j = 0; j < len; j++) {
                                BaseData tp = new BaseData();
                                tp.key = msg.getIntParameter(offset++);
                                StringBuffer sb = new StringBuffer(10);
                                sb.append('\u0004');
                                sb.append('\u0001');
                                sb.append(Tools.number2Str(j + 1));
                                tp.value = sb.toString();
                                tp.value2 = msg.getParameter(offset++);
                                StringBuffer sb1 = new StringBuffer(10);
                                sb1.append('\u0004');
                                sb1.append('\u0001');
                                sb1.append(Tools.number2Str(msg.getIntParameter(offset++)));
                                tp.value3 = sb1;
                                data[j] = tp;
                            }
                            switch (mode) {
                                case 1: //总经验排行
                                    title = "总经验排行"; //排行榜类型
                                    titleTops = new String[]{"^;排名", "^;玩家名", "^;经验值"}; //排行榜列标题
                                    break;
                                case 2: //杀戮数排行（0：今日，1：昨日）
                                    titleTops = new String[]{"^;排名", "^;玩家名", "^;杀戮数"};
                                    switch (subNum) {
                                        case 0:
                                            title = "今日杀戮排行";
                                            break;
                                        case 1:
                                            title = "昨日杀戮排行";
                                            break;
                                    }
                                    break;
                            }
                            break;
                        case 3: //帮派排行
                        case 4:
                        case 5: {//装备排行
                            boolean isKeyId = false, isHasValue3 = false;
                            //是否在括号中的数值后加百分号
                            boolean hasPer = false;
                            //每条数据的参数个数(不含subKey)
                            int type2 = 3;
                            switch (mode) {
                            case 3://帮派排行
                                bText = 5;
                                evnet = 16831;
                                switch (subNum) {
                                    case 1://帮派等级排行榜
                                        title = "帮派等级排行";
                                        titleTops = new String[]{"^;排名", "^;帮派名", "^;等级"};
                                        break;
                                    case 2://帮战排行
                                        type2 = 4;
                                        hasPer = true;
                                        title = "帮战排行";
                                        titleTops = new String[]{"^;排名", "^;帮派名", "^;胜利次数(胜率)"};
                                        break;
                                    case 3://人数排行
                                        title = "帮派人数排行";
                                        titleTops = new String[]{"^;排名", "^;帮派名", "^;人数"};
                                        break;
                                    case 4://最佳帮众排行
                                        title = "最佳帮众";
                                        titleTops = new String[]{"^;排名", "^;玩家名", "^;贡献点"};
                                        break;
                                }
                                break;
                            case 4:
                                isKeyId = true;
                                bText = 5;
                                evnet = 16962;
                                isHasValue3 = true;
                                switch (subNum) {
                                    case 1://综合排名
                                        title = "综合排名";
                                        titleTops = new String[]{"^;排名", "^;玩家名", "^;家将名"};
                                        break;
                                    case 2://等级排行
                                        type2 = 4;
                                        title = "等级排行";
                                        titleTops = new String[]{"^;排名", "^;玩家名", "^;家将名(等级)"};
                                        break;
                                }
                                break;
                            case 5://装备排行
                                bText = 5;
                                evnet = 16963;
                                String[] NAME = 
                                {"拳","剑","刀","头盔","衣服","靴子","戒指","项链","手镯"};
                                isHasValue3 = true;
                                titleTops = new String[]{"^;排名", "^;装备名", "^;所属玩家"};
                                StringBuffer sb7 = new StringBuffer(8);
                                sb7.append("装备排行-");
                                sb7.append(NAME[subNum - 1]);
                                title = sb7.toString();
                                break;
                            }
                                int nums = isKeyId ? type2 + 1 : type2;
                                len = (msg.getParamNums() - offset)/nums;
                                data = new BaseData[len];
                            for (int j = 0; j < len; j++) {
                                BaseData tp = new BaseData();
                                tp.key = msg.getIntParameter(offset++); //ID
                                if (isKeyId) //当前行第二列的ID
                                    tp.subKey = msg.getIntParameter(offset++);
                                StringBuffer sb = new StringBuffer(10);
                                sb.append('\u0004');
                                sb.append('\u0001');
                                sb.append(Tools.number2Str(j + 1));
                                tp.value = sb.toString();
                                tp.value2 = msg.getParameter(offset++);
                                StringBuffer sb1 = new StringBuffer(20);
                                if (isHasValue3) {
                                    sb1.append(msg.getParameter(offset++));
                                } else {
                                    sb1.append('\u0004');
                                    sb1.append('\u0001');
                                    sb1.append(Tools.number2Str(msg.getIntParameter(offset++)));
                                }
                                if (type2 == 4) {
                                    sb1.append('\u0001');
                                    sb1.append('\u0007');
                                    sb1.append('(');
                                    sb1.append('\u0004');
                                    sb1.append('\u0001');
                                    sb1.append(Tools.number2Str(msg.getByteParameter(offset++)[0]));
                                    if (hasPer)
                                        sb1.append('\u0003').append('s');
                                    sb1.append(')');
                                }
                                tp.value3 = sb1;
                                data[j] = tp;
                            }
                                break;
                            }
                        }
                    
                    OptionTitle sot = new OptionTitle(titleFram, titleTops, 0, 0, 0);
                    ListFrame lf = new ListFrame(listType, data);
                    lf.setTitle(title);
                    lf.setOptionType(bType);
                    lf.setSubTitleOption(sot);
                    lf.setHasTitle(true);
                    lf.setTitleNum(1);
                    lf.setOptionDataType(bd);
                    lf.init();
                    lf.setLComEvent(evnet);
                    lf.setOptionEvent(evnet);
                    lf.setLComTextId(bText);
                    UIManager.addFrame(lf);
                    /** 确保界面打开后才能进行操作 */
                    UIManager.loadingEnd();
                    break;
                    }
                    default: break;
                }
                break;
            }
            default: return false;
        }
        return true;
	}

    /**
     * Dispatches server responses for command codes 47 to 56 by mode,
     * building and updating the matching UI frames. Returns false when the
     * command code is not handled here.
     */
    private static boolean doOrder4(Message msg, int cmd, byte mode) {
		switch (cmd) {
		case 47:
			switch (mode) {
			case 2: {
				Vector paysVec = new Vector(5);
				int offset = 0;
				// Skips parameter 0, the byte header. Pay records start at parameter 1.
				offset++;
				// The record count comes from header byte 1, not from the parameter count, because
				// each record's length depends on its own moneyNum.
				byte opnNum = msg.getByteParameter(0)[1];
				BaseData[] payName = new BaseData[opnNum];

				for (int i = 0; i < opnNum; i++) {
					Pay pay = new Pay();
					pay.id = msg.getIntParameter(offset++);

					pay.name = msg.getParameter(offset++);

					pay.describe = msg.getParameter(offset++);
					// Per-record byte block: [0] dealType, [2] number of money values that follow
					// scale, [3] account length, [4] password length. Byte 1 is not read.
					byte[] bytes = msg.getByteParameter(offset++);
					pay.dealType = bytes[0];
					byte moneyNum = bytes[2];
					pay.accountNumLen = bytes[3];
					pay.passwordLen = bytes[4];
					pay.scale = msg.getIntParameter(offset++);
					int[] moneys = new int[moneyNum];
					for (int j = 0; j < moneyNum; j++) {
						moneys[j] = msg.getIntParameter(offset++);
					}
					pay.moneys = moneys;

					pay.alert = msg.getParameter(offset++);

					paysVec.addElement(pay);

					payName[i] = new BaseData();
					payName[i].value = pay.name;
					// The option data carries the whole Pay, so the selection handler for event
					// 17211 gets the full record, not just the name.
					payName[i].value2 = pay;
				}

				int payNum = paysVec.size();

				Pay[] pays = new Pay[payNum];

				for (int i = 0; i < payNum; i++) {

					pays[i] = (Pay) paysVec.elementAt(i);
				}

				if (payNum > 0) {
					ListFrame lFrame = new ListFrame(30, payName);
					lFrame.setLComTextId(0);
					lFrame.setRComTextId(1);
					lFrame.setLComEvent(17211);
					lFrame.setOptionEvent(17211);
					lFrame.setOptionDataType(new BaseData());
					lFrame.setOptionType((byte) 16);
					lFrame.setTitle("请选择充值方式");
					lFrame.init();

					UIManager.addFrame(lFrame);
				} else {
					MessageAlert
							.addAMsg("当前没有可用的充值方式，请向管理员反馈！");
				}

				UIManager.loadingEnd();
			}
			default:
			}
			break;
		case 48:
			switch (mode) {
			case 1: {
				String alert = msg.getParameter(1);
				UIManager.addFrame(AlertFrame.createAlertFrameByEnvet(
						16805, alert));
				UIManager.loadingEnd();
			}
				break;
			case 2: {
				int consortiaId = msg.getIntParameter(1);
				String alert = msg.getParameter(2);

				// The new society id is stored before the create frame is closed.
				Pub.consortia_id = consortiaId;
				MessageAlert.addAMsg(alert);
				UIManager.closeFrameByType(FrameType.SOCIETY_CREATE, true);
				UIManager.loadingEnd();
			}
				break;
			case 3: {
				MsgSocietyFrame frame = (MsgSocietyFrame) UIManager
						.getFrameByFrameType(FrameType.SOCIETY_MSG);
				if ((frame != null) && (frame.getType() == 3)) {
					frame.init(msg);
				} else {
					UIManager.addFrame(new MsgSocietyFrame((byte) 3, msg));
				}
				UIManager.loadingEnd();
			}
				break;
			case 5: {
				String text = msg.getParameter(1);
				TextBoxFrame frame = new TextBoxFrame("请输入公告内容:", text);

				frame.setLComEvent(16821);

				frame.setTitle("修改公告");
				UIManager.addFrame(frame);
				UIManager.loadingEnd();
			}
				break;
			case 6: {
				int offset = 2;
				// Subtraction binds tighter than the shift, so this is (paramNums - 2) / 4, one
				// job per four parameters. With 10 parameters it gives 2 jobs, and any trailing
				// partial record is ignored. Later record counts use the same form with their own
				// offset and stride.
				int num = msg.getParamNums() - offset >> 2;
				byte dealType = msg.getByteParameter(0)[1];

				Job[] jobs = new Job[num];
				for (int i = 0; i < num; i++) {
					Job job = new Job();
					job.jobId = msg.getIntParameter(offset++);
					job.gzId = msg.getIntParameter(offset++);
					job.defName = msg.getParameter(offset++);
					job.curName = msg.getParameter(offset++);
					jobs[i] = job;
				}

				Job.setJobsId(jobs, false);
				String[] texts;
				int[] events;
				switch (dealType) {
				case 0:
					texts = new String[num];
					events = new int[num];
					for (int i = 0; i < num; i++) {
						texts[i] = jobs[i].curName;

						// Every entry raises the same event, so the handler must tell jobs apart
						// by the selected index.
						events[i] = 16836;
					}
					List list = List.createDefList(texts,
							events);
					list.setPosCenter();

					ListFrame frame = (ListFrame) UIManager
							.getFrameByFrameType(FrameType.LIST_SOCIETY_MENB);

					// With no member list open or nothing in it selected, the loading ends and the
					// job list is not shown.
					UIManager.loadingEnd();
					if (frame == null) {
						return true;
					}
					Option option = frame
							.getSeleOption();
					if (option == null) {
						return true;
					}
					BaseData bd = (BaseData) option.getData();

					int curJobId = bd.subKey;

					int index = Job.getIndexById(curJobId);

					// A job id not in the current job table selects the first entry.
					if (index == -1) {
						index = 0;
					}
					list.setSelectedIndex(index);
					UIManager.addFrame(list);
					break;
				case 1:
					UIManager.addFrame(new ChanJobNameFrame(jobs));
				}
				UIManager.loadingEnd();
			}
				break;
			case 8: {
				int actorId = msg.getIntParameter(1);
				String text = msg.getParameter(2);
				Frame frame = AlertFrame.createAlertFrameOkAndCancel(
						text, 16570, 16571);
				// The actor id travels in carryData to the handlers for events 16570 and 16571.
				// This mode does not call loadingEnd.
				frame.carryData = new Integer(actorId);
				UIManager.addFrame(frame);
			}

				break;
			case 10: {
				String alert = msg.getParameter(1);
				int[] modeIds = new int[3];
				// The three modes are interleaved in groups of three from param 2: id, text,
				// alert. So ids are at 2, 5, 8.
				modeIds[0] = msg.getIntParameter(2);
				modeIds[1] = msg.getIntParameter(5);
				modeIds[2] = msg.getIntParameter(8);
				String[] modeTexts = new String[3];
				modeTexts[0] = msg.getParameter(3);
				modeTexts[1] = msg.getParameter(6);
				modeTexts[2] = msg.getParameter(9);
				String[] modeAlerts = new String[3];
				modeAlerts[0] = msg.getParameter(4);
				modeAlerts[1] = msg.getParameter(7);
				modeAlerts[2] = msg.getParameter(10);

				SetAccrModeFrame frame = new SetAccrModeFrame();
				frame.setAlert(alert);
				frame.setModeIds(modeIds);
				frame.setModeTexts(modeTexts);
				frame.setModeAlerts(modeAlerts);
				frame.init();
				UIManager.addFrame(frame);
				UIManager.loadingEnd();
			}
				break;
			case 12: {
				int offset = 1;
				int num = msg.getParamNums() - offset >> 1;
				BaseData[] data = new BaseData[num];

				for (int i = 0; i < num; i++) {
					BaseData bd = new BaseData();
					bd.key = msg.getIntParameter(offset++);
					bd.value = msg.getParameter(offset++);
					data[i] = bd;
				}

				ListFrame frame = (ListFrame) UIManager
						.getFrameByFrameType(FrameType.LIST_FRAME);
				// An open list is reused only when its option type is 21. Otherwise a new list
				// replaces it.
				if ((frame != null) && (frame.getOptionType() == 21)) {
					frame.setData(data);
					frame.init();
				} else {
					frame = new ListFrame(21, data);
					frame.init();
					UIManager.addFrame(frame);
				}

				UIManager.loadingEnd();
			}
				break;
			case 14: {
				int offset = 1;
				int num = msg.getParamNums() - offset >> 1;
				BaseData[] data = new BaseData[num];

				for (int i = 0; i < num; i++) {
					BaseData bd = new BaseData();
					bd.key = msg.getIntParameter(offset++);
					bd.value = msg.getParameter(offset++);
					data[i] = bd;
				}

				ListFrame frame = (ListFrame) UIManager
						.getFrameByFrameType(20);

				if (frame == null) {
					frame = new ListFrame(20, data);
					frame.init();
					UIManager.addFrame(frame);
				} else {
					frame.setData(data);
					frame.init();
				}
				UIManager.loadingEnd();
			}
				break;
			case 15: {
				String alert = msg.getParameter(2);
				MessageAlert.addAMsg(alert);
				ListFrame frame = (ListFrame) UIManager
						.getFrameByFrameType(FrameType.LIST_SOCIETY_SP);
				if (frame != null) {
					frame.delSeleData();
				}
				UIManager.loadingEnd();
			}
				break;
			case 16: {
				byte baseType = msg.getByteParameter(0)[3];
				int curPage = msg.getIntParameter(1);
				int sumPage = msg.getIntParameter(2);
				int offset = 3;
				int num = (msg.getParamNums() - offset) / 5;
				BaseData[] data = new BaseData[num];
				for (int i = 0; i < num; i++) {
					BaseData bd = new BaseData();
					bd.key = msg.getIntParameter(offset++);
					bd.subKey = msg.getIntParameter(offset++);
					bd.value = msg
							.getParameter(offset++);

					bd.value2 = msg.getParameter(offset++);

					bd.value3 = msg
							.getParameter(offset++);

					data[i] = bd;
				}

				ListFrame frame = (ListFrame) UIManager
						.getFrameByFrameType(FrameType.LIST_SOCIETY_MENB);
				if (frame == null) {
					frame = new ListFrame(22, data);
					frame.init();
					ListFrame lFrame;
					switch (baseType) {
					case 0:
						frame.setSubType(0);

						UIManager.addFrame(frame);
						break;
					case 1:
						lFrame = (ListFrame) UIManager
								.getFrameByFrameType(FrameType.LIST_SOCIETY_SET_ORDER);

						if (lFrame != null) {
							frame.setLComEvent(16861);

							// For baseType 1 the new list is not shown. It is stored in the open
							// order-setting list's carryData and is dropped if that list is
							// absent.
							frame.setLComTextId(0);

							frame.setOptionEvent(16861);

							frame.setSubType(1);

							lFrame.carryData = frame;
						}
						break;
					default:
						break;
					}

				} else {
					frame.setData(data);
					frame.init();
					// A reused list gets the same baseType settings as a new one, so an open list
					// can switch between modes 0 and 1.
					switch (baseType) {
					case 0:
						frame.setSubType(0);
						break;
					case 1:
						frame.setLComEvent(16861);
						frame.setLComTextId(0);
						frame.setOptionEvent(16861);
						frame.setSubType(1);
						break;
					default:
						break;
					}

				}
				// The page numbers are applied on both paths, including to a list that was only
				// handed over through carryData.
				frame.setPage(curPage, sumPage);
				UIManager.loadingEnd();
			}
				break;
			case 17: {
				UIManager.addFrame(new MsgSocietyFrame((byte) 1, msg));
				UIManager.loadingEnd();
			}
				break;
			case 18: {
				boolean isSucc;
				if (msg.getByteParameter(0)[1] == 1) {
					isSucc = true;
				} else {
					isSucc = false;
				}
				int actorId = msg.getIntParameter(1);
				String alert = msg.getParameter(2);
				if (isSucc) {
					MsgSocietyFrame frame = (MsgSocietyFrame) UIManager
							.getFrameByFrameType(FrameType.SOCIETY_MSG);
					if ((frame != null) && (frame.getType() == 1)) {
						frame.close();
					}
					ListFrame list = (ListFrame) UIManager
							.getFrameByFrameType(FrameType.LIST_SOCIETY_MENB);

					if (list != null) {
						Option option = list
								.getSeleOption();
						if (option != null) {
							BaseData bd = (BaseData) option
									.getData();

							// The reply is applied to the selected entry only when it still refers
							// to the same actor. Otherwise the list is closed rather than left
							// showing stale rows.
							if (bd.key == actorId) {
								list.delSeleData();
								// When the removal empties a page beyond the first, the list steps
								// back one page.
								if ((list.getDataNum() == 0)
										&& (list.getCurPage() > 1)) {
									list.getFoi().previous();
								}
							} else {
								list.close();
							}
						}
					}
				}
				MessageAlert.addAMsg(alert);
				UIManager.loadingEnd();
			}
				break;
			case 19:
				switch (msg.getByteParameter(0)[1]) {
				case 0: {
					String alert = msg.getParameter(1);
					UIManager.addFrame(AlertFrame
							.createAlertFrameByEnvet(16837, alert));
				}
					break;
				case 1: {
					// Reply layout: param 1 actor id, 3 name, 4 job name, 5 job id. The matching
					// selected entry is updated in place.
					int actorId = msg.getIntParameter(1);
					int jobId = msg.getIntParameter(5);
					String name = msg.getParameter(3);
					String job = msg.getParameter(4);
					ListFrame frame = (ListFrame) UIManager
							.getFrameByFrameType(FrameType.LIST_SOCIETY_MENB);

					if (frame != null) {
						Option option = frame
								.getSeleOption();
						if (option != null) {
							BaseData bd = (BaseData) option
									.getData();

							if (bd.key == actorId) {
								bd.subKey = jobId;
								bd.value = name;
								bd.value2 = job;
							} else {
								frame.close();
							}
						}
					}
					MessageAlert.addAMsg("任命成功");
				}
					break;
				default:
					break;
				}
				UIManager.loadingEnd();
				break;
			case 21: {
				DonateFrame frame = (DonateFrame) UIManager
						.getFrameByFrameType(FrameType.DONATE);

				if (frame == null) {
					frame = new DonateFrame();
					// The message is parsed before a new frame is added, so it is complete when it
					// is first shown.
					frame.analysisMsg(msg);
					UIManager.addFrame(frame);
				} else {
					frame.analysisMsg(msg);
				}
				UIManager.loadingEnd();
			}
				break;
			case 23: {
				byte type = msg.getByteParameter(0)[1];
				String text = msg.getParameter(1);
				switch (type) {
				case 0: {
					Frame frame = FrameFactory
							.createTextBoxFrame("帮派升级", text);

					frame.setLComEvent(16841);

					frame.setLComTextId(0);
					UIManager.addFrame(frame);
				}
					break;
				case 1:
					MessageAlert.addAMsg(text);
					break;
				default:
					break;
				}
				UIManager.loadingEnd();
			}
				break;
			case 24: {
				MsgSocietyFrame frame = (MsgSocietyFrame) UIManager
						.getFrameByFrameType(FrameType.SOCIETY_MSG);
				if ((frame != null) && (frame.getType() == 2)) {
					frame.init(msg);
				} else {
					UIManager.addFrame(new MsgSocietyFrame((byte) 2, msg));
				}
				UIManager.loadingEnd();
			}
				break;
			case 25: {
				String title = msg.getParameter(1);
				int offset = 3;
				int num = msg.getParamNums() - offset >> 1;
				BaseData[] data = new BaseData[num];

				for (int i = 0; i < num; i++) {
					BaseData bd = new BaseData();
					bd.key = msg.getIntParameter(offset++);

					bd.value = msg.getParameter(offset++);

					data[i] = bd;
				}

				ListFrame lFrame = new ListFrame(27, data);
				lFrame.init();
				lFrame.setTitle(title);
				UIManager.addFrame(lFrame);
				UIManager.loadingEnd();
			}
				break;
			case 27: {
				byte type = msg.getByteParameter(0)[1];
				int offset = 1;
				// Each filled slot is three parameters: index byte, key, name. With 7 parameters,
				// (7 - 1) / 3 = 2 filled slots.
				int setNum = (msg.getParamNums() - offset) / 3;
				int num;
				if (type == 1) {
					// Type 1 gives 5 slots; any other type gives 10.
					num = 5;
				} else {
					num = 10;
				}
				BaseData[] data = new BaseData[num];
				BaseData[] hasSetData = new BaseData[setNum];
				int[] indexs = new int[setNum];
				int i;
				for (i = 0; i < num; i++) {
					if (i < setNum) {
						BaseData bd = new BaseData();
						byte index = msg.getByteParameter(offset++)[0];

						indexs[i] = index;
						bd.value = ("" + index);
						bd.key = msg.getIntParameter(offset++);

						bd.value2 = msg.getParameter(offset++);
						hasSetData[i] = bd;
					}
					BaseData bd = new BaseData();
					bd.key = -1;
					bd.value = ("" + (i + 1));
					bd.value2 = "点击设置";
					data[i] = bd;
				}

				for (i = 0; i < setNum; i++) {
					// Server indexes are 1-based and must lie in 1..num. Index 3 overwrites
					// placeholder data[2]. Slots not named by the server keep their "click to set"
					// placeholder with key -1.
					int index = indexs[i] - 1;
					data[index] = hasSetData[i];
				}

				ListFrame lFrame = new ListFrame(25, data);
				lFrame.setSubType(type);
				lFrame.init();
				UIManager.addFrame(lFrame);

				// Runs event 16858 against the new list here, as soon as it is added. This branch
				// does not call loadingEnd.
				DealUI.doEvnentNotNewThread(lFrame, 16858);
			}

				break;
			case 28:
				UIManager.closeFrameByType(FrameType.LIST_SOCIETY_SET_ORDER,
						true);
				MessageAlert.addAMsg("设置成功!");
				UIManager.loadingEnd();
				break;
			case 29: {
				SociBattFrame frame = (SociBattFrame) UIManager
						.getFrameByFrameType(FrameType.SOCI_BATT);

				if (frame == null) {
					UIManager.addFrame(new SociBattFrame(msg));
				} else {
					frame.init(msg);
				}
				UIManager.loadingEnd();
			}
				break;
			case 30: {
				byte[] bytes = msg.getByteParameter(0);
				byte baseType = bytes[1];
				byte listDest = bytes[3];

				// The page numbers are single signed bytes in the header, not int parameters as in
				// mode 16.
				byte curPage = bytes[4];
				byte sumPage = bytes[5];

				int listType = 0;
				// listDest 1 selects list type 23 and 2 selects 24. Any other value is logged and
				// leaves listType at 0.
				switch (listDest) {
				case 1:
					listType = 23;
					break;
				case 2:
					listType = 24;
					break;
				default:
					Tools.err("Invaild list type " + listDest);
				}

				int offset = 1;
				int num = msg.getParamNums() - offset >> 2;
				BaseData[] data = new BaseData[num];

				for (int i = 0; i < num; i++) {
					BaseData bd = new BaseData();
					bd.key = msg.getIntParameter(offset++);
					byte[] bytes1 = msg.getByteParameter(offset++);

					bd.value2 = new String("" + bytes1[0]);

					StringBuffer buffer = new StringBuffer(4);
					// StringBuffer.append(byte) writes the signed decimal value, so byte 35
					// becomes "35%".
					buffer.append(bytes1[1]);
					buffer.append('%');
					bd.value4 = new String(buffer.toString());
					bd.value = msg
							.getParameter(offset++);

					bd.value3 = new String(""
							+ msg.getIntParameter(offset++));

					data[i] = bd;
				}

				ListFrame frame = null;
				switch (baseType) {
				case 0:
					frame = new ListFrame(listType, data);
					frame.init();
					UIManager.addFrame(frame);
					break;
				// Sub-types 1 and 2 refill the choose-society list that is already open instead of
				// creating one.
				case 1:
				case 2:
					frame = (ListFrame) UIManager
							.getFrameByFrameType(FrameType.LIST_SOCIETY_CHOI_SOCI);

					frame.setData(data);
					frame.init();
				}
				frame.setPage(curPage, sumPage);
				UIManager.loadingEnd();
			}
				break;
			case 31:
				UIManager.addFrame(new ChoiRobTargetFrame(msg));
				UIManager.loadingEnd();
				break;
			case 32: {
				MessageAlert.addAMsg(msg.getParameter(1));
				UIManager.loadingEnd();
			}
				break;
			case 33:
				int offset = 1;
				int num = msg.getParamNums() - offset >> 1;
				BaseData[] data = new BaseData[num];
				for (int i = 0; i != num; i++) {
					BaseData bd = new BaseData();
					bd.key = msg.getIntParameter(offset++);
					bd.value = msg.getParameter(offset++);
					data[i] = bd;
				}

				ListFrame lFrame = new ListFrame(26, data);
				lFrame.init();
				UIManager.addFrame(lFrame);
				UIManager.loadingEnd();
			default:
			}
			break;
		case 49:
			switch (mode) {
			case 1: {
				int rank = msg.getIntParameter(1);
				byte surplusTimes = msg.getByteParameter(2)[0];
				int offset = 3;
				// Six parameters per arena entry: rank, actor id, level, reward bytes, name,
				// remaining defence time.
				int athlActorNum = (msg.getParamNums() - offset) / 6;
				AthlActor[] actors = new AthlActor[athlActorNum];

				for (int i = 0; i != athlActorNum; i++) {
					actors[i] = new AthlActor();
					actors[i].rank = msg.getIntParameter(offset++);

					actors[i].actorId = msg.getIntParameter(offset++);

					actors[i].level = msg.getIntParameter(offset++);

					byte[] bytes = msg.getByteParameter(offset++);
					actors[i].setReward(bytes[0],
							bytes[1]);
					StringBuffer name = new StringBuffer(8);
					// The own entry's name gets the two control characters \001 and \006 in front.
					// Code reading playerName must allow for that prefix.
					if (Tools.isMine(actors[i].actorId)) {
						name.append('\001');
						name.append('\006');
					}
					name.append(msg.getParameter(offset++));

					actors[i].playerName = name
							.toString();

					actors[i].defRemainingTime = msg.getIntParameter(offset++);
				}

				ListFrame list = (ListFrame) UIManager
						.getFrameByFrameType(FrameType.LIST_ARENA);
				if (list == null) {
					list = new ListFrame(9, actors);
					list.init();
					list.setAthlTitle(rank, surplusTimes);
					UIManager.addFrame(list);
				} else {
					list.setData(actors);
					list.init();
					list.setAthlTitle(rank, surplusTimes);
				}
				UIManager.loadingEnd();
			}
				break;
			case 2: {
				String alert = msg.getParameter(2);
				UIManager.addFrame(FrameFactory.createTextBoxFrame("查看奖励",
						alert));
				UIManager.loadingEnd();
			}
				break;
			case 3: {
				// Updates the selected arena entry in place. This requires the arena list to be
				// open with a selection.
				AthlActor actor = (AthlActor) ((ListFrame) UIManager
						.getFrameByFrameType(FrameType.LIST_ARENA))
						.getSeleOption().getData();

				byte[] bytes = msg.getByteParameter(2);
				actor.setReward(bytes[0],
						bytes[1]);
				actor.defRemainingTime = msg.getIntParameter(3);

				MessageAlert.addAMsg(msg.getParameter(4));
				UIManager.loadingEnd();
			}
				break;
			case 4: {
				BattleResultFrame brFrame = new BattleResultFrame(msg
						.getParameter(1));

				BattleFrame bFrame = (BattleFrame) UIManager
						.getFrameByFrameType(FrameType.BATTLE);
				// While a battle frame is open, the result is attached to it instead of being
				// shown as its own frame. This mode does not call loadingEnd.
				if (bFrame != null) {
					bFrame.setBrFrame(brFrame);
				} else {
					UIManager.addFrame(brFrame);
				}
			}
				break;
			case 5: {
				String alert = msg.getParameter(1);
				NPCFrame frame = new NPCFrame(9, null);
				frame
						.setIntrTaAftText(alert);

				UIManager.addFrame(frame);
				UIManager.loadingEnd();
			}
				break;
			case 6:
			case 7: {
				int offset = 1;
				int dataNum = msg.getParamNums() - offset >> 1;
				BaseData[] datas = new BaseData[dataNum];
				for (int i = 0; i != dataNum; i++) {
					datas[i] = new BaseData();
					datas[i].key = msg.getIntParameter(offset++);

					datas[i].value = msg
							.getParameter(offset++);
				}
				int frameType;
				if (mode == 6) {
					frameType = 10;
				} else {
					frameType = 11;
				}

				ListFrame frame = new ListFrame(frameType, datas);
				// Modes 6 and 7 share one layout and differ only in list type, 10 or 11.
				frame.init();
				UIManager.addFrame(frame);
				UIManager.loadingEnd();
			}
			default:
			}
			break;
		case 50:
			switch (mode) {
			case 1: {
				byte dealType = msg.getByteParameter(0)[1];
				String baomingAlert = msg.getParameter(1);
				switch (dealType) {
				case 0: {
					NPCFrame frame = new NPCFrame(14, null);

					frame.addIntrTaAftTextAfterThis(baomingAlert);

					UIManager.addFrame(frame);
				}
					break;
				case 1:
					NPCFrame frame = (NPCFrame) UIManager
							.getFrameByFrameType(FrameType.NPC);
					if (frame != null) {
						frame.addIntrTaAftTextAfterThis(baomingAlert);
					}

					MessageAlert.addAMsg(msg.getParameter(2));
					break;
				default:
					break;
				}
				UIManager.loadingEnd();
			}
				break;
			case 2: {
				String frameTitle = msg.getParameter(1);

				byte[] bytes = msg.getByteParameter(0);
				byte matchType = bytes[1];
				boolean canBet;
				// Header byte 2 equal to 0 means bets are still open. That picks the open or
				// finished list and its list type.
				if (bytes[2] == 0) {
					canBet = true;
				} else {
					canBet = false;
				}

				int offset = 2;
				int num = msg.getParamNums() - offset >> 1;
				BaseData[] data = new BaseData[num];

				for (int i = 0; i < num; i++) {
					BaseData bd = new BaseData();
					bd.key = msg.getIntParameter(offset++);
					bd.value = msg.getParameter(offset++);
					data[i] = bd;
				}

				int frameType;
				int listType;
				if (canBet) {
					frameType = FrameType.LIST_HSLJ;
					listType = 17;
				} else {
					frameType = FrameType.LIST_HSLJ_END;
					listType = 16;
				}

				ListFrame frame = (ListFrame) UIManager
						.getFrameByFrameType(frameType);

				if (frame == null) {
					frame = new ListFrame(listType, data);
					frame.init();
					// The title is set only when the list is created. A reused list keeps its
					// title.
					frame.setTitle(frameTitle);
					UIManager.addFrame(frame);
				} else {
					frame.setData(data);
					frame.init();
				}
				// The match type is stored on every refresh as a boxed Byte, for later events on
				// this list to read.
				frame.carryData = new Byte(matchType);
				UIManager.loadingEnd();
			}
				break;
			case 3: {
				HsljSeeBetFrame frame = (HsljSeeBetFrame) UIManager
						.getFrameByFrameType(FrameType.HSLJ_SEE_BET);
				if (frame == null) {
					UIManager.addFrame(new HsljSeeBetFrame(msg));
				} else {
					frame.init(msg);
				}
				UIManager.loadingEnd();
			}
				break;
			case 5:
				switch (msg.getByteParameter(0)[1]) {
				case 1:
					UIManager.addFrame(new HsljBetFrame(msg));
					break;
				case 2:
					UIManager.closeFrameByType(FrameType.HSLJ_BET, true);
					MessageAlert.addAMsg(msg.getParameter(1));
					break;
				default:
					break;
				}
				UIManager.loadingEnd();
				break;
			case 6:
				UIManager.addFrame(new HsljSeeAwardFrame(msg));
				UIManager.loadingEnd();
			default:
			}
			break;
		case 51:
			switch (mode) {
			case 1: {
				byte type = msg.getByteParameter(0)[1];
				String alert = msg.getParameter(1);

				UIManager.addFrame(new TrainingInfoFrame(type, alert));
				UIManager.loadingEnd();
			}
				break;
			case 2: {
				byte type = msg.getByteParameter(0)[1];
				String alert = msg.getParameter(1);
				int offset = 2;
				int actorNum = (msg.getParamNums() - offset) / 3;
				ActorDataForList[] actors = new ActorDataForList[actorNum];
				for (int i = 0; i < actorNum; i++) {
					ActorDataForList actor = new ActorDataForList();
					actor.id = msg.getIntParameter(offset++);
					actor.name = msg.getParameter(offset++);

					// Byte block per actor: [0] level, [1] VIP flag.
					byte[] bytes = msg.getByteParameter(offset++);
					actor.level = bytes[0];
					actor.isVIP = bytes[1];

					actors[i] = actor;
				}
				TrainingFrame frame = (TrainingFrame) UIManager
						.getFrameByFrameType(FrameType.TRAINING);
				if (frame == null) {
					frame = new TrainingFrame(type);
					frame.init(alert, actors);
					UIManager.addFrame(frame);
				} else {
					frame.init(alert, actors);
				}
				UIManager.loadingEnd();
			}
				break;
			case 4: {
				// Here the deal type is header byte 2, not byte 1.
				byte dealType = msg.getByteParameter(0)[2];
				String alert = msg.getParameter(1);
				switch (dealType) {
				case 1:
					UIManager.addFrame(AlertFrame
							.createAlertFrameByEnvet(16662, alert));
					break;
				case 2:
					MessageAlert.addAMsg(alert);
				default:
					break;
				}
				UIManager.loadingEnd();
			}
				break;
			case 5: {
				String alert = msg.getParameter(1);
				BattleResultFrame brFrame = new BattleResultFrame(alert);
				BattleFrame bFrame = (BattleFrame) UIManager
						.getFrameByFrameType(FrameType.BATTLE);

				if (bFrame != null) {
					bFrame.setBrFrame(brFrame);
				} else {
					UIManager.addFrame(brFrame);
				}
				UIManager.loadingEnd();
			}
			default:
			}
			break;
		case 52:
			switch (mode) {
			case 1: {
				byte yunyouType = msg.getByteParameter(0)[1];
				String inf = msg.getParameter(1);

				String record = msg.getParameter(2);
				int offset = 3;
				int num = msg.getParamNums() - offset >> 2;
				Goods[] goodses = new Goods[num];
				for (int i = 0; i < num; i++) {
					Goods goods = new Goods();
					goods.goodsId = msg.getIntParameter(offset++);
					goods.grade = msg.getByteParameter(offset++)[0];
					goods.name = msg.getParameter(offset++);
					goods.imageId = msg.getIntParameter(offset++);
					goods.typePara = 0;
					goodses[i] = goods;
				}
				YunyouFrame frame = (YunyouFrame) UIManager
						.getFrameByFrameType(FrameType.YUNYOU);
				if (frame == null) {
					UIManager.addFrame(new YunyouFrame(yunyouType, inf,
							goodses, record));
				} else {
					frame.init(inf, goodses, record);
				}
				UIManager.loadingEnd();
			}
				break;
			case 2: {
				int offset = 0;
				// Reads header byte 2 and moves offset to 1, where the 5-parameter goods records
				// begin.
				byte dealType = msg.getByteParameter(offset++)[2];
				int goodsNum = (msg.getParamNums() - 1) / 5;
				Goods[] goodses = new Goods[goodsNum];
				for (int i = 0; i < goodsNum; i++) {
					Goods goods = new Goods();
					goods.yunyouId = msg.getIntParameter(offset++);
					goods.goodsId = msg.getIntParameter(offset++);
					byte[] bytes = msg.getByteParameter(offset++);
					goods.grade = bytes[0];
					goods.index = bytes[1];
					goods.name = msg.getParameter(offset++);
					goods.imageId = msg.getIntParameter(offset++);

					// A negative card index means the card has not been turned.
					goods.isFlip = (goods.index >= 0);
					goods.typePara = 0;
					goodses[i] = goods;
				}
				switch (dealType) {
				case 0:
					YunYouFlipCardFrame yfcFrame = (YunYouFlipCardFrame) UIManager
							.getFrameByFrameType(FrameType.YUNYOU_FLIP);
					if (yfcFrame != null) {
						yfcFrame.setGridNum(goodsNum);
						yfcFrame.init();
						yfcFrame.setBottomGoods(goodses);
					} else {
						yfcFrame = new YunYouFlipCardFrame(goodsNum);

						yfcFrame.init();
						yfcFrame.setBottomGoods(goodses);
						UIManager.addFrame(yfcFrame);
					}
					break;
				case 1:
					yfcFrame = (YunYouFlipCardFrame) UIManager
							.getFrameByFrameType(FrameType.YUNYOU_FLIP);
					// Sub-type 1 only refreshes a flip frame that is already open. Unlike sub-type
					// 0, it never creates one.
					if (yfcFrame != null) {
						yfcFrame.setGridNum(goodsNum);
						yfcFrame.init();
						yfcFrame.setBottomGoods(goodses);
						UIManager.addFrame(yfcFrame);
					}
					break;
				case 2:
					yfcFrame = (YunYouFlipCardFrame) UIManager
							.getFrameByFrameType(FrameType.YUNYOU_FLIP);
					if (yfcFrame != null) {
						for (int i = 0; i < goodsNum; i++) {
							Goods goods = goodses[i];
							// isFlip is cleared before openTopCard, so each card is revealed and
							// then marked as taken on the bottom row.
							goods.isFlip = false;
							yfcFrame.openTopCard(goods);

							yfcFrame.setBottomGoodsGetted(goods);
						}
					}
					break;
				default:
					break;
				}

				UIManager.loadingEnd();
			}
				break;
			case 3: {
				String alert = msg.getParameter(1);
				UIManager.addFrame(AlertFrame
						.createAlertFrameByEnvet(16739, alert));
				UIManager.loadingEnd();
			}
				break;
			default:
			}
			break;
		case 53:
			switch (mode) {
			case 1: {
				int offset = 1;
				int num = (msg.getParamNums() - offset) / 3;
				BaseData[] bds = new BaseData[num];
				for (int i = 0; i < num; i++) {
					BaseData bd = new BaseData();
					// The key is a single byte widened to int.
					bd.key = msg.getByteParameter(offset++)[0];
					bd.value = msg.getParameter(offset++);
					bd.value2 = msg.getParameter(offset++);
					bds[i] = bd;
				}

				ListFrame frame = new ListFrame(14, bds);
				frame.init();
				UIManager.addFrame(frame);
				UIManager.loadingEnd();
			}
				break;
			case 2: {
				byte[] bytes = msg.getByteParameter(1);
				byte resTimesMatch = bytes[0];
				byte resTimesDay = bytes[1];

				byte[] chesses = msg.getByteParameter(2);

				boolean isCreate = false;
				ChessFrame frame = (ChessFrame) UIManager
						.getFrameByFrameType(FrameType.CHESS);

				if (frame == null) {
					frame = new ChessFrame();
					isCreate = true;
				} else {
					// An open chess frame is reset and then refilled. A new frame gets the same
					// settings before it is added.
					frame.reInit();
				}
				frame.setResTimesADay(resTimesDay);
				frame.setResTimesAMatch(resTimesMatch);
				frame.setChesses(chesses);
				if (isCreate) {
					UIManager.addFrame(frame);
				}
				UIManager.loadingEnd();
			}
				break;
			case 3: {
				ChessFrame frame = (ChessFrame) UIManager
						.getFrameByFrameType(FrameType.CHESS);
				byte[] bytes = msg.getByteParameter(0);
				// Header: [1] tries left in this match, [2] equal to 1 means a win, [3] chess
				// type. This requires the chess frame to be open.
				byte resTimesAMatch = bytes[1];
				boolean isWin;
				if (bytes[2] == 1) {
					isWin = true;
				} else {
					isWin = false;
				}
				byte chessType = bytes[3];

				frame.setResTimesAMatch(resTimesAMatch);

				frame.openSeleChess(isWin, chessType);
				UIManager.loadingEnd();
			}
				break;
			case 4:
				switch (msg.getByteParameter(0)[1]) {
				case 1: {
					int offset = 1;
					int num = msg.getParamNums() - offset >> 1;
					BaseData[] datas = new BaseData[num];
					for (int i = 0; i < num; i++) {
						BaseData bd = new BaseData();
						bd.key = msg.getByteParameter(offset++)[0];
						bd.value = msg
								.getParameter(offset++);
						datas[i] = bd;
					}
					ListFrame list = new ListFrame(15, datas);
					list.init();
					UIManager.addFrame(list);
				}
					break;
				case 2: {
					int offset = 1;
					int num = msg.getParamNums() - offset >> 2;
					Goods[] goodses = new Goods[num];
					for (int i = 0; i < num; i++) {
						Goods goods = new Goods();
						goods.goodsId = msg.getIntParameter(offset++);
						goods.grade = msg.getByteParameter(offset++)[0];
						goods.name = msg.getParameter(offset++);
						goods.imageId = msg.getIntParameter(offset++);
						goods.typePara = 0;
						goodses[i] = goods;
					}
					UIManager.addFrame(new ChessSeeAwardFrame(goodses));
				}
					break;
				default:
				}
				UIManager.loadingEnd();
				break;
			case 5: {
				String alert = msg.getParameter(1);
				NPCFrame npcFrame = (NPCFrame) UIManager
						.getFrameByFrameType(FrameType.NPC);
				// Only an NPC frame of type 20 is reused. Any other open NPC frame causes a new
				// one to be created.
				if ((npcFrame != null)
						&& (npcFrame.getType() == 20)) {
					npcFrame.setIntrTaBefText(alert);
				} else {
					NPCFrame npcFrame1 = new NPCFrame(20);

					npcFrame1.setIntrTaBefText(alert);
					UIManager.addFrame(npcFrame1);
				}
				UIManager.loadingEnd();
			}
			default:
			}
			break;
		case 54:
			switch (mode) {
			case 1: {
				byte[] bytes = msg.getByteParameter(1);
				byte resTimes = bytes[0];
				byte sumTimes = bytes[1];
				byte curLevel = bytes[2];
				byte sumLevel = bytes[3];
				byte resHoe = bytes[4];
				// A full refresh always reports 0 opened boxes out of sumBox.
				byte openBox = 0;
				byte sumBox = bytes[5];

				byte[] gridsState = msg.getByteParameter(2);

				CollectFrame frame = (CollectFrame) UIManager
						.getFrameByFrameType(FrameType.COLLECT);
				boolean isCreate = false;
				if (frame == null) {
					frame = new CollectFrame(gridsState);
					isCreate = true;
				} else {
					frame.init(gridsState);
				}
				frame.setTopAlert(resTimes, curLevel, sumLevel);

				frame.setBottomAlert(resHoe, openBox, sumBox);
				frame.setSumTimes(sumTimes);
				if (isCreate) {
					UIManager.addFrame(frame);
				}
				// The collect alert is closed after the collect frame is built or refreshed.
				UIManager.closeFrameByType(FrameType.COLLECT_ALERT, true);

				UIManager.loadingEnd();
			}
				break;
			case 2: {
				byte[] bytes = msg.getByteParameter(1);
				byte resHoe = bytes[0];
				byte remainBox = bytes[1];
				byte msgType = bytes[2];
				boolean isBattle;
				// bytes[3] is an outcome code: 2 means battle, 1 sets grid state 1, anything else
				// sets grid state 0.
				if (bytes[3] == 2) {
					isBattle = true;
				} else {
					isBattle = false;
				}
				byte curGridState;
				if (bytes[3] == 1) {
					curGridState = 1;
				} else {
					curGridState = 0;
				}

				String alert = msg.getParameter(2);
				CollectFrame frame = (CollectFrame) UIManager
						.getFrameByFrameType(FrameType.COLLECT);
				BattleFrame battle;
				if (frame != null) {
					frame.setResHoe(resHoe);

					frame.setResBox(remainBox);

					frame.openGrid(curGridState);

					frame.setAlert(alert);
					frame.showAlert();
					// msgType 1 shows the collect alert frame. Otherwise the text is handed to an
					// open battle frame to show after the fight.
					if (msgType == 1) {
						UIManager.addFrame(new CollectAlertFrame((byte) 1));
					} else {
						battle = (BattleFrame) UIManager
								.getFrameByFrameType(FrameType.BATTLE);
						if (battle != null) {
							battle
									.setMsgAfterBattle(alert);
						}

					}

				}

				// When a battle follows, the loading state is left active at this point.
				if (!isBattle) {
					UIManager.loadingEnd();
				}
			}
				break;
			case 4: {
				byte[] bytes = msg.getByteParameter(0);
				boolean reviveSucc;
				if (bytes[2] == 1) {
					reviveSucc = true;
				} else {
					reviveSucc = false;
				}
				String alert = msg.getParameter(1);
				// Header byte 1 equal to 0 closes the collect, collect-alert and NPC frames.
				// Otherwise only the alert is closed, and only when the revive succeeded.
				if (bytes[1] == 0) {
					UIManager.closeFrameByType(FrameType.COLLECT, false);

					UIManager.closeFrameByType(FrameType.COLLECT_ALERT, true);

					UIManager.closeFrameByType(FrameType.NPC, true);
				} else if (reviveSucc) {
					UIManager.closeFrameByType(FrameType.COLLECT_ALERT,
							true);
				}

				MessageAlert.addAMsg(alert);
				UIManager.loadingEnd();
			}
				break;
			case 5: {
				String alert = msg.getParameter(1);
				NPCFrame npcFrame = (NPCFrame) UIManager
						.getFrameByFrameType(FrameType.NPC);
				// Only an NPC frame of type 21 is reused here.
				if ((npcFrame != null)
						&& (npcFrame.getType() == 21)) {
					npcFrame.setIntrTaBefText(alert);
				} else {
					NPCFrame npcFrame1 = new NPCFrame(21);

					npcFrame1.setIntrTaBefText(alert);
					UIManager.addFrame(npcFrame1);
				}
				UIManager.loadingEnd();
			}
			default:
			}
			break;
		case 55:
			switch (mode) {
			case 1: {
				String topAlert = msg.getParameter(1);
				String bottomAlert = msg.getParameter(2);
				UIManager.addFrame(new MatialClubMainFrame(topAlert,
						bottomAlert));
				UIManager.loadingEnd();
			}
				break;
			case 2: {
				byte[] datas = msg.getByteParameter(0);
				byte dealType = datas[1];

				byte matialClubType = datas[2];
				String alert = msg.getParameter(1);
				switch (dealType) {
				case 1:
					// Club type 0 maps to OK event 17252 and 1 to 17254. Any other type leaves -1.
					int LEventId = -1;
					switch (matialClubType) {
					case 0:
						LEventId = 17252;
						break;
					case 1:
						LEventId = 17254;
					}
					AlertByGoodsFrame agFrame = new AlertByGoodsFrame(alert);
					agFrame.setHasOkButton(true);
					agFrame.setOkBtnEvetn(LEventId);

					agFrame.setHasCanBtn(true);

					agFrame.setCanBtnEvetn(15000);

					agFrame.setColseAfterEnter(true);

					agFrame.init();
					UIManager.addFrame(agFrame);
					break;
				case 2:
					Frame frame = null;
					String topAlert = msg.getParameter(1);

					// Parameter order differs from screen order: 1 is the top text, 2 the bottom,
					// 3 the centre.
					String centerAlert = msg.getParameter(3);
					String bottomAlert = msg.getParameter(2);
					switch (matialClubType) {
					case 0:
						frame = MatialClubPracticeFrame
								.createPrimaryFrame(topAlert, bottomAlert);

						break;
					case 1:
						frame = MatialClubPracticeFrame
								.createAdvanceFrame(topAlert,
										centerAlert, bottomAlert);
					}

					// An unknown club type builds no frame, so nothing is added.
					if (frame != null) {
						UIManager.addFrame(frame);
					}
				}

				UIManager.loadingEnd();
			}
				break;
			case 3: {
				boolean isEnd;
				if (msg.getByteParameter(0)[2] == 1) {
					isEnd = true;
				} else {
					isEnd = false;
				}

				String alert = msg.getParameter(1);
				MatialClubPracticeFrame mcpFrame = (MatialClubPracticeFrame) UIManager
						.getFrameByFrameType(FrameType.MATIAL_CLUB_PRAC);

				if (mcpFrame != null) {
					// At the end the practice frame is replaced by a goods alert whose OK button
					// raises 15000. Otherwise only its centre text changes.
					if (isEnd) {
						mcpFrame.close();
						AlertByGoodsFrame agFrame = new AlertByGoodsFrame(
								alert);
						agFrame.setHasOkButton(true);
						agFrame.setOkBtnEvetn(15000);
						agFrame.init();
						UIManager.addFrame(agFrame);
					} else {
						mcpFrame.setCenterAlert(alert);
					}
				}
			}
			default:
			}
			break;
		case 56:
			switch (mode) {
			case 1: {
				String alert = msg.getParameter(1);

				NPCFrame npcFrame = (NPCFrame) UIManager
						.getFrameByFrameType(FrameType.NPC_FMT);
				if (npcFrame == null) {
					npcFrame = new NPCFrame(23);

					npcFrame.setIntrTaAftText(alert);
					UIManager.addFrame(npcFrame);
				} else {
					npcFrame.setIntrTaAftText(alert);
				}

				UIManager.loadingEnd();
			}
				break;
			case 2: {
				int offset = 1;
				int num = msg.getParamNums() - offset >> 2;

				BaseData[] bds = new BaseData[num];
				for (int i = 0; i < num; i++) {
					BaseData bd = new BaseData();
					bd.key = msg.getIntParameter(offset++);
					bd.subKey = msg.getIntParameter(offset++);

					StringBuffer buffer = new StringBuffer(20);
					buffer.append(msg.getParameter(offset++));
					// Each boss entry shows its two text parameters on two lines, e.g.
					// "name\ninfo".
					buffer.append("\n");
					buffer.append(msg.getParameter(offset++));
					bd.value = buffer.toString();
					bds[i] = bd;
				}

				boolean isCreate = false;
				ListFrame lFrame = (ListFrame) UIManager
						.getFrameByFrameType(FrameType.FMT_CHOICE_BOSS);

				if (lFrame == null) {
					lFrame = new ListFrame(30, bds);

					lFrame.setLComTextId(0);

					lFrame.setRComTextId(1);

					lFrame.setLComEvent(17262);

					lFrame.setOptionEvent(17262);

					lFrame.setOptionDataType(new BaseData());

					lFrame.setOptionType((byte) 26);

					lFrame.setTitle("封魔坛");

					// Setting the frame type lets the next refresh find this list through
					// getFrameByFrameType.
					lFrame.setFrameType(FrameType.FMT_CHOICE_BOSS);
					isCreate = true;
				} else {
					lFrame.setData(bds);
				}
				// init runs on both paths, after the data is set and before the list is added.
				lFrame.init();

				if (isCreate) {
					UIManager.addFrame(lFrame);
				}

				UIManager.loadingEnd();
			}
				break;
			default:
			}
			break;
		// Returning false tells the caller this command code is not handled here.
		default:
			return false;
		}
		// True means the command code belongs here, even when its mode matched no case.
		return true;
	}

	private static boolean doOrder5(Message msg, int m, byte mode) {
		switch (m) {
		case 57:
			switch (mode) {
			case 4:// 提示信息
			{
				int index = 0;
				byte[] aByte = msg.getByteParameter(index++);
				byte subKey = aByte[1];
				byte uIId = aByte[2];
				
				switch(subKey){
				case 1:{
					String info = msg.getParameter(index++);
					BaseData baseData = new BaseData();
					baseData.byteKey = uIId;
					AlertFrame alertFrame = AlertFrame.createAlertFrameByEnvet(17291, info);
					alertFrame.carryData = baseData;
					UIManager.addFrame(alertFrame);
				}break;
				}
				UIManager.loadingEnd();
			}
				break;
			case 2:// 打开选项框
			{
				int index = 0;
				byte[] aByte = msg.getByteParameter(index++);
				boolean isSrc = (aByte[1]==1);
				int npcId = msg.getIntParameter(index++);
				int levelLimit = msg.getIntParameter(index++);
				StringBuffer sb = new StringBuffer(7);
				sb.append("").append(levelLimit).append("");
				String title = sb.toString();
				StringBuffer sb2 = new StringBuffer(15);
				sb2.append("").append(npcId);
				String subTitle = sb2.toString();
				byte trzType;
				int lComeName;
				int lComEvent;
				int rComEvent;
				if(isSrc){
					trzType = FrameType.TRZ_SEE;
					lComeName = 5;
					lComEvent = 17293;
					rComEvent = 17293;
				}else{
					trzType = FrameType.TRZ_NORMAL;
					lComeName = 3;
					lComEvent = 17286;
					rComEvent = 17292;
				}
				int leng = ((msg.getParamNums()-3) >> 2);
				TrzData[] tmpDatas = new TrzData[leng];
				
				for (int i = 0; i < leng; i++) {
					TrzData newData = new TrzData();
					newData.eventId = msg.getIntParameter(index++);
					aByte = msg.getByteParameter(index++);
					newData.eventType = aByte[0];
					newData.colorIndex = aByte[1];
					newData.imageId = msg.getIntParameter(index++);
					newData.text = msg.getParameter(index++);
					tmpDatas[i] = newData;
				}

				boolean isNew = false;
				ListFrame listFrame = (ListFrame) UIManager
						.getFrameByFrameType(trzType);
				if(listFrame == null){
					isNew = true;
					listFrame = new ListFrame(30, tmpDatas);
				}else{
					listFrame.setData(tmpDatas);
				}
				listFrame.setLComTextId(lComeName);
				listFrame.setLComEvent(lComEvent);
				listFrame.setRComTextId(1);
				listFrame.setOptionEvent(rComEvent);
				listFrame.setOptionDataType(new TrzData());
				listFrame.setOptionType((byte) 27);
				listFrame.setTitle(title.toString());
				listFrame.setHasTitle(true);
				listFrame.setTitleNum(1);
				OptionTitle subTitle2 = new OptionTitle((byte) 3, new String[] { subTitle }, listFrame, 0);
				listFrame.setSubTitleOption(subTitle2);
				listFrame.init();
				if(isNew){
					listFrame.setFrameType(trzType);
					UIManager.addFrame(listFrame);
				}
				UIManager.loadingEnd();
			}
				break;
			case 1:// 扳谈窗口文字属性更改
			{
				String info = msg.getParameter(1);
				NPCFrame npcFrame = ((NPCFrame) UIManager
						.getFrameByFrameType(FrameType.NPC_TRZ));
				if (npcFrame == null) {
					npcFrame = new NPCFrame(24);
					npcFrame.setIntrTaBefText(info);
					UIManager.addFrame(npcFrame);
				} else {
					npcFrame.setIntrTaBefText(info);
				}
				UIManager.loadingEnd();
			}
				break;
			case 5:// 打开信息框
			{
				String info = msg.getParameter(1);
				AlertByGoodsFrame frame = new AlertByGoodsFrame(info);
				frame.setHasOkButton(true);
				frame.setOkBtnEvetn(15000);
				frame.init();
				//当前有战斗界面时 要求显示在背景需求上
				boolean isBattle = false;
				if(UIManager.hasBattleFrame()){
					BattleFrame bf = UIManager.getBattleFrame();
					if(bf != null){
						isBattle = true;
						bf.addAlertFrame(frame);
					}
				}
				if(!isBattle){
					UIManager.addFrame(frame);
				}
				//关闭TRZ列表界面
				UIManager.closeFrameByType(FrameType.TRZ_NORMAL, true);
				UIManager.closeFrameByType(FrameType.TRZ_SEE, true);
				
			}break;
			case 7:
			{
				int index = 0;
				byte[] aByte = msg.getByteParameter(index++);
				byte subKey = aByte[1];
				Byte goodValue = new Byte(aByte[2]);
				String info = msg.getParameter(index++);
				switch(subKey){
				case 0:{
					int rEvent = 17285;
					AlertFrame alertFrame = AlertFrame
					.createAlertFrameByEnvet(rEvent, info);
					alertFrame.carryData = goodValue;
					UIManager.addFrame(alertFrame);
				}
					
				}
				
				UIManager.loadingEnd();
			}
				break;
			}
			break;
		case 58:
			switch (mode) {
			case 2: {
				int index = 1;
				int id = msg.getIntParameter(index++);
				String info = msg.getParameter(index++);
				ListFrame listFrame = (ListFrame) UIManager
						.getFrameByFrameType(FrameType.LIST_FRAME);
				if(listFrame != null){
					ActorDataForList aData = (ActorDataForList) listFrame.getSeleOptionData();
					if(aData != null){
						if(aData.id == id){
							listFrame.delSeleData();
							UIManager.loadingEnd();
						}else{
							DealUI.doCommand(null, 15202);
						}
					}
				}
				
				MessageAlert.addAMsg(info);
			}
				break;

			case 3: {
				int index = 1;
				int num = (msg.getParamNums() - index) / 3;
				ActorDataForList[] actors = new ActorDataForList[num];
				for (int i = 0; i < num; i++) {
					actors[i] = new ActorDataForList();
					actors[i].id = msg.getIntParameter(index++);
					actors[i].name = msg.getParameter(index++);
					byte[] aByte = msg.getByteParameter(index++);
					actors[i].isOnline = aByte[0];
					actors[i].sex = aByte[1];
					actors[i].level = aByte[2];
				}
				
				ListFrame listFrame = (ListFrame) UIManager.getFrameByFrameType(FrameType.LIST_FRAME);
				if (listFrame == null) {
					listFrame = new ListFrame(2, actors);
					listFrame.init();
					UIManager.addFrame(listFrame);
					
				} else {
					listFrame.setData(actors);
					listFrame.init();
				}
				UIManager.loadingEnd();
			}
			break;
			}
		break;
		case 59:
			switch (mode) {
			case 1: {
				int index = 0;
				byte[] abyte = msg.getByteParameter(index++);
				int openType = abyte[1];
				String info = msg.getParameter(index++);
				ListFrame pListFrame = (ListFrame) UIManager
				.getFrameByFrameType(FrameType.FB_LIST);
				switch(openType){
				case 0:{
					int num = (msg.getParamNums()-2) / 5;
					FbData[] tmpDatas = new FbData[num];
					boolean isNew = false;
					for (int i = 0; i < num; i++) {
						FbData fbData = new FbData();
						fbData.id = msg.getIntParameter(index++);
						fbData.name = msg.getParameter(index++);
						fbData.goodId = msg.getIntParameter(index++);
						fbData.imageId = msg.getIntParameter(index++);
						abyte = msg.getByteParameter(index++);
						fbData.color = abyte[0];
						fbData.state = abyte[1];
						tmpDatas[i] = fbData;
					}
					pListFrame = (ListFrame) UIManager.getFrameByFrameType(FrameType.FB_LIST);
					if (pListFrame == null) {
						pListFrame = new ListFrame(30, tmpDatas);
						pListFrame.setLComTextId(3);
						pListFrame.setLComEvent(17551);
						pListFrame.setRComTextId(1);
						pListFrame.setOptionEvent(17554);
						pListFrame.setOptionDataType(new FbData());
						pListFrame.setOptionType((byte) 28);
						pListFrame.setHasTitle(true);
						pListFrame.setTitle("");
						pListFrame.setTitleNum(1);
						OptionTitle subTitle2 = new OptionTitle(
								(byte) 15,
								new String[] { info },
								pListFrame, 0);
						int subTitleHeight = Tools.getStringHeight(info);
						subTitle2.setHeight(subTitleHeight);
						pListFrame.setSubTitleOption(subTitle2);
						pListFrame.setFrameType(FrameType.FB_LIST);
						isNew = true;
					} else {
						pListFrame.setData(tmpDatas);
						pListFrame.getSubTitleOption().setTitles(new String[]{info});
					}
					pListFrame.init();
					if(isNew){
						UIManager.addFrame(pListFrame);
					}
					UIManager.loadingEnd();
				}break;
				case 1:
					if(pListFrame != null){
						pListFrame.getSubTitleOption().setTitles(new String[]{info});
					}
					break;
				}
			}
				break;
			case 2:
			{
				int index = 0;
				byte[] aByte = msg.getByteParameter(index++);
				int state = aByte[1];
				int id = msg.getIntParameter(index++);
				String info = msg.getParameter(index++);
				ListFrame pListFrame = (ListFrame) UIManager
				.getFrameByFrameType(FrameType.FB_LIST);
				if(pListFrame != null){
					FbData fbData = (FbData) pListFrame.getSeleOptionData();
					if(fbData.id == id){
						fbData.state = (byte) state;
					}
				}
				MessageAlert.addAMsg(info);
				UIManager.loadingEnd();
			
			}
				break;
			case 3:
			{
				int index = 0;
				byte[] aByte = msg.getByteParameter(index++);
				switch(aByte[1]){
				case 0:{
					int teamId = msg.getIntParameter(index++);
					String info = msg.getParameter(index++);
					BaseData bd = new BaseData();
					bd.key = teamId;
					NPCFrame npcFrame = new NPCFrame(25);
					npcFrame.setIntrTaBefText(info);
					npcFrame.carryData = bd;
					UIManager.addFrame(npcFrame);
					UIManager.loadingEnd();
				}break;
				case 1:
				UIManager.closeFrameByType(FrameType.NPC, true);
				UIManager.loadingEnd();
					break;
				case 2:
					UIManager.closeFrameByType(FrameType.FB_LIST_SCENE, true);
					UIManager.closeFrameByType(FrameType.NPC, true);
					UIManager.loadingEnd();
					break;
				case 4:
				{
					int index2 = 1;
					int teamId = msg.getIntParameter(index2++);
					String info = msg.getParameter(index2++);
					AlertFrame alertFrame = AlertFrame.createAlertFrameByEnvet(17555, info);
					alertFrame.carryData = new Integer(teamId);
					UIManager.addFrame(alertFrame);
					UIManager.loadingEnd();
				}
					break;
				}
			}
			break;
			case 6: {
				int index = 0;
				byte[] aByte = msg.getByteParameter(index++);
				switch (aByte[1]) {
				case 0:
				{
					int num = ((msg.getParamNums() - 1) >> 1);
					BaseData[] newDatas = new BaseData[num];
					for (int i = 0; i < num; i++) {
						BaseData data = new BaseData();
						data.key = msg.getIntParameter(index++);
						aByte = msg.getByteParameter(index++);
						data.byteKey = aByte[0];
						newDatas[i] = data;
					}
					ListFrame listFrame = (ListFrame) UIManager
							.getFrameByFrameType(FrameType.FB_LIST_SCENE);
					if(listFrame != null){
						Object[] obj = listFrame.getData();
						BaseData data;
						BaseData data2;
						int len = obj.length;
						for (int i = 0; i < len; i++) {
							data = (BaseData) obj[i];
							for (int j = 0; j < num; j++) {
								data2 = newDatas[j];
								if(data.key == data2.key){
									data.byteKey = data2.byteKey;
									StringBuffer sb = new StringBuffer(16);
									sb.append(data.value2);
									switch(data.byteKey){
									case 1:
										sb.append(" ").append('\u0003');
										sb.append('\u00d3');
										break;
									case 2:
										sb.append("");
										break;
										
									}
									data.value = sb.toString();
								}
							}
						}
					}
				}
					break;
				case 1:
					UIManager.closeFrameByType(FrameType.FB_LIST, true);
					UIManager.closeFrameByType(FrameType.FB_LIST_SCENE, true);
					UIManager.closeFrameByType(FrameType.NPC, true);
					break;
				case 2:
					UIManager.closeFrameByType(FrameType.FB_LIST_SCENE, true);
					UIManager.closeFrameByType(FrameType.NPC, true);
					break;
				}
			}
			break;
			case 4: {// ID 名字 1状态
				int index = 1;
				byte[] aByte;
				int num = (msg.getParamNums() - index) / 3;
				BaseData[] datas = new BaseData[num];
				for (int i = 0; i < num; i++) {
					BaseData data = new BaseData();
					data.key = msg.getIntParameter(index++);
					data.value2 = msg.getParameter(index++);
					aByte = msg.getByteParameter(index++);
					data.byteKey = aByte[0];
					StringBuffer sb = new StringBuffer(16);
					sb.append(data.value2);
					switch(data.byteKey){
					case 1:
						sb.append(" ").append('\u0003');
						sb.append('\u00d3');
						break;
					case 2:
						sb.append("");
						break;
						
					}

					data.value = sb.toString();
					datas[i] = data;
				}
				ListFrame listFrame = (ListFrame) UIManager
						.getFrameByFrameType(FrameType.FB_LIST_SCENE);
				boolean isNew = false;
				
				if(listFrame == null){
					listFrame = new ListFrame(30, datas);
					listFrame.setLComTextId(3);
					listFrame.setLComEvent(17580);
					listFrame.setRComTextId(21);
					listFrame.setRComEvent(16544);
					listFrame.setOptionEvent(17579);
					listFrame.setOptionDataType(new BaseData());
					listFrame.setOptionType((byte) 16);
					listFrame.setFrameType(FrameType.FB_LIST_SCENE);
					listFrame.setTitle("");
					isNew = true;
				}else{
					listFrame.setData(datas);
				}
				listFrame.init();
				if (isNew) {
					UIManager.addFrame(listFrame);
				}
			}
			UIManager.loadingEnd();
				break;
			}
			break;
		case 60:
		{
			switch(mode){
			case 1:
			{
				int index = 0;
				byte[] aByte = msg.getByteParameter(index++);
				byte openType = aByte[1];
				int achId = msg.getIntParameter(index++);
				int size = (msg.getParamNums() - 2) /3;
				BaseData[] datas = new BaseData[size];
				for (int i = 0; i < datas.length; i++) {
					BaseData bd = new BaseData();
					bd.key = msg.getIntParameter(index++);
					bd.value2 = msg.getParameter(index++);
					aByte = msg.getByteParameter(index++);
					bd.subByteKey = aByte[0];
					bd.byteKey = aByte[1];
					if(bd.byteKey == 1){
						StringBuffer sb = new StringBuffer(10);
						sb.append(bd.value2);
						sb.append((char)3);
						sb.append('&');
						bd.value = sb.toString();
					}else {
						bd.value = (String) bd.value2;
					}
					datas[i] = bd;
				}
				byte frameType;
				if(openType == 0){
					frameType = FrameType.SYS_ACH_LIST1;
				}else {
					frameType = FrameType.SYS_ACH_LIST2;
				}
				ListFrame listFrame = (ListFrame) UIManager.getFrameByFrameType(frameType);
				boolean isNew = false;
				if(listFrame == null){
					listFrame = new ListFrame(30, datas);
					listFrame.setOptionDataType(new BaseData());
					listFrame.setTitle("");
					listFrame.setFrameType(frameType);
					listFrame.setOptionType((byte) 16);
					if(openType == 0){
						listFrame.setLComTextId(0);
						listFrame.setLComEvent(17606);
						listFrame.setOptionEvent(17601);
					}else{
						listFrame.setLComTextId(0);
						listFrame.setLComEvent(17603);
						listFrame.setOptionEvent(17602);
					}
					isNew = true;
				}else{
					listFrame.setData(datas);
				}
				
				StringBuffer sb = new StringBuffer(20);
				sb.append("");
				sb.append(achId);
				String subInfo = sb.toString();
				OptionTitle subTitleOption = new OptionTitle(
						(byte) 3,
						new String[] { subInfo }, listFrame, 0);
				listFrame.setHasTitle(true);
				listFrame.setTitleNum(1);
				listFrame.setSubTitleOption(subTitleOption);
				listFrame.init();
				if(isNew){				
					UIManager.addFrame(listFrame);
				}
				UIManager.loadingEnd();
			}
				break;
			case 2:
				UIManager.addFrame(new SysAchiFrame(msg));
				UIManager.loadingEnd();
				break;
			case 3:
			{
				int index = 1;
				int achId = msg.getIntParameter(index++);
				int subAchId = msg.getIntParameter(index++);
				int nodeId = msg.getIntParameter(index++);
				String info = msg.getParameter(index++);
				StringBuffer sb = new StringBuffer(20);
				sb.append("");
				sb.append(achId);
				
				String subInfo = sb.toString();
				ListFrame listFrame;
				listFrame = (ListFrame) UIManager.getFrameByFrameType(FrameType.SYS_ACH_LIST1);
				if(listFrame != null){
					if(nodeId>0){
						BaseData bd = (BaseData) listFrame.getSeleOptionData();
						if(bd != null && bd.key == nodeId){
							bd.value = (String) bd.value2;
						}	
					}
					OptionTitle subTitleOption = listFrame.getSubTitleOption();
					subTitleOption.setTitles(new String[]{subInfo});
				}
				
				listFrame = (ListFrame) UIManager.getFrameByFrameType(FrameType.SYS_ACH_LIST2);
				if(listFrame != null){
					if(subAchId>0){
						BaseData bd = (BaseData) listFrame.getSeleOptionData();
						if(bd != null && bd.key == subAchId){
							bd.value = (String) bd.value2;
						}	
					}
					OptionTitle subTitleOption = listFrame.getSubTitleOption();
					subTitleOption.setTitles(new String[]{subInfo});
				}
				
				MessageAlert.addAMsg(info);
				UIManager.closeFrameByType(FrameType.SYS_ACH, true);
				UIManager.loadingEnd();
			}
				break;
			}
		}
			break;
		case 61:
		{
			switch(mode){
			case 1:{
				int index = 0;
				byte[] aByte = msg.getByteParameter(index++);
				int openType = aByte[1];
				String info = msg.getParameter(index++);
				switch(openType){
				case 0:
				{
					NPCFrame npcFrame = new NPCFrame(26);
					npcFrame.setIntrTaBefText(info);
					UIManager.addFrame(npcFrame);
				}break;
				case 1:
				{
					NPCFrame npcFrame = (NPCFrame) UIManager.getFrameByFrameType(FrameType.NPC);
					if(npcFrame != null){
						if(npcFrame.getType() == 26){
							npcFrame.setIntrTaBefText(info);
						}
					}
				}break;
				}
				UIManager.loadingEnd();
			}break;
			case 2:{//打开公共框
				int index = 0;
				byte[] aByte = msg.getByteParameter(index++);
				int openType = aByte[1];
				String info = msg.getParameter(index++);
				Tools.print(""+openType);
				switch(openType){
				case 1:
					UIManager.closeFrameByType(FrameType.KFZ_ALERT, true);
					MessageAlert.addAMsg(info);
					break;
				case 0:
				{
					AlertFrame tmpFrame = (AlertFrame) UIManager.getFrameByFrameType(FrameType.KFZ_ALERT);
					if(tmpFrame != null){
						tmpFrame.setAlertText(info);
					}
				}
					break;
				case 2:{
					AlertFrame tmpFrame = AlertFrame.createAlertFrameByEnvet(17625, info);
					tmpFrame.setLComEvent(16544);
					tmpFrame.setLComTextId(21);
					tmpFrame.setRComEvent(17625);
					tmpFrame.setFrameType(FrameType.KFZ_ALERT);
					UIManager.addFrame(tmpFrame);
				}break;
				}
				UIManager.loadingEnd();
			}break;
			case 3:
			{
				int index = 1;
				String info = msg.getParameter(index++);
				int num = (msg.getParamNums()-2)/4;
				BaseData[] datas = new BaseData[num];
				for (int i = 0; i < num; i++) {
					BaseData data = new BaseData();
					data.key = msg.getIntParameter(index++);
					data.value2 = msg.getParameter(index++);
					data.subKey = msg.getIntParameter(index++);
					int jingjidian = msg.getIntParameter(index++);
					data.value = "" + data.key;
					data.value3 = "" + data.subKey;
					data.value4 = "" + jingjidian;
					datas[i] = data;
				}
				
				byte frameId = FrameType.KFZ_TOP;
				ListFrame listFrame = (ListFrame) UIManager.getFrameByFrameType(frameId);
				boolean isNew = false;
				if(listFrame == null){
					listFrame = new ListFrame(30, datas);
					isNew = true;
				}else{
					listFrame.setData(datas);
				}
				info = Tools.tanslateText(info, listFrame.getWidth()-8);
				int subHeight = Tools.getStringHeight(info);
				listFrame.setRComTextId(1);
				listFrame.setLComTextId(-1);
				listFrame.setOptionDataType(new BaseData());
				listFrame.setOptionType((byte) 22);
				listFrame.setTitle("");
				listFrame.setHasTitle(true);
				listFrame.setTitleNum(3);
				OptionTitle subTitle2 = new OptionTitle((byte) 3,
						new String[] { info }, listFrame, 0);
				subTitle2.setHeight(subHeight);
				listFrame.setSubTitleOption(subTitle2);
				OptionTitle otherOptionTitle = new OptionTitle((byte) 12, new String[]{"", "","",""}, listFrame, 0);
				listFrame.removeAllSubTitles();
				listFrame.addOtherSubTitleOption(otherOptionTitle);
				listFrame.init();
				if(isNew){
					listFrame.setFrameType(frameId);
					UIManager.addFrame(listFrame);
				}
				UIManager.loadingEnd();
			}break;
			case 4:
			{
				int index = 0;
				byte[] aByte = msg.getByteParameter(index++);
				boolean isWin = (aByte[1]==1);
				String info = msg.getParameter(index++);
				BattleFrame battleFrame = (BattleFrame) UIManager.getFrameByFrameType(FrameType.BATTLE);
				if(battleFrame != null){
					BattleResultFrame brFrame = new BattleResultFrame(info);
					brFrame.setTilte(isWin);
					if(battleFrame.isEnd()){
						UIManager.addFrame(brFrame);
					}else {
						battleFrame.addAlertFrame(brFrame);
					}
					
				}
				UIManager.closeFrameByType(FrameType.KFZ_ALERT, true);
				
				}break;
			case 5:
			{
				int index = 1;
				int npcId = msg.getIntParameter(index++);
				String info = msg.getParameter(index++);
				AlertFrame tmpFrame = AlertFrame.createAlertFrameByEnvet(17626, info);
				tmpFrame.carryData = new Integer(npcId);
				UIManager.addFrame(tmpFrame);
			}break;
			}
		}
		break;
		case 62:
		{
			switch(mode){
			case 1:{
				ActorDataForList aData = new ActorDataForList();
				aData.id = msg.getIntParameter(1);
				String info = msg.getParameter(2);
				Frame af = AlertFrame.createAlertFrameOkAndCancel(info, 16212, 16213);
				af.setFrameType(FrameType.ALERT_CHO_TEAM_INVITE);
				af.carryData = aData;
				UIManager.addFrame(af);
			}break;
			case 3:{
				if(UIManager.hasFrame(FrameType.FB_LIST_SCENE)){
					int index = 2;
					byte aByte[];
					
					int num = (msg.getParamNums() - index) / 3;
					BaseData[] datas = new BaseData[num];
					for (int i = 0; i < num; i++) {
						BaseData data = new BaseData();
						data.key = msg.getIntParameter(index++);
						data.value2 = msg.getParameter(index++);
						aByte = msg.getByteParameter(index++);
						data.byteKey = aByte[0];
						StringBuffer sb = new StringBuffer(10);
						sb.append('\u0003');
						if (data.byteKey == 1) {
							sb.append('~');
						} else {
							sb.append('\u007f');
						}
						sb.append(data.value2);
						data.value = sb.toString();
						datas[i] = data;
					}
					UIManager.addFrame(new SetOrderFrame(datas));
				}else {
					TeamFrame pTeamFrame = (TeamFrame) UIManager.getFrameByFrameType(FrameType.DLT_TEAM);
					if(pTeamFrame == null){
						UIManager.addFrame(new TeamFrame(msg));
					}else {
						pTeamFrame.init(msg);
					}
				}

				UIManager.loadingEnd();
			}break;
			case 4:
			case 6:
				UIManager.closeFrameByType(FrameType.LIST_TXDYJ_CHOICE_ACTOR, true);
				UIManager.closeFrameByType(FrameType.TXDYJ_CHOICE_MEMBER, true);
				UIManager.closeFrameByType(FrameType.DLT_TEAM, true);
				
				MessageAlert.addAMsg(msg.getParameter(1));
				
				UIManager.loadingEnd();
				break;
			}
		}
			break;
		case 63:
		{
			switch(mode){
			case 1:{
				int index = 1;
				String prompt = msg.getParameter(index++);
				NPCFrame frame = new NPCFrame(27);
				frame.setIntrTaBefText(prompt);
				UIManager.addFrame(frame);
				UIManager.loadingEnd();
				}
				break;
			case 2:{
				int index = 1;
				int captainId = msg.getIntParameter(index++);
				int size = (msg.getParamNums() - 2) / 6;
				Npc[] members = new Npc[size];
				for (int i = 0; i < size; i++) {
					Npc npc = new Npc();
					npc.playerId = msg.getIntParameter(index++);
					npc.npcId = msg.getIntParameter(index++);
					npc.imageId = msg.getIntParameter(index++);
					npc.level = (byte) msg.getIntParameter(index++);
					npc.name = msg.getParameter(index++);
					npc.storyIntroduce = npc.name;
					byte[] b = msg.getByteParameter(index++);
					npc.colorIndex = b[0];
					members[i] = npc;
				}
				ChoiceMemberFrame cmf = (ChoiceMemberFrame) UIManager.getFrameByFrameType(FrameType.TXDYJ_CHOICE_MEMBER);
				if(cmf == null){
					cmf = new ChoiceMemberFrame();
				}
				cmf.setPrompt("");
				cmf.setCaptainId(captainId);
				cmf.setMembers(members);
				UIManager.addFrame(cmf);
				UIManager.loadingEnd();
			}break;
			case 3: {
				int index = 1;
				Npc npc = new Npc();
				npc.playerId = msg.getIntParameter(index++);
				npc.npcId = msg.getIntParameter(index++);
				npc.imageId = msg.getIntParameter(index++);
				npc.level = (byte) msg.getIntParameter(index++);
				npc.name = msg.getParameter(index++);
				npc.storyIntroduce = npc.name;
				byte[] b = msg.getByteParameter(index++);
				npc.colorIndex = b[0];
				
				// 服务器位置(1起)转为界面中的显示位置
				int postion = b[1];
				int shows = ((postion-1) % 3)*2 + (postion -1)/3;
				ChoiceMemberFrame cmf = (ChoiceMemberFrame) UIManager.getFrameByFrameType(FrameType.TXDYJ_CHOICE_MEMBER);
				if(cmf != null){
					cmf.setMember(npc, shows);
				}
				UIManager.closeFrameByType(FrameType.LIST_TXDYJ_CHOICE_ACTOR, true);
				UIManager.loadingEnd();
				}
				break;
			case 4:{
				int index = 1;
				int id = msg.getIntParameter(index++);
				ChoiceMemberFrame cmf = (ChoiceMemberFrame) UIManager.getFrameByFrameType(FrameType.TXDYJ_CHOICE_MEMBER);
				if(cmf != null){
					cmf.ready(id);
				}
				if(id == ActorManager.mc.s_MC.id){
					UIManager.loadingEnd();
				}
				}
				break;
			case 5:{
				int index = 1;
				String error = msg.getParameter(index++);
				MessageAlert.addAMsg(error);
				UIManager.closeFrameByType(FrameType.TXDYJ_CHOICE_MEMBER, true);
				UIManager.loadingEnd();
				}
				break;
			case 6:{
				int index = 1;
				String title = msg.getParameter(index++);
				int size = (msg.getParamNums() - 2) >> 1;
				BaseData[] videoDatas = new BaseData[size];
				for (int i = 0; i < size; i++) {
					BaseData videoData = new BaseData();
					videoData.key = msg.getIntParameter(index++);
					videoData.value = msg.getParameter(index++);
					videoDatas[i] = videoData;
				}
				
				ListFrame listFrame = (ListFrame) UIManager.getFrameByFrameType(FrameType.LIST_TXDYJ_VIDEO);
				boolean isNew;
				if(listFrame != null){
					listFrame.setData(videoDatas);
					isNew = true;
				}else {
					listFrame = new ListFrame(30, videoDatas);
					isNew = false;
				}
				listFrame.setTitle(title);
				listFrame.setOptionDataType(new BaseData());
				listFrame.setOptionType((byte) 16);
				listFrame.setOptionEvent(17683);
				listFrame.setLComEvent(17683);
				listFrame.setLComTextId(5);
				listFrame.setFrameType(FrameType.LIST_TXDYJ_VIDEO);
				listFrame.init();
				if(!isNew){
					UIManager.addFrame(listFrame);
				}
				UIManager.loadingEnd();
				}
				break;
			case 7:{
				int index = 1;
				ListFrame listFrame = null;
				int size = (msg.getParamNums() - index) >> 2;
				Npc[] members = new Npc[size];
				for (int i = 0; i < size; i++) {
					Npc npc = new Npc();
					npc.npcId = msg.getIntParameter(index++);
					npc.imageId = msg.getIntParameter(index++);
					byte[] b = msg.getByteParameter(index++);
					npc.level = b[0];
					npc.colorIndex = b[1];
					npc.name = msg.getParameter(index++);
					members[i] = npc;
				}
				boolean isNew;
				listFrame = (ListFrame) UIManager.getFrameByFrameType(FrameType.LIST_TXDYJ_CHOICE_ACTOR);
				if(listFrame != null ){
					isNew = true;
				}else{
					isNew = false;
				}
				if(!isNew){
					listFrame = new ListFrame(30, members);
				}else {
					listFrame.setData(members);
				}
				listFrame.setFrameType(FrameType.LIST_TXDYJ_CHOICE_ACTOR);
				listFrame.setOptionDataType(new Npc());
				listFrame.setOptionType((byte) 5);
				listFrame.setLComTextId(0);
				listFrame.setLComEvent(17700);
				listFrame.setOptionEvent(17700);
				listFrame.setTitle("");
				listFrame.setFrameType(FrameType.LIST_TXDYJ_CHOICE_ACTOR);
				OptionTitle sub = new OptionTitle((byte) 14, new String[]{
						"","",""}, 
						listFrame, 0);
				listFrame.addOtherSubTitleOption(sub);
				listFrame.setTitleNum(2);
				listFrame.init();
				if(!isNew)
				UIManager.addFrame(listFrame);
				UIManager.loadingEnd();
				}break;
			default:break;
			}
			
		}
		break;
		default:return false;
		}
		return true;
	}

	
	public static void doOrder(Message msg) {
		int m = msg.getUrl()[1] & 0xff;
		Tools.print("" + m + "" + msg.getParamNums());
		byte mode = -1;
		if (msg.getByteParameter(0).length > 0) {
			mode = msg.getByteParameter(0)[0];
		} 
		Tools.print("" + mode);
		
		if(UIManager.isLoading()){
			UIManager.setLoadingAlert("");
		}

		if(m < 38){
			doOrder1(msg, m, mode);
			return;
		}
		
		if(m < 41){
			doOrder2(msg, m, mode);
			return;
		}
		
		if(doOrder3(msg, m, mode))
			return;
		
		if(doOrder4(msg, m, mode))
			return;
		
		if(doOrder5(msg, m, mode))
			return;
		
	}

	
}
