/*
 * Centre form popup that takes a phone number and a name and submits them to one of two server
 * calls chosen by the status given at construction. On success it broadcasts a refresh event,
 * shows the server's message and closes. On failure it stays open and shows the server's message
 * inside the popup. onCreate looks up the input views and submit reads them, so submission can
 * only follow creation.
 */
package com.android.autohome.widget.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ToastUtil;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CenterPopupQRView extends CenterPopupView {

    private BaseActivity context;
    /**
     * 1 selects dealSpread and 2 selects editPushUser; any other value makes the confirm button
     * send nothing.
     */
    private int status;
    private Fragment mFragment;
    private EditText etPhone, etName;
    private TextView tv_message;


    public CenterPopupQRView(@NonNull BaseActivity context, int status) {
        super(context);
        this.context = context;
        this.status = status;
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_attach_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        etPhone = (EditText) findViewById(R.id.et_mobile);
        etName = (EditText) findViewById(R.id.et_name);
        tv_message = (TextView) findViewById(R.id.tv_message);
        findViewById(R.id.iv_dis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.rtv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both inputs are trimmed but not checked, so empty text is sent as an empty
                // string rather than being rejected before the request.
                submit(etPhone.getText().toString().trim(), etName.getText().toString().trim());
            }
        });
    }

    private void submit(final String phone, final String name) {
        if (status == 1) {
            new OkgoNetwork(context).dealSpread(phone,name, new BeanCallback<StringBean>(context, StringBean.class, true) {
                @Override
                public void onSuccess(StringBean response, String responseStr) {
                    // Subscribers to the "refresh_Promote" string are told to reload, and the
                    // event is posted before the popup closes.
                    EventBus.getDefault().post("refresh_Promote");
                    ToastUtil.showToast(response.getMsg());
                    dismiss();
                }

                @Override
                public void onDefeat(StringBean response, String errorCode, String result) {
                    // After the callback's own failure handling, the body is parsed as JSON and
                    // its msg field goes into the popup's message line. optString yields an empty
                    // string when msg is absent, which clears the line.
                    super.onDefeat(response, errorCode, result);
                    try {
                        String msg = new JSONObject(result).optString("msg");
                        tv_message.setText(msg);
                    } catch (JSONException e) {
                        // A body that is not JSON, such as plain text, falls back to a toast of
                        // the raw text. The popup stays open in either case so the user can
                        // correct the form.
                        ToastUtil.showToast(result);
                    }
                }
            });
        } else if (status == 2) {
            // Same flow as the status 1 branch; only the request differs, and both branches post
            // the same refresh event.
            new OkgoNetwork(context).editPushUser(phone,name, new BeanCallback<StringBean>(context, StringBean.class, true) {
                @Override
                public void onSuccess(StringBean response, String responseStr) {
                    EventBus.getDefault().post("refresh_Promote");
                    ToastUtil.showToast(response.getMsg());
                    dismiss();
                }

                @Override
                public void onDefeat(StringBean response, String errorCode, String result) {
                    super.onDefeat(response, errorCode, result);
                    try {
                        String msg = new JSONObject(result).optString("msg");
                        tv_message.setText(msg);
                    } catch (JSONException e) {
                        ToastUtil.showToast(result);
                    }
                }
            });
        }
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }
}
