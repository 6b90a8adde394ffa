/*
 * Shows a top-up form with choice buttons for payment type and amount, text fields for card number
 * and card password, and a description area. Callers call setPayData and then init, which fills
 * the type options from each Pay's name. When the type choice changes, change() makes that Pay
 * current, refills the amount options, shows its description and caps both field lengths. The
 * getters read the chosen Pay and the field text for the caller, and checkUp validates the fields
 * in order before deferring to the base class.
 */
package com.valnorio.ui.frame;

import com.valnorio.data.Pay;
import com.valnorio.ui.Component;
import com.valnorio.ui.Frame;
import com.valnorio.ui.base.BitmapTextArea;
import com.valnorio.ui.base.ChoiceButton;
import com.valnorio.ui.base.ComChangeListener;
import com.valnorio.ui.base.TextArea;
import com.valnorio.ui.base.TextFieldCompont;

public class PayFrame extends Frame implements ComChangeListener {
    /**
     * Pay chosen through the type button. It stays null until change() sees a valid index, and
     * while it is null the getters fall back to 0 or an empty string.
     */
    private Pay curPay;
    private Pay[] payData;
    private ChoiceButton payTypeCb;
    private ChoiceButton moneyCb;
    private TextFieldCompont accountNumTfc;
    private TextFieldCompont passwordTfc;
    private TextArea describeTa;

    public PayFrame() {
        super();
        defBounds();
        showTitle();
        setTitle("充值");

        showFrame();

        setLComEvent(17212);
        setLComTextId(0);
        setRComEvent(15000);
        setRComTextId(1);

        initComs();
    }

    /**
     * Lays out rows from top to bottom, with offY carrying the top of the next row. Each label
     * sits left of its control, and the description area takes the height that remains above
     * BOTTOM_Y.
     */
    private void initComs() {
        this.removeAllComps();

        int offX = START_OFFX;
        int offY = START_OFFY;

        BitmapTextArea tf = new BitmapTextArea("充值类型", offX, offY);
        payTypeCb = new ChoiceButton(null, offX + tf.getWidth() + SPACE, offY);
        payTypeCb.setShowSeleRect(true);
        payTypeCb.setComChangeListener(this);
        payTypeCb.setOptionTextMode(true);
        // The label is aligned on the choice button's vertical center so that both read as one
        // row.
        tf.setAnchorY(payTypeCb.getCenterY());
        tf.setAnchor(2);
        tf.setTextAnchor(3);
        payTypeCb.setSeleRectOffY(2);

        addCom(payTypeCb);
        addCom(tf);

        offY += (payTypeCb.getHeight() + SPACE);

        tf = new BitmapTextArea("充值金额", offX, offY);
        moneyCb = new ChoiceButton(null, offX + tf.getWidth() + SPACE, offY);
        moneyCb.setShowSeleRect(true);
        moneyCb.setComChangeListener(this);
        moneyCb.setOptionTextMode(true);
        tf.setAnchorY(moneyCb.getCenterY());
        tf.setAnchor(2);
        tf.setTextAnchor(3);
        moneyCb.setSeleRectOffY(2);

        addCom(moneyCb);
        addCom(tf);

        offY += (moneyCb.getHeight() + SPACE);

        tf = new BitmapTextArea("充值卡序号", offX, offY);
        // offY moves to the middle of the label, and that same line becomes the field's vertical
        // anchor. Adding half the field height plus SPACE then gives the top of the next row.
        offY += (tf.getHeight() >> 1);
        tf.setAnchor(2);
        tf.setAnchorY(offY);

        accountNumTfc = new TextFieldCompont();
        accountNumTfc.setAnchor(2);
        accountNumTfc.setPosition(offX + tf.getWidth() + (SPACE << 1), offY);
        // Each field spans half of the width that remains after the left margin.
        accountNumTfc.setWidth((getWidth() - offX) >> 1);
        accountNumTfc.setTextAnchor(1);
        accountNumTfc.setConstraints(0);

        addCom(tf);
        addCom(accountNumTfc);

        offY += ((accountNumTfc.getHeight() >> 1) + SPACE);

        tf = new BitmapTextArea("充值卡密码", offX, offY);
        offY += (tf.getHeight() >> 1);
        tf.setAnchor(2);
        tf.setAnchorY(offY);

        passwordTfc = new TextFieldCompont();
        passwordTfc.setAnchor(2);
        passwordTfc.setPosition(offX + tf.getWidth() + (SPACE << 1), offY);
        passwordTfc.setWidth((getWidth() - offX) >> 1);
        passwordTfc.setTextAnchor(1);
        passwordTfc.setConstraints(0);

        addCom(tf);
        addCom(passwordTfc);

        offY += ((passwordTfc.getHeight() >> 1) + SPACE);

        int dTaW = getWidth() - (offX << 1);
        int dTaH = getHeight() - offY - BOTTOM_Y;
        describeTa = new TextArea("", offX, offY, dTaW, dTaH);
    	addCom(describeTa);
    }

