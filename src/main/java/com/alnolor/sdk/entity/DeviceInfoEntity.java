/*
 * Describes one device: its keyhash, type, online flag, the user's level, category names,
 * attribute map, authority and camera info. Attributes are looked up by name through
 * getOneAttrValue, which the device-name helper builds on.
 */
package com.alnolor.sdk.entity;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 设备信息: keyhash, 类型, 在线状态, 分类层级, 属性表(属性名 -> DeviceAttr), 权限, 摄像头
 */
public class DeviceInfoEntity implements Serializable {
    private String keyhash;
    private int devTypeId;
    private boolean online;
    /**
     * Same name as the node depth in CategoryLevelTreeNode, but here the getter documents it as
     * the user's role level.
     */
    private int level;
    private String level1;
    private String level2;
    private String level3;
    private String level4;
    /**
     * Starts as an empty map so lookups work on a new object; setAttrs can still replace it with
     * null, which getOneAttrValue tolerates.
     */
    private HashMap<String, DeviceAttr> attrs = new HashMap<>();
    private AuthorityEntity authority;
    private DeviceCameraInfo devCameraInfo;

    public String getKeyhash() {
        return keyhash;
    }

    public void setKeyhash(String keyhash) {
        this.keyhash = keyhash;
    }

    public int getDevTypeId() {
        return devTypeId;
    }

    public void setDevTypeId(int devTypeId) {
        this.devTypeId = devTypeId;
    }

    public boolean getOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    /** 用户对设备的级别, 1为管理员 */
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevel1() {
        return level1;
    }

    public void setLevel1(String level1) {
        this.level1 = level1;
    }

    public String getLevel2() {
        return level2;
    }

    public void setLevel2(String level2) {
        this.level2 = level2;
    }

    public String getLevel3() {
        return level3;
    }

    public void setLevel3(String level3) {
        this.level3 = level3;
    }

    public String getLevel4() {
        return level4;
    }

    public void setLevel4(String level4) {
        this.level4 = level4;
    }

    /**
     * Returns the live map, so changes made by the caller alter this entity.
     */
    public HashMap<String, DeviceAttr> getAttrs() {
        return attrs;
    }

    public void setAttrs(HashMap<String, DeviceAttr> attrs) {
        this.attrs = attrs;
    }

    public AuthorityEntity getAuthority() {
        return authority;
    }

    public void setAuthority(AuthorityEntity authority) {
        this.authority = authority;
    }

    public DeviceCameraInfo getDevCameraInfo() {
        return devCameraInfo;
    }

    public void setDevCameraInfo(DeviceCameraInfo devCameraInfo) {
        this.devCameraInfo = devCameraInfo;
    }

    /** 属性值, 没有该属性时为null */
    public String getOneAttrValue(String attrName) {
        // Guards both a null map and a missing key, so with attrs holding only "power",
        // getOneAttrValue("color") returns null.
        DeviceAttr attr = attrs == null ? null : attrs.get(attrName);
        // A present attribute whose value is null also yields null, so null does not tell the two
        // cases apart.
        return attr == null ? null : attr.getValue();
    }

    /**
     * Reads the attribute under the fixed key devname@zot; returns null when the device has no
     * such attribute.
     */
    public String getDevNameAttrValue() {
        return getOneAttrValue("devname@zot");
    }
}
