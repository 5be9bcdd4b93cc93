// Stand-in for FastBle 2.3.x BleMtuChangedCallback (main thread).
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleMtuChangedCallback {

    public abstract void onSetMTUFailure(BleException exception);

    public abstract void onMtuChanged(int mtu);
}
