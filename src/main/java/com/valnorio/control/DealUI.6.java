package com.valnorio.control;
import com.valnorio.comm.Message;
import com.valnorio.data.BaseData;
import com.valnorio.data.Goods;
import com.valnorio.data.Pay;
import com.valnorio.data.Task;
import com.valnorio.data.Type;
import com.valnorio.guide.Guide;
import com.valnorio.guide.GuideManager;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameFactory;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.Option;
import com.valnorio.ui.frame.AlertByGoodsFrame;
import com.valnorio.ui.frame.AlertFrame;
import com.valnorio.ui.frame.BattleResultFrame;
import com.valnorio.ui.frame.ComposeFrame;
import com.valnorio.ui.frame.GetGiftByKeyFrame;
import com.valnorio.ui.frame.InputNumFrame;
import com.valnorio.ui.frame.JiaJiangFrame;
import com.valnorio.ui.frame.List;
import com.valnorio.ui.frame.ListAndMsgFrame;
import com.valnorio.ui.frame.ListFrame;
import com.valnorio.ui.frame.MessageAlert;
import com.valnorio.ui.frame.PayFrame;
import com.valnorio.ui.frame.SeeJiaJiangFrame;
import com.valnorio.ui.frame.TaskFrame;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

public class DealUI implements EVENT,Runnable{
	private static int eventId=-1;
	public static Component currentComponent;
	public static boolean isWait;
	public static Guide guide=GuideManager.getGuide();
	private static boolean doButtonCommand5(int eventid) {
		switch (eventid) {
		case 16950: {
			//排行榜菜单
			List list=List.createDefList(new String[]{"","","",
					"",""},
				new int[]{16951,16952,16953,16954,16955});
			list.setPosCenter();
			UIManager.addFrame(list);
		}	
		break;	
		case 16951:{
			Message msg=new Message(new byte[]{0,46});
			msg.addParam(new byte[]{1});
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
		}
		break;	
		case 16952:{
			List list=List.createDefList(new String[]{"",""},
					new int[]{16957});
			list.setPosCenter();
			UIManager.addFrame(list);
		}
		break;	
		case 16953:{
			List list=List.createDefList(new String[]{"","","",""},
					new int[]{16958});
			list.setPosCenter();
			UIManager.addFrame(list);
		}
		break;	
		case 16954:{
			List list=List.createDefList(new String[]{"",""},
					new int[]{16959});
			list.setPosCenter();
			UIManager.addFrame(list);
		}
		break;	
		case 16955:{
			List list=List.createDefList(new String[]{"","","",
					"","","","","",
					""},
					new int[]{16960});
			list.setPosCenter();
			UIManager.addFrame(list);
		}
		break;	
		case 16956:{
			List list=List.createDefList(new String[]{"",
					"","",""},
				new int[]{16961});
			list.setPosCenter();
			UIManager.addFrame(list);
		}
		break;	
		
		case 16957:
		case 16958:
		case 16959:
		case 16960: {
			//查询所选类型的排行榜
			List list=(List)currentComponent;
			if (list == null) {
				MessageAlert.addAMsg("\u6ca1\u6709\u627e\u5230\u6392\u884c\u699c\u7c7b\u578b\u5217\u8868\uff01");
				return true;
			}
			byte type=0;
			byte baseType =(byte)list.getSelectedIndex();
			switch (eventId) {
			case 16957:
				type=2;
				break;
			case 16958:
				type=3;
				baseType++;
				break;
			case 16959:
				type=4;
				baseType++;
				break;
			case 16960:
				type=5;
				baseType++;
				break;
			default:
				break;
			}
			Message msg=new Message(new byte[]{0,46});
			msg.addParam(new byte[]{type,baseType});
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
		}
		break;
		case 16961: {
			
		}
		break;
		case 16962: {
			//武将详细信息
			ListFrame lFrame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_TOP);
			if (lFrame == null) {
				MessageAlert.addAMsg("\u6ca1\u6709\u627e\u5230\u6392\u884c\u699c\u754c\u9762\uff01");
				return true;
			}
			Option option=lFrame.getSeleOption();
			if (option == null) {
				MessageAlert.addAMsg("\u5f53\u524d\u6ca1\u6709\u9009\u9879\uff01");
				return true;
			}
			BaseData bd=(BaseData)option.getData();
			int zjId=bd.key;
			int jjId=bd.subKey;
			Message msg=MsgFactory.createSeeAttMsg(zjId,jjId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
		}
		break;
		case 16963: {
			//道具详细信息
			ListFrame lFrame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_TOP);
			if (lFrame == null) {
				MessageAlert.addAMsg("\u6ca1\u6709\u627e\u5230\u6392\u884c\u699c\u754c\u9762\uff01");
				return true;
			}
			Option option=lFrame.getSeleOption();
			if (option == null) {
				MessageAlert.addAMsg("\u5f53\u524d\u6ca1\u6709\u9009\u9879\uff01");
				return true;
			}
			int goodsId=((BaseData)option.getData()).key;
			Message msg=MsgFactory.createSeeGoodsMsg((byte)1,goodsId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			
		}
		break;
		
		case 17000: {
			//查看录像
			BattleResultFrame frame=(BattleResultFrame)UIManager.getFrameByFrameType(FrameType.BATTLE_RESULT);
			if (frame == null) {
				return true;
			}
			Message msg=MsgFactory.createSeeVideoMsg(frame.getVideoId());
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
		}
		break;
		case 17001: {
			BattleResultFrame frame=(BattleResultFrame)UIManager.getFrameByFrameType(FrameType.BATTLE_RESULT);
			if (frame == null) {
				return true;
			}
			int goodsId=0;
			int videoId=frame.getVideoId();
			String text=frame.getActorName();
			Message msg=new Message(new byte[]{0,31});
			msg.addParam(new byte[]{3});
			msg.addIntParam(goodsId);
			msg.addIntParam(videoId);
			msg.addParam(text);
			Pub.game_httpConnect.sendMsg(msg);
		}
		break;
		case 17002: {
			BattleResultFrame frame=(BattleResultFrame)UIManager.getFrameByFrameType(FrameType.BATTLE_RESULT);
			if (frame == null) {
				return true;
			}
			int videoId=frame.getVideoId();
			Message msg=new Message(new byte[]{0,36});
			msg.addParam(new byte[]{10});
			msg.addIntParam(videoId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
		}
		break;
		//---------------------------------------------------------------------群英会
		case 17050:
		case 17051:{
			//群英会向上或者向下
			final byte numAPage=9;
			byte listType;
			if (eventId == 17050) {
				listType=0;
			} else {
				listType=1;
			}
			JiaJiangFrame jjFrame=(JiaJiangFrame)UIManager.getFrameByFrameType(FrameType.GATHERING_OF_HEROES);
			boolean isFirst=jjFrame!=null?false:true;
			byte baseType;
			int id;
			int curPage;
			if (isFirst) {
				baseType=0;
				id=0;
				curPage=1;
			} else {
				curPage=jjFrame.getCurPage();
				if (jjFrame.isPageUp()) {//向上翻页
					baseType=2;
					id=jjFrame.getFirstJJId();
					curPage++;
				} else {//向下翻页
					baseType=1;
					id=jjFrame.getLastJJId();
					curPage--;
				}
			}
			Message msg=new Message(new byte[]{0,35});
			msg.addParam(new byte[]{18,listType,baseType,numAPage});
			msg.addIntParam(id);
			msg.addIntParam(curPage);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			
		}
		break;
		case 17052: 
		case 17055:
		case 17056:{
			//对群英会中选中的家将发送请求
			JiaJiangFrame jjFrame=(JiaJiangFrame)UIManager.getFrameByFrameType(FrameType.GATHERING_OF_HEROES);
			if (currentComponent == null || jjFrame == null) {
				MessageAlert.addAMsg("\u6ca1\u6709\u627e\u5230\u7fa4\u82f1\u4f1a\u754c\u9762\uff01");
				return true;
			}
			int id=jjFrame.getCurNpcId();
			if (id == -1) {
				MessageAlert.addAMsg("\u5f53\u524d\u6ca1\u6709\u9009\u4e2d\u4efb\u4f55\u5bb6\u5c06\uff01");
				return true;
			}
			byte type=0;
			switch (eventId) {
			case 17052:
				type=19;
				break;
			case 17055:
				type=20;
				break;
			case 17056:
				type=21;
				break;
			default:
				break;
			}
			Message msg=new Message(new byte[]{0,35});
			msg.addParam(new byte[]{type});
			msg.addIntParam(id);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
		}
		break;
		case 17053: {
			//查看家将菜单
			SeeJiaJiangFrame sjjFrame=(SeeJiaJiangFrame)UIManager.getFrameByFrameType(FrameType.SEE_JIAJIANG);
			if (sjjFrame == null) {
				MessageAlert.addAMsg("\u6ca1\u6709\u5bb6\u5c06\u8be6\u7ec6\u4fe1\u606f\u754c\u9762\uff01");
				return true;
			}
			List list=null;
			switch (sjjFrame.getState()) {
			case 0:
			case 1:
				if (sjjFrame.isCanChall()) {//可挑战
					list=List.createDefList(new String[]{"",""},
							new int[]{17054,17057});
				} else {
					list=List.createDefList(new String[]{""},
							new int[]{17054});
				}
				
				break;
			case 2:
				if (sjjFrame.isCanChall()) {//可挑战
					list=List.createDefList(new String[]{"",""},
							new int[]{17056,17057});
				} else {
					list=List.createDefList(new String[]{""},
							new int[]{17056});
				}
				break;
			}
			if(list == null) {
				MessageAlert.addAMsg("\u9519\u8bef\u7684\u5bb6\u5c06\u72b6\u6001\uff01");
				return true;
			}
			list.setPosLeftBottom();
			UIManager.addFrame(list);
		}
		break;
		case 17054: {
			//赠送家将
			SeeJiaJiangFrame sjjFrame=(SeeJiaJiangFrame)UIManager.getFrameByFrameType(FrameType.SEE_JIAJIANG);
			if (sjjFrame == null) {
				MessageAlert.addAMsg("\u6ca1\u6709\u627e\u5230\u5bb6\u5c06\u754c\u9762\uff01");
				return true;
			}
			String text=sjjFrame.getDonateAlert();
			Goods goods=sjjFrame.getHabituate();
			AlertByGoodsFrame agFrame=new AlertByGoodsFrame(text,goods);
			agFrame.setHasOkButton(false);
			agFrame.init();
			agFrame.setComTextId(0,1);
			agFrame.setComEvent(17055,15000);
			agFrame.setColseAfterEnter(true);
			UIManager.addFrame(agFrame);
		}
		break;
		case 17057: {
			//挑战NPC家将
			SeeJiaJiangFrame sjjFrame=(SeeJiaJiangFrame)UIManager.getFrameByFrameType(FrameType.SEE_JIAJIANG);
			if (sjjFrame == null) {
				MessageAlert.addAMsg("\u6ca1\u6709\u627e\u5230\u5bb6\u5c06\u754c\u9762\uff01");
				return true;
			}
			int destId=sjjFrame.getNpcGroupId();
			Message msg=MsgFactory.createBattleMsg((byte)0,(byte)1,(byte)0,
					(byte)0,destId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
		}
		break;
		case 17080: {
			//合成大菜单
			List list=List.createDefList(new String[]{"",
					"","","","",
					"","","",""},
					new int[]{17081});
			list.setPosCenter();
			Type type=new Type();
			list.carryData=type;
			list.setColseAfterEnter(false);
			list.setFrameType(FrameType.LIST_BY_COMPOSE);
			UIManager.addFrame(list);
		}
		break;
		case 17081:{
			//合成菜单一级菜单
			List list=(List)currentComponent;
			if (list == null) {
				MessageAlert.addAMsg("\u5408\u6210\u754c\u9762\u4e00\u7ea7\u83dc\u5355\u6ca1\u6709\u627e\u5230");
				return true;
			}	
			list.setVisible(false);
			UIManager.setTopFrameFocas();
			byte index=(byte)(list.getSelectedIndex()+1);
			Type type=(Type)list.carryData;
			type.step1=index;
			
			Message msg=new Message(new byte[]{0,38});
			msg.addParam(new byte[]{25,1,index});
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
		}
		break;
		case 17082:{
			//合成菜单二级菜单
			List list=(List)currentComponent;
			if (list == null) {
				MessageAlert.addAMsg("\u5408\u6210\u754c\u9762\u4e8c\u7ea7\u83dc\u5355\u6ca1\u6709\u627e\u5230");
				return true;
			}	
			list.setVisible(false);
			UIManager.setTopFrameFocas();
			byte index=(byte)(list.getSelectedIndex());
			Type type=(Type)list.carryData;
			type.step2=(byte)type.data[index];
			
			Message msg=new Message(new byte[]{0,38});
			msg.addParam(new byte[]{25,2,type.step1,type.step2});
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
		}
		break;
		case 17083:{
			//选择合成列表
			ListFrame lFrame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_GENERAL);
			if (lFrame == null) {
				MessageAlert.addAMsg("\u5408\u6210\u7269\u54c1\u5217\u8868\u754c\u9762\u6ca1\u6709\u627e\u5230\uff01");
				return true;
			}
			BaseData bd=(BaseData)lFrame.getSeleOptionData();
			if (bd == null) {
				MessageAlert.addAMsg("\u5f53\u524d\u6ca1\u6709\u9009\u4e2d\u4efb\u4f55\u7269\u54c1\uff01");
				return true;
			}
			int id=bd.key;
			Type type=(Type)lFrame.carryData;
			
			Message msg=new Message(new byte[]{0,38});
			msg.addParam(new byte[]{25,3,type.step1});
			msg.addIntParam(id);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
		}
		break;
		case 17084:{
			//基本合成
			ComposeFrame cFrame=null;
			if (currentComponent != null) {
				if (currentComponent instanceof AlertFrame) {
					//询问提示
					cFrame=(ComposeFrame)currentComponent.getFatherCom();
					currentComponent.close();
					currentComponent=cFrame;
				} else if (currentComponent instanceof ComposeFrame) {
					//合成界面
					cFrame=(ComposeFrame)currentComponent;
				}
			}
			if (cFrame == null) {
				MessageAlert.addAMsg("\u6ca1\u6709\u627e\u5230\u7269\u54c1\u5408\u6210\u754c\u9762\uff01");
				return true;
			}
			if (cFrame.isInputNum()) {
				InputNumFrame frame=new InputNumFrame(17085);
				frame.setDefValue(1);
				frame.setHasMaxValue(true);
				frame.setMaxValue(99);
				UIManager.addFrame(frame);
			} else {
				doEvnentNotNewThread(currentComponent,17085);
			}
			
		}
		break;
		case 17085:{
			//基本合成
			if (currentComponent instanceof ComposeFrame) {
				int id=((ComposeFrame)currentComponent).getCompExpreId();
				
				Message msg=new Message(new byte[]{0,38});
				msg.addParam(new byte[]{});
				msg.addIntParam(id);
				isWait = true;
				Pub.game_httpConnect.sendMsg(msg);
			} else if(currentComponent instanceof InputNumFrame) {
				ComposeFrame cFrame=(ComposeFrame)UIManager.getFrameByFrameType(FrameType.COMPOSE);
				if (cFrame == null) {
					MessageAlert.addAMsg("\u6ca1\u6709\u627e\u5230\u7269\u54c1\u5408\u6210\u754c\u9762\uff01");
					return true;
				}
				byte num=(byte)((InputNumFrame)currentComponent).getNum();
				int id=cFrame.getCompExpreId();
				
				Message msg=new Message(new byte[]{0,38});
				msg.addParam(new byte[]{25,5,num});
				msg.addIntParam(id);
				isWait = true;
				Pub.game_httpConnect.sendMsg(msg);
			} else {
				MessageAlert.addAMsg("\u6ca1\u6709\u627e\u5230\u7269\u54c1\u5408\u6210\u754c\u9762\uff01");
				return true;
			}
			
			
		}
		break;
		case 17100:{
			Message msg=new Message(new byte[]{0,34});
			msg.addParam(new byte[]{});
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
		}
		break;
		case 17101:{
			//领奖切换
			ListAndMsgFrame lamFrame=null;
			if (currentComponent != null) {
				if (currentComponent instanceof ListAndMsgFrame) {
					lamFrame=(ListAndMsgFrame)currentComponent;
				} else {
					Component fCom=currentComponent.getFatherCom();
					if (fCom != null) {
						if ((fCom instanceof ListAndMsgFrame)) {
							lamFrame=(ListAndMsgFrame)fCom;
						}
					}
				}
			}
			if (lamFrame == null) {
				MessageAlert.addAMsg("");
				return true;
			}
			byte key=(byte)lamFrame.getSeleKey();
			GetGiftByKeyFrame ggkFrame=new GetGiftByKeyFrame();
			ggkFrame.setKey(key);
			UIManager.addFrame(ggkFrame);
		}
		break;
		case 17102:{
			//领取礼品
			GetGiftByKeyFrame ffkFrame=(GetGiftByKeyFrame)UIManager.getFrameByFrameType(FrameType.GET_GIFT_INPUT);
			ListAndMsgFrame lamFrame=(ListAndMsgFrame)UIManager.getFrameByFrameType(FrameType.LIST_MSG);
			if (lamFrame == null) {
				MessageAlert.addAMsg("\u6ca1\u6709\u627e\u5230\u9009\u62e9\u6fc0\u6d3b\u7801\u7c7b\u578b\u754c\u9762");
				return true;
			}
			String text;
			byte key;
			if (ffkFrame == null) {
				text="";
				key=(byte)lamFrame.getSeleKey();
			} else {
				text=ffkFrame.getText();
				key=ffkFrame.getKey();
				ffkFrame.close();//关闭窗口
			}
			Message msg=new Message(new byte[]{0,34});
			msg.addParam(new byte[]{9,2,key});
			msg.addParam(text);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
		}
		break;
		case 17150:{
			String text="";
			UIManager.addFrame(FrameFactory.createTextBoxFrame("",text));
			
		}
		break;
		case 17151:{
			Message msg=new Message(new byte[]{0,33});
			msg.addParam(new byte[]{5});
			msg.addIntParam(guide.getStep());
			MessageAlert.closeGuileAlert();
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
		}
		break;
		case 17152:
		case 17153:{
			//点击头部按钮
			Frame frame=null;
			if (currentComponent != null) {
				if (currentComponent instanceof Frame) {
					frame=(Frame)currentComponent;
				} else {
					Component fCom=currentComponent.getFatherCom();
					if (fCom instanceof Frame) {
						frame=(Frame)fCom;
					}
				}
			}
			if (frame != null) {
				if (eventId == 17152) {
					//左边按钮触发的事件
					frame.popList(false);
				} else {
					//右边边按钮触发的事件
					frame.popList(true);
				}
			} else {
				MessageAlert.addAMsg("\u6ca1\u6709\u627e\u5230\u76f8\u5e94\u7684\u754c\u9762\uff01");
			}
			
		}
		break;
		case 17154:
		case 17155:{
			//任务界面按钮
			TaskFrame tFrame=(TaskFrame)currentComponent;
			if (tFrame == null) {
				MessageAlert.addAMsg("\u6ca1\u6709\u627e\u5230\u4efb\u52a1\u754c\u9762\uff01");
				return true;
			}
			Task task=tFrame.getTask();
			if (task == null) {
				MessageAlert.addAMsg("\u6ca1\u6709\u9009\u4e2d\u4efb\u4f55\u4efb\u52a1\uff01");
				return true;
			}
			byte taskState=task.taskState;
			switch (tFrame.getType()) {
			case 0:
				if (tFrame.isDayTask()) {
					//是日常的任务
					switch (taskState) {
					case 1:
						doButtonCommand(16234);
						return true;
					case 3:
						if (!tFrame.hasAwardCg()) {
							//不能领奖，直接完成
							doButtonCommand(16237);
							return true;
						}
						break;
					default:
						break;
					}
				} else {
					//其它主线任务
					switch (taskState) {
					case 1:
						if (tFrame.isNpcSee()) {//是否能查看NPC信息
							doButtonCommand(16220);
							return true;
						}
						break;
					case 3:
						if (tFrame.isNpcSee() && !tFrame.hasAwardCg()) {//是否能查看NPC信息
							doButtonCommand(16225);
							return true;
						}
						break;
					default:
						break;
					}
				}
				break;
			default:
				break;
			}
			
			switch (eventId) {
			case 17154:
			{
				tFrame.popList(false);
				break;
			}
			case 17155:
			{
				tFrame.popList(true);
				break;
			}
			default:
				break;
			}
		}
		break;
		
		case 17200: {
			if (currentComponent != null) {
				currentComponent.destory();
			}
		}
		break;
		case 17201: {
			//打开网页并退出游戏
			Tools.openWeb((String)currentComponent.getFatherCom().carryData);
			Tools.exit();
		}
		break;
		
		case 17210: {
			//点击充值菜单
			doEvnentNotNewThread(currentComponent, 17650);
		}
		break;
		case 17211:{
			//选择充值产品
			if(currentComponent == null) {
				MessageAlert.addAMsg("\u6ca1\u6709\u627e\u5230\u9009\u62e9\u5145\u503c\u65b9\u5f0f\u754c\u9762\uff01");
				return true;
			}
			Option option=null;
			if (currentComponent instanceof Option) {
				option=(Option)currentComponent;
			} else if (currentComponent instanceof ListFrame) {
				option=((ListFrame)currentComponent).getSeleOption();
			}
			if (option == null) {
				MessageAlert.addAMsg("\u6ca1\u6709\u627e\u5230\u9009\u9879");
				return true;
			}
			Pay pay=(Pay)((BaseData)option.getData()).value2;
			switch (pay.dealType) {
			case 0:
				PayFrame pFrame=new PayFrame();
				pFrame.setPayData(pay);
				pFrame.init();
				UIManager.addFrame(pFrame);
				break;
			case 2:
				Tools.openWeb(pay.alert);
				break;
			default:
				break;
			}
		}
		break;
		case 17212:
		{
			//确定购买
			if (currentComponent == null || !(currentComponent instanceof PayFrame)) {
				MessageAlert.addAMsg("\u6ca1\u6709\u627e\u5230\u5145\u503c\u754c\u9762!");
				return true;
			}
			PayFrame pFrame=(PayFrame)currentComponent;
			String alert=pFrame.getAlert();
			AlertByGoodsFrame agFrame=new AlertByGoodsFrame(alert);
			agFrame.setHasOkButton(true);
			agFrame.setHasCanBtn(true);
			agFrame.setOkBtnEvetn(17213);
			agFrame.carryData=pFrame;
			agFrame.init();
			UIManager.addFrame(agFrame);
		}
		break;
		case 17213:
		{
			//完成购买
			if (currentComponent == null) {
				MessageAlert.addAMsg("\u6ca1\u6709\u627e\u5230\u5145\u503c\u754c\u9762!");
				return true;
			}
			Component fCom=currentComponent.getFatherCom();
			if (fCom == null || !(fCom instanceof AlertByGoodsFrame)) {
				MessageAlert.addAMsg("\u6ca1\u6709\u627e\u5230\u5145\u503c\u754c\u9762!");
				return true;
			}
			Object obj=fCom.carryData;
			//关闭提示界面
			fCom.close();
			if (obj == null || !(obj instanceof PayFrame)) {
				MessageAlert.addAMsg("\u6ca1\u6709\u627e\u5230\u5145\u503c\u754c\u9762!");
				return true;
			}
			PayFrame pFrame=(PayFrame)obj;
			pFrame.close();
			String accountNum=pFrame.getAccountNum();
			String passNum=pFrame.getPassWord();
			int money=pFrame.getMoney();
			int serverId=pFrame.getServerId();
			Message msg=new Message(new byte[]{0,47});
			msg.addParam(new byte[]{});
			msg.addParam(accountNum);
			msg.addParam(passNum);
			msg.addIntParam(money);
			msg.addIntParam(serverId);
			MessageAlert.addAMsg("");
			Pub.game_httpConnect.sendMsg(msg);
		}
		break;
		case 17250:{
			//进入武馆
			Message msg=new Message(new byte[]{0,55});
			msg.addParam(new byte[]{1});
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
		}
		break;
		case 17251:
		case 17252:
		case 17253:
		case 17254:{
			//修炼
			byte dealType=0;
			byte martialClubType=0;
			switch (eventId) {
			case 17251:
				dealType=1;
				martialClubType=0;
				break;
			case 17252:
				dealType=2;
				martialClubType=0;
				break;
			case 17253:
				dealType=1;
				martialClubType=1;
				break;
			case 17254:
				dealType=2;
				martialClubType=1;
				break;
	
			default:
				break;
			}
			Message msg=new Message(new byte[]{0,55});
			msg.addParam(new byte[]{2,dealType,martialClubType});
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
		}
		break;
		case 17255:{
			//退出武馆
			AlertByGoodsFrame agFrame=new AlertByGoodsFrame("\u4eca\u65e5\u518d\u6b21\u8fdb\u5165\u6b66\u9986\u4e0d\u4f1a\u518d\u6d88\u8017\u94dc\u94b1,\u4f60\u786e\u5b9a\u8981\u79bb\u5f00\u6b66\u9986\u4e48\uff1f");
			agFrame.setHasOkButton(true);
			agFrame.setOkBtnEvetn(17256);
			agFrame.setHasCanBtn(true);
			agFrame.setCanBtnEvetn(15000);
			agFrame.setColseAfterEnter(true);
			agFrame.init();
			UIManager.addFrame(agFrame);
		}
		break;
		case 17256:{
			//退出武馆
			UIManager.closeFrameByType(FrameType.MATIAL_CLUB_PRAC,true);
			Message msg=new Message(new byte[]{0,55});
			msg.addParam(new byte[]{4});
			Pub.game_httpConnect.sendMsg(msg);
		}
		break;
		case 17260:{
			Message msg=new Message(new byte[]{0,56});
			msg.addParam(new byte[]{1});
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
		}
		break;	
		case 17261:{
			Message msg=new Message(new byte[]{0,56});
			msg.addParam(new byte[]{2});
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
		}
		break;	
		case 17262: {
			if (currentComponent == null) {
				MessageAlert.addAMsg("\u6ca1\u6709\u627e\u5230\u89e6\u53d1\u4e8b\u4ef6\u7684\u7ec4\u4ef6!");
				return true;
			}
			Option option=null;
			if (currentComponent instanceof Option) {
				option=(Option)currentComponent;
			} else if (currentComponent instanceof ListFrame) {
				ListFrame lFrame=(ListFrame)currentComponent;
				option=lFrame.getSeleOption();
			}
			if (option == null) {
				MessageAlert.addAMsg("\u6ca1\u6709\u76f8\u5e94\u9009\u9879\uff01");
				return true;
			}
			int key=((BaseData)option.getData()).key;
			Message msg=new Message(new byte[]{0,56});
			msg.addParam(new byte[]{3});
			msg.addIntParam(key);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
		}
		break;	
		default:
			return false;
		}
		return true;
	}
}
