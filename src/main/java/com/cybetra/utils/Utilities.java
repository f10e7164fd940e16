package com.cybetra.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.MediaStore;
import android.util.Log;

import com.cybetra.activity.MissedCallAlertApplication;
import com.cybetra.model.AlertType;
import com.cybetra.model.Contact;
import com.cybetra.service.BatteryService;
import com.cybetra.service.IncomingRejectedAlarmService;
import com.cybetra.service.MailAndChatService;
import com.cybetra.service.MissedandUnreadAlarmService;
import com.cybetra.service.OutgoingRejectedAlarmService;
import com.cybetra.service.SignalService;
import com.cybetra.widgets.WidgetProvider;
import com.cybetra.widgets.WidgetProviderLong;
import com.cybetra.widgets.WidgetProviderSmall;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Helpers shared by the screens, receivers and services.
 */
public class Utilities {

	private static final String TAG = Utilities.class.getSimpleName();

	/**
	 * File path behind a picked tone: the media row's data column for a content URI, else the
	 * URI's own path.
	 */
	public static String getFilePathFromUri(Uri uri, Context context) {
		String path = null;
		if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
			Cursor cursor = context.getContentResolver().query(uri,
					new String[] { MediaStore.MediaColumns.DATA }, null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					path = cursor.getString(0);
				}
				cursor.close();
			}
		}
		if (path == null) {
			path = uri.getPath() != null ? uri.getPath() : uri.toString();
		}
		return path;
	}

	/**
	 * The media URI of the audio file at path, or null when the media store does not know it.
	 */
	public static Uri getMediaUriForPath(String path, ContentResolver resolver) {
		Uri mediaUri = null;
		Uri audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		Cursor cursor = resolver.query(audioUri, new String[] { MediaStore.MediaColumns._ID },
				MediaStore.MediaColumns.DATA + "=?", new String[] { path }, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				mediaUri = ContentUris.withAppendedId(audioUri, cursor.getLong(0));
			}
			cursor.close();
		}
		return mediaUri;
	}

	/**
	 * "Chime.ogg" gives "Chime"; a name without a dot is returned as it is.
	 */
	public static String stripLastDotSuffix(String name) {
		int dot = name.lastIndexOf('.');
		return dot > 0 ? name.substring(0, dot) : name;
	}

	public static boolean isPackageInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static String getAppLabel(Context context, String packageName) {
		PackageManager packageManager = context.getPackageManager();
		try {
			return packageManager.getApplicationLabel(
					packageManager.getApplicationInfo(packageName, 0)).toString();
		} catch (PackageManager.NameNotFoundException e) {
			return packageName;
		}
	}

	/**
	 * The device's contacts that have a phone number, by name, with their id, name and number, as
	 * the filter table stores them. A contact with several numbers
	 * is listed once, with its first.
	 */
	public static ArrayList<Contact> getContacts(Context context) {
		ArrayList<Contact> contacts = new ArrayList<Contact>();
		Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI,
				new String[] { Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER }, null, null,
				Phone.DISPLAY_NAME + " ASC");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				Contact contact = new Contact();
				contact.setId(cursor.getLong(0));
				contact.setName(cursor.getString(1));
				contact.setNumber(cursor.getString(2));
				if (!contacts.contains(contact)) {
					contacts.add(contact);
				}
			}
			cursor.close();
		}
		return contacts;
	}

	/**
	 * The name of the contact with this number, or null when there is none.
	 */
	public static String getContactNameByNumber(Context context, String number) {
		String name = null;
		if (number == null) {
			return null;
		}
		Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI,
				new String[] { Phone.DISPLAY_NAME }, Phone.NUMBER + "=?", new String[] { number },
				null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				name = cursor.getString(0);
			}
			cursor.close();
		}
		return name;
	}

	/**
	 * Starts the repeating alert, every alarm_frequency seconds, unless it already runs.
	 * 
	 * @param restart
	 *            start it again even when alarm_already_started is set
	 * @param delaySeconds
	 *            seconds before the first alert
	 */
	public static void startAlarm(Context context, boolean restart, int delaySeconds) {
		SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
		if (!restart && prefs.getBoolean("alarm_already_started", false)) {
			return;
		}
		prefs.edit().putBoolean("alarm_already_started", true).putInt("alarm_run_count", 0).commit();
		// Request code 0 and flags 0, as AlarmResetReceiver builds it to cancel it.
		PendingIntent pendingIntent = PendingIntent.getService(context, 0,
				new Intent(context, MissedandUnreadAlarmService.class), 0);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
				System.currentTimeMillis() + delaySeconds * 1000L,
				prefs.getInt("alarm_frequency", 60) * 1000L, pendingIntent);
	}

	/**
	 * One reminder, seconds from now, on the service of the rejected call's type, with the id as
	 * request code so that AlarmResetReceiver can cancel it.
	 */
	public static void startRejectedAlarm(Context context, AlertType alertType, int id,
			long seconds) {
		Class<?> service = alertType.equals(AlertType.REJECTED_OUTGOING)
				? OutgoingRejectedAlarmService.class : IncomingRejectedAlarmService.class;
		Intent intent = new Intent(context, service);
		intent.putExtra("unique_id", id);
		PendingIntent pendingIntent = PendingIntent.getService(context, id, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + seconds * 1000L,
				pendingIntent);
	}

	/**
	 * 12-hour time such as "3:05 PM".
	 */
	public static String formatTime(Calendar calendar) {
		return new SimpleDateFormat("h:mm a").format(calendar.getTime());
	}

	/**
	 * Sets MailAndChatService's check every 30 s, or cancels it.
	 */
	public static void setMailAndChatAlarm(Context context, boolean on) {
		PendingIntent pendingIntent = PendingIntent.getService(context, 12345,
				new Intent(context, MailAndChatService.class), PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		if (on) {
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
					30000L, pendingIntent);
		} else {
			alarmManager.cancel(pendingIntent);
		}
	}

	/**
	 * Starts what the preferences enable, when the app is switched on.
	 */
	public static void startServices() {
		Context context = MissedCallAlertApplication.getInstance();
		SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
		if (prefs.getBoolean("enable_battery_service", false)) {
			context.startService(new Intent(context, BatteryService.class));
		}
		if (prefs.getBoolean("enable_signal_service", false)) {
			context.startService(new Intent(context, SignalService.class));
		}
		if (prefs.getBoolean("enable_unread_mail_service", false)
				|| prefs.getBoolean("enable_unread_chat_service", false)) {
			setMailAndChatAlarm(context, true);
		}
	}

	/**
	 * Stops the monitors and cancels the alert alarms, when the app is switched off.
	 */
	public static void stopServices() {
		Context context = MissedCallAlertApplication.getInstance();
		context.stopService(new Intent(context, BatteryService.class));
		context.stopService(new Intent(context, SignalService.class));
		setMailAndChatAlarm(context, false);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(PendingIntent.getService(context, 0,
				new Intent(context, MissedandUnreadAlarmService.class), 0));
		context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
				.putBoolean("alarm_already_started", false).commit();
	}

	/**
	 * Redraws every placed standard widget.
	 */
	public static void updateStandardWidget() {
		redrawWidgets(new WidgetProvider());
	}

	/**
	 * Redraws every placed long widget.
	 */
	public static void updateLongWidget() {
		redrawWidgets(new WidgetProviderLong());
	}

	/**
	 * Redraws every placed small widget.
	 */
	public static void updateSmallWidget() {
		redrawWidgets(new WidgetProviderSmall());
	}

	private static void redrawWidgets(AppWidgetProvider provider) {
		Context context = MissedCallAlertApplication.getInstance();
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		provider.onUpdate(context, manager,
				manager.getAppWidgetIds(new ComponentName(context, provider.getClass())));
	}

	/**
	 * Records the event in the log; no analytics service is contacted.
	 */
	public static void sendAnalyticsEvent(String category, String action, String label) {
		Log.i(TAG, "event " + category + " / " + action + " / " + label);
	}
}
