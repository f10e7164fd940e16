package com.android.vending.billing;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;

/**
 * Stand-in for the Google Play store's billing service, which the app binds with the action
 * com.android.vending.billing.InAppBillingService.BIND in package com.android.vending. It answers
 * unpaid: billing is supported, nothing is owned and every buy request is refused (response 4,
 * item unavailable). Only a test's call to own() gives it an owned item.
 */
public class StoreBillingService extends Service {

	private final ArrayList<String> skus = new ArrayList<String>();
	private final ArrayList<String> data = new ArrayList<String>();
	private final ArrayList<String> signatures = new ArrayList<String>();

	private final IInAppBillingService.Stub binder = new IInAppBillingService.Stub() {

		@Override
		public int isBillingSupported(int apiVersion, String packageName, String type) {
			return 0;
		}

		@Override
		public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
				String developerPayload) {
			Bundle answer = new Bundle();
			answer.putInt("RESPONSE_CODE", 4);
			return answer;
		}

		@Override
		public Bundle getPurchases(int apiVersion, String packageName, String type,
				String continuationToken) {
			Bundle answer = new Bundle();
			answer.putInt("RESPONSE_CODE", 0);
			answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>(skus));
			answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>(data));
			answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>(signatures));
			return answer;
		}
	};

	/** Lists the SKU as owned, with a signature that no key of the app's signs. */
	public void own(String sku) {
		skus.add(sku);
		data.add("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"token-" + sku + "\"}");
		signatures.add("c2lnbmVkIGJ5IG5vIGtleQ==");
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
}
