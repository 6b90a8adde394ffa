/*
 * Plain record for a mail's body: sender name, message text and attached goods.
 */
package com.valnorio.data;

public class MailMsg {

	public int id;

	public String addresserName = "";

	public String msg = "";

	public Goods[] goods;
}
