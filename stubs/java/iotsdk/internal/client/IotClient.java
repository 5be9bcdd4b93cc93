// Stand-in for the vendor IoT SDK's client: a plain device-cloud stand-in that connects to nothing. start (once a
// bootstrap server is set, else it reports a start failure) and resume report it started and online, pause/stop report
// it paused/stopped and offline; state is kept in memory. Devices answer through IotEventFamily.
package iotsdk.internal.client;

import com.alnolor.client.ALNOLORClientStateListener;
import com.alnolor.client.exceptions.ALNOLORException;

import java.util.UUID;

import iotsdk.internal.client.transport.status.IotClientCore;
import iotsdk.internal.event.family.IotEventFamily;

public class IotClient {
    /** Cache folder shared by every client. */
    public static String sdkCachePath;
    private static String bootstrapServer;
    private static String keyHash;

    private final ALNOLORClientStateListener stateListener;
    private final IotClientCore core = new IotClientCore();
    private final IotEventModule eventModule;
    private int hexTypeSize = 128;
    private boolean started;

    IotClient(IotClientOptions options, ALNOLORClientStateListener stateListener) {
        this.stateListener = stateListener;
        this.eventModule = new IotEventModule(new IotEventFamily(core));
    }

    public static void setBootstrapServer(String server, String savePath) {
        bootstrapServer = server;
        sdkCachePath = savePath;
    }

    /** The phone's key hash: 28 characters, the same for every client of this process. */
    public String getKeyHash() {
        synchronized (IotClient.class) {
            if (keyHash == null) {
                keyHash = UUID.randomUUID().toString().replace("-", "").substring(0, 28).toUpperCase();
            }
            return keyHash;
        }
    }

    public synchronized void start() {
        if (bootstrapServer == null || bootstrapServer.trim().isEmpty()) {
            if (stateListener != null) stateListener.onStartFailure(new ALNOLORException("no iot server"));
            return;
        }
        started = true;
        if (stateListener != null) stateListener.onStarted();
        core.setConnected(true);
    }

    public synchronized void pause() {
        if (!started) return;
        core.setConnected(false);
        if (stateListener != null) stateListener.onPaused();
    }

    public synchronized void resume() {
        if (!started) return;
        if (stateListener != null) stateListener.onResumed();
        core.setConnected(true);
    }

    public synchronized void stop() {
        boolean wasStarted = started;
        started = false;
        core.setConnected(false);
        if (wasStarted && stateListener != null) stateListener.onStopped();
    }

    public int getHexTypeSize() {
        return hexTypeSize;
    }

    public void setHexTypeSize(int hexTypeSize) {
        if (hexTypeSize > 0) this.hexTypeSize = hexTypeSize;
    }

    public IotClientCore getCore() {
        return core;
    }

    public IotEventModule getEventModule() {
        return eventModule;
    }
}
