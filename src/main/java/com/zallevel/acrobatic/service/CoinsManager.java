package com.zallevel.acrobatic.service;

import com.zallevel.acrobatic.Logging;
import com.zallevel.acrobatic.model.entities.Coins;
import com.zallevel.acrobatic.model.repository.CoinsRepository;
import com.zallevel.acrobatic.util.Purchase;

import java.util.ArrayList;

/**
 * This class handles the coins that the user buys.
 * Coins are objects stored in a list and they have an orderId that identifies the purchase.
 */
public enum CoinsManager {
    INSTANCE;

    public static CoinsManager getInstance() {
        return INSTANCE;
    }

    private ArrayList<Coins> coinsList;
    private int coins = 0;
    private CoinsRepository coinsRepository = new CoinsRepository();

    CoinsManager() {
        readCoins();
    }

    /**
     * Handles the user payment for a given price.
     * First, a single coins object that covers the price can fulfils the payment,
     * otherwise the payment is made by more than one coins objects.
     *
     * @param price the price to be paid
     * @return a list of @CoinsToWithDraw
     */
    public ArrayList<CoinsToWithDraw> exchange(int price) {
        ArrayList<CoinsToWithDraw> list;
        for (Coins c : coinsList) {
            if (c.getQuantity() >= price)  {
                list = new ArrayList<>();
                list.add(new CoinsToWithDraw(c, price));
                return list;
            }
        }

        list = mergeCoinsToWithdraw(price);
        return list;
    }

    /**
     * Finds the Coins objects that cover the price
     * @return a list of @CoinsToWithDraw, empty if the coins are not enough
     */
    private ArrayList<CoinsToWithDraw> mergeCoinsToWithdraw(int price) {
        int coinsNeed = price;
        ArrayList<CoinsToWithDraw> result = new ArrayList<>();
        for (Coins c : coinsList) {
            int q = c.getQuantity();
            if (coinsNeed <= q) {
                result.add(new CoinsToWithDraw(c, coinsNeed));
                return result;
            }
            result.add(new CoinsToWithDraw(c, q));
            coinsNeed -= q;
        }

        // not enough coins to cover the price
        return new ArrayList<>();
    }

    private void writeCoinsList() {
        Logging.log(this, "writing coins list:");
        for (Coins c : coinsList)
            Logging.log(this, "orderId: " + c.getOrderId() + " quantity: " + c.getQuantity());
    }

    /**
     * Reads the coins from the repository.
     * Only coins that were not used (useful) are taken
     */
    private void readCoins() {
        if (coinsList != null)
            coinsList.clear();

        coinsList = coinsRepository.getUseful();
        writeCoinsList();

        coins = 0;
        if (coinsList.size() != 0)
            for (Coins c : coinsList)
                coins += c.getQuantity();
    }

    /**
     * This method subtracts the quantity to withdraw from the objects in the list coinsToWithDraw
     */
    public boolean withdraw(ArrayList<CoinsToWithDraw> coinsToWithDraws) {
        // Updating the database
        for (CoinsToWithDraw c : coinsToWithDraws) {
            int q = c.coinsItem.getQuantity() - c.getQuantityToWithDraw();
            c.coinsItem.setQuantity(q);
            coinsRepository.update(c.coinsItem);
        }

        // Reloading the coins from the repository
        readCoins();

        return true;
    }

    public int getCoins() {
        return coins;
    }

    public class CoinsToWithDraw {
        private Coins coinsItem;
        private int quantityToWithDraw;

        public CoinsToWithDraw() {
        }

        public CoinsToWithDraw(Coins coinsItem, int quantityToWithDraw) {
            this.coinsItem = coinsItem;
            this.quantityToWithDraw = quantityToWithDraw;
        }

        public Coins getCoinsItem() {
            return coinsItem;
        }

        public void setCoinsItem(Coins coinsItem) {
            this.coinsItem = coinsItem;
        }

        public int getQuantityToWithDraw() {
            return quantityToWithDraw;
        }

        public void setQuantityToWithDraw(int quantityToWithDraw) {
            this.quantityToWithDraw = quantityToWithDraw;
        }
    }

    /**
     * Used when a coins purchase is made
     */
    public synchronized void add(Purchase purchase) {
        int q;
        if (purchase.getSku().equals("5_coins"))
            q = 5;
        else
            q = 10;

        Coins newCoins = new Coins();
        newCoins.setQuantity(q);
        newCoins.setOrderId(purchase.getOrderId());
        newCoins.setPurchaseTime(purchase.getPurchaseTime());

        coinsRepository.create(newCoins);

        readCoins();
    }
}
