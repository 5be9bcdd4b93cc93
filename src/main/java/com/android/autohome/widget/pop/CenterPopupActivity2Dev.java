/*
 * Centre popup with a close icon and a confirm button; confirm opens the in-app web page for the
 * stored address with the activity record and then closes the popup. The constructor keeps the
 * host activity, address and record in fields. Only the click handlers that onCreate wires after
 * the layout is inflated read those fields.
 */
package com.android.autohome.widget.pop;

import android.view.View;

import androidx.annotation.NonNull;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.bean.DissionActicityBean;
import com.android.autohome.feature.other.WebActivity;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;

public class CenterPopupActivity2Dev extends CenterPopupView {

    private BaseActivity context;
    private String url;
    /**
     * Passed straight to WebActivity.Launch; this class never looks inside it.
     */
    private DissionActicityBean.ResultBean activityResult;

    public CenterPopupActivity2Dev(@NonNull BaseActivity context, String url, DissionActicityBean.ResultBean activityResult) {
        super(context);
        this.context = context;
        this.url = url;
        this.activityResult = activityResult;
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
        // Behaviour matches CenterPopupActivity1Dev and only this layout resource differs, so
        // visual changes belong in the layout file.
        return R.layout.custom_attach_popup_custom_activity2dev;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.iv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.rtv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web screen is launched from the stored host activity first, and the popup is
                // dismissed afterwards.
                WebActivity.Launch(context, url, false,activityResult,"0");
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
