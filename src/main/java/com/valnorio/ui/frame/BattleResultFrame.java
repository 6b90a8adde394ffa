/*
 * Builds the battle result dialog, centred on screen, in one of three layouts. The first shows a
 * server result with a win flag, an optional reward item and follow-up battle buttons. The second
 * is a plain text notice, and the third is a kill-mode result with replay, share and favourite
 * buttons. Each constructor runs initFrame first, so the width is set before the layout code reads
 * getWidth; initKillMode is public and relies on that width too. Each layout stacks components top
 * to bottom by adding every height plus SPACE to a running offY, then sets the frame height from
 * the final offset.
 */
package com.valnorio.ui.frame;

import com.valnorio.comm.Message;
import com.valnorio.data.Goods;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.Button;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.TextArea;
import com.valnorio.util.Pub;
import com.valnorio.util.Tools;

/**
 * 战斗结果页面
 * 
 */
public class BattleResultFrame extends Frame {
	// 胜利oR失败
	private boolean isWin;
	// 是否获得物品
	private boolean isGetGoods;
	// 是否可以连杀
	private boolean canContKill;
	// 是否可以再次击杀
	private boolean canKillAgain;
	//战斗结果提示信息
	private TextArea alertTa;
	// 获得物品的格子
	private Grid getGoodsGrid;
	// 连战的button
	private Button contBattleButton;
	// 再次击杀的button
	private Button reBattleButton;
	/**
	 * Attack mode, actor name and video id are filled only by initKillMode, while actorId is also
	 * set by init(Message) from parameter 1; the getters return them after layout.
	 */
	private byte attMode;
	private int actorId;
	private String actorName;
	private int videoId;

	public BattleResultFrame() {
		initFrame();
	}

	public BattleResultFrame(Message msg) {
		initFrame();
		init(msg);
	}

	public BattleResultFrame(String text) {
		initFrame();
		init(text);
	}

	/**
	 * Centres the frame at half the screen width and height and fixes its width to the default
	 * screen width minus 40; the height is set later by whichever layout method runs.
	 */
	private void initFrame() {
		setPosition(Pub.screenWidth >> 1, Pub.screenHeight >> 1);
		setWidth(Pub.defScreenWidth - 40);
		setAnchor(3);
		showTitle();
		showFrame();
		setFrameType(FrameType.BATTLE_RESULT);
	}

