/*
 * Value holder for four strings: receiveByte31, macAddress, keyEnd and bleType.
 */
package com.android.autohome.feature.home.event;

public class RefreshByte31Event {
	private String receiveByte31;
	private String macAddress;
	private String keyEnd;
	private String bleType;

	/**
	 * Argument order is receiveByte31, macAddress, keyEnd, bleType, which differs from the order
	 * of the getters below. All four are String, so a misordered call compiles without error.
	 */
	public RefreshByte31Event(String receiveByte31, String macAddress, String keyEnd, String bleType) {
		this.receiveByte31 = receiveByte31;
		this.macAddress = macAddress;
		this.keyEnd = keyEnd;
		this.bleType = bleType;
	}

	public String getBleType() {
		return bleType;
	}

	public void setBleType(String bleType) {
		this.bleType = bleType;
	}

	public String getKeyEnd() {
		return keyEnd;
	}

	public void setKeyEnd(String keyEnd) {
		this.keyEnd = keyEnd;
	}

	public String getReceiveByte31() {
		return receiveByte31;
	}

	public void setReceiveByte31(String receiveByte31) {
		this.receiveByte31 = receiveByte31;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}
}
