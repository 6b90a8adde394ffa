/*
 * Plain record for one event entry: id, type, image id, text and color index.
 */
package com.valnorio.data;

public class TrzData {

	public int eventId; //0是系统公告

	public byte eventType; //1是快捷商店，2是间戒广场

	public int imageId;

	public String text;

	public byte colorIndex;
}
