/*
 * Shared base for alert settings screens. A subclass sets its layout, then calls initialize with a
 * SettingsType, which picks the SharedPreferences keys for vibration, blink, sound and tone
 * through SettingsKeys. initialize paints each toggle button on or off from the stored booleans
 * and shows the tone name for every type except rejected incoming and failed outgoing. Each click
 * handler flips one stored boolean and repaints its button. onClickSelectTone opens the system
 * ringtone picker, and onActivityResult stores the picked URI string under the tone key. All
 * values live in the "prefs" file.
 */
package com.cybetra.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cybetra.R;
import com.cybetra.model.SettingsKeys;
import com.cybetra.model.SettingsType;
import com.cybetra.utils.AppConstants;
import com.cybetra.utils.Utilities;

import java.io.File;

import org.jraf.android.backport.switchwidget.Switch;

public class BaseSettingsActivity extends BaseActivity {
	
	private final static String TAG = BaseSettingsActivity.class.getName();
	
	protected Button blinkButton, vibrationButton, soundButton;

	protected SettingsType settingsType;

	protected SharedPreferences prefs;

	protected TextView toneNameView;

	protected Object ringtoneUri;

	protected SharedPreferences.Editor editor;

	protected Switch enableSwitch;

	/**
	 * Resolves the stored tone URI to a file path and keeps the last path segment, then strips its
	 * suffix; a path ending "/notifications/Chime.ogg" gives "Chime.ogg" before stripping.
	 */
	protected String getToneName() {
		String toneValue = prefs.getString(
				SettingsKeys.getToneKey(settingsType), "1");
		String filePath = Utilities.getFilePathFromUri(Uri.parse(toneValue), this);
		int lastIndex = filePath.lastIndexOf("/");
		String toneName = filePath.substring(lastIndex + 1);
		return Utilities.stripLastDotSuffix(toneName);
	}
	
	/**
	 * Calls super.onCreate itself; the subclass must set its content view first because the views
	 * are looked up here. Missing keys default to vibration on, blink off and sound on.
	 */
	protected void initialize(Bundle savedInstanceState, SettingsType settingsType) {
		super.onCreate(savedInstanceState);
		this.settingsType = settingsType;
		prefs = getSharedPreferences("prefs",
				Context.MODE_PRIVATE);
		// This shared editor serves onActivityResult; each click handler opens its own.
		editor = prefs.edit();
		
		enableSwitch = (Switch) findViewById(R.id.enable_switch);
		
		vibrationButton = (Button) findViewById(R.id.vibrate_btn);
		
		blinkButton = (Button) findViewById(R.id.blink_btn);
		
		soundButton = (Button) findViewById(R.id.sound_btn);
		
		// Not for rejected incoming and failed outgoing
		if (!(settingsType.equals(SettingsType.REJECTED_INCOMING)
				|| settingsType.equals(SettingsType.FAILED_OUTGOING) )) {
			// For the two excluded types toneNameView stays null.
			toneNameView = (TextView) findViewById(R.id.ringtone_name);
			String toneValue = prefs.getString(
					SettingsKeys.getToneKey(this.settingsType), "1");
			// "1" marks that no tone has been picked, so the app name is shown instead.
			if (!toneValue.equalsIgnoreCase("1")) {
				toneNameView.setText(getToneName());
			} else {
				toneNameView.setText(AppConstants.APP_NAME);
			}
		}

		if (prefs.getBoolean(SettingsKeys.getVibrationKey(this.settingsType),
				true)) {
			vibrationButton.setBackgroundResource(R.drawable.alert_btn_on);
		} else {
			vibrationButton.setBackgroundResource(R.drawable.alert_btn_off);
		}

		if (prefs.getBoolean(SettingsKeys.getBlinkKey(this.settingsType), false)) {
			blinkButton.setBackgroundResource(R.drawable.alert_btn_on);
		} else {
			blinkButton.setBackgroundResource(R.drawable.alert_btn_off);
		}

		if (prefs.getBoolean(SettingsKeys.getSoundKey(this.settingsType), true)) {
			soundButton.setBackgroundResource(R.drawable.alert_btn_on);
		} else {
			soundButton.setBackgroundResource(R.drawable.alert_btn_off);
		}
	}

