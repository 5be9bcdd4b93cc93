/*
 * Reports an upload failure on the main thread with result code 0, flags true and false, and
 * "exp:" followed by the exception.
 */
package com.alnolor.sdk;

public class UploadDevBinErrorTask implements Runnable {
	public final UploadDevBinTask task;
	public final Exception error;

	public UploadDevBinErrorTask(UploadDevBinTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public void run() {
		// The listener is called without a null check, because UploadDevBinTask posts this task
		// only when its listener is non-null.
		task.listener.callUploadDevBinVersion(0, task.devId,
				true, false, "exp:" + error.toString());
	}
}
