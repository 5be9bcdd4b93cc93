package com.android.autohome.http.callback;

/**
 * The callbacks here parse result as JSON only when b is true; when b is false it goes straight to
 * onDefeat.
 */
public interface StringTypeCallback {

    /**
     * @param b      请求结果是否成功
     * @param path   对应的接口地址
     * @param result 返回的数据
     */
    void getResult(boolean b, String path, String result);

}
