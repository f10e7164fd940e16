package com.cybetra.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cybetra.R;

/**
 * Stores the alarm frequency picked in the spinner; values not given in
 * minutes are multiplied by 60.
 */
public class AlarmFrequencySelectedListener implements AdapterView.OnItemSelectedListener {

	/** The surrounding fragment. */
	final CommonPreferenceFragment fragment;

	/**
	 * Instantiates a new alarm frequency selected listener.
	 *
	 * @param fragment
	 *            the fragment
	 */
	public AlarmFrequencySelectedListener(CommonPreferenceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		if (parent != null && parent.getChildAt(0) != null) {
			TextView t = (TextView) parent.getChildAt(0);
			t.setTextColor(Color.rgb(249, 249, 249));
		}
		String seletedItem = parent.getItemAtPosition(pos).toString();
		// The first two characters must hold the number. For example, "15 min" gives 15 with unit
		// "min", and "2 h" gives 2 with unit "h", stored as 120. Items shorter than two
		// characters, or with no digits there, throw.
		Integer selectedValue = Integer.parseInt(seletedItem.substring(0, 2).trim()), timeInMin;
		String unitString = seletedItem.substring(2, seletedItem.length()).trim();
		// Any unit other than the localized min string is treated as hours.
		if (!unitString.equals(fragment.getString(R.string.min))) {
			timeInMin = selectedValue * 60;
		} else {
			timeInMin = selectedValue;
		}
		fragment.editor.putInt("alarm_frequency", timeInMin);
		fragment.editor.commit();
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}

}
