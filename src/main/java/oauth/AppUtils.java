/*
 * Static helpers for an Android app: permission and network checks, the first signing certificate
 * as Base64 or SHA-1 hex, query-string building and parsing, Base64 and SHA-1 encoding, hiding the
 * soft keyboard, and reading the app name and version. Both signature helpers read the certificate
 * bytes from PackageManager and hand them to encodeBase64 or sha1Hex. Several methods catch
 * failures and return a fallback value (empty string, false, "0" or null), logging most of them
 * through Logger.
 */
package oauth;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.security.MessageDigest;
import java.util.HashMap;

public class AppUtils {
    /**
     * checkSelfPermission is an API 23 method, hence the annotation; any Exception from the check
     * is reported as not granted.
     */
    @TargetApi(android.os.Build.VERSION_CODES.M)
    public static boolean hasPermission(String permission, Context context) {
        try {
            return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Base64 of the first signing certificate of the package, or an empty string
     */
    public static String getSignatureBase64(Context context, String packageName) {
        String result = "";
        if (context == null || TextUtils.isEmpty(packageName)) {
            return result;
        }
        try {
            // GET_SIGNATURES fills packageInfo.signatures and only the first certificate is
            // encoded; an unknown package or any other failure is logged and leaves the empty
            // result.
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] sigantures = packageInfo.signatures;

            if (sigantures.length > 0) {
                result = encodeBase64(sigantures[0].toByteArray());
            }
        } catch (Throwable t) {
            Logger.logException(t);
        }
        return result;
    }


    /**
     * get the query string from parameters info
     */
    public static String toQueryString(HashMap<String, String> params) {
        final StringBuilder sb = new StringBuilder();
        // Pairs follow HashMap iteration order, which is unspecified, and are appended without URL
        // encoding; a pair with an empty key or value is dropped, so {a=1, b=""} gives "a=1".
        for (String key : params.keySet()) {
            String value = params.get(key);
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                continue;
            }
            // The separator goes only before the second and later pairs, so the result never
            // starts or ends with "&".
            if (sb.length() != 0) {
                sb.append("&");
            }
            sb.append(key);
            sb.append("=");
            sb.append(value);
        }
        return sb.toString();
    }

    /**
     * encode in the base 64 algorithm
     */
    public static String encodeBase64(byte[] data) {
        StringBuilder base64Value = new StringBuilder();
        String base64codeT = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        int len = data.length;
        int totalBits = len * 8;
        int i = 0;
        int encodedBits = 0;
        int usedBits = 0;
        // usedBits is how many bits of data[i] the previous group took, and shift is how many high
        // bits of the next group still come from data[i]. The pair cycles (0,6), (2,4), (4,2),
        // (6,0) over every three input bytes.
        int shift = 6;
        byte b64 = 0;
        int remainingBits;
        do {
            if (usedBits > 0 && shift > 0) {
                // low bits of the current byte joined with the high bits of the next one
                int cBin = (data[i] & 0xff) << shift;
                i++;
                int next = data[i] & 0xff;
                usedBits = 8 - shift;
                b64 = (byte) ((byte) (cBin | next >> usedBits) & 0x3f);
                shift = 6 - usedBits;
            } else if (usedBits == 0) {
                // high 6 bits of the current byte
                b64 = (byte) ((data[i] & 0xff) >> 8 - shift);
                usedBits = 2;
                shift = 4;
            } else if (shift == 0) {
                // low 6 bits of the current byte
                b64 = (byte) (data[i] & 0x3f);
                usedBits = 0;
                shift = 6;
            }
            base64Value.append(base64codeT.charAt(b64));
            encodedBits += 6;
            // Recomputing i from the bit count keeps it on the byte that holds the first bit of
            // the next 6-bit group.
            i = encodedBits / 8;
            remainingBits = totalBits - encodedBits;
        } while (remainingBits >= 6);
        // Leftover 2 or 4 bits of the last byte are shifted up into one final character. For
        // example, the single byte 0x41 gives 'Q' from its top 6 bits and 'Q' from its low 2 bits
        // shifted left by 4, then two '=' make "QQ==".
        if (remainingBits > 0) {
            base64Value.append(base64codeT.charAt((byte) (data[data.length - 1] << 6 - remainingBits & 0x3f)));
        }
        // totalBits % 3 is the number of '=' needed: 3n+1 bytes give 2, 3n+2 bytes give 1, and 3n
        // bytes give 0.
        int mod = totalBits % 3;
        for (int n = 0; n < mod; n++) {
            base64Value.append("=");
        }
        return base64Value.toString();
    }

