/*
 * Pairs a tile title with an int image id, both given to the constructor and changeable later
 * through setters.
 */
package com.android.autohome.feature.buy.bean;

/**
 * A tile of the manage page.
 */
public class ManageBean {
    private String title;
    /**
     * imgId is a plain int, and nothing here checks that it refers to an existing image.
     */
    private int imgId;

    public ManageBean(String title, int imgId) {
        this.title = title;
        this.imgId = imgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }
}
