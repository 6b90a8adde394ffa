/*
 * Wraps an Android Bitmap as a MIDP Image. It loads PNGs from the APK's assets, builds blank or
 * ARGB-array images, and returns a Graphics that draws into the bitmap. The bitmap field is read
 * directly by Graphics when drawing.
 */
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.valnorio.MyMainActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * 图片：包着一张 Bitmap；资源路径 "/a/b" 对应 APK 的 assets 文件 "a/b"
 */
public class Image {

	final Bitmap bitmap;

	private Image(Bitmap bitmap) {
		// 不按屏幕密度缩放
		bitmap.setDensity(Bitmap.DENSITY_NONE);
		this.bitmap = bitmap;
	}

	/**
	 * 打开资源文件，文件不存在或路径为空时抛出 IOException
	 * @param path String 以 "/" 开头的路径
	 * @return InputStream available() 为剩余字节数
	 */
	public static InputStream getInputStream(String path) throws IOException {
		// Drops the leading "/"; a path of just "/" leaves an empty name and is rejected.
		String name = path.substring(1);
		if (name.length() == 0) {
			throw new IOException("empty path: " + path);
		}
		return MyMainActivity.curActivity.getAssets().open(name);
	}

	/**
	 * 读入 png；文件不存在或不能解码时抛出 IOException
	 */
	public static Image createImage(String path) throws IOException {
		InputStream is = getInputStream(path);
		Bitmap bitmap;
		try {
			// decodeStream returns null for undecodable data; the stream is closed before that
			// null becomes an IOException.
			bitmap = BitmapFactory.decodeStream(is);
		} finally {
			is.close();
		}
		if (bitmap == null) {
			throw new IOException("cannot decode: " + path);
		}
		return new Image(bitmap);
	}

	/**
	 * 可画的空白(透明)图片
	 */
	public static Image createImage(int width, int height) {
		return new Image(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
	}

	/**
	 * 用 ARGB 数组建图；processAlpha 为 false 时全部不透明
	 */
	public static Image createRGBImage(int[] rgb, int width, int height, boolean processAlpha) {
		// Rows are packed, so the scan length equals the width.
		return new Image(toBitmap(rgb, 0, width, width, height, processAlpha));
	}

	static Bitmap toBitmap(int[] rgb, int offset, int scanlength, int width, int height, boolean processAlpha) {
		int[] pix = new int[width * height];
		for (int j = 0; j < height; j++) {
			for (int i = 0; i < width; i++) {
				// With offset 0, scanlength 10 and width 4, row j is read from 10j to 10j+3 and
				// packed at 4j.
				int c = rgb[offset + j * scanlength + i];
				// When processAlpha is false, alpha is forced to 0xFF and the array's alpha bytes
				// are ignored.
				pix[j * width + i] = processAlpha ? c : c | 0xFF000000;
			}
		}
		return Bitmap.createBitmap(pix, width, height, Bitmap.Config.ARGB_8888);
	}

	/**
	 * 画到这张图上的 Graphics
	 */
	public Graphics getGraphics() {
		Graphics g = new Graphics();
		// A new Canvas is made on each call with the whole bitmap as the clip. Android's Canvas
		// needs a mutable bitmap, as createImage(width, height) gives; bitmaps from decodeStream
		// or from a pixel array are immutable by default.
		g.setCanvas(new Canvas(bitmap), bitmap.getWidth(), bitmap.getHeight());
		return g;
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}

	public void getRGB(int[] rgbData, int offset, int scanlength, int x, int y, int width, int height) {
		// The parameters are passed to getPixels in the same order, and it writes ARGB ints into
		// rgbData.
		bitmap.getPixels(rgbData, offset, scanlength, x, y, width, height);
	}
}
