/*
 * Controls the status and navigation bars of an Activity's window through window flags and system
 * UI visibility bits. Showing or hiding the status bar also toggles a decor view tagged
 * TAG_STATUS_BAR and adds or removes a top margin on a view tagged TAG_OFFSET. A boolean stored on
 * that view under TAG_KEY keeps the margin from being added or removed twice. Status bar height
 * comes from the HwNotchSizeUtil class via reflection when it reports a notch, otherwise from the
 * system dimen. adaptStatusBarColor samples a bitmap's top strip with Palette and picks dark or
 * light bar icons from its dominant colour.
 */
package com.lorvirix.leplay.core.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;
import androidx.palette.graphics.Palette;

import java.lang.reflect.Method;

// 沉浸式、隐藏、显示状态栏的辅助工具类

public final class SystemBarUtils {

    /**
     * Tag that marks the status-bar view which the show and hide helpers toggle.
     */
    private static final String TAG_STATUS_BAR = "TAG_STATUS_BAR";
    /**
     * Tag that marks the content view whose top margin follows status bar visibility.
     */
    private static final String TAG_OFFSET = "TAG_OFFSET";
    /**
     * Int key for the per-view boolean recording whether the status-bar margin is currently
     * applied.
     */
    private static final int TAG_KEY = -123;

    @SuppressWarnings("ConstantConditions")
    private static void hideStatusBarView(@NonNull Window window) {
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        View fakeStatusBar = decorView.findViewWithTag(TAG_STATUS_BAR);
        // No tagged view in the decor means there is nothing to hide.
        if (fakeStatusBar == null) {
            return;
        }
        fakeStatusBar.setVisibility(View.GONE);
    }

