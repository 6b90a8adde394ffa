/*
 * Lays out one labelled value row: an optional icon followed, depending on the type, by digit
 * images, separator images, a partial slider or a status icon. Call calcuSize after changing the
 * type, icon or numbers; only it recomputes the size, and paint centres rows on the stored height.
 * The constructor calls it once. Each type reads a different subset of num1 to num4, and num3 and
 * num4 are read only by TYPE_7.
 */
package com.valnorio.ui.base;

import com.valnorio.configure.Configure;
import com.valnorio.res.image.ImageManager;
import com.valnorio.ui.Component;
import com.valnorio.util.Draw;
import com.valnorio.util.Tools;

import javax.microedition.lcdui.Graphics;

/**
 * 属性栏(如 生命：1000，体力：10/100，忠诚度：10000，可部署：5/10)
 */
public class AttributeField extends Component {

	/**
	 * Gap in pixels after the icon and, in TYPE_2 and TYPE_3, after each drawn element.
	 */
	public static final int SPACE_SIGN_NUM = 2;

	public static final int TYPE_1 = 0;

	public static final int TYPE_2 = 1;

	public static final int TYPE_3 = 2;

	public static final int TYPE_4 = 3;

	public static final int TYPE_5 = 4;

	public static final int TYPE_6 = 5;

	public static final int TYPE_7 = 6;

	private int type;

	private int imageId;

	private int num1;

	private int num2;

	private int num3;

	private int num4;

	/**
	 * TYPE_4 使用的滑动条图片 id，-1 表示不绘制滑动条
	 */
	private int type4SliderImageId = -1;

	/**
	 * All fields are set before calcuSize, which reads them; num3 and num4 start at 0.
	 */
	public AttributeField(int tpye, int imageId, int num1, int num2) {
		super();
		this.setImageId(imageId);
		this.setType(tpye);
		this.setNum1(num1);
		this.setNum2(num2);
		calcuSize();
	}

