/*
 * Turns each server operation the app uses into a single method call. Most methods put their
 * arguments into a new string-keyed HashMap, using the exact key names the server reads. Each then
 * passes that map, an endpoint constant from InterfaceUrl and the caller's StringTypeCallback to
 * the BaseNetWork built in the constructor. The request methods all return void, so a reply or
 * failure reaches the caller only through that callback, and nothing here waits, retries or
 * caches. Most calls use postByOkGo_String_token; the camera-platform calls use postByOkGo_EZ with
 * an accessToken, and the handshake calls use the two getByOkGo_String_ForBlueTooth methods. Some
 * methods read stored values (USER_MOBILE, ZY_USERID, EZ_ACCESS_TOKEN, USER_LNG, USER_LAT) from
 * PreferenceUtil at call time, so those must be saved beforehand or the default "" is sent.
 */
package com.android.autohome.http;

import android.content.Context;

import com.android.autohome.http.callback.StringTypeCallback;
import com.android.autohome.utils.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Facade whose instances keep only a Context and one BaseNetWork. Callers may issue any number of
 * requests in any order, because no method depends on an earlier call having been made on the same
 * instance.
 */
public class OkgoNetwork {
    /**
     * Context supplied at construction and kept for the instance's lifetime; the same object is
     * handed to BaseNetWork when that sender is built.
     */
    private Context context;
    /**
     * The single sender shared by every request method; it is assigned only in the constructor, so
     * it is set before any request method can run.
     */
    private BaseNetWork baseNetWork;

    /**
     * Returns a brand-new OkgoNetwork, and therefore a new BaseNetWork, on every call; nothing is
     * cached, so two calls give two independent instances that share no fields.
     */
    public static OkgoNetwork getStatic(Context mContext) {
        return new OkgoNetwork(mContext);
    }

    /**
     * Stores the Context and immediately builds the BaseNetWork that all request methods reuse, so
     * an instance is ready to send as soon as construction returns.
     */
    public OkgoNetwork(Context mContext) {
        this.context = mContext;
        baseNetWork = new BaseNetWork(mContext);
    }

