/*
 * Four drag directions: up, bottom, left and right.
 */
package state;

public enum DragDirection {
    DragToUp,
    DragToBottom,
    DragToLeft,
    DragToRight
}
