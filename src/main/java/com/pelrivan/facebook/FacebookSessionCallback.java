package com.pelrivan.facebook;

import com.facebook.Session;
import com.facebook.SessionState;

class FacebookSessionCallback implements Session.StatusCallback {
	final FacebookShare facebookShare;
	
	FacebookSessionCallback(FacebookShare facebookShare) {
		this.facebookShare=facebookShare;
	}

	
	@Override
	public void call(Session session, SessionState state,
			Exception exception) {
		// share() is re-entered only when session.isOpened() is true. loginPending is checked first, so
		// the first such callback after start() shares regardless of state.
		if (session.isOpened()) {
			// Check if the permissions request was completed or login completed.
			if (facebookShare.loginPending) {
				// Login completed.
				facebookShare.loginPending=false;
				facebookShare.share();
			} else if (facebookShare.permissionRequested &&
					state.equals(SessionState.OPENED_TOKEN_UPDATED)) {
				// Permissions request completed.
				facebookShare.permissionRequested=false;
				facebookShare.share();
			}
		} 
	}



}
