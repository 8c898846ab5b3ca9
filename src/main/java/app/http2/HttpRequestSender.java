/*
 * Sends one HTTP GET or POST described by an HttpRequestTask over HttpURLConnection, then passes
 * the status, headers and body to the task's callback. execute first regenerates the multipart
 * boundary. It then opens the connection for the method: GET folds the params into the URL query,
 * while POST builds a URL-encoded or multipart body. Next it applies the timeout, User-Agent,
 * custom headers and cookies, and writes any body. Last, it reads the response headers and body
 * and saves cookies. The boundary string and the boundaryWritten flag are instance state shared by
 * the multipart helpers, and execute sets the boundary before any body is built.
 */
package app.http2;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

public class HttpRequestSender {

    //用于生成multipart/form-data格式的请求体的边界字符集合
    private static final char[] BOUNDARY_CHARS =
            "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
                    .toCharArray();
    //multipart/form-data格式的请求体的边界字符串
    private String boundary = "AgzTBLLDxWSdvY0AbyfzsK8KCwpuSV";
    // 标记是否已经写入过边界，用于处理第一次写入时边界前的特殊格式
    private boolean boundaryWritten = false;

    public HttpRequestSender() {
    }

    //将参数编码为 URL 编码的键值对格式
    private String encodeParams(BaseParams baseParams) {
        // Each entry with a non-empty key and value is URL-encoded as UTF-8 and appended as
        // key=value&, and entries with an empty key or value are skipped. Example: {a=1, b=x y}
        // gives a=1&b=x+y& before the trim below, with pair order following the map's iteration
        // order.
        StringBuilder stringBuilder = new StringBuilder();
        if (baseParams != null && baseParams.getMap() != null) {
            for (Map.Entry<String, String> entry : baseParams.getMap().entrySet()) {
                if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                    try {
                        stringBuilder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append("=");
                        stringBuilder.append(URLEncoder.encode(entry.getValue(), "UTF-8")).append("&");
                    } catch (UnsupportedEncodingException encodingException) {
                        // Every Java platform must support UTF-8, so this branch is not expected
                        // to run; a pair that failed here would simply be left out of the result.
                        ErrorLog.log(encodingException.getMessage());
                    }
                }
            }
        }

