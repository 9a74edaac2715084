/*
 * Encrypts text with DES under a key taken from a string and returns the ciphertext as lowercase
 * hex. The constructor builds both ciphers once from the key, so encryptToHex and encrypt reuse
 * them on every call.
 */
package com.bravitor.clerkpoints.activity;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class DesCipher {
	private Cipher encryptor = null;
	private Cipher decryptor = null;

	public DesCipher(String desKey) throws InvalidKeyException,
			NoSuchAlgorithmException, NoSuchPaddingException {
		Key key = makeKey(desKey.getBytes());

		// 初始化Cipher实例
		this.encryptor = Cipher.getInstance("DES");
		this.encryptor.init(Cipher.ENCRYPT_MODE, key);

		this.decryptor = Cipher.getInstance("DES");
		this.decryptor.init(Cipher.DECRYPT_MODE, key);

	}

	/**
	 * DES needs exactly 8 key bytes: shorter input is zero-filled at the end and longer input is
	 * cut, so "abc" gives a, b, c plus five zero bytes.
	 */
	private Key makeKey(byte[] desKey) {
		// 确保DES加密算法要求的字节数为8
		byte[] data = new byte[8];
		for (int i = 0; i < desKey.length && i < data.length; i++) {
			data[i] = desKey[i];
		}

		return new SecretKeySpec(data, "DES");
	}

    private static String toHex(byte[] b) {
        int len = b.length;
        StringBuffer hexB = new StringBuffer(len * 2);
        // Bytes are signed, so negatives are lifted by 256 and single hex digits get a leading 0:
        // -1 becomes 255, written "ff", and 10 is written "0a".
        for(int i = 0; i < len; i++) {
            // 转16进制时要保留两位，不足补0
            int c = (int)b[i];
            while(c<0)c += 256;
            if(c < 16)hexB.append("0");
            hexB.append(Integer.toString(c,16));
        }
        return hexB.toString();
    }

	public String encryptToHex(String data) throws BadPaddingException,
			IllegalBlockSizeException {
		// getBytes uses the platform default charset, so the same text can encrypt to different
		// bytes under different charsets.
		return toHex(encrypt(data.getBytes()));
	}

	public byte[] encrypt(byte[] data) throws BadPaddingException,
			IllegalBlockSizeException {
		return encryptor.doFinal(data);
	}
}
