package com.cybetra.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;

public class FromTimePickerFragment extends android.support.v4.app.DialogFragment {

	final CommonPreferenceFragment fragment;

	public FromTimePickerFragment(CommonPreferenceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Set before the dialog is built, so the shared listener stores the pick as the from-time.
		// The dialog opens at the saved from time in 12-hour mode.
		fragment.pendingFlag = true;
		return new TimePickerDialog(getActivity(), fragment.timeSetListener, fragment.fromHour, fragment.fromMinute, false);
	}

}
