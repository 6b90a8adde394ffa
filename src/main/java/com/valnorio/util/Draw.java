package com.valnorio.util;

import com.valnorio.configure.Configure;
import com.valnorio.res.image.ImageManager;
import com.valnorio.res.text.BitmapFont;
import com.valnorio.res.text.TextColor;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.JiaJiangGrid;
import com.valnorio.ui.frame.BagFrame;

import java.util.Hashtable;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * <p>Title: 画图类</p>
 * <p>Description: 画图类</p>
 */
public final class Draw {
    /** 金钱栏左边的间距 */
    public static final int MONEY_AREA_YUANBAO_OFFX = 4;
    /** 金钱栏高度 */
    public static final int MONEY_AREA_HEIGHT;
    /** 文字横向和纵向间距 */
    public static final int SPACE = 4;
    /** 商品占多少列 */
    public static final int GOODS_COLS = 10;
    /** 边框填充区域的左上角与相对边框左上角的横向和纵向间隙 */
    public static final int STRAT_FILL_ROW = 3;
    public static final int STRAT_FILL_COL = 3;
    /** 默认边框的填充颜色 */
    public static final int DEF_FRAME_FILL_COLOR = 0x2A3528;
    /** 边框的绘制颜色--外层 */
    public static final int FRAME_COLOR1 = 0x000000;
    /** 边框的绘制颜色--内层 */
    public static final int FRAME_COLOR2 = 0xCACACA;
    /** 边框的绘制颜色--中层 */
    public static final int FRAME_COLOR3 = 0xACACAC;

    /** 边框类型，标题类型 */
    public static final int FRAME_TEXT_TYPE_TITLE = 1;
    /** 边框类型，背包标题类型 */
    public static final int FRAME_TEXT_TYPE_BAG = 2;
    /** 边框类型，普通 button 类型 */
    public static final int FRAME_TEXT_TYPE_BUTTON = 3;
    /** 边框类型，被选中 button 类型 */
    public static final int FRAME_TEXT_TYPE_BUTTON_SELE = 4;
    
    /** 数字类型，人物属性图集 */
    public static final byte IMAGE_NUM_TYPE_PROPERTY = 1;
    /** 数字类型，平时流血 */
    public static final byte IMAGE_NUM_TYPE_LOSS_HP_NORMAL = 2;
    /** 数字类型，重伤流血 */
    public static final byte IMAGE_NUM_TYPE_LOSS_HP_CRITICAL = 3;
    /** 数字类型，吸血 */
    public static final byte IMAGE_NUM_TYPE_HEMOPHAGIA = 4;
    /** 数字类型，攻击数 */
    public static final byte IAMGE_NUM_TYPE_ATT = 5;
    
	/** 边框的字体
	 *  用于区分不同类型的字体颜色值 */
	private static TextColor s_textColor;

    
    private static String BUTTON_TEXT_PATH;
    private static String SMALL_TEXT_PATH;
	
	public static BitmapFont s_bitmapFont;
	private static BitmapFont s_smallBitmapFont;
	/** 用于填充单色矩形的hashtable 
	 *  key: color--Integer
	 *  value: rect--Image */
	private static Hashtable oneColorRects;
	/** 单色矩形的大小 */
	private final static int ONE_COL_RECT_COUT = 5;
	private final static int ONE_COL_RECT_WIDTH = 20;
	private final static int ONE_COL_RECT_HEIGHT = 20;
	/** 用于存储剪切区域 */
	public static int clipRect[] = new int[8];
    
	static {
		switch (Configure.CUR_RES_VER) {
		case 3:
		case 4:
			BUTTON_TEXT_PATH = "";
			SMALL_TEXT_PATH = "";
			break;			
		default:
			BUTTON_TEXT_PATH = "";
			SMALL_TEXT_PATH = "";
			break;
		}
		
		s_textColor = TextColor.createDefTextColor(7);
		
		s_bitmapFont = new BitmapFont(BUTTON_TEXT_PATH);
		s_smallBitmapFont = new BitmapFont(SMALL_TEXT_PATH);
        oneColorRects = new Hashtable(ONE_COL_RECT_COUT);
        clipRect = new int[8];
        
        MONEY_AREA_HEIGHT = Tools.getBitmapCharHeight();
	}

	
	/**
	 * 设置字体
	 * @param graphics Graphics
	 * @param font Font
	 */
	public static void setFont(Graphics graphics, Font font) {
		graphics.setFont(font);
	}
	

    public static void setClip(Graphics g, int [] clip) {
        g.setClip(clip[0], clip[1], clip[2], clip[3]);
    }
    
    /**
     * 设置剪切区域
     * @param g Graphics
     * @param x int
     * @param y int
     * @param width int
     * @param height int
     */
    public static void setClip(Graphics g, int x, int y, int width, int height) {
        g.setClip(x, y, width, height);
    }
    
    /**
     * 新剪切区域
     * @param g Graphics
     * @param x int
     * @param y int
     * @param width int
     * @param height int
     */
    public static void clipRect(Graphics g, int x, int y, int width, int height) {
        g.clipRect(x, y, width, height);
    }
    
    /**
     * 获得当前的剪切区域
     * @param graphics Graphics
     * @return int[]
     */
    public static int[] getClip(Graphics graphics) {
        return new int[] { getClipX(graphics), getClipY(graphics), 
                getClipWidth(graphics), getClipHeight(graphics) };
    }
    
    /**
     * 获得当前剪切区的x坐标 
     * @param g Graphics
     * @return int
     */
    public static int getClipX(Graphics g) {
    	return g.getClipX();
    }
    
    /**
     * 获得当前剪切区的y坐标
     * @param g Graphics
     * @return int
     */
    public static int getClipY(Graphics g) {
    	return g.getClipY();
    }
    
    /**
     * 获得当前剪切区的宽度
     * @param g Graphics
     * @return int
     */
    public static int getClipWidth(Graphics g) {
        return g.getClipWidth();
    }
    
    /**
     * 获得当前剪切区的高度
     * @param g Graphics
     * @return int
     */
    public static int getClipHeight(Graphics g) {
        return g.getClipHeight();
    }
    
	/**
	 * 设置字体颜色
	 * @param textColor textColor
	 */
	public static void setTextColor(TextColor textColor) {
		s_textColor = textColor;
		s_bitmapFont.SetColor(textColor.getFontColor());
		s_smallBitmapFont.SetColor(textColor.getFontColor());
		
		if (textColor.getFontBorderColor() == -1) {
			s_bitmapFont.SetBorderHidden();
			s_smallBitmapFont.SetBorderHidden();
		} else {
			s_bitmapFont.SetBorderColor(textColor.getFontBorderColor());
			s_smallBitmapFont.SetBorderColor(textColor.getFontBorderColor());
		}
	}
    
    /**
     * 设置画笔颜色
     * @param g Graphics
     * @param color 颜色rgb
     */
    public static void setColor(Graphics g, int color) {
        g.setColor(color);
    }
    
