package com.valnorio.ui.base;

import com.valnorio.data.Goods;
import com.valnorio.engine.animation.SpritePlayer;
import com.valnorio.res.image.ImageManager;
import com.valnorio.res.text.TextColor;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.util.Draw;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

import javax.microedition.lcdui.Graphics;

public class Grid extends Component {

    /**
     * X方向的间隔
     */
    private final static int X_SPACE = 2;
    private final static int Y_SPACE = 0;
    private final static int X_SPACE_FRAME = 5;
    private final static int Y_SPACE_FRAME = 4;
    public static final int GRID_WIDTH = ImageManager.getImageWidth(237);
    /**
     * 该物品栏物品的高度
     */
    public static final int GRID_HEIGHT = ImageManager.getImageHeight(237);
    /**
     * 无法获得的颜色
     */
    private static final int NOT_GET_COLOR = 0xAA000000;
    /**
     * 无法辨识的颜色
     */
    private static final int DIS_IDENT_COLOR = 0x70ffffff;
    /**
     * 外边框颜色
     */
    private static final int boderOuterRectcolor = 0x00020302;
    /**
     * 内边框颜色
     */
    private static final int boderInnerRectcolor = 0x00eee0c9;
    private static SpritePlayer wuxingSp = new SpritePlayer(5);
    static {
        wuxingSp.setAction(0, -1);
    }
    private static int wuxingMaxFrame = wuxingSp.getFramesCount();
    private static int wuxingCurFrame = 0;

    public static void updataWuxingSp() {
        ++wuxingCurFrame;
        if (wuxingCurFrame == wuxingMaxFrame) {
            wuxingCurFrame = 0;
        }
    }

    /**
     * 获取一行的最大物品个数
     *
     * @return
     */
    public static int getGridNumALine(int frameWidth) {
        return (frameWidth - SPACE) / (GRID_WIDTH + SPACE);
    }

    public static int getGridNumALine(Frame frame) {
        return getGridNumALine(frame.getWidth());
    }

    /**
     * 是否显示边框
     */
    private boolean isShowBoderRect;
    private Goods goods;
    /**
     * 物品栏的背景颜色
     */
    private int rectColor;
    /**
     * 该物品belong frame
     */
    private Frame fatherFrame;
    private boolean isShowOtherImage;
    /**
     * 物品类型, 如果不为空, 打开背包页面时, 只打开这些类型的选项卡
     */
    private Goods[] goodsTypes;
    /**
     * 当选中该物品后是否要回调fatherframe的enter方法,
     * 如果不回调就写死在该物品栏中了, 回调了就改变fatherframe的页面, 回调后再执行enter方法
     */
    private boolean isNeedCallback;
    /**
     * 是否只选择指定类型的物品, 如果为true则goodstypes不能为空, 否则无效
     */
    private boolean isSeleAppoGoodsOnly;
    private boolean isOpenBag2Goods;
    private boolean isOpenBagChanTitle;
    private String bagTitle;
    /***
     * 鼠标触摸后渲染的文本
     */
    private String showText;
    private boolean needCaluPaoPaoBound = true;
    private int paopaoOffX;
    private int paopaoOffY;
    private int paopaoWidth;
    private int paopaoHeight;
    private final static int PAOPAO_COLOR = 0xcc000000;

    public Grid(Frame fatherFrame, Goods goods, int x, int y, int anchor) {
        this.fatherFrame = fatherFrame;
        // 设置该物品栏的尺寸
        setBounds(x, y, GRID_WIDTH, GRID_HEIGHT);
        // 设置物品
        setGoods(goods);
        // 物品栏的位置
        setAnchor(anchor);
        // 能被指针选中
        setCanPonint(true);
        // 能被选中
        setCanSelected(true);
        // 物品栏颜色
        setTextColor(TextColor.createTextColor(0xFFFFFF, -1));
        // 物品栏的背景颜色
        setRectColor(0x222826);
        // 是否显示边框
        setShowBoderRect(true);
    }

    public Grid(Frame fatherFrame, Goods goods, int x, int y) {
        this(fatherFrame, goods, x, y, Graphics.LEFT | Graphics.TOP);
    }

    public void init() {
    }

    /**
     * 设置物品栏的背景颜色
     *
     * @param rectColor
     *            背景颜色
     */
    public void setRectColor(int rectColor) {
        this.rectColor = rectColor;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
        changeFlashState();
        showText = null;
        needCaluPaoPaoBound = true;
        createShowText();
        comChange();
    }

    /**
     * 根据选择与否改变该物品栏是否要闪烁
     */
    private void changeFlashState() {
        if (goods.grade <= 0 && !isSelected()) {
            setFlash(false);
        } else {
            setFlash(true);
        }
    }

    public Goods getGoods() {
        return this.goods;
    }

    /**
     * 显示物品的图片
     *
     */
    public void showGoodsImage() {
        isShowOtherImage = false;
    }

