/*
 * Keeps the TextFieldCompont passed to the constructor; the other arguments, init and destory have
 * no effect.
 */
package com.valnorio.ui.frame;

import com.valnorio.ui.base.TextFieldCompont;

public class MyTextBox {
	private TextFieldCompont tfc;

	public MyTextBox(TextFieldCompont tfc, String title, String s, int max, int constraint) {
		this.tfc = tfc;
	}

	public void init(String title, String s, int max, int constraint) {
	}

	public void destory() {
	}
}
