/*
 * Value holder for four strings: EncryptTBcode, command, doorNum and status, set together by the
 * constructor.
 */
package com.android.autohome.feature.home.event;

public class ControlBleEvent {
	private String EncryptTBcode;
	private String command;
	private String doorNum;
	private String status;

	public ControlBleEvent(String encryptTBcode, String command, String doorNum, String status) {
		// The field name differs from the parameter only by case, so plain assignment reaches the
		// field without this. Argument order is code, command, doorNum, status, all String, so a
		// swap compiles without error.
		EncryptTBcode = encryptTBcode;
		this.command = command;
		this.doorNum = doorNum;
		this.status = status;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDoorNum() {
		return doorNum;
	}

	public void setDoorNum(String doorNum) {
		this.doorNum = doorNum;
	}

	public String getEncryptTBcode() {
		return EncryptTBcode;
	}

	public void setEncryptTBcode(String encryptTBcode) {
		EncryptTBcode = encryptTBcode;
	}

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}
}
