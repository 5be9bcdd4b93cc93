/*
 * Value holder for three strings: devNum, pair and a key value.
 */
package com.android.autohome.feature.home.event;

public class RefreshDevNumEvent {
	private String devNum;
	private String pair;
	private String keytValue;

	/**
	 * The third argument, keyValue, is stored in the field keytValue, so getKeytValue and
	 * setKeytValue are its accessors.
	 */
	public RefreshDevNumEvent(String devNum,String pair,String keyValue){
		this.devNum=devNum;
		this.pair=pair;
		this.keytValue=keyValue;
	}

	public String getKeytValue() {
		return keytValue;
	}

	public void setKeytValue(String keytValue) {
		this.keytValue = keytValue;
	}

	public String getPair() {
		return pair;
	}

	public void setPair(String pair) {
		this.pair = pair;
	}

	public String getDevNum() {
		return devNum;
	}

	public void setDevNum(String devNum) {
		this.devNum = devNum;
	}
}
