/*
 * Part of the in-app billing stand-in (see IabHelper): the purchases that billing holds.
 */
package com.zallevel.acrobatic.util;

import java.util.Map;

public class Inventory {
    private final Map<String, Purchase> purchases;

    Inventory(Map<String, Purchase> purchases) {
        this.purchases = purchases;
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
