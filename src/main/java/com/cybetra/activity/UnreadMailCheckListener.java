package com.cybetra.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.cybetra.utils.Utilities;

/**
 * The mail alert switch, on the hub and on the mail settings screen: stores
 * enable_unread_mail_service and sets or cancels MailAndChatService's alarm, which stops only
 * when chat is off too.
 */
class UnreadMailCheckListener implements CompoundButton.OnCheckedChangeListener {

	final Context context;

	UnreadMailCheckListener(Context context) {
		this.context = context;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
		prefs.edit().putBoolean("enable_unread_mail_service", isChecked).commit();
		Utilities.setMailAndChatAlarm(context,
				isChecked || prefs.getBoolean("enable_unread_chat_service", false));
	}
}
