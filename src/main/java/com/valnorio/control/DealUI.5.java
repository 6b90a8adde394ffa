package com.valnorio.control;
import com.valnorio.actor.ActorManager;
import com.valnorio.comm.Message;
import com.valnorio.data.BaseData;
import com.valnorio.data.Goods;
import com.valnorio.data.Job;
import com.valnorio.data.Npc;
import com.valnorio.data.NpcGroup;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameFactory;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.JiaJiangGrid;
import com.valnorio.ui.base.ListOption;
import com.valnorio.ui.base.Option;
import com.valnorio.ui.frame.AlertFrame;
import com.valnorio.ui.frame.AttributeFrame;
import com.valnorio.ui.frame.BagFrame;
import com.valnorio.ui.frame.BlessingFrame;
import com.valnorio.ui.frame.ChangeNameFrame;
import com.valnorio.ui.frame.ChoiceNetTypeFrame;
import com.valnorio.ui.frame.DIYFrame;
import com.valnorio.ui.frame.InputNumFrame;
import com.valnorio.ui.frame.List;
import com.valnorio.ui.frame.ListFrame;
import com.valnorio.ui.frame.MessageAlert;
import com.valnorio.ui.frame.MyForm;
import com.valnorio.ui.frame.NPCFrame;
import com.valnorio.ui.frame.OnHookSettingFrame;
import com.valnorio.ui.frame.ReceiveRewardsFrame;
import com.valnorio.ui.frame.SceneFrame;
import com.valnorio.ui.frame.SettingFrame;
import com.valnorio.ui.frame.ShortcutMenuFrame;
import com.valnorio.ui.frame.TextBoxFrame;
import com.valnorio.ui.frame.TradeFrame;
import com.valnorio.ui.frame.WriteChatMsgFrame;
import com.valnorio.ui.frame.society.ChanJobNameFrame;
import com.valnorio.ui.frame.society.ChoiRobTargetFrame;
import com.valnorio.ui.frame.society.CreateSocietyFrame;
import com.valnorio.ui.frame.society.DonateFrame;
import com.valnorio.ui.frame.society.DonateGoodsFrame;
import com.valnorio.ui.frame.society.MsgSocietyFrame;
import com.valnorio.ui.frame.society.SetAccrModeFrame;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

public class DealUI implements EVENT, Runnable {
	public static Component currentComponent;
	public static boolean isWait; // 是否处于等待状态

