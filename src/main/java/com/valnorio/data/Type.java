/*
 * Plain holder for four classification bytes, step1 to step4, and an int data array.
 */
package com.valnorio.data;

public class Type {

	/**物品小类，装备位置[0]，颜色[1]，*/
	public byte step1;

	public byte step2;

	public byte step3;

	public byte step4;

	public int[] data;

}
