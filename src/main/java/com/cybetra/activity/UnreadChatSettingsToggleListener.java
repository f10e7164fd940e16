package com.cybetra.activity;

import android.content.Context;

/**
 * The chat settings screen's on/off switch; it does what the hub's chat switch does.
 */
class UnreadChatSettingsToggleListener extends UnreadChatCheckListener {

	UnreadChatSettingsToggleListener(Context context) {
		super(context);
	}
}
