package com.valnorio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.util.ReflectionHelpers;

import com.valnorio.comm.Message;
import com.valnorio.actor.NpcManager;
import com.valnorio.data.Actor;
import com.valnorio.data.ActorDataForList;
import com.valnorio.data.BaseData;
import com.valnorio.data.ChatMsg;
import com.valnorio.data.Mail;
import com.valnorio.standin.GameServer;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.ListOption;
import com.valnorio.ui.base.NpcGroupAlert;
import com.valnorio.ui.base.Option;
import com.valnorio.ui.base.TextArea;
import com.valnorio.ui.base.ChoiceGroupTitle;
import com.valnorio.ui.base.TextFieldCompont;
import com.valnorio.ui.frame.AlertFrame;
import com.valnorio.ui.frame.AttributeFrame;
import com.valnorio.ui.frame.BagFrame;
import com.valnorio.ui.frame.ChatRecordFrame;
import com.valnorio.ui.frame.List;
import com.valnorio.ui.frame.ListFrame;
import com.valnorio.ui.frame.MailMsgFrame;
import com.valnorio.ui.frame.MessageAlert;
import com.valnorio.ui.frame.NPCFrame;
import com.valnorio.ui.frame.SceneFrame;
import com.valnorio.ui.frame.SearchFriendFrame;
import com.valnorio.ui.frame.SendMailFrame;
import com.valnorio.ui.frame.TeamFrame;
import com.valnorio.ui.frame.WriteChatMsgFrame;
import com.valnorio.util.Pub;

