package com.cybetra.activity;

import android.os.Bundle;

import com.cybetra.R;
import com.cybetra.log.Logger;
import com.cybetra.model.AlertType;
import com.cybetra.model.CallSmsData;
import com.cybetra.model.DataStore;

import java.util.List;

/**
 * Popup for a snoozed alert. Its call, SMS and label entries come from the snooze record named by
 * the launch intent's id.
 */
public class SnoozePopupScreen extends BasePopupScreen {

    @Override
    protected void loadCallAndSmsData() {
        Logger.log("Snooze Pop up Screen", "filling snooze call data", 11);

        headerText.setText(getString(R.string.snooze_header_text));
        Logger.log("Snooze Pop up Screen", "Unique id :- " + launchIntent.getIntExtra("snooze_unique_id", 0),
                11);
        // A missing "snooze_unique_id" extra falls back to id 0. For calls and SMS the last
        // entry's number and time win, while the count covers every entry.
        List<CallSmsData> callsmsList = DataStore.getCallSmsList(AlertType.SNOOZE,
                launchIntent.getIntExtra("snooze_unique_id", 0));
        for (CallSmsData csd : callsmsList) {
            if (csd.getAlertType().equals(AlertType.CALL)) {
                missedCallNumber = csd.getNumber();
                missedCallTime = csd.getTime();
                missedCallCount++;
            } else if (csd.getAlertType().equals(AlertType.SMS)) {
                unreadSmsNumber = csd.getNumber();
                unreadSmsTime = csd.getTime();
                unreadSmsCount++;
            } else {
                // Any other alert type is read as a label, and its value must parse as an int or
                // parseInt throws.
                labelName = csd.getTime();
                labelUnreadCount = Integer.parseInt(csd.getNumber());
            }
        }

    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.initScreen(icicle, "com.cybetra.service.action.REMOVE_SNOOZE_ALARM");
    }
}
