/*
 * Tests the home-screen widgets through ShadowAppWidgetManager. A tap on a widget view fires a
 * pending intent that starts WidgetUpdateService, and tap() runs that service with the recorded
 * intent. The service changes "prefs", the CallReceiver component state and the monitor services,
 * then redraws every placed widget. image() reads which drawable each toggle now shows, so one tap
 * can be checked on both widget sizes.
 */
package com.cybetra.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import com.cybetra.R;
import com.cybetra.model.SettingsKeys;
import com.cybetra.model.SettingsType;
import com.cybetra.reciever.CallReceiver;
import com.cybetra.service.BatteryService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WidgetProviderTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences("prefs", Context.MODE_PRIVATE);
	private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

	/** Taps a view of the placed widget and runs the service its pending intent starts. */
	private void tap(int widgetId, int viewId) {
		widgets.getViewFor(widgetId).findViewById(viewId).performClick();
		// Robolectric records the started service without running it, so the service is built and
		// started here from that intent.
		Intent started = shadowOf(app).getNextStartedService();
		Robolectric.buildService(WidgetUpdateService.class, started).create().startCommand(0, 1);
	}

	private int image(int widgetId, int viewId) {
		ImageView view = (ImageView) widgets.getViewFor(widgetId).findViewById(viewId);
		// Returns the resource id the drawable was created from, which lets the test compare it
		// with R.drawable values.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	private int receiverState() {
		return app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, CallReceiver.class));
	}

	@Test
	public void appToggleTurnsTheAppOffAndOnAgain() {
		// The battery monitor is enabled so that switching the app off and on stops and restarts
		// BatteryService.
		prefs.edit().putBoolean("enable_battery_service", true).commit();
		int id = widgets.createWidget(WidgetProvider.class, R.layout.widget);
		// Both sizes are placed so the test can check that a tap on one widget also redraws the
		// other.
		int small = widgets.createWidget(WidgetProviderSmall.class, R.layout.widget_small);
		assertEquals(R.drawable.switch_on, image(id, R.id.appstatustoggleimage));

		tap(id, R.id.appstatustoggle);
		assertFalse(prefs.getBoolean("enable_app", true));
		// Turning the app off disables the CallReceiver component, so calls are no longer received
		// at all.
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, receiverState());
		assertEquals(BatteryService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertEquals(R.drawable.switch_off, image(id, R.id.appstatustoggleimage));
		assertEquals(R.drawable.switch_off, image(small, R.id.appstatustoggleimage));

		// Tapping the small widget turns the app back on and updates the large widget too.
		tap(small, R.id.appstatustoggle);
		assertTrue(prefs.getBoolean("enable_app", false));
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, receiverState());
		assertEquals(BatteryService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals(R.drawable.switch_on, image(id, R.id.appstatustoggleimage));
		assertEquals(R.drawable.switch_on, image(small, R.id.appstatustoggleimage));
	}

	@Test
	public void callSoundToggleFlipsTheCallSoundUnlessAllSoundsAreOff() {
		int id = widgets.createWidget(WidgetProvider.class, R.layout.widget);
		// The first tap turns the call sound off, and the button image changes to match.
		tap(id, R.id.callsoundtoggle);
		assertFalse(prefs.getBoolean("sound_missed", true));
		assertEquals(R.drawable.sound_call_off, image(id, R.id.callsoundtoggle));

		SharedPreferences.Editor editor = prefs.edit();
		// Switching off the sound for every settings type puts the app in the all-sounds-off
		// state.
		for (SettingsType type : SettingsType.values()) {
			editor.putBoolean(SettingsKeys.getSoundKey(type), false);
		}
		editor.commit();
		tap(id, R.id.callsoundtoggle);
		// In that state the toggle leaves the call sound off and shows the
		// widget_disabled_all_status toast instead.
		assertFalse(prefs.getBoolean("sound_missed", true));
		assertEquals(app.getString(R.string.widget_disabled_all_status), ShadowToast.getTextOfLatestToast());
	}
}
