package com.cybetra.vending.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Base64;

import com.android.vending.billing.IInAppBillingService;
import com.cybetra.log.Logger;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

import org.json.JSONException;

/**
 * Client of the Google Play store's billing service (version 3): binds it, checks billing
 * support, lists the owned items and runs a purchase. Every purchase the store reports must carry
 * a signature that verifies with the public key given to the constructor, or it is refused.
 */
public class BillingHelper implements ServiceConnection {

	private static final String TAG = BillingHelper.class.getSimpleName();
	static final String ITEM_TYPE_INAPP = "inapp";

	private final Context context;
	private final String publicKey;
	private boolean debugLog;
	private boolean bound;
	private IInAppBillingService service;
	private BillingCallback setupListener;
	private int purchaseRequestCode;
	private OnPurchaseFinishedListener purchaseListener;

	public BillingHelper(Context context, String publicKey) {
		this.context = context.getApplicationContext();
		this.publicKey = publicKey;
	}

	public void enableDebugLogging(boolean enable) {
		debugLog = enable;
	}

	private void logDebug(String message) {
		if (debugLog) {
			Logger.log(TAG, message, 11);
		}
	}

	/**
	 * Binds the store's billing service; the listener hears whether billing is supported, or of
	 * a failure when no service answers the bind.
	 */
	public void startSetup(BillingCallback listener) {
		setupListener = listener;
		Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		intent.setPackage("com.android.vending");
		bound = !context.getPackageManager().queryIntentServices(intent, 0).isEmpty()
				&& context.bindService(intent, this, Context.BIND_AUTO_CREATE);
		if (!bound) {
			listener.onBillingFinished(new IabResult(3, "Billing service unavailable on device."), null);
		}
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		logDebug("Billing service connected.");
		service = IInAppBillingService.Stub.asInterface(binder);
		IabResult result;
		try {
			int response = service.isBillingSupported(3, context.getPackageName(), ITEM_TYPE_INAPP);
			result = new IabResult(response, response == 0 ? "Setup successful." : "Billing v3 not supported.");
		} catch (Exception e) {
			result = new IabResult(-1001, "Remote exception during setup: " + e);
		}
		setupListener.onBillingFinished(result, null);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		logDebug("Billing service disconnected.");
		service = null;
	}

	/**
	 * Lists the items the store reports as owned, each verified against its signature; the
	 * listener gets the inventory, or a failed result when the store fails or a signature does
	 * not verify.
	 */
	public void queryInventory(BillingCallback listener) {
		Inventory inventory = new Inventory();
		IabResult result = new IabResult(0, "Inventory refresh successful.");
		try {
			Bundle owned = service.getPurchases(3, context.getPackageName(), ITEM_TYPE_INAPP, null);
			int response = owned.getInt("RESPONSE_CODE");
			ArrayList<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
			ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
			if (response != 0) {
				result = new IabResult(response, "Error refreshing inventory (querying owned items).");
			}
			for (int i = 0; result.isSuccess() && i < data.size(); i++) {
				Purchase purchase = new Purchase(ITEM_TYPE_INAPP, data.get(i), signatures.get(i));
				if (verify(purchase)) {
					inventory.addPurchase(purchase);
				} else {
					result = new IabResult(-1003, "Signature verification failed for " + purchase.getSku());
				}
			}
		} catch (Exception e) {
			result = new IabResult(-1001, "Error refreshing inventory: " + e);
		}
		logDebug("Inventory: " + result);
		listener.onBillingFinished(result, result.isSuccess() ? inventory : null);
	}

	/**
	 * Asks the store to buy the SKU; the store's purchase screen answers in the activity's
	 * onActivityResult, which must hand it to handleActivityResult.
	 */
	public void launchPurchaseFlow(Activity act, String sku, int requestCode,
			OnPurchaseFinishedListener listener) {
		try {
			Bundle buy = service.getBuyIntent(3, context.getPackageName(), sku, ITEM_TYPE_INAPP, "");
			int response = buy.getInt("RESPONSE_CODE");
			if (response != 0) {
				listener.onPurchaseFinished(new IabResult(response, "Unable to buy item"), null);
				return;
			}
			purchaseRequestCode = requestCode;
			purchaseListener = listener;
			PendingIntent buyIntent = buy.getParcelable("BUY_INTENT");
			act.startIntentSenderForResult(buyIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
		} catch (Exception e) {
			purchaseListener = null;
			listener.onPurchaseFinished(new IabResult(-1004, "Failed to send intent: " + e), null);
		}
	}

	/**
	 * Takes the store's answer to a purchase started here; returns false for any other request.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (purchaseListener == null || requestCode != purchaseRequestCode) {
			return false;
		}
		OnPurchaseFinishedListener listener = purchaseListener;
		purchaseListener = null;
		String json = data == null ? null : data.getStringExtra("INAPP_PURCHASE_DATA");
		Purchase purchase = null;
		IabResult result;
		if (resultCode != Activity.RESULT_OK || json == null) {
			result = new IabResult(resultCode == Activity.RESULT_CANCELED ? 1 : 6, "Purchase not completed.");
		} else {
			try {
				purchase = new Purchase(ITEM_TYPE_INAPP, json, data.getStringExtra("INAPP_DATA_SIGNATURE"));
				result = verify(purchase) ? new IabResult(0, "Success")
						: new IabResult(-1003, "Signature verification failed for " + purchase.getSku());
			} catch (JSONException e) {
				result = new IabResult(-1002, "Failed to parse purchase data.");
			}
		}
		listener.onPurchaseFinished(result, result.isSuccess() ? purchase : null);
		return true;
	}

	/** True only when the purchase data verifies (SHA1withRSA) with the public key. */
	private boolean verify(Purchase purchase) {
		try {
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initVerify(KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
			signature.update(purchase.getOriginalJson().getBytes("UTF-8"));
			return signature.verify(Base64.decode(purchase.getSignature(), Base64.DEFAULT));
		} catch (Exception e) {
			Logger.log(TAG, "Signature not verified: " + e, 21);
			return false;
		}
	}

	public void dispose() {
		if (bound) {
			context.unbindService(this);
		}
		bound = false;
		service = null;
		purchaseListener = null;
	}
}
