/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using a key derived from
 * the phone's device id. init must run first: it fills the shared static cipher, IV and key that
 * encode uses, and decode reuses that key. Ciphertext travels as Base64 text, and both methods
 * return null when any step throws.
 */
package com.utils.secure;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecureString {
	private static Cipher sCipher;
	private static IvParameterSpec sIPS;
	private static SecretKeySpec sSecretKey;

	public static void init(Context context) {
		String imei = null;
		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			imei = tm.getDeviceId();
		} catch (Throwable e) {
			e.printStackTrace();
		}

		// Fixed seed when no device id is available
		if (imei == null) {
			// Lets a key still be derived when getDeviceId returned null or threw.
			imei = "SECURE_FALLBACK_SEED";
		}
		try {
			sCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			// The IV length equals the cipher block size, 16 bytes for AES; decode builds an
			// identical IV so the two sides match.
			sIPS = new IvParameterSpec(new byte[sCipher.getBlockSize()]);
			sSecretKey = genKeySpec(imei);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private static SecretKeySpec genKeySpec(String seed) {
		SecretKeySpec skeySpec = null;
		try {
			byte[] keyBytes = seed.getBytes("UTF-8");
			MessageDigest sha = MessageDigest.getInstance("SHA-1");
			keyBytes = sha.digest(keyBytes);
			// SHA-1 yields 20 bytes; keeping the first 16 gives a 128-bit AES key.
			keyBytes = Arrays.copyOf(keyBytes, 16);

			skeySpec = new SecretKeySpec(keyBytes, "AES");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return skeySpec;
	}

	/**
	 * Synchronized because the shared static cipher is re-initialised on each call; decode avoids
	 * this by creating its own Cipher.
	 */
	public static synchronized String encode(String text) {
		String encrypted = null;
		try {
			sCipher.init(Cipher.ENCRYPT_MODE, sSecretKey, sIPS);
			byte[] encode = sCipher.doFinal(text.getBytes("UTF-8"));
			encrypted = Base64.encode(encode);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return encrypted;
	}

	/**
	 * Reverses encode; bad Base64, a different key or broken padding make a step throw, and null
	 * is returned.
	 */
	public static String decode(String text) {
		String decrypted = null;
		try {
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			IvParameterSpec ips = new IvParameterSpec(
					new byte[cipher.getBlockSize()]);
			byte[] encode = Base64.decode(text);
			cipher.init(Cipher.DECRYPT_MODE, sSecretKey, ips);
			byte[] decode = cipher.doFinal(encode);
			decrypted = new String(decode, "UTF-8");
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return decrypted;
	}
}
