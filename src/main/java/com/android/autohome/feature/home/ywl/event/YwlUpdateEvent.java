package com.android.autohome.feature.home.ywl.event;

import java.util.List;

/**
 * Asks the eWeLink control page to send an OTA upgrade for a new firmware version.
 */
public class YwlUpdateEvent {
    private String newVersion;
    private List<BinListDTO> binList;
    private String model;

    public YwlUpdateEvent(String newVersion, List<BinListDTO> binList, String model) {
        this.newVersion = newVersion;
        this.binList = binList;
        this.model = model;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public List<BinListDTO> getBinList() {
        return binList;
    }

    public String getModel() {
        return model;
    }
}
