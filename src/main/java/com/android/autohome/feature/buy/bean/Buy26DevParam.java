/*
 * Carries four values for one device: a serial, a zy_type_id and two long timestamps. All are
 * given at construction and can be changed later through the setters. The class implements
 * Serializable, so an instance can be written and read back with Java serialization.
 */
package com.android.autohome.feature.buy.bean;

import java.io.Serializable;

public class Buy26DevParam  implements Serializable {
    private String device_serial;

    private String zy_type_id;

    /**
     * long, unlike the int times in AgentOrderDetailBean, so values beyond 2147483647 still fit.
     */
    private long expiration_time;//过期时间（时间戳）

    private long install_time;//安装时间（时间戳）

    /**
     * Declaring this constructor removes the implicit no-argument one. Every instance must
     * therefore be built with all four values, and tools that need a no-argument constructor
     * cannot create it.
     */
    public Buy26DevParam(String device_serial, String zy_type_id, long expiration_time, long install_time) {
        this.device_serial = device_serial;
        this.zy_type_id = zy_type_id;
        this.expiration_time = expiration_time;
        this.install_time = install_time;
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

    public long getExpiration_time() {
        return expiration_time;
    }

    public void setExpiration_time(long expiration_time) {
        this.expiration_time = expiration_time;
    }

    public long getInstall_time() {
        return install_time;
    }

    public void setInstall_time(long install_time) {
        this.install_time = install_time;
    }
}
