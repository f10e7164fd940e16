package com.cybetra.activity;

import android.widget.CompoundButton;

/**
 * The SMS contact filter switch: stores enable_contact_filtering_sms, which CallReceiver reads,
 * and enables the maintain-list button while the filter is on.
 */
class ContactFilterCheckListener implements CompoundButton.OnCheckedChangeListener {

	final UnreadSmsSettingActivity activity;

	ContactFilterCheckListener(UnreadSmsSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.prefs.edit().putBoolean("enable_contact_filtering_sms", isChecked).commit();
		activity.maintainButton.setEnabled(isChecked);
	}
}
