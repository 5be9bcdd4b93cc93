/*
 * Lists Bluetooth devices for the handle configuration screen. The row whose address equals the
 * helper's current address is labelled connected, and every other row not connected. On the
 * connected row, the connection icon's visibility comes from mHelper.setOrGetAutoState(false,
 * false); the other rows hide it. Tapping the icon opens a confirmation dialog whose OK button
 * calls mHelper.toIgore() and then redraws every row.
 */
package com.android.autohome.feature.buy.adapter;

import android.bluetooth.BluetoothDevice;
import android.view.View;

import com.android.autohome.R;
import com.android.autohome.feature.buy.manage.handleshank.ConfigureHandleActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvalia.wang.bluetoochlibrary.BlueToothHelper;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import java.util.ArrayList;

public class BlueToothAdapter extends BaseQuickAdapter<BluetoothDevice, BaseViewHolder> {
    ConfigureHandleActivity mActivity;
    BlueToothHelper mHelper = null;


    public BlueToothAdapter(ConfigureHandleActivity mActivity, BlueToothHelper mHelper) {
        super(R.layout.item_bluetooth_list);
        this.mActivity = mActivity;
        this.mHelper = mHelper;
    }

    @Override
    protected void convert(BaseViewHolder helper, BluetoothDevice item) {

        helper.setText(R.id.tv_name, item.getName());
        // The connected label goes only to rows whose device address equals the helper's address.
        if (mHelper.getAddress().equals(item.getAddress())) {
            helper.setText(R.id.tv_status, R.string.yilianjie);
            helper.setVisible(R.id.iv_connection, mHelper.setOrGetAutoState(false, false));
        } else {
            helper.setText(R.id.tv_status, R.string.weilianjie);
            helper.setVisible(R.id.iv_connection, false);
        }

        // A new listener is set on every bind, replacing the one left on a recycled view by its
        // earlier item.
        helper.getView(R.id.iv_connection).setOnClickListener(v ->
                new MessageDialog(mActivity.getString(R.string.prompt), mActivity.getString(R.string.ignore_this_equipment),
                        mActivity.getString(R.string.confirm), mActivity.getString(R.string.cancel)).setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        mHelper.toIgore();
                        notifyDataSetChanged();
                        return false;
                    }
                }).show());

    }

    /**
     * Stores the given list itself as the base adapter's data, without copying it, and then
     * redraws all rows.
     */
    public void addAll(ArrayList<BluetoothDevice> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

}
