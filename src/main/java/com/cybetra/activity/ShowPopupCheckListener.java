package com.cybetra.activity;

import android.widget.CompoundButton;

/**
 * Stores show_popup, whether the alert popup shows, as the box changes.
 */
class ShowPopupCheckListener implements CompoundButton.OnCheckedChangeListener {

	final CommonPreferenceFragment fragment;

	ShowPopupCheckListener(CommonPreferenceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		fragment.editor.putBoolean("show_popup", isChecked);
		fragment.editor.commit();
	}

}
