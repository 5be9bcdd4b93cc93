// Stand-in for the vendor BLE SDK's ConnectManager: connects to a device through BluetoothGatt, finds a service
// with a write and a notify characteristic, and sends frames through its Writer (a queue of 20-byte GATT writes).
// Frames both ways are [command][request id][length hi][length lo][payload]; a device answer echoes command and id
// with payload [status (0 = ok)][fields], which the DataHandler hands to the app's ZYBleMsgListeners.
package manager;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.norterix.ble.ZYBleDevConnectState;
import com.norterix.ble.base.ExtendedBluetoothDevice;
import com.norterix.ble.dao.BleConnectedStateListener;
import com.norterix.ble.dao.ZYBleMsgListener;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import common.LogUtil;

public class ConnectManager {
    public static final int CMD_GET_DEV_INFO = 1;
    public static final int CMD_CONFIG_WIFI = 2;
    public static final int CMD_SET_FOTA_PROFILE = 3;
    public static final int CMD_GET_FOTA_PROFILE = 4;
    public static final int CMD_GET_BIN_VERSION = 5;
    public static final int CMD_REFRESH_PWD = 6;
    public static final int CMD_NOTIFY_PWD_VALID = 7;
    public static final int CMD_STRING_ATTR = 8;
    public static final int CMD_INT_ATTR = 9;
    public static final int CMD_TRANSMIT_DATA = 10;
    /** Sent by the device on its own. */
    public static final int CMD_REPORT_INT_ATTR = 0x21;
    public static final int CMD_REPORT_STRING_ATTR = 0x22;
    public static final int CMD_REPORT_DATA = 0x23;
    public static final int CMD_NEED_PASSWORD = 0x24;
    public static final int CMD_OTA = 0x30;

    private static final String TAG = "ConnectManager";
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int CHUNK = 20;
    private static final long RETRY_DELAY = 2000;
    private static final long RETRY_LIMIT = 2 * 60 * 1000;
    private static ConnectManager instance;

    private final Context context;
    private final Handler handler;
    private volatile BleManager bleManager;
    private volatile BleApi bleApi;
    private final Writer writer = new Writer();
    private final DataHandler dataHandler = new DataHandler();
    private final List<ZYBleMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    private final List<BleConnectedStateListener> stateListeners = new CopyOnWriteArrayList<>();
    /** keyhash5 -> device, keyhash5 -> keyhash, keyhash5 -> pairing PIN. */
    private final Map<String, BluetoothDevice> devices = new HashMap<>();
    private final Map<String, String> keyhashes = new HashMap<>();
    private final Map<String, String> pairPasswords = new HashMap<>();
    private final ArrayDeque<Chunk> queue = new ArrayDeque<>();

    private volatile ZYBleDevConnectState state = ZYBleDevConnectState.Disconnected;
    private ExtendedBluetoothDevice currentDevice;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic writeChar;
    private Chunk inFlight;
    private boolean autoConnect;
    private long retrySince;
    private String blePassword;
    private boolean blePwdValid;
    private String connectingKey;
    private String refreshPwdKeyhash;

