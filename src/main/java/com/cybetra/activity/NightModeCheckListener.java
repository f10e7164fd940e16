package com.cybetra.activity;

import android.widget.CompoundButton;

/**
 * Stores night_mode, whether night mode silences alerts, as the box changes.
 */
class NightModeCheckListener implements CompoundButton.OnCheckedChangeListener {

	final CommonPreferenceFragment fragment;

	NightModeCheckListener(CommonPreferenceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		fragment.editor.putBoolean("night_mode", isChecked);
		fragment.editor.commit();
	}

}
