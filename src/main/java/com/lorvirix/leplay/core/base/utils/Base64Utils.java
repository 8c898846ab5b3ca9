/*
 * Wraps Android's Base64 with the NO_WRAP flag, so encoded text has no line breaks, and returns an
 * empty byte array or empty string for null or empty input without calling the codec.
 */
package com.lorvirix.leplay.core.base.utils;

import android.util.Base64;

public final class Base64Utils {

    /**
     * 将给定的数据进行base64解码
     *
     * @param data data
     * @return 解码后的数据
     */
    public static byte[] base64Decode(byte[] data) {
        if (data == null || data.length == 0) {
            return new byte[0];
        }
        return Base64.decode(data, Base64.NO_WRAP);
    }

    /**
     * 将给定的数据进行base64编码
     *
     * @param data data
     * @return 编码后的数据
     */
    public static String base64Encode(byte[] data) {
        if (null == data || data.length == 0) {
            return "";
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

}
