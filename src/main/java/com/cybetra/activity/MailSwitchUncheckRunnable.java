package com.cybetra.activity;

/**
 * Posted 200 ms later by the screen: unchecks the hub's mail switch.
 */
class MailSwitchUncheckRunnable implements Runnable {

	final UnreadTextAlertsActivity activity;

	MailSwitchUncheckRunnable(UnreadTextAlertsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.mailSwitch.setChecked(false);
	}
}
