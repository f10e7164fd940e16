/*
 * Handles taps from the home-screen widgets. Each start intent carries an action naming the
 * toggle, plus the widget id and layout id. onStartCommand loads the "prefs" preferences, the
 * package manager and the CallReceiver component name, dispatches the action, then stops itself
 * for that start id. Each toggle flips boolean flags in the shared preferences, shows a toast and
 * pushes a RemoteViews for the tapped widget; afterwards the dispatcher asks Utilities to refresh
 * the widget kinds and sends an analytics event. The app switch also enables or disables
 * CallReceiver and starts or stops services.
 */
package com.cybetra.widgets;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.cybetra.R;
import com.cybetra.log.Logger;
import com.cybetra.model.SettingsKeys;
import com.cybetra.model.SettingsType;
import com.cybetra.reciever.CallReceiver;
import com.cybetra.utils.Utilities;

public class WidgetUpdateService extends Service {

    private static final String TAG = WidgetUpdateService.class
            .getSimpleName();

    protected SharedPreferences prefs;
    /**
     * The receiver whose enabled state follows the app on/off switch.
     */
    private ComponentName receiverName;
    PackageManager packageManager;

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags,
            final int startId) {
        super.onStart(intent, startId);

        // These fields are reloaded on every start and must be set before handleAction runs, since
        // every toggle reads them.
        prefs = getSharedPreferences("prefs",
                Context.MODE_PRIVATE);
        packageManager = getApplicationContext().getPackageManager();
        receiverName = new ComponentName(getApplicationContext(),
                CallReceiver.class);

        Logger.log("AlertMeWidget", "onStartCommand", 11);
        handleAction(intent);
        // stopSelf(startId) stops the service only if no later start has arrived, so overlapping
        // taps are each handled before it stops.
        stopSelf(startId);

        return Service.START_STICKY;
    }

    /**
     * A null intent, such as a sticky restart delivers, or an intent with no action does nothing.
     */
    private void handleAction(final Intent intent) {
        Logger.log("AlertMeWidget", "This is the intent " + intent,
                11);
        if (intent != null && intent.getAction() != null) {
            final String action = intent.getAction();

            Logger.log("AlertMeWidget", "This is the action " + action,
                    11);

            // The app switch refreshes all three widget kinds, while the sound toggles refresh
            // only the standard and long ones, since the small layout has no sound buttons.
            if (action.equals("UpdateAppStatus")) {
                toggleAppEnabled(intent);
                Utilities.updateStandardWidget();
                Utilities.updateLongWidget();
                Utilities.updateSmallWidget();
                Utilities.sendAnalyticsEvent("key_widget_used",
                        "key_widget_used", "event_app_toggle");
            } else if (action.equals("UpdateAppSoundStatus")) {
                toggleAppSound(intent);
                Utilities.updateStandardWidget();
                Utilities.updateLongWidget();
                Utilities.sendAnalyticsEvent("key_widget_used",
                        "key_widget_used",
                        "event_app_sound_toggle");
            } else if (action.equals("UpdateCallSoundStatus")) {
                toggleCallSound(intent);
                Utilities.updateStandardWidget();
                Utilities.updateLongWidget();
                Utilities.sendAnalyticsEvent("key_widget_used",
                        "key_widget_used",
                        "event_app_call_sound_toggle");
            } else {
                toggleSmsSound(intent);
                Utilities.updateStandardWidget();
                Utilities.updateLongWidget();
                Utilities.sendAnalyticsEvent("key_widget_used",
                        "key_widget_used",
                        "event_app_sms_sound_toggle");
            }
        }
    }

    /**
     * Master sound switch: if every type is off, it turns all types on; otherwise it turns all
     * off, so a mix such as call on and SMS off becomes all off. The toast is chosen from the
     * state before the change.
     */
    private void applySoundToggle(final SharedPreferences.Editor editor) {
        final boolean allOff = allSoundsOff();
        if (allOff) {
            Toast.makeText(getApplicationContext(),
                    getString(R.string.widget_all_sounds_on),
                    Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getApplicationContext(),
                    getString(R.string.widget_all_sound_off),
                    Toast.LENGTH_LONG).show();
        }
        SettingsType[] types = SettingsType.values();
        for (SettingsType type : types) {
            // Writes allOff itself: true when all sounds were off, which turns them back on, and
            // false otherwise.
            editor.putBoolean(SettingsKeys.getSoundKey(type), allOff);
        }
        editor.commit();
    }

    /**
     * Same rule as the widget icon: absent keys count as on, so the result is true only if every
     * type's flag is stored as false.
     */
    private boolean allSoundsOff() {
        boolean allOff = true;
        final SettingsType[] types = SettingsType.values();
        for (final SettingsType type : types) {
            final boolean soundOn = prefs.getBoolean(
                    SettingsKeys.getSoundKey(type), true);
            if (soundOn) {
                allOff = false;
            }
        }
        return allOff;
    }

    /**
     * The master sound toggle only takes effect while the app is enabled; otherwise it just shows
     * a notice. Either way, the tapped widget is then updated using its layout.
     */
    private void toggleAppSound(final Intent intent) {
        // Both extras come from the widget's click intents; absent ones read as 0.
        final int appWidgetId = intent.getIntExtra(
                "appWidgetId", 0);
        final int layoutId = intent.getIntExtra(
                "layout_id", 0);

        final AppWidgetManager appWidgetManager = AppWidgetManager
                .getInstance(this);
        final RemoteViews updateViews = new RemoteViews(getPackageName(),
                layoutId);
        final SharedPreferences.Editor editor = prefs.edit();

        // Same default as elsewhere: an unset enable_app flag means enabled.
        if (prefs.getBoolean("enable_app", true)) {
            Logger.log(TAG, "App is Enabled", 11);
            applySoundToggle(editor);
        } else {
            Logger.log(TAG, "App is Disabled", 11);
            Toast.makeText(getApplicationContext(),
                    getString(R.string.toggle_disabled_app_status),
                    Toast.LENGTH_LONG).show();
        }
        editor.commit();

        appWidgetManager.updateAppWidget(appWidgetId, updateViews);
        Logger.log("AlertMeWidget",
                "Widget id :- " + appWidgetId + "App sound updated!",
                11);
    }

    /**
     * The call sound flips its single flag, but only when at least one sound is on and the app is
     * enabled. If all sounds are off, it shows a notice and skips both the commit and the widget
     * update, so the master switch must turn sounds back on first.
     */
    private void toggleCallSound(final Intent intent) {
        final int appWidgetId = intent.getIntExtra(
                "appWidgetId", 0);
        final int layoutId = intent.getIntExtra(
                "layout_id", 0);

        final AppWidgetManager appWidgetManager = AppWidgetManager
                .getInstance(this);
        final RemoteViews updateViews = new RemoteViews(getPackageName(),
                layoutId);

        final SharedPreferences.Editor editor = prefs.edit();

        if (allSoundsOff()) {
            Toast.makeText(getApplicationContext(),
                    getString(R.string.widget_disabled_all_status)
                    , Toast.LENGTH_LONG).show();
        } else {
            if (prefs.getBoolean("enable_app", true)) {
                Logger.log(TAG, "App is Enabled", 11);
                // Reads the current value with the same default of true, so an unset flag flips to
                // false on the first tap.
                if (prefs.getBoolean(SettingsKeys.getSoundKey(SettingsType.MISSED_CALL),
                        true)) {
                    editor.putBoolean(SettingsKeys.getSoundKey(SettingsType.MISSED_CALL),
                            false);
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.widget_call_sound_off),
                            Toast.LENGTH_LONG).show();
                } else {
                    editor.putBoolean(SettingsKeys.getSoundKey(SettingsType.MISSED_CALL),
                            true);
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.widget_call_sound_on),
                            Toast.LENGTH_LONG).show();
                }
            } else {
                Logger.log(TAG, "App is Disabled", 11);
                Toast.makeText(getApplicationContext(),
                        getString(R.string.toggle_disabled_app_status),
                        Toast.LENGTH_LONG).show();
            }
            editor.commit();

            appWidgetManager.updateAppWidget(appWidgetId, updateViews);
            Logger.log("AlertMeWidget",
                    "Widget id :- " + appWidgetId + "App sound updated!",
                    11);
        }
    }

    /**
     * Mirrors toggleCallSound for the SMS flag, with the same all-off and app-disabled guards.
     */
    private void toggleSmsSound(final Intent intent) {
        final int appWidgetId = intent.getIntExtra(
                "appWidgetId", 0);
        final int layoutId = intent.getIntExtra(
                "layout_id", 0);

        final AppWidgetManager appWidgetManager = AppWidgetManager
                .getInstance(this);
        final RemoteViews updateViews = new RemoteViews(getPackageName(),
                layoutId);

        final SharedPreferences.Editor editor = prefs.edit();

        if (allSoundsOff()) {
            Toast.makeText(getApplicationContext(),
                    getString(R.string.widget_disabled_all_status)
                    , Toast.LENGTH_LONG).show();
        } else {
            if (prefs.getBoolean("enable_app", true)) {
                Logger.log(TAG, "App is Enabled", 11);
                if (prefs.getBoolean(SettingsKeys.getSoundKey(SettingsType.UNREAD_SMS),
                        true)) {
                    editor.putBoolean(SettingsKeys.getSoundKey(SettingsType.UNREAD_SMS),
                            false);
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.widget_sms_sound_off),
                            Toast.LENGTH_LONG).show();
                } else {
                    editor.putBoolean(SettingsKeys.getSoundKey(SettingsType.UNREAD_SMS),
                            true);
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.widget_sms_sound_on),
                            Toast.LENGTH_LONG).show();
                }
            } else {
                Logger.log(TAG, "App is Disabled", 11);
                Toast.makeText(getApplicationContext(),
                        getString(R.string.toggle_disabled_app_status),
                        Toast.LENGTH_LONG).show();
            }
            editor.commit();

            appWidgetManager.updateAppWidget(appWidgetId, updateViews);
            Logger.log("AlertMeWidget",
                    "Widget id :- " + appWidgetId + "App sound updated!",
                    11);
        }
    }

    /**
     * The app switch: when the app is enabled (the default when unset), it disables CallReceiver,
     * stores false and stops services; otherwise it reverses each step. DONT_KILL_APP keeps the
     * running process alive while the component state changes.
     */
    private void toggleAppEnabled(final Intent intent) {
        final int appWidgetId = intent.getIntExtra(
                "appWidgetId", 0);
        final int layoutId = intent.getIntExtra(
                "layout_id", 0);

        final AppWidgetManager appWidgetManager = AppWidgetManager
                .getInstance(this);
        final RemoteViews updateViews = new RemoteViews(getPackageName(),
                layoutId);

        final SharedPreferences.Editor editor = prefs.edit();

        if (prefs.getBoolean("enable_app", true)) {
            Logger.log(TAG, "App DISABLED", 11);

            // A disabled component receives no broadcasts, so CallReceiver stays silent while the
            // app is off.
            packageManager.setComponentEnabledSetting(receiverName,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);

            // set status into the share preference
            editor.putBoolean("enable_app", false);
            Utilities.sendAnalyticsEvent("event_app_status",
                    "key_app_state", "true");
            Utilities.stopServices();
            Toast.makeText(getApplicationContext(),
                    getString(R.string.toggle_disabled_status),
                    Toast.LENGTH_LONG).show();
        } else {
            Logger.log(TAG, "App ENABLED", 11);

            packageManager.setComponentEnabledSetting(receiverName,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);

            editor.putBoolean("enable_app", true);
            Utilities.sendAnalyticsEvent("event_app_status",
                    "key_app_state", "false");
            Utilities.startServices();
            Toast.makeText(getApplicationContext(),
                    getString(R.string.toggle_enabled_status),
                    Toast.LENGTH_LONG).show();
        }
        // One commit covers whichever branch ran; commit writes before returning, so any later
        // reader of the prefs sees the new value.
        editor.commit();

        appWidgetManager.updateAppWidget(appWidgetId, updateViews);
        Logger.log("AlertMeWidget",
                "Widget id :- " + appWidgetId + "CurrentMood updated!",
                11);
    }
}
