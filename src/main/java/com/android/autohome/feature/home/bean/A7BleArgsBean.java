/*
 * Holds one settings record as a greenDAO table row: three String values and two boolean flags,
 * looked up by keyhash. The @Entity annotation makes greenDAO generate a table and DAO for the
 * class. Because keyhash is the primary key, the table holds at most one row per keyhash value.
 */
package com.android.autohome.feature.home.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class A7BleArgsBean {
    private String juanmen;
    private String bolimen;
    private String yuzutiaozheng;
    /**
     * Primary key of the table. As a String rather than a numeric id, it is not assigned by the
     * database, so callers supply it.
     */
    @Id
    private String keyhash;
    private boolean voiceOpen;
    private boolean yuzuOpen;

    public A7BleArgsBean(String juanmen, String bolimen, String yuzutiaozheng, String keyhash, boolean voiceOpen, boolean yuzuOpen) {
        this.juanmen = juanmen;
        this.bolimen = bolimen;
        this.yuzutiaozheng = yuzutiaozheng;
        this.keyhash = keyhash;
        this.voiceOpen = voiceOpen;
        this.yuzuOpen = yuzuOpen;
    }

    /**
     * The no-argument constructor leaves keyhash and the three Strings null and both flags false
     * until the setters fill them.
     */
    public A7BleArgsBean() {
    }

    public void setYuzuOpen(boolean yuzuOpen) {
        this.yuzuOpen = yuzuOpen;
    }

    public String getJuanmen() {
        return juanmen;
    }

    public void setJuanmen(String juanmen) {
        this.juanmen = juanmen;
    }

    public String getBolimen() {
        return bolimen;
    }

    public void setBolimen(String bolimen) {
        this.bolimen = bolimen;
    }

    public String getYuzutiaozheng() {
        return yuzutiaozheng;
    }

    public void setYuzutiaozheng(String yuzutiaozheng) {
        this.yuzutiaozheng = yuzutiaozheng;
    }

    public String getKeyhash() {
        return keyhash;
    }

    public void setKeyhash(String keyhash) {
        this.keyhash = keyhash;
    }

    public boolean getVoiceOpen() {
        return voiceOpen;
    }

    public void setVoiceOpen(boolean voiceOpen) {
        this.voiceOpen = voiceOpen;
    }

    public boolean getYuzuOpen() {
        return yuzuOpen;
    }
}
