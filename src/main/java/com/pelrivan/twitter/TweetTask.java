package com.pelrivan.twitter;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.miromex.twitterandroid.TwitterAuth;
import com.pelrivan.socialmediaintegration.R;
import com.pelrivan.socialmediaintegration.SocialMediaBaseActivity;

/**
 * 
 * This class is used for posting the tweet in the background and reporting the result.
 *
 */
public class TweetTask extends AsyncTask<Object, Void, Object> {		
	/**
	 * this object is used for handling loading in actual UI thread
	 */
	ProgressDialog progressDialog;
	/**
	 * Text that is published on twitter.
	 */
	private String tweetText;
	final TwitterShare twitterShare;

	/**
	 * constructor
	 * @param twitterShare
	 */
	public TweetTask(TwitterShare twitterShare) {
		super();
		this.twitterShare=twitterShare;
		// The dialog is built from twitterShare.activity, so start() must have set it before the
		// task is created.
		progressDialog = new ProgressDialog(twitterShare.activity);
	}

	/**
	 * Method is used to process request in background
	 */
	@Override
	protected Object doInBackground(Object... params) {		
		// params[0] must be the client. tweetText is set in onPreExecute, which runs first on the
		// UI thread.
		return twitterShare.postTweet((TwitterAuth) params[0], tweetText);
	}

	/**
	 * Method is used to call after completion of the doInBackground() method.
	 */
	@Override
	protected void onPostExecute(Object result) {
		if(progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		String msg = "";
		// postTweet returns an Exception on failure. Any other result counts as success.
		if(result instanceof Exception) {
			Exception e = (Exception) result;
			// A message containing "duplicate" selects the duplicate toast. A null message falls
			// to the generic one.
			if(e.getMessage() != null && e.getMessage().contains("duplicate")) {
				msg = "Tweet failed because of duplicates...";
				Toast.makeText(twitterShare.activity, msg, Toast.LENGTH_LONG).show();
				twitterShare.shareListener.onFinished();
			}else {
				msg = "Tweet failed, please try again";
				Toast.makeText(twitterShare.activity, msg, Toast.LENGTH_LONG).show();
				twitterShare.shareListener.onFinished();
			}
		}else {
			msg = "Tweeted Successfully, Thanks for sharing";
			Toast.makeText(twitterShare.activity, msg, Toast.LENGTH_LONG).show();
			twitterShare.shareListener.onFinished();
		}		
		super.onPostExecute(result);
	}

	/**
	 * Method is used to perform any operation even before the execution of this class.
	 */
	@Override
	protected void onPreExecute() {
		String url ;
		if(SocialMediaBaseActivity.amazonMarket) {
			url = twitterShare.activity.getString(R.string.app_share_link_amazon);				
		}else {
			url = twitterShare.activity.getString(R.string.app_share_link_google);
		}
		// The store link fills the placeholder in twitter_app_text.
		tweetText= twitterShare.activity.getResources().getString(R.string.twitter_app_text, url);
		if(!progressDialog.isShowing()) {
			progressDialog.show();
		}
		super.onPreExecute();
	}   



}
