package com.valnorio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;
import java.util.concurrent.Callable;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.util.ReflectionHelpers;

import com.valnorio.actor.ActorManager;
import com.valnorio.comm.Message;
import com.valnorio.data.BaseData;
import com.valnorio.standin.GameServer;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.Option;
import com.valnorio.ui.base.TextAndButton;
import com.valnorio.ui.base.TextArea;
import com.valnorio.ui.base.TextField;
import com.valnorio.ui.base.TextFieldCompont;
import com.valnorio.ui.frame.AttributeFrame;
import com.valnorio.ui.frame.ChangeNameFrame;
import com.valnorio.ui.frame.List;
import com.valnorio.ui.frame.ListFrame;
import com.valnorio.ui.frame.MessageAlert;
import com.valnorio.ui.frame.SeeSkillFrame;
import com.valnorio.ui.frame.SetFormationChoice;
import com.valnorio.ui.frame.SetFormationFrame;
import com.valnorio.ui.frame.SkillFrame;

/**
 * The character: attributes, equipment, potential, name, formation, skills, from the
 * world's menus. A sequence: the last test finds the player renamed 阿强 by the rename test.
 */
@RunWith(GameRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CharacterTest {

	/**
	 * The list pick entered last. It is null before the first call, so that call accepts any list
	 * on top.
	 */
	private static List picked;

	/** enters row index of the next list on top: a tap to select it, one to enter */
	static void pick(int index) throws Exception {
		// Without this wait, a menu that has not yet replaced the previous list would take the
		// taps meant for the new one.
		Game.waitFor("a new list is on top", new Callable<Boolean>() {
			public Boolean call() {
				return UIManager.getTopFrame() instanceof List && UIManager.getTopFrame() != picked;
			}
		});
		List l = (List) Game.waitTop(FrameType.LIST);
		picked = l;
		int h = l.getOptionHeight();
		int x = l.getleftX() + l.getWidth() / 2;
		// Rows start TOP_SPACE below the list's top and are h tall, so this is the middle of the
		// row. For example, with h 20 and index 3, y is top + TOP_SPACE + 60 + 10.
		int y = l.getTopY() + List.TOP_SPACE + h * index + h / 2;
		// A row that is already selected needs only the entering tap.
		if (l.getSelectedIndex() != index) {
			Game.tap(x, y);
		}
		Game.tap(x, y);
	}

	/** 人物 › 属性/装备 from the world's menu */
	static AttributeFrame ownAttributes() throws Exception {
		Game.world();
		Game.softKey(true);
		pick(1);
		pick(0);
		return (AttributeFrame) Game.waitTop(AttributeFrame.class);
	}

	/** the text of the first TextArea in the frame */
	static String text(Frame f) {
		// Throws if the frame holds no TextArea, because elementAt on an empty Vector fails.
		return ((TextArea) Game.all(f, TextArea.class, -1).elementAt(0)).getText();
	}

	@Test
	public void a_ownAttributesAndEquipment() throws Exception {
		AttributeFrame f = ownAttributes();
		// The attributes request carries an empty byte parameter, the player's id 5001 and a 0.
		// Test h's request for another player has the same shape.
		Message req = GameServer.last(34);
		assertEquals(0, req.getByteParameter(0).length);
		assertEquals(5001, req.getIntParameter(1));
		assertEquals(0, req.getIntParameter(2));
		assertEquals("小明", f.getActorAtt().name);
		assertEquals(5101, ((Grid) Game.find(f, Grid.class, 15044)).getGoods().goodsId);
	}

	@Test
	public void b_wornItemsAreViewedAndTakenOff() throws Exception {
		AttributeFrame f = ownAttributes();
		Grid sword = (Grid) Game.find(f, Grid.class, 15044);
		Game.press(sword);
		pick(0);
		Frame see = Game.waitTop(FrameType.NORMAL_FRAME);
		Message req = GameServer.last(38);
		assertEquals(2, req.getByteParameter(0)[0]);
		assertEquals(5101, req.getIntParameter(1));
		assertEquals("青锋剑 攻击+20", text(see));
		Game.softKey(false);
		Game.waitTop(AttributeFrame.class);
		// any other worn goods (布衣) has a plain text
		Grid cloth = (Grid) Game.all(f, Grid.class, 15044).elementAt(1);
		Game.press(cloth);
		pick(0);
		assertEquals("暂无说明", text(Game.waitTop(FrameType.NORMAL_FRAME)));
		assertEquals(5102, GameServer.last(38).getIntParameter(1));

		// 卸下 (any worn goods): the goods leaves its slot and the attributes are asked again
		Game.softKey(false);
		Game.waitTop(AttributeFrame.class);
		// Counting from here means the wait sees exactly the two new requests, 38 to take the
		// goods off and then 34 to refetch, with the refetch last.
		final int before = GameServer.received.size();
		Game.press(cloth);
		pick(1);
		Game.waitFor("卸下, then the attributes again", new Callable<Boolean>() {
			public Boolean call() {
				return GameServer.received.size() == before + 2 && GameServer.last(34) == GameServer.received.lastElement();
			}
		});
		req = GameServer.last(38);
		assertEquals(0, req.getByteParameter(0).length);
		assertEquals(5001, req.getIntParameter(1));
		assertEquals(5102, req.getIntParameter(2));
		assertEquals(5001, GameServer.last(34).getIntParameter(1));
		// the goods taken off is back in the bag, among the equipment (type1 1)
		assertEquals(1, UIManager.getBagFrame().getGoodsNum(5102));
		assertEquals(1, UIManager.getBagFrame().getGoodsById(5102).type1);
		// the list closes after its choice, unless the refetch, which the reply runs on the network
		// thread, cleared DealUI.currentComponent first (a race the instant stand-in can win)
		Game.frames();
		if (UIManager.getTopFrame() instanceof List) {
			Game.softKey(false);
		}
		Game.waitTop(AttributeFrame.class);

		// an empty slot opens the bag on the goods that fit it
		Grid empty = (Grid) Game.find(f, Grid.class, 20);
		Game.press(empty);
		Game.waitFor("the bag is asked", new Callable<Boolean>() {
			public Boolean call() {
				// The 卸下 request had an empty byte parameter, so a length of 1 can only come from
				// the bag request this press sends.
				return GameServer.last(38).getByteParameter(0).length == 1;
			}
		});
		assertEquals(4, GameServer.last(38).getByteParameter(0)[0]);
		assertTrue(UIManager.getBagFrame().isShowAppoGoodsOnly());
		// The bag shows only the goods whose types match the slot's, so its first type must equal
		// the slot's first type.
		assertEquals(empty.getGoodsTypes()[0], UIManager.getBagFrame().getGoodsTypes()[0]);
		// the bag's reply opens it; its back key closes it
		Game.waitTop(com.valnorio.ui.frame.BagFrame.class);
		Game.softKey(false);
		Game.waitTop(FrameType.ATTRIBUTE);
	}

	/** a new frame of that type on top, other than the one given */
	static Frame next(final int type, final Frame old) throws Exception {
		Game.waitFor("a new frame of type " + type, new Callable<Boolean>() {
			public Boolean call() {
				// With old null, any frame of that type on top satisfies the wait.
				return UIManager.getTopFrame() != old && UIManager.getTopFrame().getFrameType() == type;
			}
		});
		return Game.waitTop(type);
	}

	@Test
	public void c_potentialPoints() throws Exception {
		ownAttributes();
		Game.softKey(true);
		final int before = GameServer.received.size();
		pick(3);
		Game.waitFor("查看潜能 is asked", new Callable<Boolean>() {
			public Boolean call() {
				// Waiting until loading ends as well lets the reply open its frame before next
				// looks for it.
				return GameServer.received.size() > before && !UIManager.isLoading();
			}
		});
		Message req = GameServer.last(34);
		assertEquals(0, req.getByteParameter(0).length);
		// The attributes request carries three params, so a count of two tells this request apart
		// from it.
		assertEquals(2, req.getParamNums());
		assertEquals(5001, req.getIntParameter(1));
		// told from 属性/装备's {} 5001 0 by its one param: the potentials open
		Frame qn = next(FrameType.NORMAL_FRAME, null);
		Vector grids = Game.all(qn, Grid.class, 15016);
		assertEquals(2, grids.size());
		Game.press((Grid) grids.elementAt(0));
		Frame text = next(FrameType.NORMAL_FRAME, qn);
		req = GameServer.last(34);
		assertEquals(5001, req.getIntParameter(1));
		assertEquals(5201, req.getIntParameter(2));
		assertEquals("潜能：攻击+5", text(text));
	}

	static int[] events(Frame list) {
		// The event of each row of the list, read reflectively. Test h compares these to see which
		// choices a menu offers.
		return (int[]) ReflectionHelpers.getField(list, "optionEvent");
	}

	static String prompt() {
		// The text of the last alert. The field is static, so it keeps that text after the alert
		// closes and can be read once the action is over.
		return (String) ReflectionHelpers.getStaticField(MessageAlert.class, "aText");
	}

	@Test
	public void d_renameAndItsHistory() throws Exception {
		AttributeFrame f = ownAttributes();
		Game.softKey(true);
		pick(4);
		ChangeNameFrame c = (ChangeNameFrame) Game.waitTop(ChangeNameFrame.class);
		// an empty name is refused before anything is sent
		int before = GameServer.received.size();
		Game.softKey(true);
		Game.frames();
		assertEquals("用户名不能为空!", prompt());
		assertEquals(before, GameServer.received.size());

		Game.press((Component) Game.all(c, TextFieldCompont.class, -1).elementAt(0));
		Game.type("阿强");
		Game.softKey(true);
		Game.waitTop(AttributeFrame.class);
		// The new name arrives with the server's reply, so it is waited for instead of being read
		// at once.
		Game.waitFor("the new name", new Callable<Boolean>() {
			public Boolean call() {
				return "阿强".equals(ActorManager.mc.s_MC.name);
			}
		});
		Message req = GameServer.last(34);
		assertEquals(18, req.getByteParameter(0)[0]);
		assertEquals("阿强", req.getParameter(1));
		assertEquals("阿强", f.getActorAtt().name);
		assertEquals("改名成功", prompt());

		Game.softKey(true);
		pick(5);
		ListFrame l = (ListFrame) Game.waitTop(ListFrame.class);
		req = GameServer.last(34);
		assertEquals(19, req.getByteParameter(0)[0]);
		assertEquals(5001, req.getIntParameter(1));
		Vector rows = Game.all(l, Option.class, -1);
		// The history has two rows, and the second holds the new name.
		assertEquals(2, rows.size());
		assertEquals("阿强", ((BaseData) ((Option) rows.elementAt(1)).getData()).value);
	}

	@Test
	public void e_attributeHelpIsLocalAndBlank() throws Exception {
		ownAttributes();
		Game.softKey(true);
		int before = GameServer.received.size();
		pick(6);
		Frame help = next(FrameType.NORMAL_FRAME, null);
		assertEquals("", text(help));
		// The count does not change, so the help text is built locally without asking the server.
		assertEquals(before, GameServer.received.size());
		Game.softKey(false);
		Game.waitTop(AttributeFrame.class);
	}

	/** the texts of the frame's TextFields, in order */
	static String names(Frame f) {
		// Each text is followed by a space, and trim drops the last one. Empty slots read 无, as
		// the assertions show.
		StringBuffer b = new StringBuffer();
		Vector v = Game.all(f, TextField.class, -1);
		for (int i = 0; i < v.size(); i++) {
			b.append((String) ReflectionHelpers.getField(v.elementAt(i), "text")).append(' ');
		}
		return b.toString().trim();
	}

	@Test
	public void f_formation() throws Exception {
		Game.world();
		Game.softKey(true);
		pick(1);
		pick(4);
		Frame f = Game.waitTop(SetFormationFrame.class);
		Message req = GameServer.last(35);
		assertEquals(0, req.getByteParameter(0).length);
		assertEquals(1, req.getParamNums());
		assertEquals("小明 无 无 家将乙 无 无", names(f));

		// 位置(中) of the front row: select it, then its 设置 button
		TextAndButton mid = (TextAndButton) Game.all(f, TextAndButton.class, -1).elementAt(2);
		Game.tap(mid);
		// Taps 8 pixels inside the right edge of the row, where its 设置 button sits, shifted by the
		// frame's offset. For example, a centre x of 100 and a width of 60 give 122 plus leftX.
		Game.tap(mid.getCenterX() + mid.getWidth() / 2 - 8 + f.getleftX(), mid.getCenterY() + f.getTopY());
		Frame choice = Game.waitTop(SetFormationChoice.class);
		// The second option puts 家将乙 in the middle slot. The request then carries its id 6101 and
		// the position byte 2.
		Game.tap((Component) Game.all(choice, Option.class, -1).elementAt(1));
		Game.softKey(true);
		Game.waitTop(SetFormationFrame.class);
		req = GameServer.last(35);
		assertEquals(6101, req.getIntParameter(1));
		assertEquals(2, req.getByteParameter(2)[0]);
		assertEquals("小明 无 家将乙 无 无 无", names(f));
		assertEquals("设置成功", prompt());
	}

	@Test
	public void g_manualsAndMartialArts() throws Exception {
		Game.world();
		Game.softKey(true);
		pick(1);
		pick(2);
		ListFrame actors = (ListFrame) Game.waitTop(ListFrame.class);
		// Bytes 7 and 0 ask for the list of actors whose skills can be seen, and that list has two
		// rows.
		Message req = GameServer.last(37);
		assertEquals(7, req.getByteParameter(0)[0]);
		assertEquals(0, req.getByteParameter(0)[1]);
		Vector rows = Game.all(actors, Option.class, -1);
		assertEquals(2, rows.size());
		Game.press((Component) rows.elementAt(0));

		SkillFrame sf = (SkillFrame) Game.waitTop(SkillFrame.class);
		req = GameServer.last(37);
		assertEquals(0, req.getByteParameter(0).length);
		assertEquals(5001, req.getIntParameter(1));
		assertEquals(5303, sf.getHasEquipGoods(0).goodsId);
		assertEquals(5301, sf.getHasStudyGoods(0).goodsId);
		// The first studied manual's grid, then its first menu row, lists the martial arts of
		// manual 5301.
		Game.press(sf.getHasStudyGrid(0));
		pick(0);
		ListFrame arts = (ListFrame) Game.waitTop(ListFrame.class);
		req = GameServer.last(37);
		assertEquals(5301, req.getIntParameter(2));
		rows = Game.all(arts, Option.class, -1);
		assertEquals(2, rows.size());
		Game.press((Component) rows.elementAt(0));

		SeeSkillFrame see = (SeeSkillFrame) Game.waitTop(SeeSkillFrame.class);
		req = GameServer.last(37);
		assertEquals(5401, req.getIntParameter(3));
		assertEquals(5401, see.getSkillId());
		assertEquals("太极起手：以柔克刚", text(see));
	}

	@Test
	public void h_anotherPlayersAttributesFromTheNearbyList() throws Exception {
		// 社交 › 附近玩家 (the stand-in lists 路人甲 for 阿强), then 查看
		Game.world();
		Game.softKey(true);
		pick(5);
		pick(4);
		ListFrame near = (ListFrame) Game.waitTop(ListFrame.class);
		Game.press((Component) Game.all(near, Option.class, -1).elementAt(0));
		pick(0);
		AttributeFrame f = (AttributeFrame) Game.waitTop(AttributeFrame.class);
		Message req = GameServer.last(34);
		assertEquals(5901, req.getIntParameter(1));
		assertEquals(0, req.getIntParameter(2));
		assertEquals("路人甲", f.getActorAtt().name);
		// another's worn goods can only be viewed, and the menu has no rename
		Game.press(Game.find(f, Grid.class, 15045));
		// Another player's worn goods offer only the single viewing event, while the player's own
		// goods also offer 卸下.
		assertArrayEquals(new int[] { 15085 }, events(Game.waitTop(FrameType.LIST)));
		Game.softKey(false);
		Game.waitTop(AttributeFrame.class);
		Game.softKey(true);
		// The menu offers five events, one fewer than the rename choice pick(4) reaches on the
		// player's own menu in test d.
		assertArrayEquals(new int[] { 15009, 15010, 15011, 15015, 16426 }, events(Game.waitTop(FrameType.LIST)));
	}
}
