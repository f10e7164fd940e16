package com.cybetra.vending.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Represents an inventory of SKU details and purchases.
 */
public class Inventory {
    Map<String, SkuDetails> skuMap = new HashMap<String, SkuDetails>();
    Map<String, Purchase> purchaseMap = new HashMap<String, Purchase>();

    Inventory() {}

    /** Adds a purchase to the current inventory. */
    void addPurchase(final Purchase purchase) {
        purchaseMap.put(purchase.getSku(), purchase);
    }

    /** Adds a SKU to the current inventory. */
    void addSkuDetails(final SkuDetails skuDetails) {
        skuMap.put(skuDetails.getProductId(), skuDetails);
    }

    /**
     * Returns whether the provided SKU has been purchased in this inventory.
     */
    public boolean hasPurchase(final String sku) {
        return purchaseMap.containsKey(sku);
    }

    /**
     * Returns a list of all owned product IDs of a given type.
     */
    List<String> getOwnedSkus(final String itemType) {
        List<String> result = new ArrayList<String>();
        for (Purchase p : purchaseMap.values()) {
            if (p.getItemType().equals(itemType)) {
                result.add(p.getSku());
            }
        }
        return result;
    }
}
