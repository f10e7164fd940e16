package com.android.util.cache;

/**
 * Where CacheManager keeps a value: the in-memory map or the "prefs" file on disk.
 */
public enum CacheRegion {
	MEMORY, DISK
}
