/*
 * Plain record for one ranking row: actor id and name, maximum level and a time string.
 */
package com.valnorio.data;

public class MazeTopData {

	public int actorId;

	public byte maxLv;

	public String actorName;

	public String time;
}
