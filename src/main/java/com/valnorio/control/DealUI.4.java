package com.valnorio.control;
import com.valnorio.comm.Message;
import com.valnorio.data.ActorDataForList;
import com.valnorio.data.BaseData;
import com.valnorio.data.ChatMsg;
import com.valnorio.data.MazeTopData;
import com.valnorio.data.NpcGroup;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.ImageItem;
import com.valnorio.ui.base.Option;
import com.valnorio.ui.base.ProgressBarFrame;
import com.valnorio.ui.frame.AlertByGoodsFrame;
import com.valnorio.ui.frame.AlertFrame;
import com.valnorio.ui.frame.ChatRecordFrame;
import com.valnorio.ui.frame.List;
import com.valnorio.ui.frame.ListFrame;
import com.valnorio.ui.frame.MessageAlert;
import com.valnorio.ui.frame.NPCFrame;
import com.valnorio.ui.frame.OnHookSettingFrame;
import com.valnorio.ui.frame.SceneFrame;
import com.valnorio.ui.frame.SeeLdtInfFrame;
import com.valnorio.ui.frame.SendMailFrame;
import com.valnorio.ui.frame.TaskFrame;
import com.valnorio.ui.frame.TeamFrame;
import com.valnorio.ui.frame.WriteChatMsgFrame;
import com.valnorio.ui.frame.YunyouFrame;
import com.valnorio.ui.frame.chess.ChessFrame;
import com.valnorio.ui.frame.collect.CollectFrame;
import com.valnorio.ui.frame.hslj.HsljBetFrame;
import com.valnorio.ui.frame.hslj.HsljInputTimeFrame;
import com.valnorio.ui.frame.hslj.HsljScheduleFrame;
import com.valnorio.ui.frame.hslj.HsljSeeBetFrame;
import com.valnorio.ui.frame.maze.MazeFrame;
import com.valnorio.ui.frame.training.TrainingFrame;
import com.valnorio.ui.frame.yunyou.YunYouFlipCardFrame;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

public class DealUI implements EVENT, Runnable {

	public static Component currentComponent;// 记录触发当前事件的组件
	public static boolean isWait;// 记录经过前台处理后是否要等待后台消息

