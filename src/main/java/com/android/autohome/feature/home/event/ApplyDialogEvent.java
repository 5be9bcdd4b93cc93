/*
 * Value holder pairing a status string with QR information; the constructor sets both, and setters
 * can replace them.
 */
package com.android.autohome.feature.home.event;

public class ApplyDialogEvent {
	private String status;
	private String qrInfo;

	public ApplyDialogEvent(String status, String qrInfo) {
		this.status = status;
		this.qrInfo = qrInfo;
	}

	public String getQrInfo() {
		return qrInfo;
	}

	public void setQrInfo(String qrInfo) {
		this.qrInfo = qrInfo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
