/*
 * Centre popup for buying for a device. Confirm opens the dev26 goods detail screen with purchase
 * parameters built from the stored device data, and the close icon both closes the popup and ends
 * the host activity. Fields set by the constructor are read only from the click handlers attached
 * in onCreate.
 */
package com.android.autohome.widget.pop;

import android.view.View;

import androidx.annotation.NonNull;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.bean.Buy26DevParam;
import com.android.autohome.feature.buy.bean.Dev26BuyParam;
import com.android.autohome.feature.buy.dev26.GoodsDetail26Activity;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;

public class CenterPopupBuyView extends CenterPopupView {

    private BaseActivity context;
    private Buy26DevParam buy26DevParam;
    private String bleType;
    private int level;

    public CenterPopupBuyView(@NonNull BaseActivity context, Buy26DevParam buy26DevParam, String bleType, int level) {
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
        return R.layout.custom_attach_popup_buydev;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.iv_dis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Finishing the host right after dismiss means closing this popup also leaves the
                // screen underneath. The close icon in CenterPopupBuyNewView only dismisses.
                context.baseFinish();
            }
        });
        findViewById(R.id.rtv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first eight arguments are blank strings and only the last four carry device
                // data. Type id, expiration time and install time are turned into text by
                // appending an empty string, so a numeric 3 becomes "3".
                Dev26BuyParam dev26BuyParam = new Dev26BuyParam("", "", "", "", "", "", "", "", buy26DevParam.getDevice_serial(), buy26DevParam.getZy_type_id() + "", buy26DevParam.getExpiration_time() + "", buy26DevParam.getInstall_time() + "");
                // The popup stays open while the detail screen is shown; nothing here dismisses
                // it.
                GoodsDetail26Activity.Launch(context, "Buy26Dev", dev26BuyParam, bleType, "2");
            }
        });
        findViewById(R.id.rtv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });
    }

    private void delete() {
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
