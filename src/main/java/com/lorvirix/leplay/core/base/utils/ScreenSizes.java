/*
 * Forwards to AutoSize's ScreenUtils.getScreenSize; SystemBarUtils reads element 0 as the screen
 * width.
 */
package com.lorvirix.leplay.core.base.utils;

import android.app.Activity;

import me.jessyan.autosize.utils.ScreenUtils;

public class ScreenSizes {

    static int[] getScreenSize(Activity activity) {

        return ScreenUtils.getScreenSize(activity);
    }

}
