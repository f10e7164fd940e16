package com.cybetra.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class BatteryLevelReceiver extends BroadcastReceiver {

	SharedPreferences prefs;

	@Override
	public void onReceive(Context context, Intent intent) {

		prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
		if (intent.getExtras() != null) {
			boolean present = intent.getBooleanExtra("present", false);
			String technology = intent.getStringExtra("technology");
			int plugged = intent.getIntExtra("plugged", -1);
			int scale = intent.getIntExtra("scale", -1);
			int health = intent.getIntExtra("health", 0);
			int status = intent.getIntExtra("status", 0);
			int rawlevel = intent.getIntExtra("level", -1);
			int battery_pref_level = prefs.getInt("battery_level", 25);

			int level = -1;
			if (present) {
				if (rawlevel >= 0 && scale > 0) {
					level = (rawlevel * 100) / scale;
					if (level > battery_pref_level) {
						// saving value in preference that battery level is
						// fulfilled
						SharedPreferences.Editor editor = prefs.edit();
						editor.putBoolean("broadcast_available", true);
						editor.commit();
					}
					if (level <= battery_pref_level) {
						if (prefs.getBoolean("enable_battery_service", false)
								&& plugged == 0
								&& !prefs.getBoolean("battery_alert_alarm_on",
										false)
								&& prefs.getBoolean("broadcast_available",
										false)) {
							Intent battery_service = new Intent();
							battery_service
									.setAction("com.cybetra.service.action.BATTERY_ALERT");
							context.sendBroadcast(battery_service);
							// saving value in preference that broadcast is
							// executed
							SharedPreferences.Editor editor = prefs.edit();
							editor.putBoolean("broadcast_available", false);
							editor.commit();

						}
						if (plugged != 0 && plugged != -1) {

							// saving value in preference that battery is
							// charging
							SharedPreferences.Editor editor = prefs.edit();
							editor.putBoolean("battery_alert_alarm_on", false);
							editor.putBoolean("broadcast_available", true);
							editor.commit();
						}

					}
				}
			}
		}
	}
}
