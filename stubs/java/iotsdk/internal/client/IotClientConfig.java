// Stand-in for the vendor IoT SDK's client configuration (the device-cloud stand-in needs no settings).
package iotsdk.internal.client;

public class IotClientConfig {
}
