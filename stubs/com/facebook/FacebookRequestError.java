package com.facebook;

/**
 * Stand-in for the Facebook SDK's request error: its message.
 */
public class FacebookRequestError {

	private final String message;

	FacebookRequestError(String message) {
		this.message = message;
	}

	/** The error message. */
	public String getErrorMessage() {
		return message;
	}
}
