package com.cybetra;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import com.android.providers.SystemContentProvider;
import com.android.vending.billing.StoreBillingService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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

	/** The store's billing service, answering the app's bind unpaid until a test calls own(). */
	public static StoreBillingService billing() {
		Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND")
				.setPackage("com.android.vending");
		ResolveInfo info = new ResolveInfo();
		info.serviceInfo = new ServiceInfo();
		info.serviceInfo.packageName = "com.android.vending";
		info.serviceInfo.name = StoreBillingService.class.getName();
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(bind, info);
		StoreBillingService service = Robolectric.setupService(StoreBillingService.class);
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
				new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name), service.onBind(bind));
		return service;
	}
}
