/*
 * Two static switches for debug mode and logging.
 */
package app.login.config;

/**
 * Both are unassigned booleans, so they start as false.
 */
public class FlagConfig {
    // 是否开启调试模式，默认关闭
    public static boolean debugMode;

    // 是否开启日志，默认关闭
    public static boolean logEnabled;
}
