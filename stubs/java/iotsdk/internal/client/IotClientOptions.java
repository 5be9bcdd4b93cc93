// Stand-in for the vendor IoT SDK's client options: the Android context and the configuration.
package iotsdk.internal.client;

import android.content.Context;

public class IotClientOptions {
    final Context context;
    final IotClientConfig config;

    public IotClientOptions(Context context, IotClientConfig config) {
        this.context = context;
        this.config = config;
    }
}
