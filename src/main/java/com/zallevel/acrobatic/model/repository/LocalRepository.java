package com.zallevel.acrobatic.model.repository;

import com.zallevel.acrobatic.MyApplication;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;

/**
 * Generic base class for repositories; each subclass chooses which operations to make public.
 */
public abstract class LocalRepository<T> {

    private Class<T> entityClass;

    //dao che gestisce le operazioni all'interno del database
    private AbstractDao<T, Long> dao;

    public LocalRepository(Class<T> entityClass) {
        this.entityClass = entityClass;

        // Needs MyApplication.onCreate to have opened the database first, otherwise getDaoSession
        // returns null. The cast assumes a Long primary key.
        dao = (AbstractDao<T, Long>) MyApplication.getDaoSession().getDao(entityClass);
    }

    protected AbstractDao<T, Long> getDao() {
        return dao;
    }

    protected void create(T entity){
        //solo quel repo potrà offrire la create all'esterno
        dao.insert(entity);
    }

    protected void delete(T entity){
        dao.delete(entity);
    }

    protected void update(T entity){
        dao.update(entity);
    }

    //protected: ogni repository concreto decide se esporla all'esterno
    protected ArrayList<T> getAll(){
        // Copies the result into a new ArrayList, so callers can modify it without affecting the
        // query.
        return new ArrayList<T>(dao.queryBuilder().list());
    }

}
