/*
 * Lists the two request verbs a sender may choose between.
 */
package app.http;

public enum HttpMethod {
    GET,
    POST
}
