/*
 * Carries a single encryptTbCode string, given to the constructor and read or replaced through its
 * accessors.
 */
package com.android.autohome.feature.home.event;

public class BleEncryTbCodeEvent {
	private String encryptTbCode;

	public BleEncryTbCodeEvent(String encryptTbCode) {
		this.encryptTbCode = encryptTbCode;
	}

	public String getEncryptTbCode() {
		return encryptTbCode;
	}

	public void setEncryptTbCode(String encryptTbCode) {
		this.encryptTbCode = encryptTbCode;
	}
}
