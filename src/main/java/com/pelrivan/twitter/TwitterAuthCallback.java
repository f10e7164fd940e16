package com.pelrivan.twitter;

import android.util.Log;
import android.widget.Toast;

import com.miromex.twitterandroid.AuthCallback;
import com.miromex.twitterandroid.TwitterAuth;

/**
 * 
 * This is an internal class used to handle the result of the authentication with Twitter.
 *
 */
class TwitterAuthCallback  implements AuthCallback{

	final TwitterShare twitterShare;
	final TwitterAuth twitterClient;	

	/**
	 * constructor
	 * @param twitterShare
	 * @param twitterClient
	 */
	TwitterAuthCallback(TwitterShare twitterShare,TwitterAuth twitterClient ) {
		this.twitterShare=twitterShare;
		this.twitterClient=twitterClient;
	}

	@Override
	public void onCallbackUrl(String result) {
		// On success, the tweet is posted with the same client this callback was built with.
		new TweetTask(twitterShare).execute(twitterClient);
	}

	@Override
	public void onError(String error) {		
		// On failure onFinished is not called, so the starting activity stays open.
		Toast.makeText(twitterShare.activity, "Login Failed", Toast.LENGTH_LONG).show();
		Log.e("TWITTER",error);
		twitterClient.clearAccessToken();
	}	
}
