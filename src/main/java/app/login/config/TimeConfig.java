/*
 * Static timing values: timeoutSeconds is 43200, retryCount starts at 0, maxRetryCount is 1.
 */
package app.login.config;

/**
 * No field is final, so each value can be changed at runtime.
 */
public class TimeConfig {
    // 超时时间
    public static long timeoutSeconds = 43200L;

    // 当前重试次数
    public static int retryCount;

    // 最大重试次数，默认1次
    public static int maxRetryCount = 1;
}
