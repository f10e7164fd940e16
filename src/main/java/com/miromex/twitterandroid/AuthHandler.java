/*
 * Runs on the thread that created it and handles messages from both worker threads. It first
 * dismisses the owner's progress dialog. It then routes each message by what (1 means failure) and
 * by arg1 (1 for the request-token step, otherwise the access-token step).
 */
package com.miromex.twitterandroid;

import android.os.Handler;
import android.os.Message;

class AuthHandler extends Handler {
    final TwitterAuth owner;

    AuthHandler(final TwitterAuth owner) {
        super();

        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        this.owner.progressDialog.dismiss();

        if ( msg.what == 1 ) {
            if ( msg.arg1 == 1 ) {
                this.owner.callback.onError("Error getting request token");
            }
            else {
                this.owner.callback.onError("Error getting access token");
            }
        }
        else {
            if ( msg.arg1 == 1 ) {
                // obj carries the authorization URL sent by TokenRequestThread.
                this.owner.showAuthDialog((String) msg.obj);
            }
            else {
                this.owner.callback.onCallbackUrl("");
            }
        }
    }
}
