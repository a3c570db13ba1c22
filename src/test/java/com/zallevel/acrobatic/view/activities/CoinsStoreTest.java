package com.zallevel.acrobatic.view.activities;

import com.zallevel.acrobatic.R;
import com.zallevel.acrobatic.Screens;
import com.zallevel.acrobatic.util.Billing;
import com.zallevel.acrobatic.util.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * One test method: CoinsManager and PurchaseManager are singletons that keep the database of the
 * JVM's first test.
 */
@RunWith(RobolectricTestRunner.class)
public class CoinsStoreTest {

    @Test
    public void buyCoinsThroughBilling() {
        // A purchase that billing still holds is consumed when the app starts.
        Billing.hold(new Purchase("5_coins", "held", 1L));
        // setup() runs the whole start of the activity, so the held purchase must be in place
        // before it for the app to count and consume it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(Billing.holds("5_coins"));
        assertEquals("5", Screens.text(main.get(), R.id.toolbar_coins));

        main.get().startRoyale(null);
        ClashRoyaleActivity game = Screens.open(main.get(), ClashRoyaleActivity.class).get();
        game.findViewById(R.id.activity_game_btn_buy_coins).performClick();
        CoinsStoreActivity store = Screens.open(game, CoinsStoreActivity.class).get();

        store.findViewById(R.id.activity_coins_store_btn_buy_5).performClick();
        assertEquals("Coins purchase error: Billing unavailable, 5_coins was not paid", ShadowToast.getTextOfLatestToast());
        assertEquals("5", Screens.text(store, R.id.toolbar_coins));

        // paid is static and is never set back to false, so it stays true for any later test in
        // the same JVM.
        Billing.pay();
        store.findViewById(R.id.activity_coins_store_btn_buy_5).performClick();
        assertEquals("Coins purchased!", ShadowToast.getTextOfLatestToast());
        store.findViewById(R.id.activity_coins_store_btn_buy_10).performClick();
        // 5 from start plus 5 plus 10 gives 20.
        assertEquals("20", Screens.text(store, R.id.toolbar_coins));
        // holds being false shows the new purchase was consumed as well as counted.
        assertFalse(Billing.holds("10_coins"));

        assertEquals("20", Screens.text(Screens.back(main), R.id.toolbar_coins));
    }
}
