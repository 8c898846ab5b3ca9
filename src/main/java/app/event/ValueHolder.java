/*
 * Mutable optional value; hasValue tells an unset holder from a stored null.
 */
package app.event;

public class ValueHolder<T> {
	public T value = null;
	public boolean hasValue = false;
}
