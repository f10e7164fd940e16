package com.pelrivan.twitter;

import android.util.Log;
import android.widget.Toast;

import com.miromex.twitterandroid.f;

/**
 * 
 * This is an internal class used to handle the result of the authentication with Twitter.
 *
 */
class TwitterAuthCallback  implements f{

	final TwitterShare twitterShare;
	final com.miromex.twitterandroid.a twitterClient;	

	/**
	 * constructor
	 * @param twitterShare
	 * @param twitterClient
	 */
	TwitterAuthCallback(TwitterShare twitterShare,com.miromex.twitterandroid.a twitterClient ) {
		this.twitterShare=twitterShare;
		this.twitterClient=twitterClient;
	}

	@Override
	public void a(String result) {
		// On success, the tweet is posted with the same client this callback was built with.
		new TweetTask(twitterShare).execute(twitterClient);
	}

	@Override
	public void b(String error) {		
		// On failure onFinished is not called, so the starting activity stays open.
		Toast.makeText(twitterShare.activity, "Login Failed", Toast.LENGTH_LONG).show();
		Log.e("TWITTER",error);
		twitterClient.b();
	}	
}