        // Removes the trailing '&'. When no pair was added the builder is empty, and the method
        // returns an empty string.
        if (!TextUtils.isEmpty(stringBuilder)) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }

        return stringBuilder.toString();
    }

    // 打开 HTTP GET 请求连接
    private HttpURLConnection openGetConnection(RequestParams requestParams) throws IOException {
        URL target = null;
        HttpURLConnection httpURLConnection = null;
        StringBuilder stringBuilder;
        String paramString = this.encodeParams(requestParams.params);
        if (!TextUtils.isEmpty(paramString)) {
            stringBuilder = new StringBuilder(requestParams.url);
            stringBuilder.append("?").append(paramString);
            requestParams.url = stringBuilder.toString();
        }

        target = new URL(requestParams.url);
        // With no proxy host the default route is used. Otherwise the request goes through an HTTP
        // proxy at proxyHost:proxyPort, and RequestParams defaults that port to 443.
        if (TextUtils.isEmpty(requestParams.proxyHost)) {
            httpURLConnection = (HttpURLConnection) target.openConnection();
        } else {
            Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(requestParams.proxyHost, requestParams.proxyPort));
            httpURLConnection = (HttpURLConnection) target.openConnection(proxy);
        }
        httpURLConnection.setRequestMethod("GET");
        httpURLConnection.setUseCaches(false);

        return httpURLConnection;
    }

    // 读取 HTTP 响应头
    private HashMap<String, String> readHeaders(HttpURLConnection httpURLConnection) {
        HashMap<String, String> responseMap = new HashMap<>();
        // Reads header fields by position and stops at the first index whose value is null.
        for (int i = 0; httpURLConnection.getHeaderField(i) != null; i++) {
            String key = httpURLConnection.getHeaderFieldKey(i);
            String value = httpURLConnection.getHeaderField(i);
            // Each Set-Cookie header is stored under its cookie name, the text before the first
            // '=', so several cookies don't overwrite each other under one key; e.g. 'sid=abc;
            // Path=/' is stored under sid with the whole value. For other repeated header names
            // only the last one read is kept.
            if ("Set-Cookie".equals(key) && !TextUtils.isEmpty(value) && value.contains("=")) {
                key = value.substring(0, value.indexOf("="));
            }
            // 保存头键值对到 Map
            responseMap.put(key, value);
        }

        return responseMap;
    }

    //写入 multipart/form-data 格式的边界
    private void writeBoundary(ByteArrayOutputStream outputStream) throws IOException {
        Random random = new Random();
        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < 30; i++) {
            stringBuilder.append(BOUNDARY_CHARS[random.nextInt(BOUNDARY_CHARS.length)]);
        }

        // The first delimiter of a body is written as --boundary CRLF with no leading line break.
        // Later ones start with CRLF, which also ends the previous field's value. boundaryWritten
        // is an instance field that this method sets on its first call.
        StringBuilder readLineBuilder = new StringBuilder();
        readLineBuilder.append("\r\n").append("--").append(boundary).append("\r\n");
        byte[] buffer = readLineBuilder.toString().getBytes();
        if (!boundaryWritten) {
            boundaryWritten = true;
            outputStream.write(("--" + boundary + "\r\n").getBytes());
        } else {
            outputStream.write(buffer);
        }
    }

    //生成随机的multipart/form-data边界字符串
    private void generateBoundary() {
        StringBuilder boundaryBuilder = new StringBuilder();
        Random random = new Random();

        // Draws 30 characters uniformly from BOUNDARY_CHARS. execute calls this before
        // buildRequestBody, so the Content-Type header and every delimiter carry the same value.
        for (int i = 0; i < 30; i++) {
            boundaryBuilder.append(BOUNDARY_CHARS[random.nextInt(BOUNDARY_CHARS.length)]);
        }

        boundary = boundaryBuilder.toString();
    }

    //写入 multipart/form-data 格式的表单字段及其值
    private void writeFormField(ByteArrayOutputStream outputStream, String fieldName, String fieldValue) throws IOException {
        // Each part is a delimiter, a Content-Disposition line naming the field, a blank line, and
        // then the raw value bytes with no trailing CRLF; the next delimiter or the closing one
        // supplies that line break. getBytes() here uses the platform default charset.
        writeBoundary(outputStream);
        outputStream.write(("Content-Disposition: form-data; name=\"" + fieldName + "\"\r\n\r\n").getBytes());
        outputStream.write(fieldValue.getBytes());
    }

    //设置 HTTP 连接的超时时间
    private void setTimeouts(HttpURLConnection connection, int timeout) {
        // A timeout of 0 falls back to 15000 ms, which is used for both connecting and reading.
        // Any other value is passed through unchanged, and URLConnection rejects negative values
        // with IllegalArgumentException.
        int realTimeout = timeout == 0 ? 15000 : timeout;
        connection.setConnectTimeout(realTimeout);
        connection.setReadTimeout(realTimeout);
    }

    //设置 HTTP 连接的请求头
    private void setRequestHeaders(HttpURLConnection connection, HashMap<String, String> headers) {
        // A null map sets nothing. setRequestProperty replaces an earlier value for the same key,
        // and execute calls this after setUserAgent, so a User-Agent entry in this map wins.
        if (headers != null) {
            Iterator<HashMap.Entry<String, String>> iterator = headers.entrySet().iterator();

            while (iterator.hasNext()) {
                HashMap.Entry<String, String> pairs = iterator.next();
                connection.setRequestProperty(pairs.getKey(), pairs.getValue());
            }

        }
    }

    //从输入流中读取数据并返回字节数组
    private byte[] readStream(InputStream inputStream) {
        byte[] sendBuffer;
        BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(arrayOutputStream);
        byte[] buffer = new byte[8192];
        try {
            int bytesRead;
            // Copies the stream into memory in 8 KB chunks until read reports end of stream. If a
            // read fails the method returns null, and execute turns that null into an IOException.
            while ((bytesRead = bufferedInputStream.read(buffer)) > 0) {
                bufferedOutputStream.write(buffer, 0, bytesRead);
            }
            // The flush is needed before toByteArray because the BufferedOutputStream may still
            // hold the last chunk.
            bufferedOutputStream.flush();
            sendBuffer = arrayOutputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            sendBuffer = null;
        } finally {
            // Each close is attempted separately, so one failure does not prevent the others.
            // Closing the buffered input also closes the connection's stream that was passed in.
            try {
                bufferedOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                bufferedInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                arrayOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return sendBuffer;
    }

    //打开一个用于发送 POST 请求的 HTTP 连接
    private HttpURLConnection openPostConnection(RequestParams paramDTO) throws IOException {
        HttpURLConnection conn = null;
        URL targetUrl = new URL(paramDTO.url);
        //判断代理
        if (TextUtils.isEmpty(paramDTO.proxyHost)) {
            conn = (HttpURLConnection) targetUrl.openConnection();
        } else {
            Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(paramDTO.proxyHost, paramDTO.proxyPort));
            conn = (HttpURLConnection) targetUrl.openConnection(proxy);
        }
        conn.setRequestMethod("POST");
        // getOutputStream in execute requires doOutput to be true, so this must be set before the
        // body is sent.
        conn.setDoOutput(true);

        return conn;
    }

    //构建 POST 请求的请求体
    private byte[] buildRequestBody(HttpURLConnection connection, RequestParams paramDTO) throws IOException {
        byte[] sendBuffer = null;
        // Multipart encoding is chosen by the runtime type of params, not by any header. The
        // Content-Type carries the current boundary, so generateBoundary must already have run.
        if (paramDTO.params instanceof MultipartParams) {
            // 构建 multipart/form-data 格式的请求体
            connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            if (paramDTO.params != null) {
                Iterator<HashMap.Entry<String, String>> iterator = paramDTO.params.getMap().entrySet().iterator();
                while (iterator.hasNext()) {
                    HashMap.Entry<String, String> pairs = iterator.next();
                    if (!TextUtils.isEmpty(pairs.getKey()) && !TextUtils.isEmpty(pairs.getValue())) {
                        // Keys and values are URL-encoded even inside multipart parts, so a value
                        // of 'x y' reaches the server as 'x+y'. Entries with an empty key or value
                        // are skipped.
                        this.writeFormField(outputStream, URLEncoder.encode(pairs.getKey(), "UTF-8"),
                                URLEncoder.encode(pairs.getValue(), "UTF-8"));
                    }
                }
            }

            // 写完表单字段后，写入结束边界
            outputStream.write(("\r\n--" + boundary + "--\r\n").getBytes());
            // If no field was written, the body consists only of CRLF and the closing delimiter.
            sendBuffer = outputStream.toByteArray();
        } else if (paramDTO.params != null) {
            // 构建普通表单格式的请求体
            String inputParam = encodeParams(paramDTO.params);
            // This branch sets no Content-Type itself. An empty encoding still gives a non-null
            // empty array, so execute opens the output stream and sends zero bytes. When params is
            // null the result is null, and no body is sent.
            sendBuffer = inputParam.getBytes("UTF-8");
        }

        return sendBuffer;
    }

    //设置 HTTP 连接的 User-Agent 请求头
    public void setUserAgent(HttpURLConnection connection, String useAgent) {
        if (!TextUtils.isEmpty(useAgent)) {
            connection.setRequestProperty("User-Agent", useAgent);
        }
    }

    /**
     * Returns this without reading the config, so the call can be chained in front of execute.
     */
    public HttpRequestSender configure(RequestConfig requestConfig) {
        return this;
    }

    /**
     * Does nothing for a null or already cancelled task. The task's params must be non-null, which
     * RequestExecutor.validateArgs checks before a GET task is queued.
     */
    public void execute(HttpRequestTask requestTask) throws IOException, IllegalArgumentException {

        if (requestTask != null && !requestTask.cancelled) {
            // Runs before the switch, so the multipart Content-Type and the delimiters built for a
            // POST share one fresh boundary.
            this.generateBoundary();
            HttpURLConnection httpURLConnection;
            OutputStream outputStream = null;
            byte[] response = null;
            byte[] sendBuffer = null;
            // 根据请求方法构建不同的请求
            switch (requestTask.method) {
                case GET:
                    httpURLConnection = this.openGetConnection(requestTask.params);
                    break;

                case POST:
                    httpURLConnection = openPostConnection(requestTask.params);
                    // The body is built now but sent only after the timeouts, headers and cookies
                    // are set, because request properties can no longer be changed once the
                    // connection has been opened for writing.
                    sendBuffer = buildRequestBody(httpURLConnection, requestTask.params);
                    break;
                default:
                    throw new IllegalArgumentException(requestTask.method + " method not support");
            }
            // 设置连接超时和读取超时时间
            setTimeouts(httpURLConnection, requestTask.params.timeout);
            // 设置 User-Agent 请求头
            setUserAgent(httpURLConnection, requestTask.params.userAgent);
            // 设置请求头
            setRequestHeaders(httpURLConnection, requestTask.params.headers);
            CookieHelper.applyCookies(requestTask.context, httpURLConnection, requestTask.params);
            // An exception while writing the body is caught here and not rethrown. The stream is
            // still closed, and execution goes on to read the response.
            try {
                // 如果有请求体，则发送请求体
                if (sendBuffer != null) {
                    outputStream = httpURLConnection.getOutputStream();
                    if (outputStream != null) {
                        outputStream.write(sendBuffer);
                        outputStream.flush();
                    }
                }
            } catch (Exception e) {

            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Exception e2) {

                    }
                }
            }
            // 获取响应流和状态码
            InputStream inputStream = httpURLConnection.getInputStream();
            // The earlier getInputStream call sent the request. For HTTP error statuses
            // HttpURLConnection throws from getInputStream, so those responses leave through the
            // IOException path and never reach onResponse.
            int statusCode = httpURLConnection.getResponseCode();
            // 读取响应头
            HashMap<String, String> responseHeaders = readHeaders(httpURLConnection);
            // 读取响应内容
            response = readStream(inputStream);

            // 关闭响应流
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {

                }
            }
            // A null body means readStream hit an IOException. Throwing here means cookies are not
            // saved and the callback never sees a missing body.
            if (response == null) {
                throw new IOException("Failed to read response body");
            }
            CookieHelper.saveCookies(requestTask.context, httpURLConnection, requestTask.params);
            // 如果请求未被取消，且回调函数不为空，则回调响应结果
            if (!requestTask.cancelled && requestTask.callback != null) {
                // cancelled is checked again because another thread may set it while the request
                // is in flight. The network work still completes, but its result is not delivered.
                requestTask.callback.onResponse(statusCode, responseHeaders, response);
            }

        }
    }
}
