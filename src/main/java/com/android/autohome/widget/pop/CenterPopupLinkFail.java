package com.android.autohome.widget.pop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Centered popup in which status decides which tip texts are visible. The close icon only
 * dismisses.
 */
public class CenterPopupLinkFail extends CenterPopupView {

    private BaseActivity context;
    private String status;

    public CenterPopupLinkFail(@NonNull BaseActivity context, String status) {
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
        return R.layout.custom_attach_popup_linkfail;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tv_tip1 = (TextView) findViewById(R.id.tv_tip_1);
        TextView tv_tip2 = (TextView) findViewById(R.id.tv_tip_2);
        TextView tv_tip3 = (TextView) findViewById(R.id.tv_tip_3);
        // Only the exact string "1" shows tip 1 alone; any other value shows tips 2 and 3. A null
        // status throws NullPointerException here.
        if (status.equals("1")){
            tv_tip1.setVisibility(VISIBLE);
            tv_tip2.setVisibility(GONE);
            tv_tip3.setVisibility(GONE);
        }else {
            tv_tip1.setVisibility(GONE);
            tv_tip2.setVisibility(VISIBLE);
            tv_tip3.setVisibility(VISIBLE);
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
