/*
 * Mirrors a nested answer as plain getter and setter classes. The top level holds an error code
 * and data. Data holds a list of things, and each thing wraps one item with a device id, an online
 * flag and params. Params carry a firmware version, an infrared flag and a partner device with a
 * serial, a password and a list of entries that each hold a model. Nothing is validated or
 * derived, and every object and list stays null until it is set.
 */
package com.android.autohome.feature.home.ywl.event;

import java.util.List;

/**
 * eWeLink "thing list" answer: the user's devices with their params and paired camera.
 */
public class YwlListBean {
    /**
     * An int, so it is 0 until set, and an unset value cannot be told apart from 0.
     */
    private int error;
    /**
     * Null until set. Reading down to a device id needs a null check at data, thingList, each
     * entry and itemData.
     */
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
         * The getter returns the stored list itself, not a copy, so changes made by the caller
         * show in this bean.
         */
        private List<ThingListDTO> thingList;

        public List<ThingListDTO> getThingList() {
            return thingList;
        }

        public void setThingList(List<ThingListDTO> thingList) {
            this.thingList = thingList;
        }

        public static class ThingListDTO {
            /**
             * Each list entry reaches its device only through this field, which may be null.
             */
            private ItemDataDTO itemData;

            public ItemDataDTO getItemData() {
                return itemData;
            }

            public void setItemData(ItemDataDTO itemData) {
                this.itemData = itemData;
            }

            public static class ItemDataDTO {
                private String deviceid;
                /**
                 * Boxed, so it can be true, false or null. Unboxing null, as in if
                 * (item.getOnline()), throws NullPointerException.
                 */
                private Boolean online;
                /**
                 * Null until set. The firmware version, the infrared flag and the partner device
                 * are reached only through it.
                 */
                private ParamsDTO params;

                public String getDeviceid() {
                    return deviceid;
                }

                public void setDeviceid(String deviceid) {
                    this.deviceid = deviceid;
                }

                public Boolean getOnline() {
                    return online;
                }

                public void setOnline(Boolean online) {
                    this.online = online;
                }

                public ParamsDTO getParams() {
                    return params;
                }

                public void setParams(ParamsDTO params) {
                    this.params = params;
                }

                public static class ParamsDTO {
                    private String fwVersion;
                    /**
                     * A primitive, so it is false when never set, and a missing value and false
                     * look the same. This differs from online, which can be null.
                     */
                    private boolean infrared;
                    /**
                     * Null until set. The serial, the password and the partner entries are reached
                     * only through it.
                     */
                    private PartnerDeviceDTO partnerDevice;

                    public String getFwVersion() {
                        return fwVersion;
                    }

                    public void setFwVersion(String fwVersion) {
                        this.fwVersion = fwVersion;
                    }

                    public boolean isInfrared() {
                        return infrared;
                    }

                    public void setInfrared(boolean infrared) {
                        this.infrared = infrared;
                    }

                    public PartnerDeviceDTO getPartnerDevice() {
                        return partnerDevice;
                    }

                    public void setPartnerDevice(PartnerDeviceDTO partnerDevice) {
                        this.partnerDevice = partnerDevice;
                    }

                    public static class PartnerDeviceDTO {
                        private String ezVedioSerial;
                        private String p2pPasswd;
                        /**
                         * May be null or empty. Each entry holds only a model string.
                         */
                        private List<PartnerInfoDTO> partnerInfo;

                        public String getEzVedioSerial() {
                            return ezVedioSerial;
                        }

                        public void setEzVedioSerial(String ezVedioSerial) {
                            this.ezVedioSerial = ezVedioSerial;
                        }

                        public String getP2pPasswd() {
                            return p2pPasswd;
                        }

                        public void setP2pPasswd(String p2pPasswd) {
                            this.p2pPasswd = p2pPasswd;
                        }

                        public List<PartnerInfoDTO> getPartnerInfo() {
                            return partnerInfo;
                        }

                        public void setPartnerInfo(List<PartnerInfoDTO> partnerInfo) {
                            this.partnerInfo = partnerInfo;
                        }

                        public static class PartnerInfoDTO {
                            private String model;

                            public String getModel() {
                                return model;
                            }

                            public void setModel(String model) {
                                this.model = model;
                            }
                        }
                    }
                }
            }
        }
    }
}
