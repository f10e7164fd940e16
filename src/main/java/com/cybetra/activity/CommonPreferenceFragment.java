/*
 * Fragment for the global alarm preferences: volume or system volume, ignore-silent, show-popup,
 * night mode and its from/to window, the shared tone, and the alarm frequency and count.
 * onCreateView inflates the layout, and setupViews reads the "prefs" file and wires listeners. It
 * then fills the link text, volume, stored values and spinners in that order. The night window's
 * hours and minutes sit in package fields, so helper listener and picker classes can change them
 * and call updateFromTimeText or updateToTimeText. onClick routes four view ids to the tone
 * picker, the volume toggle and the two time pickers.
 */
package com.cybetra.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.cybetra.R;
import com.cybetra.log.Logger;
import com.cybetra.model.SKUType;
import com.cybetra.utils.AppConstants;
import com.cybetra.utils.DialogUtil;
import com.cybetra.utils.Utilities;

import java.io.File;

public class CommonPreferenceFragment extends AnalyticsFragment implements View.OnClickListener {

	protected static final String TAG = CommonPreferenceFragment.class.getSimpleName();

	CompoundButton.OnCheckedChangeListener showPopupListener = new ShowPopupCheckListener(this);
	
	CompoundButton.OnCheckedChangeListener nightModeListener = new NightModeCheckListener(this);
	
	CompoundButton.OnCheckedChangeListener ignoreSilentListener = new IgnoreSilentCheckListener(this);
	
	boolean pickingFromTime;

	private View rootView;

	SharedPreferences prefs;

	private TextView toTimeView;

	/**
	 * Hours are 24-hour values; loadPreferences defaults the window to 22:00 through 08:00.
	 */
	int toHour;

	int fromHour;

	private TextView fromTimeView;

	int fromMinute;

	int toMinute;

	private CheckBox systemVolumeBox;

	private Object ringtoneUri;

	SharedPreferences.Editor editor;

	SeekBar volumeSeekBar;

	TextView toneNameView;

	TextView volumePercentView;

	private TextView linkView;
	
	CheckBox nightModeBox;
	
	CheckBox ignoreSilentBox;
	
	CheckBox showPopupBox;
	
	TimePickerDialog.OnTimeSetListener timeSetListener = new NightTimeSetListener(this);
	
	/**
	 * The checkbox listeners are attached before loadPreferences calls setChecked, so a stored
	 * state that differs from the layout's initial state fires them. volumeSeekBar is only
	 * assigned in setupVolume.
	 */
	private void setupViews() {
		prefs = getActivity().getSharedPreferences(
				"prefs", Context.MODE_PRIVATE);
		editor = prefs.edit();
		fromTimeView = (TextView) rootView.findViewById(R.id.from_time);
		toTimeView = (TextView) rootView.findViewById(R.id.to_time);
		volumePercentView = (TextView) rootView
				.findViewById(R.id.text_volume_percent);
		nightModeBox = (CheckBox) rootView.findViewById(R.id.night_mode);
		nightModeBox.setOnCheckedChangeListener(nightModeListener);
		ignoreSilentBox = (CheckBox) rootView.findViewById(R.id.ignore_silent);
		ignoreSilentBox.setOnCheckedChangeListener(ignoreSilentListener);
		showPopupBox = (CheckBox) rootView.findViewById(R.id.show_popup);
		showPopupBox.setOnCheckedChangeListener(showPopupListener);
		toneNameView = (TextView) rootView.findViewById(R.id.tv_both);
		systemVolumeBox = (CheckBox) rootView.findViewById(R.id.btn_system_volume);
		systemVolumeBox.setOnClickListener(this);
		rootView.findViewById(R.id.set_pref_tone).setOnClickListener(this);
		rootView.findViewById(R.id.night_mode_tv).setOnClickListener(this);
		rootView.findViewById(R.id.ignore_silent_tv).setOnClickListener(this);
		linkView = (TextView)rootView.findViewById(R.id.info_link);
		setupLinkText();
		setupVolume();
		loadPreferences();
		setupSpinners();
	}
	
