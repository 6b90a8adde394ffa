/*
 * Without setters, each getter returns its fixed default; the icon and background fields stay
 * null.
 */
package cn.uc.gamesdk.entity.ui.style;

/**
 * Stand-in for the UC game SDK's ItemStyle (the look of an ItemView); only the defaults.
 */
public class ItemStyle {

	private int paddingLeft = 0;
	private int paddingRight = 0;
	private String normalIcon;
	private String selectedIcon;
	private String selectedBackground;
	private int normalTextColor = 0xFFFFFFFF;
	private int selectedTextColor = 0xFFFFCC00;
	private String text = "";
	private float textSize = 12;

	public int getPaddingLeft() {
		return paddingLeft;
	}

	public int getPaddingRight() {
		return paddingRight;
	}

	public String getNormalIcon() {
		return normalIcon;
	}

	public String getSelectedIcon() {
		return selectedIcon;
	}

	public String getSelectedBackground() {
		return selectedBackground;
	}

	public int getNormalTextColor() {
		return normalTextColor;
	}

	public int getSelectedTextColor() {
		return selectedTextColor;
	}

	public String getText() {
		return text;
	}

	public float getTextSize() {
		return textSize;
	}
}
