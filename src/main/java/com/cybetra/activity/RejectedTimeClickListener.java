package com.cybetra.activity;

import android.view.View;

/**
 * Set-time button of the rejected call popup: the picker opens at five minutes from now.
 */
class RejectedTimeClickListener implements View.OnClickListener {

	final BaseRejectedPopupActivity activity;

	RejectedTimeClickListener(BaseRejectedPopupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.captureDefaultTime();
		activity.showDialog(0);
	}

}
