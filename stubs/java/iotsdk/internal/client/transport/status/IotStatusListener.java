// Stand-in for the vendor IoT SDK's link status listener, registered on IotClientCore.
package iotsdk.internal.client.transport.status;

public interface IotStatusListener {
    void onConnected();

    void onDisconnected();
}
