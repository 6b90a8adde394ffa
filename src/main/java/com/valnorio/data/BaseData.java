/*
 * Loose record with int and byte keys, one string and four untyped values.
 */
package com.valnorio.data;

public class BaseData {
    public int key;
    public byte byteKey;
    public String value;
    public Object value2;
    public Object value3;
    public Object value4;
    public Object value5;
    
    public int subKey;
    public byte subByteKey;
}
