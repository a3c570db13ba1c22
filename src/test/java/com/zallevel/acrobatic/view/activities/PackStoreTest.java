/*
 * Walks the pack store from the Clash of Clans screen: no packs and 0 coins at first, then a store
 * of 4 packs. A buy with too few coins leads through a dialog to the coin store. After coins are
 * added straight through CoinsManager, the first pack is bought once and a repeat buy is refused.
 * The Clash Royale screen opens a store with its own 4 packs, and going back to the Clash of Clans
 * screen lists the bought pack with 5 coins left.
 */
package com.zallevel.acrobatic.view.activities;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zallevel.acrobatic.R;
import com.zallevel.acrobatic.Screens;
import com.zallevel.acrobatic.service.CoinsManager;
import com.zallevel.acrobatic.util.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * One test method: CoinsManager is a singleton that keeps the database of the JVM's first test.
 */
@RunWith(RobolectricTestRunner.class)
public class PackStoreTest {

    @Test
    public void buyAPackWithCoins() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.startClans(null);
        ActivityController<ClashOfClansActivity> clans = Screens.open(home, ClashOfClansActivity.class);
        ClashOfClansActivity game = clans.get();
        assertEquals("Clash of Clans", Screens.text(game, R.id.toolbar_title));
        assertTrue(Screens.text(game, R.id.activity_game_text).startsWith("Consulenza e consulto Gaming"));
        assertEquals("0", Screens.text(game, R.id.toolbar_coins));
        RecyclerView userPacks = Screens.rows(game, R.id.activity_game_recycler);
        // An empty pack list still shows one row, holding the "Non hai pacchetti" placeholder.
        assertEquals(1, userPacks.getChildCount());
        assertEquals("Non hai pacchetti", Screens.row(userPacks, 0, R.id.item_user_package_tv));

        game.findViewById(R.id.activity_game_btn_buy_pack).performClick();
        PackStoreActivity store = Screens.open(game, PackStoreActivity.class).get();
        RecyclerView packs = Screens.rows(store, R.id.activity_package_store_recycler);
        assertEquals(4, packs.getChildCount());
        assertEquals("Pacchetto iniziale", Screens.row(packs, 0, R.id.item_store_tv_name));
        // The first pack costs 5 coins, the amount the later buys are checked against.
        assertEquals("5", Screens.row(packs, 0, R.id.item_store_tv_price));
        assertEquals("Pacchetto prevede 30 minuti di consulenza.", Screens.row(packs, 0, R.id.item_store_tv_consult));
        assertTrue(Screens.row(packs, 3, R.id.item_store_tv_description).contains("truppe"));

        // Built straight from Robolectric, so no other screen starts this one. Its store's first
        // description mentions "carte" where the other store's mentions "truppe", so the packs
        // shown depend on which game screen opened the store.
        ClashRoyaleActivity royale = Robolectric.buildActivity(ClashRoyaleActivity.class).setup().get();
        royale.findViewById(R.id.activity_game_btn_buy_pack).performClick();
        PackStoreActivity royaleStore = Screens.open(royale, PackStoreActivity.class).get();
        RecyclerView royalePacks = Screens.rows(royaleStore, R.id.activity_package_store_recycler);
        assertEquals(4, royalePacks.getChildCount());
        assertTrue(Screens.row(royalePacks, 0, R.id.item_store_tv_description).contains("carte"));

        // Too few coins: the dialog's first button opens the coin store.
        View buy = packs.getChildAt(0).findViewById(R.id.item_store_btn_buy);
        // With 0 coins and a price of 5, the buy is refused with a dialog and nothing is charged.
        buy.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Ti mancano le monete !", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button leads to the coin store; Screens.idle is called before the started
        // coin store is looked for.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idle();
        Screens.open(store, CoinsStoreActivity.class);

        // Coins are added directly, not through billing, so paid need not be set; 10 coins minus
        // the price of 5 leaves the 5 checked below.
        CoinsManager.getInstance().add(new Purchase("10_coins", "order", 1L));
        buy.performClick();
        assertEquals("Il pacchetto è stato acquistato!", ShadowToast.getTextOfLatestToast());
        assertEquals("5", Screens.text(store, R.id.toolbar_coins));

        // The same row's button is clicked again. The refusal leaves the count at 5, so a repeat
        // buy charges nothing.
        buy.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Hai già acquistato questo pacchetto"));
        assertEquals(5, CoinsManager.getInstance().getCoins());

        // The bought pack now takes the first row where the placeholder was.
        game = Screens.back(clans);
        userPacks = Screens.rows(game, R.id.activity_game_recycler);
        assertEquals("Pacchetto iniziale", Screens.row(userPacks, 0, R.id.item_user_package_tv));
        assertEquals("5", Screens.text(game, R.id.toolbar_coins));
    }
}
