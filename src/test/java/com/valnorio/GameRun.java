package com.valnorio;

import android.view.KeyEvent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The run (README): starts the stand-ins and the game, plays the steps of -Dsteps ("tap X Y",
 * "key NAME", "type TEXT" into the text box the game opened, "wait MS", separated by ";") and writes each screen to target/screens/NN.png.
 */
@RunWith(GameRunner.class)
public class GameRun {
	@Test
	public void run() throws Exception {
		File dir = new File("target/screens");
		dir.mkdirs();
		Game.start();
		Game.frames();
		int n = 0;
		Game.save(new File(dir, "00.png").getPath());
		String[] steps = System.getProperty("steps", "").split(";");
		for (int i = 0; i < steps.length; i++) {
			String[] s = steps[i].trim().split("\\s+");
			if (s[0].equals("tap")) {
				Game.tap(Integer.parseInt(s[1]), Integer.parseInt(s[2]));
			} else if (s[0].equals("key")) {
				int code = KeyEvent.keyCodeFromString("KEYCODE_" + s[1]);
				Game.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
				Game.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
			} else if (s[0].equals("type")) {
				Game.type(steps[i].trim().substring(5));
			} else if (s[0].equals("wait")) {
				Game.waitFor("time passes", Game.after(Long.parseLong(s[1])));
			} else {
				continue;
			}
			Game.frames();
			Game.save(new File(dir, (++n < 10 ? "0" : "") + n + ".png").getPath());
			System.out.println("screen " + n + ": " + steps[i].trim());
		}
	}
}
