/*
 * Persists purchase requests so their outcome survives a restart. Ids are kept in the string set
 * "request_ids", and each request is stored as JSON with state, sku, token and fulfilled under
 * "request_" plus its id. The "fulfilled_skus" set and "user_id" are kept alongside. Every write
 * commits at once, and stored sets are copied before being changed.
 */
package com.cybetra.vending.amazon.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the purchase requests across runs in the "purchase_store" preferences: each request's
 * PurchaseData under its id, the SKUs whose purchases were fulfilled, and the last user.
 */
public class PurchaseStore {

	private final SharedPreferences prefs;

	public PurchaseStore(Context context) {
		prefs = context.getSharedPreferences("purchase_store", Context.MODE_PRIVATE);
	}

	public Set<String> getRequestIds() {
		// Copied so callers can change it without touching the set the preferences returned; with
		// no stored ids the result is an empty set.
		return new HashSet<String>(prefs.getStringSet("request_ids", new HashSet<String>()));
	}

	public PurchaseData getPurchaseData(String requestId) {
		String json = prefs.getString("request_" + requestId, null);
		// An unknown id, or one removed by removeRequest, gives null.
		if (json == null) {
			return null;
		}
		try {
			JSONObject o = new JSONObject(json);
			PurchaseData data = new PurchaseData(requestId);
			data.requestState = PurchaseData.RequestState.valueOf(o.getString("state"));
			// A null sku or token passed to put in save leaves the key out, and the null fallback
			// reads it back as null.
			data.sku = o.optString("sku", null);
			data.purchaseToken = o.optString("token", null);
			data.fulfilled = o.optBoolean("fulfilled");
			return data;
		} catch (JSONException e) {
			return null;
		}
	}

	void save(PurchaseData data) {
		Set<String> ids = getRequestIds();
		ids.add(data.getRequestId());
		try {
			JSONObject o = new JSONObject().put("state", data.requestState.name())
					.put("sku", data.sku).put("token", data.purchaseToken)
					.put("fulfilled", data.fulfilled);
			// The id list and the request's JSON go in one commit, so they change together.
			prefs.edit().putStringSet("request_ids", ids)
					.putString("request_" + data.getRequestId(), o.toString()).commit();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	public PurchaseData createPurchaseData(String requestId) {
		PurchaseData data = new PurchaseData(requestId);
		save(data);
		return data;
	}

	public boolean isSent(String requestId) {
		PurchaseData data = getPurchaseData(requestId);
		return data != null && data.requestState == PurchaseData.RequestState.SENT;
	}

	/**
	 * Marks the request with this token fulfilled, and its SKU as one to fulfill for the user.
	 */
	public void markFulfilled(String purchaseToken) {
		// Scans every stored request, so each one sharing the token is marked; the token must not
		// be null.
		for (String requestId : getRequestIds()) {
			PurchaseData data = getPurchaseData(requestId);
			if (data != null && purchaseToken.equals(data.purchaseToken)) {
				data.fulfilled = true;
				save(data);
				setShouldFulfill(data.sku, true);
			}
		}
	}

	public void removeRequest(String requestId) {
		Set<String> ids = getRequestIds();
		ids.remove(requestId);
		prefs.edit().putStringSet("request_ids", ids).remove("request_" + requestId).commit();
	}

	public boolean shouldFulfill(String sku) {
		return prefs.getStringSet("fulfilled_skus", new HashSet<String>()).contains(sku);
	}

	void setShouldFulfill(String sku, boolean fulfill) {
		Set<String> skus = new HashSet<String>(prefs.getStringSet("fulfilled_skus",
				new HashSet<String>()));
		if (fulfill) {
			skus.add(sku);
		} else {
			skus.remove(sku);
		}
		prefs.edit().putStringSet("fulfilled_skus", skus).commit();
	}

	/**
	 * Stores the user and tells whether it differs from the one stored before.
	 */
	boolean switchUser(String userId) {
		// When no user was stored, any id counts as a change; userId must not be null.
		boolean changed = !userId.equals(prefs.getString("user_id", null));
		prefs.edit().putString("user_id", userId).commit();
		return changed;
	}
}
