// Stand-in for EspTouch's IEsptouchTask (SmartConfig provisioning task).
package com.espressif.iot.esptouch;

import java.util.List;

public interface IEsptouchTask {

    void setPackageBroadcast(boolean broadcast);

    void setEsptouchListener(IEsptouchListener listener);

    /** Blocks until done; the list always holds at least one result. */
    List<IEsptouchResult> executeForResults(int expectTaskResultCount);

    void interrupt();
}
