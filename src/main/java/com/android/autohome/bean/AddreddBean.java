package com.android.autohome.bean;

import java.util.List;

/**
 * One area of assets/pcd.json: a province, its cities and their districts share this shape.
 */
public class AddreddBean {
    private String area_id;
    private String area_cn;
    private List<AddreddBean> childrens;

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getArea_cn() {
        return area_cn;
    }

    public void setArea_cn(String area_cn) {
        this.area_cn = area_cn;
    }

    public List<AddreddBean> getChildrens() {
        return childrens;
    }

    public void setChildrens(List<AddreddBean> childrens) {
        this.childrens = childrens;
    }

    /**
     * The text the area picker shows for this entry.
     */
    public String getPickerViewText() {
        return area_cn;
    }
}
