/*
 * Converts between byte arrays and int, short and long values in big-endian and little-endian
 * order, and formats bytes as hex for logging. The int and short readers that return int keep only
 * the last 2 or 4 bytes of their input and zero-fill the front. The long readers and the
 * ByteBuffer-based short readers read from index 0 and throw when the array is too short. Each
 * writer returns a new array of exactly 2, 4 or 8 bytes.
 */
package com.briteto.jyengine.storage;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ByteOrderUtils {

    /**
     * byte数组中取int数值，本方法适用于大端(高字节在前，低字节在后)模式
     *
     * @param src
     *            byte数组
     * @return int数值
     */
    public static int byteArrayToInt_big(byte[] src) {
        // The last bytes of src, up to four, are copied right-aligned into dst, and any missing
        // leading bytes become 0. So {0x01,0x02} becomes {0,0,1,2} and yields 258, bytes before
        // the last four are ignored, and an empty array gives 0.
        byte[] dst = new byte[4];
        int j=src.length-1;
        for (int i = 3; i >=0; i--) {
            if(j>=0) {
                dst[i] = src[j];
            }else{
                dst[i] = 0;
            }
            j--;
        }

        // Masking with 0xFF stops a negative byte from sign-extending into the higher bits before
        // it is shifted.
        return (dst[0] & 0xFF) << 24 | (dst[1] & 0xFF) << 16 | (dst[2] & 0xFF) << 8
                | (dst[3] & 0xFF);
    }

    /**
     * byte数组中取int数值，本方法适用于小端(低字节在前，高字节在后)模式
     *
     * @param src
     *            byte数组
     * @return int数值
     */
    public static int byteArrayToInt_little(byte[] src) {
        // Uses the same right-aligned copy, then treats dst[0] as the least significant byte, so
        // {0x01,0x02,0x03,0x04} yields 0x04030201.
        byte[] dst = new byte[4];
        int j=src.length-1;
        for (int i = 3; i >=0; i--) {
            if(j>=0) {
                dst[i] = src[j];
            }else{
                dst[i] = 0;
            }
            j--;
        }

        return (dst[0] & 0xFF) | (dst[1] & 0xFF) << 8 | (dst[2] & 0xFF) << 16
                | (dst[3] & 0xFF) << 24;
    }


    /**
     * byte数组中取long数值，本方法适用于大端(高字节在前，低字节在后)模式
     *
     * @param b byte数组
     * @return long数值
     */
    public static long byteArrayToLong_big(byte[] b) {
        // Reads exactly b[0] to b[7] with b[0] most significant, so {0,0,0,0,0,0,0x01,0x00} gives
        // 256; an array shorter than 8 throws ArrayIndexOutOfBoundsException.
        long l = 0;
        for (int i = 0; i < 8; i++) {
            l = l << 8 | ((long)(b[i] & 0xFF));
        }
        return l;
    }

    /**
     * byte数组中取long数值，本方法适用于小端(低字节在前，高字节在后)模式
     *
     * @param b byte数组
     * @return long数值
     */
    public static long byteArrayToLong_little(byte[] b) {
        long l = 0;
        // Walking from b[7] down to b[0] makes b[7] the most significant byte, so
        // {0x01,0,0,0,0,0,0,0} gives 1.
        for (int i = 0; i < 8; i++) {
            l = l << 8 | ((long)(b[7-i] & 0xFF));
        }
        return l;
    }

    /**
     * byte数组中取short数值，本方法适用于大端(高字节在前，低字节在后)模式
     *
     * @param src
     *            byte数组
     * @return short数值
     */
    public static int byteArrayToShort_big(byte[] src) {
        // Keeps the last two bytes and returns an unsigned value in 0..65535, so {0xFF,0xFE} gives
        // 65534 rather than a negative number.
        byte[] dst = new byte[2];
        int j=src.length-1;
        for (int i = 1; i >=0; i--) {
            if(j>=0) {
                dst[i] = src[j];
            }else{
                dst[i] = 0;
            }
            j--;
        }

        return  (dst[0] & 0xFF) << 8 | (dst[1] & 0xFF) ;
    }

    /**
     * byte数组中取short数值，本方法适用于小端(低字节在前，高字节在后)模式
     *
     * @param src
     *            byte数组
     * @return short数值
     */
    public static int byteArrayToShort_little(byte[] src) {
        // Here dst[0] is the low byte, so {0x34,0x12} gives 0x1234.
        byte[] dst = new byte[2];
        int j=src.length-1;
        for (int i = 1; i >=0; i--) {
            if(j>=0) {
                dst[i] = src[j];
            }else{
                dst[i] = 0;
            }
            j--;
        }

        return  (dst[0] & 0xFF)  | (dst[1] & 0xFF) << 8;
    }

    public static short bytesToShort_little(byte[] buff) {
        // Reads the first two bytes and returns a signed short, so {0xFE,0xFF} gives -2; fewer
        // than two bytes throws BufferUnderflowException.
        ByteBuffer byteBuffer = ByteBuffer.wrap(buff);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        return byteBuffer.getShort();
    }

    public static short bytesToShort_big(byte[] buff) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(buff);
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
        return byteBuffer.getShort();
    }

    public static byte[] short2byte_big(short s) {
        byte[] targets = new byte[2];
        for (int i = 0; i < 2; i++) {
            // The shift is 8 for i=0 and 0 for i=1, so 0x1234 becomes {0x12,0x34}.
            targets[i] = (byte) ((s >> 16-(i+1)*8) & 0xFF);
        }
        return targets;
    }

    /**
     * 不改变数值的将int转换为byte数组，本方法适用于小端模式(低字节在前，高字节在后)
     *
     * @param i 需要转换为byte数组的整行值。
     * @return byte数组
     */
    public static byte[] int2byte_little(int i) {
        byte[] targets = new byte[4];
        targets[0] = (byte) (i & 0xFF);
        targets[1] = (byte) (i >> 8 & 0xFF);
        targets[2] = (byte) (i >> 16 & 0xFF);
        // 0x12345678 becomes {0x78,0x56,0x34,0x12}.
        targets[3] = (byte) (i >>> 24);
        return targets;
    }

    /**
     * 不改变数值的将int转换为byte数组，本方法适用于大端模式(高字节在前，低字节在后)
     *
     * @param i 需要转换为byte数组的整行值。
     * @return byte数组
     */
    public static byte[] int2byte_big(int i) {
        byte[] targets = new byte[4];
        targets[3] = (byte) (i & 0xFF);
        targets[2] = (byte) (i >> 8 & 0xFF);
        targets[1] = (byte) (i >> 16 & 0xFF);
        targets[0] = (byte) (i >>> 24);
        return targets;
    }

    /**
     * 不改变数值的将long转换为byte数组，本方法适用于大端模式(高字节在前，低字节在后)
     *
     * @param num 需要转换为byte数组的long数值。
     * @return byte数组
     */
    public static byte[] long2byte_big(long num) {
        byte[] targets = new byte[8];
        for (int i = 0; i < 8; i++) {
            int offset = (targets.length - 1 - i) * 8; //8:表示8个bit。byte是8位
            targets[i] = (byte) ((num >> offset) & 0xFF);
        }
        return targets;
    }

    /**
     * 不改变数值的将long转换为byte数组，本方法适用于小端模式(低字节在前，高字节在后)
     *
     * @param num 需要转换为byte数组的long数值。
     * @return byte数组
     */
    public static byte[] long2byte_little(long num) {
        byte[] targets = new byte[8];
        for (int i = 0; i < 8; i++) {
            int offset = i * 8; //8:表示8个bit。byte是8位
            targets[i] = (byte) ((num >> offset) & 0xFF);
        }
        return targets;
    }
    public static final char[] hexCode = "0123456789ABCDEF".toCharArray();
    /**
     * Each byte becomes two uppercase hex digits and a space, so (byte)0xA5 gives "A5 ". The & 0xF
     * after the shift strips the sign-extension bits of negative bytes.
     */
    public static String printHexBinary(byte[] data) {
        StringBuilder r = new StringBuilder(data.length*4);
        for (byte b : data) {
            r.append(hexCode[(b >> 4) & 0xF]);
            r.append(hexCode[(b & 0xF)]);
            r.append(" ");
        }
        return r.toString();
    }
}
