/*
 * Empty final class with no fields, methods or declared constructors.
 */
package app.marker2;

public final class Marker24 {
}
