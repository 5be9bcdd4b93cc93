// Stand-in for EspTouch's IEsptouchListener: called for each device that answered.
package com.espressif.iot.esptouch;

public interface IEsptouchListener {

    void onEsptouchResultAdded(IEsptouchResult result);
}
