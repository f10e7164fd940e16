/*
 * Shows a full-screen popup after a rejected event, from which the user can dismiss it or schedule
 * a reminder at a chosen time. A subclass calls initialize from its onCreate with its alert type
 * and supplies createUniqueId. bindButtons reads "unique_id" from the stored intent and wires the
 * cancel, dismiss and set-time buttons. Time-picker dialog 0 opens at the hour and minute fields,
 * and saveCustomAlarm turns the stored date and time into a delay in seconds for
 * Utilities.startRejectedAlarm. onNewIntent re-reads extras and rebinds, and the lock screen is
 * lifted in onStart and restored in onStop.
 */
package com.cybetra.activity;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Toast;

import com.cybetra.R;
import com.cybetra.log.Logger;
import com.cybetra.model.AlertType;
import com.cybetra.model.CallSmsData;
import com.cybetra.utils.Utilities;

import java.util.Calendar;

abstract public class BaseRejectedPopupActivity extends BaseActivity {
	static final String TAG = BaseRejectedPopupActivity.class.getSimpleName();

	private int year, month, day;
	
	protected SharedPreferences prefs;
	
	int hour, minute;

	private Intent intent;
	
	AlertType alertType;
	
	protected int uniqueId;

	static int pendingCount;

	protected CallSmsData callData;
	
	private KeyguardManager.KeyguardLock keyguardLock;
	
	private boolean keyguardDisabled;
	
	private KeyguardManager keyguardManager;
	
	/**
	 * Adding five minutes before reading the fields lets Calendar roll over hour, day, month and
	 * year, so 23:57 on the last day of a month becomes 00:02 on the first of the next.
	 */
	final void captureDefaultTime() {
		Calendar calender = Calendar.getInstance();
		calender.add(Calendar.MINUTE, 5);
		hour = calender.get(Calendar.HOUR_OF_DAY);
		minute = calender.get(Calendar.MINUTE);
		year = calender.get(Calendar.YEAR);
		month = calender.get(Calendar.MONTH);
		day = calender.get(Calendar.DAY_OF_MONTH);
	}
	
	/**
	 * Seconds and milliseconds keep the current moment's values, so only the date, hour and minute
	 * come from the fields; a past time shows the invalid-time toast and leaves the popup open.
	 */
	final void saveCustomAlarm() {
		Calendar timeCal = Calendar.getInstance();
		timeCal.set(Calendar.MONTH, month);
		timeCal.set(Calendar.DAY_OF_MONTH, day);
		timeCal.set(Calendar.YEAR, year);
		timeCal.set(Calendar.MINUTE, minute);
		timeCal.set(Calendar.HOUR_OF_DAY, hour);
		timeCal.add(Calendar.SECOND, 0);
		Calendar currentCal = Calendar.getInstance();
		if (timeCal.getTimeInMillis() < currentCal.getTimeInMillis()) {
			Toast.makeText(BaseRejectedPopupActivity.this,
					R.string.invalid_time, Toast.LENGTH_LONG).show();
		} else {
			// Zero means no "unique_id" extra arrived, so the subclass makes a new id; a nonzero
			// id from the intent is reused.
			if (uniqueId == 0) {
				uniqueId = createUniqueId();
			}
			// Whole seconds, truncated: a target 5 min 30.9 s ahead gives 330.
			long timeDifference = (timeCal.getTimeInMillis() - currentCal
					.getTimeInMillis()) / 1000;
			Logger.log(TAG, "Custom rejected alarm settings : - "
					+ timeDifference, 11);
			// Every alert type other than REJECTED_OUTGOING is scheduled as REJECTED_INCOMING.
			if (alertType.equals(AlertType.REJECTED_OUTGOING)) {
				Utilities
						.startRejectedAlarm(this,
								AlertType.REJECTED_OUTGOING, uniqueId,
								timeDifference);
				Utilities.sendAnalyticsEvent("event_feature_rejected_outgoing", "key_time_value", timeDifference + "");
			} else {
				Utilities.startRejectedAlarm(this,
						AlertType.REJECTED_INCOMING, uniqueId,
						timeDifference);
				Utilities.sendAnalyticsEvent("event_feature_rejected_incoming", "key_time_value", timeDifference + "");
			}
			Toast.makeText(BaseRejectedPopupActivity.this,
					getString(R.string.schedule_alarm_set_at, Utilities.formatTime(timeCal)), Toast.LENGTH_LONG)
					.show();
			finish();
		}
	}

