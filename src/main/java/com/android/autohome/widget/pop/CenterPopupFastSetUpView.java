/*
 * Anchored dropdown with up, down and stop rows for a device control. Each tap closes the popup
 * and hands the tapped row's view to the caller's listener, which can tell the rows apart by view
 * id. After creation a delayed task picks which of four arrow images to show. The choice depends
 * on whether the popup sits above or below its anchor and whether the caller's position is odd or
 * even.
 */
package com.android.autohome.widget.pop;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.AttachPopupView;
import com.socks.library.KLog;

public class CenterPopupFastSetUpView extends AttachPopupView {

    private BaseActivity context;
    private View.OnClickListener onClickListener;
    /**
     * Index supplied by the caller; only its parity is used, to choose between the two arrow
     * variants.
     */
    private int position;

    public CenterPopupFastSetUpView(@NonNull BaseActivity context, int position, View.OnClickListener onClickListener) {
        super(context);
        this.context = context;
        this.position = position;
        this.onClickListener = onClickListener;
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
        return R.layout.popup_home_one_drive_rig;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView up_arrow = (ImageView) findViewById(R.id.up_arrow);
        ImageView up_arrow2 = (ImageView) findViewById(R.id.up_arrow2);
        ImageView down_arrow = (ImageView) findViewById(R.id.down_arrow);
        ImageView down_arrow2 = (ImageView) findViewById(R.id.down_arrow2);
        // The arrow choice waits 100 ms so that isShowUp, the base class's flag for showing above
        // the anchor, is read after placement. The no-argument Handler binds to the looper of the
        // thread running onCreate, so the runnable also runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KLog.e("isShowUp", isShowUp + "");
                // Shown above the anchor puts the pointer at the bottom, so the down arrows are
                // set; otherwise the up arrows are. For example, position 3 with isShowUp true
                // hides down_arrow and shows down_arrow2.
                if (isShowUp) {
                    if (isOdd(position)) {
                        KLog.e("奇数");
                        down_arrow.setVisibility(INVISIBLE);
                        down_arrow2.setVisibility(VISIBLE);
                    } else {
                        KLog.e("偶数");
                        down_arrow.setVisibility(VISIBLE);
                        down_arrow2.setVisibility(INVISIBLE);
                    }
                } else {
                    if (isOdd(position)) {
                        KLog.e("奇数");
                        up_arrow.setVisibility(INVISIBLE);
                        up_arrow2.setVisibility(VISIBLE);
                    } else {
                        KLog.e("偶数");
                        up_arrow.setVisibility(VISIBLE);
                        up_arrow2.setVisibility(INVISIBLE);
                    }
                }
            }
        }, 100);
        findViewById(R.id.rl_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Dismiss runs before the callback. The listener is called with no null check, so
                // callers must pass one.
                onClickListener.onClick(v);
            }
        });
        findViewById(R.id.rl_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onClickListener.onClick(v);
            }
        });
        findViewById(R.id.rl_stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onClickListener.onClick(v);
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

    /**
     * 判断一个数Int型的数是否是奇数
     */
    public static boolean isOdd(int num) {//判断一个数是否是奇数

        // The mask also handles negative input: -3 & 1 is 1, so -3 counts as odd, while 4 & 1 is
        // 0.
        int lowBit = num & 1;//与1位与运算
        if (lowBit != 0) {//如果运算的结果是1则是奇数
            return true;
        }
        return false;

    }
}
