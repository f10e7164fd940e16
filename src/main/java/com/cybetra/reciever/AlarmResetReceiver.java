package com.cybetra.reciever;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.cybetra.activity.MissedCallAlertApplication;
import com.cybetra.log.Logger;
import com.cybetra.model.DataStore;
import com.cybetra.service.BatteryService;
import com.cybetra.service.IncomingRejectedAlarmService;
import com.cybetra.service.MailAndChatService;
import com.cybetra.service.MissedandUnreadAlarmService;
import com.cybetra.service.OutgoingRejectedAlarmService;
import com.cybetra.service.SignalService;
import com.cybetra.service.SnoozeAlarmService;
import com.cybetra.utils.Utilities;

public class AlarmResetReceiver extends BroadcastReceiver {

	private PendingIntent pendingIntent;
	private AlarmManager alarmManager;
	private Context context;
	SharedPreferences prefs;
	private final static String TAG = AlarmResetReceiver.class.getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {

		this.context = context;
		alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		Logger.log(TAG,
				"****************Alarm Reset Recieved", 6);

		prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor;
		editor = prefs.edit();
		if (intent.getAction().equalsIgnoreCase(
				"android.intent.action.BOOT_COMPLETED")) {
			Logger.log(TAG, "****************Boot Completed",
					6);
			
			editor.putBoolean("only_sms", false);
			editor.putBoolean("only_missed", false);
			editor.putBoolean("both_missed_and_sms", false);
			editor.putBoolean("alarm_already_started", false);
			editor.putBoolean("battery_alert_alarm_on", false);
			editor.putBoolean("signal_alert_alarm_on", false);
			editor.putBoolean("notification_alert_alarm_status", false);
			
			DataStore.saveNotifications(null);
			editor.putInt("missed_call_count", 0);
			editor.putInt("unread_sms_count", 0);
			editor.putString("label_name", "");
			editor.putInt("label_unread_count", 0);
			editor.commit();
			Intent itm = new Intent(this.context, MissedandUnreadAlarmService.class);
			pendingIntent = PendingIntent.getService(this.context, 0, itm,
					0);
			alarmManager.cancel(pendingIntent);
			DataStore.clearAll();
			if (prefs.getBoolean("enable_battery_service", false)) {
				Intent battery_service = new Intent(
						MissedCallAlertApplication.getInstance(),
						BatteryService.class);
				MissedCallAlertApplication.getInstance().startService(battery_service);
			}
			if (prefs.getBoolean("enable_signal_service", false)) {
				Intent signal_service = new Intent(
						MissedCallAlertApplication.getInstance(),
						SignalService.class);
				MissedCallAlertApplication.getInstance().startService(signal_service);
			}
			if (prefs.getBoolean("enable_unread_mail_service", false)
					|| prefs.getBoolean("enable_unread_chat_service", false)) {
				Intent mail_service = new Intent(
						MissedCallAlertApplication.getInstance(),
						MailAndChatService.class);
				PendingIntent mail_pending_intent = PendingIntent
						.getService(MissedCallAlertApplication.getInstance(), 12345,
								mail_service,
								PendingIntent.FLAG_CANCEL_CURRENT);
				this.alarmManager = (AlarmManager) context
						.getSystemService(Context.ALARM_SERVICE);
				this.alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
						System.currentTimeMillis(),
						30000L,
						mail_pending_intent);
			}
		}

		// Check if it is the battery alert receiver
		else if (intent.getAction().equalsIgnoreCase(
				"com.cybetra.service.action.BATTERY_ALERT")) {
			
			editor.putBoolean("battery_alert_alarm_on", true);
			editor.commit();
			// alarm start
			Utilities.startAlarm(context, false, 0);
		}

		// Check if it is the signal alert receiver
		else if (intent.getAction().equalsIgnoreCase(
				"com.cybetra.service.action.SIGNAL_ALERT")) {

			editor.putBoolean("signal_alert_alarm_on", true);
			editor.commit();
			// alarm start
			Utilities.startAlarm(context, false, 0);
		}

		// Check If it is flag receiver to start notification alerts
		else if (intent.getAction().equalsIgnoreCase(
				"com.cybetra.service.action.NOTIFICATION_ALERT")) {
			editor.putBoolean("notification_alert_alarm_status", true);
			editor.commit();

			// alarm start
			Utilities.startAlarm(context, false, 0);
		}

		// Check if it is remove alarm flag receiver
		else if (intent.getAction().equalsIgnoreCase(
				"com.cybetra.service.action.REMOVE_ALARM")) {
			Logger.log(TAG, "****************Remove Alarm",
					6);
			editor.putBoolean("only_sms", false);
			editor.putBoolean("only_missed", false);
			editor.putBoolean("both_missed_and_sms", false);
			editor.putBoolean("alarm_already_started", false);
			editor.putBoolean("battery_alert_alarm_on", false);
			editor.putBoolean("signal_alert_alarm_on", false);
			editor.putBoolean("notification_alert_alarm_status", false);
			
			DataStore.saveNotifications(null);
			editor.putInt("missed_call_count", 0);
			editor.putInt("unread_sms_count", 0);
			editor.putString("label_name", "");
			editor.putInt("label_unread_count", 0);
			Intent itm = new Intent(this.context, MissedandUnreadAlarmService.class);
			pendingIntent = PendingIntent.getService(this.context, 0, itm,
					0);
			alarmManager.cancel(pendingIntent);
			editor.commit();
		}
		// Check if it is remove snooze alarm flag receiver
		else if (intent.getAction().equalsIgnoreCase(
				"com.cybetra.service.action.REMOVE_SNOOZE_ALARM")) {
			Logger.log(TAG,
					"****************Remove Snooze Alarm for id:- "
							+ intent.getIntExtra("snooze_unique_id", 0),
					6);
			Intent i = new Intent(this.context, SnoozeAlarmService.class);
			pendingIntent = PendingIntent.getService(this.context, intent
					.getIntExtra("snooze_unique_id", 0), i, 0);
			alarmManager.cancel(pendingIntent);
			editor.commit();
		} else if (intent.getAction().equalsIgnoreCase(
				"com.cybetra.service.action.REMOVE_OUTGOING_REJECTED_ALARM")) {
			Logger.log(TAG,
					"****************Remove OUtgoing rejected Alarm for id:- "
							+ intent.getIntExtra("unique_id", 0),
					6);
			Intent i = new Intent(this.context, OutgoingRejectedAlarmService.class);
			pendingIntent = PendingIntent.getService(this.context, intent
					.getIntExtra("unique_id", 0), i, 0);
			alarmManager.cancel(pendingIntent);
			editor.commit();
		} else if (intent.getAction().equalsIgnoreCase(
				"com.cybetra.service.action.REMOVE_INCOMING_REJECTED_ALARM")) {
			Logger.log(TAG,
					"****************Remove Incoming rejected Alarm for id:- "
							+ intent.getIntExtra("unique_id", 0),
					6);
			Intent i = new Intent(this.context, IncomingRejectedAlarmService.class);
			pendingIntent = PendingIntent.getService(this.context, intent
					.getIntExtra("unique_id", 0), i, 0);
			alarmManager.cancel(pendingIntent);
			editor.commit();
		}
	}
}
