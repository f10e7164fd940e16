/*
 * Runs the second OAuth step off the UI thread: it exchanges the verifier for an access token,
 * applies it to the owner, verifies the credentials to get the user's name, and saves the token
 * with that name. It then posts one message to the owner's handler with arg1 2, whose what is 0
 * only if every step succeeded and 1 otherwise.
 */
package com.miromex.twitterandroid;

import twitter4j.User;
import twitter4j.auth.AccessToken;

class AccessTokenThread extends Thread {
    final TwitterAuth owner;
    final String verifier;

    AccessTokenThread(final TwitterAuth owner, final String verifier) {
        super();

        this.owner = owner;
        this.verifier = verifier;
    }

    @Override
    public void run() {
        int icode = 1;

        try {
            this.owner.oauth.retrieveAccessToken(this.owner.consumer, this.verifier);

            this.owner.accessToken = new AccessToken(
                this.owner.consumer.getToken(), this.owner.consumer.getTokenSecret());

            this.owner.applyAccessToken();

            final User user = this.owner.twitter.verifyCredentials();

            this.owner.tokenStore.save(this.owner.accessToken, user.getName());

            icode = 0;
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        this.owner.handler.sendMessage(this.owner.handler.obtainMessage(icode, 2, 0));
    }
}