    /**
     * 显示其它图片,主要用于图片是否可得情况的指示等
     *
     *
     */
    public void showOtherImage() {
        isShowOtherImage = true;
    }


    public boolean isShowBoderRect() {
        return isShowBoderRect;
    }

    /**
     * 设置是否显示边框
     *
     * @param isShowBoderRect
     */
    public void setShowBoderRect(boolean isShowBoderRect) {
        this.isShowBoderRect = isShowBoderRect;
    }

    public void setIsCallback(boolean isNeed) {
        this.isNeedCallback = isNeed;
    }

    /**
     * 选中状态改变时同步更新闪烁状态
     */
    public void setSelected(boolean isSeclected) {
        super.setSelected(isSeclected);
        changeFlashState();
    }

    /**
     * 是否只选择指定类型的物品
     * */
    public boolean isSeleAppoGoodsOnly() {
        return isSeleAppoGoodsOnly;
    }

    public void setSeleAppoGoodsOnly(boolean isSeleAppoGoodsOnly) {
        this.isSeleAppoGoodsOnly = isSeleAppoGoodsOnly;
    }

    public Goods[] getGoodsTypes() {
        return goodsTypes;
    }

    public void setGoodsTypes(Goods[] goodsTypes) {
        this.goodsTypes = goodsTypes;
    }

    public void setGoodsTypes(Goods goodsType) {
        goodsTypes = new Goods[] { goodsType };
    }

    public boolean isOpenBag2Goods() {
        return isOpenBag2Goods;
    }

    /**
     * 表示打开此物品栏的页面是否只是为了选择该类型的物品
     */
    public void setOpenBag2Goods(boolean isOpenBag2Goods) {
        this.isOpenBag2Goods = isOpenBag2Goods;
    }

    public boolean isOpenBagChanTitle() {
        return isOpenBagChanTitle;
    }

    public void setOpenBagChanTitle(boolean isOpenBagChanTitle) {
        this.isOpenBagChanTitle = isOpenBagChanTitle;
    }

    public String getBagTitle() {
        return bagTitle;
    }

    public void setBagTitle(String bagTitle) {
        this.bagTitle = bagTitle;
    }

    /**
     * 判断物品栏是否为空
     *
     * @return 是否为空
     */
    public boolean isEmpty() {
        return getGoods().goodsId == -1;
    }
    private void createShowText() {
        if (fatherFrame == null || goods == null) {
            return;
        }
        String goodsName = goods.name;
        if (goodsName == null) {
            return;
        }

        int maxWidth = fatherFrame.getWidth() - 10;
        if (showText == null) {
            StringBuffer buffer = new StringBuffer(40);
            buffer.append('\u0001');
            buffer.append((char) Tools.goodsColor2DefineColor(goods.grade));
            buffer.append(goodsName);
            if (goods.hasMoney()) {
                buffer.append("\n");
                buffer.append('\u0001');
                buffer.append('\u0007');
                // 增加 元宝, 金卷, 铜钱的显示
                if(goods.yuanBao > 0) {
                    buffer.append('\u0003');
                    buffer.append('>');
                    buffer.append('\u0004');
                    buffer.append('\u0001');
                    buffer.append(Tools.number2Str(goods.yuanBao));
                    buffer.append(" ");
                }

                if(goods.jinJuan > 0) {
                    buffer.append('\u0003');
                    buffer.append('?');
                    buffer.append('\u0004');
                    buffer.append('\u0001');
                    buffer.append(Tools.number2Str(goods.jinJuan));
                    buffer.append(" ");
                }

                if(goods.tongQian > 0) {
                    buffer.append('\u0003');
                    buffer.append('@');
                    buffer.append('\u0004');
                    buffer.append('\u0001');
                    buffer.append(Tools.number2Str(goods.tongQian));
                    buffer.append(" ");
                }

                if(goods.xiaYiDian > 0) {
                    buffer.append("侠义点:");
                    buffer.append(goods.xiaYiDian);
                }

                if(goods.gongXianDian > 0) {
                    buffer.append("贡献点:");
                    buffer.append(goods.gongXianDian);
                }

                if(goods.yunyouDian > 0) {
                    buffer.append("云游点:");
                    buffer.append(goods.yunyouDian);
                }

                if(goods.prestige > 0) {
                    buffer.append("威望值:");
                    buffer.append(goods.prestige);
                }

                if(goods.jingjiDian > 0) {
                    buffer.append("竞技点:");
                    buffer.append(goods.jingjiDian);
                }

                if(goods.shengyuDian > 0) {
                    buffer.append("声誉点:");
                    buffer.append(goods.shengyuDian);
                }
            }

            showText = Tools.tanslateText(buffer.toString(), maxWidth);
        }
    }