    /**
     * 获得颜色
     * @param g Graphics
     * @return int
     */
    public static int getColor(Graphics g) {
    	return g.getColor();
    }
    
    /**
     * 整屏填充单色
     * @param g Graphics
     * @param color int
     */
    public static void fillColor(Graphics g, int color) {
        Draw.setColor(g, color);
        Draw.fillRect(g, 0, 0, Pub.screenWidth, Pub.screenHeight);
    }
    
    /**
     * 画线
     * @param g Graphics
     * @param x1 int
     * @param y1 int
     * @param x2 int
     * @param y2 int
     */
    public static void drawLine(Graphics g, int x1, int y1, int x2, int y2) {
        g.drawLine(x1, y1, x2, y2);
    }
    
    /**
     * 填充三角形
     * @param g Graphics
     * @param x1 int
     * @param y1 int
     * @param x2 int
     * @param y2 int
     * @param x3 int
     * @param y3 int
     */
    public static void fillTriangle(Graphics g, int x1, int y1, int x2, int y2, int x3, int y3) {
        g.fillTriangle(x1, y1, x2, y2, x3, y3);
    }
    
    /**
     * 填充三角形
     * @param g Graphics
     * @param data int[]
     */
    public static void fillTriangle(Graphics g, int[] data) {
        Draw.fillTriangle(g, data[0], data[1], data[2], data[3], data[4], data[5]);
    }
    
	/**
	 * 填充三角形
	 * @param g Graphics
	 * @param data int[]
	 * @param offX int
	 * @param offY int
	 */
	public static void fillTriangle(Graphics g, int[] data, int offX, int offY) {
		fillTriangle(g, offX + data[0], offY + data[1], offX + data[2], offY + data[3], offX + data[4], offY + data[5]);
	}
    
    /**
     * 绘制三角形
     * @param g Graphics
     * @param x1 int
     * @param y1 int
     * @param x2 int
     * @param y2 int
     * @param x3 int
     * @param y3 int
     */
    public static void drawTriangle(Graphics g, int x1, int y1, int x2, int y2, int x3, int y3) {
        Draw.drawLine(g, x1, y1, x2, y2);
        Draw.drawLine(g, x1, y1, x3, y3);
        Draw.drawLine(g, x2, y2, x3, y3);
    }
    
	/**
	 * 绘制三角形
	 * @param g Graphics
	 * @param data int[]
	 */
	public static void drawTriangle(Graphics g, int[] data) {
		drawTriangle(g, data[0], data[1], data[2], data[3], data[4], data[5]);
	}
	
	/**
	 * 绘制三角形
	 * @param g Graphics
	 * @param data int[]
	 * @param offX int
	 * @param offY int
	 */
	public static void drawTriangle(Graphics g, int[] data, int offX, int offY) {
		drawTriangle(g, offX + data[0], offY + data[1], offX + data[2], offY + data[3], offX + data[4], offY + data[5]);
	}
    
    /**
     * 画矩形
     * @param g Graphics
     * @param x int
     * @param y int
     * @param width int
     * @param height int
     */
    public static void drawRect(Graphics g, int x, int y, int width, int height) {
        g.drawRect(x, y, width, height);
    }
    
    /**
     * 填充矩形
     * @param g Graphics
     * @param x int
     * @param y int
     * @param width int
     * @param height int
     */    
    public static void fillRect(Graphics g, int x, int y, int width, int height) {
        g.fillRect(x, y, width, height);
    }
    
    /**
     * 画圆角的矩形，去掉四个直角
     * @param g Graphics
     * @param x int
     * @param y int
     * @param width int
     * @param height int
     */ 
    public static void drawRoundRect(Graphics g, int x, int y, int width, int height) {
        g.drawLine(x + 1, y, x + width - 2, y);
        g.drawLine(x + 1, y + height - 1, x + width - 2, y + height - 1);
        g.drawLine(x, y + 1, x, y + height - 2);
        g.drawLine(x + width - 1, y + 1, x + width - 1, y + height - 2);
    }
    
    /**
     * 填充圆角的矩形，去掉四个直角
     * @param g Graphics
     * @param x int
     * @param y int
     * @param width int
     * @param height int
     */
    public static void fillRoundRect(Graphics g, int x, int y, int width, int height) {
        g.fillRect(x + 1, y, width - 2, height);
        g.drawLine(x, y + 1, x, y + height - 2);
        g.drawLine(x + width - 1, y + 1, x + width - 1, y + height - 2);
    }
    
	/**
	 * 画边框
	 * @param g Graphics
	 * @param backImg int
	 * @param x int
	 * @param y int
	 * @param width int
	 * @param height int
	 * @param fillColor int
	 */
	public static void drawFrame(Graphics g, int backImg, int x, int y, int width, int height, int fillColor) {
		int[] oldClip = Draw.getClip(g);
		Draw.setClip(g, x, y, width, height);
		
		int imgW = ImageManager.getImageWidth(backImg);
		int imgH = ImageManager.getImageHeight(backImg);

		int hTimes = (width + imgW - 1) / imgW;
		int vTimes = (height + imgH - 1) / imgH;
		int backX = x, backY = y;
		
		if (vTimes == 1 && hTimes == 1) {
			Draw.drawImage(g, backImg, (width >> 1) + x, (height >> 1) + y, Graphics.VCENTER | Graphics.HCENTER);
		} else {
			for (int i = 0; i < vTimes; i++) {
				for (int j = 0; j < hTimes; j++) {
					Draw.drawImage(g, backImg, backX, backY, imgW, imgH);
					backX += imgW;
				}
				backX = x;
				backY += imgH;
			}
		}
		
		final int offX = x + STRAT_FILL_COL;
		final int offY = y + STRAT_FILL_ROW;
        final int width1 = width - (offX - x) * 2;
        final int height1 = height - (offY - y) * 2;
        //画边框
        //上方
        Draw.setColor(g, FRAME_COLOR1);
        Draw.drawLine(g, offX, y, offX + width1, y);
        Draw.drawLine(g, offX, y + 2, offX + width1, y + 2);
        //左边
        Draw.drawLine(g, x, offY, x, offY + height1);
        Draw.drawLine(g, x + 2, offY, x + 2, offY + height1);  
        //下方
        Draw.drawLine(g, offX, y + height - 1, offX + width1, y + height - 1);
        Draw.drawLine(g, offX, y + height - 3, offX + width1, y + height - 3); 
        //右边
        Draw.drawLine(g, x + width - 1, offY, x + width - 1, offY + height1);
        Draw.drawLine(g, x + width - 3, offY, x + width - 3, offY + height1);

        Draw.setColor(g, FRAME_COLOR2);
        g.drawLine(offX, y + 1, offX + width1, y + 1);

        Draw.setColor(g, FRAME_COLOR3);
        g.drawLine(x + 1, offY, x + 1, offY + height1);
        //画边框
        g.drawLine(offX, y + height - 2, offX + width1, y + height - 2);
        g.drawLine(x + width - 2, offY, x + width - 2, offY + height1);  
        //绘制四个角 
        Draw.drawImage(g, 0, x, y, Graphics.LEFT | Graphics.TOP);
        Draw.drawImage(g, 1, x + width, y, Graphics.RIGHT | Graphics.TOP);
        Draw.drawImage(g, 2, x, y + height, Graphics.LEFT | Graphics.BOTTOM);
        Draw.drawImage(g, 3, x + width, y + height, Graphics.RIGHT | Graphics.BOTTOM);
        
        Draw.setClip(g, oldClip);
	}
    
