package com.amazon.inapp.purchasing;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Amazon in-app purchasing SDK's PurchasingManager, with no store behind it. It
 * knows one user and sells every SKU it is asked about, but answers unpaid: a purchase is refused
 * unless a test's own call to setOwned made the SKU owned. Answers reach the registered observer
 * on the main thread, as the SDK's do.
 */
public final class PurchasingManager {

	static final String USER_ID = "local_user";

	private static BasePurchasingObserver observer;
	private static final Map<String, String> owned = new HashMap<String, String>();
	private static final Set<String> revoked = new HashSet<String>();
	private static int lastRequest;

	private PurchasingManager() {
	}

	/** For tests only: makes a SKU owned, or revokes it. */
	public static void setOwned(String sku, boolean isOwned) {
		if (isOwned) {
			owned.put(sku, "token_" + sku);
			revoked.remove(sku);
		} else if (owned.remove(sku) != null) {
			revoked.add(sku);
		}
	}

	private static String answer(Runnable response) {
		new Handler(Looper.getMainLooper()).post(response);
		return String.valueOf(++lastRequest);
	}

	public static void registerObserver(final BasePurchasingObserver purchasingObserver) {
		observer = purchasingObserver;
		answer(() -> observer.onSdkAvailable(true));
	}

	public static String initiateGetUserIdRequest() {
		final String requestId = String.valueOf(lastRequest + 1);
		return answer(() -> observer.onGetUserIdResponse(new GetUserIdResponse(requestId, USER_ID)));
	}

	public static String initiateItemDataRequest(final Set<String> skus) {
		final String requestId = String.valueOf(lastRequest + 1);
		final Map<String, Item> items = new HashMap<String, Item>();
		for (String sku : skus) {
			items.put(sku, new Item(sku));
		}
		return answer(() -> observer.onItemDataResponse(
				new ItemDataResponse(requestId, items, new HashSet<String>())));
	}

	public static String initiatePurchaseRequest(final String sku) {
		final String requestId = String.valueOf(lastRequest + 1);
		final String token = owned.get(sku);
		final PurchaseResponse.Status status = sku == null ? PurchaseResponse.Status.INVALID_SKU
				: token != null ? PurchaseResponse.Status.SUCCESSFUL : PurchaseResponse.Status.FAILED;
		return answer(() -> observer.onPurchaseResponse(
				new PurchaseResponse(requestId, USER_ID, sku, status, token)));
	}

	public static String initiatePurchaseUpdatesRequest() {
		final String requestId = String.valueOf(lastRequest + 1);
		final Map<String, String> ownedTokens = new HashMap<String, String>(owned);
		final Set<String> revokedSkus = new HashSet<String>(revoked);
		return answer(() -> observer.onPurchaseUpdatesResponse(
				new PurchaseUpdatesResponse(requestId, USER_ID, ownedTokens, revokedSkus)));
	}
}