	// 处理按钮事件，返回 true 表示该事件已在此处理
	private static boolean doButtonCommand3(int eventId) {
		switch (eventId) {
		case 16155: {
			ListFrame frame = (ListFrame) UIManager.getFrameByFrameType(FrameType.LIST_ARENA);
			if (!frame.hasSeleCom()) {
				return true;
			}
			int id = frame.getSeleAthlActor().actorId;
			Message msg = new Message(new byte[] { 0, 49 });
			msg.addParam(new byte[] {});
			msg.addIntParam(id);
			Pub.game_httpConnect.sendMsg(msg);
			isWait = true;
			break;
		}
		case 16156: {
			ListFrame frame = (ListFrame) UIManager.getFrameByFrameType(FrameType.LIST_ARENA);
			if (!frame.hasSeleCom()) {
				return true;
			}
			int id = frame.getSeleAthlActor().actorId;
			Message msg = new Message(new byte[] { 0, 49 });
			msg.addParam(new byte[] {});
			msg.addIntParam(id);
			Pub.game_httpConnect.sendMsg(msg);
			isWait = true;
			break;
		}
		case 16157: {
			Message msg = new Message(new byte[] { 0, 49 });
			msg.addParam(new byte[] {});
			Pub.game_httpConnect.sendMsg(msg);
			isWait = true;
			break;
		}
		case 16158: {
			ListFrame frame = (ListFrame) UIManager.getFrameByFrameType(FrameType.LIST_ARENA_CHOI_DATA);
			if (!frame.hasSeleCom()) {
				return true;
			}
			int key = ((BaseData) frame.getSeleOption().getData()).key;
			Message msg = new Message(new byte[] { 0, 49 });
			msg.addParam(new byte[] {});
			msg.addIntParam(key);
			Pub.game_httpConnect.sendMsg(msg);
			isWait = true;
			break;
		}
		case 16159: {
			ListFrame frame = (ListFrame) UIManager.getFrameByFrameType(FrameType.LIST_ARENA_CHOI_BATTLE);
			if (!frame.hasSeleCom()) {
				return true;
			}
			int key = ((BaseData) frame.getSeleOption().getData()).key;
			if (key == 0) {
				return true;
			}
			Message msg = MsgFactory.createSeeVideoMsg(key);
			Pub.game_httpConnect.sendMsg(msg);
			isWait = true;
			break;
		}
		case 16200: {
			List list = List.createDefList(new String[] { "", "" },
					new int[] {});
			list.setFatherCom(currentComponent);
			list.setPosLeftBottom();
			UIManager.addFrame(list);
			break;
		}
		case 16201: {
			currentComponent.close();
			Component com1 = currentComponent.getFatherCom();
			if (com1 != null && com1 instanceof NPCFrame) {
				Component seleCom = ((Frame) com1).getSelectedCom();
				if (seleCom == null) {
					MessageAlert.addAMsg("\u8bf7\u5148\u9009\u4e2d\u6309\u94ae\u540e\u70b9\u51fb\u786e\u5b9a!");
					return true;
				}
				int event = seleCom.getEvent();
				doEvnentNotNewThread(currentComponent.getFatherCom(), event);
				break;
			}
			MessageAlert.addAMsg("\u6ca1\u6709\u627e\u5230NPC\u754c\u9762!");
			return true;
		}
		case 16202:
		case 16203:
		case 16207:
		case 16209: {
			byte difficulty = 0;
			int lv = 0;
			SeeLdtInfFrame sliFrame = (SeeLdtInfFrame) UIManager.getFrameByFrameType(FrameType.SEE_DLT);
			switch (eventId) {
			case 16202:
				difficulty = 1;
				break;
			case 16203:
				difficulty = 2;
				break;
			case 16207:
				difficulty = sliFrame.getDifficulty();
				lv = sliFrame.getLv() + 1;
				break;
			case 16209: {
				ListFrame frame = (ListFrame) UIManager.getFrameByFrameType(FrameType.LIST_THROUGH);
				if (frame == null) {
					MessageAlert.addAMsg("\u6ca1\u6709\u627e\u5230\u9501\u5996\u5854\u9009\u62e9\u697c\u5c42\u754c\u9762!");
					return true;
				}
				frame.close();
				Option option = frame.getSeleOption();
				if (option == null) {
					MessageAlert.addAMsg("\u8bf7\u9009\u4e2d\u9009\u9879\u540e\u70b9\u51fb\u786e\u5b9a!");
					return true;
				}
				BaseData bd = (BaseData) option.getData();
				difficulty = (Byte) bd.value2;
				lv = bd.key;
				break;
			}
			default:
				break;
			}
			Message msg = new Message(new byte[] { 0, 39 });
			msg.addParam(new byte[] { 9, difficulty });
			msg.addIntParam(lv);
			Pub.game_httpConnect.sendMsg(msg);
			isWait = true;
			break;
		}
		case 16204:
			Tools.print("NPC\u9501\u5996\u5854\u754c\u9762-\u62db\u4eba\u7ec4\u961f");
			doEvnentNotNewThread(currentComponent, 15203);
			break;
		case 16205: {
			SeeLdtInfFrame sliframe = (SeeLdtInfFrame) currentComponent.getFatherCom();
			byte difficulty = sliframe.getDifficulty();
			int lv = sliframe.getLv();
			UIManager.changeSceneStart();
			ProgressBarFrame.setAlert("");
			Message msg = new Message(new byte[] { 0, 39 });
			msg.addParam(new byte[] { 8, difficulty });
			msg.addIntParam(lv);
			Pub.game_httpConnect.sendMsg(msg);
			isWait = true;
			break;
		}
		case 16206: {
			int destId = ((SeeLdtInfFrame) currentComponent.getFatherCom()).getLv();
			if (destId == 0) {
				return true;
			}
			OnHookSettingFrame frame = new OnHookSettingFrame();
			frame.setType((byte) 2);
			frame.setDestId(destId);
			UIManager.addFrame(frame);
			break;
		}
		case 16208: {
			SeeLdtInfFrame sliFrame = (SeeLdtInfFrame) currentComponent.getFatherCom();
			byte difficulty = sliFrame.getDifficulty();
			int lv = sliFrame.getMaxLvPassed();
			BaseData[] bds = new BaseData[lv];
			for (int i = 0; i != lv; i++) {
				int cen = i + 1;
				BaseData bd = new BaseData();
				bd.key = cen;
				StringBuffer buffer = new StringBuffer();
				buffer.append("");
				buffer.append(cen);
				buffer.append("");
				bd.value = buffer.toString();
				bd.value2 = new Byte(difficulty);
				bds[i] = bd;
			}
			ListFrame list = new ListFrame(12, bds);
			list.init();
			UIManager.addFrame(list);
			break;
		}
		case 16212:
		case 16213: {
			byte isAgree;
			if (eventId == 16213) {
				isAgree = 1;
			} else {
				isAgree = 0;
			}
			AlertFrame frame = (AlertFrame) UIManager.getFrameByFrameType(FrameType.ALERT_CHO_TEAM_INVITE);
			int actorId = ((ActorDataForList) frame.carryData).id;
			Message msg = new Message(new byte[] { 0, 62 });
			msg.addParam(new byte[] { 2, isAgree });
			msg.addIntParam(actorId);
			frame.close();
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16214: {
			Message msg = new Message(new byte[] { 0, 62 });
			msg.addParam(new byte[] {});
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16215: {
			int actorId = ((TeamFrame) UIManager.getFrameByFrameType(FrameType.DLT_TEAM)).getSeleActorId();
			if (actorId == -1) {
				return true;
			}
			Message msg = new Message(new byte[] { 0, 62 });
			msg.addParam(new byte[] {});
			msg.addIntParam(actorId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16216: {
			Message msg = new Message(new byte[] { 0, 62 });
			msg.addParam(new byte[] {});
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16218: {
			AlertFrame aFrame = AlertFrame.createAlertFrameByEnvet(16219,
					"\u786e\u5b9a\u9000\u51fa\u9501\u5996\u5854?");
			aFrame.carryData = currentComponent;
			UIManager.addFrame(aFrame);
			break;
		}
		case 16219: {
			AlertFrame aFrame = (AlertFrame) currentComponent;
			if (aFrame != null) {
				Object obj = aFrame.carryData;
				if (obj != null && obj instanceof ChessFrame) {
					((ChessFrame) obj).close();
					return true;
				}
			}
			UIManager.closeFrameByType(FrameType.NPC_DLT, false);
			break;
		}
		case 16220:
		case 16223:
		case 16224: {
			byte type = 0;
			int npcGroupId = 0;
			boolean isGetDetail = false;
			NPCFrame frame = (NPCFrame) UIManager.getFrameByFrameType(FrameType.NPC);
			SceneFrame sFrame = (SceneFrame) UIManager.getFrameByFrameType(FrameType.SCENE);
			int taskId;
			if (frame != null) {
				taskId = frame.getList().getSeleTask().taskId;
			} else {
				TaskFrame tFrame = (TaskFrame) UIManager.getFrameByFrameType(FrameType.TASK_ACCEPTED);
				if (tFrame == null) {
					tFrame = (TaskFrame) UIManager.getFrameByFrameType(FrameType.TASK_CAN_ACCEPT);
					if (tFrame == null) {
						tFrame = (TaskFrame) UIManager.getFrameByFrameType(FrameType.TASK);
						if (tFrame == null) {
							MessageAlert.addAMsg("\u6ca1\u6709\u627e\u5230\u4efb\u52a1\u754c\u9762");
							return true;
						}
					}
				}
				taskId = tFrame.getTask().taskId;
			}
			if (sFrame != null) {
				NpcGroup ng = sFrame.getSeleNpcGroup();
				npcGroupId = ng.id;
			}
			switch (eventId) {
			case 16220:
				type = 6;
				break;
			case 16223:
				type = 7;
				break;
			case 16224:
				type = 5;
				isGetDetail = true;
				break;
			default:
				break;
			}
			Message msg = new Message(new byte[] { 0, 41 });
			msg.addParam(new byte[] { type });
			msg.addIntParam(taskId);
			if (!isGetDetail) {
				msg.addIntParam(npcGroupId);
			}
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16221: {
			int taskId = -1;
			byte taskState = -1;
			byte taskType = -1;
			boolean canTrans = true;
			if (currentComponent == null) {
				canTrans = false;
			} else if (currentComponent instanceof List) {
				TaskFrame tFrame = (TaskFrame) currentComponent.getFatherCom();
				if (tFrame == null) {
					canTrans = false;
				} else {
					taskId = tFrame.getTask().taskId;
					taskState = tFrame.getTaskState();
					if (tFrame.isDayTask()) {
						taskType = 1;
					} else {
						taskType = 0;
					}
				}
			} else if (currentComponent instanceof Button) {
				Component fCom = currentComponent.getFatherCom();
				if (fCom != null && fCom instanceof AlertByGoodsFrame) {
					BaseData bd = (BaseData) fCom.carryData;
					if (bd != null) {
						fCom.close();
						taskId = bd.key;
						taskState = bd.byteKey;
						taskType = bd.subByteKey;
					} else {
						canTrans = false;
					}
				} else {
					canTrans = false;
				}
			} else {
				canTrans = false;
			}
			if (!canTrans) {
				MessageAlert.addAMsg("\u6ca1\u6709\u627e\u5230\u4efb\u52a1\u754c\u9762\uff01");
				return true;
			}
			Message msg = new Message(new byte[] { 0, 36 });
			msg.addParam(new byte[] { 1, 2, taskState, taskType });
			msg.addIntParam(taskId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16222:
			UIManager.addFrame(AlertFrame.createAlertFrameByEnvet(16223,
					""));
			break;
		case 16225: {
			int npcGroupId = 0;
			TaskFrame tf = (TaskFrame) UIManager.getFrameByFrameType(FrameType.TASK);
			NPCFrame frame = (NPCFrame) UIManager.getFrameByFrameType(FrameType.NPC);
			SceneFrame sFrame = (SceneFrame) UIManager.getFrameByFrameType(FrameType.SCENE);
			if (tf != null && frame != null) {
				byte npcFuncId = (byte) frame.getType();
				int taskId = tf.getTask().taskId;
				int choiGoodsId = tf.getChoiGoodsId();
				int npcId = frame.getNpcId();
				if (sFrame != null) {
					NpcGroup ng = sFrame.getSeleNpcGroup();
					npcGroupId = ng.id;
				}
				Message msg = new Message(new byte[] { 0, 41 });
				msg.addParam(new byte[] { 8, npcFuncId });
				msg.addIntParam(taskId);
				msg.addIntParam(choiGoodsId);
				msg.addIntParam(npcId);
				msg.addIntParam(npcGroupId);
				isWait = true;
				Pub.game_httpConnect.sendMsg(msg);
				break;
			}
			return true;
		}
		case 16230:
		case 16231:
		case 16232: {
			byte typeId = 0;
			switch (eventId) {
			case 16230:
				typeId = 3;
				break;
			case 16231:
				typeId = 4;
				break;
			case 16232:
				typeId = 9;
				break;
			default:
				break;
			}
			Message msg = new Message(new byte[] { 0, 41 });
			msg.addParam(new byte[] { typeId });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16233: {
			int taskId = ((TaskFrame) UIManager.getFrameByFrameType(FrameType.DAY_TASK)).getTask().taskId;
			Message msg = new Message(new byte[] { 0, 41 });
			msg.addParam(new byte[] {});
			msg.addIntParam(taskId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16234:
		case 16236:
		case 16237: {
			int taskId = ((TaskFrame) UIManager.getFrameByFrameType(FrameType.DAY_TASK)).getTask().taskId;
			byte dealType = 0;
			switch (eventId) {
			case 16234:
				dealType = 1;
				break;
			case 16236:
				dealType = 2;
				break;
			case 16237:
				dealType = 3;
				break;
			default:
				break;
			}
			Message msg = new Message(new byte[] { 0, 41 });
			msg.addParam(new byte[] { 11, dealType });
			msg.addIntParam(taskId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16235:
			UIManager.addFrame(AlertFrame.createAlertFrameByEnvet(16236,
					""));
			break;
		case 16238:
		case 16239:
		case 16240:
		case 16241: {
			byte dealType = 0;
			byte refreshType = 0;
			switch (eventId) {
			case 16238:
				dealType = 1;
				refreshType = 0;
				break;
			case 16239:
				dealType = 2;
				refreshType = 0;
				break;
			case 16240:
				dealType = 1;
				refreshType = 1;
				break;
			case 16241:
				dealType = 2;
				refreshType = 1;
				break;
			default:
				break;
			}
			Message msg = new Message(new byte[] { 0, 41 });
			msg.addParam(new byte[] { 12, dealType, refreshType });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16540:
			UIManager.addFrame(List.createDefList(new String[] { "",
					"", "", "",
					"" }, new int[] {}));
			break;
		case 16541:
			UIManager.addFrame(List.createDefList(new String[] { "",
					"" }, new int[] {}));
			break;
		case 16542:
			UIManager.addFrame(WriteChatMsgFrame.createWordTalk());
			break;
		case 16543:
			UIManager.addFrame(WriteChatMsgFrame.createSociTalk());
			break;
		case 16544:
			UIManager.openCharMsgFrame();
			break;
		case 16560: {
			ChatMsg cm = ChatRecordFrame.instance.getSeleChatMsg();
			if (cm == null) {
				MessageAlert.addAMsg("\u5f53\u524d\u6ca1\u6709\u804a\u5929\u8bb0\u5f55\uff0c\u4e0d\u80fd\u4f7f\u7528\u8be5\u64cd\u4f5c\uff01");
				return true;
			}
			SendMailFrame frame = new SendMailFrame();
			frame.setAddrActorId(cm.spokesmanId);
			frame.setAddrName(cm.name);
			UIManager.addFrame(frame);
			break;
		}
		case 16561: {
			ChatMsg cm = ChatRecordFrame.instance.getSeleChatMsg();
			if (cm == null) {
				MessageAlert.addAMsg("\u5f53\u524d\u6ca1\u6709\u804a\u5929\u8bb0\u5f55\uff0c\u4e0d\u80fd\u4f7f\u7528\u8be5\u64cd\u4f5c\uff01");
				return true;
			}
			Message msg = new Message(new byte[] { 0, 38 });
			msg.addParam(new byte[] {});
			msg.addIntParam(cm.spokesmanId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16562: {
			ChatMsg cm = ChatRecordFrame.instance.getSeleChatMsg();
			if (cm == null) {
				MessageAlert.addAMsg("\u5f53\u524d\u6ca1\u6709\u804a\u5929\u8bb0\u5f55\uff0c\u4e0d\u80fd\u4f7f\u7528\u8be5\u64cd\u4f5c\uff01");
				return true;
			}
			int goodsId = cm.goodsId;
			if (goodsId <= 0) {
				MessageAlert.addAMsg("\u8be5\u6761\u804a\u5929\u4fe1\u606f\u4e0d\u5305\u542b\u7269\u54c1");
				return true;
			}
			Message msg = MsgFactory.createSeeGoodsMsg((byte) 1, goodsId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16563: {
			ChatMsg cm = ChatRecordFrame.instance.getSeleChatMsg();
			if (cm == null) {
				MessageAlert.addAMsg("\u5f53\u524d\u6ca1\u6709\u804a\u5929\u8bb0\u5f55\uff0c\u4e0d\u80fd\u4f7f\u7528\u8be5\u64cd\u4f5c\uff01");
				return true;
			}
			int videoId = cm.videoId;
			if (videoId <= 0) {
				MessageAlert.addAMsg("\u8be5\u6761\u804a\u5929\u4fe1\u606f\u4e0d\u5305\u542b\u5f55\u50cf");
				return true;
			}
			if (UIManager.hasFrame(FrameType.BATTLE)) {
				MessageAlert.addAMsg("\u5f53\u524d\u6b63\u5728\u6218\u6597\uff0c\u4e0d\u80fd\u67e5\u770b\u5f55\u50cf\uff01");
				return true;
			}
			Message msg = MsgFactory.createSeeVideoMsg(videoId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16564: {
			ChatMsg cm = ChatRecordFrame.instance.getSeleChatMsg();
			if (cm == null) {
				MessageAlert.addAMsg("\u5f53\u524d\u6ca1\u6709\u804a\u5929\u8bb0\u5f55\uff0c\u4e0d\u80fd\u4f7f\u7528\u8be5\u64cd\u4f5c\uff01");
				return true;
			}
			int actorId = cm.spokesmanId;
			Message msg = new Message(new byte[] { 0, 34 });
			msg.addParam(new byte[] {});
			msg.addIntParam(actorId);
			msg.addIntParam(0);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16565: {
			ChatMsg cm = ChatRecordFrame.instance.getSeleChatMsg();
			if (cm == null) {
				MessageAlert.addAMsg("\u5f53\u524d\u6ca1\u6709\u804a\u5929\u8bb0\u5f55\uff0c\u4e0d\u80fd\u4f7f\u7528\u8be5\u64cd\u4f5c\uff01");
				return true;
			}
			int actorId = cm.spokesmanId;
			Message msg = new Message(new byte[] { 0, 58 });
			msg.addParam(new byte[] {});
			msg.addIntParam(actorId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16566: {
			ChatMsg cm = ChatRecordFrame.instance.getSeleChatMsg();
			if (cm == null) {
				MessageAlert.addAMsg("\u5f53\u524d\u6ca1\u6709\u804a\u5929\u8bb0\u5f55\uff0c\u4e0d\u80fd\u4f7f\u7528\u8be5\u64cd\u4f5c\uff01");
				return true;
			}
			int actorId = cm.spokesmanId;
			Message msg = new Message(new byte[] { 0, 42 });
			msg.addParam(new byte[] {});
			msg.addIntParam(actorId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16567: {
			ChatMsg cm = ChatRecordFrame.instance.getSeleChatMsg();
			if (cm == null) {
				MessageAlert.addAMsg("\u5f53\u524d\u6ca1\u6709\u804a\u5929\u8bb0\u5f55\uff0c\u4e0d\u80fd\u4f7f\u7528\u8be5\u64cd\u4f5c\uff01");
				return true;
			}
			int actorId = cm.spokesmanId;
			Message msg = new Message(new byte[] { 0, 48 });
			msg.addParam(new byte[] {});
			msg.addIntParam(actorId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16568: {
			ChatMsg cm = ChatRecordFrame.instance.getSeleChatMsg();
			if (cm == null) {
				MessageAlert.addAMsg("\u5f53\u524d\u6ca1\u6709\u804a\u5929\u8bb0\u5f55\uff0c\u4e0d\u80fd\u4f7f\u7528\u8be5\u64cd\u4f5c\uff01");
				return true;
			}
			int id = cm.spokesmanId;
			String name = cm.name;
			UIManager.addFrame(WriteChatMsgFrame.createPrivateTalk(id, name));
			break;
		}
		case 16569:
			UIManager.addFrame(WriteChatMsgFrame.createTeamTalk());
			break;
		case 16570:
		case 16571: {
			if (!(currentComponent instanceof Frame)) {
				return true;
			}
			Frame frame = (Frame) currentComponent;
			if (frame.getFrameType() != FrameType.ALERT) {
				return true;
			}
			frame.close();
			int actorId = (Integer) frame.carryData;
			byte isOk;
			if (eventId == 16570) {
				isOk = 1;
			} else {
				isOk = 0;
			}
			Message msg = new Message(new byte[] { 0, 48 });
			msg.addParam(new byte[] { 9, isOk });
			msg.addIntParam(actorId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16572:
			UIManager.addFrame(AlertFrame.createAlertFrameByEnvet(16573,
					"\u786e\u5b9a\u6e05\u7406\u5f53\u524d\u9891\u9053\u804a\u5929\u8bb0\u5f55\uff1f"));
			break;
		case 16573:
			ChatRecordFrame.instance.clearCurChannelCache();
			break;
		case 16600: {
			AlertByGoodsFrame frame = new AlertByGoodsFrame("");
			frame.setBtnNumALine(2);
			frame.addButton("", 16601);
			frame.addButton("", 16601);
			frame.addButton("", 16601);
			frame.addButton("", 16601);
			frame.addButton("", 16601);
			frame.addButton("", 16601);
			frame.addButton("", 16601);
			frame.addButton("", 16601);
			frame.addButton("", 16601);
			frame.addButton("", 16601);
			frame.setRComTextId(1);
			frame.setRComEvent(15000);
			frame.setFrameType(FrameType.MAZE_CHOICE_LV);
			frame.init();
			UIManager.addFrame(frame);
			break;
		}
		case 16601:
			if (currentComponent != null) {
				int lv = currentComponent.getUserData();
				if (lv == 0) {
					doButtonCommand(16602);
					break;
				}
				AlertFrame frame = AlertFrame.createAlertFrameOkAndCancel(new StringBuilder()
						.append("").append(lv + 1)
						.append("").append(lv)
						.append("")
						.toString(), 16602, 15000);
				frame.setUserData(lv);
				frame.setColseAfterEnter(true);
				UIManager.addFrame(frame);
			}
			break;
		case 16602:
			if (currentComponent != null) {
				int lv = currentComponent.getUserData();
				UIManager.closeFrameByType(FrameType.MAZE_CHOICE_LV, true);
				Message msg = new Message(new byte[] { 0, 40 });
				msg.addParam(new byte[] {});
				isWait = true;
				Pub.game_httpConnect.sendMsg(msg);
			}
			break;
		case 16603: {
			Message msg = new Message(new byte[] { 0, 40 });
			msg.addParam(new byte[] {});
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16604: {
			Message msg = new Message(new byte[] { 0, 40 });
			msg.addParam(new byte[] {});
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16605: {
			Message msg = new Message(new byte[] { 0, 40 });
			msg.addParam(new byte[] {});
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16606: {
			Message msg = new Message(new byte[] { 0, 40 });
			msg.addParam(new byte[] {});
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16607:
			UIManager.addFrame(AlertFrame.createAlertFrameByEnvet(16608,
					"\u786e\u5b9a\u9000\u51fa\u8ff7\u9b42\u9635\uff1f"));
			break;
		case 16608: {
			Message msg = new Message(new byte[] { 0, 40 });
			msg.addParam(new byte[] {});
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16609:
		case 16610:
		case 16611: {
			byte type = 0;
			switch (eventId) {
			case 16609:
				type = 2;
				break;
			case 16610:
				type = 1;
				break;
			case 16611:
				type = 0;
				break;
			default:
				break;
			}
			Message msg = new Message(new byte[] { 0, 40 });
			msg.addParam(new byte[] { 5, type });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16612: {
			ListFrame frame = (ListFrame) UIManager.getFrameByFrameType(FrameType.LIST_MAZE_TOP);
			if (frame == null) {
				return true;
			}
			Option option = frame.getSeleOption();
			if (option == null) {
				MessageAlert.addAMsg("\u8bf7\u9009\u4e2d\u8bb0\u5f55\u9009\u9879\u540e\u70b9\u51fb\u67e5\u770b!");
				return true;
			}
			int actorId = ((MazeTopData) option.getData()).actorId;
			Message msg = new Message(new byte[] { 0, 34 });
			msg.addParam(new byte[] {});
			msg.addIntParam(actorId);
			msg.addIntParam(0);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16613: {
			MazeFrame frame = (MazeFrame) UIManager.getFrameByFrameType(FrameType.MAZE);
			if (frame != null) {
				byte lv = (byte) (frame.getLevel() + 1);
				Message msg = new Message(new byte[] { 0, 40 });
				msg.addParam(new byte[] { 2, lv });
				isWait = true;
				Pub.game_httpConnect.sendMsg(msg);
			}
			break;
		}
		case 16649:
			UIManager.addFrame(new NPCFrame(7));
			break;
		case 16650:
		case 16651:
		case 16652:
		case 16653:
		case 16654: {
			byte level = 0;
			switch (eventId) {
			case 16650:
				level = 0;
				break;
			case 16651:
				level = 1;
				break;
			case 16652:
				level = 2;
				break;
			case 16653:
				level = 3;
				break;
			case 16654:
				level = 4;
				break;
			default:
				break;
			}
			Message msg = new Message(new byte[] { 0, 51 });
			msg.addParam(new byte[] { 1, level });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16655:
		case 16656:
		case 16657:
		case 16658:
		case 16659:
		case 16665: {
			byte type = 0;
			switch (eventId) {
			case 16655:
				type = 0;
				break;
			case 16656:
				type = 1;
				break;
			case 16657:
				type = 2;
				break;
			case 16658:
				type = 3;
				break;
			case 16659:
				type = 4;
				break;
			case 16665:
				type = ((TrainingFrame) UIManager.getFrameByFrameType(FrameType.TRAINING)).getType();
				break;
			default:
				break;
			}
			Message msg = new Message(new byte[] { 0, 51 });
			msg.addParam(new byte[] { 2, type });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16660: {
			TrainingFrame frame = (TrainingFrame) UIManager.getFrameByFrameType(FrameType.TRAINING);
			if (frame == null) {
				return true;
			}
			byte type = frame.getType();
			Message msg = new Message(new byte[] { 0, 51 });
			msg.addParam(new byte[] { 3, type });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16661:
		case 16662: {
			TrainingFrame frame = (TrainingFrame) UIManager.getFrameByFrameType(FrameType.TRAINING);
			if (frame == null) {
				return true;
			}
			byte type = frame.getType();
			byte dealType = 0;
			switch (eventId) {
			case 16661:
				dealType = 1;
				break;
			case 16662:
				dealType = 2;
				break;
			default:
				break;
			}
			Message msg = new Message(new byte[] { 0, 51 });
			msg.addParam(new byte[] { 4, type, dealType });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16663: {
			TrainingFrame frame = (TrainingFrame) UIManager.getFrameByFrameType(FrameType.TRAINING);
			if (frame == null) {
				return true;
			}
			byte type = frame.getType();
			int actorId = frame.getSeleActorId();
			if (actorId == -1) {
				return true;
			}
			UIManager.changeSceneStart();
			ProgressBarFrame.setAlert("");
			Message msg = new Message(new byte[] { 0, 51 });
			msg.addParam(new byte[] { 5, type });
			msg.addIntParam(actorId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16664: {
			TrainingFrame frame = (TrainingFrame) UIManager.getFrameByFrameType(FrameType.TRAINING);
			if (frame == null) {
				return true;
			}
			int actorId = frame.getSeleActorId();
			if (actorId == -1) {
				return true;
			}
			Message msg = new Message(new byte[] { 0, 34 });
			msg.addParam(new byte[] {});
			msg.addIntParam(actorId);
			msg.addIntParam(0);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16689: {
			Message msg = new Message(new byte[] { 0, 53 });
			msg.addParam(new byte[] {});
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16690:
			UIManager.addFrame(new NPCFrame(20));
			break;
		case 16691: {
			Message msg = new Message(new byte[] { 0, 53 });
			msg.addParam(new byte[] {});
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16692: {
			ListFrame list = (ListFrame) UIManager.getFrameByFrameType(FrameType.LIST_CHESS_CHOI_LV);
			if (list == null) {
				return true;
			}
			Object obj = list.getCurOptionData();
			if (obj != null && obj instanceof BaseData) {
				obj = (BaseData) obj;
				byte level = (byte) ((BaseData) obj).key;
				Message msg = new Message(new byte[] { 0, 53 });
				msg.addParam(new byte[] { 2, level });
				isWait = true;
				Pub.game_httpConnect.sendMsg(msg);
				break;
			}
			return true;
		}
		case 16693: {
			Message msg = new Message(new byte[] { 0, 53 });
			msg.addParam(new byte[] {});
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16694: {
			ListFrame frame = (ListFrame) UIManager.getFrameByFrameType(FrameType.LIST_CHESS_SEE_AWAED);
			if (frame == null) {
				return true;
			}
			Option option = frame.getSeleOption();
			if (option == null) {
				MessageAlert.addAMsg("\u8bf7\u9009\u4e2d\u68cb\u5b50\u90fd\u70b9\u51fb\u67e5\u770b!");
				return true;
			}
			byte chess = (byte) ((BaseData) option.getData()).key;
			Message msg = new Message(new byte[] { 0, 53 });
			msg.addParam(new byte[] { 4, 2, chess });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16696: {
			ChessFrame frame = (ChessFrame) UIManager.getFrameByFrameType(FrameType.CHESS);
			if (frame == null) {
				return true;
			}
			byte chessIndex = frame.getSeleChessIndex();
			if (chessIndex == -1) {
				return true;
			}
			UIManager.changeSceneStart();
			ProgressBarFrame.setAlert("");
			Message msg = new Message(new byte[] { 0, 53 });
			msg.addParam(new byte[] { 3, chessIndex });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16697: {
			AlertFrame aFrame = AlertFrame.createAlertFrameByEnvet(16698,
					"\u786e\u5b9a\u9000\u51fa\u73b2\u73d1\u68cb\u5c40?");
			aFrame.carryData = currentComponent;
			UIManager.addFrame(aFrame);
			break;
		}
		case 16698: {
			AlertFrame aFrame = (AlertFrame) currentComponent;
			if (aFrame != null) {
				Object obj = aFrame.carryData;
				if (obj != null && obj instanceof ChessFrame) {
					((ChessFrame) obj).close();
					return true;
				}
			}
			UIManager.closeFrameByType(FrameType.CHESS, false);
			break;
		}
		case 16709: {
			Message msg = new Message(new byte[] { 0, 54 });
			msg.addParam(new byte[] {});
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16710:
			UIManager.addFrame(new NPCFrame(21));
			break;
		case 16711: {
			Message msg = new Message(new byte[] { 0, 54 });
			msg.addParam(new byte[] {});
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16712: {
			CollectFrame frame;
			if (currentComponent != null && currentComponent instanceof CollectFrame) {
				frame = (CollectFrame) currentComponent;
			} else {
				frame = (CollectFrame) UIManager.getFrameByFrameType(FrameType.COLLECT);
			}
			if (frame == null) {
				return true;
			}
			byte gridIndex = (byte) frame.getSeleIndex();
			Message msg = new Message(new byte[] { 0, 54 });
			msg.addParam(new byte[] { 2, gridIndex });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16713:
		case 16714: {
			byte dealType;
			if (eventId == 16713) {
				dealType = 0;
			} else {
				dealType = 1;
			}
			Message msg = new Message(new byte[] { 0, 54 });
			msg.addParam(new byte[] { 3, dealType });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16715:
		case 16716:
		case 16717: {
			byte moneyType = 0;
			switch (eventId) {
			case 16715:
				moneyType = 0;
				break;
			case 16716:
				moneyType = 1;
				break;
			case 16717:
				moneyType = 2;
				break;
			default:
				break;
			}
			Message msg = new Message(new byte[] { 0, 54 });
			msg.addParam(new byte[] { 4, moneyType });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16718:
			UIManager.addFrame(AlertFrame.createAlertFrameByEnvet(16715,
					"\u786e\u5b9a\u9000\u51fa\u91c7\u96c6\u573a?"));
			break;
		case 16730:
		case 16731:
		case 16732:
		case 16733: {
			byte yunyouType = 0;
			switch (eventId) {
			case 16730:
				yunyouType = 1;
				break;
			case 16731:
				yunyouType = 2;
				break;
			case 16732:
				yunyouType = 3;
				break;
			case 16733:
				yunyouType = 4;
				break;
			default:
				break;
			}
			Message msg = new Message(new byte[] { 0, 52 });
			msg.addParam(new byte[] { 1, yunyouType });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16734:
		case 16737: {
			YunyouFrame frame = (YunyouFrame) UIManager.getFrameByFrameType(FrameType.YUNYOU);
			if (frame == null) {
				return true;
			}
			byte yunyouType = frame.getType();
			byte dealType = 0;
			switch (eventId) {
			case 16734:
				dealType = 0;
				break;
			case 16737:
				dealType = 1;
				break;
			default:
				break;
			}
			Message msg = new Message(new byte[] { 0, 52 });
			msg.addParam(new byte[] { 2, yunyouType, dealType });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16735: {
			String[] texts = new String[2];
			texts[0] = "";
			texts[1] = "";
			int[] events = new int[2];
			events[0] = 16738;
			events[1] = 16736;
			List list = List.createDefList(texts, events);
			list.setPosLeftBottom();
			UIManager.addFrame(list);
			break;
		}
		case 16736: {
			AlertFrame aFrame = AlertFrame.createAlertFrameByEnvet(16737,
					"");
			aFrame.setColseAfterEnter(true);
			aFrame.setFatherCom(currentComponent);
			UIManager.addFrame(aFrame);
			break;
		}
		case 16738:
		case 16739: {
			YunyouFrame frame = (YunyouFrame) UIManager.getFrameByFrameType(FrameType.YUNYOU);
			YunYouFlipCardFrame yyfcFrame = (YunYouFlipCardFrame) UIManager.getFrameByFrameType(FrameType.YUNYOU_FLIP);
			if (frame != null && yyfcFrame != null) {
				Component seleCom = yyfcFrame.getSelectedCom();
				if (seleCom == null) {
					return true;
				}
				if (!(seleCom instanceof ImageItem)) {
					MessageAlert.addAMsg("\u8bf7\u9009\u4e2d\u5361\u724c\u540e\u518d\u7ffb\u5f00\uff01");
					return true;
				}
				byte dealType = 0;
				switch (eventId) {
				case 16738:
					dealType = 0;
					break;
				case 16739:
					dealType = 1;
					break;
				default:
					break;
				}
				byte yunyouType = frame.getType();
				byte index = (byte) seleCom.getId();
				Message msg = new Message(new byte[] { 0, 52 });
				msg.addParam(new byte[] { 3, dealType, yunyouType, index });
				isWait = true;
				Pub.game_httpConnect.sendMsg(msg);
				break;
			}
			return true;
		}
		case 16750: {
			Message msg = new Message(new byte[] { 0, 50 });
			msg.addParam(new byte[] {});
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16751:
			UIManager.addFrame(new HsljScheduleFrame());
			break;
		case 16752:
			UIManager.addFrame(new HsljInputTimeFrame());
			break;
		case 16753: {
			int matchTime = ((HsljInputTimeFrame) currentComponent).getMatchTime();
			StringBuffer title = new StringBuffer(20);
			title.append("");
			title.append(matchTime);
			String[] texts = new String[5];
			texts[0] = "";
			texts[1] = "";
			texts[2] = "";
			texts[3] = "";
			texts[4] = "";
			int[] keys = new int[5];
			keys[0] = 5;
			keys[1] = 4;
			keys[2] = 3;
			keys[3] = 2;
			keys[4] = 1;
			int len = 5;
			BaseData[] data = new BaseData[len];
			for (int i = 0; i < len; i++) {
				BaseData bd = new BaseData();
				bd.value = texts[i];
				bd.key = matchTime;
				bd.subKey = keys[i];
				data[i] = bd;
			}
			ListFrame lFrame = new ListFrame(30, data);
			lFrame.setOptionType((byte) 16);
			lFrame.init();
			lFrame.setOptionEvent(16759);
			lFrame.setLComEvent(16759);
			lFrame.setTitle(title.toString());
			lFrame.setLComTextId(0);
			UIManager.addFrame(lFrame);
			break;
		}
		case 16754: {
			Message msg = new Message(new byte[] { 0, 50 });
			msg.addParam(new byte[] {});
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16755: {
			ListFrame frame = (ListFrame) UIManager.getFrameByFrameType(FrameType.LIST_HSLJ);
			if (frame == null) {
				return true;
			}
			Option option = frame.getSeleOption();
			if (option == null) {
				return true;
			}
			int id = ((BaseData) option.getData()).key;
			Message msg = new Message(new byte[] { 0, 50 });
			msg.addParam(new byte[] {});
			msg.addIntParam(id);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16756: {
			ListFrame frame = (ListFrame) UIManager.getFrameByFrameType(FrameType.LIST_HSLJ_END);
			if (frame == null) {
				return true;
			}
			Option option = frame.getSeleOption();
			if (option == null) {
				return true;
			}
			int videoId = ((BaseData) option.getData()).key;
			Message msg = MsgFactory.createSeeVideoMsg(videoId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16759:
		case 16760:
		case 16761:
		case 16762:
		case 16763:
		case 16764: {
			int battleDate = 0;
			byte matchType = 0;
			if (eventId == 16759) {
				Option option;
				if (currentComponent instanceof Option) {
					option = (Option) currentComponent;
				} else {
					option = ((ListFrame) currentComponent).getSeleOption();
				}
				if (option == null) {
					MessageAlert.addAMsg("\u8bf7\u9009\u4e2d\u9009\u9879\u540e\u70b9\u51fb\u786e\u5b9a\uff01");
					return true;
				}
				BaseData bd = (BaseData) option.getData();
				battleDate = bd.key;
				matchType = (byte) bd.subKey;
			} else {
				HsljScheduleFrame hsFrame = (HsljScheduleFrame) UIManager.getFrameByFrameType(FrameType.HSLJ_SCHEDULE);
				if (hsFrame != null) {
					battleDate = hsFrame.getMatchTime();
				}
				switch (eventId) {
				case 16760:
					matchType = 5;
					break;
				case 16761:
					matchType = 4;
					break;
				case 16762:
					matchType = 3;
					break;
				case 16763:
					matchType = 2;
					break;
				case 16764:
					matchType = 1;
					break;
				default:
					break;
				}
			}
			Message msg = new Message(new byte[] { 0, 50 });
			msg.addParam(new byte[] { 2, matchType });
			msg.addIntParam(battleDate);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16765:
		case 16766: {
			HsljSeeBetFrame frame = (HsljSeeBetFrame) UIManager.getFrameByFrameType(FrameType.HSLJ_SEE_BET);
			if (frame == null) {
				return true;
			}
			int actorId = -1;
			switch (eventId) {
			case 16765:
				actorId = frame.getActor1Id();
				break;
			case 16766:
				actorId = frame.getActor2Id();
				break;
			default:
				break;
			}
			if (actorId == -1) {
				return true;
			}
			Message msg = new Message(new byte[] { 0, 34 });
			msg.addParam(new byte[] {});
			msg.addIntParam(actorId);
			msg.addIntParam(0);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16767:
		case 16768:
		case 16769:
		case 16770: {
			HsljSeeBetFrame frame = (HsljSeeBetFrame) UIManager.getFrameByFrameType(FrameType.HSLJ_SEE_BET);
			if (frame == null) {
				return true;
			}
			int id = frame.getMatchId();
			int actorId = 0;
			switch (eventId) {
			case 16767:
			case 16769:
				actorId = frame.getActor1Id();
				break;
			case 16768:
			case 16770:
				actorId = frame.getActor2Id();
				break;
			default:
				break;
			}
			Message msg = new Message(new byte[] { 0, 50 });
			msg.addParam(new byte[] {});
			msg.addIntParam(id);
			msg.addIntParam(actorId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16771: {
			HsljBetFrame frame = (HsljBetFrame) UIManager.getFrameByFrameType(FrameType.HSLJ_BET);
			if (frame == null) {
				return true;
			}
			Message msg = new Message(new byte[] { 0, 50 });
			msg.addParam(new byte[] {});
			msg.addIntParam(frame.getMatchId());
			msg.addIntParam(frame.getActorId());
			msg.addParam(new byte[] { frame.getMoneyType() });
			msg.addIntParam(frame.getMoneyNum());
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 17584: {
			Message msg = new Message(new byte[] { 0, 62 });
			msg.addParam(new byte[] {});
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		default:
			return false;
		}
		return true;
	}
}
