/*
 * Computes the MD5 digest of a string's UTF-8 bytes, or of a byte array, and returns it as 32
 * uppercase hex characters. It returns null for null or empty input, or when the digest cannot be
 * created.
 */
package app.util;

import android.text.TextUtils;

import java.security.MessageDigest;

public class Md5Util {
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static String md5(String content){
        if(TextUtils.isEmpty(content)) return null;
        byte[] b;
        try {
            b = content.getBytes("UTF-8");
        }catch (Exception e){
            return null;
        }
        return md5Bytes(b);
    }

    public static String md5Bytes(byte[] b){
        if(b == null)return null;
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("MD5");
            md.reset();
            md.update(b);
        }catch (Exception e){
            return null;
        }

        return toHex(md.digest());
    }

    private static String toHex(byte[] b) {
        if(b == null)
            return null;
        char[] result = new char[b.length * 2];
        int tmp;
        // Each byte gives two characters, high nibble first. The mask after the shift removes the
        // sign extension of negative bytes, so 0xAB (-85) becomes "AB".
        for (int i = 0, k = 0; i < b.length; i++) {
            tmp = b[i];
            tmp >>>= 4;
            tmp &= 15;
            result[k++] = HEX_DIGITS[tmp];
            tmp = b[i];
            tmp &= 15;
            result[k++] = HEX_DIGITS[tmp];
        }
        return new String(result);
    }
}
