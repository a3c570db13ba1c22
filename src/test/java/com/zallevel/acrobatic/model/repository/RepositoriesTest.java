/*
 * Checks the repositories against a Robolectric database. Coins and UserPack rows are written
 * through CoinsRepository and UserPacksRepository, then read back through the repositories or
 * through a separate greenDAO session. The helpers build the arguments these repositories take,
 * and the tests read get(0) and sizes as if each starts from empty tables.
 */
package com.zallevel.acrobatic.model.repository;

import com.zallevel.acrobatic.model.entities.Coins;
import com.zallevel.acrobatic.model.entities.DaoMaster;
import com.zallevel.acrobatic.model.entities.DaoSession;
import com.zallevel.acrobatic.model.entities.Pack;
import com.zallevel.acrobatic.model.entities.UserPack;
import com.zallevel.acrobatic.service.CoinsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest {

    private final CoinsRepository coinsRepository = new CoinsRepository();
    private final UserPacksRepository userPacksRepository = new UserPacksRepository();
    private final PackRepository packRepository = new PackRepository();

    /**
     * Saves a Coins row with a fixed purchase time of 1234 so that the value can be compared
     * exactly after it is read back.
     */
    private Coins coins(int quantity, String orderId) {
        Coins coins = new Coins();
        coins.setQuantity(quantity);
        coins.setOrderId(orderId);
        coins.setPurchaseTime(1234L);
        coinsRepository.create(coins);
        return coins;
    }

    private ArrayList<CoinsManager.CoinsToWithDraw> withdrawals(Coins... coins) {
        ArrayList<CoinsManager.CoinsToWithDraw> list = new ArrayList<>();
        for (Coins c : coins) {
            // CoinsToWithDraw is an inner class of the CoinsManager singleton, so it is built
            // through an instance; each entry withdraws 1 coin, and only the rows' order ids
            // matter below.
            list.add(CoinsManager.getInstance().new CoinsToWithDraw(c, 1));
        }
        return list;
    }

    @Test
    public void coinsAndUserPacksAreReadBackThroughANewSession() {
        Coins bought = coins(10, "GPA.1");
        userPacksRepository.add(packRepository.getPackByKey("CoCbase"), withdrawals(bought));

        // Opens the database file by name through a new helper and session, so the values come
        // from the tables and not from objects still held in memory.
        DaoSession session = new DaoMaster(new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(),
                "acrobatic-db").getWritableDatabase()).newSession();
        Coins coins = session.getCoinsDao().loadAll().get(0);
        assertEquals(bought.getId(), coins.getId());
        assertEquals(10, coins.getQuantity());
        assertEquals("GPA.1", coins.getOrderId());
        assertEquals(1234L, coins.getPurchaseTime());

        UserPack userPack = session.getUserPackDao().loadAll().get(0);
        assertEquals("CoCbase", userPack.getKey());
        assertFalse(userPack.getUsed());
        assertEquals("GPA.1", userPack.getOrderId());
        // add stamps the purchase time from the clock, so this check allows 60000 ms either way.
        assertEquals(System.currentTimeMillis(), userPack.getPurchaseTime(), 60000);
    }

    @Test
    public void getUsefulKeepsPositiveQuantitiesSmallestFirst() {
        coins(10, "a");
        coins(0, "b");
        coins(5, "c");

        List<String> orders = new ArrayList<>();
        // Rows a (10), b (0) and c (5) come back as c, then a: b is dropped for holding no coins,
        // and 5 sorts before 10.
        for (Coins c : coinsRepository.getUseful()) {
            orders.add(c.getOrderId());
        }
        assertEquals(Arrays.asList("c", "a"), orders);
    }

    @Test
    public void getPacksLeavesOutUnknownKeysAndAttachesThePack() {
        Pack gone = new Pack();
        gone.setKey("gone");
        // No stored pack has the key gone, so getPacks can attach nothing to that purchase and
        // leaves it out of its list of one.
        userPacksRepository.add(gone, withdrawals(coins(5, "a")));
        userPacksRepository.add(packRepository.getPackByKey("RoyaleAvanzato"), withdrawals(coins(5, "b")));

        ArrayList<UserPack> userPacks = userPacksRepository.getPacks();
        assertEquals(1, userPacks.size());
        assertEquals("RoyaleAvanzato", userPacks.get(0).getPack().getKey());
    }

    @Test
    public void addStoresOneOrderIdAsItIsAndJoinsSeveral() {
        userPacksRepository.add(packRepository.getPackByKey("CoCbase"), withdrawals(coins(5, "a")));
        userPacksRepository.add(packRepository.getPackByKey("RoyaleBase"), withdrawals(coins(5, "b"), coins(5, "c")));

        assertEquals("a", userPacksRepository.getByKey("CoCbase").getOrderId());
        // With two withdrawals, each order id is followed by "; ", trailing separator included; a
        // single one is stored as it is.
        assertEquals("b; c; ", userPacksRepository.getByKey("RoyaleBase").getOrderId());
    }
}
