/*
 * Value holder for a numeric devNum and three strings: telecontrol_id, ctwing_telecontrol_id and
 * telecontrol_name.
 */
package com.android.autohome.feature.home.event;

public class RefreshDoorInfo4gEvent {

	/**
	 * A primitive int, so unlike the three string fields it can never be null.
	 */
	private int devNum;

	private String telecontrol_id;

	private String ctwing_telecontrol_id;

	private String telecontrol_name;

    /**
     * Argument order is devNum, telecontrol_id, ctwing_telecontrol_id, telecontrol_name. The three
     * strings share a type, so swapping the two ids compiles silently and stores each under the
     * other's name.
     */
    public RefreshDoorInfo4gEvent(int devNum, String telecontrol_id, String ctwing_telecontrol_id, String telecontrol_name) {
        this.devNum = devNum;
        this.telecontrol_id = telecontrol_id;
        this.ctwing_telecontrol_id = ctwing_telecontrol_id;
        this.telecontrol_name = telecontrol_name;
    }

    public int getDevNum() {
        return devNum;
    }

    public void setDevNum(int devNum) {
        this.devNum = devNum;
    }

    public String getTelecontrol_id() {
        return telecontrol_id;
    }

    public void setTelecontrol_id(String telecontrol_id) {
        this.telecontrol_id = telecontrol_id;
    }

    public String getCtwing_telecontrol_id() {
        return ctwing_telecontrol_id;
    }

    public void setCtwing_telecontrol_id(String ctwing_telecontrol_id) {
        this.ctwing_telecontrol_id = ctwing_telecontrol_id;
    }

    public String getTelecontrol_name() {
        return telecontrol_name;
    }

    public void setTelecontrol_name(String telecontrol_name) {
        this.telecontrol_name = telecontrol_name;
    }
}
