/*
 * Holds a single static string key for the cached configuration.
 */
package app.login.config;

/**
 * The key is not final, so it can be reassigned.
 */
public class ConfigKeys {
    // 配置参数缓存key
    public static String configKey = "cl_jm_a1";
}
