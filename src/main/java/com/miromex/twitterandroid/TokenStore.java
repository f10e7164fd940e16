/*
 * Stores an access token and a user name under three keys in the private "Twitter_Preferences"
 * SharedPreferences. One editor, created in the constructor, is reused and committed after each
 * save or clear.
 */
package com.miromex.twitterandroid;

import android.content.Context;
import android.content.SharedPreferences;

import twitter4j.auth.AccessToken;

public final class TokenStore {
    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    public TokenStore(final Context context) {
        this.prefs = context.getSharedPreferences("Twitter_Preferences", Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }

    /**
     * Putting null removes each key, so load returns null after this.
     */
    public void clear() {
        this.editor.putString("auth_key", null);
        this.editor.putString("auth_secret_key", null);
        this.editor.putString("user_name", null);
        this.editor.commit();
    }

    public void save(final AccessToken token, final String user) {
        this.editor.putString("auth_key", token.getToken());
        this.editor.putString("auth_secret_key", token.getTokenSecret());
        this.editor.putString("user_name", user);
        this.editor.commit();
    }

    /**
     * Both the token and the secret are needed; the stored user name is never read here.
     */
    public AccessToken load() {
        final String token  = this.prefs.getString("auth_key", null);
        final String secret = this.prefs.getString("auth_secret_key", null);

        return (token != null && secret != null) ? new AccessToken(token, secret) : null;
    }
}
