/*
 * Lays out a recruit-view screen from one positional Message. It shows an NPC portrait cell, a
 * description, a "天赋:" label with four gift cells, a separator and a closing text area. Parameter
 * 0 chooses between two modes that differ in left command, title and which extra parameters are
 * read. Fields filled during init (NPC, donate alert, habituate goods, group id, challenge flag)
 * are exposed through accessors for event handlers. state is only set from outside.
 */
package com.valnorio.ui.frame;

import com.valnorio.comm.Message;
import com.valnorio.data.Goods;
import com.valnorio.data.Npc;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.JiaJiangGrid;
import com.valnorio.ui.base.SeparateItem;
import com.valnorio.ui.base.TextArea;
import com.valnorio.ui.base.TextField;
import com.valnorio.util.Tools;

import javax.microedition.lcdui.Graphics;

/**
 * 查看家将界面
 * 
 */
public class SeeJiaJiangFrame extends Frame {
    /**
     * Exactly this many gift cells are drawn; gift entries in the message beyond the fourth are
     * never read.
     */
    public static final int GIFT_GRIDS_NUM = 4;// 显示天赋格子的数目
    /**
     * Only cells holding a gift get this event; empty cells keep the Grid default.
     */
    private static final int HAS_GIFT_EVENT = 15025;

    private Npc jiaJiang;
    private String donateAlert;// 赠送的提示框
    private Goods habituate;// 习性道具
    private byte state;// 状态
    private int npcGroupId;// 家将的对应的npc群侠会怪物
    private boolean canChall;// 是否可以进行挑战

    public SeeJiaJiangFrame() {
        defBounds();
        showFrame();
        showTitle();
        setRComTextId(1);
        setRComEvent(15000);
        setFrameType(FrameType.SEE_JIAJIANG);
        setShowSeleGrid(true);
        // Created once and overwritten field by field in each non-money init, so getHabituate
        // returns the same object every time.
        habituate = new Goods();
    }

