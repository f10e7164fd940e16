/*
 * Holds the TextView of an inflated row, stored as that row's tag.
 */
package com.cybetra.adapter;

import android.widget.TextView;

class ViewHolder {

	TextView textView;
}
