package com.alnolor.sdk;

import com.alnolor.sdk.dao.ZYBleDevUpdateListener;
import com.alnolor.sdk.fota.ClientDownloadDevProfileHandler;

import java.util.concurrent.TimeUnit;

/**
 * Downloads a device's newest profile on the single-thread executor. It counts a pending request
 * and attaches a ClientDownloadDevProfileHandler built from the device type, tenant and MCU type.
 * It then waits up to four seconds for DownloadDevProfileDoneTask to signal. The shared fair lock
 * is held for the whole request, so it runs exclusively.
 */
public class DownloadDevProfileTask implements Runnable {
	public final ZYFotaAPI api;
	public final int mcuType;
	public final ZYBleDevUpdateListener listener;
	public final String devId;
	public final int tenantId;
	public final int devTypeId;

	public DownloadDevProfileTask(ZYFotaAPI api, int mcuType, ZYBleDevUpdateListener updateListener,
						   String dId, int tenantId, int devTypeId) {
		this.api = api;
		this.mcuType = mcuType;
		this.listener = updateListener;
		this.devId = dId;
		this.tenantId = tenantId;
		this.devTypeId = devTypeId;
	}

	@Override
	public void run() {
		try {
			ZYFotaAPI.getLock(api).lock();
			ZYFotaAPI.setLastCallTime(api, System.currentTimeMillis());
			ZYFotaAPI.incrementPendingCount(api);
			ClientDownloadDevProfileHandler handle = new ClientDownloadDevProfileHandler(devTypeId,
					listener, devId, tenantId, mcuType, new DownloadDevProfileDoneTask(this), ZYFotaAPI.getMainHandler(api));
			ZYFotaAPI.getClient(ZYFotaAPI.peekInstance()).attach(handle);
			// The profile download is allowed 4 seconds, one second more than the check and upload
			// tasks. The lock is released while waiting so the done task can signal.
			ZYFotaAPI.getCondition(api).await(4, TimeUnit.SECONDS);

			// A non-zero count after the wait means the signal never came. The task resets the
			// count and wakes any other waiter before it gives up the lock.
			if (ZYFotaAPI.getPendingCount(api) > 0) {
				ZYFotaAPI.setPendingCount(api, 0);
				ZYFotaAPI.getCondition(api).signalAll();
			} else {

			}
		} catch (Exception e) {
			e.printStackTrace();
			if (listener != null) {
				ZYFotaAPI.getMainHandler(api).post(new DownloadDevProfileErrorTask(this, e));
			}
		} finally {
			ZYFotaAPI.getLock(api).unlock();
		}
	}
}
