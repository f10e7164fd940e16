/*
 * Battery alert settings screen. It sets its layout before BaseSettingsActivity.initialize, which
 * looks up the shared views. It then fills a spinner from the battery_level array, preselects the
 * stored level, and sets the enable switch from "enable_battery_service", with listener classes
 * handling changes.
 */
package com.cybetra.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;

import com.cybetra.R;
import com.cybetra.model.SettingsType;

import org.jraf.android.backport.switchwidget.Switch;

public class BatterySettingsActivity extends BaseSettingsActivity {

	static String TAG = BatterySettingsActivity.class.getSimpleName();
	
	CompoundButton.OnCheckedChangeListener checkedListener = new BatteryCheckListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_battery_alert_settings);
		super.initialize(savedInstanceState, SettingsType.BATTERY);
		
		Spinner spinner = (Spinner) findViewById(R.id.count_spinner);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.battery_level,
					android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		
		// Default 25, matched as text against the array entries; when no entry matches, the
		// spinner keeps its first item.
		Integer value = prefs.getInt("battery_level",25);
		int i = 0;
		boolean isFound = false;
		for (String v : getResources().getStringArray(R.array.battery_level)) {
			if ( v.equals(value.toString()) ) { 
				isFound =  true;
				break;
			}
			i++;
		}
		if(isFound)
			spinner.setSelection(i);
		
		spinner.setOnItemSelectedListener(new BatteryLevelSelectedListener(this));
		enableSwitch = (Switch) findViewById(R.id.toggle_switch_battery);
		// The listener is attached before setChecked, so if the stored state differs from the
		// switch's current state, the change reaches BatteryCheckListener.
		enableSwitch.setOnCheckedChangeListener(checkedListener);
		if (prefs.getBoolean("enable_battery_service", false)) {
			enableSwitch.setChecked(true);
		} else {
			enableSwitch.setChecked(false);
		}
	}

}
