/*
 * Reports a failed profile download on the main thread with result code 0, no profile data and the
 * exception text prefixed by "exp:".
 */
package com.alnolor.sdk;

public class DownloadDevProfileErrorTask implements Runnable {
	public final DownloadDevProfileTask task;
	public final Exception error;

	public DownloadDevProfileErrorTask(DownloadDevProfileTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public void run() {
		// String.valueOf also turns a null error into the text "null", so building the message
		// cannot throw.
		if (task.listener != null) {
			task.listener.callDownloadDevNewProfileInfo(0,
					task.devId, null, "exp:" + String.valueOf(error));
		}
	}
}
