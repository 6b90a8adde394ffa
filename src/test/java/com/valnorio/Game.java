package com.valnorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

import com.valnorio.standin.AccountServer;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.UIManager;
import com.valnorio.util.Pub;

/** Starts the game as Android does, with the stand-ins, and plays it as a person would. */
public class Game {
	public static MyMainActivity activity;

	/** the stand-ins, then MyMainActivity; returns once the logo has closed */
	public static MyMainActivity start() throws Exception {
		AccountServer.start();
		activity = Robolectric.buildActivity(MyMainActivity.class).setup().get();
		waitFor("the logo closes", new Callable<Boolean>() {
			public Boolean call() {
				// the stack is empty for a moment while the world replaces the menu
				Frame top = UIManager.getFrameSize() > 0 ? UIManager.getTopFrame() : null;
				return top != null && !(top instanceof com.valnorio.ui.frame.LogoFrame) && BitmapSurface.screen() != null;
			}
		});
		return activity;
	}

	/**
	 * In the world with the scene on top: the first call in a JVM starts the game and signs in
	 * through the stand-ins as a player does (network type, platform login, the socket area, a new
	 * character "小明"); later calls close the frames above the scene.
	 */
	public static com.valnorio.ui.frame.SceneFrame world() throws Exception {
		if (activity == null) {
			start();
			tap(find(UIManager.getTopFrame(), com.valnorio.ui.base.Button.class, 17380));
			tap(find(waitTop(com.valnorio.ui.FrameType.MAIN_MENU), com.valnorio.ui.base.Button.class, 10001));
			Frame areas = waitTop(com.valnorio.ui.frame.ListFrame.class);
			press((Component) all(areas, com.valnorio.ui.base.Option.class, 15001).elementAt(0));
			Frame create = waitTop(com.valnorio.ui.frame.CreateActorFrame.class);
			press((Component) all(create, com.valnorio.ui.base.TextFieldCompont.class, -1).elementAt(0));
			type("小明");
			softKey(true);
		} else {
			UIManager.closeFrameToScene();
		}
		return (com.valnorio.ui.frame.SceneFrame) waitTop(com.valnorio.ui.frame.SceneFrame.class);
	}

