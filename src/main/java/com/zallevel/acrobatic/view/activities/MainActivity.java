/*
 * Home screen that opens the Clash of Clans or Clash Royale screen and shows the current coin
 * balance in the toolbar. It creates the PurchaseManager singleton when the activity is created
 * and calls dispose on it when the activity is destroyed. The other activities fetch that same
 * instance through getInstance while this screen is alive. The balance is reloaded on every
 * resume, so coins bought deeper in the app show on return.
 */
package com.zallevel.acrobatic.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.zallevel.acrobatic.R;
import com.zallevel.acrobatic.service.CoinsManager;
import com.zallevel.acrobatic.service.PurchaseManager;

/**
 * Activity principale che presenta due pulsanti per accedere alle Activity dei giochi.
 */
public class MainActivity extends AppCompatActivity {

    protected TextView coinsTv;
    protected Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Instanziazione del Singleton del PurchaseManager
        PurchaseManager.getInstance();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView tvTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        tvTitle.setText("");
        coinsTv = (TextView) toolbar.findViewById(R.id.toolbar_coins);

        this.setSupportActionBar(toolbar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshCoinsView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The other activities share this instance, so disposing here ends it for the whole app,
        // not just this screen.
        PurchaseManager.getInstance().dispose();
    }

    /**
     * The public View parameter matches the signature a layout onClick attribute requires; the
     * view itself is not used.
     */
    public void startClans(View view) {
        Intent intent = new Intent(this, ClashOfClansActivity.class);
        startActivity(intent);
    }

    /**
     * Same layout-bound handler shape as startClans.
     */
    public void startRoyale(View view) {
        Intent intent = new Intent(this, ClashRoyaleActivity.class);
        startActivity(intent);
    }

    private void refreshCoinsView() {
        int coins = CoinsManager.getInstance().getCoins();
        // Concatenating with "" turns the int balance into text.
        coinsTv.setText(coins+"");
    }
}
