package com.android.util.cache;

/**
 * How SerializationUtils turns a value into text: letter pairs or AES hex.
 */
public enum CacheEncoding {
	PLAIN, AES
}
