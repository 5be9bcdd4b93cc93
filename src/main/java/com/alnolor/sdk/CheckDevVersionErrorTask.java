/*
 * Posted to the main thread when CheckDevVersionTask fails, it reports result code 0 for the
 * device with no version strings.
 */
package com.alnolor.sdk;

public class CheckDevVersionErrorTask implements Runnable {
	public final CheckDevVersionTask task;

	public CheckDevVersionErrorTask(CheckDevVersionTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.listener.callCheckDevUpdate(0, task.devId, true, false, null, null);
	}
}
