/*
 * Uploads one page of profile data on the single-thread executor. It holds the shared fair lock,
 * stamps the call time and raises the pending count. It then attaches a
 * ClientUploadProfileVersionHandler with the page size, index, count and value. It waits up to
 * three seconds for UploadDevProfileDoneTask to signal completion.
 */
package com.alnolor.sdk;

import com.alnolor.sdk.dao.ZYBleDevUpdateListener;
import com.alnolor.sdk.fota.ClientUploadProfileVersionHandler;

import java.util.concurrent.TimeUnit;

public class UploadDevProfileTask implements Runnable {
	public final ZYFotaAPI api;
	public final int pageSize;
	public final ZYBleDevUpdateListener listener;
	public final String devId;
	public final int pageCount;
	public final int pageIndex;
	public final String value;

	public UploadDevProfileTask(ZYFotaAPI api, int pageSize, ZYBleDevUpdateListener updateListener,
			String dId, int pageCount, int pageIndex, String value) {
		this.api = api;
		this.pageSize = pageSize;
		this.listener = updateListener;
		this.devId = dId;
		this.pageCount = pageCount;
		this.pageIndex = pageIndex;
		this.value = value;
	}

	@Override
	public void run() {
		try {
			ZYFotaAPI.getLock(api).lock();
			ZYFotaAPI.setLastCallTime(api, System.currentTimeMillis());
			ZYFotaAPI.incrementPendingCount(api);
			// The handler takes pageIndex then pageCount, which is the reverse of how this task's
			// constructor receives them.
			ClientUploadProfileVersionHandler handle = new ClientUploadProfileVersionHandler(pageSize,
					listener, devId, pageIndex, pageCount, value, new UploadDevProfileDoneTask(this), ZYFotaAPI.getMainHandler(api));
			ZYFotaAPI.getClient(ZYFotaAPI.peekInstance()).attach(handle);
			// The condition wait gives up the lock until it is signalled or 3 seconds pass, so the
			// done task can update the count meanwhile.
			ZYFotaAPI.getCondition(api).await(3, TimeUnit.SECONDS);

			// If the count is still positive, the upload timed out. It is reset and other waiters
			// are woken before the lock is released in finally.
			if (ZYFotaAPI.getPendingCount(api) > 0) {
				ZYFotaAPI.setPendingCount(api, 0);
				ZYFotaAPI.getCondition(api).signalAll();
			} else {

			}
		} catch (Exception e) {
			e.printStackTrace();
			if (listener != null) {
				ZYFotaAPI.getMainHandler(api).post(new UploadDevProfileErrorTask(this, e));
			}
		} finally {
			ZYFotaAPI.getLock(api).unlock();
		}
	}
}
