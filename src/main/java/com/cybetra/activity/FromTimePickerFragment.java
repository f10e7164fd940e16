package com.cybetra.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;

public class FromTimePickerFragment extends android.support.v4.app.DialogFragment {

	CommonPreferenceFragment fragment;

	public FromTimePickerFragment() {
	}

	public FromTimePickerFragment(CommonPreferenceFragment fragment) {
		this.fragment = fragment;
		setTargetFragment(fragment, 0);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Recreated by the system through the empty constructor: the fragment comes back as target.
		fragment = (CommonPreferenceFragment) getTargetFragment();
		// Set before the dialog is built, so the shared listener stores the pick as the from-time.
		// The dialog opens at the saved from time in 12-hour mode.
		fragment.pickingFromTime = true;
		return new TimePickerDialog(getActivity(), fragment.timeSetListener, fragment.fromHour, fragment.fromMinute, false);
	}

}
