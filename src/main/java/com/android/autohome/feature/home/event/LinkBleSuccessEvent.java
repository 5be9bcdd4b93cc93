/*
 * Value holder for a link result: EncryptTBcode, an isLink flag, statusCode, command and
 * EndCommand.
 */
package com.android.autohome.feature.home.event;

public class LinkBleSuccessEvent {
	private String EncryptTBcode;
	private boolean isLink;
	private String statusCode;
	private String command;
	private String EndCommand;

	/**
	 * Argument order is code, isLink, statusCode, command, endCommand. The four strings share a
	 * type, so a swap among them compiles silently. EncryptTBcode and EndCommand differ from their
	 * parameters only by case, so plain assignment reaches them.
	 */
	public LinkBleSuccessEvent(String encryptTBcode, boolean isLink, String statusCode, String command, String endCommand) {
		EncryptTBcode = encryptTBcode;
		this.isLink = isLink;
		this.statusCode = statusCode;
		this.command = command;
		EndCommand = endCommand;
	}

	public String getEndCommand() {
		return EndCommand;
	}

	public void setEndCommand(String endCommand) {
		EndCommand = endCommand;
	}

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public boolean isLink() {
		return isLink;
	}

	public void setLink(boolean link) {
		isLink = link;
	}

	public String getEncryptTBcode() {
		return EncryptTBcode;
	}

	public void setEncryptTBcode(String encryptTBcode) {
		EncryptTBcode = encryptTBcode;
	}
}
