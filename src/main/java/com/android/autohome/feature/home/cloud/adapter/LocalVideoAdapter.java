/*
 * List adapter for one day's recording segments. `convert` renders each `CloudListBean.ResultBean`
 * as a start-to-end time range in `item_local_video`. It marks the row selected from the item's
 * `check` flag.
 */
package com.android.autohome.feature.home.cloud.adapter;

import android.content.Context;

import com.android.autohome.R;
import com.android.autohome.feature.home.cloud.bean.CloudListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Recording segments of one day, shown as "start - end"; the playing one is checked.
 */
public class LocalVideoAdapter extends BaseQuickAdapter<CloudListBean.ResultBean, BaseViewHolder> {

    /**
     * One formatter per adapter, with the device's default locale and time zone. Only the time of
     * day is shown, so segments on different dates look alike.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    public LocalVideoAdapter(Context context) {
        super(R.layout.item_local_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudListBean.ResultBean item) {
        // Each `long` is passed to `Date` as epoch milliseconds. For example, with a UTC default
        // zone, start 3600000 and end 3660000 give "01:00:00 - 01:01:00".
        helper.setText(R.id.tv_time, format.format(new Date(item.getStartTime())) + " - "
                + format.format(new Date(item.getEndTime())));
        helper.getView(R.id.ll_item).setSelected(item.isCheck());
    }
}
