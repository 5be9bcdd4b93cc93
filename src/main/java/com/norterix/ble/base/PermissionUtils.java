/*
 * Gathers shared constants and static helpers for a BLE app: Intent extra keys, preference keys,
 * request codes, API-level checks, Bluetooth and location state queries, permission-prompt flags,
 * a short toast, and service-data lookup in a scan result. The class keeps no state of its own.
 * Its flags persist in the app's default SharedPreferences, so they survive restarts and are
 * shared by every caller in the app.
 */
package com.norterix.ble.base;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;
import android.os.ParcelUuid;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.Toast;

import java.util.UUID;

import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

public class PermissionUtils {
    public static final int REQUEST_CODE_2112 = 2112;
    public static final int REQUEST_CODE_2113 = 2113;


    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;

    /**
     * Intent data key unicast address of the node
     */
    public static final String EXTRA_ELEMENT_ADDRESS = "EXTRA_ELEMENT_ADDRESS";

    public static final String EXTRA_DATA_PROVISIONING_SERVICE = "EXTRA_DATA_PROVISIONING_SERVICE";
    public static final String EXTRA_DEVICE = "EXTRA_DEVICE";
    /**
     * Intent data key model id
     */
    public static final String EXTRA_MODEL_ID = "EXTRA_MODEL_ID";
    public static final String EXTRA_DATA_MODEL_NAME = "EXTRA_DATA_MODEL_NAME";
    public static final String EXTRA_DATA = "EXTRA_DATA";

    public static final String RESULT_APP_KEY = "RESULT_APP_KEY";

    public static final String RESULT_APP_KEY_ALT = "RESULT_APP_KEY";

    public static final String APPLICATION_KEYS = "APPLICATION_KEYS";

    public static final String HEX_STRING_PATTERN = "^[0-9a-fA-F]+$";


    public static final String APP_KEY_ADD_COMPLETED = "APP_KEY_ADD_COMPLETED";
    public static final String COMPOSITION_DATA_COMPLETED = "COMPOSITION_DATA_COMPLETED";
    public static final String PROVISIONING_COMPLETED = "PROVISIONING_COMPLETED";

    public static final String PERMISSION_REQUESTED = "permission_requested";
    public static final String LOCATION_NOT_REQUIRED = "location_not_required";
    public static final String READ_STORAGE_PERMISSION_REQUESTED = "read_storage_permission_requested";
    public static final String WRITE_STORAGE_PERMISSION_REQUESTED = "write_storage_permission_requested";

    /**
     * True when the upper 24 bits are all zeros or all ones, so both 0..255 and -256..-1 pass.
     * Example: 200 and -1 pass, while 256 and -257 fail.
     */
    public static boolean isValidUint8(final int value) {
        return (value & 0xFFFFFF00) == 0 || (value & 0xFFFFFF00) == 0xFFFFFF00;
    }

    public static boolean isBleEnabled() {
        // Returns false on hardware with no Bluetooth adapter, where getDefaultAdapter yields
        // null.
        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public static boolean isLocationEnabled(final Context context) {
        // Before Marshmallow the setting is not consulted and location counts as enabled. On newer
        // versions any mode other than off counts as enabled, and a missing setting is read as
        // off.
        if (isMarshmallowOrAbove()) {
            int mode = Settings.Secure.LOCATION_MODE_OFF;
            try {
                mode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (final Settings.SettingNotFoundException ex) {
                // setting missing: treat location as off
            }
            return mode != Settings.Secure.LOCATION_MODE_OFF;
        }
        return true;
    }

    /**
     * Checks whether the android version of the phone is Marshmallow or above
     */
    public static boolean isMarshmallowOrAbove() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M;
    }

    public static boolean isLollipopOrAbove() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isKitkatOrAbove() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT;
    }


    /**
     * Returns true on Marshmallow and above until a stored value says otherwise;
     * markLocationNotRequired stores false under the same key.
     */
    public static boolean isLocationRequired(final Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(LOCATION_NOT_REQUIRED, isMarshmallowOrAbove());
    }

    public static void markLocationNotRequired(final Context context) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(LOCATION_NOT_REQUIRED, false)
                .apply();
    }

    /**
     * Because apply writes asynchronously, the flag is visible in memory at once but may reach
     * disk later.
     */
    public static void markLocationPermissionRequested(final Context context) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(PERMISSION_REQUESTED, true)
                .apply();
    }


    /**
     * 标记 已经向用户发起过 请求写存储文件权限操作
     *
     * @param context
     */
    public static void markWriteStoragePermissionRequested(final Context context) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(WRITE_STORAGE_PERMISSION_REQUESTED, true)
                .apply();
    }


    /**
     * Toast needs a thread with a Looper, normally the main thread.
     */
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static boolean checkIfVersionIsOreoOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /***
     * 获取当前蓝牙广播包中所包含的对应的服务数据
     *
     * @param result
     * @param targetServiceUuid
     * @return
     */
    static public byte[] getServiceData(final ScanResult result, UUID targetServiceUuid) {
        // Performs the same lookup as the device wrapper's private helper: null when the scan has
        // no record, otherwise whatever the record holds for that UUID. The result argument must
        // be non-null.
        final ScanRecord scanRecord = result.getScanRecord();
        if (scanRecord != null) {
            return scanRecord.getServiceData(new ParcelUuid(targetServiceUuid));
        }
        return null;
    }
}
