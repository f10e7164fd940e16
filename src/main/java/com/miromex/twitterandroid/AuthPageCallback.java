/*
 * Links the authorization dialog to the owner. A callback URL starts the access-token request, and
 * any page error is reported with a fixed message instead of its own text.
 */
package com.miromex.twitterandroid;

class AuthPageCallback implements AuthCallback {
    final TwitterAuth owner;

    AuthPageCallback(final TwitterAuth owner) {
        this.owner = owner;
    }

    @Override
    public void onCallbackUrl(final String url) {
        this.owner.requestAccessToken(url);
    }

    @Override
    public void onError(final String error) {
        this.owner.callback.onError("Failed opening authorization page");
    }
}
