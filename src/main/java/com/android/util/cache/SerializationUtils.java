package com.android.util.cache;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Converts Serializable objects to strings for SharedPreferences, either as letter pairs or as AES
 * hex.
 */
public class SerializationUtils {

	/**
	 * Deserialize given string.
	 * 
	 * @param data_p
	 *            encoded data string
	 * @param cacheRequest
	 *            request whose encoding (plain or AES) is used
	 * @param context
	 *            application context
	 * @return deserialized object, or null
	 */
	public static Object deserialize(final String data_p,
			final CacheRequest cacheRequest, Context context) {
		Object o = null;
		// A null or empty string returns null. Serialize writes "" for null data, so null
		// round-trips to null.
		if (data_p != null && data_p.length() != 0) {
			try {
				ByteArrayInputStream bis = null;
				switch (cacheRequest.encoding) {
				case PLAIN:
					bis = new ByteArrayInputStream(decodeLetters(data_p));
					break;
				case AES:
					// If AES decryption throws (for example, no stored seed), the same string is
					// decoded as letters instead.
					try {
						bis = new ByteArrayInputStream(AesUtils.decrypt(context, data_p));
					} catch (Exception e) {
						// fall back to plain letter decoding below
					}
					if(bis == null)
						bis = new ByteArrayInputStream(decodeLetters(data_p));
					break;
				default:
					// An unknown encoding leaves bis null. The ObjectInputStream constructor then
					// throws, and the method returns null.
					break;
				}
				ObjectInputStream ois = new ObjectInputStream(bis);
				o = ois.readObject();
			} catch (Exception ce) {
				Log.e("Serializable Utils", ce.getMessage());
			}
		}
		return o;
	}

	/**
	 * Serialize given object data
	 * 
	 * @param data_p
	 *            Object to serialize
	 * @param cacheRequest
	 *            request whose encoding (plain or AES) is used
	 * @param context
	 *            application context
	 * @return Serialized data string
	 * @throws IOException
	 */
	public static String serialize(final Serializable data_p,
			final CacheRequest cacheRequest, Context context)
			throws IOException {
		String out = null;
		if (data_p == null) {
			out = "";
		} else {
			try {
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				ObjectOutputStream oos = new ObjectOutputStream(bos);
				oos.writeObject(data_p);
				// Closing flushes buffered block data into bos. toByteArray before this could miss
				// the tail.
				oos.close();
				byte[] data = bos.toByteArray();
				switch (cacheRequest.encoding) {
				case PLAIN:
					out = encodeLetters(data);
					break;
				case AES:
					out = AesUtils.encrypt(context, data);
					break;
				default:
					break;
				}
			} catch (Exception e) {
				Log.e("Serializable Utils", e.getMessage());
				// Every failure is rewrapped as IOException, the only checked exception
				// CacheManager.put catches.
				throw new IOException("Serialization error: " + e.getMessage());
			}
		}
		return out;
	}

	/**
	 * Each byte becomes two letters 'a' to 'p', high nibble first. For example, 0x3C gives "dm".
	 */
	private static String encodeLetters(byte[] encData) {

		StringBuffer letters = new StringBuffer();

		for (int i = 0; i < encData.length; i++) {

			letters.append((char) (((encData[i] >> 4 & 0xF) + (byte) 'a')));

			letters.append((char) (((encData[i] & 0xF) + (byte) 'a')));

		}
		return letters.toString();

	}

	/**
	 * This is the inverse of encodeLetters. "dm" gives (3 << 4) + 12 = 60 = 0x3C. An odd-length
	 * input throws StringIndexOutOfBoundsException.
	 */
	private static byte[] decodeLetters(String input) {

		byte[] bytes = new byte[input.length() / 2];

		for (int i = 0; i < input.length(); i += 2) {

			char c = input.charAt(i);// Returns the character value at the
										// specified index.

			bytes[i / 2] = (byte) ((c - 'a') << 4);

			c = input.charAt(i + 1);

			bytes[i / 2] += (c - 'a');

		}

		return bytes;

	}
}
