package com.facebook;

/**
 * Stand-in for the Facebook SDK's session states: the ones this sign-in reports.
 */
public enum SessionState {
	OPENED, OPENED_TOKEN_UPDATED
}