	private TimePickerDialog.OnTimeSetListener timeSetListener = new RejectedTimeSetListener(this);

	/**
	 * Calls super.onCreate itself, so it belongs inside a subclass's onCreate; the layout is set
	 * before bindButtons looks up button ids.
	 */
	protected void initialize(Bundle savedInstanceState, AlertType popupType) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
		setContentView(R.layout.activity_reject);
		getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		this.prefs = getSharedPreferences("prefs",
				Context.MODE_PRIVATE);
		callData = (CallSmsData) getIntent().getSerializableExtra(
				"intent_data_rejected_call");
		// Stored before onInitExtras and bindButtons, which read extras through this field.
		intent = getIntent();
		this.alertType = popupType;

		onInitExtras();

		bindButtons();
	}

	protected void onInitExtras() {
		// Nothing here. Derived classes may override it.
	}
	
	/**
	 * Re-reads the id on every bind, so a newer intent replaces any id held before, including one
	 * made by saveCustomAlarm.
	 */
	protected void bindButtons() {
		uniqueId = intent.getIntExtra("unique_id", 0);
		findViewById(R.id.cancel).setOnClickListener(
				new RejectedCancelClickListener(this));
		findViewById(R.id.dismiss).setOnClickListener(
				new RejectedDismissClickListener(this));
		findViewById(R.id.set_time).setOnClickListener(
				new RejectedTimeClickListener(this));
	}

	abstract protected int createUniqueId();

	/**
	 * The id sent comes straight from the current intent, not from the uniqueId field, and is zero
	 * when the extra is missing.
	 */
	protected void cancelAlarmBroadcast() {
		Intent removeIntent = new Intent();
		if (alertType.equals(AlertType.REJECTED_OUTGOING)) {
			removeIntent
					.setAction("com.cybetra.service.action.REMOVE_OUTGOING_REJECTED_ALARM");
		} else {
			removeIntent
					.setAction("com.cybetra.service.action.REMOVE_INCOMING_REJECTED_ALARM");
		}
		removeIntent.putExtra("unique_id",
				intent.getIntExtra("unique_id", 0));
		sendBroadcast(removeIntent);
	}

	@Override
	public void finish() {
		super.finish();
		// Use the slide animation for dismiss action and finish.
		overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
	}

	@Override
	public void onBackPressed() {
		// Back both finishes through super and runs the dismiss path, which broadcasts the cancel
		// and calls finish again.
		super.onBackPressed();
		onClickDismiss(null);
	}

	public void onClickDismiss(View view) {
		cancelAlarmBroadcast();
		finish();
	}

	private TimePickerDialog timePickerDialog;

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 0: // time picker
			timePickerDialog = new TimePickerDialog(BaseRejectedPopupActivity.this,
					timeSetListener, hour, minute, false);
			timePickerDialog
					.setOnCancelListener(new RejectedTimeCancelListener(this));
			dialog = timePickerDialog;
			break;
		}
		return dialog;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// A reused instance takes the newer intent's data and id, so the buttons act on the latest
		// event.
		super.onNewIntent(intent);
		callData = (CallSmsData) intent.getSerializableExtra("intent_data_rejected_call");
		this.intent = intent;
		onInitExtras();
		bindButtons();
	} 
	
	@Override
	protected void onStart() {
		// The flag records that this instance disabled the lock screen, so onStop re-enables it
		// only in that case.
		keyguardManager = ((KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE));
		if (keyguardManager.inKeyguardRestrictedInputMode()) {
			keyguardLock = keyguardManager
					.newKeyguardLock("BaseRejectedPopupActivity");
			keyguardLock.disableKeyguard();
			keyguardDisabled = true;
		}
		super.onStart();
	}

	@Override
	protected void onStop() {
		if (keyguardDisabled) {
			keyguardDisabled = false;
			keyguardLock.reenableKeyguard();
		}
		super.onStop();
	}
	
}
