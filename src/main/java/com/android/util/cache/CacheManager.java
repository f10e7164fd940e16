/*
 * Keeps cached values either in a static in-memory map or, serialized to a string, in the private
 * "prefs" SharedPreferences, chosen per request by its region. getInstance must run before get or
 * put, since it creates the map that get reads. The singleton and the map are static, so all
 * callers share one memory cache. Disk entries go through SerializationUtils, which encodes them
 * by the request's encoding.
 */
package com.android.util.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.cybetra.log.Logger;
import com.cybetra.model.DataStore;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CacheManager {
	private static CacheManager instance = null;
	private static Map<String, Object> memoryCache = null;

	private CacheManager() {

	}

	public static CacheManager getInstance() {
		if (instance == null) {
			Log.i("Cache Utility", "creating cache instance");

			instance = new CacheManager();
		}
		if (memoryCache == null) {
			Log.i("Cache Utility", "creating cached Map instance");

			memoryCache = new HashMap<String, Object>();
		}
		return instance;
	}

	/**
	 * Returns null when nothing is stored under the key, when the region is neither of the two
	 * checked here, or when the stored string fails to decode, since deserialize logs and swallows
	 * its errors.
	 */
	public Object get(final CacheRequest r_p) {
		Object data = null;
		Logger.log("Cache Utility", "fetch the cached data for " + r_p.key
				+ " from region  1:Memory, 2:Disk ? " + r_p.region, 11);
		Context ctx = DataStore.getAppContext();
		// look in memory cache
		if (r_p.region == CacheRegion.MEMORY) {
			data = memoryCache.get(r_p.key);
		}
		// look in disk cache
		if (r_p.region == CacheRegion.DISK) {
			SharedPreferences sp = ctx.getSharedPreferences("prefs", Context.MODE_PRIVATE);
			// Retrieve from SharedPreferences
			data = SerializationUtils.deserialize(sp.getString(r_p.key,
					null), r_p, ctx);
		}
		return data;
	}

	public void put(final CacheRequest r_p, Serializable data) {
		Logger.log(
				"Cache Utility",
				"storing cache data for " + r_p.key
						+ " in region 1:Memory, 2:Disk ? " + r_p.region,
				11);
		Context ctx = DataStore.getAppContext();

		if (memoryCache != null && r_p.region == CacheRegion.MEMORY) {
			memoryCache.put(r_p.key, data);
		}
		if (r_p.region == CacheRegion.DISK) {
			SharedPreferences sp = ctx.getSharedPreferences("prefs", Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = sp.edit();
			// If serialization fails, the error is only logged and putString never runs, so the
			// commit below leaves the key's previous value in place.
			try {
				ed.putString(r_p.key, SerializationUtils.serialize(data, r_p,
						ctx));
			} catch (IOException e) {
				Log.e("Cache Utility", e.getMessage());
			}
			ed.commit();
		}
	}

}
