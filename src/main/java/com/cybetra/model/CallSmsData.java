/*
 * Serializable value object for one call or SMS event, holding its alert type, the number and a
 * time kept as a string; DataStore caches lists of these per id.
 */
package com.cybetra.model;

import java.io.Serializable;

/**
 * Represents Call or Sms data.
 * 
 */
public class CallSmsData implements Serializable {
	
	/** Serial Version UID */
	private static final long serialVersionUID = 7673048988316890782L;

	private AlertType alertType;
	private String number;
	private String time;

	public AlertType getAlertType() {
		return alertType;
	}

	public void setAlertType(AlertType alertType) {
		this.alertType = alertType;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getNumber() {
		return number;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTime() {
		return time;
	}
}
