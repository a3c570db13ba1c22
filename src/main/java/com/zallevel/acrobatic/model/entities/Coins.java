/*
 * Plain greenDAO entity that CoinsDao maps to the COINS table. The boxed Long id stays null until
 * an insert, when CoinsDao writes the new row id back into it. The primitive quantity and
 * purchaseTime can never be null and map to NOT NULL columns.
 */
package com.zallevel.acrobatic.model.entities;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Coins bought in one purchase; quantity drops as they are spent.
 */
@Entity
public class Coins {

    @Id
    private Long id;
    private int quantity;
    /**
     * Nullable; it is stored as TEXT and read back as null when the column is NULL.
     */
    private String orderId;
    private long purchaseTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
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
}
