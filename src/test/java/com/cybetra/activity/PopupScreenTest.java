package com.cybetra.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.cybetra.R;
import com.cybetra.model.AlertType;
import com.cybetra.model.DataStore;
import com.cybetra.service.SnoozeAlarmService;
import com.cybetra.utils.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class PopupScreenTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void snoozeKeepsTheCallAndBringsItBackInTheSnoozePopup() {
		app.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putInt("missed_call_count", 1)
				.putString("missed_call_number", "5550100").commit();
		Utilities.startAlarm(app, false, 0);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		PopupScreen popup = Robolectric.buildActivity(PopupScreen.class).setup().get();
		popup.findViewById(R.id.snooze).performClick();
		shadowOf(getMainLooper()).idle();

		assertEquals(1, alarms.getScheduledAlarms().size());
		ScheduledAlarm snooze = alarms.peekNextScheduledAlarm();
		Intent service = shadowOf(snooze.operation).getSavedIntent();
		assertEquals(SnoozeAlarmService.class.getName(), service.getComponent().getClassName());
		int id = service.getIntExtra("snooze_unique_id", 0);
		assertEquals("5550100", DataStore.getCallSmsList(AlertType.SNOOZE, id).get(0).getNumber());

		Robolectric.buildService(SnoozeAlarmService.class, service).create().startCommand(0, 1);
		Intent reopened = shadowOf(app).getNextStartedActivity();
		assertEquals(id, reopened.getIntExtra("snooze_unique_id", 0));
		SnoozePopupScreen screen = Robolectric.buildActivity(SnoozePopupScreen.class, reopened).setup()
				.get();
		String shown = ((TextView) screen.findViewById(R.id.popup_details)).getText().toString();
		assertTrue(shown, shown.contains("5550100"));
	}
}
