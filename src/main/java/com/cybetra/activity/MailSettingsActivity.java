package com.cybetra.activity;

import android.os.Bundle;

import com.cybetra.R;
import com.cybetra.model.SettingsType;

/**
 * Settings screen for unread mail alerts, with the mail alert's on/off switch.
 */
public class MailSettingsActivity extends BaseSettingsActivity {

	@Override
	protected void onCreate(Bundle icicle) {
		setContentView(R.layout.activity_mail_settings);
		super.initialize(icicle, SettingsType.MISSED_EMAIL);
		// The listener is attached first, so restoring the stored state here can trigger it.
		enableSwitch.setOnCheckedChangeListener(new UnreadMailCheckListener(this));
		enableSwitch.setChecked(prefs.getBoolean("enable_unread_mail_service", false));
	}
}
