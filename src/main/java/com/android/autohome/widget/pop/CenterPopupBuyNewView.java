/*
 * Centre popup offering a device change. Confirm opens the goods detail screen in a "ChangeDev"
 * mode with a copy of the device's purchase parameters, while the close icon and the delete button
 * both just close the popup. Constructor arguments are kept in fields and read only inside the
 * click handlers that onCreate wires after the layout is inflated.
 */
package com.android.autohome.widget.pop;

import android.view.View;

import androidx.annotation.NonNull;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.bean.Buy26DevParam;
import com.android.autohome.feature.buy.terminal.GoodsDetailActivity;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;

public class CenterPopupBuyNewView extends CenterPopupView {

    private BaseActivity context;
    private Buy26DevParam buy26DevParam;
    private String bleType;
    private int level;

    public CenterPopupBuyNewView(@NonNull BaseActivity context, Buy26DevParam buy26DevParam, String bleType, int level) {
        super(context);
        this.context = context;
        this.buy26DevParam = buy26DevParam;
        this.bleType = bleType;
        this.level = level;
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
        return R.layout.custom_attach_popup_buynewdev;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.iv_dis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.rtv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a fresh Buy26DevParam from the serial, type id, expiration time and
                // install time of the stored one, so the launched screen gets its own object. The
                // stored buy26DevParam must not be null or this tap throws.
                Buy26DevParam buyDevParam = new Buy26DevParam(buy26DevParam.getDevice_serial(), buy26DevParam.getZy_type_id(), buy26DevParam.getExpiration_time(), buy26DevParam.getInstall_time());
                // The popup is not dismissed here, so it is still showing when the user comes back
                // from the detail screen.
                GoodsDetailActivity.Launch(context, "1", "ChangeDev", buyDevParam, bleType);
            }
        });
        findViewById(R.id.rtv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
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
