package com.cybetra.service;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.IBinder;

import com.cybetra.log.Logger;
import com.cybetra.model.DataStore;
import com.cybetra.model.LabelInfo;
import com.cybetra.model.NotificationObject;
import com.google.android.gm.labels.GmailLabels;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Run every 30 s: sends NOTIFICATION_ALERT when a Gmail label's unread count rose since the last
 * check, or when chat notifications were recorded since the last alert.
 */
public class MailAndChatService extends Service {

	private static final String TAG = MailAndChatService.class.getSimpleName();

	private SharedPreferences prefs;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
		if (prefs.getBoolean("enable_unread_mail_service", false)) {
			checkMail();
		}
		Map<String, NotificationObject> notifications = DataStore.getNotifications();
		if (prefs.getBoolean("enable_unread_chat_service", false) && notifications != null
				&& !notifications.isEmpty()
				&& !prefs.getBoolean("notification_alert_alarm_status", false)) {
			Logger.log(TAG, "Unread chats: " + notifications.size(), 11);
			sendBroadcast(new Intent("com.cybetra.service.action.NOTIFICATION_ALERT"));
		}
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	/**
	 * Reads the labels of each Google account and compares their unread counts with the last check.
	 */
	private void checkMail() {
		List<LabelInfo> lastLabels = DataStore.getAccountLabels();
		List<LabelInfo> labels = new ArrayList<LabelInfo>();
		boolean rise = false;
		for (Account account : AccountManager.get(this).getAccountsByType("com.google")) {
			Cursor cursor = getContentResolver().query(GmailLabels.labelsUri(account.name),
					new String[] { "name", "numConversations", "numUnreadConversations" }, null,
					null, null);
			if (cursor == null) {
				continue;
			}
			while (cursor.moveToNext()) {
				LabelInfo label = new LabelInfo();
				label.setName(cursor.getString(0));
				label.setUnreadCount(cursor.getInt(2));
				label.setReadCount(cursor.getInt(1) - label.getUnreadCount());
				labels.add(label);
				// Same-named labels of several accounts are matched in account order.
				int last = lastLabels == null ? -1 : lastLabels.indexOf(label);
				if (last >= 0 && label.getUnreadCount() > lastLabels.remove(last).getUnreadCount()) {
					Logger.log(TAG, "Unread mail in " + label.getName(), 11);
					prefs.edit().putString("label_name", label.getName())
							.putInt("label_unread_count", label.getUnreadCount()).commit();
					rise = true;
				}
			}
			cursor.close();
		}
		if (rise) {
			sendBroadcast(new Intent("com.cybetra.service.action.NOTIFICATION_ALERT"));
		}
		DataStore.saveAccountLabels(labels);
		DataStore.setLastMailCheckTime(System.currentTimeMillis());
	}
}
