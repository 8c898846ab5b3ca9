/*
 * Turns a finished HTTP or HTTPS connection into callbacks for a subclass. A status outside
 * 200–299 becomes onError; otherwise the whole body is read into memory and passed to onData. Both
 * entry points follow the same order: read the status, wrap the headers, read the body, report,
 * then close the stream and call finish in a finally block. A body read that fails midway is
 * reported through onError, so onData only ever receives fully read bodies.
 */
package app.http;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;

public abstract class HttpResponseHandler {

    private void onHeaders(ResponseInfo ai) {
    }

    public abstract void onError(String errorMsg, String errorCode);

    protected abstract void onData(byte[] data);

    private void finish() {
    }

    /**
     * Reads the stream to its end in 2 KB chunks and returns the bytes, or null if any read
     * throws; callers treat null as an incomplete body.
     */
    private byte[] readAll(InputStream is) {

        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024 * 2];
            int len = 0;
            while ((len = is.read(buf, 0, buf.length)) != -1) {
                baos.write(buf, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A body cut short is not handed on as a complete response.
            return null;
        } finally {
            if (null != baos) {
                try {
                    baos.flush();
                    baos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Closing a ByteArrayOutputStream does not clear its buffer, so the bytes are still
        // available here after the finally block.
        return baos.toByteArray();
    }

    public void handleHttp(HttpURLConnection conn) {
        BufferedInputStream bis = null;
        try {
            int code = conn.getResponseCode();

            // Success is any status from 200 to 299; for example, 404 reaches onError as ("404",
            // "404") and no body is read.
            if (code < 200 || code >= 300) {
                this.onError(code + "", code + "");
                return;
            } else {
                String contentType = conn.getContentType();
                int contentLength = conn.getContentLength();
                ResponseInfo ai = new ResponseInfo(contentType, contentLength);
                this.onHeaders(ai);

                bis = new BufferedInputStream(conn.getInputStream());
                byte[] data = readAll(bis);
                if (null == data) {
                    this.onError("Incomplete response body", "IOException");
                } else {
                    this.onData(data);
                }
            }

        } catch (Exception e) {
            this.onError(e.toString(), e.getClass().getSimpleName());
        } finally {
            if (null != bis) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Sitting in finally, this runs on every path, including the early return for a bad
            // status.
            this.finish();
        }
    }

    public void handleHttps(HttpsURLConnection conn) {
        BufferedInputStream bis = null;
        try {
            int code = conn.getResponseCode();

            if (code < 200 || code >= 300) {
                // Here the message is prefixed, so a 500 gives "Bad Response Code500" with the
                // code "500".
                this.onError("Bad Response Code" + code, code + "");
                return;
            } else {
                String contentType = conn.getContentType();
                int contentLength = conn.getContentLength();
                ResponseInfo ai = new ResponseInfo(contentType, contentLength);
                this.onHeaders(ai);

                bis = new BufferedInputStream(conn.getInputStream());
                byte[] data = readAll(bis);
                if (null == data) {
                    this.onError("Incomplete response body", "IOException");
                } else {
                    this.onData(data);
                }

            }

        } catch (IOException e) {
            // Only IOException is caught here, so any other exception leaves handleHttps once the
            // finally block has closed the stream and called finish.
            this.onError(e.toString(), e.getClass().getSimpleName());
        } finally {
            if (null != bis) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            this.finish();
        }
    }
}
