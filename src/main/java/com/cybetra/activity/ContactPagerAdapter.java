package com.cybetra.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cybetra.utils.tabviewpager.TabPositionProvider;

/**
 * The Class ContactPagerAdapter supplies the {@link SelectedContactViewFragment}
 * and {@link ContactViewFragment} pages.
 */
class ContactPagerAdapter extends FragmentPagerAdapter implements TabPositionProvider {

	/** The surrounding activity. */
	final ContactViewActivity activity;

	/**
	 * Instantiates a new contact pager adapter.
	 *
	 * @param activity
	 *            the activity
	 * @param fm
	 *            the fm
	 */
	public ContactPagerAdapter(ContactViewActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	// First page shows the selected contacts, the other one all contacts.
	@Override
	public Fragment getItem(int pos) {
		// Each call builds a new fragment instance.
		return pos == 0 ? SelectedContactViewFragment.newInstance(activity) : ContactViewFragment
				.newInstance(activity);
	}

	@Override
	public int getCount() {
		// The page count follows pageTitles, so tabIcons needs at least as many entries or
		// getTabPosition throws.
		return ContactViewActivity.pageTitles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The modulo keeps the index inside pageTitles. Titles are upper-cased with the default
		// locale.
		return ContactViewActivity.pageTitles[position % ContactViewActivity.pageTitles.length].toUpperCase();
	}

	@Override
	public int getTabPosition(int position) {
		return ContactViewActivity.tabIcons[position];
	}

}
