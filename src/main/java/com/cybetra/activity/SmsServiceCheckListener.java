package com.cybetra.activity;

import android.content.Context;

/**
 * The SMS settings screen's on/off switch; it does what the hub's SMS switch does.
 */
class SmsServiceCheckListener extends TextAlertsSmsCheckListener {

	SmsServiceCheckListener(Context context) {
		super(context);
	}
}
