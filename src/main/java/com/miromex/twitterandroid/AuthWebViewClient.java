/*
 * Links a WebView's page events to its AuthDialog. A page start shows the progress dialog and sets
 * pageLoading. A page finish clears the flag and copies any non-empty page title to the title bar.
 * A load error goes to the callback before the dialog closes.
 */
package com.miromex.twitterandroid;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class AuthWebViewClient extends WebViewClient {
    final AuthDialog dialog;

    AuthWebViewClient(final AuthDialog dialog) {
        super();

        this.dialog = dialog;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        final String title = this.dialog.webView.getTitle();

        if ( title != null && title.length() > 0  ) {
            this.dialog.titleView.setText(title);
        }

        this.dialog.pageLoading = false;

        this.dialog.progressDialog.dismiss();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap icon) {
        super.onPageStarted(view, url, icon);

        this.dialog.progressDialog.show();

        this.dialog.pageLoading = true;
    }

    @Override
    public void onReceivedError(WebView view, int errcode, String description, String url) {
        super.onReceivedError(view, errcode, description, url);

        this.dialog.callback.onError(description);

        this.dialog.dismiss();
    }

    @Override 
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        // Returning true stops the WebView from loading the URL. Only pages of the authorization
        // site load in place.
        boolean result = true;

        if ( url.startsWith("twitterapp://connect") ) {
            this.dialog.callback.onCallbackUrl(url);

            this.dialog.dismiss();
        }
        else if ( Uri.parse(this.dialog.url).getHost().equals(Uri.parse(url).getHost()) ) {
        	result = false;
        }

        return result;
    }
}
