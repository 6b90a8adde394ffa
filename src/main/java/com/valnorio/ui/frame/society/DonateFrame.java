/*
 * Shows a donation screen with two text areas divided by a separator: a society description and a
 * summary of the player's donations. The constructor builds the empty components. analysisMsg then
 * fills every field from a server Message and calls compose, which sets the text and stacks the
 * areas top to bottom. The helper methods compare today's donated amounts against their limits,
 * for money and for each of the two goods types. createMineDonateText rebuilds the summary string
 * but does not redo the layout, so compose must run after it for the new text to show.
 */
package com.valnorio.ui.frame.society;

import com.valnorio.comm.Message;
import com.valnorio.ui.Frame;
import com.valnorio.ui.FrameType;
import com.valnorio.ui.base.SeparateItem;
import com.valnorio.ui.base.TextArea;

/**
 * 捐赠界面
 */
public class DonateFrame extends Frame {

	/**
	 * Sets the length of every goods array and the number of goods entries that analysisMsg reads
	 * from the Message.
	 */
	private static final int DONATE_GOODS_TYPE_NUM = 2; //捐赠物品类型的数量
	private int donatedMoneyToday,	maxDonateMoneyToday; //今日捐赠金额，最大捐赠金额
	private int[] donateGoodsId; //捐献的物品id
	private String[] donateGoodsName; //捐献的物品名称
	private int[] donateGoodsDonatedNum; //已经捐赠的物品数量
	private int[] donateGoodsMaxDonateNum; //可以捐赠的最大物品数量
	private String sociIntro, mineDonateIntro; //帮派 ，与我相关捐赠说明
	private TextArea sociIntroTa, mineDonateIntroTa;
	private SeparateItem si;
	
	public DonateFrame(){
		defBounds();
		showFrame();
		showTitle();
		setTitle("\u5e2e\u6d3e\u6350\u8d60");
		setComTextId(3, 1);
		setComEvent(16842, 15000);
		setFrameType(FrameType.DONATE);
		init();
	}
	
	public synchronized void init(){
		initComs();
	}
	
	/**
	 * The separator and the second text area start at y 0, because their real positions depend on
	 * text height and are set in compose.
	 */
	private synchronized void initComs(){
		removeAllComps();
		int offX = START_OFFX;
		int offY = START_OFFY;
		int w = getWidth() - (offX << 1);
		sociIntroTa = new TextArea(offX, offY, w, "");
		addCom(sociIntroTa);
		si = new SeparateItem(this, 0);
		addCom(si);
		mineDonateIntroTa = new TextArea(offX, 0, w, "");
		addCom(mineDonateIntroTa);
	}
	
	/**
	 * Heights are recomputed only for non-null texts; a null text leaves the area at its earlier
	 * height, and the areas below are still restacked beneath it.
	 */
	public void compose(){
		int offY = START_OFFY;
		if(sociIntro != null){ //帮派说明
			sociIntroTa.setText(sociIntro);
			sociIntroTa.heightAdaptText();
		}
		offY += sociIntroTa.getHeight();
		si.setAnchorY(offY);
		offY += si.getHeight();
		if(mineDonateIntro != null){ //与我相关捐赠说明
			mineDonateIntroTa.setText(mineDonateIntro);
			mineDonateIntroTa.heightAdaptText();
		}
		mineDonateIntroTa.setAnchorY(offY);
	}
	
	public String getMineDonateIntro() {
		return mineDonateIntro;
	}

	public void setMineDonateIntro(String mineDonateIntro) {
		this.mineDonateIntro = mineDonateIntro;
	}

	public int getDonatedMoneyToday() {
		return donatedMoneyToday;
	}

	public void setDonatedMoneyToday(int donatedMoneyToday) {
		this.donatedMoneyToday = donatedMoneyToday;
	}

	public int getMaxDonateMoneyToday() {
		return maxDonateMoneyToday;
	}

	public void setMaxDonateMoneyToday(int maxDonateMoneyToday) {
		this.maxDonateMoneyToday = maxDonateMoneyToday;
	}

	public int[] getDonateGoodsId() {
		return donateGoodsId;
	}

	public void setDonateGoodsId(int[] donateGoodsId) {
		this.donateGoodsId = donateGoodsId;
	}

	public String[] getDonateGoodsName() {
		return donateGoodsName;
	}

	public void setDonateGoodsName(String[] donateGoodsName) {
		this.donateGoodsName = donateGoodsName;
	}

	public int[] getDonateGoodsDonatedNum() {
		return donateGoodsDonatedNum;
	}

	public void setDonateGoodsDonatedNum(int[] donateGoodsDonatedNum) {
		this.donateGoodsDonatedNum = donateGoodsDonatedNum;
	}

