package com.cybetra.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.cybetra.R;
import com.cybetra.model.AlertType;

/**
 * Popup after an outgoing call that was not answered, to set a reminder to call again.
 */
public class OutgoingMissedPopupScreen extends BaseRejectedPopupActivity {

	@Override
	protected void onCreate(Bundle icicle) {
		initialize(icicle, AlertType.REJECTED_OUTGOING);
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
