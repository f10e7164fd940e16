package com.cybetra.activity;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The link at the end of launcher_message; a tap opens the info dialog.
 */
class PreferenceLinkSpan extends ClickableSpan {

	final CommonPreferenceFragment fragment;

	PreferenceLinkSpan(CommonPreferenceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View widget) {
		fragment.showInfoDialog();
	}

}
