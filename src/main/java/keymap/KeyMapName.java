/*
 * Holds string constants that name key maps; it has one.
 */
package keymap;

/**
 * Names of the key maps KeyMapperFactory.create is asked for.
 */
public class KeyMapName {
    public static final String KAOPUYUN_KEYMAP_NAME = "kaopuyun";
}
