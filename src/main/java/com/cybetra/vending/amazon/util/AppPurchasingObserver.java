/*
 * Receives the Amazon in-app purchasing SDK's responses, records their effect in the PurchaseStore
 * and reports each outcome to the PurchaseResponseListener. init must run before any response
 * arrives, because every handler calls that listener. A user-id response switches the stored user
 * and then asks for purchase updates. Their owned and revoked SKUs come back to
 * onPurchaseUpdatesResponse.
 */
package com.cybetra.vending.amazon.util;

import android.app.Activity;
import android.util.Log;

import com.amazon.inapp.purchasing.BasePurchasingObserver;
import com.amazon.inapp.purchasing.GetUserIdResponse;
import com.amazon.inapp.purchasing.ItemDataResponse;
import com.amazon.inapp.purchasing.PurchaseResponse;
import com.amazon.inapp.purchasing.PurchaseUpdatesResponse;
import com.amazon.inapp.purchasing.PurchasingManager;

import java.util.Map;

/**
 * Turns the Amazon SDK's responses into PurchaseResponseListener callbacks and keeps each
 * purchase request's outcome in the PurchaseStore. Buy access is given once the SDK and the user
 * are known.
 */
public class AppPurchasingObserver extends BasePurchasingObserver {

	private static final String LOG_TAG = "AppPurchasingObserver";

	private final PurchaseStore store;
	private PurchaseResponseListener listener;
	private String featureName;
	/**
	 * False until the SDK reports itself available; the value is handed to onBuyAccess.
	 */
	private boolean sdkAvailable;

	public AppPurchasingObserver(Activity activity, PurchaseStore store) {
		super(activity);
		this.store = store;
	}

	public void init(PurchaseResponseListener listener, String featureName) {
		this.listener = listener;
		this.featureName = featureName;
	}

	@Override
	public void onSdkAvailable(boolean isSandboxMode) {
		Log.i(LOG_TAG, "onSdkAvailable: sandbox " + isSandboxMode + ", feature " + featureName);
		sdkAvailable = true;
	}

	@Override
	public void onGetUserIdResponse(GetUserIdResponse response) {
		if (response.userId == null) {
			listener.onGetUserIdResponseFailed(response.requestId);
			return;
		}
		// switchUser stores the id and returns true when it differs from the stored one; for
		// example, stored "a" and response "b" gives true.
		listener.onGetUserIdResponseSuccessful(response.userId, store.switchUser(response.userId));
		PurchasingManager.initiatePurchaseUpdatesRequest();
		// Reported only after the user is known, and false when onSdkAvailable has not yet run.
		listener.onBuyAccess(sdkAvailable);
	}

	@Override
	public void onItemDataResponse(ItemDataResponse response) {
		if (!response.unavailableSkus.isEmpty()) {
			listener.onItemDataResponseSuccessfulWithUnavailableSkus(response.unavailableSkus);
		}
		// Items are reported even when some SKUs were unavailable, and after those SKUs.
		listener.onItemDataResponseSuccessful(response.items);
	}

	@Override
	public void onPurchaseResponse(PurchaseResponse response) {
		// Expects the request to have been stored by createPurchaseData when it was sent.
		PurchaseData data = store.getPurchaseData(response.requestId);
		if (response.status == PurchaseResponse.Status.SUCCESSFUL) {
			data.requestState = PurchaseData.RequestState.SUCCESSFUL;
			data.sku = response.sku;
			data.purchaseToken = response.purchaseToken;
			store.save(data);
			listener.onPurchaseResponseSuccess(response.userId, response.sku, response.purchaseToken);
			// Runs after the listener: every stored request with this token becomes fulfilled, and
			// its SKU joins the set that shouldFulfill reads.
			store.markFulfilled(response.purchaseToken);
			return;
		}
		// A refused request is dropped, so that a later user change never replays it.
		store.removeRequest(response.requestId);
		if (response.status == PurchaseResponse.Status.INVALID_SKU) {
			listener.onPurchaseResponseInvalidSKU(response.userId, response.sku);
		} else {
			listener.onPurchaseResponseFailed(response.requestId, response.sku);
		}
	}

	@Override
	public void onPurchaseUpdatesResponse(PurchaseUpdatesResponse response) {
		for (Map.Entry<String, String> owned : response.ownedTokens.entrySet()) {
			listener.onPurchaseUpdatesResponseSuccess(response.userId, owned.getKey(),
					owned.getValue());
		}
		for (String sku : response.revokedSkus) {
			// The SKU leaves the fulfill set before the listener hears of the revocation.
			store.setShouldFulfill(sku, false);
			listener.onPurchaseUpdatesResponseSuccessRevokedSku(response.userId, sku);
		}
	}
}
