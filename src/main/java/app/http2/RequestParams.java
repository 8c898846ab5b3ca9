/*
 * A mutable request description that the sender reads. A timeout of 0 means 15000 ms, and
 * proxyPort matters only when proxyHost is non-empty. A GET send rewrites url to include the
 * encoded query.
 */
package app.http2;

import java.net.HttpCookie;
import java.util.HashMap;
import java.util.List;

public class RequestParams {

    public BaseParams params = new BaseParams();
    public boolean useHttps = false;
    // URL地址
    public String url;
    // 请求的优先级 default
    public RequestPriority priority = RequestPriority.NORMAL;
    // 请求头
    public HashMap<String, String> headers = new HashMap<String, String>(1);
    // 代理主机地址
    public String proxyHost;
    // 代理服务器的端口号 default
    public int proxyPort = 443;
    // 存储Cookie的List
    public List<HttpCookie> cookies;
    // 用户代理字符串
    public String userAgent;
    // 请求的超时时间（以毫秒为单位）
    public int timeout;
}
