package com.valnorio;

import static org.junit.Assert.assertEquals;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.util.ReflectionHelpers;

import com.valnorio.comm.Message;
import com.valnorio.standin.GameServer;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.TextArea;
import com.valnorio.ui.base.TextFieldCompont;
import com.valnorio.ui.frame.AlertFrame;
import com.valnorio.ui.frame.List;
import com.valnorio.ui.frame.MessageAlert;
import com.valnorio.ui.frame.society.CreateSocietyFrame;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

/** Guild (帮会): create, join, ranking, information, donation and war, from the world's menu. */
@RunWith(GameRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GuildTest {

	/** taps row i of the popup list on top: once to select it, once more to enter it */
	static void row(int i) throws Exception {
		List l = (List) Game.waitTop(List.class);
		int h = l.getOptionHeight();
		int y = l.getTopY() + List.TOP_SPACE + (l.isHasTitle() ? Tools.getBitmapCharHeight() : 0) + i * h + h / 2;
		if (l.getSelectedIndex() != i) {
			Game.tap(l.getCenterX(), y);
		}
		Game.tap(l.getCenterX(), y);
	}

	/** from the world: the menu's 帮会 row, then row i of the guild list */
	static void guildMenu(int i) throws Exception {
		Game.world();
		Game.softKey(true);
		row(6);
		row(i);
	}

	/** the text of the prompt on top of the screen, its line breaks left out */
	static String prompt() {
		return ((String) ReflectionHelpers.getStaticField(MessageAlert.class, "aText")).replaceAll("\n", "");
	}

	static String text(Object textArea) {
		return ((TextArea) textArea).getText().replaceAll("\n", "");
	}

	@Test
	public void a_createAGuild() throws Exception {
		guildMenu(0);
		AlertFrame terms = (AlertFrame) Game.waitTop(AlertFrame.class);
		assertEquals(1, GameServer.last(48).getByteParameter(0)[0]);
		assertEquals("建立帮会需要铜钱一万", text(Game.all(terms, TextArea.class, -1).elementAt(0)));
		Game.softKey(true);
		CreateSocietyFrame create = (CreateSocietyFrame) Game.waitTop(CreateSocietyFrame.class);
		Game.press((TextFieldCompont) Game.all(create, TextFieldCompont.class, -1).elementAt(0));
		Game.type("青龙会");
		Game.softKey(true);
		Game.waitFor("the guild is made", new java.util.concurrent.Callable<Boolean>() {
			public Boolean call() {
				return Pub.consortia_id == 901 && !UIManager.isLoading();
			}
		});
		Message req = GameServer.last(48);
		assertEquals(2, req.getByteParameter(0)[0]);
		assertEquals("青龙会", req.getParameter(1));
		assertEquals("帮会建立成功", prompt());
	}
}
