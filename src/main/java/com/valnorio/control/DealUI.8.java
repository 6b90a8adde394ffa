package com.valnorio.control;
import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.valnorio.MyMainActivity;
import com.valnorio.comm.Message;
import com.valnorio.configure.Configure;
import com.valnorio.data.BaseData;
import com.valnorio.data.Npc;
import com.valnorio.guide.Guide;
import com.valnorio.guide.GuideManager;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.JiaJiangGrid;
import com.valnorio.ui.frame.AlertFrame;
import com.valnorio.ui.frame.List;
import com.valnorio.ui.frame.ListFrame;
import com.valnorio.ui.frame.MessageAlert;
import com.valnorio.ui.frame.txdyj.ChoiceMemberFrame;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

public class DealUI implements EVENT, Runnable{
	public static Component com_2;
	private static boolean isRunning = false;//是否正在执行命令中
	private static int eventId = -1;
	private static Thread thread = new Thread(new DealUI());
	public static boolean isWait = false;
	public static Guide guide = GuideManager.getGuide();

	@Override
	public void run() {
		while(true){
			DealUI.doEvent(eventId);
			eventId = -1;
			if(DealUI.isWait == false){
				UIManager.loadingEnd();
			}
			synchronized (thread) {
				try {
					thread.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
	private static boolean doButtonCommand7(int eventid) {
		switch (eventid) {
		case 17650: //充值
			StringBuffer strCustomInfo = new StringBuffer(64);
			strCustomInfo.append("{\"mtype\":");
			strCustomInfo.append(Tools.getMobileType());
			strCustomInfo.append(",");
			strCustomInfo.append("\"bcode\":1");
			strCustomInfo.append(",");
			strCustomInfo.append("\"userid\":");
			strCustomInfo.append(Pub.game_userId);
			strCustomInfo.append(",");
			strCustomInfo.append("\"roleid\":");
			strCustomInfo.append(Pub.actor_Id);
			strCustomInfo.append(",");
			strCustomInfo.append("");
			strCustomInfo.append(Pub.game_httpConnect.sid);
			strCustomInfo.append("}");
			PaymentInfo payParam = new PaymentInfo();
			payParam.setAllowContinuousPay(true);
			payParam.setCustomInfo(strCustomInfo.toString());
			payParam.setServerId(Configure.UC_SDK_SERVERID_ID);
			payParam.setRoleId(Pub.game_userId + "");
			payParam.setRoleName(Pub.game_loginName);
			isWait = false;
			try {
				UCGameSDK.defaultSDK().pay(
						MyMainActivity.curActivity
								.getApplicationContext(),
						payParam,
						new UCCallbackListener<OrderInfo>() {
							@Override
							public void callback(int statudcode,
									OrderInfo orderInfo) {
								if (statudcode == -10) {
									MessageAlert.addAMsg("");
									UIManager.loadingEnd();
								}
								if (statudcode == 0) {
									if (orderInfo != null) {
										String orderId = orderInfo
												.getOrderId();// 获取订单id
										String amount = orderInfo
												.getOrderAmount()
												+ "";// 获取交易金额
										String payType = orderInfo
												.getPayWay()
												+ "";// 获取支付方式id值
										String payTypeName = orderInfo
												.getPayWayName();// 获取支付方式名称
										if (payTypeName.length() == 0) {
											payTypeName = "-";
										}
										Message msg = new Message(
												new byte[] { 0, 47 });
										msg.addParam(new byte[] { 6 });
										msg.addParam(orderId);
										msg.addParam(amount);// 金额
										msg.addParam(payType);// 支付类型id
										msg.addParam(payTypeName);// 支付类型名称
										UIManager.loadingStart();
										Pub.game_httpConnect
												.sendMsg(msg);
									}
								} else {
									UIManager.loadingEnd();
								}
							}
						});
			} catch (UCCallbackListenerNullException e1) {
				e1.printStackTrace();
				UIManager.loadingEnd();
			}
			break;
		case 17652:
			try {
				UCGameSDK.defaultSDK().enterUserCenter(
						MyMainActivity.curActivity
								.getApplicationContext(),
						new UCCallbackListener<String>() {
							@Override
							public void callback(int statucode,
									String dumpdata) {
								switch (statucode) {
								case -11:
									MessageAlert.addAMsg("用户未登录！");
									break;
								case -10:
									MessageAlert.addAMsg("");
									break;
								default:
									break;
								}
								UIManager.loadingEnd();
							}
						});
			} catch (UCCallbackListenerNullException e1) {
				e1.printStackTrace();
			}
			isWait = true;
			break;
		case 17680:
			{
				Message msg = new Message(new byte[]{0, 63});
				msg.addParam(new byte[] { 1 });
				isWait = true;
				Pub.game_httpConnect.sendMsg(msg);
			}
			break;
		case 17681:
			{
				List list = List.createDefList(new String[]{"","","",""}, new int[]{17682});
				list.setFrameType(FrameType.TXDYJ_CHOICE_MATCH_TYPE);
				UIManager.addFrame(list);
			}
			break;
		case 17682:
			{
				List list = (List)UIManager.getFrameByFrameType(FrameType.TXDYJ_CHOICE_MATCH_TYPE);
				if(list != null) {
					byte type = (byte)(list.getSelectedIndex() + 1);
					list.close();
					Message msg = new Message(new byte[]{0, 63});
					msg.addParam(new byte[] { 6, type});
					isWait = true;
					Pub.game_httpConnect.sendMsg(msg);
				}
			}
			break;
		case 17683:
			{
				ListFrame listFrame = (ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_TXDYJ_VIDEO);
				if(listFrame != null) {
					Object obj = listFrame.getSeleOptionData();
					if(obj != null && obj instanceof BaseData){
						int matchId = ((BaseData)obj).key;
						Message msg = new Message(new byte[]{0, 63});
						msg.addParam(new byte[]{8});
						msg.addIntParam(matchId);
						isWait = true;
						Pub.game_httpConnect.sendMsg(msg);
					}
				}
			}
			break;
		case 17690:
			{
				Message msg = new Message(new byte[]{0, 63});
				msg.addParam(new byte[]{2});
				isWait = true;
				Pub.game_httpConnect.sendMsg(msg);
			}
			break;
		case 17691:
			{
				AlertFrame frame = AlertFrame.createAlertFrameOkAndCancel("", 17692, 15000);
				UIManager.addFrame(frame);
			}
			break;
		case 17692:
			if(com_2 != null) {
				com_2.close();
				UIManager.closeFrameByType(FrameType.NPC, false);
			}
			break;
		case 17693:
				{
					Message msg = new Message(new byte[]{0, 63});
					msg.addParam(new byte[] { 4});
					DealUI.isWait = true;
					Pub.game_httpConnect.sendMsg(msg);
				}
			break;
		case 17694: //报名
			{
				ChoiceMemberFrame frame = (ChoiceMemberFrame) UIManager
						.getFrameByFrameType(FrameType.TXDYJ_CHOICE_MEMBER);
				if (frame != null) {
					if (frame.isAllMemberReady()) {
						AlertFrame aFrame = AlertFrame.createAlertFrameOkAndCancel(
								"你是否确定以现在的队伍报名？",
								17695, 15000);
						aFrame.setColseAfterEnter(true);
						UIManager.addFrame(aFrame);
					} else {
						MessageAlert.addAMsg("");
					}
				}
			}
			break;
		case 17695:
			{
				Message msg = new Message(new byte[]{0, 63});
				msg.addParam(new byte[] { 5 });
				DealUI.isWait = true;
				Pub.game_httpConnect.sendMsg(msg);
			}
			break;
		case 17696: //退出队伍
			{
				AlertFrame aFrame = AlertFrame.createAlertFrameOkAndCancel("你是否确定要退出队伍？",17584, 15000);
				aFrame.setColseAfterEnter(true);
				UIManager.addFrame(aFrame);
			}
			break;
		case 17697: //解散队伍
			{
				AlertFrame aFrame = AlertFrame.createAlertFrameOkAndCancel("你是否确定要解散队伍？",16216, 15000);
				aFrame.setColseAfterEnter(true);
				UIManager.addFrame(aFrame);
			}
			break;
		case 17698: //点击队伍中的武将格子
			{
				ChoiceMemberFrame frame = (ChoiceMemberFrame)UIManager.getFrameByFrameType(FrameType.TXDYJ_CHOICE_MEMBER);
				if(frame != null && com_2 != null && com_2 instanceof JiaJiangGrid){
					int row = ((JiaJiangGrid)com_2).getUserData() >> 1;//在队伍中的位置
					boolean isClickOurGrid = false;
					if(frame.getOutIndexInTeam() == row) {
						isClickOurGrid = true;
					}
					if(isClickOurGrid && !frame.ourIsReady()){//点击本人，弹出选项
						List list = List.createDefList(new String[] { "", ""},
								new int[] { 17699, 17701 });
						list.setPosCenter();
						UIManager.addFrame(list);
					} else {//进入武将详细
						doButtonCommand4(17701);
					}
				}
			}
			break;
		case 17699:
			{
				Message msg = new Message(new byte[] { 0, 63 });
				msg.addParam(new byte[]{7});
				DealUI.isWait = true;
				Pub.game_httpConnect.sendMsg(msg);
			}
			break;
		case 17700:
			{
				//更换武将
				ListFrame listFrame = (ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_TXDYJ_CHOICE_ACTOR);
				ChoiceMemberFrame memberFrame = (ChoiceMemberFrame)UIManager.getFrameByFrameType(FrameType.TXDYJ_CHOICE_MEMBER);
				if(listFrame != null && memberFrame != null) {
					Npc npc = (Npc)listFrame.getSeleOptionData();
					Component oldCom = memberFrame.getSelectedCom();
					if(npc != null && oldCom != null && oldCom instanceof JiaJiangGrid) {
						int ci = ((JiaJiangGrid)oldCom).getUserData();
						int si = ci % 2 * 3 + ci / 2 + 1;
						//发送消息
						Message msg = new Message(new byte[] { 0, 63 });
						msg.addParam(new byte[]{3});
						msg.addIntParam(npc.npcId);
						msg.addParam(new byte[]{(byte)si});
						DealUI.isWait = true;
						Pub.game_httpConnect.sendMsg(msg);
					}
					else {
						listFrame.close();
					}
				}
			}
			break;
		case 17701:
			{
				ChoiceMemberFrame frame = (ChoiceMemberFrame)UIManager.getFrameByFrameType(FrameType.TXDYJ_CHOICE_MEMBER);
				if(frame != null) {
					Component com1 = frame.getSelectedCom();
					if(com1 != null && com1 instanceof JiaJiangGrid){
						Npc npc = ((JiaJiangGrid)com1).getJiaJiang();
						int playerId = npc.playerId;
						int actorId = npc.npcId;
						if(playerId > 0) {
							Message msg = new Message(new byte[] { 0, 0x22});
							msg.addParam(new byte[]{3});
							msg.addIntParam(playerId);
							msg.addIntParam(actorId);
							DealUI.isWait = true;
							Pub.game_httpConnect.sendMsg(msg);
						}
					}
				}
			}
			break;
		default:
			return false;
		}
		return true;
	}
	// 0~5000:屏幕内添加
	// 5000~10000:屏幕内删除
	// 10000 ~ 15000:场景之间切换
	// 15000~20000:点按钮的事件
	private static void doButtonCommand(int eventId) {
		if(doButtonCommand1(eventId));
		else if(doButtonCommand2(eventId));
		else if(doButtonCommand3(eventId));
		else if(doButtonCommand4(eventId));
		else if(doButtonCommand5(eventId));
		else if(doButtonCommand6(eventId));
		else if(doButtonCommand7(eventId));
	}

	private static void doEvent(int eventId) {
		boolean isGuideMode = false;
		if(guide.isGuideMode()) {
			isGuideMode = true;
			if(!guide.isCanDoThisEvent(eventId)) {
				UIManager.loadingEnd(true);
				return;
			}
			guide.doEvent(eventId);
		}
		DealUI.isRunning = true;
		UIManager.setLoadingAlert("请求服务器中");
		if (eventId < 5000) {// 0~5000:屏幕内添加
			doComAddFrame(eventId);
		} else if (eventId < 10000) {
			doComDelFrame(eventId);
		} else if(eventId < 15000){
			doComTransCanvs(eventId);
		} else if(eventId < 20000) {
			doButtonCommand(eventId);
		}
		if (com_2 != null) {
			if (com_2 instanceof List) {
				List list = (List)com_2;
				if(list.isEnteredWillDel() && list.isVisible())UIManager.closeFrameByType(FrameType.LIST, true);
			} else {
				if (com_2 instanceof Frame) {
					Frame frame = (Frame) com_2;
					if (frame.isColseAfterEnter()) {
						frame.close();
					}
				} else {
					Component fCom = com_2.getFatherCom();
					if (fCom instanceof Frame) {
						Frame frame = (Frame) fCom;
						if (frame.isColseAfterEnter()) {
							frame.close();
						}
					}
				}
			}
		}
		if(isGuideMode && guide.isCurStepFinish() && !guide.isSendFinishCurStepMsg()) {
			//发送消息
			guide.setSendFinishCurStupMsg(true);
			doButtonCommand(17151);
		}
		DealUI.isRunning = false;
	}
}
