package com.cybetra.vending.util;

/**
 * Told the outcome of BillingHelper.launchPurchaseFlow; the purchase is null on failure.
 */
public interface OnPurchaseFinishedListener {
	void onPurchaseFinished(IabResult result, Purchase purchase);
}
