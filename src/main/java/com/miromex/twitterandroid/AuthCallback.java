/*
 * Reports how authorization ended: with a callback URL or an error message.
 */
package com.miromex.twitterandroid;

public interface AuthCallback {
    public void onCallbackUrl(final String url);
    public void onError(final String error);
}
