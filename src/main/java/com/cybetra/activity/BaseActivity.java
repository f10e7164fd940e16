/*
 * Empty Activity subclass that adds nothing to android.app.Activity.
 */
package com.cybetra.activity;

import android.app.Activity;

public class BaseActivity extends Activity{

}
