package com.cybetra.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;

import com.cybetra.R;
import com.cybetra.utils.tabviewpager.TabPageIndicator;
import com.cybetra.utils.tabviewpager.TabSelectListener;

/**
 * The contact filter list: a tab of the contacts already selected and a tab of all contacts to
 * tick. Opened from the SMS settings with the action FROM_SMS_SETTING.
 */
public class ContactViewActivity extends FragmentActivity implements TabSelectListener {

	static String[] pageTitles = { "Selected", "All contacts" };
	static int[] tabIcons = { android.R.drawable.star_on, android.R.drawable.ic_menu_sort_alphabetically };

	/** The page shown at each position, filled as the pager builds them. */
	final SparseArray<Refreshable> pageFragments = new SparseArray<Refreshable>();

	/** The filter type the pages read and write. */
	String filterType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		filterType = "com.cybetra.activity.action.FROM_SMS_SETTING".equals(getIntent().getAction()) ? "filter_type_sms"
				: "filter_type_call";
		setContentView(R.layout.activity_contact_view);
		ViewPager pager = (ViewPager) findViewById(R.id.contact_pager);
		pager.setAdapter(new ContactPagerAdapter(this, getSupportFragmentManager()));
		TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.tab_indicator);
		indicator.setViewPager(pager);
		indicator.setOnPageChangeListener(new ContactPageChangeListener(this));
		indicator.setTabSelectListener(this);
	}

	// A tap on the current tab refreshes its page.
	@Override
	public void onTabSelected(int index) {
		if (pageFragments.get(index) != null) {
			pageFragments.get(index).refresh();
		}
	}
}
