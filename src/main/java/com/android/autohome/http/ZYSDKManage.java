/*
 * Thin facade over the ZYAccountSDK object held in zySdk: the constructor obtains it from the
 * application context, and each public method other than setUserInfo hands its arguments, in the
 * same order, to the SDK method of the same name. The one exception to the naming is getDevList,
 * which calls getDevListWithSomeAttrs. None of the methods returns a value, so results and return
 * codes reach the caller only through the listener passed last, and that listener's type
 * (ZYListener or one of its nested types) decides what data comes back. setUserInfo is the only
 * method that adds logic: it chooses a language code from the stored app setting before
 * forwarding. The dialogs build a new wrapper for each request.
 */
package com.android.autohome.http;

import android.content.Context;

import com.android.autohome.app.AppApplication;
import com.android.autohome.utils.language.SpUtil;
import com.alnolor.sdk.ZYAccountSDK;
import com.alnolor.sdk.dao.APConfigWifiListener;
import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.entity.AuthorityEntity;
import com.alnolor.sdk.entity.CategoryLevelTreeNode;
import com.alnolor.sdk.entity.DeviceCameraInfo;

/**
 * <pre>
 * @Description sdk方法实现类
 * <pre/>
 */
public class ZYSDKManage {
    /**
     * Every forwarding method calls through this field, so passing null to setZySdk makes each
     * later call throw NullPointerException.
     */
    private ZYAccountSDK zySdk;

    public ZYSDKManage(Context context) {
        // Only context.getApplicationContext() reaches the SDK, so an Activity passed in by a
        // dialog is not itself handed on; context must be non-null.
        zySdk = ZYAccountSDK.getZYAccountSDKInstance(context.getApplicationContext());
    }

    public ZYAccountSDK getZySdk() {
        // Returns the delegate itself, the same object every forwarding method calls.
        return zySdk;
    }

