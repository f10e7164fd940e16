package com.cybetra.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.cybetra.R;
import com.cybetra.model.AlertType;

/**
 * Popup after an incoming call that was picked up or rejected, to set a reminder to call back.
 */
public class IncomingRejectedPopupScreen extends BaseRejectedPopupActivity {

	@Override
	protected void onCreate(Bundle icicle) {
		initialize(icicle, AlertType.REJECTED_INCOMING);
	}

	@Override
	protected void onInitExtras() {
		if (callData != null) {
			((TextView) findViewById(R.id.call_number)).setText(callData.getNumber());
		}
	}

	@Override
	protected int createUniqueId() {
		return storeCall();
	}
}
