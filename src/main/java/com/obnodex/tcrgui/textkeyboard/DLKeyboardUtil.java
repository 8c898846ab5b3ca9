/*
 * A lazily created, process-wide singleton that reads integer resources through a static Context.
 * init must be called before getInteger; otherwise the context is null and getInteger throws.
 */
package com.obnodex.tcrgui.textkeyboard;

import android.content.Context;

import androidx.annotation.IntegerRes;

public class DLKeyboardUtil {
    private static Context context;
    static volatile DLKeyboardUtil defaultInstance;

    /**
     * 取全局单例 通过这个来操作
     */
    public static DLKeyboardUtil getDefault() {
        // Double-checked locking. The volatile field is read once outside the lock, and read again
        // inside it so only one instance is ever created.
        DLKeyboardUtil instance = defaultInstance;
        if (instance == null) {
            synchronized (DLKeyboardUtil.class) {
                instance = defaultInstance;
                if (instance == null) {
                    defaultInstance = new DLKeyboardUtil();
                    instance = defaultInstance;
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        // The field is static, so calling init on any instance replaces the Context for all
        // callers.
        DLKeyboardUtil.context = context;
    }

    public Integer getInteger(@IntegerRes int id) {
        return context.getResources().getInteger(id);
    }

}
