/*
 * Sends HTTP requests through OkGo and reduces each outcome to one call of
 * StringTypeCallback.getResult with a success flag, a key (usually the request URL) and a text
 * (the raw body or an error message). The POST and upload methods add a token header and a
 * language header derived from the stored app language. Some methods first call start on the
 * callback when it is a BeanCallback or EZBeanCallback. Success is read from a field of the JSON
 * body, whose name and expected value differ per method, and transport failures become localized
 * messages resolved through context.
 */
package com.android.autohome.http;

import android.app.Activity;
import android.content.Context;

import com.android.autohome.R;
import com.android.autohome.app.AppApplication;
import com.android.autohome.bean.StringBean;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.http.callback.EZBeanCallback;
import com.android.autohome.http.callback.StringTypeCallback;
import com.android.autohome.utils.NetUtils;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.language.SpUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseNetWork {

    /**
     * Used to resolve error strings, to check connectivity and, for the two token POST methods, as
     * the OkGo request tag, so cancelling by this context's tag cancels those requests.
     */
    private Context context;

    public BaseNetWork(Context context) {
        this.context = context;
    }

    /**
     * Posts params with the stored token and a language header, treating two status values in the
     * body as success; the callback receives the raw body in both the success and the failure
     * case.
     */
    public void postByOkGo_String_token(final String url, Map<String, String> params, StringTypeCallback stringTypeCallback) {
        // A null map is replaced so the logging and JSONObject conversion below never see null.
        if (params == null) {
            params = new HashMap<>();
        }
        Gson gson = new Gson();
        KLog.e("网络请求", gson.toJson(params));
        // A missing token is sent as an empty header value rather than being left out.
        String token = PreferenceUtil.getPreference_String("token", "");
        String language = SpUtil.getInstance(AppApplication.getInstances()).getString("language");
        // Maps the stored app language to the server's code: "ch" becomes "cn", "en" and "vi" pass
        // through, and anything else, for example "fr", falls back to "cn", so the initial "vi" is
        // always overwritten.
        String languageNet = "vi";
        if (language.equals("ch")) {
            languageNet = "cn";
        } else if (language.equals("en")) {
            languageNet = "en";
        } else if (language.equals("vi")) {
            languageNet = "vi";
        } else {
            languageNet = "cn";
        }
        JSONObject json = new JSONObject(params);//将hashMap转化为json对象

        String jsonStr = json.toString();
        // start runs before the request is queued, so a loading state begins even if the request
        // later fails.
        if (stringTypeCallback instanceof BeanCallback) {
            ((BeanCallback) stringTypeCallback).start();
        }
        // retryCount(3) lets OkGo retry the call before onError is reached, so onError reports the
        // last attempt's failure.
        OkGo.<String>post(url)
                .tag(context)
                .headers("Content-Type", "application/json; charset=utf-8")
                .headers("token", token)
                .headers("language", languageNet)
                .params(params)
                .retryCount(3)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed only to read its status; the unparsed text is what
                        // reaches the callback.
                        String data = response.body();
                        KLog.d("onSuccess", "" + data);
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // optInt yields 0 when the body has no status field, so such a body is
                            // judged by whether 0 matches one of the known status values.
                            int status = jsonObject.optInt("status");
                            KLog.json("网络请求", data);
                            // Both success_result and code_1001 count as success; any other status
                            // reports false but still hands over the full body, so the callback
                            // can read the server's own message.
                            if (status == InterfaceUrl.success_result) {//如果请求成功
                                stringTypeCallback.getResult(true, url, data);
                            } else if (status == InterfaceUrl.code_1001) {
                                stringTypeCallback.getResult(true, url, data);
                            } else {//如果请求失败
                                stringTypeCallback.getResult(false, url, data);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that is not a JSON object is reported as a failure with a
                            // fixed parse-failure text instead of the body.
                            stringTypeCallback.getResult(false, url, "解析失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Throwable throwable = response.getException();
                        String toaString;
                        // Connectivity is checked when the error arrives: if the device is
                        // offline, the network-error text wins over whatever exception OkGo
                        // recorded.
                        if (!isNetworkAvailable()) {
                            toaString = context.getString(R.string.ner_error);
                            // For the addEZDevice URL the message is passed in the key slot as
                            // well as the text slot, so a callback for that request sees the
                            // message in both arguments rather than the URL.
                            if (url.equals(InterfaceUrl.addEZDevice)) {
                                stringTypeCallback.getResult(false, toaString, toaString);
                            } else {
                                stringTypeCallback.getResult(false, url, toaString);
                            }

                        } else {
                            // The exception type picks the message: timeout, refused connection,
                            // JSON syntax and HTTP errors each map to their own string, and any
                            // other exception, or none, gives the unknown-error string.
                            if (throwable != null) {
                                if (throwable instanceof SocketTimeoutException) {//连接超时
                                    toaString = context.getString(R.string.time_out_error);
                                } else if (throwable instanceof ConnectException) {
                                    toaString = context.getString(R.string.ner_error);
                                } else if (throwable instanceof JsonSyntaxException) {
                                    toaString = context.getString(R.string.json_error);
                                } else if (throwable instanceof HttpException) {
                                    toaString = context.getString(R.string.service_error);
                                } else {
                                    toaString = context.getString(R.string.unknown_error);
                                }
                            } else {
                                toaString = context.getString(R.string.unknown_error);
                            }
                            if (url.equals(InterfaceUrl.addEZDevice)) {
                                stringTypeCallback.getResult(false, toaString, toaString);
                            } else {
                                stringTypeCallback.getResult(false, url, toaString);
                            }
                        }

                        // toaString is assigned on every path above, so the log line always has a
                        // message.
                        KLog.e("onError", toaString + " | " + url);
                    }
                });
    }

    /**
     * 萤石接口的POST请求
     */
    public void postByOkGo_EZ(final String url, Map<String, String> params, StringTypeCallback stringTypeCallback) {

        // Same setup as the token POST, but judges the body by its "code" field, passes the body's
        // "msg" text on failure, and reports errors without the addEZDevice special case.
        if (params == null) {
            params = new HashMap<>();
        }
        String token = PreferenceUtil.getPreference_String("token", "");
        String language = SpUtil.getInstance(AppApplication.getInstances()).getString("language");
        String languageNet = "";
        if (language.equals("ch")) {
            languageNet = "cn";
        } else if (language.equals("en")) {
            languageNet = "en";
        } else if (language.equals("vi")) {
            languageNet = "vi";
        } else {
            languageNet = "cn";
        }
        JSONObject json = new JSONObject(params);//将hashMap转化为json对象

        String jsonStr = json.toString();
        // Here start is called only for an EZBeanCallback; a plain BeanCallback passed in gets no
        // start call.
        if (stringTypeCallback instanceof EZBeanCallback) {
            ((EZBeanCallback) stringTypeCallback).start();
        }
        OkGo.<String>post(url)
                .tag(context)
                .headers("Content-Type", "application/json; charset=utf-8")
                .headers("token", token)
                .headers("language", languageNet)
                .params(params)
                .retryCount(3)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        KLog.e("萤石接口", "接口：" + url + "数据：" + data);
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            int code = jsonObject.optInt("code");
                            if (code == InterfaceUrl.success_result) {//如果请求成功
                                stringTypeCallback.getResult(true, url, data);
                            } else if (code == InterfaceUrl.ez_access_token) {
                                // The cast requires this instance to have been built with an
                                // Activity as its context whenever this code can come back.
                                new OkgoNetwork(context).getYsAccessToken(new BeanCallback<StringBean>((Activity) context, StringBean.class, false) {
                                    @Override
                                    public void onSuccess(StringBean javaBean, String tips) {

                                    }
                                });
                                stringTypeCallback.getResult(true, url, data);
                            } else {//如果请求失败
                                // On failure the callback gets only the body's msg text, which is
                                // empty when that field is absent.
                                stringTypeCallback.getResult(false, url, jsonObject.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            stringTypeCallback.getResult(false, url, "解析失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Throwable throwable = response.getException();
                        String toaString;
                        // Unlike the token POST, the offline message always travels with the URL
                        // as its key.
                        if (!isNetworkAvailable()) {
                            toaString = context.getString(R.string.ner_error);
                            stringTypeCallback.getResult(false, url, toaString);
                        } else {
                            if (throwable != null) {
                                if (throwable instanceof SocketTimeoutException) {//连接超时
                                    toaString = context.getString(R.string.time_out_error);
                                } else if (throwable instanceof ConnectException) {
                                    toaString = context.getString(R.string.ner_error);
                                } else if (throwable instanceof JsonSyntaxException) {
                                    toaString = context.getString(R.string.json_error);
                                } else if (throwable instanceof HttpException) {
                                    toaString = context.getString(R.string.service_error);
                                } else {
                                    toaString = context.getString(R.string.unknown_error);
                                }
                            } else {
                                toaString = context.getString(R.string.unknown_error);
                            }
                            stringTypeCallback.getResult(false, url, toaString);
                        }

                        KLog.e("onError", toaString + " | " + url);
                    }
                });
    }

    /*上传单个文件*/
    public void uploadSingle(String filePath, StringTypeCallback stringTypeCallback) {
        // Uploads one file as the "file" part to the fixed upload URL, and every callback call
        // uses that URL as its key instead of one supplied by the caller.
        if (stringTypeCallback instanceof BeanCallback) {
            ((BeanCallback) stringTypeCallback).start();
        }
        String language = SpUtil.getInstance(AppApplication.getInstances()).getString("language");

        String languageNet = "";
        if (language.equals("ch")) {
            languageNet = "cn";
        } else if (language.equals("en")) {
            languageNet = "en";
        } else if (language.equals("vi")) {
            languageNet = "vi";
        } else {
            languageNet = "cn";
        }
        // Tagged with the upload URL, so all pending uploads can be cancelled together by that
        // tag; unlike the POSTs it sets no Content-Type header and no retry count.
        OkGo.<String>post(InterfaceUrl.uploadFile)//
                .tag(InterfaceUrl.uploadFile)//
                .headers("token", PreferenceUtil.getPreference_String("token", ""))
                .headers("language", languageNet)
                .params("file", new File(filePath))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // Success uses the same status field and success_result value as the
                            // token POST, but on failure only the msg text is passed, not the
                            // body.
                            int status = jsonObject.optInt("status");
                            if (status == InterfaceUrl.success_result) {//如果请求成功
                                stringTypeCallback.getResult(true, InterfaceUrl.uploadFile, data);
                            } else {//如果请求失败
                                stringTypeCallback.getResult(false, InterfaceUrl.uploadFile, jsonObject.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            stringTypeCallback.getResult(false, InterfaceUrl.uploadFile, "解析失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Throwable throwable = response.getException();
                        String toaString;
                        // This error path logs nothing, unlike the two POST methods.
                        if (!isNetworkAvailable()) {
                            toaString = context.getString(R.string.ner_error);
                            stringTypeCallback.getResult(false, InterfaceUrl.uploadFile, toaString);
                        } else {
                            if (throwable != null) {
                                if (throwable instanceof SocketTimeoutException) {//连接超时
                                    toaString = context.getString(R.string.time_out_error);
                                } else if (throwable instanceof ConnectException) {
                                    toaString = context.getString(R.string.ner_error);
                                } else if (throwable instanceof JsonSyntaxException) {
                                    toaString = context.getString(R.string.json_error);
                                } else if (throwable instanceof HttpException) {
                                    toaString = context.getString(R.string.service_error);
                                } else {
                                    toaString = context.getString(R.string.unknown_error);
                                }
                            } else {
                                toaString = context.getString(R.string.unknown_error);
                            }
                            stringTypeCallback.getResult(false, InterfaceUrl.uploadFile, toaString);
                        }
                    }
                });
    }

    /**
     * GET请求
     */
    public void getByOkGo_String_have_token(final String url, StringTypeCallback stringTypeCallback) {


        // Calls start on a BeanCallback, then returns at once with a fixed offline text and an
        // empty key when there is no connection, so no request is made in that case.
        if (stringTypeCallback instanceof BeanCallback) {
            ((BeanCallback) stringTypeCallback).start();
        }

        if (!isNetworkAvailable()) {
            stringTypeCallback.getResult(false, "", "网络不可用");
            return;
        }
        // Tagged with this BaseNetWork object and sending only a Content-Type header; cancelling
        // by this instance's tag cancels the GET and Bluetooth requests it issued.
        OkGo.<String>get(url)
                .tag(this)
                .headers("Content-Type", "application/json; charset=utf-8")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // Reads "code" like the EZ POST, and ez_access_token also counts as
                            // success here, but no token refresh is started.
                            int code = jsonObject.optInt("code");
                            if (code == InterfaceUrl.success_result) {
                                stringTypeCallback.getResult(true, url, data);
                            } else if (code == InterfaceUrl.ez_access_token) {
                                stringTypeCallback.getResult(true, url, data);
                            } else {
                                stringTypeCallback.getResult(false, url, jsonObject.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            stringTypeCallback.getResult(false, url, "解析失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Throwable throwable = response.getException();
                        String toaString;
                        if (!isNetworkAvailable()) {
                            toaString = context.getString(R.string.ner_error);
                            stringTypeCallback.getResult(false, url, toaString);
                        } else {
                            if (throwable != null) {
                                if (throwable instanceof SocketTimeoutException) {//连接超时
                                    toaString = context.getString(R.string.time_out_error);
                                } else if (throwable instanceof ConnectException) {
                                    toaString = context.getString(R.string.ner_error);
                                } else if (throwable instanceof JsonSyntaxException) {
                                    toaString = context.getString(R.string.json_error);
                                } else if (throwable instanceof HttpException) {
                                    toaString = context.getString(R.string.service_error);
                                } else {
                                    toaString = context.getString(R.string.unknown_error);
                                }
                            } else {
                                toaString = context.getString(R.string.unknown_error);
                            }
                            stringTypeCallback.getResult(false, url, toaString);
                        }
                    }
                });
    }

    /*蓝牙的get请求*/
    public void getByOkGo_String_ForBlueTooth(final String url, StringTypeCallback stringTypeCallback) {


        // Checks connectivity before sending and, if offline, reports failure with an empty key,
        // without ever calling start on the callback.
        if (!isNetworkAvailable()) {
            stringTypeCallback.getResult(false, "", "网络不可用");
            return;
        }
        OkGo.<String>get(url)
                .tag(this)
                .headers("Content-Type", "application/json; charset=utf-8")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // These endpoints use a string status: only exactly "success" counts,
                            // and the failure text comes from the body's "message" field rather
                            // than "msg".
                            String status = jsonObject.optString("status");
                            if ("success".equals(status)) {
                                stringTypeCallback.getResult(true, url, data);
                            } else {
                                stringTypeCallback.getResult(false, url, jsonObject.optString("message"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            stringTypeCallback.getResult(false, url, "解析失败");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Throwable throwable = response.getException();
                        String toaString;
                        if (!isNetworkAvailable()) {
                            toaString = context.getString(R.string.ner_error);
                            stringTypeCallback.getResult(false, url, toaString);
                        } else {
                            if (throwable != null) {
                                if (throwable instanceof SocketTimeoutException) {//连接超时
                                    toaString = context.getString(R.string.time_out_error);
                                } else if (throwable instanceof ConnectException) {
                                    toaString = context.getString(R.string.ner_error);
                                } else if (throwable instanceof JsonSyntaxException) {
                                    toaString = context.getString(R.string.json_error);
                                } else if (throwable instanceof HttpException) {
                                    toaString = context.getString(R.string.service_error);
                                } else {
                                    toaString = context.getString(R.string.unknown_error);
                                }
                            } else {
                                toaString = context.getString(R.string.unknown_error);
                            }
                            stringTypeCallback.getResult(false, url, toaString);
                        }
                    }
                });
    }

    /**
     * 蓝牙的post请求
     */
    public void getByOkGo_String_ForBlueToothPost(final String url, Map params, StringTypeCallback stringTypeCallback) {


        // POST counterpart of the Bluetooth GET, with the same offline short-circuit and success
        // rule; params go as a raw Map, with no token or language header and no retries.
        if (!isNetworkAvailable()) {
            stringTypeCallback.getResult(false, "", "网络不可用");
            return;
        }
        OkGo.<String>post(url)
                .tag(this)
                .headers("Content-Type", "application/json; charset=utf-8")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            String status = jsonObject.optString("status");
                            if ("success".equals(status)) {
                                stringTypeCallback.getResult(true, url, data);
                            } else {
                                stringTypeCallback.getResult(false, url, jsonObject.optString("message"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            stringTypeCallback.getResult(false, url, "解析失败");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Throwable throwable = response.getException();
                        String toaString;
                        if (!isNetworkAvailable()) {
                            toaString = context.getString(R.string.ner_error);
                            stringTypeCallback.getResult(false, url, toaString);
                        } else {
                            if (throwable != null) {
                                if (throwable instanceof SocketTimeoutException) {//连接超时
                                    toaString = context.getString(R.string.time_out_error);
                                } else if (throwable instanceof ConnectException) {
                                    toaString = context.getString(R.string.ner_error);
                                } else if (throwable instanceof JsonSyntaxException) {
                                    toaString = context.getString(R.string.json_error);
                                } else if (throwable instanceof HttpException) {
                                    toaString = context.getString(R.string.service_error);
                                } else {
                                    toaString = context.getString(R.string.unknown_error);
                                }
                            } else {
                                toaString = context.getString(R.string.unknown_error);
                            }
                            stringTypeCallback.getResult(false, url, toaString);
                        }
                    }
                });
    }

    /**
     * Called both before sending and inside onError, and it reports only whether the device is
     * connected at the moment of the call.
     */
    public boolean isNetworkAvailable() {
        return NetUtils.isConnected(context);
    }

}
