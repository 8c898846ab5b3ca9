/*
 * Factory that returns a new KeyCodeMapper on each call, whatever platform is passed.
 */
package keymap;

public class KeyMapperFactory {

    public static KeyMapper create(String platform){
        return new KeyCodeMapper();
    }
}
