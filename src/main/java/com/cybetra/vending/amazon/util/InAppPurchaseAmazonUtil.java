/*
 * Activity that runs an Amazon in-app purchase for the SKUType passed in the "feature_name" intent
 * extra. onCreate sets the layout and registers an AppPurchasingObserver, which is built with this
 * activity as its PurchaseResponseListener and with a PurchaseStore that records purchase
 * requests. onResume asks for the user ID and for item data on every resume. onBuyAccess starts
 * the purchase and records its request ID in the store. Success or existing entitlement writes
 * unlock preferences through DbManager, and most failures show a toast and finish; a changed user
 * replays the stored requests that are not yet fulfilled.
 */
package com.cybetra.vending.amazon.util;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.amazon.inapp.purchasing.Item;
import com.amazon.inapp.purchasing.PurchasingManager;
import com.cybetra.R;
import com.cybetra.db.DbManager;
import com.cybetra.model.SKUType;

import java.util.Map;
import java.util.Set;

public class InAppPurchaseAmazonUtil  extends Activity implements PurchaseResponseListener{

	private static final String LOG_TAG = "InAppPurchaseAmazonUtil";

	/**
	 * Stays null when the intent lacks the extra, which leaves featureName null for the purchase
	 * request.
	 */
	SKUType featureType;
	String featureName;
	/**
	 * Created in setUpObserver during onCreate; onBuyAccess and onGetUserIdResponseSuccessful read
	 * it, so it must exist before those callbacks arrive.
	 */
	private PurchaseStore store;
	/**
	 * Sets up PurchasingObserver with the listener and registers it with the Purchasing Manager
	 */
	private void setUpObserver() {
		
		// The extra must hold a SKUType; any other Serializable value makes this cast throw
		// ClassCastException.
		featureType = (SKUType) getIntent().getSerializableExtra("feature_name");
		if(featureType != null)
			featureName  = featureType.toString();
		// Store that keeps track of the purchase requests.
		store = new PurchaseStore(this);
		// Handler/observer for Amazon in-app purchasing.
		final AppPurchasingObserver purchasingObserver = new AppPurchasingObserver(this, store);
		// Pass this activity and the requested feature to the observer
		purchasingObserver.init(this, featureName);
		// Register the observer with the PurchasingManager.
		Log.i(LOG_TAG, "onCreate: registering AppPurchasingObserver");
		// Registration happens in onCreate, which runs before the requests sent from onResume, so
		// the observer is already in place when their responses come back.
		PurchasingManager.registerObserver(purchasingObserver);
	}

	private void initLayout() {
		//TODO: Change this..a progressy thing needs ot be shown here
		setContentView(R.layout.db_setup);
	}
	
	/**
	 * Compares case-insensitively; ALL_FEATURES clears "demo_pref", while any other SKU sets a
	 * true preference under its own name. A null sku throws NullPointerException here.
	 */
	private void unlockFeature(String sku){
		if(sku.equalsIgnoreCase(SKUType.ALL_FEATURES.toString())){
			DbManager.getInstance().putPreference("demo_pref",false );
		}else{
			DbManager.getInstance().putPreference(sku,true );
		}
	}
	
	private void revokeFeature(String sku){
		// Always writes false under the SKU's own key, ALL_FEATURES included; "demo_pref" is not
		// touched here.
		DbManager.getInstance().putPreference(sku,false );
	}
	//-----Implement Callbacks----------
	@Override
	public void onGetUserIdResponseFailed(String requestId) {
		// Each failure callback shows the library_empty string as a generic error, then closes the
		// activity.
		Log.i(LOG_TAG, "onGetUserIdResponseFailed for requestId ("
				+ requestId + ")");
		//TODO:put a string in strings.xml rather referencing a generic error message
		Toast.makeText(this, getString(R.string.library_empty), Toast.LENGTH_LONG).show();
		finish();
	}

