package com.cybetra.utils.tabviewpager;

import android.support.v4.view.ch;

/**
 * Adds no methods of its own; it only names ch for tab code.
 */
public interface TabPageChangeListener extends ch {
}
