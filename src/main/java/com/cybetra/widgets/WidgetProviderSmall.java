/*
 * Small widget variant: updates go through the shared builder with the small layout, which wires
 * only the on/off switch and the icon.
 */
package com.cybetra.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.cybetra.R;

public class WidgetProviderSmall extends BaseWidgetProvider {

    @Override
    public void onUpdate(final Context context,
            final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
    	super.updateWidgets(context, appWidgetManager, appWidgetIds,
                R.layout.widget_small);
    }

}
