/*
 * Carries one pass-through message from a device as plain string fields: its type, the device and
 * command it concerns, a result code, two door fields and an rssi value. It holds no logic, only
 * getters and setters.
 */
package com.android.autohome.receiver.bean;

/**
 * A pass-through message from a 4G device, posted on EventBus as it arrives.
 */
public class TouChuanBean {
    private String type;
    private String device_id;
    private String command_id;
    private String resultCode;
    private String ctwing_door_ack;
    private String ctwing_door_sta;
    /**
     * Held as a string like every other field here, so any numeric use needs parsing by the
     * caller.
     */
    private String rssi;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getCommand_id() {
        return command_id;
    }

    public void setCommand_id(String command_id) {
        this.command_id = command_id;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getCtwing_door_ack() {
        return ctwing_door_ack;
    }

    public void setCtwing_door_ack(String ctwing_door_ack) {
        this.ctwing_door_ack = ctwing_door_ack;
    }

    public String getCtwing_door_sta() {
        return ctwing_door_sta;
    }

    public void setCtwing_door_sta(String ctwing_door_sta) {
        this.ctwing_door_sta = ctwing_door_sta;
    }

    public String getRssi() {
        return rssi;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }
}
