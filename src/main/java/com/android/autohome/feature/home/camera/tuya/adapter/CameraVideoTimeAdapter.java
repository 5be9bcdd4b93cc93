/*
 * Binds each TuyaSdListBean to an item_local_video row that shows the clip's start as a clock time
 * and its length as hh:mm:ss. The row is outlined in the theme colour when the bean is checked.
 * convert calls the two static helpers, which can also be used on their own.
 */
package com.android.autohome.feature.home.camera.tuya.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.home.bean.TuyaSdListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundViewDelegate;
import com.thingclips.smart.camera.middleware.cloud.bean.TimePieceBean;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraVideoTimeAdapter extends BaseQuickAdapter<TuyaSdListBean, BaseViewHolder> {
    public CameraVideoTimeAdapter() {
        super(R.layout.item_local_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, TuyaSdListBean item) {
        TimePieceBean bean = item.getTimeBean();
        // Start and end times are in seconds. The start is multiplied by a long 1000 so Date gets
        // milliseconds without int overflow, while the length uses the plain difference in
        // seconds.
        helper.setText(R.id.tv_start_time, timeFormat(bean.getStartTime() * 1000L));
        helper.setText(R.id.tv_shichang, changeSecond(bean.getEndTime() - bean.getStartTime()));
        RoundRelativeLayout rrl = helper.getView(R.id.rrl_video);
        RoundViewDelegate mDelegate = rrl.getDelegate();

        // Unchecked rows get a transparent stroke explicitly because a recycled row keeps the
        // colour set for its previous item.
        if (item.isCheck()) {
            mDelegate.setStrokeColor(mContext.getResources().getColor(R.color.theme_color));
        } else {
            mDelegate.setStrokeColor(mContext.getResources().getColor(R.color.transparent));
        }
    }

    public static String timeFormat(long timeStamp) {
        // Formats in the device's default time zone and locale; a new formatter is created on each
        // call, so no SimpleDateFormat instance is shared.
        SimpleDateFormat timeDateFormat = new SimpleDateFormat("HH:mm:ss");
        return timeDateFormat.format(new Date(timeStamp));
    }

    /**
     * 秒数改成时分秒
     */
    public static String changeSecond(int second) {
        StringBuilder result = new StringBuilder();
        // Example: 3725 seconds gives hour 1, minute 125 / 60 = 2 and second 5, so the result is
        // 01:02:05; an hour count of 100 or more prints all its digits.
        int hour = second / 3600;
        result.append((hour < 10 ? "0" : "") + hour + ":");
        int minute = (second % 3600) / 60;
        result.append((minute < 10 ? "0" : "") + minute + ":");
        int miao = (second % 3600) % 60;
        result.append((miao < 10 ? "0" : "") + miao);
        return result.toString();
    }
}
