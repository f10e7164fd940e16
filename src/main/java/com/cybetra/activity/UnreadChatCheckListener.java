package com.cybetra.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.cybetra.utils.Utilities;

/**
 * The chat alert switch: stores enable_unread_chat_service and sets or cancels
 * MailAndChatService's alarm, which serves chat and mail and stops only when both are off.
 */
class UnreadChatCheckListener implements CompoundButton.OnCheckedChangeListener {

	final Context context;

	UnreadChatCheckListener(Context context) {
		this.context = context;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
		prefs.edit().putBoolean("enable_unread_chat_service", isChecked).commit();
		Utilities.setMailAndChatAlarm(context,
				isChecked || prefs.getBoolean("enable_unread_mail_service", false));
	}
}
