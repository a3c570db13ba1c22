/*
 * Repository for coin rows that turns the protected create, update and read-all operations of the
 * base class into public ones and adds a query for coins still in stock.
 */
package com.zallevel.acrobatic.model.repository;

import com.zallevel.acrobatic.model.entities.Coins;
import com.zallevel.acrobatic.model.entities.CoinsDao;

import java.util.ArrayList;

public class CoinsRepository extends LocalRepository<Coins> {

    public CoinsRepository() {
        super(Coins.class);
    }


    //espone il GET (l'interfaccia di read all, di Repository)
    public ArrayList<Coins> getAllCoins(){
        return super.getAll();
    }

    /**
     * Returns only rows whose quantity is above zero, smallest first; for example quantities 0, 10
     * and 5 come back as 5 then 10.
     */
    public ArrayList<Coins> getUseful() {
        return (ArrayList<Coins>) this.getDao().queryBuilder()
                .where(CoinsDao.Properties.Quantity.gt(0))
                .orderAsc(CoinsDao.Properties.Quantity)
                .list();
    }


    @Override
    public void create(Coins coins) {
        super.create(coins);
    }

    @Override
    public void update(Coins coins) {
        super.update(coins);
    }
}
