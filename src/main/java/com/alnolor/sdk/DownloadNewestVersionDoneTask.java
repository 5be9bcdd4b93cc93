/*
 * Completion callback for DownloadNewestVersionTask: it takes the shared lock, sets the pending
 * count to zero and signals every waiter on the condition.
 */
package com.alnolor.sdk;

public class DownloadNewestVersionDoneTask implements Runnable {
	public final DownloadNewestVersionTask task;

	public DownloadNewestVersionDoneTask(DownloadNewestVersionTask task) {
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
