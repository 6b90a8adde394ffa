/*
 * Plain record for one payment option: input lengths for account and password, money amounts,
 * texts, deal type and scale.
 */
package com.valnorio.data;

public class Pay {

	public int id;
	public int accountNumLen;
	public int passwordLen;
	public int[] moneys;
	public String name;
	public String describe;
	public String alert;
	public byte dealType;

	public int scale;
}
