package com.cybetra.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.cybetra.R;
import com.cybetra.model.DataStore;
import com.cybetra.model.NotificationObject;
import com.cybetra.model.SettingsKeys;
import com.cybetra.model.SettingsType;
import com.cybetra.service.BatteryService;
import com.cybetra.service.MailAndChatService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences("prefs", Context.MODE_PRIVATE);

	/** Clicks the vibration, blink and sound buttons once; each stored value leaves its default. */
	private void assertButtonsFlip(BaseSettingsActivity screen, SettingsType type) {
		screen.findViewById(R.id.vibrate_btn).performClick();
		screen.findViewById(R.id.blink_btn).performClick();
		screen.findViewById(R.id.sound_btn).performClick();
		assertFalse(prefs.getBoolean(SettingsKeys.getVibrationKey(type), true));
		assertTrue(prefs.getBoolean(SettingsKeys.getBlinkKey(type), false));
		assertFalse(prefs.getBoolean(SettingsKeys.getSoundKey(type), true));
	}

	@Test
	public void hubSwitchesStorePrefsAndDriveMailAndChatAlarm() {
		UnreadTextAlertsActivity hub = Robolectric.buildActivity(UnreadTextAlertsActivity.class)
				.setup().get();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		hub.findViewById(R.id.switch_toggle_unread_sms).performClick();
		assertFalse(prefs.getBoolean("enable_sms_service", true));
		hub.chatSwitch.performClick();
		assertTrue(prefs.getBoolean("enable_unread_chat_service", false));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(30000L, alarm.interval);
		assertEquals(MailAndChatService.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		hub.mailSwitch.performClick();
		hub.chatSwitch.performClick();
		assertEquals(1, alarms.getScheduledAlarms().size());
		hub.mailSwitch.performClick();
		assertFalse(prefs.getBoolean("enable_unread_mail_service", true));
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}

	@Test
	public void smsScreen() {
		UnreadSmsSettingActivity screen = Robolectric.buildActivity(UnreadSmsSettingActivity.class)
				.setup().get();
		assertButtonsFlip(screen, SettingsType.UNREAD_SMS);
		screen.contactFilterSwitch.performClick();
		assertTrue(prefs.getBoolean("enable_contact_filtering_sms", false));
		assertTrue(screen.maintainButton.isEnabled());
	}

	@Test
	public void mailScreen() {
		assertButtonsFlip(Robolectric.buildActivity(MailSettingsActivity.class).setup().get(),
				SettingsType.MISSED_EMAIL);
	}

	@Test
	public void batteryScreenDrivesBatteryServiceAndStoresLevel() {
		BatterySettingsActivity screen = Robolectric.buildActivity(BatterySettingsActivity.class)
				.setup().get();
		assertButtonsFlip(screen, SettingsType.BATTERY);
		screen.findViewById(R.id.toggle_switch_battery).performClick();
		assertEquals(BatteryService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
		screen.findViewById(R.id.toggle_switch_battery).performClick();
		assertEquals(BatteryService.class.getName(),
				shadowOf(app).getNextStoppedService().getComponent().getClassName());
		((Spinner) screen.findViewById(R.id.count_spinner)).setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(10, prefs.getInt("battery_level", 25));
	}

	@Test
	public void chatPickerSavesPickedAppsAndListsThemFirst() {
		String[][] apps = { { "com.whatsapp", "WhatsApp" }, { "com.facebook.orca", "Messenger" },
				{ "com.skype.raider", "Skype" } };
		for (String[] a : apps) {
			PackageInfo info = new PackageInfo();
			info.packageName = a[0];
			info.applicationInfo = new ApplicationInfo();
			info.applicationInfo.packageName = a[0];
			info.applicationInfo.nonLocalizedLabel = a[1];
			shadowOf(app.getPackageManager()).installPackage(info);
		}
		DataStore.saveAppNames(new ArrayList<NotificationObject>());
		UnreadChatSettingActivity screen = Robolectric.buildActivity(UnreadChatSettingActivity.class)
				.setup().get();
		assertButtonsFlip(screen, SettingsType.MISSED_CHAT);
		screen.findViewById(R.id.chat_apps_selector).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(dialog).clickOnItem(2);
		shadowOf(dialog).clickOnItem(1);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		List<NotificationObject> saved = DataStore.getCachedAppNotifications();
		assertEquals(2, saved.size());
		assertEquals("com.skype.raider", saved.get(0).getPackageName());
		assertEquals("com.facebook.orca", saved.get(1).getPackageName());
		String summary = ((TextView) screen.findViewById(R.id.chat_apps_selector)).getText().toString();
		assertTrue(summary, summary.startsWith("Skype, Messenger"));
	}
}