	@Override
	public void init() {
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getImageId() {
		return imageId;
	}

	public void setImageId(int imageId) {
		this.imageId = imageId;
	}

	public int getNum1() {
		return num1;
	}

	public void setNum1(int num1) {
		this.num1 = num1;
	}

	public int getNum2() {
		return num2;
	}

	public void setNum2(int num2) {
		this.num2 = num2;
	}

	public int getNum3() {
		return num3;
	}

	public void setNum3(int num3) {
		this.num3 = num3;
	}

	public int getNum4() {
		return num4;
	}

	public void setNum4(int num4) {
		this.num4 = num4;
	}

	
	public void setType4SliderImageId(final int type4SliderImageId) {
		this.type4SliderImageId = type4SliderImageId;
	}

	/**
	 * Width of num in bitmap digit font 1, the same font every paint branch uses to draw digits.
	 */
	private int getNumWidth(int num) {
		return Tools.getImageNumWidth((byte) 1, num);
	}

	public void calcuSize() {
		int width = 0, height = 0;
		// With no icon (-1), the height falls back to one digit row and no icon gap is added.
		if (imageId != -1) {
			height = ImageManager.getImageHeight(imageId);
			width = ImageManager.getImageWidth(imageId) + SPACE_SIGN_NUM;
		} else {
			height = Tools.getImageNumHeight((byte) 1);
		}

		switch (type) {
			case AttributeField.TYPE_1:
				width += getNumWidth(num1);
				break;

			case AttributeField.TYPE_2:
				width += getNumWidth(num1);
				width += ImageManager.getImageWidth(108);
				// These are the two gaps paint leaves after num1 and after the separator image, 2
				// + 2. For example, num1 12 wide, a separator 5 wide and num2 18 wide give 12 + 5
				// + 18 + 4 = 39, plus any icon width.
				int i = 2;
				width += getNumWidth(num2) + i + i;
				break;

			case AttributeField.TYPE_3:
				width += getNumWidth(num1);
				width += ImageManager.getImageWidth(109);
				i = 2;
				width += getNumWidth(num2) + i + i;
				break;

			case AttributeField.TYPE_4:
				// No gaps are counted here, matching paint, which draws the frame image, the
				// digits and the end image back to back.
				width += getNumWidth(num1);
				width += ImageManager.getImageWidth(239);
				width += ImageManager.getImageWidth(115);
				break;

			case AttributeField.TYPE_5:
				// Values other than 1 or 2 add no width, and paint draws nothing for them.
				if (num1 == 1) {
					width += ImageManager.getImageWidth(112);
				} else if (num1 == 2) {
					width += ImageManager.getImageWidth(113);
				}
				break;
			// TYPE_7 replaces the icon-based width and stacks a digit row under image 266. TYPE_6
			// has no case, so only the icon is sized and painted.
			case AttributeField.TYPE_7:
				width = ImageManager.getImageWidth(266);
				height = ImageManager.getImageHeight(266);
				height += Tools.getImageNumHeight((byte) 1);
				break;
		}

		this.setSize(width, height);
	}

	public void paint(Graphics g, int offX, int offY) {
		// The icon is drawn top-left, and the cursor moves past it plus the gap, as calcuSize
		// counted.
		if (imageId != -1) {
			Draw.drawImage(g, imageId, offX, offY);

			offX += ImageManager.getImageWidth(imageId) + SPACE_SIGN_NUM;
		}

		int i = 0;
		switch (type) {
			case AttributeField.TYPE_1:
				// Digits are vertically centred on half the stored height, so rows line up with a
				// taller icon.
				i = offY + (this.getHeight() >> 1);
				Draw.drawImageNumber(g, num1, (byte) 1, offX, i, Graphics.VCENTER | Graphics.LEFT);
				break;

			case AttributeField.TYPE_2:
				i = offY + (this.getHeight() >> 1);
				
				Draw.drawImageNumber(g, num1, (byte) 1, offX, i, Graphics.VCENTER | Graphics.LEFT);
				offX += getNumWidth(num1) + SPACE_SIGN_NUM;

				Draw.drawImage(g, 108, offX, i, Graphics.VCENTER | Graphics.LEFT);
				offX += ImageManager.getImageWidth(108) + SPACE_SIGN_NUM;

				Draw.drawImageNumber(g, num2, (byte) 1, offX, i, Graphics.VCENTER | Graphics.LEFT);
				break;

			case AttributeField.TYPE_3:
				i = offY + (this.getHeight() >> 1);
				Draw.drawImageNumber(g, num1, (byte) 1, offX, i, Graphics.VCENTER | Graphics.LEFT);
				offX += getNumWidth(num1) + SPACE_SIGN_NUM;

				Draw.drawImage(g, 109, offX, i, Graphics.VCENTER | Graphics.LEFT);
				offX += ImageManager.getImageWidth(109) + SPACE_SIGN_NUM;

				Draw.drawImageNumber(g, num2, (byte) 1, offX, i, Graphics.VCENTER | Graphics.LEFT);
				break;

			case AttributeField.TYPE_4:
				i = offY + (this.getHeight() >> 1);
				
				Draw.drawImage(g,239, offX, i, Graphics.VCENTER | Graphics.LEFT);
				// num1 serves both as the slider's partial-draw value and as the printed number.
				if(type4SliderImageId !=-1){
					Draw.drawImagePart(g, type4SliderImageId, offX+7, i, num1, Graphics.VCENTER | Graphics.LEFT);
				}
				offX+=ImageManager.getImageWidth(239);
	
				Draw.drawImageNumber(g, num1, (byte) 1, offX, i, Graphics.VCENTER | Graphics.LEFT);
				offX += getNumWidth(num1);

				Draw.drawImage(g,115, offX, i, Graphics.VCENTER | Graphics.LEFT);
				break;

			case AttributeField.TYPE_5:
				i = offY + (this.getHeight() >> 1);
				if (num1 == 1) {
					Draw.drawImage(g, 112, offX, i, Graphics.VCENTER | Graphics.LEFT);
				} else if (num1 == 2) {
					Draw.drawImage(g, 113, offX, i, Graphics.VCENTER | Graphics.LEFT);
				}
				break;
			case AttributeField.TYPE_7:
				Draw.drawImage(g,266, offX, offY,Graphics.TOP | Graphics.LEFT);
				// 第二段滑动条的横向偏移随资源版本不同
				int slider1OffX=0+7;
				int slider2OffX;
				switch(Configure.CUR_RES_VER){
				case 0:
				case 1:
					slider2OffX=40;
					break;
				default:
					slider2OffX=57;
					break;
				}
				// Both sliders start 4 pixels below the frame top; num1 drives the first slider
				// and num2 the second.
				Draw.drawImagePart(g, 267, offX+slider1OffX, offY+4, num1, Graphics.TOP | Graphics.LEFT);
				Draw.drawImagePart(g, 268, offX+slider2OffX, offY+4, num2, Graphics.TOP | Graphics.LEFT);
				int polaozhiKuangHeight=ImageManager.getImageHeight(266);
				// The digit row starts at the frame's bottom, in the extra height calcuSize added.
				// Image 109 is right-anchored at the second slider's x, num3 is right-aligned just
				// left of it, and num4 is left-aligned from that same x.
				i = offY + polaozhiKuangHeight;
				Draw.drawImage(g, 109,offX+slider2OffX,i+((this.getHeight()-polaozhiKuangHeight)>>1),Graphics.VCENTER | Graphics.RIGHT );
				
				Draw.drawImageNumber(g, num3, (byte) 1, offX+slider2OffX-ImageManager.getImageWidth(109), i,  
								Graphics.TOP | Graphics.RIGHT); 
				Draw.drawImageNumber(g, num4, (byte) 1, offX+slider2OffX, i,  
						Graphics.TOP | Graphics.LEFT);
				break;
		}
	}

	public void destory() {

	}
}
