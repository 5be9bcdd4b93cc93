// Stand-in for the Tuya (Thing) smart-home SDK entry point (com.thingclips.smart.home.sdk.ThingHomeSdk): no cloud,
// device or radio. Homes, members, devices with their dps and timers are kept in memory; callbacks are posted on
// the main looper, as the real SDK answers asynchronously.
package com.thingclips.smart.home.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.thingclips.smart.android.ble.api.BleScanResponse;
import com.thingclips.smart.android.ble.api.LeScanSetting;
import com.thingclips.smart.android.device.builder.ThingTimerBuilder;
import com.thingclips.smart.android.device.enums.TimerDeviceTypeEnum;
import com.thingclips.smart.home.sdk.bean.HomeBean;
import com.thingclips.smart.home.sdk.bean.MemberBean;
import com.thingclips.smart.home.sdk.bean.MemberWrapperBean;
import com.thingclips.smart.home.sdk.builder.ThingCameraActivatorBuilder;
import com.thingclips.smart.home.sdk.callback.IThingGetHomeListCallback;
import com.thingclips.smart.home.sdk.callback.IThingGetMemberListCallback;
import com.thingclips.smart.home.sdk.callback.IThingHomeResultCallback;
import com.thingclips.smart.home.sdk.constant.TimerUpdateEnum;
import com.thingclips.smart.sdk.api.IDevListener;
import com.thingclips.smart.sdk.api.IMultiModeActivator;
import com.thingclips.smart.sdk.api.IMultiModeActivatorListener;
import com.thingclips.smart.sdk.api.IResultCallback;
import com.thingclips.smart.sdk.api.IThingActivatorGetToken;
import com.thingclips.smart.sdk.api.IThingCameraDevActivator;
import com.thingclips.smart.sdk.api.IThingDataCallback;
import com.thingclips.smart.sdk.api.IThingDevice;
import com.thingclips.smart.sdk.bean.DeviceBean;
import com.thingclips.smart.sdk.bean.MultiModeActivatorBean;
import com.thingclips.smart.sdk.bean.Timer;
import com.thingclips.smart.sdk.bean.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ThingHomeSdk {
    private static final long DEFAULT_HOME_ID = 1L;

    private static final Map<String, DeviceBean> DEVICES = new LinkedHashMap<>();
    private static final Map<String, Long> DEVICE_HOMES = new LinkedHashMap<>();
    private static final Map<Long, HomeBean> HOMES = new LinkedHashMap<>();
    private static final Map<Long, List<MemberBean>> MEMBERS = new LinkedHashMap<>();
    private static final Map<String, List<TimerTask>> TIMERS = new LinkedHashMap<>();
    private static final List<Device> LISTENING = new ArrayList<>();
    private static long nextId = 1000;

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static synchronized long newId() {
        return ++nextId;
    }

    /**
     * The body is empty and the application, key and secret are ignored, unlike the real SDK,
     * where init sets the SDK up and has to run before any other call.
     */
    public static void init(Application application, String appKey, String appSecret) {
    }

    public static DataManager getDataInstance() {
        return new DataManager();
    }

    public static IThingDevice newDeviceInstance(String devId) {
        return new Device(devId);
    }

    public static HomeManager getHomeManagerInstance() {
        return new HomeManager();
    }

    public static Home newHomeInstance(long homeId) {
        return new Home(homeId);
    }

    public static MemberManager getMemberInstance() {
        return new MemberManager();
    }

    public static TimerManager getTimerInstance() {
        return new TimerManager();
    }

    public static ActivatorManager getActivatorInstance() {
        return new ActivatorManager();
    }

    public static Activator getActivator() {
        return new Activator();
    }

    public static BleOperator getBleOperator() {
        return new BleOperator();
    }

    private static synchronized HomeBean defaultHome() {
        HomeBean home = HOMES.get(DEFAULT_HOME_ID);
        if (home == null) {
            home = new HomeBean();
            home.setHomeId(DEFAULT_HOME_ID);
            home.setName("Home");
            home.setAdmin(true);
            HOMES.put(DEFAULT_HOME_ID, home);
        }
        return home;
    }

    static synchronized void putDevice(DeviceBean device, long homeId) {
        DEVICES.put(device.getDevId(), device);
        DEVICE_HOMES.put(device.getDevId(), homeId);
    }

    public static class DataManager {
        public DeviceBean getDeviceBean(String devId) {
            synchronized (ThingHomeSdk.class) {
                return DEVICES.get(devId);
            }
        }
    }

    /** A device handle: publishDps merges the sent dps into the stored device and tells the listeners. */
    static class Device implements IThingDevice {
        private final String devId;
        private IDevListener listener;

        Device(String devId) {
            this.devId = devId;
        }

        @Override
        public void publishDps(String dps, IResultCallback callback) {
            final JSONObject json;
            try {
                json = new JSONObject(dps);
            } catch (JSONException | NullPointerException e) {
                if (callback != null) {
                    post(() -> callback.onError("11001", "dps is not a JSON object"));
                }
                return;
            }
            synchronized (ThingHomeSdk.class) {
                DeviceBean device = DEVICES.get(devId);
                if (device == null) {
                    device = new DeviceBean();
                    device.setDevId(devId);
                    putDevice(device, DEFAULT_HOME_ID);
                }
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    device.getDps().put(key, json.opt(key));
                }
            }
            post(() -> {
                for (Device d : listening()) {
                    if (devId.equals(d.devId) && d.listener != null) {
                        d.listener.onDpUpdate(devId, dps);
                    }
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            });
        }

        @Override
        public void registerDevListener(IDevListener listener) {
            this.listener = listener;
            synchronized (ThingHomeSdk.class) {
                if (!LISTENING.contains(this)) {
                    LISTENING.add(this);
                }
            }
        }

        @Override
        public void unRegisterDevListener() {
            listener = null;
            synchronized (ThingHomeSdk.class) {
                LISTENING.remove(this);
            }
        }

        @Override
        public void removeDevice(IResultCallback callback) {
            synchronized (ThingHomeSdk.class) {
                DEVICES.remove(devId);
                DEVICE_HOMES.remove(devId);
                TIMERS.remove(devId);
            }
            post(() -> {
                for (Device d : listening()) {
                    if (devId.equals(d.devId) && d.listener != null) {
                        d.listener.onRemoved(devId);
                    }
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            });
        }

        @Override
        public void onDestroy() {
            unRegisterDevListener();
        }

        private static List<Device> listening() {
            synchronized (ThingHomeSdk.class) {
                return new ArrayList<>(LISTENING);
            }
        }
    }

    public static class HomeManager {
        public void queryHomeList(IThingGetHomeListCallback callback) {
            defaultHome();
            final List<HomeBean> homes;
            synchronized (ThingHomeSdk.class) {
                homes = new ArrayList<>(HOMES.values());
            }
            post(() -> callback.onSuccess(homes));
        }
    }

    public static class Home {
        private final long homeId;

        Home(long homeId) {
            this.homeId = homeId;
        }

        public void getHomeDetail(IThingHomeResultCallback callback) {
            defaultHome();
            synchronized (ThingHomeSdk.class) {
                HomeBean home = HOMES.get(homeId);
                if (home == null) {
                    post(() -> callback.onError("HOME_NOT_EXIST", "home " + homeId + " does not exist"));
                    return;
                }
                ArrayList<DeviceBean> devices = new ArrayList<>();
                for (Map.Entry<String, Long> entry : DEVICE_HOMES.entrySet()) {
                    if (entry.getValue() == homeId) {
                        devices.add(DEVICES.get(entry.getKey()));
                    }
                }
                home.setDeviceList(devices);
                post(() -> callback.onSuccess(home));
            }
        }
    }

    public static class MemberManager {
        public void addMember(MemberWrapperBean wrapper, IThingDataCallback<MemberBean> callback) {
            synchronized (ThingHomeSdk.class) {
                List<MemberBean> members = MEMBERS.get(wrapper.getHomeId());
                if (members == null) {
                    members = new ArrayList<>();
                    MEMBERS.put(wrapper.getHomeId(), members);
                }
                for (MemberBean member : members) {
                    if (TextUtils.equals(member.getAccount(), wrapper.getAccount())) {
                        post(() -> callback.onError("USER_IS_IN_FAMILY_GROUP", "the user is already a member"));
                        return;
                    }
                }
                MemberBean member = new MemberBean();
                member.setMemberId(newId());
                member.setHomeId(wrapper.getHomeId());
                member.setAccount(wrapper.getAccount());
                member.setNickName(wrapper.getNickName());
                member.setRole(wrapper.getRole());
                member.setAdmin(wrapper.isAdmin());
                members.add(member);
                post(() -> callback.onSuccess(member));
            }
        }

        public void queryMemberList(long homeId, IThingGetMemberListCallback callback) {
            final List<MemberBean> list;
            synchronized (ThingHomeSdk.class) {
                List<MemberBean> members = MEMBERS.get(homeId);
                list = members == null ? new ArrayList<>() : new ArrayList<>(members);
            }
            post(() -> callback.onSuccess(list));
        }

        /** Removing a member that is not there also succeeds. */
        public void removeMember(long memberId, IResultCallback callback) {
            synchronized (ThingHomeSdk.class) {
                for (List<MemberBean> members : MEMBERS.values()) {
                    Iterator<MemberBean> it = members.iterator();
                    while (it.hasNext()) {
                        if (it.next().getMemberId() == memberId) {
                            it.remove();
                        }
                    }
                }
            }
            post(callback::onSuccess);
        }
    }

    public static class TimerManager {
        public void addTimer2(ThingTimerBuilder builder, IThingDataCallback<String> callback) {
            String timerId = String.valueOf(newId());
            synchronized (ThingHomeSdk.class) {
                List<TimerTask> tasks = TIMERS.get(builder.getDevId());
                if (tasks == null) {
                    tasks = new ArrayList<>();
                    TIMERS.put(builder.getDevId(), tasks);
                }
                TimerTask task = null;
                for (TimerTask t : tasks) {
                    if (TextUtils.equals(t.getTimerTaskName(), builder.getTaskName())) {
                        task = t;
                    }
                }
                if (task == null) {
                    task = new TimerTask();
                    task.setTimerTaskName(builder.getTaskName());
                    tasks.add(task);
                }
                Timer timer = new Timer();
                timer.setTimerId(timerId);
                timer.setAliasName(builder.getAliasName());
                timer.setLoops(builder.getLoops());
                timer.setValue(builder.getActions());
                timer.setStatus(builder.getStatus());
                task.getTimerList().add(timer);
            }
            post(() -> callback.onSuccess(timerId));
        }

        /**
         * The type argument is ignored here and timers are found by devId alone, while the real
         * SDK uses it to tell a device's timers from a group's. The same holds for
         * updateTimerStatus.
         */
        public void getAllTimerList(String devId, TimerDeviceTypeEnum type, IThingDataCallback<List<TimerTask>> callback) {
            final List<TimerTask> list;
            synchronized (ThingHomeSdk.class) {
                List<TimerTask> tasks = TIMERS.get(devId);
                list = tasks == null ? new ArrayList<>() : new ArrayList<>(tasks);
            }
            post(() -> callback.onSuccess(list));
        }

        public void updateTimerStatus(String devId, TimerDeviceTypeEnum type, List<String> timerIds,
                                      TimerUpdateEnum update, IResultCallback callback) {
            synchronized (ThingHomeSdk.class) {
                List<TimerTask> tasks = TIMERS.get(devId);
                if (tasks != null && timerIds != null) {
                    for (TimerTask task : tasks) {
                        Iterator<Timer> it = task.getTimerList().iterator();
                        while (it.hasNext()) {
                            Timer timer = it.next();
                            if (!timerIds.contains(timer.getTimerId())) {
                                continue;
                            }
                            if (update == TimerUpdateEnum.DELETE) {
                                it.remove();
                            } else {
                                timer.setStatus(update == TimerUpdateEnum.OPEN ? 1 : 0);
                            }
                        }
                    }
                }
            }
            post(callback::onSuccess);
        }
    }

    public static class ActivatorManager {
        public void getActivatorToken(long homeId, IThingActivatorGetToken callback) {
            String token = "AY" + homeId + "T" + newId();
            post(() -> callback.onSuccess(token));
        }

        public IThingCameraDevActivator newCameraDevActivator(ThingCameraActivatorBuilder builder) {
            return new CameraActivator(builder);
        }
    }

    /** No camera scans the QR code here, so a started activation ends with a timeout error. */
    static class CameraActivator implements IThingCameraDevActivator {
        private final ThingCameraActivatorBuilder builder;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable timeout;

        CameraActivator(ThingCameraActivatorBuilder builder) {
            this.builder = builder;
            this.timeout = () -> {
                if (builder.getListener() != null) {
                    builder.getListener().onError("1007", "activation timed out");
                }
            };
        }

        @Override
        public void createQRCode() {
            JSONObject json = new JSONObject();
            try {
                json.put("s", builder.getSsid());
                json.put("p", builder.getPassword());
                json.put("t", builder.getToken());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            String qr = json.toString();
            post(() -> {
                if (builder.getListener() != null) {
                    builder.getListener().onQRCodeSuccess(qr);
                }
            });
        }

        @Override
        public void start() {
            handler.removeCallbacks(timeout);
            handler.postDelayed(timeout, Math.max(builder.getTimeOut(), 1) * 1000L);
        }

        @Override
        public void stop() {
            handler.removeCallbacks(timeout);
        }

        @Override
        public void onDestroy() {
            stop();
        }
    }

    public static class Activator {
        public IMultiModeActivator newMultiModeActivator() {
            return new MultiModeActivator();
        }
    }

    /** Activation answers with a device built from the uuid and mac the caller passed, stored in its home. */
    static class MultiModeActivator implements IMultiModeActivator {
        @Override
        public void startActivator(MultiModeActivatorBean bean, IMultiModeActivatorListener listener) {
            if (bean == null || TextUtils.isEmpty(bean.uuid) || TextUtils.isEmpty(bean.token)) {
                post(() -> listener.onFailure(1, "uuid or token is empty", null));
                return;
            }
            DeviceBean device;
            synchronized (ThingHomeSdk.class) {
                device = DEVICES.get(bean.uuid);
                if (device == null) {
                    device = new DeviceBean();
                    device.setDevId(bean.uuid);
                }
                device.setUuid(bean.uuid);
                device.setMac(bean.mac);
                device.setIsOnline(true);
                putDevice(device, bean.homeId);
            }
            DeviceBean result = device;
            post(() -> listener.onSuccess(result));
        }

        /**
         * The body is empty in this stub, unlike the real activator, where this call stops an
         * activation in progress.
         */
        @Override
        public void stopActivator(String uuid) {
        }
    }

    /** No Bluetooth radio here: a scan finds nothing. */
    public static class BleOperator {
        public void startLeScan(LeScanSetting setting, BleScanResponse response) {
        }

        public void stopLeScan() {
        }
    }
}
