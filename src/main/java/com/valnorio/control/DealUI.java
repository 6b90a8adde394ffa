/*
 * Runs the game's user-interface commands. Each command is an integer event id tied to the
 * component that raised it, and the code turns it into frames opened or closed, SDK calls, or
 * request messages sent over Pub.game_httpConnect. doCommand hands one command at a time to a
 * single worker thread started in the static initializer; that thread calls doEvent, which checks
 * the tutorial guide, picks a handler by id range, then closes the triggering list or frame if
 * that component asks for it. Button ids are offered to doButtonCommand1 through doButtonCommand7
 * in turn until one returns true. Handlers share the static currentComponent and set isWait when
 * the loading indicator must outlive the command. doEvnentNotNewThread runs a follow-up command at
 * once on the caller's thread, which is how one handler chains into the next.
 */
package com.valnorio.control;

import android.content.Intent;
import android.widget.Toast;

import cn.uc.gamesdk.GameUserLoginResult;
import cn.uc.gamesdk.IGameUserLogin;
import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

import com.valnorio.MyMainActivity;
import com.valnorio.activity.RegisterActive;
import com.valnorio.comm.Message;
import com.valnorio.data.Goods;
import com.valnorio.guide.Guide;
import com.valnorio.guide.GuideManager;
import com.valnorio.rs.Rs;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameFactory;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.frame.BagFrame;
import com.valnorio.ui.frame.ChoiceNetTypeFrame;
import com.valnorio.ui.frame.DIYFrame;
import com.valnorio.ui.frame.List;
import com.valnorio.ui.frame.ListManager;
import com.valnorio.ui.frame.LoadingFrame;
import com.valnorio.ui.frame.LogoFrame;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;
import com.valnorio.configure.Configure;
import com.valnorio.data.BaseData;
import com.valnorio.data.Npc;
import com.valnorio.ui.base.JiaJiangGrid;
import com.valnorio.ui.frame.AlertFrame;
import com.valnorio.ui.frame.ListFrame;
import com.valnorio.ui.frame.MessageAlert;
import com.valnorio.ui.frame.txdyj.ChoiceMemberFrame;
import com.valnorio.actor.ActorManager;
import com.valnorio.comm.HttpConnect;
import com.valnorio.data.AreaMsg;
import com.valnorio.data.Attribute;
import com.valnorio.data.UseGoods;
import com.valnorio.ui.base.ChoiceButton;
import com.valnorio.ui.base.Option;
import com.valnorio.ui.base.ProgressBarFrame;
import com.valnorio.ui.frame.ActorList;
import com.valnorio.ui.frame.AlertByGoodsFrame;
import com.valnorio.ui.frame.AttributeFrame;
import com.valnorio.ui.frame.BuyGoodsFrame;
import com.valnorio.ui.frame.ChangeJiaJiangAttr;
import com.valnorio.ui.frame.CreateActorFrame;
import com.valnorio.ui.frame.EquipCompareFrame;
import com.valnorio.ui.frame.InputNumFrame;
import com.valnorio.ui.frame.JiaJiangTranExpFrame;
import com.valnorio.ui.frame.SeeHuFuFrame;
import com.valnorio.ui.frame.SeeSkillFrame;
import com.valnorio.ui.frame.SelecteGridsFrame;
import com.valnorio.ui.frame.SetFormationChoice;
import com.valnorio.ui.frame.SkillFrame;
import com.valnorio.data.ActorDataForList;
import com.valnorio.data.GoodsInf;
import com.valnorio.data.SelingGoods;
import com.valnorio.data.Skill;
import com.valnorio.res.image.ImageManager;
import com.valnorio.ui.frame.BattleResultFrame;
import com.valnorio.ui.frame.BuyGoodsSearchFrame;
import com.valnorio.ui.frame.JiaJiangFrame;
import com.valnorio.ui.frame.MailMsgFrame;
import com.valnorio.ui.frame.NPCFrame;
import com.valnorio.ui.frame.SceneFrame;
import com.valnorio.ui.frame.SearchFriendFrame;
import com.valnorio.ui.frame.SeeGiftFrame;
import com.valnorio.ui.frame.SeeJiaJiangFrame;
import com.valnorio.ui.frame.SellGoodsSetFrame;
import com.valnorio.ui.frame.SendMailFrame;
import com.valnorio.ui.frame.WriteChatMsgFrame;
import com.valnorio.data.ChatMsg;
import com.valnorio.data.MazeTopData;
import com.valnorio.data.NpcGroup;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.ImageItem;
import com.valnorio.ui.frame.ChatRecordFrame;
import com.valnorio.ui.frame.OnHookSettingFrame;
import com.valnorio.ui.frame.SeeLdtInfFrame;
import com.valnorio.ui.frame.TaskFrame;
import com.valnorio.ui.frame.TeamFrame;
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
import com.valnorio.data.Job;
import com.valnorio.ui.base.ListOption;
import com.valnorio.ui.frame.BlessingFrame;
import com.valnorio.ui.frame.ChangeNameFrame;
import com.valnorio.ui.frame.MyForm;
import com.valnorio.ui.frame.ReceiveRewardsFrame;
import com.valnorio.ui.frame.SettingFrame;
import com.valnorio.ui.frame.ShortcutMenuFrame;
import com.valnorio.ui.frame.TextBoxFrame;
import com.valnorio.ui.frame.TradeFrame;
import com.valnorio.ui.frame.society.ChanJobNameFrame;
import com.valnorio.ui.frame.society.ChoiRobTargetFrame;
import com.valnorio.ui.frame.society.CreateSocietyFrame;
import com.valnorio.ui.frame.society.DonateFrame;
import com.valnorio.ui.frame.society.DonateGoodsFrame;
import com.valnorio.ui.frame.society.MsgSocietyFrame;
import com.valnorio.ui.frame.society.SetAccrModeFrame;
import com.valnorio.data.Pay;
import com.valnorio.data.Task;
import com.valnorio.data.Type;
import com.valnorio.ui.frame.ComposeFrame;
import com.valnorio.ui.frame.GetGiftByKeyFrame;
import com.valnorio.ui.frame.ListAndMsgFrame;
import com.valnorio.ui.frame.PayFrame;
import com.valnorio.data.TrzData;
import com.valnorio.ui.frame.fb.FbData;
import com.valnorio.ui.frame.fb.SetOrderFrame;
import com.valnorio.ui.frame.sysAchi.SysAchiFrame;
import java.util.Vector;

/**
 * The only instance is the Runnable handed to the worker thread; all state is static, so the
 * instance holds nothing of its own and every handler is a static method.
 */
public class DealUI implements EVENT, Runnable {
    /**
     * Set true at the start of doEvent and false at its end, and read through isRunning(). A
     * nested doEvent started by doEvnentNotNewThread also sets it false when it returns, while the
     * outer command is still running.
     */
    private static boolean isRunning = false;

    /**
     * The single worker that executes commands. Its object is also the monitor for hasCommand, so
     * doCommand and run both synchronize on it for notify and wait to pair up.
     */
    private static Thread thread = null;

    /**
     * Command waiting for or being run by the worker; -1 means idle. doCommand accepts a new
     * command only while this is -1, and run sets it back to -1 only after doEvent returns, so a
     * tap made while a command is running is dropped rather than queued. The inner switches of
     * doButtonCommand5 and doButtonCommand6 read this field rather than their parameter.
     */
    private static int eventId = -1;

    /** doCommand gave the worker a command it has not taken yet */
    private static boolean hasCommand;

    /**
     * When a handler sets this true, run skips UIManager.loadingEnd after the command, leaving the
     * loading indicator for other code to end. doCommand clears it before each command, so a
     * handler that never sets it gets the indicator ended as soon as it returns.
     */
    public static boolean isWait;

    /**
     * Component that raised the command being handled. Handlers cast it to the type they expect,
     * read its carryData, and some reassign it before chaining into another handler; doEvent uses
     * its value after the handler to decide what to close.
     */
    public static Component currentComponent;

    /**
     * Tutorial guide read once at class load; doEvent asks it whether each event is allowed while
     * guide mode is on and reports finished steps through command 17151.
     */
    public static Guide guide = GuideManager.getGuide();

    static {
        // The worker exists from the first use of DealUI. Its loop first calls doEvent with the
        // starting eventId of -1, which matches no handler, ends the loading indicator, and only
        // then waits for a command.
        thread = new Thread(new DealUI());
        thread.start();
    }

    public static boolean isRunning() {
        return isRunning;
    }

    /**
     * Runs a command synchronously on the calling thread instead of the worker, after pointing
     * currentComponent at com. doEvent applies its guide check and closing rules to the inner
     * command too, and isWait is not reset, so a flag the inner handler sets stays in force when
     * the outer command finishes.
     */
    public static void doEvnentNotNewThread(Component com, int eventId) {
        currentComponent = com;
        doEvent(eventId);
    }

    /**
     * 触发事件
     *
     * @param eventId
     */
    public static void doCommand(Component com, int eventId) {

        // Accepts a command only when the worker is idle. currentComponent and eventId are written
        // before hasCommand is set and notify is called under the thread's lock, so the worker
        // sees both when it wakes; the loading indicator starts here and run ends it after the
        // command unless a handler sets isWait again.
        if (DealUI.eventId == -1) {
            currentComponent = com;
            DealUI.eventId = eventId;
            isWait = false;
            UIManager.loadingStart();
            synchronized (thread) {
                hasCommand = true;
                thread.notify();
            }
        }
    }

