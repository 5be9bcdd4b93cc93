/*
 * Forwards connect and disconnect notices from the IoT status source to every registered
 * IOTOnlineListener, in registration order.
 */
package com.alnolor.zy.status;

import iotsdk.internal.client.transport.status.IotStatusListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 物联网连接状态监听, 注册到IotClientCore后把上下线转给IOTOnlineListener
 */
public class Online implements IotStatusListener {

    public interface IOTOnlineListener {
        void onIOTConnect();

        void onIOTDisConnect();
    }

    /**
     * A copy-on-write list lets listeners be added while a connect or disconnect loop runs; that
     * loop keeps iterating the list as it was when it started.
     */
    private final List<IOTOnlineListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(IOTOnlineListener listener) {
        // Null and already-registered listeners are ignored, so each listener hears each event
        // once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void onConnected() {
        for (IOTOnlineListener l : listeners) {
            l.onIOTConnect();
        }
    }

    @Override
    public void onDisconnected() {
        for (IOTOnlineListener l : listeners) {
            l.onIOTDisConnect();
        }
    }
}
