package com.bravitor.clerkpoints.task;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Short share codes: the MD5 of "staffPhone,productId,channel" cut into four 6-letter codes;
 * callers append the first to the product's share address.
 */
public class ShareCodeUtil {
	private static final char[] CHARS = "abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"
			.toCharArray();

	public static String[] encode(String text) {
		byte[] digest;
		try {
			// getBytes uses the default charset, which is UTF-8 on Android.
			digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
		} catch (NoSuchAlgorithmException e) {
			// MD5 is required on every Java platform, so this is not expected to happen.
			throw new IllegalStateException(e);
		}
		String[] codes = new String[4];
		for (int i = 0; i < 4; i++) {
			// Each quarter of the digest gives 30 bits, written as six base-62 letters.
			long bits = 0;
			for (int j = 0; j < 4; j++) {
				// Big-endian: the quarter's first byte ends up in the top bits. & 0xff stops
				// negative bytes from sign-extending.
				bits = (bits << 8) | (digest[i * 4 + j] & 0xff);
			}
			// Keeps 30 bits. 62^5 is below 2^30, so six letters are needed for the largest values.
			bits &= 0x3FFFFFFF;
			StringBuilder code = new StringBuilder(6);
			for (int j = 0; j < 6; j++) {
				// Least significant letter first: bits 62 gives "abaaaa".
				code.append(CHARS[(int) (bits % 62)]);
				bits /= 62;
			}
			codes[i] = code.toString();
		}
		return codes;
	}
}
