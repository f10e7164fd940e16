package com.cybetra.activity;

/**
 * Posted 200 ms later by the screen: unchecks the settings screen's on/off switch.
 */
class SettingsSwitchUncheckRunnable implements Runnable {

	final BaseSettingsActivity activity;

	SettingsSwitchUncheckRunnable(BaseSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.enableSwitch.setChecked(false);
	}
}
