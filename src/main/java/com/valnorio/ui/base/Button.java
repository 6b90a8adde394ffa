/*
 * Clickable button component that is built only through static factories, since the constructor is
 * private. A factory sets the type, text, position and anchor. initButton then picks the normal
 * and selected background images and sizes the button from the normal one, while the fit-text type
 * is sized from its text in SetText. paint dispatches on the type: system buttons are filled
 * rectangles with system-font text, the fit-text type uses framed text, and every other type draws
 * a background image with centred bitmap text. Touch builds show the alternate look while pressed;
 * other builds show it while selected.
 */
package com.valnorio.ui.base;

import com.valnorio.res.image.ImageManager;
import com.valnorio.res.text.TextColor;
import com.valnorio.ui.Component;
import com.valnorio.util.Draw;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

import javax.microedition.lcdui.Graphics;

/**
 * 按钮类
 */
public class Button extends Component {

	public static final byte BUTTON_TYPE_SYSTEM = 0;

	public static final byte BUTTON_TYPE_CHOICE_BUTTON = 1;

	public static final byte BUTTON_TYPE_LEFT_CMD_BUTTON = 2;

	public static final byte BUTTON_TYPE_RIGHT_CMD_BUTTON = 3;

	public static final byte BUTTON_TYPE_GAME_LEFT_CMD_BUTTON = 4;

	public static final byte BUTTON_TYPE_GAME_RIGHT_CMD_BUTTON = 5;

	public static final byte BUTTON_TYPE_FIT_TEXT_BUTTON = 6;
	/**
	 * 长图片的x间距
	 */
	public static final int X_SPACE = 5;
	/**
	 * 长图片的y间距
	 */
	public static final int Y_SPACE = 3;

	/**
	 * Offsets passed to setPointAraeOffX1 and setPointAraeOffY1 for the two text command buttons.
	 */
	private static final int COM_BTN_DEF_POINT_AREA_OFFX = 5;

	private static final int COM_BTN_DEF_POINT_AREA_OFFY = 3;

	protected int buttonImageId;

	protected int selectedButtonImageId;

	protected byte buttonType;

	protected String text;

	private Button() {
		// Every button starts with default text colour 7 and pointer events enabled.
		super();
		this.setTextColor(TextColor.createDefTextColor(7));
		this.setDoEventPointed(true);
	}

	public static Button createSystemButton(final String text, int x, int y, int anchor) {
		Button button = new Button();
		// Size is the text plus X_SPACE and Y_SPACE on each side, so text 40 wide with 12-pixel
		// chars gives 50 x 18. buttonType stays 0, the system type, so paint draws a rectangle.
		button.setSize(Tools.getStringWidth(text) + X_SPACE * 2, Tools.getCharHeight() + Y_SPACE * 2);
		button.setPosition(x, y);
		button.setAnchor(anchor);
		button.SetText(text);
		return button;
	}

	public static Button createSystemButton(final String text, int x, int y) {
		// Anchor 0 is passed here, unlike the TOP|LEFT default of the image factories.
		return Button.createSystemButton(text, x, y, 0);
	}

	public static Button createButton(final String str, int x, int y, int anchor) {
		Button button = Button.createImageButton(str, x, y, BUTTON_TYPE_CHOICE_BUTTON);
		button.setAnchor(anchor);
		return button;
	}

	public static Button createButton(final String str, int x, int y) {
		return Button.createImageButton(str, x, y, BUTTON_TYPE_CHOICE_BUTTON);
	}

	public static Button createButton(final String text) {
		return Button.createButton(text, 0, 0);
	}

	public static Button createLeftCommandButton(final String str) {
		// Placed at the bottom-left screen corner by using y = screen height with a BOTTOM|LEFT
		// anchor.
		Button button = Button.createImageButton(str, 0, Pub.screenHeight, BUTTON_TYPE_LEFT_CMD_BUTTON);
		button.setAnchor(Graphics.BOTTOM | Graphics.LEFT);
		button.setPointAraeOffX1(COM_BTN_DEF_POINT_AREA_OFFX);
		button.setPointAraeOffY1(COM_BTN_DEF_POINT_AREA_OFFY);
		return button;
	}

	public static Button createRightCommandButton(final String str) {
		Button button = Button.createImageButton(str, Pub.screenWidth, Pub.screenHeight, BUTTON_TYPE_RIGHT_CMD_BUTTON);
		button.setAnchor(Graphics.BOTTOM | Graphics.RIGHT);
		button.setPointAraeOffX1(COM_BTN_DEF_POINT_AREA_OFFX);
		button.setPointAraeOffY1(COM_BTN_DEF_POINT_AREA_OFFY);
		return button;
	}

