package com.cybetra.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cybetra.log.Logger;
import com.cybetra.utils.AppConstants;

/**
 * Stores the alarm count picked in the spinner.
 */
public class AlarmCountSelectedListener implements AdapterView.OnItemSelectedListener {

	/** The surrounding fragment. */
	final CommonPreferenceFragment fragment;

	/**
	 * Instantiates a new alarm count selected listener.
	 *
	 * @param fragment
	 *            the fragment
	 */
	public AlarmCountSelectedListener(CommonPreferenceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		// Recolors the spinner's first child view to near-white (249, 249, 249).
		if (parent != null && parent.getChildAt(0) != null) {
			TextView t = (TextView) parent.getChildAt(0);
			t.setTextColor(Color.rgb(249, 249, 249));
		}
		String seletedItem = parent.getItemAtPosition(pos).toString();
		Integer alarmCount;
		try {
			// Numeric items are stored as they are. Any item that does not parse stores
			// AppConstants.threshold instead.
			alarmCount = Integer.parseInt(seletedItem);
			fragment.editor.putInt("alarm_count", alarmCount);
			Logger.log("CommonPreferences", "Alarm Count selected is:- " + alarmCount, 6);
		} catch (NumberFormatException e) {
			// unlimited case
			fragment.editor.putInt("alarm_count", AppConstants.threshold);
			Logger.log("CommonPreferences", "Unlimited Alarm Count selected ", 6);
		}
		// The commit runs on both the numeric and the fallback path.
		fragment.editor.commit();
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}

}
