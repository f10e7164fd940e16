/*
 * Callbacks through which AppPurchasingObserver hands the outcome of each SDK response to the
 * purchase screen, one method per response kind and result.
 */
package com.cybetra.vending.amazon.util;

import com.amazon.inapp.purchasing.Item;

import java.util.Map;
import java.util.Set;

/**
 * The outcomes AppPurchasingObserver reports to the purchase screen.
 */
public interface PurchaseResponseListener {

	void onBuyAccess(boolean hasBuyAccess);

	/**
	 * userChanged is true when the id differs from the last stored one, which includes the first
	 * user ever stored.
	 */
	void onGetUserIdResponseSuccessful(String userId, boolean userChanged);

	void onGetUserIdResponseFailed(String requestId);

	void onItemDataResponseSuccessful(Map<String, Item> itemData);

	void onItemDataResponseSuccessfulWithUnavailableSkus(Set<String> unavailableSkus);

	void onItemDataResponseFailed(String requestId);

	void onPurchaseResponseSuccess(String userId, String sku, String purchaseToken);

	void onPurchaseResponseAlreadyEntitled(String userId, String sku);

	void onPurchaseResponseInvalidSKU(String userId, String sku);

	void onPurchaseResponseFailed(String requestId, String sku);

	/**
	 * Called once for each owned entry of a purchase-updates response.
	 */
	void onPurchaseUpdatesResponseSuccess(String userId, String sku, String purchaseToken);

	void onPurchaseUpdatesResponseSuccessRevokedSku(String userId, String revokedSku);

	void onPurchaseUpdatesResponseFailed(String requestId);
}
