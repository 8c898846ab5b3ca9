/*
 * Visibility states, both settled and in transition, for showing and dismissing.
 */
package state;

public enum VisibilityState {
    Show,
    Showing,
    Dismiss,
    Dismissing
}