    /**
     * Needs setPayData first. With no data the type button is left untouched, so curPay stays null
     * and checkUp rejects the form.
     */
    public void init() {
        int payTypeNum = payData != null ? payData.length : 0;

        if (payTypeNum != 0) {
            String[] text = new String[payTypeNum];

            for (int i = 0; i < payTypeNum; i++) {
                text[i] = payData[i].name;
            }

            payTypeCb.setText(text);

            payTypeCb.init();
        }
    }

    /**
     * Builds one label per amount, showing the price and what it buys at pay.scale; for example,
     * 10 at scale 100 gives "10元(1000元宝)". pay.moneys must not be null, and an empty array leaves
     * the previous options in place.
     */
    private void initMoneyType(Pay pay) {
        int moneyNum = pay.moneys.length;

        if (moneyNum != 0) {
            int scale = pay.scale;

            String[] moneys = new String[moneyNum];

            for (int i = 0; i < moneyNum; i++) {
                int money = pay.moneys[i];
                StringBuffer buffer = new StringBuffer(20);

                buffer.append(money);
                buffer.append("元(");
                buffer.append(money * scale);
                buffer.append("元宝)");

                moneys[i] = buffer.toString();
            }

            moneyCb.setText(moneys);
            moneyCb.init();
        }
    }

    /**
     * @return the payData
     */
    public Pay[] getPayData() {
        return payData;
    }

    /**
     * @param payData
     *            the payData to set
     */
    public void setPayData(Pay[] payData) {
        this.payData = payData;
    }

    /**
     * @param payData
     *            the payData to set
     */
    public void setPayData(Pay payData) {
        setPayData(new Pay[] { payData });
    }

    /**
     * Reacts only to the type button; the amount choice is read later by getMoney. A length of 0
     * in the Pay means no fixed length, so that field gets a cap of 100 and checkUp skips the
     * exact-length test.
     */
    public void change(Component com) {
        if (com == payTypeCb) {
            int index = payTypeCb.getSelectedIndex();

            if (payData != null && index >= 0 && index < payData.length) {
                Pay pay = payData[index];

                curPay = pay;

                initMoneyType(pay);

                describeTa.setText(pay.describe);

                int aTfcMax = pay.accountNumLen != 0 ? pay.accountNumLen : 100;
                int pTfcMax = pay.passwordLen != 0 ? pay.passwordLen : 100;

                accountNumTfc.setMaxSize(aTfcMax);
                passwordTfc.setMaxSize(pTfcMax);
            }
        }
    }

    public String getAccountNum() {
        return accountNumTfc.getText();
    }

    public String getPassWord() {
        return passwordTfc.getText();
    }

    /**
     * Returns the raw amount, not the scaled value shown in the label, and 0 when no Pay or no
     * amount is selected.
     */
    public int getMoney() {
        int money = 0;

        if (curPay != null) {
            int[] moneys = curPay.moneys;
            int index = moneyCb.getSelectedIndex();

            if (moneys != null && index >= 0 && index < moneys.length) {
                money = moneys[index];
            }
        }

        return money;
    }

    public int getServerId() {
        int id = 0;

        if (curPay != null) {
            id = curPay.id;
        }

        return id;
    }

    public String getAlert() {
        String alert = "";

        if (curPay != null) {
            alert = curPay.alert;
        }

        return alert;
    }

    /**
     * Checks stop at the first failure, which posts one message and returns false. The order is:
     * no Pay, empty card number, wrong card number length, empty password, wrong password length.
     * For example, with accountNumLen 16 a 15-character entry fails with a message that names 16.
     * The base check decides only after all of these pass.
     */
    protected boolean checkUp() {
        if (curPay == null) {
            MessageAlert.addAMsg("当前没有可用的支付方式，请联系管理员!");
            return false;
        } else {
            int aLen = accountNumTfc.getText().length();
            if (aLen == 0) {
                MessageAlert.addAMsg("请输入充值卡序号！");
                return false;
            } else {
                int aNeedLen = curPay.accountNumLen;
                if (aNeedLen != 0 && aLen != aNeedLen) {
                    StringBuffer buffer = new StringBuffer(35);
                    buffer.append("您输入的充值卡序号长度不对，充值卡序号长度应为");
                    buffer.append(aNeedLen);
                    buffer.append("位！");
                    MessageAlert.addAMsg(buffer);
                    return false;
                } else {
                    int pLen = passwordTfc.getText().length();
                    if (pLen == 0) {
                        MessageAlert.addAMsg("请输入密码！");
                        return false;
                    } else {
                        int pNeedLen = curPay.passwordLen;
                        if (pNeedLen != 0 && pLen != pNeedLen) {
                            StringBuffer buffer = new StringBuffer(35);
                            buffer.append("您输入的密码长度不对，密码长度应为");
                            buffer.append(pNeedLen);
                            buffer.append("位！");
                            MessageAlert.addAMsg(buffer);
                            return false;
                        }
                    }
                }
            }
        }

        return super.checkUp();
    }

}
