/*
 * Accumulates an Adler-32 checksum across update calls; s1 and s2 persist, so use one instance per
 * stream.
 */
package com.valnorio.util;

/**
 * Adler-32 校验和, 多次 update 累加 (初值 1).
 */
public class Adler32 {
	private static final int BASE = 65521;

	private int s1 = 1;
	private int s2 = 0;

	/** 返回到目前为止的校验和 */
	public int update(byte[] buf, int off, int len) {
		for (int i = off, end = off + len; i < end; i++) {
			s1 = (s1 + (buf[i] & 0xff)) % BASE;
			s2 = (s2 + s1) % BASE;
		}
		return (s2 << 16) | s1;
	}
}