	/**
	 * The last 11 characters of launcher_message become a clickable PreferenceLinkSpan; the text
	 * must be at least 11 characters long, or the start index goes negative and setSpan throws.
	 */
	private void setupLinkText() {
		CharSequence linkText = getResources().getText(R.string.launcher_message);
		SpannableString spannable = new SpannableString(linkText);
		spannable.setSpan(new PreferenceLinkSpan(this), spannable.length() - 11,
				spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		linkView.setText(spannable);
		linkView.setMovementMethod(LinkMovementMethod.getInstance());
	}
	
	/**
	 * Untitled dialog that closes by back, a tap outside or btn_close.
	 */
	final void showInfoDialog() {
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_tile_info);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.findViewById(R.id.btn_close).setOnClickListener(
				new DismissDialogClickListener(this, dialog));
		dialog.show();
	}

	/**
	 * Defaults when keys are missing: system volume off, ignore silent on, popup on, night mode
	 * off.
	 */
	private void loadPreferences() {
		if (prefs.getBoolean("use_sys_vol", false)) {
			systemVolumeBox
					.setChecked(true);
		} else {
			systemVolumeBox
					.setChecked(false);
		}

		if (prefs.getBoolean("ignore_silent", true)) {
			ignoreSilentBox
					.setChecked(true);
		} else {
			ignoreSilentBox
					.setChecked(false);
		}

		if (prefs.getBoolean("show_popup", true)) {
			showPopupBox
					.setChecked(true);
		} else {
			showPopupBox
					.setChecked(false);
		}

		if (prefs.getBoolean("night_mode", false)) {
			nightModeBox
					.setChecked(true);
		} else {
			nightModeBox
					.setChecked(false);
		}

		String bothTone = prefs.getString("both_tone", "1");
		if (!bothTone.equalsIgnoreCase("1")) {
			toneNameView.setText(getToneName());
		} else {
			toneNameView.setText(AppConstants.APP_NAME);
		}

		fromHour = prefs.getInt("from_hour_night", 22);
		toHour = prefs.getInt("to_hour_night", 8);

		fromMinute = prefs.getInt("from_min_night", 0);
		toMinute = prefs.getInt("to_min_night", 0);
		updateFromTimeText();
		updateToTimeText();
	}

