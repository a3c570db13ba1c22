/*
 * Buys a pack with coins. It refuses a pack the user already owns, asks CoinsManager for a
 * withdrawal plan that covers the price, records the pack together with that plan, and only then
 * deducts the coins. If the deduction reports failure, the recorded pack is found by key and
 * removed again.
 */
package com.zallevel.acrobatic.service;

import android.content.Context;
import android.widget.Toast;

import com.zallevel.acrobatic.MyApplication;
import com.zallevel.acrobatic.model.entities.Pack;
import com.zallevel.acrobatic.model.entities.UserPack;
import com.zallevel.acrobatic.model.repository.UserPacksRepository;

import java.util.ArrayList;

/**
 * This class operates the exchange coins for a given pack.
 */
public class PackagePurchaseService {

    private UserPacksRepository userPacksRepository = new UserPacksRepository();
    private Context context = MyApplication.getContext();

    public boolean purchase(Pack pack) {
        boolean result = false;

        if (userPacksRepository.userOwnsPack(pack)) {
            Toast.makeText(context, "Hai già acquistato questo pacchetto. Rimuovi per comprare uno nuovo.",
                    Toast.LENGTH_LONG).show();
        } else {
            CoinsManager coinsManager = CoinsManager.getInstance();

            int price = pack.getPrice();
            // exchange only plans and deducts nothing yet. For price 12 with coins items of 5 and
            // 10, no single item covers it, so the plan takes 5 from the first and 7 from the
            // second. An empty plan means the balance is short, and purchase returns false.
            ArrayList<CoinsManager.CoinsToWithDraw> coinsToWithDraw = coinsManager.exchange(price);
            if (coinsToWithDraw.size() != 0) {
                if (userPacksRepository.add(pack, coinsToWithDraw)) {
                    if (coinsManager.withdraw(coinsToWithDraw)) {
                        result = true;
                    } else {
                        removePack(pack);
                        result = false;
                    }
                }
            }
        }

        return result;
    }

    private void removePack(Pack pack) {
        UserPack userPack = userPacksRepository.getByKey(pack.getKey());
        userPacksRepository.remove(userPack);
    }
}
