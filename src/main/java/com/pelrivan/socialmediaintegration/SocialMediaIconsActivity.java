package com.pelrivan.socialmediaintegration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.Session;
import com.pelrivan.facebook.FacebookShare;
import com.pelrivan.socialmedia.utils.ShareListener;
import com.pelrivan.socialmedia.utils.SocialMediaType;
import com.pelrivan.twitter.TwitterShare;

/**
 *  This is used to make the interface loaded dynamically with the social media icons.
 *
 */
public class SocialMediaIconsActivity extends Activity implements ShareListener{

	private boolean facebookPending;
	private SocialMediaType mediaType;


	/**
	 * This is used to open the selected social media window.
	 */
	private void openSelectedMedia() {
		// mediaType comes from the intent. If it is null, the switch throws NullPointerException.
		switch (mediaType) {
		case FACEBOOK:
			onClickFacebook();	
			break;
		case TWITTER:
			onClickTwitter();
			break;
		case GMAIL:
			onClickEmail();
			break;
		default:			
			break;
		}	
	}

	/**
	 * used to enable editing the content that is going to get posted to the mail or message.
	 */
	private void sendEmail() { 
		// The store link fills the placeholder, as in the base activity.
		String emailBody = getString(R.string.email_body_data, getString(SocialMediaBaseActivity.amazonMarket ? R.string.app_share_link_amazon : R.string.app_share_link_google));
		String emailSubject = getString(R.string.email_subject_data);
		Intent email = new Intent(Intent.ACTION_SEND);
		email.setType("text/plain");		
		email.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
		email.putExtra(Intent.EXTRA_TEXT, emailBody);

		startActivity(Intent.createChooser(email, "Send mail..."));
		finish();

	}

	/**
	 * Starts sharing by email.
	 */
	private  void onClickEmail() {
		this.facebookPending =false;
		sendEmail();
	}

	/**
	 * Starts sharing on facebook.
	 */
	private void onClickFacebook() {
		// Set before starting so that onActivityResult forwards results to the Facebook session.
		this.facebookPending =true;
		new FacebookShare().start(this);
	}

	/**
	 * Starts sharing on twitter.
	 */
	private void onClickTwitter() {
		this.facebookPending =false;
		new TwitterShare().start(this);
	}

	/**
	 * Closes this activity once the sharing has finished.
	 */
	@Override
	public void onFinished() {
		finish();		
	}


	/**
	 * After the facebook pops up and returns ,onActivityResult is called so in our case we are after a facebook redirect to
	 * post out data to the wall, so if the redirect was from facebook let session handle it, otherwise ignore. 
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards only after a Facebook choice. Email and Twitter clear the flag.
		if(this.facebookPending){
			Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {		 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_icons);				
		mediaType = (SocialMediaType) getIntent().getSerializableExtra("social_media_type");	
		// Sharing starts directly from onCreate after the layout is set, without waiting for user
		// input.
		this.openSelectedMedia();
		
		
	}
}
