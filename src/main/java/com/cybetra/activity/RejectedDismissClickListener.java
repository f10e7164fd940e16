package com.cybetra.activity;

import android.view.View;

/**
 * Dismiss button of the rejected call popup: cancels the reminder and closes the popup.
 */
class RejectedDismissClickListener implements View.OnClickListener {

	final BaseRejectedPopupActivity activity;

	RejectedDismissClickListener(BaseRejectedPopupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onClickDismiss(v);
	}

}
