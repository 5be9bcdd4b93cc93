/*
 * Entity read and written by OfflineDetailDataDao. The DAO's readEntity builds it with the
 * four-argument constructor, its setters refill an existing object, and insert writes the new row
 * id back through setId.
 */
package com.android.autohome.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * What a device needs to be driven over Bluetooth without the network: its Bluetooth password
 * and time value, kept per user database (DaoUtilsStore).
 */
@Entity
public class OfflineDetailData {
    /**
     * The id is a Long rather than a long so that null can mark an object without a row id, which
     * is exactly what the DAO's hasKey tests.
     */
    @Id(autoincrement = true)
    private Long id;
    private String keyhash;
    private String blepwd;
    private String timeValue;

    /**
     * Argument order must match the DAO's readEntity call, which passes column values from offsets
     * 0 to 3 in this order.
     */
    public OfflineDetailData(Long id, String keyhash, String blepwd, String timeValue) {
        this.id = id;
        this.keyhash = keyhash;
        this.blepwd = blepwd;
        this.timeValue = timeValue;
    }

    public OfflineDetailData() {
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

    public String getBlepwd() {
        return blepwd;
    }

    public void setBlepwd(String blepwd) {
        this.blepwd = blepwd;
    }

    public String getTimeValue() {
        return timeValue;
    }

    public void setTimeValue(String timeValue) {
        this.timeValue = timeValue;
    }
}
