package com.cybetra.activity;

import android.content.Context;
import android.widget.CompoundButton;

/**
 * The SMS alert switch: stores enable_sms_service, which CallReceiver reads.
 */
class TextAlertsSmsCheckListener implements CompoundButton.OnCheckedChangeListener {

	final Context context;

	TextAlertsSmsCheckListener(Context context) {
		this.context = context;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
				.putBoolean("enable_sms_service", isChecked).commit();
	}
}