    /**
     * 用户注册
     *
     * @param code               验证码
     * @param account            手机号
     * @param nickname           用户名
     * @param pwd                密码
     * @param confirmPassword    确认密码
     * @param user_role          用户角色
     * @param user_address       用户地址编码
     * @param avatar             1、头像名称
     * @param user_birthday      生日 2、格式 1998-12-18
     * @param zy_user_id         中移账号的id
     * @param user_name
     * @param user_gender
     * @param last_login_time
     * @param last_login_ip
     * @param join_time
     * @param join_ip
     * @param callback
     */
    public void getRegister(String code, String account, String nickname, String pwd, String confirmPassword,
                            String user_role, String user_address, String avatar, String user_birthday, String zy_user_id, String user_name, String user_gender,
                            String last_login_time, String last_login_ip, String join_time, String join_ip, StringTypeCallback callback) {
        // Each value goes under its own server key, with confirmPassword sent as confirm_password.
        // The password and its confirmation are not compared here, so any check for a match must
        // happen before this call or on the server.
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("account", account);
        map.put("nickname", nickname);
        map.put("pwd", pwd);
        map.put("confirm_password", confirmPassword);
        map.put("user_role", user_role);
        map.put("user_address", user_address);
        map.put("avatar", avatar);
        map.put("user_birthday", user_birthday);
        map.put("zy_user_id", zy_user_id);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.registerPublic, map, callback);
    }

    /**
     * 获取省市区联动的数据
     *
     * @param mPid     0：获取省  其他：获取对应省市区
     * @param callback
     */
    public void getPcd(String mPid, StringTypeCallback callback) {
        // pid picks the level to load: per the note, "0" returns top-level provinces, and any
        // other id returns the entries under it. A caller walking the province, city and district
        // tree feeds an id from one reply into the next call.
        Map<String, String> map = new HashMap<>();
        map.put("pid", mPid);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getPcd, map, callback);
    }

    /**
     * 公共登录接口
     *
     * @param account  //用户注册手机号
     * @param pwd      //密码
     * @param callback
     */
    public void getLogin(String account, String pwd, StringTypeCallback callback) {
        // Account and password travel as the two fields account and pwd. Any token in the reply
        // must be stored by the callback, because this method keeps nothing from the response.
        Map<String, String> map = new HashMap<>();
        map.put("account", account);
        map.put("pwd", pwd);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.loginPublic, map, callback);
    }

    /**
     * 发送注册申请短信验证码
     *
     * @param mobile  //用户手机号
     * @param event   //register:注册登录 other:其他 reset:密码重置
     * @param callback
     */
    public void sendMobileCode(String mobile, String event, StringTypeCallback callback) {
        // event is passed through without checking, so the caller must supply one of the literal
        // values from the note; a different string is sent as given and is not corrected here.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("event", event);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.sendMobileCode, map, callback);
    }

    /**
     * 获取注册角色列表接口
     *
     * @param callback
     */
    public void getUserRole(StringTypeCallback callback) {
        // No parameters are put into the map; the endpoint constant alone identifies this
        // role-list request, and the roles arrive only through the callback.
        HashMap<String, String> map = new HashMap<>();
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getUserRole, map, callback);
    }

    /**
     * 忘记密码重置密码接口
     *
     * @param phone    //手机号
     * @param pwd      //密码
     * @param confirm_password
     * @param callback
     */
    public void resetPwd(String phone, String pwd, String confirm_password, StringTypeCallback callback) {
        // Sends the new password and its confirmation as two separate fields, pwd and
        // confirm_password; this method does not compare them, so a mismatch is caught, if at all,
        // outside it.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("pwd", pwd);
        map.put("confirm_password", confirm_password);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.resetPwd, map, callback);
    }

    /**
     * 获从萤石接口中能获取的access_token
     *
     * @param callback
     */
    public void getYsAccessToken(StringTypeCallback callback) {
        // Fetches the camera-platform token with an empty map. The postByOkGo_EZ methods further
        // down read their token from preference EZ_ACCESS_TOKEN, and this method only fetches; it
        // writes no preference itself.
        HashMap<String, String> map = new HashMap<>();
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getYsAccessToken, map, callback);
    }

    /**
     * 推送信息保存
     *
     * @param device_identification // 推送唯一标识
     * @param push_id               //设备推送id
     * @param device_token          //极光推送token
     * @param callback
     */
    public void updatePushInfo(String device_identification, String push_id, String device_token, StringTypeCallback callback) {
        // device_type is always the fixed string "2" for calls made through this method; only the
        // three identifiers passed by the caller vary between calls.
        Map<String, String> map = new HashMap<>();
        map.put("device_type", "2");
        map.put("device_identification", device_identification);
        map.put("push_id", push_id);
        map.put("device_token", device_token);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.updatePushInfo, map, callback);
    }

    /**
     * 获取协议文档
     *
     * @param document_type 文档类型 XY01=>开机协议
     * @param callback
     */

    public void getDocuments(String document_type, StringTypeCallback callback) {
        // The document type string is forwarded unchanged under document_type; no lookup, default
        // or validation of the type happens here.
        Map<String, String> map = new HashMap<>();
        map.put("document_type", document_type);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getDocuments, map, callback);
    }

    /**
     * 每日自动推送信息
     *
     * @param phone          自动任务才需要
     * @param push_title     标题
     * @param push_content   推送内容
     * @param push_params    跳转需要的参数，目前简单自增主键id即可
     * @param callback
     */
    public void doPush(String phone, String push_title, String push_content, String push_params, StringTypeCallback callback) {
        // All four values are strings, so a numeric id meant for push_params must be converted to
        // text by the caller before the call.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("push_title", push_title);
        map.put("push_content", push_content);
        map.put("push_params", push_params);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.doPush, map, callback);
    }

    /**
     * Posts a phone number together with a type string to the userType endpoint; both values are
     * forwarded exactly as given, with no checks or defaults.
     */
    public void userType(String phone, String type, StringTypeCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", type);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.userType, map, callback);
    }

    /**
     * 广告接口
     *
     * @param city
     * @param callback
     */
    public void getOneAd(String city, StringTypeCallback callback) {
        // The city string is the only parameter; the reply's ad data reaches the caller through
        // the callback.
        Map<String, String> map = new HashMap<>();
        map.put("city", city);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getOneAd, map, callback);
    }

    /**
     * //获取天气信息数据
     *
     * @param location 高德地图摄像头的标识
     * @param callback
     */
    public void getWeather(String location, StringTypeCallback callback) {
        // location is forwarded as-is under key location; no formatting or splitting of
        // coordinates happens in this method.
        Map<String, String> map = new HashMap<>();
        map.put("location", location);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getWeather, map, callback);
    }

    /**
     * 首页接口
     *
     * @param location
     * @param callback
     */
    public void getIndex(String location, StringTypeCallback callback) {
        // Sends the same single location field as getWeather, but to the home-screen index
        // endpoint, so the two calls can share one location value.
        Map<String, String> map = new HashMap<>();
        map.put("location", location);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.index, map, callback);
    }

    /**
     * 获取分类列表（含二级分类）
     *
     * @param callback
     */
    public void getClassesList(StringTypeCallback callback) {
        // Sends an empty map: no filter, parent id or paging parameter is given for the category
        // list.
        HashMap<String, String> map = new HashMap<>();
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getClassesList, map, callback);
    }

    /**
     * 分类编员
     *
     * @param className
     * @param callback
     */
    public void addClasses(String className, StringTypeCallback callback) {
        // The new category name goes under classes_name, the same key family that deleteClasses
        // and the device-add calls use for category ids.
        Map<String, String> map = new HashMap<>();
        map.put("classes_name", className);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.addClasses, map, callback);
    }

    /**
     * 编辑分类
     *
     * @param classId
     * @param callback
     */
    public void updateClasses(String classId, StringTypeCallback callback) {
        // Sends the single classId value to the update endpoint; no name or other field
        // accompanies it in this method.
        Map<String, String> map = new HashMap<>();
        map.put("class", classId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.updateClasses, map, callback);
    }

    /**
     * @param classId
     * @param callback
     */
    public void deleteClasses(String classId, StringTypeCallback callback) {
        // Deletion is by classes_id only; valid ids come from a category list request such as
        // getClassesList.
        Map<String, String> map = new HashMap<>();
        map.put("classes_id", classId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.deleteClasses, map, callback);
    }

    /**
     * @param mPageNow
     * @param mDeviceId
     * @param callback
     */
    public void getManageList(int mPageNow, String mDeviceId, StringTypeCallback callback) {
        // Raw Map so the int page can be stored beside the strings: mPageNow + "" turns page 2
        // into "2". device_id picks whose manager list is being paged.
        Map map = new HashMap<>();
        map.put("page_now", mPageNow + "");
        map.put("device_id", mDeviceId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.manageList, map, callback);
    }

    /**
     * @param mRelationId
     * @param mUserRight
     * @param callback
     */
    public void setAdmin(String mRelationId, String mUserRight, StringTypeCallback callback) {
        // Changes one link's rights: relation_id names the user-device link and user_right the new
        // level, both passed as text without range checks.
        Map<String, String> map = new HashMap<>();
        map.put("relation_id", mRelationId);
        map.put("user_right", mUserRight);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.setAdmin, map, callback);
    }

    /**
     * @param mRelationId
     * @param callback
     */
    public void delManage(String mRelationId, StringTypeCallback callback) {
        // Removes a manager link identified only by relation_id; no phone or serial is sent.
        Map<String, String> map = new HashMap<>();
        map.put("relation_id", mRelationId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.delManage, map, callback);
    }

    /**
     * @param phone
     * @param device_serial
     * @param callback
     */
    public void delZYManage(String phone, String device_serial, StringTypeCallback callback) {
        // Unlike delManage, this identifies the link by the pair phone plus device_serial rather
        // than by a relation id.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("device_serial", device_serial);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.delZYManage, map, callback);
    }


    /**
     * @param phone
     * @param callback
     */

    public void getCheckResult(String phone, StringTypeCallback callback) {
        // Queries by phone only; the check result is read from the callback reply.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getCheckResult, map, callback);
    }

    /**
     * @param user_right
     * @param device_id
     * @param uid
     * @param phone
     * @param callback
     */
    public void addManage(String user_right, String device_id, String uid, String phone, String device_serial, StringTypeCallback callback) {
        // Sends the five grant fields. addManageAndTuYA posts to the same addManage endpoint with
        // one extra member-id field, so the two requests differ only by that key.
        Map<String, String> map = new HashMap<>();
        map.put("user_right", user_right);
        map.put("device_id", device_id);
        map.put("uid", uid);
        map.put("phone", phone);
        map.put("device_serial", device_serial);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.addManage, map, callback);
    }

    /**
     * @param user_right
     * @param device_id
     * @param uid
     * @param phone
     * @param callback
     */
    public void addManageAndTuYA(String user_right, String device_id, String uid, String phone, String device_serial, String tuya_member_id, StringTypeCallback callback) {
        // Identical keys and endpoint to addManage, plus tuya_member_id as a sixth field.
        Map<String, String> map = new HashMap<>();
        map.put("user_right", user_right);
        map.put("device_id", device_id);
        map.put("uid", uid);
        map.put("phone", phone);
        map.put("device_serial", device_serial);
        map.put("tuya_member_id", tuya_member_id);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.addManage, map, callback);
    }

    /**
     * @param validate_code
     * @param mDeviceId
     * @param mDeviceName
     * @param classId
     * @param ywl_type
     * @param callback
     */
    public void addEZDevice(String validate_code, String mDeviceId, String mDeviceName, String classId, String ywl_type, StringTypeCallback callback) {
        // Argument names differ from the server keys: mDeviceId becomes device_serial, mDeviceName
        // device_name, classId classes_id and ywl_type device_type_id.
        Map<String, String> map = new HashMap<>();
        map.put("validate_code", validate_code);
        map.put("device_serial", mDeviceId);
        map.put("device_name", mDeviceName);
        map.put("classes_id", classId);
        map.put("device_type_id", ywl_type);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.addEZDevice, map, callback);
    }

    /**
     * @param zy_type_id
     * @param mDeviceId
     * @param mDeviceName
     * @param classId
     * @param ywl_type
     * @param callback
     */
    public void addLYTDevice(String zy_type_id, String mDeviceId, String mDeviceName, String classId, String ywl_type, StringTypeCallback callback) {
        // Same shape and key renames as addEZDevice, except zy_type_id takes the place of
        // validate_code and the request goes to the addLYTDevice endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("zy_type_id", zy_type_id);
        map.put("device_serial", mDeviceId);
        map.put("device_name", mDeviceName);
        map.put("classes_id", classId);
        map.put("device_type_id", ywl_type);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.addLYTDevice, map, callback);
    }

    /**
     * @param callback
     */
    public void getDeviceTypeList(StringTypeCallback callback) {
        // Parameterless request for the device type list; the map is left empty.
        HashMap<String, String> map = new HashMap<>();
        baseNetWork.postByOkGo_String_token(InterfaceUrl.deviceTypeList, map, callback);
    }

    /**
     * @param is_only_manager 1：只查询管理的  其他：所有的
     * @param callback
     */
    public void getCameraList(String is_only_manager, StringTypeCallback callback) {
        // The flag is a string, not a boolean or int, so callers pass text such as "1"; it is
        // forwarded without checks.
        Map<String, String> map = new HashMap<>();
        map.put("is_only_manager", is_only_manager);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getCameraList, map, callback);
    }

    /**
     * @param callback
     */

    public void getUserRigh(StringTypeCallback callback) {
        // Parameterless request; the rights data arrives in the callback reply.
        HashMap<String, String> map = new HashMap<>();
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getUserRigh, map, callback);
    }

    /**
     * @param myPhone
     * @param etTitle
     * @param callback
     */
    public void getSubmitFeedback(String myPhone, String etTitle, StringTypeCallback callback) {
        // myPhone is sent under contact and etTitle under feedback_content, so the second argument
        // is the text stored as the feedback body.
        Map<String, String> map = new HashMap<>();
        map.put("contact", myPhone);
        map.put("feedback_content", etTitle);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.submitFeedback, map, callback);
    }

    /**
     * @param avatar
     * @param u_name
     * @param u_gender
     * @param u_birthday
     * @param callback
     */
    public void accountManage(String avatar, String u_name, String u_gender, String u_birthday, StringTypeCallback callback) {
        // u_name goes under the key nikeName and u_gender under gender; these server spellings
        // must be kept exactly when editing the map.
        Map<String, String> map = new HashMap<>();
        map.put("avatar", avatar);
        map.put("nikeName", u_name);
        map.put("gender", u_gender);
        map.put("user_birthday", u_birthday);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.accountManage, map, callback);
    }

    /**
     * @param callback
     */
    public void myIndex(StringTypeCallback callback) {
        // Parameterless request for the profile page data.
        HashMap<String, String> map = new HashMap<>();
        baseNetWork.postByOkGo_String_token(InterfaceUrl.myIndex, map, callback);
    }

    /**
     * 更新检测
     *
     * @param callback
     */
    public void checkVersion(StringTypeCallback callback) {
        // Sends no parameters of its own; any comparison with the installed build is left to the
        // code that handles the callback.
        HashMap<String, String> map = new HashMap<>();
        baseNetWork.postByOkGo_String_token(InterfaceUrl.checkVersion, map, callback);
    }

    /**
     * 删除用户
     *
     * @param callback
     */

    public void deleteUser(StringTypeCallback callback) {
        // The phone is read from preference USER_MOBILE at call time, not passed in, so it must be
        // stored before calling; if it was never stored the default "" is what goes out.
        Map<String, String> map = new HashMap<>();
        map.put("phone", PreferenceUtil.getPreference_String("USER_MOBILE", ""));
        baseNetWork.postByOkGo_String_token(InterfaceUrl.deleteUser, map, callback);
    }

    /**
     * @param pay_pwd
     * @param pay_pwd_confirm
     * @param callback
     */
    public void setPayPassword(String pay_pwd, String pay_pwd_confirm, StringTypeCallback callback) {
        // Password and confirmation go as pay_pwd and pay_pwd_confirm; they are not compared in
        // this method.
        Map<String, String> map = new HashMap<>();
        map.put("pay_pwd", pay_pwd);
        map.put("pay_pwd_confirm", pay_pwd_confirm);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.setPayPassword, map, callback);
    }

    /**
     * 服务点列表
     *
     * @param pageNow
     * @param province
     * @param longitude
     * @param latitude
     * @param callback
     */
    public void getServicePoints(int pageNow, String province, String longitude, String latitude, StringTypeCallback callback) {
        // Raw Map lets the int page sit beside strings: pageNow 1 becomes "1". longitude and
        // latitude are sent under service_long and service_lat.
        Map map = new HashMap<>();
        map.put("page_now", pageNow + "");
        map.put("province", province);
        map.put("service_long", longitude);
        map.put("service_lat", latitude);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getServicePoints, map, callback);
    }

    /**
     * 绑定服务点
     *
     * @param service_id
     * @param callback
     */
    public void bandServicePoints(String service_id, StringTypeCallback callback) {
        // service_id + "" leaves a non-null id unchanged, but a null id turns into the four-letter
        // text "null", which is then sent as the id.
        Map map = new HashMap<>();
        map.put("service_id", service_id + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.bandServicePoints, map, callback);
    }

    /**
     * 续费套餐列表
     *
     * @param pageNow
     * @param callback
     */
    public void getRenewalMealList(int pageNow, StringTypeCallback callback) {
        // Paged request carrying only page_now, converted from int to text.
        Map map = new HashMap<>();
        map.put("page_now", pageNow + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getRenewalMealList, map, callback);
    }

    /**
     * 续费记录
     *
     * @param pageNow
     * @param callback
     */
    public void getRenewalRecord(int pageNow, String search_key, String order_number, StringTypeCallback callback) {
        // Each filter is appended with + "", so a null search_key or order_number is sent as the
        // text "null" rather than left out; passing "" sends an empty filter instead.
        Map map = new HashMap<>();
        map.put("page_now", pageNow + "");
        map.put("search_key", search_key + "");
        map.put("order_number", order_number + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getRenewalRecord, map, callback);
    }

    /**
     * 设备混合续费记录
     *
     * @param pageNow
     * @param search_key
     * @param order_number
     * @param callback
     */

    public void getRenewalRecordMix(int pageNow, String search_key, String order_number, StringTypeCallback callback) {
        // Same three fields and the same null-to-"null" conversion as getRenewalRecord, but posted
        // to the mixed renewal-record endpoint.
        Map map = new HashMap<>();
        map.put("page_now", pageNow + "");
        map.put("search_key", search_key + "");
        map.put("order_number", order_number + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getRenewalRecordMix, map, callback);
    }

    /**
     * 设备缴费接口
     *
     * @param pay_type
     * @param renewal_info
     * @param callback
     */
    public void equipmentRenewal(String pay_type, String renewal_info, StringTypeCallback callback) {
        // renewal_info is a single string, so any structured renewal data must be serialized by
        // the caller before this call.
        Map<String, String> map = new HashMap<>();
        map.put("pay_type", pay_type);
        map.put("renewal_info", renewal_info);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.equipmentRenewal, map, callback);

    }

    /**
     * Like equipmentRenewal but also sends zy_user_id, read from preference ZY_USERID on each
     * call; if that preference was never saved the default "" is sent in its place.
     */
    public void equipmentRenewalZy2021(String pay_type, String renewal_info, StringTypeCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("pay_type", pay_type);
        map.put("renewal_info", renewal_info);
        map.put("zy_user_id", PreferenceUtil.getPreference_String("ZY_USERID", ""));
        baseNetWork.postByOkGo_String_token(InterfaceUrl.equipmentRenewalZy2021, map, callback);
    }

    /**
     * @param phone
     * @param mark  //0：非推广用户  1：推广用户
     * @param callback
     */
    public void dealSpread(String phone, String mark, StringTypeCallback callback) {
        // mark is a text flag taken as given, so callers must pass the exact string values listed
        // in the note, not an int.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("mark", mark);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.dealSpread, map, callback);

    }

    /**
     * @param pageNow
     * @param callback
     */
    public void getSpreadList(int pageNow, StringTypeCallback callback) {
        // page_size is fixed at "20" inside this method, so callers choose only the page number,
        // converted to text.
        Map map = new HashMap<>();
        map.put("page_now", pageNow + "");
        map.put("page_size", "20");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getSpreadList, map, callback);

    }


    /**
     * @param pageNow
     * @param callback
     */

    public void baodanList(int pageNow, StringTypeCallback callback) {
        // Paged list keyed only by page_now, the int turned into text.
        Map map = new HashMap<>();
        map.put("page_now", pageNow + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.baodanList, map, callback);

    }

    /**
     * @param pageNow
     * @param callback
     */
    public void getFinishList(int pageNow, StringTypeCallback callback) {
        // Same one-field paging as baodanList, sent to the finished-list endpoint.
        Map map = new HashMap<>();
        map.put("page_now", pageNow + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getFinishList, map, callback);

    }

    /**
     * 判断是否参与保险
     *
     * @param sncode
     * @param callback
     */
    public void isInsuranceMotor(String sncode, StringTypeCallback callback) {
        // sncode goes under controller_sncode; the + "" turns a null argument into the text
        // "null".
        Map map = new HashMap<>();
        map.put("controller_sncode", sncode + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.isInsuranceMotor, map, callback);

    }

    /**
     * @param sncode
     * @param id
     * @param people_name
     * @param people_id
     * @param address
     * @param bao_type    //1.故障续保账期内购买；2="跨年非故障险更换产品"
     *                    // 非故障险更换保险编号更换前保险编号
     * @param bao_phone         //过户人手机号
     * @param bao_name          过户人姓名
     * @param people_type       //故障险1，非故障险3。和字段bao_type联合使用
     * @param callback
     */
    public void baodanedit(String sncode, String id, String people_name, String people_id, String address,
                           String bao_type, String bao_phone, String bao_name, String people_type,
                           StringTypeCallback callback) {
        // Raw Map with nine fields; only id is passed through + "", so it alone turns a null into
        // "null", while the other eight values are stored exactly as given.
        Map map = new HashMap<>();
        map.put("controller_sncode", sncode);
        map.put("i_id", id + "");
        map.put("insurance_uname", people_name);
        map.put("card_id", people_id);
        map.put("pcd", address);
        map.put("info", bao_type);
        map.put("insurance_phone", bao_phone);
        map.put("card_type", bao_name);
        map.put("insurance_type", people_type);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.baodanedit, map, callback);
    }

    /**
     * @param id
     * @param callback
     */
    public void baodanDetail(String id, StringTypeCallback callback) {
        // Looks up one record by i_id, the same key baodanedit uses to name the record it edits.
        Map map = new HashMap<>();
        map.put("i_id", id + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.baodanDetail, map, callback);

    }

    /**
     * @param pageNow
     * @param callback
     */
    public void getSkinList(int pageNow, StringTypeCallback callback) {
        // Paged skin list; the page number is the only field.
        Map map = new HashMap<>();
        map.put("page_now", pageNow + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getSkinList, map, callback);

    }

    /**
     * @param device_serial
     * @param callback
     */

    public void getLastRenewal(String device_serial, StringTypeCallback callback) {
        // Keyed by device_serial alone; the last renewal for that serial comes back in the reply.
        Map<String, String> map = new HashMap<>();
        map.put("device_serial", device_serial);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getLastRenewal, map, callback);

    }

    /**
     * @param page_now
     * @param callback
     */

    public void pushList(int page_now, StringTypeCallback callback) {
        // Sends only page_now. pushListNew posts to the same pushList endpoint, adding a time
        // range and ordering.
        Map map = new HashMap<>();
        map.put("page_now", page_now + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.pushList, map, callback);

    }

    /**
     * @param page_now
     * @param start_time
     * @param end_time
     * @param order_by
     * @param order_type
     * @param callback
     */
    public void pushListNew(int page_now, String start_time, String end_time, String order_by, String order_type, StringTypeCallback callback) {
        // Shares the pushList endpoint, adding start_time, end_time, order_by and order_type; each
        // gets + "", so a null filter is sent as the text "null".
        Map map = new HashMap<>();
        map.put("page_now", page_now + "");
        map.put("start_time", start_time + "");
        map.put("end_time", end_time + "");
        map.put("order_by", order_by + "");
        map.put("order_type", order_type + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.pushList, map, callback);

    }

    /**
     * @param phone
     * @param follower_name
     * @param callback
     */
    public void editPushUser(String phone, String follower_name, StringTypeCallback callback) {
        // Identifies the follower by phone and sends the new name under uname; both values pass
        // through + "".
        Map map = new HashMap<>();
        map.put("phone", phone + "");
        map.put("uname", follower_name + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.editPushUser, map, callback);

    }

    /**
     * @param data_type     1：年  2：季   3：月
     * @param page_now
     * @param uid
     * @param follow_search
     * @param callback
     */
    public void getPushData(String data_type, int page_now, String uid, String follow_search, StringTypeCallback callback) {
        // data_type selects the period as text ("1", "2" or "3" per the note); uid and
        // follow_search narrow the data, and every value is text-converted.
        Map map = new HashMap<>();
        map.put("data_type", data_type + "");
        map.put("page_now", page_now + "");
        map.put("uid", uid + "");
        map.put("follow_search", follow_search + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getPushData, map, callback);

    }

    /**
     * 调机接口
     *
     * @param imei     //当前设备imei
     * @param lowimei  //需要切换的设备imei
     * @param callback
     */
    public void recycleLianba(String imei, String lowimei, StringTypeCallback callback) {
        // imei goes as device_serial and lowimei as lianba_id, so the current device and the one
        // to switch to are told apart only by key.
        Map map = new HashMap<>();
        map.put("device_serial", imei + "");
        map.put("lianba_id", lowimei + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.recycleLianba, map, callback);

    }

    /**
     * 跟进记录列表
     *
     * @param id       对应的连巴id
     * @param callback
     */

    public void getFollowList(String id, StringTypeCallback callback) {
        // page_now is always the empty string here, not a page number, so this method never asks
        // for a particular page.
        Map map = new HashMap<>();
        map.put("lianba_id", id + "");
        map.put("page_now", "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getFollowList, map, callback);

    }

    /**
     * 跟进接口
     *
     * @param id       对应的连巴id
     * @param content  内容
     * @param callback
     */
    public void addFollow(String id, String content, StringTypeCallback callback) {
        // Adds one follow-up entry; the id is converted with + "", while content is stored as
        // given, so a null content is not turned into text.
        Map map = new HashMap<>();
        map.put("lianba_id", id + "");
        map.put("content", content);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.addFollow, map, callback);

    }

    /**
     * 获取用户的商家月续费数据和商家数量
     *
     * @param year
     * @param month
     * @param uid      商家id
     * @param callback
     */
    public void getPushListTop(String year, String month, String uid, StringTypeCallback callback) {
        // Sends three filters under start_time, end_time and uid; getUserDayList sends the same
        // three plus page_now.
        Map map = new HashMap<>();
        map.put("start_time", year + "");
        map.put("end_time", month);
        map.put("uid", uid);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getPushListTop, map, callback);

    }

    /***
     * 获取用户日统计数据
     *
     * @param page_now
     * @param year
     * @param month
     * @param uid      //商家用户id
     * @param callback
     */
    public void getUserDayList(int page_now, String year, String month, String uid, StringTypeCallback callback) {
        // Paged form of the filters getPushListTop sends: page_now is added as text, and year is
        // converted with + "" while month and uid are stored as given.
        Map map = new HashMap<>();
        map.put("page_now", page_now + "");
        map.put("start_time", year + "");
        map.put("end_time", month);
        map.put("uid", uid);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getUserDayList, map, callback);

    }

    /**
     * @param contact
     * @param callback
     */
    public void isAgent99(String contact, StringTypeCallback callback) {
        // Checks by the contact value only; + "" turns a null contact into "null".
        Map map = new HashMap<>();
        map.put("contact", contact + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.isAgent99, map, callback);

    }

    /**
     * 获取用户第一个续费的套餐
     *
     * @param callback
     */
    public void getUserChange(StringTypeCallback callback) {
        // Sends an empty map; the package data arrives only in the callback reply.
        HashMap<String, String> map = new HashMap<>();
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getUserChange, map, callback);

    }

    /**
     * 提现绑定微信
     *
     * @param code     微信授权登录获取的code
     * @param callback
     */
    public void withdrawBindWx(String code, StringTypeCallback callback) {
        // The authorization code from the login step is forwarded once under code; this method
        // keeps no copy.
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.withdrawBindWx, map, callback);

    }

    /**
     * 提现首页
     *
     * @param callback
     */
    public void toWithdrawPage(StringTypeCallback callback) {
        // Parameterless request for the withdrawal page data.
        HashMap<String, String> map = new HashMap<>();
        baseNetWork.postByOkGo_String_token(InterfaceUrl.toWithdrawPage, map, callback);

    }

    /**
     * @param money
     * @param callback
     */
    public void toWithdraw(String money, StringTypeCallback callback) {
        // money is a string, so its formatting, for example "10.50", is decided by the caller; no
        // parsing or range check happens here.
        Map<String, String> map = new HashMap<>();
        map.put("money", money);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.toWithdraw, map, callback);

    }

    /**
     * @param page_now
     * @param year
     * @param month
     * @param callback
     */
    public void getBillList(int page_now, int year, int month, StringTypeCallback callback) {
        // All three ints become text with + "": page 1, year and month 3 go out as "1", the year's
        // digits and "3", with no leading zero added to the month.
        Map map = new HashMap<>();
        map.put("page_now", page_now + "");
        map.put("year", year + "");
        map.put("month", month + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getBillList, map, callback);

    }

    /**
     * @param bill_id     //当前账单记录id**
     * @param callback
     */
    public void getBillInfo(String bill_id, StringTypeCallback callback) {
        // Fetches one bill by bill_id; + "" turns a null id into "null".
        Map map = new HashMap<>();
        map.put("bill_id", bill_id + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getBillInfo, map, callback);

    }

    /**
     * app注销接口，注销成功自动退出登录，不可逆且强制
     *
     * @param callback
     */
    public void deleteAccount(StringTypeCallback callback) {
        // Sends an empty map; no account or phone field is added by this method.
        HashMap<String, String> map = new HashMap<>();
        baseNetWork.postByOkGo_String_token(InterfaceUrl.deleteAccount, map, callback);

    }


    /**
     * 订单支付
     *
     * @param payType        //支付类型data: 1.货到付款2.微信3.麒麟币4.麒麟币组合支付5. 微信组合支付
     * @param orderNumber    //订单id串或订单id
     * @param payE           //麒麟币数量data:3.麒麟币4.麒麟币组合支付5. 微信组合支付必填
     * @param payPwd         //支付密码data:3.麒麟币4.麒麟币组合支付5. 微信组合支付必填
     * @param callback
     */
    public void payOrder(String payType, String orderNumber, String payE, String payPwd, String orderidparts, String chargeId, StringTypeCallback callback) {
        // Puts the caller's six values plus zy_user_id read from preference ZY_USERID. Every key
        // is put on every call, so the caller supplies kirin_currency and pay_pwd even for pay
        // types that do not use them.
        Map<String, String> map = new HashMap<>();
        map.put("pay_type", payType);
        map.put("order_id", orderNumber);
        map.put("kirin_currency", payE);
        map.put("pay_pwd", payPwd);
        map.put("order_id_parts", orderidparts);//中移缴费续费订单id 仅缴费续费订单使用
        map.put("charge_id", chargeId);// 缴费续费选择时的id 设备id
        map.put("zy_user_id", PreferenceUtil.getPreference_String("ZY_USERID", ""));
        baseNetWork.postByOkGo_String_token(InterfaceUrl.payOrder, map, callback);

    }

    /**
     * @param productId
     * @param productNum
     * @param partId
     * @param callback
     */

    public void getProductAttr(String productId, int productNum, String partId, StringTypeCallback callback) {
        // The int productNum is prefixed with "" to become text, and "" + partId turns a null
        // partId into "null".
        Map map = new HashMap<>();
        map.put("product_id", productId);
        map.put("part_id", "" + productNum);
        map.put("link_son", "" + partId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getProductAttr, map, callback);

    }


    /**
     * 渠道商品详情
     *
     * @param channel_type
     * @param channel_id
     * @param callback
     */
    public void channelProductInfo(String channel_type, String channel_id, StringTypeCallback callback) {
        // channel_type goes as given and channel_id is sent under device_type.
        Map<String, String> map = new HashMap<>();
        map.put("channel_type", channel_type);
        map.put("device_type", channel_id);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.channelProductInfo, map, callback);

    }


    /**
     * 渠道商品属性
     *
     * @param product_id
     * @param part_id
     * @param part_class_id
     * @param link_parent
     * @param link_son
     */


    public void channelgetProductAttr(String product_id, int part_id, String part_class_id, String link_parent, String link_son, StringTypeCallback callback) {
        // Five selectors for a channel product's attributes; only part_id starts as an int and is
        // converted with + "".
        Map map = new HashMap<>();
        map.put("product_id", product_id);
        map.put("part_id", part_id + "");
        map.put("part_class_id", part_class_id);
        map.put("link_parent", link_parent);
        map.put("link_son", link_son);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.channelgetProductAttr, map, callback);
    }

    /**
     * 渠道创建渠道订单
     *
     * @param cart_ids
     * @param callback
     */
    public void channelorderPage(String cart_ids, StringTypeCallback callback) {
        // cart_ids is one string, so several cart ids must already be joined by the caller before
        // the call.
        Map<String, String> map = new HashMap<>();
        map.put("cart_ids", cart_ids);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.channelorderPage, map, callback);
    }

    /**
     * @param cart_ids
     * @param address_id
     * @param order_type
     * @param attach_param
     * @param callback
     */
    public void channelsaveOrder(String cart_ids, String address_id, String order_type, String attach_param,
                                 String device_type, String device_id, StringTypeCallback callback) {
        // Creates the order from the same cart_ids string that channelorderPage sends, plus
        // address, order type, device fields and attach_param passed through untouched.
        Map<String, String> map = new HashMap<>();
        map.put("cart_ids", cart_ids);
        map.put("address_id", address_id);
        map.put("order_type", order_type);
        map.put("attach_param", attach_param);
        map.put("device_type", device_type);
        map.put("device_id", device_id);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.channelsaveOrder, map, callback);
    }

    /***
     * 取消中移订单
     *
     * @param orderId   //订单id
     * @param callback
     */
    public void cancleApplyOrder(String orderId, StringTypeCallback callback) {
        // Cancels an order identified only by order_id.
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.cancleApplyOrder, map, callback);
    }


    /**
     * @param callback
     */

    public void getysDeviceInfo(String deviceSerial, StringTypeCallback callback) {
        // Goes through postByOkGo_EZ rather than the token post. accessToken is re-read from
        // preference EZ_ACCESS_TOKEN on every call, so whatever value is stored at that moment is
        // sent.
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", PreferenceUtil.getPreference_String("EZ_ACCESS_TOKEN", ""));
        map.put("deviceSerial", deviceSerial);
        baseNetWork.postByOkGo_EZ(InterfaceUrl.ysDeviceInfo, map, callback);
    }

    /**
     * @param deviceSerial
     * @param isDefence    //布撤防状态：0-睡眠，1-在家，2-外出；单品摄像机只有在家，外出
     * @param callback
     */
    public void setDefence(String deviceSerial, String isDefence, StringTypeCallback callback) {
        // isDefence is text such as "0", "1" or "2"; the token is read fresh from preferences, as
        // in the other postByOkGo_EZ calls.
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", PreferenceUtil.getPreference_String("EZ_ACCESS_TOKEN", ""));
        map.put("deviceSerial", deviceSerial);
        map.put("isDefence", isDefence);
        baseNetWork.postByOkGo_EZ(InterfaceUrl.setDefence, map, callback);
    }

    /**
     * @param deviceSerial
     * @param callback
     */
    public void getysSingleDeviceInfo(String deviceSerial, StringTypeCallback callback) {
        // Same token-plus-serial fields as getysDeviceInfo, posted to the getysDeviceInfo endpoint
        // constant instead of ysDeviceInfo.
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", PreferenceUtil.getPreference_String("EZ_ACCESS_TOKEN", ""));
        map.put("deviceSerial", deviceSerial);
        baseNetWork.postByOkGo_EZ(InterfaceUrl.getysDeviceInfo, map, callback);
    }

    /**
     * @param deviceSerial
     * @param callback
     */
    public void getysCapacity(String deviceSerial, StringTypeCallback callback) {
        // Capability query with the same token-plus-deviceSerial shape as the other postByOkGo_EZ
        // calls.
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", PreferenceUtil.getPreference_String("EZ_ACCESS_TOKEN", ""));
        map.put("deviceSerial", deviceSerial);
        baseNetWork.postByOkGo_EZ(InterfaceUrl.capacity, map, callback);
    }

    /**
     * @param deviceSerial
     * @param channelNo
     * @param command      //0：关闭；1：开启
     * @param callback
     */

    public void mirror(String deviceSerial, String channelNo, String command, StringTypeCallback callback) {
        // Adds channelNo and command to the token-plus-serial shape; both are text, so the on/off
        // value is a string like "1".
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", PreferenceUtil.getPreference_String("EZ_ACCESS_TOKEN", ""));
        map.put("deviceSerial", deviceSerial);
        map.put("channelNo", channelNo);
        map.put("command", command);
        baseNetWork.postByOkGo_EZ(InterfaceUrl.mirror, map, callback);
    }


    /**
     * 获取设备列表
     *
     * @param callback
     */

    public void getysDeviceL(StringTypeCallback callback) {
        // Asks for one fixed page, pageStart "0" and pageSize "50", so this call requests at most
        // the first 50 devices and never a later page.
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", PreferenceUtil.getPreference_String("EZ_ACCESS_TOKEN", ""));
        map.put("pageStart", "0");
        map.put("pageSize", "50");
        baseNetWork.postByOkGo_EZ(InterfaceUrl.getysDeviceList, map, callback);
    }


    /**
     * 获取设备列表可用
     *
     * @param callback
     */
    public void yscameraList(StringTypeCallback callback) {
        // Sends only the token; unlike getysDeviceL, no paging fields are included.
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", PreferenceUtil.getPreference_String("EZ_ACCESS_TOKEN", ""));
        baseNetWork.postByOkGo_EZ(InterfaceUrl.yscameraList, map, callback);
    }

    /**
     * 查询视频任务状态
     * /api/lapp/camera/evideo/split/status
     *
     * @param deviceSerial
     * @param callback
     */
    public void videoStatus(String deviceSerial, StringTypeCallback callback) {
        // Status query with the stored token and the device serial.
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", PreferenceUtil.getPreference_String("EZ_ACCESS_TOKEN", ""));
        map.put("deviceSerial", deviceSerial);
        baseNetWork.postByOkGo_EZ(InterfaceUrl.videoStatus, map, callback);
    }

    /**
     * 加入 定时录影后 action   add为启动 stop 为关闭
     *
     * @param status
     * @param splitTime
     * @param deviceSerial
     * @param callback
     */
    public void videoSwitch(String status, String splitTime, String deviceSerial, StringTypeCallback callback) {
        // status is sent under enable and splitTime under channelNo, next to the stored token and
        // the serial.
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", PreferenceUtil.getPreference_String("EZ_ACCESS_TOKEN", ""));
        map.put("deviceSerial", deviceSerial);
        map.put("enable", status);
        map.put("channelNo", splitTime);
        baseNetWork.postByOkGo_EZ(InterfaceUrl.videoSwitch, map, callback);
    }

    //动检告警声音接口 /api/lapp/device/sound/set

    /**
     * @param deviceSerial
     * @param type         ，声音类型 1：大声 2：小声 3：静音
     * @param callback
     */
    public void setSound(String deviceSerial, String type, StringTypeCallback callback) {
        // type is text "1", "2" or "3" as listed in the note; the token is read from preferences
        // on each call.
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", PreferenceUtil.getPreference_String("EZ_ACCESS_TOKEN", ""));
        map.put("deviceSerial", deviceSerial);
        map.put("type", type);
        baseNetWork.postByOkGo_EZ(InterfaceUrl.setSound, map, callback);
    }

    /**
     * 修改设备名称
     *
     * @param deviceSerial
     * @param deviceName
     */
    public void updateEZName(String deviceSerial, String deviceName, StringTypeCallback callback) {
        // Renames through postByOkGo_EZ with the stored token; updateDeviceName further down sends
        // a rename through the token post instead.
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", PreferenceUtil.getPreference_String("EZ_ACCESS_TOKEN", ""));
        map.put("deviceSerial", deviceSerial);
        map.put("deviceName", deviceName);
        baseNetWork.postByOkGo_EZ(InterfaceUrl.updateName, map, callback);

    }


    /**
     * @param mRelationId
     * @param callback
     */

    public void deleteYs(String mRelationId, StringTypeCallback callback) {
        // Deletes a camera link identified only by relation_id.
        Map<String, String> map = new HashMap<>();
        map.put("relation_id", mRelationId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.delete_ys_device, map, callback);
    }

    /**
     * @param mRelationId
     * @param callback
     */
    public void deleteZy(String mRelationId, String mDeviceType, StringTypeCallback callback) {
        // Like deleteYs but adds device_type, so the caller chooses the type for this delete.
        Map<String, String> map = new HashMap<>();
        map.put("relation_id", mRelationId);
        map.put("device_type", mDeviceType);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.test_delete_zy_device, map, callback);

    }

    /**
     * @param deviceType   1：萤石     2：连巴士
     * @param page_now
     * @param callback
     */
    public void getDeviceIconList(String deviceType, int page_now, StringTypeCallback callback) {
        // deviceType is text "1" or "2" as in the note; the page is converted to text.
        Map map = new HashMap<>();
        map.put("device_type", deviceType);
        map.put("page_now", page_now + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.deviceIconList, map, callback);

    }

    /**
     * @param device_type 1：萤石     2：连巴士
     * @param r_id        关联 id
     * @param callback
     */

    public void updateDeviceIcon(String device_type, String r_id, StringTypeCallback callback) {
        // The first argument is sent under device_id and the second under icon_id.
        Map<String, String> map = new HashMap<>();
        map.put("device_id", device_type);
        map.put("icon_id", r_id);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.updateDeviceIcon, map, callback);
    }

    /**
     * @param device_type
     * @param r_name
     * @param callback
     */

    public void updateDeviceName(String device_type, String r_name, StringTypeCallback callback) {
        // The first argument is sent under device_id and the new name under device_name.
        Map<String, String> map = new HashMap<>();
        map.put("device_id", device_type);
        map.put("device_name", r_name);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.updateDeviceName, map, callback);
    }

    /**
     * @param device_serial
     * @param c_id
     * @param callback
     */

    public void editeDeviceClass(String device_serial, String c_id, StringTypeCallback callback) {
        // device_serial is sent under relation_ids and c_id under classes_id.
        Map<String, String> map = new HashMap<>();
        map.put("relation_ids", device_serial);
        map.put("classes_id", c_id);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.editeDeviceClass, map, callback);
    }


    /**
     * 设备删除（中移和连巴士使用）
     *
     * @param mRelationId
     * @param callback
     */

    public void deleteZyDevice(String mRelationId, StringTypeCallback callback) {
        // device_type is fixed at "2" here, whereas deleteZy takes the type from its caller.
        Map<String, String> map = new HashMap<>();
        map.put("relation_id", mRelationId);
        map.put("device_type", "2");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.deleteZyDevice, map, callback);
    }


    /**
     * @param mDeviceId
     * @param callback
     */
    public void isAlreadyAdd(String mDeviceId, StringTypeCallback callback) {
        // Sends device_serial only; the reply says whether that serial is already registered.
        Map<String, String> map = new HashMap<>();
        map.put("device_serial", mDeviceId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.isAlreadyAdd, map, callback);

    }

    /**
     * @param my_phone
     * @param mDeviceId
     * @param callback
     */
    public void getDeviceUserId(String my_phone, String mDeviceId, StringTypeCallback callback) {
        // Sends phone and device_serial together to look up the user id tied to that device.
        Map<String, String> map = new HashMap<>();
        map.put("phone", my_phone);
        map.put("device_serial", mDeviceId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getDeviceUserId, map, callback);

    }

    /***
     *
     * @param page          page_now
     * @param mDeviceId     device_id
     * @param callback
     */

    public void getAuthorRecord(int page, String mDeviceId, StringTypeCallback callback) {
        // Paged by device_id; the int page is converted with + "".
        Map<String, String> map = new HashMap<>();
        map.put("page_now", page + "");
        map.put("device_id", mDeviceId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getAuthorRecord, map, callback);

    }

    /**
     * @param phone
     * @param callback
     */

    public void postAuthorRecord(String phone, StringTypeCallback callback) {
        // uid is always sent as an empty string; only phone carries a caller value.
        Map<String, String> map = new HashMap<>();
        map.put("uid", "");
        map.put("phone", phone);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.postAuthorRecord, map, callback);

    }

    /**
     * @param id       授权记录表id
     * @param callback
     */

    public void deleteAuthorRecord(String id, StringTypeCallback callback) {
        // The record id is sent under str_ar_id.
        Map<String, String> map = new HashMap<>();
        map.put("str_ar_id", id);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.deleteAuthorRecord, map, callback);

    }

    /**
     * @param phone
     * @param device_name
     * @param device_serial
     * @param callback
     */
    public void shareDevicePush(String phone, String device_name, String device_serial, StringTypeCallback callback) {
        // Three fields naming the recipient phone and the shared device's name and serial.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("device_name", device_name);
        map.put("device_serial", device_serial);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.shareDevicePush, map, callback);

    }

    /**
     * 判断我的账户是否有设备
     *
     * @param phone
     * @param device_serial
     * @param callback
     */
    public void isHaveDevice(String phone, String device_serial, StringTypeCallback callback) {
        // Sends the phone and the serial passed by the caller.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("device_seria", device_serial);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.isHaveDevice, map, callback);

    }

    /**
     * 该imei是否允许生成摄像头
     *
     * @param imei     //当前连巴2代设备的imei
     * @param callback
     */
    public void isAllowCameraSerial(String imei, StringTypeCallback callback) {
        // The given imei is sent under device_serial.
        Map<String, String> map = new HashMap<>();
        map.put("device_serial", imei);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.isAllowCameraSerial, map, callback);

    }

    /**
     * 获取参数列表
     *
     * @param lianba    //设备型号 data: LB1.0低功耗LB2.0GPRS3.0 TYPE-C2.5LBX 2405高频 25线4G
     * @param page_now
     * @param callback
     */
    public void getParamList(String lianba, int page_now, StringTypeCallback callback) {
        // The model string goes as lianba_type and the page as text; the map is raw so the
        // converted int fits.
        Map map = new HashMap<>();
        map.put("lianba_type", lianba);
        map.put("page_now", page_now + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getParamList, map, callback);

    }

    /**
     * 解绑申请
     *
     * @param codeInfo 参数id
     * @param account  家庭联系人手机号
     * @param mPhone   当前选中设备联系人手机号
     * @param callback
     */
    public void applyUnbind(String codeInfo, String account, String mPhone, StringTypeCallback callback) {
        // account goes under phone and mPhone under m_phone, so the two numbers are distinguished
        // only by key.
        Map<String, String> map = new HashMap<>();
        map.put("code_info", codeInfo);
        map.put("phone", account);
        map.put("m_phone", mPhone);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.applyUnbind, map, callback);

    }

    /**
     * EO家庭模式绑定
     *
     * @param mDeviceId one
     * @param main_imei two
     * @param callback
     */
    public void addEoCon(String mDeviceId, String main_imei, StringTypeCallback callback) {
        // The two serials are ordered: mDeviceId is sent as device_serial_one and main_imei as
        // device_serial_two, so swapping the arguments swaps their roles.
        Map<String, String> map = new HashMap<>();
        map.put("device_serial_one", mDeviceId);
        map.put("device_serial_two", main_imei);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.addEoCon, map, callback);

    }

    /***
     * EO家庭模式判断
     *
     * @param mDeviceId    device_serial
     * @param callback
     */

    public void findEoCon(String mDeviceId, StringTypeCallback callback) {

        // Checks by one serial under device_serial.
        Map<String, String> map = new HashMap<>();
        map.put("device_serial", mDeviceId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.findEoCon, map, callback);

    }

    /**
     * EO 家庭模式切换
     *
     * @param deviceid  切换后的二级
     * @param nextimei  切换后的二级
     * @param callback
     */
    public void updateEoCon(String deviceid, String nextimei, StringTypeCallback callback) {
        // deviceid is sent as device_serial_old and nextimei as device_serial_new.
        Map<String, String> map = new HashMap<>();
        map.put("device_serial_old", deviceid);
        map.put("device_serial_new", nextimei);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.updateEoCon, map, callback);
    }

    /**
     * 家庭模式连巴主机解绑
     *
     * @param imei     //主机或二级设 连巴2.5 主机用来删除家庭模式
     * @param callback
     */
    public void delEoCon(String imei, StringTypeCallback callback) {
        // Sends one serial under device_serial.
        Map<String, String> map = new HashMap<>();
        map.put("device_serial", imei);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.delEoCon, map, callback);

    }

    /**
     * 蓝牙钥匙使用记录
     *
     * @param device_number
     * @param year
     * @param month
     * @param page_now
     * @param callback
     */

    public void bleRecord(String device_number, String year, String month, int page_now, StringTypeCallback callback) {
        // year and month are strings here, unlike the ints getBillList takes; page_size is fixed
        // at "20".
        Map map = new HashMap<>();
        map.put("device_number", device_number);
        map.put("year", year);
        map.put("month", month);
        map.put("page_now", page_now + "");
        map.put("page_size", "20");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.bleRecord, map, callback);

    }

    /**
     * 开起蓝牙
     *
     * @param imei     //蓝牙号
     * @param callback
     */

    public void openBle(String imei, StringTypeCallback callback) {
        // The given imei is sent under device_number, the key every call in this group uses.
        Map<String, String> map = new HashMap<>();
        map.put("device_number", imei);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.openBle, map, callback);

    }

    /**
     * 关闭蓝牙
     *
     * @param imei     //蓝牙号
     * @param callback
     */

    public void closeBle(String imei, StringTypeCallback callback) {
        // Same single device_number field as openBle but a different endpoint; the two methods
        // share no state.
        Map<String, String> map = new HashMap<>();
        map.put("device_number", imei);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.closeBle, map, callback);

    }

    /**
     * 关灯接口
     *
     * @param imei
     * @param callback
     */
    public void bleStatus(String imei, StringTypeCallback callback) {
        // Sends device_number only.
        Map<String, String> map = new HashMap<>();
        map.put("device_number", imei);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.bleStatus, map, callback);

    }


    /**
     * @param imei
     * @param callback
     */
    public void isPower(String imei, StringTypeCallback callback) {
        // Sends device_number only; the reply carries the power result.
        Map<String, String> map = new HashMap<>();
        map.put("device_number", imei);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.isPower, map, callback);

    }

    /**
     * 蓝牙管理员添加钥匙列表
     *
     * @param imei     //蓝牙号
     * @param callback
     */
    public void bleClock(String imei, StringTypeCallback callback) {
        // Sends device_number only to fetch the key list.
        Map<String, String> map = new HashMap<>();
        map.put("device_number", imei);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.bleClock, map, callback);

    }

    /**
     * 添加蓝牙管理员
     *
     * @param imei     //蓝牙号
     * @param callback
     */

    public void addClockadmin(String imei, StringTypeCallback callback) {
        // Sends device_number only.
        Map<String, String> map = new HashMap<>();
        map.put("device_number", imei);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.addClockadmin, map, callback);

    }

    /**
     * 删除解绑
     *
     * @param codeInfo 解绑参数id
     * @param callback
     */
    public void delApplyUnbind(String codeInfo, StringTypeCallback callback) {
        // Uses the same code_info key that applyUnbind sends.
        Map<String, String> map = new HashMap<>();
        map.put("code_info", codeInfo);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.delApplyUnbind, map, callback);

    }

    /**
     * 连巴创建
     *
     * @param device_serial
     * @param install
     * @param type_id       连巴1.0:1.1、2.0:2，连巴2.5：3
     * @param expiration    true:单位是月，false：天
     * @param callback
     */

    public void AddLianBa(String device_serial, String install, String type_id, String expiration, StringTypeCallback callback) {
        // expiration is a string, so the "true"/"false" values in the note must be spelled out as
        // text by the caller.
        Map<String, String> map = new HashMap<>();
        map.put("device_serial", device_serial);
        map.put("install", install);
        map.put("type_id", type_id);
        map.put("expiration", expiration);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.AddLianBa, map, callback);
    }

    /**
     * 连巴创建
     *
     * @param device_serial
     * @param install
     * @param type_id       连巴1.0:1.1、2.0:2，连巴2.5：3
     * @param expiration    true:单位是月，false：天
     * @param callback
     */
    public void findLianBa(String device_serial, String install, String type_id, String expiration, StringTypeCallback callback) {
        // Builds exactly the same four fields as AddLianBa; only the endpoint constant differs.
        Map<String, String> map = new HashMap<>();
        map.put("device_serial", device_serial);
        map.put("install", install);
        map.put("type_id", type_id);
        map.put("expiration", expiration);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.findLianBa, map, callback);
    }

    /**
     * 白名单获取
     *
     * @param callback
     */
    public void getListforCameraWhite(StringTypeCallback callback) {
        // Parameterless request for the camera whitelist.
        HashMap<String, String> map = new HashMap<>();
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getListforCameraWhite, map, callback);

    }

    /**
     * 申请重置
     *
     * @param deviceId
     * @param callback
     */
    public void applyReset(String deviceId, StringTypeCallback callback) {
        // code_info comes from the argument, while phone is read from preference USER_MOBILE at
        // call time, with default "" when unset.
        Map<String, String> map = new HashMap<>();
        map.put("code_info", deviceId);
        map.put("phone", PreferenceUtil.getPreference_String("USER_MOBILE", ""));
        baseNetWork.postByOkGo_String_token(InterfaceUrl.applyReset, map, callback);

    }

    /**
     * 日志记录
     *
     * @param m_title
     * @param noticeAll
     * @param callback
     */
    public void frontLog(String m_title, String noticeAll, StringTypeCallback callback) {
        // device is a fixed label string. time is System.currentTimeMillis() written as decimal
        // text, so it counts milliseconds since the Unix epoch at the moment of the call.
        Map map = new HashMap<>();
        map.put("serial", m_title);
        map.put("device", "安卓端");
        map.put("time", System.currentTimeMillis() + "");
        map.put("log", noticeAll);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.frontLog, map, callback);

    }

    /**
     * 商品列表0125
     *
     * @param classId
     * @param callback
     */

    public void productInfo0125(String classId, StringTypeCallback callback) {
        // classId is sent under device_type.
        Map<String, String> map = new HashMap<>();
        map.put("device_type", classId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.productInfo0125, map, callback);

    }

    /**
     * 商品详情
     *
     * @param id       specification_product_id
     * @param callback
     */

    public void getProductAttr0125(String id, StringTypeCallback callback) {
        // Sends one id under specification_product_id.
        Map<String, String> map = new HashMap<>();
        map.put("specification_product_id", id);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getProductAttr0125, map, callback);

    }

    /**
     * 商品支付页面
     *
     * @param pid
     * @param id
     * @param number
     * @param callback
     */
    public void orderPage0125(String pid, String id, String number, StringTypeCallback callback) {
        // id goes as part_ids and number as num; all three are strings already.
        Map<String, String> map = new HashMap<>();
        map.put("product_id", pid);
        map.put("part_ids", id);
        map.put("num", number);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.orderPage0125, map, callback);
    }

    /**
     * 立即购买
     *
     * @param pid
     * @param entrance
     * @param addressId
     * @param partIds
     * @param num
     * @param attach_param
     * @param callback
     */
    public void saveOrder0125(String pid, String entrance, String addressId, String partIds, String num, String attach_param, StringTypeCallback callback) {
        // Six string fields sent as given; partIds and num use the same part_ids and num keys as
        // orderPage0125.
        Map<String, String> map = new HashMap<>();
        map.put("product_id", pid);
        map.put("entrance", entrance);
        map.put("address_id", addressId);
        map.put("part_ids", partIds);
        map.put("num", num);
        map.put("attach_param", attach_param);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.saveOrder0125, map, callback);

    }

    /**
     * Sends order_id with entrance; saveOrder0125 and payOrder0125 also carry an entrance field,
     * so the same value can follow an order through all three calls.
     */
    public void payPage0125(String order_id, String entrance, StringTypeCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("entrance", entrance);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.payPage0125, map, callback);
    }

    /**
     * Adds zy_user_id from preference ZY_USERID; pwd goes as pay_pwd and amount as kirin_currency,
     * the same keys payOrder uses.
     */
    public void payOrder0125(String entrance, String order_id, String pay_type, String chargeId, String pwd, String amount, StringTypeCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("entrance", entrance);
        map.put("order_id", order_id);
        map.put("pay_type", pay_type);
        map.put("zy_user_id", PreferenceUtil.getPreference_String("ZY_USERID", ""));
        map.put("charge_id", chargeId);
        map.put("pay_pwd", pwd);
        map.put("kirin_currency", amount);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.payOrder0125, map, callback);
    }


    /**
     * 商家手动激活连巴接口
     *
     * @param push_uid
     * @param lianba_id
     * @param userName  用户名
     * @param userPhone 用户手机号
     * @param address   地址
     * @param menpai    门牌
     * @param lng
     * @param lat
     * @param callback
     */
    public void activeLianba(String push_uid, String lianba_id, String userName, String userPhone, String address, String menpai, String lng, String lat, StringTypeCallback callback) {
        // lng is sent under lon while lat keeps its name; all eight values are strings.
        Map<String, String> map = new HashMap<>();

        map.put("push_uid", push_uid);
        map.put("lianba_id", lianba_id);
        map.put("user_name", userName);
        map.put("user_phone", userPhone);
        map.put("address", address);
        map.put("menpai", menpai);
        map.put("lon", lng);
        map.put("lat", lat);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.activeLianba, map, callback);

    }

    /**
     * 添加电子钥匙
     *
     * @param device_number
     * @param uids
     * @param phones
     * @param callback
     */
    public void addClock(String device_number, String uids, String phones, StringTypeCallback callback) {
        // uids and phones are single strings, so several entries must already be joined by the
        // caller.
        Map<String, String> map = new HashMap<>();
        map.put("device_number", device_number);
        map.put("uids", uids);
        map.put("phones", phones);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.addClock, map, callback);

    }

    /**
     * 商城首页
     *
     * @param page
     * @param product_name
     * @param order_by
     * @param order_type
     * @param callback
     */
    public void getStoreIndex(int page, String product_name, String order_by, String order_type, StringTypeCallback callback) {
        // Sends the page under page_now, whereas storeIndexProduct sends it under page.
        Map map = new HashMap<>();
        map.put("page_now", page + "");
        map.put("product_name", product_name);
        map.put("order_by", order_by);
        map.put("order_type", order_type);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.storeIndex, map, callback);
    }

    /***
     * 商品首页
     *
     * @param page
     * @param product_name
     * @param order_by
     * @param order_type
     * @param callback
     */

    public void storeIndexProduct(int page, String product_name, String order_by, String order_type, StringTypeCallback callback) {
        // Same four fields as getStoreIndex but with the page under key page.
        Map map = new HashMap<>();
        map.put("page", page + "");
        map.put("product_name", product_name);
        map.put("order_by", order_by);
        map.put("order_type", order_type);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.storeIndexProduct, map, callback);
    }

    /**
     * 购物车列表
     *
     * @param page_now
     * @param callback
     */
    public void getCartList(int page_now, StringTypeCallback callback) {
        // Posts an empty map to the cart list endpoint.
        HashMap<String, String> map = new HashMap<>();
        baseNetWork.postByOkGo_String_token(InterfaceUrl.cartList, map, callback);
    }

    /**
     * 更新购物车
     *
     * @param product_id
     * @param product_num
     * @param part_ids
     * @param callback
     */
    public void updateCart(String product_id, int product_num, String part_ids, StringTypeCallback callback) {
        // product_num is the int converted to text; part_ids + "" turns a null into "null".
        Map map = new HashMap<>();
        map.put("product_id", product_id);
        map.put("product_num", product_num + "");
        map.put("part_ids", part_ids + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.updateCart, map, callback);
    }

    /**
     * 商品详情
     *
     * @param product_id
     * @param callback
     */
    public void productInfo(String product_id, StringTypeCallback callback) {
        // Sends product_id only.
        Map<String, String> map = new HashMap<>();
        map.put("product_id", product_id);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.productInfo, map, callback);

    }

    /**
     * 活动页面
     *
     * @param product_id
     * @param callback
     */
    public void activityProductInfo(String product_id, StringTypeCallback callback) {
        // Sends product_id only, to the activity product endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("product_id", product_id);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.activityProductInfo, map, callback);

    }

    /**
     * @param productId
     * @param callback
     */
    public void activityOrderPage(String productId, StringTypeCallback callback) {
        // Sends product_id only, to fetch the activity order page.
        Map<String, String> map = new HashMap<>();
        map.put("product_id", productId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.activityOrderPage, map, callback);

    }

    /**
     * 创建订单
     *
     * @param product_id
     * @param address_id
     * @param product_unique
     * @param nickname
     * @param phone_number
     * @param address
     * @param address_detail
     * @param use_for
     * @param address_long
     * @param address_lat
     * @param callback
     */
    public void saveActivityOrder(String product_id, String address_id, String product_unique, String nickname, String phone_number,
                                  String address, String address_detail, String use_for, String address_long, String address_lat, StringTypeCallback callback) {
        // Ten string fields sent as given; address_long and address_lat carry the coordinates as
        // text.
        Map<String, String> map = new HashMap<>();
        map.put("product_id", product_id);
        map.put("address_id", address_id);
        map.put("product_unique", product_unique);
        map.put("nickname", nickname);
        map.put("phone_number", phone_number);
        map.put("address", address);
        map.put("address_detail", address_detail);
        map.put("use_for", use_for);
        map.put("address_long", address_long);
        map.put("address_lat", address_lat);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.saveActivityOrder, map, callback);

    }

    /**
     * 获取摩托车使用
     *
     * @param callback
     */
    public void getMotorUses(StringTypeCallback callback) {
        // Parameterless; per saveBindingMotor's note, its use_for field carries an id.
        HashMap<String, String> map = new HashMap<>();
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getMotorUses, map, callback);
    }

    /**
     *
     * @param product_unique //唯一码
     * @param nickname //昵称
     * @param phone_number //手机号
     * @param address  //所在地区
     * @param address_detail //详细地址
     * @param use_for //改成传id
     * @param address_long
     * @param address_lat
     * @param callback
     */
    public void saveBindingMotor( String product_unique, String nickname, String phone_number, String address, String address_detail, String use_for,
                                  String address_long, String address_lat, StringTypeCallback callback) {
        // The same fields as saveActivityOrder without product_id and address_id.
        Map<String, String> map = new HashMap<>();

        map.put("product_unique", product_unique);
        map.put("nickname", nickname);
        map.put("phone_number", phone_number);
        map.put("address", address);
        map.put("address_detail", address_detail);
        map.put("use_for", use_for);
        map.put("address_long", address_long);
        map.put("address_lat", address_lat);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.saveBindingMotor, map, callback);
    }

    /**
     * @param callback
     */
    public void getServiceTime(StringTypeCallback callback) {
        // Parameterless request for service time data.
        HashMap<String, String> map = new HashMap<>();
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getServiceTime, map, callback);
    }

    /**
     * 收藏
     *
     * @param products
     * @param callback
     */
    public void dealProductCollection(String products, StringTypeCallback callback) {
        // The products string is sent under product_id.
        Map<String, String> map = new HashMap<>();
        map.put("product_id", products);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.dealProductCollection, map, callback);

    }

    /**
     * 地址列表
     *
     * @param pageNow
     * @param callback
     */
    public void getAddress(int pageNow, StringTypeCallback callback) {
        // Sends type "1" with a page to the getAddress endpoint; getAddressDetail sends type "2"
        // to the same endpoint for one address.
        Map map = new HashMap<>();
        map.put("type", "1");
        map.put("page_now", pageNow + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getAddress, map, callback);

    }

    /**
     * 获取单个地址
     *
     * @param id
     * @param callback
     */
    public void getAddressDetail(String id, StringTypeCallback callback) {
        // type "2" with address_id selects a single address from the shared getAddress endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("address_id", id);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getAddress, map, callback);
    }

    /**
     * 地址操作
     *
     * @param type
     * @param addressId
     * @param isDefault
     * @param realName
     * @param phone
     * @param provinces
     * @param city
     * @param village
     * @param detail
     * @param callback
     */
    public void operateAddress(String type, String addressId, String isDefault, String realName, String phone,
                               String provinces, String city, String village, String detail, StringTypeCallback callback) {
        // type selects the operation; provinces is sent as province and village as district, and
        // every field is put on each call.
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("address_id", addressId);
        map.put("is_default", isDefault);
        map.put("real_name", realName);
        map.put("phone", phone);
        map.put("province", provinces);
        map.put("city", city);
        map.put("district", village);
        map.put("detail", detail);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.operateAddress, map, callback);
    }

    /**
     * @param addressId
     * @param callback
     */
    public void delAddress(String addressId, StringTypeCallback callback) {
        // Deletes by address_id.
        Map<String, String> map = new HashMap<>();
        map.put("address_id", addressId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.delAddress, map, callback);

    }

    /**
     * @param page_now
     * @param callback
     */
    public void getCollectionList(int page_now, StringTypeCallback callback) {
        // Paged collection list; the page is converted to text.
        Map map = new HashMap<>();
        map.put("page_now", page_now + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.collectionList, map, callback);

    }

    /**
     * @param productIds
     * @param callback
     */
    public void delCollection(String productIds, StringTypeCallback callback) {
        // productIds is one string under product_ids, so several ids are joined by the caller.
        Map<String, String> map = new HashMap<>();
        map.put("product_ids", productIds);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.delCollection, map, callback);

    }

    /**
     * @param ids
     * @param addressId
     * @param callback
     */

    public void saveOrder(String ids, String addressId, StringTypeCallback callback) {
        // ids is sent under cart_ids with the address id; orderPage sends the same cart_ids key.
        Map<String, String> map = new HashMap<>();
        map.put("cart_ids", ids);
        map.put("address_id", addressId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.saveOrder, map, callback);
    }

    /**
     * @param pageNow
     * @param orderStatus
     * @param callback
     */
    public void getOrderList(int pageNow, String orderStatus, StringTypeCallback callback) {
        // Page as text plus order_status passed as given.
        Map map = new HashMap<>();
        map.put("page_now", pageNow + "");
        map.put("order_status", orderStatus);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getOrderList, map, callback);

    }

    /**
     * @param ids
     * @param callback
     */

    public void orderPage(String ids, StringTypeCallback callback) {
        // ids goes under cart_ids.
        Map<String, String> map = new HashMap<>();
        map.put("cart_ids", ids);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.orderPage, map, callback);
    }

    /**
     * @param ids
     * @param order_id_parts 中移支付单独使用订单id
     * @param callback
     */
    public void payPage(String ids, String order_id_parts, StringTypeCallback callback) {
        // Both keys are put on every call, so callers pass "" for order_id_parts when it does not
        // apply.
        Map<String, String> map = new HashMap<>();
        map.put("order_id", ids);
        map.put("order_id_parts", order_id_parts);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.payPage, map, callback);
    }

    /**
     * @param orderNumber
     * @param callback
     */
    public void getOrderDetail(String orderNumber, StringTypeCallback callback) {
        // Keyed by order_number, not the order_id used by the other order calls.
        Map<String, String> map = new HashMap<>();
        map.put("order_number", orderNumber);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getOrderDetail, map, callback);
    }

    /**
     * @param orderId
     * @param callback
     */
    public void delOrder(String orderId, StringTypeCallback callback) {
        // Deletes by order_id.
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.delOrder, map, callback);

    }

    /**
     * @param orderId
     * @param callback
     */
    public void receiveOrder(String orderId, StringTypeCallback callback) {
        // Confirms receipt by order_id.
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.receiveOrder, map, callback);
    }

    /**
     * @param orderId
     * @param reason
     * @param callback
     */
    public void cancleOrder(String orderId, String reason, StringTypeCallback callback) {
        // The reason text goes under cancel_reason; getCancleReason fetches the reason list.
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("cancel_reason", reason);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.cancleOrder, map, callback);
    }

    /**
     * @param callback
     */
    public void getCancleReason(StringTypeCallback callback) {
        // Parameterless request for the cancel-reason list.
        HashMap<String, String> map = new HashMap<>();
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getCancleReason, map, callback);
    }

    /**
     * @param pageNow
     * @param callback
     */
    public void getMsgs(int pageNow, StringTypeCallback callback) {
        // Paged message list; page converted to text.
        Map map = new HashMap<>();
        map.put("page_now", pageNow + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getMsgs, map, callback);
    }

    /**
     * @param pageNow
     * @param callback
     */
    public void getOrderMsgs(int pageNow, StringTypeCallback callback) {
        // Paged order-message list.
        Map map = new HashMap<>();
        map.put("page_now", pageNow + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getOrderMsgs, map, callback);
    }

    /**
     * @param callback
     */
    public void getMsgsCount(StringTypeCallback callback) {
        // Parameterless request for the message count.
        HashMap<String, String> map = new HashMap<>();
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getMsgsCount, map, callback);
    }

    /**
     * @param pageNow
     * @param callback
     */
    public void getChildAccountList(int pageNow, StringTypeCallback callback) {
        // Paged child-account list.
        Map map = new HashMap<>();
        map.put("page_now", pageNow + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getChildAccountList, map, callback);
    }

    /**
     * @param callback
     */
    public void getChildAccountPermissionList(StringTypeCallback callback) {
        // Parameterless request for the permission list.
        HashMap<String, String> map = new HashMap<>();
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getChildAccountPermissionList, map, callback);
    }

    /**
     * @param data
     * @param callback
     */
    public void getUsersList(String data, StringTypeCallback callback) {
        // page_now is fixed at "1", so this method only ever requests the first page of search
        // results.
        Map<String, String> map = new HashMap<>();
        map.put("search_key", data);
        map.put("page_now", "1");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getUsersList, map, callback);
    }

    /**
     * @param mBindId
     * @param mId
     * @param callback
     */
    public void bindChildAccount(String mBindId, String mId, StringTypeCallback callback) {
        // mBindId is sent as p_id and mId as uid.
        Map<String, String> map = new HashMap<>();
        map.put("p_id", mBindId);
        map.put("uid", mId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.bindChildAccount, map, callback);
    }

    /**
     * @param mId
     * @param callback
     */
    public void unbindChildAccount(String mId, StringTypeCallback callback) {
        // mId is sent under child_id.
        Map<String, String> map = new HashMap<>();
        map.put("child_id", mId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.unbindChildAccount, map, callback);
    }

    /**
     * @param callback
     */
    public void checkApplyForInstaller(StringTypeCallback callback) {
        // Parameterless request for the installer application state.
        HashMap<String, String> map = new HashMap<>();
        baseNetWork.postByOkGo_String_token(InterfaceUrl.checkApplyForInstaller, map, callback);
    }

    /**
     * @param address           //街道、乡镇
     * @param address_detail    //详细地址
     * @param service_long      //经度"108.270571"
     * @param service_lat       //纬度
     * @param service_name
     * @param seniority         //从业经验年限
     * @param is_able_to_repair //是否能维修
     * @param callback
     */

    public void applyForInstaller(String address, String address_detail, String service_long, String service_lat,
                                  String service_name, String seniority, String is_able_to_repair, StringTypeCallback callback) {
        // address goes as user_address and address_detail as user_address_detail; the rest keep
        // their names.
        Map<String, String> map = new HashMap<>();
        map.put("user_address", address);
        map.put("user_address_detail", address_detail);
        map.put("service_long", service_long);
        map.put("service_lat", service_lat);
        map.put("service_name", service_name);
        map.put("seniority", seniority);
        map.put("is_able_to_repair", is_able_to_repair);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.applyForInstaller, map, callback);
    }

    /**
     * 代理商首页
     *
     * @param callback
     */
    public void getAgentIndex(StringTypeCallback callback) {
        // Parameterless request for the agent home data.
        HashMap<String, String> map = new HashMap<>();
        baseNetWork.postByOkGo_String_token(InterfaceUrl.agentIndex, map, callback);
    }

    /**
     * 麒麟币钱包首页
     *
     * @param callback
     */
    public void indexKirinCurrency(StringTypeCallback callback) {
        // Parameterless request for the wallet home data.
        HashMap<String, String> map = new HashMap<>();
        baseNetWork.postByOkGo_String_token(InterfaceUrl.indexKirinCurrency, map, callback);
    }


    /**
     * 麒麟币记录
     *
     * @param pageNow
     * @param categoryNum
     * @param callback
     */
    public void getKirinRecord(int pageNow, String categoryNum, String time, StringTypeCallback callback) {
        // time is sent under duration; "" + time and categoryNum + "" turn nulls into "null".
        Map map = new HashMap<>();
        map.put("page_now", pageNow + "");
        map.put("category_num", categoryNum + "");
        map.put("duration", "" + time);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getKirinRecord, map, callback);
    }

    /**
     * 单个麒麟币记录
     *
     * @param billId
     * @param callback
     */
    public void getSingleRecord(String billId, StringTypeCallback callback) {
        // Sends bill_id only.
        Map<String, String> map = new HashMap<>();
        map.put("bill_id", billId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getSingleRecord, map, callback);
    }


    /**
     * 余额首页
     *
     * @param balanceType 0:佣金 1:罚金
     * @param callback
     */
    public void indexBalance(String balanceType, StringTypeCallback callback) {
        // balanceType is text "0" or "1" as listed in the note.
        Map<String, String> map = new HashMap<>();
        map.put("balance_type", balanceType);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.indexBalance, map, callback);
    }

    /**
     * 收支记录
     *
     * @param pageNow   页码
     * @param type      类型 1:余额 2:佣金 3:罚金 必填
     * @param tradeType 收支类型 0:支出 1:收入 非必填
     * @param callback
     */
    public void getBalanceRecord(int pageNow, String type, String tradeType, StringTypeCallback callback) {
        // type is sent under duration after + "", while tradeType is stored as given, so a null
        // tradeType is not turned into text.
        Map map = new HashMap<>();
        map.put("page_now", pageNow + "");
        map.put("duration", type + "");
        map.put("trade_type", tradeType);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getBalanceRecord, map, callback);
    }

    /**
     * 银行卡列表
     *
     * @param pageNow
     * @param callback
     */
    public void bankCardList(int pageNow, StringTypeCallback callback) {
        // Paged card list.
        Map map = new HashMap<>();
        map.put("page_now", pageNow + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.bankCardList, map, callback);
    }

    /**
     * 银行列表
     *
     * @param callback
     */

    public void getBankList(StringTypeCallback callback) {
        // Parameterless request for the bank list.
        HashMap<String, String> map = new HashMap<>();
        baseNetWork.postByOkGo_String_token(InterfaceUrl.bankList, map, callback);
    }

    /**
     * 添加银行卡
     *
     * @param number   卡号
     * @param bankName 银行卡种类id
     * @param bank     所属银行
     * @param callback
     */
    public void addBank(String number, String bankName, String bank, StringTypeCallback callback) {
        // number goes as bank_card_number, bankName as bank_id and bank as belonger.
        Map<String, String> map = new HashMap<>();
        map.put("bank_card_number", number);
        map.put("bank_id", bankName);
        map.put("belonger", bank);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.addBank, map, callback);
    }

    /**
     * 删除银行卡
     *
     * @param id
     * @param callback
     */
    public void delBankCard(String id, StringTypeCallback callback) {
        // Deletes by bank_card_id.
        Map<String, String> map = new HashMap<>();
        map.put("bank_card_id", id);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.delBankCard, map, callback);
    }


    /**
     * 提现麒麟币首页
     *
     * @param callback
     */
    public void withdrawalKirinPage(StringTypeCallback callback) {
        // Parameterless request for the withdrawal page.
        HashMap<String, String> map = new HashMap<>();
        baseNetWork.postByOkGo_String_token(InterfaceUrl.withdrawalKirinPage, map, callback);
    }

    /**
     * 提现余额首页
     *
     * @param callback
     */
    public void withdrawalEarningPage(StringTypeCallback callback) {
        // Parameterless request for the earnings withdrawal page.
        HashMap<String, String> map = new HashMap<>();
        baseNetWork.postByOkGo_String_token(InterfaceUrl.withdrawalEarningPage, map, callback);
    }

    /**
     * 代理商列表
     *
     * @param pageNow
     * @param callback
     */
    public void getAgents(int pageNow, StringTypeCallback callback) {
        // page_size is fixed at "20"; only the page number varies.
        Map map = new HashMap<>();
        map.put("page_now", pageNow + "");
        map.put("page_size", "20");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getAgents, map, callback);
    }

    /**
     * 商品列表首页
     *
     * @param pageNow
     * @param proName
     * @param callback
     */
    public void getIndexProduct(int pageNow, String proName, String superiorId, StringTypeCallback callback) {
        // Page as text plus product_name and superior_id stored as given.
        Map map = new HashMap<>();
        map.put("page_now", pageNow + "");
        map.put("product_name", proName);
        map.put("superior_id", superiorId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.indexProduct, map, callback);

    }

    /**
     * 提现麒麟币
     *
     * @param money
     * @param id
     * @param callback
     */
    public void withdrawalKirin(String money, String id, StringTypeCallback callback) {
        // Raw Map: money + "" turns null into "null", while bank_card_id is stored as given.
        Map map = new HashMap<>();
        map.put("money", money + "");
        map.put("bank_card_id", id);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.withdrawalKirin, map, callback);
    }

    /**
     * 提现余额
     *
     * @param money
     * @param id
     * @param callback
     */
    public void withdrawalEarning(String money, String id, StringTypeCallback callback) {
        // Typed Map with no conversion, so a null money stays null in the map, unlike
        // withdrawalKirin.
        Map<String, String> map = new HashMap<>();
        map.put("money", money);
        map.put("bank_card_id", id);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.withdrawalEarning, map, callback);

    }

    /**
     * 代理商订单
     *
     * @param pageNow
     * @param orderType
     * @param callback
     */
    public void getAgentOrderList(int pageNow, String orderType, StringTypeCallback callback) {
        // Page as text plus order_status.
        Map map = new HashMap<>();

        map.put("page_now", pageNow + "");
        map.put("order_status", orderType);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getAgentOrderList, map, callback);
    }

    /**
     * 经销商订单
     *
     * @param pageNow
     * @param orderType
     * @param callback
     */
    public void getDealerOrderList(int pageNow, String orderType, StringTypeCallback callback) {
        // Builds the same two fields as getAgentOrderList and posts to the same endpoint constant.
        Map map = new HashMap<>();

        map.put("page_now", pageNow + "");
        map.put("order_status", orderType);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getAgentOrderList, map, callback);
    }

    /**
     * 发票列表
     *
     * @param pageNow
     * @param callback
     */
    public void getInvoiceList(int pageNow, StringTypeCallback callback) {
        // Paged invoice list.
        Map map = new HashMap<>();
        map.put("page_now", pageNow + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.invoiceList, map, callback);
    }

    /**
     * @param receiveP       收票省
     * @param receiveC       收票市
     * @param receiveD       收票区
     * @param invoice_title  发票抬头id
     * @param invoice_number 税号
     * @param invoice_content 发票内容 可开专票 数组传id
     * @param receiver          接收人
     * @param receive_contact   接收人联系方式
     * @param receive_info      收票详情
     * @param is_default        是否默认 0 是  1 不是
     * @param callback
     */
    public void addInvoice(String receiveP, String receiveC, String receiveD,
                           String invoice_title, String invoice_number, String invoice_content,
                           String receiver, String receive_contact, String receive_info, String is_default, StringTypeCallback callback) {
        // Ten fields; updateInvoice sends the same ten plus invoice_id.
        Map<String, String> map = new HashMap<>();
        map.put("receive_p", receiveP);
        map.put("receive_c", receiveC);
        map.put("receive_d", receiveD);
        map.put("invoice_title", invoice_title);
        map.put("invoice_number", invoice_number);
        map.put("invoice_content", invoice_content);
        map.put("receiver", receiver);
        map.put("receive_contact", receive_contact);
        map.put("receive_info", receive_info);
        map.put("is_default", is_default);

        baseNetWork.postByOkGo_String_token(InterfaceUrl.addInvoice, map, callback);
    }

    /**
     * @param receiveP       收票省
     * @param receiveC       收票市
     * @param receiveD       收票区
     * @param invoice_title  发票抬头id
     * @param invoice_number 税号
     * @param invoice_content 发票内容 可开专票 数组传id
     * @param receiver          接收人
     * @param receive_contact   接收人联系方式
     * @param receive_info      收票详情
     * @param is_default        是否默认 0 是  1 不是
     * @param invoice_idr       发票id
     * @param callback
     */

    public void updateInvoice(String receiveP, String receiveC, String receiveD,
                              String invoice_title, String invoice_number, String invoice_content,
                              String receiver, String receive_contact, String receive_info, String is_default, String invoice_idr, StringTypeCallback callback) {
        // The same ten fields as addInvoice, with invoice_idr sent under invoice_id to select the
        // record.
        Map<String, String> map = new HashMap<>();
        map.put("receive_p", receiveP);
        map.put("receive_c", receiveC);
        map.put("receive_d", receiveD);
        map.put("invoice_title", invoice_title);
        map.put("invoice_number", invoice_number);
        map.put("invoice_content", invoice_content);
        map.put("receiver", receiver);
        map.put("receive_contact", receive_contact);
        map.put("receive_info", receive_info);
        map.put("is_default", is_default);
        map.put("invoice_id", invoice_idr);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.updateInvoice, map, callback);

    }

    /**
     * 商品分类
     *
     * @param callback
     */
    public void getProductClasses(StringTypeCallback callback) {
        // Parameterless request for product classes.
        HashMap<String, String> map = new HashMap<>();
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getProductClasses, map, callback);
    }

    /**
     * 商品筛选
     *
     * @param pageNow
     * @param classId
     * @param proName
     * @param callback
     */
    public void getClassProduct(int pageNow, String classId, String proName, String superiorId, StringTypeCallback callback) {
        // Page as text; class, name and superior filters stored as given.
        Map map = new HashMap<>();
        map.put("page_now", pageNow + "");
        map.put("class_id", classId);
        map.put("product_name", proName);
        map.put("superior_id", superiorId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getClassProduct, map, callback);
    }

    /**
     * 客户列表
     *
     * @param orderBy   排序字段  last_order_time 最近下单  account_receivable 最近应收
     * @param orderType 排序方式  asc：升序  desc：降序
     * @param callback
     */
    public void getCustomerList(String orderBy, String orderType, StringTypeCallback callback) {
        // orderBy and orderType take the literal values listed in the note and are not checked
        // here.
        Map<String, String> map = new HashMap<>();
        map.put("order_by", orderBy);
        map.put("order_type", orderType);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.customerList, map, callback);
    }

    /**
     * 客户通用查询
     *
     * @param searchKey 查询值
     * @param callback
     */
    public void customerSearchList(String searchKey, StringTypeCallback callback) {
        // Sends search_key only.
        Map<String, String> map = new HashMap<>();
        map.put("search_key", searchKey);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.customerSearchList, map, callback);
    }

    /**
     * 客户所有选择不限制
     *
     * @param searchKey 查询值
     * @param callback
     */
    public void clientSearchList(String searchKey, StringTypeCallback callback) {
        // Sends search_key only, to a different endpoint than customerSearchList.
        Map<String, String> map = new HashMap<>();
        map.put("search_key", searchKey);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.clientSearchList, map, callback);
    }

    /**
     * @param phone
     * @param callback
     */
    public void setToInstallers(String phone, StringTypeCallback callback) {
        // Sends phone only.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.setToInstallers, map, callback);
    }

    /**
     * 更新购物车
     *
     * @param product_id
     * @param product_num
     * @param superiorId
     * @param callback
     */
    public void agentUpdateCart(String product_id, String product_num, String superiorId, StringTypeCallback callback) {
        // product_num here is already a string, unlike the int updateCart converts.
        Map<String, String> map = new HashMap<>();
        map.put("product_id", product_id);
        map.put("product_num", product_num);
        map.put("superior_id", superiorId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.agentUpdateCart, map, callback);
    }

    /**
     * @param pageNow
     * @param superiorId
     * @param callback
     */
    public void agentcartList(int pageNow, String superiorId, StringTypeCallback callback) {
        // Sends superior_id only.
        Map<String, String> map = new HashMap<>();
        map.put("superior_id", superiorId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.agentcartList, map, callback);
    }

    /**
     * @param productId
     * @param callback
     */
    public void agentproductInfo(String productId, StringTypeCallback callback) {
        // Sends product_id only.
        Map<String, String> map = new HashMap<>();
        map.put("product_id", productId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.agentproductInfo, map, callback);

    }

    /**
     * @param cartIds
     * @param callback
     */
    public void agentorderPage(String cartIds, StringTypeCallback callback) {
        // Sends cart_ids only.
        Map<String, String> map = new HashMap<>();
        map.put("cart_ids", cartIds);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.agentorderPage, map, callback);
    }

    /**
     * @param ids
     * @param addressId
     * @param callback
     */
    public void agentsaveOrder(String ids, String addressId, StringTypeCallback callback) {
        // ids goes under cart_ids beside the address id.
        Map<String, String> map = new HashMap<>();
        map.put("cart_ids", ids);
        map.put("address_id", addressId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.agentsaveOrder, map, callback);
    }


    /**
     * @param orderId
     * @param callback
     */
    public void dealerspayPage(String orderId, StringTypeCallback callback) {
        // Sends order_id only.
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.dealerspayPage, map, callback);
    }

    /**
     * @param orderId
     * @param callback
     */
    public void agentpayPage(String orderId, StringTypeCallback callback) {
        // Sends order_id only.
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.agentpayPage, map, callback);
    }

    /**
     * @param orderId
     * @param payPwd
     * @param now_money_num             代理商现金
     * @param fine_balance_num          代理商罚金余额
     * @param earning_balance_num       代理商佣金余额
     * @param kirin_currency_num
     * @param callback
     */
    public void agentpayOrder(String orderId, String payPwd, String now_money_num, String fine_balance_num, String earning_balance_num,
                              String kirin_currency_num, StringTypeCallback callback) {
        // Splits one payment across four amount fields; every key is put, so the caller supplies
        // each amount even when one part is unused.
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("pay_pwd", payPwd);
        map.put("now_money_num", now_money_num);
        map.put("fine_balance_num", fine_balance_num);
        map.put("earning_balance_num", earning_balance_num);
        map.put("kirin_currency_num", kirin_currency_num);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.agentpayOrder, map, callback);
    }

    /**
     * Two-amount variant: order, password, earning and kirin amounts, posted to the agentpayOrder
     * endpoint constant.
     */
    public void dealerpayOrder(String orderId, String payPwd, String earning_balance_num, String kirin_currency_num, StringTypeCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("pay_pwd", payPwd);
        map.put("earning_balance_num", earning_balance_num);
        map.put("kirin_currency_num", kirin_currency_num);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.agentpayOrder, map, callback);
    }

    /**
     * @param orderId
     * @param callback
     */

    public void getAgentOrderDetail(String orderId, StringTypeCallback callback) {
        // Sends order_id only.
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getAgentOrderDetail, map, callback);
    }

    /**
     * 经销商订单详情
     *
     * @param orderId
     * @param callback
     */

    public void getDealerOrderDetail(String orderId, StringTypeCallback callback) {
        // Sends order_id to the getAgentOrderDetail endpoint constant.
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getAgentOrderDetail, map, callback);
    }

    /**
     * 代理商取消订单
     *
     * @param orderId
     * @param callback
     */
    public void agentcancleOrder(String orderId, String cancel_reason, StringTypeCallback callback) {
        // Cancel reason is passed as text under cancel_reason.
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("cancel_reason", cancel_reason);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.agentcancleOrder, map, callback);
    }

    /**
     * 代理商订单确认收货
     *
     * @param orderId
     * @param callback
     */

    public void agentreceiveOrder(String orderId, StringTypeCallback callback) {
        // Confirms receipt by order_id.
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.agentreceiveOrder, map, callback);

    }

    /**
     * @param pageNow
     * @param orderStatus
     * @param callback
     */
    public void getSendOrderList(int pageNow, String orderStatus, StringTypeCallback callback) {
        // Page as text plus order_status.
        Map map = new HashMap<>();
        map.put("page_now", pageNow + "");
        map.put("order_status", orderStatus);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getSendOrderList, map, callback);
    }

    /**
     * @param orderId
     * @param invoiceId
     * @param callback
     */
    public void invoiceApplication(String orderId, String invoiceId, StringTypeCallback callback) {
        // Links one invoice record to one order.
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("invoice_id", invoiceId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.invoiceApplication, map, callback);

    }

    /**
     * @param invoiceId
     * @param callback
     */
    public void delInvoice(String invoiceId, StringTypeCallback callback) {
        // Deletes by invoice_id.
        Map<String, String> map = new HashMap<>();
        map.put("invoice_id", invoiceId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.delInvoice, map, callback);
    }

    /**
     * @param account
     * @param callback
     */
    public void setToDealears(String account, StringTypeCallback callback) {
        // account is sent under uid.
        Map<String, String> map = new HashMap<>();
        map.put("uid", account);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.setToDealears, map, callback);
    }


    /**
     * @param rid
     * @param callback
     */
    public void agreeBeAgent(String rid, StringTypeCallback callback) {
        // rid is sent under agent_relation_id.
        Map<String, String> map = new HashMap<>();
        map.put("agent_relation_id", rid);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.agreeBeAgent, map, callback);
    }

    /***
     * @param uid
     * @param callback
     */
    public void getCustomerInfo(String uid, StringTypeCallback callback) {
        // Sends uid only.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getCustomerInfo, map, callback);
    }

    /**
     *  //获取商家每月消费详情
     *
     * @param uid      商家id
     * @param years
     * @param months
     * @param callback
     */
    public void getMonthlyConsumption(String uid, String years, String months, StringTypeCallback callback) {
        // Three string filters sent as given.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("years", years);
        map.put("months", months);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getMonthlyConsumption, map, callback);
    }

    /**
     * @param pageNow
     * @param uid
     * @param callback
     */
    public void getUnpaidOrderList(int pageNow, String uid, StringTypeCallback callback) {
        // Raw Map so the int page fits as text beside uid.
        Map map = new HashMap<>();
        map.put("uid", uid);
        map.put("page_now", pageNow + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getUnpaidOrderList, map, callback);
    }

    /**
     * @param page_now
     * @param uid      客户id
     * @param years
     * @param months
     * @param callback
     */
    public void getRepaymentDetails(int page_now, String uid, String years, String months, StringTypeCallback callback) {
        // The int page is converted to text; the other three values are stored as given.
        Map map = new HashMap<>();
        map.put("uid", uid);
        map.put("page_now", page_now + "");
        map.put("years", years);//选择年份
        map.put("months", months);//统计时间类型：月或季
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getRepaymentDetails, map, callback);
    }

    /***
     *
     * @param page_now
     * @param uid
     * @param callback
     */
    public void getConfirmOrderList(int page_now, String uid, StringTypeCallback callback) {
        // Page as text plus uid.
        Map map = new HashMap<>();
        map.put("uid", uid);
        map.put("page_now", page_now + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getConfirmOrderList, map, callback);
    }

    /**
     * @param callback
     */
    public void getCustomerGroupList(StringTypeCallback callback) {
        // Parameterless request for the customer groups.
        HashMap<String, String> map = new HashMap<>();
        baseNetWork.postByOkGo_String_token(InterfaceUrl.customerGroupList, map, callback);
    }

    /**
     * @param groupId
     * @param callback
     */
    public void customerGroupPriceList(String groupId, StringTypeCallback callback) {
        // Sends group_id only.
        Map<String, String> map = new HashMap<>();
        map.put("group_id", groupId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.customerGroupPriceList, map, callback);
    }

    /**
     * 获取商家缴费记录
     *
     * @param pageNow
     * @param uid
     * @param callback
     */
    public void productPaidList(int pageNow, String uid, StringTypeCallback callback) {
        // Page as text plus uid.
        Map map = new HashMap<>();
        map.put("page_now", pageNow + "");
        map.put("uid", uid);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.productPaidList, map, callback);
    }

    /**
     * 获取代理商主动进度主动
     *
     * @param pageNow
     * @param uid
     * @param callback
     */
    public void transactionRecord(int pageNow, String uid, StringTypeCallback callback) {
        // Page as text plus uid.
        Map map = new HashMap<>();
        map.put("page_now", pageNow + "");
        map.put("uid", uid);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.transactionRecord, map, callback);
    }

    /**
     * @param name
     * @param priceTexts
     * @param callback
     */
    public void addGroup(String name, String priceTexts, StringTypeCallback callback) {
        // priceTexts is one string under product_id_prices, so per-product prices must already be
        // encoded into it by the caller.
        Map<String, String> map = new HashMap<>();
        map.put("group_name", name);
        map.put("product_id_prices", priceTexts);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.addGroup, map, callback);
    }

    /**
     * @param group_id
     * @param name
     * @param priceTexts
     * @param callback
     */
    public void updateGroup(String group_id, String name, String priceTexts, StringTypeCallback callback) {
        // Same fields as addGroup plus group_id to select which group is updated.
        Map<String, String> map = new HashMap<>();
        map.put("group_id", group_id);
        map.put("group_name", name);
        map.put("product_id_prices", priceTexts);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.updateGroup, map, callback);
    }

    /**
     * @param groupId
     * @param uid
     * @param callback
     */
    public void addGroupUsers(String groupId, String uid, StringTypeCallback callback) {
        // Adds uid to the group named by group_id.
        Map<String, String> map = new HashMap<>();
        map.put("group_id", groupId);
        map.put("uid", uid);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.addGroupUsers, map, callback);
    }

    /**
     * @param groupId
     * @param uid
     * @param callback
     */
    public void delGroupUsers(String groupId, String uid, StringTypeCallback callback) {
        // Same two fields as addGroupUsers, sent to the delete endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("group_id", groupId);
        map.put("uid", uid);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.delGroupUsers, map, callback);
    }

    /**
     * @param groupId
     * @param callback
     */
    public void delGroup(String groupId, StringTypeCallback callback) {
        // Deletes by group_id.
        Map<String, String> map = new HashMap<>();
        map.put("group_id", groupId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.delGroup, map, callback);
    }

    /**
     * @param callback
     */
    public void stockGetAgentProducts(StringTypeCallback callback) {
        // Parameterless request for the agent's products.
        HashMap<String, String> map = new HashMap<>();
        baseNetWork.postByOkGo_String_token(InterfaceUrl.stockGetAgentProducts, map, callback);
    }

    /**
     * @param page
     * @param callback
     */
    public void stockGetUnAgentProducts(int page, StringTypeCallback callback) {
        // Sends the page under key page, not page_now.
        Map map = new HashMap<>();
        map.put("page", page + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.stockGetUnAgentProducts, map, callback);
    }

    /**
     * @param text
     * @param callback
     */
    public void updateWarmingStock(String text, StringTypeCallback callback) {
        // text is one string under product_id_stock, encoded by the caller.
        Map<String, String> map = new HashMap<>();
        map.put("product_id_stock", text);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.updateWarmingStock, map, callback);
    }

    /**
     * 拥有商品的客户的列表
     *
     * @param id
     * @param callback
     */
    public void agentProductsList(String id, StringTypeCallback callback) {
        // id is sent under uid.
        Map<String, String> map = new HashMap<>();
        map.put("uid", id);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.agentProductsList, map, callback);
    }

    /**
     * Per-customer price override: uses the same product_id_prices key as addGroup and
     * updateGroup, but tied to a uid rather than a group.
     */
    public void CustomupdatePrice(String uid, String priceJson, StringTypeCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("product_id_prices", priceJson);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.CustomupdatePrice, map, callback);
    }

    /**
     * @param data
     * @param callback
     */
    public void customerGroupSearchList(String data, StringTypeCallback callback) {
        // Sends search_key only.
        Map<String, String> map = new HashMap<>();
        map.put("search_key", data);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.customerGroupSearchList, map, callback);
    }

    /**
     * 代理商修改金额
     *
     * @param orderId
     * @param priceAft
     * @param callback
     */
    public void editOrderPayPrice(String orderId, String priceAft, StringTypeCallback callback) {
        // priceAft is sent under new_pay_price; ShipmenteditOrderPayPrice sends the same two keys
        // to its own endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("new_pay_price", priceAft);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.editOrderPayPrice, map, callback);

    }

    /**
     * @param uid
     * @param money
     * @param password
     * @param callback
     */
    public void confirmPay(String uid, String money, String password, StringTypeCallback callback) {
        // money is sent as pay_money and password as pay_pwd.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("pay_money", money);
        map.put("pay_pwd", password);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.confirmPay, map, callback);
    }

    /**
     * 确认缴费
     *
     * @param uid
     * @param orderId
     * @param password
     * @param callback
     */
    public void confirmOrderPay(String uid, String orderId, String password, StringTypeCallback callback) {
        // Same shape as confirmPay, but with order_id in place of an amount.
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        map.put("order_id", orderId);
        map.put("pay_pwd", password);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.confirmOrderPay, map, callback);

    }

    /**
     * @param pageNow
     * @param callback
     */
    public void getUnshipList(int pageNow, StringTypeCallback callback) {
        // Paged list of unshipped orders.
        Map map = new HashMap<>();
        map.put("page_now", pageNow + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getUnshipList, map, callback);
    }

    /**
     * @param orderId
     * @param screct
     * @param callback
     */
    public void ShipmentconfirmOrderPay(String orderId, String screct, StringTypeCallback callback) {
        // Both values are converted with + "", so a null becomes "null".
        Map map = new HashMap<>();
        map.put("order_id", orderId + "");
        map.put("pay_pwd", screct + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.ShipmentconfirmOrderPay, map, callback);
    }

    /**
     * @param orderId
     * @param productid
     * @param productKey
     * @param callback
     */
    public void ShipmentdoDelivery(String orderId, String productid, String productKey, StringTypeCallback callback) {
        // Three text fields; productKey goes under product_key.
        Map map = new HashMap<>();
        map.put("order_id", orderId + "");
        map.put("product_id", productid + "");
        map.put("product_key", productKey + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.ShipmentdoDelivery, map, callback);
    }

    /**
     * @param callback
     */
    public void getProductClass(StringTypeCallback callback) {
        // Parameterless request.
        HashMap<String, String> map = new HashMap<>();
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getProductClass, map, callback);
    }

    /**
     * @param callback
     */
    public void ShipmentgetProductClass(StringTypeCallback callback) {
        // Parameterless request to the shipment variant of the class list.
        HashMap<String, String> map = new HashMap<>();
        baseNetWork.postByOkGo_String_token(InterfaceUrl.ShipmentgetProductClass, map, callback);
    }

    /**
     * 分页
     *
     * @param pagenow
     * @param product_type
     * @param productName
     * @param uid
     * @param callback
     */
    public void agentProducts(int pagenow, String product_type, String productName, String uid, StringTypeCallback callback) {
        // product_type is sent under class_id; every value passes through + "".
        Map map = new HashMap<>();
        map.put("page_now", pagenow + "");
        map.put("uid", uid + "");
        map.put("product_name", productName + "");
        map.put("class_id", product_type + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.agentProducts, map, callback);
    }

    /**
     * Same as agentProducts without the uid field, sent to the shipment endpoint.
     */
    public void ShipmentagentProducts(int pagenow, String product_type, String productName, StringTypeCallback callback) {
        Map map = new HashMap<>();
        map.put("page_now", pagenow + "");
        map.put("product_name", productName + "");
        map.put("class_id", product_type + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.ShipmentagentProducts, map, callback);
    }

    /**
     * @param uid
     * @param callback
     */
    public void BuildcartList(String uid, StringTypeCallback callback) {
        // uid + "" turns a null uid into "null".
        Map map = new HashMap<>();
        map.put("uid", uid + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.BuildcartList, map, callback);
    }

    /**
     * Parameterless request for the shipment cart.
     */
    public void ShipmentcartList(StringTypeCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        baseNetWork.postByOkGo_String_token(InterfaceUrl.ShipmentcartList, map, callback);
    }

    /**
     * @param productId
     * @param uid
     * @param quantity
     * @param callback
     */
    public void BuildupdateCart(String productId, String uid, String quantity, StringTypeCallback callback) {
        // quantity is sent under product_num, alongside product_id and uid, all text-converted.
        Map map = new HashMap<>();
        map.put("product_id", productId + "");
        map.put("uid", uid + "");
        map.put("product_num", quantity + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.BuildupdateCart, map, callback);

    }

    /**
     * Same as BuildupdateCart without the uid field.
     */
    public void ShipmentupdateCart(String productId, String quantity, StringTypeCallback callback) {
        Map map = new HashMap<>();
        map.put("product_id", productId + "");
        map.put("product_num", quantity + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.ShipmentupdateCart, map, callback);
    }

    /**
     * @param uid
     * @param cardIds
     * @param callback
     */
    public void BuildorderPage(String uid, String cardIds, StringTypeCallback callback) {
        // cardIds is sent under cart_ids.
        Map map = new HashMap<>();
        map.put("uid", uid + "");
        map.put("cart_ids", cardIds + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.BuildorderPage, map, callback);
    }

    /**
     * @param cartIds
     * @param receiver
     * @param phone
     * @param district
     * @param detail
     * @param callback
     */
    public void ShipmentOrderPage(String cartIds, String receiver, String phone, String district, String detail, StringTypeCallback callback) {
        // The receiver keys use the server spelling recive_; values pass through + "".
        Map map = new HashMap<>();
        map.put("cart_ids", cartIds + "");
        map.put("recive_name", receiver + "");
        map.put("recive_phone", phone + "");
        map.put("recive_pcd", district + "");
        map.put("recive_detail", detail + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.ShipmentOrderPage, map, callback);
    }

    /**
     * @param ids
     * @param addressId
     * @param uid
     * @param callback
     */
    public void BuildselfCreateOrder(String ids, String addressId, String uid, StringTypeCallback callback) {
        // Three fields, each converted with + "".
        Map map = new HashMap<>();
        map.put("cart_ids", ids + "");
        map.put("address_id", addressId + "");
        map.put("uid", uid + "");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.BuildselfCreateOrder, map, callback);
    }

    /**
     * @param type
     * @param addressId
     * @param isDefault
     * @param realName
     * @param phone
     * @param province
     * @param city
     * @param district
     * @param detail
     * @param uid
     * @param callback
     */
    public void BuildselfoperateAddress(String type, String addressId, String isDefault, String realName, String phone, String province, String city, String district, String detail, String uid, StringTypeCallback callback) {
        // Same nine fields as operateAddress plus uid, so the address belongs to that customer.
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("address_id", addressId);

        map.put("is_default", isDefault);

        map.put("real_name", realName);
        map.put("phone", phone);

        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        map.put("detail", detail);
        map.put("uid", uid);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.BuildselfoperateAddress, map, callback);
    }

    /**
     * @param pageNow
     * @param uid
     * @param callback
     */
    public void BuildselfgetAddressList(int pageNow, String uid, StringTypeCallback callback) {
        // type "1" mirrors getAddress's list mode, plus uid to pick the customer.
        Map map = new HashMap<>();
        map.put("type", "1");
        map.put("page_now", pageNow + "");
        map.put("uid", uid);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.BuildselfgetAddress, map, callback);
    }

    /**
     * @param addressId
     * @param uid
     * @param callback
     */

    public void BuildselfdelAddress(String addressId, String uid, StringTypeCallback callback) {
        // Deletes by address_id for the given uid.
        Map<String, String> map = new HashMap<>();
        map.put("address_id", addressId);
        map.put("uid", uid);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.BuildselfdelAddress, map, callback);
    }

    /**
     * @param ids
     * @param receiver
     * @param phone
     * @param district
     * @param detail
     * @param orderType
     * @param callback
     */
    public void ShipmentselfCreateOrder(String ids, String receiver, String phone, String district, String detail, String orderType, StringTypeCallback callback) {
        // Same receiver fields as ShipmentOrderPage plus order_type; the "" prefix turns each null
        // into "null".
        Map map = new HashMap<>();
        map.put("cart_ids", ids + "");
        map.put("recive_name", "" + receiver);
        map.put("recive_phone", "" + phone);
        map.put("recive_pcd", "" + district);
        map.put("recive_detail", "" + detail);
        map.put("order_type", "" + orderType);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.ShipmentselfCreateOrder, map, callback);
    }

    /**
     * @param oderId
     * @param amount
     * @param callback
     */
    public void ShipmenteditOrderPayPrice(String oderId, String amount, StringTypeCallback callback) {
        // Same keys as editOrderPayPrice, converted with a "" prefix.
        Map map = new HashMap<>();
        map.put("order_id", "" + oderId);
        map.put("new_pay_price", "" + amount);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.ShipmenteditOrderPayPrice, map, callback);
    }

    /**
     * 判断设备管理员用户是否拥有该代理商的权限
     *
     * @param callback
     */
    public void isOwnRight(StringTypeCallback callback) {
        // Parameterless request for the rights check.
        HashMap<String, String> map = new HashMap<>();
        baseNetWork.postByOkGo_String_token(InterfaceUrl.isOwnRight, map, callback);
    }

    /**
     * @param orderNumber
     * @param pay_type
     * @param totalAmount
     * @param callback
     */
    public void testPay(String orderNumber, String pay_type, String totalAmount, StringTypeCallback callback) {
        // Three text fields under order_number, pay_type and total_amount.
        Map<String, String> map = new HashMap<>();
        map.put("order_number", orderNumber);
        map.put("pay_type", pay_type);
        map.put("total_amount", totalAmount);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.testPay, map, callback);
    }

    /**
     * @param userName
     * @param phone
     * @param name
     * @param outCardId //操作项目id
     * @param callback
     */
    public void editProject(String userName, String phone, String name, String outCardId, StringTypeCallback callback) {
        // outCardId is sent under debt_id; the other three get user_ and project_ keys.
        Map<String, String> map = new HashMap<>();
        map.put("user_name", userName);
        map.put("user_phone", phone);
        map.put("project_name", name);
        map.put("debt_id", outCardId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.editProject, map, callback);
    }

    /**
     * @param page
     * @param project          //项目名，针对设备和分组查询
     * @param debtId           //项目id，针对设备和分组查询
     * @param outCardId
     * @param device_status    0：未绑定收款码   1:已绑定
     * @param callback
     */
    public void getDebtList(int page, String project, String debtId, String outCardId, String device_status, StringTypeCallback callback) {
        // The page goes under key page, as "" + page; the other four values are stored as given.
        Map map = new HashMap<>();
        map.put("debt_name", project);//项目名称
        map.put("debt_id", debtId);//按照项目对所有分组和设备进行分组查询时使用
        map.put("page", "" + page);//当前页码
        map.put("pid", outCardId);//是否按照分组id按设备进行分组
        map.put("device_status", device_status);//是否已经绑定了收款码
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getDebtList, map, callback);
    }

    /**
     * 编辑设备
     *
     * @param name
     * @param mark
     * @param cardNumber
     * @param id
     * @param areaId
     * @param outCardId   //项目id
     * @param device_status  //收款码绑定状态 0：没绑定  1：已绑定
     * @param callback
     */
    public void editDevice(String name, String mark, String cardNumber, String id, String areaId, String outCardId, String device_status, StringTypeCallback callback) {
        // Seven string fields; cardNumber is sent under device_info and id under device_serial.
        Map<String, String> map = new HashMap<>();
        map.put("device_name", name);
        map.put("mark", mark);
        map.put("device_info", cardNumber);
        map.put("device_serial", id);
        map.put("pid", areaId);//分组id
        map.put("debt_id", outCardId);//项目id
        map.put("device_status", device_status);//收款码绑定状态
        baseNetWork.postByOkGo_String_token(InterfaceUrl.editDevice, map, callback);
    }

    /**
     * 修改设备所在分组
     *
     * @param name      分组名
     * @param groupName 设备imei
     * @param id        项目id
     * @param callback
     */
    public void editGroup(String name, String groupName, String id, StringTypeCallback callback) {
        // Sends three fields to the editGroup endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("group_name", name);//分组名称
        map.put("pid", groupName);//设备id
        map.put("debt_id", id);//项目id
        baseNetWork.postByOkGo_String_token(InterfaceUrl.editGroup, map, callback);

    }

    /**
     * 获取联动默认名称
     *
     * @param classType   0:项目  1:分组 2:设备
     * @param callback
     */
    public void getDefaultName(String classType, StringTypeCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("default_type", classType);//0:项目  1:分组 2:设备
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getDefaultName, map, callback);
    }

    /**
     * 批量开启关闭设备
     *
     * @param lockStatus //开关 0：关闭 1：开启
     * @param areaId     //是选择分组或者项目时使用对应id  选设备时使用设备id串儿
     * @param outCardId  //项目id串儿
     * @param callback
     */
    public void operateDeviceLock(String lockStatus, String areaId, String outCardId, StringTypeCallback callback) {
        // Three string fields sent as given.
        Map<String, String> map = new HashMap<>();
        map.put("lock_status", lockStatus);//0关闭 1开启
        map.put("pid", areaId);
        map.put("debt_id", outCardId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.operateDeviceLock, map, callback);

    }

    /**
     * @param deviceInfo
     * @param deviceId
     * @param lockStatus
     * @param groupId
     * @param callback
     */
    public void operateQrodeDeviceLock(String deviceInfo, String deviceId, String lockStatus, String groupId, StringTypeCallback callback) {
        // Four string fields sent as given.
        Map<String, String> map = new HashMap<>();
        map.put("device_info", deviceInfo);//加密二维码一维码
        map.put("device_serial", deviceId);//设备id
        map.put("lock_status", lockStatus);//0关闭 1开启
        map.put("pid", groupId);//分组id
        baseNetWork.postByOkGo_String_token(InterfaceUrl.operateQrodeDeviceLock, map, callback);
    }

    /**
     * @param str_debt_id
     * @param callback
     */
    public void deleteDebtInfo(String str_debt_id, StringTypeCallback callback) {
        // Single-field request to the deleteDebtInfo endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("str_debt_id", str_debt_id);//“”：删除当前商家的所有数据 项目id串儿：删除该串儿id对应的项目
        baseNetWork.postByOkGo_String_token(InterfaceUrl.deleteDebtInfo, map, callback);
    }

    /**
     * @param device_serial //设备imei，二维码内容
     * @param callback
     */
    public void isNewDebtDevice(String device_serial, StringTypeCallback callback) {
        // Sends device_serial only.
        Map<String, String> map = new HashMap<>();
        map.put("device_serial", device_serial);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.isNewDebtDevice, map, callback);
    }

    /**
     * @param deviceStatus     :0：未绑定设备  1：绑定设备
     * @param page_now
     * @param outCardId        :项目id，是否只看自己项目
     * @param callback
     */
    public void debtDeviceList(String deviceStatus, int page_now, String searchKey, String outCardId, StringTypeCallback callback) {
        // page_size is fixed at "20"; outCardId is sent under did_id and searchKey under
        // search_key.
        Map map = new HashMap<>();
        map.put("device_status", deviceStatus);
        map.put("page_now", page_now + "");
        map.put("page_size", "20");
        map.put("search_key", searchKey);
        map.put("did_id", outCardId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.debtDeviceList, map, callback);
    }

    /**
     * @param pro
     * @param city
     * @param area
     * @param device_serial
     * @param bluePwd
     * @param callback
     */

    public void checkRight(String pro, String city, String area, String device_serial, String bluePwd, StringTypeCallback callback) {
        // area goes as district, device_serial as controller_sncode and bluePwd as
        // bluetooth_account.
        Map<String, String> map = new HashMap<>();
        map.put("province", pro);
        map.put("city", city);
        map.put("district", area);
        map.put("controller_sncode", device_serial);
        map.put("bluetooth_account", bluePwd);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.checkRight, map, callback);
    }

    /**
     * 激活电控锁暨使用记录
     *
     * @param pro
     * @param city
     * @param area
     * @param controller_sncode
     * @param bluetooth_account
     * @param bluetooth_password
     * @param longitude
     * @param latitude
     * @param callback
     */
    public void createActiveRecord(String pro, String city, String area, String controller_sncode, String bluetooth_account, String bluetooth_password,
                                   String longitude, String latitude, StringTypeCallback callback) {
        // bluetooth_account is put twice, under keyhash and under bluetooth_account, so both keys
        // always carry the same value.
        Map<String, String> map = new HashMap<>();
        map.put("province", pro);
        map.put("city", city);
        map.put("district", area);
        map.put("controller_sncode", controller_sncode);
        map.put("keyhash", bluetooth_account);
        map.put("bluetooth_account", bluetooth_account);
        map.put("bluetooth_password", bluetooth_password);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.createActiveRecord, map, callback);
    }

    /**
     * #创建设备直接调用这个去编辑设备
     *
     * @param userName
     * @param address
     * @param phone
     * @param idPra
     * @param sncode
     * @param bluetooth_account
     * @param bluetooth_password
     * @param debt_password
     * @param callback
     */
    public void editDebtDevice(String userName, String address, String phone, String idPra, String sncode, String bluetooth_account, String bluetooth_password,
                               String debt_password, StringTypeCallback callback) {
        // As in createActiveRecord, bluetooth_account fills both keyhash and bluetooth_account.
        Map<String, String> map = new HashMap<>();
        map.put("install_user_name", userName);
        map.put("install_user_address", address);
        map.put("install_user_contact", phone);
        map.put("did_id", idPra);
        map.put("controller_sncode", sncode);
        map.put("keyhash", bluetooth_account);
        map.put("bluetooth_account", bluetooth_account);
        map.put("bluetooth_password", bluetooth_password);
        map.put("debt_password", debt_password);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.editDebtDevice, map, callback);
    }

    /**
     * 删除设备
     *
     * @param idPra
     * @param callback
     */
    public void delDebtDevice(String idPra, StringTypeCallback callback) {
        // Deletes by did_id.
        Map<String, String> map = new HashMap<>();
        map.put("did_id", idPra);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.delDebtDevice, map, callback);
    }

    /**
     * @param idPra
     * @param callback
     */
    public void unLockDebetDevice(String idPra, StringTypeCallback callback) {
        // Sends did_id only.
        Map<String, String> map = new HashMap<>();
        map.put("did_id", idPra);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.unLockDebetDevice, map, callback);
    }

    /***
     * @param idPra
     * @param lockTime //锁屏时间
     * @param callback
     */

    public void lockDebetDevice(String idPra, String lockTime, StringTypeCallback callback) {
        // lockTime is sent under cf_lock_time.
        Map<String, String> map = new HashMap<>();
        map.put("did_id", idPra);
        map.put("cf_lock_time", lockTime);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.lockDebetDevice, map, callback);
    }

    /**
     * @param idPra
     * @param callback
     */
    public void openDebetPayPage(String idPra, StringTypeCallback callback) {
        // Sends did_id only.
        Map<String, String> map = new HashMap<>();
        map.put("did_id", idPra);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.openDebetPayPage, map, callback);
    }


    /**
     * @param pay_type
     * @param idPra
     * @param callback
     */
    public void openDebetPay(String pay_type, String idPra, StringTypeCallback callback) {
        // pay_type and did_id only.
        Map<String, String> map = new HashMap<>();
        map.put("did_id", idPra);
        map.put("pay_type", pay_type);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.openDebetPay, map, callback);
    }


    /**
     * @param flag
     * @param callback
     */
    public void gethandleInfo(String flag, StringTypeCallback callback) {
        // GET request whose query string is built by concatenation: flag "AB12" yields
        // gethandleInfo + "?snCode=AB12&appId=" plus the fixed app id. Nothing is encoded here, so
        // the caller must pass query-safe text.
        String url = InterfaceUrl.gethandleInfo + "?snCode=" + flag + "&appId=CYmaiba";
        baseNetWork.getByOkGo_String_ForBlueTooth(url, callback);
    }

    /**
     * 获取连巴的信息
     *
     * @param snCode
     * @param lianbaId
     * @param callback
     */
    public void getLianbaInfo(String snCode, String lianbaId, StringTypeCallback callback) {
        // Same concatenation as gethandleInfo with snCode and lianbaId; neither value is encoded
        // in this method.
        String url = InterfaceUrl.getLianbaInfo + "?snCode=" + snCode + "&lianbaId=" + lianbaId;
        baseNetWork.getByOkGo_String_ForBlueTooth(url, callback);
    }

    /**
     * @param randomNum
     * @param flag
     * @param longM_flag
     * @param operator
     * @param dealerM_flag
     * @param callback
     */
    public void postSaveHandle(String randomNum, String flag, String longM_flag, String operator, String dealerM_flag, StringTypeCallback callback) {
        // Posts through getByOkGo_String_ForBlueToothPost; appId is the same fixed value
        // gethandleInfo appends, flag goes as idCode and longM_flag as handshankSnCode.
        Map map = new HashMap<>();
        map.put("secretKey", randomNum);
        map.put("idCode", flag);
        map.put("handshankSnCode", longM_flag);
        map.put("operator", operator);
        map.put("dealer", dealerM_flag);
        map.put("appId", "CYmaiba");
        baseNetWork.getByOkGo_String_ForBlueToothPost(InterfaceUrl.postSavehandleInfo, map, callback);
    }

    /**
     * 记录烧录
     *
     * @param mToken
     * @param mSn
     * @param mIid
     * @param mTotal_num
     * @param mTotal_can
     * @param mLianba_name
     * @param lianba_id
     * @param productName
     * @param callback
     */
    public void recordProgrammer(String mToken, String mSn, String mIid, String mTotal_num, String mTotal_can, String mLianba_name, String lianba_id, String productName, StringTypeCallback callback) {
        // long and lat are read from preferences USER_LNG and USER_LAT at call time, so the last
        // stored location, or "" if none, is sent.
        Map<String, String> map = new HashMap<>();
        map.put("secret_key", mToken);//密钥(用来换获取订单id)
        map.put("s_code", mSn);//单卡密内容
        map.put("i_code", mIid);//单卡密ICCid(可为空)
        map.put("long", PreferenceUtil.getPreference_String("USER_LNG", ""));
        map.put("lat", PreferenceUtil.getPreference_String("USER_LAT", ""));
        map.put("surplus_count", mTotal_num);//剩余次数
        map.put("customer_no", mTotal_can);//客户号码
        map.put("customer_name", mLianba_name);//客户姓名
        map.put("product_code", lianba_id);//商品型号编号(连巴id)
        map.put("product_name", productName);//商品型号名称(1.0 2.0 2.5)
        baseNetWork.postByOkGo_String_token(InterfaceUrl.recordProgrammer, map, callback);
    }

    /**
     * 编辑客户
     *
     * @param agent_relation_id
     * @param uname
     * @param callback
     */
    public void editClient(String agent_relation_id, String uname, StringTypeCallback callback) {
        // Renames a client by agent_relation_id.
        Map<String, String> map = new HashMap<>();
        map.put("agent_relation_id", agent_relation_id);
        map.put("uname", uname);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.editClient, map, callback);
    }

    /**
     * 删除客户
     *
     * @param agent_relation_id
     * @param uid
     * @param callback
     */
    public void delClient(String agent_relation_id, String uid, StringTypeCallback callback) {
        // Sends agent_relation_id with uid.
        Map<String, String> map = new HashMap<>();
        map.put("agent_relation_id", agent_relation_id);
        map.put("uid", uid);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.delClient, map, callback);
    }

    /**
     * 查询客户列表
     *
     * @param search_val
     * @param callback
     */
    public void TestcustomerList(String search_val, StringTypeCallback callback) {
        // app_v is a fixed string constant that many later calls in this class also send.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("search_val", search_val);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.TestcustomerList, map, callback);
    }

    /**
     * 绑定客户
     *
     * @param api_number
     * @param controller_sncode
     * @param callback
     */

    public void bindCustomer(String api_number, String controller_sncode, StringTypeCallback callback) {
        // Same fixed app_v as TestcustomerList.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("api_number", api_number);//用户api编号
        map.put("controller_sncode", controller_sncode);//主机序列号
        baseNetWork.postByOkGo_String_token(InterfaceUrl.bindCustomer, map, callback);
    }

    /***
     * 重新绑定
     *
     * @param api_number
     * @param controller_sncode
     * @param callback
     */
    public void reBindCustomer(String api_number, String controller_sncode, StringTypeCallback callback) {
        // Identical fields to bindCustomer; only the endpoint differs.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("api_number", api_number);//用户api编号
        map.put("controller_sncode", controller_sncode);//主机序列号
        baseNetWork.postByOkGo_String_token(InterfaceUrl.reBindCustomer, map, callback);
    }

    /***
     *
     * @param deviceSerial
     * @param callback
     */
    public void isopneCloud(String deviceSerial, StringTypeCallback callback) {
        // Sends device_serial only.
        Map<String, String> map = new HashMap<>();
        map.put("device_serial", deviceSerial);//序列号
        baseNetWork.postByOkGo_String_token(InterfaceUrl.isopneCloud, map, callback);
    }

    /**
     * 获取购买云存储页面
     *
     * @param callback
     */
    public void getCloudStoragePage(StringTypeCallback callback) {
        // Parameterless request.
        HashMap<String, String> map = new HashMap<>();
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getCloudStoragePage, map, callback);
    }

    /**
     * 获取云存储套餐
     *
     * @param callback
     */
    public void getCloudStoragePackagePage(StringTypeCallback callback) {
        // Parameterless request for the package list.
        HashMap<String, String> map = new HashMap<>();
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getCloudStoragePackagePage, map, callback);
    }

    /**
     * 获取购买云存储接口
     *
     * @param callback
     */
    public void payForCloudStorage(String deviceSerial, String package_id, String deviceType, StringTypeCallback callback) {
        // Three fields, with deviceType sent under pay_type.
        Map<String, String> map = new HashMap<>();
        map.put("device_serial", deviceSerial);
        map.put("package_id", package_id);
        map.put("pay_type", deviceType);//支付类型
        baseNetWork.postByOkGo_String_token(InterfaceUrl.payForCloudStorage, map, callback);
    }

    /**
     * 获取视频信息
     *
     * @param callback
     */
    public void getVideoByTime(String deviceSerial, String startTime, String endTime, String deviceType, StringTypeCallback callback) {
        // deviceType is sent under rec_type.
        Map<String, String> map = new HashMap<>();
        map.put("device_serial", deviceSerial);
        map.put("start_time", startTime);//开始时间 2021/08/31 12:17:19
        map.put("end_time", endTime);//结束时间 2021/08/31 13:17:19
        map.put("rec_type", deviceType);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getVideoByTime, map, callback);
    }

    /**
     * Uses the token post, yet it sends the camera-platform token from EZ_ACCESS_TOKEN under
     * access_token, not under the accessToken key the postByOkGo_EZ calls use.
     */
    public void getDeviceStatus(String deviceSerial, StringTypeCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("device_serial", deviceSerial);
        map.put("access_token", PreferenceUtil.getPreference_String("EZ_ACCESS_TOKEN", ""));
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getDeviceStatus, map, callback);
    }

    /**
     * @param deviceSerial
     * @param deviceType
     * @param isAdmin
     * @param callback
     */
    public void fissionActvity(String deviceSerial, String deviceType, String isAdmin, StringTypeCallback callback) {
        // activity_type is fixed at "4"; only serial, type and admin flag vary.
        Map<String, String> map = new HashMap<>();
        map.put("device_serial", deviceSerial);
        map.put("device_type", deviceType);
        map.put("is_admin", isAdmin);
        map.put("activity_type", "4");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.fissionActvity, map, callback);
    }

    /**
     * Parameterless request for activity commission data.
     */
    public void getActvityBrokeage(StringTypeCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getActvityBrokeage, map, callback);
    }

    /**
     * Parameterless request for the activity device list.
     */
    public void getActvityDevice(StringTypeCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getActvityDevice, map, callback);
    }

    /**
     * 获取设备列表和摩托车列表
     *
     * @param callback
     */
    public void Dev4GList(StringTypeCallback callback) {
        // Only the fixed app_v is sent.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.Dev4GList, map, callback);

    }

    /**
     * 设备查询
     *
     * @param ctwingDeviceId
     * @param ctwingProductId
     * @param callback
     */
    public void query4GDev(String ctwingDeviceId, String ctwingProductId, StringTypeCallback callback) {
        // Two device ids plus the fixed app_v.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("ctwing_device_id", ctwingDeviceId);
        map.put("ctwing_product_id", ctwingProductId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.query4GDev, map, callback);
    }

    /**
     * @param ctwingDeviceId
     * @param ctwingProductId
     * @param deviceTypeId
     * @param callback
     */
    public void query4GTuYaDev(String ctwingDeviceId, String ctwingProductId, String deviceTypeId, StringTypeCallback callback) {
        // Same endpoint as query4GDev, with device_type_id as an extra field.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("ctwing_device_id", ctwingDeviceId);
        map.put("ctwing_product_id", ctwingProductId);
        map.put("device_type_id", deviceTypeId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.query4GDev, map, callback);
    }


    /**
     * 添加4g连巴
     *
     * @param ctwingDeviceId    中移设备id
     * @param ctwingProductId   中移产品id
     * @param deviceName        用户名
     * @param deviceIcon        设备图标
     * @param deviceSeria
     * @param zyTypeId
     * @param bluetoothPwd 蓝牙
     * @param deviceTypeId
     * @param deviceApikey
     * @param callback
     */
    public void addLianba4G(String ctwingDeviceId, String ctwingProductId, String deviceName, String deviceIcon, String deviceSeria, String zyTypeId, String bluetoothPwd, String deviceTypeId, String deviceApikey, String chipid, StringTypeCallback callback) {
        // Eleven fields including the fixed app_v; all values are strings sent as given.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("ctwing_device_id", ctwingDeviceId);
        map.put("ctwing_product_id", ctwingProductId);
        map.put("device_name", deviceName);
        map.put("device_icon", deviceIcon);
        map.put("device_seria", deviceSeria);
        map.put("zy_type_id", zyTypeId);
        map.put("bluetooth_pwd", bluetoothPwd);
        map.put("device_type_id", deviceTypeId);
        map.put("device_apikey", deviceApikey);
        map.put("chipid", chipid);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.addLianba4G, map, callback);
    }

    /**
     * lianba4G详情
     *
     * @param relationId
     * @param deviceId
     * @param callback
     */
    public void get4gDetail(String relationId, String deviceId, StringTypeCallback callback) {
        // The relation and device ids plus app_v.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("relation_id", relationId);
        map.put("device_id", deviceId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.get4gDetail, map, callback);
    }

    /**
     * lianba4G删除
     *
     * @param relationId
     * @param deviceId
     * @param callback
     */
    public void delLianba4g(String relationId, String deviceId, StringTypeCallback callback) {
        // Same three fields as get4gDetail, sent to the delete endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("relation_id", relationId);
        map.put("device_id", deviceId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.delLianba4g, map, callback);
    }

    /**
     * Same three fields as delLianba4g, sent to the delLianba4gUn endpoint.
     */
    public void delLianba4gUn(String relationId, String deviceId, StringTypeCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("relation_id", relationId);
        map.put("device_id", deviceId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.delLianba4gUn, map, callback);
    }

    /**
     * 上报日志
     *
     * @param relationId seria有值时非必传
     * @param deviceId   seria有值时非必传
     * @param pageNow
     * @param callback
     */
    public void dev4gLog(String relationId, String deviceId, int pageNow, StringTypeCallback callback) {
        // page_size is fixed at "20"; the page is converted with "" + pageNow.
        Map map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("relation_id", relationId);
        map.put("device_id", deviceId);
        map.put("page_now", "" + pageNow);
        map.put("page_size", "20");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.dev4gLog, map, callback);
    }

    /**
     * lianba4G 设备名称/设备图标更改：
     *
     * @param relationId seria有值时非必传
     * @param deviceId   seria有值时非必传
     * @param editType   edit_type 编辑类型 0：编辑全部 1：编辑设备昵称 2：编辑设备图标'
     * @param deviceName
     * @param deviceIcon
     * @param callback
     */
    public void editLianba4G(String relationId, String deviceId, String editType, String deviceName, String deviceIcon, StringTypeCallback callback) {
        // edit_type picks what is changed, but device_name and device_icon are both put on every
        // call.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("relation_id", relationId);
        map.put("device_id", deviceId);
        map.put("edit_type", editType);
        map.put("device_name", deviceName);
        map.put("device_icon", deviceIcon);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.editLianba4G, map, callback);
    }

    /**
     * lianba4G管理者权限获取
     *
     * @param relationId seria有值时非必传
     * @param deviceId   seria有值时非必传
     * @param callback
     */
    public void manage4GList(String relationId, String deviceId, StringTypeCallback callback) {
        // The relation and device ids plus app_v.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("relation_id", relationId);
        map.put("device_id", deviceId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.manage4GList, map, callback);

    }

    /**
     * lianba4G管理者parent权限授权
     *
     * @param relationId
     * @param deviceId
     * @param phones           phones，uids 授权管理员添加 id串儿 获取90s验证码时使用；
     * @param emails
     * @param isAuthoriseCamera
     * @param tuyaMemberIds
     * @param callback
     */
    public void addAuth4g(String relationId, String deviceId, String phones, String emails, String isAuthoriseCamera, String tuyaMemberIds, StringTypeCallback callback) {
        // Grants by phones and emails; addAuth4gforUid posts to the same addAuth4g endpoint with
        // uids instead.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("relation_id", relationId);
        map.put("device_id", deviceId);
        map.put("phones", phones);
        map.put("emails", emails);
        map.put("is_authorise_camera", isAuthoriseCamera);
        map.put("tuya_member_ids", tuyaMemberIds);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.addAuth4g, map, callback);

    }

    /**
     * lianba4G管理者parent权限授权
     *
     * @param relationId
     * @param deviceId
     * @param member_id
     * @param is_authorise_camera //网关摄像头
     * @param tuyaMemberId        成员人脸id
     * @param callback
     */
    public void addAuth4gforUid(String relationId, String deviceId, String member_id, String is_authorise_camera, String tuyaMemberId, StringTypeCallback callback) {
        // Same endpoint as addAuth4g, but member_id goes as uids and no phones or emails are sent.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("relation_id", relationId);
        map.put("device_id", deviceId);
        map.put("is_authorise_camera", is_authorise_camera);
        map.put("tuya_member_ids", tuyaMemberId);
        map.put("uids", member_id);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.addAuth4g, map, callback);

    }

    /**
     * 移除管理员权限
     *
     * @param relationId
     * @param deviceId
     * @param member_id         //uid
     * @param is_authorise_camera
     * @param callback
     */
    public void cancelAuth4g(String relationId, String deviceId, String member_id, String is_authorise_camera, StringTypeCallback callback) {
        // Sends relation and device ids, the uid string and the camera flag.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("relation_id", relationId);
        map.put("device_id", deviceId);
        map.put("uids", member_id);// 此处是uid
        map.put("is_authorise_camera", is_authorise_camera);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.cancelAuth4g, map, callback);

    }

    /**
     * 转让管理员权限
     *
     * @param relationId
     * @param deviceId
     * @param member_id         //uid
     * @param is_authorise_camera
     * @param callback
     */
    public void transferringAdminRights(String relationId, String deviceId, String member_id, String is_authorise_camera, StringTypeCallback callback) {
        // member_id is sent under transfer_relation_id.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("relation_id", relationId);
        map.put("device_id", deviceId);
        map.put("transfer_relation_id", member_id);// 此处是uid
        map.put("is_authorise_camera", is_authorise_camera);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.transferringAdminRights, map, callback);

    }


    /**
     * lianba4G获取摄像头sn码：
     *
     * @param relationId seria有值时非必传
     * @param deviceId   seria有值时非必传
     * @param tele_id    遥控器id
     * @param cameraId   摄像头ID
     * @param callback   摄像头数据校验
     */
    public void bindCamera4g(String relationId, String deviceId, String tele_id, String cameraId, StringTypeCallback callback) {
        // tele_id is sent under telecontrol_id.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("relation_id", relationId);
        map.put("device_id", deviceId);
        map.put("telecontrol_id", tele_id);
        map.put("camera_id", cameraId);// 摄像头ID
        baseNetWork.postByOkGo_String_token(InterfaceUrl.bindCamera4g, map, callback);

    }


    /**
     * lianba4G时控数据展示:
     *
     * @param relationId seria有值时非必传
     * @param deviceId   seria有值时非必传
     * @param callback   摄像头数据校验
     */
    public void getTimeList(String relationId, String deviceId, StringTypeCallback callback) {
        // The relation and device ids plus app_v.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("relation_id", relationId);
        map.put("device_id", deviceId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getTimeList, map, callback);
    }

    /**
     * lianba4G时控新建编辑:
     *
     * @param relationId seria有值时非必传
     * @param deviceId   seria有值时非必传
     * @param callback   摄像头数据校验
     */
    public void editTask4g(String relationId, String deviceId, String name, String type, String status, String hour, String min, String data, String jsonArray, StringTypeCallback callback) {
        // All nine values are strings, so repeat and json_task_info must already be serialized by
        // the caller.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("relation_id", relationId);
        map.put("device_id", deviceId);
        map.put("task_name", name);//任务名称
        map.put("task_id", type);//任务类型
        map.put("time_status", status);//设备执行命令
        map.put("task_hour", hour);//任务小时
        map.put("task_minute", min);//任务分钟
        map.put("repeat", data);//重复天数
        map.put("json_task_info", jsonArray);//规则
        baseNetWork.postByOkGo_String_token(InterfaceUrl.editTask4g, map, callback);
    }

    /**
     * lianba4G时间展示：
     *
     * @param relationId seria有值时非必传
     * @param deviceId   seria有值时非必传
     * @param callback   摄像头数据校验
     */

    public void getTaskInfo4g(String relationId, String deviceId, String taskId, StringTypeCallback callback) {
        // Adds task_id to the relation and device ids.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("relation_id", relationId);
        map.put("device_id", deviceId);
        map.put("task_id", taskId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getTaskInfo4g, map, callback);
    }

    /**
     * /lianba4G时间删除：
     *
     * @param relationId
     * @param deviceId
     * @param task_id
     * @param callback
     */
    public void deleteTask(String relationId, String deviceId, String task_id, StringTypeCallback callback) {
        // Same four fields as getTaskInfo4g, sent to the delete endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("relation_id", relationId);
        map.put("device_id", deviceId);
        map.put("task_id", task_id);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.deleteTask, map, callback);
    }

    /**
     * lianba4G时间开启关闭任务接口
     *
     * @param relationId
     * @param deviceId
     * @param task_id
     * @param status
     * @param callback
     */
    public void switchTask(String relationId, String deviceId, String task_id, String status, StringTypeCallback callback) {
        // status is sent under time_status, the key editTask4g also uses.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("relation_id", relationId);
        map.put("device_id", deviceId);
        map.put("task_id", task_id);
        map.put("time_status", status);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.switchTask, map, callback);
    }

    /**
     * lianba参数更改接口
     *
     * @param relationId   当扫码时，传 seria，绑定完成后传 relation_id
     * @param deviceId     当扫码时，传 seria，绑定完成后传 device_id
     * @param editType     0：编辑全部 1：编辑设备昵称 2：编辑设备图标 3：编辑输入电压 4：编辑工作模式 5：合闸电压 6：分闸电压 7：分闸延时
     * @param bluetoothPwd 蓝牙密码
     * @param newValue     新值（0：编辑全部，不需要传new_value）
     * @param callback
     */
    public void editLianbaInfo(String relationId, String deviceId, String editType, String bluetoothPwd, String newValue, StringTypeCallback callback) {
        // new_value is put on every call, including edit type "0".
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("relation_id", relationId);
        map.put("device_id", deviceId);
        map.put("edit_type", editType);
        map.put("bluetooth_pwd", bluetoothPwd);
        map.put("new_value", newValue);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.editLianbaInfo, map, callback);
    }


    /**
     * 设备log上报
     *
     * @param relationId
     * @param deviceId
     * @param log_type
     * @param command_desc
     * @param callback
     */
    public void writeDeviceLog(String relationId, String deviceId, String log_type, String command_desc, StringTypeCallback callback) {
        // Four fields plus app_v.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("relation_id", relationId);
        map.put("device_id", deviceId);
        map.put("log_type", log_type);
        map.put("command_desc", command_desc);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.writeDeviceLog, map, callback);
    }


    /**
     * /中移验证码
     * /api/v1/ctwing/upgrade/getDeviceValidateCode
     *
     * @param ctwingDeviceId
     * @param callback
     */
    public void getDeviceValidateCode(String ctwingDeviceId, StringTypeCallback callback) {
        // Only the device id and app_v.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("ctwing_device_id", ctwingDeviceId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getDeviceValidateCode, map, callback);
    }

    /**
     * 解除绑定摄像头
     * /api/v1/relation/unBindCameraArr; # 车设备
     *
     * @param relationId
     * @param deviceIds
     * @param tlIds
     * @param autoinfo
     * @param callback
     */
    public void unBindCamera4g(String relationId, String deviceIds, String tlIds, String autoinfo, StringTypeCallback callback) {
        // deviceIds goes as device_id, tlIds as telecontrol_id and autoinfo as camera_id.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("relation_id", relationId);
        map.put("device_id", deviceIds);
        map.put("telecontrol_id", tlIds);
        map.put("camera_id", autoinfo);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.unBindCamera4g, map, callback);
    }

    /**
     * 一键开锁申请
     *
     * @param relationId
     * @param deviceIds
     * @param callback
     */
    public void applyForUnlock(String relationId, String deviceIds, StringTypeCallback callback) {
        // Unlike its neighbours, no app_v is sent; relationId goes as did_id and deviceIds as
        // controller_sncode.
        Map<String, String> map = new HashMap<>();
        map.put("did_id", relationId);
        map.put("controller_sncode", deviceIds);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.applyForUnlock, map, callback);
    }


    /**
     * /中移添加遥控器处理:/api/v1/relation/addTelecontrol
     *
     * @param relationId
     * @param deviceIds
     * @param callback
     */
    public void addTelecontrol4g(String relationId, String deviceIds, String autoinfo, StringTypeCallback callback) {
        // autoinfo is sent under telecontrol_name.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("relation_id", relationId);
        map.put("device_id", deviceIds);
        map.put("telecontrol_name", autoinfo);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.addTelecontrol4g, map, callback);
    }

    /**
     * 遥控器处理:/api/v1/relation/editTelecontrol
     *
     * @param relationId
     * @param deviceIds
     * @param autoinfo
     * @param id
     * @param keyNum
     * @param type
     * @param callback
     */
    public void editTelecontrol4g(String relationId, String deviceIds, String autoinfo, String id, String keyNum, String type, StringTypeCallback callback) {
        // relation_id, device_id and the remote's name come first, then the identifying fields.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("relation_id", relationId);
        map.put("device_id", deviceIds);
        map.put("telecontrol_name", autoinfo);
        // id goes as telecontrol_id, keyNum as key_num and type as telecontrol_type.
        map.put("telecontrol_id", id);
        map.put("key_num", keyNum);
        map.put("telecontrol_type", type);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.editLianba4g, map, callback);

    }


    /**
     * 删除遥控器
     * /api/v1/relation/delTelecontrol
     *
     * @param relationId seria有值时非必传
     * @param deviceId   seria有值时非必传
     * @param type       解绑id
     * @param callback   摄像头数据校验
     */
    public void delTelecontrol4g(String relationId, String deviceId, String type, StringTypeCallback callback) {
        // type is sent under telecontrol_id.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("relation_id", relationId);
        map.put("device_id", deviceId);
        map.put("telecontrol_id", type);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.delTelecontrol4g, map, callback);
    }

    /**
     * 遥控器列表
     * /api/v1/relation/telecontrolList

     *
     * @param relationId seria有值时非必传
     * @param deviceId   seria有值时非必传
     * @param callback   摄像头数据校验
     */
    public void telecontrolList4g(String relationId, String deviceId, StringTypeCallback callback) {
        // The relation and device ids plus app_v.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("relation_id", relationId);
        map.put("device_id", deviceId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.telecontrolList4g, map, callback);
    }

    /**
     * 4g 命令接口
     * api/v1/ctwing/upgrade/deviceControl

     *
     * @param relationId
     * @param deviceId
     * @param command
     * @param command_params
     * @param command_content
     * @param callback
     */
    public void deviceControl(String relationId, String deviceId, String command, String command_params, String command_content, StringTypeCallback callback) {
        // command is sent under command_name; params and content are forwarded as given.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("relation_id", relationId);
        map.put("device_id", deviceId);
        map.put("command_name", command);
        map.put("command_params", command_params);
        map.put("command_content", command_content);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.deviceControl, map, callback);
    }


    /**
     * 发送验证码
     *
     * @param phone    手机号
     * @param type     1.注册登录,2.找回密码
     * @param callback
     */
    public void sendCode(String phone, String type, StringTypeCallback callback) {
        // account carries the phone argument; event is the flow code from the note.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("account", phone);
        map.put("event", type);
        if (phone.contains("@")) {
            map.put("type", "2");
        } else {
            map.put("type", "1");

        }
        baseNetWork.postByOkGo_String_token(InterfaceUrl.sendCode, map, callback);

    }

    /**
     * 获取中移信息
     * api.php/ctwing/account/getZyInfo

     *
     * @param account  手机号
     * @param callback
     */
    public void getZyInfo(String account, StringTypeCallback callback) {
        // account and the fixed app_v only.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("account", account);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getZyInfo, map, callback);

    }

    /**
     * 忘记密码
     *
     * @param account
     * @param pwd
     * @param pwd_con
     * @param code
     * @param callback
     */
    public void resetPwdNew(String account, String pwd, String pwd_con, String code, StringTypeCallback callback) {
        // Unlike resetPwd, this sends account plus the verification code.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("account", account);
        map.put("pwd", pwd);
        map.put("confirm_password", pwd_con);
        map.put("code", code);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.resetPwdNew, map, callback);

    }

    /**
     * zyType goes as is_zy_user and zyId as zy_user_id.
     */
    public void updateZyInfo(String zyType, String zyId, StringTypeCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("is_zy_user", zyType);
        map.put("zy_user_id", zyId);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.updateZyInfo, map, callback);

    }

    /***
     * 中移数据表后台数据显示：
     * api/v1/ctwing/renewal/getProductList
     *
     * @param callback*/
    public void dev4gRenewalList(StringTypeCallback callback) {
        // Only the fixed app_v is sent.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        baseNetWork.postByOkGo_String_token(InterfaceUrl.dev4gRenewalList, map, callback);

    }

    /**
     * 中移数据表后台数据显示：
     *
     * @param payType
     * @param renewalInfo
     * @param callback
     */
    public void dev4gRenewalSubmitOrder(String payType, String renewalInfo, StringTypeCallback callback) {
        // zy_user_id is read from preference ZY_USERID at call time.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("zy_user_id", PreferenceUtil.getPreference_String("ZY_USERID", ""));
        map.put("pay_type", payType);
        map.put("renewal_info", renewalInfo);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.dev4gRenewalSubmitOrder, map, callback);

    }

    /**
     * 中移套餐
     *
     * @param classId
     * @param sncode
     * @param callback
     */
    public void mealList(String classId, String sncode, StringTypeCallback callback) {
        // classId goes as device_type and sncode as ctwing_device_id.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("device_type", classId);
        map.put("ctwing_device_id", sncode);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.mealList, map, callback);
    }

    /**
     * 中移缴费（关联设备/product/meal/createOrderAndPay）
     *
     * @param classId
     * @param serial
     * @param id
     * @param payType
     * @param callback
     */
    public void createOrderAndPay(String classId, String serial, String id, String payType, StringTypeCallback callback) {
        // Four fields plus app_v: device type, device id, product id and pay type.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("device_type", classId);
        map.put("ctwing_device_id", serial);
        map.put("product_id", id);
        map.put("pay_type", payType);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.createOrderAndPay, map, callback);
    }

    /**
     * 中移缴费
     *
     * @param payType
     * @param payPurpose
     * @param serial
     * @param devCode
     * @param callback
     */
    public void payEntrance(String payType, String payPurpose, String serial, String devCode, StringTypeCallback callback) {
        // serial is sent under device_serial and devCode under validate_code.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("pay_type", payType);
        map.put("pay_purpose", payPurpose);
        map.put("device_serial", serial);
        map.put("validate_code", devCode);
        baseNetWork.postByOkGo_String_token(InterfaceUrl.payEntrance, map, callback);
    }


    /**
     * lianba中移设备数据同步(关联设备)
     * 允许摩托车登记接口
     * api/v1/ctwing/device/synchronousZy
     *
     * @param ctwing_device_id
     * @param device_name
     * @param zy_type_id
     * @param expiration_time
     * @param bluetooth_pwd
     * @param device_users
     * @param callback
     */
    public void synchronousZy(String ctwing_device_id, String device_name, String zy_type_id,
                              String expiration_time, String bluetooth_pwd, String device_users, StringTypeCallback callback) {
        // ctwing_product_id is a fixed constant, so every sync sends the same value whatever the
        // arguments.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("ctwing_device_id", ctwing_device_id);//是
        map.put("ctwing_product_id", "16984561");//是
        map.put("device_name", device_name);//是
        map.put("zy_type_id", zy_type_id);//是
        map.put("expiration_time", expiration_time);//是
        map.put("bluetooth_pwd", bluetooth_pwd);//是
        map.put("device_users", device_users);//是
        baseNetWork.postByOkGo_String_token(InterfaceUrl.synchronousZy, map, callback);
    }


    /***
     * 返回中移的信息
     * api/v1/ctwing/device/queryInfo
     *
     * @param ctwing_device_id
     * @param callback
     */
    public void queryInfo(String ctwing_device_id, StringTypeCallback callback) {
        // ctwing_device_id and app_v only.
        Map<String, String> map = new HashMap<>();
        map.put("app_v", "2.9.67");
        map.put("ctwing_device_id", ctwing_device_id);//是
        baseNetWork.postByOkGo_String_token(InterfaceUrl.queryInfo, map, callback);
    }


    /***
     * 签到
     * /api/v1/ywl/user/login
     *
     * @param callback
     */
    public void ywlLogin(StringTypeCallback callback) {

        // Parameterless sign-in request.
        HashMap<String, String> map = new HashMap<>();
        baseNetWork.postByOkGo_String_token(InterfaceUrl.ywlLogin, map, callback);

    }


    /***
     * 运维仓设备查询
     * /api/v1/ywl/user/getDeviceInfo
     *
     * @param callback
     */
    public void getDeviceInfo(String deviceId, StringTypeCallback callback) {
        // Sends device_id only.
        Map<String, String> map = new HashMap<>();
        map.put("device_id", deviceId);//是
        baseNetWork.postByOkGo_String_token(InterfaceUrl.getDeviceInfo, map, callback);
    }
}
