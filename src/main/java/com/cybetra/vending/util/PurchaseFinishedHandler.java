/*
 * Purchase-completion callback that logs the outcome and reports failures through the utility's
 * complain method. When a successful purchase matches the utility's configured premium SKU, it
 * thanks the user and records the unlock as a stored preference. The purchase object is only read
 * on the success branch.
 */
package com.cybetra.vending.util;

import com.cybetra.db.DbManager;
import com.cybetra.log.Logger;
import com.cybetra.model.SKUType;

class PurchaseFinishedHandler implements OnPurchaseFinishedListener {

    final InAppPurchaseGooglePlayUtil util;

    PurchaseFinishedHandler(InAppPurchaseGooglePlayUtil util) {
        this.util = util;
    }

    @Override
    public void onPurchaseFinished(final IabResult result,
            final Purchase purchase) {
        Logger.log("InAppPurchaseGooglePlayUtil", "Purchase finished: "
                + result + ", purchase: " + purchase, 11);

        if (result.isFailure()) {
            util.complain("Error purchasing: " + result);
        } else {
            Logger.log("InAppPurchaseGooglePlayUtil",
                    "Purchase successful.", 11);
            if (purchase.getSku().equals(util.premiumSku)) {
                Logger.log("InAppPurchaseGooglePlayUtil",
                        "Purchase is premium upgrade. Congratulating user.",
                        11);
                util.showMessage("Thank you for purchasing this feature!");
                // An all-features purchase clears the demo flag instead of setting a per-SKU flag;
                // the comparison ignores case against the enum constant's string form.
                if(util.premiumSku.equalsIgnoreCase(SKUType.ALL_FEATURES.toString())){
                	DbManager.getInstance().putPreference("demo_pref",
    						false);
                } else{
                	DbManager.getInstance().putPreference(util.premiumSku,
                			true);
                }
            }
        }
    }
}
