/*
 * Completion callback for a progress query: under the shared lock it zeroes the pending count and
 * wakes the waiting GetDevProgressTask.
 */
package com.alnolor.sdk;

public class GetDevProgressDoneTask implements Runnable {
	public final GetDevProgressTask task;

	public GetDevProgressDoneTask(GetDevProgressTask task) {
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
