// Stand-in for the vendor IoT SDK's transport core: keeps the link state and tells the status listeners.
package iotsdk.internal.client.transport.status;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IotClientCore {
    private final List<IotStatusListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean connected;

    public void registerStatusListener(IotStatusListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public boolean isConnected() {
        return connected;
    }

    /** Called by the client when its link goes up or down; only changes are reported. */
    public void setConnected(boolean connected) {
        if (this.connected == connected) return;
        this.connected = connected;
        for (IotStatusListener l : listeners) {
            if (connected) {
                l.onConnected();
            } else {
                l.onDisconnected();
            }
        }
    }
}
