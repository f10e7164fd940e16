/*
 * Shows equal-width tabs, one per page of a ViewPager's adapter, and keeps the selected tab in
 * step with the pager. setViewPager needs a pager whose adapter is already set. It rebuilds the
 * tabs, becomes the pager's page-change listener and selects the current page. Page events are
 * handled here first, then passed to the listener given by setOnPageChangeListener.
 */
package com.cybetra.utils.tabviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A strip of tabs, one {@link TabView} per page of a ViewPager. A tap on a tab shows its page;
 * page changes select the tab and go on to the listener set here.
 */
public class TabPageIndicator extends HorizontalScrollView implements TabPageChangeListener {

	private final LinearLayout tabLayout;
	/**
	 * One listener is shared by every tab, and each tab carries its own position, set when the
	 * tabs are built.
	 */
	private final TabClickListener tabClickListener = new TabClickListener(this);
	private ViewPager.OnPageChangeListener listener;
	ViewPager pager;
	TabSelectListener tabSelectListener;
	/**
	 * Each tab's share of the strip's width from the last measure, or -1 when there are no tabs.
	 */
	int maxTabWidth;

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFillViewport(true);
		tabLayout = new LinearLayout(context);
		addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The tabs share the strip's width.
		int count = tabLayout.getChildCount();
		// Integer division, so a 1000 px strip with 3 tabs gives 333 per tab; the -1 for no tabs
		// avoids dividing by zero.
		maxTabWidth = count > 0 ? MeasureSpec.getSize(widthMeasureSpec) / count : -1;
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Builds a tab per page of the pager's adapter and follows its page changes.
	 */
	public void setViewPager(ViewPager view) {
		pager = view;
		// Replaces any listener already on the pager, so other code must subscribe through
		// setOnPageChangeListener.
		pager.setOnPageChangeListener(this);
		PagerAdapter adapter = pager.getAdapter();
		tabLayout.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			TabView tab = new TabView(this, getContext());
			tab.position = i;
			tab.setGravity(Gravity.CENTER);
			tab.setText(adapter.getPageTitle(i));
			if (adapter instanceof TabPositionProvider) {
				tab.setCompoundDrawablesWithIntrinsicBounds(((TabPositionProvider) adapter).getTabPosition(i), 0, 0, 0);
			}
			tab.setOnClickListener(tabClickListener);
			// Width 0 with weight 1 gives every tab an equal share of the strip.
			tabLayout.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		// Needed because the pager fires no selection for the page it already shows.
		selectTab(pager.getCurrentItem());
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	public void setTabSelectListener(TabSelectListener tabSelectListener) {
		this.tabSelectListener = tabSelectListener;
	}

	private void selectTab(int position) {
		for (int i = 0; i < tabLayout.getChildCount(); i++) {
			tabLayout.getChildAt(i).setSelected(i == position);
		}
	}

	@Override
	public void onPageSelected(int position) {
		selectTab(position);
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}
}
