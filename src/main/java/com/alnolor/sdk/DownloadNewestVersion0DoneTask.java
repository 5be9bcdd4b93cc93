/*
 * Completion callback for DownloadNewestVersion0Task: it takes the shared lock, sets the pending
 * count to zero and signals every waiter on the condition.
 */
package com.alnolor.sdk;

public class DownloadNewestVersion0DoneTask implements Runnable {
	public final DownloadNewestVersion0Task task;

	public DownloadNewestVersion0DoneTask(DownloadNewestVersion0Task task) {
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
