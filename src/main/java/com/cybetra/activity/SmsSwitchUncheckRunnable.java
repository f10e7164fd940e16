package com.cybetra.activity;

/**
 * Posted 200 ms later by the screen: unchecks the SMS settings screen's contact filter switch.
 */
class SmsSwitchUncheckRunnable implements Runnable {

	final UnreadSmsSettingActivity activity;

	SmsSwitchUncheckRunnable(UnreadSmsSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.contactFilterSwitch.setChecked(false);
	}
}
