/*
 * Finds a pack by key through one query built once and reused, with its key parameter replaced on
 * each call. It builds a new query for each call that lists the packs of a game.
 */
package com.zallevel.acrobatic.model.repository;

import com.zallevel.acrobatic.model.entities.Pack;
import com.zallevel.acrobatic.model.entities.PackDao;

import java.util.ArrayList;

import org.greenrobot.greendao.query.Query;

public class PackRepository extends LocalRepository<Pack> {

    private Query<Pack> packByKeyQuery;

    public PackRepository() {
        super(Pack.class);
        buildQuery();
    }

    private void buildQuery() {
        // The value given here only reserves parameter 0, which getPackByKey overwrites before
        // every run.
        packByKeyQuery = getDao().queryBuilder().where(
                PackDao.Properties.Key.eq("")
        ).build();
    }

    public Pack getPackByKey(String key){
        // Guards against a null query even though the constructor already builds it.
        if(packByKeyQuery == null){
            buildQuery();
        }

        packByKeyQuery.setParameter(0, key);
        // unique gives null when no pack has the key.
        return packByKeyQuery.unique();
    }

    @Override
    public void create(Pack pack) {
        super.create(pack);
    }

    public ArrayList<Pack> getPacksByGame(String game) {
        return (ArrayList<Pack>) getDao().queryBuilder().where(
                PackDao.Properties.Game.eq(game)
        ).build().list();
    }
}
