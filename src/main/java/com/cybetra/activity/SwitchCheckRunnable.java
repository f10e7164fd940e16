package com.cybetra.activity;

/**
 * Posted by scheduleFirstRefresh: checks the show-popup box again (the popup is on by default).
 */
class SwitchCheckRunnable implements Runnable {

	final CommonPreferenceFragment fragment;

	SwitchCheckRunnable(CommonPreferenceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.showPopupBox.setChecked(true);
	}

}
