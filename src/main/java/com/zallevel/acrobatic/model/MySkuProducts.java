/*
 * Two coin product identifiers, gathered into a static list once at class load; getSkuList hands
 * back that same list, not a copy.
 */
package com.zallevel.acrobatic.model;

import java.util.ArrayList;

public class MySkuProducts {
    public static final String SKU_5_COINS = "5_coins";
    public static final String SKU_10_COINS = "10_coins";

    private static final ArrayList<String> skuList = new ArrayList<>();

    static {
        skuList.add(SKU_5_COINS);
        skuList.add(SKU_10_COINS);
    }

    public static ArrayList<String> getSkuList() {
        return skuList;
    }

}
