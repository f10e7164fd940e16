/*
 * A TextView tab that takes its style from the tpiTabPageIndicatorStyle attribute, keeps its own
 * pager position, and limits its measured width to the owning indicator's maxTabWidth.
 */
package com.cybetra.utils.tabviewpager;

import android.content.Context;
import android.widget.TextView;

import com.cybetra.R;

class TabView extends TextView {
	final TabPageIndicator indicator;
	int position;

	public TabView(TabPageIndicator indicator, Context context) {
		super(context, null, R.attr.tpiTabPageIndicatorStyle);
		this.indicator = indicator;
	}

	public int getPosition(){		
		return position;
	}
	
	@Override
	public void onMeasure(int myWidthMeasureSpec, int myHeightMeasureSpec) {
		super.onMeasure(myWidthMeasureSpec, myHeightMeasureSpec);

		// Clamp the tab to the indicator's maximum width
		if (indicator.maxTabWidth > 0
				&& getMeasuredWidth() > indicator.maxTabWidth) {
			// Measure again with an EXACTLY width spec, so a tab that measures 400 with
			// maxTabWidth 300 ends up exactly 300 wide; a maxTabWidth of zero or less turns the
			// limit off.
			super.onMeasure(
					MeasureSpec.makeMeasureSpec(indicator.maxTabWidth,
							MeasureSpec.EXACTLY), myHeightMeasureSpec);
		}
	}
}
