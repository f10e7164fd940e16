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
import com.pelrivan.socialmediaintegration.SocialMediaOnFinishActivity;

/**
 * Home screen, opened by SplashScreen: the preferences shared by all alerts, buttons to the text,
 * battery and sharing screens, and a help list of questions that expand to their answers. Leaving
 * it offers sharing (SocialMediaOnFinishActivity).
 */
public class HomeScreenActivity extends FragmentActivity implements Marker {

	private static final int FINISH_SHARE = 1;

	public void onClickTextAlerts(View view) {
		startActivity(new Intent(this, UnreadTextAlertsActivity.class));
	}

	public void onClickBattery(View view) {
		startActivity(new Intent(this, BatterySettingsActivity.class));
	}

	public void onClickShare(View view) {
		startActivity(new Intent(this, SocialMediaActivity.class));
	}

	/**
	 * On the way out, offers sharing once more, until the user ticks "never show" there.
	 */
	@Override
	public void onBackPressed() {
		if (getSharedPreferences("prefs", MODE_PRIVATE).getBoolean("never_show_option", false)) {
			super.onBackPressed();
		} else {
			startActivityForResult(new Intent(this, SocialMediaOnFinishActivity.class), FINISH_SHARE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == FINISH_SHARE) {
			if (resultCode == RESULT_OK) {
				getSharedPreferences("prefs", MODE_PRIVATE).edit().putBoolean("never_show_option",
						data.getBooleanExtra("never_show_option", false)).commit();
			}
			finish();
		}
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
