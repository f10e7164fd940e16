/*
 * Tests the monitoring services: battery, signal, unread mail, chat notifications and boot start.
 * Each monitor reads its enable flag and thresholds from "prefs" and reports by broadcasting a
 * "com.cybetra.service.action." action, which sent() counts. Repeating work is checked through the
 * alarm shadow, and alarm-driven runs of MailAndChatService and MissedandUnreadAlarmService are
 * started by hand. The alert counts are cumulative for the whole test, so an unchanged count after
 * a later step means no new alert was sent.
 */
package com.cybetra.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.os.Vibrator;
import android.service.notification.StatusBarNotification;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.cybetra.StandIns;
import com.cybetra.model.AlertType;
import com.cybetra.model.DataStore;
import com.cybetra.model.NotificationObject;
import com.cybetra.utils.Utilities;
import com.google.android.gm.labels.GmailLabels;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class MonitorsTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences("prefs", Context.MODE_PRIVATE);

	/**
	 * Idles first so that broadcasts posted to the main looper are delivered, then counts every
	 * broadcast with the prefixed action sent since the test began.
	 */
	private int sent(String action) {
		shadowOf(Looper.getMainLooper()).idle();
		int count = 0;
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			count += ("com.cybetra.service.action." + action).equals(intent.getAction()) ? 1 : 0;
		}
		return count;
	}

	private void runMailAndChat() {
		Robolectric.buildService(MailAndChatService.class).create().startCommand(0, 1);
	}

	/**
	 * Asserts the repeat interval of the next scheduled alarm and returns the class its
	 * PendingIntent starts.
	 */
	private String alarmService(long interval) {
		ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
		assertEquals(interval, alarm.interval);
		return shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName();
	}

	private Intent battery(int level) {
		// A scale of 100 makes the level a plain percentage.
		return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("present", true)
				.putExtra("level", level).putExtra("scale", 100).putExtra("plugged", 0);
	}

	@Test
	public void lowBatteryStartsAlarmUntilServiceStops() {
		// The threshold is 25 percent, so 50 must stay quiet and 10 must alert.
		prefs.edit().putInt("battery_level", 25).putBoolean("enable_battery_service", true).commit();
		ServiceController<BatteryService> service = Robolectric.buildService(BatteryService.class).create();
		app.sendBroadcast(battery(50));
		app.sendBroadcast(battery(10));
		assertEquals(1, sent("BATTERY_ALERT"));
		assertTrue(prefs.getBoolean("battery_alert_alarm_on", false));
		// The alert repeats every 60000 ms, which is one minute.
		assertEquals(MissedandUnreadAlarmService.class.getName(), alarmService(60000L));
		service.destroy();
		// Destroying the service must unregister its battery receiver.
		assertTrue(shadowOf(app).getReceiversForIntent(battery(10)).isEmpty());
	}

	@Test
	public void lostSignalAlertsOnce() {
		prefs.edit().putBoolean("enable_signal_service", true).putBoolean("vibration_mode_sms", false).commit();
		Robolectric.buildService(SignalService.class).create();
		// An empty SignalStrength is sent twice. A single alert shows the loss is reported once,
		// not on every update.
		for (int i = 0; i < 2; i++) {
			shadowOf(app.getSystemService(TelephonyManager.class)).setSignalStrength(new SignalStrength());
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(1, sent("SIGNAL_ALERT"));
		assertTrue(prefs.getBoolean("signal_alert_alarm_on", false));
		Robolectric.buildService(MissedandUnreadAlarmService.class).create().startCommand(0, 1);
		assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
	}

	@Test
	public void risingUnreadMailAlerts() {
		prefs.edit().putBoolean("enable_unread_mail_service", true).commit();
		shadowOf(AccountManager.get(app)).addAccount(new Account("me@gmail.com", "com.google"));
		StandIns.systemContent();
		// The Inbox label starts with 2 unread conversations. The first run records this value
		// without alerting.
		Uri labels = GmailLabels.labelsUri("me@gmail.com");
		ContentValues inbox = new ContentValues();
		inbox.put("name", "Inbox");
		inbox.put("numConversations", 10);
		inbox.put("numUnreadConversations", 2);
		app.getContentResolver().insert(labels, inbox);
		runMailAndChat();
		// A rise from 2 to 3 unread is the one change that must alert.
		inbox.put("numUnreadConversations", 3);
		app.getContentResolver().update(labels, inbox, "name=?", new String[] { "Inbox" });
		runMailAndChat();
		assertEquals(1, sent("NOTIFICATION_ALERT"));
		assertEquals("Inbox", prefs.getString("label_name", null));
		assertEquals(3, prefs.getInt("label_unread_count", 0));
		// A third run with the count still at 3 must add no alert, since sent() counts
		// cumulatively.
		runMailAndChat();
		assertEquals(1, sent("NOTIFICATION_ALERT"));
	}

	@Test
	public void chosenChatAppAlerts() {
		prefs.edit().putBoolean("enable_unread_chat_service", true).commit();
		ArrayList<NotificationObject> chosen = new ArrayList<NotificationObject>();
		chosen.add(new NotificationObject());
		chosen.get(0).setPackageName("com.whatsapp");
		// Only this package is chosen for alerts.
		DataStore.saveAppNames(chosen);
		ChatNotificationListener listener = Robolectric.buildService(ChatNotificationListener.class)
				.create().get();
		// The unchosen package is posted first and must not alert; only the chosen one must.
		for (String pkg : new String[] { "com.example.other", "com.whatsapp" }) {
			listener.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, 0, 0,
					new Notification(), Process.myUserHandle(), null, 0L));
			runMailAndChat();
		}
		assertEquals(1, sent("NOTIFICATION_ALERT"));
	}

	@Test
	public void bootStartsEnabledMonitors() {
		prefs.edit().putBoolean("enable_battery_service", true)
				.putBoolean("enable_unread_mail_service", true).commit();
		// The stored snooze count must be cleared when boot completes.
		DataStore.putCount(AlertType.SNOOZE, 7, 1);
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(DataStore.getCountMap(AlertType.SNOOZE).isEmpty());
		// The battery monitor starts as a service, while mail is polled by a repeating alarm every
		// 30000 ms.
		assertEquals(BatteryService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals(MailAndChatService.class.getName(), alarmService(30000L));

		// With only chat enabled, boot must still schedule MailAndChatService at the same
		// 30-second interval.
		prefs.edit().putBoolean("enable_unread_mail_service", false)
				.putBoolean("enable_unread_chat_service", true).commit();
		Utilities.setMailAndChatAlarm(app, false);
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(MailAndChatService.class.getName(), alarmService(30000L));
	}
}
