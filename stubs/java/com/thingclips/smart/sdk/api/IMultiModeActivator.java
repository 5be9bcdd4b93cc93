// Stand-in for the Tuya (Thing) smart-home SDK: multi-mode activator.
package com.thingclips.smart.sdk.api;

import com.thingclips.smart.sdk.bean.MultiModeActivatorBean;

public interface IMultiModeActivator {
    void startActivator(MultiModeActivatorBean bean, IMultiModeActivatorListener listener);

    void stopActivator(String uuid);
}
