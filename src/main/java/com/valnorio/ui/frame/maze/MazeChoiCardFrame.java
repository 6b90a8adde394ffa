/*
 * Shows a 4 by 2 grid of face-down fate cards; the player moves a cursor with the keys or the
 * pointer and flips exactly one card. selectIndex set to -1 means nothing is flipped yet. Once a
 * card is flipped, keyEvent and updata stop changing any state until init resets it. paint draws
 * the frame, then the cards through drawCard, then a prompt line. The flipped card shows image 233
 * with filpCardString centred on it.
 */
package com.valnorio.ui.frame.maze;

import com.valnorio.res.image.ImageManager;
import com.valnorio.ui.Frame;
import com.valnorio.util.Draw;
import com.valnorio.util.Key;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

import javax.microedition.lcdui.Graphics;

/**
 * 用于选择命运卡牌界面
 */
public class MazeChoiCardFrame extends Frame{
    /**每行卡片个数*/
    private static final byte CARD_COL_NUM = 4;
    /**每列卡片个数*/
    private static final byte CARD_ROW_NUM = 2;
    /**每行每列之间的间隔*/
    private static final byte CARD_SPACE   = 5;
    /**卡片宽度*/
    private static int cardWidth = ImageManager.getImageWidth(232);
    /**卡片高度*/
    private static int cardHeight = ImageManager.getImageHeight(232);
    /**动态计算得到的卡片占据的总体可使用区域*/
    private static int[] cardsArea = new int[4];
    //记录翻牌子的索引
    private int selectIndex;
    //记录当前翻牌时选择的牌的索引
    private int cursorIndex;
    /**
     * This is the default text drawn on the flipped card until setFilpCardString replaces it.
     */
    private String filpCardString = "测\n试";
    
    static{
        // The grid area starts one SPACE inside the frame's content offset. Its width is four
        // cards plus 15, which matches three gaps of CARD_SPACE (3*5). Its height is two cards
        // plus one gap.
        cardsArea[0] = START_OFFX + SPACE;//横坐标偏移
        cardsArea[1] = START_OFFY + SPACE;//纵坐标偏移
        cardsArea[2] = cardWidth * CARD_COL_NUM + 15;//宽度
        cardsArea[3] = cardHeight * CARD_ROW_NUM + CARD_SPACE;//高度
    }

    public MazeChoiCardFrame(){
        showTitle();
        setTitle("选择命运卡牌");
        showFrame();
        setAnchor(Graphics.HCENTER | Graphics.VCENTER);
        setFlash(true);
        // The frame width adds the left offset on both sides, which centres the grid. The height
        // adds BOTTOM_Y to make room for the prompt text drawn near the bottom.
        int width = (cardsArea[0] << 1) + cardsArea[2];
        int height = cardsArea[1] + cardsArea[3] + BOTTOM_Y;
        setSize(width, height);
        // Calling init makes every new frame start with no card flipped and the cursor on card 0.
        init();
    }
    
    /**
     * 初始化界面
     * 1、初始化选择索引为-1
     * 2、初始化游标位置为0
     */
    public void init(){
        // The value -1 is the "not flipped" marker that hasFlipCard tests.
        selectIndex = -1;
        cursorIndex = 0;
    }
    
    public void setFilpCardString(String fcs){
        filpCardString = fcs;
    }
    
    /**
     * 判断是否已经翻开牌子了
     * @return
     */
    public boolean hasFlipCard(){
        return selectIndex != -1;
    }
    
    /**
     * 按键监听
     * {@inheritDoc}
     */
    public boolean keyEvent() {
        boolean isAction = false;
        //判断是否已经进行过选择了
        if(!hasFlipCard()){
            // The confirm key flips the card under the cursor. Moves are accepted only inside the
            // grid. For example, from cursor 5 (row 1, column 1), up gives 1, but down is refused
            // because 5/4 = 1 is already the last row.
            if(Key.curIsEnterKey(65536)){//确定键
                isAction = true;
                selectIndex = cursorIndex;
            }else if(Key.curIsEnterKey(4096)){//上
                if(cursorIndex >= CARD_COL_NUM){
                    isAction = true;
                    cursorIndex -= CARD_COL_NUM;
                }
            }else if(Key.curIsEnterKey(8192)){//下
                if(cursorIndex / CARD_COL_NUM < CARD_ROW_NUM - 1){
                    isAction = true;
                    cursorIndex += CARD_COL_NUM;
                }
            }else if(Key.curIsEnterKey(16384)){//左
                // A left move is refused in column 0. For example, index 4 has 4%4 = 0.
                if(cursorIndex % CARD_COL_NUM > 0){
                    isAction = true;
                    cursorIndex--;
                }
            }else if(Key.curIsEnterKey(32768)){//右
                if(cursorIndex % CARD_COL_NUM < (CARD_COL_NUM - 1)){
                    isAction = true;
                    cursorIndex++;
                }
            }
        }
        // The result is true only when a key actually changed the cursor or flipped a card.
        return isAction;
    }

