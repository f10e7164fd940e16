package com.cybetra.activity;

/**
 * Posted by scheduleSecondRefresh: unchecks the night-mode box again (night mode is off by
 * default).
 */
class SwitchUncheckRunnable implements Runnable {

	final CommonPreferenceFragment fragment;

	SwitchUncheckRunnable(CommonPreferenceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.nightModeBox.setChecked(false);
	}

}
