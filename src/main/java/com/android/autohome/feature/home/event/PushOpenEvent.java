/*
 * Carries a single keyhash string to whoever receives the event.
 */
package com.android.autohome.feature.home.event;

public class PushOpenEvent {
	private String keyhash;
	public PushOpenEvent(String keyhash) {
		this.keyhash = keyhash;
	}

	public String getKeyhash() {
		return keyhash;
	}

	public void setKeyhash(String keyhash) {
		this.keyhash = keyhash;
	}
}
