/*
 * A Result subtype with no fields or methods beyond Result's.
 */
package result;

public class Response extends Result {
}
