package com.cybetra.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amazon.device.ads.AdLayout;
import com.google.android.gms.ads.AdView;
import com.cybetra.R;
import com.cybetra.log.Logger;
import com.cybetra.model.AlertType;
import com.cybetra.model.CallSmsData;
import com.cybetra.model.DataStore;
import com.cybetra.service.SnoozeAlarmService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Popup listing pending missed calls, unread SMS and mail: subclasses fill the fields in
 * loadCallAndSmsData. Dismiss sends the screen's remove action; snooze keeps the entries as a
 * snooze list and sets SnoozeAlarmService to bring them back later.
 */
public abstract class BasePopupScreen extends BaseActivity {

	static final String TAG = BasePopupScreen.class.getSimpleName();

	/** Minutes a snooze lasts. */
	private static final int SNOOZE_MINUTES = 5;

	protected Intent launchIntent;

	protected TextView headerText;

	protected String missedCallNumber, missedCallTime, unreadSmsNumber, unreadSmsTime, labelName;

	protected int missedCallCount, unreadSmsCount, labelUnreadCount;

	private String removeAction;

	/** True while the Amazon banner, not the Google one, is in adContainer. */
	boolean adShown;

	ViewGroup adContainer;

	AdLayout adLayout;

	AdView adView;

	protected abstract void loadCallAndSmsData();

	/**
	 * Subclasses call this from onCreate in place of super.onCreate.
	 */
	protected void initScreen(Bundle icicle, String removeAction) {
		super.onCreate(icicle);
		setContentView(R.layout.popup_screen);
		this.removeAction = removeAction;
		launchIntent = getIntent();
		headerText = (TextView) findViewById(R.id.header_text);
		showData();
		adContainer = (ViewGroup) findViewById(R.id.layout_banner_ad);
		adView = new AdView(this);
		adLayout = new AdLayout(this);
		adLayout.setListener(new PopupAdListener(this));
		adContainer.addView(adLayout);
		adShown = true;
		adLayout.loadAd();
	}

	/**
	 * Loads the entries and lists each kind that has any.
	 */
	final void showData() {
		loadCallAndSmsData();
		StringBuilder text = new StringBuilder();
		if (missedCallCount > 0) {
			text.append(getString(R.string.popup_missed_calls, missedCallCount, missedCallNumber,
					missedCallTime)).append('\n');
		}
		if (unreadSmsCount > 0) {
			text.append(getString(R.string.popup_unread_sms, unreadSmsCount, unreadSmsNumber,
					unreadSmsTime)).append('\n');
		}
		if (labelUnreadCount > 0) {
			text.append(getString(R.string.popup_unread_label, labelUnreadCount, labelName));
		}
		((TextView) findViewById(R.id.popup_details)).setText(text);
	}

	public void onClickDismiss(View view) {
		Intent removeIntent = new Intent(removeAction);
		removeIntent.putExtra("snooze_unique_id", launchIntent.getIntExtra("snooze_unique_id", 0));
		sendBroadcast(removeIntent);
		finish();
	}

	/**
	 * Saves the entries under a new snooze id as SnoozePopupScreen reads them (a label's name in
	 * time, its count in number), then dismisses, which stops the running alarm. With no entry it
	 * only dismisses.
	 */
	public void onClickSnooze(View view) {
		List<CallSmsData> entries = new ArrayList<CallSmsData>();
		for (int i = 0; i < missedCallCount; i++) {
			entries.add(entry(AlertType.CALL, missedCallNumber, missedCallTime));
		}
		for (int i = 0; i < unreadSmsCount; i++) {
			entries.add(entry(AlertType.SMS, unreadSmsNumber, unreadSmsTime));
		}
		if (labelUnreadCount > 0) {
			entries.add(entry(AlertType.EMAIL, String.valueOf(labelUnreadCount), labelName));
		}
		if (entries.isEmpty()) {
			// Battery, signal and chat alerts have no entry to keep.
			onClickDismiss(view);
			return;
		}
		int snoozeId = (int) (System.currentTimeMillis() / 1000);
		Map<Integer, List<CallSmsData>> snoozeMap = DataStore.getCallSmsMap(AlertType.SNOOZE);
		if (snoozeMap == null) {
			snoozeMap = new HashMap<Integer, List<CallSmsData>>();
		}
		snoozeMap.put(snoozeId, entries);
		DataStore.saveCallSmsMap(AlertType.SNOOZE, snoozeMap);
		DataStore.putCount(AlertType.SNOOZE, snoozeId, entries.size());
		Logger.log(TAG, "Snoozed as id :- " + snoozeId, 11);
		Intent snooze = new Intent(this, SnoozeAlarmService.class);
		snooze.putExtra("snooze_unique_id", snoozeId);
		((AlarmManager) getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP,
				System.currentTimeMillis() + SNOOZE_MINUTES * 60000L,
				PendingIntent.getService(this, snoozeId, snooze, PendingIntent.FLAG_UPDATE_CURRENT));
		onClickDismiss(view);
	}

	private static CallSmsData entry(AlertType alertType, String number, String time) {
		CallSmsData data = new CallSmsData();
		data.setAlertType(alertType);
		data.setNumber(number);
		data.setTime(time);
		return data;
	}
}
