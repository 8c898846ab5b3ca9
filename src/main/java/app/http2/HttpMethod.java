/*
 * Request methods that the switch in HttpRequestSender.execute dispatches on.
 */
package app.http2;

enum HttpMethod {
    GET,
    POST;

    public static HttpMethod[] valuesCopy() {
        return values().clone();
    }
}
