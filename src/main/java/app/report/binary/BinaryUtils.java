/*
 * Builds the small byte arrays a packet is assembled from: single bytes, low-byte pairs from
 * chars, little-endian shorts and longs, and random fills from one shared SecureRandom. It then
 * joins them with concat and renders them as Base64.
 */
package app.report.binary;

import android.util.Base64;

import java.security.SecureRandom;
import java.util.Arrays;

/**
 * Utilities for manipulating binary data.
 */
public class BinaryUtils {

	public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

	public static byte[] randomBytes4() {
		final byte[] bytes = new byte[4];
		final SecureRandom random = getSecureRandom();
		random.nextBytes(bytes);
		return bytes;
	}

	public static byte[] randomBytes2() {
		final byte[] bytes = new byte[2];
		final SecureRandom random = getSecureRandom();
		random.nextBytes(bytes);
		return bytes;
	}

	public static volatile SecureRandom secureRandom;

	/**
	 * Double-checked lazy init: the volatile read skips the lock once the field is set, and the
	 * second check under the class lock stops two racing callers from each creating a generator.
	 */
	public static SecureRandom getSecureRandom() {
		if (secureRandom != null) {
			return secureRandom;
		}
		synchronized (BinaryUtils.class) {
			if (secureRandom == null) {
				secureRandom = new SecureRandom();
			}
			return secureRandom;
		}
	}

	public static byte[] toByteArray(byte value) {
		final byte[] bytes = new byte[1];
		bytes[0] = value;
		return bytes;
	}

	/**
	 * Keeps only the low 8 bits of each char, so 'E' gives 0x45 but U+0141 also gives 0x41.
	 */
	public static byte[] charsToBytes(char c1, char c2) {
		final byte[] bytes = new byte[2];
		bytes[0] = (byte) (c1 & 0xFF);
		bytes[1] = (byte) (c2 & 0xFF);
		return bytes;
	}

	/**
	 * Little-endian: 0x1234 becomes {0x34, 0x12}.
	 */
	public static byte[] shortToBytes(short value) {
		final byte[] bytes = new byte[2];
		for (int i = 0; i < bytes.length; i++) {
			final int offset = 8 * i;
			bytes[i] = (byte) (value >> offset);
		}
		return bytes;
	}

	public static byte[] longToBytes(long value) {
		final byte[] bytes = new byte[8];
		for (int i = 0; i < bytes.length; i++) {
			final int offset = 8 * i;
			bytes[i] = (byte) (value >> offset);
		}
		return bytes;
	}

	public static String toBase64(byte[] data) {
		// Output has no trailing '=' padding and no line breaks.
		return Base64.encodeToString(data, Base64.NO_PADDING | Base64.NO_WRAP);
	}

	/**
	 * Sums all lengths first, seeds the result from the first array padded to that total, then
	 * appends the rest in order; with no arrays it returns null, and a null element throws.
	 */
	public static byte[] concat(byte[]... arrays) {
		int size = 0;
		for (byte[] a : arrays) {
			size += a.length;
		}
		byte[] merged = null;
		int position = 0;
		for (byte[] a : arrays) {
			if (merged == null) {
				merged = Arrays.copyOf(a, size);
				position = a.length;
			} else {
				System.arraycopy(a, 0, merged, position, a.length);
				position += a.length;
			}
		}
		return merged;
	}

}
