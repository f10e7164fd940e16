package com.cybetra.service;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.cybetra.log.Logger;
import com.cybetra.model.DataStore;
import com.cybetra.model.NotificationObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Records each notification of a chosen chat app in DataStore's notifications, for
 * MailAndChatService to alert on.
 */
public class ChatNotificationListener extends NotificationListenerService {

	private static final String TAG = ChatNotificationListener.class.getSimpleName();

	@Override
	public void onNotificationPosted(StatusBarNotification sbn) {
		NotificationObject notification = new NotificationObject();
		notification.setPackageName(sbn.getPackageName());
		if (DataStore.getCachedAppNotifications().contains(notification)) {
			Logger.log(TAG, "Chat notification from " + sbn.getPackageName(), 11);
			Map<String, NotificationObject> notifications = DataStore.getNotifications();
			if (notifications == null) {
				notifications = new HashMap<String, NotificationObject>();
			}
			notifications.put(sbn.getKey(), notification);
			DataStore.saveNotifications(notifications);
		}
	}
}
