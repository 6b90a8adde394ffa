/*
 * Emulates the MIDP Font with an Android Paint at a fixed pixel size; getFont ignores face and
 * style. Metrics are taken once in the constructor.
 */
package javax.microedition.lcdui;

import android.graphics.Paint;

/**
 * 字体：系统字体，按文字大小(像素)量度
 */
public class Font {

	public static final int FACE_SYSTEM = 0;
	public static final int STYLE_PLAIN = 0;
	public static final int SIZE_SMALL = 8;
	public static final int SIZE_LARGE = 16;

	/** 文字大小(像素) */
	final float size;
	private final Paint paint;
	private final Paint.FontMetricsInt metrics;

	private Font(float size) {
		this.size = size;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(size);
		metrics = paint.getFontMetricsInt();
	}

	/**
	 * 只区分大小：SIZE_LARGE 比 Graphics.TEXT_SIZE 大 4 像素，其余为 Graphics.TEXT_SIZE
	 */
	public static Font getFont(int face, int style, int size) {
		return new Font(size == SIZE_LARGE ? Graphics.TEXT_SIZE + 4 : Graphics.TEXT_SIZE);
	}

	/** 字高：字框的顶到底 */
	public int getHeight() {
		// top is negative, so with top -15 and bottom 4 the height is 19 and the baseline position
		// is 15.
		return metrics.bottom - metrics.top;
	}

	/** 字框顶到基线的距离 */
	public int getBaselinePosition() {
		return -metrics.top;
	}

	public int charWidth(char ch) {
		// Rounds up so fractional glyph widths never under-measure.
		return (int) Math.ceil(paint.measureText(String.valueOf(ch)));
	}

	public int stringWidth(String str) {
		return (int) Math.ceil(paint.measureText(str));
	}
}
