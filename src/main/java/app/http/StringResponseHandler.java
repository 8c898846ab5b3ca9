/*
 * Decodes a response body into text and passes it to onText; if decoding fails, the error goes to
 * onError instead.
 */
package app.http;

import java.io.UnsupportedEncodingException;

public abstract class StringResponseHandler extends HttpResponseHandler {

    /**
     * Always utf-8, since the only public constructor passes that value to the private one.
     */
    private String charset;

    public StringResponseHandler() {
        this("utf-8");
    }

    private StringResponseHandler(String charset) {
        this.charset = charset;
    }

    @Override
    public void onData(byte[] data) {
        try {
            String text = new String(data, this.charset);
            this.onText(text);
        } catch (UnsupportedEncodingException e) {
            this.onError(e.toString(), e.getClass().getSimpleName());
        }
    }

    protected abstract void onText(String responseText);
}
