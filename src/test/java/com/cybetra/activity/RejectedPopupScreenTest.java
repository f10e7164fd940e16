package com.cybetra.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.cybetra.R;
import com.cybetra.StandIns;
import com.cybetra.service.OutgoingRejectedAlarmService;
import com.cybetra.utils.Utilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class RejectedPopupScreenTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final TimeZone zone = TimeZone.getDefault();
	private ShadowAlarmManager alarms;

	/** A zone where it is about noon now, so that no picked time crosses midnight. */
	@Before
	public void setUp() {
		TimeZone.setDefault(new SimpleTimeZone(
				(int) (43200000 - System.currentTimeMillis() % 86400000), "noon"));
		alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		StandIns.systemContent();
	}

	@After
	public void tearDown() {
		TimeZone.setDefault(zone);
	}

	/** Logs the call and sends the phone states to CallReceiver, then runs its delayed check. */
	private Intent callEnds(int type, int duration, String number, String... states) {
		ContentValues call = new ContentValues();
		call.put(CallLog.Calls.NUMBER, number);
		call.put(CallLog.Calls.TYPE, type);
		call.put(CallLog.Calls.DURATION, duration);
		call.put(CallLog.Calls.DATE, System.currentTimeMillis());
		call.put(CallLog.Calls.NEW, 1);
		app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);
		for (String state : states) {
			app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
					.putExtra(TelephonyManager.EXTRA_STATE, state)
					.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
			shadowOf(getMainLooper()).idle();
		}
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
		return shadowOf(app).getNextStartedActivity();
	}

	private static String number(BaseRejectedPopupActivity popup) {
		return ((TextView) popup.findViewById(R.id.call_number)).getText().toString();
	}

	private static TimePickerDialog openPicker(BaseRejectedPopupActivity popup) {
		popup.findViewById(R.id.set_time).performClick();
		return (TimePickerDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void failedOutgoingCallRemindsAtPickedTimeUntilDismissed() {
		app.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putBoolean("enable_outgoing_service", true).commit();
		Intent shown = callEnds(2, 0, "5550101", TelephonyManager.EXTRA_STATE_OFFHOOK,
				TelephonyManager.EXTRA_STATE_IDLE);
		assertEquals(OutgoingMissedPopupScreen.class.getName(), shown.getComponent().getClassName());
		OutgoingMissedPopupScreen popup = Robolectric.buildActivity(OutgoingMissedPopupScreen.class, shown)
				.setup().get();
		assertEquals("5550101", number(popup));

		openPicker(popup).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		Intent due = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(OutgoingRejectedAlarmService.class.getName(), due.getComponent().getClassName());
		assertTrue(Math.abs(alarm.triggerAtTime - System.currentTimeMillis() - 300000) < 2000);
		Calendar at = Calendar.getInstance();
		at.set(Calendar.HOUR_OF_DAY, popup.hour);
		at.set(Calendar.MINUTE, popup.minute);
		assertEquals(app.getString(R.string.schedule_alarm_set_at, Utilities.formatTime(at)),
				ShadowToast.getTextOfLatestToast());
		assertTrue(popup.isFinishing());

		Robolectric.buildService(OutgoingRejectedAlarmService.class, due).create().startCommand(0, 1);
		Intent again = shadowOf(app).getNextStartedActivity();
		assertEquals(OutgoingMissedPopupScreen.class.getName(), again.getComponent().getClassName());
		OutgoingMissedPopupScreen reminder = Robolectric.buildActivity(OutgoingMissedPopupScreen.class, again)
				.setup().get();
		assertEquals("5550101", number(reminder));
		reminder.findViewById(R.id.dismiss).performClick();
		shadowOf(getMainLooper()).idle();
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}

	@Test
	public void pastTimeSetsNothingAndOnlyAnIncomingRejectedCallOpensItsPopup() {
		app.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putBoolean("enable_incoming_service", true).commit();
		assertNull(callEnds(1, 42, "5550103", TelephonyManager.EXTRA_STATE_RINGING,
				TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE));
		Intent shown = callEnds(1, 0, "5550102", TelephonyManager.EXTRA_STATE_RINGING,
				TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE);
		assertEquals(IncomingRejectedPopupScreen.class.getName(), shown.getComponent().getClassName());
		IncomingRejectedPopupScreen popup = Robolectric.buildActivity(IncomingRejectedPopupScreen.class, shown)
				.setup().get();
		assertEquals("5550102", number(popup));

		TimePickerDialog picker = openPicker(popup);
		picker.updateTime(0, 0);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(app.getString(R.string.invalid_time), ShadowToast.getTextOfLatestToast());
		assertNull(alarms.peekNextScheduledAlarm());
		assertFalse(popup.isFinishing());
	}
}