	/**
	 * 处理按钮事件
	 * 
	 * @param eventId
	 * @return 事件属于本组时返回 true
	 */
	private static boolean doButtonCommand4(int eventId) {
		Message message; // 存储发送的消息

		switch (eventId) {
		case 16400: // 快速登录
			if (MyForm.quickLogin()) {
				isWait = true;
			}
			break;
		case 16401: // 退出游戏
			UIManager.addFrame(AlertFrame.createAlertFrameByEnvet(
					16402, "是否退出游戏?"));
			break;
		case 16402: { // 确定退出
			Frame af = AlertFrame.createAlertFrameByEnvet(
					16403,
					"感谢你对武魂的支持,到官网去看看有什么新活动？");
			af.setRComEvent(16404);
			UIManager.addFrame(af);
			break;
		}
		case 16403:
			Tools.openWeb(Tools.getExit2OpenUrl());
		case 16404:
			Tools.exit();
			break;
		case 16405:
			UIManager.addFrame(new ChoiceNetTypeFrame());
			break;
		case 16406:
			UIManager.addFrame(new ShortcutMenuFrame());
			break;
		case 16407:
			UIManager.closeFrameByType(FrameType.BATTLE_RESULT, true);
			UIManager.closeFrameByType(FrameType.BATTLE, true);
			break;
		case 16420: {
			byte equipType = 0;
			List list = (List) UIManager
					.getFrameByFrameType(FrameType.LIST_CHOICE_EQUIP_TYPE);
			if (list != null) {
				equipType = (byte) (list.getSelectedIndex() + 1);
				list.close();
			}
			NPCFrame npcFrame = (NPCFrame) UIManager
					.getFrameByFrameType(FrameType.NPC);
			if (npcFrame == null) {
				MessageAlert.addAMsg("没有找到NPC界面");
				return true;
			}
			int npcId = npcFrame.getNpcId();

			byte souType;
			if (npcFrame.getType() == 11) {
				souType = 3;
			} else {
				souType = 2;
			}
			message = new Message(new byte[] { 0, 38 });
			message.addParam(new byte[] { 1, souType, 0, equipType });
			message.addIntParam(npcId);

			isWait = true;
			Pub.game_httpConnect.sendMsg(message);
		}
			break;
		case 16421: {
			BlessingFrame blessFrame = (BlessingFrame) currentComponent.carryData;
			if (blessFrame == null) {
				return true;
			}
			int propId = blessFrame.getActorId();
			Message msg = new Message(new byte[] { 0, 34 });
			msg.addParam(new byte[] { 11 });
			msg.addIntParam(propId);
			blessFrame.close();
			Pub.game_httpConnect.sendMsg(msg);
		}
			break;
		case 16422: {
			SceneFrame sFrame = (SceneFrame) UIManager
					.getFrameByFrameType(FrameType.SCENE);
			if (sFrame == null) {
				return true;
			}
			Object[] npcGroups = sFrame.getNpcGroups();
			if (npcGroups == null || npcGroups.length == 0) {
				return true;
			}
			ListFrame lFrame = new ListFrame(18, npcGroups);
			lFrame.init();
			UIManager.addFrame(lFrame);
		}
			break;
		case 16423: {
			ListFrame lFrame = (ListFrame) UIManager
					.getFrameByFrameType(FrameType.LIST_NPC_NAVIGATION);
			SceneFrame sFrame = (SceneFrame) UIManager
					.getFrameByFrameType(FrameType.SCENE);
			if (sFrame == null || lFrame == null) {
				return true;
			}
			Option option = lFrame.getSeleOption();
			if (option == null) {
				return true;
			}
			int npcId = ((NpcGroup) option.getData()).id;
			sFrame.toNpc(npcId);
			UIManager.closeFrameByType(FrameType.LIST_NPC_NAVIGATION, true);
		}
			break;
		case 16424: {
			ChangeNameFrame cFrame = new ChangeNameFrame();
			UIManager.addFrame(cFrame);
		}
			break;
		case 16425: {
			ChangeNameFrame cFrame = (ChangeNameFrame) UIManager
					.getFrameByFrameType(FrameType.CHANGE_NAME);
			if (cFrame == null) {
				return true;
			}
			String nickName = cFrame.getNickName();
			Message msg = new Message(new byte[] { 0, 34 });
			msg.addParam(new byte[] { 18 });
			msg.addParam(nickName);
			cFrame.close();
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
		}
			break;
		case 16426: {
			AttributeFrame aFrame = (AttributeFrame) UIManager
					.getFrameByFrameType(FrameType.ATTRIBUTE);
			if (aFrame == null) {
				return true;
			}
			int propId = aFrame.getActorId();
			Message msg = new Message(new byte[] { 0, 34 });
			msg.addParam(new byte[] { 19 });
			msg.addIntParam(propId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
		}
			break;
		case 16427: {
			SettingFrame frame = new SettingFrame();
			UIManager.addFrame(frame);
		}
			break;
		case 16428: {
			SettingFrame settingFrame = (SettingFrame) UIManager
					.getFrameByFrameType(FrameType.SETTING);
			if (settingFrame == null) {
				return true;
			}
			byte[] data = settingFrame.getState();
			Message msg = new Message(new byte[] { 0, 34 });
			msg.addParam(new byte[] { 4 });
			msg.addParam(data);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
		}
			break;
		case 16429: {
			OnHookSettingFrame settingFrame = (OnHookSettingFrame) UIManager
					.getFrameByFrameType(FrameType.ONHOOK_SETTING);
			if (settingFrame == null) {
				return true;
			}
			byte type = settingFrame.getType();
			byte killNum = settingFrame.getKillNum();
			byte goodsType = settingFrame.getGoodsType();
			int npcId = settingFrame.getDestId();
			Message msg = new Message(new byte[] { 0, 36 });
			msg.addParam(new byte[] { 8, type, killNum, goodsType });
			msg.addIntParam(npcId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
		}
			break;
		case 16430: {
			List list = List.createDefList(new String[] { "", "" },
					new int[] {});
			list.setPosLeftBottom();
			UIManager.addFrame(list);
			break;
		}
		case 16431:
		case 16433: {
			byte type = 0;
			byte killNum = 0;
			byte goodsType = 0;
			int npcId = 0;
			switch (eventId) {
			case 16431:
				npcId = 0;
				break;
			case 16433:
				npcId = -1;
				break;
			}
			Message msg = new Message(new byte[] { 0, 36 });
			msg.addParam(new byte[] { 8, type, killNum, goodsType });
			msg.addIntParam(npcId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
		}
			break;
		case 16432: {
			AlertFrame aFrame = AlertFrame.createAlertFrameByEnvet(16433, "");
			aFrame.setColseAfterEnter(true);
			UIManager.addFrame(aFrame);
			break;
		}
		case 16434: {
			Frame frame = UIManager.getFrameByFrameType(FrameType.NPC_GROUP);
			if (frame == null) {
				return true;
			}
			JiaJiangGrid nfg = (JiaJiangGrid) frame.getSelectedCom();
			Npc jiaJiang = nfg.jiaJiang;
			int npcId = jiaJiang.npcId;
			message = MsgFactory.createBattleMsg((byte) 0, (byte) 0,
					(byte) 0, (byte) 0, npcId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(message);
		}
			break;
		case 16435: {
			Frame frame = UIManager.getFrameByFrameType(FrameType.NPC_GROUP);
			if (frame == null) {
				return true;
			}
			JiaJiangGrid nfg = (JiaJiangGrid) frame.getSelectedCom();
			Npc jiaJiang = nfg.jiaJiang;
			int npcId = jiaJiang.npcId;
			OnHookSettingFrame f = new OnHookSettingFrame();
			f.setType((byte) 1);
			f.setDestId(npcId);
			UIManager.addFrame(f);
		}
			break;
		case 16436: {
			List list = List.createDefList(new String[] { "", "", "", "", "",
					"", "", "", "" }, new int[] {});
			list.setFrameType(FrameType.LIST_CHOICE_EQUIP_TYPE);
			UIManager.addFrame(list);
		}
			break;
		case 16450: {
			Message msg = new Message(new byte[] { 0, 38 });
			msg.addParam(new byte[] { 8 });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16451: {
			BagFrame frame = (BagFrame) UIManager
					.getFrameByFrameType(FrameType.STORAGE);
			if (frame == null) {
				return true;
			}
			Goods goods = frame.getSeleGoods();
			if (goods == null || goods.goodsId <= 0) {
				return true;
			}
			int goodsNum = frame.getGoodsNum(goods);
			if (goodsNum > 1) {
				// 数量大于 1 时先输入数量
				InputNumFrame inf = new InputNumFrame(16452);
				inf.setDefValue(goodsNum);
				inf.setHasMaxValue(true);
				inf.setMaxValue(goodsNum);
				UIManager.addFrame(inf);
				break;
			}
			doEvnentNotNewThread(currentComponent, 16452);
			break;
		}
		case 16452: {
			BagFrame bagFrame = (BagFrame) UIManager
					.getFrameByFrameType(FrameType.STORAGE);
			if (bagFrame == null) {
				return true;
			}
			Goods goods = bagFrame.getSeleGoods();
			if (goods.goodsId <= 0) {
				return true;
			}
			int goodsId = goods.goodsId;
			int num = 1;
			Frame frame = UIManager.getFrameByFrameType(FrameType.INPUT_NUM);
			if (frame != null) {
				num = ((InputNumFrame) frame).getNum();
			}
			Message msg = new Message(new byte[] { 0, 38 });
			msg.addParam(new byte[] { 9 });
			msg.addIntParam(goodsId);
			msg.addIntParam(num);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16460: {
			Message msg = new Message(new byte[] { 0, 34 });
			msg.addParam(new byte[] { 17 });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16461: {
			Message msg = new Message(new byte[] { 0, 34 });
			msg.addParam(new byte[] { 20 });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16462: {
			Message msg = new Message(new byte[] { 0, 34 });
			msg.addParam(new byte[] { 21 });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16463: {
			TextBoxFrame frame = new TextBoxFrame("请输入您遇到的问题:");
			frame.setLComEvent(16464);
			frame.setTitle("");
			UIManager.addFrame(frame);
			break;
		}
		case 16464: {
			TextBoxFrame frame = (TextBoxFrame) UIManager
					.getFrameByFrameType(FrameType.TEXT_BOX_FRAME);
			if (frame == null) {
				return true;
			}
			String text = frame.getText();
			Message msg = new Message(new byte[] { 0, 45 });
			msg.addParam(new byte[] { 1, 1 });
			msg.addParam(text);
			frame.close();
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16465: {
			StringBuffer buffer = new StringBuffer(40);
			if (Pub.game_isUcLogin) {
				buffer.append("你当前登录的区:");
				buffer.append(Pub.game_serverName);
			} else {
				buffer.append("你当前登录的区:");
				buffer.append(Pub.game_serverName);
				buffer.append("\n你当前登陆的帐号:");
				buffer.append(Pub.game_loginName);
				buffer.append("\n你当前账号的登录密码:");
				buffer.append(Pub.game_password);
			}
			String text = buffer.toString();
			int maxW = Pub.defScreenWidth - (Frame.START_OFFX << 1);
			text = Tools.tanslateText(text, maxW);
			int[] size = Tools.getStringSize(text);
			int w = size[0] + ((Frame.SPACE + 3) << 1);
			int h = size[1] + (Frame.START_OFFY + Frame.BOTTOM_Y + 6);
			UIManager.addFrame(FrameFactory.createTextBoxFrame("", text, 4, w, h));
			break;
		}
		case 16466: {
			List list = List.createDefList(new String[] { "", "", "", "" },
					new int[] {});
			list.setPosCenter();
			UIManager.addFrame(list);
			break;
		}
		case 16467:
			Tools.openWeb("http://wh.login.game.uc.cn:8080/001_AccountCard/secret.wml");
			break;
		case 16500: {
			int removeEvent;
			if (UIManager.getBagFrame().getBagType() == 9) {
				removeEvent = 16503;
			} else {
				removeEvent = 16502;
			}
			List list = List.createDefList(new String[] { "", "" },
					new int[] { 16501, removeEvent });
			list.setPosCenter();
			UIManager.addFrame(list);
			break;
		}
		case 16502:
		case 16503:
		case 16504:
		case 16505: {
			// 把格子里的物品放回包裹
			Grid grid = (Grid) UIManager.getTopFrameWithoutListAndAlert()
					.getSelectedCom();
			Goods goods = grid.getGoods();
			grid.setGoods(Goods.getNullGoods());
			BagFrame bFrame = UIManager.getBagFrame();
			bFrame.addGoods(goods);
			switch (eventId) {
			case 16502:
				grid.setEvent(26);
				break;
			case 16503:
				grid.setEvent(27);
				break;
			case 16505: {
				DIYFrame df = (DIYFrame) UIManager
						.getFrameByFrameType(FrameType.DIY);
				if (df != null && df.getType() == 11
						&& df.getSelectedCom().getId() == 0) {
					Goods nullGoods = Goods.getNullGoods();
					df.setGoods(2, nullGoods);
					df.setGoods(3, nullGoods);
					df.setGoods(4, nullGoods);
				}
				grid.setEvent(24);
				break;
			}
			}
			break;
		}
		case 16800: {
			Message msg = new Message(new byte[] { 0, 48 });
			msg.addParam(new byte[] { 1 });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16801: {
			List list = List.createDefList(new String[] { "", "", "", "" },
					new int[] {});
			list.setPosCenter();
			UIManager.addFrame(list);
			break;
		}
		case 16802: {
			List list = List.createDefList(new String[] { "", "", "", "" },
					new int[] {});
			list.setPosCenter();
			UIManager.addFrame(list);
			break;
		}
		case 16803: {
			Message msg = new Message(new byte[] { 0, 48 });
			msg.addParam(new byte[] { 29 });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16804: {
			List list = List.createDefList(new String[] { "帮派等级排行",
					"帮派击杀排行", "帮派人数排行", "新建帮派排行" }, new int[] {});
			list.setPosCenter();
			UIManager.addFrame(list);
			break;
		}
		case 16805:
			UIManager.addFrame(new CreateSocietyFrame());
			break;
		case 16806: {
			CreateSocietyFrame frame = (CreateSocietyFrame) UIManager
					.getFrameByFrameType(FrameType.SOCIETY_CREATE);
			if (frame == null) {
				return true;
			}
			String name = frame.getName();
			Message msg = new Message(new byte[] { 0, 48 });
			msg.addParam(new byte[] { 2 });
			msg.addParam(name);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16807: {
			int actorId = ActorManager.mc.s_MC.id;
			Message msg = new Message(new byte[] { 0, 48 });
			msg.addParam(new byte[] { 17 });
			msg.addIntParam(actorId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16808: {
			Message msg = new Message(new byte[] { 0, 48 });
			msg.addParam(new byte[] {});
			msg.addIntParam(0);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16809:
		case 16814:
		case 16858: {
			byte sortType = 1;
			byte numAPage = ListFrame.getOptionNumAPage(1, (byte) 16);
			int curPage = 1;
			if (currentComponent != null && currentComponent instanceof ListFrame) {
				curPage = ((ListFrame) currentComponent).getCurPage();
			}
			byte baseType;
			if (eventId == 16858) {
				baseType = 1;
			} else {
				baseType = 0;
			}
			Message msg = new Message(new byte[] { 0, 48 });
			msg.addParam(new byte[] { 16, sortType, numAPage, baseType });
			msg.addIntParam(curPage);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16810: {
			Message msg = new Message(new byte[] { 0, 48 });
			msg.addParam(new byte[] { 21 });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16811:
		case 16815: {
			int societyId = 0;
			int curPage = 1;
			MsgSocietyFrame frame = (MsgSocietyFrame) UIManager
					.getFrameByFrameType(FrameType.SOCIETY_MSG);
			if (frame != null && frame.getType() == 2) {
				curPage = frame.getCurPage();
				societyId = frame.getSocietyId();
			}
			Message msg = new Message(new byte[] { 0, 48 });
			msg.addParam(new byte[] {});
			msg.addIntParam(societyId);
			msg.addIntParam(curPage);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16812: {
			Message msg = new Message(new byte[] { 0, 48 });
			msg.addParam(new byte[] { 20 });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16813:
			UIManager.addFrame(List.createDefList(new String[] { "", "", "",
					"" }, new int[] {}));
			break;
		case 16816:
		case 16819: {
			Message msg = new Message(new byte[] { 0, 48 });
			msg.addParam(new byte[] { 14 });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16817: {
			Message msg = new Message(new byte[] { 0, 48 });
			msg.addParam(new byte[] { 5 });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16818: {
			Message msg = new Message(new byte[] { 0, 48 });
			msg.addParam(new byte[] {});
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16820:
		case 16841: {
			byte type;
			if (eventId == 16820) {
				type = 0;
			} else {
				type = 1;
				currentComponent.close();
			}
			Message msg = new Message(new byte[] { 0, 48 });
			msg.addParam(new byte[] { 23, type });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16821: {
			TextBoxFrame frame = (TextBoxFrame) UIManager
					.getFrameByFrameType(FrameType.TEXT_BOX_FRAME);
			if (frame == null) {
				return true;
			}
			String text = frame.getText();
			if (text == null || text.length() == 0) {
				MessageAlert.addAMsg("公告内容不能为空！");
				return true;
			}
			frame.close();
			Message msg = new Message(new byte[] { 0, 48 });
			msg.addParam(new byte[] { 4 });
			msg.addParam(text);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16822:
		case 16823: {
			List list = List.createDefList(new String[] { "", "", "", "" },
					new int[] {});
			if (eventId == 16822) {
				list.setPosCenter();
			} else {
				list.setPosLeftBottom();
			}
			UIManager.addFrame(list);
			break;
		}
		case 16824:
		case 16825: {
			ListFrame list = (ListFrame) UIManager
					.getFrameByFrameType(FrameType.LIST_SOCIETY_SP);
			if (list == null) {
				return true;
			}
			Option option = list.getSeleOption();
			if (option == null) {
				return true;
			}
			int id = ((BaseData) option.getData()).key;
			byte isAgree;
			if (eventId == 16824) {
				isAgree = 1;
			} else {
				isAgree = 2;
			}
			Message msg = new Message(new byte[] { 0, 48 });
			msg.addParam(new byte[] { 15, isAgree });
			msg.addIntParam(id);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16826: {
			Message msg = new Message(new byte[] { 0, 48 });
			msg.addParam(new byte[] { 10 });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16827: {
			byte sortType = 1;
			List list = (List) UIManager.getFrameByFrameType(FrameType.LIST);
			if (list != null) {
				sortType = (byte) (list.getSelectedIndex() + 1);
			}
			Message msg = new Message(new byte[] { 0, 48 });
			msg.addParam(new byte[] { 12, sortType });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16828:
		case 16829: {
			List list = List.createDefList(new String[] { "", "" },
					new int[] {});
			if (eventId == 16828) {
				list.setPosCenter();
			} else {
				list.setPosLeftBottom();
			}
			UIManager.addFrame(list);
			break;
		}
		case 16830: {
			MsgSocietyFrame frame = (MsgSocietyFrame) UIManager
					.getFrameByFrameType(FrameType.SOCIETY_MSG);
			int id;
			if (frame != null && frame.getType() == 3) {
				id = frame.getSocietyId();
			} else {
				ListFrame list = (ListFrame) UIManager
						.getFrameByFrameType(FrameType.LIST_SOCIETY);
				if (list == null) {
					return true;
				}
				Option option = list.getSeleOption();
				if (option == null) {
					return true;
				}
				id = ((BaseData) option.getData()).key;
			}
			Message msg = new Message(new byte[] { 0, 48 });
			msg.addParam(new byte[] { 13 });
			msg.addIntParam(id);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16831: {
			if (currentComponent == null) {
				MessageAlert.addAMsg("没有找到帮派列表界面");
				return true;
			}
			Option option = null;
			if (currentComponent instanceof ListFrame) {
				option = ((ListFrame) currentComponent).getSeleOption();
			} else if (currentComponent instanceof Option) {
				option = (Option) currentComponent;
			} else if (currentComponent instanceof List) {
				option = ((ListFrame) UIManager
						.getFrameByFrameType(FrameType.LIST_SOCIETY))
						.getSeleOption();
			}
			if (option == null) {
				MessageAlert.addAMsg("没有找到帮派选项");
				return true;
			}
			BaseData bd = (BaseData) option.getData();
			int id;
			if (bd == null) {
				id = -1;
			} else {
				id = bd.key;
			}
			if (id == -1) {
				MessageAlert.addAMsg("");
				return true;
			}
			Message msg = new Message(new byte[] { 0, 48 });
			msg.addParam(new byte[] {});
			msg.addIntParam(id);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16832:
		case 16833: {
			List list;
			if (currentComponent instanceof MsgSocietyFrame
					&& ((MsgSocietyFrame) currentComponent).getType() == 1) {
				list = List.createDefList(new String[] { "", "" },
						new int[] {});
			} else {
				list = List.createDefList(new String[] { "", "", "", "", "" },
						new int[] {});
			}
			if (eventId == 16832) {
				list.setPosCenter();
			} else {
				list.setPosLeftBottom();
			}
			UIManager.addFrame(list);
			break;
		}
		case 16834: {
			ListFrame list = (ListFrame) UIManager
					.getFrameByFrameType(FrameType.LIST_SOCIETY_MENB);
			if (list == null) {
				return true;
			}
			Option option = list.getSeleOption();
			if (option == null) {
				return true;
			}
			int id = ((BaseData) option.getData()).key;
			Message msg = new Message(new byte[] { 0, 48 });
			msg.addParam(new byte[] { 17 });
			msg.addIntParam(id);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16835: {
			Message msg = new Message(new byte[] { 0, 48 });
			msg.addParam(new byte[] {});
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16836: {
			ListFrame frame = (ListFrame) UIManager
					.getFrameByFrameType(FrameType.LIST_SOCIETY_MENB);
			if (frame == null) {
				return true;
			}
			Option option = frame.getSeleOption();
			if (option == null) {
				return true;
			}
			if (!(currentComponent instanceof List)) {
				return true;
			}
			List list = (List) currentComponent;
			BaseData bd = (BaseData) option.getData();
			int actorId = bd.key;
			int jodId = Job.getJobId(list.getSelectedIndex());
			bd.value4 = new Integer(jodId);
			Message msg = new Message(new byte[] { 0, 48 });
			msg.addParam(new byte[] {});
			msg.addIntParam(actorId);
			msg.addIntParam(jodId);
			msg.addIntParam(1);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16837: {
			ListFrame frame = (ListFrame) UIManager
					.getFrameByFrameType(FrameType.LIST_SOCIETY_MENB);
			if (frame == null) {
				return true;
			}
			Option option = frame.getSeleOption();
			if (option == null) {
				return true;
			}
			BaseData bd = (BaseData) option.getData();
			int actorId = bd.key;
			int jodId = (Integer) bd.value4;
			Message msg = new Message(new byte[] { 0, 48 });
			msg.addParam(new byte[] {});
			msg.addIntParam(actorId);
			msg.addIntParam(jodId);
			msg.addIntParam(1);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16838:
			UIManager.addFrame(AlertFrame.createAlertFrameByEnvet(16865, ""));
			break;
		case 16839: {
			ChanJobNameFrame frame = (ChanJobNameFrame) UIManager
					.getFrameByFrameType(FrameType.CHAN_JOB_NAME);
			if (frame == null) {
				return true;
			}
			frame.close();
			Job[] jobs = frame.getJobs();
			if (jobs == null || jobs.length == 0) {
				return true;
			}
			Message msg = new Message(new byte[] { 0, 48 });
			msg.addParam(new byte[] { 7 });
			int len = jobs.length;
			for (int i = 0; i < len; i++) {
				msg.addIntParam(jobs[i].jobId);
				msg.addIntParam(jobs[i].gzId);
				msg.addParam(jobs[i].curName);
			}
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16840: {
			SetAccrModeFrame frame = (SetAccrModeFrame) UIManager
					.getFrameByFrameType(FrameType.SET_ACCR_MODE);
			if (frame == null) {
				return true;
			}
			frame.close();
			int id = frame.getSeleModeId();
			Message msg = new Message(new byte[] { 0, 48 });
			msg.addParam(new byte[] { 11 });
			msg.addIntParam(id);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16842: {
			List list = List.createDefList(new String[] { "", "" },
					new int[] {});
			list.setPosLeftBottom();
			UIManager.addFrame(list);
			break;
		}
		case 16843: {
			DonateFrame frame = (DonateFrame) UIManager
					.getFrameByFrameType(FrameType.DONATE);
			if (frame == null) {
				return true;
			}
			if (!frame.canDonateMonty()) {
				MessageAlert.addAMsg("你今日捐献的铜钱已到上限!");
				return true;
			}
			int maxValue = frame.getCanDonateMoneyToday();
			StringBuffer buffer = new StringBuffer(40);
			buffer.append("你此次最多可以捐献铜钱数量为");
			buffer.append(maxValue);
			buffer.append("");
			String alert = buffer.toString();
			InputNumFrame input = new InputNumFrame(16845, alert);
			input.setMaxValue(maxValue);
			input.setHasMaxValue(true);
			input.setDefValue(maxValue);
			input.setExceedMaxValueAlert("此次捐赠数量不能超过:");
			UIManager.addFrame(input);
			break;
		}
		case 16844: {
			DonateFrame frame = (DonateFrame) UIManager
					.getFrameByFrameType(FrameType.DONATE);
			if (frame == null) {
				return true;
			}
			if (!frame.canDonateGoods()) {
				MessageAlert.addAMsg("你今日捐献的物资已到上限!");
				return true;
			}
			UIManager.addFrame(new DonateGoodsFrame());
			break;
		}
		case 16845: {
			if (!(currentComponent instanceof InputNumFrame)) {
				return true;
			}
			InputNumFrame frame = (InputNumFrame) currentComponent;
			int num = frame.getNum();
			frame.close();
			Message msg = new Message(new byte[] { 0, 48 });
			msg.addParam(new byte[] {});
			msg.addIntParam(num);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16846: {
			if (!(currentComponent instanceof DonateGoodsFrame)) {
				return true;
			}
			DonateGoodsFrame frame = (DonateGoodsFrame) currentComponent;
			frame.close();
			Goods goods = frame.getGoods();
			if (goods == null || goods.goodsId <= 0) {
				return true;
			}
			int goodsId = goods.goodsId;
			int num = goods.num;
			Message msg = new Message(new byte[] { 0, 48 });
			msg.addParam(new byte[] {});
			msg.addIntParam(goodsId);
			msg.addIntParam(num);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16847:
		case 16849: {
			ListFrame frame = (ListFrame) UIManager
					.getFrameByFrameType(FrameType.LIST_SOCIETY_CHOI_SOCI);
			byte type;
			byte listDest;
			if (eventId == 16849) {
				type = 1;
				listDest = 2;
			} else {
				type = 0;
				listDest = 1;
			}
			byte baseType;
			byte curPage;
			int sociId;
			if (frame == null) {
				baseType = 0;
				curPage = 1;
				sociId = 0;
			} else {
				if (frame.getSeleOptionData() == null) {
					return true;
				}
				// 以当前页首/尾帮派为基准翻页
				curPage = (byte) frame.getCurPage();
				if (frame.isPageUp()) {
					baseType = 2;
					sociId = frame.getFirstId();
					curPage++;
				} else {
					baseType = 1;
					sociId = frame.getLastId();
					curPage--;
				}
			}
			byte numALine = ListFrame.getOptionNumAPage(1, (byte) 21);
			Message msg = new Message(new byte[] { 0, 48 });
			msg.addParam(new byte[] { 30, baseType, numALine, listDest,
					curPage, type });
			msg.addIntParam(sociId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16848: {
			List list = List.createDefList(new String[] { "", "" },
					new int[] {});
			list.setPosCenter();
			list.setTitle("");
			list.setHasTitle(true);
			UIManager.addFrame(list);
			break;
		}
		case 16850: {
			Tools.print("帮会-帮会战争-帮战录像");
			ListOption lo = (ListOption) currentComponent;
			if (lo == null) {
				return true;
			}
			BaseData bd = (BaseData) lo.getSeleOptionData();
			if (bd == null) {
				return true;
			}
			int videoId = bd.key;
			Message msg = MsgFactory.createSeeVideoMsg(videoId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16851:
		case 16852: {
			List list = List.createDefList(new String[] { "", "" },
					new int[] {});
			if (eventId == 16851) {
				list.setPosCenter();
			} else {
				list.setPosLeftBottom();
			}
			UIManager.addFrame(list);
			break;
		}
		case 16853: {
			int sociId;
			if (currentComponent != null
					&& currentComponent instanceof MsgSocietyFrame) {
				sociId = ((MsgSocietyFrame) currentComponent).getSocietyId();
			} else {
				ListFrame lFrame = (ListFrame) UIManager
						.getFrameByFrameType(FrameType.LIST_SOCIETY_CHOI_SOCI);
				if (lFrame == null) {
					return true;
				}
				Object obj = lFrame.getSeleOptionData();
				if (obj == null || !(obj instanceof BaseData)) {
					return true;
				}
				sociId = ((BaseData) obj).key;
			}
			if (sociId == -1) {
				return true;
			}
			Message msg = new Message(new byte[] { 0, 48 });
			msg.addParam(new byte[] { 31 });
			msg.addIntParam(sociId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16854: {
			ListFrame lFrame = (ListFrame) UIManager
					.getFrameByFrameType(FrameType.LIST_SOCIETY_CHOI_SOCI);
			if (lFrame == null) {
				return true;
			}
			Object obj = lFrame.getSeleOptionData();
			if (obj == null || !(obj instanceof BaseData)) {
				return true;
			}
			int sociId = ((BaseData) obj).key;
			if (sociId == -1) {
				return true;
			}
			Message msg = new Message(new byte[] { 0, 48 });
			msg.addParam(new byte[] {});
			msg.addIntParam(sociId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16856: {
			List list = (List) currentComponent;
			if (currentComponent == null) {
				return true;
			}
			byte battType = (byte) (list.getSelectedIndex() + 1);
			ChoiRobTargetFrame crtFrame = (ChoiRobTargetFrame) UIManager
					.getFrameByFrameType(FrameType.CHOI_ROB_TARGET);
			if (crtFrame == null) {
				return true;
			}
			byte robType = crtFrame.getRobType();
			int sociId = crtFrame.getSociId();
			int medalId = crtFrame.getRobMedalId();
			Message msg = new Message(new byte[] { 0, 48 });
			msg.addParam(new byte[] { 32, battType, robType });
			msg.addIntParam(sociId);
			msg.addIntParam(medalId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16857:
			if (currentComponent != null && currentComponent instanceof List) {
				byte type = (byte) (((List) currentComponent).getSelectedIndex() + 1);
				Message msg = new Message(new byte[] { 0, 48 });
				msg.addParam(new byte[] { 27, type });
				isWait = true;
				Pub.game_httpConnect.sendMsg(msg);
			}
			break;
		case 16859: {
			ListFrame lFrame = (ListFrame) UIManager
					.getFrameByFrameType(FrameType.LIST_SOCIETY_SET_ORDER);
			if (lFrame != null) {
				Frame frame = (Frame) lFrame.carryData;
				if (frame != null) {
					frame.open();
					UIManager.addFrame(frame);
				}
			}
			break;
		}
		case 16860: {
			ListFrame frame = (ListFrame) UIManager
					.getFrameByFrameType(FrameType.LIST_SOCIETY_SET_ORDER);
			if (frame == null) {
				return true;
			}
			byte subType = (byte) frame.getSubType();
			BaseData[] data = (BaseData[]) frame.getData();
			int num;
			if (subType == 1) {
				num = 5;
			} else {
				num = 10;
			}
			if (data == null || data.length != num) {
				MessageAlert.addAMsg("");
				return true;
			}
			// 每个位置都要设置，且不能重复
			int[] keys = new int[num];
			int i;
			for (i = 0; i < num; i++) {
				BaseData bd1 = data[i];
				if (bd1.key == -1) {
					StringBuffer buffer = new StringBuffer(12);
					buffer.append("");
					buffer.append(i + 1);
					buffer.append("位置没有设置战士！");
					MessageAlert.addAMsg(buffer);
					return true;
				}
				keys[i] = bd1.key;
				for (int j = i + 1; j < num; j++) {
					BaseData bd2 = data[j];
					if (bd1.key == bd2.key) {
						StringBuffer buffer = new StringBuffer(25);
						buffer.append("");
						buffer.append(i + 1);
						buffer.append("");
						buffer.append("");
						buffer.append(j + 1);
						buffer.append("位置的战士为同一个人!");
						MessageAlert.addAMsg(buffer);
						return true;
					}
				}
			}
			Message msg = new Message(new byte[] { 0, 48 });
			msg.addParam(new byte[] { 28, subType });
			for (i = 0; i < num; i++) {
				msg.addIntParam(keys[i]);
			}
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16861: {
			ListFrame lFrame = (ListFrame) UIManager
					.getFrameByFrameType(FrameType.LIST_SOCIETY_MENB);
			ListFrame frame = (ListFrame) UIManager
					.getFrameByFrameType(FrameType.LIST_SOCIETY_SET_ORDER);
			if (lFrame == null || frame == null) {
				return true;
			}
			lFrame.close();
			Option option1 = lFrame.getSeleOption();
			Option option2 = frame.getSeleOption();
			if (option1 == null || option2 == null) {
				return true;
			}
			BaseData bd1 = (BaseData) option1.getData();
			BaseData bd2 = (BaseData) option2.getData();
			if (bd1 == null || bd2 == null) {
				return true;
			}
			int id = bd1.key;
			String name = bd1.value;
			bd2.key = id;
			bd2.value2 = name;
			break;
		}
		case 16862: {
			ListFrame lFrame = (ListFrame) UIManager
					.getFrameByFrameType(FrameType.LIST_SOCIETY_CHOI_SOCI);
			if (lFrame == null) {
				MessageAlert.addAMsg("帮派列表界面没有找到!");
				return true;
			}
			BaseData bd = (BaseData) lFrame.getSeleOptionData();
			if (bd == null) {
				MessageAlert.addAMsg("当前选项没有帮派数据！");
				return true;
			}
			int sociId = bd.key;
			Message msg = new Message(new byte[] { 0, 48 });
			msg.addParam(new byte[] { 33 });
			msg.addIntParam(sociId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16863: {
			ListFrame lFrame = (ListFrame) UIManager
					.getFrameByFrameType(FrameType.LIST_SOCIETY_SEE_VIDEO);
			if (lFrame == null) {
				MessageAlert.addAMsg("帮派录像列表界面没有找到!");
				return true;
			}
			BaseData bd = (BaseData) lFrame.getSeleOptionData();
			if (bd == null) {
				MessageAlert.addAMsg("当前选项没有帮派数据！");
				return true;
			}
			int videoId = bd.key;
			Message msg = MsgFactory.createSeeVideoMsg(videoId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16864:
			if (currentComponent != null && currentComponent instanceof List) {
				byte type = (byte) (((List) currentComponent).getSelectedIndex() + 1);
				Message msg = new Message(new byte[] { 0, 48 });
				msg.addParam(new byte[] { 25, type });
				isWait = true;
				Pub.game_httpConnect.sendMsg(msg);
				break;
			}
			MessageAlert.addAMsg("没有找到排行榜类型列表");
			break;
		case 16865: {
			ListFrame frame = (ListFrame) UIManager
					.getFrameByFrameType(FrameType.LIST_SOCIETY_MENB);
			if (frame == null) {
				return true;
			}
			Option option = frame.getSeleOption();
			if (option == null) {
				return true;
			}
			int actorId = ((BaseData) option.getData()).key;
			Message msg = new Message(new byte[] { 0, 48 });
			msg.addParam(new byte[] { 18 });
			msg.addIntParam(actorId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16866: {
			ListFrame list = (ListFrame) UIManager
					.getFrameByFrameType(FrameType.LIST_SOCIETY_SP);
			if (list == null) {
				return true;
			}
			Option option = list.getSeleOption();
			if (option == null) {
				return true;
			}
			int zjid = ((BaseData) option.getData()).key;
			Message msg = MsgFactory.createSeeAttMsg(zjid, 0);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16867: {
			ListFrame list = (ListFrame) UIManager
					.getFrameByFrameType(FrameType.LIST_SOCIETY_MENB);
			if (list == null) {
				return true;
			}
			Option option = list.getSeleOption();
			if (option == null) {
				return true;
			}
			int id = ((BaseData) option.getData()).key;
			Message msg = MsgFactory.createSeeAttMsg(id, 0);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16868: {
			ListFrame list = (ListFrame) UIManager
					.getFrameByFrameType(FrameType.LIST_SOCIETY_MENB);
			if (list == null) {
				return true;
			}
			Option option = list.getSeleOption();
			if (option == null) {
				return true;
			}
			BaseData bd = (BaseData) option.getData();
			int id = bd.key;
			String name = bd.value;
			UIManager.addFrame(WriteChatMsgFrame.createPrivateTalk(id, name));
			break;
		}
		case 16880: {
			List list = List.createDefList(new String[] { "", "", "" },
					new int[] {});
			list.setPosCenter();
			UIManager.addFrame(list);
			break;
		}
		case 16881: {
			Message msg = new Message(new byte[] { 0, 34 });
			msg.addParam(new byte[] { 12 });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16882: {
			Message msg = new Message(new byte[] { 0, 34 });
			msg.addParam(new byte[] { 14 });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16883: {
			Message msg = new Message(new byte[] { 0, 34 });
			msg.addParam(new byte[] { 25 });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16884: {
			Message msg = new Message(new byte[] { 0, 34 });
			msg.addParam(new byte[] { 13 });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16885: {
			ReceiveRewardsFrame frame = (ReceiveRewardsFrame) UIManager
					.getFrameByFrameType(FrameType.RECEIVE_REWARDS);
			if (frame == null) {
				return true;
			}
			byte type = frame.getActiveReeardsType();
			if (type <= 0) {
				return true;
			}
			Message msg = new Message(new byte[] { 0, 34 });
			msg.addParam(new byte[] { 15 });
			msg.addParam(new byte[] { type });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16886: {
			Message msg = new Message(new byte[] { 0, 34 });
			msg.addParam(new byte[] { 22 });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16887: {
			Option option;
			if (currentComponent instanceof Option) {
				option = (Option) currentComponent;
			} else {
				if (!(currentComponent instanceof ListFrame)) {
					return true;
				}
				option = ((ListFrame) currentComponent).getSeleOption();
			}
			if (option == null) {
				MessageAlert.addAMsg("请选中要传送的目标后，点击确定按钮！");
				return true;
			}
			BaseData bd = (BaseData) option.getData();
			if (bd == null) {
				MessageAlert.addAMsg("请选中要传送的目标后，点击确定按钮！");
				return true;
			}
			byte logType = (byte) bd.key;
			Message msg = new Message(new byte[] { 0, 36 });
			msg.addParam(new byte[] { 1, 3, logType });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16900:
		case 16901: {
			byte isAgree;
			if (eventId == 16900) {
				isAgree = 0;
			} else {
				isAgree = 1;
			}
			Frame frame = UIManager.getFrameByFrameType(FrameType.ALERT_TRADE);
			if (frame == null) {
				return true;
			}
			int actorId = (Integer) frame.carryData;
			frame.close();
			Message msg = new Message(new byte[] { 0, 38 });
			msg.addParam(new byte[] { 30, isAgree });
			msg.addIntParam(actorId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16902: {
			TradeFrame frame = (TradeFrame) UIManager
					.getFrameByFrameType(FrameType.TRADE);
			if (frame == null) {
				return true;
			}
			Message msg = new Message(new byte[] { 0, 38 });
			msg.addParam(new byte[] { 31 });
			msg.addIntParam(frame.getOppSideId());
			msg.addIntParam(frame.getMineYuanbao());
			msg.addIntParam(frame.getMineTongqian());
			Goods[] goodses = frame.getMineGoods();
			int len = goodses.length;
			for (int i = 0; i < len; i++) {
				msg.addIntParam(goodses[i].goodsId);
				msg.addParam(goodses[i].name);
				msg.addIntParam(goodses[i].imageId);
				msg.addIntParam(goodses[i].num);
				msg.addParam(new byte[] { goodses[i].grade });
			}
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16903: {
			TradeFrame frame = (TradeFrame) UIManager
					.getFrameByFrameType(FrameType.TRADE);
			if (frame == null) {
				return true;
			}
			Message msg = new Message(new byte[] { 0, 38 });
			msg.addParam(new byte[] { 32 });
			msg.addIntParam(frame.getOppSideId());
			frame.mineOk();
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16904: {
			Message msg = new Message(new byte[] { 0, 38 });
			msg.addParam(new byte[] { 33 });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			UIManager.closeFrameByType(FrameType.TRADE, false);
			break;
		}
		default:
			return false;
		}
		return true;
	}
}
