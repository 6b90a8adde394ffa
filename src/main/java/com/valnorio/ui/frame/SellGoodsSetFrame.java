/*
 * Collects the settings for listing one goods item for sale: the item chosen through a bag grid,
 * quantity, duration, currency and total price, and shows the storage fee these imply. The frame
 * listens for changes on the grid, both text fields and both choice buttons, so any edit calls
 * change, which validates through checkUp and, when valid, recomputes the fee and writes it into
 * the read-only fee field. The left command also runs checkUp first, so it proceeds only with
 * numeric input.
 */
package com.valnorio.ui.frame;

import com.valnorio.data.Goods;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.UIManager;
import com.valnorio.ui.base.BitmapTextArea;
import com.valnorio.ui.base.ChoiceButton;
import com.valnorio.ui.base.ComChangeListener;
import com.valnorio.ui.base.Grid;
import com.valnorio.ui.base.TextField;
import com.valnorio.ui.base.TextFieldCompont;
import com.valnorio.util.Tools;

/**
 * 出售物品选择页面
 */
public class SellGoodsSetFrame extends Frame implements ComChangeListener
{
	private Grid sellsGoodsGrid;
	private TextFieldCompont sellsNumTfc;
	private TextFieldCompont sellsPriceTfc;

	private ChoiceButton sellsTimeCb;
	private ChoiceButton moneyTypeCb;

	private TextField storageFeeTf;

	/**
	 * The choice button's selected index picks the value returned: duration choices map to 1, 2
	 * and 5, currency choices to 1 and 3.
	 */
	private final byte[] SELLS_TIME_BACK_VALUE = { 1, 2, 5 };
	private final byte[] SELLS_TYPE_BACK_VALUE = { 1, 3 };

	public SellGoodsSetFrame()
	{
		defBounds();
		showTitle();
		setTitle("出售物品");
		showFrame();
		setFrameType(FrameType.SELL_GOODS_SET);
		setComTextId(0, 1);
		setComEvent(16100, 15000);
		setShowSeleGrid(true);
		setMoveComByAddOrder(true);
		UIManager.bagNeedInit();
		init();
	}

	@Override
	public void init()
	{
		int x = START_OFFX, y = START_OFFY + SPACE;
		BitmapTextArea tf = new BitmapTextArea("选择物品:", x, y);
		addCom(tf);
		x += tf.getWidth() + SPACE;
		sellsGoodsGrid = new Grid(this, Goods.getNullGoods(), x, y);
		sellsGoodsGrid.setEvent(26);
		sellsGoodsGrid.setComChangeListener(this);// 继承接口ComChangeListener
													// 添加响应组件event事件方法
		addCom(sellsGoodsGrid);
		int cy = sellsGoodsGrid.getCenterY();
		tf.setAnchor(2);
		tf.setAnchorY(cy);
		x = START_OFFX;
		y += sellsGoodsGrid.getHeight() + (SPACE << 1);

		tf = new BitmapTextArea("出售数量:", x, y);
		addCom(tf);
		x += tf.getWidth() + SPACE;
		sellsNumTfc = new TextFieldCompont(x, y);
		sellsNumTfc.setText("1");
		sellsNumTfc.setMaxSize(5);
		sellsNumTfc.setConstraints(2);
		sellsNumTfc.setTextAnchor(1);
		sellsNumTfc.setComChangeListener(this);// 继承接口ComChangeListener
												// 添加响应组件event事件方法
		addCom(sellsNumTfc);
		cy = sellsNumTfc.getCenterY();
		tf.setAnchor(2);
		tf.setAnchorY(cy);
		x = START_OFFX;
		y += sellsNumTfc.getHeight() + (SPACE << 1);

		tf = new BitmapTextArea("出售时间:", x, y);
		addCom(tf);
		x += tf.getWidth() + SPACE;
		sellsTimeCb = new ChoiceButton(new String[] { "一天", "三天", "五天" }, x, y);
		sellsTimeCb.setComChangeListener(this);// 继承接口ComChangeListener
												// 添加响应组件event事件方法
		tf.setAnchor(2);
		tf.setAnchorY(sellsTimeCb.getCenterY());
		addCom(sellsTimeCb);
		y += sellsTimeCb.getHeight() + (SPACE << 1);
		x = START_OFFX;
		tf = new BitmapTextArea("货币类型:", x, y);
		addCom(tf);
		x += tf.getWidth() + SPACE;
		moneyTypeCb = new ChoiceButton(new String[] { "元宝", "铜钱" }, x, y);
		moneyTypeCb.setComChangeListener(this);// 继承接口ComChangeListener 添加响应组件event事件方法
		tf.setAnchor(2);
		tf.setAnchorY(moneyTypeCb.getCenterY());
		addCom(moneyTypeCb);

		y += moneyTypeCb.getHeight() + (SPACE << 1);
		x = START_OFFX;

		tf = new BitmapTextArea("出售总价:", x, y);
		addCom(tf);
		x += tf.getWidth() + SPACE;
		sellsPriceTfc = new TextFieldCompont(x, y);
		sellsPriceTfc.setText("1");
		sellsPriceTfc.setMaxSize(10);
		sellsPriceTfc.setConstraints(2);
		sellsPriceTfc.setTextAnchor(1);
		sellsPriceTfc.setComChangeListener(this);// 继承接口ComChangeListener
													// 添加响应组件event事件方法
		addCom(sellsPriceTfc);
		cy = sellsPriceTfc.getCenterY();
		tf.setAnchor(2);
		tf.setAnchorY(cy);
		x = START_OFFX;
		y += sellsNumTfc.getHeight() + (SPACE << 1);
		tf = new BitmapTextArea("保管费:", x, y);
		addCom(tf);
		x += tf.getWidth() + SPACE;

		// The fee field cannot be selected and starts empty; change fills it.
		storageFeeTf = TextField.createDisSelectedTextField("", x, y);
		addCom(storageFeeTf);

	}

