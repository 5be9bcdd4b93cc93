// Stand-in for the EZVIZ Open SDK probe result (com.videogo.openapi.bean.EZProbeDeviceInfoResult).
package com.videogo.openapi.bean;

public class EZProbeDeviceInfoResult {
    private EZProbeDeviceInfo probeDeviceInfo;

    public EZProbeDeviceInfo getEZProbeDeviceInfo() {
        return probeDeviceInfo;
    }

    public void setEZProbeDeviceInfo(EZProbeDeviceInfo probeDeviceInfo) {
        this.probeDeviceInfo = probeDeviceInfo;
    }

    public static class EZProbeDeviceInfo {
        private int supportAP;
        private int supportSoundWave;
        private int supportWifi;

        public int getSupportAP() {
            return supportAP;
        }

        public int getSupportSoundWave() {
            return supportSoundWave;
        }

        public int getSupportWifi() {
            return supportWifi;
        }
    }
}
