/*
 * Gives the user a pack without the UI, adding coins through CoinsManager and buying the Clash of
 * Clans starter pack through PackagePurchaseService. It then opens that pack from the game's list,
 * checks its detail screen and removes it. Finally it checks the list falls back to its
 * placeholder, whose row opens nothing, and that the same pack can be bought again from the store.
 */
package com.zallevel.acrobatic.view.activities;

import android.support.v7.widget.RecyclerView;

import com.zallevel.acrobatic.R;
import com.zallevel.acrobatic.Screens;
import com.zallevel.acrobatic.model.repository.PackRepository;
import com.zallevel.acrobatic.service.CoinsManager;
import com.zallevel.acrobatic.service.PackagePurchaseService;
import com.zallevel.acrobatic.util.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * One test method: CoinsManager is a singleton that keeps the database of the JVM's first test.
 */
@RunWith(RobolectricTestRunner.class)
public class UserPackTest {

    @Test
    public void openAndRemoveABoughtPack() {
        CoinsManager.getInstance().add(new Purchase("10_coins", "order", 1L));
        // 10 coins less the pack's price leaves the 5 that the detail screen's toolbar shows.
        assertTrue(new PackagePurchaseService().purchase(new PackRepository().getPackByKey("CoCiniziale")));

        ActivityController<ClashOfClansActivity> clans = Robolectric.buildActivity(ClashOfClansActivity.class).setup();
        RecyclerView userPacks = Screens.rows(clans.get(), R.id.activity_game_recycler);
        // The bought pack is the only entry, so it takes the first row.
        userPacks.getChildAt(0).performClick();
        ActivityController<UserPackActivity> screen = Screens.open(clans.get(), UserPackActivity.class);
        UserPackActivity userPack = screen.get();
        // The detail screen gets the pack's key as the "pack" extra and shows that pack's name,
        // description and consult time.
        assertEquals("CoCiniziale", userPack.getIntent().getStringExtra("pack"));
        assertEquals("Pacchetto iniziale", Screens.text(userPack, R.id.activity_user_pack_tv_name));
        assertTrue(Screens.text(userPack, R.id.activity_user_pack_tv_description).contains("truppe"));
        assertEquals("Pacchetto prevede 30 minuti di consulenza.", Screens.text(userPack, R.id.activity_user_pack_tv_consult));
        assertEquals("5", Screens.text(userPack, R.id.toolbar_coins));

        // Removing finishes the detail screen, returning to the game screen.
        userPack.findViewById(R.id.activity_user_pack_btn_remove).performClick();
        assertTrue(userPack.isFinishing());

        ClashOfClansActivity game = Screens.back(clans);
        userPacks = Screens.rows(game, R.id.activity_game_recycler);
        assertEquals("Non hai pacchetti", Screens.row(userPacks, 0, R.id.item_user_package_tv));
        // Clicking the placeholder row starts no screen.
        userPacks.getChildAt(0).performClick();
        assertNull(shadowOf(game).getNextStartedActivity());

        game.findViewById(R.id.activity_game_btn_buy_pack).performClick();
        PackStoreActivity store = Screens.open(game, PackStoreActivity.class).get();
        // The 5 coins left still cover the price of 5, and the buy succeeds, so the removed pack
        // no longer counts as owned.
        Screens.rows(store, R.id.activity_package_store_recycler).getChildAt(0).findViewById(R.id.item_store_btn_buy).performClick();
        assertEquals("Il pacchetto è stato acquistato!", ShadowToast.getTextOfLatestToast());
    }
}
