package com.cybetra.activity;

import android.view.View;

/**
 * Cancel button of the rejected call popup: closes the popup and leaves any reminder set.
 */
class RejectedCancelClickListener implements View.OnClickListener {

	final BaseRejectedPopupActivity activity;

	RejectedCancelClickListener(BaseRejectedPopupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
