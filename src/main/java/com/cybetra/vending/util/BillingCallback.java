package com.cybetra.vending.util;

/**
 * Told when BillingHelper's setup or inventory query ends; the inventory is null after setup and
 * on failure.
 */
public interface BillingCallback {
	void onBillingFinished(IabResult result, Inventory inventory);
}