    private void CaluPaoPaoBound(int x, int y) {
        if (showText == null) {
            return;
        }
        x += getleftX();
        y += getTopY();
        int offX;
        int offY;
        needCaluPaoPaoBound = false;
        int [] bounds = Tools.getStringSize(showText);

        offX = x + ((getWidth() - bounds[0]) >> 1);
        offY = y + getHeight() + 3;

        int screenWidth = Pub.screenWidth;
        int screenHeight = (Pub.screenHeight - Frame.BOTTOM_Y);
        if (offX < X_SPACE_FRAME) {
            offX = X_SPACE_FRAME;
        } else if (offX + bounds[0] > screenWidth - X_SPACE_FRAME) {
            offX = screenWidth - X_SPACE_FRAME - bounds[0];
        }
        if (offY + bounds[1] > screenHeight - Y_SPACE_FRAME) {
            offY = screenHeight - Y_SPACE_FRAME - bounds[1];
        }

        paopaoOffX = offX;
        paopaoOffY = offY;
        paopaoWidth = bounds[0] + 2;
        paopaoHeight = bounds[1];
    }


    public void paintName(Graphics g, int x, int y, boolean show) {
        if (goods.name == null) {
            return;
        }
        if (showText == null) {
            createShowText();
        }
        if (needCaluPaoPaoBound) {
            CaluPaoPaoBound(x, y);
        }

        if (showText == null) {
            return;
        }

        int anchor = Graphics.TOP | Graphics.LEFT;
        int offX = paopaoOffX;
        int offY = paopaoOffY;
        int width = paopaoWidth;
        int height = paopaoHeight;

        Draw.drawOneColorRect(g, PAOPAO_COLOR, offX, offY, width, height);

        int borderColor = Tools.getColorByIndex(goods.grade);
        Draw.setColor(g, borderColor);
        Draw.drawRect(g, offX - 1, offY - 1, width + 1, height + 1);

        offX += 2;
        offY += 0;
        Draw.drawString(g, showText, offX, offY, anchor);

    }

    public void paint(Graphics g, int x, int y) {
        Draw.setColor(g, rectColor);
        Draw.fillRoundRect(g, x, y, getWidth(), getHeight());
        if (goods.imageId > 0) {
            if (isShowOtherImage) {
                Draw.drawImage(g, 237, x + (getWidth() >> 1), y
                        + (getHeight() >> 1), Graphics.HCENTER | Graphics.VCENTER);
                Draw.drawImage(g, goods.imageId, x + (getWidth() >> 1), y
                        + (getHeight() >> 1), Graphics.HCENTER | Graphics.VCENTER);
            } else{
                g.setGrayScale(5);
                Draw.drawGoodsImage(g, goods.imageId, x, y);
            }
        } else {
            Draw.drawImage(g, 237, x + (getWidth() >> 1), y + (getHeight() >> 1), Graphics.HCENTER | Graphics.VCENTER);
        }

        if (!goods.isIdentify ) {// 如果不能辨识, 则画上无法辨识的框
            Draw.drawOneColorRect(g, DIS_IDENT_COLOR, x, y, getWidth(),
                    getHeight());
        }
        if (!goods.hasGet || !goods.isBuyable || goods.isFlip) {// 如果不能获得, 则画上而无法获取的框
            Draw.drawOneColorRect(g, NOT_GET_COLOR, x, y, getWidth(),
                    getHeight());
        } else {
            if (goods.grade > 0) {

                Draw.setColor(g, Tools.getColorByIndex(goods.grade));

                if (isFlashThisFrame()) {
                    Draw.drawRect(g, x, y, getWidth() - 1, getHeight() - 1);
                    Draw.drawRoundRect(g, x - 1, y - 1, getWidth() + 2,
                            getHeight() + 2);
                } else {
                    Draw.drawRoundRect(g, x, y, getWidth(), getHeight());
                }
            } else {
                // 画边框
                Draw.setColor(g, boderInnerRectcolor);
                Draw.drawRect(g, x, y, getWidth() - 1, getHeight() - 1);
                Draw.setColor(g, boderOuterRectcolor);
                Draw.drawRect(g, x - 1, y - 1, getWidth() + 1, getHeight() + 1);
            }
        }
        if (goods.isBind == 1) {
            Draw.drawImage(g, 211, x + 1, y + 1, 20);
        }
        if (goods.num > 1) {
            Draw.drawImageNumber(g, goods.num, (byte) 1, x + getWidth(), y
                            + getHeight() - 1, Graphics.RIGHT | Graphics.BOTTOM);
        }
        if (isSelected()) {
            int type;
            if (isFlashThisFrame()) {
                type = 2;
            } else {
                type = 1;
            }
            Draw.drawSelectRect(g, x, y, getWidth(), getHeight(), type);
        }

        if (goods.activateWuxing) {
            int targetX = x + (getWidth() >> 1);
            int targetY = y + (getHeight() >> 1);
            wuxingSp.setPos(targetX, targetY);
            wuxingSp.setFrame(wuxingCurFrame);
            wuxingSp.paint(g);
        }
    }

    @Override
    public void updata(int x, int y) {
        super.updata(x, y);
    }

    public void enter() {
        super.enter();
        if (isNeedCallback) {
            fatherFrame.enter();
        }
    }

    @Override
    public void destory() {

    }

}
