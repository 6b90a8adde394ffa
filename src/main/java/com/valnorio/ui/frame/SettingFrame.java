package com.valnorio.ui.frame;

import com.valnorio.rs.Rs;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.BitmapTextArea;
import com.valnorio.ui.base.ChoiceButton;
import com.valnorio.ui.base.ComChangeListener;
import com.valnorio.util.Tools;

/**
 * 游戏设置界面
 */
public class SettingFrame extends Frame implements ComChangeListener {

	/** 显示的文本的内容 */
	private static final String[] ALERT_TEXTS = new String[] {
			"聊天显示", "字体效果",
			"私聊频道", "帮会频道",
			"世界频道", "交易申请",
			"游戏模式", "系统消息",
			"组队提示", "祝福提示", };
	/** 具体选项的内容 */
	private static final String[][] OPTION_TEXTS = new String[][] {
			new String[] { "^:一条", "^:二条", "^:三条", "^:四条" },
			new String[] { "^:好", "一般" }, 
			new String[] { "^:接受", "^5拒绝" },
			new String[] { "^:接受", "^5拒绝" }, 
			new String[] { "^:接受", "^5拒绝", },
			new String[] { "^:接受", "^5拒绝", },
			new String[] { "^:正常", "^8杀戮" }, 
			new String[] { "^:接受", "^5拒绝", },
			new String[] { "^:接受", "^5不接受", },
			new String[] { "^:接受", "^5不接受", } };

	/** 选择按钮 */
	private ChoiceButton[] cbs;

	public SettingFrame() {
		showTitle();
		setTitle("游戏设置");
		defBounds();
		showFrame();
		setFrameType(FrameType.SETTING);
		setComTextId(24, 1);
		setComEvent(16428, 15000);
		init();
	}

	@Override
	public void init() {
		removeAllComps();
		boolean isLandscape = Tools.isLandscape();

		int offX = START_OFFX + (SPACE << 2);
		int offY = START_OFFY;
		if (!isLandscape) {
			offY += SPACE;
		}
		BitmapTextArea tf;
		ChoiceButton cb;
		int len = ALERT_TEXTS.length;
		cbs = new ChoiceButton[len];
		int w = getWidth();
		for (int i = 0; i < len; ++i) {
			tf = new BitmapTextArea(ALERT_TEXTS[i], offX, offY);
			cb = new ChoiceButton(OPTION_TEXTS[i], w >> 1, offY,
					1);
			cb.setShowSeleRect(true);
			// 游戏模式改变时弹出提示
			if (i == 6)
				cb.setComChangeListener(this);
			tf.setAnchorY(cb.getCenterY());
			tf.setAnchor(2);
			tf.setTextAnchor(3);

			int tfCbSpace = cb.getleftX() - tf.getleftX();
			cb.setSeleRectOffX(SPACE + tfCbSpace);

			addCom(cb);
			addCom(tf);
			offY += cb.getHeight();
			if (!isLandscape) {
				cb.setSeleRectOffY(2);
				offY += SPACE;
			}
			cbs[i] = cb;

		}
		if (Rs.hasRsByIndex(1)) {
			byte[] states = Rs.getRsData(1);
			len = states.length;
			if (len > 3 && len % 2 == 0)
				setState(states);
		}
	}

	/**
	 * 游戏模式改变触发的事件
	 */
	@Override
	public void change(Component com) {
		AlertByGoodsFrame agFrame = new AlertByGoodsFrame(
				"\u0001\u0004温馨提示:\n    开启杀戮模式后，打怪时将获得更多的经验和铜钱；但杀戮模式下被别人杀死后背包中未绑定的物品将有几率掉落！");
		agFrame.setHasOkButton(true);
		agFrame.init();
		UIManager.addFrame(agFrame);
	}

	public void setState(byte[] states) {
		int statesNum = states.length >> 1;
		int len = cbs.length < statesNum ? cbs.length : statesNum;
		for (int i = 0; i < len; i++) {
			cbs[i].setSelectedIndex(states[(i << 1) + 1]);
		}
	}

	public byte[] getState() {
		int len = cbs.length;
		byte[] states = new byte[len << 1];
		for (int i = 0; i < len; i++) {
			states[(i << 1)] = (byte) (i + 1);
			states[(i << 1) + 1] = (byte) cbs[i].getSelectedIndex();
		}
		return states;
	}
}
