/*
 * Copies the picked time into the popup's fields and then has the popup save the reminder.
 */
package com.cybetra.activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/**
 * Takes the time picked for the reminder and schedules it.
 */
class RejectedTimeSetListener implements TimePickerDialog.OnTimeSetListener {

	final BaseRejectedPopupActivity activity;

	RejectedTimeSetListener(BaseRejectedPopupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		// saveCustomAlarm takes no arguments, so the picked time reaches it only through these two
		// fields, which must be set first.
		activity.hour = hourOfDay;
		activity.minute = minute;
		activity.saveCustomAlarm();
	}

}
