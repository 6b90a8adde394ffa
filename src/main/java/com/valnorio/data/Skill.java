/*
 * Skill record with id, name and state; mijiID and actorID are static, so a single value is shared
 * by every Skill.
 */
package com.valnorio.data;

public class Skill {

	public static int mijiID;

	public static int actorID;

	public int id;
	public String name;
	public String state;
}
