package com.cybetra.utils.tabviewpager;

import android.view.View;

class TabClickListener implements View.OnClickListener {
	final TabPageIndicator indicator;

	TabClickListener(TabPageIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public void onClick(View view) {
		TabView tabView = (TabView) view;
		// Read before setCurrentItem so the comparison sees the previous page, not the tapped one.
		int oldPosition = indicator.pager.getCurrentItem();
		int newPos = tabView.getPosition();
		indicator.pager.setCurrentItem(newPos);

		// Only notify the listener when the tapped tab was already the current one
		if (oldPosition == newPos && indicator.tabSelectListener != null) {
			indicator.tabSelectListener.onTabSelected(newPos);
		}
	}
}
