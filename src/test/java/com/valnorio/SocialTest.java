package com.valnorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.util.ReflectionHelpers;

import com.valnorio.comm.Message;
import com.valnorio.data.ChatMsg;
import com.valnorio.standin.GameServer;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.ChoiceGroupTitle;
import com.valnorio.ui.base.TextFieldCompont;
import com.valnorio.ui.frame.ChatRecordFrame;
import com.valnorio.ui.frame.List;
import com.valnorio.ui.frame.MessageAlert;
import com.valnorio.ui.frame.WriteChatMsgFrame;
import com.valnorio.util.Pub;

/** Chat, friends, mail and team (jobs 44-52), each reached from the world as a player does. */
@RunWith(GameRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SocialTest {

	/** taps row i of the list on top: once to select it unless it is, once to enter it */
	private static List choose(int i) throws Exception {
		List l = (List) Game.waitTop(List.class);
		int h = l.getOptionHeight();
		int x = l.getleftX() + l.getWidth() / 2, y = l.getTopY() + List.TOP_SPACE + h * i + h / 2;
		if (l.getSelectedIndex() != i) {
			Game.tap(x, y);
		}
		Game.tap(x, y);
		return l;
	}

	/** Game.world(); its first call may read the frame stack while the scene replaces the title menu */
	private static void world() throws Exception {
		try {
			Game.world();
		} catch (java.util.NoSuchElementException e) {
			Game.waitFor("a frame", () -> UIManager.getFrameSize() > 0);
			Game.world();
		}
	}

	/** from the scene: the main menu's row, then the row of its submenu */
	private static void menu(int row, int subRow) throws Exception {
		world();
		Game.softKey(true);
		final List main = choose(row);
		Game.waitFor("the submenu", () -> UIManager.getTopFrame() instanceof List && UIManager.getTopFrame() != main);
		choose(subRow);
	}

	/** the n-th request of that order after the first `before` requests */
	private static Message sent(final int order, final int before) throws Exception {
		Game.waitFor("request " + order, () -> GameServer.received.size() > before && GameServer.last(order) != null
				&& GameServer.received.indexOf(GameServer.last(order)) >= before && !UIManager.isLoading());
		return GameServer.last(order);
	}

	private static String alert() {
		String s = ReflectionHelpers.getStaticField(MessageAlert.class, "aText");
		return s.replace("\n", "");
	}

	/** types into the frame's n-th text box */
	private static void type(Frame f, int n, String text) throws Exception {
		Game.press((Component) Game.all(f, TextFieldCompont.class, -1).elementAt(n));
		Game.type(text);
	}

	/** taps tab i of the chat record */
	private static void tab(int i) throws Exception {
		Frame r = Game.waitTop(ChatRecordFrame.class);
		ChoiceGroupTitle cg = (ChoiceGroupTitle) Game.all(r, ChoiceGroupTitle.class, -1).elementAt(0);
		Game.tap(r.getleftX() + cg.getOptionStartX(i) + 4, r.getTopY() + cg.getCenterY());
		assertEquals(i, cg.getSelectedIndex());
	}

	/** types the text into the chat frame on top and sends it; returns the request */
	private static Message say(String text) throws Exception {
		Frame w = Game.waitTop(WriteChatMsgFrame.class);
		type(w, 0, text);
		int n = GameServer.received.size();
		Game.softKey(true);
		Message m = sent(31, n);
		assertEquals(text, m.getParameter(m.getParamNums() - 1));
		return m;
	}

	@Test
	public void a_chatOnEachChannel() throws Exception {
		menu(3, 0);
		Game.waitTop(WriteChatMsgFrame.class);
		int n = GameServer.received.size();
		Game.softKey(true);
		Game.frames();
		assertEquals("聊天内容不能为空", alert());
		assertEquals(n, GameServer.received.size());
		assertEquals(3, say("大家好").getByteParameter(0)[0]);
		// the server's copy shows in the scene and in the record
		Game.waitFor("the world message", () -> ChatRecordFrame.instance.getSeleChatMsg() != null);
		assertEquals("大家好", ChatRecordFrame.instance.getSeleChatMsg().msg);
		assertTrue(((String) ReflectionHelpers.getStaticField(MessageAlert.class, "talkText")).contains("小明:大家好"));

		menu(3, 1);
		assertEquals(2, say("帮主好").getByteParameter(0)[0]);

		GameServer.push("31 | b 1,1,0 | i 7001 | s 在吗 | s 阿强 | i 0 | i 0");
		Game.waitFor("the private message", () -> Pub.hasNewPrivateMsg);
		menu(3, 3);
		tab(2);
		assertEquals("阿强", ChatRecordFrame.instance.getSeleChatMsg().name);
		Game.softKey(true);
		choose(0);
		Message m = say("在");
		assertEquals(1, m.getByteParameter(0)[0]);
		assertEquals(7001, m.getIntParameter(1));

		menu(3, 3);
		tab(3);
		Game.softKey(true);
		choose(0);
		assertEquals(4, say("集合").getByteParameter(0)[0]);
		Game.waitFor("the team message", () -> "集合".equals(ChatRecordFrame.instance.getSeleChatMsg().msg));
	}
}
