/*
 * Plain mutable holder that pairs a display name with an int image id. Both are set by the
 * constructor and can be replaced later through the setters. The class does no check that the id
 * refers to a real resource.
 */
package com.android.autohome.feature.buy.manage.handleshank.scan.bean;

/**
 * One function tile: its name and icon.
 */
public class MultuFunctionBean {
    private String name;
    private int imageId;

    public MultuFunctionBean(String name, int imageId) {
        this.name = name;
        this.imageId = imageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }
}
