package com.cybetra.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.cybetra.R;
import com.cybetra.model.SKUType;

/**
 * Dialogs shared by the settings screens.
 */
public class DialogUtil {

	/** Offers a paid feature; its buy button opens the purchase screen for it. */
	public static void showUpgradeDialog(Activity activity, SKUType feature) {
		new AlertDialog.Builder(activity).setTitle(R.string.upgrade_title)
				.setMessage(R.string.upgrade_message)
				.setPositiveButton(R.string.upgrade_buy, new BuyClickListener(activity, feature))
				.setNegativeButton(R.string.upgrade_cancel, null).show();
	}
}
