package com.pelrivan.facebook;

import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.ar;

class FacebookSessionCallback implements ar {
	final FacebookShare facebookShare;
	
	FacebookSessionCallback(FacebookShare facebookShare) {
		this.facebookShare=facebookShare;
	}

	
	@Override
	public void a(Session session, SessionState state,
			Exception exception) {
		// share() is re-entered only when session.a() is true. loginPending is checked first, so
		// the first such callback after start() shares regardless of state.
		if (session.a()) {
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
