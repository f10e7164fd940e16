/*
 * Builds the home-screen widget views shared by three layout-specific providers. updateWidgets
 * reads the "enable_app" flag and the per-type sound flags from the "prefs" shared preferences.
 * For each widget id it builds a RemoteViews and wires click PendingIntents that start
 * WidgetUpdateService with an action name plus the widget id and layout id. It then paints the
 * switch and sound icons and pushes the result to the AppWidgetManager. The context field is set
 * in updateWidgets and read by the private helpers, so those helpers can only run after that
 * assignment.
 */
package com.cybetra.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.cybetra.R;
import com.cybetra.activity.SplashScreen;
import com.cybetra.log.Logger;
import com.cybetra.model.SettingsKeys;
import com.cybetra.model.SettingsType;

public class BaseWidgetProvider extends AppWidgetProvider {

    /**
     * Selects between the dimmed and the full-opacity styling in applyAppStatus.
     */
    public enum AppStatus {
        DISABLED, ENABLED
    }

    /**
     * Loaded on each update from "prefs" and read by updateSoundIcons.
     */
    protected SharedPreferences prefs;
    /**
     * Captured from the latest updateWidgets call for the helpers' intent and resource lookups.
     */
    private Context context;

    /**
     * Sets the call and SMS sound icons from their flags, then shows the master sound icon as off
     * only if every settings type, including any besides those two, has sound off.
     */
    private void updateSoundIcons(final RemoteViews updateViews) {

        boolean allOff = true;

        final SettingsType[] types = SettingsType.values();
        for (final SettingsType type : types) {
            // An absent key counts as sound on, so a fresh install shows every icon lit.
            final boolean soundOn = prefs.getBoolean(
                    SettingsKeys.getSoundKey(type), true);

            if (type == SettingsType.MISSED_CALL) {
                if (soundOn) {
                    // setInt invokes the named view method by reflection when the host applies the
                    // views, so the method name string must match a setter on that view.
                    updateViews.setInt(
                            R.id.callsoundtoggle,
                            "setImageResource",
                            R.drawable.sound_call_on);
                    // 255 is fully opaque; the off state uses 70 to dim the icon.
                    updateViews.setInt(R.id.callsoundtoggle,
                            "setAlpha",
                            255);
                } else {
                    updateViews.setInt(
                            R.id.callsoundtoggle,
                            "setImageResource",
                            R.drawable.sound_call_off);
                    updateViews.setInt(R.id.callsoundtoggle,
                            "setAlpha",
                            70);
                }
            } else if (type == SettingsType.UNREAD_SMS) {
                if (soundOn) {
                    updateViews.setInt(
                            R.id.smssoundtoggle,
                            "setImageResource",
                            R.drawable.sound_sms_on);
                    updateViews.setInt(R.id.smssoundtoggle,
                            "setAlpha",
                            255);
                } else {
                    updateViews.setInt(
                            R.id.smssoundtoggle,
                            "setImageResource",
                            R.drawable.sound_sms_off);
                    updateViews.setInt(R.id.smssoundtoggle,
                            "setAlpha",
                            70);
                }
            }

            if (soundOn) {
                allOff = false;
            }
        }

        // Example: with call sound on and SMS sound off, allOff is false, so the master icon shows
        // sound on; it switches to the off image only when no type has sound on.
        if (allOff) {
            updateViews.setInt(R.id.appsoundtoggle,
                    "setImageResource",
                    R.drawable.mood_sound_off);
            updateViews.setInt(R.id.appsoundtoggle,
                    "setAlpha",
                    70);
        } else {
            updateViews.setInt(R.id.appsoundtoggle,
                    "setImageResource",
                    R.drawable.mood_sound_on);
            updateViews.setInt(R.id.appsoundtoggle,
                    "setAlpha",
                    255);
        }
    }

