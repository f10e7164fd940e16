package com.google.android.gm.labels;

import android.net.Uri;

public final class GmailLabels {

	/**
	 * Content URI of the Gmail labels of the given account.
	 */
	public static Uri labelsUri(String account) {
		return Uri.parse("content://com.google.android.gm/"+account+"/labels");
	}
}
