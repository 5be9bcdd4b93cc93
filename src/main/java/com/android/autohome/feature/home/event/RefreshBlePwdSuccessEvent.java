/*
 * Carries a keyhash together with its blePwd; the constructor sets both, and setters can replace
 * them.
 */
package com.android.autohome.feature.home.event;

public class RefreshBlePwdSuccessEvent {
	private String keyhash;
	private String blePwd;

	public RefreshBlePwdSuccessEvent(String keyhash, String blePwd) {
		this.keyhash = keyhash;
		this.blePwd = blePwd;
	}

	public String getKeyhash() {
		return keyhash;
	}

	public void setKeyhash(String keyhash) {
		this.keyhash = keyhash;
	}

	public String getBlePwd() {
		return blePwd;
	}

	public void setBlePwd(String blePwd) {
		this.blePwd = blePwd;
	}
}
