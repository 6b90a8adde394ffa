/*
 * Shows a card-flip screen: face-down cards in rows at the top, a text line, then rows of goods
 * grids below, all rebuilt whenever the card count changes. setGridNum allocates the three
 * parallel arrays, and init clears the frame, positions the cards and grids, then adds them back.
 * setBottomGoods fills the bottom grids and, for each goods already flipped, calls openTopCard to
 * turn its card face up and show a copy of the goods in the hidden grid over that card.
 * setBottomGoodsGetted then marks the matching bottom goods, and getOpenGridNum and getFlipAlert
 * count those marks.
 */
package com.valnorio.ui.frame.yunyou;

import com.valnorio.configure.Configure;
import com.valnorio.data.Goods;
import com.valnorio.res.image.ImageManager;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.BitmapTextArea;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.ImageItem;

public class YunYouFlipCardFrame extends Frame {
    private static final int CARD_SPACE_X = 4;
    private static final int CARD_SPACE_Y = 4;
    
    private static int CARD_IAMGE;
    private static int CARD_IAMGE_BACK;
    
    /**
     * Starting at -1 makes the first setGridNum call, from the constructor, build the arrays.
     */
    private int gridNum = -1;
    
    private ImageItem[] topCards;
    private Grid[] topGrids;
    private Grid[] bottomGrids;
    
    static {
        // Card image ids depend on the resource version
        switch (Configure.CUR_RES_VER) {
            case 2:case 3:case 4: {
                CARD_IAMGE = 233;
                CARD_IAMGE_BACK = 232;
                break;
            }
            default: {
                CARD_IAMGE = 270;
                CARD_IAMGE_BACK = 269;
            }
        }
    }
    
    public YunYouFlipCardFrame(int gridNum) {
        defBounds();
        showFrame();
        showTitle();
        setTitle("");
        
        setFrameType(FrameType.YUNYOU_FLIP);
        setLComEvent(16735);
        setLComTextId(3);
        setRComEvent(15000);
        setRComTextId(1);
        
        // Allocates the components; positioning waits for init.
        setGridNum(gridNum);
        setShowSeleGrid(true);
        setComMoveOneLine(false);
    }
    
    public void initComps() {
        topCards = new ImageItem[gridNum];
        topGrids = new Grid[gridNum];
        bottomGrids = new Grid[gridNum];
        
        Goods nullGoods = Goods.getNullGoods();
        for (int i=0; i<gridNum; i++){
            topCards[i] = new ImageItem(CARD_IAMGE_BACK, 0, 0);
            topGrids[i] = new Grid(this, nullGoods, 0, 0);
            bottomGrids[i] = new Grid(this, nullGoods, 0, 0);
        }
        
    }
    
