/*
 * Supplies the Clash Royale title, description text and the "royale" key to the shared game
 * screen. All layout, refresh and click handling come from AbstractGameActivity.
 */
package com.zallevel.acrobatic.view.activities;

import android.os.Bundle;

/**
 * Activity che mostra tutti i pacchetti di un utente per Clash Royale.
 */
public class ClashRoyaleActivity extends AbstractGameActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getContentText() {
        return "Consulenza e consulto Gaming, pronti ad aiutarvi con la scelta del deck, la strategia di immissione nella carte sia sia multiplayer" +
                        " che Challenge, come rendere al meglio e le carte da sviluppare.";
    }

    @Override
    protected String getGameName() {
        // Must match the "royale" branch in PackStoreActivity for a store service to be chosen.
        return "royale";
    }

    @Override
    protected String getGameTitle() {
        return "Clash Royale";
    }
}
