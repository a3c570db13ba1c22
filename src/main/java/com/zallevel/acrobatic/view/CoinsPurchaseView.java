/*
 * Callbacks a screen receives when a coin purchase succeeds or fails.
 */
package com.zallevel.acrobatic.view;

public interface CoinsPurchaseView {
    void onPurchaseSuccess();
    void onPurchaseFailture(String msg);
}
