/*
 * Static helpers that hash, sign, encrypt, compress and serialize data. buildSign sorts request
 * parameters into one string and signs it through the private hmacSha1 helper, while md5Hex gives
 * a standalone hex digest. toDiffJsonArray and toJsonArray flatten log objects into nested
 * JSONArrays, the first writing later rows as differences against row zero. aesEncrypt and
 * gzipCompress turn bytes or text into binary payloads. No method keeps state, and most failures
 * are caught inside, printed, and turned into an empty string, null or a shorter array rather than
 * thrown.
 */
package app.util;

import com.chuanglan.shanyan_sdk.tool.OooOO0O_2;
import com.chuanglan.shanyan_sdk.tool.OooOOO0_2;

import app.login.config.FlagConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;

public class SecurityUtils {
    public static String md5Hex(String plainText) {
        // Blank input and a missing MD5 provider both end with this empty string rather than null.
        String result = "";

        if (JsonUtils.isBlank(plainText)) {
            return result;
        }

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes() without a charset encodes with the platform default, so non-ASCII input
            // is hashed in that encoding.
            byte[] secretBytes = md.digest(plainText.getBytes());

            //数字字符串转16进制字符串
            String md5code = new BigInteger(1, secretBytes).toString(16);
            // A signum of 1 keeps the digest positive so no minus sign appears, but BigInteger
            // drops leading zero digits: a digest whose first byte is 0x0a prints as 31 hex
            // characters and gets one '0' in front to restore the fixed width of 32.
            while (md5code.length() < 32) {
                md5code = "0" + md5code;
            }

            result = md5code;

            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Uses the UTF-8 bytes of key as the HmacSHA1 key and the UTF-8 bytes of stringToSign as
     * input, then encodes the MAC with Base64Util. Any failure, including a null key, is caught
     * and yields null.
     */
    private static String hmacSha1(String stringToSign, String key){
        String hmacSha1String = null;
        try {
            SecretKeySpec hmacSha1Key = new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(hmacSha1Key);
            byte[] sh1Bytes = mac.doFinal(stringToSign.getBytes("UTF-8"));

            hmacSha1String = Base64Util.encode(sh1Bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return hmacSha1String;
    }

    public static String buildSign(Map<String, Object> requestParamsMap, String appKey) {

        final String excludedParam = "i7";
        // The TreeSet orders names by natural String order, so the signed text does not depend on
        // the map's iteration order.
        Set<String> sortedParamKeys = new TreeSet<>(requestParamsMap.keySet());

        StringBuilder stringSet = new StringBuilder();
        // Each kept name is followed directly by its value through StringBuilder.append(Object),
        // with no separators. {b=2, a=1, i7=x} becomes "a1b2", and a null value is written as
        // "null".
        for (String paramName : sortedParamKeys) {
            if (!excludedParam.equals(paramName)) {
                stringSet.append(paramName).append(requestParamsMap.get(paramName));
            }
        }

        // The unsigned string is logged only when the logging and debug flags are both set.
        if (FlagConfig.LOG_ENABLED && FlagConfig.DEBUG_MODE) {
            SdkLog.debug("ProcessShanYanLogger", "getSign stringSet", stringSet.toString());
        }

        // appKey is the HMAC key, and a failure inside hmacSha1 comes back here as null.
        return hmacSha1(stringSet.toString(), appKey);
    }

    /**
     * 第一条完整输出，其余条目与第一条相同的字段用 "@" 代替
     */
    public static JSONArray toDiffJsonArray(List<OooOO0O_2> logs) {
        JSONArray jsonArray = new JSONArray();
        // The first element is read before the loop, so an empty list makes get(0) throw
        // IndexOutOfBoundsException out of this method.
        OooOO0O_2 firstLog = logs.get(0);
        for (int i = 0; i < logs.size(); i++) {
            OooOO0O_2 log = logs.get(i);
            JSONArray logEntryArray = new JSONArray();
            try {
                // Row zero carries all 24 values in fixed order. Every later row keeps the same 24
                // positions, each holding either its value or "@".
                if (i == 0) {
                    logEntryArray.put(log.OooO00o);
                    logEntryArray.put(log.OooO0O0);
                    logEntryArray.put(log.OooO0OO);
                    logEntryArray.put(log.OooO0Oo);
                    logEntryArray.put(log.OooO0o0);
                    logEntryArray.put(log.OooO0o);
                    logEntryArray.put(log.OooO0oO);
                    logEntryArray.put(log.OooO0oo);
                    logEntryArray.put(log.OooO);
                    logEntryArray.put(log.OooOO0);
                    logEntryArray.put(log.OooOO0O);
                    logEntryArray.put(log.OooOO0o);
                    logEntryArray.put(log.OooOOO0);

                    logEntryArray.put(log.OooOOO);
                    logEntryArray.put(log.OooOOOO);
                    logEntryArray.put(log.OooOOOo);

                    logEntryArray.put(log.OooOOo0);
                    logEntryArray.put(log.OooOOo);
                    logEntryArray.put(log.OooOOoo);
                    logEntryArray.put(log.OooOo00);
                    logEntryArray.put(log.OooOo0);
                    logEntryArray.put(log.OooOo0O);
                    logEntryArray.put(log.OooOo0o);
                    logEntryArray.put(log.OooOo);
                } else {
                    // A compared field becomes "@" when it matches row zero, using Objects.equals
                    // for some fields and == for others. For example, a row whose OooO00o equals
                    // the first row's writes "@" at position 0.
                    OooOO0O_2 firstItem = firstLog;
                    if (Objects.equals(firstItem.OooO00o, log.OooO00o)) {
                        logEntryArray.put("@");
                    } else {
                        logEntryArray.put(log.OooO00o);
                    }
                    if (Objects.equals(firstItem.OooO0O0, log.OooO0O0)) {
                        logEntryArray.put("@");
                    } else {
                        logEntryArray.put(log.OooO0O0);
                    }
                    if (firstItem.OooO0OO == log.OooO0OO) {
                        logEntryArray.put("@");
                    } else {
                        logEntryArray.put(log.OooO0OO);
                    }
                    // Positions 3 to 6 (OooO0Oo through OooO0oO) are always "@" in later rows
                    // whatever their values, so these four values appear only in row zero.
                    logEntryArray.put("@");
                    logEntryArray.put("@");
                    logEntryArray.put("@");
                    logEntryArray.put("@");
                    if (Objects.equals(firstItem.OooO0oo, log.OooO0oo)) {
                        logEntryArray.put("@");
                    } else {
                        logEntryArray.put(log.OooO0oo);
                    }
                    if (Objects.equals(firstItem.OooO, log.OooO)) {
                        logEntryArray.put("@");
                    } else {
                        logEntryArray.put(log.OooO);
                    }
                    if (Objects.equals(firstItem.OooOO0, log.OooOO0)) {
                        logEntryArray.put("@");
                    } else {
                        logEntryArray.put(log.OooOO0);
                    }
                    if (Objects.equals(firstItem.OooOO0O, log.OooOO0O)) {
                        logEntryArray.put("@");
                    } else {
                        logEntryArray.put(log.OooOO0O);
                    }
                    if (Objects.equals(firstItem.OooOO0o, log.OooOO0o)) {
                        logEntryArray.put("@");
                    } else {
                        logEntryArray.put(log.OooOO0o);
                    }

                    if (firstItem.OooOOO0 == log.OooOOO0) {
                        logEntryArray.put("@");
                    } else {
                        logEntryArray.put(log.OooOOO0);
                    }

                    if (firstItem.OooOOO == log.OooOOO) {
                        logEntryArray.put("@");
                    } else {
                        logEntryArray.put(log.OooOOO);
                    }
                    // OooOOOO, OooOOOo and OooOOo0 are always written as they are, never replaced
                    // by "@".
                    logEntryArray.put(log.OooOOOO);
                    logEntryArray.put(log.OooOOOo);
                    logEntryArray.put(log.OooOOo0);
                    if (firstItem.OooOOo == log.OooOOo) {
                        logEntryArray.put("@");
                    } else {
                        logEntryArray.put(log.OooOOo);
                    }
                    if (firstItem.OooOOoo == log.OooOOoo) {
                        logEntryArray.put("@");
                    } else {
                        logEntryArray.put(log.OooOOoo);
                    }
                    if (Objects.equals(firstItem.OooOo00, log.OooOo00)) {
                        logEntryArray.put("@");
                    } else {
                        logEntryArray.put(log.OooOo00);
                    }

                    if (firstItem.OooOo0 == log.OooOo0) {
                        logEntryArray.put("@");
                    } else {
                        logEntryArray.put(log.OooOo0);
                    }

                    if (Objects.equals(firstItem.OooOo0O, log.OooOo0O)) {
                        logEntryArray.put("@");
                    } else {
                        logEntryArray.put(log.OooOo0O);
                    }

                    if (firstItem.OooOo0o == log.OooOo0o) {
                        logEntryArray.put("@");
                    } else {
                        logEntryArray.put(log.OooOo0o);
                    }
                    if (Objects.equals(firstItem.OooOo, log.OooOo)) {
                        logEntryArray.put("@");
                    } else {
                        logEntryArray.put(log.OooOo);
                    }
                }
                // If anything in the try throws, this append is skipped, so that log is absent
                // from the result and later rows move up one index.
                jsonArray.put(logEntryArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }

    /**
     * 返回jsonArray格式上传的日志
     */
    public static JSONArray toJsonArray(List<OooOOO0_2> entries) {
        JSONArray jsonArray = new JSONArray();
        // Each entry becomes a five-element inner array of OooO00o through OooO0o0 in that order,
        // with no "@" substitution. An empty list gives an empty array.
        for (int i = 0; i < entries.size(); i++) {
            OooOOO0_2 vo = entries.get(i);
            JSONArray jsonElements = new JSONArray();
            try {
                jsonElements.put(vo.OooO00o);
                jsonElements.put(vo.OooO0O0);
                jsonElements.put(vo.OooO0OO);
                jsonElements.put(vo.OooO0Oo);
                jsonElements.put(vo.OooO0o0);
                jsonArray.put(jsonElements);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }

    /**
     * 加密
     *
     * @param content 需要加密的内容
     * @param key     加密密码
     * @param iv      初始向量
     * @return 密文，失败时返回 null
     */
    public static byte[] aesEncrypt(byte[] content, String key, String iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");//创建密码器
            // Key and IV come from getBytes() in the platform charset. The key must encode to 16,
            // 24 or 32 bytes and the IV to 16, or init throws and the method returns null.
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
            IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes());

            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivspec);// 初始化为加密模式的密码器
            // PKCS5 padding always adds 1 to 16 bytes, so 20 bytes of content encrypt to 32, and
            // exactly 16 bytes also encrypt to 32.
            byte[] byteEncryContent = cipher.doFinal(content); // 加密
            return byteEncryContent;//返回
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 输入字符串内容转为压缩格式的GZIP字节数据
     *
     * @param dataStr 待压缩的字符串
     * @return 压缩后的字节数据，输入为空或失败时返回 null
     */
    public static byte[] gzipCompress(String dataStr) {
        // Blank text returns null before any stream is opened.
        if (JsonUtils.isBlank(dataStr)) {
            return null;
        }

        ByteArrayOutputStream byteArrayOutputStream = null;
        GZIPOutputStream localGZIPOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            localGZIPOutputStream = new GZIPOutputStream(
                    byteArrayOutputStream);
            // The UTF-8 bytes pass through the GZIP stream into the in-memory buffer.
            localGZIPOutputStream.write(dataStr.getBytes("UTF-8"));

        } catch (Exception pE) {
            pE.printStackTrace();
        } finally {
            // Closing the GZIP stream writes its remaining compressed output and trailer into the
            // buffer. Reading the buffer before this close would give an incomplete archive.
            if (localGZIPOutputStream != null) {
                try {
                    localGZIPOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        byte[] result = null;
        try {
            // This runs only after the close above, so the copied bytes form a complete GZIP
            // stream.
            result = byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    // Flushing and closing a ByteArrayOutputStream do not affect the array already
                    // copied out by toByteArray.
                    byteArrayOutputStream.flush();
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }
}
