package com.valnorio.control;
import com.valnorio.comm.Message;
import com.valnorio.data.ActorDataForList;
import com.valnorio.data.BaseData;
import com.valnorio.data.Goods;
import com.valnorio.data.TrzData;
import com.valnorio.ui.Component;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.Option;
import com.valnorio.ui.frame.AlertByGoodsFrame;
import com.valnorio.ui.frame.AlertFrame;
import com.valnorio.ui.frame.List;
import com.valnorio.ui.frame.ListFrame;
import com.valnorio.ui.frame.MessageAlert;
import com.valnorio.ui.frame.SelecteGridsFrame;
import com.valnorio.ui.frame.fb.FbData;
import com.valnorio.ui.frame.fb.SetOrderFrame;
import com.valnorio.ui.frame.sysAchi.SysAchiFrame;
import com.valnorio.util.Pub;

import java.util.Vector;

/**
 * UI界面事件触发处理
 */
public class DealUI implements EVENT, Runnable {
	/** 本次操作的组件 */
	public static Component currentComponent;

	public static boolean isWait = false;// 是否等待响应返回

	private static int eventId = -1;

	private static boolean doButtonCommand6(int eventid) {
		Vector goodses;
		switch (eventid) {

		case 16217:
		case 17583: {
			AlertFrame aFrame = AlertFrame.createAlertFrameByEnvet(17584,
					"是否确定要离队？");
			aFrame.setColseAfterEnter(true);
			UIManager.addFrame(aFrame);
			break;
		}
		case 17280:
			Message msg = new Message(new byte[] { 0, 57 });
			msg.addParam(new byte[] { 1 });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		case 17281:
			msg = new Message(new byte[] { 0, 57 });
			msg.addParam(new byte[] { 2 });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		case 17282:
		case 17283:
		case 17284:
		case 17285:
			byte mhType = 0;
			byte ggLevel = 0;
			switch (eventId) {
			case 17282:
				mhType = 0;
				ggLevel = 40;
				break;
			case 17283:
				mhType = 0;
				ggLevel = 60;
				break;
			case 17284:
				mhType = 0;
				ggLevel = 80;
				break;
			case 17285:
				mhType = 1;
				ggLevel = (Byte) currentComponent.carryData;
				currentComponent.close();
				break;
			}
			msg = new Message(new byte[] { 0, 57 });
			msg.addParam(new byte[] { 7, mhType, ggLevel });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		case 17286:
			if (currentComponent != null
					&& currentComponent instanceof ListFrame) {
				TrzData data = (TrzData) ((ListFrame) currentComponent)
						.getSeleOptionData();
				if (data == null) {
					MessageAlert.addAMsg("没有找到相关选项！");
					return true;
				}
				String[] texts;
				int[] events;
				switch (data.eventType) {
				case 0:
					texts = new String[] { "", "", "" };
					events = new int[] { 17287, 17289,
							17294 };
					break;
				case 1:
					texts = new String[] { "", "", "", "" };
					events = new int[] { 17287, 17288,
							17289, 17294 };
					break;
				default:
					return true;
				}
				List list = List.createDefList(texts, events);
				list.carryData = data;
				list.setPosLeftBottom();
				UIManager.addFrame(list);
			} else {
				MessageAlert.addAMsg("没有找到铜人阵列表界面！");
				return true;
			}
			break;
		case 17287:
		case 17292:
		{
			TrzData data;
			switch (eventId) {
			case 17287:
				if (currentComponent != null
						&& currentComponent instanceof List) {
					List list = (List) currentComponent;
					data = (TrzData) list.carryData;
				} else {
					MessageAlert.addAMsg("没有找到列表菜单！");
					return true;
				}
				break;
			case 17292:
				if (currentComponent != null
						&& currentComponent instanceof Option) {
					data = (TrzData) ((Option) currentComponent).getData();
				} else {
					MessageAlert.addAMsg("没有找到选中项！");
					return true;
				}
				break;
			default:
				data = null;
				break;
			}

			if (data == null) {
				MessageAlert.addAMsg("没有找到铜人阵选项数据！");
				return true;
			}
			byte eventType = data.eventType;
			int id = data.eventId;
			msg = new Message(new byte[] { 0, 57 });
			msg.addParam(new byte[] { 3, eventType });
			msg.addIntParam(id);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 17288:
		case 17293:
		{
			TrzData data;
			switch (eventId) {
			case 17288:
				if (currentComponent != null
						&& currentComponent instanceof List) {
					List list = (List) currentComponent;
					data = (TrzData) list.carryData;
				} else {
					MessageAlert.addAMsg("没有找到列表菜单！");
					return true;
				}
				break;
			case 17293:
				if (currentComponent != null) {
					if (currentComponent instanceof ListFrame) {
						data = (TrzData) ((ListFrame) currentComponent)
								.getCurOptionData();
					} else if (currentComponent instanceof Option) {
						data = (TrzData) ((Option) currentComponent).getData();
					} else {
						MessageAlert.addAMsg("没有找到铜人阵偷窥界面！");
						return true;
					}
				} else
					data = null;
				break;
			default:
				data = null;
				break;
			}

			if (data == null) {
				MessageAlert.addAMsg("没有找到铜人阵选项数据！");
				return true;
			}
			if (data.eventType == 0) {
				MessageAlert.addAMsg("你只能查看物品的信息");
				return true;
			}
			int goodsId = data.eventId;
			msg = MsgFactory.createSeeGoodsMsg((byte) 0, goodsId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 17289:
			if (currentComponent != null
					&& currentComponent instanceof List) {
				List list = List.createDefList(
						new String[] { "", "",
								"", "", "" },
						 new int[] {});
				list.setPosCenter();
				list.carryData = currentComponent.carryData;
				UIManager.addFrame(list);
				currentComponent.close();
			} else {
				MessageAlert.addAMsg("没有找到列表菜单！");
				return true;
			}
			break;
		case 17290:
		case 17291:
		{
			byte dealType;
			byte level;
			switch (eventId) {
			case 17290:
				dealType = 1;
				if (currentComponent != null
						&& currentComponent instanceof List) {
					List list = (List) currentComponent;
					list.close();
					TrzData data = (TrzData) list.carryData;
					if (data == null) {
						MessageAlert.addAMsg("没有找到铜人阵选项数据！");
						return true;
					}
					level = (byte) (list.getSelectedIndex() + 1);
				} else {
					MessageAlert.addAMsg("没有找到选择层数列表菜单！");
					return true;
				}
				break;
			case 17291:
				dealType = 2;
				level = ((BaseData) currentComponent.carryData).byteKey;
				break;
			default:
				return true;
			}

			msg = new Message(new byte[] { 0, 57 });
			msg.addParam(new byte[] { 4, dealType, level });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 17294:
			UIManager.addFrame(AlertFrame.createAlertFrameByEnvet(
					17295, "重置会消耗一次机会，且重置后层数和清修点将重新计数,"
							+ "确定重置?"));
			break;
		case 17295:
			currentComponent.close();
			msg = new Message(new byte[] { 0, 57 });
			msg.addParam(new byte[] { 6 });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		case 17300:
			goodses = UIManager.getBagFrame().getCurGoodses();
			if (goodses.size() > 0) {
				SelecteGridsFrame sgFrame = new SelecteGridsFrame();
				sgFrame.setGoodses(goodses);
				sgFrame.init();
				sgFrame.setLComEvent(15094);
				sgFrame.setLComTextId(0);
				UIManager.addFrame(sgFrame);
			} else {
				MessageAlert.addAMsg("包袱中没有可分解的装备！");
			}

			break;
		case 17301:
			goodses = UIManager.getBagFrame().getCurGoodses();
			Vector noIdentGoods = new Vector();
			int size = goodses.size();
			for (int i = 0; i < size; i++) {
				Goods goods = (Goods) goodses.elementAt(i);
				if (!goods.isIdentify) {// 过滤出未鉴定的
					noIdentGoods.addElement(goods);
				}
			}
			if (noIdentGoods.size() > 0) {
				SelecteGridsFrame sgFrame = new SelecteGridsFrame();
				sgFrame.setGoodses(noIdentGoods);
				sgFrame.init();
				sgFrame.setLComEvent(15096);
				sgFrame.setLComTextId(0);
				sgFrame.setAllGridsSelected();
				UIManager.addFrame(sgFrame);
			} else {
				MessageAlert.addAMsg("包袱中没有可鉴定的装备！");
			}
			break;
		case 17302:
			goodses = UIManager.getBagFrame().getCurGoodses();
			if (goodses.size() > 0) {
				SelecteGridsFrame sgFrame = new SelecteGridsFrame();
				sgFrame.setGoodses(goodses);
				sgFrame.init();
				sgFrame.setLComEvent(15076);
				sgFrame.setLComTextId(0);
				UIManager.addFrame(sgFrame);
			} else {
				MessageAlert.addAMsg("包袱中没有出售的装备！");
			}

			break;

		case 17350:
			AlertFrame aFrame = AlertFrame.createAlertFrameByEnvet(
					17351, "");
			aFrame.carryData = currentComponent.carryData;
			aFrame.setFrameType(FrameType.CHECKOUT_ALERT);
			UIManager.addFrame(aFrame);
			break;
		case 17351: {
			UIManager.closeFrameByType(FrameType.CHECKOUT, true);
			byte checkoutCode = ((Byte) currentComponent.carryData)
					.byteValue();
			msg = new Message(new byte[] { 0, 36 });
			msg
					.addParam(new byte[] { 13,
							checkoutCode });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 17380:
		case 17381:
		case 17382:
			switch (eventId) {
			case 17380:
				Pub.net_type = 0;
				MessageAlert.addAMsg("");
				break;
			case 17381:
				Pub.net_type = 1;
				MessageAlert.addAMsg("");
				break;
			case 17382:
				Pub.net_type = 2;
				MessageAlert.addAMsg("");
				break;
			}
			currentComponent.getFatherCom().close();

			break;
		case 17400:
			Message message = new Message(new byte[] { 0, 31 });
			message.addParam(new byte[] { 5 });
			Pub.game_httpConnect.sendMsg(message);
			break;
		case 17420:
			msg = new Message(new byte[] { 0, 36 });
			msg
					.addParam(new byte[] {
							});
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		case 17421:
		case 17422:
		case 17423:
		case 17424: {
			byte moneyType = -1;
			switch (eventId) {
			case 17421:
				moneyType = 0;
				break;
			case 17422:
				moneyType = 3;
				break;
			case 17423:
				moneyType = 1;
				break;
			case 17424:
				moneyType = 2;
				break;
			}
			if (moneyType == -1) {
				MessageAlert.addAMsg("错误的货币类型");
				return true;
			}
			msg = new Message(new byte[] { 0, 36 });
			if(moneyType==0){
				msg
				.addParam(new byte[] {
						});
			}else{
				msg.addParam(new byte[] {
				 14, 2, moneyType });
			}
			
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 17452:
			AlertFrame afFrame = AlertFrame.createAlertFrameByEnvet(
					17453, "");
			afFrame.carryData = currentComponent.carryData;
			UIManager.addFrame(afFrame);
			break;
		case 17453: {
			Option option = (Option) currentComponent.carryData;
			if (option == null) {
				MessageAlert.addAMsg("没有选择相关选项！");
				return true;
			}
			int destId = ((ActorDataForList) option.getData()).id;
			msg = new Message(new byte[] { 0, 58 });
			msg.addParam(new byte[] { 2 });
			msg.addIntParam(destId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 17455: {
			Option option = (Option) currentComponent.carryData;
			if (option == null) {
				MessageAlert.addAMsg("没有选择相关选项！");
				return true;
			}
			int destId = ((ActorDataForList) option.getData()).id;
			msg = new Message(new byte[] { 0, 58 });
			msg.addParam(new byte[] { 1 });
			msg.addIntParam(destId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 17500:
			int npcId = ((Integer) currentComponent.carryData).intValue();
			msg = new Message(new byte[] { 0, 33 });
			msg.addParam(new byte[] { 4 });
			msg.addIntParam(npcId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		case 17550:
			msg = new Message(new byte[] { 0, 59 });
			msg.addParam(new byte[] { 1 });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;

		case 17551:
			FbData fd = (FbData) ((ListFrame) currentComponent)
					.getSeleOptionData();
			if (fd == null) {
				return true;
			}
			List list = null;
			switch (fd.state) {
			case 0:
				return true;
			case 1:
			case 3:
				list = List.createDefList(
						new String[] { "", "" },
						 new int[] {});
				break;
			case 2:
				list = List.createDefList(
						new String[] { "", "",
								"" },
						 new int[] {});
				break;
			}
			if (list != null) {
				list.carryData = fd;
				UIManager.addFrame(list);
			}
			break;

		case 17552:
			list = (List) currentComponent;
			list.close();
			int id = ((FbData) list.carryData).id;
			msg = new Message(new byte[] { 0, 59 });
			msg.addParam(new byte[] { 2 });
			msg.addIntParam(id);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;

		case 17556:
			list = (List) currentComponent;
			list.close();
			int goodsId = ((FbData) list.carryData).goodId;
			msg = new Message(new byte[] { 0, 38 });
			msg.addParam(new byte[] {
					});
			msg.addIntParam(goodsId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;

		case 17553:
		case 17554:
		case 17555:
		case 17563:
		case 17585:
			byte state = 0;
			id = 0;
			switch (eventId) {
			case 17553:
				state = 0;
				list = (List) currentComponent;
				list.close();
				id = ((FbData) list.carryData).id;
				break;
			case 17554:
				state = 0;
				id = ((FbData) ((Option) currentComponent).getData()).id;
				break;
			case 17555:
				state = 4;
				currentComponent.close();
				id = ((Integer) currentComponent.carryData).intValue();
				break;

			case 17563:
				state = 1;
				id = ((BaseData) currentComponent.getFatherCom().carryData).key;
				break;
			case 17585:
				state = 2;
				id = ((BaseData) currentComponent.carryData).key;
				break;
			}
			msg = new Message(new byte[] { 0, 59 });
			msg.addParam(new byte[] { 3, state });
			msg.addIntParam(id);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;

		case 17579:
		case 17580:
			Option option = null;
			boolean isLBnt = false;
			switch (eventId) {
			case 17579:
				option = (Option) currentComponent;
				isLBnt = false;
				break;
			case 17580:
				option = ((ListFrame) currentComponent).getSeleOption();
				isLBnt = true;
				break;
			}
			if (option == null) {
				return true;
			}
			BaseData bd = (BaseData) option.getData();
			if (bd.byteKey == 1) {
				return true;
			}
			list = List.createDefList(new String[] { "", "",
					"", "", "",
					"", "", "", "" },
					 new int[] {});
			list.setColseAfterEnter(true);
			list.carryData = bd;
			if (isLBnt) {
				list.setPosLeftBottom();
			} else {
				list.setPosCenter();
			}
			UIManager.addFrame(list);
			break;
		case 17582:
			id = ((BaseData) currentComponent.carryData).key;
			msg = new Message(new byte[] { 0, 59 });
			msg
					.addParam(new byte[] { 6 });
			msg.addIntParam(id);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		case 17560:
			id = ((BaseData) currentComponent.getFatherCom().carryData).key;
			msg = new Message(new byte[] { 0, 59 });
			msg
					.addParam(new byte[] { 4 });
			msg.addIntParam(id);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		case 17581: {
			break;
		}
		case 17586:
			((SetOrderFrame) currentComponent.getFatherCom()).openListFrame();
			break;
		case 17587: {
			if (currentComponent == null) {
				return true;
			}
			SetOrderFrame soFrame = null;
			if (currentComponent instanceof Option) {
				soFrame = (SetOrderFrame) currentComponent.getFatherCom()
						.getFatherCom();
			} else if (currentComponent instanceof ListFrame) {

				soFrame = (SetOrderFrame) currentComponent.getFatherCom();
			}
			if (soFrame == null) {
				return true;
			}
			soFrame.change();
			break;
		}
		case 17588: {
			SetOrderFrame soFrame = (SetOrderFrame) currentComponent;
			soFrame.close();
			msg = new Message(new byte[] { 0, 59 });
			msg.addParam(new byte[] { 5 });
			int[] sequence = soFrame.getSequence();
			int len = sequence.length;
			for (int i = 0; i < len; i++) {
				msg.addIntParam(sequence[i]);
			}
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 17600:
		case 17601:
			byte type = 0;
			switch (eventId) {
			case 17601:
				type = ((BaseData) ((Option) currentComponent)
						.getData()).subByteKey;
				break;
			}
			msg = new Message(new byte[] { 0, 60 });
			msg
					.addParam(new byte[] { 1, type });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		case 17602:
		case 17603:
			bd = null;
			switch (eventId) {
			case 17602:
				bd = (BaseData) ((Option) currentComponent).getData();
				break;
			case 17603:
				bd = (BaseData) ((ListFrame) currentComponent)
						.getSeleOptionData();
				break;
			}
			if (bd == null) {
				return true;
			}
			msg = new Message(new byte[] { 0, 60 });
			msg
					.addParam(new byte[] { 2 });
			msg.addIntParam(bd.key);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		case 17604:

			if (currentComponent == null) {
				return true;
			}
			SysAchiFrame saFrame = null;
			if (currentComponent instanceof AlertByGoodsFrame) {
				AlertByGoodsFrame agFrame = (AlertByGoodsFrame) currentComponent;
				agFrame.close();
				saFrame = (SysAchiFrame) agFrame.getFatherCom();
			} else if (currentComponent instanceof SysAchiFrame) {
				saFrame = (SysAchiFrame) currentComponent;
			}
			if (saFrame == null) {
				return true;
			}
			int achiId = saFrame.getAchiId();
			goodsId = saFrame.getChoiGoodsId();
			msg = new Message(new byte[] { 0, 60 });
			msg
					.addParam(new byte[] { 3 });
			msg.addIntParam(achiId);
			msg.addIntParam(goodsId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		case 17606:
			msg = new Message(new byte[] { 0, 60 });
			msg.addParam(new byte[] { 4 });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		case 17620:
			msg = new Message(new byte[] { 0, 61 });
			msg.addParam(new byte[] { 1 });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);

			break;
		case 17621:
		case 17625:
			byte dealType = -1;
			switch (eventId) {
			case 17621:
				dealType = 0;
				isWait = true;
				break;
			case 17625:
				dealType = 1;
				break;
			}
			msg = new Message(new byte[] { 0, 61 });
			msg.addParam(new byte[] { 2, dealType });
			Pub.game_httpConnect.sendMsg(msg);

			break;
		case 17622:
		case 17623:
			dealType = -1;
			switch (eventId) {
			case 17622:
				dealType = 0;
				break;
			case 17623:
				dealType = 1;
				break;
			}
			msg = new Message(new byte[] { 0, 61 });
			msg.addParam(new byte[] { 3, dealType });
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		case 17626:
			currentComponent.close();
			int showGoodsId = ((Integer) currentComponent.carryData)
					.intValue();
			msg = new Message(new byte[] { 0, 61 });
			msg
					.addParam(new byte[] { 5 });
			msg.addIntParam(showGoodsId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;

		default:
			return false;
		}
		return true;

	}

}
