/*
 * Binds MyQrCodeActivity's title bar views and QR ImageView to its fields and forwards clicks on
 * ll_left to onViewClicked. The constructor fills the fields and attaches the listener. unbind
 * reverses both and can succeed only once.
 */
package com.android.autohome.feature.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.autohome.R;

public class MyQrCodeActivity_ViewBinding implements Unbinder {

    private MyQrCodeActivity target;

    /**
     * Held so unbind can detach the click listener after the activity's field is cleared.
     */
    private View llLeftView;

    public MyQrCodeActivity_ViewBinding(MyQrCodeActivity target) {
        // Roots the lookups at the window's decor view, so they cover the whole layout.
        this(target, target.getWindow().getDecorView());
    }

    public MyQrCodeActivity_ViewBinding(final MyQrCodeActivity target, View source) {
        this.target = target;

        View view;
        target.titleBarBtnBack = Utils.findRequiredViewAsType(source, R.id.titleBar_btn_back, "field 'titleBarBtnBack'", ImageView.class);

        // The lookup throws with this description if ll_left is missing, and castView throws if
        // the view is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
        target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        llLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        target.titleBarTitle = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBarTitle'", TextView.class);
        target.titleBarRight = Utils.findRequiredViewAsType(source, R.id.titleBar_right, "field 'titleBarRight'", TextView.class);
        target.titleBarRightImg = Utils.findRequiredViewAsType(source, R.id.titleBar_right_img, "field 'titleBarRightImg'", ImageView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.llTool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'llTool'", LinearLayout.class);
        // ivQr must resolve here, because the activity sets its bitmap in getData.
        target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyQrCodeActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Set to null before the fields are cleared, so a repeat unbind throws at the check above.
        this.target = null;

        target.titleBarBtnBack = null;
        target.llLeft = null;
        target.titleBarTitle = null;
        target.titleBarRight = null;
        target.titleBarRightImg = null;
        target.llRight = null;
        target.llTool = null;
        target.ivQr = null;

        // Removing the listener releases its captured reference to the activity.
        llLeftView.setOnClickListener(null);
        llLeftView = null;
    }
}
