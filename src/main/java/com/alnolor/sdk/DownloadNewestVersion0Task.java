/*
 * Starts a firmware download through ClientDownload0Handler on the single-thread executor. The
 * handler receives the app context, a false flag, the tenant, device type and MCU type. The task
 * holds the fair lock and raises the pending count before attaching the handler. It then waits up
 * to sixty seconds for DownloadNewestVersion0DoneTask. A timeout or an exception releases the
 * lock, and exceptions also post an error callback.
 */
package com.alnolor.sdk;

import android.content.Context;

import com.alnolor.sdk.dao.ZYBleDevUpdateListener;
import com.alnolor.sdk.fota.ClientDownload0Handler;

import java.util.concurrent.TimeUnit;

public class DownloadNewestVersion0Task implements Runnable {
	public final ZYFotaAPI api;
	public final Context context;
	public final String devId;
	public final int devTypeId;
	public final int tenantId;
	public final int mcuType;
	public final ZYBleDevUpdateListener listener;

	public DownloadNewestVersion0Task(ZYFotaAPI api, Context context, String devId, int devTypeId,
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
			ClientDownload0Handler handle = new ClientDownload0Handler(context, devId, false, tenantId, devTypeId, mcuType,
					listener, new DownloadNewestVersion0DoneTask(this), ZYFotaAPI.getMainHandler(api));
			ZYFotaAPI.getClient(ZYFotaAPI.peekInstance()).attach(handle);
			{
				long now = System.currentTimeMillis();
				long last = ZYFotaAPI.getLastCallTime(api);
			}
			// The 60-second limit means every later queued request on the executor can be delayed
			// this long by a slow download.
			ZYFotaAPI.getCondition(api).await(60, TimeUnit.SECONDS);

			// Reaching here with a positive count means the wait timed out. Resetting it to 0
			// keeps the next task's increment from starting above zero.
			if (ZYFotaAPI.getPendingCount(api) > 0) {
				ZYFotaAPI.setPendingCount(api, 0);
				ZYFotaAPI.getCondition(api).signalAll();
			} else {

			}
		} catch (Exception e) {
			e.printStackTrace();
			if (listener != null) {
				ZYFotaAPI.getMainHandler(api).post(new DownloadNewestVersion0ErrorTask(this, e));
			}
		} finally {
			ZYFotaAPI.getLock(api).unlock();
		}
	}
}
