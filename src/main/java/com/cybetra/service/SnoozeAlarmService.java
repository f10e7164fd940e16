package com.cybetra.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.cybetra.activity.SnoozePopupScreen;
import com.cybetra.log.Logger;
import com.cybetra.model.AlertType;
import com.cybetra.model.DataStore;
import com.cybetra.model.SettingsType;

/**
 * Run at the snooze time the popup set: alerts again, with the settings of the snoozed list's
 * first entry, and opens SnoozePopupScreen for the same snooze id.
 */
public class SnoozeAlarmService extends Service {

	private static final String TAG = SnoozeAlarmService.class.getSimpleName();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		int snoozeId = intent.getIntExtra("snooze_unique_id", 0);
		Logger.log(TAG, "Snooze due for id :- " + snoozeId, 11);
		AlertType first = DataStore.getCallSmsList(AlertType.SNOOZE, snoozeId).get(0).getAlertType();
		MissedandUnreadAlarmService.alert(this, first == AlertType.CALL ? SettingsType.MISSED_CALL
				: first == AlertType.SMS ? SettingsType.UNREAD_SMS : SettingsType.MISSED_EMAIL);
		Intent popup = new Intent(this, SnoozePopupScreen.class);
		popup.putExtra("snooze_unique_id", snoozeId);
		popup.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(popup);
		stopSelf(startId);
		return START_NOT_STICKY;
	}
}
