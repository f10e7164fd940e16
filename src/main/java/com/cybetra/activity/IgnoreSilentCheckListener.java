package com.cybetra.activity;

import android.widget.CompoundButton;

/**
 * Stores ignore_silent, whether alerts sound in silent mode, as the box changes.
 */
class IgnoreSilentCheckListener implements CompoundButton.OnCheckedChangeListener {

	final CommonPreferenceFragment fragment;

	IgnoreSilentCheckListener(CommonPreferenceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		fragment.editor.putBoolean("ignore_silent", isChecked);
		fragment.editor.commit();
	}

}
