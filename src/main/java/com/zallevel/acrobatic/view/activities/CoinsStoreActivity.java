/*
 * Lets the user buy coin bundles through the shared PurchaseManager instance. Each button starts a
 * purchase with its own product id and request code 1. This activity is passed both as the
 * launching activity and as the CoinsPurchaseView to notify. The purchase flow's result comes back
 * through onActivityResult, which offers it to the manager first. Success or failure arrives
 * through onPurchaseSuccess and onPurchaseFailture, and success refreshes the toolbar coin count.
 */
package com.zallevel.acrobatic.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zallevel.acrobatic.R;
import com.zallevel.acrobatic.service.CoinsManager;
import com.zallevel.acrobatic.service.PurchaseManager;
import com.zallevel.acrobatic.view.CoinsPurchaseView;

/**
 * Activity di acquisto delle monete.
 */
public class CoinsStoreActivity extends AppCompatActivity implements View.OnClickListener, CoinsPurchaseView {

    protected TextView coinsTv;
    protected Toolbar toolbar;

    // Acquisto monete
    private PurchaseManager purchaseManager;

    /**
     * Request code sent with every coin purchase; PackStoreActivity uses 2 for its own flow.
     */
    private final int RC_COINS_PURCHASE = 1;

    // Layout
    private Button btnBuy5;
    private Button btnBuy10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coins_store);

        btnBuy5 = (Button) findViewById(R.id.activity_coins_store_btn_buy_5);
        btnBuy5.setOnClickListener(this);

        btnBuy10 = (Button) findViewById(R.id.activity_coins_store_btn_buy_10);
        btnBuy10.setOnClickListener(this);

        // Inizializzazione acquisto monete
        purchaseManager = PurchaseManager.getInstance();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView tvTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        tvTitle.setText("Acquista monete");
        coinsTv = (TextView) toolbar.findViewById(R.id.toolbar_coins);

        this.setSupportActionBar(toolbar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshCoinsView();
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.activity_coins_store_btn_buy_5) {
            // Both bundles share one request code, so only the product id string tells them apart.
            this.purchaseManager.buyCoins(this, RC_COINS_PURCHASE, "5_coins", this);
        } else if(view.getId() == R.id.activity_coins_store_btn_buy_10) {
            this.purchaseManager.buyCoins(this, RC_COINS_PURCHASE, "10_coins", this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (this.purchaseManager != null) {
            // Results the manager does not handle, signalled by a false return, fall through to
            // the default handling.
            if (!this.purchaseManager.handleActivityResult(requestCode, resultCode, data)) {
                // Not handled by the purchaseManager.
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void refreshCoinsView() {
        int coins = CoinsManager.getInstance().getCoins();
        coinsTv.setText(coins+"");
    }

    @Override
    public void onPurchaseSuccess() {
        Toast.makeText(this, "Coins purchased!", Toast.LENGTH_SHORT).show();
        // Re-read the balance so the toolbar shows the coins just added.
        refreshCoinsView();
    }

    @Override
    public void onPurchaseFailture(String msg) {
        // The message from the purchase flow is appended to the toast text.
        Toast.makeText(this, "Coins purchase error: "+ msg, Toast.LENGTH_SHORT).show();
    }
}
