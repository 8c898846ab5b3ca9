/*
 * Callback that reports a drag's direction and movement, and then its release.
 */
package listener;

public interface DragListener {
    public void onDrag(int direction, float moveX, float moveY);

    public void onRelease();
}
