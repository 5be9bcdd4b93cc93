// Stand-in for the Tuya (Thing) smart-home SDK: BLE scan settings.
package com.thingclips.smart.android.ble.api;

import java.util.ArrayList;
import java.util.List;

public class LeScanSetting {
    private final long timeout;
    private final List<ScanType> scanTypes;

    private LeScanSetting(Builder builder) {
        this.timeout = builder.timeout;
        this.scanTypes = builder.scanTypes;
    }

    public static class Builder {
        private long timeout = 40000;
        private final List<ScanType> scanTypes = new ArrayList<>();

        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder addScanType(ScanType type) {
            scanTypes.add(type);
            return this;
        }

        public LeScanSetting build() {
            return new LeScanSetting(this);
        }
    }
}
