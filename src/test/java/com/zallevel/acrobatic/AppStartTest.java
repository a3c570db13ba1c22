/*
 * Runs the app under Robolectric to check its first start and its home screen. One test calls
 * MyApplication.onCreate and then reads packs through PackRepository. The other builds
 * MainActivity and clicks each game button, checking with Screens.open which activity the click
 * started.
 */
package com.zallevel.acrobatic;

import android.view.ViewGroup;
import android.widget.Button;

import com.zallevel.acrobatic.model.entities.Pack;
import com.zallevel.acrobatic.model.repository.PackRepository;
import com.zallevel.acrobatic.view.activities.ClashOfClansActivity;
import com.zallevel.acrobatic.view.activities.ClashRoyaleActivity;
import com.zallevel.acrobatic.view.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstStartStoresThePacksOnce() {
        ((MyApplication) RuntimeEnvironment.getApplication()).onCreate();

        PackRepository packRepository = new PackRepository();
        ArrayList<Pack> clans = packRepository.getPacksByGame("clans");
        ArrayList<Pack> royale = packRepository.getPacksByGame("royale");
        assertEquals(4, clans.size());
        assertEquals(4, royale.size());
        assertEquals("Pacchetto iniziale", clans.get(0).getName());

        Pack base = packRepository.getPackByKey("RoyaleBase");
        assertEquals("royale", base.getGame());
        assertEquals(10, base.getPrice());
        assertEquals(60, base.getConsultTime());
    }

    @Test
    public void homeScreenShowsTheBalanceAndOpensBothGames() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No coins are added in this test, so the toolbar balance must read 0.
        assertEquals("0", Screens.text(home, R.id.toolbar_coins));

        ViewGroup content = (ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        // Children 1 and 2 of the layout's root view are taken as the two game buttons, so
        // reordering that layout breaks these casts.
        Button clans = (Button) content.getChildAt(1);
        Button royale = (Button) content.getChildAt(2);
        assertEquals("Clash of Clans", clans.getText().toString());
        clans.performClick();
        Screens.open(home, ClashOfClansActivity.class);
        assertEquals("Clash Royale", royale.getText().toString());
        royale.performClick();
        Screens.open(home, ClashRoyaleActivity.class);
    }
}
