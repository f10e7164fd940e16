package com.cybetra.activity;

import android.support.v4.app.Fragment;

/**
 * Base of the app's support fragments; adds no behaviour of its own.
 */
public class AnalyticsFragment extends Fragment {

}