	/** runs the main looper until the condition holds, for at most 20 seconds */
	public static void waitFor(String what, Callable<Boolean> cond) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!cond.call()) {
			if (System.currentTimeMillis() > end) {
				StringBuffer frames = new StringBuffer();
				for (int i = 0; i < UIManager.getFrameSize(); i++) {
					frames.append(' ').append(UIManager.getFrameByIndex(i).getClass().getSimpleName());
				}
				fail("timed out waiting until " + what + "; frames:" + frames + ", loading " + UIManager.isLoading());
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	/** a condition that holds once ms have passed */
	public static Callable<Boolean> after(long ms) {
		final long end = System.currentTimeMillis() + ms;
		return new Callable<Boolean>() {
			public Boolean call() {
				return System.currentTimeMillis() >= end;
			}
		};
	}

	/** waits until a frame of that type is on top and input is taken */
	public static Frame waitTop(final int frameType) throws Exception {
		waitFor("frame type " + frameType + " is on top", new Callable<Boolean>() {
			public Boolean call() {
				// the stack is empty for a moment while the world replaces the menu
				Frame top = UIManager.getFrameSize() > 0 ? UIManager.getTopFrame() : null;
				return top != null && top.getFrameType() == frameType && top.isFocus() && !UIManager.isLoading();
			}
		});
		return UIManager.getTopFrame();
	}

	/** waits until a frame of that class is on top and input is taken */
	public static Frame waitTop(final Class type) throws Exception {
		waitFor(type.getSimpleName() + " is on top", new Callable<Boolean>() {
			public Boolean call() {
				// the stack is empty for a moment while the world replaces the menu
				Frame top = UIManager.getFrameSize() > 0 ? UIManager.getTopFrame() : null;
				return type.isInstance(top) && top.isFocus() && !UIManager.isLoading();
			}
		});
		return UIManager.getTopFrame();
	}

	/** the visible components of that class in the frame, in order; event -1 for any event */
	public static java.util.Vector all(Frame f, Class type, int event) {
		java.util.Vector v = new java.util.Vector();
		for (int i = 0; i < f.getComs().size(); i++) {
			Component c = (Component) f.getComs().elementAt(i);
			if (type.isInstance(c) && c.isVisible() && (event == -1 || c.getEvent() == event)) {
				v.addElement(c);
			}
		}
		return v;
	}

	/** taps row i of a popup list: once to select it, once more to enter it */
	public static void row(com.valnorio.ui.frame.List l, int i) throws Exception {
		int h = l.getOptionHeight();
		int y = l.getTopY() + com.valnorio.ui.frame.List.TOP_SPACE
				+ (l.isHasTitle() ? com.valnorio.util.Tools.getBitmapCharHeight() : 0) + i * h + h / 2;
		if (l.getSelectedIndex() != i) {
			tap(l.getCenterX(), y);
		}
		tap(l.getCenterX(), y);
	}

	/** taps an NPC group where the map shows it: once to select it and once to enter it */
	public static void group(com.valnorio.ui.frame.SceneFrame s, String name) throws Exception {
		for (int i = 0; i < s.getComs().size(); i++) {
			Object c = s.getComs().elementAt(i);
			if (c instanceof com.valnorio.ui.base.NpcGroupAlert
					&& ((com.valnorio.ui.base.NpcGroupAlert) c).getNpcGroup().name.equals(name)) {
				Component g = (Component) c;
				int x = g.getCenterX() - s.getSceneCameraX();
				int y = g.getCenterY() - s.getSceneCameraY();
				if (!g.isSelected()) {
					tap(x, y);
				}
				tap(x, y);
				return;
			}
		}
		fail("no group " + name);
	}

	/** enters a component as the player does: one tap, or a tap to select and one to enter */
	public static void press(Component c) throws Exception {
		if (!c.isDoEventPointed() && c.isCanSelected() && !c.isSelected()) {
			tap(c);
		}
		tap(c);
	}

	/** the activity the game started next, built and set up as Android would */
	public static android.app.Activity next(Class type) throws Exception {
		// the game starts activities from the first activity, whose instrumentation may be an earlier test's
		final org.robolectric.shadows.ShadowInstrumentation sa = shadowOf(
				(android.app.Instrumentation) org.robolectric.util.ReflectionHelpers.getField(activity, "mInstrumentation"));
		final android.content.Intent[] started = new android.content.Intent[1];
		waitFor("an activity is started", new Callable<Boolean>() {
			public Boolean call() {
				started[0] = (android.content.Intent) org.robolectric.util.ReflectionHelpers.callInstanceMethod(sa, "getNextStartedActivity");
				return started[0] != null;
			}
		});
		assertEquals(type.getName(), started[0].getComponent().getClassName());
		return (android.app.Activity) Robolectric.buildActivity(type, started[0]).setup().get();
	}

	/** types the text into the text box the game opened and confirms it */
	public static void type(String text) throws Exception {
		android.app.Activity box = next(com.valnorio.activity.MyTextBoxActivity.class);
		((android.widget.EditText) box.findViewById(com.valnorio.uc.R.id.mytextboxid)).setText(text);
		box.findViewById(com.valnorio.uc.R.id.okfire).performClick();
		assertTrue(box.isFinishing());
	}

	/**
	 * Until the game loop has handled what came before: input copied at the end of one pass is
	 * handled in the next, so three passes start. The main looper is left alone.
	 */
	public static void frames() throws Exception {
		long t = Pub.time_frameStartTime;
		long end = System.currentTimeMillis() + 20000;
		int passes = 0;
		while (passes < 3 && System.currentTimeMillis() < end) {
			Thread.sleep(10);
			if (Pub.time_frameStartTime != t) {
				t = Pub.time_frameStartTime;
				passes++;
			}
		}
	}

	/** taps the left or right soft key in the bottom corners */
	public static void softKey(boolean left) throws Exception {
		tap(left ? 4 : Pub.screenWidth - 4, Pub.screenHeight - 4);
	}

	/** the first component of that class in the frame whose event is that id */
	public static Component find(Frame f, Class type, int event) {
		for (int i = 0; i < f.getComs().size(); i++) {
			Component c = (Component) f.getComs().elementAt(i);
			if (type.isInstance(c) && c.getEvent() == event) {
				return c;
			}
		}
		fail("no " + type.getSimpleName() + " with event " + event);
		return null;
	}

	/** a finger down and up at (x, y), each seen by the game loop */
	public static void tap(int x, int y) throws Exception {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames();
		touch(MotionEvent.ACTION_UP, x, y);
		frames();
	}

	/** taps the middle of a component, at its place on the screen */
	public static void tap(Component c) throws Exception {
		int x = c.getCenterX();
		int y = c.getCenterY();
		for (Component f = c.getFatherCom(); f != null; f = f.getFatherCom()) {
			x += f.getleftX();
			y += f.getTopY();
		}
		tap(x, y);
	}

	private static void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		window().onTouchEvent(e);
		e.recycle();
	}

	public static Window window() {
		android.view.ViewGroup content = (android.view.ViewGroup) activity.findViewById(android.R.id.content);
		return (Window) content.getChildAt(0);
	}

	/** writes the last screen as PNG */
	public static void save(String path) throws IOException {
		FileOutputStream out = new FileOutputStream(path);
		BitmapSurface.screen().compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
