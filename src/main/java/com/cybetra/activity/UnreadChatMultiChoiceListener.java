package com.cybetra.activity;

import android.content.DialogInterface;

/**
 * The chat-app picker's rows: a checked row adds its app to the selection, an unchecked one
 * removes it. Row i is allChats.get(i).
 */
class UnreadChatMultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

	final UnreadChatSettingActivity activity;

	UnreadChatMultiChoiceListener(UnreadChatSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		if (isChecked) {
			activity.selectedChats.add(activity.allChats.get(which));
		} else {
			activity.selectedChats.remove(activity.allChats.get(which));
		}
	}
}
