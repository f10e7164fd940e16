package com.cybetra.activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/**
 * Shared handler for both night-time pickers. pickingFromTime, set by the picker that opened the
 * dialog, decides whether the from or the to time is stored.
 */
class NightTimeSetListener implements TimePickerDialog.OnTimeSetListener {

	final CommonPreferenceFragment fragment;

	NightTimeSetListener(CommonPreferenceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		if (fragment.pickingFromTime) {// from time is set
			fragment.fromHour = hourOfDay;
			fragment.fromMinute = minute;
			fragment.updateFromTimeText();
			// Stored values are hour 0-23 and minute 0-59 as given by the picker.
			fragment.editor.putInt("from_hour_night", fragment.fromHour);
			fragment.editor.putInt("from_min_night", fragment.fromMinute);
			fragment.editor.commit();
		} else {
			fragment.toHour = hourOfDay;
			fragment.toMinute = minute;
			fragment.editor.putInt("to_hour_night", fragment.toHour);
			fragment.editor.putInt("to_min_night", fragment.toMinute);
			fragment.editor.commit();
			fragment.updateToTimeText();
		}
	}

}
