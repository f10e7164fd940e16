package com.cybetra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ExpandableListView;

import com.cybetra.R;
import com.cybetra.adapter.ExpandableMenuAdapter;
import com.cybetra.utils.Marker;
import com.pelrivan.socialmediaintegration.SocialMediaActivity;

/**
 * Home screen, opened by SplashScreen: the preferences shared by all alerts, buttons to the text,
 * battery and sharing screens, and a help list of questions that expand to their answers.
 */
public class HomeScreenActivity extends FragmentActivity implements Marker {

	public void onClickTextAlerts(View view) {
		startActivity(new Intent(this, UnreadTextAlertsActivity.class));
	}

	public void onClickBattery(View view) {
		startActivity(new Intent(this, BatterySettingsActivity.class));
	}

	public void onClickShare(View view) {
		startActivity(new Intent(this, SocialMediaActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		// A recreated activity gets its fragment back from the saved state.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.pref_container, CommonPreferenceFragment.newInstance()).commit();
		}
		ExpandableListView helpList = (ExpandableListView) findViewById(R.id.help_list);
		helpList.setAdapter(new ExpandableMenuAdapter(this,
				getResources().getStringArray(R.array.help_questions),
				getResources().getStringArray(R.array.help_answers), helpList));
	}
}
