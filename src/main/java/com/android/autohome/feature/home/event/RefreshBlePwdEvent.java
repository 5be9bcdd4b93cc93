/*
 * Carries a keyhash together with a vercode; the constructor sets both, and setters can replace
 * them.
 */
package com.android.autohome.feature.home.event;

public class RefreshBlePwdEvent {
	private String keyhash;
	private String vercode;

	public RefreshBlePwdEvent(String keyhash, String vercode) {
		this.keyhash = keyhash;
		this.vercode = vercode;
	}

	public String getKeyhash() {
		return keyhash;
	}

	public void setKeyhash(String keyhash) {
		this.keyhash = keyhash;
	}

	public String getVercode() {
		return vercode;
	}

	public void setVercode(String vercode) {
		this.vercode = vercode;
	}
}
