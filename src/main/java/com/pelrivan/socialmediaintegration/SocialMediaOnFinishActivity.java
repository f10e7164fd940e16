package com.pelrivan.socialmediaintegration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;

import com.pelrivan.socialmedia.utils.ShareListener;

/**
 * This is used to make the interface loaded dynamically with the Social media
 * icons
 * 
 */
public class SocialMediaOnFinishActivity  extends SocialMediaBaseActivity implements ShareListener {

	/*
	 * This is a check box which is capable of displaying two states: check and
	 * un-checked
	 */
	private CheckBox neverShowCheckBox;	

	@Override
	public void onFinished() {
		// A checked box returns RESULT_OK with never_show_option true. An unchecked box leaves the
		// result unset.
		if (this.neverShowCheckBox.isChecked()) {
			Intent intent = new Intent();
			intent.putExtra("never_show_option", true);
			setResult(Activity.RESULT_OK, intent);
		}
		finish();		
	}

	@Override
	public void onBackPressed() {		
		// Back press reports the same result as onFinished.
		if (this.neverShowCheckBox.isChecked()) {
			Intent intent = new Intent();
			intent.putExtra("never_show_option", true);
			setResult(Activity.RESULT_OK, intent);
		}
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_finish_time);
		// The layout must contain cb_never_show, or onFinished and onBackPressed throw on a null
		// box.
		this.neverShowCheckBox = (CheckBox) findViewById(R.id.cb_never_show);	
		super.onCreate(savedInstanceState);
	}
}
