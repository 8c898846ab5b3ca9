/*
 * Public static string settings for the login API: the keys read from response JSON (message,
 * token, resultCode, traceId, desc, innerCode, innerDesc, result, msg, data), the two encrypted
 * login endpoints, and the pieces of plaintext requests. The plaintext pieces are prefixes ending
 * in a comma (u, m, t) and the short identity parameter names ud, tk, ap, au, dd, tp, vs and nlt.
 */
package app.login.config;

/**
 * The fields are not final, so any code can reassign a key or endpoint at runtime, and every
 * reader then sees the new value.
 */
public class ApiConstants {
    // 请求返回值
    public static String messageKey = "message";

    // 精简登录加密登录地址
    public static String thinAccountInitUrl = "https://login.example/flash/thin/accountInit/v3";

    // 加密登录地址
    public static String accountInitUrl = "https://login.example/flash/accountInit/v4";

    // 参数一名称
    public static String tokenKey = "token";

    // 参数二名称
    public static String resultCodeKey = "resultCode";

    // 参数三名称
    public static String traceIdKey = "traceId";

    // 参数四名称
    public static String descKey = "desc";

    // 参数五名称
    public static String innerCodeKey = "innerCode";

    // 参数六名称
    public static String innerDescKey = "innerDesc";

    // 参数七名称
    public static String resultKey = "result";

    // 参数八名称
    public static String msgKey = "msg";

    // 参数九名称
    public static String dataKey = "data";

    // 模拟号码字段
    public static String fakeMobileKey = "fakeMobile";

    // 运营商授权码
    public static String accessCodeKey = "accessCode";

    // 网关认证标记
    public static String gwAuthKey = "gwAuth";

    // 明文请求开头
    public static String userPrefix = "u,";

    // 明文请求开头
    public static String mobilePrefix = "m,";

    // 明文请求开头
    public static String tokenPrefix = "t,";

    // 明文请求开头
    public static String authTypeA = "A";

    // 明文请求身份参数一
    public static String userDataKey = "ud";

    // 明文请求身份参数二
    public static String tokenKeyShort = "tk";

    // 明文请求身份参数三
    public static String appKey = "ap";

    // 明文请求身份参数四
    public static String authKey = "au";

    // 明文请求身份参数五
    public static String deviceKey = "dd";

    // 明文请求身份参数六
    public static String typeKey = "tp";

    // 明文请求身份参数七
    public static String versionKey = "vs";

    // 明文请求身份参数八
    public static String noLoginTokenKey = "nlt";
}
