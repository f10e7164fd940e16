/*
 * Robolectric tests of app start-up, driven through StartApp.launch() and SplashScreen, which read
 * and write the same "prefs" file the tests seed beforehand. The purchase test compares the stored
 * feature flags before and after StandIns.billing() is in place. The first-run test checks three
 * things the splash screen leaves behind: the alarm flags, a tone file copied to external storage,
 * and the media-scan broadcast for that file.
 */
package com.cybetra.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;

import com.cybetra.R;
import com.cybetra.StandIns;
import com.cybetra.StartApp;
import com.cybetra.model.SKUType;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * This is the preferences file the app code reads, so values committed here are what launch
	 * and the splash screen see.
	 */
	private final SharedPreferences prefs = app.getSharedPreferences("prefs", Context.MODE_PRIVATE);
	/**
	 * The purchase flag for a feature is stored under the SKU's string form, so this is the key
	 * checked for the battery feature.
	 */
	private final String battery = SKUType.BATTERY.toString();

	@Test
	public void launchReachesHomeWithOrWithoutTheStoreAndStoresItsUnpaidAnswer() throws Exception {
		// Both flags start true so the test can tell whether a launch overwrote them.
		prefs.edit().putBoolean(battery, true).putBoolean("in_app_purchase_verification_again", true).commit();
		// No billing service answers: setup fails, home opens, the flags stay.
		assertTrue(StartApp.launch() instanceof HomeScreenActivity);
		assertTrue(prefs.getBoolean(battery, false));
		// From here the launch gets a billing answer in which the battery item is not owned, so
		// both flags are written false.
		StandIns.billing();
		assertTrue(StartApp.launch() instanceof HomeScreenActivity);
		// A default of true makes this pass only if false was actually written, not if the key was
		// merely missing.
		assertFalse(prefs.getBoolean(battery, true));
		assertFalse(prefs.getBoolean("in_app_purchase_verification_again", true));
	}

	@Test
	public void ownedItemWithoutValidSignatureIsRefused() throws Exception {
		// The item is reported as owned, but without a valid signature the answer must not unlock
		// the feature.
		StandIns.billing().own(battery);
		prefs.edit().putBoolean(battery, false).commit();
		assertTrue(StartApp.launch() instanceof HomeScreenActivity);
		// The flag was false before launch and stays false, so ownership alone does not set it.
		assertFalse(prefs.getBoolean(battery, false));
	}

	@Test
	public void firstRunResetsAlarmFlagsAndCopiesToneSecondLaunchKeepsThem() throws Exception {
		// clear() gives a first-run state, and the two alarm flags are set true so their reset is
		// visible.
		prefs.edit().clear().putBoolean("alarm_already_started", true).putBoolean("battery_alert_alarm_on", true).commit();
		Robolectric.buildActivity(SplashScreen.class).setup();
		assertFalse(prefs.getBoolean("alarm_already_started", true));
		assertFalse(prefs.getBoolean("battery_alert_alarm_on", true));
		File tone = new File(Environment.getExternalStorageDirectory(), "media/audio/notifications/Alert.me.mp3");
		// The copied file must have the same byte count as the raw resource it was copied from.
		assertEquals(app.getResources().openRawResource(R.raw.alert_me).available(), tone.length());
		// Index 0 relies on the scan being the first broadcast the application sent in this test.
		Intent scan = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(Uri.fromFile(tone), scan.getData());

		// The first launch left its first-run state in prefs, so this second launch must skip the
		// reset and the copy.
		prefs.edit().putBoolean("alarm_already_started", true).commit();
		shadowOf(app).clearBroadcastIntents();
		Robolectric.buildActivity(SplashScreen.class).setup();
		assertTrue(prefs.getBoolean("alarm_already_started", false));
		// No broadcast at all means the tone was not copied and scanned again.
		assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
	}
}
