/*
 * Queries a device's update progress on the single-thread executor. It holds the shared fair lock,
 * counts one pending request and attaches a ClientGetDevProgressHandler to the current instance's
 * client. It then waits up to three seconds for GetDevProgressDoneTask to zero the count.
 */
package com.alnolor.sdk;

import com.alnolor.sdk.dao.ZYDevUpdateListener;
import com.alnolor.sdk.fota.ClientGetDevProgressHandler;

import java.util.concurrent.TimeUnit;

public class GetDevProgressTask implements Runnable {
	public final ZYFotaAPI api;
	public final String devId;
	public final ZYDevUpdateListener listener;

	public GetDevProgressTask(ZYFotaAPI api, String dId, ZYDevUpdateListener update) {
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
			ClientGetDevProgressHandler handle = new ClientGetDevProgressHandler(devId,
					listener, new GetDevProgressDoneTask(this), ZYFotaAPI.getMainHandler(api));
			ZYFotaAPI.getClient(ZYFotaAPI.peekInstance()).attach(handle);
			// Waiting releases the lock, so the done task, running on another thread, can acquire
			// it and signal. Otherwise the wait ends after 3 seconds.
			ZYFotaAPI.getCondition(api).await(3, TimeUnit.SECONDS);

			// A count still above 0 means the query timed out. It is cleared and waiters are woken
			// so later requests start from zero.
			if (ZYFotaAPI.getPendingCount(api) > 0) {
				ZYFotaAPI.setPendingCount(api, 0);
				ZYFotaAPI.getCondition(api).signalAll();
			} else {

			}
		} catch (Exception e) {
			e.printStackTrace();
			if (listener != null) {
				ZYFotaAPI.getMainHandler(api).post(new GetDevProgressErrorTask(this));
			}
		} finally {
			ZYFotaAPI.getLock(api).unlock();
		}
	}
}
