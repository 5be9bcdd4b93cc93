package com.android.autohome.feature.home.ywl.event;

import java.util.List;

/**
 * Params of the "upgrade" WebSocket message; written by ObjectWrapperSerializer.
 */
public class YwlUpdateParamsDTO {
    public String model;
    public String version;
    public List<BinListDTO> binList;

    public YwlUpdateParamsDTO(String model, String version, List<BinListDTO> binList) {
        this.model = model;
        this.version = version;
        this.binList = binList;
    }
}
