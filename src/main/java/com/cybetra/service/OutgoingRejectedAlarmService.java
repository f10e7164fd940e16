package com.cybetra.service;

import com.cybetra.activity.OutgoingMissedPopupScreen;
import com.cybetra.model.AlertType;
import com.cybetra.model.SettingsType;

/**
 * Reminder of an outgoing call that was not answered: as IncomingRejectedAlarmService, with the
 * FAILED_OUTGOING settings and OutgoingMissedPopupScreen.
 */
public class OutgoingRejectedAlarmService extends IncomingRejectedAlarmService {

	public OutgoingRejectedAlarmService() {
		super(AlertType.REJECTED_OUTGOING, SettingsType.FAILED_OUTGOING,
				OutgoingMissedPopupScreen.class);
	}
}
