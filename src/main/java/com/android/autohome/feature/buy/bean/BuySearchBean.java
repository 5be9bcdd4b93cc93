/*
 * A greenDAO entity with two columns: an auto-increment Long id and the keyword name, which can be
 * built through either constructor.
 */
package com.android.autohome.feature.buy.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A past search keyword, stored in the local database (BuySearchBeanDao).
 */
@Entity
public class BuySearchBean {
    /**
     * The id is a boxed Long so it can be null. Inserting with a null id lets the database pick
     * the next value.
     */
    @Id(autoincrement = true)
    private Long id;
    private String name;

    public BuySearchBean(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public BuySearchBean() {
    }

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
}