    private ConnectManager(Context context, Handler handler) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.handler = handler != null ? handler : new Handler(Looper.getMainLooper());
    }

    /** sdk: the app's cloud SDK (the stand-in leaves cloud reporting to the app). */
    public static synchronized ConnectManager getInstance(Context context, BleApi bleApi, Handler handler,
                                                          BleManager bleManager, Object sdk) {
        if (instance == null) {
            instance = new ConnectManager(context, handler);
        }
        instance.bleApi = bleApi;
        instance.bleManager = bleManager;
        return instance;
    }

    public static byte[] frame(int command, byte seq, byte[] payload) {
        int n = payload == null ? 0 : payload.length;
        byte[] f = new byte[4 + n];
        f[0] = (byte) command;
        f[1] = seq;
        f[2] = (byte) (n >> 8);
        f[3] = (byte) n;
        if (n > 0) System.arraycopy(payload, 0, f, 4, n);
        return f;
    }

    public Writer getWriter() {
        return writer;
    }

    public DataHandler getDataHandler() {
        return dataHandler;
    }

    public ZYBleDevConnectState getConnectState() {
        return state;
    }

    public synchronized boolean isWriteReady() {
        return gatt != null && writeChar != null && state == ZYBleDevConnectState.DeviceReady;
    }

    public void addBleMsgListener(ZYBleMsgListener l) {
        if (l != null && !msgListeners.contains(l)) msgListeners.add(l);
    }

    public void removeBleMsgListener(ZYBleMsgListener l) {
        msgListeners.remove(l);
    }

    public void addConnectStateListener(BleConnectedStateListener l) {
        if (l != null && !stateListeners.contains(l)) stateListeners.add(l);
    }

    public void removeConnectStateListener(BleConnectedStateListener l) {
        stateListeners.remove(l);
    }

    public synchronized void setKeyhash(String keyhash5, String keyhash) {
        if (keyhash5 != null && keyhash != null) keyhashes.put(keyhash5, keyhash);
    }

    public synchronized void putDevice(String keyhash5, BluetoothDevice device) {
        if (keyhash5 != null && device != null) devices.put(keyhash5, device);
    }

    public synchronized void setPairPassword(String keyhash5, String password) {
        if (keyhash5 != null) pairPasswords.put(keyhash5, password);
    }

    public void setConnectingKey(String keyhash5) {
        connectingKey = keyhash5;
    }

    public void setRefreshPwdKeyhash(String keyhash) {
        refreshPwdKeyhash = keyhash;
    }

    public void setBlePassword(String password) {
        blePassword = password;
    }

    public void setBlePwdValid(boolean valid) {
        blePwdValid = valid;
    }

    public void setAutoConnect(boolean autoConnect) {
        this.autoConnect = autoConnect;
    }

    public synchronized ExtendedBluetoothDevice getCurrentDevice() {
        return currentDevice;
    }

    public synchronized void setCurrentDevice(ExtendedBluetoothDevice device) {
        currentDevice = device;
    }

    /** The device known under a keyhash, keyhash5 or address (the current one first). */
    public synchronized ExtendedBluetoothDevice getDevice(String key) {
        if (key == null) return currentDevice;
        String k5 = key;
        for (Map.Entry<String, String> e : keyhashes.entrySet()) {
            if (key.equals(e.getValue())) k5 = e.getKey();
        }
        ExtendedBluetoothDevice cur = currentDevice;
        if (cur != null && (key.equals(cur.getKeyhash()) || k5.equals(cur.getKeyhash5()) || key.equals(cur.getAddress()))) {
            return cur;
        }
        BluetoothDevice d = devices.get(k5);
        return d != null ? new ExtendedBluetoothDevice(d) : null;
    }

    public void connect(ExtendedBluetoothDevice device, boolean autoConnect, String password) {
        if (device == null || device.getDevice() == null) return;
        this.autoConnect = autoConnect;
        if (password != null) blePassword = password;
        synchronized (this) {
            currentDevice = device;
            if (device.getKeyhash5() != null) devices.put(device.getKeyhash5(), device.getDevice());
            closeGatt();
        }
        setState(ZYBleDevConnectState.Connecting);
        BluetoothGatt g = null;
        try {
            g = device.getDevice().connectGatt(context, false, gattCallback);
        } catch (RuntimeException e) {
            LogUtil.i(TAG, "connectGatt failed: " + e);
        }
        synchronized (this) {
            gatt = g;
        }
        if (g == null) setState(ZYBleDevConnectState.Disconnected);
    }

    /** Drops the link without turning auto-connect off, so the next scan can connect again. */
    public void resetConnection() {
        synchronized (this) {
            closeGatt();
        }
        setState(ZYBleDevConnectState.Disconnected);
    }

    public void disconnect() {
        autoConnect = false;
        synchronized (this) {
            if (gatt != null) gatt.disconnect();
            closeGatt();
        }
        setState(ZYBleDevConnectState.Disconnected);
    }

    private void closeGatt() {
        if (gatt != null) gatt.close();
        gatt = null;
        writeChar = null;
        inFlight = null;
        queue.clear();
        dataHandler.reset();
        BleManager m = bleManager;
        if (m != null) m.onLinkDown();
    }

    private void setState(ZYBleDevConnectState s) {
        state = s;
        ExtendedBluetoothDevice d = currentDevice;
        String address = d != null ? d.getAddress() : null;
        boolean starting = s == ZYBleDevConnectState.Connecting || s == ZYBleDevConnectState.Connected;
        onHandler(() -> {
            for (BleConnectedStateListener l : stateListeners) {
                l.bleConnectedStateChange(starting, s.getState(), address);
            }
        });
    }

    private void onHandler(Runnable r) {
        if (Looper.myLooper() == handler.getLooper()) {
            r.run();
        } else {
            handler.post(r);
        }
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            handler.post(() -> onLinkChanged(g, newState == BluetoothProfile.STATE_CONNECTED));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> onServices(g));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            handler.post(() -> onReady(g));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            handler.post(() -> onWritten(status == BluetoothGatt.GATT_SUCCESS));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            byte[] value = c.getValue();
            if (value == null) return;
            byte[] copy = Arrays.copyOf(value, value.length);
            handler.post(() -> dataHandler.handle(copy));
        }
    };

    private void onLinkChanged(BluetoothGatt g, boolean connected) {
        synchronized (this) {
            if (g != gatt) {
                g.close();
                return;
            }
        }
        if (connected) {
            retrySince = 0;
            setState(ZYBleDevConnectState.Connected);
            if (!g.discoverServices()) setState(ZYBleDevConnectState.DeviceReadyNone);
            return;
        }
        ExtendedBluetoothDevice device;
        synchronized (this) {
            closeGatt();
            device = currentDevice;
        }
        setState(ZYBleDevConnectState.Disconnected);
        if (!autoConnect || device == null) return;
        long now = System.currentTimeMillis();
        if (retrySince == 0) retrySince = now;
        if (now - retrySince > RETRY_LIMIT) {
            retrySince = 0;
            setState(ZYBleDevConnectState.OnRetryTimeout);
            return;
        }
        // Auto-connect: try again every 2 s for 2 minutes.
        handler.postDelayed(() -> {
            boolean idle;
            synchronized (ConnectManager.this) {
                idle = gatt == null && currentDevice == device;
            }
            if (autoConnect && idle) connect(device, true, blePassword);
        }, RETRY_DELAY);
    }

    private void onServices(BluetoothGatt g) {
        BluetoothGattCharacteristic write = null;
        BluetoothGattCharacteristic notify = null;
        synchronized (this) {
            if (g != gatt) return;
            UUID preferred = currentDevice != null ? currentDevice.getServiceUuid() : null;
            BluetoothGattService service = preferred != null ? g.getService(preferred) : null;
            List<BluetoothGattService> services = service != null ? Collections.singletonList(service) : g.getServices();
            for (BluetoothGattService s : services) {
                BluetoothGattCharacteristic w = null;
                BluetoothGattCharacteristic n = null;
                for (BluetoothGattCharacteristic c : s.getCharacteristics()) {
                    int p = c.getProperties();
                    if (w == null && (p & (BluetoothGattCharacteristic.PROPERTY_WRITE
                            | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) w = c;
                    if (n == null && (p & (BluetoothGattCharacteristic.PROPERTY_NOTIFY
                            | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) n = c;
                }
                if (w != null && (write == null || (notify == null && n != null))) {
                    write = w;
                    notify = n;
                }
                if (write != null && notify != null) break;
            }
            writeChar = write;
        }
        if (write == null) {
            setState(ZYBleDevConnectState.DeviceReadyNone);
            return;
        }
        if (notify != null) {
            g.setCharacteristicNotification(notify, true);
            BluetoothGattDescriptor d = notify.getDescriptor(CCCD);
            if (d != null) {
                boolean indicate = (notify.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) == 0;
                d.setValue(indicate ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                        : BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                if (g.writeDescriptor(d)) return;
            }
        }
        onReady(g);
    }

    private void onReady(BluetoothGatt g) {
        synchronized (this) {
            if (g != gatt || writeChar == null || state == ZYBleDevConnectState.DeviceReady) return;
        }
        BleManager m = bleManager;
        if (m != null) m.onLinkUp(currentDevice, writer);
        setState(ZYBleDevConnectState.DeviceReady);
        writeNext();
    }

    private synchronized void writeNext() {
        while (inFlight == null && gatt != null && writeChar != null && !queue.isEmpty()) {
            Chunk c = queue.poll();
            writeChar.setValue(c.data);
            if (gatt.writeCharacteristic(writeChar)) {
                inFlight = c;
            } else {
                LogUtil.i(TAG, "write refused, chunk dropped");
            }
        }
    }

    private void onWritten(boolean ok) {
        Chunk done;
        synchronized (this) {
            done = inFlight;
            inFlight = null;
        }
        if (done != null && ok && done.onSent != null) done.onSent.run();
        writeNext();
    }

    private static final class Chunk {
        final byte[] data;
        final Runnable onSent;

        Chunk(byte[] data, Runnable onSent) {
            this.data = data;
            this.onSent = onSent;
        }
    }

    /** Writes frames to the connected device. */
    public class Writer {
        public boolean write(byte[] frame) {
            return write(frame, null);
        }

        /** Queues the frame in 20-byte writes; onSent runs once its last write went out. */
        public boolean write(byte[] frame, Runnable onSent) {
            if (frame == null || !isWriteReady()) return false;
            synchronized (ConnectManager.this) {
                for (int off = 0; off < frame.length; off += CHUNK) {
                    int end = Math.min(frame.length, off + CHUNK);
                    queue.add(new Chunk(Arrays.copyOfRange(frame, off, end), end == frame.length ? onSent : null));
                }
            }
            handler.post(ConnectManager.this::writeNext);
            return true;
        }

        /** Tells the listeners that the request could not be sent. */
        public void reportFailure(int command, byte seq) {
            dataHandler.dispatch(command, seq, null);
        }
    }

    /** Joins notified chunks into frames and hands each to the app's ZYBleMsgListeners. */
    public class DataHandler {
        private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

        void reset() {
            synchronized (pending) {
                pending.reset();
            }
        }

        public void handle(byte[] data) {
            while (true) {
                byte[] f;
                synchronized (pending) {
                    if (data != null) pending.write(data, 0, data.length);
                    data = null;
                    byte[] buf = pending.toByteArray();
                    if (buf.length < 4) return;
                    int len = ((buf[2] & 0xff) << 8) | (buf[3] & 0xff);
                    if (buf.length < 4 + len) return;
                    pending.reset();
                    pending.write(buf, 4 + len, buf.length - 4 - len);
                    f = Arrays.copyOf(buf, 4 + len);
                }
                dispatch(f[0] & 0xff, f[1], Arrays.copyOfRange(f, 4, f.length));
            }
        }

        /** payload null: the request never left the phone (status -1). */
        void dispatch(int command, byte seq, byte[] payload) {
            if (command == CMD_OTA) return;
            int status = payload == null ? -1 : payload.length > 0 ? payload[0] & 0xff : 0;
            BleApi api = bleApi;
            int m = api != null ? api.takeResponse(seq, status) : status;
            long now = System.currentTimeMillis();
            onHandler(() -> {
                for (ZYBleMsgListener l : msgListeners) {
                    deliver(l, command, m, status, new Fields(payload), now);
                }
            });
        }

        private void deliver(ZYBleMsgListener l, int command, int m, int status, Fields in, long now) {
            boolean ok = status == 0;
            switch (command) {
                case CMD_CONFIG_WIFI:
                    l.onBleConfigWifiResp(m, ok);
                    return;
                case CMD_SET_FOTA_PROFILE:
                    l.onBleSetProfileResp(m, ok);
                    return;
                case CMD_NOTIFY_PWD_VALID:
                    l.onBleNotifyPasswordValidResp(m, ok);
                    return;
                case CMD_STRING_ATTR:
                    l.onBleSendStringAttrResp(m, ok);
                    return;
                case CMD_INT_ATTR:
                    l.onBleSendIntAttrResp(m, ok);
                    return;
                case CMD_TRANSMIT_DATA:
                    l.onBleSendTransmitDataResp(m, ok);
                    return;
                case CMD_NEED_PASSWORD:
                    l.onNeedSetBlePassword(m, true);
                    return;
                case CMD_REPORT_INT_ATTR:
                    l.onBleReceivedZYIntAttr(m, in.text(), in.num(), now);
                    return;
                case CMD_REPORT_STRING_ATTR:
                    l.onBleReceivedZYStringAttr(m, in.text(), in.text(), now);
                    return;
                case CMD_REPORT_DATA:
                    l.onBleReceivedTransmitData(m, in.rest());
                    return;
                default:
            }
            if (!ok) {
                l.onErrorBleMsg(status);
                return;
            }
            switch (command) {
                case CMD_GET_DEV_INFO:
                    l.onBleGetDeviceBaseInfoResp(m, in.text(), in.num(), in.num());
                    break;
                case CMD_GET_BIN_VERSION:
                    l.onBleGetDeviceBinVersionResp(m, in.text(), in.num());
                    break;
                case CMD_GET_FOTA_PROFILE:
                    l.onBleGetDeviceProfileInfoResp(m, in.text(), in.num(), in.num(), in.num(),
                            in.text(), in.text(), in.text(), in.text());
                    break;
                case CMD_REFRESH_PWD:
                    l.onBleRefreshPasswordResp(m, in.text());
                    break;
                default:
                    LogUtil.i(TAG, "unknown command " + command);
            }
        }
    }

    /** Reads [status][fields] answers: text as [length][UTF-8], ints as 4 bytes big-endian. */
    private static final class Fields {
        private final byte[] b;
        private int pos = 1;

        Fields(byte[] b) {
            this.b = b != null ? b : new byte[0];
        }

        String text() {
            if (pos >= b.length) return null;
            int n = Math.min(b[pos] & 0xff, b.length - pos - 1);
            String s = new String(b, pos + 1, n, StandardCharsets.UTF_8);
            pos += 1 + n;
            return s;
        }

        int num() {
            if (pos + 4 > b.length) return 0;
            int v = ((b[pos] & 0xff) << 24) | ((b[pos + 1] & 0xff) << 16) | ((b[pos + 2] & 0xff) << 8) | (b[pos + 3] & 0xff);
            pos += 4;
            return v;
        }

        byte[] rest() {
            byte[] r = pos < b.length ? Arrays.copyOfRange(b, pos, b.length) : new byte[0];
            pos = b.length;
            return r;
        }
    }
}