	public int getGoodsId()
	{
		return sellsGoodsGrid.getGoods().goodsId;
	}

	public int getSellsNum()
	{
		return Integer.parseInt(sellsNumTfc.getText());
	}

	public int getSellsFeeMoney()
	{
		return Integer.parseInt(sellsPriceTfc.getText());
	}

	public byte getSellsTime()
	{
		return SELLS_TIME_BACK_VALUE[sellsTimeCb.getSelectedIndex()];
	}

	public byte getMoneyType()
	{
		return SELLS_TYPE_BACK_VALUE[moneyTypeCb.getSelectedIndex()];
	}

	@Override
	protected boolean checkUp()// 检查输入是否正确
	{
		// Checks run in order and stop at the first failure, each queuing one alert: empty grid,
		// non-numeric or below-1 quantity, then non-numeric or negative price; a price of 0
		// passes.
		boolean ret = false;

		if (sellsGoodsGrid.isEmpty())// 是否选择了出售的物品
		{
			MessageAlert.addAMsg("请选择要寄卖的物品！");
		}
		else
		{
			// 判断sellsNumTfc中数值是否合法（正整数且不能小于1）
			try
			{
				int num = Integer.parseInt(sellsNumTfc.getText());
				if (num < 1)
				{
					MessageAlert.addAMsg("出售物品数量不能少于1个");
					return ret;
				}
			}
			catch (Exception e)
			{
				MessageAlert.addAMsg("出售物品数量只能为纯数字");
				return ret;
			}

			try
			{
				// 判断sellsPriceTfc中数值是否合法（不能为负数）
				int sumfee = Integer.parseInt(sellsPriceTfc.getText());
				if (sumfee < 0)
				{
					MessageAlert.addAMsg("出售总价不能小于1个");
				}
				else
				{
					ret = true;
				}
			}
			catch (Exception e)
			{
				MessageAlert.addAMsg("出售总价只能为纯数字");
			}
		}

		return ret;
	}

	public int getStorageFee()
	{
		// Returns -1 when checkUp fails, and since checkUp queues an alert on every failed call,
		// each change made with invalid input posts a message.
		int ret = -1;
		if (checkUp())
		{
			int dolnum = getSellsFeeMoney();
			int validTime = getSellsTime();
			byte dolType = getMoneyType();
			// Duration 1: 4% with a minimum of 400 in currency 3, otherwise 20% with a minimum of
			// 2000; e.g. a price of 50000 gives 2000 or 10000.
			if (validTime == 1)
			{
				if (dolType == 3)
				{
					ret = Math.max(400, (dolnum << 2) / 100);
				}
				else
				{
					ret = Math.max(2000, (dolnum << 1) / 10);
				}
			}
			else if (validTime == 2)
			{
				// Duration 2: 6% with a minimum of 600 in currency 3, otherwise 30% with a minimum
				// of 3000.
				if (dolType == 3)
				{
					ret = Math.max(600, (dolnum * 6) / 100);
				}
				else
				{
					ret = Math.max(3000, (dolnum * 3) / 10);
				}
			}
			else
			{
				// Any other duration value, such as 5 from the third choice: 10% with a minimum of
				// 1000 in currency 3, otherwise half with a minimum of 5000.
				if (dolType == 3)
				{
					ret = Math.max(1000, dolnum / 10);
				}
				else
				{
					ret = Math.max(5000, dolnum >> 1);
				}
			}
		}
		return ret;
	}

	@Override
	public void change(Component com)// 实现接口ComChangeListener
	{
		// Nothing is computed while the grid's goods id is -1, which also skips the alerts checkUp
		// would queue.
		if (sellsGoodsGrid.getGoods().goodsId == -1)
		{
			return;
		}

		int saleSavePrice = getStorageFee();// 根据出售参数获取要交的管理费
		if (saleSavePrice != -1)
		{
			// 设置保管费组件内容为计算结果
			StringBuffer sb = new StringBuffer(10);
			sb.append(saleSavePrice);
			sb.append("铜钱");
			String text = sb.toString();
			storageFeeTf.setText(text);
			// The field width follows the width of the new text.
			storageFeeTf.setWidth(Tools.getStringWidth(text));
		}
	}

	@Override
	public void doLComEven()
	{
		// Only input that passes checkUp reaches the parent's left-command handling.
		if (checkUp())
		{
			super.doLComEven();
		}

	}
}
