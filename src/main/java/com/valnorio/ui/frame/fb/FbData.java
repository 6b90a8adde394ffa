package com.valnorio.ui.frame.fb;

/**
 * 副本章节数据
 */
public class FbData {
	/**
	 * The class holds only public fields with no checks; any value the caller assigns is kept as
	 * given.
	 */
	public int id;//主键
	public String name;//章节名
	public int imageId;//关卡图片Id
	public byte state;
	public byte color;
	/*** 挑战次数道具Id*/
	public int goodId;
}
