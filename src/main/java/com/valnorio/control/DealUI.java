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

/**
 * Single background worker created when the class loads; doCommand hands it one event at a time
 * through the static eventId field and the thread's monitor.
 */
public class DealUI implements EVENT, Runnable {
    private static boolean isRunning = false;

    private static Thread thread = null;

    private static int eventId = -1;

    public static boolean isWait;

    public static Component currentComponent;

    public static Guide guide = GuideManager.getGuide();

    static {
        thread = new Thread(new DealUI());
        thread.start();
    }

    public static boolean isRunning() {
        return isRunning;
    }

    /**
     * Runs the event on the caller's thread and skips the eventId gate, so it can run even while a
     * queued command is pending.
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

        // Only one command may be pending: while eventId is not -1, further commands are dropped
        // rather than queued.
        if (DealUI.eventId == -1) {
            currentComponent = com;
            DealUI.eventId = eventId;
            isWait = false;
            UIManager.loadingStart();
            // notify() needs the monitor of the same Thread object the worker waits on; calling it
            // without the lock throws IllegalMonitorStateException.
            synchronized (thread) {
                thread.notify();
            }
        }
    }

    private static void doComTransCanvs(int eventID) {
        switch (eventID) {
            case 10000:
                // 运行注册界面
                Intent intent = new Intent();
                intent.setClass(MyMainActivity.curActivity, RegisterActive.class);
                // The result for request code 1002 comes back through the activity's
                // onActivityResult.
                MyMainActivity.curActivity.startActivityForResult(intent, 1002);
                break;
            case 10004:
                // The menu, net-type and logo frames are added before other frames are removed, so
                // the removal runs on the new stack.
                doComAddFrame(1);
                UIManager.removeAllFrameWithoutTop();
                if (Pub.game_httpConnect != null) {
                    Pub.game_httpConnect.destroy();
                }
                break;
            case 10005:
                // Assumes a main-menu frame is open; the game frame is added before the stack is
                // closed back to the scene.
                UIManager.getFrameByFrameType(FrameType.MAIN_MENU).destory();
                doComAddFrame(4);
                UIManager.closeFrameTo(FrameType.SCENE);
                break;
            case 10001:
                isWait = true;
                Pub.game_isUcLogin = true;
                UCGameSDK sdk = UCGameSDK.defaultSDK();
                try {
                    sdk.login(MyMainActivity.curActivity.getApplicationContext(), new UCCallbackListener<String>() {
                        @Override
                        public void callback(int code, String msg) {
                            Tools.print(msg);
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
                                    // Success only logs in by sid while game_isUcLogin is still
                                    // set; otherwise it just ends the loading screen, as every
                                    // other code does.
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
                            GameUserLoginResult gameUserLoginResult = new GameUserLoginResult();
                            // Published on Pub before locking so the code handling the login reply
                            // can lock the same object and notify it.
                            Pub.gameUserLoginResult = gameUserLoginResult;
                            synchronized (Pub.gameUserLoginResult) {
                                Tools.login(userName, userPwd);
                                try {
                                    // Blocks the SDK's thread until that reply arrives; on
                                    // interrupt the unfilled result is returned as is.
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

    private static void doComAddFrame(int eventID) {
        Frame frame = null;
        switch (eventID) {
            case 1:
                // 添加菜单
                frame = FrameFactory.createMainMenuFrame();
                UIManager.addFrame(frame);

                // 询问网关类型
                if (Rs.hasRsByIndex(2)) {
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
                // Avoids stacking a second about frame when it is already on top.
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
                // The grid is either the clicked component itself or a Grid carried in its
                // carryData; it stays null otherwise.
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

                // An uninitialised bag must be fetched from the server before it can open.
                if (UIManager.bagHasInit() == false) {
                    isBuyGoodsFirst = true;
                }

                switch (eventID) {
                    case 20:
                        UIManager.setBagType(1);
                        // Type 1 always refetches, even when the bag was loaded before.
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
                    case 24: {
                        if (grid == null) {
                            // With no grid, falls back to the component selected in the open DIY
                            // frame and gives up if that is not a Grid.
                            DIYFrame diy = (DIYFrame) UIManager.getFrameByFrameType(FrameType.DIY);
                            Component c = diy.getSelectedCom();
                            if (c instanceof Grid) {
                                grid = (Grid) c;
                            } else {
                                return;
                            }
                        }
                        Goods goods = grid.getGoods();
                        // An occupied slot shows a view/remove menu instead of the bag, so nothing
                        // below runs.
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
                    case 26:
                        // Returns without changing the bag when no grid was found.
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

                // Cleared first so a filter set for an earlier grid does not carry over to this
                // one.
                bagFrame.setShowAppoGoodsOnly(false);

                if (grid != null) {
                    // The bag then lists only the goods types this grid accepts.
                    if (grid.isSeleAppoGoodsOnly()) {
                        Goods[] appoitions = grid.getGoodsTypes();
                        bagFrame.setShowAppoGoodsOnly(true);
                        bagFrame.setGoodsTypes(appoitions);
                    }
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

                bagFrame.refreshGoods();
                // On this path the bag is not opened here; isWait stays set until the server
                // replies.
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
            case 100:
                // Cases 100 to 112 open DIYFrame with eventID minus 100, e.g. 105 opens
                // DIYFrame(5).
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

    private static void doComDelFrame(int eventID) {
    }


}
