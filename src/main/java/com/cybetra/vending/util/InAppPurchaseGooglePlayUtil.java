package com.cybetra.vending.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import com.cybetra.R;
import com.cybetra.log.Logger;

/**
 * Purchase screen for the SKUType passed in the extra "feature_name": it sets up billing, buys
 * that feature through the store and tells the outcome in a dialog whose button closes it.
 */
public class InAppPurchaseGooglePlayUtil extends Activity implements BillingCallback {

	private static final String TAG = "InAppPurchaseGooglePlayUtil";
	static final int PURCHASE_REQUEST = 10001;

	String premiumSku;
	BillingHelper billingHelper;

	/** Billing setup ended: buys the feature, or tells why it cannot. */
	@Override
	public void onBillingFinished(IabResult result, Inventory inventory) {
		if (result.isFailure()) {
			complain("Problem setting up in-app billing: " + result);
		} else {
			billingHelper.launchPurchaseFlow(this, premiumSku, PURCHASE_REQUEST,
					new PurchaseFinishedHandler(this));
		}
	}

	void complain(String message) {
		Logger.log(TAG, "Error: " + message, 21);
		showMessage(message);
	}

	void showMessage(String message) {
		new AlertDialog.Builder(this).setMessage(message)
				.setPositiveButton(R.string.ok, new FinishClickListener(this)).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		premiumSku = getIntent().getSerializableExtra("feature_name").toString();
		// The same placeholder key as SplashScreen's: no purchase verifies until the real key is set.
		billingHelper = new BillingHelper(this, "YOUR_GOOGLE_PLAY_LICENSE_KEY");
		billingHelper.startSetup(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onDestroy() {
		billingHelper.dispose();
		super.onDestroy();
	}
}
