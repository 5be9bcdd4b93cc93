/*
 * Holds an answer with an error code and data. Data holds a list of offers, and each offer has a
 * version, a model and a list of BinListDTO files. Every member is a plain getter or setter, with
 * no checks or conversions.
 */
package com.android.autohome.feature.home.ywl.event;

import java.util.List;

/**
 * eWeLink OTA query answer: the firmware offers for a device.
 */
public class YwlOtaInfoBean {
    /**
     * 0 until set, so an unset value reads the same as 0.
     */
    private int error;
    private DataDTO data;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * Null until set, and possibly empty. The getter hands out the stored list itself.
         */
        private List<OtaInfoListDTO> otaInfoList;

        public List<OtaInfoListDTO> getOtaInfoList() {
            return otaInfoList;
        }

        public void setOtaInfoList(List<OtaInfoListDTO> otaInfoList) {
            this.otaInfoList = otaInfoList;
        }

        public static class OtaInfoListDTO {
            /**
             * A String, and nothing here compares versions. As plain strings, "1.10" sorts before
             * "1.9".
             */
            private String version;
            private String model;
            /**
             * Entries are the same BinListDTO type that YwlUpdateEvent carries, so a list read
             * here can be passed on unchanged.
             */
            private List<BinListDTO> binList;

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public List<BinListDTO> getBinList() {
                return binList;
            }

            public void setBinList(List<BinListDTO> binList) {
                this.binList = binList;
            }
        }
    }
}
