/*
 * Wraps a LinkedHashMap from string keys to lists of byte arrays and passes it along unchanged.
 */
package com.android.autohome.feature.home.ywl.event;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class YwlScanPairNetEvent {
    private LinkedHashMap<String, List<byte[]>> map;

    public YwlScanPairNetEvent(LinkedHashMap<String, List<byte[]>> map) {
        this.map = map;
    }

    /**
     * The declared return type is HashMap, but the stored LinkedHashMap itself comes back, so
     * iteration keeps insertion order and edits change this event's map.
     */
    public HashMap<String, List<byte[]>> getMap() {
        return map;
    }

    public void setMap(LinkedHashMap<String, List<byte[]>> map) {
        this.map = map;
    }
}
