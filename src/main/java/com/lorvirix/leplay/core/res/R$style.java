package com.lorvirix.leplay.core.res;

/**
 * Holds style resource ids, for example a theme id passed to a Dialog constructor.
 */
public final class R$style {
    public static int CommonContentDialogStyle = 0x7f130134;
    public static int CommonLoadingDialogStyle = 0x7f130135;
    public static int ConfirmDialogStyle = 0x7f130136;
    public static int PopupAnimation = 0x7f13017d;
    public static int dialog = 0x7f13052a;
    public static int loading_dialog = 0x7f13053c;

    /**
     * Private so the class is never instantiated; it only holds constants.
     */
    private R$style() {
    }
}
