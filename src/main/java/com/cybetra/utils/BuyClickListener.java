package com.cybetra.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.cybetra.model.SKUType;
import com.cybetra.vending.util.InAppPurchaseGooglePlayUtil;

/**
 * Buy button of the upgrade dialog: opens the purchase screen for the feature.
 */
class BuyClickListener implements DialogInterface.OnClickListener {

	final Activity activity;
	final SKUType feature;

	BuyClickListener(Activity activity, SKUType feature) {
		this.activity = activity;
		this.feature = feature;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, InAppPurchaseGooglePlayUtil.class);
		intent.putExtra("feature_name", feature);
		activity.startActivity(intent);
	}
}