	/**
	 * 画边框
	 * @param g Graphics
	 * @param x int
	 * @param y int
	 * @param width int
	 * @param height int
	 * @param fillColor int
	 */
	public static void drawFrame(Graphics g, int x, int y, int width, int height, int fillColor) {
		drawFrame(g, 236, x, y, width, height, fillColor);
	}
	
    /**
	 * 画边框上的标题
	 * @param g Graphics
	 * @param title String
	 * @param x int
	 * @param y Int
	 * @param width int
	 */
	public static void drawFrameText(Graphics g, String title, int x, int y, int width) {
		drawFrameText(g, FRAME_TEXT_TYPE_TITLE, title, x, y, width, Graphics.LEFT | Graphics.TOP);
	}
	
	/**
	 * 画边框上的标题
	 * @param g Graphics
	 * @param type int
	 * @param title String
	 * @param x int
	 * @param y Int
     * @param anchor int
	 */
	public static void drawFrameText(Graphics g,int type, String title, int x, int y, int w, int anchor) {
		int charOffY = 0;
		int h = 0;
		
		switch (type) {
		case FRAME_TEXT_TYPE_TITLE:
			h = ImageManager.getImageHeight(120);
			break;
		case FRAME_TEXT_TYPE_BUTTON:
			h = ImageManager.getImageHeight(201);
			break;
		case FRAME_TEXT_TYPE_BUTTON_SELE:
			h = ImageManager.getImageHeight(198);
			break;
		case FRAME_TEXT_TYPE_BAG:
			h = ImageManager.getImageHeight(123);
			break;
		}
		
		x += Tools.getAnchorOffX(w, anchor);
		y += Tools.getAnchorOffY(h, anchor);
		
		Draw.drawFrameWidthText(g, type, title, x, y, w, h);
		Draw.drawBitmapText(g, title, (w >> 1) + x, y + charOffY + (h - charOffY >> 1), 
				Graphics.HCENTER | Graphics.VCENTER);
	}
    
    /**
	 * 画边框上的标题
 	 * @param g Graphics
 	 * @param type int
	 * @param title String
	 * @param x int
	 * @param y Int
	 */
	public static void drawFrameText(Graphics g, int type, String title, int x, int y, int anchor) {
        final int w = Tools.getBitmapStringWidth(title);
		int h = 0;
		
		switch (type) {
		case FRAME_TEXT_TYPE_TITLE:
			h = ImageManager.getImageWidth(120) << 1;
			break;
		case FRAME_TEXT_TYPE_BUTTON:
			h = ImageManager.getImageWidth(201) << 1;
			break;
		case FRAME_TEXT_TYPE_BUTTON_SELE:
			h = ImageManager.getImageHeight(198);
			break;
		case FRAME_TEXT_TYPE_BAG:
			h = ImageManager.getImageWidth(123) << 1;
			break;
		}

		drawFrameText(g, type, title, x, y, w + h, anchor);
	}
	
    /**
	 * 画边框上的标题
 	 * @param g Graphics
 	 * @param type int
	 * @param title String
	 * @param x int
	 * @param y Int
	 */
	public static void drawFrameText(Graphics g, int type, String title, int x, int y) {
		drawFrameText(g, type, title, x, y, Graphics.LEFT | Graphics.TOP);
	}
    
	/**
	 * 画区域
	 * @param g Graphics
 	 * @param type int
	 * @param title String
	 * @param x int
	 * @param y Int
	 * @param w int
	 * @param h int
	 */
	public static void drawFrameWidthText(Graphics g, int type, String title, int x, int y, int w, int h) {
		drawFrameWidthText(g, type, title, x, y, w, h, Graphics.LEFT | Graphics.TOP);
	}
	
	/**
	 * 画区域
	 * @param g Graphics
 	 * @param type int
	 * @param title String
	 * @param x int
	 * @param y Int
	 * @param w int
	 * @param h int
	 */
	public static void drawFrameWidthText(Graphics g, int type, String title, int x, int y, int w, int h, int anchor) {
        x += Tools.getAnchorOffX(w, anchor);
        y += Tools.getAnchorOffY(h, anchor);
        
		int leftImageId = 0;
		int centerImageId = 0;
		int rightImageId = 0;
		
		switch (type) {
		case FRAME_TEXT_TYPE_TITLE:
			leftImageId = 120;
			centerImageId = 121;
			rightImageId = 122;
			break;
		case FRAME_TEXT_TYPE_BUTTON:
			leftImageId = 201;
			centerImageId = 202;
			rightImageId = 203;
			break;
		case FRAME_TEXT_TYPE_BUTTON_SELE:
			leftImageId = 198;
			centerImageId = 199;
			rightImageId = 200;
			break;
		case FRAME_TEXT_TYPE_BAG:
			leftImageId = 123;
			centerImageId = 124;
			rightImageId = 125;
			break;
		}
        
        final int leftTileImageWidth = ImageManager.getImageWidth(leftImageId);
        final int centerSumWidth = w - (leftTileImageWidth << 1);
        final int centerWidth = ImageManager.getImageWidth(centerImageId);
        final int centerTimes = (centerWidth - 1 + centerSumWidth) / centerWidth;
        final Image image = ImageManager.getImage(centerImageId);
        final int[] oldClip = getClip(g);

        Draw.drawImage(g, leftImageId, x, y, Graphics.TOP | Graphics.LEFT);
        
        for (int i = 0; i < centerTimes; i++) {
            int width;
            if (i == centerTimes - 1 && centerSumWidth % centerWidth !=0) {
                width = centerSumWidth % centerWidth;
            } else {
                width = centerWidth;
            }
            
            setClip(g, x + leftTileImageWidth + i * centerWidth, 0, width, Pub.screenHeight);
            Draw.drawImage(g, image, i * centerWidth + x, y, Graphics.TOP | Graphics.LEFT);
		}
        
        setClip(g, oldClip);
        
        Draw.drawImage(g, rightImageId, x + w, y, Graphics.TOP | Graphics.RIGHT);
	}
    
	/**
	 * 使用 bitmap 字体
	 * @param g Graphics
	 * @param s String
	 * @param x int
	 * @param y int
	 * @param anchor int
	 * @see Graphics.TOP
	 * @see Graphics.LEFT
	 * @see Graphics.HCENTER
	 * @see Graphics.VCENTER
	 */ 
	public static void drawBitmapText(Graphics g, String s, int x, int y, int anchor) { 
		drawString(g, s, x, y, anchor);
	}
	