/** Chat, friends, mail and team, each reached from the world as a player does. */
@RunWith(GameRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SocialTest {

	/** taps row i of the list on top: once to select it unless it is, once to enter it */
	private static List choose(int i) throws Exception {
		// Aims at the middle of row i: half the list's width across, and down from its top by
		// TOP_SPACE, i whole rows and half a row. With rows 20 high, row 3 is at TOP_SPACE + 70.
		List l = (List) Game.waitTop(List.class);
		int h = l.getOptionHeight();
		int x = l.getleftX() + l.getWidth() / 2, y = l.getTopY() + List.TOP_SPACE + h * i + h / 2;
		// A tap on a row that isn't selected only selects it, so that row takes two taps; the last
		// tap always enters the row.
		if (l.getSelectedIndex() != i) {
			Game.tap(x, y);
		}
		Game.tap(x, y);
		return l;
	}

	/** Game.world(); its first call may read the frame stack while the scene replaces the title menu */
	private static void world() throws Exception {
		// Game.world can throw NoSuchElementException while the frame stack is empty; the retry
		// waits for a frame and calls it once more, and a second failure propagates.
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
		// Waiting for a List other than main keeps the second choose from tapping the main menu
		// before the submenu has replaced it.
		Game.waitFor("the submenu", () -> UIManager.getTopFrame() instanceof List && UIManager.getTopFrame() != main);
		choose(subRow);
	}

	/** the last request of that order once there is one after the first `before` and loading has ended */
	private static Message sent(final int order, final int before) throws Exception {
		// Each condition rules out a stale match: a newer request exists, one of that order
		// exists, its first position in the list is at or after before, and loading has ended so
		// the screen shows the reply. With before 10, a 42 at index 9 is refused even though it is
		// the last 42.
		Game.waitFor("request " + order, () -> GameServer.received.size() > before && GameServer.last(order) != null
				&& GameServer.received.indexOf(GameServer.last(order)) >= before && !UIManager.isLoading());
		return GameServer.last(order);
	}

	private static String alert() {
		// Reads the private static aText of MessageAlert by reflection and drops control
		// characters, so it compares equal to the plain strings in the assertions.
		String s = ReflectionHelpers.getStaticField(MessageAlert.class, "aText");
		return s.replaceAll("\\p{Cntrl}", "");
	}

	/** types into the frame's n-th text box */
	private static void type(Frame f, int n, String text) throws Exception {
		// n counts the frame's text boxes in the order Game.all returns them; pressing one focuses
		// it so Game.type writes into it.
		Game.press((Component) Game.all(f, TextFieldCompont.class, -1).elementAt(n));
		Game.type(text);
	}

	/** the chat record's selected message, the newest of its tab; an empty one if none */
	private static ChatMsg newest() {
		ChatMsg m = ChatRecordFrame.instance.getSeleChatMsg();
		// Returns a new ChatMsg instead of null, so the waits below can read fields while the tab
		// is still empty.
		return m != null ? m : new ChatMsg();
	}

	/** taps tab i of the chat record */
	private static void tab(int i) throws Exception {
		Frame r = Game.waitTop(ChatRecordFrame.class);
		ChoiceGroupTitle cg = (ChoiceGroupTitle) Game.all(r, ChoiceGroupTitle.class, -1).elementAt(0);
		// Taps 4 pixels right of where tab i starts, on the title row's centre line, with both
		// offsets moved by the frame's origin; the wait then holds until the group reports tab i
		// selected.
		Game.tap(r.getleftX() + cg.getOptionStartX(i) + 4, r.getTopY() + cg.getCenterY());
		Game.waitFor("tab " + i, () -> cg.getSelectedIndex() == i);
	}

	/** types the text into the chat frame on top and sends it; returns the request */
	private static Message say(String text) throws Exception {
		Frame w = Game.waitTop(WriteChatMsgFrame.class);
		type(w, 0, text);
		// The count is taken after typing and before the send key, so sent accepts only the
		// request this send makes; the typed text must be its last parameter.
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
		// An empty message is refused locally: the alert text is set and GameServer.received keeps
		// its size.
		Game.softKey(true);
		Game.frames();
		assertEquals("聊天内容不能为空", alert());
		assertEquals(n, GameServer.received.size());
		// The first byte of the chat request is the channel: 3 from chat submenu row 0, 2 from row
		// 1, 1 for a private reply and 4 from the team tab.
		assertEquals(3, say("大家好").getByteParameter(0)[0]);
		// the server's copy shows in the scene and in the record
		Game.waitFor("the world message", () -> newest().msg.equals("大家好"));
		assertTrue(((String) ReflectionHelpers.getStaticField(MessageAlert.class, "talkText")).contains("小明:大家好"));

		menu(3, 1);
		assertEquals(2, say("帮主好").getByteParameter(0)[0]);

		// The pushed line uses order 31, the same as outgoing chat; the test waits for
		// Pub.hasNewPrivateMsg before opening the record at tab 2.
		GameServer.push("31 | b 1,1,0 | i 7001 | s 在吗 | s 阿强 | i 0 | i 0");
		Game.waitFor("the private message", () -> Pub.hasNewPrivateMsg);
		menu(3, 3);
		tab(2);
		assertEquals("阿强", newest().name);
		// Row 0 of the left soft key's menu answers the selected sender, so the reply has mode 1
		// and carries 7001 as its second parameter.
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
		Game.waitFor("the team message", () -> newest().msg.equals("集合"));
	}

	@Test
	public void b_chatRecordActions() throws Exception {
		// The pushed message lands on tab 0; row 7 of the actions menu sends order 42 with the
		// sender's id to add him as a friend.
		GameServer.push("31 | b 3,0 | i 7001 | s 有人组队吗 | s 阿强 | i 0 | i 0");
		menu(3, 3);
		tab(0);
		Game.waitFor("the message", () -> newest().msg.equals("有人组队吗"));
		int n = GameServer.received.size();
		Game.softKey(true);
		choose(7);
		assertEquals(7001, sent(42, n).getIntParameter(1));
		Game.waitFor("the answer", () -> alert().equals("已添加阿强为好友"));
		// clearing the channel, after which the actions have no message to act on
		Game.softKey(true);
		// Row 10 clears the channel once the alert's left key confirms, and then nothing is
		// selected. Row 7 then only shows a notice and sends no request.
		choose(10);
		Game.waitTop(AlertFrame.class);
		Game.softKey(true);
		Game.waitTop(ChatRecordFrame.class);
		assertNull(ChatRecordFrame.instance.getSeleChatMsg());
		n = GameServer.received.size();
		Game.softKey(true);
		choose(7);
		Game.waitFor("the check", () -> alert().equals("当前没有聊天记录，不能使用该操作！"));
		assertEquals(n, GameServer.received.size());
	}

	/** the names the list frame on top shows */
	private static String names() throws Exception {
		// Joins each row's label with commas: a player's name, a mail's title, or else
		// BaseData.value. An empty list gives "", which f_mail checks.
		ListFrame f = (ListFrame) Game.waitTop(ListFrame.class);
		StringBuffer b = new StringBuffer();
		Vector v = Game.all(f, Option.class, -1);
		for (int i = 0; i < v.size(); i++) {
			Object d = ((Option) v.elementAt(i)).getData();
			b.append(i > 0 ? "," : "").append(d instanceof ActorDataForList ? ((ActorDataForList) d).name
					: d instanceof Mail ? ((Mail) d).title : ((BaseData) d).value);
		}
		return b.toString();
	}

	/** presses the list frame's n-th row */
	private static void row(int n) throws Exception {
		// Presses the n-th Option of the list frame on top; the tests follow it with choose on the
		// List that comes up.
		Game.press((Component) Game.all(Game.waitTop(ListFrame.class), Option.class, -1).elementAt(n));
	}

	@Test
	public void c_friendsListAndSearch() throws Exception {
		int n = GameServer.received.size();
		menu(5, 0);
		// Opening the friends list sends order 42 with one parameter. Deleting row 1 needs the
		// alert's left key, sends id 7002 and leaves only 阿强.
		assertEquals(1, sent(42, n).getParamNums());
		assertEquals("阿强,阿珍", names());
		row(1);
		choose(3);
		Game.waitTop(AlertFrame.class);
		n = GameServer.received.size();
		Game.softKey(true);
		assertEquals(7002, sent(42, n).getIntParameter(1));
		assertEquals("阿强", names());
		assertEquals("已删除好友阿珍", alert());

		row(0);
		// Row 5 opens the search frame. An empty name is refused with no request; a typed name
		// goes out as the second parameter of order 42.
		choose(5);
		Frame search = Game.waitTop(SearchFriendFrame.class);
		n = GameServer.received.size();
		Game.softKey(true);
		Game.frames();
		assertEquals("请输入要搜索的玩家名字！", alert());
		assertEquals(n, GameServer.received.size());
		type(search, 0, "阿强");
		Game.softKey(true);
		assertEquals("阿强", sent(42, n).getParameter(1));
		// Waits for the list frame's type to be TYPE_SEARCH, so names() reads the results and not
		// the friends list shown before.
		Game.waitFor("the results", () -> ((ListFrame) UIManager.getFrameByFrameType(FrameType.LIST_FRAME)).getType() == ListFrame.TYPE_SEARCH);
		assertEquals("阿强", names());
	}

	@Test
	public void d_nearbyPlayers() throws Exception {
		int n = GameServer.received.size();
		menu(5, 4);
		Message m = sent(33, n);
		// The nearby request's first array is 2, the page size ListFrame gives for kind 2, and 1;
		// the player's own name comes second.
		assertArrayEquals(new byte[] { 2, ListFrame.getOptionNumAPage(false, (byte) 2), 1 }, m.getByteParameter(0));
		assertEquals("小明", m.getParameter(1));
		assertEquals("阿花,阿牛,阿彪", names());
		row(1);
		n = GameServer.received.size();
		// Row 2 of a nearby player's actions adds him as a friend. Row 0 opens his attributes,
		// whose zhujiangId must be the id of the row pressed.
		choose(2);
		assertEquals(8002, sent(42, n).getIntParameter(1));
		Game.waitFor("the answer", () -> alert().equals("已添加阿牛为好友"));
		// 查看 any of them (阿花): the attributes of the id asked
		row(0);
		choose(0);
		assertEquals(8001, ((AttributeFrame) Game.waitTop(AttributeFrame.class)).getActorAtt().zhujiangId);
	}

	@Test
	public void e_blacklist() throws Exception {
		int n = GameServer.received.size();
		menu(5, 1);
		// The blacklist uses order 58: mode 2 with an id removes, and mode 1 (action row 9 on a
		// nearby player) adds and drops him from the nearby list shown.
		assertEquals(1, sent(58, n).getParamNums());
		assertEquals("坏人甲,坏人乙", names());
		row(1);
		choose(3);
		Game.waitTop(AlertFrame.class);
		n = GameServer.received.size();
		Game.softKey(true);
		Message m = sent(58, n);
		assertEquals(2, m.getByteParameter(0)[0]);
		assertEquals(6102, m.getIntParameter(1));
		assertEquals("坏人甲", names());
		assertEquals("已移出黑名单", alert());

		// a nearby player put on the list leaves the nearby list
		menu(5, 4);
		row(0);
		n = GameServer.received.size();
		choose(9);
		m = sent(58, n);
		assertEquals(1, m.getByteParameter(0)[0]);
		assertEquals(8001, m.getIntParameter(1));
		assertEquals("阿牛,阿彪", names());
	}

	@Test
	public void f_mail() throws Exception {
		int n = GameServer.received.size();
		menu(5, 2);
		Message m = sent(44, n);
		// The inbox request is 2, 0 and a page size. Opening row 0 sends mail id 301; after the
		// right soft key returns, that mail's state must be 1.
		assertArrayEquals(new byte[] { 2, 0, ListFrame.getOptionNumAPage(0, (byte) 6) }, m.getByteParameter(0));
		assertEquals("系统礼包,阿强的信", names());
		row(0);
		n = GameServer.received.size();
		choose(0);
		assertEquals(301, sent(44, n).getIntParameter(1));
		MailMsgFrame mail = (MailMsgFrame) Game.waitTop(MailMsgFrame.class);
		assertTrue(((TextArea) Game.all(mail, TextArea.class, -1).elementAt(0)).getText().startsWith("恭喜获得新手礼包"));
		assertEquals(9101, ((Grid) Game.all(mail, Grid.class, -1).elementAt(0)).getGoods().goodsId);
		Game.softKey(false);
		ListFrame inbox = (ListFrame) Game.waitTop(ListFrame.class);
		assertEquals(1, ((Mail) inbox.getSeleOptionData()).state);

		row(0);
		n = GameServer.received.size();
		// Row 3 collects all (mode 8), row 2 deletes read mail (mode 6) and leaves only the unread
		// one, and row 1 deletes one mail (mode 5, id 302) and empties the list.
		choose(3);
		assertArrayEquals(new byte[] { 8, 1, ListFrame.getOptionNumAPage(false, (byte) 6) }, sent(44, n).getByteParameter(0));
		Game.waitFor("the answer", () -> alert().equals("一键收取邮件成功！"));

		row(0);
		n = GameServer.received.size();
		choose(2);
		assertEquals(6, sent(44, n).getByteParameter(0)[0]);
		Game.waitFor("the read mail gone", () -> names().equals("阿强的信"));

		row(0);
		n = GameServer.received.size();
		choose(1);
		m = sent(44, n);
		assertEquals(5, m.getByteParameter(0)[0]);
		assertEquals(302, m.getIntParameter(1));
		assertEquals("", names());
	}

	@Test
	public void g_sendMail() throws Exception {
		menu(5, 2);
		row(1);
		choose(0);
		Game.waitTop(MailMsgFrame.class);
		Game.softKey(true);
		// The opened mail's left soft key menu row 1 opens the reply form. Its three text boxes
		// become parameters 2, 3 and 5 of the request, and 7001 goes as parameter 1.
		choose(1);
		Frame f = Game.waitTop(SendMailFrame.class);
		type(f, 0, "回信");
		type(f, 1, "好的");
		type(f, 2, "500");
		int n = GameServer.received.size();
		// An amount above the 100 held is refused locally with no request; 50 then passes.
		Game.softKey(true);
		Game.frames();
		assertEquals("你当前的元宝数量为:100。您只能邮寄小于等于100的元宝。", alert());
		assertEquals(n, GameServer.received.size());
		type(f, 2, "50");
		// an item from the bag
		Game.press((Component) Game.all(f, Grid.class, 27).elementAt(0));
		Frame bag = Game.waitTop(BagFrame.class);
		Grid g = (Grid) Game.all(bag, Grid.class, -1).elementAt(0);
		int goodsId = g.getGoods().goodsId;
		Game.press(g);
		choose(0);
		Game.waitTop(SendMailFrame.class);
		n = GameServer.received.size();
		Game.softKey(true);
		Message m = sent(44, n);
		assertEquals(7001, m.getIntParameter(1));
		assertEquals("回信", m.getParameter(2));
		assertEquals("好的", m.getParameter(3));
		assertArrayEquals(new byte[] { 1 }, m.getByteParameter(4));
		assertEquals(50, m.getIntParameter(5));
		assertEquals(goodsId, m.getIntParameter(6));
		assertEquals(1, m.getIntParameter(7));
		Game.waitFor("the answer", () -> alert().equals("邮件已发送"));
	}

	@Test
	public void h_videoBookmarks() throws Exception {
		int n = GameServer.received.size();
		menu(5, 3);
		// Bookmarks use order 36. Sharing row 1 goes out as chat (order 31) with an empty mode
		// array and video id 5502 third, which then shows in the record; removing row 0 sends 401.
		assertEquals(1, sent(36, n).getParamNums());
		assertEquals("华山论剑,决战紫禁", names());
		row(1);
		n = GameServer.received.size();
		choose(1);
		Message m = sent(31, n);
		assertEquals(0, m.getByteParameter(0).length);
		assertEquals(5502, m.getIntParameter(2));
		Game.waitFor("the shared video", () -> newest().videoId == 5502);
		row(0);
		n = GameServer.received.size();
		choose(2);
		assertEquals(401, sent(36, n).getIntParameter(1));
		assertEquals("决战紫禁", names());
	}

	@Test
	public void i_team() throws Exception {
		// an invitation to a nearby player
		menu(5, 4);
		row(0);
		int n = GameServer.received.size();
		// Action row 7 on a nearby player sends order 62 with his id as an invitation.
		choose(7);
		assertEquals(8001, sent(62, n).getIntParameter(1));
		Game.waitFor("the answer", () -> alert().equals("已向阿花发出组队邀请"));
		// one received, accepted
		GameServer.push("62 | b 1 | i 8002 | s 阿牛邀请你加入队伍");
		// A pushed invitation opens an alert; its left key accepts, answering 2,1 with the
		// inviter's id.
		Game.waitTop(AlertFrame.class);
		n = GameServer.received.size();
		Game.softKey(true);
		Message m = sent(62, n);
		assertArrayEquals(new byte[] { 2, 1 }, m.getByteParameter(0));
		assertEquals(8002, m.getIntParameter(1));

		// my team, from the tower's NPC
		world();
		GameServer.push("33 | b 3 | i 101 | s 城门 | b 0,0 | i 120 | i 200 | i 103 | s 锁妖塔 | b 0,8 | i 220 | i 120");
		// The pushed scene data must yield two NPC groups with the second named 锁妖塔 before the
		// markers are searched.
		Game.waitFor("the tower", () -> NpcManager.npcGroups.length == 2 && "锁妖塔".equals(NpcManager.npcGroups[1].name));
		SceneFrame scene = (SceneFrame) Game.waitTop(SceneFrame.class);
		Vector groups = Game.all(scene, NpcGroupAlert.class, -1);
		for (int i = 0; i < groups.size(); i++) {
			NpcGroupAlert g = (NpcGroupAlert) groups.elementAt(i);
			// Only open markers whose group has functionId 8 are pressed; that opens the NPC
			// frame, whose button 16214 asks for the team.
			if (!g.isClose() && g.getNpcGroup().functionId == 8) {
				Game.press(g);
			}
		}
		Frame npc = Game.waitTop(NPCFrame.class);
		n = GameServer.received.size();
		Game.press(Game.find(npc, Button.class, 16214));
		assertEquals(1, sent(62, n).getParamNums());
		TeamFrame team = (TeamFrame) Game.waitTop(TeamFrame.class);
		// The members are the Options inside the team frame's first ListOption; row 1 is 阿彪, id
		// 8003.
		Vector rows = Game.all((Frame) Game.all(team, ListOption.class, -1).elementAt(0), Option.class, -1);
		assertEquals("阿彪", ((Actor) ((Option) rows.elementAt(1)).getData()).name);
		Game.tap((Component) rows.elementAt(1));
		Game.waitFor("the member chosen", () -> team.getSeleActorId() == 8003);
		Game.softKey(true);
		n = GameServer.received.size();
		// Row 1 of the left key's menu removes the chosen member by id until one row is left; row
		// 2 disbands, and the frame stays until the pushed reply.
		choose(1);
		assertEquals(8003, sent(62, n).getIntParameter(1));
		Game.waitFor("one member", () -> Game.all((Frame) Game.all(team, ListOption.class, -1).elementAt(0), Option.class, -1).size() == 1);
		// disbanding: the server closes the team
		Game.softKey(true);
		n = GameServer.received.size();
		choose(2);
		sent(62, n);
		GameServer.push("62 | b 4 | s 队伍已解散");
		Game.waitTop(NPCFrame.class);
		assertEquals("队伍已解散", alert());
	}

	/** 1聊天 in the shortcut menu: world, guild and team chat, and the chat record */
	@Test
	public void j_chatShortcutList() throws Exception {
		// rows[i] pairs with modes[i]: shortcut chat rows 0, 1 and 4 send modes 3, 2 and 4, and
		// row 3 opens the chat record with no send.
		int[] rows = { 0, 1, 4 }, modes = { 3, 2, 4 };
		for (int i = 0; i < rows.length; i++) {
			SystemTest.shortcut(0);
			choose(rows[i]);
			assertEquals(modes[i], say("大家好").getByteParameter(0)[0]);
		}
		SystemTest.shortcut(0);
		choose(3);
		Game.waitTop(ChatRecordFrame.class);
	}
}
