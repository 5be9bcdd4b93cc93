/*
 * Declares the SDK's callback contracts: one status-only callback for requests that return no
 * data, and nested single-method interfaces, one per kind of result. Each nested method delivers
 * its typed payload together with the same retcode and message pair, so a caller reads the payload
 * only alongside the status. The nested interfaces do not extend the outer one, so an implementer
 * picks exactly the shape a request needs and nothing more. Payload types come from the entity
 * package, several of which keep the server data as raw JSON text.
 */
package com.alnolor.sdk.dao;

import com.alnolor.sdk.entity.CategoryLevelTree;
import com.alnolor.sdk.entity.ChargeInfoDev;
import com.alnolor.sdk.entity.ChargeInfoSMS;
import com.alnolor.sdk.entity.DeviceControlTask;
import com.alnolor.sdk.entity.DeviceControlTaskRetOB;
import com.alnolor.sdk.entity.DeviceInfoEntity;
import com.alnolor.sdk.entity.DeviceLinkage;
import com.alnolor.sdk.entity.DeviceLogEntity;
import com.alnolor.sdk.entity.DeviceSceneInfo;
import com.alnolor.sdk.entity.DeviceTimedTask;
import com.alnolor.sdk.entity.HttpDNSInfo;
import com.alnolor.sdk.entity.ZYAuthUser;
import com.alnolor.sdk.entity.ZYTempUser;
import com.alnolor.sdk.entity.ZYUser;
import com.alnolor.sdk.entity.ZYUserToken;
import com.alnolor.sdk.entity.ZYUserTokenFacebook;
import com.alnolor.sdk.entity.ZYUserTokenWechat;

import java.util.List;
import java.util.Map;

/**
 * SDK接口回调, retcode 200为成功, 其它为错误码
 */
public interface ZYListener {
    /**
     * Used where a request yields only a status and no payload; message carries the text that goes
     * with the retcode.
     */
    void callBackRetcode(int retcode, String message);

    interface getUserToken {
        void callBackUserToken(ZYUserToken token, int retcode, String message);
    }

    interface getUserTokenWechat {
        void callBackUserTokenWechat(ZYUserTokenWechat token, int retcode, String message);
    }

    interface getUserTokenFacebook {
        void callBackUserTokenFacebook(ZYUserTokenFacebook token, int retcode, String message);
    }

    interface getUserInfo {
        void callBackUserInfo(ZYUser user, int retcode, String message);
    }

    interface getDevList {
        void callBackDevList(List<DeviceInfoEntity> devList, int retcode, String message);
    }

    interface getDevInfo {
        void callBackDevInfo(DeviceInfoEntity devInfo, int retcode, String message);
    }

    /**
     * Delivers authorized users and temporary-share users together as two separate lists in one
     * callback.
     */
    interface getUserList {
        void callBackUserList(List<ZYAuthUser> authUsers, List<ZYTempUser> tempUsers, int retcode, String message);
    }

    interface getStringInfo {
        void callBackString(String value, int retcode, String message);
    }

    interface authToUser {
        void callBackAuthUser(ZYAuthUser authUser, int retcode, String message);
    }

    interface getChargeInfoList {
        void callBackChargeInfoList(List<ChargeInfoDev> list, int retcode, String message);
    }

    interface getChargeInfoSMSList {
        void callBackChargeInfoSMSList(List<ChargeInfoSMS> list, int retcode, String message);
    }

    interface getPriceForChargeInfo {
        void callBackPriceInfo(ChargeInfoDev info, int retcode, String message);
    }

    interface getPriceForChargeInfoSMS {
        void callBackPriceInfoSMS(ChargeInfoSMS info, int retcode, String message);
    }

    /**
     * Purchased items arrive as a loosely typed map keyed by String, so the caller must cast each
     * value itself.
     */
    interface getPurchasedChargeInfoMap {
        void callBackPurchasedChargeInfos(Map<String, Object> chargeInfos, int retcode, String message);
    }

    /**
     * Besides the status, reports whether an SMS verification step is needed, how many SMS sends
     * remain and the account the check applied to.
     */
    interface getVerifyCodeResult {
        void callBackVerify(boolean needSMSVerify, int smsRemain, String account, int retcode, String message);
    }

    /**
     * Same shape as the verify-code result, but reports a maximum SMS send count instead of the
     * remaining count and carries no account.
     */
    interface getModifyAccountVerifyResult {
        void callBackVerify(boolean needSMSVerify, int maxSMSSend, int retcode, String message);
    }

    /**
     * userId is a String here, unlike the int user id in APConfigWifiListener.onSuccess.
     */
    interface getThirdBindVerifyResult {
        void callBackVerify(boolean needVerify, String userId, int retcode, String message);
    }

    interface getSceneList {
        void callBackSceneList(List<DeviceSceneInfo> sceneList, int retcode, String message);
    }

    interface getSceneInfo {
        void callBackSceneInfo(DeviceSceneInfo sceneInfo, int retcode, String message);
    }

    interface getLinkageList {
        void callBackLinkageList(List<DeviceLinkage> linkageList, int retcode, String message);
    }

    interface getTimedTaskList {
        void callBackTimedTaskList(List<DeviceTimedTask> timedTasks, int retcode, String message);
    }

    interface getDevLogList {
        void callBackDevLogList(List<DeviceLogEntity> logList, int retcode, String message);
    }

    /**
     * The tree arrives as a CategoryLevelTree, whose content is kept as raw JSON text.
     */
    interface getCategoryLevelTree {
        void callBackTree(CategoryLevelTree tree, int retcode, String message);
    }

    interface getCategoryLevelTreeNodeNameList {
        void callBackTreeNodeNameList(List<String> nameList, int retcode, String message);
    }

    interface getHttpDNSInfoList {
        void callBackDNSInfoList(List<HttpDNSInfo> dnsInfoList, int retcode, String message);
    }

    interface getControlTaskList {
        void callBackControlTaskList(List<DeviceControlTask> controlTaskList, int retcode, String message);
    }

    /**
     * Result of starting a multi-device control task; each DeviceControlTaskRetOB holds its
     * content as raw JSON text.
     */
    interface startMultiDevControlTaskResultList {
        void callBackResultList(List<DeviceControlTaskRetOB> resultList, int retcode, String message);
    }

    /**
     * Reports binding, online and admin state in one callback, along with a user string.
     */
    interface getBindAndOnlineState {
        void callBackState(boolean isBind, boolean isOnline, boolean isAdmin, String user, int retcode, String message);
    }

    /**
     * This and the following list callbacks use List<Object>, so the contract does not fix the
     * element type and callers must check it at runtime.
     */
    interface getTriggerList {
        void callBackTriggerList(List<Object> triggerList, int retcode, String message);
    }

    interface getCustomerTriggerList {
        void callBackCustomerTriggerList(List<Object> triggerList, int retcode, String message);
    }

    interface getAttrOperationList {
        void callBackAttrOperationList(List<Object> operationList, int retcode, String message);
    }

    /**
     * Carries two lists: the messages and a separate delete list.
     */
    interface getMsgList {
        void callBackMsgList(List<Object> msgList, List<Object> deleteList, int retcode, String message);
    }

    interface getMsgTypeList {
        void callBackMsgTypeList(List<Object> msgTypeList, int retcode, String message);
    }

    /**
     * Reports the on/off state of one trigger, identified by triggerId, as a boolean.
     */
    interface getTriggerSwitch {
        void callBackTriggerSwitch(String triggerId, boolean on, int retcode, String message);
    }
}
