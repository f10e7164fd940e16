package com.cybetra;

import android.content.pm.ProviderInfo;

import com.android.providers.SystemContentProvider;

import org.robolectric.Robolectric;

/**
 * Registers the stand-ins of stubs/ with Robolectric, as the device would provide them.
 */
public class StandIns {

	/** The call log, contacts, Gmail labels and media, all kept by one provider. */
	public static SystemContentProvider systemContent() {
		ProviderInfo info = new ProviderInfo();
		info.authority = "call_log;com.android.contacts;com.google.android.gm;media";
		return Robolectric.buildContentProvider(SystemContentProvider.class).create(info).get();
	}
}
