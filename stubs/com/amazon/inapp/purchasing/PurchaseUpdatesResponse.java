package com.amazon.inapp.purchasing;

import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Amazon in-app purchasing SDK's answer to a purchase updates request: the
 * user's owned SKUs with their purchase tokens, and the revoked ones.
 */
public class PurchaseUpdatesResponse {

	public final String requestId, userId;
	public final Map<String, String> ownedTokens;
	public final Set<String> revokedSkus;

	PurchaseUpdatesResponse(String requestId, String userId, Map<String, String> ownedTokens,
			Set<String> revokedSkus) {
		this.requestId = requestId;
		this.userId = userId;
		this.ownedTokens = ownedTokens;
		this.revokedSkus = revokedSkus;
	}
}
