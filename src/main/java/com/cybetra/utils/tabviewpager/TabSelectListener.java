/*
 * Callback that TabClickListener calls with the index of a re-tapped current tab.
 */
package com.cybetra.utils.tabviewpager;

public interface TabSelectListener {
	public void onTabSelected(int index);
}
