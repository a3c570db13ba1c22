/*
 * Records one purchase of a pack as a greenDAO entity in the USER_PACK table, stored by
 * UserPackDao. Only id, key, used, orderId and purchaseTime are columns. The Pack it points to
 * sits in a transient field, so it is empty after the row is reloaded until someone attaches it
 * again.
 */
package com.zallevel.acrobatic.model.entities;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * A pack the user bought, referring to its Pack by key.
 */
@Entity
public class UserPack {

    @Id
    private Long id;
    private String key;
    /**
     * UserPackDao stores this as 0 or 1.
     */
    private boolean used;
    private String orderId;
    private long purchaseTime;

    // Attached by UserPacksRepository; not stored.
    @Transient
    private Pack pack;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean getUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public Pack getPack() {
        return pack;
    }

    public void setPack(Pack pack) {
        this.pack = pack;
    }
}
