/*
 * A Result subtype that adds no state or behaviour of its own.
 */
package result;

public class ErrorResult extends Result {
}
