/*
 * Uploads one page of firmware data on the single-thread executor. It takes the fair lock, records
 * the start time and counts one pending request. It then attaches a ClientUploadBinVersionHandler
 * carrying the page size, index, count and value. Finally it waits up to three seconds for
 * UploadDevBinDoneTask. Each page is a separate task, so pages are sent in the order the caller
 * submits them.
 */
package com.alnolor.sdk;

import com.alnolor.sdk.dao.ZYBleDevUpdateListener;
import com.alnolor.sdk.fota.ClientUploadBinVersionHandler;

import java.util.concurrent.TimeUnit;

public class UploadDevBinTask implements Runnable {
	public final ZYFotaAPI api;
	public final int pageSize;
	public final ZYBleDevUpdateListener listener;
	public final String devId;
	public final int pageCount;
	public final int pageIndex;
	public final String value;

	public UploadDevBinTask(ZYFotaAPI api, int pageSize, ZYBleDevUpdateListener updateListener,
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
			// The handler is given pageIndex before pageCount, the reverse of the constructor's
			// parameter order. Keep that order if either signature changes.
			ClientUploadBinVersionHandler handle = new ClientUploadBinVersionHandler(pageSize,
					listener, devId, pageIndex, pageCount, value, new UploadDevBinDoneTask(this), ZYFotaAPI.getMainHandler(api));
			ZYFotaAPI.getClient(ZYFotaAPI.peekInstance()).attach(handle);
			// The lock is released during the wait so the done task can signal. A page is allowed
			// 3 seconds before the task moves on.
			ZYFotaAPI.getCondition(api).await(3, TimeUnit.SECONDS);

			// A positive count means the page was not confirmed in time. The count is cleared and
			// waiters are woken so the next page starts from zero.
			if (ZYFotaAPI.getPendingCount(api) > 0) {
				ZYFotaAPI.setPendingCount(api, 0);
				ZYFotaAPI.getCondition(api).signalAll();
			} else {

			}
		} catch (Exception e) {
			e.printStackTrace();
			if (listener != null) {
				ZYFotaAPI.getMainHandler(api).post(new UploadDevBinErrorTask(this, e));
			}
		} finally {
			ZYFotaAPI.getLock(api).unlock();
		}
	}
}
