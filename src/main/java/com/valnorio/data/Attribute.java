/*
 * Plain record pairing an id and a type with its describing text.
 */
package com.valnorio.data;

public final class Attribute {
    public byte id;
    public byte type;
    public String describeText;
}
