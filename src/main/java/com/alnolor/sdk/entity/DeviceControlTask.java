/*
 * Holds one control step of a scene: which device (keyhash) gets which attribute value, plus a
 * remark, the owning scene id, an interval and a JSON detail string, all kept in public mutable
 * fields.
 */
package com.alnolor.sdk.entity;

import java.io.Serializable;

public class DeviceControlTask extends SceneTaskBase implements Serializable {
    public String controlTaskId;
    public String keyhash;
    public String attrName;
    public String attrValue;
    public String remark;
    public String sceneId;
    public int interval;
    /**
     * jsonDetail has no getter or setter and is left out of toString, so code reaches it only
     * through the public field.
     */
    public String jsonDetail;

    /**
     * Leaves every field at its default, with null strings and interval 0.
     */
    public DeviceControlTask(){
    }


    @Override
    public String toString() {
        // Null fields print as the word null, e.g. only id t1 set gives
        // ControlTask[id=t1,dev=null,...,interval=0].
        return "ControlTask[id="+controlTaskId
                +",dev="+keyhash
                +",attr="+attrName
                +",attrV="+attrValue
                +",remark="+remark
                +",sceneId="+sceneId
                +",interval="+interval+"]";
    }

    public String getAttrName() {
        return attrName;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public String getControlTaskId() {
        return controlTaskId;
    }

    public int getInterval() {
        return interval;
    }

    public String getKeyhash() {
        return keyhash;
    }

    public String getRemark() {
        return remark;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    public void setControlTaskId(String controlTaskId) {
        this.controlTaskId = controlTaskId;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setKeyhash(String keyhash) {
        this.keyhash = keyhash;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }
}