	/**
	 * 使用 bitmap 部分字体
	 * @param g Graphics
	 * @param s String
	 * @param x int
	 * @param y int
	 * @param anchor int
	 * @see Graphics.TOP
	 * @see Graphics.LEFT
	 * @see Graphics.HCENTER
	 * @see Graphics.VCENTER
	 */ 
	public static void drawSmallBitmapText(Graphics g, String s, int x, int y, int anchor) {
		drawString(g, s, Graphics.TEXT_SIZE - Graphics.TEXT_SIZE_CHANGE_S_BITMAP, x, y, anchor);
	}
	
	/**
	 * 使用系统字体
	 * @param g Graphics
	 * @param anchor int
	 * @param str String
	 * @param x int
	 * @param y int
	 */
	public static void drawStringBySystem(Graphics g, String str, int x, int y, int anchor) {
		g.drawString(str, x, y, anchor);
	}
    
    /**
     * 按规则绘制字符串，包含换行和自定义控制码
     * @param g Graphics
     * @param str String
     * @param x int
     * @param y int
     */
    public static void drawString(Graphics g, String str, int x, int y) {
    	drawString(g, str, x, y, Graphics.LEFT | Graphics.TOP);
    } 
    
    /**
     * 按规则绘制字符串，包含换行和自定义控制码
     * @param g Graphics
     * @param str String
     * @param x int
     * @param y int
     * @param anchor int
     */
    public static void drawString(Graphics g, String str, int x, int y, int anchor) {
    	int[] size = Tools.getStringSize(str);
    	drawString(g, str, x, y, size[0], size[1], anchor);
    }
    
    /**
     * 按规则绘制字符串，包含换行和自定义控制码，支持对齐
     * @param g Graphics
     * @param str String
     * @param x int
     * @param y int
     * @param width int
     * @param height int
     */
    public static void drawString(Graphics g, String str, int x, int y, int width, int height) {
    	drawString(g, str, x, y, width, height, Graphics.LEFT | Graphics.TOP);
    }
     
    /**
     * 按规则绘制字符串，包含换行和自定义控制码，支持对齐
     * @param g Graphics
     * @param str String
     * @param x int
     * @param y int
     * @param width int
     * @param height int
     * @param anchor int
     */
    public static void drawString(Graphics g, String str, int x, int y, int width, int height, 
    		int anchor) {
    	drawString(g, str, x, y, width, height, 0, anchor);
    }
    
    
    /**
     * 按规则绘制字符串，包含换行和自定义控制码，支持对齐
     * 从指定行开始显示
     * @param g Graphics
     * @param str String
     * @param x int
     * @param y int
     * @param width int
     * @param height int
     * @param startline int
     * @param anchor int
     */
    public static void drawString(Graphics g, String str, int x, int y, int width, int height,
            int startline, int anchor) {
    	drawString(g, str, Graphics.TEXT_SIZE, x, y, width, height, startline, anchor);
    }
    
    /**
     * 按规则绘制字符串，包含换行和自定义控制码，支持对齐
     * 从指定行开始显示
     * @param g Graphics
     * @param str String
     * @param textSize float
     * @param x int
     * @param y int
     * @param width int
     * @param height int
     * @param startline int
     * @param anchor int
     */
    public static void drawString(Graphics g, String str, float textSize, int x, int y, int width, int height,
            int startline, int anchor) {
    	g.setFontSize(textSize);
    	int fontColor = s_textColor.getFontColor();
    	int fontBorderColor = s_textColor.getFontBorderColor();
        int x1 = x + Tools.getAnchorOffX(width, anchor);
        int y1 = y + Tools.getAnchorOffY(height, anchor);
        int line = 0;
        int strLen = str.length();
        int curX = x1;
        curX += getStrOffXALine(str, width, anchor, 0);
        
        int curY = Tools.getCharSpaceALine() + y1 - Pub.font_offY;
        final int maxY = height + Tools.getCharSpaceALine();
        final int lineHeight = Tools.getCharHeight();
        final int facePart = Pub.font_offY + (Tools.getCharBaselinePosition() >> 1);
        for (int i = 0; i < strLen; i++) {
            switch (str.charAt(i)) {
            case '\n': //换行
            case '\u0016':
                if (line >= startline) {
	                curY += lineHeight;
	                if (curY + lineHeight > y1 + maxY) {
	                    g.resetFontSize();
	                    return;
	                }
	                curX = x1;
	                curX += getStrOffXALine(str, width, anchor, i + 1);
                }
                line++;
                continue;
                
            case '\u0001': //颜色切换
            	if (i < strLen - 1) {
            		++i;
            		char index = str.charAt(i);
            		fontColor = Tools.getDefineColor(index);
            		fontBorderColor = Tools.getDefineBoderColor(index);
            	}
            	continue;
            	
            case '^': //彩色bitmap颜色切换
            	if (i < strLen - 1) {
            		++i;
            		int index = str.charAt(i) - '0';
            		index <<= 1;
            		final int borderIndex = index + 1;
            		if (index > 0 && borderIndex < BitmapFont.k_aiColor.length) {
            			fontColor = BitmapFont.k_aiColor[index];
            			fontBorderColor = BitmapFont.k_aiColor[borderIndex];
            		}
            	}
            	continue;
                
            case '\u0003': //图片
            	if (line >= startline) {
	            	final int imageId = str.charAt(++i);             // 图片编号
	                final int imageW = ImageManager.getImageWidth(imageId);
	                Draw.drawImage(g, imageId, curX, curY + facePart, Graphics.VCENTER);
	                curX += imageW;
            	} else {
                    ++i;
                }
                
            	continue;
            case '\u0004': //数量图片
            	if (line >= startline) {
                    byte type = (byte)str.charAt(++i);
                    int value = Tools.chars2Number(str.charAt(++i), str.charAt(++i));
                    int numImageW = Tools.getImageNumWidth(type, value);
                    Draw.drawImageNumber(g, value, type, curX, 
                            curY + facePart, Graphics.VCENTER);
                    curX += numImageW;
            	} else {
                    i += 3;
                }
                
            	continue;
            	
            case '\u0002': //表情
            	if (line >= startline) {
	                int index = str.charAt(++i) - '0';
	                Draw.drawTalkFace(g, index, curX, curY + facePart, Graphics.VCENTER);
	                curX += Tools.getTalkFaceWidth();
            	} else {
            		++i;
            	}
            	
            	continue;
            }
            
            if (line >= startline) {
	            /** 寻找跟i处相邻的不同的字符索引 */
	            final int pos = Tools.getDisCharIndex(str, i);
	            final int len = pos - i;
	            final int thisWidth = Tools.getStringWidth(str, i, pos);
	            
	            if (Pub.fontMode == 0 && fontBorderColor != -1) {
	            	g.setColor(fontBorderColor);
	            	g.drawSubstring(str, i, len, curX - 1, curY, Graphics.LEFT | Graphics.TOP);
	            	g.drawSubstring(str, i, len, curX + 1, curY, Graphics.LEFT | Graphics.TOP);
	            	g.drawSubstring(str, i, len, curX, curY + 1, Graphics.LEFT | Graphics.TOP);
	            	g.drawSubstring(str, i, len, curX, curY - 1, Graphics.LEFT | Graphics.TOP);
	            	g.drawSubstring(str, i, len, curX + 1, curY + 1, Graphics.LEFT | Graphics.TOP);
	            	g.drawSubstring(str, i, len, curX + 1, curY - 1, Graphics.LEFT | Graphics.TOP);
	            	g.drawSubstring(str, i, len, curX - 1, curY + 1, Graphics.LEFT | Graphics.TOP);
	            	g.drawSubstring(str, i, len, curX - 1, curY - 1, Graphics.LEFT | Graphics.TOP);
	            }
	            
	            if (fontColor != -1) {
	            	g.setColor(fontColor);
	            	g.drawSubstring(str, i, len, curX, curY, Graphics.LEFT | Graphics.TOP);
	            }
	
	            curX += thisWidth;
	            i += len - 1;
            }
        }
    	g.resetFontSize();
    }
    
