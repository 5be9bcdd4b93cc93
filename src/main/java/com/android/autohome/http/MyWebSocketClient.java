/*
 * Wraps a WebSocket connection and republishes its life cycle on the default EventBus. Opening and
 * closing post a YwlSocketStatusEvent with true or false, and each text message is posted as a
 * YwlReceiveMsgEvent, so subscribers never touch the socket directly.
 */
package com.android.autohome.http;

import com.android.autohome.feature.home.ywl.event.YwlReceiveMsgEvent;
import com.android.autohome.feature.home.ywl.event.YwlSocketStatusEvent;
import com.socks.library.KLog;

import java.net.URI;
import java.net.URISyntaxException;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class MyWebSocketClient extends WebSocketClient {

    /**
     * A malformed url throws URISyntaxException here, before any connection is attempted.
     */
    public MyWebSocketClient(String url) throws URISyntaxException {
        super(new URI(url));
    }

    @Override
    public void onOpen(ServerHandshake handShakeData) {
        KLog.e("易微联", "onOpen");
        EventBus.getDefault().post(new YwlSocketStatusEvent(true));
    }

    @Override
    public void onMessage(String message) {
        KLog.e("易微联", "message:" + message);
        EventBus.getDefault().post(new YwlReceiveMsgEvent(message));
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        KLog.e("易微联", "onClose");
        EventBus.getDefault().post(new YwlSocketStatusEvent(false));
    }

    @Override
    public void onError(Exception ex) {
        // Errors are only logged; subscribers learn of a lost connection only from the false
        // status posted in onClose.
        KLog.e("易微联", "onError" + ex.getMessage());
    }
}
