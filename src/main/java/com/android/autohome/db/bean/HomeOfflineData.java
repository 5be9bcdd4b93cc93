/*
 * Entity whose fields HomeOfflineDataDao maps to HOME_OFFLINE_DATA columns. When reading, the DAO
 * builds it with the no-argument constructor and fills it through setters; when writing, it reads
 * the fields through getters.
 */
package com.android.autohome.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A device shown on the offline home page, kept per user database (DaoUtilsStore).
 */
@Entity
public class HomeOfflineData {
    /**
     * The id is a Long so it can be null; a new object with a null id gets its id from SQLite on
     * insert, which the DAO writes back through setId.
     */
    @Id(autoincrement = true)
    private Long id;
    private String keyhash;
    private String name;
    private String icon;
    private String devTypeId;

    /**
     * Parameter order follows the table's column order: id, keyhash, name, icon, devTypeId.
     */
    public HomeOfflineData(Long id, String keyhash, String name, String icon, String devTypeId) {
        this.id = id;
        this.keyhash = keyhash;
        this.name = name;
        this.icon = icon;
        this.devTypeId = devTypeId;
    }

    public HomeOfflineData() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyhash() {
        return keyhash;
    }

    public void setKeyhash(String keyhash) {
        this.keyhash = keyhash;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDevTypeId() {
        return devTypeId;
    }

    public void setDevTypeId(String devTypeId) {
        this.devTypeId = devTypeId;
    }
}
