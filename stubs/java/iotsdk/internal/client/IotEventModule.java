// Stand-in for the vendor IoT SDK's event module: holds the client's event family.
package iotsdk.internal.client;

import iotsdk.internal.event.family.IotEventFamily;

public class IotEventModule {
    private final IotEventFamily family;

    IotEventModule(IotEventFamily family) {
        this.family = family;
    }

    public IotEventFamily getEventFamily() {
        return family;
    }
}