    /**
     * Tapping the widget icon opens SplashScreen as a launcher entry; the widget id is the request
     * code, so each widget gets its own PendingIntent.
     */
    private void setAppLaunchIntent(final RemoteViews updateViews,
            final int layoutId, final int appWidgetId) {
        try {
            final Intent mood = new Intent(Intent.ACTION_MAIN);
            mood.addCategory(Intent.CATEGORY_LAUNCHER);
            mood.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            mood.setClass(context, SplashScreen.class);
            updateViews.setOnClickPendingIntent(R.id.widget_icon,
                    PendingIntent.getActivity(context, appWidgetId, mood,
                            PendingIntent.FLAG_UPDATE_CURRENT));
        } catch (final ActivityNotFoundException e) {
            Toast.makeText(context.getApplicationContext(),
                    "There was a problem loading the application: ",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Overrides the alpha of all three sound icons and colors the status text; because
     * updateSoundIcons runs after this when the app is enabled, the per-icon alpha chosen there
     * wins.
     */
    private void applyAppStatus(final RemoteViews remoteViews,
            final AppStatus status) {

        if (status == AppStatus.DISABLED) {
            remoteViews.setInt(R.id.callsoundtoggle,
                    "setAlpha",
                    70);
            remoteViews.setInt(R.id.smssoundtoggle,
                    "setAlpha",
                    70);
            remoteViews.setInt(R.id.appsoundtoggle,
                    "setAlpha",
                    70);
            remoteViews.setTextColor(
                    R.id.app_status_text_view,
                    context.getResources().getColor(
                            R.color.widget_text_color_inactive));
        } else {
            remoteViews.setInt(R.id.callsoundtoggle,
                    "setAlpha",
                    255);
            remoteViews.setInt(R.id.smssoundtoggle,
                    "setAlpha",
                    255);
            remoteViews.setInt(R.id.appsoundtoggle,
                    "setAlpha",
                    255);
            remoteViews.setTextColor(
                    R.id.app_status_text_view,
                    context.getResources().getColor(
                            R.color.widget_text_color_active));
        }
    }

    /**
     * Each of the three sound buttons starts WidgetUpdateService with a different action and
     * passes the widget id and layout, so the service can rebuild that same widget.
     */
    private void setSoundClickIntents(final RemoteViews updateViews,
            final int layoutId, final int appWidgetId) {
        final Intent appToggle = new Intent(context, WidgetUpdateService.class);
        appToggle.setAction("UpdateAppSoundStatus");
        appToggle.putExtra("appWidgetId", appWidgetId);
        appToggle.putExtra("layout_id", layoutId);
        // These three PendingIntents share the request code appWidgetId yet stay separate, because
        // Intent matching compares actions; FLAG_UPDATE_CURRENT refreshes the extras of an
        // existing one.
        updateViews.setOnClickPendingIntent(R.id.appsoundtoggle,
                PendingIntent.getService(context, appWidgetId, appToggle,
                        PendingIntent.FLAG_UPDATE_CURRENT));

        final Intent callsoundtoggle = new Intent(context,
                WidgetUpdateService.class);
        callsoundtoggle.setAction("UpdateCallSoundStatus");
        callsoundtoggle.putExtra("appWidgetId", appWidgetId);
        callsoundtoggle.putExtra("layout_id", layoutId);
        updateViews.setOnClickPendingIntent(R.id.callsoundtoggle,
                PendingIntent.getService(context, appWidgetId,
                        callsoundtoggle, PendingIntent.FLAG_UPDATE_CURRENT));

        final Intent smssoundtoggle = new Intent(context,
                WidgetUpdateService.class);
        smssoundtoggle.setAction("UpdateSMSSoundStatus");
        smssoundtoggle.putExtra("appWidgetId", appWidgetId);
        smssoundtoggle.putExtra("layout_id", layoutId);
        updateViews.setOnClickPendingIntent(R.id.smssoundtoggle,
                PendingIntent.getService(context, appWidgetId,
                        smssoundtoggle, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * The status switch sends "UpdateAppStatus"; on the small layout the widget icon gets the same
     * PendingIntent, since that layout receives no launch intent.
     */
    private void setAppToggleIntent(final RemoteViews updateViews,
            final int layoutId, final int appWidgetId) {
        final Intent appToggle = new Intent(context, WidgetUpdateService.class);
        appToggle.setAction("UpdateAppStatus");
        appToggle.putExtra("appWidgetId", appWidgetId);
        appToggle.putExtra("layout_id", layoutId);
        final PendingIntent intent = PendingIntent.getService(context,
                appWidgetId, appToggle, PendingIntent.FLAG_UPDATE_CURRENT);
        updateViews.setOnClickPendingIntent(R.id.appstatustoggle, intent);
        if (layoutId == R.layout.widget_small) {
            updateViews.setOnClickPendingIntent(R.id.widget_icon, intent);
        }
    }

    /**
     * Entry point for the subclasses' onUpdate; layoutId picks which layout is inflated and which
     * parts of it get wired.
     */
    public void updateWidgets(final Context context,
            final AppWidgetManager appWidgetManager, final int[] appWidgetIds,
            final int layoutId) {

        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Must be assigned before any helper below reads context.
        this.context = context;

        prefs = context.getSharedPreferences("prefs",
                Context.MODE_PRIVATE);

        Logger.log("AlertMeWidget", "onUpdate", 11);

        final int N = appWidgetIds.length;

        // The app-enabled flag is read once and applied to every widget id in this batch; a
        // missing flag means enabled.
        boolean appEnabled = prefs.getBoolean("enable_app", true);

        for (int i = 0; i < N; i++) {
            final int updateWidgetId = appWidgetIds[i];
            Logger.log("AlertMeWidget", "updating widget[id] " + updateWidgetId,
                    11);

            RemoteViews updateViews = new RemoteViews(
                    context.getPackageName(), layoutId);

            setAppToggleIntent(updateViews, layoutId, updateWidgetId);
            // the small layout only has the on/off switch
            if (layoutId != R.layout.widget_small) {
                setSoundClickIntents(updateViews, layoutId, updateWidgetId);
                setAppLaunchIntent(updateViews, layoutId, updateWidgetId);
            }

            // When the app is enabled, the sound icons are repainted from preferences; when
            // disabled, they keep the layout's default images and are only dimmed.
            if (appEnabled) {
                updateViews.setInt(R.id.appstatustoggleimage,
                        "setImageResource",
                        R.drawable.switch_on);
                updateViews.setInt(R.id.appstatustoggle,
                        "setBackgroundResource",
                        R.drawable.switch_widget_on);
                if (layoutId != R.layout.widget_small) {
                    applyAppStatus(updateViews, AppStatus.ENABLED);
                    updateSoundIcons(updateViews);
                }
            } else {
                updateViews.setInt(R.id.appstatustoggleimage,
                        "setImageResource",
                        R.drawable.switch_off);
                updateViews.setInt(R.id.appstatustoggle,
                        "setBackgroundResource",
                        R.drawable.switch_widget_off);
                if (layoutId != R.layout.widget_small) {
                    applyAppStatus(updateViews, AppStatus.DISABLED);
                }
            }
            Logger.log("AlertMeWidget", "pending intent set", 11);
            // Each widget receives its own freshly built RemoteViews, which replaces whatever it
            // showed before.
            appWidgetManager.updateAppWidget(updateWidgetId, updateViews);
        }
    }
}
