package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Facebook SDK's session (replaces its sign-in): a plain sign-in that opens at
 * once and grants every permission asked, telling the status callback each time.
 */
public class Session {

	private static Session active;

	private final StatusCallback callback;
	private final List<String> permissions = new ArrayList<String>();

	private Session(StatusCallback callback) {
		this.callback = callback;
	}

	/** The session opened last, or null. */
	public static Session getActiveSession() {
		return active;
	}

	/** Signs in: the new session is open at once. */
	public static Session openActiveSession(Activity activity, boolean allowLoginUi, StatusCallback callback) {
		active = new Session(callback);
		callback.call(active, SessionState.OPENED, null);
		return active;
	}

	/** Whether the session is open: a stand-in session is open from its sign-in. */
	public boolean isOpened() {
		return true;
	}

	/** The permissions granted. */
	public List<String> getPermissions() {
		return permissions;
	}

	/** Grants the permissions asked and reports the updated token. */
	public void requestNewPublishPermissions(NewPermissionsRequest request) {
		permissions.addAll(request.permissions);
		callback.call(this, SessionState.OPENED_TOKEN_UPDATED, null);
	}

	/** Takes the result of a sign-in screen; this sign-in shows none, so nothing is taken. */
	public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		return false;
	}

	/** Told each change of the session's state. */
	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	/** A request for more permissions. */
	public static class NewPermissionsRequest {
		final List<String> permissions;

		public NewPermissionsRequest(Activity activity, List<String> permissions) {
			this.permissions = permissions;
		}
	}
}