	@Override
	public void onPurchaseResponseAlreadyEntitled(String userId, String sku) {
		Log.i(LOG_TAG,
				"onPurchaseResponseAlreadyEntitled: for userId (" + userId
				+ ") sku (" + sku + ")");
		// Existing entitlement unlocks the feature just as a new purchase does.
		unlockFeature(sku);
		finish();
	}

	@Override
	public void onPurchaseResponseSuccess(String userId, String sku,
			String purchaseToken) {
		Log.i(LOG_TAG,
				"onPurchaseResponseSuccess: for userId (" + userId + ") sku ("
						+ sku + ") purchaseToken (" + purchaseToken + ")");
		unlockFeature(sku);
		finish();
	}

	@Override
	public void onGetUserIdResponseSuccessful(String userId,
			boolean userChanged) {
		Log.i(LOG_TAG,
				"onGetUserIdResponseSuccessful: update display if userId ("
						+ userId + ") user changed from previous stored user ("
						+ userChanged + ")");

		// Stored requests are replayed only when the user differs from the last stored user.
		if (userChanged) {
			// User changed, so go through the saved purchase requests again.
			Set<String> requestIds = store.getRequestIds();
			Log.i(LOG_TAG,
					"onGetUserIdResponseSuccessful: (" + requestIds.size()
							+ ") saved requestIds");
			for (String requestId : requestIds) {
				final PurchaseData purchaseData = store
						.getPurchaseData(requestId);
				if (purchaseData == null) {
					Log.i(LOG_TAG,
							"onGetUserIdResponseSuccessful: could NOT find purchaseData for requestId ("
									+ requestId + "), skipping");
					continue;
				}
				// A request still in SENT state has had no purchase response yet, so it is left to
				// that response.
				if (store.isSent(requestId)) {
					// Still waiting for the purchase response of this request.
					Log.i(LOG_TAG,
							"onGetUserIdResponseSuccessful: have not received purchase response for requestId still in SENT status: requestId ("
									+ requestId + "), skipping");
					continue;
				}
				Log.d(LOG_TAG,
						"onGetUserIdResponseSuccessful: requestId ("
								+ requestId + ") " + purchaseData);
				final String purchaseToken = purchaseData.getPurchaseToken();
				final String sku = purchaseData.getSku();
				if (!purchaseData.isFulfilled()) {
					Log.i(LOG_TAG,
							"onGetUserIdResponseSuccess: requestId ("
									+ requestId + ") userId (" + userId
									+ ") sku (" + sku + ") purchaseToken ("
									+ purchaseToken
									+ ") was NOT fulfilled, fulfilling purchase now");
					// This unlocks the feature and calls finish(), which only schedules the close,
					// so the loop still handles the remaining requests.
					onPurchaseResponseSuccess(userId, sku, purchaseToken);
					// Ensure that this purchase request does not get processed
					// again.
					store.markFulfilled(purchaseToken);
					// Marking the token fulfilled and removing the request keeps a later user
					// change from replaying it.
					store.removeRequest(requestId);
				} else if (store.shouldFulfill(sku)) {
					Log.i(LOG_TAG,
							"onGetUserIdResponseSuccess: should fulfill sku ("
									+ sku + ") is true, so fulfilling purchasing now");
					// Already fulfilled, but the store still reports the SKU as needing
					// fulfillment, so it is unlocked again without closing the activity.
					onPurchaseUpdatesResponseSuccess(userId, sku, purchaseToken);
				}
			}
		}
	}

	@Override
	public void onItemDataResponseSuccessful(Map<String, Item> itemData) {
		// Item data is only logged and is not used to build the purchase.
		for (Map.Entry<String, Item> entry : itemData.entrySet()) {
			Log.i(LOG_TAG,
					"onItemDataResponseSuccessful: " + "sku (" + entry.getKey()
							+ ") " + "item (" + entry.getValue() + ")");
		}
	}

