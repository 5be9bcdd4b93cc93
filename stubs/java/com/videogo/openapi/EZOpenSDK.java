// Stand-in for the EZVIZ Open SDK entry point (com.videogo.openapi.EZOpenSDK): no cloud or device; the token,
// players and storage state are kept in memory and the calls succeed when the SDK is logged in.
package com.videogo.openapi;

import android.app.Application;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZProbeDeviceInfoResult;
import com.videogo.openapi.bean.EZStorageStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EZOpenSDK {
    private static final int ERROR_NOT_LOGGED_IN = 400002;
    private static EZOpenSDK instance;

    private String appKey;
    private String accessToken;
    private final Map<String, List<EZStorageStatus>> storages = new HashMap<>();
    private final Map<String, EZConstants.EZDefenceStatus> defences = new HashMap<>();
    private final Map<String, Integer> videoLevels = new HashMap<>();

    /**
     * Always returns true and loads nothing; the SDK initialises its native libraries here and can
     * fail.
     */
    public static synchronized boolean initLib(Application application, String appKey) {
        getInstance().appKey = appKey;
        return true;
    }

    public static synchronized EZOpenSDK getInstance() {
        if (instance == null) {
            instance = new EZOpenSDK();
        }
        return instance;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void logout() {
        accessToken = null;
    }

    private void checkLogin() throws BaseException {
        if (accessToken == null || accessToken.isEmpty()) {
            throw new BaseException("access token not set", ERROR_NOT_LOGGED_IN);
        }
    }

    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        return new EZPlayer(deviceSerial, cameraNo);
    }

    public void releasePlayer(EZPlayer player) {
        if (player != null) {
            player.release();
        }
    }

    /**
     * Made up in memory: each device gets one default storage entry on its first query, and
     * formatStorage marks it done at once; the SDK asks the device.
     */
    public synchronized List<EZStorageStatus> getStorageStatus(String deviceSerial) throws BaseException {
        checkLogin();
        List<EZStorageStatus> list = storages.get(deviceSerial);
        if (list == null) {
            list = new ArrayList<>();
            list.add(new EZStorageStatus());
            storages.put(deviceSerial, list);
        }
        return list;
    }

    public synchronized boolean formatStorage(String deviceSerial, int index) throws BaseException {
        for (EZStorageStatus status : getStorageStatus(deviceSerial)) {
            if (status.getIndex() == index) {
                status.setStatus(0);
                status.setFormatRate(100);
                return true;
            }
        }
        return false;
    }

    public synchronized boolean setDefence(String deviceSerial, EZConstants.EZDefenceStatus status) throws BaseException {
        checkLogin();
        defences.put(deviceSerial, status);
        return true;
    }

    public boolean controlPTZ(String deviceSerial, int cameraNo, EZConstants.EZPTZCommand command,
                              EZConstants.EZPTZAction action, int speed) throws BaseException {
        // Only checks the token; no device moves.
        checkLogin();
        return true;
    }

    public synchronized boolean setVideoLevel(String deviceSerial, int cameraNo, int videoLevel) throws BaseException {
        checkLogin();
        videoLevels.put(deviceSerial + "/" + cameraNo, videoLevel);
        return true;
    }

    public EZProbeDeviceInfoResult probeDeviceInfo(String deviceSerial, String deviceType) {
        if (accessToken == null || accessToken.isEmpty()) {
            return null;
        }
        return new EZProbeDeviceInfoResult();
    }

    /**
     * Empty here; the SDK stops its Wi-Fi configuration.
     */
    public void stopAPConfigWifiWithSsid() {
    }

    public void stopConfigWiFi() {
    }
}