	public int[] getDonateGoodsMaxDonateNum() {
		return donateGoodsMaxDonateNum;
	}

	public void setDonateGoodsMaxDonateNum(int[] donateGoodsMaxDonateNum) {
		this.donateGoodsMaxDonateNum = donateGoodsMaxDonateNum;
	}

	public TextArea getMineDonateIntroTa() {
		return mineDonateIntroTa;
	}

	public void setMineDonateIntroTa(TextArea mineDonateIntroTa) {
		this.mineDonateIntroTa = mineDonateIntroTa;
	}
	
	/**
	 * True while part of the money limit remains; e.g. 1500 donated of 5000 gives true, and equal
	 * values give false.
	 */
	public boolean canDonateMonty(){
		return (donatedMoneyToday < maxDonateMoneyToday) ? true : false;
	}
	
	/**
	 * True if either goods type is still under its limit. Both count arrays must already be
	 * filled, by analysisMsg or the setters, with at least DONATE_GOODS_TYPE_NUM entries.
	 */
	public boolean canDonateGoods(){
		boolean result = false;
		for(int i = 0; i < DONATE_GOODS_TYPE_NUM; i++){
			if(donateGoodsDonatedNum[i] < donateGoodsMaxDonateNum[i]) result = true;
		}
		return result;
	}
	
	/**
	 * The amount still allowed today; e.g. 5000 - 1500 = 3500.
	 */
	public int getCanDonateMoneyToday(){
		return maxDonateMoneyToday - donatedMoneyToday;
	}
	
	/**
	 * No newline follows the last goods line, so the text does not end with an empty row.
	 */
	public void createMineDonateText(){
		//你今日捐赠:\n铜钱:1500/5000\n木材:8/10
		StringBuffer buffer = new StringBuffer(40);
		buffer.append("\u4f60\u4eca\u65e5\u6350\u8d60:\n");
		buffer.append("\u94dc\u94b1");
		buffer.append(':');
		buffer.append(donatedMoneyToday);
		buffer.append('/');
		buffer.append(maxDonateMoneyToday);
		buffer.append("\n");
		for(int i = 0; i != DONATE_GOODS_TYPE_NUM; i++){
			buffer.append(donateGoodsName[i]);
			buffer.append(':');
			buffer.append(donateGoodsDonatedNum[i]);
			buffer.append('/');
			buffer.append(donateGoodsMaxDonateNum[i]);
			if(i < (DONATE_GOODS_TYPE_NUM - 1)) buffer.append("\n");
		}
		mineDonateIntro = buffer.toString();
	}
	
	public String getSociIntro() {
		return sociIntro;
	}

	public void setSociIntro(String sociIntro) {
		this.sociIntro = sociIntro;
	}
	
	/**
	 * Parameters are read in a fixed order from offset 1: society text, player text, money donated
	 * and its limit, then four values for each goods type. All are parsed into locals before any
	 * field is set, and compose runs last to lay out the new text.
	 */
	public synchronized void analysisMsg(Message msg){
		int[] donateGoodsId = new int[DONATE_GOODS_TYPE_NUM];
		String[] donateGoodsName = new String[DONATE_GOODS_TYPE_NUM];
		int[] donateGoodsDonatedNum = new int[DONATE_GOODS_TYPE_NUM];
		int[] donateGoodsMaxDonateNum = new int[DONATE_GOODS_TYPE_NUM];
		int offset = 1;
		String sociIntro = msg.getParameter(offset ++);
		String mineDonateIntro = msg.getParameter(offset ++);
		int donatedMoneyToday = msg.getIntParameter(offset ++);
		int maxDonateMoneyToday = msg.getIntParameter(offset ++);
		for(int i = 0; i != DONATE_GOODS_TYPE_NUM; i++){
			donateGoodsId[i] = msg.getIntParameter(offset ++);
			donateGoodsName[i] = msg.getParameter(offset ++);
			donateGoodsDonatedNum[i] = msg.getIntParameter(offset ++);
			donateGoodsMaxDonateNum[i] = msg.getIntParameter(offset ++);
		}
		setSociIntro(sociIntro);
		setMineDonateIntro(mineDonateIntro);
		setDonatedMoneyToday(donatedMoneyToday);
		setMaxDonateMoneyToday(maxDonateMoneyToday);
		setDonateGoodsId(donateGoodsId);
		setDonateGoodsName(donateGoodsName);
		setDonateGoodsDonatedNum(donateGoodsDonatedNum);
		setDonateGoodsMaxDonateNum(donateGoodsMaxDonateNum);
		compose();
	}
}
