/*
 * Commits the level on each selection through the activity's shared editor, so the activity must
 * have set up that editor before the spinner gets this listener.
 */
package com.cybetra.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the battery level picked in the spinner as battery_level, which BatteryLevelReceiver
 * reads.
 */
class BatteryLevelSelectedListener implements AdapterView.OnItemSelectedListener {

	final BatterySettingsActivity activity;

	BatteryLevelSelectedListener(BatterySettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		// The entry's text is parsed as a whole number, so an entry such as "15%" would throw
		// NumberFormatException.
		activity.editor.putInt("battery_level",
				Integer.parseInt(parent.getItemAtPosition(pos).toString()));
		activity.editor.commit();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
