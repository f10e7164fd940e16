package com.pelrivan.socialmediaintegration;

import android.os.Bundle;

import com.pelrivan.socialmedia.utils.ShareListener;

/**
 * This is used to make the interface loaded dynamically with the social media
 * icons.
 * 
 * 
 */
public class SocialMediaActivity extends SocialMediaBaseActivity implements ShareListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, which then sets the window to full width and
		// wrapped height.
		setContentView(R.layout.activity_main);
		super.onCreate(savedInstanceState);
	}

}
