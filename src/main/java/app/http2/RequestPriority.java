/*
 * Declaration order sets rank: later constants are dequeued first.
 */
package app.http2;

public enum RequestPriority {
    LOW, NORMAL, HIGH, IMMEDIATE
}
