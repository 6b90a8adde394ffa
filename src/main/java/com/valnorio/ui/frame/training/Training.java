/*
 * Training ground type codes 0 to 4, from free to top level, shared by the training frames.
 */
package com.valnorio.ui.frame.training;

public interface Training {
	/*** 自由修炼场 ****/
	public static final byte TYPE_FREE = 0;
	/*** 初级修炼场 ****/
	public static final byte TYPE_PRIMARY = 1;
	/*** 中级修炼场 ****/
	public static final byte TYPE_VANTAGE = 2;
	/*** 高级修炼场 ****/
	public static final byte TYPE_ADVANCED = 3;
	/*** 顶级修炼场 ****/
	public static final byte TYPE_TOP = 4;
}
