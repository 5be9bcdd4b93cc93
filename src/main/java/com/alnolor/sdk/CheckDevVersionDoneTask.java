/*
 * Completion callback for a version check: under the shared lock it sets the pending count to zero
 * and wakes the waiting CheckDevVersionTask.
 */
package com.alnolor.sdk;

public class CheckDevVersionDoneTask implements Runnable {
	public final CheckDevVersionTask task;

	public CheckDevVersionDoneTask(CheckDevVersionTask task) {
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
