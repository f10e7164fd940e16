package com.cybetra.activity;

import android.support.v4.view.ViewPager;

/**
 * The Class ContactPageChangeListener listens to pager swipes and refreshes the current
 * fragment.
 */
class ContactPageChangeListener implements ViewPager.OnPageChangeListener {

	/** The surrounding activity. */
	final ContactViewActivity activity;

	/**
	 * Instantiates a new contact page change listener.
	 *
	 * @param activity
	 *            the activity
	 */
	ContactPageChangeListener(ContactViewActivity activity) {
		this.activity = activity;
	}

	// Refreshes the fragment of the page that is now shown.
	@Override
	public void onPageSelected(int page) {
		// pageFragments may hold nothing for a page, and then no refresh happens.
		if (activity.pageFragments.get(page) != null) {
			activity.pageFragments.get(page).refresh();
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

}