	private void init(Message msg) {
		int offX = START_OFFX;
		int offY = START_OFFY;

		// 设置actorId
		setActorId(msg.getIntParameter(1));

		// Byte parameter 0 carries flags: index 2 equal to 1 means a win. At index 3, 2 allows
		// both continuing and killing again, 0 allows killing again only, and any other value,
		// such as 1, shows neither button.
		byte[] temp = msg.getByteParameter(0);
		isWin = (temp[2] == 1 ? true : false);
		canContKill = (temp[3] == 2 ? true : false);
		canKillAgain = canContKill | (temp[3] == 0 ? true : false);

		// 设置胜利oR失败
		setTilte(isWin);

		// 提示消息
		String alertText = msg.getParameter(2);
		alertTa = new TextArea(offX, offY, getWidth() - (offX << 1), alertText);
		// Text taller than half the screen height is clamped to that height and tanslateText is
		// called, so the rows below start at most half a screen under the text's top.
		int maxHeight = Pub.screenHeight >> 1;
		if (alertTa.getHeight() > maxHeight) {
			alertTa.setHeight(maxHeight);
			alertTa.tanslateText();
		}
		addCom(alertTa);
		offY += alertTa.getHeight() + SPACE;

		// 解析是否包含物品信息
		isGetGoods = msg.getParamNums() >= 8;
		if (isGetGoods) {
			offX += SPACE;
			int index = 4;
			// 初始化goods
			Goods temGoods = new Goods();
			temGoods.goodsId = msg.getIntParameter(index++);
			// 设置头像id
			temGoods.imageId = msg.getIntParameter(index++);
			// 设置物品等级
			temGoods.grade = msg.getByteParameter(index++)[0];
			// 设置名称
			temGoods.name = msg.getParameter(index++);
			// 设置物品种类
			temGoods.typePara = 0;
			// The grid sits at the shifted offX, one SPACE in from the text's left edge.
			getGoodsGrid = new Grid(this, temGoods, offX, offY);
			getGoodsGrid.setEvent(15052);
			addCom(getGoodsGrid);
			offY += getGoodsGrid.getHeight() + SPACE;
		}

		if (canContKill) {
			// 连战
			contBattleButton = Button.createImageButton("连战", getWidth() >> 1, offY, 1, 1);
			contBattleButton.canSelectedAndPointed();
			contBattleButton.setEvent(16021);
			addCom(contBattleButton);
			offY += contBattleButton.getHeight() + SPACE;
		}

		if (canKillAgain) {
			// 再次击杀
			reBattleButton = Button.createImageButton("再次击杀", getWidth() >> 1, offY, 1, 1);
			reBattleButton.canSelectedAndPointed();
			reBattleButton.setEvent(16020);
			addCom(reBattleButton);
			offY += reBattleButton.getHeight() + SPACE;
		}

		// 确定
		Button okBtn = Button.createImageButton("确定", getWidth() >> 1, offY, 1, 1);
		okBtn.canSelectedAndPointed();
		// When continuing is allowed, the confirm button sends 16022 instead of 16407, the event
		// the other two layouts also use.
		if (canContKill) {
			okBtn.setEvent(16022);
		} else {
			okBtn.setEvent(16407);
		}
		addCom(okBtn);
		offY += okBtn.getHeight() + SPACE;

		setHeight(offY + SPACE);

		// On a win with a nonzero npc id, an open NPC_GROUP frame, cast to JiaJiangFrame, has
		// closeNpcTaskFlag called for that npc; if no such frame is found, nothing happens.
		if (isWin) {
			// 将npcid传到JiaJiangFrame中
			int npcId = msg.getIntParameter(3);
			Tools.print("npcId:" + npcId);
			if (npcId != 0) {
				JiaJiangFrame jjFrame = (JiaJiangFrame) UIManager
						.getFrameByFrameType(FrameType.NPC_GROUP);
				if (jjFrame != null) {
					jjFrame.closeNpcTaskFlag(npcId);
				}
			}
		}

		// Initial focus goes to the continue button when it exists, else to the kill-again button;
		// with neither, setSeleCom is not called.
		if (canContKill) {
			setSeleCom(contBattleButton);
		} else {
			if (canKillAgain) {
				setSeleCom(reBattleButton);
			}
		}

	}

	/**
	 * Chooses the win or loss title, each string keeping its own ^ prefix.
	 */
	public void setTilte(boolean isWin) {
		if (isWin) {
			setTitle("^3战斗胜利");
		} else {
			setTitle("^4战斗失败");
		}
	}

	/**
	 * Text-only layout: the fixed title, the height-capped text area and one confirm button, with
	 * twice SPACE left below.
	 */
	private void init(String text) {
		int offX = START_OFFX;
		int offY = START_OFFY;

		setTitle("战斗结果");

		alertTa = new TextArea(offX, offY, getWidth() - (offX << 1), text);
		int maxHeight = Pub.screenHeight >> 1;
		if (alertTa.getHeight() > maxHeight) {
			alertTa.setHeight(maxHeight);
			alertTa.tanslateText();
		}
		addCom(alertTa);
		offY += alertTa.getHeight() + SPACE;

		// 确定
		Button okBtn = Button.createImageButton("确定", getWidth() >> 1, offY, 1, 1);
		okBtn.canSelectedAndPointed();
		okBtn.setEvent(16407);
		addCom(okBtn);
		offY += okBtn.getHeight() + SPACE;

		setHeight(offY + (SPACE << 1));
	}