    /**
     * 按规则绘制字符串，包含换行和自定义控制码
     * @param g Graphics
     * @param str String
     * @param x int
     * @param y int
     */
    public static void drawString(Graphics g, String str, float textSize, int x, int y, int anchor) {
    	g.setFontSize(textSize);
    	int[] size = Tools.getStringSize(str);
    	drawString(g, str, textSize, x, y, size[0], size[1], 0, anchor);
    }
    
    /**
     * 根据一行的横向起始位置
     * @param str String
     * @param width int
     * @param anchor int
     * @param startIndex int 起始索引
     * @return int
     */
    private static int getStrOffXALine(String str, int width, int anchor, int startIndex) {
        int offX = 0;
        if ((anchor & Graphics.HCENTER) != 0) {
            int strIndexPos = Tools.getNewLineFlagIndex(str, startIndex);
            if (strIndexPos == -1) {
                strIndexPos = str.length();
            }
            final int strWidthLine = Tools.getStringWidth(str, startIndex, strIndexPos);
            offX = (width - strWidthLine) >> 1;
        } else if ((anchor & Graphics.RIGHT) != 0) {
            int strIndexPos = Tools.getNewLineFlagIndex(str, startIndex);
            if (strIndexPos == -1) {
                strIndexPos = str.length();
            }
            final int strWidthLine = Tools.getStringWidth(str, startIndex, strIndexPos);
            offX = width - strWidthLine;
		}
        
        return offX;
    }
    
    /**
     * 绘制图片的一部分 
     * @param g Graphics
     * @param src Image
     * @param x_src int
     * @param y_src int
     * @param width int
     * @param height int
     * @param transform int
     * @param x_dest int
     * @param y_dest int
     * @param anchor int
     */
    public static void drawRegion(Graphics g, Image src, int x_src, int y_src, 
            int width, int height, int transform, int x_dest, int y_dest, int anchor) { 
    	//检测是否超出屏幕
        if (Tools.Math_Rect2PointXYWHIntersect(x_dest, y_dest, width, height, 
                0, 0, Pub.screenWidth, Pub.screenHeight)) {
            g.drawRegion(src, x_src, y_src, width, height, transform, x_dest, y_dest, anchor); 
        }
    } 
    
	/**
	 * 用颜色数组画图
	 * @param g Graphics
	 * @param rgbData int[]
	 * @param offset int
	 * @param scanlength int
	 * @param x int
	 * @param y int
	 * @param width int
	 * @param height int
	 * @param processAlpha boolean
	 */
    public static void drawRGB(Graphics g, int[] rgbData, int offset, int scanlength,
            int x, int y, int width, int height, boolean processAlpha) {
        g.drawRGB(rgbData, offset, scanlength, x, y, width, height, processAlpha);
    }
    
