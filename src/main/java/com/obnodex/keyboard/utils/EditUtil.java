/*
 * Converts layout values written in a 1920-unit design space, or as "%" fractions, into screen
 * pixels, and loads drawable icons by name through a static cache. BaseEditView sets
 * editorParentViewWidth and pixelPerUIPoint on its first layout, so both absoluteValue overloads
 * return 0 until that has run. The bitmap cache lives until clearAllCache drops it and is rebuilt
 * on the next getBitmap call.
 */
package com.obnodex.keyboard.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class EditUtil {
    private static final String TAG = "EditUtil";

    public static final float M_PI = 3.1415927f;
    public static final float M_PI_2 = M_PI / 2.0f;
    public static final float M_PI_6 = 0.5235988f;
    public static final float M_PI_2_X_3 = 4.712389f;
    public static final float M_P_IX_2 = M_PI * 2.0f;

    public static float editorParentViewWidth;
    public static float pixelPerUIPoint;

    private static Map<String, Bitmap> iconBitmapCache;

    /**
     * 像素转成百分比字符串
     */
    public static String pixelPercentString(float absoluteValue) {
        return String.format(Locale.CHINA, "%.4f%%", absoluteValue);
    }

    /**
     * UIPoint 转换为屏幕像素
     *
     * @param uiPoint
     * @return
     */
    public static int absoluteValue(int uiPoint) {
        // Truncates toward zero; with a 960 px wide editor pixelPerUIPoint is 0.5, so 120 units
        // give 60 px.
        return (int) (uiPoint * pixelPerUIPoint);
    }

    public static int absoluteValue(String uiPoint) {
        return (int) absoluteFloatValue(uiPoint, editorParentViewWidth);
    }

    /**
     * A "%" suffix multiplies the number directly by pointUnit, so "0.25%" with pointUnit 1920
     * gives 480; plain numbers drop any fraction and go through the 1920-unit scale. Null or empty
     * input yields 0, and non-numeric text throws NumberFormatException.
     */
    public static float absoluteFloatValue(String value, float pointUnit) {
        float result = 0f;
        if (value != null && value.length() >= 1) {
            boolean isPercent = false;
            if (value.endsWith("%")) {
                isPercent = true;
                value = value.substring(0, value.length() - 1);
            }
            float f = Float.parseFloat(value);
            if (isPercent) {
                result = pointUnit * f;
            } else {
                result = absoluteValue((int) f);
            }
            // 负值表示从另一侧起算
            result = (result < -0.00001 ? result + pointUnit : result);
        }
        return result;
    }

    /**
     * 清除内存中的icon资源
     */
    public static void clearAllCache() {
        if (iconBitmapCache != null) {
            iconBitmapCache.clear();
            iconBitmapCache = null;
        }
    }

    public static Bitmap getBitmap(View parentView, String iconName) {
        // Created lazily so that clearAllCache can release every bitmap by dropping the map.
        if (iconBitmapCache == null) {
            iconBitmapCache = new HashMap<String, Bitmap>();
        }
        Bitmap bitmap = null;
        if (iconName != null && iconName.length() >= 1) {
            if (iconBitmapCache.containsKey(iconName)) {
                bitmap = iconBitmapCache.get(iconName);
            } else {
                int iconID = parentView.getResources().getIdentifier(iconName, "drawable", parentView.getContext().getApplicationInfo().packageName);
                // getIdentifier returns 0 for an unknown name; nothing is cached for it, so each
                // later call looks it up again.
                if (iconID == 0) {
                    return null;
                }
                try {
                    bitmap = BitmapFactory.decodeResource(parentView.getResources(), iconID);
                    // Only bitmaps wider than 1 px are cached; narrower ones are still returned
                    // but decoded again on the next call.
                    if (bitmap != null && bitmap.getWidth() > 1) {
                        iconBitmapCache.put(iconName, bitmap);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * Returns 0 when no drawable of that name exists, and never touches the cache.
     */
    public static int getResourceId(View parentView, String iconName) {
        int iconID = parentView.getResources().getIdentifier(iconName, "drawable", parentView.getContext().getApplicationInfo().packageName);
        return iconID;
    }


}
