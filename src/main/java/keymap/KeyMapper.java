/*
 * Contract that turns a key string into an integer code, optionally by side.
 */
package keymap;

public interface KeyMapper{
    public int getKeyCode(String key);

    public int getKeyCodeForLocation(String key,boolean left);
}
