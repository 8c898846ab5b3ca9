/*
 * Sends one HTTP or HTTPS request to the URL fixed at construction and passes the connection, or
 * any failure, to a HttpResponseHandler. send picks the timeouts and then the transport from the
 * URL prefix. Both transports run the same steps: a GET with no body, or a POST whose body is
 * either gzip-compressed JSON encrypted with a fresh random key, or a URL-encoded form. Every
 * exception, including one thrown by the handler, is turned into a single onError call, and the
 * connection is disconnected in finally.
 */
package app.http;

import android.content.Context;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import app.login.config.AuthConfig;
import app.login.config.OperatorLoginConfig;

import app.util.SdkLog;
import app.util.PreferenceStore;
import app.util.CipherUtil;
import app.util.JsonUtils;
import app.util.UuidUtils;
import app.util.SecurityUtils;

import org.json.JSONObject;

class HttpSender {
    /**
     * The target of every request made by this instance; its "https" prefix decides which
     * transport send uses.
     */
    private String url;
    /**
     * Extra request headers copied onto each connection; the constructor creates it empty.
     */
    private Map<String, String> headers = null;
    /**
     * Used only by send, to read the stored timeout preference.
     */
    private Context context;

    HttpSender(String _url, Context context) {
        url = _url;
        this.context = context;
        headers = new HashMap<>();
    }


    /**
     * Copies every entry of headers onto the connection as a request property; it must run before
     * the request is sent.
     */
    private void setHeaders(HttpURLConnection urlConnection) {
        for (Map.Entry<String, String> headerField : headers.entrySet()) {
            urlConnection.setRequestProperty(headerField.getKey(), headerField.getValue());
        }
    }

    // 设置https请求参数
    private void setHeaders(HttpsURLConnection urlConnection) {
        // Same copy as the HTTP overload, typed for HttpsURLConnection.
        for (Map.Entry<String, String> headerField : headers.entrySet()) {
            urlConnection.setRequestProperty(headerField.getKey(), headerField.getValue());
        }
    }