	/**
	 * 击杀模式
	 */
	public void initKillMode(Message msg) {
		int index = 0;
		boolean isWin;
		// Kill-mode messages use their own order. Byte parameter 0 holds the attack mode at index
		// 1 and the win flag at index 2. Parameters 1 to 4 hold the actor id, actor name, video id
		// and alert text, and 5 to 8 hold the item fields.
		byte temp[] = msg.getByteParameter(index++);
		byte attMode = temp[1];
		if (temp[2] == 1)
			isWin = true;
		else
			isWin = false;

		int actorId = msg.getIntParameter(index++);
		String actorName = msg.getParameter(index++);
		int videoId = msg.getIntParameter(index++);
		String alert = msg.getParameter(index++);

		// 是否获得了物品
		boolean hasGoods = false;
		// An item is shown only on a win with exactly nine parameters, the five fixed ones plus
		// four item fields; a loss with nine parameters shows none.
		if (isWin && msg.getParamNums() == 9) {
			hasGoods = true;
		}
		Goods goods = new Goods();
		if (hasGoods) {
			goods.typePara = 1;
			// 获得了新物品
			goods.goodsId = msg.getIntParameter(index++);
			goods.imageId = msg.getIntParameter(index++);
			goods.grade = msg.getByteParameter(index++)[0];
			goods.name = msg.getParameter(index++);
		}

		// 设置actor
		setActorId(actorId);
		setActorName(actorName);
		// 设置战斗模式
		setAttMode(attMode);
		// 设置视频
		setVideoId(videoId);

		if (isWin) {
			setTitle("^3战斗胜利");
		} else {
			setTitle("^4战斗失败");
		}

		int offX = START_OFFX;
		int offY = START_OFFY;

		alertTa = new TextArea(offX, offY, getWidth() - (offX << 1), alert);
		int maxHeight = Pub.screenHeight >> 1;
		if (alertTa.getHeight() > maxHeight) {
			alertTa.setHeight(maxHeight);
			alertTa.tanslateText();
		}
		addCom(alertTa);
		offY += alertTa.getHeight() + SPACE;

		if (hasGoods) {
			offX += SPACE;
			// Unlike init(Message), the grid is placed at half the frame width using the
			// five-argument Grid constructor.
			getGoodsGrid = new Grid(this, goods, getWidth() >> 1, offY, 1);
			getGoodsGrid.setEvent(15052);
			addCom(getGoodsGrid);
			offY += getGoodsGrid.getHeight() + SPACE;
		}

		String[] killMode = new String[] { "重播", "分享", "收藏" };
		int[] events = new int[] { 17000, 17001, 17002 };
		int len = killMode.length;
		Button[] but = new Button[len];

		int butSumW = 0;

		// Buttons are first created at x 0 because their widths are needed before the spacing can
		// be worked out; only the last button's height advances offY, since all three share one
		// row.
		for (int i = 0; i < len; i++) {
			Button temBut = Button.createImageButton(killMode[i], 0, offY, 6);
			temBut.setEvent(events[i]);
			temBut.canSelectedAndPointed();
			butSumW += temBut.getWidth();
			but[i] = temBut;
			addCom(temBut);

			if (i == len - 1) {
				offY += temBut.getHeight();
			}
		}

		// Three buttons leave four equal gaps, so the spare width is divided by 4 with >> 2. For
		// example, width 200 and total button width 120 give gaps of 20, placing the first button
		// at x 20 and the second at 20 + w0 + 20.
		int butSpace = ((getWidth() - butSumW) >> 2);
		offX = butSpace;
		for (int i = 0; i < len; i++) {
			but[i].setAnchorX(offX);
			offX = offX + but[i].getWidth() + butSpace;
		}

		offY += SPACE;

		// 确定
		Button okBtn = Button.createImageButton("确定", getWidth() >> 1, offY, 1, 1);
		okBtn.canSelectedAndPointed();
		okBtn.setEvent(16407);
		addCom(okBtn);
		offY += okBtn.getHeight() + SPACE;

		setHeight(offY + (SPACE << 1));
	}

	public int getVideoId() {
		return videoId;
	}

	public void setVideoId(int videoId) {
		this.videoId = videoId;
	}

	public byte getAttMode() {
		return attMode;
	}

	public void setAttMode(byte attMode) {
		this.attMode = attMode;
	}

	public int getActorId() {
		return actorId;
	}

	public void setActorId(int actorId) {
		this.actorId = actorId;
	}

	public String getActorName() {
		return actorName;
	}

	public void setActorName(String actorName) {
		this.actorName = actorName;
	}

}
