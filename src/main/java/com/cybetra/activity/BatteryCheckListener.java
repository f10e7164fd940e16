/*
 * Each toggle commits the flag to the "prefs" file before the service call, so the stored state is
 * on disk by the time BatteryService is started or stopped.
 */
package com.cybetra.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import com.cybetra.service.BatteryService;

/**
 * The battery alert switch: stores enable_battery_service and starts or stops BatteryService.
 */
class BatteryCheckListener implements CompoundButton.OnCheckedChangeListener {

	final Context context;

	BatteryCheckListener(Context context) {
		this.context = context;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
				.putBoolean("enable_battery_service", isChecked).commit();
		Intent intent = new Intent(context, BatteryService.class);
		// When the switch is off and the service is not running, stopService just returns false,
		// so repeated toggles need no guard.
		if (isChecked) {
			context.startService(intent);
		} else {
			context.stopService(intent);
		}
	}
}
