/*
 * Holds the content type and length a connection reported before its body is read.
 */
package app.http;

class ResponseInfo {

    private int contentLength;
    private String contentType;

    public ResponseInfo(String contentType, int contentLength) {
        this.contentType = contentType;
        this.contentLength = contentLength;
    }
}
