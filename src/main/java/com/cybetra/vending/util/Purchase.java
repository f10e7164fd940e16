/*
 * Wraps one purchase the store reported. The raw JSON is kept as received, because BillingHelper
 * verifies the signature over its exact text. Only productId is parsed, as the SKU.
 */
package com.cybetra.vending.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An item the store reports as bought: its type, the signed purchase data and its signature.
 */
public class Purchase {
	String itemType;
	String sku;
	String originalJson;
	String signature;

	public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
		this.itemType = itemType;
		originalJson = jsonPurchaseInfo;
		JSONObject o = new JSONObject(originalJson);
		// A missing productId gives an empty SKU, while malformed JSON makes the constructor
		// throw.
		sku = o.optString("productId");
		this.signature = signature;
	}

	public String getItemType() {
		return itemType;
	}

	public String getSku() {
		return sku;
	}

	public String getOriginalJson() {
		return originalJson;
	}

	public String getSignature() {
		return signature;
	}

	@Override
	public String toString() {
		return "PurchaseInfo(type:" + itemType + "):" + originalJson;
	}
}
