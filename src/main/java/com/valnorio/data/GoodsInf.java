/*
 * Plain record; keyWords is a dash until set.
 */
package com.valnorio.data;

public class GoodsInf {
    public byte sort;
    public byte type;
    public byte color;
    public int lowestLv;
    public int highestLv;
    public String keyWords = "-";

}
