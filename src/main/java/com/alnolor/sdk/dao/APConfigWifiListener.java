package com.alnolor.sdk.dao;

/**
 * AP配网回调: on的code 1配置已交给设备, 2进度, 3失败, 4超时;
 * onSuccess为设备确认配网成功, 带设备回报的账号、用户id和绑定标志
 */
public interface APConfigWifiListener {
    void on(int code, String message);

    void onSuccess(String account, int userId, int isBind);
}
