package com.cybetra.activity;

import com.cybetra.log.Logger;
import com.cybetra.vending.util.BillingCallback;
import com.cybetra.vending.util.IabResult;
import com.cybetra.vending.util.Inventory;

/**
 * Told when SplashScreen's billing setup ends: queries the owned items, or goes on to the home
 * screen when billing cannot be set up.
 */
class BillingSetupListener implements BillingCallback {

	final SplashScreen splash;

	BillingSetupListener(SplashScreen splash) {
		this.splash = splash;
	}

	@Override
	public void onBillingFinished(IabResult result, Inventory inventory) {
		Logger.log(SplashScreen.logTag, "Setup finished: " + result, 11);
		if (result.isFailure()) {
			splash.startHomeScreen();
		} else {
			splash.billingHelper.queryInventory(splash.billingCallback);
		}
	}
}
