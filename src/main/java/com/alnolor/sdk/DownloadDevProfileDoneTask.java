/*
 * Completion callback for a profile download: under the shared lock it zeroes the pending count
 * and wakes the waiting DownloadDevProfileTask.
 */
package com.alnolor.sdk;

public class DownloadDevProfileDoneTask implements Runnable {
	public final DownloadDevProfileTask task;

	public DownloadDevProfileDoneTask(DownloadDevProfileTask task) {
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
