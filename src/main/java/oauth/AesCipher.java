/*
 * Encrypts a string with a configurable JCE cipher, by default AES in CBC mode with no padding.
 * The text is first right-padded with spaces to a 16-byte boundary. The key and IV strings are
 * turned into bytes and passed to Cipher.init, and a single doFinal call produces the result.
 */
package oauth;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    private String algorithm;
    private String transformation;
    private String charset;

    public AesCipher() {
        this("AES", "AES/CBC/NoPadding", "UTF-8");
    }

    public AesCipher(String algorithm, String transformation, String charset) {
        this.algorithm = algorithm;
        this.transformation = transformation;
        this.charset = charset;
    }

    /**
     * Appends 16 minus (byte length mod 16) spaces, so a full block is added even when the length
     * is already a multiple of 16. For example, 20 bytes get 12 spaces and 32 bytes get 16. Length
     * is measured in the platform default charset.
     */
    private static String pad(String source) {
        int x = source.getBytes().length % 16;
        int k = 16 - x;
        for (int i = 0; i < k; i++) {
            source += " ";
        }
        return source;
    }

    public byte[] encrypt(String source, String key, String iv) throws Exception {
        if (source == null || source.length() == 0) {
            throw new Exception("Empty string");
        }
        byte[] encrypted = null;
        try {
            IvParameterSpec ivParamsSpec = new IvParameterSpec(iv.getBytes(charset));
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), algorithm);
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParamsSpec);
            encrypted = cipher.doFinal(pad(source).getBytes());
        } catch (NoSuchAlgorithmException e) {
            Logger.error("oauth_", e.toString());
        }
        return encrypted;
    }
}
