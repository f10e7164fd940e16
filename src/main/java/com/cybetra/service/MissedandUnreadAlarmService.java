package com.cybetra.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Vibrator;

import com.cybetra.R;
import com.cybetra.activity.PopupScreen;
import com.cybetra.log.Logger;
import com.cybetra.model.SettingsKeys;
import com.cybetra.model.SettingsType;
import com.cybetra.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * The repeating alert, run by the alarm Utilities.startAlarm sets: each run alerts for one of the
 * pending missed calls, unread SMS, battery, signal and mail or chat alerts in turn, and shows the
 * popup. The alarm is cancelled when nothing is pending, the app is disabled or alarm_count runs
 * are done.
 */
public class MissedandUnreadAlarmService extends Service {

	private static final String TAG = MissedandUnreadAlarmService.class.getSimpleName();

	/** Id of the notification that blinks the light. */
	private static final int BLINK_ID = 4711;

	/** The tone playing, released when the next one starts. */
	private static MediaPlayer player;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		SharedPreferences prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
		List<SettingsType> pending = new ArrayList<SettingsType>();
		if (prefs.getInt("missed_call_count", 0) > 0) {
			pending.add(SettingsType.MISSED_CALL);
		}
		if (prefs.getInt("unread_sms_count", 0) > 0) {
			pending.add(SettingsType.UNREAD_SMS);
		}
		if (prefs.getBoolean("battery_alert_alarm_on", false)) {
			pending.add(SettingsType.BATTERY);
		}
		if (prefs.getBoolean("signal_alert_alarm_on", false)) {
			pending.add(SettingsType.SIGNAL);
		}
		// The mail monitor names the label; the chat monitor leaves it empty.
		if (prefs.getBoolean("notification_alert_alarm_status", false)) {
			pending.add(prefs.getString("label_name", "").length() > 0 ? SettingsType.MISSED_EMAIL
					: SettingsType.MISSED_CHAT);
		}
		int runs = prefs.getInt("alarm_run_count", 0) + 1;
		int alarmCount = prefs.getInt("alarm_count", 10);
		if (pending.isEmpty() || !prefs.getBoolean("enable_app", true)) {
			Logger.log(TAG, "Nothing to alert, stopping the alarm", 11);
			stopAlarm(prefs);
		} else {
			prefs.edit().putInt("alarm_run_count", runs).commit();
			alert(this, pending.get((runs - 1) % pending.size()));
			if (prefs.getBoolean("show_popup", true)) {
				Intent popup = new Intent(this, PopupScreen.class);
				popup.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(popup);
			}
			if (alarmCount != AppConstants.threshold && runs >= alarmCount) {
				Logger.log(TAG, "Alarm count reached :- " + runs, 11);
				stopAlarm(prefs);
			}
		}
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	/**
	 * Cancels the repeating alarm as AlarmResetReceiver does, so that the next event starts it again.
	 */
	private void stopAlarm(SharedPreferences prefs) {
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(PendingIntent.getService(this, 0,
				new Intent(this, MissedandUnreadAlarmService.class), 0));
		prefs.edit().putBoolean("alarm_already_started", false).commit();
	}

	/**
	 * Vibrates, plays the tone at the set volume and blinks the light, as the settings of the type
	 * say. The tone is the type's, else the common both_tone, else the bundled Alert.me.mp3.
	 */
	public static void alert(Context context, SettingsType type) {
		SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
		if (prefs.getBoolean(SettingsKeys.getVibrationKey(type), true)) {
			((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(1000);
		}
		if (prefs.getBoolean(SettingsKeys.getSoundKey(type), true)) {
			String toneKey = SettingsKeys.getToneKey(type);
			String tone = toneKey == null ? "1" : prefs.getString(toneKey, "1");
			if (tone.equals("1")) {
				tone = prefs.getString("both_tone", "1");
			}
			if (tone.equals("1")) {
				tone = Environment.getExternalStorageDirectory()
						+ "/media/audio/notifications/Alert.me.mp3";
			}
			float volume = prefs.getBoolean("use_sys_vol", false) ? 1f
					: prefs.getInt("volume_percent_new", 90) / 100f;
			try {
				if (player != null) {
					player.release();
				}
				player = new MediaPlayer();
				player.setAudioStreamType(AudioManager.STREAM_ALARM);
				player.setDataSource(context, Uri.parse(tone));
				player.setVolume(volume, volume);
				player.prepare();
				player.start();
			} catch (Exception e) {
				Logger.log(TAG, "Tone not played :- " + e, 11);
			}
		}
		if (prefs.getBoolean(SettingsKeys.getBlinkKey(type), false)) {
			final NotificationManager notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			Notification light = new Notification();
			light.icon = R.drawable.alert_btn_on;
			light.ledARGB = Color.GREEN;
			light.ledOnMS = 300;
			light.ledOffMS = 300;
			light.flags = Notification.FLAG_SHOW_LIGHTS;
			notificationManager.notify(BLINK_ID, light);
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				@Override
				public void run() {
					notificationManager.cancel(BLINK_ID);
				}
			}, 10000);
		}
	}
}
