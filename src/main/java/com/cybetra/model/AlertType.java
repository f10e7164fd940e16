package com.cybetra.model;

/**
 * Kinds of alert data kept by the receivers, the popups and DataStore.
 */
public enum AlertType {
	CALL, SMS, EMAIL, SNOOZE, REJECTED_INCOMING, REJECTED_OUTGOING
}
