package com.cybetra.activity;

import android.os.Bundle;

import com.cybetra.model.AlertType;

/**
 * Popup after an outgoing call that was not answered, to set a reminder to call again: as
 * IncomingRejectedPopupScreen, for REJECTED_OUTGOING.
 */
public class OutgoingMissedPopupScreen extends IncomingRejectedPopupScreen {

	@Override
	protected void onCreate(Bundle icicle) {
		initialize(icicle, AlertType.REJECTED_OUTGOING);
	}
}
