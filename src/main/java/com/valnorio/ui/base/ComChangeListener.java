/*
 * Declares a callback that receives the component whose state changed.
 */
package com.valnorio.ui.base;

import com.valnorio.ui.Component;

public interface ComChangeListener {

    /** 组件改变的响应 */
    public void change(Component sender);
    
}
// ComChangeListener --- end.
