/*
 * Shows the authorization page in a dialog, with a title bar and icon above a WebView that loads
 * the given URL with JavaScript enabled. AuthWebViewClient drives the dialog. While a page loads
 * it shows the progress dialog and sets pageLoading. When the page finishes it copies the page
 * title to the title bar. It passes the callback URL or a load error to the callback. The dialog's
 * size is fixed in density-independent units and chosen by orientation.
 */
package com.miromex.twitterandroid;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AuthDialog extends Dialog {
    /**
     * Width and height in dp, which onCreate scales by the display density.
     */
    private final static float landscapeSize[] = { 460f, 260f };
    private final static float portraitSize[]  = { 280f, 420f };
    private final static FrameLayout.LayoutParams fillParams = 
        new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.FILL_PARENT,
            FrameLayout.LayoutParams.FILL_PARENT);

    TextView titleView;
    WebView webView;

    /**
     * True while a page loads; onBackPressed ignores back presses during that time.
     */
    boolean pageLoading = false;

    ProgressDialog progressDialog;

    final AuthCallback callback;

    final String url;

    public AuthDialog(final Context context, final String url, final AuthCallback callback) {
        super(context);

        this.url      = url;
        this.callback = callback;
    }

    private void buildTitleBar(LinearLayout layout) {
        // requestWindowFeature has to run before any content is added. That is why onCreate builds
        // the title bar before it calls addContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        final Drawable icon = getContext().getResources().getDrawable(R.drawable.twitter_icon);

        titleView = new TextView(getContext());
        titleView.setText("Twitter");
        titleView.setTextColor(Color.WHITE);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setBackgroundColor(0xFFBBD7E9);
        titleView.setPadding(6, 4, 4, 4);
        titleView.setCompoundDrawablePadding(6);
        titleView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);

        layout.addView(titleView);
    }

    private void buildWebView(LinearLayout layout) {
        webView = new WebView(getContext());
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(new AuthWebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        webView.setLayoutParams(fillParams);

        layout.addView(webView);
    }

    @Override
    public void onBackPressed() {
        if ( !pageLoading  ) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressDialog = new ProgressDialog(getContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage("Loading...");

        final LinearLayout layout = new LinearLayout(getContext());

        layout.setOrientation(LinearLayout.VERTICAL);

        buildTitleBar(layout);
        buildWebView(layout);

        final Display display   = getWindow().getWindowManager().getDefaultDisplay();
        final float   density   = getContext().getResources().getDisplayMetrics().density;
        // Example: a display 480 wide and 800 high with density 1.5 takes the portrait size,
        // (int)(280*1.5+0.5)=420 by (int)(420*1.5+0.5)=630 pixels. The +0.5 makes the cast round
        // to the nearest pixel.
        final float[] dimension = (display.getWidth() < display.getHeight()) ? portraitSize : landscapeSize;

        addContentView(layout, new FrameLayout.LayoutParams((int) (dimension[0] * density + 0.5f), (int) (dimension[1] * density + 0.5f)));
    }

    @Override
    protected void onStop () {
        // Cleared so that a dialog stopped during a load does not keep ignoring back presses when
        // it is shown again.
        pageLoading = false;

        super.onStop();
    }
}