    /**
     * 画图 
     * @param g Graphics
     * @param image Image
     * @param x int
     * @param y int
     * @param anchor int
     */
    public static void drawImage(Graphics g, Image image, int x, int y, int anchor) {
        if ((anchor & Graphics.HCENTER) != 0) {
			x -= (image.getWidth() >> 1);
		} else if ((anchor & Graphics.RIGHT) != 0) {
			x -= image.getWidth();
		}
		
		if((anchor & Graphics.VCENTER) != 0){
			y -= image.getHeight() >> 1;
		} else if((anchor & Graphics.BOTTOM) != 0){
			y -= image.getHeight();
		}
        
        g.drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);
    }
    
    /**
     * 画图
     * @param g Graphics g
     * @param image Image
     * @param x int
     * @param y int
     */
    public static void drawImage(Graphics g, Image image, int x, int y) {
        g.drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);
    }
    
    /**
     * 绘制部分图片
     * @param g Graphics
     * @param imageId int
     * @param x int
     * @param y int
     * @param w int
     * @param h int
     */
    public static void drawImage(Graphics g, int imageId, int x, int y, int w, int h) {
        final int[] oldclip = getClip(g);
        g.clipRect(x, y, w, h);
        g.drawImage(ImageManager.getImage(imageId), x - ImageManager.getImageStartX(imageId), 
        		y - ImageManager.getImageStartY(imageId), Graphics.TOP | Graphics.LEFT);
        Draw.setClip(g, oldclip);
    }
    
    /**
     * 绘制部分图片
	 * @param g Graphics g
	 * @param imageId int
     * @param x int
     * @param y int
     * @param w int
     * @param h int
     * @param anchor int
     * @see Graphics.TOP
     * @see Graphics.LEFT
     * @see Graphics.RIGHT
     * @see Graphics.BOTTOM
     * @see Graphics.VCENTER
     * @see Graphics.HCENTER
     */
    public static void drawImage(Graphics g, int imageId, int x, int y, int w, int h, int anchor) {
    	Draw.drawImage(g, imageId, x + Tools.getAnchorOffX(w, anchor), y + Tools.getAnchorOffY(h, anchor),
    			w, h);
    }
    
    /**
	 * 绘制图片
	 * @param g Graphics
	 * @param imageId int
	 * @param x int
	 * @param y int
	 */
    public static void drawImage(Graphics g, int imageId, int x, int y) {
    	final int w = ImageManager.getImageWidth(imageId);
		final int h = ImageManager.getImageHeight(imageId);
		Draw.drawImage(g, imageId, x, y, w, h);
    }
    
    
    /**
     * 绘制图片
     * @param g Graphics
     * @param imageId int
     * @param x int
     * @param y int
     * @param anchor int
     * @see Graphics.TOP
     * @see Graphics.LEFT
     * @see Graphics.RIGHT
     * @see Graphics.BOTTOM
     * @see Graphics.VCENTER
     * @see Graphics.HCENTER
     */
    public static void drawImage(Graphics g, int imageId, int x, int y, int anchor) {
    	final int w = ImageManager.getImageWidth(imageId);
		final int h = ImageManager.getImageHeight(imageId);
		Draw.drawImage(g, imageId, x + Tools.getAnchorOffX(w, anchor), y + Tools.getAnchorOffY(h, anchor),
				w, h);
    }
    
    
    /**
     * 绘制带边框的图片
     * @param g Graphics
     * @param imageId int
     * @param x int
     * @param y int
     * @param col int
     * @param anchor int
     * @see Graphics.TOP
     * @see Graphics.LEFT
     * @see Graphics.RIGHT
     * @see Graphics.BOTTOM
     * @see Graphics.VCENTER
     * @see Graphics.HCENTER
     */
    public static void drawImageByBorder(Graphics g, int imageId, int x, int y, int col, int anchor) {
		final int w = ImageManager.getImageWidth(imageId);
		final int h = ImageManager.getImageHeight(imageId);
		x += Tools.getAnchorOffX(w, anchor);
		y += Tools.getAnchorOffY(h, anchor);
		Draw.drawImage(g, imageId, x, y, w, h);
		Draw.setColor(g, col);
		Draw.drawRect(g, x, y, w, h);
    }
    
    /**
     * 绘制带边框的图片
     * @param g Graphics
     * @param imageId int
     * @param x int
     * @param y int
     * @param col int
     */
    public static void drawImageByBorder(Graphics g, int imageId, int x, int y, int col) {
        drawImageByBorder(g, imageId, x, y, col, Graphics.LEFT | Graphics.TOP);
    }

    /**
     * 绘制百分比图片
     * @param g Graphics
     * @param imageId int
     * @param x int
     * @param y int
     * @param per int
     * @param anchor int
     * @see Graphics.TOP
     * @see Graphics.LEFT
     * @see Graphics.RIGHT
     * @see Graphics.BOTTOM
     * @see Graphics.VCENTER
     * @see Graphics.HCENTER
     */
	public static final void drawImagePart(Graphics g, int imageId, int x, int y, int per,
            int anchor) {
		final int imageW = ImageManager.getImageWidth(imageId);
		final int imageH = ImageManager.getImageHeight(imageId);
		
		x += Tools.getAnchorOffX(imageW, anchor);
		y += Tools.getAnchorOffY(imageH, anchor);
		
		final int perlen = imageW * per / 100;		
		final int[] oldclip = getClip(g);
		Draw.setClip(g, x, y, perlen, imageH);
		Draw.drawImage(g, imageId, x, y, imageW, imageH);
        Draw.setClip(g, oldclip);
	}
	
	/**
	 * 绘制百分比图片
	 * @param g Graphics
	 * @param imageId int
	 * @param x int
	 * @param y int
	 * @param per int
	 */
	public static final void drawImagePart(Graphics g, int imageId, int x, int y, int per) {
		drawImagePart(g, imageId, x, y, per, Graphics.LEFT | Graphics.TOP);
	}
    
    /**
     * 绘制头像
     * @param g Graphics
     * @param headIndex int
     * @param x int
     * @param y int
     * @param anchor int
     * @see Graphics.TOP
     * @see Graphics.LEFT
     * @see Graphics.RIGHT
     * @see Graphics.BOTTOM
     * @see Graphics.VCENTER
     * @see Graphics.HCENTER
     */
    public static void drawHeadImage(Graphics g, int headIndex, int x, int y, int anchor) {
    	final int imageId = 100000 + headIndex;
		Draw.drawImage(g, ImageManager.getImage(imageId), x, y, anchor);
    }
    
    /**
     * 绘制头像
	 * @param g Graphics
	 * @param headIndex int 
	 * @param x int
	 * @param y int
	 */
    public static void drawHeadImage(Graphics g, int headIndex, int x, int y) {
		drawHeadImage(g, headIndex, x, y, Graphics.LEFT | Graphics.TOP);
    }
    
    
    /**
     * 绘制带边框的头像
     * @param g Graphics
     * @param headIndex int
     * @param x int
     * @param y int
     * @param borderColor int
     * @param anchor int
     */
    public static void drawHeadImageByBorder(Graphics g, int headIndex, int x, int y, int borderColor,
            int anchor) {
    	final int imageId = 100000 + headIndex;
		final int w = JiaJiangGrid.IMAGE_WIDTH;
		final int h = JiaJiangGrid.IMAGE_HEIGHT;
		
		x += Tools.getAnchorOffX(w, anchor);
		y += Tools.getAnchorOffY(h, anchor);
	
		Draw.drawImage(g, imageId, x, y, w, h);
		Draw.setColor(g, borderColor);
		Draw.drawRect(g, x, y, w, h);
    }
    
	/**
	 * 绘制带边框的头像
	 * @param g Graphics
	 * @param headIndex int
	 * @param x int
	 * @param y int
	 * @param borderColor int
	 */
	public static void drawHeadImageByBorder(Graphics g, int headIndex, int x, int y, int borderColor) {
		drawHeadImageByBorder(g, headIndex, x, y, borderColor, Graphics.LEFT | Graphics.TOP);
	}
	
    /**
     * 绘制自定义格式的数字图片
     * @param g Graphics
     * @param number int
     * @param imageType byte 
     * @param x int
     * @param y int
     * @param anchor int
     */
    public static void drawImageNumber(Graphics g, int number, byte imageType, int x, int y, int anchor) {
        byte[] num = Tools.getNumberByteArray(number);
        int digitalCount = num.length;
        int spaceOff = 0;       //两个数字之间的间隙，有的时候需要重合
        int numImageId = 0;
        switch (imageType) {
        case IMAGE_NUM_TYPE_PROPERTY:
            numImageId = 65;
            spaceOff = 1;
            break;
        case IMAGE_NUM_TYPE_LOSS_HP_NORMAL:
            numImageId = 143;
            break;
        case IMAGE_NUM_TYPE_LOSS_HP_CRITICAL:
            numImageId = 144;
            break;
        case IMAGE_NUM_TYPE_HEMOPHAGIA:
            numImageId = 145;
            break;
        case IAMGE_NUM_TYPE_ATT:
            numImageId = 185;
            break;
        }
        
        final int numImageW, numImageH;
        int[] size = Tools.getImageNumberSizeWithOneDigit(imageType);
        numImageW = size[0];
        numImageH = size[1];
        final int width = Tools.getImageNumWidth(imageType, number);
        x += Tools.getAnchorOffX(width, anchor);
        y += Tools.getAnchorOffY(numImageH, anchor);
              
        for (int i = 0; i < digitalCount; i++) {
        	Draw.drawRegion(g, numImageId, x, y, num[i] * (numImageW), 0, numImageW, numImageH, 
            		Graphics.LEFT | Graphics.TOP);
            x += numImageW - spaceOff;
        }
    }
    
	/**
	 * 绘制自定义格式的数字图片
	 * @param g Graphics
	 * @param number int
	 * @param imageType byte
	 * @param x int
	 * @param y int
	 */
    public static void drawImageNumber(Graphics g, int number, byte imageType, int x, int y) {
		drawImageNumber(g, number, imageType, x, y, Graphics.LEFT | Graphics.TOP);
    }
    
    
    /**
     * 绘制指定区域的对齐图片
     * 即源图片横向区域在[xSrc, xSrc + w]范围内，纵向区域在[ySrc, ySrc + h]范围内
     * @param g Graphics
     * @param image Image
     * @param x int
     * @param y int
     * @param xSrc int
     * @param ySrc int
     * @param w int
     * @param h int
     * @param anchor int
     */
    public static void drawRegion(Graphics g, Image image, int x, int y, int xSrc, int ySrc,
            int w, int h, int anchor) {
    	final int[] clip = getClip(g);
    	Draw.setClip(g, x, y, w, h);
    	Draw.drawImage(g, image, x - xSrc, y - ySrc, anchor);
    	Draw.setClip(g, clip);
    }
    
    
    /**
     * 绘制指定区域的对齐图片
     * @param g Graphics
     * @param imageId int
     * @param x int
     * @param y int
     * @param xSrc int
     * @param ySrc int
     * @param w int
     * @param h int
     * @param anchor int
     */
    public static void drawRegion(Graphics g, int imageId, int x, int y, int xSrc, int ySrc,
        int w, int h, int anchor) {
    	Draw.drawRegion(g, ImageManager.getImage(imageId), x, y, xSrc, ySrc, w, h, anchor);
    }
    
    /**
     * 绘制商品图片
     * @param g Graphics
     * @param index int
     * @param x int
     * @param y int
     * @param anchor int
     */
    public static void drawGoodsImage(Graphics g, int index, int x, int y, int anchor) {
		if ((anchor & Graphics.HCENTER) != 0) {
			x -= (Grid.GRID_WIDTH >> 1);
		} else if ((anchor & Graphics.RIGHT) != 0) {
			x -= Grid.GRID_WIDTH;
		}
		
		if ((anchor & Graphics.VCENTER) != 0) {
			y -= (Grid.GRID_HEIGHT >> 1);
		} else if ((anchor & Graphics.BOTTOM) != 0) {
			y -= Grid.GRID_HEIGHT;
		}
    	
    	int goodsType;
    	if (index > 500) {
        	goodsType = 153;
    		index -= 500 + 1;
    	} else {
        	goodsType = 150;
    		index--;
    	}
    	
    	final int offX = x - index % GOODS_COLS * Grid.GRID_WIDTH;
    	final int offY = y - index / GOODS_COLS * Grid.GRID_HEIGHT;
    	final int[] oldClip = getClip(g);
        Draw.setClip(g, x, y, Grid.GRID_WIDTH, Grid.GRID_HEIGHT);
    	drawImage(g, ImageManager.getImage(goodsType), offX, offY);
    	Draw.setClip(g, oldClip);
    }
    
    /**
     * 绘制商品图片
	 * @param g Graphics g
	 * @param index int
     * @param x int
     * @param y int
     */
    public static void drawGoodsImage(Graphics g, int index, int x, int y) {
		drawGoodsImage(g, index, x, y, Graphics.LEFT | Graphics.TOP);
    }
    
    /**
     * 绘制钱币
	 * @param g Graphics g
     * @param x int 中点横坐标
     * @param y int 中点纵坐标
     * @param width int
     * @param showFirLine boolean 是否显示第一行
     */
	public static void drawMoney(Graphics g, int x, int y, int width, boolean showFirLine) {
		final int thisHeight = Tools.getBitmapCharHeight();

		int curX = x - (width >> 1);
		int curY = y - (thisHeight >> 1);
		
		//画第一行的底框
		if (showFirLine) {
			Draw.setColor(g, 0x62730);
        	Draw.fillRoundRect(g, curX, curY - (thisHeight + 2), width, thisHeight);
        	Draw.setColor(g, 0);
			Draw.drawRoundRect(g, curX, curY - (thisHeight + 2), width, thisHeight + 1);
		}
		
		Draw.setColor(g, 0x30910);
		fillRoundRect(g, curX, curY, width, MONEY_AREA_HEIGHT);
		Draw.setColor(g, 0);
		drawRoundRect(g, curX, curY, width, MONEY_AREA_HEIGHT);
		
		curX += MONEY_AREA_YUANBAO_OFFX;
		
		//画第一行
		if (showFirLine) {
			int startX = curX; //第一行的横坐标
			int thisY = y - (thisHeight + 2);//第一行纵坐标
			String string = "";
			Draw.drawBitmapText(g, string, startX, thisY, Graphics.VCENTER);
			startX += Tools.getBitmapStringWidth(string);
			Draw.drawImageNumber(g, Pub.actor_xiaYiNum, IMAGE_NUM_TYPE_PROPERTY, 
					startX, thisY, Graphics.VCENTER);
			
			string = "";
			startX += Tools.getImageNumWidth(IMAGE_NUM_TYPE_PROPERTY, Pub.actor_xiaYiNum);
			Draw.drawBitmapText(g, string, startX, thisY, Graphics.VCENTER | Graphics.LEFT);
			startX += Tools.getBitmapStringWidth(string);
			Draw.drawImageNumber(g, Pub.actor_yunyouNum, IMAGE_NUM_TYPE_PROPERTY, 
					startX, thisY, Graphics.VCENTER | Graphics.LEFT);
			
			//右对齐部分
			string = "";
			startX = curX + width - (SPACE << 1);
			Draw.drawImageNumber(g, Pub.actor_gongXianNum, IMAGE_NUM_TYPE_PROPERTY, 
					startX, thisY, Graphics.VCENTER | Graphics.RIGHT);
			startX -= Tools.getImageNumWidth(IMAGE_NUM_TYPE_PROPERTY, Pub.actor_gongXianNum);
			Draw.drawBitmapText(g, string, startX, thisY, Graphics.VCENTER | Graphics.RIGHT);
			
			string = "";
			startX -= Tools.getBitmapStringWidth(string);
			Draw.drawImageNumber(g, Pub.actor_prestigeNum, IMAGE_NUM_TYPE_PROPERTY, 
					startX, thisY, Graphics.VCENTER | Graphics.RIGHT);
			startX -= Tools.getImageNumWidth(IMAGE_NUM_TYPE_PROPERTY, Pub.actor_prestigeNum);
			Draw.drawBitmapText(g, string, startX, thisY, Graphics.VCENTER | Graphics.RIGHT);
		}
		
		/** 绘制元宝 */
		final int imageWidth = ImageManager.getImageWidth(62);
		final int numWidth = Tools.getImageNumWidth(IMAGE_NUM_TYPE_PROPERTY, Pub.money_yuanBaoNum);
		
		final int thisY = y; //纵坐标
		
		Draw.drawImage(g, 62, curX, thisY, Graphics.VCENTER);
		curX += imageWidth;
		Draw.drawImageNumber(g, Pub.money_yuanBaoNum, IMAGE_NUM_TYPE_PROPERTY, curX, thisY, Graphics.VCENTER);
		
		/** 绘制金条 */
		curX += numWidth;
		Draw.drawImage(g, 63, curX, thisY, Graphics.VCENTER);
		curX += imageWidth;
		Draw.drawImageNumber(g, Pub.money_goldNum, IMAGE_NUM_TYPE_PROPERTY, curX, thisY, Graphics.VCENTER);

		/** 绘制铜牌 */
		final int imageWidth1 = ImageManager.getImageWidth(64);
		final int numWidth1 = Tools.getImageNumWidth(IMAGE_NUM_TYPE_PROPERTY, Pub.money_copperNum);
		curX = x + (width >> 1) - MONEY_AREA_YUANBAO_OFFX;

		/** 从右往左绘制 */
        	final int numWidth2 = Tools.getImageNumWidth(IMAGE_NUM_TYPE_PROPERTY, Pub.actor_shengyuNum);
			String string = "";
			final int stringWidth2 = Tools.getBitmapStringWidth(string);
			Draw.drawImageNumber(g, Pub.actor_shengyuNum, IMAGE_NUM_TYPE_PROPERTY, 
					curX, thisY, Graphics.VCENTER | Graphics.RIGHT);
			curX -= numWidth2;
			Draw.drawBitmapText(g, string, curX, thisY, Graphics.VCENTER | Graphics.RIGHT);
			
        	final int numWidth3 = Tools.getImageNumWidth(IMAGE_NUM_TYPE_PROPERTY, Pub.actor_jingjiNum);
			string = "";
			final int stringWidth3 = Tools.getBitmapStringWidth(string);
			curX -= stringWidth2;
			Draw.drawImageNumber(g, Pub.actor_jingjiNum, IMAGE_NUM_TYPE_PROPERTY, 
					curX, thisY, Graphics.VCENTER | Graphics.RIGHT);
			curX -= numWidth3;
			Draw.drawBitmapText(g, string, curX, thisY, Graphics.VCENTER | Graphics.RIGHT);
		
		/** 绘制铜牌 */
		curX -= stringWidth3;
		Draw.drawImageNumber(g, Pub.money_copperNum, IMAGE_NUM_TYPE_PROPERTY, curX, thisY, 
				Graphics.VCENTER | Graphics.RIGHT);
		curX -= numWidth1;
		Draw.drawImage(g, 64, curX, thisY, Graphics.VCENTER | Graphics.RIGHT);
    	curX -= imageWidth1;
	}
	
	/**
	 * 绘制钱币
	 * @param g Graphics
	 * @param x int 中点横坐标
     * @param y int 中点纵坐标
	 * @param showFirLine boolean 是否显示第一行
	 */
	public static void drawMoney(Graphics g, int x, int y, boolean showFirLine) {
		drawMoney(g, x, y, BagFrame.bagFrameWidth - 10, showFirLine);
	}
    
    /**
     * 绘制选中效果
     * @param g Graphics
     * @param x int
     * @param y int
     * @param w int
     * @param h int
     * @param space int
     * @param anchor int
     */
    public static void drawSelectRect(Graphics g, int x, int y, int w, int h, int space,
            int anchor) {
        x += Tools.getAnchorOffX(w, anchor);
        y += Tools.getAnchorOffY(h, anchor);
        
        Draw.drawImage(g, 6, x - space, y - space);
        Draw.drawImage(g, 6 + 1, x + w + space, y - space,
        		Graphics.RIGHT);
        Draw.drawImage(g, 6 + 2, x - space, y + h + space,
        		Graphics.BOTTOM | Graphics.LEFT);
        Draw.drawImage(g, 6 + 3, x + w + space, y + h + space,
        		Graphics.BOTTOM | Graphics.RIGHT);
    }
	
	/**
	 * 绘制表情
	 * @param g Graphics
	 * @param index 索引
	 * @param x 横坐标
	 * @param y 纵坐标
	 * @param anchor anchor
	 */
	public static void drawTalkFace(Graphics g, int index, int x, int y, int anchor) {
        final int[] oldclip = getClip(g);
		//选取起始坐标
		int w = Tools.getTalkFaceWidth();
		int h = Tools.getTalkFaceHeight();
        x += Tools.getAnchorOffX(w, anchor);
        y += Tools.getAnchorOffY(h, anchor);
        
        Draw.setClip(g, x, y, w, h);
        final int countALine = ImageManager.getImageWidth(204) / w;
        Draw.drawImage(g, 204, x - index % countALine * w, 
        		y - (index / countALine) * h);
        Draw.setClip(g, oldclip);
	}
	
	/**
	 * 绘制表情
     * @param g Graphics
	 * @param index int
	 * @param x int
	 * @param y int
	 */
	public static void drawTalkFace(Graphics g, int index, int x, int y) {
		drawTalkFace(g, index, x, y, Graphics.LEFT | Graphics.TOP);
	}
    
    
    /**
     * 绘制选中效果
     * @param g Graphics
     * @param x int
     * @param y int
     * @param w int
     * @param h int
     * @param space int
     */
    public static void drawSelectRect(Graphics g, int x, int y, int w, int h, int space) {
        drawSelectRect(g, x, y, w, h, space, Graphics.LEFT | Graphics.TOP);
    }

	/**
	 * 绘制单色矩形
	 * @param g Graphics
	 * @param color int
	 * @param x int
	 * @param y int
	 * @param w int
	 * @param h int
	 * @param anchor int
	 */
	public static void drawOneColorRect(Graphics g, int color, int x, int y, int w, int h, int anchor) {
        x += Tools.getAnchorOffX(w, anchor);
        y += Tools.getAnchorOffY(h, anchor);
		Image img;
		Integer key = new Integer(color);

		if (oneColorRects.containsKey(key)) {
			img = (Image)oneColorRects.get(key);
		} else {
			img = Tools.createARGBImage(color, ONE_COL_RECT_WIDTH, ONE_COL_RECT_HEIGHT, true);
			oneColorRects.put(key, img);
		}
		
        final int[] oldclip = getClip(g);
		Draw.setClip(g, x, y, w, h);
	    final int hTimes = (w + ONE_COL_RECT_WIDTH - 1) / ONE_COL_RECT_WIDTH;
	    final int vTimes = (h + ONE_COL_RECT_HEIGHT - 1) / ONE_COL_RECT_HEIGHT;
	    int curX = x;
	    for (int j = 0; j != vTimes; j++) {//高
	        for(int k = 0; k != hTimes; k++) {//宽
	        	Draw.drawImage(g, img, curX, y);
				curX += ONE_COL_RECT_WIDTH;
	        }
	        y += ONE_COL_RECT_HEIGHT;
	        curX = x;
	    }
        Draw.setClip(g, oldclip);
	}
	
	/**
	 * 绘制单色矩形
	 * @param g Graphics
	 * @param color int
	 * @param x int
	 * @param y int
	 * @param w int
	 * @param h int
	 */
	public static void drawOneColorRect(Graphics g, int color, int x, int y, int w, int h) {
		drawOneColorRect(g, color, x, y, w, h, Graphics.LEFT | Graphics.TOP);
	}
}
