package com.facebook;

/**
 * Stand-in for the Facebook SDK's session status callback.
 */
public interface ar {
	void a(Session session, SessionState state, Exception exception);
}