    /**
     * Handles scene-switch ids from 10000 to 14999: the registration activity, returning to the
     * main menu, entering the game scene and SDK login.
     */
    private static void doComTransCanvs(int eventID) {
        switch (eventID) {
            case 10000:
                // 运行注册界面
                Intent intent = new Intent();
                // RegisterActive is started for a result with request code 1002, so its result
                // comes back to MyMainActivity under that code.
                intent.setClass(MyMainActivity.curActivity, RegisterActive.class);
                MyMainActivity.curActivity.startActivityForResult(intent, 1002);
                break;
            // Back to the main menu: case 1 of doComAddFrame adds the menu, the network-type
            // choice when needed and the logo, every frame except the top one is removed, and the
            // open server connection is destroyed if there is one.
            case 10004:
                doComAddFrame(1);
                UIManager.removeAllFrameWithoutTop();
                if (Pub.game_httpConnect != null) {
                    Pub.game_httpConnect.destroy();
                }
                break;
            // Entering the game: the main menu frame is destroyed, the hidden game frame is added
            // through case 4 (which also stores the network type), and frames are closed down to
            // the scene.
            case 10005:
                UIManager.getFrameByFrameType(FrameType.MAIN_MENU).destory();
                doComAddFrame(4);
                UIManager.closeFrameTo(FrameType.SCENE);
                break;
            // SDK login. isWait stays true so the worker leaves the loading indicator up; the
            // callbacks end it. game_isUcLogin starts true and is cleared by process below when
            // the player signs in with the game's own account instead of an SDK account.
            case 10001:
                isWait = true;
                Pub.game_isUcLogin = true;
                UCGameSDK sdk = UCGameSDK.defaultSDK();
                try {
                    sdk.login(MyMainActivity.curActivity.getApplicationContext(), new UCCallbackListener<String>() {
                        @Override
                        public void callback(int code, String msg) {
                            Tools.print(msg);
                            // Codes -600, -202 and -201 end the loading indicator, the last two
                            // after a toast. Code 0 means the SDK finished: only an SDK-account
                            // login goes on, passing the session id from getSid to
                            // Tools.loginBySid. Any other code just ends the indicator.
                            switch (code) {
                                case -600:
                                    UIManager.loadingEnd();
                                    break;
                                case -202:
                                    Toast.makeText(MyMainActivity.curActivity.getApplicationContext(), "网络连接失败", Toast.LENGTH_LONG).show();
                                    UIManager.loadingEnd();
                                    break;
                                case -201:
                                    Toast.makeText(MyMainActivity.curActivity.getApplicationContext(), "激活码错误", Toast.LENGTH_LONG).show();
                                    UIManager.loadingEnd();
                                    break;
                                case 0:
                                    // game_isUcLogin is false only after process below has run,
                                    // and there Tools.login already sent the login, so this branch
                                    // only ends the indicator.
                                    if (Pub.game_isUcLogin) {
                                        UCGameSDK sdk = UCGameSDK.defaultSDK();
                                        String sid = sdk.getSid();
                                        Tools.loginBySid(sid);
                                    } else {
                                        UIManager.loadingEnd();
                                    }
                                    break;
                                default:
                                    UIManager.loadingEnd();
                                    break;
                            }
                        }
                    }, new IGameUserLogin() {
                        @Override
                        public GameUserLoginResult process(String userName, String userPwd) {
                            // Called by the SDK with the name and password typed for the game's
                            // own account. The result object is published in
                            // Pub.gameUserLoginResult before it is locked, so the code handling
                            // the login reply can find it and notify it; this thread blocks in
                            // wait until then and returns that same object to the SDK.
                            GameUserLoginResult gameUserLoginResult = new GameUserLoginResult();
                            Pub.gameUserLoginResult = gameUserLoginResult;
                            synchronized (Pub.gameUserLoginResult) {
                                // The game's own account: its replies release this wait.
                                Pub.game_isUcLogin = false;
                                // Tools.login is called while this thread holds the lock, so a
                                // notify made under the same lock cannot happen before wait begins
                                // and be missed.
                                Tools.login(userName, userPwd);
                                try {
                                    Pub.gameUserLoginResult.wait();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            return gameUserLoginResult;
                        }
                    }, "官方帐号");
                } catch (UCCallbackListenerNullException e) {
                    e.printStackTrace();
                }
                break;
            case 10003:
                doComAddFrame(3);
                break;
        }
    }

    /**
     * Handles ids below 5000: each case builds a frame and pushes it with UIManager.addFrame. Ids
     * with no case, -1 among them, do nothing.
     */
    private static void doComAddFrame(int eventID) {
        Frame frame = null;
        switch (eventID) {
            case 1:
                // 添加菜单
                frame = FrameFactory.createMainMenuFrame();
                UIManager.addFrame(frame);

                // 询问网关类型
                if (Rs.hasRsByIndex(2)) {
                    // Record 2 holds the network type saved by case 4 on an earlier visit; when it
                    // exists its first byte becomes Pub.net_type and no choice frame is shown,
                    // otherwise ChoiceNetTypeFrame is added so the player picks one.
                    byte[] data = Rs.getRsData(2);
                    Pub.net_type = data[0];
                } else {
                    Frame temp = new ChoiceNetTypeFrame();
                    UIManager.addFrame(temp);
                }

                // 显示 Logo
                frame = new LogoFrame();
                UIManager.addFrame(frame);
                break;
            case 2:
                if (UIManager.getTopFrame().getFrameType() != FrameType.HELP_ABOUT) {
                    frame = FrameFactory.createAboutFrame();
                    UIManager.addFrame(frame);
                }
                break;
            case 4:
                frame = FrameFactory.CreateGameFrame();
                // 暂不可见
                frame.setVisible(false);
                UIManager.addFrame(frame);

                // One byte is enough because Pub.net_type is a byte; case 1 reads it back as
                // data[0].
                byte[] data = new byte[1];
                data[0] = Pub.net_type;
                // 为 下一次进入游戏提供网络默认选择
                Rs.setRsData(2, data);
                break;
            case 5:
                // 加载窗
                frame = new LoadingFrame();
                UIManager.addFrame(frame);
                break;
            case 6:
                // 默认角色创建窗
                frame = FrameFactory.createDefCreateActorFrame();
                UIManager.addFrame(frame);
                break;
            case 7:
                // Cases 7 to 10 each open one predefined ListManager list, numbers 30 to 33 in
                // order.
                List list = ListManager.createList(30);
                UIManager.addFrame(list);
                break;
            case 8:
                list = ListManager.createList(31);
                UIManager.addFrame(list);
                break;
            case 9:
                list = ListManager.createList(32);
                UIManager.addFrame(list);
                break;
            case 10:
                list = ListManager.createList(33);
                UIManager.addFrame(list);
                break;
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 26:
            case 27:
                // Bag openings, ids 20 to 27. The grid asking for goods is either the component
                // itself or a Grid held in its carryData; it stays null for menus and buttons, and
                // then the bag opens with the default title and no filter.
                Grid grid = null;
                BagFrame bagFrame = UIManager.getBagFrame();
                Object obj;
                if (currentComponent instanceof Grid) {
                    grid = (Grid) currentComponent;
                } else {
                    // 携带数据中的格子
                    obj = currentComponent.carryData;
                    if (obj != null && obj instanceof Component) {
                        Component c = (Component) currentComponent.carryData;
                        if (c != null && c instanceof Grid) {
                            grid = (Grid) c;
                        }
                    }
                }

                boolean isBuyGoodsFirst = false;

                // An uninitialised bag must first be filled from the server; case 20 below forces
                // that request every time.
                if (UIManager.bagHasInit() == false) {
                    isBuyGoodsFirst = true;
                }

                switch (eventID) {
                    case 20:
                        UIManager.setBagType(1);
                        isBuyGoodsFirst = true;
                        break;
                    case 21:
                        UIManager.setBagType(5);
                        bagFrame.setBag2Goods();
                        break;
                    case 22:
                        UIManager.setBagType(6);
                        bagFrame.setBag2Goods();
                        break;
                    case 23:
                        UIManager.setBagType(7);
                        bagFrame.setBag2Goods();
                        break;
                    // DIY slot. With no grid in hand the DIY frame's selected component is used,
                    // and anything that is not a Grid ends the command. A slot that already holds
                    // goods (goodsId above 0) gets a two-entry menu wired to 16501 and 16505 and
                    // returns before the bag is touched; an empty slot opens the bag in type 4.
                    case 24: {
                        if (grid == null) {
                            DIYFrame diy = (DIYFrame) UIManager.getFrameByFrameType(FrameType.DIY);
                            Component c = diy.getSelectedCom();
                            if (c instanceof Grid) {
                                grid = (Grid) c;
                            } else {
                                return;
                            }
                        }
                        Goods goods = grid.getGoods();
                        if (goods.goodsId > 0) {
                            // 该格子有道具
                            list = List.createDefList(new String[]{"查看", "移除"}, new int[]{16501, 16505});
                            list.setPosCenter();
                            UIManager.addFrame(list);
                            return;
                        } else {
                            UIManager.setBagType(4);
                        }
                    }
                    break;
                    // Cases 26 and 27 need a grid and return without opening the bag otherwise;
                    // the grid becomes the target that BagFrame fills, and the weapon page is
                    // shown in bag type 8 or 9.
                    case 26:
                        if (grid != null) {
                            grid = (Grid) currentComponent;
                            UIManager.setBagType(8);
                            bagFrame.setGetGoodsGrid(grid);
                            bagFrame.setBag2Weapon();
                        } else {
                            return;
                        }
                        break;
                    case 27:
                        if (grid != null) {
                            grid = (Grid) currentComponent;
                            UIManager.setBagType(9);
                            bagFrame.setGetGoodsGrid(grid);
                            bagFrame.setBag2Weapon();
                        } else {
                            return;
                        }
                        break;
                }

                // The goods filter is reset on every opening and turned back on only for grids
                // that accept specific goods types, so a restricted grid's filter never carries
                // over to the next opening.
                bagFrame.setShowAppoGoodsOnly(false);

                if (grid != null) {
                    if (grid.isSeleAppoGoodsOnly()) {
                        Goods[] appoitions = grid.getGoodsTypes();
                        bagFrame.setShowAppoGoodsOnly(true);
                        bagFrame.setGoodsTypes(appoitions);
                    }
                    // The grid also chooses the starting page and whether the bag shows the grid's
                    // own title or the default one.
                    if (grid.isOpenBag2Goods()) {
                        bagFrame.setBag2Goods();
                    } else {
                        bagFrame.setBag2Weapon();
                    }

                    if (!grid.isOpenBagChanTitle()) {
                        bagFrame.setTitle("背包");
                    } else {
                        String temstr = grid.getBagTitle();
                        bagFrame.setTitle(temstr);
                    }
                } else {
                    bagFrame.setTitle("背包");
                }

                // Goods are refreshed first. On first use a {0,38} request with sub-type 4 is sent
                // with isWait set, and this path does not open the bag itself; later openings call
                // openBag at once.
                bagFrame.refreshGoods();
                if (isBuyGoodsFirst) {// 首次初始化背包
                    // 向服务器请求数据
                    Message msg = new Message(new byte[]{0, 38});
                    msg.addParam(new byte[]{4});
                    isWait = true;
                    Pub.game_httpConnect.sendMsg(msg);
                } else {
                    // 直接显示 背包
                    UIManager.openBag();
                }
                break;
            // Ids 100 to 112 open a DIYFrame whose type is the id minus 100, so 105 opens
            // DIYFrame(5); isWait is cleared so the loading indicator ends once the frame is
            // added.
            case 100:
                frame = new DIYFrame(0);
                UIManager.addFrame(frame);
                isWait = false;
                break;
            case 101:
                frame = new DIYFrame(1);
                UIManager.addFrame(frame);
                isWait = false;
                break;
            case 102:
                frame = new DIYFrame(2);
                UIManager.addFrame(frame);
                isWait = false;
                break;
            case 103:
                frame = new DIYFrame(3);
                UIManager.addFrame(frame);
                isWait = false;
                break;
            case 104:
                frame = new DIYFrame(4);
                UIManager.addFrame(frame);
                isWait = false;
                break;
            case 105:
                frame = new DIYFrame(5);
                UIManager.addFrame(frame);
                isWait = false;
                break;
            case 106:
                frame = new DIYFrame(6);
                UIManager.addFrame(frame);
                isWait = false;
                break;
            case 107:
                frame = new DIYFrame(7);
                UIManager.addFrame(frame);
                isWait = false;
                break;
            case 108:
                frame = new DIYFrame(8);
                UIManager.addFrame(frame);
                isWait = false;
                break;
            case 109:
                frame = new DIYFrame(9);
                UIManager.addFrame(frame);
                isWait = false;
                break;
            case 110:
                frame = new DIYFrame(10);
                UIManager.addFrame(frame);
                isWait = false;
                break;
            case 111:
                frame = new DIYFrame(11);
                UIManager.addFrame(frame);
                isWait = false;
                break;
            case 112:
                frame = new DIYFrame(12);
                UIManager.addFrame(frame);
                isWait = false;
                break;
        }
    }

    /**
     * Ids from 5000 to 9999 arrive here and cause no action.
     */
    private static void doComDelFrame(int eventID) {
    }



	/**
	 * Worker loop: each pass runs the current command, marks the worker idle by resetting eventId,
	 * ends the loading indicator unless a handler asked to wait, then sleeps until doCommand sets
	 * hasCommand. The loop never exits; an interrupt is printed and the loop goes round again with
	 * eventId as it stands.
	 */
	@Override
	public void run() {
		while(true){
			DealUI.doEvent(eventId);
			// Reset only after doEvent returns, so doCommand refuses new commands for the whole
			// time one is running, including any commands it chains to.
			eventId = -1;
			if(DealUI.isWait == false){
				UIManager.loadingEnd();
			}
			synchronized (thread) {
				try {
					// a command given before this wait began is run at once, not lost
					while (!hasCommand) {
						thread.wait();
					}
					// Cleared while the lock is held, so a notify for the next command cannot fall
					// between this line and the next wait and be lost.
					hasCommand = false;
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Last group in the chain: payment and user center through the SDK, and the match and team
	 * screens that send {0,63} requests. Returns false for ids it does not own, which ends the
	 * chain with nothing done.
	 */
	private static boolean doButtonCommand7(int eventid) {
		switch (eventid) {
		case 17650: //充值
			// Custom info passed through the payment: a JSON-like text holding the mobile type, a
			// fixed bcode of 1, the user id, the actor id and finally the connection's sid
			// appended with no key name of its own.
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
			// Continuous payment is allowed, the role id is the user id as text and the role name
			// the login name. isWait is false, so the worker ends the indicator when this handler
			// returns; the SDK callback ends or restarts it later on its own thread.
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
								// Code -10 shows a message and ends the indicator. Code 0 with an
								// order reports it to the server as {0,47} sub-type 6 with order
								// id, amount, pay-way id and pay-way name, restarting the
								// indicator for that request. Every non-zero code, -10 included,
								// also reaches the else branch and ends the indicator.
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
										// An empty pay-way name is sent as "-", so the field is
										// never empty in the request.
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
				// Opens the SDK user center. isWait is set after the call so the worker keeps the
				// indicator up; the callback ends it for every code, adding a message for -11 and
				// -10.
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
		// The {0,63} requests in this method differ by their first param byte: 1 here, 2 for
		// 17690, 4 for 17693, 5 for sign-up, 6 with a match type, 7 for 17699, 8 with a match id,
		// and 3 with an actor and slot.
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
				// Four entries but one event: every entry runs 17682, which reads the selected
				// index back; the frame type is set so 17682 can find this list by type.
				List list = List.createDefList(new String[]{"","","",""}, new int[]{17682});
				list.setFrameType(FrameType.TXDYJ_CHOICE_MATCH_TYPE);
				UIManager.addFrame(list);
			}
			break;
		case 17682:
			{
				List list = (List)UIManager.getFrameByFrameType(FrameType.TXDYJ_CHOICE_MATCH_TYPE);
				if(list != null) {
					// The selected index is 0-based and the type sent is 1-based, so the second
					// entry sends type 2; the list is closed before the request.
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
				// Sends the key of the selected video entry as the match id; nothing is sent when
				// the list is missing or its selection is not a BaseData.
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
				// Asks for confirmation; OK runs 17692 and cancel runs the generic 15000.
				AlertFrame frame = AlertFrame.createAlertFrameOkAndCancel("", 17692, 15000);
				UIManager.addFrame(frame);
			}
			break;
		case 17692:
			// Closes the component that confirmed, then the NPC frame; no request is sent.
			if(currentComponent != null) {
				currentComponent.close();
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
					// Sign-up is offered only when every member is ready; the confirmation runs
					// 17695 and closes itself after OK. Otherwise only an alert is shown.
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
				// Leaving and disbanding reuse 17584 and 16216 from doButtonCommand3, each behind
				// a confirmation that closes itself after OK.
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
				if(frame != null && currentComponent != null && currentComponent instanceof JiaJiangGrid){
					// userData holds the grid's index in the team grid; shifting right by one
					// gives the row, so indexes 4 and 5 both give row 2. The menu is offered only
					// on the player's own row while not yet ready; every other tap goes straight
					// to 17701 on this thread.
					int row = ((JiaJiangGrid)currentComponent).getUserData() >> 1;//在队伍中的位置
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
						doButtonCommand7(17701);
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
						// Converts the grid index ci into the slot number sent: ci % 2 picks the
						// column, worth 3, ci / 2 the row, plus 1. Indexes 0 to 5 map to slots 1,
						// 4, 2, 5, 3, 6; for ci = 3 this is 1*3 + 1 + 1 = 5.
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
						// With no actor chosen or no general grid selected the list is simply
						// closed and nothing is sent.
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
						// Only a member with a player id above 0 is looked up; the request header
						// {0,0x22} is 34, the same header other actor views use.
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
		// Offers the id to each group in turn; the empty if-else chain stops at the first group
		// that returns true, and an id no group claims does nothing.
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
		// In guide mode only events the guide allows run: a refused one ends the loading indicator
		// at once and returns without touching isRunning, and an allowed one is reported to the
		// guide before it runs.
		if(guide.isGuideMode()) {
			isGuideMode = true;
			if(!guide.isCanDoThisEvent(eventId)) {
				UIManager.loadingEnd(true);
				return;
			}
			guide.doEvent(eventId);
		}
		DealUI.isRunning = true;
		// The loading text is set before every command, whether or not it sends a request.
		UIManager.setLoadingAlert("请求服务器中");
		// Range dispatch; ids of 20000 and above match no branch and do nothing, but still go
		// through the closing and guide steps below.
		if (eventId < 5000) {// 0~5000:屏幕内添加
			doComAddFrame(eventId);
		} else if (eventId < 10000) {
			doComDelFrame(eventId);
		} else if(eventId < 15000){
			doComTransCanvs(eventId);
		} else if(eventId < 20000) {
			doButtonCommand(eventId);
		}
		// After the handler, the component that raised the command is closed if it asks for it: a
		// visible List set to close on enter closes all LIST frames, a Frame set to close after
		// enter closes itself, and any other component closes its parent Frame by the same rule.
		// Handlers may reassign currentComponent, so this sees the component as the handler left
		// it.
		if (currentComponent != null) {
			if (currentComponent instanceof List) {
				List list = (List)currentComponent;
				if(list.isEnteredWillDel() && list.isVisible())UIManager.closeFrameByType(FrameType.LIST, true);
			} else {
				if (currentComponent instanceof Frame) {
					Frame frame = (Frame) currentComponent;
					if (frame.isColseAfterEnter()) {
						frame.close();
					}
				} else {
					Component fCom = currentComponent.getFatherCom();
					if (fCom instanceof Frame) {
						Frame frame = (Frame) fCom;
						if (frame.isColseAfterEnter()) {
							frame.close();
						}
					}
				}
			}
		}
		// A finished guide step is reported once: the flag is set before 17151 sends the step
		// message, so a later command in the same step does not report it again.
		if(isGuideMode && guide.isCurStepFinish() && !guide.isSendFinishCurStepMsg()) {
			//发送消息
			guide.setSendFinishCurStupMsg(true);
			doButtonCommand(17151);
		}
		DealUI.isRunning = false;
	}
	//-------------------------------------------------------------------------------------------
	/** 按扭事件分发，处理了返回 true，未处理返回 false */
	private static boolean doButtonCommand1(int eventID) {
		// First group: server login, actor creation, attribute and skill views, lists, and most
		// bag, equipment and DIY requests, which send {0,38}. It returns true for every id it owns
		// even when it stops early with an alert, so the chain ends there.
		switch (eventID) {
			/** 取消按扭事件 */
			case 15000:
				// Cancel closes the frame that raised it, else its parent frame, else whatever
				// frame is on top; with no component at all the top frame is closed.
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
				// Server choice: 15001 comes from a tapped option, 15002 from a list frame's OK,
				// which uses the list's selected option.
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
				// Login request: sub-type 1 with the mobile type, user id and check code, then "-"
				// when this sid is the one used last time, otherwise the server name and sid
				// joined by '|', so a server named S with sid 7 sends "S|7".
				Message msg = new Message(new byte[]{0, 32});
				msg.addParam(new byte[]{1, Tools.getMobileType()});
				msg.addIntParam(userId);
				msg.addIntParam(checkCode);
				if(Pub.game_lastLoginSid == sid){
					msg.addParam("-");
				}else{
					msg.addParam(Pub.game_serverName + '|' + sid);
				}

				// Any previous connection is destroyed first. socketcode is static on HttpConnect,
				// so it is set before the new connection is built; the connection is started, the
				// server list closed and the progress text set before the login request is sent on
				// it.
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
				// Each choice button's 0-based index is sent 1-based, so the first arm option
				// sends 1. An empty nickname shows an alert and sends nothing.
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
				// Creation request sub-type 2: user id and check code, arm and sex as bytes, hair
				// and clothing as ints, the name, then both referrer ids from Pub. A scene-change
				// progress bar is shown before sending.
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
				// The secondary general id stays 0 unless the attribute frame is open and showing
				// one; the first id is ActorManager.mc.s_MC.id.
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
				// 15008 and 15406 share one request and differ only in the deal byte after 7: 0
				// for 15008 and 1 for 15406.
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
				// The actor comes from the selected entry of the skill-view list when it is open,
				// otherwise from the attribute frame; with neither nothing is sent, and an open
				// list with no selection shows an alert.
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
				// Uses the attribute frame's actor and closes the frame, or falls back to
				// ActorManager.mc.s_MC.id when no attribute frame is open.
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
				// When the main general is shown both ids sent are the main general's.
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
				// Nothing is sent for an empty slot, that is an id of 0 or less.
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
				// Sends the id of the actor selected in the formation frame and its chosen
				// position as one byte.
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
					// The talent id comes from the tapped component's userData; -1 marks a
					// component without one and nothing is sent.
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
				// Sends the receiving general and the amount of experience entered in the transfer
				// frame.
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
				// The grid comes from the tap itself or from the selected component of the top
				// frame that is not a list or alert; anything else ends the command without a
				// request.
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
				// Cases 15030 to 15038 open list number eventID minus 15028, so 15030 opens 2 and
				// 15038 opens 10. When raised from a list, frames above that list are closed first
				// and it becomes the new list's parent.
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
				// The goods menu opens only when the selected grid holds goods; -1 marks an empty
				// grid.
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
				// Bag requests that differ by two bytes: 15046 to 15049 send byte type 1 with
				// sell-menu types 2, 3, 1 and 5, while 15050, 15051, 17624 and 17702 send types 5,
				// 6, 7 and 8 with menu type 0. 15047, for example, sends {1, 1, 3, 0} followed by
				// int 0.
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
				// Grid from the tap, or the selection of the top non-list frame after closing a
				// list that raised the command; a grid whose goods id is 0 or less ends it without
				// a request.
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

				// currentComponent is pointed at the grid before 16506 runs on this thread,
				// because 16506 takes its grid from currentComponent.
				currentComponent = grid;
				doButtonCommand(16506);
				break;
			}
				/** 背包中购买物品事件 */
			case 15053: {
				// Buying from the bag starts from the bag's selected goods and opens a
				// BuyGoodsFrame for it.
				Goods goods = ((BagFrame) UIManager
						.getFrameByFrameType(FrameType.BAG)).getSeleGoods();
				UIManager.addFrame(new BuyGoodsFrame(goods));
				break;
			}
				/** 购买物品事件 */
			case 15054: {
				BuyGoodsFrame frame = (BuyGoodsFrame) currentComponent;
				// The buy frame is closed first; its money type, goods id and count are read after
				// close and sent as sub-type 3.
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
				// Goods already placed in another DIY slot are refused, but only when just one is
				// owned (num 1); the alert shows that slot's id plus 1, so slot 0 is reported as
				// 1.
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
				// The bag frame is removed whether or not the goods were accepted.
				UIManager.removeFrame(bagFrame);
				if (!isHave) {
					// Any goods already in the slot go back to the bag, one of the chosen goods is
					// taken from the bag, and a new Goods built from the chosen one with num set
					// to 1 fills the slot.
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
				// Only goods with type1 2 and type2 3 are accepted. With the skill-view frame open
				// at skill state 0 the request carries actor, mijiId, skill id and goods;
				// otherwise it sends actor and goods, taking the actor from the skill frame first,
				// then the skill-view frame.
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
				// Only goods of types 2, 12 and 9 are used; the bag closes before the check either
				// way, and a progress display is used instead of isWait.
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
				// A new Goods built from the selection with num 1 is what goes into the frame's
				// slot. When its type does not suit the selected slot the bag stays open and the
				// alert depends on the frame type (0, 1, or 2 with slot 1 or 2).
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
				// Goods with type1 1 go straight to 15062 with a count of 1; others ask for a
				// count capped at how many the bag holds.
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
				// The count comes from the input frame when one raised this, else 1; the bag fills
				// its target grid with that many and closes.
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
				// The request depends on the type chosen in 15600 to 15602: types 0 and 1 send the
				// actor and the goods in slot 1, type 2 adds slot 2, sent as 0 when empty (-1).
				// All use the progress display.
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

				// Start of the use-goods chain 15066 to 15069: a UseGoods built from the selection
				// travels through each step in carryData. Goods usable in batches ask for a count,
				// defaulting to and capped at all owned; others go straight to 15067 on this
				// thread.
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
				// The entered count replaces useNum when an input frame raised this. Goods used on
				// an actor open the actor list in type 2 with 15068 as its event; others go on to
				// 15068 at once.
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
				// The chosen actor's id is stored in userId when the actor list raised this. When
				// a confirmation is wanted an alert carrying the goods runs 15069; otherwise 15069
				// runs now.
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
							// substring(2) drops the first two characters of the selected actor
							// text before it is put into the alert.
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
				// Final use request: sub-type 27 with deal byte 1 for 15069 or 2 for 15070, the
				// four goods type bytes and a 0, then target, goods id and count. A null component
				// or missing UseGoods stops with an alert.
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
				// Identification: deal byte 1 for 15073 and 15096, 2 for 15090 and 15097. The
				// single cases use the bag selection and refuse goods already identified; the
				// batch cases read the ids chosen in SelecteGridsFrame, and 15096 closes it only
				// when exactly one was chosen.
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

				// 15096 keeps the indicator up with isWait; the single cases and 15097 show the
				// progress display instead.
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
				// A single item is sold after a yes/no alert; a stack asks for a count, defaulting
				// to and capped at the stack size. Both lead to 15075.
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
					// The input frame is closed before its count is read; without one a single
					// item is sold.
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
				// From the multi-select frame at least one item must be chosen. The alert carries
				// the frame so 15077 can read the ids from carryData.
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
				// Four ids share one sub-type 16 request: deal byte 1 for 15078 and 15094, 2 for
				// 15079 and 15095. 15078 and 15079 send the bag selection, 15094 and 15095 the ids
				// chosen in the multi-select frame; 15078 and 15094 wait with isWait, the others
				// use the progress display.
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
				// The count comes from an open input frame, else 1; with no grid selected nothing
				// is sent.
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
				// Only a grid holding goods (id above 0) opens the count input, defaulting to and
				// capped at the number in the bag; its OK runs 15082.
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
				// Nothing is sent without a selected equipment grid; an alert says so.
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
				// Compare-frame request: two empty params, then actor, goods and the constant 1.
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
				// The equipment and gem slots must hold goods (id above 0); an empty third slot
				// (-1) is sent as 0. The deal type is 2 after 15120 and whatever the frame holds
				// otherwise, and only 15120 uses the progress display.
				if (equip.goodsId <= 0) {
					MessageAlert.addAMsg("");
				} else if (baoshi.goodsId <= 0) {
					MessageAlert.addAMsg("");
				} else {
					int qishiId = qishi.goodsId;
					if (qishiId == -1) {
						qishiId = 0;
					}
					Message msg = new Message(new byte[]{0, 38});
					msg.addParam(new byte[] { 11, diyFrame.getDealType() });
					msg.addIntParam(equip.goodsId);
					msg.addIntParam(baoshi.goodsId);
					msg.addIntParam(qishiId);
					if (eventID == 15120) {
						UIManager.startProgress();
					} else {
						isWait = true;
					}
					Pub.game_httpConnect.sendMsg(msg);
					// A confirming alert that raised this is closed after the request is sent.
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
				// All three slots must be filled; each missing one stops with its own alert and
				// nothing is sent.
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
				// The gem slot is optional: its id is sent when set and 0 otherwise.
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
				// Deal type 2 adds the type and id of the attribute selected in the baptize frame,
				// closes that frame and resets the DIY deal type to 1 for the next request.
				if (dealType == 2) {
					Frame frame = UIManager.getFrameByFrameType(FrameType.EQUIP_BAPTIZE);
					Attribute attr = (Attribute) frame.getSelectedCom().carryData;
					msg.addParam(new byte[] { attr.type, attr.id });
					frame.close();
					diyFrame.setDealType(1);
				}
				// Only the 15123 entry uses the progress display; 15107 waits with isWait.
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
				// Deal type 2 is set back to 1 once sent, and that case shows the progress display
				// instead of waiting.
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
				// Only the presence of a sixth grid is checked, not whether it holds goods; when
				// present its goods id follows the other five.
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
				// Sends the goods in slot 0, the diamond in slot 1 and the index of the goods in
				// the selected grid.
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
				// Here currentComponent itself must be the DIY frame; both slots must be filled.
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
				// Raised by a button inside an AlertByGoodsFrame whose carryData is a BaseData
				// holding the goods id. For 15129 the DIY frame's slot 0 is emptied, slot 1's
				// goods are taken from the bag if it still has them or the slot is emptied, and
				// the bag is marked to reload.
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
							if (bFrame.hasGoods(guiyuanfuId)) {
								bFrame.useGoods(guiyuanfuId);
							} else {
								diyFrame.removeGoods(1);
							}
						}
					}
					UIManager.bagNeedInit();
				}
				// Change type 2 for 15129 and 1 for 15130, sent after {39, 2}.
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
				// Page 1 unless a list frame is open, in which case its current page is asked for
				// again, with the options per page and the name from ActorManager.mc.s_MC.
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
				// The chosen actor comes from a tapped Option or the list frame's current option;
				// the request names the skill frame's actor, the chosen actor and the frame's miji
				// id.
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
			// The grid comes from the tap or, from the 16506/16507 menu, the grid that menu
			// carries; the request sends the goods' typePara byte and id.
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
					// typePara maps to the id type sent: 0 to 2, 1 to 1, 2 to 3, and any other
					// value leaves 0.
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
  	
  	///处理邮件、收藏、社交、NPC、秘籍、家将、寄售和竞技场等界面的按钮事件
    private static boolean doButtonCommand2(int id){
        switch(id){
            case 15204:{
                Tools.print("请求打开邮件界面");
                
                // First mail page: rq_id 0 and page 1, with no anchor mail.
                byte optionsPage=ListFrame.getOptionNumAPage(0,(byte)6);
                Message msg=new Message(new byte[]{0,44});
                msg.addParam(new byte[]{2,0,optionsPage});
                //rq_id
                msg.addIntParam(0);
                //page_id
                msg.addIntParam(1);
                isWait=true;
                Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15205:{
                Tools.print("邮件界面-上一页");
                ListFrame frame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME);
                byte optionsPage=ListFrame.getOptionNumAPage(false,(byte)6);
                // 15205 asks for page current + 1 anchored on the first mail id with direction
                // byte 2; 15206 asks for current - 1 anchored on the last id with byte 1. From
                // page 3 these request pages 4 and 2.
                int pageID=frame.getCurPage()+1;
                Message msg=new Message(new byte[]{0,44});
                msg.addParam(new byte[]{2,2,optionsPage});
                //rq_id
                msg.addIntParam(frame.getFirstId());
                //page_id
                msg.addIntParam(pageID);
                isWait=true;
                Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15206:{
                Tools.print("邮件界面-下一页");
                ListFrame frame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME);
                byte optionsPage=ListFrame.getOptionNumAPage(false,(byte)6);
                int pageID=frame.getCurPage()-1;
                Message msg=new Message(new byte[]{0,44});
                msg.addParam(new byte[]{2,1,optionsPage});
                //rq_id
                msg.addIntParam(frame.getLastId());
                //page_id
                msg.addIntParam(pageID);
                isWait=true;
                Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15207:{
                Tools.print("打开收藏界面");
                Message msg=new Message(new byte[]{0,36});
                msg.addParam(new byte[]{});
                isWait=true;
                Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15208:
            case 15209:{
            	Option option;
            	// The option comes from the tap or the list frame's selection. The menu carries
            	// its BaseData so 15210 to 15212 read the video id from subKey or the entry from
            	// key; 15208 centers the menu and 15209 pins it bottom left.
            	if(currentComponent instanceof Option){
            		option=(Option)currentComponent;
            	}else{
            		ListFrame frame=(ListFrame)currentComponent;
            		option=frame.getSeleOption();
            	}
            	if(option==null){
            		MessageAlert.addAMsg("没有收藏的录像！");
            		return true;
            	}

            	BaseData bd=(BaseData)option.getData();
            	List list=List.createDefList(new String[]{"",
            											  "",
            											  ""},
            			new int[]{15210,
            			               15211,
            			               15212,
            						  });
            	list.carryData=bd;
            	
            	if(id==15208){
            		list.setPosCenter();
            	}else{
            		list.setPosLeftBottom();
            	}
            	UIManager.addFrame(list);
            }
            break;
            case 15210:{
            	List list=(List)currentComponent;
            	if(list==null){
        			return true;
        		}

            	int videoId=((BaseData)list.carryData).subKey;
            	Message msg=MsgFactory.createSeeVideoMsg(videoId);
            	isWait=true;
                Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15211:{
        		List list=(List)currentComponent;
        		if(list==null){
        			return true;
        		}
        		
    			BaseData bd=(BaseData)list.carryData;
    			int videoId=bd.subKey;
    			StringBuffer buffer=new StringBuffer(25);
    			buffer.append(bd.value);
    			buffer.append("");
    			Message msg=new Message(new byte[]{0,31});
                    msg.addParam(new byte[]{});
                    msg.addIntParam(0);
                    msg.addIntParam(videoId);
                    msg.addParam(buffer.toString());
             Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15212:{
            	List list=(List)currentComponent;
            	if(list==null){
            		return true;
            	}
            	int id1=((BaseData)list.carryData).key;
            	Message msg=new Message(new byte[]{0,36});
                msg.addParam(new byte[]{});
                msg.addIntParam(id1);
                
                isWait=true;
                Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15213:{
            	Tools.print("好友界面列表");
            	UIManager.addFrame(ListManager.createList(120));
            }
            break;
            case 15214:{
            	Tools.print("好友界面列表");
            	List list=ListManager.createList(120);
            	list.setAnchor(32);
            	// Anchored with flag 32 at x = 2 and y = screen height minus the height of image
            	// 36.
            	list.setPosition(2,Pub.screenHeight-ImageManager.getImageHeight(36));
            	UIManager.addFrame(list);
            }
            break;
            case 15215:{
            	Tools.print("仇人界面列表");
            	UIManager.addFrame(ListManager.createList(121));
            }
            break;
            case 15216:{
            	Tools.print("仇人界面列表");
            	List list=ListManager.createList(121);
            	list.setAnchor(32);
            	list.setPosition(2,Pub.screenHeight-ImageManager.getImageHeight(36));
            	UIManager.addFrame(list);
            }
            break;
            case 15217:
            case 15218:{
            	List list=List.createDefList(new String[]{"",
            											  "",
            											  "",
            											  ""},
            			new int[]{15236,
            			               17450,
            			               17451,
            			               17452,
            						  });
            	// 15217 passes the tapped component itself to the menu and 15218 the list's
            	// selected option; 17452 and 17455 later read that value as an Option.
            	if(id==15217){
            		list.setPosCenter();
            		list.carryData=currentComponent;
            	}else{
            		ListFrame lFrame=(ListFrame)currentComponent;
            		list.setPosLeftBottom();
            		list.carryData=lFrame.getSeleOption();
            	}
            	UIManager.addFrame(list);
            }
            break;
            case 15219:{
            	Tools.print("附近玩家界面列表");
            	List list=ListManager.createList(122);
            	list.carryData=currentComponent;
            	UIManager.addFrame(list);
            }
            break;
            case 15220:{
            	Option option=((ListFrame)currentComponent).getSeleOption();
            	Tools.print("附近玩家界面列表");
            	List list=ListManager.createList(122);
            	list.setPosCenter();
            	list.carryData=option;
            	UIManager.addFrame(list);
            }
            break;
            case 15221:{
            	Tools.print("邮件界面列表");
            }
            break;
            case 15222:{
            	Tools.print("收藏界面列表");
            }
            break;
            case 15223:{
            	Tools.print("邮件界面列表");
            }
            break;
            case 15224:{
            	Tools.print("收藏界面列表");
            }
            break;
            case 15225:{
            	// The search text is read, the search frame closed, and the name sent as the
            	// query.
            	String name=((SearchFriendFrame)currentComponent).getText();
            	currentComponent.close();
            	Message msg=new Message(new byte[]{0,42});
            	msg.addParam(new byte[]{});
            	msg.addParam(name);
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15230:{
            	Tools.print("社交界面点击确定");
            }
            break;
            case 15235:{
            	Tools.print("");
            	ListFrame frame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME);
            	Option option=frame.getSeleOption();
            	if(option==null){
            		return true;
            	}
            	ActorDataForList actor=(ActorDataForList)option.getData();
            	int id1=actor.id;
            	String name=actor.name;
            	UIManager.addFrame(WriteChatMsgFrame.createPrivateTalk(id1,name));
            }
            break;
            case 15236:{
            	Tools.print("社交界面点击菜单-查看");
            	ListFrame lFrame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME);
            	Component com=lFrame.getSelectedCom();
            	if(com==null){
            		return true;
            	}
            	ActorDataForList actorData=(ActorDataForList)((Option)com).getData();
            	int id1=actorData.id;
                Message msg = new Message(new byte[]{0,34});
                msg.addParam(new byte[] { });
                msg.addIntParam(id1);
                msg.addIntParam(0);
                Pub.game_httpConnect.sendMsg(msg);
                isWait = true;
            }
            break;
            case 15237:{
            	Tools.print("");
            	ListFrame lFrame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME);
            	ActorDataForList actorData=(ActorDataForList)lFrame.getCurOptionData();
            	if(actorData==null){
            		MessageAlert.addAMsg("当前没有可发邮件的玩家！");
            		return true;
            	}
            	SendMailFrame smf=new SendMailFrame();
            	smf.setAddrActorId(actorData.id);
            	smf.setAddrName(actorData.name);
            	
            	UIManager.addFrame(smf);
            }
            break;
            case 15238:{
            	UIManager.addFrame(AlertFrame.createAlertFrameByEnvet(15239,""));
            }
            break;
            case 15239:{
            	Tools.print("");
            	ListFrame lFrame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME);
            	Component com=lFrame.getSelectedCom();
            	if(com==null){
            		return true;
            	}
            	if(!(com instanceof Option)){
            		return true;
            	}
            	Option option=(Option)com;
            	Message msg = new Message(new byte[]{0,42});
                msg.addParam(new byte[] { });
                msg.addIntParam(((ActorDataForList)option.getData()).id);
                isWait = true;
                Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15240:{
            	Tools.print("社交界面点击菜单-添加好友");
            	ListFrame lFrame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME);
            	Component com=lFrame.getSelectedCom();
            	if(com==null){
            		return true;
            	}
            	if(!(com instanceof Option)){
            		return true;
            	}
            	Option option=(Option)com;
            	Message msg = new Message(new byte[]{0,42});
                msg.addParam(new byte[] { });
                msg.addIntParam(((ActorDataForList)option.getData()).id);
                isWait = true;
                Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15241:{
            	Tools.print("社交界面点击菜单-邀请帮会");
            	Frame frame=UIManager.getFrameByFrameType(FrameType.LIST_FRAME);
            	if(frame==null){
            		return true;
            	}
            	Option option=((ListFrame)frame).getSeleOption();
            	if(option==null){
            		return true;
            	}
            	Object obj=option.getData();
            	if(obj==null||!(obj instanceof ActorDataForList)){
            		return true;
            	}
            	obj=((ActorDataForList)obj);
            	int actorId=((ActorDataForList)obj).id;
            	Message msg = new Message(new byte[]{0,48});
                msg.addParam(new byte[] { });
                msg.addIntParam(actorId);
                isWait = true;
                Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15242:
            case 15246:
            case 17451:{
            	// Battle request through MsgFactory with type 1 for 15242 and 17451 and 0 for
            	// 15246, against the selected player's id.
            	Component com=((ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME)).getSelectedCom();
            	if(com==null||!(com instanceof Option)){
            		return true;
            	}
            	byte type=-1;
            	switch(id){
            		case 15242:
            		case 17451:{
            			type=1;
            		}
            		break;
            		case 15246:{
            			type=0;
            		}
            		break;
            	}
            	int destId=((ActorDataForList)((Option)com).getData()).id;
            	Message msg=MsgFactory.createBattleMsg((byte)1, (byte)0, type,(byte)0, destId);
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15243:{
            	Tools.print("社交界面点击菜单-添加仇人");
            }
            break;
            case 15244:
            case 17450:{
            	Tools.print("社交界面点击菜单-搜索玩家");
            	UIManager.addFrame(new SearchFriendFrame());
            }
            break;
            case 15245:{
            	Tools.print("");
            	Frame frame=UIManager.getFrameByFrameType(FrameType.LIST_FRAME);
            	if(frame==null){
            		return true;
            	}
            	Option option=((ListFrame)frame).getSeleOption();
            	if(option==null){
            		return true;
            	}
            	Object obj=option.getData();
            	if(obj==null||!(obj instanceof ActorDataForList)){
            		return true;
            	}
            	obj=((ActorDataForList)obj);
            	int actorId=((ActorDataForList)obj).id;
            	Message msg = new Message(new byte[]{0,38});
                msg.addParam(new byte[] { });
                msg.addIntParam(actorId);
                isWait = true;
                Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15247:{
            	Tools.print("");
            	int friendID=((ActorDataForList)((ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME)).getSeleOption().getData()).id;
            	Message msg=new Message(new byte[]{0,62});
                msg.addParam(new byte[] { });
                msg.addIntParam(friendID);
                Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15300:{
            	((SceneFrame)UIManager.getFrameByFrameType(FrameType.SCENE)).openNpcGroup();
            }
            break;
            case 15301:{
            	Frame npcFrame=UIManager.getFrameByFrameType(FrameType.NPC_GROUP);
            	if(npcFrame==null){
            		return true;
            	}
            	// The NPC comes from the selected grid of the NPC group frame. Use types 0 and 1
            	// do nothing with neither a function nor a task; function 19 chains to 16232 and
            	// any other sends its function number with the NPC id. Use type 2 offers 16434 and
            	// 16435.
            	Npc npc=((JiaJiangGrid)npcFrame.getSelectedCom()).jiaJiang;
            	switch(npc.useType){
            		case 0:
            		case 1:{
            			if(npc.funtionNum<=0&&npc.taskState==0){
            				break;
            			}
            			switch(npc.funtionNum){
            				case 19:{
            					doEvnentNotNewThread(currentComponent,16232);
            				}
            				break;
            				default:{
            					Message msg = new Message(new byte[]{0,41});
            					msg.addParam(new byte[] { 2, npc.funtionNum });
            					msg.addIntParam(npc.npcId);
            					isWait = true;
            					Pub.game_httpConnect.sendMsg(msg);
            				}
            				break;
            			}
            		}
            		break;
            		case 2:{
            			UIManager.addFrame(List.createDefList(
            					new String[]{"",
            								 ""},
            					new int[]{16434,
            							  16435
            							  }));
            		}
            		break;
            	}
            }
            break;
            case 15351:{
            	ActorList list=(ActorList)currentComponent;
            	int actorID=list.getSelectedActor().id;
            	int zhuJiangID=list.getZhuJiangId();
            	// The list's type picks the request: 1 views the actor (0 as second id when it is
            	// the main general), 2 uses the selected bag goods on it with count 1, 3 sends it
            	// with the bag's selected goods. ActorList.type is shared, so it is reset to 0
            	// before the list closes.
            	switch(list.getType()){
            		case 1:{
            			Message msg=new Message(new byte[]{0,34});
            			msg.addParam(new byte[]{});
            			msg.addIntParam(zhuJiangID);
            			if(zhuJiangID==actorID){
            				msg.addIntParam(0);
            			}else{
            				msg.addIntParam(actorID);
            			}
            			Pub.game_httpConnect.sendMsg(msg);
            			isWait=true;
            		}
            		break;
            		case 2:{
            			Goods goods=((Grid)UIManager.getFrameByFrameType(FrameType.BAG).getSelectedCom()).getGoods();
            			if(goods==null){
            				MessageAlert.addAMsg("请选中物品都点击使用！");
            				return true;
            			}
            			Message msg=new Message(new byte[]{0,38});
            			msg.addParam(new byte[]{});
            			msg.addParam(new byte[]{goods.type1,goods.type2,goods.type3,goods.type4,0});
            			msg.addIntParam(actorID);
            			msg.addIntParam(goods.goodsId);
            			msg.addIntParam(1);
            			isWait=true;
            			Pub.game_httpConnect.sendMsg(msg);
            		}
            		break;
            		case 3:{
            			Goods goods=UIManager.getBagFrame().getSeleGoods();
            			Message msg=new Message(new byte[]{0,38});
            			msg.addParam(new byte[]{});
            			msg.addIntParam(actorID);
            			msg.addIntParam(goods.goodsId);
            			isWait=true;
            			Pub.game_httpConnect.sendMsg(msg);
            		}
            		break;
            	}
            	ActorList.type=0;
            	list.close();
            }
            break;
            case 15400:{
            	Tools.print("查看秘籍界面-查看秘籍");
            	SkillFrame frame=(SkillFrame)UIManager.getFrameByFrameType(FrameType.SKILL);
            	Message msg=new Message(new byte[]{0,37});
            	msg.addParam(new byte[]{});
            	msg.addIntParam(frame.actorID);
            	msg.addIntParam(frame.getMijiID());
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15401:{
            	SkillFrame frame=(SkillFrame)UIManager.getFrameByFrameType(FrameType.SKILL);
            	Message msg=new Message(new byte[]{0,37});
            	msg.addParam(new byte[]{});
            	msg.addIntParam(frame.actorID);
            	msg.addIntParam(frame.getMijiID());
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15402:
            case 15403:{
            	byte[] state=new byte[1];
            	SkillFrame frame=(SkillFrame)UIManager.getFrameByFrameType(FrameType.SKILL);
            	// Book state byte 0 for 15402 and 1 for 15403, sent after actor and miji id.
            	if(id==15402){
            		Tools.print("查看秘籍界面-卸下秘籍");
            		state[0]=0;
            	}else{
            		Tools.print("查看秘籍界面-装备秘籍");
            		state[0]=1;
            	}
            	Message msg=new Message(new byte[]{0,37});
            	msg.addParam(new byte[]{});
            	msg.addIntParam(frame.actorID);
            	msg.addIntParam(frame.getMijiID());
            	msg.addParam(state);
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15404:
            case 15405:{
            	SkillFrame frame=(SkillFrame)UIManager.getFrameByFrameType(FrameType.SKILL);
            	if(frame==null){
            		MessageAlert.addAMsg("没有找到秘籍界面！");
            		return true;
            	}
            	byte dealType=0;
            	switch(id){
            		case 15404:{
            			dealType=1;
            		}
            		break;
            		case 15405:{
            			dealType=2;
            		}
            		break;
            	}
            	Message msg=new Message(new byte[]{0,37});
            	msg.addParam(new byte[]{8,dealType});
            	msg.addIntParam(frame.actorID);
            	msg.addIntParam(frame.getMijiID());
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15408:
            case 15409:
            case 15410:{
            	Tools.print("");
            	ListFrame frame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME);
            	Message msg=new Message(new byte[]{0,37});
            	msg.addParam(new byte[]{});
            	// These read the actor and miji ids kept in static fields of Skill plus the skill
            	// chosen in the list frame; 15411 adds a trailing 0.
            	msg.addIntParam(Skill.actorID);
            	msg.addIntParam(Skill.mijiID);
            	msg.addIntParam(frame.getSelectSkill().id);
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15411:{
            	Tools.print("");
            	ListFrame frame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME);
            	Message msg=new Message(new byte[]{0,37});
            	msg.addParam(new byte[]{});
            	msg.addIntParam(Skill.actorID);
            	msg.addIntParam(Skill.mijiID);
            	msg.addIntParam(frame.getSelectSkill().id);
            	msg.addIntParam(0);
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15415:
            case 15416:{
            	Tools.print("查看自己家将界面-弹出菜单");
            	ListFrame frame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_JIAJIANG);
            	// The player's own generals get a five-entry menu, bottom left when raised by
            	// 15416; for another player's, 15419 runs now with the list frame as its
            	// component.
            	if(frame.isMine){
            		String[] texts=new String[5];
            		texts[0]="查看属性/装备";
            		texts[1]="";
            		texts[2]="";
            		texts[3]="";
            		texts[4]="";
            		int[] events=new int[5];
            		events[0]=15419;
            		events[1]=15420;
            		events[2]=15020;
            		events[3]=15421;
            		events[4]=15426;
            		List list=List.createDefList(texts,events);
            		if(id==15416){
            			list.setPosLeftBottom();
            		}
            		UIManager.addFrame(list);
            		break;
            	}
            	//查看别人的家将时直接查看属性
            	doEvnentNotNewThread(frame,15419);
            }
            break;
            case 15419:{
            	int zhuJiangID=0;
            	int jiaJiangID=0;
            	ListFrame frame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_JIAJIANG);
            	if(frame!=null){
            		Npc npc=(Npc)((Option)frame.getSelectedCom()).getData();
            		zhuJiangID=frame.getZhuJiangId();
            		jiaJiangID=npc.npcId;
            	}
            	Message msg=new Message(new byte[]{0,34});
            	msg.addParam(new byte[]{});
            	msg.addIntParam(zhuJiangID);
            	// The second id is 0 when the main general itself is chosen; with no list frame
            	// both ids are 0.
            	if(zhuJiangID==jiaJiangID){
            		msg.addIntParam(0);
            	}else{
            		msg.addIntParam(jiaJiangID);
            	}
            	Pub.game_httpConnect.sendMsg(msg);
            	isWait=true;
            }
            break;
            case 15420:{
            	Npc npc=(Npc)((Option)((ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_JIAJIANG)).getSelectedCom()).getData();
            	Tools.print("查看秘籍界面-查看秘籍");
            	Message msg=new Message(new byte[]{0,37});
            	msg.addParam(new byte[]{});
            	msg.addIntParam(npc.npcId);
            	Pub.game_httpConnect.sendMsg(msg);
            	isWait=true;
            }
            break;
            case 15421:{
            	AlertByGoodsFrame agFrame=new AlertByGoodsFrame("");
            	agFrame.addButton("",15422);
            	agFrame.addButton("",15423);
            	agFrame.addButton("",15000);
            	agFrame.init();
            	agFrame.setFrameType(FrameType.DISMISSAl_PET);
            	UIManager.addFrame(agFrame);
            }
            break;
            case 15422:
            case 15423:
            case 15424:
            case 15425:{
            	// Dismiss table: 15422 and 15423 send deal 1 with dismiss types 2 and 1, 15424 and
            	// 15425 deal 2 with the same pair. Only deal 2 shows the progress display, and
            	// neither path sets isWait.
            	byte dealType=0;
            	byte dismissType=0;
            	switch(id){
            		case 15422:{
            			dealType=1;
            			dismissType=2;
            		}
            		break;
            		case 15423:{
            			dealType=1;
            			dismissType=1;
            		}
            		break;
            		case 15424:{
            			dealType=2;
            			dismissType=2;
            		}
            		break;
            		case 15425:{
            			dealType=2;
            			dismissType=1;
            		}
            		break;
            	}
            	Npc npc=(Npc)((Option)((ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_JIAJIANG)).getSelectedCom()).getData();
            	if(npc!=null){
            		Message msg=new Message(new byte[]{0,35});
            		msg.addParam(new byte[]{8,dealType,dismissType});
            		msg.addIntParam(npc.npcId);
            		if(dealType==2){
            			UIManager.startProgress();
            		}
            		Pub.game_httpConnect.sendMsg(msg);
            	}
            }
            break;
            case 15426:{
            	Tools.print("查看秘籍界面-设置出战");
            	Npc npc=(Npc)((Option)((ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_JIAJIANG)).getSelectedCom()).getData();
            	Message msg=new Message(new byte[]{0,35});
            	msg.addParam(new byte[]{});
            	msg.addIntParam(npc.npcId);
            	Pub.game_httpConnect.sendMsg(msg);
            	isWait=true;
            }
            break;
            case 15500:{
            	Tools.print("NPC界面进入酒馆");
            	Message msg=new Message(new byte[]{0,35});
            	msg.addParam(new byte[]{});
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15501:{
            	Message msg=new Message(new byte[]{0,35});
            	msg.addParam(new byte[]{});
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15502:{
            	Message msg=new Message(new byte[]{0,35});
            	msg.addParam(new byte[]{});
            	msg.addIntParam(0);
            	UIManager.startProgress();
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15503:{
            	Tools.print("酒馆界面-点击家将(查看家将详细信息)");
            	// Reads the general currently shown in the tavern frame.
            	JiaJiangFrame jjf=(JiaJiangFrame)UIManager.getFrameByFrameType(FrameType.DELIGHTFUL_FOREST);
            	Message msg=new Message(new byte[]{0,35});
            	msg.addParam(new byte[]{});
            	msg.addIntParam(jjf.getCurNpcId());
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15504:{
            	SeeJiaJiangFrame frame=(SeeJiaJiangFrame)UIManager.getFrameByFrameType(FrameType.SEE_JIAJIANG);
            	Message msg=new Message(new byte[]{0,35});
            	msg.addParam(new byte[]{});
            	msg.addIntParam(frame.getJiaJiangId());
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 15600:{
            	int actorId=((SeeGiftFrame)UIManager.getFrameByFrameType(FrameType.SEE_GIFT)).getActorId();
            	// ChangeJiaJiangAttr types 0, 1 and 2 open here; 15060 and 15065 branch on the
            	// same type.
            	UIManager.addFrame(new ChangeJiaJiangAttr((byte)0,actorId));
            }
            break;
            case 15601:{
            	int actorId=((AttributeFrame)UIManager.getFrameByFrameType(FrameType.ATTRIBUTE)).getActorId();
            	UIManager.addFrame(new ChangeJiaJiangAttr((byte)1,actorId));
            }
            break;
            case 15602:{
            	int actorId=((AttributeFrame)UIManager.getFrameByFrameType(FrameType.ATTRIBUTE)).getActorId();
            	UIManager.addFrame(new ChangeJiaJiangAttr((byte)2,actorId));
            }
            break;
            case 16000:{
            	List list=ListManager.createList(150);
            	list.setPosCenter();
            	UIManager.addFrame(list);
            }
            break;
            case 16001:{
            	UIManager.addFrame(ListManager.createList(150));
            }
            break;
            case 16002:{
            	int mailId=((ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME)).getSeleMialId();
            	if(mailId==-1){
            		return true;
            	}
            	Message msg=new Message(new byte[]{0,44});
            	msg.addParam(new byte[]{});
            	msg.addIntParam(mailId);
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 16003:{
            	Tools.print("");
            	ListFrame frame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME);
            	int mailId=frame.getSeleMialId();
            	if(mailId==-1){
            		return true;
            	}
            	byte optionsPage=ListFrame.getOptionNumAPage(false,(byte)6);
            	// Sends page size, the mail id, the current page and the last id; -1 means no mail
            	// is selected and nothing is sent.
            	int curPage=frame.getCurPage();
            	Message msg=new Message(new byte[]{0,44});
            	msg.addParam(new byte[]{5,optionsPage});
            	msg.addIntParam(mailId);
            	msg.addIntParam(curPage);
            	msg.addIntParam(frame.getLastId());
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 16004:{
            	byte optionsPage=ListFrame.getOptionNumAPage(false,(byte)6);
            	Message msg=new Message(new byte[]{0,44});
            	msg.addParam(new byte[]{6,optionsPage});
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 16005:
            case 16006:{
            	byte dealType=0;
            	byte optionsPage=ListFrame.getOptionNumAPage(false,(byte)6);
            	switch(id){
            		case 16005:{
            			dealType=1;
            		}
            		break;
            		case 16006:{
            			dealType=2;
            		}
            		break;
            	}
            	Message msg=new Message(new byte[]{0,44});
            	msg.addParam(new byte[]{8,dealType,optionsPage});
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 16007:
            case 16045:
            break;
            case 16010:{
            	List list=List.createDefList(new String[]{"",
            											  ""},
            			new int[]{16012,
            			               16011});
            	list.setPosLeftBottom();
            	// The menu's parent is the mail frame, which 16011 uses to find the sender.
            	list.setFatherCom(currentComponent);
            	UIManager.addFrame(list);
            }
            break;
            case 16011:{
            	if(currentComponent==null){
            		MessageAlert.addAMsg("没有找到列表菜单!");
            		return true;
            	}
            	Component fCom=currentComponent.getFatherCom();
            	if(fCom==null||!(fCom instanceof MailMsgFrame)){
            		MessageAlert.addAMsg("没有找到邮件界面!");
            		return true;
            	}
            	MailMsgFrame mmFrame=(MailMsgFrame)fCom;
            	int addrId=mmFrame.getAddresserId();
            	//发件人为0表示系统邮件
            	if(addrId==0){
            		MessageAlert.addAMsg("不能回复系统邮件!");
            		return true;
            	}
            	String addrName=mmFrame.getAddresserName();
            	SendMailFrame smFrame=new SendMailFrame();
            	smFrame.setAddrActorId(addrId);
            	smFrame.setAddrName(addrName);
            	UIManager.addFrame(smFrame);
            }
            break;
            case 16012:{
            	int mailId=((MailMsgFrame)UIManager.getFrameByFrameType(FrameType.MAIL_MSG)).getMailId();
            	Message msg=new Message(new byte[]{0,44});
            	msg.addParam(new byte[]{});
            	msg.addIntParam(mailId);
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 16013:{
            	SendMailFrame smf=(SendMailFrame)UIManager.getFrameByFrameType(FrameType.SEND_MAIL);
            	int sendMoney=smf.getMoneyNum();
            	byte moneyType;
            	// Money type is 0 when no money is attached, whatever the frame shows. Each int
            	// from getGoodsInfo is then sent in order, and the frame closes before sending.
            	if(sendMoney==0){
            		moneyType=0;
            	}else{
            		moneyType=smf.getMoneyType();
            	}
            	Message msg=new Message(new byte[]{0,44});
            	msg.addParam(new byte[]{});
            	msg.addIntParam(smf.getAddrActorId());
            	msg.addParam(smf.getMailTitle());
            	msg.addParam(smf.getMailMsg());
            	msg.addParam(new byte[]{moneyType});
            	msg.addIntParam(sendMoney);
            	int[] goodsData=smf.getGoodsInfo();
            	int len=goodsData.length;
            	for(int i=0;i!=len;i++){
            		msg.addIntParam(goodsData[i]);
            	}
            	smf.close();
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 16020:
            case 16021:{
            	BattleResultFrame frame=(BattleResultFrame)UIManager.getFrameByFrameType(FrameType.BATTLE_RESULT);
            	if(frame==null){
            		return true;
            	}
            	// The result frame is closed before its actor id is read; the last byte is 0 for
            	// 16020 and 1 for 16021.
            	frame.close();
            	int destId=frame.getActorId();
            	Message msg=MsgFactory.createBattleMsg((byte)0, (byte)1, (byte)0,
            			id==16020?(byte)0:(byte)1, destId);
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 16022:{
            	UIManager.closeFrameByType(FrameType.BATTLE,true);
            	UIManager.closeFrameByType(FrameType.BATTLE_RESULT,true);
            	Message msg=new Message(new byte[]{0,36});
            	msg.addParam(new byte[]{});
            	msg.addIntParam(0);
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 16049:{
            	UIManager.addFrame(new NPCFrame(6));
            }
            break;
            case 16050:{
            	UIManager.addFrame(new BuyGoodsSearchFrame());
            }
            break;
            case 16051:
            case 16052:{
            	Tools.print("");
            	boolean isFilpPage;
            	if(id==16052){
            		isFilpPage=true;
            	}else{
            		isFilpPage=false;
            	}
            	byte subType=0;
            	int pageId=0;
            	int curPage=0;
            	BuyGoodsSearchFrame bgsf;
            	// 16051 starts a search at page 0 with no anchor. 16052 turns the page of the open
            	// results: up sends sub-type 2 anchored on the first id with page + 1, down sends
            	// 1 on the last id with page - 1, and the criteria come from the search frame kept
            	// in the list's carryData.
            	if(isFilpPage){
            		ListFrame listFrame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME_SELING_GOODS);
            		curPage=listFrame.getCurPage();
            		if(listFrame.isPageUp()){
            			subType=2;
            			pageId=listFrame.getFirstId();
            			curPage++;
            		}else{
            			subType=1;
            			pageId=listFrame.getLastId();
            			curPage--;
            		}
            		bgsf=(BuyGoodsSearchFrame)listFrame.carryData;
            	}else{
            		bgsf=(BuyGoodsSearchFrame)UIManager.getFrameByFrameType(FrameType.BUY_GOODS_SEARTH);
            	}
            	GoodsInf gi=bgsf.getGoodsInf();
            	byte numAPage=ListFrame.getOptionNumAPage(true,(byte)7);
            	Message msg=new Message(new byte[]{0,38});
            	msg.addParam(new byte[]{36,subType,numAPage});
            	msg.addIntParam(pageId);
            	msg.addIntParam(curPage);
            	msg.addParam(new byte[]{gi.type,gi.color,gi.sort});
            	msg.addIntParam(gi.lowestLv);
            	msg.addIntParam(gi.highestLv);
            	msg.addParam(gi.keyWords);
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 16053:
            case 16054:{
            	String[] texts=new String[2];
            	texts[0]="";
            	texts[1]="";
            	int[] events=new int[2];
            	events[0]=16065;
            	events[1]=16066;
            	List list=List.createDefList(texts,events);
            	if(id==16053){
            		list.setPosCenter();
            	}else{
            		list.setPosLeftBottom();
            	}
            	UIManager.addFrame(list);
            }
            break;
            case 16060:{
            	UIManager.addFrame(new SellGoodsSetFrame());
            }
            break;
            case 16061:{
            	byte numAPage=ListFrame.getOptionNumAPage(true,(byte)7);
            	Message msg=new Message(new byte[]{0,38});
            	msg.addParam(new byte[]{35,0,numAPage});
            	msg.addIntParam(0);
            	msg.addIntParam(0);
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 16062:{
            	ListFrame frame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME_SELING_GOODS);
            	byte numAPage=ListFrame.getOptionNumAPage(true,(byte)7);
            	int curPage=frame.getCurPage();
            	byte subType;
            	int pageId;
            	// Same paging rule as 16052 for the player's own listings, with sub-type 35 and no
            	// search criteria.
            	if(frame.isPageUp()){
            		subType=2;
            		pageId=frame.getFirstId();
            		curPage++;
            	}else{
            		subType=1;
            		pageId=frame.getLastId();
            		curPage--;
            	}
            	Message msg=new Message(new byte[]{0,38});
            	msg.addParam(new byte[]{35,subType,numAPage});
            	msg.addIntParam(pageId);
            	msg.addIntParam(curPage);
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 16063:
            case 16064:{
            	String[] texts=new String[2];
            	texts[0]="";
            	texts[1]="";
            	int[] events=new int[2];
            	events[0]=16065;
            	events[1]=16068;
            	List list=List.createDefList(texts,events);
            	if(id==16063){
            		list.setPosCenter();
            	}else{
            		list.setPosLeftBottom();
            	}
            	UIManager.addFrame(list);
            }
            break;
            case 16065:{
            	Tools.print("");
            	SelingGoods goods=((ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME_SELING_GOODS)).getSeleSelingGoods();
            	if(goods==null){
            		return true;
            	}
            	Message msg=new Message(new byte[]{0,38});
            	msg.addParam(new byte[]{2,goods.typePara});
            	msg.addIntParam(goods.goodsId);
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 16066:{
            	ListFrame listFrame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME_SELING_GOODS);
            	if(listFrame.getSelectedCom()==null){
            		return true;
            	}
            	SelingGoods sg=listFrame.getSeleSelingGoods();
            	if(sg==null){
            		MessageAlert.addAMsg("没有找到相关物品信息！");
            		return true;
            	}
            	// The confirmation joins price, money-type text and name; 16067 then buys the
            	// selected entry, resending page, first id and the search criteria so the list can
            	// be rebuilt.
            	StringBuffer alert=new StringBuffer(25);
            	alert.append("");
            	alert.append(sg.price);
            	switch(sg.moneyTpye){
            		case 1:{
            			alert.append("");
            		}
            		break;
            		case 2:{
            			alert.append("");
            		}
            		break;
            		case 3:{
            			alert.append("");
            		}
            		break;
            	}
            	alert.append("");
            	alert.append(sg.name);
            	alert.append("?");
            	UIManager.addFrame(AlertFrame.createAlertFrameByEnvet(16067,alert.toString()));
            }
            break;
            case 16067:{
            	Tools.print("");
            	ListFrame listFrame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME_SELING_GOODS);
            	if(listFrame.getSelectedCom()==null){
            		return true;
            	}
            	BuyGoodsSearchFrame bgsf=(BuyGoodsSearchFrame)listFrame.carryData;
            	int curPage=listFrame.getCurPage();
            	byte numAPage=ListFrame.getOptionNumAPage(true,(byte)7);
            	int pageId=listFrame.getFirstId();
            	int selingId=listFrame.getGoodsSelingId();
            	GoodsInf gi=bgsf.getGoodsInf();
            	Message msg=new Message(new byte[]{0,38});
            	msg.addParam(new byte[]{37,3,numAPage});
            	msg.addIntParam(pageId);
            	msg.addIntParam(curPage);
            	msg.addParam(new byte[]{gi.type,gi.color,gi.sort});
            	msg.addIntParam(gi.lowestLv);
            	msg.addIntParam(gi.highestLv);
            	msg.addParam(gi.keyWords);
            	msg.addIntParam(selingId);
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 16068:{
            	ListFrame frame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_FRAME_SELING_GOODS);
            	byte numAPage=ListFrame.getOptionNumAPage(true,(byte)7);
            	// With no entries on the page nothing is sent and an alert is shown.
            	if(frame.getDataNum()==0){
            		MessageAlert.addAMsg("当前没有要下架的物品！");
            		return true;
            	}
            	Message msg=new Message(new byte[]{0,38});
            	msg.addParam(new byte[]{38,3,numAPage});
            	msg.addIntParam(frame.getFirstId());
            	msg.addIntParam(frame.getCurPage());
            	msg.addIntParam(frame.getGoodsSelingId());
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 16100:{
            	SellGoodsSetFrame frame=(SellGoodsSetFrame)UIManager.getFrameByFrameType(FrameType.SELL_GOODS_SET);
            	if(frame==null){
            		return true;
            	}
            	Message msg=new Message(new byte[]{0,38});
            	msg.addParam(new byte[]{});
            	msg.addIntParam(frame.getGoodsId());
            	msg.addIntParam(frame.getSellsNum());
            	msg.addParam(new byte[]{frame.getSellsTime(),frame.getMoneyType()});
            	msg.addIntParam(frame.getSellsFeeMoney());
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 16150:{
            	Message msg=new Message(new byte[]{0,49});
            	msg.addParam(new byte[]{});
            	isWait=true;
            	Pub.game_httpConnect.sendMsg(msg);
            }
            break;
            case 16151:
            case 16152:{
            	ListFrame frame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_ARENA);
            	if(!frame.hasSeleCom()){
            		return true;
            	}
            	String[] texts;
            	int[] events;
            	// The player's own entries and others' entries get different three-entry menus:
            	// 16154 to 16156 for the player's own, 16153 to 16155 for others.
            	if(frame.isMineOption()){
            		texts=new String[3];
            		texts[0]="";
            		texts[1]="";
            		texts[2]="";
            		events=new int[3];
            		events[0]=16154;
            		events[1]=16155;
            		events[2]=16156;
            	}else{
            		texts=new String[3];
            		texts[0]="";
            		texts[1]="";
            		texts[2]="";
            		events=new int[3];
            		events[0]=16153;
            		events[1]=16154;
            		events[2]=16155;
            	}
            	List list=List.createDefList(texts,events);
            	if(id==16151){
            		list.setPosCenter();
            	}else{
            		list.setPosLeftBottom();
            	}
            	UIManager.addFrame(list);
            }
            break;
            case 16153:{
            	ListFrame frame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_ARENA);
            	if(!frame.hasSeleCom()){
            		return true;
            	}
            	int id1=frame.getSeleAthlActor().actorId;
            	Message msg=new Message(new byte[]{0,49});
            	msg.addParam(new byte[]{});
            	msg.addIntParam(id1);
            	Pub.game_httpConnect.sendMsg(msg);
            	isWait=true;
            }
            break;
            case 16154:{
            	ListFrame frame=(ListFrame)UIManager.getFrameByFrameType(FrameType.LIST_ARENA);
            	if(!frame.hasSeleCom()){
            		return true;
            	}
            	int id1=frame.getSeleAthlActor().actorId;
            	Message msg=new Message(new byte[]{0,34});
            	msg.addParam(new byte[]{});
            	msg.addIntParam(id1);
            	msg.addIntParam(0);
            	Pub.game_httpConnect.sendMsg(msg);
            	isWait=true;
            }
            break;
            default:{
                return false;
            }
        }
        return true;
    }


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
			// A key of 0 means the entry has no video, so nothing is sent.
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
					new int[] { 16201 });
			// The menu's parent is the component that raised 16200; 16201 reads it back.
			list.setFatherCom(currentComponent);
			list.setPosLeftBottom();
			UIManager.addFrame(list);
			break;
		}
		case 16201: {
			// The menu closes first; then the NPC frame's selected component's own event runs now
			// with that frame as the component.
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
			// Difficulty and level for the tower request: 1 or 2 with level 0 from the buttons;
			// the current difficulty and next level for 16207, so level 4 asks for 5; or the
			// values stored in the chosen floor entry for 16209.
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
			// Entering switches scene with a progress bar before the request is sent.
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
			// Hook settings of type 2 target the current floor; floor 0 opens nothing.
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
			// Builds one entry per passed floor with keys 1 to maxLvPassed, so 3 floors give keys
			// 1, 2 and 3, each carrying the difficulty as a Byte in value2 for 16209 to read back.
			// 0 floors give an empty list.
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
			// Agree 1 for 16212 and 0 for 16213; the invitation alert carries the inviter and is
			// closed before sending, without isWait.
			if (eventId == 16212) {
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
			// -1 means no team member is selected.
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
			// The alert from 16218 carries the frame that asked to leave: a ChessFrame is closed
			// directly, otherwise the NPC tower frame is closed. No request is sent.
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
			// The task id comes from the NPC frame's list, else from the first open of the
			// accepted, can-accept and general task frames; the NPC group id is the scene's
			// selection, or 0 with no scene.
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
			// Type 6, 7 or 5; the detail request 16224 omits the group id.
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
			// The source is either a menu whose parent is the task frame, or a button in an alert
			// carrying the task as BaseData (key id, byteKey state, subByteKey type); any other
			// source shows an alert.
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
			// Needs both the task and NPC frames; the NPC frame's type goes in as the function
			// byte, followed by task, chosen goods, NPC and group ids.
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
			// Deal 1 or 2 crossed with refresh 0 or 1: 16238 sends {1,0}, 16239 {2,0}, 16240
			// {1,1}, 16241 {2,1}.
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
					"" }, new int[] { 16542, 16543, 16541, 16544, 16569 }));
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
			// Each chat-record action reads the selected message and stops with an alert when
			// there is none.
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
			// A video cannot be opened while a battle frame exists.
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
			// Only an ALERT frame is accepted; its carryData is the actor id as an Integer, and it
			// is closed before sending 1 for 16570 or 0 for 16571.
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
			// Ten level buttons all run 16601; the right command is cancel 15000, and the frame
			// type lets 16602 close it by type.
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
				// The level comes from the button's userData. Level 0 skips confirmation and goes
				// to 16602; otherwise the alert stores the level as its userData and closes after
				// OK.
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
				// Requests the level after the frame's current one.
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
			// Level is eventId minus 16650, so 0 to 4.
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
			// Types 0 to 4 are eventId minus 16655; 16665 reuses the training frame's current
			// type.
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
			// Entering training switches scene with a progress bar; -1 means no actor selected and
			// nothing happens.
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
				// The level byte is the key of the chosen entry; a missing or non-BaseData
				// selection sends nothing.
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
			// -1 means no chess piece is selected.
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
			// The collect frame is the component itself or the open one by type.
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
			// Money type is eventId minus 16715, so 0 to 2.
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
			// The exit confirmation runs 16715, money type 0.
			UIManager.addFrame(AlertFrame.createAlertFrameByEnvet(16715,
					"\u786e\u5b9a\u9000\u51fa\u91c7\u96c6\u573a?"));
			break;
		case 16730:
		case 16731:
		case 16732:
		case 16733: {
			// yunyouType is eventId minus 16729, so 1 to 4.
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
			// The alert's parent is the component that raised it, and it closes itself after OK.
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
				// Only a card (ImageItem) can be flipped; its component id is sent as the index.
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
			// Five entries with keys 5 down to 1, each holding the entered time in key and the
			// match type in subKey; 16759 reads both back.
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
			// From the list, date and type come from the chosen entry. From the schedule buttons
			// the type is 16765 minus the id, so 16760 gives 5 and 16764 gives 1, and the date is
			// the schedule frame's time, or 0 when it is closed.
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
			// -1 means no actor on that side, and nothing is sent.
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
			// 16767 and 16769 back actor 1, 16768 and 16770 actor 2.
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
			// This bet request does not set isWait, so the loading indicator ends as soon as the
			// handler returns.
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

	/**
	 * 处理按钮事件
	 * 
	 * @param eventId
	 * @return 事件属于本组时返回 true
	 */
	private static boolean doButtonCommand4(int eventId) {
		// Fourth group: quick login and exit, NPC equipment, settings and hook, storage, feedback,
		// society, rewards and trade commands.
		Message message; // 存储发送的消息

		switch (eventId) {
		case 16400: // 快速登录
			// isWait is set only when quickLogin reports that it started a login.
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
			// Both answers leave the game: OK runs 16403, which opens a web page and falls through
			// into 16404's exit, while the right command runs 16404 directly.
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
				// Equipment type is the list index plus 1, or 0 with no list. The search byte is 3
				// for an NPC frame of type 11 and 2 otherwise.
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
			// The blessing frame comes from the component's carryData and is closed before
			// sending, without isWait.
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
			// No list opens for a scene without NPC groups.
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
			// The nickname is read, then the frame closed and the name sent.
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
			// The settings frame's state bytes follow sub-type 4.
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
			// Sends the hook settings as type, kill-count and goods-type bytes plus the target id.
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
					new int[] { 16431, 16432 });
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
			// Both send zero settings; 16431 targets 0 and 16433 targets -1.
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
					"", "", "", "" }, new int[] { 16420 });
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
			// A single item runs 16452 now; that case finds no input frame and sends count 1.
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
			// Any open input frame supplies the count.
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
			// For an SDK login only the server is shown; otherwise the login name and password
			// follow on new lines.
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
			// The text is wrapped to the default screen width minus twice START_OFFX, and the box
			// is sized from it: width plus 2*(SPACE+3), height plus START_OFFY + BOTTOM_Y + 6.
			// With SPACE 4, text 100 pixels wide gives a box 114 wide.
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
			// In bag type 9 the remove entry runs 16503, otherwise 16502.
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
			// The goods leave the grid for the bag and the grid's event is reset so a later tap
			// opens the bag in the matching mode: 26 for 16502, 27 for 16503, 24 for 16505; 16504
			// keeps the event.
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
				// Removing from slot 0 of a type-11 DIY frame also empties slots 2 to 4.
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
					new int[] { 16827 });
			list.setPosCenter();
			UIManager.addFrame(list);
			break;
		}
		case 16802: {
			List list = List.createDefList(new String[] { "", "", "", "" },
					new int[] { 16807, 16808, 16809, 16810 });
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
					"帮派击杀排行", "帮派人数排行", "新建帮派排行" }, new int[] { 16864 });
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
			// The page comes from the list frame that raised this, else 1; 16858 sends base type 1
			// and the others 0.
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
			// Page and society id come from an open society frame of type 2; otherwise page 1 and
			// id 0.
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
					"" }, new int[] { 16817, 16818, 16819, 16820 }));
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
			// 16841 closes the component that raised it before sending type 1.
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
					new int[] { 16824, 16825, 16826, 16866 });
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
			// Agree sends 1 and refuse sends 2.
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
			// Sort type is the menu index plus 1, or 1 when no list is open.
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
					new int[] { 16830, 16831 });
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
			// The society id comes from a type-3 society frame, else from the selected society
			// list entry.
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
			// The option comes from a list frame, a tapped option or, for a menu, the society
			// list; id -1 stops with an alert.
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
			// A type-1 society frame gets a two-entry menu, anything else the five-entry one.
			if (currentComponent instanceof MsgSocietyFrame
					&& ((MsgSocietyFrame) currentComponent).getType() == 1) {
				list = List.createDefList(new String[] { "", "" },
						new int[] { 16834, 16835 });
			} else {
				list = List.createDefList(new String[] { "", "", "", "", "" },
						new int[] { 16834, 16835, 16838, 16867, 16868 });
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
			// The job id is looked up from the menu index and also stored in value4, so 16837 can
			// resend it without the menu.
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
			// Each job adds its id, gz id and current name, in the frame's order.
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
					new int[] { 16843, 16844 });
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
			// The input is capped at and defaults to what can still be donated today.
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
			// 16849 sends type 1 to list 2, 16847 type 0 to list 1. With no list open the first
			// page is asked for with base 0 and id 0; otherwise paging up sends base 2, the first
			// id and page + 1, down base 1, the last id and page - 1, and no selection sends
			// nothing.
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
					new int[] { 16857 });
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
					new int[] { 16853, 16854 });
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
			// Battle type is the menu index plus 1; rob type, society and medal come from the
			// target frame.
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
				// Reopens the frame kept in the order list's carryData.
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
			// Sub-type 1 has 5 positions and others 10, and the data must hold exactly that many.
			// Each key must be set (-1 is unset) and differ from every later one, checked
			// pairwise, so keys 3, 8, 3 stop at positions 1 and 3 with an alert.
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
			// Copies the chosen member's id and name into the selected order slot; no request is
			// sent.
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
					new int[] { 16881, 16882, 16883 });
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
			// 16900 sends agree 0 and 16901 sends 1; the trade alert carries the other actor's id
			// as an Integer.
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
			// Each offered goods is sent as id, name, image id, count and grade, after the other
			// side's id and both money amounts.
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
			// Marks the player's side ready in the frame before the request.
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
	/**
	 * Ranking, battle-result, hero-list, compose, gift, guide, task-button, payment and
	 * martial-club commands. The inner switches test the static eventId set by doCommand, not the
	 * parameter.
	 */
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
			// Type 2 to 5 by menu; base type is the selected index, plus 1 except for 16957. 16958
			// with the first entry sends {3, 1}.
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
			// key and subKey hold the main and secondary general ids.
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
			// -1 means no general is selected; the request type is 19, 20 or 21 by id.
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
			// States 0 and 1 offer 17054 and state 2 offers 17056, each with challenge 17057 added
			// when allowed; any other state shows an alert.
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
			// OK runs 17055 and cancel 15000; the alert closes after OK.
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
			// The menu carries a Type that records the choices made at each compose level, and it
			// stays open after enter.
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
			// The first-level menu is hidden rather than closed so its Type stays reachable; step1
			// is the index plus 1.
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
			// step2 is not the index itself but the value the Type's data holds at that index.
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
				// From a confirmation alert the compose frame is its parent; the alert is closed
				// and currentComponent moved to the compose frame so 17085 finds it.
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
			// A count input (default 1, at most 99) comes before 17085 when the frame asks for
			// one.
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
				// The count is sent as one byte, which the cap of 99 fits.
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
			// Without the key input frame an empty text is sent with the list's selected key.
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
			// Reports the guide's current step and closes the guide alert; doEvent runs this once
			// per finished step.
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
				// 17152 is the left button and pops the frame's list with false; 17153 is the
				// right one with true.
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
			// For a type-0 task frame some states act at once instead of opening the menu: a daily
			// task in state 1 runs 16234, in state 3 without a prize choice 16237; another task in
			// state 1 with a viewable NPC runs 16220, in state 3 also without a prize choice
			// 16225. Otherwise a menu opens.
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
			// Pay deal type 0 opens the payment frame, 2 opens pay.alert in a browser, and others
			// do nothing.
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
			// The alert is closed before its carried frame is checked; the payment frame then
			// closes and its account, password, amount and server are sent, without isWait.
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
			// Deal 1 or 2 crossed with club type 0 or 1.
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
	/** 本次操作的组件 */



	private static boolean doButtonCommand6(int eventid) {
		// Team, tower, bulk bag, checkout, network-type, instance, order and achievement commands.
		// Locals declared in cases (msg, list, id, bd, dealType, goodsId) share the switch's scope
		// and are reused by later cases, and inner switches read the static eventId.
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
			// 17282 to 17284 use type 0 with levels 40, 60 and 80; 17285 uses type 1 with the
			// level its component carries as a Byte, closing that component.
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
				// Event type 0 gets three entries and type 1 four, adding 17288; any other type
				// stops. The menu carries the data for the next step.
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
			// Type-0 entries cannot be viewed as goods; an alert says so.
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
						 new int[] { 17290 });
				list.setPosCenter();
				// The level menu takes over the data and replaces the menu that raised it.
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
					// Level is the index plus 1; 17291 instead takes it from the carried
					// BaseData's byteKey.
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
			// Each bulk action lists the bag's current goods in a multi-select frame whose OK runs
			// the batch version: 15094 here, 15096 for identify with only unidentified goods and
			// all preselected, 15076 for selling.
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
			// The checkout code is the Byte carried by the component.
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
				// Only Pub.net_type changes here; case 4 of doComAddFrame saves it to record 2 on
				// entering the game.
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
			// Money types 0, 3, 1 and 2 for 17421 to 17424; type 0 sends an empty param, the
			// others {14, 2, type}.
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
			// Instance state 0 offers nothing; states 1 and 3 give two entries, state 2 adds 17552
			// first.
			switch (fd.state) {
			case 0:
				return true;
			case 1:
			case 3:
				list = List.createDefList(
						new String[] { "", "" },
						 new int[] { 17553, 17556 });
				break;
			case 2:
				list = List.createDefList(
						new String[] { "", "",
								"" },
						 new int[] { 17552, 17553, 17556 });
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
			// State and id by source: 17553 state 0 from the menu's data, 17554 state 0 from a
			// tapped option, 17555 state 4 from the Integer a closed component carries, 17563
			// state 1 from the parent's BaseData key, 17585 state 2 from its own BaseData key.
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
			// Entries whose byteKey is 1 get no menu.
			if (bd.byteKey == 1) {
				return true;
			}
			list = List.createDefList(new String[] { "", "",
					"", "", "",
					"", "", "", "" },
					 new int[] { 17581, 17582, 17583, 17585 });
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
			// From an option the order frame is two parents up, from a list frame one.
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
			// The sequence ints follow sub-type 5 in order; the frame closes first.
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
			// Type 0 for 17600; 17601 takes subByteKey from the tapped option's BaseData.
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
			// From the confirmation alert the achievement frame is its parent; the alert closes
			// first.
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
			// Only 17621 sets isWait; deal 0 for 17621 and 1 for 17625.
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
			// The component is closed, then its carried Integer is sent as the goods id.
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
