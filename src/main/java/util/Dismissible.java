/*
 * Marker interface with no methods to implement.
 */
package util;

public interface Dismissible {
}
