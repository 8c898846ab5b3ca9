/*
 * Mutable holder for one boolean, false until set.
 */
package app.event;

public final class BooleanFlag {
	public boolean enabled;
}
