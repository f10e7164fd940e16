/*
 * Drives CallReceiver with real system broadcasts and content, then checks what it recorded.
 * missedCall() writes an unseen missed call to the call log, broadcasts ringing then idle, and
 * advances the main looper so the receiver's later check runs. Tests then read the counters in
 * "prefs" and the alarms held by ShadowAlarmManager. Robolectric does not fire alarms or start
 * activities on its own, so the tests run MissedandUnreadAlarmService and PopupScreen by hand with
 * the intents that were recorded.
 */
package com.cybetra.reciever;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.CallLog;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.cybetra.R;
import com.cybetra.StandIns;
import com.cybetra.activity.PopupScreen;
import com.cybetra.db.DbManager;
import com.cybetra.model.Contact;
import com.cybetra.service.MissedandUnreadAlarmService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CallReceiverTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private SharedPreferences prefs;
	private ShadowAlarmManager alarms;

	@Before
	public void setUp() {
		// Called before each test, before the preferences and the alarm shadow are taken.
		StandIns.systemContent();
		prefs = app.getSharedPreferences("prefs", Context.MODE_PRIVATE);
		alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	}

	/** An unseen missed call in the log, the phone ringing then idle, and CallReceiver's delayed check. */
	private void missedCall(String number) {
		// The row is a missed call (MISSED_TYPE), still unseen (NEW = 1), with zero duration and
		// the current time, so it looks like the call that just rang.
		ContentValues call = new ContentValues();
		call.put(CallLog.Calls.NUMBER, number);
		call.put(CallLog.Calls.TYPE, CallLog.Calls.MISSED_TYPE);
		call.put(CallLog.Calls.NEW, 1);
		call.put(CallLog.Calls.DURATION, 0);
		call.put(CallLog.Calls.DATE, System.currentTimeMillis());
		app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);
		// The order matters: RINGING then IDLE with no OFFHOOK between them is the sequence of an
		// unanswered call. Each state is idled through before the next is sent.
		for (String state : new String[] { TelephonyManager.EXTRA_STATE_RINGING,
				TelephonyManager.EXTRA_STATE_IDLE }) {
			app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
					.putExtra(TelephonyManager.EXTRA_STATE, state)
					.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
			shadowOf(getMainLooper()).idle();
		}
		// Advancing the fake clock by 3 seconds runs any work the receiver posted with a delay of
		// up to that length.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
	}

	@Test
	public void missedCallAlertsShowsPopupAndDismissResets() {
		// A 50 percent volume should reach the player as 50 / 100 = 0.5.
		prefs.edit().putString("call_tone", "file:///sdcard/call.ogg").putInt("volume_percent_new", 50)
				.commit();
		final ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
		// A one-element array holds the shadow because the lambda can only capture an effectively
		// final variable.
		ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = shadow);
		// MediaInfo(1000, 0) gives any data source a 1000 ms duration and no preparation delay, so
		// the player can prepare and start.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		missedCall("5550100");
		assertEquals(1, prefs.getInt("missed_call_count", 0));
		// The scheduled alarm's PendingIntent must target the alarm service, which is what plays
		// the alert.
		assertEquals(MissedandUnreadAlarmService.class.getName(), shadowOf(
				alarms.peekNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());

		// Runs the service the way the scheduled alarm would.
		Robolectric.buildService(MissedandUnreadAlarmService.class).create().startCommand(0, 1);
		assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
		assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
		assertEquals(DataSource.toDataSource(app, Uri.parse("file:///sdcard/call.ogg")),
				player[0].getDataSource());
		assertEquals(0.5f, player[0].getLeftVolume(), 0.001f);
		// The service starts the popup, and Robolectric only records the start, so the activity is
		// built from that intent.
		Intent popup = shadowOf(app).getNextStartedActivity();
		PopupScreen screen = Robolectric.buildActivity(PopupScreen.class, popup).setup().get();
		String shown = ((TextView) screen.findViewById(R.id.popup_details)).getText().toString();
		// The failure message shows the actual popup text if the caller's number is missing.
		assertTrue(shown, shown.contains("5550100"));

		screen.findViewById(R.id.dismiss).performClick();
		shadowOf(getMainLooper()).idle();
		// The default of -1 makes this pass only if 0 was written on dismiss.
		assertEquals(0, prefs.getInt("missed_call_count", -1));
		assertTrue(alarms.getScheduledAlarms().isEmpty());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void silentModeAndNightWindowRecordNothing() {
		// With ignore_silent false, a silent ringer must suppress the alert.
		prefs.edit().putBoolean("ignore_silent", false).commit();
		((AudioManager) app.getSystemService(Context.AUDIO_SERVICE))
				.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		missedCall("5550100");
		((AudioManager) app.getSystemService(Context.AUDIO_SERVICE))
				.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// The night window runs from one hour before now to one hour after, wrapping at midnight.
		// For example, at hour 0 it runs from 23 to 1; adding 23 instead of subtracting 1 keeps
		// the value non-negative.
		prefs.edit().putBoolean("night_mode", true).putInt("from_hour_night", (hour + 23) % 24)
				.putInt("to_hour_night", (hour + 1) % 24).commit();
		missedCall("5550100");
		// Neither call, the one in silent mode or the one in the night window, may count or
		// schedule anything.
		assertEquals(0, prefs.getInt("missed_call_count", 0));
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}

	@Test
	public void contactFilterCountsOnlyListedCallers() {
		// Both callers exist as device contacts, but only Alice is put into the filter table
		// below.
		for (String[] contact : new String[][] { { "Alice", "5550111" }, { "Bob", "5550222" } }) {
			ContentValues values = new ContentValues();
			values.put(Phone.DISPLAY_NAME, contact[0]);
			values.put(Phone.NUMBER, contact[1]);
			app.getContentResolver().insert(Phone.CONTENT_URI, values);
		}
		Contact alice = new Contact();
		alice.setId(1);
		alice.setName("Alice");
		alice.setNumber("5550111");
		DbManager.init(app);
		DbManager.getInstance().updateContacts("contacts_table_contact_filter", Arrays.asList(alice),
				"filter_type_call");
		prefs.edit().putBoolean("enable_contact_filtering_missed", true).commit();
		missedCall("5550111");
		missedCall("5550222");
		// Of the two missed calls, only the listed caller's is counted and remembered.
		assertEquals(1, prefs.getInt("missed_call_count", 0));
		assertEquals("5550111", prefs.getString("missed_call_number", null));
	}

	@Test
	public void smsReceivedCountsOneUnreadSms() {
		// SMS-DELIVER from 5551234, text "hi".
		byte[] pdu = { 0x00, 0x04, 0x07, (byte) 0x81, 0x55, 0x15, 0x32, (byte) 0xF4, 0x00, 0x00,
				0x42, 0x30, 0x10, 0x21, 0x43, 0x65, 0x00, 0x02, (byte) 0xE8, 0x34 };
		// The PDU array goes in the "pdus" extra, as in the platform's SMS_RECEIVED broadcast.
		app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus",
				new Object[] { pdu }));
		shadowOf(getMainLooper()).idle();
		assertEquals(1, prefs.getInt("unread_sms_count", 0));
		assertEquals("5551234", prefs.getString("unread_sms_number", null));
		// A received SMS also marks the alert as started.
		assertTrue(prefs.getBoolean("alarm_already_started", false));
	}
}
