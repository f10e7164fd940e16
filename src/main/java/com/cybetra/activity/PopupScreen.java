package com.cybetra.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.cybetra.R;

/**
 * The popup of the repeating alert: the missed calls, unread SMS and mail label that CallReceiver
 * and the mail monitor stored in "prefs". Dismiss sends REMOVE_ALARM, which resets them.
 */
public class PopupScreen extends BasePopupScreen {

	@Override
	protected void loadCallAndSmsData() {
		headerText.setText(R.string.popup_header_text);
		SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
		missedCallCount = prefs.getInt("missed_call_count", 0);
		missedCallNumber = prefs.getString("missed_call_number", "");
		missedCallTime = prefs.getString("missed_call_time", "");
		unreadSmsCount = prefs.getInt("unread_sms_count", 0);
		unreadSmsNumber = prefs.getString("unread_sms_number", "");
		unreadSmsTime = prefs.getString("unread_sms_time", "");
		labelName = prefs.getString("label_name", "");
		labelUnreadCount = prefs.getInt("label_unread_count", 0);
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.initScreen(icicle, "com.cybetra.service.action.REMOVE_ALARM");
	}

	/**
	 * The alarm's next run finds the popup open (singleTop): show what is pending now.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		showData();
	}
}
