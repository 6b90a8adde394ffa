package com.valnorio.control;
import com.valnorio.actor.ActorManager;
import com.valnorio.comm.HttpConnect;
import com.valnorio.comm.Message;
import com.valnorio.data.AreaMsg;
import com.valnorio.data.Attribute;
import com.valnorio.data.BaseData;
import com.valnorio.data.Goods;
import com.valnorio.data.Npc;
import com.valnorio.data.UseGoods;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.ChoiceButton;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.Option;
import com.valnorio.ui.base.ProgressBarFrame;
import com.valnorio.ui.frame.ActorList;
import com.valnorio.ui.frame.AlertByGoodsFrame;
import com.valnorio.ui.frame.AlertFrame;
import com.valnorio.ui.frame.AttributeFrame;
import com.valnorio.ui.frame.BagFrame;
import com.valnorio.ui.frame.BuyGoodsFrame;
import com.valnorio.ui.frame.ChangeJiaJiangAttr;
import com.valnorio.ui.frame.CreateActorFrame;
import com.valnorio.ui.frame.DIYFrame;
import com.valnorio.ui.frame.EquipCompareFrame;
import com.valnorio.ui.frame.InputNumFrame;
import com.valnorio.ui.frame.JiaJiangTranExpFrame;
import com.valnorio.ui.frame.List;
import com.valnorio.ui.frame.ListFrame;
import com.valnorio.ui.frame.ListManager;
import com.valnorio.ui.frame.MessageAlert;
import com.valnorio.ui.frame.SeeHuFuFrame;
import com.valnorio.ui.frame.SeeSkillFrame;
import com.valnorio.ui.frame.SelecteGridsFrame;
import com.valnorio.ui.frame.SetFormationChoice;
import com.valnorio.ui.frame.SkillFrame;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

