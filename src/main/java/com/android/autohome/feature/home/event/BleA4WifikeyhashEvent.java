/*
 * Carries a single wifiKeyhash string, set at construction and replaceable through its setter.
 */
package com.android.autohome.feature.home.event;

public class BleA4WifikeyhashEvent {
	private String wifiKeyhash;

	public BleA4WifikeyhashEvent(String wifiKeyhash) {
		this.wifiKeyhash = wifiKeyhash;
	}

	public String getWifiKeyhash() {
		return wifiKeyhash;
	}

	public void setWifiKeyhash(String wifiKeyhash) {
		this.wifiKeyhash = wifiKeyhash;
	}
}
