/*
 * Plain record for one mail list entry: id, type, title, state and a short title.
 */
package com.valnorio.data;

public class Mail {

	public int id;

	public byte type;

	public String title = "";

	public byte state;

	/**物品名或金币数*/
	public String shortTitle;
}
