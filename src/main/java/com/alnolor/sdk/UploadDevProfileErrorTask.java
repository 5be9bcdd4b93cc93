/*
 * Reports a profile upload failure on the main thread with result code 0, flag true and the
 * exception text prefixed by "exp:".
 */
package com.alnolor.sdk;

public class UploadDevProfileErrorTask implements Runnable {
	public final UploadDevProfileTask task;
	public final Exception error;

	public UploadDevProfileErrorTask(UploadDevProfileTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public void run() {
		// There is no null check on the listener here, because UploadDevProfileTask only posts
		// this task when its listener is set.
		task.listener.callUploadDevProfileVersion(0,
				task.devId, true, "exp:" + error.toString());
	}
}
