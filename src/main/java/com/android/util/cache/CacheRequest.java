package com.android.util.cache;

/**
 * Names a cached value: its key, the region it lives in and the encoding used on disk.
 */
public class CacheRequest {

	final String key;
	final CacheRegion region;
	final CacheEncoding encoding;

	public CacheRequest(String key, CacheRegion region, CacheEncoding encoding) {
		this.key = key;
		this.region = region;
		this.encoding = encoding;
	}

	/**
	 * A request with no encoding given is stored as plain letters.
	 */
	public CacheRequest(String key, CacheRegion region) {
		this(key, region, CacheEncoding.PLAIN);
	}
}