	public static Button createGameLeftCommandButton() {
		Button button = Button.createImageButton("", 0, Pub.screenHeight, BUTTON_TYPE_GAME_LEFT_CMD_BUTTON);
		button.setAnchor(Graphics.BOTTOM | Graphics.LEFT);
		return button;
	}

	public static Button createGameRightCommandButton() {
		Button button = Button.createImageButton("", Pub.screenWidth, Pub.screenHeight, BUTTON_TYPE_GAME_RIGHT_CMD_BUTTON);
		button.setAnchor(Graphics.BOTTOM | Graphics.RIGHT);
		return button;
	}

	public static Button createImageButton(final String str, int x, int y, int type, int anchor) {
		Button button = new Button();
		// The type is set before SetText so that a fit-text button is sized from its text, and
		// initButton runs only after the type is known. initButton has no case for the fit-text
		// type, so that type's size comes from SetText alone.
		button.setButtonType((byte) type);
		button.SetText(str);
		button.setCanPonint(true);
		button.setPosition(x, y);
		button.initButton();
		button.setAnchor(anchor);
		return button;
	}

	

	public static Button createImageButton(final String str, int x, int y, int type) {
		return Button.createImageButton(str, x, y, type, Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * Looks up the width of the image a type is drawn with. The system type and unknown values log
	 * an error and return -1.
	 */
	public static int getButtonWidth(int buttonType) {
		int w = 0;
		switch (buttonType) {
			case BUTTON_TYPE_CHOICE_BUTTON:
				w = ImageManager.getImageWidth(4);
				break;
			case BUTTON_TYPE_LEFT_CMD_BUTTON:
				w = ImageManager.getImageWidth(36);
				break;
			case BUTTON_TYPE_RIGHT_CMD_BUTTON:
				w = ImageManager.getImageWidth(37);
				break;
			case BUTTON_TYPE_GAME_LEFT_CMD_BUTTON:
				w = ImageManager.getImageWidth(19);
				break;
			case BUTTON_TYPE_GAME_RIGHT_CMD_BUTTON:
				w = ImageManager.getImageWidth(18);
				break;
			case Button.BUTTON_TYPE_FIT_TEXT_BUTTON:
				w = ImageManager.getImageWidth(201);
				break;
			default:
				Tools.err("Invaild button type:" + buttonType);
				w = -1;
				break;
		}
		return w;
	}

	/**
	 * Same lookup as getButtonWidth, but for heights, with -1 for unknown types.
	 */
	public static int getButtonHeight(int buttonType) {
		int h = 0;
		switch (buttonType) {
			case BUTTON_TYPE_CHOICE_BUTTON:
				h = ImageManager.getImageHeight(4);
				break;
			case BUTTON_TYPE_LEFT_CMD_BUTTON:
				h = ImageManager.getImageHeight(36);
				break;
			case BUTTON_TYPE_RIGHT_CMD_BUTTON:
				h = ImageManager.getImageHeight(37);
				break;
			case BUTTON_TYPE_GAME_LEFT_CMD_BUTTON:
				h = ImageManager.getImageHeight(19);
				break;
			case BUTTON_TYPE_GAME_RIGHT_CMD_BUTTON:
				h = ImageManager.getImageHeight(18);
				break;
			case BUTTON_TYPE_FIT_TEXT_BUTTON:
				h = ImageManager.getImageHeight(201);
				break;
			default:
				Tools.err("Invaild button type:" + buttonType);
				h = -1;
				break;
		}
		return h;
	}

	/**
	 * @See Component.init()
	 */
	public void init() {

	}

	public void SetText(final String str) {
		// On high-screen builds, text of at most 4 chars gets two spaces on each side, so "OK"
		// becomes "  OK  "; null skips the padding.
		if (Tools.isHightScreenVer() && str != null && str.length() <= 4) {
			StringBuffer sb = new StringBuffer(8);
			sb.append("  ");
			sb.append(str);
			sb.append("  ");
			text = sb.toString();
		} else {
			this.text = str;
		}

		// Fit-text buttons resize on every text change, and the measured width includes any
		// padding.
		if (buttonType == BUTTON_TYPE_FIT_TEXT_BUTTON) {
			this.fitSizeWidthStr();
		}
	}

	/**
	 * 按钮背景显示的图片
	 * @param nImgId 普通背景
	 * @param sImgId 选中背景
	 */
	public void setButtonBackImage(int nImgId, int sImgId) {
		buttonImageId = nImgId;
		selectedButtonImageId = sImgId;
	}

	public void setButtonType(byte type) {
		buttonType = type;
	}

	private void calButtonSizeByBackImage() {
		this.setSize(ImageManager.getImageWidth(buttonImageId), ImageManager.getImageHeight(buttonImageId));
	}

	public void initButton() {
		switch (buttonType) {
			case BUTTON_TYPE_CHOICE_BUTTON:
				this.setButtonBackImage(5, 4);
				this.calButtonSizeByBackImage();
				
				// Only the choice type is made selectable here.
				this.setCanSelected(true);
				break;
			case BUTTON_TYPE_LEFT_CMD_BUTTON:
				this.setButtonBackImage(36, 36);
				this.calButtonSizeByBackImage();
				break;
			case BUTTON_TYPE_RIGHT_CMD_BUTTON:
				this.setButtonBackImage(37, 37);
				this.calButtonSizeByBackImage();
				break;
			case BUTTON_TYPE_GAME_LEFT_CMD_BUTTON:
				this.setButtonBackImage(19, 19);
				this.calButtonSizeByBackImage();
				break;
			case BUTTON_TYPE_GAME_RIGHT_CMD_BUTTON:
				this.setButtonBackImage(18, 18);
				this.calButtonSizeByBackImage();
				break;
			default:
				break;
		}
	}

	private void fitSizeWidthStr() {
		int w = 0, h = 0;
		
		// Width is twice the width of image 201 plus the text width, so an image 8 wide and text
		// 30 wide give 46; height is the image height.
		w = ImageManager.getImageWidth(201) << 1;
		w += Tools.getBitmapStringWidth(text);
		h = ImageManager.getImageHeight(201);
		this.setSize(w, h);
	}

	public void enter() {
		// Logs the click, then runs the base enter handling.
		Tools.print("按钮" + text + "被点击");
		super.enter();
	}
	
	private final void drawText(Graphics g, int offX, int offY){
		Draw.setTextColor(getTextColor());
		// System buttons use the system font and all other types use the bitmap font; both are
		// centred in the button.
		if(this.buttonType==Button.BUTTON_TYPE_SYSTEM){
			Draw.drawString(g, text,(this.getWidth()>>1)+ offX, (this.getHeight()>>1)+ offY, Graphics.VCENTER |Graphics.HCENTER);
		}else{
			Draw.drawBitmapText(g, text, (this.getWidth()>>1)+ offX, (this.getHeight()>>1)+ offY, Graphics.VCENTER |Graphics.HCENTER);	
		}
	}

	//绘制图片button
	private void drawImageButton(Graphics g, int offX, int offY) {
		// Touch builds switch on the pressed state, others on selection.
		if ((!Tools.isTouchVer() && this.isSelected()) || (Tools.isTouchVer() && this.isPressed())) {
			Draw.drawImage(g, selectedButtonImageId, offX, offY);
		} else {
			Draw.drawImage(g, buttonImageId, offX, offY);
		}
		//绘制文字在图片上
		drawText(g, offX, offY);
	}

	//绘制文本text button
	private void drawSystemButton(Graphics g, int offX, int offY) {
		// The fill is the same in both states; only the outline colour changes, red when selected
		// and black otherwise.
		if (this.isSelected()) {
			Draw.setColor(g, 0xffcc99);
			Draw.fillRect(g, offX, offY, getWidth(), getHeight());
			
			Draw.setColor(g, 0xff0000);
			// The outline uses width-1 and height-1 so that MIDP drawRect, which covers one extra
			// pixel, stays inside the filled area.
			Draw.drawRect(g, offX, offY, getWidth()-1, getHeight()-1);
		} else {
			Draw.setColor(g, 0xffcc99);
			Draw.fillRect(g, offX, offY, getWidth(), getHeight());
			
			Draw.setColor(g, 0x000000);
			Draw.drawRect(g, offX, offY, getWidth()-1, getHeight()-1);
		}
		drawText(g, offX, offY);
	}

	public void paint(Graphics g, int offX, int offY) {
		switch (buttonType) {
			case BUTTON_TYPE_SYSTEM:
				this.drawSystemButton(g, offX, offY);
				break;
			case BUTTON_TYPE_FIT_TEXT_BUTTON:
				//绘制按钮背景图片
				if ((!Tools.isTouchVer() && this.isSelected()) || (Tools.isTouchVer() && this.isPressed())) {
					Draw.drawFrameText(g, 4, text, offX, offY, getWidth(), Graphics.TOP | Graphics.LEFT);
				} else {
					Draw.drawFrameText(g, 3, text, offX, offY, getWidth(), Graphics.TOP | Graphics.LEFT);
				}
				break;
			default:
				this.drawImageButton(g, offX, offY);
				break;
		}
	}

	public void destory() {
		 
		
	}
	
}
