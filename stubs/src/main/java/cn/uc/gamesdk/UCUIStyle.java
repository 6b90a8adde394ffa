package cn.uc.gamesdk;

/**
 * Stand-in for the UC game SDK's UCUIStyle (界面风格).
 */
public enum UCUIStyle {
	STANDARD
}
