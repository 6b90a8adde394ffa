/*
 * Plain record for a grouped map marker: id, x and y position, function id, name and task state.
 */
package com.valnorio.data;

public final class NpcGroup {
	public int id;
	public int x;
	public int y;
	public byte functionId;
	public String name;
	public byte taskState;
}
