/*
 * Checks a device's version on the API's single-thread executor. It marks a request pending and
 * attaches a check handler to the current instance's client. It then blocks for up to three
 * seconds until CheckDevVersionDoneTask signals the shared condition. The fair lock is held
 * throughout, and tasks are queued on one thread, so requests run one at a time.
 */
package com.alnolor.sdk;

import com.alnolor.sdk.dao.ZYDevUpdateListener;
import com.alnolor.sdk.fota.ClientCheckDevVersionHandler;

import java.util.concurrent.TimeUnit;

public class CheckDevVersionTask implements Runnable {
	public final ZYFotaAPI api;
	public final String devId;
	public final ZYDevUpdateListener listener;

	public CheckDevVersionTask(ZYFotaAPI api, String dId, ZYDevUpdateListener update) {
		this.api = api;
		this.devId = dId;
		this.listener = update;
	}

	@Override
	public void run() {
		try {
			ZYFotaAPI.getLock(api).lock();
			{
				long now = System.currentTimeMillis();
				long last = ZYFotaAPI.getLastCallTime(api);
			}
			ZYFotaAPI.setLastCallTime(api, System.currentTimeMillis());
			ZYFotaAPI.incrementPendingCount(api);
			ClientCheckDevVersionHandler handle = new ClientCheckDevVersionHandler(devId,
					listener, new CheckDevVersionDoneTask(this), ZYFotaAPI.getMainHandler(api));
			ZYFotaAPI.getClient(ZYFotaAPI.peekInstance()).attach(handle);
			// await releases the lock while waiting, which lets the done task take it and signal.
			// It returns either on that signal or after 3 seconds.
			ZYFotaAPI.getCondition(api).await(3, TimeUnit.SECONDS);
			{
				long now = System.currentTimeMillis();
				long last = ZYFotaAPI.getLastCallTime(api);
			}
			// If the count is still above zero, no done signal arrived in time. Clearing it means
			// the next task counts up from 0 again.
			if (ZYFotaAPI.getPendingCount(api) > 0) {
				ZYFotaAPI.setPendingCount(api, 0);
				ZYFotaAPI.getCondition(api).signalAll();
			} else {

			}
		} catch (Exception e) {
			e.printStackTrace();
			if (listener != null) {
				// The failure is reported through the main looper, so the listener runs on the UI
				// thread and not on the executor thread.
				ZYFotaAPI.getMainHandler(api).post(new CheckDevVersionErrorTask(this));
			}
		} finally {
			ZYFotaAPI.getLock(api).unlock();
		}
	}
}
