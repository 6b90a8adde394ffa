/*
 * Callback told which ChoiceButton has just become selected, via changeSelected.
 */
package com.valnorio.ui;

import com.valnorio.ui.base.ChoiceButton;

public interface ChoiceButtonListener {
	void changeSelected(ChoiceButton button);
}
