/*
 * Encodes byte arrays to standard Base64 text with '=' padding and decodes such text back to
 * bytes. encode packs each 3-byte group into four 6-bit indices into ALPHABET and inserts a space
 * after every 15 groups. decode passes the string to decodeInto, which skips whitespace between
 * 4-character quartets, maps each character through decodeChar and writes the recovered bytes to a
 * ByteArrayOutputStream.
 */
package app.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64Util {
    private static final char[] ALPHABET = new char[]{'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '+', '/'};

    public static String encode(byte[] data) {
        int length = data.length;
        StringBuffer buffer = new StringBuffer(data.length * 3 / 2);
        int limit = length - 3;
        int groupCount = 0;

        int i;
        int triple;
        // limit is length - 3, so the loop only takes complete triples. With 5 bytes it runs once
        // at i = 0 and leaves i = 3 for the tail. Empty input skips the loop and both tail
        // branches and returns "".
        for(i = 0; i <= limit; i += 3) {
            triple = (data[i] & 255) << 16 | (data[i + 1] & 255) << 8 | data[i + 2] & 255;
            buffer.append(ALPHABET[triple >> 18 & 63]);
            buffer.append(ALPHABET[triple >> 12 & 63]);
            buffer.append(ALPHABET[triple >> 6 & 63]);
            buffer.append(ALPHABET[triple & 63]);
            // 每 15 组插入一个空格
            if (groupCount++ >= 14) {
                groupCount = 0;
                buffer.append(" ");
            }
        }

        // Two leftover bytes give three characters plus "=", and one leftover byte gives two
        // characters plus "==". For "Ma" the bits 010011 010110 000100 give "TWE=".
        if (i == length - 2) {
            triple = (data[i] & 255) << 16 | (data[i + 1] & 255) << 8;
            buffer.append(ALPHABET[triple >> 18 & 63]);
            buffer.append(ALPHABET[triple >> 12 & 63]);
            buffer.append(ALPHABET[triple >> 6 & 63]);
            buffer.append("=");
        } else if (i == length - 1) {
            triple = (data[i] & 255) << 16;
            buffer.append(ALPHABET[triple >> 18 & 63]);
            buffer.append(ALPHABET[triple >> 12 & 63]);
            buffer.append("==");
        }

        return buffer.toString();
    }

    private static void decodeInto(String text, OutputStream out) throws IOException {
        int length = text.length();
        int i = 0;

        while(true) {
            // Characters at or below space, including the spaces that encode inserts, are skipped
            // only before a quartet starts. Each quartet must then have four characters, or charAt
            // throws.
            while(i < length && text.charAt(i) <= ' ') {
                ++i;
            }

            if (i == length) {
                return;
            }

            int value = decodeChar(text.charAt(i)) << 18 | decodeChar(text.charAt(i + 1)) << 12;
            value |= decodeChar(text.charAt(i + 2)) << 6;
            value |= decodeChar(text.charAt(i + 3));
            out.write(value >> 16 & 255);
            // A '=' in the third position means the quartet carried one byte, and in the fourth
            // position two bytes. Decoding stops there, so any later text is ignored. For "TWE="
            // the value holds 0x4D 0x61 0x00, and only the first two bytes are written.
            if (text.charAt(i + 2) == '=') {
                return;
            }

            out.write(value >> 8 & 255);
            if (text.charAt(i + 3) == '=') {
                return;
            }

            out.write(value & 255);
            i += 4;
        }
    }

    public static byte[] decode(String text) {
        byte[] result = null;
        ByteArrayOutputStream out = null;

        try {
            out = new ByteArrayOutputStream();
            decodeInto(text, out);
            result = out.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException();
        } finally {
            try {
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return result;
    }

    /**
     * '=' maps to 0, so padding adds no bits. Any other character outside the alphabet, including
     * whitespace inside a quartet, throws a RuntimeException that names it.
     */
    private static int decodeChar(char c) {
        if (c >= 'A' && c <= 'Z') {
            return c - 65;
        } else if (c >= 'a' && c <= 'z') {
            return c - 97 + 26;
        } else if (c >= '0' && c <= '9') {
            return c - 48 + 26 + 26;
        } else {
            switch(c) {
                case '+':
                    return 62;
                case '/':
                    return 63;
                case '=':
                    return 0;
                default:
                    throw new RuntimeException("unexpected code: " + c);
            }
        }
    }
}
