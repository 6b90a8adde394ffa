/*
 * Starts the game and steps through the title screens in name order: logo, network-type choice,
 * about, the back key's dialog and the exit alerts. It then builds a second activity and checks
 * that its game-loop thread ends on destroy. Each test begins on the screen the previous one left,
 * so b expects the network-type frame right after a.
 */
package com.valnorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import com.valnorio.rs.Rs;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.frame.ChoiceNetTypeFrame;
import com.valnorio.ui.frame.MainMenuFrame;
import com.valnorio.util.Pub;

/** The title screens, from the program's start: logo, menu, network type, about, exit, and the end of the game loop. */
@RunWith(GameRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TitleTest {

	@Test
	public void a_logoClosesOnSdkInitAndTheMenuShowsFourButtons() throws Exception {
		Game.start();
		assertTrue(Pub.uc_sdk_has_init);
		Frame menu = UIManager.getFrameByFrameType(FrameType.MAIN_MENU);
		// Counts only the Button components among the main menu's components.
		int buttons = 0;
		for (int i = 0; i < menu.getComs().size(); i++) {
			if (menu.getComs().elementAt(i) instanceof Button) {
				buttons++;
			}
		}
		assertEquals(4, buttons);
	}

	@Test
	public void b_firstRunAsksTheNetworkTypeAndTheChoiceSetsIt() throws Exception {
		// With no record 2 stored, the network-type frame is on top and net_type is -1; button
		// 17381 sets it to 1.
		assertFalse(Rs.hasRsByIndex(2));
		Frame f = UIManager.getTopFrame();
		assertTrue(f instanceof ChoiceNetTypeFrame);
		assertEquals(-1, Pub.net_type);
		Game.tap(Game.find(f, Button.class, 17381));
		Game.waitTop(FrameType.MAIN_MENU);
		assertEquals(1, Pub.net_type);
	}

	@Test
	public void c_aboutOpensAndItsBackButtonClosesIt() throws Exception {
		Frame menu = Game.waitTop(FrameType.MAIN_MENU);
		Game.tap(Game.find(menu, Button.class, 2));
		Game.waitTop(FrameType.HELP_ABOUT);
		Game.softKey(false);
		Game.waitTop(FrameType.MAIN_MENU);
	}

	@Test
	public void d_backKeyOpensTheQuitDialog() throws Exception {
		Game.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(d);
		assertTrue(d.isShowing());
		d.dismiss();
	}

	@Test
	public void e_exitAsksTwiceThenBroadcastsTheClose() throws Exception {
		Game.waitTop(FrameType.MAIN_MENU);
		Game.softKey(false); // 16401
		Game.waitTop(FrameType.ALERT);
		Game.softKey(true); // 16402
		Game.waitTop(FrameType.ALERT);
		Game.softKey(false); // 16404
		// the receiver would end the process: look at the broadcast without delivering it
		long end = System.currentTimeMillis() + 20000;
		List<Intent> sent;
		while ((sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()).isEmpty()
				&& System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		assertEquals("ACTION_INTENT_QUIT", sent.get(0).getAction());
	}

	@Test
	public void f_destroyEndsTheGameLoop() throws Exception {
		Set<Thread> before = loops();
		ActivityController<MyMainActivity> second = Robolectric.buildActivity(MyMainActivity.class).setup();
		Game.waitFor("its loop starts", () -> loops().size() > before.size());
		// The new loop is the thread in the set after setup and not before it; join allows it 5
		// seconds to end after destroy.
		Set<Thread> started = loops();
		started.removeAll(before);
		second.destroy();
		Thread loop = started.iterator().next();
		loop.join(5000);
		assertFalse(loop.isAlive());
	}

	/** the threads running a Window's game loop */
	private static Set<Thread> loops() {
		Set<Thread> loops = new HashSet<Thread>();
		// A thread counts when any frame of its stack is Window.run, so it is found wherever it is
		// inside the loop; the set adds it once.
		for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
			for (StackTraceElement f : e.getValue()) {
				if (f.getClassName().equals(Window.class.getName()) && f.getMethodName().equals("run")) {
					loops.add(e.getKey());
				}
			}
		}
		return loops;
	}
}