    public void init(Message msg) {
        removeAllComps();
        int offX = START_OFFX, offY = START_OFFY;
        boolean isRecruitByMoney = false;
        // 铜币能招募时为酒馆，否则为群英会
        if (msg.getByteParameter(0)[0] == 3) {
            isRecruitByMoney = true;
        }
        if (isRecruitByMoney) {
            setLComTextId(18);
            setLComEvent(15504);
            setTitle("酒馆-查看家将");
        } else {
            setLComTextId(3);
            setLComEvent(17053);
            setTitle("群英会-查看家将");
        }

        Npc npc1 = new Npc();
        // paramIndex is the read cursor, and reads must follow the message order exactly. The
        // non-money mode consumes five extra parameters here and one more before the gifts, which
        // shifts every later index.
        int paramIndex = 1;
        npc1.npcId = msg.getIntParameter(paramIndex++);
        npc1.imageId = msg.getIntParameter(paramIndex++);
        npc1.colorIndex = msg.getByteParameter(paramIndex++)[0];
        npc1.name = msg.getParameter(paramIndex++);
        String alert = msg.getParameter(paramIndex++);
        String jiaJiangAlert = msg.getParameter(paramIndex++);
        if (!isRecruitByMoney) {
            setDonateAlert(msg.getParameter(paramIndex++));
            habituate.goodsId = msg.getIntParameter(paramIndex++);// 赠送的习性物品id
            habituate.imageId = msg.getIntParameter(paramIndex++);
            habituate.name = msg.getParameter(paramIndex++);
            habituate.grade = msg.getByteParameter(paramIndex++)[0];
            habituate.typePara = 0;
        }
        // jiaJiang is assigned only here, so getJiaJiangId requires init to have run first.
        jiaJiang = npc1;

        JiaJiangGrid jjgrid = new JiaJiangGrid(npc1, offX, offY);
        jjgrid.disSelectedAndPointed();// 设置不闪烁
        addCom(jjgrid);

        int gridW = jjgrid.getWidth();

        offX = gridW + (SPACE << 2);
        // Adds one bitmap line per extra name line; for example, a two-line name adds one
        // getBitmapCharHeight() below the cell.
        int jjGridBottomOffY = jjgrid.getHeight()
                + offY
                + ((Tools.getStringLines(npc1.name) - 1) * Tools.getBitmapCharHeight());

        TextArea ta = new TextArea(offX, offY, getWidth() - (START_OFFX + offX + SPACE),
                alert);
        addCom(ta);
        offY += ta.getHeight() + (Grid.GRID_HEIGHT >> 1);
        offX += 3;

        TextField tf = TextField.createDisSelectedTextField("天赋:", offX, offY,
                6);
        addCom(tf);

        offX += tf.getWidth() + SPACE;
        if (!isRecruitByMoney) {
            npcGroupId = msg.getIntParameter(paramIndex++);

            // Challenge is allowed only for a positive group id; the setters below just store the
            // same values again.
            canChall = npcGroupId > 0;
            setNpcGroupId(npcGroupId);
            setCanChall(canChall);
        }
        // Each gift takes four parameters (grade, imageId, goodsId, name), so the remainder is
        // divided by 4. For example, 9 parameters left give 2 gifts, and the last one is ignored.
        int skillNum = (msg.getParamNums() - paramIndex) >> 2;

        for (int i = 0; i < GIFT_GRIDS_NUM; i++) {
            Goods goods = new Goods();
            boolean hasGift = false;
            if (i < skillNum) {
                goods.grade = msg.getByteParameter(paramIndex++)[0];
                goods.imageId = msg.getIntParameter(paramIndex++);
                goods.goodsId = msg.getIntParameter(paramIndex++);
                goods.name = msg.getParameter(paramIndex++);
                goods.typePara = 0;
                hasGift = true;
            }
            Grid grid = new Grid(this, goods, offX, offY, 6);
            if (hasGift) {
                grid.setEvent(HAS_GIFT_EVENT);
            }
            offX += grid.getWidth() + SPACE;
            addCom(grid);

        }

        offY += (Grid.GRID_HEIGHT >> 1) + SPACE;

        // Takes the lower of the gift row and the portrait bottom, so the separator never overlaps
        // a tall portrait cell or long name.
        if (offY <= jjGridBottomOffY) {
            offY = jjGridBottomOffY;
        }

        SeparateItem si = new SeparateItem(this, offY);
        addCom(si);
        offY += SPACE;
        offX = START_OFFX;

        // Its height is whatever remains of the frame below offY after allowing START_OFFY.
        TextArea alertTa = new TextArea(jiaJiangAlert, offX, offY,
                getWidth() - (offX << 1), getHeight() - (START_OFFY + offY));
        addCom(alertTa);
    }

    /**
     * 获得家将id
     * 
     * @return
     */
    public int getJiaJiangId() {
        return jiaJiang.npcId;
    }

    @Override
    public void paint(Graphics g, int _x, int _y) {
        super.paint(g, _x, _y);
    }

    /**
     * 获得家将目前的状态
     * 
     * @return
     */
    public byte getState() {
        // init never changes this value; only setState does.
        return state;
    }

    /**
     * 设置家将的目前状态
     * 
     * @param state
     */
    public void setState(byte state) {
        this.state = state;
    }

    /**
     * @return the donateAlert
     */
    public String getDonateAlert() {
        return donateAlert;
    }

    /**
     * @param donateAlert
     *            the donateAlert to set
     */
    public void setDonateAlert(String donateAlert) {
        this.donateAlert = donateAlert;
    }

    /**
     * @return the habituate
     */
    public Goods getHabituate() {
        return habituate;
    }

    /**
     * @return the npcGroupId
     */
    public int getNpcGroupId() {
        return npcGroupId;
    }

    /**
     * @param npcGroupId
     *            the npcGroupId to set
     */
    public void setNpcGroupId(int npcGroupId) {
        this.npcGroupId = npcGroupId;
    }

    /**
     * @return the canChall
     */
    public boolean isCanChall() {
        return canChall;
    }

    /**
     * @param canChall
     *            the canChall to set
     */
    public void setCanChall(boolean canChall) {
        this.canChall = canChall;
    }
}
