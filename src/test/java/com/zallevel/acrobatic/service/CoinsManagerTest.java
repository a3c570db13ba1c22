package com.zallevel.acrobatic.service;

import com.zallevel.acrobatic.util.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * One test method: CoinsManager is a singleton that keeps the database of the JVM's first test.
 */
@RunWith(RobolectricTestRunner.class)
public class CoinsManagerTest {

    @Test
    public void addExchangeAndWithdrawRules() {
        CoinsManager coinsManager = CoinsManager.getInstance();
        coinsManager.add(new Purchase("10_coins", "ten", 1L));
        assertEquals(10, coinsManager.getCoins());
        coinsManager.add(new Purchase("5_coins", "five", 2L));
        assertEquals(15, coinsManager.getCoins());
        coinsManager.add(new Purchase("5_coins", "five again", 3L));

        // One row that covers the price is used alone: the first, smallest one.
        ArrayList<CoinsManager.CoinsToWithDraw> single = coinsManager.exchange(4);
        assertEquals(1, single.size());
        assertEquals(5, single.get(0).getCoinsItem().getQuantity());
        assertEquals(4, single.get(0).getQuantityToWithDraw());

        // No row covers 12: rows are merged smallest first, the last one only in part.
        ArrayList<CoinsManager.CoinsToWithDraw> merged = coinsManager.exchange(12);
        assertEquals(3, merged.size());
        assertEquals(5, merged.get(0).getQuantityToWithDraw());
        assertEquals(5, merged.get(1).getQuantityToWithDraw());
        assertEquals("ten", merged.get(2).getCoinsItem().getOrderId());
        assertEquals(2, merged.get(2).getQuantityToWithDraw());

        assertTrue(coinsManager.exchange(21).isEmpty());

        assertTrue(coinsManager.withdraw(merged));
        assertEquals(8, coinsManager.getCoins());
        ArrayList<CoinsManager.CoinsToWithDraw> left = coinsManager.exchange(8);
        assertEquals("ten", left.get(0).getCoinsItem().getOrderId());
        assertEquals(8, left.get(0).getCoinsItem().getQuantity());
    }
}
