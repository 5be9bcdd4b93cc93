// Stand-in for FastBle 2.3.x BleScanState.
package com.clj.fastble.data;

public enum BleScanState {
    STATE_IDLE,
    STATE_SCANNING
}
