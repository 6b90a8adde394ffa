package com.valnorio;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

import com.valnorio.util.Pub;

/**
 * The host's part under Robolectric, whose holder has no canvas: the game loop draws on a Bitmap,
 * and each posted frame is kept for the tests and the run.
 */
@Implements(SurfaceView.class)
public class BitmapSurface extends ShadowSurfaceView {
	private static Bitmap back;
	private static Bitmap posted;

	private final SurfaceHolder holder = new FakeSurfaceHolder() {
		public Canvas lockCanvas() {
			if (back == null || back.getWidth() != Pub.screenWidth || back.getHeight() != Pub.screenHeight) {
				back = Bitmap.createBitmap(Pub.screenWidth, Pub.screenHeight, Bitmap.Config.ARGB_8888);
			}
			return new Canvas(back);
		}

		public void unlockCanvasAndPost(Canvas canvas) {
			Bitmap copy = back.copy(Bitmap.Config.ARGB_8888, false);
			synchronized (BitmapSurface.class) {
				posted = copy;
				BitmapSurface.class.notifyAll();
			}
		}
	};

	@Implementation
	protected SurfaceHolder getHolder() {
		return holder;
	}

	/** The last frame the game posted, or null before the first paint. */
	public static synchronized Bitmap screen() {
		return posted;
	}
}
