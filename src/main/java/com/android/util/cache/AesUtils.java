package com.android.util.cache;

import android.content.Context;
import android.util.Log;

import com.cybetra.model.DataStore;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts byte payloads to uppercase hex strings and back, with the AES key rebuilt each time
 * from a seed kept in DataStore.
 */
public class AesUtils {
	
	/**
	 * The first call draws a seed and stores it; later calls reuse it, so every earlier text
	 * still decrypts.
	 */
	public static String encrypt(Context context, byte[] textBytes_p) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		String seed = DataStore.getPasswordSeed();
		if (seed == null || seed.equals("")) {
			// random seed, stored so that decrypt can derive the same key
			byte[] seedBytes = new byte[16];
			new SecureRandom().nextBytes(seedBytes);
			// 16 random bytes give a 32-character hex seed.
			seed = toHex(seedBytes);
			DataStore.setPasswordSeed(seed);
		}
		byte[] raw = deriveKey(seed);
		byte[] encryptedData = encryptAes(raw, textBytes_p);
        return toHex(encryptedData);
	}
	private static final String hexDigits = "0123456789ABCDEF";

	private static void appendHexByte(StringBuffer b, byte v) {
	    // The 0x0F masks are needed because >> sign-extends negative bytes. For example, 0xA7
	    // gives "A7".
	    b.append(hexDigits.charAt((v >> 4) & 0x0F)).append(
	        hexDigits.charAt(v & 0x0F));
	}

	public static byte[] decrypt(Context context, String cipherText_p) throws Exception {
		String seed = DataStore.getPasswordSeed();
        // There is no seed until encrypt has run at least once. The plain Exception thrown here is
        // caught by SerializationUtils, which then falls back to letter decoding.
        if (seed == null || seed.equals("")) {
    		Log.e("AESUtils", "Extracted pass_seed is empty or null");
    		throw new Exception();
    	}
		byte[] cipherBytes = fromHex(cipherText_p);
		byte[] raw = deriveKey(seed);
        return decryptAes(raw, cipherBytes);
	}

	/**
	 * The key comes from two rounds: the seed bytes give the first key, and that key the second.
	 * Each round is a digest, so the same seed always gives the same 16 bytes.
	 */
	private static byte[] deriveKey(String seed) throws NoSuchAlgorithmException {
	    return generateKey(generateKey(seed.getBytes()));
	}
	
	private static byte[] generateKey(byte[] seed) throws NoSuchAlgorithmException {
	    // A seeded SHA1PRNG no longer repeats its output on every provider, so it can't make keys.
	    return Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(seed), 16);
	}

	// AES Encrypt
	private static byte[] encryptAes(byte[] raw, byte[] data) throws NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException {
	    SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
	    // "AES" alone leaves the mode and padding to the provider, so encryptAes and decryptAes
	    // must use the same transformation string.
	    Cipher cipher = Cipher.getInstance("AES");
	    cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
	    return cipher.doFinal(data);
	}

	private static String toHex(byte[] buf) {
	    if (buf == null)
	        return "";
	    StringBuffer result = new StringBuffer(2*buf.length);
	    for (int i = 0; i < buf.length; i++) {
	        appendHexByte(result, buf[i]);
	    }
	    return result.toString();
	}

	private static byte[] fromHex(String hexString) {
	    // Each byte comes from two hex digits: "FF" parses to 255, and byteValue turns it into -1.
	    // A trailing odd character is dropped, and non-hex text throws NumberFormatException.
	    byte[] buffer = new byte[hexString.length() / 2];
	    for (int i = 0; i < buffer.length; i++) {
	        buffer[i] = Integer.valueOf(hexString.substring(i*2,i*2+2),16).byteValue();
	    }
	    return buffer;
	}

	// AES Decrypt
	private static byte[] decryptAes(byte[] raw, byte[] encrypted) throws NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException {
	    SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
	    Cipher cipher = Cipher.getInstance("AES");
	    cipher.init(Cipher.DECRYPT_MODE, skeySpec);
	    return cipher.doFinal(encrypted);
	}
}
