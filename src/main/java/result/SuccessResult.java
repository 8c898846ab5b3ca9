/*
 * A Result subtype that declares nothing of its own.
 */
package result;

public class SuccessResult extends Result {
}
