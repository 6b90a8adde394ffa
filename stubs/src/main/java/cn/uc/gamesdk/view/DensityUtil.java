package cn.uc.gamesdk.view;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the UC game SDK's DensityUtil (used by ItemView).
 */
public class DensityUtil {

	/** dip 转像素，按系统屏幕密度 */
	public static int dip2px(float dip) {
		return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
	}

	/** 替身没有 SDK 的图片，总是返回 null（ItemView 接受 null：不画图标/背景） */
	public static Drawable getDrawable(String name) {
		return null;
	}
}