    /**
     * Hash the input to sha1
     *
     * @param input     bytes to be hashed
     * @param lowerCase true, output with lower case; false, output with upper case
     * @return sha1 string of result of hash
     */
    public static String sha1Hex(byte[] input, boolean lowerCase) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            byte[] digestResult = messageDigest.digest(input);
            StringBuilder stringBuilder = new StringBuilder();
            // Each of the 20 digest bytes becomes two hex digits, since Formatter prints a
            // negative byte as unsigned, giving 40 characters.
            for (byte b : digestResult) {
                stringBuilder.append(String.format("%02x", b));
            }
            return lowerCase ? stringBuilder.toString() : stringBuilder.toString().toUpperCase();
        } catch (Exception ex) {
            Logger.logException(ex);
            return "";
        }
    }


    @TargetApi(android.os.Build.VERSION_CODES.CUPCAKE)
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when an input method is active and the focused view is
        // attached to a window; otherwise nothing happens.
        if (inputManager.isActive()) {
            View view = activity.getCurrentFocus();
            if (null != view && null != view.getWindowToken()) {
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * parse request query string to hash map
     */
    public static HashMap<String, String> parseQueryString(String query) {
        HashMap<String, String> map = new HashMap<String, String>();
        if (TextUtils.isEmpty(query)) {
            return map;
        }
        // Everything up to and including the first "?" is dropped, so both a full URL and a bare
        // query are accepted.
        if (query.contains("?")) {
            try {
                query = query.substring(query.indexOf("?") + 1, query.length());
            } catch (Exception ex) {
                Logger.logException(ex);
            }
        }
        String[] kvs = query.split("&");
        for (String kv : kvs) {
            // The limit of 2 keeps further "=" in the value, so "a=b=c" maps a to "b=c". A part
            // without "=" is skipped, values are not URL-decoded, and a repeated key keeps its
            // last value.
            String[] keyValues = kv.split("=", 2);
            if (keyValues.length == 2) {
                map.put(keyValues[0], keyValues[1]);
            }
        }
        return map;
    }

    /**
     * Throws IllegalArgumentException, not NullPointerException, with the caller's message.
     */
    public static void checkNotNull(Object object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // Returns true whenever an active NetworkInfo exists, without checking isConnected; a
            // null context or any failure gives false.
            return networkInfo != null;
        } catch (Throwable t) {
            Logger.logException(t);
        }
        return false;
    }

    /**
     * get the version name of the current package
     */
    public static String getVersionName(Context context) {
        // Remains "0" when the lookup fails, for example when context is null and the call throws.
        String versionName = "0";
        try {
            versionName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (Throwable t) {
            Logger.logException(t);
        }
        return versionName;
    }

    /**
     * Does the same lookup as getSignatureBase64 but returns the upper-case SHA-1 hex of the first
     * certificate (40 characters). A null context, an empty package name or any failure returns an
     * empty string.
     */
    public static String getSignatureSha1(Context context, String packageName) {
        String result = "";
        if (context == null || TextUtils.isEmpty(packageName)) {
            return result;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] sigantures = packageInfo.signatures;

            if (sigantures.length > 0) {
                result = sha1Hex(sigantures[0].toByteArray(), false);
            }
        } catch (Throwable t) {
            Logger.logException(t);
        }
        return result;
    }

    /**
     * decode a Base64 string
     */
    public static String decodeBase64(String code) {
        // Decoded bytes become a String in the platform default charset; malformed input makes
        // Base64.decode throw IllegalArgumentException, which is not caught here.
        return new String(Base64.decode(code, Base64.DEFAULT));
    }

    /**
     * get the APP name from context
     */
    public static String getAppName(Context context) {
        // Any failure, including a null context, returns null rather than an empty string.
        try {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.getPackageInfo(context.getPackageName(), 0).applicationInfo
                    .loadLabel(packageManager).toString();
        } catch (Throwable e) {
            return null;
        }
    }
}
