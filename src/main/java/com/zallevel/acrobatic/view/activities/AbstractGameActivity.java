/*
 * Base screen for one game. onCreate inflates the shared game layout and makes this activity the
 * click listener for the two buy buttons. It fills the title and description from abstract getters
 * that subclasses supply. onResume reloads the adapter's items and the coin count each time the
 * screen comes back to the front, so anything bought in the store activities shows on return. All
 * clicks go through onClick, which starts the pack store, the coin store or a pack's detail
 * screen; this includes pack-card clicks whose view id matches item_user_package_card.
 */
package com.zallevel.acrobatic.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zallevel.acrobatic.R;
import com.zallevel.acrobatic.service.CoinsManager;
import com.zallevel.acrobatic.view.adapters.UserPackagesAdapter;

/**
 * Activity per un gioco.
 * <p/>
 * Mostra i pacchetti in possesso dell'utente per il gioco.
 * <p/>
 * Mostra il pulsante per la Activity di acquisto di un nuovo pacchetto.
 */
public abstract class AbstractGameActivity extends AppCompatActivity implements View.OnClickListener {

    protected TextView coinsTv;
    protected RecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;
    protected Button btnBuyPack;
    protected Button btnBuyCoins;
    protected TextView text;

    protected UserPackagesAdapter adapter;

    protected Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the main layout of the activity and use it as content view
        View view = getLayoutInflater().inflate(R.layout.activity_game, null);
        this.setContentView(view);

        btnBuyPack = (Button) view.findViewById(R.id.activity_game_btn_buy_pack);
        btnBuyPack.setOnClickListener(this);

        btnBuyCoins = (Button) view.findViewById(R.id.activity_game_btn_buy_coins);
        btnBuyCoins.setOnClickListener(this);

        text = (TextView) view.findViewById(R.id.activity_game_text);
        // getContentText is abstract, so subclass code runs here inside the base onCreate; it must
        // not rely on subclass state set after super.onCreate.
        text.setText(this.getContentText());

        recyclerView = (RecyclerView) view.findViewById(R.id.activity_game_recycler);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new UserPackagesAdapter(this);
        recyclerView.setAdapter(adapter);

        // Looked up through the activity rather than through view, which finds it anywhere in the
        // content view set above.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView tvTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        tvTitle.setText(this.getGameTitle());

        coinsTv = (TextView) toolbar.findViewById(R.id.toolbar_coins);

        this.setSupportActionBar(toolbar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refresh on every resume, not only in onCreate, so packs and coins bought in another
        // activity appear when the user comes back.
        adapter.refreshItems();
        refreshCoinsView();
    }

    protected void openPackageStore() {
        Intent intent = new Intent(this, PackStoreActivity.class);
        // PackStoreActivity needs the "game" extra to choose its store service; the subclasses
        // here return "clans" or "royale".
        intent.putExtra("game", getGameName());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {

        int viewId = v.getId();

        switch (viewId) {
            case R.id.activity_game_btn_buy_pack:
                openPackageStore();
                break;
            case R.id.activity_game_btn_buy_coins:
                startCoinsStoreActivity();
                break;
            // Pack cards share one id, so the view's tag tells which pack was tapped; the cast
            // requires the tag to be a String.
            case R.id.item_user_package_card:
                startUserPackActivity((String) v.getTag());
                break;
        }
    }

    private void startCoinsStoreActivity() {
        Intent intent = new Intent(this, CoinsStoreActivity.class);
        startActivity(intent);
    }

    private void startUserPackActivity(String packKey) {
        // A key equal to "empty" opens nothing; any other key is passed on as the "pack" extra.
        if (!packKey.equals("empty")) {
            Intent intent = new Intent(this, UserPackActivity.class);
            intent.putExtra("pack", packKey);
            startActivity(intent);
        }
    }

    /**
     * Shown in the toolbar title.
     */
    protected abstract String getGameTitle();

    /**
     * Shown in the activity_game_text view.
     */
    protected abstract String getContentText();

    /**
     * Key sent as the "game" extra to the pack store.
     */
    protected abstract String getGameName();

    private void refreshCoinsView() {
        // The balance is read from the shared CoinsManager each time, so changes made in other
        // activities show up; concatenating with "" turns the int into text, so 12 becomes "12".
        int coins = CoinsManager.getInstance().getCoins();
        coinsTv.setText(coins+"");
    }
}
