package com.lorvirix.leplay.login;

/**
 * Style ids. Like the other holders, this class is never instantiated.
 */
public final class R$style {
    public static int Driver = 2131951933;
    public static int Theme_ActivityDialogStyle = 2131952268;

    private R$style() {
    }
}
