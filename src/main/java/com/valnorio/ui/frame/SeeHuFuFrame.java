/*
 * Shows a set of goods as centred rows of grid cells, padded with empty goods up to at least
 * thirty cells. The left command and the enter key both open an action list through popList. That
 * list offers a second action only when isMine was passed in as true. Its position depends on
 * which of the two triggered it. Handlers then read the selected cell's goods id or blank that
 * cell, and read the actor id from whichever of the two stored ids is set.
 */
package com.valnorio.ui.frame;

import com.valnorio.data.Goods;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.Grid;

public class SeeHuFuFrame extends Frame {

    /**
     * Fixed at construction; only popList reads it, to decide whether the list includes "卸下".
     */
    private boolean isMine;// 是否是我的将，默认false
    /**
     * Minimum cell count: 12 goods give 30 cells (18 empty), while 40 goods give 40 cells.
     */
    private static final int DEF_GRIDS_NUM = 30;
    private int zhuJiangId;
    private int jiaJiangId;

    public SeeHuFuFrame(boolean isMine, Goods[] goodses) {
        this.isMine = isMine;
        showTitle();
        setTitle("查看护符");
        showFrame();
        defBounds();
        setComTextId(3, 1);
        setComEvent(15003, 15000);
        setFrameType(FrameType.SEE_HUFU);
        setShowSeleGrid(true);
        setFlash(true);// 设置闪烁
        // Runs after defBounds, so getWidth() inside init already holds the frame width used for
        // centring.
        init(goodses);
    }

    /**
     * 初始化
     * 
     * @param goodsList
     */
    public void init(Goods[] goodsList) {
        // Clearing first means a repeated init replaces the cells; a null or empty list leaves the
        // frame with no grids at all.
        removeAllComps();
        int offX = 0, offY = START_OFFY + SPACE;
        if (goodsList != null) {
            int goodsNum = goodsList.length;
            if (goodsNum > 0) {
                int gridNumALine = Grid.getGridNumALine(this);
                // 使整行格子水平居中
                int firstColOffX = getWidth() - (Grid.GRID_HEIGHT * gridNumALine + (gridNumALine - 1)
                        * SPACE);
                firstColOffX = firstColOffX >> 1;
                offX = firstColOffX;

                int realGoodsNum = DEF_GRIDS_NUM;
                if (goodsNum > realGoodsNum) {
                    realGoodsNum = goodsNum;
                }

                Grid grid = null;
                Goods goods = null;
                for (int i = 0; i < realGoodsNum; i++) {
                    if (i < goodsNum) {
                        goods = goodsList[i];
                    } else {
                        goods = Goods.getNullGoods();
                    }
                    // Starts a new row at each multiple of the per-line count; i > 0 keeps the
                    // first cell on the first row.
                    if (i > 0 && i % gridNumALine == 0) {
                        offX = firstColOffX;
                        offY += Grid.GRID_HEIGHT + SPACE;
                    }
                    grid = new Grid(this, goods, offX, offY);
                    grid.setCallBackFrame(this);
                    addCom(grid);
                    // Steps by GRID_HEIGHT, not the grid's own width, to match the centring
                    // arithmetic above.
                    offX += Grid.GRID_HEIGHT + SPACE;
                }
            }
        }
    }

    public int getActorId() {
        // A non-zero jiaJiangId takes precedence; zhuJiangId is returned only when jiaJiangId is
        // 0.
        return jiaJiangId != 0 ? jiaJiangId : zhuJiangId;
    }

    public int getZhuJiangId() {
        return zhuJiangId;
    }

    public void setZhuJiangId(int zhuJiangId) {
        this.zhuJiangId = zhuJiangId;
    }

    public int getJiaJiangId() {
        return jiaJiangId;
    }

    public void setJiaJiangId(int jiaJiangId) {
        this.jiaJiangId = jiaJiangId;
    }

    @Override
    public boolean popList(boolean isSoft) {
        String texts1[] = null;
        int events1[] = null;
        if (isMine) {
            texts1 = new String[] { "查看", "卸下" };
            events1 = new int[] { 15052, 15012 };
        } else {
            texts1 = new String[] { "查看" };
            events1 = new int[] { 15052 };
        }
        List list = List.createDefList(texts1, events1);
        if (isSoft) {
            list.setPosLeftBottom();
        } else {
            list.setPosCenter();
        }
        UIManager.addFrame(list);
        return true;
    }

    private Grid getSeleGrid() {
        Grid grid = null;
        Component coms = getSelectedCom();
        if (coms instanceof Grid) {
            grid = (Grid) coms;
        }
        return grid;
    }

    /**
     * 获得当前选择的护符一览id
     * 
     * @return
     */
    public int getSeleGridGoodsId() {
        // Stays 0 when the selected component is not a Grid or nothing is selected.
        int huFuId = 0;
        Grid grid = getSeleGrid();
        if (grid != null) {
            huFuId = grid.getGoods().goodsId;
        }
        return huFuId;
    }

    /**
     * 清除当前选择的护符一览
     */
    public void disboardSeleHufu() {
        Grid grid = getSeleGrid();
        if (grid != null) {
            // The cell stays in place and only its contents are replaced by empty goods.
            grid.setGoods(Goods.getNullGoods());
        }
    }

    @Override
    public void doLComEven() {
        popList(true);
    }

    @Override
    public void enter() {
        popList(false);
    }
}
