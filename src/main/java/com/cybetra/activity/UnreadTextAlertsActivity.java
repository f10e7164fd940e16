package com.cybetra.activity;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;

import com.cybetra.R;

import org.jraf.android.backport.switchwidget.Switch;

/**
 * Hub screen with on/off switches for SMS, chat and mail alerts, plus links to each one's settings
 * screen.
 */
public class UnreadTextAlertsActivity extends BaseActivity {
    /**
     * Static, so it holds the AlarmManager fetched by whichever instance was created last.
     */
    static AlarmManager alarmManager;
    static final String logTag = UnreadTextAlertsActivity.class.getSimpleName();
    SharedPreferences prefs;
    private Switch smsSwitch;
    Switch chatSwitch;
    Switch mailSwitch;
    CompoundButton.OnCheckedChangeListener smsSwitchListener = new TextAlertsSmsCheckListener(this);
    CompoundButton.OnCheckedChangeListener chatSwitchListener = new UnreadChatCheckListener(this);
    CompoundButton.OnCheckedChangeListener mailSwitchListener = new UnreadMailCheckListener(this);

    private void initSwitches() {
        prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        smsSwitch = (Switch) findViewById(R.id.switch_toggle_unread_sms);
        // Each listener is attached before its state is restored below, so restoring can trigger
        // it.
        smsSwitch.setOnCheckedChangeListener(smsSwitchListener);
        chatSwitch = (Switch) findViewById(R.id.switch_toggle_unread_chat);
        chatSwitch.setOnCheckedChangeListener(chatSwitchListener);
        mailSwitch = (Switch) findViewById(R.id.switch_unread_mail);
        mailSwitch.setOnCheckedChangeListener(mailSwitchListener);
        // Defaults are SMS on, chat off and mail off when nothing was stored.
        if (prefs.getBoolean("enable_sms_service", true)) {
            smsSwitch.setChecked(true);
        } else {
            smsSwitch.setChecked(false);
        }
        if (prefs.getBoolean("enable_unread_chat_service", false)) {
            chatSwitch.setChecked(true);
        } else {
            chatSwitch.setChecked(false);
        }
        if (prefs.getBoolean("enable_unread_mail_service", false)) {
            mailSwitch.setChecked(true);
        } else {
            mailSwitch.setChecked(false);
        }
    }

    protected void delayedRefresh() {
        // Both delayed methods wait 200 ms before running their runnable.
        new Handler().postDelayed(new ChatSwitchUncheckRunnable(this), 200);
    }

    protected void delayedReload() {
        new Handler().postDelayed(new MailSwitchUncheckRunnable(this), 200);
    }

    public void onClickChatSetting(View arg0) {
        startActivity(new Intent(this, UnreadChatSettingActivity.class));
    }

    public void onClickMailSetting(View arg0) {
        startActivity(new Intent(this, MailSettingsActivity.class));
    }

    public void onClickSmsSetting(View arg0) {
        startActivity(new Intent(this, UnreadSmsSettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_unread_text_alerts);
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the switches show changes made on the settings screens opened
        // from here.
        initSwitches();
    }
}