    /**
     * 请求
     */
    private void sendOverHttp(HttpMethod httpMethod, Map<String, Object> params,
                              HttpResponseHandler responseHandler, Boolean isEncrypt,
                              String defaultDatekey, int socketTimeOut, int connectTimeOut) {
        // Both locals start as null so that finally releases only what was actually opened.
        OutputStream outputStream = null;
        HttpURLConnection urlConnection = null;
        try {
            URL urlPath = new URL(url);
            // prepare the connection, set properties etc.
            urlConnection = (HttpURLConnection) urlPath.openConnection();

            // Both values come from send; on the encrypted path these are 5000 and 25000 ms.
            urlConnection.setConnectTimeout(socketTimeOut);
            urlConnection.setReadTimeout(connectTimeOut);
            setHeaders(urlConnection);
            // GET writes no body and ignores params, isEncrypt and defaultDatekey.
            if (httpMethod == HttpMethod.GET) {
                urlConnection.setRequestMethod("GET");
            } else if (isEncrypt) {
                urlConnection.setRequestMethod("POST");
                // Gzip-compressed JSON of params; a null map gives an empty array, which is still
                // encrypted below.
                byte[] data = encodeJson(params);
                // 随机密钥
                String key = UuidUtils.randomUuid();
                // The random key is split at character 16: the first 16 characters go to sKey and
                // the rest to aKey, and both encrypt the body.
                String sKey = key.substring(0, 16);
                String aKey = key.substring(16);
                // 去除第一位
                String keyBody = defaultDatekey.substring(1);
                // defaultDatekey must have at least one character, or substring throws and the
                // catch reports it. Its first character is kept apart and prefixed, unencrypted,
                // to the Data-Key header.
                String head = defaultDatekey.substring(0, 1);
                // The whole random key is encrypted with the key parsed from defaultDatekey minus
                // its first character, so the receiver can recover the body key.
                String datekey = CipherUtil.encrypt(key.getBytes(), CipherUtil.parseKey(keyBody));
                byte[] encryptBytes = SecurityUtils.encrypt(data, sKey, aKey);
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestProperty("Content-Encoding", "gzip");
                urlConnection.setRequestProperty("Data-Key", head + datekey);
                urlConnection.setRequestProperty("sdkVersion", "2.3.6.5");
                // A blank result stops the request before any body is written; the finally block
                // still disconnects.
                if (JsonUtils.isBlank(datekey)) {
                    responseHandler.onError(AuthConfig.ErrorCode.getCode(), "datekey is empty");
                    return;
                }
                outputStream = urlConnection.getOutputStream();
                outputStream.write(encryptBytes);
            } else {
                // Add form data
                urlConnection.setRequestMethod("POST");
                // The form bytes are built before Content-Length is set so that the header matches
                // the exact byte count written.
                byte[] formData = encodeForm(params);
                urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                urlConnection.setRequestProperty("Content-Length", Integer.toString(formData.length));
                outputStream = urlConnection.getOutputStream();
                outputStream.write(formData);
            }

            // The handler reads the response while the connection is still open; disconnect
            // happens only afterwards, in finally.
            responseHandler.handleHttp(urlConnection);
        } catch (Exception e) {
            // Any exception, such as a malformed URL, an I/O failure, an encryption error or a bad
            // defaultDatekey, is passed to onError as e.toString() and the exception's simple
            // class name.
            responseHandler.onError(e.toString(), e.getClass().getSimpleName());
        } finally {
            // Each cleanup step has its own try, so a failure during disconnect does not stop the
            // stream from being closed.
            if (urlConnection != null) {
                try {
                    urlConnection.disconnect();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    // https地址的请求
    private void sendOverHttps(HttpMethod httpMethod, Map<String, Object> params,
                               HttpResponseHandler responseHandler, Boolean isEncrypt,
                               String defaultDatekey, int socketTimeOut, int connectTimeOut) {
        // Same flow as sendOverHttp, but the connection is cast to HttpsURLConnection and the
        // response goes to handleHttps.
        OutputStream outputStream = null;
        HttpsURLConnection urlConnection = null;
        try {
            URL urlPath = new URL(url);
            // prepare the connection, set properties etc.
            // https连接
            urlConnection = (HttpsURLConnection) urlPath.openConnection();
            urlConnection.setConnectTimeout(socketTimeOut);
            urlConnection.setReadTimeout(connectTimeOut);

            setHeaders(urlConnection);
            // 请求方式
            if (httpMethod == HttpMethod.GET) {
                urlConnection.setRequestMethod("GET");
            } else if (isEncrypt) {
                urlConnection.setRequestMethod("POST");
                byte[] data = encodeJson(params);
                // 随机密钥
                String key = UuidUtils.randomUuid();
                String sKey = key.substring(0, 16);
                String aKey = key.substring(16);
                // 去除第一位
                String keyBody = defaultDatekey.substring(1);
                String head = defaultDatekey.substring(0, 1);
                String datekey = CipherUtil.encrypt(key.getBytes(), CipherUtil.parseKey(keyBody));
                byte[] encryptBytes = SecurityUtils.encrypt(data, sKey, aKey);
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestProperty("Content-Encoding", "gzip");
                urlConnection.setRequestProperty("Data-Key", head + datekey);
                urlConnection.setRequestProperty("sdkVersion", "2.3.6.5");
                if (JsonUtils.isBlank(datekey)) {
                    responseHandler.onError(AuthConfig.ErrorCode.getCode(), "datekey is empty");
                    return;
                }
                outputStream = urlConnection.getOutputStream();
                outputStream.write(encryptBytes);
            } else {
                // Add form data
                urlConnection.setRequestMethod("POST");
                byte[] formData = encodeForm(params);
                urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                urlConnection.setRequestProperty("Content-Length", Integer.toString(formData.length));
                outputStream = urlConnection.getOutputStream();
                outputStream.write(formData);
            }

            // handleHttps is called here instead of handleHttp, so the handler gets the
            // HTTPS-typed connection.
            responseHandler.handleHttps(urlConnection);
        } catch (Exception e) {
            responseHandler.onError(e.toString(), e.getClass().getSimpleName());
        } finally {
            if (urlConnection != null) {
                try {
                    urlConnection.disconnect();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    //发送内容是表单格式
    private byte[] encodeForm(Map<String, Object> params) throws UnsupportedEncodingException {
        // A null map gives an empty body, and Content-Length becomes 0.
        if (params == null) {
            return new byte[0];
        }
        StringBuilder encodedParams = new StringBuilder();
        // Each key and value is UTF-8 URL-encoded and followed by "&". For example, {a=1, b="x y"}
        // gives "a=1&b=x+y&". A null value becomes the text "null", and pair order follows the
        // map's iteration order.
        for (Map.Entry<String, Object> param : params.entrySet()) {
            encodedParams.append(URLEncoder.encode(param.getKey(), "utf-8"));
            encodedParams.append("=");
            encodedParams.append(URLEncoder.encode(String.valueOf(param.getValue()), "utf-8"));
            encodedParams.append("&");
        }
        String postParam;
        // Removes the trailing "&". An empty map leaves the builder empty, so there is nothing to
        // trim.
        if (encodedParams.length() > 0) {
            postParam = encodedParams.substring(0, encodedParams.length() - 1);
        } else {
            postParam = encodedParams.toString();
        }
        return postParam.getBytes("UTF-8");
    }

    //发送内容是json格式
    private byte[] encodeJson(Map<String, Object> params) {
        // Shares the null rule with encodeForm, so callers get bytes back rather than an
        // exception.
        if (params == null) {
            return new byte[0];
        }
        JSONObject jsonObject = new JSONObject(params);
        String dataString = jsonObject.toString();
        // The gzip output matches the Content-Encoding header set on the encrypted path.
        return SecurityUtils.gzipCompress(dataString);
    }

    // POST时：true则用加密的json，false则用表单
    void send(final HttpMethod httpMethod, final Map<String, Object> params,
              final HttpResponseHandler responseHandler,
              final Boolean isEncrypt, final String defaultDatekey) {
        int socketTimeOut;
        int connectTimeOut;
        // Stored timeout in seconds, defaulting to 4 when no value has been saved.
        int timeout = PreferenceStore.getInt(context, "cl_jm_e6", 4);
        // An encrypted POST uses fixed values. Other requests take half of (timeout × 1000 −
        // OperatorLoginConfig.idleState) ms for both timeouts.
        if (isEncrypt) {
            socketTimeOut = 5000;
            connectTimeOut = 25000;
        } else {
            // The division is on ints, so Math.round receives an already truncated value. With the
            // default 4, the result is (4000 − idleState) / 2 ms.
            socketTimeOut = Math.round((timeout * 1000 - OperatorLoginConfig.idleState) / 2);
            connectTimeOut = socketTimeOut;
        }
        SdkLog.verbose("NetworkShanYanLogger", "test:", url);
        // Only the prefix is checked, so any URL that does not start with "https" goes over plain
        // HttpURLConnection.
        Boolean isHttps = url.startsWith("https");
        if (isHttps) {
            sendOverHttps(httpMethod, params, responseHandler, isEncrypt, defaultDatekey, socketTimeOut, connectTimeOut);
        } else {
            sendOverHttp(httpMethod, params, responseHandler, isEncrypt, defaultDatekey, socketTimeOut, connectTimeOut);
        }
    }
}
