/*
 * Goods item extended with a listing id, a money type byte and a price.
 */
package com.valnorio.data;

public class SelingGoods extends Goods {

	public int selingId;

	public byte moneyTpye;

	public int price;

}
