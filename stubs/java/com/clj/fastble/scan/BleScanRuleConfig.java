// Stand-in for FastBle 2.3.x BleScanRuleConfig: scan timeout and the autoConnect flag of connections.
package com.clj.fastble.scan;

public class BleScanRuleConfig {
    private final boolean autoConnect;
    private final long scanTimeOut;

    private BleScanRuleConfig(boolean autoConnect, long scanTimeOut) {
        this.autoConnect = autoConnect;
        this.scanTimeOut = scanTimeOut;
    }

    public boolean isAutoConnect() {
        return autoConnect;
    }

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    /**
     * This builder has no service UUID, device name or MAC filters, which FastBle's builder
     * offers.
     */
    public static class Builder {
        private boolean autoConnect;
        private long scanTimeOut = 10000;

        public Builder setAutoConnect(boolean autoConnect) {
            this.autoConnect = autoConnect;
            return this;
        }

        public Builder setScanTimeOut(long millis) {
            this.scanTimeOut = millis;
            return this;
        }

        public BleScanRuleConfig build() {
            return new BleScanRuleConfig(autoConnect, scanTimeOut);
        }
    }
}
