/*
 * Starts a firmware download through ClientDownloadHandler on the single-thread executor. The
 * handler is given the context, a false flag, the tenant, device type and MCU type. The task keeps
 * the fair lock and raises the pending count before attaching the handler. It waits up to sixty
 * seconds for DownloadNewestVersionDoneTask to zero the count. An exception is printed and, when a
 * listener exists, reported on the main thread.
 */
package com.alnolor.sdk;

import android.content.Context;

import com.alnolor.sdk.dao.ZYBleDevUpdateListener;
import com.alnolor.sdk.fota.ClientDownloadHandler;

import java.util.concurrent.TimeUnit;

public class DownloadNewestVersionTask implements Runnable {
	public final ZYFotaAPI api;
	public final Context context;
	public final String devId;
	public final int devTypeId;
	public final int tenantId;
	public final int mcuType;
	public final ZYBleDevUpdateListener listener;

	public DownloadNewestVersionTask(ZYFotaAPI api, Context context, String devId, int devTypeId,
							  int tenantId, int mcuType, ZYBleDevUpdateListener listener) {
		this.api = api;
		this.context = context;
		this.devId = devId;
		this.devTypeId = devTypeId;
		this.tenantId = tenantId;
		this.mcuType = mcuType;
		this.listener = listener;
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
			ClientDownloadHandler handle = new ClientDownloadHandler(context, devId, false, tenantId, devTypeId, mcuType,
					listener, new DownloadNewestVersionDoneTask(this), ZYFotaAPI.getMainHandler(api));
			ZYFotaAPI.getClient(ZYFotaAPI.peekInstance()).attach(handle);
			{
				long now = System.currentTimeMillis();
				long last = ZYFotaAPI.getLastCallTime(api);
			}
			// Sixty seconds is the longest wait in these tasks. While it runs, the single executor
			// thread is occupied and other requests stay queued.
			ZYFotaAPI.getCondition(api).await(60, TimeUnit.SECONDS);

			// A positive count here means the done task never ran. Zeroing it and signalling
			// leaves the shared state ready for the next request.
			if (ZYFotaAPI.getPendingCount(api) > 0) {
				ZYFotaAPI.setPendingCount(api, 0);
				ZYFotaAPI.getCondition(api).signalAll();
			} else {

			}
		} catch (Exception e) {
			e.printStackTrace();
			if (listener != null) {
				ZYFotaAPI.getMainHandler(api).post(new DownloadNewestVersionErrorTask(this, e));
			}
		} finally {
			ZYFotaAPI.getLock(api).unlock();
		}
	}
}
