package com.cybetra.activity;

import android.app.Application;

import com.cybetra.db.DbManager;
import com.cybetra.model.DataStore;

/**
 * The application object. Receivers, services and DataStore reach the context and DbManager
 * through it.
 */
public class MissedCallAlertApplication extends Application {

	private static MissedCallAlertApplication instance;

	public static MissedCallAlertApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		DbManager.init(this);
		DataStore.setAppContext(this);
	}
}