	@Override
	public void onItemDataResponseSuccessfulWithUnavailableSkus(
			Set<String> unavailableSkus) {
		Log.i(LOG_TAG,
				"onItemDataResponseSuccessfulWithUnavailableSkus: " + "for ("
						+ unavailableSkus.size() + ") unavailableSkus");
	}

	@Override
	public void onBuyAccess(boolean hasBuyAccess) {
		if (hasBuyAccess) {
			// featureName is null when no SKUType extra was given.
			String requestId = PurchasingManager.initiatePurchaseRequest(featureName);
			// Recording the request ID lets onGetUserIdResponseSuccessful find this purchase later
			// through the store.
			PurchaseData purchaseData = store.createPurchaseData(requestId);
			Log.i(LOG_TAG, "onBuyAccess: feature name "+ featureName+requestId+ " requestId  requestState + (" + purchaseData.getRequestState()+ ")");
		} else {
			finish();
		}

	}
	@Override
	public void onItemDataResponseFailed(String requestId) {
		Log.i(LOG_TAG,
				"onItemDataResponseFailed: for requestId (" + requestId + ")");
		Toast.makeText(this, getString(R.string.library_empty), Toast.LENGTH_LONG).show();
		finish();
	}

	@Override
	public void onPurchaseResponseInvalidSKU(String userId, String sku) {
		Log.i(LOG_TAG,
				"onPurchaseResponseInvalidSKU: for userId (" + userId
						+ ") sku (" + sku + ")");
		Toast.makeText(this, getString(R.string.library_empty), Toast.LENGTH_LONG).show();
		finish();
	}

	@Override
	public void onPurchaseUpdatesResponseSuccess(String userId, String sku,
			String purchaseToken) {
		Log.i(LOG_TAG,
				"onPurchaseUpdatesResponseSuccess: for userId (" + userId
						+ ") sku (" + sku + ") purchaseToken ("
						+ purchaseToken + ")");
		// Unlocks without finish(), so the activity stays open.
		unlockFeature(sku);
	}

	@Override
	public void onPurchaseUpdatesResponseFailed(String requestId) {
		Log.i(LOG_TAG,
				"onPurchaseUpdatesResponseFailed: for requestId (" + requestId
						+ ")");
		Toast.makeText(this, getString(R.string.library_empty), Toast.LENGTH_LONG).show();
		finish();
	}

	@Override
	public void onPurchaseResponseFailed(String requestId, String sku) {
		Log.i(LOG_TAG,
				"onPurchaseResponseFailed: for requestId (" + requestId
						+ ") sku (" + sku + ")");
		Toast.makeText(this, getString(R.string.library_empty), Toast.LENGTH_LONG).show();
		finish();
	}

	@Override
	public void onPurchaseUpdatesResponseSuccessRevokedSku(String userId,
			String revokedSku) {
		// Locks the revoked SKU in preferences, so the feature is off even when offline.
		Log.i(LOG_TAG,
				"onPurchaseUpdatesResponseSuccessRevokedSku: for userId ("
						+ userId + ") revokedSku (" + revokedSku + ")");
		//revoke the feature here, so that it is locked down and does not get accessed offline
		revokeFeature(revokedSku);
	}

	
	//---------------Activity Overrides------------------------
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set before the observer is registered, so the screen is showing while
		// purchasing starts.
		initLayout();
		setUpObserver();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		//show setup message here <<some progress bar thing>> 
			Log.i(LOG_TAG,
					"onResume: call initiateGetUserIdRequest");

			// The user ID response drives the replay of stored requests in
			// onGetUserIdResponseSuccessful.
			PurchasingManager.initiateGetUserIdRequest();
	
		Log.i(LOG_TAG,
				"onResume: call initiateItemDataRequest for skus: " + SKUType.getFeatureNames());
		
		// Fetch all the item data for the Set of item SKUs
		PurchasingManager.initiateItemDataRequest(SKUType.getFeatureNames());
	}

	
}
