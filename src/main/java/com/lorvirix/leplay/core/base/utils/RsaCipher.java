/*
 * Encrypts data of any length with RSA by splitting it into blocks that each fit one RSA operation
 * and joining the outputs. encryptWithPublicKey passes true to rsaProcess, which builds the key
 * from its encoded bytes, sets up the Cipher and runs the block loop, using concatArrays to join
 * results. Before Android P the key factory comes from the "BC" provider, otherwise from the
 * platform default.
 */
package com.lorvirix.leplay.core.base.utils;

import android.os.Build;

import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public final class RsaCipher {

    /**
     * 用公钥对数据进行分段加密
     *
     * @param data source
     * @param publicKey key
     * @param cipherSize cipherSize
     * @param cipherAlgorithm cipherAlgorithm
     * @return result
     */
    public static byte[] encryptWithPublicKey(byte[] data, byte[] publicKey, int cipherSize, String cipherAlgorithm) {
        return rsaProcess(data, publicKey, cipherSize, cipherAlgorithm, true);
    }

    /**
     * 拼接两个byte数组
     *
     * @param data1 数组
     * @param data2 数组
     * @return 拼接后的结果
     */
    private static byte[] concatArrays(byte[] data1, byte[] data2) {
        byte[] result = new byte[data1.length + data2.length];
        System.arraycopy(data1, 0, result, 0, data1.length);
        System.arraycopy(data2, 0, result, data1.length, data2.length);
        return result;
    }

    /**
     * 加解密
     *
     * @param data 待加解密的数据
     * @param key 密钥
     * @param cipherSize 密钥长度
     * @param cipherAlgorithm 加解密算法
     * @param isPublicKey key 是否是公钥
     * @return 加解密后的数据
     */
    private static byte[] rsaProcess(byte[] data, byte[] key, int cipherSize,
                                     String cipherAlgorithm, boolean isPublicKey) {
        // Null or empty data or key gives null, as does any exception in the try block, which is
        // printed and then swallowed.
        if (data == null || data.length == 0
                || key == null || key.length == 0) {
            return null;
        }
        try {
            KeyFactory keyFactory;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                keyFactory = KeyFactory.getInstance("RSA", "BC");
            } else {
                keyFactory = KeyFactory.getInstance("RSA");
            }
            Key publicK;
            if (isPublicKey) {
                // Public keys are parsed as X.509 encodings and private keys as PKCS#8; the
                // private-key path puts the cipher in DECRYPT_MODE.
                X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(key);
                publicK = keyFactory.generatePublic(x509KeySpec);
            } else {
                PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(key);
                publicK = keyFactory.generatePrivate(pkcs8KeySpec);
            }
            if (publicK == null) {
                return null;
            }
            Cipher cipher = Cipher.getInstance(cipherAlgorithm);
            cipher.init(isPublicKey ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, publicK);

            int len = data.length;
            // Block size is the key size in bytes, and PKCS#1 padding on encryption takes 11 bytes
            // per block: cipherSize 2048 with "RSA/ECB/PKCS1Padding" gives 256 - 11 = 245, while
            // decryption keeps 256 so each ciphertext block is read whole.
            int segLen = cipherSize / 8;
            if (isPublicKey && cipherAlgorithm.toLowerCase().endsWith("pkcs1padding")) {
                segLen = segLen - 11;
            }
            // With 600 bytes and 245-byte blocks, segCount is 2 and the last 110 bytes go through
            // a third doFinal, giving 768 bytes. Data shorter than one block takes a single
            // doFinal, and a segLen of 0 throws here, which the catch turns into null.
            int segCount = len / segLen;
            if (segCount > 0) {
                byte[] cipherByte = new byte[0];
                int start = 0;
                // tmp is reused for every full block, and the tail gets its own exactly sized
                // array, so no bytes left from an earlier block are processed.
                byte[] tmp = new byte[segLen];
                for (int i = 0; i < segCount; i++) {
                    System.arraycopy(data, start, tmp, 0, segLen);
                    cipherByte = concatArrays(cipherByte, cipher.doFinal(tmp));
                    start += segLen;
                }
                if (start != len) {
                    int remain = len - start;
                    tmp = new byte[remain];
                    System.arraycopy(data, start, tmp, 0, remain);
                    cipherByte = concatArrays(cipherByte, cipher.doFinal(tmp));
                }
                return cipherByte;
            } else {
                return cipher.doFinal(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
