/*
 * Centre-screen popup that shows an amount passed in by the caller and closes when its confirm
 * button is tapped. The caller gives the host activity and the text at construction. onCreate runs
 * after the layout named by getImplLayoutId is inflated, and it puts that text into the view and
 * wires the button.
 */
package com.android.autohome.widget.pop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;

public class CenterPopupActivity1 extends CenterPopupView {

    private BaseActivity context;
    private String money;

    public CenterPopupActivity1(@NonNull BaseActivity context, String money) {
        super(context);
        this.context = context;
        this.money = money;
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
        return R.layout.custom_attach_popup_custom_activity;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView)findViewById(R.id.tv_money)).setText(money);
        findViewById(R.id.rtv_ok).setOnClickListener(new View.OnClickListener() {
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
