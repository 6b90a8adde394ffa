package com.valnorio.ui.frame;

import com.valnorio.data.Goods;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.ChoiceGroupTitle;
import com.valnorio.ui.base.CommandButton;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.TextArea;
import com.valnorio.util.Pub;

/**
 * 查看天赋界面
 * 
 */
public class SeeGiftFrame extends Frame {

    private int actorId;// 所属人物的id
    private Grid ranGiftGrids[];// 随机天赋格子数组
    private Grid fixedGiftGrids[];// 固定天赋格子数组
    private boolean isMine;
    private static final Goods NULL_GOODS = new Goods();
    private static final String ALERT = "温馨提示:\n如果对家将的随机天赋不满意，可以使用\"\u0001\u0006天赋重置\u0001\u0001\"来改变随机天赋";
    private static final int HAS_GIFT_EVENT = 15025;
    private static final int NO_GIFT_EVENT = -1;

    private static final int FIXED_GIFT_GRIDS_NUM = 4;
    private static final int RAN_GIFT_GRIDS_NUM = 4;

    public SeeGiftFrame() {
        setWidth(Pub.defScreenWidth - 40);
        setPosition(Pub.screenWidth >> 1, Pub.screenHeight >> 1);
        setAnchor(3);
        showFrame();
        setFrameType(FrameType.SEE_GIFT);
        setTitle("查看天赋");
        showTitle();
        setRComTextId(1);
        setComEvent(-1, 15000);
        setShowSeleGrid(true);
        init();
    }

    @Override
    public void init() {
        removeAllComps();
        int offY = START_OFFY + SPACE;
        int offX = START_OFFX;

        // 固定天赋
        ChoiceGroupTitle fixedGiftCg = new ChoiceGroupTitle(this,
                new String[] { "固定天赋" }, offY);
        addCom(fixedGiftCg);
        offY += fixedGiftCg.getHeight() + SPACE;
        fixedGiftGrids = new Grid[FIXED_GIFT_GRIDS_NUM];
        for (int i = 0; i != FIXED_GIFT_GRIDS_NUM; i++) {
            fixedGiftGrids[i] = new Grid(this, NULL_GOODS, offX, offY);
            addCom(fixedGiftGrids[i]);
            offX += fixedGiftGrids[i].getWidth() + SPACE;
        }

        offX = START_OFFX;
        offY += Grid.GRID_HEIGHT + SPACE;

        // 随机天赋
        ChoiceGroupTitle ranGiftCg = new ChoiceGroupTitle(this,
                new String[] { "随机天赋" }, offY);
        addCom(ranGiftCg);
        offY += ranGiftCg.getHeight() + SPACE;
        ranGiftGrids = new Grid[RAN_GIFT_GRIDS_NUM];
        for (int i = 0; i != RAN_GIFT_GRIDS_NUM; i++) {
            ranGiftGrids[i] = new Grid(this, NULL_GOODS, offX, offY);
            addCom(ranGiftGrids[i]);
            offX += ranGiftGrids[i].getWidth() + SPACE;
        }

        offX = START_OFFX;
        offY += Grid.GRID_HEIGHT + SPACE;
        // 温馨提示
        TextArea alert = new TextArea(offX, offY, getWidth() - (offX << 1),
                ALERT);
        addCom(alert);
        offY += alert.getHeight() + SPACE;

        setHeight((SPACE << 1) + offY);
    }

    /**
     * @return the actorId
     */
    public int getActorId() {
        return actorId;
    }

    /**
     * @param actorId
     *            the actorId to set
     */
    public void setActorId(int actorId) {
        this.actorId = actorId;
    }

    public void setRanGiftGrids(Goods gifts[]) {
        if (gifts != null) {
            int giftsNum = gifts.length;
            for (int i = 0; i != RAN_GIFT_GRIDS_NUM; i++) {
                if (i < giftsNum && gifts[i] != null) {
                    ranGiftGrids[i].setGoods(gifts[i]);
                    ranGiftGrids[i].setEvent(HAS_GIFT_EVENT);
                } else {
                    ranGiftGrids[i].setGoods(NULL_GOODS);
                    ranGiftGrids[i].setEvent(NO_GIFT_EVENT);
                }
            }
        }
    }

    public void setFixedGiftGrids(Goods gifts[]) {
        if (gifts != null) {
            int giftsNum = gifts.length;
            for (int i = 0; i != FIXED_GIFT_GRIDS_NUM; i++) {
                if (i < giftsNum && gifts[i] != null) {
                    fixedGiftGrids[i].setGoods(gifts[i]);
                    fixedGiftGrids[i].setEvent(HAS_GIFT_EVENT);
                } else {
                    fixedGiftGrids[i].setGoods(NULL_GOODS);
                    fixedGiftGrids[i].setEvent(NO_GIFT_EVENT);
                }
            }
        }
    }

    /**
     * 给两种格子设置数据
     * 
     * @param type
     *            区别是固定天赋，还是随机天赋
     * @param gifts
     *            天赋商品
     */
    public synchronized void setGiftGrids(byte type[], Goods gifts[]) {
        if (gifts != null) {
            int giftsNum = gifts.length;
            Goods[] fixedGifts = new Goods[giftsNum];// 固定天赋
            Goods[] ranGifts = new Goods[giftsNum];// 随机天赋
            int fixedGiftIndex = 0;
            int ranGiftIndex = 0;
            // 给固定天赋和随机天赋数组赋值而已
            for (int i = 0; i != giftsNum; i++) {
                switch (type[i]) {
                case 2:// 固定天赋
                    fixedGifts[fixedGiftIndex++] = gifts[i];
                    break;
                case 3:// 随机天赋
                    ranGifts[ranGiftIndex++] = gifts[i];
                    break;
                }
            }
            setFixedGiftGrids(fixedGifts);
            setRanGiftGrids(ranGifts);
        }
    }

    public int getSelGiftId() {
        if (selectedCom != null && selectedCom instanceof Grid) {
            return ((Grid) selectedCom).getGoods().goodsId;
        }
        return -1;
    }

    /**
     * @return the isMine
     */
    public boolean isMine() {
        return isMine;
    }

    /**
     * @param isMine
     *            the isMine to set
     */
    public void setMine(boolean isMine) {
        this.isMine = isMine;
        if (isMine) {
            setLComTextId(3);
        } else {
            setLComTextId(-1);
        }
    }

    @Override
    public boolean isUseLComButton() {
        return super.isUseLComButton();
    }

    /**
     * 弹出操作列表
     */
    private void popList() {
        // 当查看别人的时候不弹出，只有查看自己的才弹出
        if (isMine) {
            List list = List.createDefList(
                    new String[] { "天赋重置" },
                    new int[] { 15600 });
            list.setPosLeftBottom();
            UIManager.addFrame(list);
        }
    }

    @Override
    public boolean keyEvent() {
        if (Pub.key_curKeyPressed == 131072) {
            popList();
            return true;
        } else {
            return super.keyEvent();
        }
    }

    @Override
    public void updata(int offX, int offY) {
        super.updata(offX, offY);
        if (isFocus() && CommandButton.leftButtonPointed()) {
            popList();
        }
    }
}
