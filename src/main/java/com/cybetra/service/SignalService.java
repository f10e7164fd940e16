package com.cybetra.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.cybetra.log.Logger;

/**
 * Listens to the signal strength while enable_signal_service is on and sends SIGNAL_ALERT when the
 * signal is lost, unless that alert is already on (signal_alert_alarm_on).
 */
public class SignalService extends Service {

	private static final String TAG = SignalService.class.getSimpleName();

	private SharedPreferences prefs;
	private TelephonyManager telephonyManager;

	private PhoneStateListener signalListener = new PhoneStateListener() {
		@Override
		public void onSignalStrengthsChanged(SignalStrength signalStrength) {
			if (!prefs.getBoolean("enable_signal_service", false)) {
				stopSelf();
			} else if (signalStrength.getLevel() == 0
					&& !prefs.getBoolean("signal_alert_alarm_on", false)) {
				Logger.log(TAG, "Signal lost", 11);
				sendBroadcast(new Intent("com.cybetra.service.action.SIGNAL_ALERT"));
			}
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
	}

	@Override
	public void onDestroy() {
		telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_NONE);
		super.onDestroy();
	}
}