    /**
     * 绘制卡牌及选择框
     */
    private void drawCard(Graphics g, int offX, int offY){
        // Card positions are computed from the grid area's top-left corner.
        offX += cardsArea[0];
        offY += cardsArea[1];
        
        int selectX = 0, selectY = 0;
        
        int dx = offX, dy = offY;
        for(int j = 0; j < CARD_ROW_NUM; j++){
            for(int i = 0; i < CARD_COL_NUM; i++){
                // Cards are indexed row by row, matching the cursor arithmetic in keyEvent and
                // updata.
                int crtIndex = j * CARD_COL_NUM + i;
                if(crtIndex != selectIndex){
                    Draw.drawImage(g, 232, dx, dy);
                }else{
                    //显示卡牌内容 就命运卡牌的背面
                    Draw.drawImage(g, 233, dx, dy);
                    //显示翻卡牌提示字符串
                    int sx = dx + (cardWidth >> 1);
                    int sy = dy + (cardHeight >> 1);
                    Draw.drawBitmapText(g, filpCardString, sx, sy, Graphics.VCENTER | Graphics.HCENTER);
                }
                // The cursor's position is only recorded here; one selection rectangle is drawn
                // after the loop.
                if(crtIndex == cursorIndex){
                    selectX = dx;
                    selectY = dy;
                }
                dx += cardWidth + CARD_SPACE;
            }
            
            // The next row starts back at the left edge, one card height plus a gap lower.
            dx = offX;
            dy += cardHeight + CARD_SPACE;
        }
        // The rectangle style alternates with the frame's flash state, which the constructor
        // enables.
        int selectType = isFlashThisFrame()?1:2;
        Draw.drawSelectRect(g, selectX, selectY, cardWidth, cardHeight, selectType);
    }
    
    public void paint(Graphics g, int offX, int offY){
        super.paint(g, offX, offY);
        //绘制卡片
        drawCard(g, offX, offY);
        offX += getWidth() >> 1;
        // The prompt sits 2*SPACE above the frame's bottom edge, inside the BOTTOM_Y room.
        offY += getHeight() - (SPACE << 1);
        Draw.drawBitmapText(g, "^8请选择并翻开一张牌", offX, offY, Graphics.BOTTOM | Graphics.HCENTER);
    }
    
    /**
     * {@inheritDoc}
     */
    public void updata(int offX, int offY) {
        super.updata(offX, offY);
        
        //检测当前是否有牌子被点击了,
        //如果有牌子被点击了，首先判断当前牌子的状态
        //如果之前是待翻状态，切换为选择状态
        //如果之前为选择状态，那么当前用户再次点击的时候表示选择翻开这张牌子,
        //一旦翻开牌子,翻牌过程结束,并记录选择的牌子索引
        int absX = offX + (getleftX() + cardsArea[0]);
        // The pointer position is made relative to the grid's top-left so it can be divided into
        // card cells.
        int absY = offY + (getTopY() + cardsArea[1]);
        int targetX = Pub.pointer_curpointerPressed[0] - absX;
        int targetY = Pub.pointer_curpointerPressed[1] - absY;
        
        //判断是否已经进行过选择了
        if(!hasFlipCard()){
            //如果指针点在了卡牌上,那么就用当前指针事件去实现选择
            if(Tools.Math_PointInRect(targetX, targetY, 0, 0, cardsArea[2], cardsArea[3])
                    && targetX % (cardWidth + CARD_SPACE) <= cardWidth && targetY % (cardHeight + CARD_SPACE) <= cardHeight){
                // Row and column come from dividing by the card pitch. For example, with cardWidth
                // 50 and cardHeight 70, a tap at (130, 80) lands in column 130/55 = 2 and row
                // 80/75 = 1, giving index 6. The remainders 20 and 5 both fall within the card, so
                // the tap is not in a gap.
                int newCursorIndex = targetY / (cardHeight + CARD_SPACE) * CARD_COL_NUM + targetX / (cardWidth + CARD_SPACE);
                //检查当前用户点击的是不是已经选择过了
                if(newCursorIndex == cursorIndex){
                    // Flipping by pointer takes two taps: the first moves the cursor to a card,
                    // and a second tap on that same card flips it.
                    selectIndex = newCursorIndex;
                }else{
                    cursorIndex = newCursorIndex;
                }
            }else{
                // Key input is handled only when the pointer is not on a card.
                keyEvent();
            }
        }
    }
}
