package com.pelrivan.twitter;

import android.app.Activity;

import com.miromex.twitterandroid.TwitterAuth;
import com.pelrivan.socialmedia.utils.ShareListener;
import com.pelrivan.socialmediaintegration.R;

/**
 * 
 * This class is used to interact with Twitter
 *
 */
public class TwitterShare {
	Activity activity;
	/**
	 * twitter consumer key
	 */
	private static String consumerKey;
	/**
	 * twitter consumer secret
	 */
	private static String consumerSecret;

	/**
	 * Callback after the share finished, implemented by the calling activity.
	 */
	ShareListener shareListener;

	/**
	 * perform tweet for this app.
	 * @param twitter
	 * @param tweetText
	 * @return true on success, else the exception thrown
	 */
	final Object postTweet(TwitterAuth twitter, String tweetText) {
		// Holds Boolean true or the caught Exception. TweetTask tells them apart with instanceof.
		Object result;
		try {
			twitter.updateStatus(tweetText);
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			result= e;
		}
		return result;
	}

	/**
	 * Authenticate with twitter.
	 */
	private void authenticate() {

		final TwitterAuth twitterClient = new TwitterAuth(activity,consumerKey, consumerSecret);
		// The callback is registered before the check so that a later login result can still start
		// the tweet.
		twitterClient.setCallback(new TwitterAuthCallback(this,twitterClient));

		// Otherwise authorize() is called, and the tweet starts only from TwitterAuthCallback.onCallbackUrl.
		if (twitterClient.hasAccessToken()) {
			new TweetTask(this).execute(twitterClient);
		} else {
			twitterClient.authorize();
		}

	}

	/**
	 * start sharing using twitter
	 * @param activity
	 */
	public void start(Activity activity) {
		this.activity=activity;
		shareListener=(ShareListener)activity;
		// The keys are static, so the latest start() sets them for every instance.
		consumerKey=activity.getResources().getString(R.string.twitter_consumer_key);
		consumerSecret=activity.getResources().getString(R.string.twitter_consumer_secret);
		authenticate(); 
	}


}
