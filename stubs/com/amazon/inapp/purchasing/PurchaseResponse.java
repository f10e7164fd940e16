package com.amazon.inapp.purchasing;

/**
 * Stand-in for the Amazon in-app purchasing SDK's answer to a purchase request.
 */
public class PurchaseResponse {

	public enum Status {
		SUCCESSFUL, FAILED, INVALID_SKU
	}

	public final String requestId, userId, sku, purchaseToken;
	public final Status status;

	PurchaseResponse(String requestId, String userId, String sku, Status status,
			String purchaseToken) {
		this.requestId = requestId;
		this.userId = userId;
		this.sku = sku;
		this.status = status;
		this.purchaseToken = purchaseToken;
	}
}
