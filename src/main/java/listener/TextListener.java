/*
 * Callback that receives a key event as an integer code and its key string.
 */
package listener;

public interface TextListener {
    public void onKeyEvent(int keyCode, String key);
}
