// Stand-in for the vendor IoT SDK's client factory: builds the in-memory device-cloud client.
package iotsdk.internal.client;

import com.alnolor.client.ALNOLORClientStateListener;

public final class IotClientFactory {
    private IotClientFactory() {
    }

    /** The stand-in has no keys to generate, so the last argument changes nothing. */
    public static IotClient create(IotClientOptions options, ALNOLORClientStateListener listener, boolean generateKeys) {
        return new IotClient(options, listener);
    }
}
