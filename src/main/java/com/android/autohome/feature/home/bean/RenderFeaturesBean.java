/*
 * Holds a single features string, which is null until setFeatures is called.
 */
package com.android.autohome.feature.home.bean;

public class RenderFeaturesBean {

    private String features;

    public String getFeatures() {
        return features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }
}
