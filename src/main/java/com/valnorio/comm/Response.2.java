package com.valnorio.comm;

import com.valnorio.actor.ActorManager;
import com.valnorio.control.DealUI;
import com.valnorio.control.EVENT;
import com.valnorio.data.Attribute;
import com.valnorio.data.BaseData;
import com.valnorio.data.Goods;
import com.valnorio.data.MazeTopData;
import com.valnorio.data.SelingGoods;
import com.valnorio.data.Type;
import com.valnorio.data.UseGoods;
import com.valnorio.ui.FrameFactory;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.frame.AlertByGoodsFrame;
import com.valnorio.ui.frame.AlertFrame;
import com.valnorio.ui.frame.AttributeFrame;
import com.valnorio.ui.frame.BagFrame;
import com.valnorio.ui.frame.BuyGoodsSearchFrame;
import com.valnorio.ui.frame.ComposeFrame;
import com.valnorio.ui.frame.DIYFrame;
import com.valnorio.ui.frame.EquipCompareFrame;
import com.valnorio.ui.frame.List;
import com.valnorio.ui.frame.ListFrame;
import com.valnorio.ui.frame.MessageAlert;
import com.valnorio.ui.frame.NPCFrame;
import com.valnorio.ui.frame.OpenBoxFrame;
import com.valnorio.ui.frame.SeeHuFuFrame;
import com.valnorio.ui.frame.SeeLdtInfFrame;
import com.valnorio.ui.frame.TradeFrame;
import com.valnorio.ui.frame.maze.MazeFrame;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

public class Response implements EVENT {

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
                                bag.setGoodsNum(goodsId, num);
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
                                Grid grid = (Grid) df.getSelectedCom();
                                grid.setGoods(Goods.getNullGoods());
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
                                for (int i = 1; i < maxIndex; i++) {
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
                                df.setDealType(1);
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
                                        int num = (msg.getParamNums() - 9) >> 2;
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

}
