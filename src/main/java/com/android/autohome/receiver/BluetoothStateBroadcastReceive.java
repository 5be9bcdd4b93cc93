package com.android.autohome.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.autohome.receiver.bean.BleLinkEvent;
import com.socks.library.KLog;

import org.greenrobot.eventbus.EventBus;

/**
 * Turns Bluetooth on/off broadcasts into BleLinkEvent: true once the adapter is on, false once it
 * is off. Device connect and disconnect are only logged.
 */
public class BluetoothStateBroadcastReceive extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (state == BluetoothAdapter.STATE_ON) {
                EventBus.getDefault().post(new BleLinkEvent(true));
            } else if (state == BluetoothAdapter.STATE_OFF) {
                EventBus.getDefault().post(new BleLinkEvent(false));
            }
        } else if (action != null) {
            KLog.e("蓝牙状态", action);
        }
    }
}
