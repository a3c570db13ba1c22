/*
 * Builds one greenDAO session holding the DAOs for coins, packs and user packs over a single
 * database. The constructor clones each shared DaoConfig from the map and sets up an identity
 * scope on the copy. That scope therefore belongs to this session alone. It then creates each DAO
 * on its copy and registers it under its entity class, which is how getDao(Class) in the
 * repositories finds it. clear empties the three identity caches, so later reads build fresh
 * objects from the database.
 */
package com.zallevel.acrobatic.model.entities;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig coinsDaoConfig;
    private final CoinsDao coinsDao;

    private final DaoConfig packDaoConfig;
    private final PackDao packDao;

    private final DaoConfig userPackDaoConfig;
    private final UserPackDao userPackDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Each DAO class must be present in the map; a missing entry makes get return null and the
        // clone call throw.
        coinsDaoConfig = daoConfigMap.get(CoinsDao.class).clone();
        coinsDaoConfig.initIdentityScope(type);
        packDaoConfig = daoConfigMap.get(PackDao.class).clone();
        packDaoConfig.initIdentityScope(type);
        userPackDaoConfig = daoConfigMap.get(UserPackDao.class).clone();
        userPackDaoConfig.initIdentityScope(type);


        coinsDao = new CoinsDao(coinsDaoConfig, this);
        packDao = new PackDao(packDaoConfig, this);
        userPackDao = new UserPackDao(userPackDaoConfig, this);


        registerDao(Coins.class, coinsDao);
        registerDao(Pack.class, packDao);
        registerDao(UserPack.class, userPackDao);
    }
    
    public void clear() {

        coinsDaoConfig.clearIdentityScope();
        packDaoConfig.clearIdentityScope();
        userPackDaoConfig.clearIdentityScope();
    }

    public CoinsDao getCoinsDao() {
        return coinsDao;
    }

    public PackDao getPackDao() {
        return packDao;
    }

    public UserPackDao getUserPackDao() {
        return userPackDao;
    }
}
