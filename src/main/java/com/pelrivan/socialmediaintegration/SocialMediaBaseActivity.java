package com.pelrivan.socialmediaintegration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.facebook.Session;
import com.pelrivan.facebook.FacebookShare;
import com.pelrivan.socialmedia.utils.ShareListener;
import com.pelrivan.twitter.TwitterShare;

/**
 *  This is used to make the interface loaded dynamically with the social media icons.
 *
 */
public  abstract class SocialMediaBaseActivity  extends  Activity   implements ShareListener  {

     /**
      * Static and set from the launching intent in onCreate. The share classes read it to choose
      * the store link.
      */
     public static  boolean amazonMarket = false;
     

   	
   	/**
	 * This is for handling onclick event for email in dialog
	 * @param view
	 */
	public void onClickEmail(View view) {
		this.facebookPending =false;
		sendEmail();
	}
	
	/**
	 * This is for handling onclick event for facebook in dialog
	 * @param view
	 */
	public void onClickFacebook(View view) {
		// Set before starting so that results arriving in onActivityResult are handed to the
		// Facebook session.
		this.facebookPending =true;
		new FacebookShare().start(this);
	}
	
	/**
	 * This is for handling onclick event for twitter in dialog
	 * @param view
	 */
	public void onClickTwitter(View view) {
		this.facebookPending =false;
		new TwitterShare().start(this);
	}
	
	/**
	 * used to enable editing the content that is going to get posted to the mail or message
	 */
	private void sendEmail() { 
		String uri ;
		if(amazonMarket) {
			uri = getString(R.string.app_share_link_amazon);				
		}else {
			uri = getString(R.string.app_share_link_google);		
		}		
		String emailBody = getString(R.string.email_body_data, uri);
		String emailSubject = getString(R.string.email_subject_data);
		Intent email = new Intent(Intent.ACTION_SEND);
		email.setType("text/plain");		
		email.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
		email.putExtra(Intent.EXTRA_TEXT, emailBody);
		
	    startActivity(Intent.createChooser(email, "Send mail..."));
	    // The activity finishes right after the chooser opens, so the email outcome is not
	    // tracked.
	    finish();
		
	}
	
		
	/**
	 * After the facebook pops up and returns ,onActivityResult is called so in our case we are after a facebook redirect to
	 * post out data to the wall, so if the redirect was from facebook let session handle it, otherwise ignore. 
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are forwarded only while Facebook was the last choice. Email and Twitter clear
		// the flag.
		if(this.facebookPending){
			Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
		}
	}
	

	protected boolean facebookPending;

	@Override
	public void onFinished() {
		finish();		
	}	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//if true then its AmazonMarket else Google Market.
		amazonMarket = getIntent().getBooleanExtra("market_name", false);
		// Full width, height wrapped to the content.
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}
	
}
