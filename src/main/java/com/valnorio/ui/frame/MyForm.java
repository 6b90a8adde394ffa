/*
 * Records which form is current (login or registration) and keeps the last created MyForm in
 * instance until destory clears it. quickLogin logs in with the credentials saved in record 0.
 */
package com.valnorio.ui.frame;

import com.valnorio.data.LogInInfo;
import com.valnorio.rs.Rs;
import com.valnorio.util.Tools;

/**
 * 菜单Form界面状态
 * 
 */
public class MyForm {
	public static final byte FORM_TYPE_ENTRY = 1; // 登陆界面
	public static final byte FORM_TYPE_REGISTER = 2; // 注册界面

	public static byte curType = FORM_TYPE_ENTRY; // 样式

	public static MyForm instance;

	public MyForm(byte type) {
		this("");
		curType = type;
	}

	private MyForm(String title) {
		instance = this;
	}

	public static boolean quickLogin() {
		boolean success = false;
		if (Rs.hasRsByIndex(0)) {
			LogInInfo li = LogInInfo.bytes2LogInInfor(Rs.getRsData(0));
			// success only means a saved record was found and passed to Tools.login, not what the
			// login itself returned.
			Tools.login(li.getId(), li.getPassword(), li.getActivecode());
			success = true;
		} else {
			MessageAlert.addAMsg("对不起，您是第一次登录游戏，不能使用快速登录！");
		}

		return success;
	}

	public void destory() {
		instance = null;
	}
}
