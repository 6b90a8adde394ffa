package com.valnorio.comm;
import com.valnorio.control.DealUI;
import com.valnorio.control.EVENT;
import com.valnorio.data.ActorDataForList;
import com.valnorio.data.AthlActor;
import com.valnorio.data.BaseData;
import com.valnorio.data.Goods;
import com.valnorio.data.Job;
import com.valnorio.data.Pay;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameFactory;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.Option;
import com.valnorio.ui.frame.AlertByGoodsFrame;
import com.valnorio.ui.frame.AlertFrame;
import com.valnorio.ui.frame.BattleFrame;
import com.valnorio.ui.frame.BattleResultFrame;
import com.valnorio.ui.frame.List;
import com.valnorio.ui.frame.ListFrame;
import com.valnorio.ui.frame.MessageAlert;
import com.valnorio.ui.frame.NPCFrame;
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
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

import java.util.Vector;

public class Response implements EVENT {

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

					// These early returns leave the method without reaching loadingEnd below, and
					// without showing the job list, when no member list is open or nothing in it
					// is selected.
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
				int num = msg.getParamNums() - offset >> 2;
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

				// Dispatches event 16858 against the new list as soon as it is added. This branch
				// does not call loadingEnd.
				DealUI.doCommand(lFrame, 16858);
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
					Tools.err("Invaild list type " + baseType);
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
					UIManager.loadingEnd();
				}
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
							((BattleFrame) battle)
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
					UIManager.loadingEnd();
				}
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

}
