/*
 * Shared mutable static state for the operator login flow. It holds the operator name, terms title
 * and terms link, and a masked phone sample. It has slots for four SDK listener types, which stay
 * null until assigned. It also keeps five atomic counters, integer state codes, feature switches,
 * a list of cached tokens and an atomic ready flag. Every field is public, static and non-final,
 * so any caller can read or replace it.
 */
package app.login.config;

import com.chuanglan.shanyan_sdk.listener.AuthPageActionListener;
import com.chuanglan.shanyan_sdk.listener.LoginActivityStatusListener;
import com.chuanglan.shanyan_sdk.listener.OnClickPrivacyListener;
import com.chuanglan.shanyan_sdk.listener.PricacyOnClickListener;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The counters copy loginStatus (0) once, when the class initializes. Changing loginStatus later
 * does not reset them. The counters are AtomicInteger, so increments from several threads are not
 * lost. The other plain fields have no such guarantee.
 */
public class OperatorLoginConfig {
    // 当前运营商名称
    public static String operatorName = "CMCC";

    // 运营商条款名称
    public static String operatorTermsTitle = "中国移动认证服务条款";

    // 运营商条款地址
    public static String operatorTermsUrl = "https://wap.cmpassport.com/resources/html/contract.html";

    // 脱敏手机号样例
    public static String maskedPhone = "133****5201";

    // 初始登录状态
    public static int loginStatus = 0;

    // 未识别运营商名称
    public static String unknownOperatorName = "Unknown_Operator";

    // 无网络标记一
    public static int networkTypeOne = 1;

    // 无网络标记二
    public static int networkTypeTwo = 2;

    // 隐私条款点击监听器
    public static PricacyOnClickListener pricacyClickListener;

    // 隐私条款点击监听器备用
    public static OnClickPrivacyListener privacyClickListener;

    // 授权页事件监听器
    public static AuthPageActionListener authPageListener;

    // 登录页状态监听器
    public static LoginActivityStatusListener loginStatusListener;

    // 待处理请求计数器
    public static AtomicInteger pendingCounter = new AtomicInteger(loginStatus);

    // 重试次数计数器
    public static AtomicInteger retryCounter = new AtomicInteger(loginStatus);

    // 超时次数计数器
    public static AtomicInteger timeoutCounter = new AtomicInteger(loginStatus);

    // 成功次数计数器
    public static AtomicInteger successCounter = new AtomicInteger(loginStatus);

    // 失败次数计数器
    public static AtomicInteger failCounter = new AtomicInteger(loginStatus);

    // 非法状态码
    public static int invalidCode = -1;

    // 空闲状态
    public static int idleState = 0;

    // 加载中状态
    public static int loadingState = 0;

    // 已完成状态
    public static int doneState = 0;

    // 激活状态
    public static int activeState = 1;

    // 配置版本一
    public static String operatorVersion = "2";

    // 授权入口开关
    public static boolean authEnabled = true;

    // 预取号开关
    public static boolean preLoginEnabled = true;

    // 预处理初始化开关
    public static boolean sdkInitialized = true;

    // 日志开关
    public static boolean logEnabledFlag = true;

    // 自动直登开关
    public static boolean autoLoginEnabled = true;

    // 已获取token缓存
    public static ArrayList<String> cachedTokens = new ArrayList<>();

    // 隐私条款缓存
    public static boolean cacheEnabled = true;

    // 强制刷新清理开关
    public static boolean forceRefresh = false;

    // 核心SDK就绪状态
    public static AtomicBoolean initFlag = new AtomicBoolean(true);

    // 取消登录终止状态
    public static boolean cancelled = false;
}