    public void setZySdk(ZYAccountSDK zySdk) {
        // Every forwarding call after this goes to the new object, and nothing here repeats the
        // constructor's application-context setup for it.
        this.zySdk = zySdk;
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(ZYListener.getUserInfo getUserInfo) {
        // Returns void like every method here; the user data can reach the caller only through the
        // getUserInfo callback.
        zySdk.getUserInfo(getUserInfo);
    }

    /**
     * 删除用户
     */
    public void deleteUser(String userName, ZYListener listener) {
        zySdk.deleteUser(userName, listener);
    }

    /**
     * 绑定设备
     */
    public void bindDev(String devname, String devpwd, ZYListener listener) {
        zySdk.bindDev(devname, devpwd, listener);
    }

    /**
     * 删除设备
     */
    public void deleteDevice(String devname, ZYListener listener) {
        zySdk.deleteDevice(devname, listener);
    }

    /**
     * 设备列表
     */
    public void getDevList(ZYListener.getDevList getDevList) {
        // This is the one forwarder whose SDK method name differs, so the list the callback
        // receives comes from getDevListWithSomeAttrs.
        zySdk.getDevListWithSomeAttrs(getDevList);
    }

    /**
     * 获取设备信息
     */
    public void getDevAttrList(String devname, ZYListener.getDevInfo getDevInfo) {
        zySdk.getDevAttrList(devname, getDevInfo);
    }

    /**
     * 设置设备属性
     */
    public void setDevAttrs(String devname, String Cmdtm, String items, ZYListener listener) {
        // Cmdtm and items are passed on as plain strings with no formatting or checks, so callers
        // must build them in the form the SDK expects.
        zySdk.setDevAttrs(devname, Cmdtm, items, listener);
    }

    /**
     * 获取用户列表
     */
    public void getUserList(String devname, ZYListener.getUserList getUserList) {
        zySdk.getUserList(devname, getUserList);
    }

    /**
     * 修改昵称
     */
    public void setUserInfo(String userName, String nickname, ZYListener listener) {
        // The saved setting is read on each call, so a change of app language applies to the next
        // rename without rebuilding this wrapper.
        String language = SpUtil.getInstance(AppApplication.getInstances()).getString("language");
        String lang;
        // Only the exact value "en" yields "en". "ch" and any other stored value fall through to
        // "zh"; for example, "fr" gives "zh". The first two branches therefore give the same
        // result.
        if (language.equals("ch")) {
            lang = "zh";
        } else if (!language.equals("en")) {
            lang = "zh";
        } else {
            lang = "en";
        }
        // Only userName, nickname and the derived language code are supplied; the other object
        // slots are null and the int slot is 0.
        zySdk.setUserInfo(userName, null, null, null, null, null, null, nickname, null, lang, 0, null, listener);
    }

    /**
     * 授权用户
     */
    public void authorizeUser(String userName, String authName, AuthorityEntity authorityEntity, String devname, ZYListener.authToUser authToUser) {
        // Unlike modifyAuthUser, authorizing reports through the authToUser callback rather than a
        // plain ZYListener.
        zySdk.authorizeUser(userName, authName, authorityEntity, devname, authToUser);
    }

    /**
     * 修改授权用户
     */
    public void modifyAuthUser(String userName, String authName, AuthorityEntity authorityEntity, String devname, ZYListener listener) {
        zySdk.modifyAuthUser(userName, authName, authorityEntity, devname, listener);
    }

    /**
     * 取消授权用户
     */
    public void unAuthorizeUser(String userName, String authName, ZYListener listener) {
        zySdk.unAuthorizeUser(userName, authName, listener);
    }

    /**
     * 删除临时用户
     */
    public void deleteTempUser(String devname, ZYListener listener) {
        zySdk.deleteTempUser(devname, listener);
    }

    /**
     * 转移设备到用户
     */
    public void moveDevToUser(String DevPwd, String destuser, String devname, ZYListener listener) {
        // The order DevPwd, destuser, devname is kept as received; nothing here checks which
        // string is which, so callers must pass the two names in that order.
        zySdk.moveDevToUser(DevPwd, destuser, devname, listener);
    }

    /**
     * 绑定摄像机
     */
    public void devBindCamera(String devname, DeviceCameraInfo deviceCameraInfo, ZYListener listener) {
        zySdk.devBindCamera(devname, deviceCameraInfo, listener);
    }

    /**
     * 删除绑定摄像机
     */
    public void devDeleteCamera(String devname, ZYListener listener) {
        zySdk.devDeleteCamera(devname, listener);
    }

    /**
     * 重置设备
     */
    public void devResetDev(String devname, ZYListener listener) {
        zySdk.devResetDev(devname, listener);
    }

    /**
     * 获取设备日志
     */
    public void getDevLogs(String devname, long fromTm, long endTm, int logType, ZYListener.getDevLogList getDevLogList) {
        // fromTm and endTm are passed as given, with no ordering check or unit conversion.
        zySdk.getDevLogs(devname, fromTm, endTm, logType, getDevLogList);
    }

    /**
     * 获取场景列表
     */
    public void getSceneList(ZYListener.getSceneList getSceneList) {
        zySdk.getSceneList(getSceneList);
    }

    /**
     * 添加场景
     */
    public void addScene(String sceneNmae, int mode, String actionMap, ZYListener.getStringInfo getStringInfo) {
        // The create calls (this one, addDevLinkage, addDevTimedTask and addDevControlTask) report
        // through getStringInfo, while their matching modify and delete calls use a plain
        // ZYListener.
        zySdk.addScene(sceneNmae, mode, actionMap, getStringInfo);
    }

    /**
     * 修改场景
     */
    public void modifyScene(String sceneId, String sceneNmae, String actionMap, ZYListener listener) {
        zySdk.modifyScene(sceneId, sceneNmae, actionMap, listener);
    }

    /**
     * 删除场景
     */
    public void deleteScene(String sceneId, ZYListener listener) {
        zySdk.deleteScene(sceneId, listener);
    }

    /**
     * 获取场景信息
     */
    public void getSceneInfo(String sceneId, ZYListener.getSceneInfo getSceneInfo) {
        zySdk.getSceneInfo(sceneId, getSceneInfo);
    }

    /**
     * 联动列表
     */
    public void getDevLinkageList(ZYListener.getLinkageList getLinkageList) {
        zySdk.getDevLinkageList(getLinkageList);
    }

    /**
     * 添加联动
     */
    public void addDevLinkage(String linkageName, String alarmId, String action, String attrName, String devInputNames, String devInputActions, String devOutputNames, String devOutputActions, String devOutputActionParams, ZYListener.getStringInfo getStringInfo) {
        zySdk.addDevLinkage(linkageName, alarmId, action, attrName, devInputNames, devInputActions, devOutputNames, devOutputActions, devOutputActionParams, getStringInfo);
    }

    /**
     * 修改联动
     */
    public void modifyDevLinkage(String devname, String linkage_name, String alarmId, String action, String attrId, String devInputNames, String devInputActions, String devOutputNames, String devOutputActions, String devOutputActionParams, ZYListener listener) {
        // Unlike addDevLinkage, this takes a devname first and an attrId in place of attrName, and
        // forwards both unchanged.
        zySdk.modifyDevLinkage(devname, linkage_name, alarmId, action, attrId, devInputNames, devInputActions, devOutputNames, devOutputActions, devOutputActionParams, listener);
    }

    /**
     * 删除联动
     */
    public void deleteDevLinkage(String devname, ZYListener listener) {
        zySdk.deleteDevLinkage(devname, listener);
    }

    /**
     * 添加定时
     */
    public void addDevTimedTask(String devname, long fireTime, String actionList, String period, String taskName, String timeZoneName, String timeZone, ZYListener.getStringInfo getStringInfo) {
        zySdk.addDevTimedTask(devname, fireTime, actionList, period, taskName, timeZoneName, timeZone, getStringInfo);
    }

    /**
     * 获取定时列表
     */
    public void getDevTimedTaskList(String deviceName, ZYListener.getTimedTaskList getTimedTaskList) {
        zySdk.getDevTimedTaskList(deviceName, getTimedTaskList);
    }

    /**
     * 删除定时
     */
    public void deleteDevTimedTask(String devname, ZYListener listener) {
        zySdk.deleteDevTimedTask(devname, listener);
    }

    /**
     * 修改定时
     */
    public void modifyDevTimedTask(String devname, String fireTm, long fireTime, String actionList, String period, String taskName, String timeZoneName, String timeZone, ZYListener listener) {
        // This takes both a String fireTm and a long fireTime and passes both on, whereas
        // addDevTimedTask takes only the long.
        zySdk.modifyDevTimedTask(devname, fireTm, fireTime, actionList, period, taskName, timeZoneName, timeZone, listener);
    }

    /**
     * 推送开关
     */
    public void setDevPushSwitch(String devname, String pushType, String pushId, String pushSwitchList, ZYListener listener) {
        // pushType, pushId and pushSwitchList are forwarded untouched; any encoding of the switch
        // list is the caller's job.
        zySdk.setDevPushSwitch(devname, pushType, pushId, pushSwitchList, listener);
    }

    /**
     * ap配网
     */
    public void startAPConfigWifi(String ssid, String pwd, APConfigWifiListener
            apConfigWifiListener) {
        // Progress and the final result of AP provisioning arrive through the listener's on and
        // onSuccess callbacks. WifiProgressDialog calls setDevAPInfo just before this.
        zySdk.startAPConfigWifi(ssid, pwd, apConfigWifiListener);
    }

    /**
     * ap配网设置设备信息
     */
    public void setDevAPInfo(String devnamePrex, String devname) {
        // WifiProgressDialog calls this before startAPConfigWifi, with a fixed prefix and a null
        // devname.
        zySdk.setDevAPInfo(devnamePrex, devname);
    }

    /**
     * ap配网停止检测
     */
    public void stopAPConfigWifi() {
        // Takes no listener, so the caller gets no confirmation through this wrapper that
        // provisioning stopped.
        zySdk.stopAPConfigWifi();
    }

    /**
     * 设置层级树
     */
    public void setCategoryLevelTreeCorresponding(String userName, String treeId, String treeName, String extAttr, ZYListener listener) {
        zySdk.setCategoryLevelTreeCorresponding(userName, treeId, treeName, extAttr, listener);
    }

    /**
     * 获取层级树
     */
    public void getCategoryLevelTreeCorresponding(ZYListener.getCategoryLevelTree getCategoryLevelTree) {
        zySdk.getCategoryLevelTreeCorresponding(getCategoryLevelTree);
    }

    /**
     * 删除层级树
     */
    public void deleteCategoryLevelTreeCorresponding(ZYListener listener) {
        zySdk.deleteCategoryLevelTreeCorresponding(listener);
    }

    /**
     * 添加树节点
     */
    public void addCategoryLevelTreeNode(CategoryLevelTreeNode node, ZYListener listener) {
        zySdk.addCategoryLevelTreeNode(node, listener);
    }

    /**
     * 获取树节点名称
     */
    public void getCategoryLevelTreeNodeNames(int charsFormat, String nodeName, String nodeExtAttr, String from, ZYListener.getCategoryLevelTreeNodeNameList getCategoryLevelTreeNodeNameList) {
        // charsFormat, nodeExtAttr and from are passed through without checks; the matching names
        // come back through the list callback.
        zySdk.getCategoryLevelTreeNodeNames(charsFormat, nodeName, nodeExtAttr, from, getCategoryLevelTreeNodeNameList);
    }

    /**
     * 设置树结点名称
     */
    public void setCategoryLevelTreeNodeName(int charsFormat, CategoryLevelTreeNode node, String treeNamesCurPage, ZYListener listener) {
        zySdk.setCategoryLevelTreeNodeName(charsFormat, node, treeNamesCurPage, listener);
    }

    /**
     * 删除树结点
     */
    public void deletCategoryLevelTreeNode(CategoryLevelTreeNode node, ZYListener listener) {
        // The SDK method carries the same spelling as this wrapper method.
        zySdk.deletCategoryLevelTreeNode(node, listener);
    }

    /**
     * 设置设备和树结点关联关系
     */
    public void setDevCategoryLevelRelation(String devname, int treeType, CategoryLevelTreeNode node, ZYListener listener) {
        zySdk.setDevCategoryLevelRelation(devname, treeType, node, listener);
    }

    /**
     * 设置附属节点类型
     */
    public void setDevCategoryLevelNodeType(String devname, int subNodeType, ZYListener listener) {
        zySdk.setDevCategoryLevelNodeType(devname, subNodeType, listener);
    }

    /**
     * 获取域名地址
     */
    public void getHttpDNSInfo(ZYListener.getHttpDNSInfoList getHttpDNSInfoList) {
        zySdk.getHttpDNSInfo(getHttpDNSInfoList);
    }

    /**
     * 获取充值点
     */
    public void getDevChargeInfos(ZYListener.getChargeInfoList getChargeInfoList) {
        zySdk.getDevChargeInfos(getChargeInfoList);
    }

    /**
     * 设备兑换充值卡
     */
    public void buyDevChargeNo(String devname, String cardNo, ZYListener listener) {
        zySdk.buyDevChargeNo(devname, cardNo, listener);
    }

    /**
     * 控制任务列表
     */
    public void getDevControlTaskList(String devIdList, ZYListener.getControlTaskList getControlTaskList) {
        // devIdList is one string, so any list encoding is left to the caller.
        zySdk.getDevControlTaskList(devIdList, getControlTaskList);
    }

    /**
     * 创建控制任务
     */
    public void addDevControlTask(String devIdList, String attrOpList, String month, int week, String timeZone, String taskZone, ZYListener.getStringInfo getStringInfo) {
        zySdk.addDevControlTask(devIdList, attrOpList, month, week, timeZone, taskZone, getStringInfo);
    }

    /**
     * 修改控制任务
     */
    public void modifyDevControlTask(String devIdList, String uuid, String attrOpList, String month, int week, String taskList, ZYListener listener) {
        zySdk.modifyDevControlTask(devIdList, uuid, attrOpList, month, week, taskList, listener);
    }

    /**
     * 删除控制任务
     */
    public void deleteDevControlTask(String uuid, ZYListener listener) {
        zySdk.deleteDevControlTask(uuid, listener);
    }

    /**
     * 启动控制任务
     */
    public void startMultiDevControl(String uuid, ZYListener.startMultiDevControlTaskResultList startMultiDevControlTaskResultList) {
        // Starting a task reports through a result-list callback rather than a single return code.
        zySdk.startMultiDevControl(uuid, startMultiDevControlTaskResultList);
    }

    /**
     * 获取设备绑定及在线状态
     */
    public void getDevBindState(String devAttrName, String devIdname, ZYListener.getBindAndOnlineState getBindAndOnlineState) {
        // Both the bind state and the online state come back together through the one
        // getBindAndOnlineState callback.
        zySdk.getDevBindState(devAttrName, devIdname, getBindAndOnlineState);
    }

}
