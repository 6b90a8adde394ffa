/*
 * Emulates the MIDP Graphics on an Android Canvas: separate shape and text paints share one
 * colour, and a clip rectangle is kept both as fields and as the single saved canvas layer above
 * saveCount. Text and image positions are moved by MIDP anchors before drawing, and drawRegion
 * expresses the eight MIDP transforms as a matrix. setCanvas must be called before any drawing.
 */
package javax.microedition.lcdui;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

/**
 * 画笔：在 android Canvas 上按 J2ME 的规则画图、画字
 */
public class Graphics {

	/** 锚点 */
	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;
	public static final int BASELINE = 64;

	/** 默认文字大小(像素) */
	public static final float TEXT_SIZE = 16f;
	/** 小号 bitmap 文字比默认小多少 */
	public static final float TEXT_SIZE_CHANGE_S_BITMAP = 2f;

	/** drawRegion 的变换，每项为 {a, b, d, e}：x' = a*x + b*y, y' = d*x + e*y，再移回区域内 */
	private static final int[][] TRANSFORMS = {
		{ 1, 0, 0, 1 },		// 0 TRANS_NONE
		{ 1, 0, 0, -1 },	// 1 TRANS_MIRROR_ROT180
		{ -1, 0, 0, 1 },	// 2 TRANS_MIRROR
		{ -1, 0, 0, -1 },	// 3 TRANS_ROT180
		{ 0, 1, 1, 0 },		// 4 TRANS_MIRROR_ROT270
		{ 0, -1, 1, 0 },	// 5 TRANS_ROT90
		{ 0, 1, -1, 0 },	// 6 TRANS_ROT270
		{ 0, -1, -1, 0 },	// 7 TRANS_MIRROR_ROT90
	};

	private Canvas canvas;
	/** setCanvas 时 canvas 的保存层数，设剪切区前回到这一层 */
	private int saveCount;
	private int clipX, clipY, clipWidth, clipHeight;
	private int color;
	private float fontSize = TEXT_SIZE;
	/** 图形和图片用，不抗锯齿 */
	private final Paint paint = new Paint(0);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public Graphics() {
		textPaint.setTextSize(fontSize);
	}

	/**
	 * 换到新的 canvas，剪切区为整个 (0, 0, width, height)
	 */
	public void setCanvas(Canvas canvas, int width, int height) {
		if (canvas == this.canvas) {
			// Drops the clip layer from the previous setCanvas on the same canvas, so repeated
			// calls do not stack saves.
			canvas.restoreToCount(saveCount);
		}
		this.canvas = canvas;
		saveCount = canvas.getSaveCount();
		setClip(0, 0, width, height);
	}

	/**
	 * 默认字体字框顶部的空白高度
	 */
	public static int getTxtTopSpace() {
		Paint p = new Paint();
		p.setTextSize(TEXT_SIZE);
		Paint.FontMetricsInt fm = p.getFontMetricsInt();
		return fm.ascent - fm.top;
	}

	public void setFont(Font font) {
		// Remembered so resetFontSize can undo a temporary setFontSize.
		fontSize = font.size;
		textPaint.setTextSize(fontSize);
	}

	public void setFontSize(float size) {
		textPaint.setTextSize(size);
	}

	/** 回到 setFont 设的文字大小 */
	public void resetFontSize() {
		textPaint.setTextSize(fontSize);
	}

	/** 颜色为 0xRRGGBB，高 8 位不管 */
	public void setColor(int rgb) {
		color = rgb & 0xFFFFFF;
		// Alpha is forced opaque on both paints.
		paint.setColor(0xFF000000 | color);
		textPaint.setColor(0xFF000000 | color);
	}

	public int getColor() {
		return color;
	}

	/** 灰度 0-255 作为当前颜色 */
	public void setGrayScale(int value) {
		setColor((value << 16) | (value << 8) | value);
	}

	public void setClip(int x, int y, int width, int height) {
		clipX = x;
		clipY = y;
		clipWidth = width;
		clipHeight = height;
		// Restoring first discards the old clip, so a new clip can be larger; a bare canvas
		// clipRect could only shrink it.
		canvas.restoreToCount(saveCount);
		canvas.save();
		canvas.clipRect(x, y, x + width, y + height);
	}

	/** 与当前剪切区取交集 */
	public void clipRect(int x, int y, int width, int height) {
		int x1 = Math.max(x, clipX);
		int y1 = Math.max(y, clipY);
		int x2 = Math.min(x + width, clipX + clipWidth);
		int y2 = Math.min(y + height, clipY + clipHeight);
		// For example, clip (0,0,100,100) intersected with (50,50,100,100) gives (50,50,50,50).
		setClip(x1, y1, x2 - x1, y2 - y1);
	}

	public int getClipX() {
		return clipX;
	}

	public int getClipY() {
		return clipY;
	}

	public int getClipWidth() {
		return clipWidth;
	}

	public int getClipHeight() {
		return clipHeight;
	}

