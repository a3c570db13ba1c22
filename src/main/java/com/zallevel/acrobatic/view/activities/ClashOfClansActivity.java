/*
 * Supplies the Clash of Clans title, description text and the "clans" key to the shared game
 * screen. onCreate only delegates, so layout, refresh and click handling all come from
 * AbstractGameActivity.
 */
package com.zallevel.acrobatic.view.activities;

import android.os.Bundle;

/**
 * Activity che mostra tutti i pacchetti di un utente per Clash Of Clans.
 */
public class ClashOfClansActivity extends AbstractGameActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getContentText() {
        return "Consulenza e consulto Gaming, " +
                        "pronti ad aiutarvi nel pianificare" +
                        "attacchi, strategie e spiegarvi ogni dinamica del gioco, dalle scalate alle War Clan, " +
                        "all'utilizzo migliore di ogni truppa, posizione ed eroe.";
    }

    @Override
    protected String getGameName() {
        // Must match the "clans" branch in PackStoreActivity for a store service to be chosen.
        return "clans";
    }

    @Override
    protected String getGameTitle() {
        return "Clash of Clans";
    }
}