public class DealUI implements EVENT, Runnable{
	public static Component currentComponent;
	public static boolean isWait;
	//-------------------------------------------------------------------------------------------
	/** 按扭事件分发，处理了返回 true，未处理返回 false */
	private static boolean doButtonCommand1(int eventID) {
		switch (eventID) {
			/** 取消按扭事件 */
			case 15000:
				if (currentComponent != null) {
					if (currentComponent instanceof Frame) {
						currentComponent.close();
					} else {
						Component fCom = currentComponent.getFatherCom(); //由调用者的父容器寻找
						if (fCom != null && fCom instanceof Frame) {
							fCom.close();
						} else {//如果没，则通过顶层寻找
							UIManager.getTopFrame().close();
						}
					}
				} else {//如果没，则通过顶层寻找
					UIManager.getTopFrame().close();
				}
				break;
			/** 选择区服后登录 */
			case 15001:
			case 15002: {//选中列表项ok
				Option option = null;
				switch (eventID) {
					case 15001:
						option = (Option)currentComponent;
						break;
					case 15002: {
						ListFrame lFrame = (ListFrame) currentComponent;
						option = lFrame.getSeleOption();
						break;
					}
				}

				if (option == null) {
					MessageAlert.addAMsg("没有找到相关选项！");
					return true;
				}

				AreaMsg areaMsg = (AreaMsg)option.getData();
				// 维护中的区服不能登录，只提示维护信息
				if((areaMsg.state == 5) || (areaMsg.state == 6)){
					AlertByGoodsFrame agFrame = new AlertByGoodsFrame(areaMsg.maintainInfo);
					agFrame.setHasOkButton(true);
					agFrame.setColseAfterEnter(true);
					agFrame.init();
					UIManager.addFrame(agFrame);
					return true;
				}

				StringBuffer url = new StringBuffer(30);
				url.append("http://");
				url.append(areaMsg.areaIP);
				url.append(':');
				url.append(areaMsg.areaPort);

				int userId = Pub.game_userId;
				int checkCode = Pub.check_code;
				int sid = areaMsg.sid;
				String soketCode = areaMsg.socketCode;
				Pub.game_serverName = areaMsg.areaName;

				boolean isHttp = false;
				if(areaMsg.connectType == 0x01){ //http
					isHttp = true;
				}
				Message msg = new Message(new byte[]{0, 32});
				msg.addParam(new byte[]{1, Tools.getMobileType()});
				msg.addIntParam(userId);
				msg.addIntParam(checkCode);
				if(Pub.game_lastLoginSid == sid){
					msg.addParam("-");
				}else{
					msg.addParam(Pub.game_serverName + '|' + sid);
				}

				if(Pub.game_httpConnect != null){
					Pub.game_httpConnect.destroy();
					Pub.game_httpConnect = null;
				}

				HttpConnect.socketcode = soketCode;
				Pub.game_httpConnect = new HttpConnect();
				Pub.game_httpConnect.setReqUrl(url.toString(), 1);
				Pub.game_httpConnect.isHttp = isHttp;
				Pub.game_httpConnect.setSid(sid);
				Pub.game_httpConnect.start();//开始线程
				UIManager.changeSceneStart();//开始网络提示
				option.getFatherCom().close();
				ProgressBarFrame.setAlert("下载用户角色信息");
				isWait = true;
				Pub.game_httpConnect.sendMsg(msg);
				break;
			}
			/** 触发当前选中组件 */
			case 15003: {
				Component com;
				if (currentComponent != null && currentComponent instanceof Frame) {
					com = ((Frame) currentComponent).getSelectedCom();
				} else {
					com = UIManager.getTopFrame().getSelectedCom();
				}
				if (com != null) {
					com.enter();
				}
				break;
			}
			/** 创建角色 */
			case 15004: {
				CreateActorFrame frame = ((CreateActorFrame)UIManager.getTopFrame());
				ChoiceButton [] cb = frame.m_cb;
				byte [] type = new byte[2];
				type[0] = 2;
				type[1] = Tools.getMobileType();
				byte arm  = (byte)(cb[0].getSelectedIndex() + 1);
				byte sex  = (byte)(cb[1].getSelectedIndex() + 1);
				byte hairType = (byte)(cb[2].getSelectedIndex() + 1);
				byte dudsType = (byte)(cb[3].getSelectedIndex() + 1);
				String name = frame.getNickName();
				if(name == null || name.length() == 0){
					MessageAlert.addAMsg("");
					return true;
				}

				int userId = Pub.game_userId;
				int checkCode = Pub.check_code;
				Message msg = new Message(new byte[]{0, 32});
				msg.addParam(type);
				msg.addIntParam(userId);
				msg.addIntParam(checkCode);
				msg.addParam(new byte []{arm, sex});
				msg.addIntParam(hairType);
				msg.addIntParam(dudsType);
				msg.addParam(name);
				msg.addIntParam(Pub.game_fatherFromid);
				msg.addIntParam(Pub.game_fromid);

				UIManager.changeSceneStart();//开始网络提示
				ProgressBarFrame.setAlert("下载用户角色信息");
				Pub.game_httpConnect.sendMsg(msg);
				isWait = true;
				break;
			}
			case 15005: {
				doComTransCanvs(10004);
				break;
			}
			case 15006: {
				int jiaJiangId = 0;
				AttributeFrame attFrame = (AttributeFrame)UIManager.getFrameByFrameType(FrameType.ATTRIBUTE);
				if(attFrame != null && attFrame.isJiaJiang()) {
					jiaJiangId = attFrame.getActorId();
				}
				Message msg = new Message(new byte[]{0, 34});
				msg.addParam(new byte[]{});
				msg.addIntParam(ActorManager.mc.s_MC.id);
				msg.addIntParam(jiaJiangId);
				Pub.game_httpConnect.sendMsg(msg);
				isWait = true;
				break;
			}
			case 15007:
			case 15056:
				break;
			case 15008:
			case 15406:
			{
				byte dealType = 0x00;
				switch(eventID){
					case 15008: dealType = 0x00; break;
					case 15406: dealType = 0x01;break;
		        }
				Message msg = new Message(new byte[]{0, 37});
				
				msg.addParam(new byte []{0x07, dealType});
				isWait = true;
				Pub.game_httpConnect.sendMsg(msg);
				break;
			}
			/** 观看功法事件 */
			case 15009: {
				ListFrame lFrame;
				lFrame = (ListFrame) UIManager
						.getFrameByFrameType(FrameType.LIST_SEE_SKILL);
				int actorId;
				if (lFrame != null) {// 武将列表
					Npc npc = (Npc) lFrame.getSeleOptionData();
					if (npc == null) {
						MessageAlert.addAMsg("请选中选项后点击确定");
						return true;
					}
					actorId = npc.npcId;
				} else {
					AttributeFrame frame = (AttributeFrame) UIManager
							.getFrameByFrameType(FrameType.ATTRIBUTE);
					if (frame == null) {
						return true;
					}
					actorId = frame.getActorId();
				}

				Message msg = new Message(new byte[]{0, 37});
				msg.addParam(new byte[]{});
				msg.addIntParam(actorId);
				Pub.game_httpConnect.sendMsg(msg);
				isWait = true;
				break;
			}
			case 15010: {
				AttributeFrame frame = (AttributeFrame) UIManager
						.getFrameByFrameType(FrameType.ATTRIBUTE);
				int actorId;
				if (frame != null) {
					actorId = frame.getActorId();
					frame.close();
				} else {
					actorId = ActorManager.mc.s_MC.id;
				}
				Message msg = new Message(new byte[]{0, 35});
				msg.addParam(new byte[]{});
				msg.addIntParam(actorId);
				Pub.game_httpConnect.sendMsg(msg);
				isWait = true;
				break;
			}
				/** 切换属性界面变换将军事件 */
			case 15011: {
				Tools.print("");

				AttributeFrame af = (AttributeFrame) UIManager
						.getFrameByFrameType(FrameType.ATTRIBUTE);
				if (af == null) {
					return true;
				}

				int zhuJiangId = af.getZhuJiangId();
				int jiaJiangId;
				if (af.isJiaJiang()) {// 当前是家将
					jiaJiangId = af.getJiaJiangId();
				} else {// 当前是主将
					jiaJiangId = zhuJiangId;
				}
				Message msg = new Message(new byte[]{0, 35});
				msg.addParam(new byte[]{});
				msg.addIntParam(zhuJiangId);
				msg.addIntParam(jiaJiangId);
				Pub.game_httpConnect.sendMsg(msg);
				isWait = true;
				break;
			}
				/** 查看护符卸下护符按扭 */
			case 15012: {
				SeeHuFuFrame frame = (SeeHuFuFrame) UIManager
						.getFrameByFrameType(FrameType.SEE_HUFU);
				if (frame == null) {
					return true;
				}
				int actorId = frame.getActorId();
				int goodsId = frame.getSeleGridGoodsId();
				if (goodsId <= 0) {
					return true;
				}

				Message msg = new Message(new byte[]{0, 38});
				msg.addParam(new byte[]{});
				msg.addIntParam(actorId);
				msg.addIntParam(goodsId);
				Pub.game_httpConnect.sendMsg(msg);
				isWait = true;
				Tools.print("查看护符-卸下护符");
				break;

			}
			case 15013: {
				Tools.print("");
				Message msg = new Message(new byte[]{0, 35});
				msg.addParam(new byte[]{});
				Pub.game_httpConnect.sendMsg(msg);
				isWait = true;
				break;
			}
				/** 设置阵型：发送选中将领和站位 */
			case 15014: {
				SetFormationChoice frame = (SetFormationChoice) UIManager
						.getFrameByFrameType(FrameType.SET_FORMATION_CHANGE);
				Message msg = new Message(new byte[]{0, 35});
				msg.addParam(new byte[]{});
				msg.addIntParam(frame.getSeleActor().id);
				msg.addParam(new byte[]{frame.getPos()});
				Pub.game_httpConnect.sendMsg(msg);
				isWait = true;
				break;
			}
			case 15015: {
				AttributeFrame frame = (AttributeFrame) UIManager
						.getFrameByFrameType(FrameType.ATTRIBUTE);
				if (frame != null) {
					int actorId = frame.getZhuJiangId();
					Message msg = new Message(new byte[]{0, 34});
					msg.addParam(new byte[]{});
					msg.addIntParam(actorId);
					Pub.game_httpConnect.sendMsg(msg);
					isWait = true;
				}
				break;
			}
			case 15016: {
				AttributeFrame frame = (AttributeFrame) UIManager
						.getFrameByFrameType(FrameType.ATTRIBUTE);
				if (frame != null && currentComponent != null) {
					int qnId = currentComponent.getUserData();
					if (qnId == -1) {
						return true;
					}
					int actorId = frame.getZhuJiangId();

					Message msg = new Message(new byte[]{0, 34});
					msg.addParam(new byte[]{});
					msg.addIntParam(actorId);
					msg.addIntParam(qnId);
					Pub.game_httpConnect.sendMsg(msg);
					isWait = true;
				}
				break;
			}
				/** 家将属性界面-家将传功列表(获取主将当前经验) */
			case 15020: {
				Tools.print("家将属性界面-家将传功列表(获取主将当前经验)");
				Message msg = new Message(new byte[]{0, 35});
				msg.addParam(new byte[]{});
				Pub.game_httpConnect.sendMsg(msg);
				isWait = true;
				break;
			}
				/** 家将属性界面-家将传功列表(开始传经验到家将) */
			case 15021: {
				Tools.print("家将属性界面-家将传功列表(开始传经验到家将)");
				JiaJiangTranExpFrame jjtf = (JiaJiangTranExpFrame) UIManager
						.getFrameByFrameType(FrameType.JIAJIANG_TRAN_EXP);
				Message msg = new Message(new byte[]{0, 35});
				msg.addParam(new byte[]{});
				msg.addIntParam(jjtf.getReceiveNpcId());
				msg.addIntParam(jjtf.getTranExp());
				Pub.game_httpConnect.sendMsg(msg);
				isWait = true;
				break;
			}
				/** 家将属性界面-家将洗髓列表 */
			case 15022: {
				Tools.print("家将属性界面-家将洗髓列表");
				break;
			}
				/** 家将属性界面-家将历练列表 */
			case 15023: {
				Tools.print("家将属性界面-家将历练列表");
				break;
			}
				/** 家将属性界面-查看天赋列表 */
			case 15024: {
				Tools.print("家将属性界面-查看天赋列表");
				AttributeFrame af = (AttributeFrame) UIManager
						.getFrameByFrameType(FrameType.ATTRIBUTE);
				Message msg = new Message(new byte[]{0, 35});
				msg.addParam(new byte[]{});
				msg.addIntParam(af.getActorId());
				Pub.game_httpConnect.sendMsg(msg);
				isWait = true;
				break;
			}
				/** 查看天赋界面-查看天赋详细信息 */
			case 15025: {
				Tools.print("查看天赋界面-查看天赋详细信息");
				Grid grid;
				if (currentComponent != null
						&& currentComponent instanceof Grid) {
					grid = (Grid) currentComponent;
				} else {
					Frame frame = UIManager.getTopFrameWithoutListAndAlert();
					if (frame == null) {
						return true;
					}
					Component com = frame.getSelectedCom();
					if (com == null || !(com instanceof Grid)) {
						return true;
					}
					grid = (Grid) com;
				}

				Message msg = new Message(new byte[]{0, 35});
				msg.addParam(new byte[]{});
				msg.addIntParam(grid.getGoods().goodsId);
				Pub.game_httpConnect.sendMsg(msg);
				isWait = true;
				break;
				}
				/** 家将属性界面-查看护符列表 */
			case 15027: {
				Tools.print("家将属性界面-查看护符列表 ");

				break;
			}
			case 15028: {
				UIManager.addFrame(ListManager.createList(1));
				break;
			}
			case 15029: {
				UIManager.closeFrameByType(FrameType.LIST, true);
				break;
			}
			case 15030: {
				List fList = null;
				if (currentComponent != null
						&& currentComponent instanceof List) {
					fList = (List) currentComponent;
					UIManager.closeFrameTo(fList);
				}
				UIManager.addFrame(ListManager.createList(2, fList));
				break;
			}
			case 15031: {
				List fList = null;
				if (currentComponent != null
						&& currentComponent instanceof List) {
					fList = (List) currentComponent;
					UIManager.closeFrameTo(fList);
				}
				UIManager.addFrame(ListManager.createList(3, fList));
				break;
			}
			case 15032: {
				List fList = null;
				if (currentComponent != null
						&& currentComponent instanceof List) {
					fList = (List) currentComponent;
					UIManager.closeFrameTo(fList);
				}
				UIManager.addFrame(ListManager.createList(4, fList));
				break;
			}
			case 15033: {
				List fList = null;
				if (currentComponent != null
						&& currentComponent instanceof List) {
					fList = (List) currentComponent;
					UIManager.closeFrameTo(fList);
				}
				UIManager.addFrame(ListManager.createList(5, fList));
				break;
			}
			case 15034: {
				List fList = null;
				if (currentComponent != null
						&& currentComponent instanceof List) {
					fList = (List) currentComponent;
					UIManager.closeFrameTo(fList);
				}
				UIManager.addFrame(ListManager.createList(6, fList));
				break;
			}
			case 15035: {
				List fList = null;
				if (currentComponent != null
						&& currentComponent instanceof List) {
					fList = (List) currentComponent;
					UIManager.closeFrameTo(fList);
				}
				UIManager.addFrame(ListManager.createList(7, fList));
				break;
			}
			case 15036: {
				List fList = null;
				if (currentComponent != null
						&& currentComponent instanceof List) {
					fList = (List) currentComponent;
					UIManager.closeFrameTo(fList);
				}
				UIManager.addFrame(ListManager.createList(8, fList));
				break;
			}
			case 15037: {
				List fList = null;
				if (currentComponent != null
						&& currentComponent instanceof List) {
					fList = (List) currentComponent;
					UIManager.closeFrameTo(fList);
				}
				UIManager.addFrame(ListManager.createList(9, fList));
				break;
			}
			case 15038: {
				List fList = null;
				if (currentComponent != null
						&& currentComponent instanceof List) {
					fList = (List) currentComponent;
					UIManager.closeFrameTo(fList);
				}
				UIManager.addFrame(ListManager.createList(10, fList));
				break;
			}
			case 15039: {
				UIManager.addFrame(ListManager.createList(11));
				break;
			}
			case 15043: {
				if (((Grid) UIManager.getFrameByFrameType(FrameType.DIY)
						.getSelectedCom()).getGoods().goodsId != -1)
					UIManager.addFrame(ListManager.createList(112));
				break;
			}
			case 15044: {
				if (((Grid) UIManager.getTopFrameWithoutListAndAlert()
						.getSelectedCom()).getGoods().goodsId != -1)
					UIManager.addFrame(ListManager.createList(113));
				break;
				}
			case 15045: {
				if (((Grid) UIManager.getFrameByFrameType(FrameType.ATTRIBUTE)
						.getSelectedCom()).getGoods().goodsId != -1)
					UIManager.addFrame(ListManager.createList(114));
				break;
			}
			case 15046:
			case 15047:
			case 15048:
			case 15049:
			case 15050:
			case 15051:
			case 17624:
			case 17702:{
				byte byteType = 0;
				byte sellMenuType = 0;
				switch (eventID) {
				case 15046:
					byteType = 1;
					sellMenuType = 2;
					break;

				case 15047:
					byteType = 1;
					sellMenuType = 3;
					break;

				case 15048:
					byteType = 1;
					sellMenuType = 1;
					break;
				case 15049:
					byteType = 1;
					sellMenuType = 5;
					break;
				case 15050:
					byteType = 5;
					break;
				case 15051:
					byteType = 6;
					break;
				case 17624:
					byteType = 7;
					break;
				case 17702:
					byteType = 8;
					break;
				}
				Message msg = new Message(new byte[]{0, 38});
				msg.addParam(new byte[] { 1, byteType, sellMenuType, 0 });
				msg.addIntParam(0);
				isWait = true;
				Pub.game_httpConnect.sendMsg(msg);
				break;
			}
			case 15052:
			case 15071:
			case 15085:
			case 16501:{
				Grid grid;
				if (currentComponent != null
						&& currentComponent instanceof Grid) {
					grid = (Grid) currentComponent;
				} else {
					if (currentComponent != null
							&& currentComponent instanceof List) {
						currentComponent.close();
					}
					Frame frame = UIManager.getTopFrameWithoutListAndAlert();
					if (frame == null) {
						return true;
					}
					Component com = frame.getSelectedCom();
					if (com == null || !(com instanceof Grid)) {
						return true;
					}
					grid = (Grid) com;
				}

				Goods goods = grid.getGoods();
				int goodsId = goods.goodsId;
				if (goodsId <= 0) {
					return true;
				}

				// 这类物品先弹出选择列表，其余直接执行 16506
				if (goods.type1 == 2 && goods.type2 == 9) {
					List list = List.createDefList(
							new String[] {"", ""},
							new int[] { 16506, 16507 });
					list.setPosCenter();
					list.carryData = grid;
					UIManager.addFrame(list);
					break;
				}

				currentComponent = grid;
				doButtonCommand(16506);
				break;
			}
				/** 背包中购买物品事件 */
			case 15053: {
				Goods goods = ((BagFrame) UIManager
						.getFrameByFrameType(FrameType.BAG)).getSeleGoods();
				UIManager.addFrame(new BuyGoodsFrame(goods));
				break;
			}
				/** 购买物品事件 */
			case 15054: {
				BuyGoodsFrame frame = (BuyGoodsFrame) currentComponent;
				frame.close();
				byte moneyType = frame.getMoneyType();
				int goodsId = frame.getGoodsId();
				int buyNum = frame.getBuyNum();
				Message msg = new Message(new byte[]{0, 38});
				msg.addParam(new byte[] { 3, moneyType });
				msg.addIntParam(goodsId);
				msg.addIntParam(buyNum);
				isWait = true;
				Pub.game_httpConnect.sendMsg(msg);
				break;
			}
				/** 点击物品后增加按扭事件 */
			case 15055: {
				// 放入DIY
				DIYFrame diyFrame = (DIYFrame) UIManager
						.getFrameByFrameType(FrameType.DIY);
				BagFrame bagFrame = UIManager.getBagFrame();
				Grid diySelGrid = (Grid) diyFrame.getSelectedCom();
				Goods goods = bagFrame.getSeleGoods();
				boolean isHave = false;
				int size = diyFrame.getCompsSize();
				// 判断是否已有部署这个DIY项
				for (int i = 0; i < size; i++) {
					Component com = diyFrame.getComAt(i);
					if (com instanceof Grid && com != diySelGrid) {
						Grid grid = (Grid) com;
						if (grid.getGoods().goodsId == goods.goodsId
								&& goods.num == 1) {
							StringBuffer buffer = new StringBuffer(
									"不能重复添加物品[当前选中的物品已经添加在选框");
							buffer.append(grid.getId() + 1);
							buffer.append("");
							MessageAlert.addAMsg(buffer.toString());
							isHave = true;
							break;
						}
					}
				}
				UIManager.removeFrame(bagFrame);
				if (!isHave) {
					Goods diyGoods = diySelGrid.getGoods();
					int id = diyGoods.goodsId;
					if (id != -1)// 如果是有效的
					{
						bagFrame.addGoods(diyGoods);
					}
					bagFrame.useGoods(goods.goodsId);
					goods = new Goods(goods);
					goods.num = 1;
					diyFrame.setGoods(diySelGrid.getId(), goods);
				}
				break;
			}
				/** 从包袱中获取物品到秘籍界面 */
			case 15057: {
				Tools.print("从包袱中获取物品到秘籍界面");
				Goods goods = ((Grid) UIManager.getBagFrame()
						.getSelectedCom()).getGoods();
				if (goods.type1 == 2 && goods.type2 == 3) {
					SeeSkillFrame frame = (SeeSkillFrame) UIManager
							.getFrameByFrameType(FrameType.SEE_KUNGFU);
					if (frame != null && frame.getSkillState() == 0) {
						Message msg = new Message(new byte[]{0, 37});
						msg.addParam(new byte[] {});
						msg.addIntParam(frame.getActorId());
						msg.addIntParam(frame.getMijiId());
						msg.addIntParam(frame.getSkillId());
						msg.addIntParam(goods.goodsId);
						isWait = true;
						Pub.game_httpConnect.sendMsg(msg);
						break;
					}

					int actorId;
					SkillFrame sf = (SkillFrame) UIManager
							.getFrameByFrameType(FrameType.SKILL);
					if (sf != null) {
						actorId = sf.actorID;
					} else {
						if (frame != null) {
							actorId = frame.getActorId();
						} else {
							return true;
						}
					}
					Message msg = new Message(new byte[]{0, 37});
					msg.addParam(new byte[] {});
					msg.addIntParam(actorId);
					msg.addIntParam(goods.goodsId);
					isWait = true;
					Pub.game_httpConnect.sendMsg(msg);
					break;
				} else {
					MessageAlert.addAMsg("");
				}
				break;
			}
				/** 从包袱中获取物品到秘籍界面( 确定 ) */
			case 15058: {
				Tools.print("从包袱中获取物品到秘籍界面(确定)");
				SkillFrame sf = (SkillFrame) UIManager
						.getFrameByFrameType(FrameType.SKILL);
				int actorId;
				if (sf == null) {
					SeeSkillFrame frame = (SeeSkillFrame) UIManager
							.getFrameByFrameType(FrameType.SEE_KUNGFU);
					if (frame == null) {
						return true;
					}
					actorId = frame.getActorId();
				} else {
					actorId = sf.actorID;
				}
				Goods goods = ((Grid) UIManager.getBagFrame().getSelectedCom())
						.getGoods();
				if (currentComponent != null) {
					currentComponent.close();
				}
				Message msg = new Message(new byte[]{0, 37});
				msg.addParam(new byte[] {});
				msg.addIntParam(actorId);
				msg.addIntParam(goods.goodsId);
				isWait = true;
				Pub.game_httpConnect.sendMsg(msg);
				break;
			}
				/** 获取包袱中物品(酒馆界面打开包袱) */
			case 15059: {
				Tools.print("获取包袱中物品(酒馆界面打开包袱)");
				BagFrame bFrame = UIManager.getBagFrame();
				Goods goods = ((Grid) bFrame.getSelectedCom()).getGoods();
				bFrame.close();
				if (goods.type1 == 2 && goods.type2 == 12 && goods.type3 == 9) {
					Message msg = new Message(new byte[]{0, 35});
					msg.addParam(new byte[] {});
					msg.addIntParam(goods.goodsId);
					UIManager.startProgress();
					Pub.game_httpConnect.sendMsg(msg);
				} else {
					MessageAlert.addAMsg("");
				}
				break;
			}
				/** 获取包袱中物品(重置天赋打开包袱) */
			case 15060: {
				Tools.print("获取包袱中物品(重置天赋打开包袱)");
				ChangeJiaJiangAttr cjjaFrame = (ChangeJiaJiangAttr) UIManager
						.getFrameByFrameType(FrameType.CHAN_JIAJIANG_ATTR);
				// 还有一种特殊情况,就是用户选中的包裹格子类型和当前选中的格子类型不兼容
				BagFrame bagFrame = UIManager.getBagFrame();
				Grid bagSelGrid = (Grid) bagFrame.getSelectedCom();
				Goods goods = new Goods(bagSelGrid.getGoods());
				goods.num = 1;
				if (cjjaFrame.isSameTypeWithSeleGrid(goods)) {// 相同,就关闭包裹并设置
					bagFrame.close();
					cjjaFrame.setSeleGridGoods(goods);
				} else {
					switch (cjjaFrame.getType()) {
					case 0: {
						MessageAlert.addAMsg("请选择易经丹");
						break;
					}
					case 1: {
						MessageAlert.addAMsg("");
						break;
					}
					case 2: {
						switch (cjjaFrame.getSeleGridId()) {
							case 1: MessageAlert.addAMsg(""); break;
							case 2: MessageAlert.addAMsg(""); break;
						}
						break;
					}
					}
				}
				break;
			}
				/** 获取包裹中物品(确定) */
			case 15061: {
				BagFrame bagFrame = UIManager.getBagFrame();
				Goods goods = bagFrame.getSeleGoods();
				if (goods.type1 == 1) {
					doButtonCommand(15062);
				} else {
					int maxNum = bagFrame.getGoodsNum(goods);
					InputNumFrame frame = new InputNumFrame(15062);
					frame.setMaxValue(maxNum);
					frame.setHasMaxValue(true);
					UIManager.addFrame(frame);
				}
				break;
			}
				/** 获取包裹中物品(输入数量确定) */
			case 15062: {
				int num = 1;
				if (currentComponent instanceof InputNumFrame) {
					InputNumFrame frame = (InputNumFrame) currentComponent;
					num = frame.getNum();
					frame.close();
				}
				BagFrame bagFrame = UIManager.getBagFrame();
				bagFrame.getGoods2Grid(num);
				UIManager.closeBag();
				break;
			}
				/** 从包裹获取物品(重置天赋确定事件) */
			case 15065: {
				ChangeJiaJiangAttr cjjaFrame = (ChangeJiaJiangAttr) UIManager
						.getFrameByFrameType(FrameType.CHAN_JIAJIANG_ATTR);
				switch (cjjaFrame.getType()) {
				case 0: {
					Message msg = new Message(new byte[]{0, 35});
					msg.addParam(new byte[] {});
					msg.addIntParam(cjjaFrame.getActorId());
					msg.addIntParam(cjjaFrame.getGoodsByGridId(1).goodsId);
					UIManager.startProgress();
					Pub.game_httpConnect.sendMsg(msg);
					break;
				}
				case 1: {
					Message msg = new Message(new byte[]{0, 35});
					msg.addParam(new byte[] {});
					msg.addIntParam(cjjaFrame.getActorId());
					msg.addIntParam(cjjaFrame.getGoodsByGridId(1).goodsId);
					UIManager.startProgress();
					Pub.game_httpConnect.sendMsg(msg);
					break;
				}
				case 2: {
					Message msg = new Message(new byte[]{0, 35});
					msg.addParam(new byte[] {});
					msg.addIntParam(cjjaFrame.getActorId());
					msg.addIntParam(cjjaFrame.getGoodsByGridId(1).goodsId);
					int hufuId = cjjaFrame.getGoodsByGridId(2).goodsId;
					if (hufuId == -1) {
						hufuId = 0;
					}
					msg.addIntParam(hufuId);
					UIManager.startProgress();
					Pub.game_httpConnect.sendMsg(msg);
					break;
				}
				}
				break;
			}
				/** 使用物品 */
			case 15066: {
				Goods goods = UIManager.getBagFrame().getSeleGoods();
				int goodsNum = goods.num;
				UseGoods useGoods = new UseGoods();
				useGoods.setInfoByGoods(goods);

				if (goods.isInputNumUseThisGoods()) {// 如果可批数
					InputNumFrame input = new InputNumFrame(15067);
					input.setHasMaxValue(true);
					input.setMaxValue(goodsNum);
					input.setDefValue(goodsNum);
					input.setAlert("");
					input.setLComEvent(15067);
					input.carryData = useGoods;
					UIManager.addFrame(input);
				} else {
					currentComponent.carryData = useGoods;
					doEvnentNotNewThread(currentComponent, 15067);
				}
				break;
			}
				/** 得到使用物品数量和目标 */
			case 15067: {
				UseGoods goods = (UseGoods) currentComponent.carryData;
				if (currentComponent instanceof InputNumFrame) {
					goods.useNum = ((InputNumFrame) currentComponent).getNum();
					currentComponent.close();
				}

				if (goods.isChoiceActorUseThisGoods()) {// 如果可以用于将领
					// 显示将领列表
					ActorList.type = 2;// 从物品获取的将领列表
					ActorList aList = ActorList.createMineActorList();
					aList.carryData = goods;
					aList.setOptionEvent(new int[] { 15068 });
					UIManager.addFrame(aList);
				} else {
					doEvnentNotNewThread(currentComponent, 15068);
				}
				break;
			}
			/** 得到使用物品目标的详细信息 */
			case 15068: {
				UseGoods goods = (UseGoods) currentComponent.carryData;
				if (currentComponent instanceof ActorList) {
					ActorList aList = (ActorList) currentComponent;
					aList.close();
					goods.userId = aList.getSelectedActor().id;
				}

				if (goods.isPopAlert()) {
					StringBuffer alert = new StringBuffer(20);
					alert.append("");

					if (goods.isChoiceActorUseThisGoods()) {
						if (currentComponent instanceof ActorList) {
							ActorList aList = (ActorList) currentComponent;
							alert.append("");
							alert.append(aList.getSelectedText().substring(2));
						}
					}

					alert.append("");
					if (goods.useNum > 1) {
						alert.append(goods.useNum);
						alert.append("");
					}

					alert.append(goods.name);
					alert.append("?");

					AlertFrame aFrame = AlertFrame
							.createAlertFrameByEnvet(
									15069,
									alert.toString());
					aFrame.carryData = goods;
					UIManager.addFrame(aFrame);
				} else {
					currentComponent.carryData = goods;
					doEvnentNotNewThread(currentComponent, 15069);
				}
				break;
			}
				/** 最终使用物品 */
			case 15069:
			case 15070: {
				byte dealType = 0;
				switch(eventID){
					case 15069: dealType = 0x01;break;
					case 15070: dealType = 0x02;break;
				}

				if (currentComponent == null) {
					MessageAlert.addAMsg("触发组件为空！");
					return true;
				}
				UseGoods goods = (UseGoods) currentComponent.carryData;
				if (goods == null) {
					MessageAlert.addAMsg("没有找到使用物品情况！");
					return true;
				}

				Message msg = new Message(new byte[]{0, 38});
				msg.addParam(new byte[] { 27, dealType });
				msg.addParam(new byte[] { goods.type1, goods.type2,
						goods.type3, goods.type4, 0 });
				msg.addIntParam(goods.userId);
				msg.addIntParam(goods.goodsId);
				msg.addIntParam(goods.useNum);
				isWait = true;
				Pub.game_httpConnect.sendMsg(msg);
				break;
			}
			case 15072: {
				ActorList.type = 3;
				UIManager.addFrame(ActorList.createMineActorList());
				break;
				}
				/** 鉴定装备 */
			case 15073: 
			case 15090:
			case 15096:
			case 15097:
			{
				Tools.print("");
				byte dealType = 0;
				int[] ids = null;
				switch (eventID) {
				case 15073: {
					dealType = 0x01;
					Goods goods1 = ((Grid) UIManager.getBagFrame()
							.getSelectedCom()).getGoods();
					if (goods1.isIdentify) {
						MessageAlert.addAMsg("该装备已鉴定，不能重复鉴定！");
						return true;
					}
					ids = new int[] { goods1.goodsId };
					break;
				}
				case 15090: {
					dealType = 0x02;
					Goods goods2 = ((Grid) UIManager.getBagFrame()
							.getSelectedCom()).getGoods();
					if (goods2.isIdentify) {
						MessageAlert.addAMsg("该装备已鉴定，不能重复鉴定！");
						return true;
					}
					ids = new int[] { goods2.goodsId };
					break;
				}
				case 15096: {
					dealType = 0x01;
					SelecteGridsFrame sgFrame = (SelecteGridsFrame) UIManager
							.getFrameByFrameType(FrameType.SELE_GRIDS);
					ids = sgFrame.getSeleGoodsesIds();
					if (ids.length == 1) {
						sgFrame.close();// 只选了一个，就直接关闭
					}
					break;
				}
				case 15097: {
					dealType = 0x02;
					SelecteGridsFrame sgFrame = (SelecteGridsFrame) UIManager
							.getFrameByFrameType(FrameType.SELE_GRIDS);
					sgFrame.close();
					ids = sgFrame.getSeleGoodsesIds();
					break;
				}
				}

				int idsNum = ids == null ? 0 : ids.length;
				if (idsNum == 0) {
					MessageAlert.addAMsg("没有选中项物品ID!");
					return true;
				}

				Message msg = new Message(new byte[]{0, 38});
				msg.addParam(new byte[] { 24, dealType });

				for (int i = 0; i < idsNum; i++) {
					msg.addIntParam(ids[i]);
				}

				switch (eventID) {
				case 15073:
				case 15090:
				case 15097: 
					UIManager.startProgress();	
					break;
				case 15096: isWait = true; break;
				}

				Pub.game_httpConnect.sendMsg(msg);
				break;
			}
				/** 出售物品 */
			case 15074: {
				BagFrame bFrame = UIManager.getBagFrame();
				Goods goods = bFrame.getSeleGoods();
				int goodsNum = goods.num;
				if (goodsNum <= 1) {
					String name = UIManager.getBagFrame().getSeleGoods().name;
					StringBuffer alert = new StringBuffer(20);
					alert.append("");
					alert.append(name);
					alert.append("?");

					AlertFrame aFrame = AlertFrame
							.createAlertFrameByEnvet(
									15075,
									alert.toString());
					UIManager.addFrame(aFrame);
				} else {
					InputNumFrame inFrame = new InputNumFrame(
							15075, "请输入出售的数量");
					inFrame.setDefValue(goodsNum);
					inFrame.setHasMaxValue(true);
					inFrame.setMaxValue(goodsNum);
					UIManager.addFrame(inFrame);
				}
				break;
			}
			case 15075: {
				int sellNum = 1;
				if (currentComponent != null
						&& currentComponent instanceof InputNumFrame) {
					InputNumFrame inFrame = (InputNumFrame) currentComponent;
					inFrame.close();
					sellNum = inFrame.getNum();
				}
				Message msg = new Message(new byte[]{0, 38});
				msg.addParam(new byte[] {});
				msg.addIntParam(UIManager.getBagFrame().getSeleGoodsId());
				msg.addIntParam(sellNum);
				Pub.game_httpConnect.sendMsg(msg);
				isWait = true;
				break;
			}
			case 15076: {
				String name;
				if (currentComponent != null
						&& currentComponent instanceof SelecteGridsFrame) {
					SelecteGridsFrame sgFrame = (SelecteGridsFrame) currentComponent;
					if (sgFrame.getSelectedNum() == 0) {
						MessageAlert.addAMsg("您没有选择任何物品！");
						return true;
					}
					name = sgFrame.getSelectedGoodsName();
				} else {
					name = UIManager.getBagFrame().getSeleGoods().name;
				}
				StringBuffer alert = new StringBuffer(20);
				alert.append("");
				alert.append(name);
				alert.append("?");

				AlertFrame aFrame = AlertFrame.createAlertFrameByEnvet(
						15077, alert.toString());
				aFrame.carryData = currentComponent;
				UIManager.addFrame(aFrame);
				break;
			}
			case 15077: {
				SelecteGridsFrame sgFrame = (SelecteGridsFrame) currentComponent.carryData;
				int[] ids = sgFrame.getSeleGoodsesIds();
				int idsNum = ids.length;
				if (idsNum == 0) {
					MessageAlert.addAMsg("当前没有选中的装备！");
					return true;
				}
				sgFrame.close();

				Message msg = new Message(new byte[]{0, 38});
				msg.addParam(new byte[] {});
				for (int i = 0; i < idsNum; i++) {
					msg.addIntParam(ids[i]);
				}
				// 等待
				UIManager.startProgress();
				Pub.game_httpConnect.sendMsg(msg);
				break;
			}
			case 15078:
			case 15079:
			case 15094:
			case 15095:
			{
				byte dealType = 0;
				int[] ids = null;
				switch (eventID) {
					case 15078: 
						dealType = 1;
						ids = new int[1];
						ids[0] = UIManager.getBagFrame()
								.getSeleGoodsId();
						break;
					case 15079: 
						dealType = 2;
						ids = new int[1];
						ids[0] = UIManager.getBagFrame()
								.getSeleGoodsId();
						break;
					case 15094: 
						dealType = 1;
						ids = ((SelecteGridsFrame)currentComponent)
								.getSeleGoodsesIds();
						break;
					case 15095: {
						dealType = 2;
						SelecteGridsFrame sFrame = (SelecteGridsFrame) UIManager
								.getFrameByFrameType(FrameType.SELE_GRIDS);
						sFrame.close();
						ids = sFrame.getSeleGoodsesIds();
						break;
					}
				}
				int idsNum = ids == null ? 0 : ids.length;
				if (idsNum == 0) {
					MessageAlert.addAMsg("没有选中项物品ID!");
					return true;
				}
				Message msg = new Message(new byte[]{0, 38});
				msg.addParam(new byte[] { 16, dealType });
				for (int i = 0; i < idsNum; i++) {
					msg.addIntParam(ids[i]);
				}
				switch (eventID) {
					case 15078:
					case 15094:
						isWait = true;
						break;
					case 15079:
					case 15095:
						UIManager.startProgress();
						break;
				}
				Pub.game_httpConnect.sendMsg(msg);
				break;
			}
			case 15080: {
				String name = UIManager.getBagFrame().getSeleGoods().name;
				StringBuffer alert = new StringBuffer(20);
				alert.append("");
				alert.append(name);
				alert.append("?");
				UIManager.addFrame(AlertFrame.createAlertFrameByEnvet(15081, alert.toString()));
				break;
			}
			case 15081: {
				Message msg = new Message(new byte[]{0, 38});
				msg.addParam(new byte[] {});
				msg.addIntParam(UIManager.getBagFrame().getSeleGoodsId());
				msg.addIntParam(1);
				Pub.game_httpConnect.sendMsg(msg);
				isWait = true;
				break;
			}
				/** 发送包裹选中物品及输入的数量 */
			case 15082: {
				Component com = UIManager.getBagFrame().getSelectedCom();
				if (com != null && com instanceof Grid) {
					Goods goods = ((Grid) com).getGoods();
					int goodsId = goods.goodsId;
					int num = 1;
					Frame frame = UIManager.getFrameByFrameType(FrameType.INPUT_NUM);
					if (frame != null) {
						num = ((InputNumFrame) frame).getNum();
					}
					Message msg = new Message(new byte[]{0, 38});
					msg.addParam(new byte[] {});
					msg.addIntParam(goodsId);
					msg.addIntParam(num);
					isWait = true;
					Pub.game_httpConnect.sendMsg(msg);
					break;
				}
				return true;
			}
				/** 弹出数量输入框，确定后执行 15082 */
			case 15083: {
				BagFrame bagFrame = UIManager.getBagFrame();
				Component com = bagFrame.getSelectedCom();
				if (com != null && com instanceof Grid) {
					Goods goods = ((Grid) com).getGoods();
					if (goods != null && goods.goodsId > 0) {
						int goodsNum = bagFrame.getGoodsNum(goods);
						InputNumFrame frame = new InputNumFrame(15082);
						frame.setDefValue(goodsNum);
						frame.setHasMaxValue(true);
						frame.setMaxValue(goodsNum);
						UIManager.addFrame(frame);
						break;
					}
					return true;
				}
				return true;
			}
			case 15084: {
				Goods goods = ((Grid) UIManager.getFrameByFrameType(FrameType.DIY)
						.getSelectedCom()).getGoods();
				Message msg = new Message(new byte[]{0, 38});
				msg.addParam(new byte[] {});
				msg.addIntParam(goods.goodsId);
				isWait = true;
				Pub.game_httpConnect.sendMsg(msg);
				break;
			}
				/** 属性界面卸下选中的装备 */
			case 15086: {
				AttributeFrame af = (AttributeFrame) UIManager
						.getFrameByFrameType(FrameType.ATTRIBUTE);
				if (af == null) {
					return true;
				}
				Component seleCom = af.getSelectedCom();
				if (seleCom != null && seleCom instanceof Grid) {
					Goods goods = ((Grid) seleCom).getGoods();
					Message msg = new Message(new byte[]{0, 38});
					msg.addParam(new byte[] {});
					msg.addIntParam(af.getActorId());
					msg.addIntParam(goods.goodsId);
					isWait = true;
					Pub.game_httpConnect.sendMsg(msg);
					break;
				}
				MessageAlert.addAMsg("请选中装备后选择卸下！");
				return true;
			}
			case 15093: {
				EquipCompareFrame frame = (EquipCompareFrame) UIManager
						.getFrameByFrameType(FrameType.EQUIP_COMPARE);
				if (frame == null) {
					return true;
				}
				int actorId = frame.getActorId();
				int goodsId = frame.getGoodsId();
				Message msg = new Message(new byte[]{0, 38});
				msg.addParam(new byte[] {});
				msg.addParam(new byte[] {});
				msg.addIntParam(actorId);
				msg.addIntParam(goodsId);
				msg.addIntParam(1);
				isWait = true;
				Pub.game_httpConnect.sendMsg(msg);
				break;
			}
			// 下面 151xx 事件先把 DIY 处理类型设为 2，再落入对应的处理
			case 15120: {
				DIYFrame frame = (DIYFrame) UIManager.getFrameByFrameType(FrameType.DIY);
				frame.setDealType(2);
			}
			case 15100: {
				DIYFrame diyFrame = (DIYFrame) UIManager.getFrameByFrameType(FrameType.DIY);
				Goods equip = diyFrame.getGridByIn(0).getGoods();
				Goods baoshi = diyFrame.getGridByIn(1).getGoods();
				Goods qishi = diyFrame.getGridByIn(2).getGoods();
				if (equip.goodsId <= 0) {
					MessageAlert.addAMsg("");
				} else if (baoshi.goodsId <= 0) {
					MessageAlert.addAMsg("");
				} else {
					if (qishi.goodsId == -1) {
						qishi.goodsId = 0;
					}
					Message msg = new Message(new byte[]{0, 38});
					msg.addParam(new byte[] { 11, diyFrame.getDealType() });
					msg.addIntParam(equip.goodsId);
					msg.addIntParam(baoshi.goodsId);
					msg.addIntParam(qishi.goodsId);
					if (eventID == 15120) {
						UIManager.startProgress();
					} else {
						isWait = true;
					}
					Pub.game_httpConnect.sendMsg(msg);
					if (currentComponent != null && currentComponent instanceof AlertFrame) {
						currentComponent.close();
					}
				}
				break;
			}
			case 15101: {
				DIYFrame diyFrame = (DIYFrame) UIManager.getFrameByFrameType(FrameType.DIY);
				Goods outGoods = diyFrame.getGridByIn(0).getGoods();
				Goods inGoods = diyFrame.getGridByIn(1).getGoods();
				Goods ruYiStoneGoods = diyFrame.getGridByIn(2).getGoods();
				if (outGoods.goodsId == -1) {
					MessageAlert.addAMsg("请选择要转移强化的物品");
					break;
				}
				if (inGoods.goodsId == -1) {
					MessageAlert.addAMsg("");
					break;
				}
				if (ruYiStoneGoods.goodsId == -1) {
					MessageAlert.addAMsg("请选择如意石");
					break;
				}
				Message msg = new Message(new byte[]{0, 38});
				msg.addParam(new byte[] {});
				msg.addIntParam(outGoods.goodsId);
				msg.addIntParam(inGoods.goodsId);
				msg.addIntParam(ruYiStoneGoods.goodsId);
				UIManager.startProgress();
				Pub.game_httpConnect.sendMsg(msg);
				break;
			}
			case 15121: {
				DIYFrame frame = (DIYFrame) UIManager.getFrameByFrameType(FrameType.DIY);
				frame.setDealType(2);
			}
			case 15102: {
				DIYFrame diyFrame = (DIYFrame) UIManager.getFrameByFrameType(FrameType.DIY);
				Goods equip = diyFrame.getGridByIn(0).getGoods();
				Goods baoshi = diyFrame.getGridByIn(1).getGoods();
				int baoshiId = 0;
				if (equip.goodsId == -1) {
					MessageAlert.addAMsg("请选择需要打孔的装备");
					break;
				}
				if (baoshi.goodsId != -1) {
					baoshiId = baoshi.goodsId;
				}
				Message msg = new Message(new byte[]{0, 38});
				msg.addParam(new byte[] { 13, diyFrame.getDealType() });
				msg.addIntParam(equip.goodsId);
				msg.addIntParam(baoshiId);
				if (eventID == 15121) {
					UIManager.startProgress();
				} else {
					isWait = true;
				}
				Pub.game_httpConnect.sendMsg(msg);
				break;
			}
			case 15103: {
				DIYFrame diyFrame = (DIYFrame) UIManager.getFrameByFrameType(FrameType.DIY);
				Goods equip = diyFrame.getGridByIn(0).getGoods();
				Goods baoshi = diyFrame.getGridByIn(1).getGoods();
				if (equip.goodsId == -1) {
					MessageAlert.addAMsg("请选择需要镶嵌的装备");
					break;
				}
				if (baoshi.goodsId == -1) {
					MessageAlert.addAMsg("");
					break;
				}
				Message msg = new Message(new byte[]{0, 38});
				msg.addParam(new byte[] {});
				msg.addIntParam(equip.goodsId);
				msg.addIntParam(baoshi.goodsId);
				UIManager.startProgress();
				Pub.game_httpConnect.sendMsg(msg);
				break;
			}
			case 15122: {
				DIYFrame frame = (DIYFrame) UIManager.getFrameByFrameType(FrameType.DIY);
				frame.setDealType(2);
			}
			case 15104: {
				DIYFrame diyFrame = (DIYFrame) UIManager.getFrameByFrameType(FrameType.DIY);
				Goods fumoGooda = diyFrame.getGridByIn(0).getGoods();
				Goods wuhunGoods = diyFrame.getGridByIn(1).getGoods();
				if (fumoGooda.goodsId == -1) {
					MessageAlert.addAMsg("");
					break;
				}
				if (wuhunGoods.goodsId == -1) {
					MessageAlert.addAMsg("");
					break;
				}
				Message msg = new Message(new byte[]{0, 38});
				msg.addParam(new byte[] { 17, diyFrame.getDealType() });
				msg.addIntParam(fumoGooda.goodsId);
				msg.addIntParam(wuhunGoods.goodsId);
				if (eventID == 15122) {
					UIManager.startProgress();
				} else {
					isWait = true;
				}
				Pub.game_httpConnect.sendMsg(msg);
				break;
			}
			case 15105: {
				DIYFrame diyFrame = (DIYFrame) UIManager.getFrameByFrameType(FrameType.DIY);
				Goods fumoGooda = diyFrame.getGridByIn(0).getGoods();
				Goods accFumoGoods = diyFrame.getGridByIn(1).getGoods();
				Goods hunyuanzhuGoods = diyFrame.getGridByIn(2).getGoods();
				if (fumoGooda.goodsId == -1) {
					MessageAlert.addAMsg("");
					break;
				}
				if (accFumoGoods.goodsId == -1) {
					MessageAlert.addAMsg("");
					break;
				}
				if (hunyuanzhuGoods.goodsId == -1) {
					MessageAlert.addAMsg("");
					break;
				}
				Message msg = new Message(new byte[]{0, 38});
				msg.addParam(new byte[] {});
				msg.addIntParam(fumoGooda.goodsId);
				msg.addIntParam(accFumoGoods.goodsId);
				msg.addIntParam(hunyuanzhuGoods.goodsId);
				UIManager.startProgress();
				Pub.game_httpConnect.sendMsg(msg);
				break;
			}
			case 15106: {
				DIYFrame diyFrame = (DIYFrame) UIManager.getFrameByFrameType(FrameType.DIY);
				Goods goods = diyFrame.getGridByIn(0).getGoods();
				Goods shenlingshi = diyFrame.getGridByIn(1).getGoods();
				if (goods.goodsId == -1) {
					MessageAlert.addAMsg("");
					break;
				}
				if (shenlingshi.goodsId == -1) {
					MessageAlert.addAMsg("");
					break;
				}
				Message msg = new Message(new byte[]{0, 38});
				msg.addParam(new byte[] {});
				msg.addIntParam(goods.goodsId);
				msg.addIntParam(shenlingshi.goodsId);
				UIManager.startProgress();
				Pub.game_httpConnect.sendMsg(msg);
				break;
			}
			case 15123: {
				DIYFrame frame = (DIYFrame) UIManager.getFrameByFrameType(FrameType.DIY);
				frame.setDealType(2);
			}
			case 15107: {
				DIYFrame diyFrame = (DIYFrame) UIManager.getFrameByFrameType(FrameType.DIY);
				Goods xiliGooda = diyFrame.getGridByIn(0).getGoods();
				Goods useGoods = diyFrame.getGridByIn(1).getGoods();
				if (xiliGooda.goodsId == -1) {
					MessageAlert.addAMsg("请选择要洗炼的装备");
					break;
				}
				if (useGoods.goodsId == -1) {
					MessageAlert.addAMsg("");
					break;
				}
				byte dealType = diyFrame.getDealType();
				Message msg = new Message(new byte[]{0, 38});
				msg.addParam(new byte[] { 20, dealType });
				msg.addIntParam(xiliGooda.goodsId);
				msg.addIntParam(useGoods.goodsId);
				if (dealType == 2) {
					Frame frame = UIManager.getFrameByFrameType(FrameType.EQUIP_BAPTIZE);
					Attribute attr = (Attribute) frame.getSelectedCom().carryData;
					msg.addParam(new byte[] { attr.type, attr.id });
					frame.close();
					diyFrame.setDealType(1);
				}
				if (eventID == 15123) {
					UIManager.startProgress();
				} else {
					isWait = true;
				}
				Pub.game_httpConnect.sendMsg(msg);
				break;
			}
			case 15124: {
				DIYFrame frame = (DIYFrame) UIManager.getFrameByFrameType(FrameType.DIY);
				frame.setDealType(2);
			}
			case 15108: {
				DIYFrame diyFrame = (DIYFrame) UIManager.getFrameByFrameType(FrameType.DIY);
				Goods goods1 = diyFrame.getGridByIn(0).getGoods();
				Goods goods2 = diyFrame.getGridByIn(1).getGoods();
				Goods goods3 = diyFrame.getGridByIn(2).getGoods();
				if (goods1.goodsId == -1) {
					MessageAlert.addAMsg("");
					break;
				}
				if (goods2.goodsId == -1) {
					MessageAlert.addAMsg("");
					break;
				}
				if (goods3.goodsId == -1) {
					MessageAlert.addAMsg("");
					break;
				}
				byte dealType = diyFrame.getDealType();
				Message msg = new Message(new byte[]{0, 38});
				msg.addParam(new byte[] { 23, dealType });
				msg.addIntParam(goods1.goodsId);
				msg.addIntParam(goods2.goodsId);
				msg.addIntParam(goods3.goodsId);
				if (dealType == 2) {
					diyFrame.setDealType(1);
					UIManager.startProgress();
				} else {
					isWait = true;
				}
				Pub.game_httpConnect.sendMsg(msg);
				break;
			}
			case 15125:
			case 15126: {
				DIYFrame frame = (DIYFrame) UIManager.getFrameByFrameType(FrameType.DIY);
				frame.setDealType(2);
			}
			case 15109:
			case 15110: {
				DIYFrame diyFrame = (DIYFrame) UIManager.getFrameByFrameType(FrameType.DIY);
				Goods goods1 = diyFrame.getGridByIn(0).getGoods();
				Goods goods2 = diyFrame.getGridByIn(1).getGoods();
				Goods goods3 = diyFrame.getGridByIn(2).getGoods();
				Goods goods4 = diyFrame.getGridByIn(3).getGoods();
				Goods goods5 = diyFrame.getGridByIn(4).getGoods();
				Grid nvwoshi = diyFrame.getGridByIn(5);
				if (goods1.goodsId == -1) {
					MessageAlert.addAMsg("");
					break;
				}
				if (goods2.goodsId == -1) {
					MessageAlert.addAMsg("");
					break;
				}
				if (goods3.goodsId == -1) {
					MessageAlert.addAMsg("");
					break;
				}
				if (goods4.goodsId == -1) {
					MessageAlert.addAMsg("");
					break;
				}
				if (goods5.goodsId == -1) {
					MessageAlert.addAMsg("");
					break;
				}
				// 有第六个格子时按类型 2 进化，并附带该格子的物品
				byte evolveType;
				if (nvwoshi == null) {
					evolveType = 1;
				} else {
					evolveType = 2;
				}
				byte dealType = diyFrame.getDealType();
				Message msg = new Message(new byte[]{0, 38});
				msg.addParam(new byte[] { 22, dealType, evolveType });
				msg.addIntParam(goods1.goodsId);
				msg.addIntParam(goods2.goodsId);
				msg.addIntParam(goods3.goodsId);
				msg.addIntParam(goods4.goodsId);
				msg.addIntParam(goods5.goodsId);
				if (evolveType == 2) {
					msg.addIntParam(nvwoshi.getGoods().goodsId);
				}
				if (dealType == 2) {
					diyFrame.setDealType(1);
					UIManager.startProgress();
				} else {
					isWait = true;
				}
				Pub.game_httpConnect.sendMsg(msg);
				break;
			}
			case 15111: {
				int goodsId = ((DIYFrame) UIManager.getFrameByFrameType(FrameType.DIY)).getGridByIn(0).getGoods().goodsId;
				DIYFrame diyFrame = (DIYFrame) UIManager.getFrameByFrameType(FrameType.DIY);
				Goods diamond = diyFrame.getGridByIn(1).getGoods();
				if (diamond.goodsId == -1) {
					MessageAlert.addAMsg("");
					break;
				}
				Message msg = new Message(new byte[]{0, 38});
				msg.addParam(new byte[] {});
				msg.addIntParam(goodsId);
				msg.addIntParam(diamond.goodsId);
				msg.addIntParam(((Grid) diyFrame.getSelectedCom()).getGoods().index);
				UIManager.startProgress();
				Pub.game_httpConnect.sendMsg(msg);
				break;
			}
			case 15127: {
				int goodsId = ((DIYFrame) UIManager.getFrameByFrameType(FrameType.DIY)).getGridByIn(0).getGoods().goodsId;
				Message msg = new Message(new byte[]{0, 38});
				msg.addParam(new byte[] {});
				msg.addIntParam(goodsId);
				isWait = true;
				Pub.game_httpConnect.sendMsg(msg);
				break;
			}
				/** 重铸装备 */
			case 15128: {
				DIYFrame diyFrame = (DIYFrame) currentComponent;
				Goods goods1 = diyFrame.getGridByIn(0).getGoods();
				Goods goods2 = diyFrame.getGridByIn(1).getGoods();
				int goods1Id = goods1.goodsId;
				int goods2Id = goods2.goodsId;
				if (goods1Id == -1) {
					MessageAlert.addAMsg("请选择要重铸的装备！");
					break;
				}
				if (goods2Id == -1) {
					MessageAlert.addAMsg("");
					break;
				}
				Message msg = new Message(new byte[]{0, 38});
				msg.addParam(new byte[] {});
				msg.addIntParam(goods1Id);
				msg.addIntParam(goods2Id);
				isWait = true;
				Pub.game_httpConnect.sendMsg(msg);
				break;
			}
			case 15129:
			case 15130: {
				AlertByGoodsFrame agFrame = (AlertByGoodsFrame) currentComponent.getFatherCom();
				agFrame.close();
				byte changeType = -1;
				BaseData bd = (BaseData) agFrame.carryData;
				int goodsId = bd.key;
				if (eventID == 15129) {
					DIYFrame diyFrame = (DIYFrame) UIManager.getFrameByFrameType(FrameType.DIY);
					if (diyFrame != null) {
						diyFrame.removeGoods(0);
						Goods guiyuanfu = diyFrame.getGridByIn(1).getGoods();
						if (guiyuanfu != null) {
							int guiyuanfuId = guiyuanfu.goodsId;
							BagFrame bFrame = UIManager.getBagFrame();
							bFrame.useGoods(guiyuanfuId);
							if (bFrame.hasGoods(guiyuanfuId)) {
								bFrame.useGoods(guiyuanfuId);
							} else {
								diyFrame.removeGoods(1);
							}
						}
					}
					UIManager.bagNeedInit();
				}
				switch (eventID) {
					case 15129: changeType = 2; break;
					case 15130: changeType = 1; break;
				}
				Message msg = new Message(new byte[]{0, 38});
				msg.addParam(new byte[] { 39, 2, changeType });
				msg.addIntParam(goodsId);
				isWait = true;
				Pub.game_httpConnect.sendMsg(msg);
				break;
			}
				/** 请求打开快活林界面 */
			case 15150: {
				Tools.print("请求打开快活林界面");
				Message msg = new Message(new byte[]{0, 35});
				msg.addParam(new byte[] {});
				isWait = true;
				Pub.game_httpConnect.sendMsg(msg);
				break;
			}
			case 15151:
				Tools.print("请求打开绝情谷界面");
				break;
			case 15152:
				Tools.print("请求打开群英会界面");
				break;
			case 15160:
				Tools.print("快活林界面列表");
				break;
			case 15161:
				Tools.print("绝情谷界面列表");
				break;
			case 15162:
				Tools.print("群英会界面列表");
				break;
				/** 请求打开好友界面 */
			case 15200: {
				Tools.print("请求打开好友界面");
				Message msg = new Message(new byte[]{0, 42});
				msg.addParam(new byte[] {});
				isWait = true;
				Pub.game_httpConnect.sendMsg(msg);
				break;
			}
				/** 请求打开仇人界面 */
			case 15201: {
				Tools.print("请求打开仇人界面");
				Message msg = new Message(new byte[]{0, 43});
				msg.addParam(new byte[] {});
				isWait = true;
				Pub.game_httpConnect.sendMsg(msg);
				break;
			}
			case 15202: {
				Message msg = new Message(new byte[]{0, 58});
				msg.addParam(new byte[] {});
				isWait = true;
				Pub.game_httpConnect.sendMsg(msg);
				break;
			}
			/** 请求打开附近玩家 */
			case 15203: {
				Tools.print("请求打开附近玩家界面");
				byte page = 1;
				byte pageOptionNum = ListFrame.getOptionNumAPage(false,
						(byte) 2);
				ListFrame frame = (ListFrame) UIManager
						.getFrameByFrameType(FrameType.LIST_FRAME);
				if (frame != null) {
					page = (byte) frame.getCurPage();
				}
				Message msg = new Message(new byte[]{0, 33});
				msg.addParam(new byte[] { 2, pageOptionNum, page });
				msg.addParam(ActorManager.mc.s_MC.getName());
				isWait = true;
				Pub.game_httpConnect.sendMsg(msg);
				break;
			}
				/** 选择将领后发送到秘籍界面 */
			case 15407:{
				if(currentComponent == null){
					MessageAlert.addAMsg("没有找到角色选择界面！");
					return true;
				}
				Npc data;
				if(currentComponent instanceof Option){
					data = (Npc)((Option)currentComponent).getData();
				}else if(currentComponent instanceof ListFrame){
					data = (Npc)((ListFrame)currentComponent).getCurOptionData();
				}else{
					MessageAlert.addAMsg("没有找到角色选择界面");
					return true;
				}

				if(data == null){
					MessageAlert.addAMsg("选中项为空！");
					return true;
				}

				int actorId = data.npcId;

				SkillFrame sFrame = (SkillFrame) UIManager
						.getFrameByFrameType(FrameType.SKILL);
				if (sFrame == null) {
					MessageAlert.addAMsg("没有找到秘籍界面");
					return true;
				}

				int skillId = sFrame.getMijiID();
				int destActorId = sFrame.actorID;

				Message msg = new Message(new byte[]{0, 37});
				msg.addParam(new byte[]{});
				msg.addIntParam(destActorId);
				msg.addIntParam(actorId);
				msg.addIntParam(skillId);
				Pub.game_httpConnect.sendMsg(msg);
				isWait = true;
				break;
		}
		/** 发送格子物品，格子来自当前组件或列表携带的数据 */
		case 16506: {
			Grid grid;
			if (currentComponent instanceof Grid) {
				grid = (Grid) currentComponent;
			} else {
				if (!(currentComponent instanceof List)) {
					return true;
				}
				Object obj = currentComponent.carryData;
				if (obj == null || !(obj instanceof Grid)) {
					return true;
				}
				grid = (Grid) obj;
			}
			Goods goods = grid.getGoods();
			byte typePara = goods.typePara;
			Message msg = new Message(new byte[]{0, 38});
			msg.addParam(new byte[] { 2, typePara });
			msg.addIntParam(goods.goodsId);
			isWait = true;
			Pub.game_httpConnect.sendMsg(msg);
			break;
		}
		case 16507: {
			if (currentComponent != null && currentComponent instanceof List) {
				Object obj = currentComponent.carryData;
				if (obj != null && obj instanceof Grid) {
					Goods goods = ((Grid) obj).getGoods();
					int goodsId = goods.goodsId;
					byte idType = 0;
					switch (goods.typePara) {
					case 0:
						idType = 0x02;
						break;
					case 1:
						idType = 0x01;
						break;
					case 2:
						idType = 0x03;
						break;
					default:
						break;
					}
					Message msg = new Message(new byte[]{0, 37});
					msg.addParam(new byte[] { 0x2, idType });
					msg.addIntParam(0);
					msg.addIntParam(goodsId);
					isWait = true;
					Pub.game_httpConnect.sendMsg(msg);
					break;
				}
				return true;
			}
			return true;
		}
		default: 
			return false;
		}
		return true;
	}
}
