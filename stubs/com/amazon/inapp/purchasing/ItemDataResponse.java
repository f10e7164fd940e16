package com.amazon.inapp.purchasing;

import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Amazon in-app purchasing SDK's answer to an item data request: the known
 * items and the SKUs it doesn't sell.
 */
public class ItemDataResponse {

	public final String requestId;
	public final Map<String, Item> items;
	public final Set<String> unavailableSkus;

	ItemDataResponse(String requestId, Map<String, Item> items, Set<String> unavailableSkus) {
		this.requestId = requestId;
		this.items = items;
		this.unavailableSkus = unavailableSkus;
	}
}
