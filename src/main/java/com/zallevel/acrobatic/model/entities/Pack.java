/*
 * greenDAO entity for the PACK table, stored by PackDao. The key string is how other code finds a
 * pack: PackRepository looks packs up by it and UserPack refers to one through it. consultTime,
 * which UserPackActivity shows as minutes of consulting, and price are primitive ints, so they are
 * never null and are 0 when unset. The string fields may be null.
 */
package com.zallevel.acrobatic.model.entities;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A consult pack of one game, sold for coins.
 */
@Entity
public class Pack {

    @Id
    private Long id;
    private String name;
    private String game;
    private String description;
    private int consultTime;
    private int price;
    private String key;
    private String content;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getConsultTime() {
        return consultTime;
    }

    public void setConsultTime(int consultTime) {
        this.consultTime = consultTime;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
