package com.cybetra.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;

public class ToTimePickerFragment extends android.support.v4.app.DialogFragment {

	CommonPreferenceFragment fragment;

	public ToTimePickerFragment() {
	}

	public ToTimePickerFragment(CommonPreferenceFragment fragment) {
		this.fragment = fragment;
		setTargetFragment(fragment, 0);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Recreated by the system through the empty constructor: the fragment comes back as target.
		fragment = (CommonPreferenceFragment) getTargetFragment();
		// Cleared so the shared listener stores the pick as the to-time. The dialog opens at the
		// saved to time in 12-hour mode.
		fragment.pickingFromTime = false;
		return new TimePickerDialog(getActivity(), fragment.timeSetListener, fragment.toHour, fragment.toMinute, false);
	}

}
