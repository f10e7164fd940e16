package com.cybetra.model;

/**
 * Alert types that have their own settings; SettingsKeys gives each one's preference keys.
 */
public enum SettingsType {
	MISSED_CALL, UNREAD_SMS, BATTERY, SIGNAL, REJECTED_INCOMING, FAILED_OUTGOING, MISSED_EMAIL, MISSED_CHAT
}
