/*
 * Empty placeholder component whose init, paint and destory hooks all do nothing.
 */
package com.valnorio.ui.base;

import com.valnorio.ui.Component;

import javax.microedition.lcdui.Graphics;

public class ActorAnim extends Component {

  @Override
  public void init() {
  }

  @Override
  public void paint(Graphics g, int offX, int offY) {
  }

  @Override
  public void destory() {
  }

}
