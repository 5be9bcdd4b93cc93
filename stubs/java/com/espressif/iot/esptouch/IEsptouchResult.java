// Stand-in for EspTouch's IEsptouchResult.
package com.espressif.iot.esptouch;

import java.net.InetAddress;

public interface IEsptouchResult {

    boolean isSuc();

    boolean isCancelled();

    String getBssid();

    InetAddress getInetAddress();
}
