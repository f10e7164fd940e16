package com.cybetra.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.cybetra.log.Logger;
import com.cybetra.reciever.BatteryLevelReceiver;

/**
 * Keeps a BatteryLevelReceiver registered for the battery broadcasts while it runs.
 */
public class BatteryService extends Service {

	private static final String TAG = BatteryService.class.getSimpleName();

	private BatteryLevelReceiver batteryLevelReceiver = new BatteryLevelReceiver();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Logger.log(TAG, "Listening to the battery level", 11);
		registerReceiver(batteryLevelReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(batteryLevelReceiver);
		super.onDestroy();
	}
}
