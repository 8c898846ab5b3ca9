/*
 * An empty marker interface with no methods.
 */
package app.event;

public interface ReservedMarker {
}
