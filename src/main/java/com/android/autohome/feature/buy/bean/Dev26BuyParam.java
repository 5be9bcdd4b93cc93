/*
 * Carries the twelve values of a purchase request in one Serializable object: user and contact
 * data, address and door number, coordinates, device serial, chosen service type, expiry and
 * install time. All values are Strings set together by the constructor. Each can then be read or
 * replaced one at a time. Nothing is checked, trimmed or parsed.
 */
package com.android.autohome.feature.buy.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping fields changes it, and older serialized copies then fail to read.
 */
public class Dev26BuyParam implements Serializable{

    /**
     * 用户id
     */
    private String push_uid;

    /**
     * 连把id
     */
    private String lianba_id;
    /**
     * 用户名
     */
    private String user_name;

    /**
     * 用户手机号
     */
    private String user_phone;
    /**
     * 地址
     */
    private String address;
    /**
     * 门牌
     */
    private String menpai;
    /**
     * 经度
     */
    private String lon;

    /**
     * 纬度
     */
    private String lat;

    /**
     * 设备id
     */
    private String device_serial;

    /**
     * 选择26服务的类型
     */
    private String zy_type_id;

    /**
     * 到期时间
     */
    private String expiration_time;

    /**
     * 预约安装时间
     */
    private String install_time;

    /**
     * All twelve parameters are Strings taken by position. Swapping two arguments, such as lon and
     * lat, compiles without error and stores each value in the other's field. There is no
     * no-argument constructor.
     */
    public Dev26BuyParam(String push_uid, String lianba_id, String user_name, String user_phone, String address, String menpai, String lon, String lat, String device_serial, String zy_type_id, String expiration_time, String install_time) {
        this.push_uid = push_uid;
        this.lianba_id = lianba_id;
        this.user_name = user_name;
        this.user_phone = user_phone;
        this.address = address;
        this.menpai = menpai;
        this.lon = lon;
        this.lat = lat;
        this.device_serial = device_serial;
        this.zy_type_id = zy_type_id;
        this.expiration_time = expiration_time;
        this.install_time = install_time;
    }

    public String getPush_uid() {
        return push_uid;
    }

    public void setPush_uid(String push_uid) {
        this.push_uid = push_uid;
    }

    public String getLianba_id() {
        return lianba_id;
    }

    public void setLianba_id(String lianba_id) {
        this.lianba_id = lianba_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMenpai() {
        return menpai;
    }

    public void setMenpai(String menpai) {
        this.menpai = menpai;
    }

    /**
     * lon and lat are Strings, so coordinates keep the exact text given and must be parsed before
     * any numeric use.
     */
    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getDevice_serial() {
        return device_serial;
    }

    public void setDevice_serial(String device_serial) {
        this.device_serial = device_serial;
    }

    public String getZy_type_id() {
        return zy_type_id;
    }

    public void setZy_type_id(String zy_type_id) {
        this.zy_type_id = zy_type_id;
    }

    /**
     * expiration_time and install_time are free text. No format is checked, and whatever string
     * was set is returned as is.
     */
    public String getExpiration_time() {
        return expiration_time;
    }

    public void setExpiration_time(String expiration_time) {
        this.expiration_time = expiration_time;
    }

    public String getInstall_time() {
        return install_time;
    }

    public void setInstall_time(String install_time) {
        this.install_time = install_time;
    }



}
