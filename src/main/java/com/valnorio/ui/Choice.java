/*
 * Callback for picking an option by its index, handled in enterOption.
 */
package com.valnorio.ui;

public interface Choice{
	void enterOption(int idx);
}
