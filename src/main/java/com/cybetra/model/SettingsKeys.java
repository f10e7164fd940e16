/*
 * Four static lookups turn a SettingsType into the key string for its vibration, sound, blink or
 * tone setting. Every method starts from a null key and sets it only for a listed case, so any
 * type without a case gets null back. The key strings differ between methods, so each setting of a
 * type is stored apart. Renaming a string makes lookups miss values saved under the old key.
 */
package com.cybetra.model;

/**
 * Preference keys for each settings type.
 * 
 */
public class SettingsKeys {

	public static String getVibrationKey(SettingsType type) {
		String key = null;
		// A switch on a null type throws NullPointerException; the same holds for the other three
		// methods.
		switch (type) {
		case MISSED_CALL:
			key = "vibration_mode_missed";
			break;
		case UNREAD_SMS:
			key = "vibration_mode_sms";
			break;
		case BATTERY:
			key = "vibration_mode_battery";
			break;
		case SIGNAL:
			key = "vibration_mode_signal";
			break;
		case REJECTED_INCOMING:
			key = "vibration_mode_incoming_rejected";
			break;
		case FAILED_OUTGOING:
			key = "vibration_mode_outgoing_rejected";
			break;
		case MISSED_EMAIL:
			key = "vibration_mode_missed_email";
			break;
		case MISSED_CHAT:
			key = "vibration_mode_missed_chat";
			break;
		}
		// Null here means the type has no vibration key.
		return key;
	}

	public static String getSoundKey(SettingsType type) {
		String key = null;
		switch (type) {
		case MISSED_CALL:
			key = "sound_missed";
			break;
		case UNREAD_SMS:
			key = "sound_missed_sms";
			break;
		case BATTERY:
			key = "sound_missed_battery";
			break;
		case SIGNAL:
			key = "sound_missed_signal";
			break;
		case REJECTED_INCOMING:
			key = "sound_incoming_rejected";
			break;
		case FAILED_OUTGOING:
			key = "sound_outgoing_rejected";
			break;
		case MISSED_EMAIL:
			key = "sound_mode_missed_email";
			break;
		case MISSED_CHAT:
			key = "sound_mode_missed_chat";
			break;
		}
		return key;
	}

	public static String getBlinkKey(SettingsType type) {
		String key = null;
		switch (type) {
		case MISSED_CALL:
			key = "blink_mode_missed";
			break;
		case UNREAD_SMS:
			key = "blink_mode_sms";
			break;
		case BATTERY:
			key = "blink_mode_battery";
			break;
		case SIGNAL:
			key = "blink_mode_signal";
			break;
		case REJECTED_INCOMING:
			key = "blink_mode_incoming_rejected";
			break;
		case FAILED_OUTGOING:
			key = "blink_mode_outgoing_rejected";
			break;
		case MISSED_EMAIL:
			key = "blink_mode_missed_email";
			break;
		case MISSED_CHAT:
			key = "blink_mode_missed_chat";
			break;
		}
		return key;
	}

	public static String getToneKey(SettingsType type) {
		String key = null;
		// REJECTED_INCOMING and FAILED_OUTGOING have no case in this switch, so the tone key for
		// both is null.
		switch (type) {
		case MISSED_CALL:
			key = "call_tone";
			break;
		case UNREAD_SMS:
			key = "sms_tone";
			break;
		case BATTERY:
			key = "battery_tone";
			break;
		case SIGNAL:
			key = "signal_tone";
			break;
		case MISSED_EMAIL:
			key = "email_tone";
			break;
		case MISSED_CHAT:
			key = "chat_tone";
			break;
		}
		return key;
	}
}
