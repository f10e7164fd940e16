/*
 * Dialog click listener that, for any button pressed, calls finish on the held purchase utility
 * and ignores the dialog and button index.
 */
package com.cybetra.vending.util;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {

    final InAppPurchaseGooglePlayUtil util;

    FinishClickListener(InAppPurchaseGooglePlayUtil util) {
        this.util = util;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        util.finish();
    }
}
