package com.android.autohome.http.callback;

/**
 * The callbacks here parse result as JSON only when success is true; when it is false it goes
 * straight to onDefeat.
 */
public interface StringTypeCallback {

    /**
     * @param success 请求结果是否成功
     * @param path   对应的接口地址
     * @param result 返回的数据
     */
    void getResult(boolean success, String path, String result);

}
