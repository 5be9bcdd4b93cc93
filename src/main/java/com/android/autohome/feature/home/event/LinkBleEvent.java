/*
 * Carries a MAC address and device_validate_code, set by the constructor, plus an optional
 * secretKey and devType that only the setters can set.
 */
package com.android.autohome.feature.home.event;

import android.text.TextUtils;

public class LinkBleEvent {
	private String macAddress;
	private String secretKey = "";
	private String devType = "";
	private String device_validate_code;

	public LinkBleEvent(String macAddress, String device_validate_code) {
		this.macAddress = macAddress;
		this.device_validate_code = device_validate_code;
	}

	public String getSecretKey() {
		// Turns null into an empty string, so callers always get a non-null value even after
		// setSecretKey(null).
		if (TextUtils.isEmpty(secretKey)) {
			return "";
		} else {
			return secretKey;
		}
	}

	public void setSecretKey(String secretKey) {
		this.secretKey = secretKey;
	}

	public String getDevType() {
		// Falls back to "dx" when devType is null or empty. The constructor leaves it empty, so an
		// event that never gets a setDevType call reports "dx".
		if (TextUtils.isEmpty(devType)) {
			return "dx";
		} else {
			return devType;
		}
	}

	public void setDevType(String devType) {
		this.devType = devType;
	}

	public String getDevice_validate_code() {
		return device_validate_code;
	}

	public void setDevice_validate_code(String device_validate_code) {
		this.device_validate_code = device_validate_code;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}
}
