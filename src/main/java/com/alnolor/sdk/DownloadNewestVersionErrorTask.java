/*
 * Posts a download failure to the listener with result code 0, empty data fields and the exception
 * text prefixed by "exp:".
 */
package com.alnolor.sdk;

import com.alnolor.sdk.dao.ZYBleDevUpdateListener;

public class DownloadNewestVersionErrorTask implements Runnable {
	public final DownloadNewestVersionTask task;
	public final Exception error;

	public DownloadNewestVersionErrorTask(DownloadNewestVersionTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public void run() {
		// Because the field is declared as ZYBleDevUpdateListener, this instanceof test amounts to
		// a null check.
		if (task.listener instanceof ZYBleDevUpdateListener) {
			task.listener.callDownloadDevNewBinSoftware(0,
					task.devId, null, 0, 0, null, 0, 0, "exp:" + error.toString());
		}
	}
}
