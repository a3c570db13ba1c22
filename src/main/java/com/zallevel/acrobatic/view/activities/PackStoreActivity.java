/*
 * Store screen where a game's packs are bought with coins. onCreate reads the "game" extra and
 * picks the store service for "clans" or "royale". That service goes to the list adapter, together
 * with this activity. A tap on a pack compares its price with the CoinsManager balance. If coins
 * are short, a dialog offers the coin store; otherwise PackagePurchaseService buys the pack and
 * the toolbar count is refreshed on success. The balance is also reloaded in onResume, so coins
 * bought in the coin store appear on return.
 */
package com.zallevel.acrobatic.view.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zallevel.acrobatic.R;
import com.zallevel.acrobatic.model.entities.Pack;
import com.zallevel.acrobatic.service.ClansPackStoreService;
import com.zallevel.acrobatic.service.CoinsManager;
import com.zallevel.acrobatic.service.PackagePurchaseService;
import com.zallevel.acrobatic.service.PackageStoreService;
import com.zallevel.acrobatic.service.RoyalePackStoreService;
import com.zallevel.acrobatic.view.adapters.PackageStoreAdapter;

/**
 * Activity per l'acquisto dei pacchetti di un gioco.
 */
public class PackStoreActivity extends AppCompatActivity implements View.OnClickListener {

    // Monete
    protected TextView coinsTv;
    /**
     * Shared instance, read for the balance check before each purchase.
     */
    private CoinsManager coinsManager;

    protected Toolbar toolbar;

    // Acquisto pacchetti
    private final int RC_PACKAGE_PURCHASE = 2;
    private PackagePurchaseService packagePurchaseService;
    /**
     * Pack from the most recent click, taken from the clicked view's tag.
     */
    private Pack selectedPack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_store);

        // Inizializzazione servizio acquisti pacchetti
        this.coinsManager = CoinsManager.getInstance();
        this.packagePurchaseService = new PackagePurchaseService();

        // Dal Bundle dell'Intent ottiene il nome del gioco
        Intent intent = getIntent();
        // Set by AbstractGameActivity.openPackageStore from the subclass's game key.
        String game = intent.getExtras().getString("game");

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_package_store_recycler);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Nel costruttore dell'adaptaro viene passato come callback l'istanza di questa activity
        // per gestire i click sugli item dell'RecyclerView
        PackageStoreAdapter adapter = null;
        PackageStoreService storeController = null;

        // Istanziazione Service adapter
        if (game.equals("clans")) {
            storeController = new ClansPackStoreService();
        } else if (game.equals("royale")) {
            storeController = new RoyalePackStoreService();
        }

        adapter = new PackageStoreAdapter(storeController, this);
        recyclerView.setAdapter(adapter);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView tvTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        tvTitle.setText("Acquista pacchetti");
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

        // Disabilita il pulsante per evitare il doppio click.
        // Per la gestione utilizza l'oggetto Pack mantenuto nel tag della View cliccata.
        view.setEnabled(false);
        // The tag must hold a Pack, or the cast fails.
        selectedPack = (Pack) view.getTag();

        int price =this.selectedPack.getPrice();
        int coins = coinsManager.getCoins();

        // Example: a price of 10 with a balance of 5 takes this branch, while a price of 5 with a
        // balance of 5 goes on to the purchase.
        if(price > coins) {
            // Re-enabled before the dialog appears, so the item can be tapped again after the user
            // cancels.
            view.setEnabled(true);
            showErrorDialog();
        } else {

            // Only a true result shows the toast and refreshes the balance; a false result shows
            // nothing.
            boolean success = this.packagePurchaseService.purchase(selectedPack);
            if (success) {
                Toast.makeText(this, "Il pacchetto è stato acquistato!", Toast.LENGTH_SHORT).show();
                refreshCoinsView();
            }
        }

        // Reached on every path, so the view stays disabled only while this handler runs.
        view.setEnabled(true);
    }

    // Mostra un popup che avverte l'utente della non disponibilità di monete
    // sufficienti per effettuare l'acquisto di un certo pacchetto.
    private void showErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Ti mancano le monete !");
        builder.setPositiveButton("Acquista le monete", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Opens the coin store; onResume refreshes the balance here when the user comes
                // back.
                startCoinsStoreActivity();
                dialogInterface.cancel();
            }
        });
        builder.setNegativeButton("Annulla", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void startCoinsStoreActivity() {
        Intent intent = new Intent(this, CoinsStoreActivity.class);
        startActivity(intent);
    }

    private void refreshCoinsView() {
        int coins = CoinsManager.getInstance().getCoins();
        // Concatenating with "" turns the int balance into text.
        coinsTv.setText(coins+"");
    }
}