    /**
     * 给页面内容的顶部View设置外边距
     *
     * @param activity activity
     * @param view targetView
     */
    public static void applyTopOffset(Activity activity, @NonNull View view) {
        // Tagging the view lets setStatusBarVisible find it later with findViewWithTag; this
        // replaces any plain tag the view already had.
        view.setTag(TAG_OFFSET);
        Object flag = view.getTag(TAG_KEY);
        // Skipping when the flag is set stops repeated calls from stacking margins: with topMargin
        // 0 and a 72 px bar, the first call gives 72 and later calls leave it at 72 until
        // removeTopOffset.
        boolean aBoolean = flag != null && (boolean) flag;
        if (aBoolean) {
            return;
        }
        // The view's layout params must be MarginLayoutParams, otherwise this cast throws.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(
                params.leftMargin,
                params.topMargin + getStatusBarHeight(activity),
                params.rightMargin,
                params.bottomMargin);
        view.setTag(TAG_KEY, true);
    }

    private static void applyOffsetToTagged(@NonNull Activity activity, @NonNull Window window) {
        View decorView = window.getDecorView();
        View offsetView = decorView.findViewWithTag(TAG_OFFSET);
        if (offsetView == null) {
            return;
        }
        applyTopOffset(activity, offsetView);
    }

    /**
     * 根据图片顶部区域自动调整状态栏内容的深浅
     *
     * @param activity activity
     * @param bitmap bitmap
     */
    public static void adaptStatusBarColor(Activity activity, Bitmap bitmap) {
        // The sampled region is the top strip of the bitmap, as wide as the screen and as tall as
        // the status bar.
        int screeWidth = ScreenSizes.getScreenSize(activity)[0];
        int statusBarHeight = getStatusBarHeight(activity);
        // generate with a listener runs asynchronously, so the bar icons change only after the
        // palette is ready.
        Palette.from(bitmap)
                .maximumColorCount(5)
                .setRegion(0, 0, screeWidth, statusBarHeight)
                .generate(palette -> applyPaletteTheme(activity, palette));
    }

    @SuppressWarnings("ConstantConditions")
    private static String getResourceName(Context context, int id) {
        // Any lookup failure, such as an id that is not a resource, becomes an empty name, so the
        // caller's name comparison simply fails.
        try {
            return context.getResources().getResourceEntryName(id);
        } catch (Exception e) {
            return "";
        }
    }

    public static int getNotchHeight(Context context) {
        // Any failure to load or call the class leaves this {0, 0} default, giving 0; the height
        // is read from index 1 of the returned array.
        int[] ret = new int[]{0, 0};
        try {
            Class<?> HwNotchSizeUtil = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("BarUtils", "getNotchSize ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("BarUtils", "getNotchSize NoSuchMethodException");
        } catch (Exception e) {
            Log.e("BarUtils", "getNotchSize Exception");
        }
        return ret[1];
    }

    /**
     * 获取状态栏的高度
     *
     * @param activity activity
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(@NonNull Activity activity) {
        // The reflected notch height replaces the system dimen only when hasNotch reports true.
        if (hasNotch(activity)) {
            return getNotchHeight(activity);
        } else {
            Resources resources = activity.getResources();
            // Reads the framework dimen "status_bar_height" from the "android" package in pixels.
            return resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
        }
    }

    private static boolean hasNotch(Activity activity) {
        // Any exception, including a missing class, leaves this false, so such devices use the
        // system dimen.
        boolean result = false;
        try {
            Class<?> clazz = activity.getClassLoader()
                    .loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = clazz.getMethod("hasNotchInScreen");
            result = (boolean) get.invoke(clazz);
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * 判断状态栏的颜色是否为亮色
     *
     * @param activity activity
     * @return {@code true} 用黑色字体，{@code false} 用白色的字体
     */
    public static boolean isLightStatusBar(@NonNull Activity activity) {
        return isLightStatusBar(activity.getWindow());
    }

    /**
     * 判断状态栏的颜色是否为亮色
     *
     * @param window window
     * @return {@code true} 用黑色字体，{@code false} 用白色的字体
     */
    public static boolean isLightStatusBar(@NonNull Window window) {
        // Light means the SYSTEM_UI_FLAG_LIGHT_STATUS_BAR bit is set on the decor view.
        return (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }

    private static void applyPaletteTheme(Activity activity, Palette palette) {
        Palette.Swatch targetSwatch = null;
        if (palette != null) {
            // The swatch with the largest population, meaning the most pixels in the sampled
            // strip, decides the icon colour.
            for (Palette.Swatch swatch : palette.getSwatches()) {
                if (targetSwatch == null || swatch.getPopulation() > targetSwatch.getPopulation()) {
                    targetSwatch = swatch;
                }
            }
        }
        if (targetSwatch != null) {
            double luminance = ColorUtils.calculateLuminance(targetSwatch.getRgb());
            // Luminance runs from 0 to 1: a black strip (0.0) gets white icons, while a white
            // strip (1.0) or one with no swatch at all gets dark icons.
            if (luminance < 0.5) { //dark
                setLightStatusBar(activity, false);
            } else {
                setLightStatusBar(activity, true);
            }
        } else {
            setLightStatusBar(activity, true);
        }
    }

    public static void setNavigationBarVisible(Context context, @NonNull Window window, boolean visible) {
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        // Scans the decor's direct children for the one whose resource entry name is
        // "navigationBarBackground".
        for (int i = 0, count = decorView.getChildCount(); i < count; i++) {
            View child = decorView.getChildAt(i);
            final int id = child.getId();
            if (id != View.NO_ID) {
                String resourceName = getResourceName(context, child.getId());
                if ("navigationBarBackground".equals(resourceName)) {
                    // INVISIBLE hides the background but keeps its layout space, unlike GONE.
                    child.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                }
            }
        }
        if (visible) {
            // Hiding sets, and showing clears, the same three flags, so the two calls reverse each
            // other.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY));
        } else {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public static void setNavigationBarVisible(@NonNull Activity activity, boolean visible) {
        setNavigationBarVisible(activity, activity.getWindow(), visible);
    }

    /**
     * 设置状态栏字体等元素的深浅
     *
     * @param activity activity
     * @param isLightBar {@code true} 用黑色字体，{@code false} 用白色的字体
     */
    public static void setLightStatusBar(@NonNull Activity activity, boolean isLightBar) {
        setLightStatusBar(activity.getWindow(), isLightBar);
    }

    /**
     * 设置状态栏字体等元素的深浅
     *
     * @param window window
     * @param isLightStatusBar {@code true} 用黑色字体，{@code false} 用白色的字体
     */
    public static void setLightStatusBar(@NonNull Window window, boolean isLightStatusBar) {
        View decorView = window.getDecorView();
        int vis = decorView.getSystemUiVisibility();
        // Read-modify-write keeps every other visibility bit as it was.
        decorView.setSystemUiVisibility(isLightStatusBar
                ? vis | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : vis & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setStatusBarVisible(@NonNull Activity activity, boolean isVisible) {
        setStatusBarVisible(activity, activity.getWindow(), isVisible);
    }

    /**
     * 设置状态栏是否显示
     *
     * @param activity activity
     * @param isVisible 状态栏是否可见
     */
    public static void setStatusBarVisible(@NonNull Activity activity, @NonNull Window window, boolean isVisible) {
        // Margin follows the bar: when shown the tagged view is pushed below it, and when hidden
        // the margin is removed so the view takes back that space.
        if (isVisible) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            showStatusBarView(window);
            applyOffsetToTagged(activity, window);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            hideStatusBarView(window);
            removeOffsetFromTagged(activity, window);
        }
    }

    @SuppressWarnings("ConstantConditions")
    private static void showStatusBarView(@NonNull Window window) {
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        View fakeStatusBar = decorView.findViewWithTag(TAG_STATUS_BAR);
        // No tagged view in the decor means there is nothing to show.
        if (fakeStatusBar == null) {
            return;
        }
        fakeStatusBar.setVisibility(View.VISIBLE);
    }

    private static void removeOffsetFromTagged(@NonNull Activity activity, @NonNull Window window) {
        View decorView = window.getDecorView();
        View offsetView = decorView.findViewWithTag(TAG_OFFSET);
        if (offsetView == null) {
            return;
        }
        removeTopOffset(activity, offsetView);
    }

    /**
     * 撤销 {@link #applyTopOffset(Activity, View)} 设置的margin
     *
     * @param activity activity
     * @param view 顶部的View
     */
    public static void removeTopOffset(Activity activity, @NonNull View view) {
        Object flag = view.getTag(TAG_KEY);
        // Only undoes a margin that applyTopOffset recorded, so a second remove leaves the margin
        // unchanged.
        if (flag == null || !(boolean) flag) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(
                params.leftMargin,
                params.topMargin - getStatusBarHeight(activity),
                params.rightMargin,
                params.bottomMargin);
        view.setTag(TAG_KEY, false);
    }

    /**
     * 设置状态栏为全透明
     *
     * @param activity activity
     */
    public static void setTransparentStatusBar(@NonNull Activity activity) {
        setTransparentStatusBar(activity.getWindow());
    }

    /**
     * 设置状态栏为全透明
     *
     * @param window window
     */
    public static void setTransparentStatusBar(@NonNull Window window) {
        // These flags let content draw behind the status bar, which is why a tagged view may need
        // the top margin from applyTopOffset.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Translucent status is cleared and system bar backgrounds enabled so that
        // setStatusBarColor takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int vis = window.getDecorView().getSystemUiVisibility();
        window.getDecorView().setSystemUiVisibility(vis | option);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

}
