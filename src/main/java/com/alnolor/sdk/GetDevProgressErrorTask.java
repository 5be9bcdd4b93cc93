/*
 * Reports progress 0 with result code 0 on the main thread after GetDevProgressTask fails.
 */
package com.alnolor.sdk;

public class GetDevProgressErrorTask implements Runnable {
	public final GetDevProgressTask task;

	public GetDevProgressErrorTask(GetDevProgressTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.listener.callGetDevUpdateProgress(0, task.devId, 0);
	}
}
