/*
 * Checks that MissedandUnreadAlarmService stops itself after "alarm_count" runs. With one unread
 * SMS and alarm_count 2, Utilities.startAlarm schedules the service. After the first run one alarm
 * is still held, and after the second run it is gone.
 */
package com.cybetra.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;

import com.cybetra.utils.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class MissedandUnreadAlarmServiceTest {

	@Test
	public void alarmStopsAfterAlarmCountRuns() {
		Application app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putInt("unread_sms_count", 1)
				.putInt("alarm_count", 2).commit();
		Utilities.startAlarm(app, false, 0);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		// Each startCommand stands for one firing of the alarm, and the second argument is the
		// start id.
		Robolectric.buildService(MissedandUnreadAlarmService.class).create().startCommand(0, 1);
		assertEquals(1, alarms.getScheduledAlarms().size());
		Robolectric.buildService(MissedandUnreadAlarmService.class).create().startCommand(0, 2);
		assertEquals(0, alarms.getScheduledAlarms().size());
	}
}
