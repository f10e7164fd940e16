package com.cybetra.activity;

import android.content.DialogInterface;

import com.cybetra.log.Logger;

/**
 * The time picker was cancelled: no reminder is set and the popup stays open.
 */
class RejectedTimeCancelListener implements DialogInterface.OnCancelListener {

	final BaseRejectedPopupActivity activity;

	RejectedTimeCancelListener(BaseRejectedPopupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		Logger.log(BaseRejectedPopupActivity.TAG, "Time picker cancelled for " + activity.alertType, 11);
	}

}
