/*
 * Completion callback for a firmware page upload: it zeroes the pending count under the shared
 * lock and wakes UploadDevBinTask.
 */
package com.alnolor.sdk;

public class UploadDevBinDoneTask implements Runnable {
	public final UploadDevBinTask task;

	public UploadDevBinDoneTask(UploadDevBinTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		ZYFotaAPI.getLock(task.api).lock();
		ZYFotaAPI.setPendingCount(task.api, 0);
		ZYFotaAPI.getCondition(task.api).signalAll();
		ZYFotaAPI.getLock(task.api).unlock();
	}
}