	/**
	 * Default 90 percent; the seekbar starts disabled while system volume is used, and only
	 * toggleSystemVolume enables it again.
	 */
	private void setupVolume() {
		int volumePercent = prefs.getInt("volume_percent_new",
				90);
		volumePercentView.setText(String.valueOf(volumePercent) + "%");
		volumeSeekBar = (SeekBar) rootView.findViewById(R.id.seekbar_volume);
		volumeSeekBar.setProgress(prefs.getInt("volume_percent_new",
				90));
		boolean checked = prefs
				.getBoolean("use_sys_vol", false);
		if (checked) {
			volumeSeekBar.setEnabled(false);
		}
		volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));
	}

	/**
	 * Converts the 24-hour value to zero-padded 12-hour text: 13:05 gives "01:05 PM", 12:30 gives
	 * "12:30 PM", and 0:00 gives "00:00 AM", since hour 0 is padded rather than turned into 12.
	 */
	final void updateFromTimeText() {
		String time = "AM";
		String hourText = "";
		String minuteText = "";
		if (fromHour >= 12) {
			time = "PM";
			if (fromHour != 12) {
				hourText = (fromHour - 12) + "";
			} else {
				hourText = fromHour + "";
			}
			if (fromHour != 12 && fromHour - 12 < 10) {
				hourText = "0" + hourText;
			}
		} else {
			hourText = fromHour + "";
			if (fromHour < 10) {
				hourText = "0" + hourText;
			}
		}

		minuteText = fromMinute + "";
		if (fromMinute < 10) {
			minuteText = "0" + minuteText;
		}
		fromTimeView.setText(hourText + ":" + minuteText + " " + time);
	}

	/**
	 * Same conversion for the end of the window: 8:00 gives "08:00 AM" and 22:00 gives "10:00 PM".
	 */
	final void updateToTimeText() {
		String time = "AM";
		String hourText = "";
		String minuteText = "";
		if (toHour >= 12) {
			time = "PM";
			if (toHour != 12) {
				hourText = (toHour - 12) + "";
			} else {
				hourText = toHour + "";
			}
			if (toHour != 12 && toHour - 12 < 10) {
				hourText = "0" + hourText;
			}
		} else {
			hourText = toHour + "";
			if (toHour < 10) {
				hourText = "0" + hourText;
			}
		}

		minuteText = toMinute + "";
		if (toMinute < 10) {
			minuteText = "0" + minuteText;
		}

		toTimeView.setText(hourText + ":" + minuteText + " " + time);
	}


	/**
	 * Same name lookup as the settings screens, read from the shared "both_tone" key.
	 */
	private String getToneName() {
		String toneValue = prefs.getString("both_tone", "1");
		String filePath = Utilities.getFilePathFromUri(Uri.parse(toneValue), getActivity());
		int lastIndex = filePath.lastIndexOf("/");
		String toneName = filePath.substring(lastIndex + 1);
		return Utilities.stripLastDotSuffix(toneName);
	}

	
	/**
	 * The stored frequency is in seconds (default 60) and is rebuilt into a label to match an
	 * entry case-insensitively: 120 gives "2 " plus the minutes string, and 30 gives "30 " plus
	 * seconds. 90 divides down to "1 " plus minute. With no match the first item stays selected.
	 */
	private void setupSpinners() {
		Spinner spinner = (Spinner) rootView.findViewById(R.id.frequency_spinner);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				getActivity(), R.array.frequency_times,
					android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		
		Integer frequency_value = prefs.getInt("alarm_frequency",60);
		Integer minute;
		String formatted_value = "";
		if(frequency_value >= 60){
			minute = frequency_value/60;
			if(minute == 1)
				formatted_value = minute + " " + getString(R.string.minute);
			else
				formatted_value = minute + " " + getString(R.string.minutes);
		} else{
			formatted_value = frequency_value + " " + getString(R.string.seconds);
		}
		int i = 0;
		for (String freq : getResources().getStringArray(R.array.frequency_times)) {
			if ( freq.equalsIgnoreCase(formatted_value) ) {
				spinner.setSelection(i);
				break;
			}
			i++;
		}
		spinner.setOnItemSelectedListener(new AlarmFrequencySelectedListener(this));

		spinner = (Spinner) rootView.findViewById(R.id.count_spinner);
		adapter = ArrayAdapter.createFromResource(
				getActivity(), R.array.alarm_counts,
					android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		
		// Default 10; a value equal to AppConstants.threshold selects the last entry, and any
		// other value is matched by its text.
		Integer value = prefs.getInt("alarm_count",10);
		i = 0;
		if (!value.equals(AppConstants.threshold)) {
			for (String v : getResources().getStringArray(R.array.alarm_counts)) {
				if (v.equals(value.toString())) {
					spinner.setSelection(i);
					Logger.log("CommonPreferences", "Alarm COunt :- " + v, 11);
					break;
				}
				i++;
			}
		} else {
			Logger.log("CommonPreferences", "UNlimited Alarm COunt", 11);
			i = getResources().getStringArray(R.array.alarm_counts).length-1;
			spinner.setSelection(i);
		}
		spinner.setOnItemSelectedListener(new AlarmCountSelectedListener(this));
	}

	public static Fragment newInstance() {
		return new CommonPreferenceFragment();
	}

	/**
	 * Decides from the stored flag, not from the box's own click toggle, and sets the box to
	 * match, so box, seekbar and stored value stay in step.
	 */
	private void toggleSystemVolume(View v) {
		if (prefs.getBoolean(
				"use_sys_vol", false)) {
			systemVolumeBox
					.setChecked(false);
			editor.putBoolean("use_sys_vol", false);
			volumeSeekBar.setEnabled(true);
		} else {
			systemVolumeBox
					.setChecked(true);
			editor.putBoolean("use_sys_vol", true);
			volumeSeekBar.setEnabled(false);
		}
		editor.commit();
	}

	private void showFromTimePicker(View view) {
		prefs.getBoolean("demo_pref", true);
		// The upgrade check is switched off, so the picker is always shown.
		if (false && !prefs.getBoolean(SKUType.NIGHT_MODE.toString(), false)) {
			DialogUtil.showUpgradeDialog(getActivity(), SKUType.NIGHT_MODE);
		} else {
			FragmentTransaction ft = getActivity().getSupportFragmentManager()
					.beginTransaction();
			new FromTimePickerFragment(this).show(ft, "dialog");
		}
	}

	private void showToTimePicker(View view) {
		prefs.getBoolean("demo_pref", true);
		// The upgrade check is switched off, so the picker is always shown.
		if (false && !prefs.getBoolean(SKUType.NIGHT_MODE.toString(), false)) {
			DialogUtil.showUpgradeDialog(getActivity(), SKUType.NIGHT_MODE);
		} else {
			FragmentTransaction ft = getActivity().getSupportFragmentManager()
					.beginTransaction();
			new ToTimePickerFragment(this).show(ft, "dialog");
		}
	}

	/**
	 * Same picker setup as the settings screens, keyed on "both_tone".
	 */
	private void onClickSelectTone(View view) {
		Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE,
				RingtoneManager.TYPE_NOTIFICATION);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Tone");
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, false);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
		ringtoneUri = prefs.getString("both_tone", "1");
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
				Uri uri = Utilities.getMediaUriForPath(defaultFile.getAbsolutePath(),getActivity().getContentResolver());
				intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, uri);
			} else {
				intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
						(Uri) null);
			}
		}
		startActivityForResult(intent, 0);
	}

	/**
	 * Each call makes a Handler on the calling thread's looper and runs the runnable 200 ms later.
	 */
	protected void scheduleFirstRefresh() {
		new Handler().postDelayed(new SwitchCheckRunnable(this), 200);
	}

	protected void scheduleSecondRefresh() {
		new Handler().postDelayed(
				new SwitchUncheckRunnable(this), 200);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With no parent passed, layout attributes on the root of pref_header are not applied.
		rootView = inflater.inflate(R.layout.pref_header, null);
		setupViews();
		return rootView;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is not checked; the system ringtone default URI is ignored, keeping the
		// earlier tone.
		if (resultCode == Activity.RESULT_OK) {
			ringtoneUri = data
					.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
			Logger.log("CommonPreferenceActivity", "Selected Ring Tone :- "
					+ ringtoneUri, 11);
			if ((ringtoneUri != null)
					&& (!ringtoneUri.toString().equalsIgnoreCase(
							"content://settings/system/ringtone"))) {
				String name = ringtoneUri.toString();
				editor.putString("both_tone", name);
				editor.commit();
				toneNameView.setText(getToneName());
			} 
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		// night_mode_tv opens the from-time picker and ignore_silent_tv opens the to-time picker.
		switch (v.getId()) {
		case R.id.set_pref_tone:
			onClickSelectTone(v);
			break;
		case R.id.btn_system_volume:
			toggleSystemVolume(v);
			break;
		case R.id.night_mode_tv:
			showFromTimePicker(v);
			break;
		case R.id.ignore_silent_tv:
			showToTimePicker(v);
			break;
		default:
			break;
		}
	}

}
