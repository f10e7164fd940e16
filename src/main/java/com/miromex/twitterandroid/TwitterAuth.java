package com.miromex.twitterandroid;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;

import oauth.signpost.OAuthConsumer;
import oauth.signpost.OAuthProvider;
import oauth.signpost.basic.DefaultOAuthConsumer;
import oauth.signpost.basic.DefaultOAuthProvider;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationContext;

/**
 * Twitter client of the app: signs in through OAuth (TokenRequestThread, AuthDialog, AccessTokenThread),
 * keeps the access token in TokenStore and posts statuses. The endpoints come from twitter4j's configuration.
 */
public final class TwitterAuth {
    final OAuthProvider oauth;
    final OAuthConsumer consumer;
    AccessToken accessToken;
    final Twitter twitter;
    final TokenStore tokenStore;
    final AuthHandler handler;
    AuthCallback callback;
    final ProgressDialog progressDialog;

    private final Context context;

    public TwitterAuth(final Context context, final String consumerKey, final String consumerSecret) {
        final Configuration conf = ConfigurationContext.getInstance();

        this.context        = context;
        this.oauth          = new DefaultOAuthProvider(conf.getOAuthRequestTokenURL(),
            conf.getOAuthAccessTokenURL(), conf.getOAuthAuthorizationURL());
        this.consumer       = new DefaultOAuthConsumer(consumerKey, consumerSecret);
        this.twitter        = new TwitterFactory(conf).getInstance();
        this.twitter.setOAuthConsumer(consumerKey, consumerSecret);
        this.tokenStore     = new TokenStore(context);
        this.handler        = new AuthHandler(this);
        this.progressDialog = new ProgressDialog(context);
        this.progressDialog.setMessage("Loading...");

        // A token saved by an earlier sign-in is used at once.
        this.accessToken = this.tokenStore.load();
        if ( this.accessToken != null ) {
            applyAccessToken();
        }
    }

    void applyAccessToken() {
        this.twitter.setOAuthAccessToken(this.accessToken);
    }

    void showAuthDialog(final String url) {
        new AuthDialog(this.context, url, new AuthPageCallback(this)).show();
    }

    /**
     * Finishes the sign-in with the oauth_verifier of the callback URL the authorization page redirected to.
     */
    void requestAccessToken(final String url) {
        this.progressDialog.show();

        new AccessTokenThread(this, Uri.parse(url).getQueryParameter("oauth_verifier")).start();
    }

    public void setCallback(final AuthCallback callback) {
        this.callback = callback;
    }

    public boolean hasAccessToken() {
        return this.accessToken != null;
    }

    /**
     * Starts the sign-in: gets a request token, then shows the authorization page.
     */
    public void authorize() {
        this.progressDialog.show();

        new TokenRequestThread(this).start();
    }

    public void clearAccessToken() {
        this.tokenStore.clear();
        this.accessToken = null;
    }

    public void updateStatus(final String status) throws TwitterException {
        this.twitter.updateStatus(status);
    }
}
