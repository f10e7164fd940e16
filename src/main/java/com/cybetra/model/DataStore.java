/*
 * Static facade over the shared CacheManager, where each stored value has its own CacheRequest
 * naming a key and a memory or disk region. Getters cast what the cache returns, so a caller must
 * read a key back as the type it was saved with. Call/SMS data maps and count maps are kept per
 * AlertType and resolved through two lookup maps built on first use. setAppContext must run before
 * getCachedAppNotifications or scanAppNotifications, because both pass getAppContext to Utilities.
 */
package com.cybetra.model;

import android.content.Context;

import com.android.util.cache.CacheManager;
import com.android.util.cache.CacheRegion;
import com.android.util.cache.CacheRequest;
import com.cybetra.log.Logger;
import com.cybetra.utils.AppConstants;
import com.cybetra.utils.Utilities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataStore {
	
	private static CacheManager cacheManager = CacheManager.getInstance();
	/**
	 * Only setAppContext assigns this; until then getAppContext returns null.
	 */
	private static Context appContext;
	
	/** Cache mapping for data storage */
	private static final CacheRequest deviceDensityMemoryCache = new CacheRequest("device_density_memory", CacheRegion.MEMORY);
	private static final CacheRequest deviceDensityDiskCache = new CacheRequest("device_density_disk", CacheRegion.DISK);
	
	/**
	 * Only the snooze and the two rejected-call types have data-list and count-map caches;
	 * getDataListCache and getCountMapCache choose among these six.
	 */
	private static final CacheRequest snoozeCallDataListCache = new CacheRequest("snooze_call_data_list", CacheRegion.DISK);
	private static final CacheRequest snoozeCallCountMapCache = new CacheRequest("snooze_call_count_map", CacheRegion.DISK);
	private static final CacheRequest outgoingRejectedDataListCache = new CacheRequest("outgoing_rejected_data_list", CacheRegion.DISK);
	private static final CacheRequest outgoingRejectedCountMapCache = new CacheRequest("outgoing_rejected_count_map", CacheRegion.DISK);
	private static final CacheRequest incomingRejectedDataListCache = new CacheRequest("incoming_rejected_data_list", CacheRegion.DISK);
	private static final CacheRequest incomingRejectedCountMapCache = new CacheRequest("incoming_rejected_count_map", CacheRegion.DISK);
	private static final CacheRequest accountLabelListCache = new CacheRequest("account_label_list", CacheRegion.DISK);
	private static final CacheRequest accountAlarmLabelListCache = new CacheRequest("account_alarm_label_list", CacheRegion.DISK);
	private static final CacheRequest accountListCache = new CacheRequest("account_list", CacheRegion.DISK);
	
	private static final CacheRequest keyNotificationCache = new CacheRequest("key_notification", CacheRegion.DISK);
	private static final CacheRequest keyAppNameCache = new CacheRequest("key_app_name", CacheRegion.DISK);
	private static final CacheRequest passwordSeedCache = new CacheRequest("password_seed", CacheRegion.DISK);
	private static final CacheRequest keyLastMailCheckTimeCache = new CacheRequest("key_last_mail_check_time", CacheRegion.DISK);
	
    
	/**
	 * Both maps are built on the first lookup, then reused.
	 */
	private static Map<AlertType, CacheRequest> countMapCaches, dataListCaches;
	
	public static String getPasswordSeed() {
		return (String) cacheManager.get(passwordSeedCache);
	}
	
	/**
	 * The id is boxed to an Integer key. If getCallSmsMap yields null, this throws
	 * NullPointerException, and an id with no entry returns null.
	 */
	public static List<CallSmsData> getCallSmsList(AlertType alertType, int id) {
		return getCallSmsMap(alertType).get(id);
	}

	/**
	 * Alert types outside SNOOZE, REJECTED_OUTGOING and REJECTED_INCOMING resolve to a null
	 * request here.
	 */
	public static Map<Integer, List<CallSmsData>> getCallSmsMap(AlertType alertType) {
		return (Map<Integer, List<CallSmsData>>) cacheManager.get(getDataListCache(alertType));
	}

	public static void setLastMailCheckTime(long lastTime) {
		cacheManager.put(keyLastMailCheckTimeCache, Long.valueOf(lastTime));
	}

	public static void setAppContext(Context context) {
		appContext = context;
	}
	
	/**
	 * Read, modify and write back: with {3=1} stored, putCount(SNOOZE, 5, 2) saves {3=1, 5=2}, and
	 * a second call for id 5 overwrites its count. When nothing is stored yet, a new map is
	 * started.
	 */
	public static void putCount(AlertType alertType, int id, int count) {
		Map<Integer, Integer> countMap = getCountMap(alertType);
		if (countMap == null) {
			countMap = new HashMap<Integer, Integer>();
		}
		countMap.put(id, count);
		saveCountMap(alertType, countMap);
	}

	public static void saveCallSmsMap(AlertType alertType, Map<Integer, List<CallSmsData>> dataMap) {
		// The map passed in must be Serializable, such as a HashMap, or this cast throws
		// ClassCastException; the list and map savers below keep the same rule.
		cacheManager.put(getDataListCache(alertType), (Serializable) dataMap);
	}

	public static void setPasswordSeed(String password) {
		cacheManager.put(passwordSeedCache, password);
	}

	public static void saveAccountLabels(List<LabelInfo> accountLabels) {
		cacheManager.put(accountLabelListCache, (Serializable) accountLabels);
	}

	public static void saveNotifications(Map<String, NotificationObject> notificationMap) {
		cacheManager.put(keyNotificationCache, (Serializable) notificationMap);
	}
	
	/**
	 * Returns null for an id with no count, and throws NullPointerException if no count map has
	 * been saved for the type.
	 */
	public static Integer getCount(AlertType alertType, int id) {
		return getCountMap(alertType).get(id);
	}

	public static List<LabelInfo> getAlarmLabels() {
		return (List<LabelInfo>)cacheManager.get(accountAlarmLabelListCache);
	}
	
	public static Map<Integer, Integer> getCountMap(AlertType alertType) {
		return (Map<Integer, Integer>) cacheManager.get(getCountMapCache(alertType));
	}

	public static void saveCountMap(AlertType alertType, Map<Integer, Integer> countMap) {
		cacheManager.put(getCountMapCache(alertType), (Serializable) countMap);
	}

	public static void saveAlarmLabels(List<LabelInfo> alarmLabels) {
		cacheManager.put(accountAlarmLabelListCache, (Serializable) alarmLabels);
	}

	/**
	 * Returns null for any alert type not put in the map below.
	 */
	private static CacheRequest getDataListCache(AlertType alertType) {
		if (dataListCaches == null) {
			dataListCaches = new HashMap<AlertType, CacheRequest>();
			dataListCaches.put(AlertType.SNOOZE, snoozeCallDataListCache);
			dataListCaches.put(AlertType.REJECTED_OUTGOING, outgoingRejectedDataListCache);
			dataListCaches.put(AlertType.REJECTED_INCOMING, incomingRejectedDataListCache);
		}
		return dataListCaches.get(alertType);
	}

	public static List<LabelInfo> getAccountLabels() {
		return (List<LabelInfo>)cacheManager.get(accountLabelListCache);
	}

	public static void saveAccountList(List<String> accountList) {
		cacheManager.put(accountListCache, (Serializable) accountList);
	}

	private static CacheRequest getCountMapCache(AlertType alertType) {
		if (countMapCaches == null) {
			countMapCaches = new HashMap<AlertType, CacheRequest>();
			countMapCaches.put(AlertType.SNOOZE, snoozeCallCountMapCache);
			countMapCaches.put(AlertType.REJECTED_OUTGOING, outgoingRejectedCountMapCache);
			countMapCaches.put(AlertType.REJECTED_INCOMING, incomingRejectedCountMapCache);
		}
		return countMapCaches.get(alertType);
	}
	
	public static List<String> getAccounts() {
		return (List<String>) cacheManager.get(accountListCache);
	}
	
	public static void saveAppNames(List<NotificationObject> appNamesList) {
		cacheManager.put(keyAppNameCache, (Serializable) appNamesList);
	}
	
	/**
	 * Clears the stored count and data maps of every alert type except call,
	 * SMS and email.
	 */
	public static void clearAll() {
		// The cache hands out copies of what it stores, so each emptied map is stored again.
		Logger.log("DataStore", "Clearing all data of app", 11);
		for (AlertType alertType : AlertType.values()) {
			Logger.log("DataStore", "Clearing :- " + alertType, 11);
			// Call, SMS and email data are kept.
			if (!alertType.equals(AlertType.CALL) && !alertType.equals(AlertType.SMS) 
					&& !alertType.equals(AlertType.EMAIL)) {
				Map<Integer, Integer> countMap = getCountMap(alertType);
				Map<Integer, List<CallSmsData>> dataMap = getCallSmsMap(alertType);
				// A null map means nothing was saved for that type, so there is nothing to empty.
				if (countMap != null) {
					countMap.clear();
					saveCountMap(alertType, countMap);
				}
				if (dataMap != null) {
					dataMap.clear();
					saveCallSmsMap(alertType, dataMap);
				}
			}
		}
	}

	public static Context getAppContext() {
		return appContext;
	}

	public static Map<String, NotificationObject> getNotifications() {
		return (Map<String, NotificationObject>) cacheManager.get(keyNotificationCache);
	}
	
	public static List<NotificationObject> getCachedAppNotifications() {
		// The stored list must be an ArrayList, as this cast requires.
		List<NotificationObject> appNamesList = (ArrayList<NotificationObject>) cacheManager.get(keyAppNameCache);
		// Only the first call, or a call after the cache loses the key, scans MESSAGING_PACKAGES.
		// Installed packages are kept with their labels and cached, so later calls return that
		// list without rescanning.
		if (appNamesList == null) {
			NotificationObject notificationObject;
			appNamesList = new ArrayList<NotificationObject>();
			String packageName;
			for (String app : AppConstants.MESSAGING_PACKAGES) {
				packageName = app;
				if (Utilities.isPackageInstalled(getAppContext(), packageName)) {
					notificationObject = new NotificationObject();
					notificationObject.setPackageName(packageName);
					notificationObject.setAppName(Utilities.getAppLabel(getAppContext(), packageName));
					appNamesList.add(notificationObject);
				}
			}
			cacheManager.put(keyAppNameCache, (Serializable) appNamesList);
		}
		return appNamesList;
	}

	/**
	 * Same scan as getCachedAppNotifications, but it runs on every call and never writes to the
	 * cache.
	 */
	public static List<NotificationObject> scanAppNotifications() {
		List<NotificationObject> appNamesList = new ArrayList<NotificationObject>();
		NotificationObject notificationObject;
		String packageName;
		for (String app : AppConstants.MESSAGING_PACKAGES) {
			packageName = app;
			if (Utilities.isPackageInstalled(getAppContext(), packageName)) {
				notificationObject = new NotificationObject();
				notificationObject.setPackageName(packageName);
				notificationObject.setAppName(Utilities.getAppLabel(getAppContext(), packageName));
				appNamesList.add(notificationObject);
			}
		}
		return appNamesList;
	}

	public static long getLastMailCheckTime() {
		// A time never saved reads as 0.
		Long lastTime = (Long) cacheManager.get(keyLastMailCheckTimeCache);
		if (lastTime == null) {
			lastTime = 0L;
		}
		return lastTime;
	}

}
