/*
 * Delivers a failed firmware download on the main thread, with result code 0, zeros and nulls in
 * every data slot, and the exception text prefixed by "exp:".
 */
package com.alnolor.sdk;

import com.alnolor.sdk.dao.ZYBleDevUpdateListener;

public class DownloadNewestVersion0ErrorTask implements Runnable {
	public final DownloadNewestVersion0Task task;
	public final Exception error;

	public DownloadNewestVersion0ErrorTask(DownloadNewestVersion0Task task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public void run() {
		// For a field declared as ZYBleDevUpdateListener this test is false only when the field is
		// null, so it works as a null check.
		if (task.listener instanceof ZYBleDevUpdateListener) {
			task.listener.callDownloadDevNewBinSoftware(0,
					task.devId, null, 0, 0, null, 0, 0, "exp:" + error.toString());
		}
	}
}