	/** 两端的点都画(细线不画终点，补一个点) */
	public void drawLine(int x1, int y1, int x2, int y2) {
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawLine(x1, y1, x2, y2, paint);
		// Android's stroke leaves out the end pixel, so the extra point makes both ends drawn, as
		// in MIDP.
		canvas.drawPoint(x2, y2, paint);
	}

	/** 边框占 width + 1 乘 height + 1 个点 */
	public void drawRect(int x, int y, int width, int height) {
		paint.setStyle(Paint.Style.STROKE);
		// The half-pixel shift puts the 1-pixel stroke on pixel centres; width 10 covers 11
		// columns.
		canvas.drawRect(x + 0.5f, y + 0.5f, x + width + 0.5f, y + height + 0.5f, paint);
	}

	public void fillRect(int x, int y, int width, int height) {
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
		Path path = new Path();
		path.moveTo(x1, y1);
		path.lineTo(x2, y2);
		path.lineTo(x3, y3);
		path.close();
		paint.setStyle(Paint.Style.FILL);
		canvas.drawPath(path, paint);
	}

	public void drawString(String str, int x, int y, int anchor) {
		drawSubstring(str, 0, str.length(), x, y, anchor);
	}

	/**
	 * 用系统字体画字；TOP 为字框顶，BOTTOM 为字框底，BASELINE 为基线
	 */
	public void drawSubstring(String str, int offset, int len, int x, int y, int anchor) {
		int end = offset + len;
		if ((anchor & HCENTER) != 0) {
			// HCENTER takes precedence over RIGHT; for a 40-pixel string, x moves left by 20.
			x -= (int) textPaint.measureText(str, offset, end) >> 1;
		} else if ((anchor & RIGHT) != 0) {
			x -= (int) textPaint.measureText(str, offset, end);
		}
		Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
		if ((anchor & BOTTOM) != 0) {
			y -= fm.bottom;
		} else if ((anchor & VCENTER) != 0) {
			// With top -15 and bottom 4, (top+bottom)>>1 is -6, so the baseline moves down 6 and
			// the text box spans y-9 to y+10.
			y -= (fm.top + fm.bottom) >> 1;
		} else if ((anchor & BASELINE) == 0) {
			// The default anchor is TOP: the baseline moves down by -top, so the box's top sits at
			// y.
			y -= fm.top;
		}
		canvas.drawText(str, offset, end, x, y, textPaint);
	}

	public void drawImage(Image img, int x, int y, int anchor) {
		int w = img.getWidth();
		int h = img.getHeight();
		canvas.drawBitmap(img.bitmap, x + anchorX(w, anchor), y + anchorY(h, anchor), paint);
	}

	/**
	 * 画图片的 (x_src, y_src, width, height) 区域，按 MIDP 的 transform 翻转、旋转
	 */
	public void drawRegion(Image src, int x_src, int y_src, int width, int height, int transform,
			int x_dest, int y_dest, int anchor) {
		int[] t = TRANSFORMS[transform];
		// Rotations swap width and height; a 30x20 region under TRANS_ROT90 occupies 20x30.
		int dw = t[0] != 0 ? width : height;
		int dh = t[0] != 0 ? height : width;
		Matrix m = new Matrix();
		// The translation column brings a negated axis back inside the region; for TRANS_MIRROR,
		// x' = -x + width, so source x 0 lands at width.
		m.setValues(new float[] {
			t[0], t[1], t[0] < 0 ? width : (t[1] < 0 ? height : 0),
			t[2], t[3], t[2] < 0 ? width : (t[3] < 0 ? height : 0),
			0, 0, 1 });
		canvas.save();
		// Anchors are applied to the transformed size, so they refer to what appears on screen.
		canvas.translate(x_dest + anchorX(dw, anchor), y_dest + anchorY(dh, anchor));
		canvas.concat(m);
		// The source region is first placed at (0,0,width,height), where the matrix then flips or
		// rotates it.
		canvas.drawBitmap(src.bitmap, new Rect(x_src, y_src, x_src + width, y_src + height),
				new Rect(0, 0, width, height), paint);
		canvas.restore();
	}

	public void drawRGB(int[] rgbData, int offset, int scanlength, int x, int y, int width, int height,
			boolean processAlpha) {
		// Builds a temporary bitmap from the array on every call.
		canvas.drawBitmap(Image.toBitmap(rgbData, offset, scanlength, width, height, processAlpha), null,
				new Rect(x, y, x + width, y + height), paint);
	}

	private static int anchorX(int w, int anchor) {
		// HCENTER wins over RIGHT; LEFT, or no horizontal flag, gives 0. anchorY treats VCENTER
		// and BOTTOM the same way.
		return (anchor & HCENTER) != 0 ? -(w >> 1) : (anchor & RIGHT) != 0 ? -w : 0;
	}

	private static int anchorY(int h, int anchor) {
		return (anchor & VCENTER) != 0 ? -(h >> 1) : (anchor & BOTTOM) != 0 ? -h : 0;
	}
}
