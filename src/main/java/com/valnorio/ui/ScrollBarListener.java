/*
 * Two callbacks, previous and next, each receiving the ScrollBar and a boolean.
 */
package com.valnorio.ui;

import com.valnorio.ui.base.ScrollBar;

public interface ScrollBarListener {
	public void previous(ScrollBar scroolbar, boolean auto);

	public void next(ScrollBar scrollBar, boolean auto);
}
