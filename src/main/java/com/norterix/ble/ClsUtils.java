/*
 * Static helpers for Bluetooth pairing and connection control that combine public BluetoothAdapter
 * and BluetoothDevice calls with reflection on non-public members. pair checks the bond state and
 * then runs createBond, setPin and createBond in that order. The disconnect methods get a manager
 * object from the adapter and a gatt object from that manager through getIBluetoothManager and
 * getIBluetoothGatt. They then call clientDisconnect and unregisterClient on it through the
 * getDeclaredMethod helpers. getInternalConnectionState reports its answer as one of the FLAG
 * constants, and the class holds no state beyond those constants.
 */
package com.norterix.ble;

import logging.LogUtil;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Set;

public class ClsUtils {
    /**
     * These are the return codes of getInternalConnectionState: 1 means connected, 0 means not
     * connected, and -1 means the state could not be read.
     */
    public static final int FLAG_ENABLED = 1;
    public static final int FLAG_DISABLED = 0;
    public static final int FLAG_UNKNOWN = -1;

    /**
     * 与设备配对
     */
    public static boolean createBond(Class clsShow, BluetoothDevice btDevice)
            throws Exception {
        boolean createBondResult = false;
        // On KITKAT and later the public createBond runs first and a true result returns at once.
        // Reflection therefore runs only below KITKAT or after a false result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            createBondResult = btDevice.createBond();
            LogUtil.w("ClsUtils", "createBond.result=" + createBondResult);
            if (createBondResult)
                return createBondResult;
        }
        // 系统接口未成功时通过反射再调用一次
        try {
            // The reflective lookup uses getMethod on clsShow, so a public createBond must exist
            // on that class or a supertype. Any failure, including unboxing a null result, is
            // caught and leaves the earlier false result.
            Method createBondMethod = clsShow.getMethod("createBond");
            Boolean returnValue = (Boolean) createBondMethod.invoke(btDevice);
            createBondResult = returnValue;
            LogUtil.w("ClsUtils", "createBond2.result=" + createBondResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return createBondResult;
    }

    /**
     * 与设备解除配对
     */
    public static boolean removeBond(Class clsShow, BluetoothDevice btDevice) {
        try {
            // Unlike createBond, there is no public-API path here, and any exception makes the
            // method return false.
            Method createBondMethod = clsShow.getMethod("removeBond");
            boolean returnValue = (Boolean) createBondMethod.invoke(btDevice);
            LogUtil.w(ClsUtils.class.getSimpleName(), btDevice.getName() + " removeBond=" + returnValue);
            return returnValue;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * setPIN()方法用于给一个蓝牙设备配对PIN码
     */
    public static boolean setPin(Class clsShow, BluetoothDevice btDevice, String pin) throws Exception {
        boolean setPinResult = false;
        // A null pin or a null device returns false before any Bluetooth or reflection call is
        // made.
        if (pin == null || btDevice == null) return setPinResult;

        try {
            // getDeclaredMethod finds setPin only if it is declared on clsShow itself, not
            // inherited. setAccessible lets it run even when it is not public.
            Method setPinMethod = clsShow.getDeclaredMethod("setPin", byte[].class);
            setPinMethod.setAccessible(true);
            Boolean returnValue = (Boolean) setPinMethod.invoke(btDevice, new Object[]{pin.getBytes()});
            LogUtil.w(" setPin returnValue", "" + returnValue + ",method=" + setPinMethod);
            setPinResult = returnValue;
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The public setPin is used only when the reflective call failed or returned false. A
            // true result is returned directly, while a false result leaves the method returning
            // false.
            if (!setPinResult) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // getBytes uses the platform default charset, so a PIN such as "1234" becomes
                    // the four bytes of those digits.
                    byte[] pwd = pin.getBytes();
                    boolean result = btDevice.setPin(pwd);
                    LogUtil.w("ClsUtils", "setPin:" + result);
                    if (result) return result;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return setPinResult;
    }

    // 取消用户输入
    public static boolean cancelPairingUserInput(Class clsShow,
                                                 BluetoothDevice btDevice) throws Exception {
        // Exceptions from the lookup or the invoke are not caught here and pass to the caller.
        Boolean ret = (Boolean) clsShow.getMethod("cancelPairingUserInput")
                .invoke(btDevice);
        LogUtil.d("cls", "cancel pair input=" + ret);
        return ret;
    }

    // 取消配对
    public static boolean cancelBondProcess(Class clsShow,
                                            BluetoothDevice btDevice) throws Exception {
        // As in cancelPairingUserInput, lookup and invoke errors propagate to the caller.
        Boolean ret = (Boolean) clsShow.getMethod("cancelBondProcess").invoke(btDevice);
        LogUtil.d("cls", "cancel bond process=" + ret);
        return ret;
    }

    /**
     * Logs every public method of clsShow with its index, then every public field, including
     * inherited members. The only result is log output, and all exceptions are printed and
     * swallowed.
     */
    static public void printAllInform(Class clsShow) {
        try {
            // 取得所有方法
            Method[] hideMethod = clsShow.getMethods();
            int i = 0;
            for (; i < hideMethod.length; i++) {
                LogUtil.i("method name", hideMethod[i].getName() + ";and the i is:" + i);
            }
            // 取得所有常量
            Field[] allFields = clsShow.getFields();
            for (i = 0; i < allFields.length; i++) {
                LogUtil.i("Field name", allFields[i].getName());
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean checkDevHadBond(String devAdd) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Discovery is cancelled first. If the adapter is off, enabling is only requested and
        // false is returned without reading the bond state, so a caller has to ask again once the
        // adapter is on.
        adapter.cancelDiscovery();
        if (!adapter.isEnabled()) {
            adapter.enable();
            return false;
        }
        boolean isDevAdd = BluetoothAdapter.checkBluetoothAddress(devAdd);
        if (!isDevAdd) {
            LogUtil.d("mylog", "devAdd un effient!");

        }
        BluetoothDevice device = adapter.getRemoteDevice(devAdd);

        // Only BOND_BONDED counts as bonded, so a device still in BOND_BONDING gives false.
        if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
            try {
                LogUtil.d(ClsUtils.class.getSimpleName(), "had bond");

            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        } else
            return false;
    }

    public static boolean pair(String devAdd, String pwd) {
        boolean result = false;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Unlike checkDevHadBond, a disabled adapter is asked to enable and the method carries on
        // with pairing.
        adapter.cancelDiscovery();
        if (!adapter.isEnabled()) {
            adapter.enable();
        }
        boolean isDevAdd = BluetoothAdapter.checkBluetoothAddress(devAdd);
        if (!isDevAdd) {
            LogUtil.d("mylog", "devAdd un effient!");
        }
        BluetoothDevice device = adapter.getRemoteDevice(devAdd);

        if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
            try {
                LogUtil.d("mylog", "NOT BOND_BONDED:" + ":" + device + "  " + device.getClass().getSimpleName());
                if(Build.VERSION.SDK_INT>Build.VERSION_CODES.N_MR1){
                    LogUtil.d("mylog", " isDiscovering="+adapter.isDiscovering()+",isLe2MPhySupported="+ adapter.isLe2MPhySupported()
                            +",isLeCodeSupported="+adapter.isLeCodedPhySupported());
                }
                // The &= operator always evaluates its right side, so all three calls run in order
                // even after a false. The result is true only if all three return true; for
                // example, true, false, true gives false.
                result = createBond(device.getClass(), device);
                result &= setPin(device.getClass(), device, pwd);
                result &= createBond(device.getClass(), device);
            } catch (Exception e) {
                result = false;
                LogUtil.d("mylog", "setPiN failed!");
                e.printStackTrace();
            }
        } else {
            LogUtil.d("mylog", "HAS BOND_BONDED");
            try {
                // For a device that is already bonded the same sequence runs, but its return
                // values are ignored and the result is true unless one of the calls throws.
                createBond(device.getClass(), device);
                setPin(device.getClass(), device, pwd);
                createBond(device.getClass(), device);
                result = true;
            } catch (Exception e) {
                result = false;
                LogUtil.d("mylog", "setPiN failed!");
                e.printStackTrace();
            }
        }
        LogUtil.d(ClsUtils.class.getSimpleName(), "配对结果："+result);
        return result;
    }


    /**
     * 获得已配对且已连接的设备并断开连接
     */
    public static void getHadConnectedDevsAndDisconnect() {
        {
            // Walks the bonded devices, keeps the connected ones whose names match the pattern
            // checked below, and tears down gatt clients 0 to 9 for each device's address.
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            try {
                // If either the manager lookup or the gatt lookup fails, the outer catch logs the
                // error and the method ends without touching any device.
                Object bluetoothManager = getIBluetoothManager(adapter);
                Object iBleGatt = null;
                iBleGatt = getIBluetoothGatt(bluetoothManager);
                Set<BluetoothDevice> bondedDevs = adapter.getBondedDevices();
                LogUtil.d("BLUETOOTH", "devices:" + bondedDevs.size());
                if ((iBleGatt != null) || (bondedDevs == null || !(bondedDevs.size() > 0))) {

                } else
                    return;
                // Both methods are looked up once on iBleGatt's runtime class and reused for every
                // device.
                Method clientDisconnectMethod = getDeclaredMethod(iBleGatt, "clientDisconnect", int.class, String.class);
                Method unregisterClientMethod = getDeclaredMethod(iBleGatt, "unregisterClient", int.class);
                // The argument arrays are reused across calls: the address is set once per device
                // and the client number once per loop step.
                Object[] disconnectArgs = new Object[2];
                Object[] unregisterArgs = new Object[1];
                for (BluetoothDevice devT : bondedDevs) {
                    String devName = devT.getName();
                    if (devName == null) continue;
                    // A name passes only if it has an underscore and the text after the first
                    // underscore is 2 to 5 characters long. For example, "AB_XYZ_1" gives "XYZ"
                    // (length 3, kept), while "AB_" gives "" because the -1 limit keeps the empty
                    // trailing part (length 0, skipped).
                    if (!devName.contains("_")) continue;
                    String devType = devName.split("_", -1)[1];
                    if (devType == null) continue;
                    if (devType.length() > 1 && devType.length() < 6) {
                        // The non-public isConnected check sits outside the inner try, so a
                        // failure here ends the whole loop through the outer catch. Devices that
                        // report not connected are skipped.
                        Method isConnectedFlagMethod = BluetoothDevice.class.getDeclaredMethod("isConnected");
                        isConnectedFlagMethod.setAccessible(true);
                        boolean isConnectedFlag = (boolean) isConnectedFlagMethod.invoke(devT
                        );
                        if (!isConnectedFlag) continue;
                        // An error while tearing down one device is logged, and the loop moves on
                        // to the next device.
                        try {
                            LogUtil.d("Test::", bluetoothManager + " had gatt=" + iBleGatt+" "+(iBleGatt instanceof BluetoothGatt)+" "+iBleGatt.getClass());
                            if (iBleGatt != null) {
                                disconnectArgs[1] = devT.getAddress();
                                for (int i = 0; i < 10; i++) {// 依次尝试客户端编号 0~9
                                    disconnectArgs[0] = i;
                                    unregisterArgs[0] = i;
                                    LogUtil.d("Test::", " test.disconnect==" + clientDisconnectMethod.invoke(iBleGatt, disconnectArgs));
                                    LogUtil.d("Test::", "test.close==" + unregisterClientMethod.invoke(iBleGatt, unregisterArgs));
                                }
                                System.out.println("断开已连接的ZY设备");
                            }
                        } catch (Exception e) {
                            LogUtil.w("BleClsUtil", "..exp=" + e);
                        }
                    }
                }
            } catch (Exception e) {
                LogUtil.w("BleClsUtil", "exp=" + e);
            }
        }
    }


    /**
     * 断开指定地址的已连接设备
     */
    public static void disconnectedHadConnectedDev(String address) {
        // A null address returns before any Bluetooth call is made.
        if (address == null) return;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            Object bluetoothManager = getIBluetoothManager(adapter);
            Object iBleGatt = null;
            iBleGatt = getIBluetoothGatt(bluetoothManager);

            try {
                LogUtil.d("bt-Test::", bluetoothManager + " had gatt=" + iBleGatt+" "+(iBleGatt instanceof BluetoothGatt)+" "+iBleGatt.getClass());
                if (iBleGatt != null) {
                    // This runs the same teardown as getHadConnectedDevsAndDisconnect, but for one
                    // given address and without checking bond or connection state first.
                    Method clientDisconnectMethod = getDeclaredMethod(iBleGatt, "clientDisconnect", int.class, String.class);
                    Method unregisterClientMethod = getDeclaredMethod(iBleGatt, "unregisterClient", int.class);
                    Object[] disconnectArgs = new Object[2];
                    Object[] unregisterArgs = new Object[1];
                    disconnectArgs[0] = 0;
                    disconnectArgs[1] = address;
                    unregisterArgs[0] = 0;
                    for (int i = 0; i < 10; i++) {// 依次尝试客户端编号 0~9
                        disconnectArgs[0] = i;
                        unregisterArgs[0] = i;
                        LogUtil.d("Test::", " test.disconnect==" + clientDisconnectMethod.invoke(iBleGatt, disconnectArgs));
                        LogUtil.d("Test::", "test.close==" + unregisterClientMethod.invoke(iBleGatt, unregisterArgs));
                    }
                    System.out.println("断开已连接的ZY设备"+address);
                }
            } catch (Exception e) {
                LogUtil.w("bt-BleClsUtil", "..exp=" + e);
            }
            return;
        } catch (Exception e) {
            LogUtil.w("bt-BleClsUtil", "exp=" + e);
        }

    }


    /**
     * 通过系统内部接口查询设备连接状态：已连接返回 FLAG_ENABLED，未连接返回 FLAG_DISABLED，无法判断返回 FLAG_UNKNOWN
     */
    public static int getInternalConnectionState(String address) {
        // Below M, and for one device manufacturer, the method returns FLAG_UNKNOWN before any
        // reflection runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return FLAG_UNKNOWN;
        }
        if (Build.MANUFACTURER.equalsIgnoreCase("OPPO")) {
            return FLAG_UNKNOWN;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // 通过address获取设备
        BluetoothDevice device = adapter.getRemoteDevice(address);
        try {
            Field field = BluetoothDevice.class.getDeclaredField("sService");
            field.setAccessible(true);
            // sService is static, so it is read with a null receiver, and a null value is reported
            // as unknown.
            Object service = field.get(null);
            if (service == null) {
                return FLAG_UNKNOWN;
            }
            boolean result = false;
            try {
                //系统方法
                Method method = BluetoothDevice.class.getDeclaredMethod("isConnected");
                method.setAccessible(true);
                result = (boolean) method.invoke(device);
                // setAccessible(false) puts back the default access check on this Method object
                // after the call.
                method.setAccessible(false);
            } catch (Exception err) {
                // isConnected 不可用时改查服务的连接状态
                Method getConnectionState = service.getClass().getDeclaredMethod(
                        "getConnectionState", BluetoothDevice.class);
                getConnectionState.setAccessible(true);
                int deviceState = (int) getConnectionState.invoke(service, device);
                getConnectionState.setAccessible(false);
                // In the fallback, any non-zero connection-state value counts as connected.
                result = deviceState != 0;
            }
            // Any exception, including one thrown inside the fallback, reaches the outer catch and
            // yields FLAG_UNKNOWN.
            return result ? FLAG_ENABLED : FLAG_DISABLED;
        } catch (Exception ignored) {
            return FLAG_UNKNOWN;
        }
    }
    public static Object getIBluetoothManager(BluetoothAdapter adapter) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // getBluetoothManager is looked up on BluetoothAdapter.class itself, so it must be
        // declared there; access checks are turned off so it can be called even when not public.
        Method method = getDeclaredMethod(BluetoothAdapter.class, "getBluetoothManager");
        return method.invoke(adapter);
    }

    public static Object getIBluetoothGatt(Object bluetoothManager) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // The lookup uses the manager's runtime class, so getBluetoothGatt must be declared on
        // that exact class, and inherited methods are not found.
        Method method = getDeclaredMethod(bluetoothManager, "getBluetoothGatt");
        return method.invoke(bluetoothManager);
    }

    /**
     * Each helper returns the member with access checks turned off. The Class overloads search the
     * given class and the Object overloads search the object's runtime class, and none of them
     * searches superclasses.
     */
    public static Field getDeclaredField(Class<?> clazz, String field) throws NoSuchFieldException {
        Field f = clazz.getDeclaredField(field);
        f.setAccessible(true);
        return f;
    }

    public static Method getDeclaredMethod(Class<?> clazz, String method, Class<?>... parameterTypes) throws NoSuchMethodException {
        Method m = clazz.getDeclaredMethod(method, parameterTypes);
        m.setAccessible(true);
        return m;
    }

    public static Field getDeclaredField(Object object, String field) throws NoSuchFieldException {
        Field f = object.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f;
    }

    public static Method getDeclaredMethod(Object object, String method, Class<?>... parameterTypes) throws NoSuchMethodException {
        Method m = object.getClass().getDeclaredMethod(method, parameterTypes);
        m.setAccessible(true);
        return m;
    }
}
