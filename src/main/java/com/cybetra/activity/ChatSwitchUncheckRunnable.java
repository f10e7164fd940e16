package com.cybetra.activity;

/**
 * Posted 200 ms later by the screen: unchecks the hub's chat switch.
 */
class ChatSwitchUncheckRunnable implements Runnable {

	final UnreadTextAlertsActivity activity;

	ChatSwitchUncheckRunnable(UnreadTextAlertsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.chatSwitch.setChecked(false);
	}
}
