package com.cybetra.activity;

import com.cybetra.db.DbManager;
import com.cybetra.log.Logger;
import com.cybetra.model.SKUType;
import com.cybetra.vending.util.BillingCallback;
import com.cybetra.vending.util.IabResult;
import com.cybetra.vending.util.Inventory;

/**
 * Told the items the store lists as owned: stores them as SplashScreen's purchase flags, clears
 * the re-verification flag and goes on to the home screen. On failure the flags stay as they are.
 */
class InventoryQueryListener implements BillingCallback {

	final SplashScreen splash;

	InventoryQueryListener(SplashScreen splash) {
		this.splash = splash;
	}

	@Override
	public void onBillingFinished(IabResult result, Inventory inventory) {
		Logger.log(SplashScreen.logTag, "Query inventory finished: " + result, 11);
		if (result.isSuccess()) {
			splash.resetSkuPurchases();
			for (SKUType sku : SKUType.values()) {
				if (!inventory.hasPurchase(sku.toString())) {
					continue;
				}
				// The complete upgrade lifts the demo limits instead of storing its own flag.
				if (sku == SKUType.ALL_FEATURES) {
					DbManager.getInstance().putPreference("demo_pref", false);
				} else {
					DbManager.getInstance().putPreference(sku.toString(), true);
				}
			}
			splash.prefsEditor.putBoolean("in_app_purchase_verification_again", false);
			splash.prefsEditor.commit();
		}
		splash.startHomeScreen();
	}
}
