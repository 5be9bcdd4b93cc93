/*
 * Models the detail response for a single device: status, message and paging counters wrap one
 * ResultBean rather than a list. ResultBean carries the device's top-level fields and declares the
 * nested groups: device info with its product and install-debt parts, admin info, ground-push
 * information and request parameters. Every nested class declared here is static and Serializable,
 * so the tree can go through Java serialization together. Apart from getZy_type_id, every accessor
 * just stores or returns its field. Unset objects, lists and Strings read as null and ints as 0.
 */
package com.android.autohome.feature.home.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class Dev4gDetailBean implements Serializable {
    /**
     * Primitive, so a missing status reads 0, the same as an explicit 0.
     */
    private int status;
    private String msg;
    /**
     * A single object, not a list as in CameraBottomListBean. It is null until set, so every chain
     * of getters from here needs a null check.
     */
    private ResultBean result;
    /**
     * Paging counters sit beside a single result. Nothing in this class reads them, and both
     * default to 0.
     */
    private int page_now;
    private int page_total;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public int getPage_now() {
        return page_now;
    }

    public void setPage_now(int page_now) {
        this.page_now = page_now;
    }

    public int getPage_total() {
        return page_total;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

    /**
     * Top-level fields of one device. The nested types below are declared inside it, so code
     * outside this file names them as Dev4gDetailBean.ResultBean.DeviceInfoBean and so on.
     */
    public static class ResultBean implements Serializable {

        private String device_id;
        private String device_name;
        private String device_icon;
        /**
         * device_status is a String here, while CameraBottomListBean.ResultBean keeps it as an
         * int, so comparing the two needs a conversion.
         */
        private String device_status;
        private String device_seria;
        /**
         * Kept as the raw String; nothing here parses it into a date or number.
         */
        private String create_time;
        private DeviceInfoBean device_info;
        private AdminInfoBean admin_info;
        private GroundPushInformationBean ground_push_information;
        private RequestParBean request_par;
        /**
         * Null until set. As with camera_right, an absent list and an empty one are different
         * values.
         */
        private List<DeviceTelecontrolBean> device_telecontrol;
        private String device_validate_code;
        /**
         * List of plain Strings held by reference: the getter returns the very list the setter
         * received.
         */
        private List<String> camera_right;
        private String zy_type_id;
        /**
         * Kept as a String, unlike the int device_type in CameraBottomListBean.ResultBean.
         */
        private String device_type;

        public String getDevice_type() {
            return device_type;
        }

        public void setDevice_type(String device_type) {
            this.device_type = device_type;
        }

        public AdminInfoBean getAdmin_info() {
            return admin_info;
        }

        public void setAdmin_info(AdminInfoBean admin_info) {
            this.admin_info = admin_info;
        }

        public RequestParBean getRequest_par() {
            return request_par;
        }

        public void setRequest_par(RequestParBean request_par) {
            this.request_par = request_par;
        }

        public GroundPushInformationBean getGround_push_information() {
            return ground_push_information;
        }

        public void setGround_push_information(GroundPushInformationBean ground_push_information) {
            this.ground_push_information = ground_push_information;
        }

        public String getDevice_validate_code() {
            return device_validate_code;
        }

        public void setDevice_validate_code(String device_validate_code) {
            this.device_validate_code = device_validate_code;
        }

        /**
         * TextUtils.isEmpty is true for null and for length 0, so both come back as "": null gives
         * "", "" gives "", and "5" gives "5". A string of spaces is not empty and is returned
         * unchanged. Only this getter normalizes. The field itself still holds null after
         * setZy_type_id(null).
         */
        public String getZy_type_id() {
            if(TextUtils.isEmpty(zy_type_id)){
                return "";
            }
                return zy_type_id;
        }

        public void setZy_type_id(String zy_type_id) {
            this.zy_type_id = zy_type_id;
        }

        public List<String> getCamera_right() {
            return camera_right;
        }

        public void setCamera_right(List<String> camera_right) {
            this.camera_right = camera_right;
        }

        public String getDevice_id() {
            return device_id;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public String getDevice_name() {
            return device_name;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public String getDevice_icon() {
            return device_icon;
        }

        public void setDevice_icon(String device_icon) {
            this.device_icon = device_icon;
        }

        public String getDevice_status() {
            return device_status;
        }

        public void setDevice_status(String device_status) {
            this.device_status = device_status;
        }

        public String getDevice_seria() {
            return device_seria;
        }

        public void setDevice_seria(String device_seria) {
            this.device_seria = device_seria;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public DeviceInfoBean getDevice_info() {
            return device_info;
        }

        public void setDevice_info(DeviceInfoBean device_info) {
            this.device_info = device_info;
        }

        public List<DeviceTelecontrolBean> getDevice_telecontrol() {
            return device_telecontrol;
        }

        public void setDevice_telecontrol(List<DeviceTelecontrolBean> device_telecontrol) {
            this.device_telecontrol = device_telecontrol;
        }

        /**
         * Device-level details under ResultBean.device_info: plain Strings, two lists and two
         * nested objects. It names DeviceInstallDebtBean by its simple name because that class is
         * declared in the enclosing ResultBean, not inside DeviceInfoBean.
         */
        public static class DeviceInfoBean implements Serializable {

            /**
             * reg_time and expiration_time are raw Strings. Comparing them as times needs parsing,
             * since String order matches time order only for fixed-width formats.
             */
            private String reg_time;
            private String expiration_time;
            private String signal_value;
            private String bluetooth;
            private String bluetooth_pwd;  //蓝牙密码
            private String ctwing_device_id; //天翼云的deviceID
            /**
             * Separate from ResultBean.device_id and RequestParBean.device_id. The three are set
             * independently, and nothing here checks that they match.
             */
            private String device_id;
            /**
             * Also present in DeviceProductBean. The two copies are independent fields, so a
             * reader must know which level was filled.
             */
            private String ctwing_product_id; // 电信产品id

            /**
             * Its type is declared one level up in ResultBean; the field is null until set.
             */
            private DeviceInstallDebtBean device_install_debt;
            /**
             * A list of Strings, distinct from ResultBean.device_telecontrol, which holds objects
             * rather than Strings.
             */
            private List<String> telecontrol_types;
            private DeviceProductBean device_product;
            private String wifi_name;
            private String wifi_account;

            public List<String> getTelecontrol_types() {
                return telecontrol_types;
            }

            public void setTelecontrol_types(List<String> telecontrol_types) {
                this.telecontrol_types = telecontrol_types;
            }

            public String getCtwing_device_id() {
                return ctwing_device_id;
            }

            public void setCtwing_device_id(String ctwing_device_id) {
                this.ctwing_device_id = ctwing_device_id;
            }

            public DeviceInstallDebtBean getDevice_install_debt() {
                return device_install_debt;
            }

            public void setDevice_install_debt(DeviceInstallDebtBean device_install_debt) {
                this.device_install_debt = device_install_debt;
            }

            public String getBluetooth_pwd() {
                return bluetooth_pwd;
            }

            public void setBluetooth_pwd(String bluetooth_pwd) {
                this.bluetooth_pwd = bluetooth_pwd;
            }

            public String getDevice_id() {
                return device_id;
            }

            public void setDevice_id(String device_id) {
                this.device_id = device_id;
            }

            public String getReg_time() {
                return reg_time;
            }

            public void setReg_time(String reg_time) {
                this.reg_time = reg_time;
            }

            public String getExpiration_time() {
                return expiration_time;
            }

            public void setExpiration_time(String expiration_time) {
                this.expiration_time = expiration_time;
            }

            public String getWifi_name() {
                return wifi_name;
            }

            public void setWifi_name(String wifi_name) {
                this.wifi_name = wifi_name;
            }

            public String getWifi_account() {
                return wifi_account;
            }

            public void setWifi_account(String wifi_account) {
                this.wifi_account = wifi_account;
            }

            public String getSignal_value() {
                return signal_value;
            }

            public void setSignal_value(String signal_value) {
                this.signal_value = signal_value;
            }

            public String getBluetooth() {
                return bluetooth;
            }

            public void setBluetooth(String bluetooth) {
                this.bluetooth = bluetooth;
            }

            public String getCtwing_product_id() {
                return ctwing_product_id;
            }

            public void setCtwing_product_id(String ctwing_product_id) {
                this.ctwing_product_id = ctwing_product_id;
            }

            public DeviceProductBean getDevice_product() {
                return device_product;
            }

            public void setDevice_product(DeviceProductBean device_product) {
                this.device_product = device_product;
            }

            /**
             * Product-level values, all kept as Strings, including telecontrol_num and
             * tup_is_through. They are not parsed to numbers or booleans here, so callers convert
             * them themselves.
             */
            public static class DeviceProductBean implements Serializable{

                private String telecontrol_num;
                private String ctwing_product_id;
                private String tup_is_through;
                private String ctwing_device_type;

                public String getCtwing_product_id() {
                    return ctwing_product_id;
                }

                public void setCtwing_product_id(String ctwing_product_id) {
                    this.ctwing_product_id = ctwing_product_id;
                }

                public String getTup_is_through() {
                    return tup_is_through;
                }

                public void setTup_is_through(String tup_is_through) {
                    this.tup_is_through = tup_is_through;
                }

                public String getCtwing_device_type() {
                    return ctwing_device_type;
                }

                public void setCtwing_device_type(String ctwing_device_type) {
                    this.ctwing_device_type = ctwing_device_type;
                }

                public String getTelecontrol_num() {
                    return telecontrol_num;
                }

                public void setTelecontrol_num(String telecontrol_num) {
                    this.telecontrol_num = telecontrol_num;
                }
            }
        }

        /**
         * Holds uid and device_user_right as Strings. device_user_right has the same name and type
         * as the field in CameraBottomListBean.ResultBean.
         */
        public static class AdminInfoBean implements Serializable {
            private String uid;
            private String device_user_right;
            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getDevice_user_right() {
                return device_user_right;
            }

            public void setDevice_user_right(String device_user_right) {
                this.device_user_right = device_user_right;
            }

        }

        /**
         * use_type is a String, while active_time and buy_time are ints. Absent times read as 0,
         * and any value must fit in an int, at most 2147483647.
         */
        public static class GroundPushInformationBean implements Serializable {
            private String use_type;
            private int active_time;
            private int buy_time;

            public String getUse_type() {
                return use_type;
            }

            public void setUse_type(String use_type) {
                this.use_type = use_type;
            }

            public int getActive_time() {
                return active_time;
            }

            public void setActive_time(int active_time) {
                this.active_time = active_time;
            }

            public int getBuy_time() {
                return buy_time;
            }

            public void setBuy_time(int buy_time) {
                this.buy_time = buy_time;
            }

        }

        /**
         * Carries a device_id and relation_id pair as Strings. relation_id also appears on
         * CameraBottomListBean.ResultBean with the same type.
         */
        public static class RequestParBean implements Serializable {
            private String device_id;
            private String relation_id;
            public String getRelation_id() {
                return relation_id;
            }

            public void setRelation_id(String relation_id) {
                this.relation_id = relation_id;
            }

            public String getDevice_id() {
                return device_id;
            }

            public void setDevice_id(String device_id) {
                this.device_id = device_id;
            }

        }

        /**
         * Declared inside ResultBean but used in this file only as the type of
         * DeviceInfoBean.device_install_debt. Its lock-time values are all Strings, so any
         * arithmetic on them needs parsing first.
         */
        public static class DeviceInstallDebtBean implements Serializable {

            private String did_id;
            private String user_id;
            private String lock_time;
            private String remaining_lock_time;
            private String create_lock_time;
            private String config_lock_time;
            private String controller_sncode;
            /**
             * Stored separately from remaining_lock_time. Nothing here derives one from the other,
             * so updating one leaves the other unchanged.
             */
            private String remaining_lock_time_txt;
            /**
             * Null until set. This user is separate from AdminInfoBean, though both carry a uid.
             */
            private UserBean user;

            public String getDid_id() {
                return did_id;
            }

            public void setDid_id(String did_id) {
                this.did_id = did_id;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getController_sncode() {
                return controller_sncode;
            }

            public void setController_sncode(String controller_sncode) {
                this.controller_sncode = controller_sncode;
            }

            public String getConfig_lock_time() {
                return config_lock_time;
            }

            public void setConfig_lock_time(String config_lock_time) {
                this.config_lock_time = config_lock_time;
            }

            public String getLock_time() {
                return lock_time;
            }

            public void setLock_time(String lock_time) {
                this.lock_time = lock_time;
            }

            public String getRemaining_lock_time() {
                return remaining_lock_time;
            }

            public void setRemaining_lock_time(String remaining_lock_time) {
                this.remaining_lock_time = remaining_lock_time;
            }

            public String getRemaining_lock_time_txt() {
                return remaining_lock_time_txt;
            }

            public void setRemaining_lock_time_txt(String remaining_lock_time_txt) {
                this.remaining_lock_time_txt = remaining_lock_time_txt;
            }

            public String getCreate_lock_time() {
                return create_lock_time;
            }

            public void setCreate_lock_time(String create_lock_time) {
                this.create_lock_time = create_lock_time;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            /**
             * Four String fields. As the innermost class, it is reached as
             * getResult().getDevice_info().getDevice_install_debt().getUser(), and each step can
             * return null, so each needs a check.
             */
            public static class UserBean implements Serializable {

                private String uid;
                private String nickname;
                private String phone;
                private String email;

                public String getUid() {
                    return uid;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public String getEmail() {
                    return email;
                }

                public void setEmail(String email) {
                    this.email = email;
                }
            }
        }
    }
}
