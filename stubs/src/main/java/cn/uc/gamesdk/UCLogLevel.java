package cn.uc.gamesdk;

/**
 * Stand-in for the UC game SDK's UCLogLevel (日志级别).
 */
public enum UCLogLevel {
	WARN
}
