package com.cybetra.utils.tabviewpager;

import android.support.v4.view.ViewPager;

/**
 * Adds no methods of its own; it only names ViewPager.OnPageChangeListener for tab code.
 */
public interface TabPageChangeListener extends ViewPager.OnPageChangeListener {
}
