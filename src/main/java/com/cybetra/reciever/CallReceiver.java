package com.cybetra.reciever;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CallLog;
import android.telephony.SmsMessage;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.cybetra.db.DbManager;
import com.cybetra.activity.IncomingRejectedPopupScreen;
import com.cybetra.activity.MissedCallAlertApplication;
import com.cybetra.activity.OutgoingMissedPopupScreen;
import com.cybetra.log.Logger;
import com.cybetra.model.CallSmsData;
import com.cybetra.model.Contact;
import com.cybetra.service.BatteryService;
import com.cybetra.service.MailAndChatService;
import com.cybetra.service.SignalService;
import com.cybetra.utils.Utilities;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CallReceiver extends BroadcastReceiver {

	private Context context;
	private static AlarmManager alarmManager;
	private static CallSmsData rejectedCallData;
	private SharedPreferences prefs;
	private static String smsNumber;
	private static String incomingNumber;
	private static String callerName;

	private static String smsCallerName;
	int counter = 0;
	SimpleDateFormat timeFormat = new SimpleDateFormat("HH-mm-ss");
	String currentTime = timeFormat.format(new Date());
	SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd-MM-yyyy HH-mm-ss");
	private static String missedCallTime;
	private static String smsTime;
	static final String TAG = CallReceiver.class.getSimpleName();
	DbManager contactStore;

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context.getApplicationContext();

		if (contactStore == null) {
			DbManager.init(context);
		}
		contactStore = DbManager.getInstance();
		Logger.log(TAG, "****************Call Recieved", 6);
		prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);

		if ((intent.getAction().equalsIgnoreCase(
				"android.provider.Telephony.SMS_RECEIVED")
				|| intent.getAction().equalsIgnoreCase(
						"android.provider.Telephony.WAP_PUSH_RECEIVED"))
				&& shouldHandleSms()) {
			// handling sms
			handleSms(intent);
		} else {
			// handling other phone states
			Logger.log(TAG, "**************** Call Recieved", 6);

			handlePhoneState(intent);
		}
	}

	private void handlePhoneState(Intent intent) {
	
		Logger.log(TAG, "****************Missed Call Service is Enable",
				6);
		final SharedPreferences.Editor editor;
		final Bundle intentBundle = intent.getExtras();

		startBackgroundServices();

		editor = prefs.edit();

		String intentState = intentBundle.getString(TelephonyManager.EXTRA_STATE);

		if (intentState != null) {

			// checking state for ringing
			if (intentState
					.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_RINGING)) {
				// saving the boolean flag to check whether it has gone through
				// ringing state or not
				editor.putBoolean("state_ringing", true);
				editor.commit();
				// retrieving the incoming number
				incomingNumber = intentBundle
						.getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
				callerName = Utilities.getContactNameByNumber(context,
						incomingNumber);
				missedCallTime = dateTimeFormat.format(new Date());
				Logger.log(TAG, "Miss call time :- " + missedCallTime,
						11);
				Logger.log(TAG, "Phone Ringing", 11);
			}
			// checking for off-hook state
			if (intentState.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_OFFHOOK)) {

				// saving boolean flag that it is picked
				editor.putBoolean("state_offhook", true);
				editor.putBoolean("state_ringing", false);
				editor.commit();
				Logger.log(TAG, "Phone Picked(Offhook)", 11);
			} // end of if (EXTRA_STATE_OFFHOOK)

			// checking for idle state
			if (intentState.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_IDLE)) {
				Logger.log(TAG, "Phone is Idle now", 11);

				if (prefs.getBoolean("state_ringing", true)
						&& (!prefs.getBoolean("state_offhook", false))) {
					new Handler().postDelayed(missedCallTask, 3000);
					Logger
							.log(TAG,
									"Phone went to Idle straight from ringing so :- Miss Call",
									11);
				} else {
					// checking for outgoing rejected call
					new Handler().postDelayed(idleTask, 2000);
				}

				editor.putBoolean("state_offhook", false);
				editor.putBoolean("state_ringing", false);
				editor.commit();
			} // end of if (EXTRA_STATE_IDLE)
		}
	}

	private void handleSms(Intent intent) {

		Logger.log(TAG, "****************SMS/MMS is Recieved", 6);
		// retrieving the extras

		Bundle bundle = intent.getExtras();

		if (intent.getAction().equalsIgnoreCase(
				"android.provider.Telephony.SMS_RECEIVED")) {
			if (bundle != null) {
				// Get message in the form of PDU
				Object[] pdusObj = (Object[]) bundle.get("pdus");
				SmsMessage[] messages = new SmsMessage[pdusObj.length];
				String messageDetails = "";

				for (int i = 0; i < messages.length; i++) {
					// Get SMS into the format of object
					messages[i] = SmsMessage
							.createFromPdu((byte[]) pdusObj[i]);
					messageDetails = messageDetails + "SMS from "
							+ messages[i].getOriginatingAddress();
					smsNumber = messages[i].getOriginatingAddress();
					messageDetails = messageDetails + " :";
					// Extract message and store it in variable in string format
					messageDetails = messageDetails
							+ messages[i].getMessageBody().toString();
					messageDetails = messageDetails + "\n";
				}
			}
		} else if (bundle != null) {
			// getting number for MMS
			byte[] buffer = bundle.getByteArray("data");
			smsNumber = new String(buffer);
			int indx = smsNumber.indexOf("/TYPE");
			if (indx > 0 && (indx - 15) > 0) {
				int newIndx = indx - 15;
				smsNumber = smsNumber.substring(newIndx, indx);
				int plusIndx = smsNumber.indexOf("+");
				if (plusIndx > 0) {
					smsNumber = smsNumber.substring(plusIndx);
					Logger.log(TAG, "Mobile Number: " + smsNumber,
							11);
				}
			}
		}
		int unread_sms_count = prefs.getInt("unread_sms_count", 0);
		SharedPreferences.Editor editor;
		editor = prefs.edit();
		smsCallerName = Utilities.getContactNameByNumber(this.context, smsNumber);
		smsTime = dateTimeFormat.format(new Date());
		if (prefs.getBoolean("enable_contact_filtering_sms", false)) {

			Logger
					.log(TAG,
							"****************Contact filtering for sms",
							6);

			Contact filterSmsObject = contactStore
					.findContact("contacts_table_contact_filter",
							smsCallerName, "filter_type_sms");
			Logger.log(TAG, "****contact Name" + smsCallerName, 11);
			if (filterSmsObject != null
					&& (filterSmsObject.getName()
							.equalsIgnoreCase(smsCallerName))) {
				unread_sms_count++;
				editor.putInt("unread_sms_count", unread_sms_count);

				editor.putString("unread_sms_number", smsNumber);
				editor.putString("unread_sms_time", smsTime);
				if (!prefs.getBoolean("both_missed_and_sms", false)) {
					if (prefs.getBoolean("only_missed", false)) {
						editor.putBoolean("both_missed_and_sms", true);
					} else {
						editor.putBoolean("only_sms", true);
					}
				}
				editor.commit();
				Utilities.startAlarm(this.context, false, 0);
			}else{
				Logger.log(TAG, "****contact Not Filtered", 11);
			}
		} else {
			unread_sms_count++;
			editor.putInt("unread_sms_count", unread_sms_count);

			editor.putString("unread_sms_number", smsNumber);
			editor.putString("unread_sms_time", smsTime);
			if (!prefs.getBoolean("both_missed_and_sms", false)) {
				if (prefs.getBoolean("only_missed", false)) {
					editor.putBoolean("both_missed_and_sms", true);
					Logger.log(TAG,
							"****************Both SMS and Missed Call",
							6);
				} else {
					editor.putBoolean("only_sms", true);
					Logger.log(TAG, "****************Only SMS", 6);
				}
			}
			editor.commit();
			Utilities.startAlarm(this.context, false, 0);
		}
	}

	private boolean shouldHandleSms() {
		if (!prefs.getBoolean("ignore_silent", true) && isSilentMode()) {
			Logger.log(TAG, "****************Do nothings as Silent",
					6);
		} else if (prefs.getBoolean("night_mode", false) && isNightTime()) {
			Logger.log(TAG, "****************DO nothing as night",
					6);
		} else {
			if (prefs.getBoolean("enable_sms_service", true)) {
				return true;
			}
		}
		return false;
	}

	final boolean shouldHandleMissedCall() {
		if (!prefs.getBoolean("ignore_silent", true) && isSilentMode()) {
			Logger.log(TAG, "****************Do nothings as Silent",
					6);
		} else if (prefs.getBoolean("night_mode", false) && isNightTime()) {
			Logger.log(TAG, "****************DO nothing as night",
					6);
		} else {
			if (prefs.getBoolean("enable_missedcall_service", true)) {
				return true;
			}
		}
		return false;
	}

	final boolean shouldHandleIncomingCall() {

		if (!prefs.getBoolean("ignore_silent", true) && isSilentMode()) {
			Logger.log(TAG, "****************Do nothings as Silent",
					6);
		} else if (prefs.getBoolean("night_mode", false) && isNightTime()) {
			Logger.log(TAG, "****************DO nothing as night",
					6);
		} else {
			if (prefs.getBoolean("enable_incoming_service", false)) {
				return true;
			}
		}
		return false;
	}

	final boolean shouldHandleOutgoingCall() {

		if (!prefs.getBoolean("ignore_silent", true) && isSilentMode()) {
			Logger.log(TAG, "****************Do nothings as Silent",
					6);
		} else if (prefs.getBoolean("night_mode", false) && isNightTime()) {
			Logger.log(TAG, "****************DO nothing as night",
					6);
		} else {
			if (prefs.getBoolean("enable_outgoing_service", false)) {
				return true;
			}
		}
		return false;
	}

	final boolean isOutgoingRejected() {
		Cursor callCursor;
		final String CALL_LOG_CONTENT_URI = "content://call_log/calls";
		Uri callUri = Uri.parse(CALL_LOG_CONTENT_URI);
		callCursor = context.getContentResolver().query(callUri, null, null,
				null, "date desc");
		if (callCursor.moveToFirst()) {
			int duration = Integer.parseInt(callCursor.getString(callCursor
					.getColumnIndex(CallLog.Calls.DURATION)));
			String type = callCursor.getString(callCursor
					.getColumnIndex(CallLog.Calls.TYPE));
			Logger.log(TAG, "Call Duration :- "
					+ duration, 11);
			
			if (duration == 0 && Integer.parseInt(type) == CallLog.Calls.OUTGOING_TYPE) {
				rejectedCallData = new CallSmsData();
				String phNumber = callCursor.getString(callCursor
						.getColumnIndex(CallLog.Calls.NUMBER));
				rejectedCallData.setNumber(phNumber);
				callCursor.close();
				return true;
			}
		}
		callCursor.close();
		return false;
	}

	private void startBackgroundServices() {
		if (prefs.getBoolean("enable_battery_service", false)) {
			Intent battery_service = new Intent(MissedCallAlertApplication
					.getInstance(), BatteryService.class);
			context.startService(battery_service);
		}
		if (prefs.getBoolean("enable_signal_service", false)) {
			Intent signal_service = new Intent(MissedCallAlertApplication
					.getInstance(), SignalService.class);
			context.startService(signal_service);
		}
		if (prefs.getBoolean("enable_unread_mail_service", false)
				|| prefs.getBoolean("enable_unread_chat_service", false)) {
			Intent mail_service = new Intent(MissedCallAlertApplication
					.getInstance(), MailAndChatService.class);
			PendingIntent mail_pending_intent = PendingIntent.getService(
					context, 12345, mail_service,
					PendingIntent.FLAG_CANCEL_CURRENT);
			alarmManager = (AlarmManager) context
					.getSystemService(Context.ALARM_SERVICE);
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System
					.currentTimeMillis(), 30000L,
					mail_pending_intent);
		}

	}

	private boolean isNightTime() {
		Date currentDate = new java.util.Date();
		int hour = currentDate.getHours();
		int minutes = currentDate.getMinutes();

		Logger.log("Call/Sms Reciever", "hour :- " + hour + " minutes:- "
				+ minutes, 11);

		int night_from_hour = prefs.getInt("from_hour_night", 22);
		int night_to_hour = prefs.getInt("to_hour_night", 8);
		int night_from_min = prefs.getInt("from_min_night", 0);
		int night_to_min = prefs.getInt("to_min_night", 0);
		// Night range may wrap past midnight
		if (night_from_hour > night_to_hour) {
			if (hour > night_from_hour || hour < night_to_hour) {
				return true;
			}
		} else if (hour > night_from_hour && hour < night_to_hour) {
			return true;
		}
		if (hour == night_from_hour && minutes > night_from_min) {
			return true;
		}
		if (hour == night_to_hour && minutes < night_to_min) {
			return true;
		}

		return false;
	}

	private boolean isSilentMode() {
		AudioManager audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		boolean silentMode = false;
		switch (audioManager.getRingerMode()) {
		case AudioManager.RINGER_MODE_SILENT:
			silentMode = true;
			break;
		case AudioManager.RINGER_MODE_VIBRATE:
			silentMode = true;
			break;
		case AudioManager.RINGER_MODE_NORMAL:
			silentMode = false;
			break;
		}
		return silentMode;
	}

	final Boolean isMissedCallFound() {
		Cursor userLog = null;
		try {
			userLog = context.getContentResolver().query(
					CallLog.Calls.CONTENT_URI, null, null, null,
					CallLog.Calls.DATE + " DESC");
			if (userLog.moveToFirst()) {
				String callType = userLog.getString(userLog
						.getColumnIndex(CallLog.Calls.TYPE));
				String isCallSeen = userLog.getString(userLog
						.getColumnIndex(CallLog.Calls.NEW));
				// checking for missed call on top of call log and it is unseen
				if (Integer.parseInt(callType) == CallLog.Calls.MISSED_TYPE
						&& Integer.parseInt(isCallSeen) > 0) {
					Logger.log(TAG,
							"****************Missed call is found",
							6);
					return true;
				}
			}
		} catch (Exception e) {
			Log.e("ERROR: ", e.toString());
		} finally {
			if (userLog != null) {
				userLog.close();
				userLog = null;
			}
		}
		Logger.log(TAG, "****************Missed Call not found",
				6);
		return false;
	}

	Runnable idleTask = new Runnable() {
		@Override
		public void run() {
			if (shouldHandleOutgoingCall() && isOutgoingRejected()) {
				showOutgoingMissedPopup();
			}

			// check for incoming rejected call
			else if (shouldHandleIncomingCall()) {
				showIncomingRejectedPopup();
			}
		}
	};

	Runnable missedCallTask = new Runnable() {
		@Override
		public void run() {
			if (shouldHandleMissedCall() && isMissedCallFound()) {
				recordMissedCall();
			}
		}
	};

	private void loadRejectedCallData() {
		Cursor callCursor;
		final String CALL_LOG_CONTENT_URI = "content://call_log/calls";
		Uri callUri = Uri.parse(CALL_LOG_CONTENT_URI);
		callCursor = context.getContentResolver().query(callUri, null, null,
				null, "date desc");
		if (callCursor.moveToFirst()) {
			int duration = Integer.parseInt(callCursor.getString(callCursor
					.getColumnIndex(CallLog.Calls.DURATION)));

			Logger.log(TAG, "Call Duration :- "
					+ duration, 11);
			if (duration == 0) {
				rejectedCallData = new CallSmsData();
				String phNumber = callCursor.getString(callCursor
						.getColumnIndex(CallLog.Calls.NUMBER));
				rejectedCallData.setNumber(phNumber);
			}
		}
		callCursor.close();
	}

	final void showOutgoingMissedPopup() {

		final Intent intent = new Intent();
		intent.setClassName(this.context, OutgoingMissedPopupScreen.class
				.getName());
		intent.putExtra("intent_data_rejected_call", rejectedCallData);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	protected void showIncomingRejectedPopup() {
		// retrieving last call data; an answered call (non-zero duration) shows no popup
		rejectedCallData = null;
		loadRejectedCallData();
		if (rejectedCallData == null) {
			return;
		}

		final Intent intent = new Intent();
		intent
				.setClassName(this.context, IncomingRejectedPopupScreen.class
						.getName());
		intent.putExtra("intent_data_rejected_call", rejectedCallData);

		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	protected void recordMissedCall() {

		SharedPreferences.Editor editor;
		editor = prefs.edit();
		int missed_call_count = prefs.getInt("missed_call_count", 0);
		
		if (prefs.getBoolean("enable_contact_filtering_missed", false)) {
		Logger.log(TAG,
				"****************Missed call contact filtering started",
				6);
	
		Contact filterMissedObject = contactStore
				.findContact("contacts_table_contact_filter",
						callerName, "filter_type_call");

		Logger.log(TAG, "****contact Name" + callerName, 11);

		if (filterMissedObject != null
				&& (filterMissedObject.getName()
						.equalsIgnoreCase(callerName))) {
			missed_call_count++;
			editor.putInt("missed_call_count", missed_call_count);

			editor.putString("missed_call_number", incomingNumber);
			editor.putString("missed_call_time", missedCallTime);
			Logger.log(TAG, "****contactMatched", 11);
			if (!prefs.getBoolean("both_missed_and_sms", false)) {
				if (prefs.getBoolean("only_sms", false)) {
					editor.putBoolean("both_missed_and_sms", true);
				} else {
					editor.putBoolean("only_missed", true);
				}
			}
			editor.commit();
			Utilities.startAlarm(this.context, false, 0);
		}else{
			Logger.log(TAG, "****contact Not Filtered", 11);
		}
		} else {
			missed_call_count++;
			editor.putInt("missed_call_count", missed_call_count);

			editor.putString("missed_call_number", incomingNumber);
			editor.putString("missed_call_time", missedCallTime);
			Logger.log(TAG, "****contactMatched", 11);
			if (!prefs.getBoolean("both_missed_and_sms", false)) {
				if (prefs.getBoolean("only_sms", false)) {
					editor.putBoolean("both_missed_and_sms", true);
				} else {
					editor.putBoolean("only_missed", true);
				}
			}
			editor.commit();
			Utilities.startAlarm(this.context, false, 0);
		}
	}
}
