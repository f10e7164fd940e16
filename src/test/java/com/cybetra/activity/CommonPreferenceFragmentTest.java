package com.cybetra.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.cybetra.R;
import com.cybetra.StandIns;
import com.cybetra.utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The common preferences on the home screen: each control stores its preference and a new
 * fragment shows it again.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonPreferenceFragmentTest {

	private ActivityController<HomeScreenActivity> controller;
	private Activity activity;
	private SharedPreferences prefs;

	private void open() {
		controller = Robolectric.buildActivity(HomeScreenActivity.class).setup();
		activity = controller.get();
		shadowOf(getMainLooper()).idle();
		prefs = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE);
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private boolean checked(int id) {
		return ((CheckBox) activity.findViewById(id)).isChecked();
	}

	@Test
	public void controlsStoreTheirPreferencesAndANewFragmentShowsThem() {
		StandIns.systemContent();
		ContentValues row = new ContentValues();
		row.put(MediaStore.MediaColumns.DATA, "/sdcard/Notifications/Chime.ogg");
		open();
		Uri tone = activity.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
		assertEquals(AppConstants.APP_NAME, text(R.id.tv_both));
		for (int id : new int[] { R.id.night_mode, R.id.ignore_silent, R.id.show_popup, R.id.btn_system_volume }) {
			activity.findViewById(id).performClick();
		}
		((SeekBar) activity.findViewById(R.id.seekbar_volume)).setProgress(40);
		assertEquals("40%", text(R.id.text_volume_percent));
		activity.findViewById(R.id.set_pref_tone).performClick();
		ShadowActivity shadow = shadowOf(activity);
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone));
		assertEquals("Chime", text(R.id.tv_both));
		activity.findViewById(R.id.set_pref_tone).performClick();
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
		assertEquals("Chime", text(R.id.tv_both));
		assertTrue(prefs.getBoolean("night_mode", false));
		assertFalse(prefs.getBoolean("ignore_silent", true));
		assertFalse(prefs.getBoolean("show_popup", true));
		assertTrue(prefs.getBoolean("use_sys_vol", false));
		assertEquals(40, prefs.getInt("volume_percent_new", 0));

		open();
		assertTrue(checked(R.id.night_mode));
		assertFalse(checked(R.id.ignore_silent));
		assertFalse(checked(R.id.show_popup));
		assertTrue(checked(R.id.btn_system_volume));
		SeekBar volume = (SeekBar) activity.findViewById(R.id.seekbar_volume);
		assertFalse(volume.isEnabled());
		assertEquals(40, volume.getProgress());
		assertEquals("40%", text(R.id.text_volume_percent));
		assertEquals("Chime", text(R.id.tv_both));
	}

	@Test
	public void spinnersKeepEveryPickedEntryAcrossAReopen() {
		open();
		for (int id : new int[] { R.id.frequency_spinner, R.id.count_spinner }) {
			for (int i = 0; i < ((Spinner) activity.findViewById(id)).getCount(); i++) {
				((Spinner) activity.findViewById(id)).setSelection(i);
				shadowOf(getMainLooper()).idle();
				open();
				assertEquals(i, ((Spinner) activity.findViewById(id)).getSelectedItemPosition());
			}
		}
		assertEquals(1800, prefs.getInt("alarm_frequency", 0));
		assertEquals(AppConstants.threshold, prefs.getInt("alarm_count", 0));
	}

	@Test
	public void fromPickerStoresTheNightStartAndShowsIt12HourAfterARotation() {
		open();
		activity.findViewById(R.id.night_mode_tv).performClick();
		shadowOf(getMainLooper()).idle();
		activity = controller.recreate().get();
		shadowOf(getMainLooper()).idle();
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(21, 5);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(21, prefs.getInt("from_hour_night", 0));
		assertEquals(5, prefs.getInt("from_min_night", 0));
		assertEquals("09:05 PM", text(R.id.from_time));
		open();
		assertEquals("09:05 PM", text(R.id.from_time));
	}

	@Test
	public void infoLinkOpensTheDialogAndCloseDismissesIt() {
		open();
		TextView link = (TextView) activity.findViewById(R.id.info_link);
		((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.btn_close).performClick();
		assertFalse(dialog.isShowing());
	}
}
