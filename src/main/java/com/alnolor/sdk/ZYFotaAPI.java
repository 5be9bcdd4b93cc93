/*
 * Entry point of the update client: one process-wide instance holds the network client, server
 * host and port, and a single-thread executor. Each request method wraps its arguments in a task
 * and queues it. A task holds the fair lock, raises pendingCount, and waits on condition until its
 * done task zeroes the count or a timeout passes. Host and port are saved in shared preferences,
 * and their setters push changes to the client on the executor. versionCallback and
 * progressCallback parse JSON replies and relay them to updateListener on the main thread, with
 * waitResult keeping repeated errors from being reported twice.
 */
package com.alnolor.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.alnolor.sdk.dao.ZYBleDevUpdateListener;
import com.alnolor.sdk.dao.ZYDevUpdateListener;
import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.fota.NettyClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ZYFotaAPI {
	/**
	 * Preference key for the saved host; setFotaDomain writes the same key as a literal string, so
	 * the two must stay equal.
	 */
	public static final String DOMAIN_KEY = "zyit.app.fota.domain";
	
	public static final String PORT_KEY = "zyit.app.fota.port";
	
	public static final Logger LOG = LoggerFactory.getLogger(ZYFotaAPI.class);

	public NettyClient client;

	/**
	 * Last result code the callbacks relayed. Once it is negative, further negative codes are
	 * dropped until a non-negative code replaces it.
	 */
	public int waitResult = 0;

	public String domain;

	public int fotaPort;

	/**
	 * A fair lock shared by every request task and done task. condition is where a task waits for
	 * its done signal.
	 */
	public ReentrantLock lock = new ReentrantLock(true);

	public Condition condition = lock.newCondition();

	/**
	 * Count of requests in flight. A task raises it before attaching its handler, and the done
	 * task, the timeout branch or shutdown sets it back to 0.
	 */
	public int pendingCount;

	/**
	 * Stamped in milliseconds by each task as it starts. The request methods subtract it from the
	 * current time when building their message strings.
	 */
	public long lastCallTime = 0L;

	/**
	 * Bound to the main looper, so every listener call posted through it runs on the UI thread.
	 */
	public Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * A single worker thread, so request tasks and setter jobs run one after another in the order
	 * they were submitted.
	 */
	public ExecutorService executor = Executors.newFixedThreadPool(1);

	/**
	 * Stays null until getInstance is given a context. While it is null, setFotaPort and
	 * setFotaDomain skip saving their values.
	 */
	public SharedPreferences prefs;

	public String devId;

	/**
	 * Receiver for both callbacks. When it is null, the callbacks still parse the reply but post
	 * nothing.
	 */
	public ZYDevUpdateListener updateListener;

	private void reset() {

	}

	/**
	 * Created lazily by getInstance. peekInstance returns it without creating it, so it can be
	 * null before the first getInstance call.
	 */
	public static ZYFotaAPI INSTANCE = null;

	public static ZYFotaAPI peekInstance() {
		return INSTANCE;
	}

	public static int getWaitResult(ZYFotaAPI api) {
		return api.waitResult;
	}

	public static int setWaitResult(ZYFotaAPI api, int waitResult) {
		api.waitResult = waitResult;
		return waitResult;
	}

	public static NettyClient getClient(ZYFotaAPI api) {
		return api.client;
	}

	public static String getDomain(ZYFotaAPI api) {
		return api.domain;
	}

	public static long getLastCallTime(ZYFotaAPI api) {
		return api.lastCallTime;
	}

	public static long setLastCallTime(ZYFotaAPI api, long time) {
		api.lastCallTime = time;
		return time;
	}

	public static String getDevId(ZYFotaAPI api) {
		return api.devId;
	}

	public static Condition getCondition(ZYFotaAPI api) {
		return api.condition;
	}

	public static int getFotaPort(ZYFotaAPI api) {
		return api.fotaPort;
	}

	public static ReentrantLock getLock(ZYFotaAPI api) {
		return api.lock;
	}

	public static Handler getMainHandler(ZYFotaAPI api) {
		return api.mainHandler;
	}

	public static ZYDevUpdateListener getUpdateListener(ZYFotaAPI api) {
		return api.updateListener;
	}

	public static Logger getLogger() {
		return LOG;
	}

	public static int getPendingCount(ZYFotaAPI api) {
		return api.pendingCount;
	}

	public static int setPendingCount(ZYFotaAPI api, int count) {
		api.pendingCount = count;
		return count;
	}

	/**
	 * Post-increment returns the count from before the increase; for example it returns 0 when the
	 * count goes from 0 to 1.
	 */
	public static int incrementPendingCount(ZYFotaAPI api) {
		return api.pendingCount++;
	}

	/**
	 * Creates the instance on the first call and re-reads the client on every call. Host and port
	 * are loaded while domain is still null, or when a context is given and the preferences have
	 * not been read yet. The preferences are read at most once, and only when a context is given.
	 * A stored port of 0 counts as not set.
	 */
	public static ZYFotaAPI getInstance(Context ctx) {
		if (INSTANCE == null) {
			INSTANCE = new ZYFotaAPI();
		}
		// The client is fetched again on every call, so the instance always refers to what
		// NettyClient.getInstance returns now.
		INSTANCE.client = NettyClient.getInstance();
		if (INSTANCE.domain == null || (ctx != null && INSTANCE.prefs == null)) {
			// Both flags stay true unless the preferences supply a value, and in that case the
			// client defaults below fill the field.
			boolean bDomain = true;
			boolean bPort = true;
			try {
				if (ctx != null && INSTANCE.prefs == null) {
					SharedPreferences prefs = ctx.getSharedPreferences("alnolor.sdk", Context.MODE_PRIVATE);
					INSTANCE.prefs = prefs;
					if (prefs != null) {
						String domain = prefs.getString(DOMAIN_KEY, null);
						int port = prefs.getInt(PORT_KEY, 0);

						if (domain != null) {
							INSTANCE.domain = domain;
							INSTANCE.client.setServerHost(domain);
							bDomain = false;
						}
						if (port != 0) {
							bPort = false;
							INSTANCE.client.setServerPort(port);
							INSTANCE.fotaPort = port;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// These fallbacks only set the fields and never call the client setters. For example,
			// with no stored port, fotaPort becomes NettyClient.serverPort.
			if (bPort && INSTANCE.fotaPort == 0) {
				INSTANCE.fotaPort = NettyClient.serverPort;
			}
			if (bDomain && INSTANCE.domain == null) {
				INSTANCE.domain = NettyClient.serverHost;
			}
		}
		return INSTANCE;
	}

	/**
	 * Stops the current executor and replaces it with a new one. The new executor's first job
	 * waits for the old one to drain and then disconnects the client. Tasks already queued on the
	 * old executor still run, and requests made after this call queue behind the disconnect.
	 */
	public void shutdown() {
		final ExecutorService old = executor;
		try {
			executor.shutdown();
		} catch (Exception e) {

		}
		pendingCount = 0;
		executor = null;
		executor = Executors.newFixedThreadPool(1);
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					// Long.MAX_VALUE nanoseconds is about 292 years, so in practice this waits
					// until every old task has finished.
					old.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
				} catch (InterruptedException e) {
					// Restores the interrupt flag. disconnect still runs even if the wait was
					// interrupted.
					Thread.currentThread().interrupt();
				}
				disconnect();
			}
		});
	}

	/**
	 * Requests the client's pipeline on the executor, so the call runs after any queued task. A
	 * failure is only printed.
	 */
	public void openConnection() {
		executor.execute(new Runnable() {
			public void run() {
				try {
					client.getPipeline("my");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * An unchanged port does nothing. Otherwise the port is saved when preferences are loaded, the
	 * field is updated, and a job is queued to push the port to the client and request its
	 * pipeline.
	 */
	public void setFotaPort(int port) {
		if (port == this.fotaPort) {
			return;
		}
		SharedPreferences prefs = this.prefs;
		if (prefs != null) {
			try {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt(PORT_KEY, port);
				// commit writes to storage synchronously on the calling thread and blocks until
				// the write finishes.
				editor.commit();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		this.fotaPort = port;
		executor.execute(new Runnable() {
			@Override
			public void run() {
				// The field is read when the job runs, not when it is queued, so after two quick
				// calls both jobs apply the later port.
				client.setServerPort(fotaPort);
				try {
					client.getPipeline("my");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 检查开发版本通知；
	 *
	 * @param dId    设备的唯一识别码；
	 * @param update 版本回调通知；
	 */
	public void checkDevUpdateVersion(String dId, ZYDevUpdateListener update) {
		try {
			// If submitting the task throws, the request is dropped without any listener call.
			executor.execute(new CheckDevVersionTask(this, dId, update));
		} catch (Exception e) {
		}
	}

	/**
	 * 下载设备最新版本；
	 *
	 * @param dId            设备的唯一识别码；
	 * @param updateListener 版本回调通知；
	 */
	public void downloadNewestVersion(Context appCtx, String dId, int devTypeId, int tenantId, int mcuType, ZYBleDevUpdateListener updateListener) {
		// For a non-null argument of this declared type the test is always true, so the error is
		// logged only for a null listener.
		if (!(updateListener instanceof ZYBleDevUpdateListener)) {
			LOG.error("listener no ZYBleDevUpdateListener");
		}
		String message = " 0-- download dev version " + Thread.currentThread() + " " + (System.currentTimeMillis() - lastCallTime);
		try {
			// The task can hold the single executor thread for up to 60 seconds, and later
			// requests wait behind it.
			executor.execute(new DownloadNewestVersionTask(this, appCtx, dId, devTypeId, tenantId, mcuType, updateListener));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 下载设备最新版本；
	 *
	 * @param dId            设备的唯一识别码；
	 * @param updateListener 版本回调通知；
	 */
	public void downloadNewestVersion0(Context appCtx, String dId, int devTypeId, int tenantId, int mcuType, ZYBleDevUpdateListener updateListener) {
		if (!(updateListener instanceof ZYBleDevUpdateListener)) {
			LOG.error("listener no ZYBleDevUpdateListener");
		}
		String message = " 00-- download dev version " + Thread.currentThread() + " " + (System.currentTimeMillis() - lastCallTime);
		try {
			// Works like downloadNewestVersion, except that the queued task attaches a
			// ClientDownload0Handler.
			executor.execute(new DownloadNewestVersion0Task(this, appCtx, dId, devTypeId, tenantId, mcuType, updateListener));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取设备更新进度；
	 *
	 * @param dId          设备的唯一识别码；
	 * @param update       版本回调通知；
	 */
	public void getDevUpdateProgress(String dId, ZYDevUpdateListener update) {
		try {
			// A submission error is ignored. Otherwise the task waits up to 3 seconds for the
			// progress reply.
			executor.execute(new GetDevProgressTask(this, dId, update));
		} catch (Exception e) {
		}
	}

	/**
	 * Parses a version-check reply and forwards it to updateListener on the main thread. Only
	 * result code 1 with a body is parsed; otherwise newFlag stays 1, force update stays false and
	 * both version strings stay null. For example, "newest" false with "force_update" 1 gives
	 * newFlag 0 and isForceUpdate true.
	 */
	public ZYListener.getStringInfo versionCallback = new ZYListener.getStringInfo() {

		@Override
		public void callBackString(String value, final int resultCode, String errorStr) {
			Thread.currentThread();
			String currentVerStr = null, newVerStr = null;
			int newFlag = 1;
			boolean isForceUpdate = false;
			if (resultCode == 1 && value != null) {
				JSONObject json = null;
				try {
					json = new JSONObject(value);
					// A missing "newest" key reads as false and sets newFlag to 0. If the JSON
					// cannot be parsed, the defaults set above stay in place.
					newFlag = json.optBoolean("newest") ? 1 : 0;
					int forceUpdate = json.optInt("force_update");
					if (forceUpdate == 1) {
						isForceUpdate = true;
					}
					currentVerStr = json.optString("currentVer");
					newVerStr = json.optString("newestVer");
				} catch (JSONException e) {
					e.printStackTrace();
				} 
			}
			// Copied into final locals so the posted Runnable can capture them.
			final int newFlag2 = newFlag;
			final boolean isForceUpdate2 = isForceUpdate;
			final String currentVerStr2 = currentVerStr;
			final String newVerStr2 = newVerStr;
			if (updateListener != null) {
				// This early check avoids a post when an error was already reported. It is
				// repeated on the main thread, because waitResult can change before the post runs.
				if (resultCode < 0) {
					if (waitResult < 0) {
						// 上次结果已是错误，不再回调；
						return;
					}
				}
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (resultCode < 0) {
							if (waitResult < 0) {
								return;
							}
							// Records the error so later negative codes are dropped. Code -1 is
							// reported as a closed connection, not as a version result.
							waitResult = -1;
							if (resultCode == -1) {
								updateListener.onCloseConnectToFota();
								return;
							}
						} else {
							// A non-negative code clears the error state, so the next failure is
							// reported again.
							waitResult = resultCode;
						}
						updateListener.callCheckDevUpdate(resultCode,
								devId, newFlag2 == 1 ? true : false,
								isForceUpdate2, currentVerStr2, newVerStr2);
					}
				});
			}
		}

	};

	/**
	 * Follows the same flow as versionCallback for progress replies. Result 1 with a body yields
	 * the "percentage" value, and anything else reports 0. Both callbacks share waitResult, so an
	 * error reported by one suppresses the next error from the other.
	 */
	public ZYListener.getStringInfo progressCallback = new ZYListener.getStringInfo() {

		@Override
		public void callBackString(String percent, final int res, String errorStr) {
			int progressValue = 0;
			if (res == 1 && percent != null) {
				JSONObject json = null;
				try {
					json = new JSONObject(percent);
					progressValue = json.optInt("percentage");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			final int progressValue2 = progressValue;
			if (updateListener != null) {
				if (res < 0) {
					if (waitResult < 0) {
						// 上次结果已是错误，不再回调；
						return;
					}
				}
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (res < 0) {
							if (waitResult < 0) {
								return;
							}
							waitResult = -1;
							if (res == -1) {
								updateListener.onCloseConnectToFota();
								return;
							}
						} else {
							waitResult = res;
						}
						updateListener.callGetDevUpdateProgress(res,
								devId, progressValue2);
					}
				});
			}
		}

	};

	/**
	 * Shuts the client down and prints any failure. shutdown queues this behind the old executor's
	 * tasks.
	 */
	public void disconnect() {
		try {
			client.shutdown();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Needs ZYBaseSDK.instance. Without it, the method returns an explanatory message and sends
	 * nothing. Otherwise it returns the result of sending event 111 with the client account, "bin"
	 * and the device id.
	 */
	public String setDevUpdateStart(String devId) {
		ZYBaseSDK sdk = ZYBaseSDK.instance;
		if (sdk == null) {
			// 使用前先初始化；
			return "SDK need init( login )";
		}
		return sdk.sendEventStrFromApp(111,
				NettyClient.clientAccount, "bin", devId, 0);
	}

	/**
	 * 上传设备固件版本；
	 *
	 * @param devId          设备的唯一识别码；
	 * @param updateListener 回调通知；
	 */
	public void uploadDevBinVersion(String devId, int pageCount, int pageIndex, String value, int pageSize, ZYBleDevUpdateListener updateListener) {
		if (!(updateListener instanceof ZYBleDevUpdateListener)) {
			LOG.error("listener no ZYBleDevUpdateListener");
		}
		try {
			// A submission error is swallowed. The queued task waits up to 3 seconds for this
			// page's done signal.
			executor.execute(new UploadDevBinTask(this, pageSize, updateListener,
					devId, pageCount, pageIndex, value));
		} catch (Exception e) {
		} finally {
		}
	}

	/**
	 * 上传设备配置版本；
	 *
	 * @param dId          设备的唯一识别码；
	 */
	public void uploadDevProfileVersion(String dId, int pageCount, int pageIndex, String value, int pageSize, ZYBleDevUpdateListener updateListener) {
		if (!(updateListener instanceof ZYBleDevUpdateListener)) {
			LOG.error("listener no ZYBleDevUpdateListener");
		}
		try {
			// As with firmware pages, each call queues one page, so pages go out in call order and
			// each waits up to 3 seconds.
			executor.execute(new UploadDevProfileTask(this, pageSize, updateListener,
					dId, pageCount, pageIndex, value));
		} catch (Exception e) {
		} finally {
		}
	}

	/**
	 * 下载设备最新配置信息；
	 *
	 * @param devId          设备的唯一识别码；
	 * @param updateListener 回调通知；
	 */
	public void downloadNewestProfileInfo(String devId, int mcuType, int tenantId, int devTypeId, ZYBleDevUpdateListener updateListener) {
		if (!(updateListener instanceof ZYBleDevUpdateListener)) {
			LOG.error("listener no ZYBleDevUpdateListener");
		}
		String message = " 0-- download dev profile " + Thread.currentThread() + " " + (System.currentTimeMillis() - lastCallTime);
		try {
			// The profile task waits up to 4 seconds. A submission failure is printed and the
			// listener is not called.
			executor.execute(new DownloadDevProfileTask(this, mcuType, updateListener,
					devId, tenantId, devTypeId));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
		}
	}

	/**
	 * Returns early only when the new host is non-null and equal to the current one, so a null
	 * host is always applied. Otherwise the host is saved when preferences are loaded, set here
	 * and on INSTANCE, and a job is queued for the client.
	 */
	public void setFotaDomain(final String domain) {
		System.err.println("test::" + "setFotaDomain:" + domain + "," + "current=" + this.domain);
		if (null != domain && domain.equals(this.domain)) {
			return;
		}

		SharedPreferences prefs = this.prefs;
		if (prefs != null) {
			try {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("zyit.app.fota.domain", domain);
				editor.commit();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		this.domain = domain;
		// INSTANCE is dereferenced here, so getInstance must have created it before this setter is
		// used.
		INSTANCE.domain = domain;
		executor.execute(new Runnable() {
			@Override
			public void run() {
				// The client is shut down first and then given the host read from the field.
				// Unlike setFotaPort, this job does not request a pipeline.
				client.shutdown();
				System.err.println("test::" + ZYFotaAPI.peekInstance().domain + ZYFotaAPI.this.domain);
				client.setServerHost(ZYFotaAPI.this.domain);
			}
		});
	}
}
