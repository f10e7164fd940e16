package com.cybetra.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.cybetra.activity.IncomingRejectedPopupScreen;
import com.cybetra.log.Logger;
import com.cybetra.model.AlertType;
import com.cybetra.model.DataStore;
import com.cybetra.model.SettingsType;

/**
 * Reminder of an incoming call that was picked up or rejected. Started by the alarm the popup
 * set: alerts with the REJECTED_INCOMING settings and opens the popup again for the same reminder.
 */
public class IncomingRejectedAlarmService extends Service {

	private static final String TAG = IncomingRejectedAlarmService.class.getSimpleName();

	private final AlertType alertType;
	private final SettingsType settingsType;
	private final Class<?> popupClass;

	public IncomingRejectedAlarmService() {
		this(AlertType.REJECTED_INCOMING, SettingsType.REJECTED_INCOMING,
				IncomingRejectedPopupScreen.class);
	}

	IncomingRejectedAlarmService(AlertType alertType, SettingsType settingsType, Class<?> popupClass) {
		this.alertType = alertType;
		this.settingsType = settingsType;
		this.popupClass = popupClass;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		int uniqueId = intent.getIntExtra("unique_id", 0);
		Logger.log(TAG, "Reminder due for " + alertType + " id :- " + uniqueId, 11);
		MissedandUnreadAlarmService.alert(this, settingsType);
		Intent popup = new Intent(this, popupClass);
		popup.putExtra("unique_id", uniqueId);
		popup.putExtra("intent_data_rejected_call",
				DataStore.getCallSmsList(alertType, uniqueId).get(0));
		popup.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(popup);
		stopSelf(startId);
		return START_NOT_STICKY;
	}
}
