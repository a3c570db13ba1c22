/*
 * Shows one pack the user bought, loaded by the key in the "pack" extra that AbstractGameActivity
 * sets when a pack card is tapped. The remove button deletes the purchase through UserPackService
 * and closes the screen, so the pack can be bought again in the pack store.
 */
package com.zallevel.acrobatic.view.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zallevel.acrobatic.R;
import com.zallevel.acrobatic.model.entities.Pack;
import com.zallevel.acrobatic.model.entities.UserPack;
import com.zallevel.acrobatic.service.CoinsManager;
import com.zallevel.acrobatic.service.UserPackService;

/**
 * Activity che mostra un pacchetto acquistato dall'utente.
 */
public class UserPackActivity extends AppCompatActivity implements View.OnClickListener {

    protected TextView coinsTv;
    protected Toolbar toolbar;

    private UserPackService userPackService;
    private UserPack userPack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_pack);

        userPackService = new UserPackService();
        userPack = userPackService.getUserPack(getIntent().getExtras().getString("pack"));
        Pack pack = userPack.getPack();

        ((TextView) findViewById(R.id.activity_user_pack_tv_name)).setText(pack.getName());
        ((TextView) findViewById(R.id.activity_user_pack_tv_description)).setText(pack.getDescription());
        ((TextView) findViewById(R.id.activity_user_pack_tv_consult)).setText(
                "Pacchetto prevede " + pack.getConsultTime() + " minuti di consulenza.");

        Button btnRemove = (Button) findViewById(R.id.activity_user_pack_btn_remove);
        btnRemove.setOnClickListener(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView tvTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        tvTitle.setText("Il tuo pacchetto");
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
        userPackService.remove(userPack);
        finish();
    }

    private void refreshCoinsView() {
        int coins = CoinsManager.getInstance().getCoins();
        coinsTv.setText(coins+"");
    }
}