    @Override
    public void init() {
        // All components are removed and added again, so calling init more than once does not
        // duplicate them.
        removeAllComps();
        
        int offX = START_OFFX;
        int offY = START_OFFY;
        int frameWidth = getWidth();
        int cardWidth = ImageManager.getImageWidth(CARD_IAMGE);
        int cardHeight = ImageManager.getImageHeight(CARD_IAMGE);
        int gridWidth = Grid.GRID_HEIGHT;
        int gridHeight = Grid.GRID_WIDTH;
        // E.g. frameWidth 240, offX 10 and cardWidth 36 give (240-20)/40 = 5 cards per line, and
        // firCardOffX = (240-200+4)>>1 = 22, which centres the row.
        int cardsNumALine = (frameWidth - (offX << 1)) / (cardWidth + CARD_SPACE_X);
        int gridsNumALine = (frameWidth - (offX << 1)) / (gridWidth + SPACE);
        int firCardOffX = (frameWidth - ((cardWidth + CARD_SPACE_X)*cardsNumALine) + CARD_SPACE_X) >> 1;
        int firGridOffX = (frameWidth - ((gridWidth + SPACE)*gridsNumALine) + SPACE) >> 1;
        // These offsets centre each top grid on its card.
        int gridOffXWidthCard = (cardWidth - gridWidth) >> 1;
        int gridOffYWidthCard = (cardHeight - gridHeight) >> 1;
        offX = firCardOffX;
        // Face-down cards on top, each with a hidden grid centred on it
        for (int i=0; i<gridNum; i++) {
            topCards[i].setPosition(offX, offY);
            topCards[i].canSelectedAndPointed();
            topCards[i].setId(i);
            topCards[i].setEvent(16738);
            topCards[i].setAnchor(20);
            topCards[i].setImage(CARD_IAMGE_BACK);
            
            topGrids[i].setVisible(false);
            topGrids[i].disSelectedAndPointed();
            topGrids[i].setPosition(offX + gridOffXWidthCard, offY + gridOffYWidthCard);
            
            
            // The last card is checked first, so the section ends one card height down with no
            // extra row spacing.
            if (i == gridNum - 1) {
                offY += cardHeight;
            } else if (i > 0 && i%cardsNumALine == cardsNumALine - 1) {
                offX = firCardOffX;
                offY += cardHeight + CARD_SPACE_Y;
            } else {
                offX += cardWidth + CARD_SPACE_X;
            }
            
            addCom(topCards[i]);
            addCom(topGrids[i]);
        }
        
        offX = START_OFFX;
        BitmapTextArea ta = new BitmapTextArea("", offX, offY, getWidth() - (offX << 1));
        addCom(ta);
        offY += ta.getHeight() + SPACE;
        
        offX = firGridOffX;
        // Goods grids below
        for (int i=0; i<gridNum; i++) {
            bottomGrids[i].setPosition(offX, offY);
            bottomGrids[i].canSelectedAndPointed();
            bottomGrids[i].setEvent(15052);
            
            // Bottom grids wrap the same way, using gridsNumALine columns.
            if (i > 0 && i%gridsNumALine == gridsNumALine - 1) {
                offX = firGridOffX;
                offY += gridHeight + SPACE;
            } else if (i == gridNum) {
                offY += gridHeight + SPACE;
            } else {
                offX += gridWidth + SPACE;
            }
            
            addCom(bottomGrids[i]);
        }
        
        // Initial selection goes to the first card, if any cards exist.
        if (gridNum > 0) {
            setSeleCom(topCards[0]);
        }
    }
    
    public int getOpenGridNum() {
        int num = 0;
        for (int i=0; i<gridNum; i++) {
            // A bottom goods counts as opened once its isFlip flag is set, either by the data
            // passed in or by setBottomGoodsGetted.
            if (bottomGrids[i].getGoods().isFlip) {
                ++num;
            }
        }
        return num;
    }
    
    public String getFlipAlert() {
        StringBuffer buffer = new StringBuffer(25);
        buffer.append("");
        // One more than the opened count, so the text refers to the flip about to happen.
        buffer.append(getOpenGridNum()+1);
        buffer.append("");
        return buffer.toString();
    }
    
    public void openTopCard(Goods goods) {
        // goods.index selects the card, so it must lie between 0 and gridNum-1.
        int index = goods.index;
        topCards[index].setSelected(false);
        topCards[index].setImage(CARD_IAMGE);
        topCards[index].disSelectedAndPointed();
        // With selection turned off and the event cleared, the card stops responding, and the top
        // grid takes over with the same event the bottom grids use.
        topCards[index].setEvent(-1);

        // The top grid gets its own copy with isFlip cleared, while the bottom grid's goods keep
        // the flag.
        Goods newGoods = new Goods(goods);
        newGoods.isFlip = false;
        topGrids[index].setGoods(newGoods);
        topGrids[index].setVisible(true);
        topGrids[index].canSelectedAndPointed();
        
        topGrids[index].setEvent(15052);
        
        setSeleCom(topGrids[index]);
    }
    
    public void setBottomGoodsGetted(Goods goods) {
        int yunyouId = goods.yunyouId;
        
        Goods curGoods;
        for (int i=0; i<gridNum; i++) {
            curGoods = bottomGrids[i].getGoods();
            // Every bottom goods with the same yunyouId is marked, not only the first one found.
            if (curGoods.yunyouId == yunyouId) {
                curGoods.isFlip = true;
            }
        }
    }
    
    public void setBottomGoods(Goods[] goodses) {
        int len = goodses.length;
        // Goods beyond gridNum are ignored, and with fewer goods the remaining grids keep their
        // earlier goods.
        len = len >= gridNum ? gridNum:len;
        for (int i=0; i<len; i++) {
            final Goods goods = goodses[i];
            bottomGrids[i].setGoods(goods);
            if (goods.isFlip) {
                openTopCard(goods);
                setBottomGoodsGetted(goods);
            }
        }
    }

    public void setGridNum(int gridNum) {
        // An unchanged count keeps the existing components and their state.
        if (this.gridNum == gridNum) {
            return ;
        }
        
        this.gridNum = gridNum;
        initComps();
    }
}
