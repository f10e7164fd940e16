/*
 * Holds one purchase request as PurchaseStore saves and loads it. A new request starts SENT, and
 * AppPurchasingObserver sets the SKU and token on success. There are no setters, and the fields
 * are package-private, so only this package changes them.
 */
package com.cybetra.vending.amazon.util;

/**
 * One purchase request as PurchaseStore keeps it.
 */
public class PurchaseData {

	public enum RequestState {
		SENT, SUCCESSFUL, FAILED
	}

	private final String requestId;
	RequestState requestState = RequestState.SENT;
	String sku, purchaseToken;
	boolean fulfilled;

	PurchaseData(String requestId) {
		this.requestId = requestId;
	}

	String getRequestId() {
		return requestId;
	}

	public RequestState getRequestState() {
		return requestState;
	}

	public String getSku() {
		return sku;
	}

	public String getPurchaseToken() {
		return purchaseToken;
	}

	public boolean isFulfilled() {
		return fulfilled;
	}

	@Override
	public String toString() {
		return "PurchaseData(" + requestId + ", " + requestState + ", " + sku + ", fulfilled "
				+ fulfilled + ")";
	}
}
