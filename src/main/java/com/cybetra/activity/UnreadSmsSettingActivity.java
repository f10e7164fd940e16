package com.cybetra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import com.cybetra.R;
import com.cybetra.model.SKUType;
import com.cybetra.model.SettingsType;
import com.cybetra.utils.DialogUtil;

import org.jraf.android.backport.switchwidget.Switch;

/**
 * Settings screen for unread SMS alerts. It has a contact filter switch and a button that opens
 * the contact list.
 */
public class UnreadSmsSettingActivity extends BaseSettingsActivity {
	protected static final String logTag = UnreadSmsSettingActivity.class.getSimpleName();
	Switch contactFilterSwitch;
	Button maintainButton;
	CompoundButton.OnCheckedChangeListener contactFilterListener = new ContactFilterCheckListener(this);
	CompoundButton.OnCheckedChangeListener smsServiceListener = new SmsServiceCheckListener(this);

	protected void delayedInit() {
		// SmsSwitchUncheckRunnable runs 200 ms later, not at once.
		new Handler().postDelayed(new SmsSwitchUncheckRunnable(this), 200);
	}

	public void onClickMantainList(View view) {
		// The returned value is discarded, so this call has no effect.
		prefs.getBoolean("demo_pref", true);
		// the demo check is switched off, so the list always opens
		if (false && !prefs.getBoolean(SKUType.CONTACT_FILTERING.toString(), false)) {
			DialogUtil.showUpgradeDialog(this, SKUType.CONTACT_FILTERING);
		} else {
			Intent intent = new Intent(this, ContactViewActivity.class);
			// ContactViewActivity receives this action string when opened from here.
			intent.setAction("com.cybetra.activity.action.FROM_SMS_SETTING");
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle icicle) {
		setContentView(R.layout.activity_unread_sms_setting);
		super.initialize(icicle, SettingsType.UNREAD_SMS);
		enableSwitch = (Switch) findViewById(R.id.switch_toggle_unread_sms);
		enableSwitch.setOnCheckedChangeListener(smsServiceListener);
		contactFilterSwitch = (Switch) findViewById(R.id.switch_toggle_sms_contact_filter);
		contactFilterSwitch.setOnCheckedChangeListener(contactFilterListener);
		maintainButton = (Button) findViewById(R.id.button_maintain_contact_list);
		// Both listeners are attached before the stored states are restored, so restoring can
		// trigger them.
		if (prefs.getBoolean("enable_contact_filtering_sms", false)) {
			contactFilterSwitch.setChecked(true);
		} else {
			contactFilterSwitch.setChecked(false);
		}
		// The SMS service defaults to on when the preference was never written. The contact filter
		// defaults to off.
		if (prefs.getBoolean("enable_sms_service", true)) {
			enableSwitch.setChecked(true);
		} else {
			enableSwitch.setChecked(false);
		}
	}
}
