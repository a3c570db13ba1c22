package com.zallevel.acrobatic.util;

/**
 * Test side of the billing stand-in: makes it paid, or gives it purchases to hold.
 */
public class Billing {

    public static void pay() {
        IabHelper.paid = true;
    }

    public static void hold(Purchase purchase) {
        IabHelper.held.put(purchase.getSku(), purchase);
    }

    public static boolean holds(String sku) {
        return IabHelper.held.containsKey(sku);
    }
}
