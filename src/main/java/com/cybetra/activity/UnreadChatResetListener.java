package com.cybetra.activity;

import android.content.DialogInterface;

import com.cybetra.model.DataStore;

/**
 * The chat-app picker's OK: saves the selection and redraws the summary.
 */
class UnreadChatResetListener implements DialogInterface.OnClickListener {

	final UnreadChatSettingActivity activity;

	UnreadChatResetListener(UnreadChatSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		DataStore.saveAppNames(activity.selectedChats);
		activity.updateSummary();
	}
}