	/**
	 * The runnable runs 200 ms later on the looper of the thread that calls this.
	 */
	protected void refreshLater() {
		new Handler().postDelayed(new SettingsSwitchUncheckRunnable(this), 200);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only OK results count, and the system ringtone default URI is ignored, so the earlier
		// tone stays stored.
		if (resultCode == Activity.RESULT_OK) {
			ringtoneUri = data
					.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
			if ((ringtoneUri != null)
					&& (!ringtoneUri.toString().equalsIgnoreCase(
							"content://settings/system/ringtone"))) {
				String name = ringtoneUri.toString();
				editor.putString(
						SettingsKeys.getToneKey(settingsType), name);
				editor.commit();
				toneNameView.setText(getToneName());
			} 
		}
	}

	/**
	 * Reads the stored flag (false when missing), writes its opposite and repaints; commit writes
	 * synchronously.
	 */
	public void onClickBlink(View view) {
		SharedPreferences.Editor editor = prefs.edit();
		if (prefs.getBoolean(SettingsKeys.getBlinkKey(settingsType), false)) {
			blinkButton.setBackgroundResource(R.drawable.alert_btn_off);
			editor.putBoolean(SettingsKeys.getBlinkKey(settingsType), false);
		} else {
			blinkButton.setBackgroundResource(R.drawable.alert_btn_on);
			editor.putBoolean(SettingsKeys.getBlinkKey(settingsType), true);
		}
		editor.commit();
	}

	/**
	 * With a tone stored it is preselected; with "1", Alert.me.mp3 in the external notifications
	 * folder is preselected if it exists, the folder being created first, otherwise nothing is.
	 * onActivityResult does not check request code 0.
	 */
	public void onClickSelectTone(View view) {
		Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE,
				RingtoneManager.TYPE_NOTIFICATION);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Tone");
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, false);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
		ringtoneUri = prefs.getString(SettingsKeys.getToneKey(settingsType),
				"1");
		if (!ringtoneUri.equals("1")) {
			intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
					Uri.parse(ringtoneUri.toString()));
		} else {
			String rootPath = Environment.getExternalStorageDirectory()
					+ "/media/audio/notifications/";
			File rootFolder = new File(rootPath);
			rootFolder.mkdirs();
			File defaultFile = new File(rootPath, "Alert.me.mp3");
			if (defaultFile.exists()) {
				Uri uri = Utilities.getMediaUriForPath(
						defaultFile.getAbsolutePath(),
						BaseSettingsActivity.this.getContentResolver());
				intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, uri);
			} else {
				intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
						(Uri) null);
			}
		}
		startActivityForResult(intent, 0);
	}

	/**
	 * Same flip as blink, but a missing key counts as on.
	 */
	public void onClickSound(View view) {
		SharedPreferences.Editor editor = prefs.edit();
		if (prefs.getBoolean(SettingsKeys.getSoundKey(settingsType), true)) {
			soundButton.setBackgroundResource(R.drawable.alert_btn_off);
			editor.putBoolean(SettingsKeys.getSoundKey(settingsType), false);
		} else {
			soundButton.setBackgroundResource(R.drawable.alert_btn_on);
			editor.putBoolean(SettingsKeys.getSoundKey(settingsType), true);
		}
		editor.commit();
	}

	/**
	 * Same flip as sound: a missing key counts as on, so the first tap turns vibration off.
	 */
	public void onClickVibration(View view) {
		SharedPreferences.Editor editor = prefs.edit();
		if (prefs.getBoolean(
				SettingsKeys.getVibrationKey(settingsType), true)) {
			vibrationButton.setBackgroundResource(R.drawable.alert_btn_off);
			editor.putBoolean(
					SettingsKeys.getVibrationKey(settingsType), false);
		} else {
			vibrationButton.setBackgroundResource(R.drawable.alert_btn_on);
			editor.putBoolean(
					SettingsKeys.getVibrationKey(settingsType), true);
		}
		editor.commit();
	}

}
