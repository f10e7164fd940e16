package com.cybetra.activity;

import android.app.Dialog;
import android.view.View;

/**
 * The info dialog's close button: dismisses the dialog.
 */
class DismissDialogClickListener implements View.OnClickListener {

	final Dialog dialog;

	DismissDialogClickListener(CommonPreferenceFragment fragment, Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
