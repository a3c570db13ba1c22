/*
 * Runs in-app billing for coin purchases as a single instance. On first use it starts the billing
 * helper; once setup succeeds, it queries the inventory and consumes any coin purchases already
 * owned. buyCoins starts a purchase flow whose result must be routed through handleActivityResult.
 * After that, the purchase is consumed and, if consumption succeeds, credited to CoinsManager and
 * reported to the screen stored by buyCoins. The listeners share iabHelper and coinsPurchaseView,
 * and the inventory and purchase listeners quit once dispose has cleared the helper.
 */
package com.zallevel.acrobatic.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zallevel.acrobatic.MyApplication;
import com.zallevel.acrobatic.model.MySkuProducts;
import com.zallevel.acrobatic.util.IabHelper;
import com.zallevel.acrobatic.util.IabResult;
import com.zallevel.acrobatic.util.Inventory;
import com.zallevel.acrobatic.util.Purchase;
import com.zallevel.acrobatic.view.CoinsPurchaseView;

import java.util.UUID;

public enum PurchaseManager {
    INSTANCE;

    public static PurchaseManager getInstance() {
        return INSTANCE;
    }

    /**
     * Created in setupIabHelper and set to null by dispose; listeners test it for null to detect
     * disposal.
     */
    private IabHelper iabHelper;

    private Context context;
    private CoinsManager coinsManager;
    // The screen of the last buyCoins; null for purchases consumed at start.
    private CoinsPurchaseView coinsPurchaseView;

    IabHelper.QueryInventoryFinishedListener mGotInventoryListener
            = new IabHelper.QueryInventoryFinishedListener() {

        @Override
        public void onQueryInventoryFinished(IabResult result,
                                             Inventory inventory) {

            // A failed inventory query is ignored silently, so owned purchases stay unconsumed.
            if (iabHelper == null) return;

            if (!result.isFailure()) {
                checkAndConsumeCoinsPurchase(inventory);
            }
        }
    };


    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener
            = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            // if we were disposed of in the meantime, quit.
            if (iabHelper == null) return;
            if (result.isFailure()) {
                // The view here is the one passed to the buyCoins call that started this flow.
                coinsPurchaseView.onPurchaseFailture(result.getMessage());
                return;
            }
            if (!verifyPayload(purchase)) {
                return;
            }

            //Add coins to the user account
            consumeCoinsPurchase(purchase);
        }
    };

    // Called when consumption is complete
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        // CoinsManager.add credits 5 coins for the SKU "5_coins" and 10 for any other SKU, then
        // reloads the balance.
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            if (result.isSuccess()) {
                writePurchaseInfo(purchase);
                getCoinsManager().add(purchase);
                if (coinsPurchaseView != null) coinsPurchaseView.onPurchaseSuccess();
            } else if (coinsPurchaseView != null) {
                coinsPurchaseView.onPurchaseFailture(result.getMessage());
            }
        }
    };

    /**
     * Runs once, on first access to INSTANCE; context must be set before setupIabHelper, which
     * hands it to the helper and to the error toast.
     */
    PurchaseManager() {
        context = MyApplication.getContext();
        coinsManager = CoinsManager.getInstance();
        setupIabHelper();
    }

    public CoinsManager getCoinsManager() {
        return coinsManager;
    }

    private String keyPartOne() {
        return "YOUR_BASE64_PUBLIC_KEY_PART_ONE";
    }

    private String keyPartTwo() {
        return "YOUR_BASE64_PUBLIC_KEY_PART_TWO";
    }

    private void setupIabHelper() {
        // The two parts are joined in order to form the single key the helper is built with.
        String base64EncodedPublicKey = keyPartOne() + keyPartTwo();

        iabHelper = new IabHelper(context, base64EncodedPublicKey);
        iabHelper.startSetup(
                new IabHelper.OnIabSetupFinishedListener() {
                    public void onIabSetupFinished(IabResult result) {
                        if (!result.isSuccess()) {
                            Toast.makeText(context, "Problem setting up In-app Billing", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        try {
                            // Runs only after a successful setup; if another async operation is in
                            // progress, the exception is printed and no inventory is consumed.
                            iabHelper.queryInventoryAsync(mGotInventoryListener);
                        } catch (IabHelper.IabAsyncInProgressException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Calling this method fires the in-app purchase activity.
     */
    public void buyCoins(Activity activity, int requestCode, String productSkuId, CoinsPurchaseView coinsPurchaseView) {
        // Random developer payload for the purchase
        String devPayload = UUID.randomUUID().toString();
        // Stored before launching so the finish and consume listeners can report back to this
        // screen.
        this.coinsPurchaseView = coinsPurchaseView;

        try {
            // The result only arrives if the activity forwards onActivityResult to
            // handleActivityResult with this same requestCode.
            iabHelper.launchPurchaseFlow(activity, productSkuId, requestCode,
                    mPurchaseFinishedListener, devPayload);
        } catch (IabHelper.IabAsyncInProgressException e) {
            e.printStackTrace();
        }
    }

    private void consumeCoinsPurchase(Purchase purchase) {
        writePurchaseInfo(purchase);
        try {
            // Consuming the purchase before crediting means coins are added only in
            // mConsumeFinishedListener, after the store confirms.
            iabHelper.consumeAsync(purchase, mConsumeFinishedListener);
        } catch (IabHelper.IabAsyncInProgressException e) {
            e.printStackTrace();
        }
    }

    /**
     * Consumes the coins purchases found in the inventory, i.e., marks
     * them as spent.
     */
    private void checkAndConsumeCoinsPurchase(Inventory inventory) {
        // Each owned SKU starts its own consumeAsync; one that fails to start is only printed and
        // stays owned until a later inventory query.
        for (String sku : MySkuProducts.getSkuList()) {
            Purchase cp = inventory.getPurchase(sku);
            if (cp != null) {
                try {
                    iabHelper.consumeAsync(cp, mConsumeFinishedListener);
                } catch (IabHelper.IabAsyncInProgressException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns whether the helper recognised and handled this activity result.
        return iabHelper.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * The developer payload is not checked; every purchase is accepted.
     *
     * @param p Purchase information.
     * @return True.
     */
    private boolean verifyPayload(Purchase p) {
        return true;
    }

    private void writePurchaseInfo(Purchase purchase) {
    }

    public void dispose() {
        if (iabHelper != null) {
            // The helper is not recreated afterwards, since setupIabHelper runs only from the
            // constructor of this single instance.
            iabHelper.disposeWhenFinished();
            iabHelper = null;
        }
    }
}
