package com.zallevel.acrobatic.service;

public interface CoinsPurchase {

    /**
     * The activity must implements this method to acquire coins by using the in-app purchase
     */
    void buy();
}
