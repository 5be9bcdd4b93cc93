/*
 * Anchored menu of four speed choices. Tapping one reports an option number to the caller's
 * listener and then closes the menu. The listener is optional: with none, taps still close the
 * menu.
 */
package com.android.autohome.widget.pop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.android.autohome.R;
import com.lxj.xpopup.core.AttachPopupView;

public class CustomAttachPopupBeiShu extends AttachPopupView {

    private Context context;
    private CustomAttachPopupBeiShu.OnSpeedClickListener onSpeedClickListener = null;
    public CustomAttachPopupBeiShu(@NonNull Context context,OnSpeedClickListener listener) {
        super(context);
        this.context = context;
        onSpeedClickListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_attach_popup2;
    }

    // 执行初始化操作，比如：findView，设置点击，或者任何你弹窗内的业务逻辑
    @Override
    protected void onCreate() {
        super.onCreate();

        // Each row passes its position in the list, not the number in its view id: tv_0_5 sends 0,
        // tv_1 sends 1, tv_2 sends 2 and tv_4 sends 3.
        findViewById(R.id.tv_0_5).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (onSpeedClickListener != null){
                    onSpeedClickListener.onClick(0);
                }
                dismiss();
            }
        });

        findViewById(R.id.tv_1).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (onSpeedClickListener != null){
                    onSpeedClickListener.onClick(1);
                }
                dismiss();
            }
        });

        findViewById(R.id.tv_2).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (onSpeedClickListener != null){
                    onSpeedClickListener.onClick(2);
                }
                dismiss();
            }
        });

        findViewById(R.id.tv_4).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (onSpeedClickListener != null){
                    // This row sends 3, not 4, so receivers must map the option number back to its
                    // row.
                    onSpeedClickListener.onClick(3);
                }
                dismiss();
            }
        });

    }


    /**
     * Receives the option number 0 to 3; the callback runs before the menu is dismissed.
     */
    public interface OnSpeedClickListener{
        void onClick(int speed);
    }
}
