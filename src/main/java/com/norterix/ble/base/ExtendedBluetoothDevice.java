/*
 * Wraps a scanned BLE device together with values decoded from its advertisement: name, signal
 * strength, vendor label, device type and tenant ids, a key hash in full and five-character forms,
 * and flags for connect password, online state and BLE OTA support. The scan-result constructor
 * does all decoding in one pass. It picks a layout from the text after the last underscore in the
 * advertised name, and it may return early, which leaves later fields at their defaults. The
 * Parcel constructor and writeToParcel must handle the same fields in the same order so that
 * instances can be passed between components.
 */
package com.norterix.ble.base;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;
import android.util.SparseArray;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.UUID;

import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

public class ExtendedBluetoothDevice implements Parcelable {
    public String TAG = this.getClass().getSimpleName();

    /**
     * Read by matches, equals and getAddress, which all dereference it without a null check.
     */
    public final BluetoothDevice device;
    /**
     * Null when built from a bare BluetoothDevice; only the scan-result constructor fills it from
     * real scan data.
     */
    public final ScanResult scanResult;
    public String name = "Unknown";
    /***
     * rssi 蓝牙信号
     */
    public int rssi;
    /**
     * Set only by the scan-result constructor from the record's TX power level; otherwise it stays
     * 0.
     */
    public int bleTXPowerLevel;
    /***
     * 当前用到的mesh服务标识
     */
    public UUID serviceUuidCurrent;

    /**
     * 蓝牙名称的5位hash码
     */
    public String _keyhash5;
    /***
     * 蓝牙名称的完整hash码， 若前面有蓝牙数据校验 则有可能无完整hash码
     */
    public String _keyhash;

    /**
     * True once a full key hash was derived, either from manufacturer data or from a 28-character
     * name; set back to false when a name carries only a five-character suffix.
     */
    public boolean hadKeyhash;

    /***
     * 是否是以ZY_前缀的蓝牙设备
     */
    public boolean isZYBleDevice;
    /***
     * 蓝牙配对连接密码设置状态
     */
    public boolean hadSetConnectPassword;

    /***
     * 设备制造商
     */
    public String manufacture;

    /**
     * Null unless the scan-result constructor matched a service-data or manufacturer-data marker,
     * or copied raw manufacturer bytes as text.
     */
    public String getManufacture() {
        return manufacture;
    }

    /**
     * Compares MAC addresses only, and a null result never matches.
     */
    public boolean matches(final ScanResult scanResult) {
        if (scanResult == null) return false;
        return device.getAddress().equals(scanResult.getDevice().getAddress());
    }

    /**
     * When this object has a five-character hash, both hashes must be equal and the addresses must
     * match unless this address is null. Otherwise addresses alone decide. A plain BluetoothDevice
     * is compared by address, and any other type falls back to identity. Example: both hashes
     * "AB123" with equal addresses gives true.
     */
    @Override
    public boolean equals(final Object o) {
        if (o instanceof ExtendedBluetoothDevice) {
            final ExtendedBluetoothDevice that = (ExtendedBluetoothDevice) o;
            if (this._keyhash5 != null) {
                return (this._keyhash5 != null && this._keyhash5.equals(that._keyhash5))
                        && (this.device.getAddress() == null || this.device.getAddress().equals(that.device.getAddress()));
            } else {
                return this.device.getAddress() != null
                        && this.device.getAddress().equals(that.device.getAddress());
            }
        } else if (o instanceof BluetoothDevice) {
            return this.device.getAddress() != null
                    && this.device.getAddress().equals(((BluetoothDevice) o).getAddress());
        }
        return super.equals(o);
    }

    /**
     * Builds from a bare device without scan data: rssi is 0 and the password flag starts true.
     * Any underscore in the system name marks a custom device; for example "LAMP_A1" sets the
     * flag. A null system name leaves the flag false and the name null, and getName() then returns
     * "".
     */
    public ExtendedBluetoothDevice(final BluetoothDevice device) {
        this.device = device;
        this.hadKeyhash = false;
        this.hadSetConnectPassword = true;
        this.rssi = 0;
        String name = device.getName();
        if (name != null && name.contains("_")) {
            this.isZYBleDevice = true;
        } else {
            this.isZYBleDevice = false;
        }
        this.name = name;
        this.scanResult = null;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later field. devTypeId travels as an int and is narrowed back to short,
     * and booleans travel as 1 or 0.
     */
    public ExtendedBluetoothDevice(final Parcel in) {
        device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        scanResult = in.readParcelable(ScanResult.class.getClassLoader());
        name = in.readString();
        rssi = in.readInt();
        // A null ParcelUuid stands for no current service UUID.
        final ParcelUuid parcelUuid = (ParcelUuid) in.readParcelable(ParcelUuid.class.getClassLoader());
        serviceUuidCurrent = parcelUuid != null ? parcelUuid.getUuid() : null;
        _keyhash5 = in.readString();
        _keyhash = in.readString();
        devTypeId = (short) in.readInt();
        tenantId = in.readByte();
        hadKeyhash = in.readInt() == 1 ? true : false;
        isZYBleDevice = in.readInt() == 1 ? true : false;
        hadSetConnectPassword = in.readInt() == 1 ? true : false;
        isIotOnline = in.readInt() == 1 ? true : false;
        isSupportedBleOTA = in.readInt() == 1 ? true : false;
        manufacture = in.readString();
    }


    /***
     * 定制设备信息解析
     *
     * @param scanResult
     */
    public ExtendedBluetoothDevice(final ScanResult scanResult, List<UUID> targetServiceUuidList) {
        // Decodes one advertisement. Names ending in an underscore plus exactly two characters use
        // the service-data and key-buffer layout, then return before the generic steps at the end.
        // Other underscore names take the vendor-marker branch and then the generic name and
        // service-data steps. Names without an underscore return right after the basic fields
        // whenever manufacturer data is present. With no scan record, name stays "Unknown".
        this.scanResult = scanResult;
        this.device = scanResult.getDevice();
        this.rssi = scanResult.getRssi();
        final ScanRecord scanRecord = scanResult.getScanRecord();
        if (scanRecord != null) {
            this.bleTXPowerLevel = scanRecord.getTxPowerLevel();
            this.name = scanRecord.getDeviceName();
            // A placeholder keeps the contains and lastIndexOf calls below from ever seeing null.
            if (name == null) {
                name = "无";
            }

            /***
             * 是否是以ZY_为前缀的ZY-SBLE设备
             */
            this.isZYBleDevice = false;


            SparseArray<byte[]> manufacturerSpecificData = scanRecord.getManufacturerSpecificData();
            if (manufacturerSpecificData != null) {
                SparseArray<byte[]> data = scanRecord.getManufacturerSpecificData();
                int manufacturerSpecificDataSize = data.size();
                /**
                 * 根据蓝牙名称的后一个字节 判断蓝牙厂商制造数据结构
                 */
                if (name.contains("_")) {
                    final int suffix_index = name.lastIndexOf("_");
                    boolean isCustomFormatV1 = false;
                    // Example: "LAMP_A1" has suffix "A1" of length 2, so it uses this layout;
                    // "LAMP_12345" does not.
                    if (suffix_index >= 0 && suffix_index+1 < name.length() && name.substring(suffix_index + 1).length() == 2) {
                        isCustomFormatV1 = true;
                    }

                    if (isCustomFormatV1) {
                        /***
                         * 根据服务数据 判断蓝牙厂商制造数据结构
                         */
                        final List<ParcelUuid> serviceUuids = scanRecord.getServiceUuids();
                        // Each target UUID that has service data overrides serviceUuidCurrent, so
                        // the last match in list order wins. With exactly one advertised UUID,
                        // that UUID is preselected even if no target matches.
                        if (targetServiceUuidList != null && serviceUuids != null) {
                            if (serviceUuids.size() == 1) {
                                serviceUuidCurrent = serviceUuids.get(0).getUuid();
                            }
                            byte[] serviceData;
                            for (UUID uuid : targetServiceUuidList) {
                                serviceData = getServiceData(scanResult, uuid);
                                /***
                                 * 0，1 两位为自定义识别码ZY
                                 */
                                if (serviceData != null) {
                                    serviceUuidCurrent = uuid;
                                    // Data shorter than 4 bytes still sets serviceUuidCurrent but
                                    // is otherwise ignored.
                                    if (serviceData.length >= 4) {
                                        // A matching two-byte marker flags the custom device. Data
                                        // of 4 or more bytes with any other marker ends the whole
                                        // constructor, which leaves the key hash and tenant fields
                                        // unset.
                                        if (serviceData[0] == (byte) 0x5A && serviceData[1] == (byte) 0x59) {
                                            this.isZYBleDevice = true;
                                            manufacture = "ZY";
                                            /***
                                             *   2, 3 设备typeid
                                             *   4，5 预留
                                             */
                                            Byte devTypeId_1 = (byte) serviceData[2];
                                            Byte devTypeId_2 = (byte) serviceData[3];
                                            // Bytes 2 and 3 form a big-endian type id; e.g. 0x01,
                                            // 0x2C gives (1 << 8) + 44 = 300. Ids of 0x8000 and
                                            // above come out negative in the short; 0xFF, 0xFF
                                            // gives -1.
                                            devTypeId = (short) ((devTypeId_1 & 0xff) << 8);
                                            devTypeId += (short) (devTypeId_2 & 0xff);

                                            if (serviceData.length >= 6) {
                                                // Byte 4 is a bit field in which a set bit means the
                                                // negative state: bit 0 means no connect password,
                                                // bit 1 means offline, and bit 2 means no BLE OTA.
                                                // Example: state 0x05 gives password false, online
                                                // true and OTA false.
                                                byte state = serviceData[4];
                                                byte r = serviceData[5];

                                                /**
                                                 * 连接设置密码状态
                                                 *  0-1设置连接密码，1-无 连接密码
                                                 */
                                                this.hadSetConnectPassword = (state & 0x01) == 0x01 ? false : true;

                                                /**
                                                 * 是否在线
                                                 *  0-1在线，1-3离线
                                                 */
                                                this.isIotOnline = (state & 0x02) == 0x02 ? false : true;

                                                /**
                                                 * 支持的OTA升级方式
                                                 *  0-1支持蓝牙OTA, 0-2不支持蓝牙OTA
                                                 */
                                                this.isSupportedBleOTA = (state & 0x04) == 0x04 ? false : true;
                                            }
                                        } else {
                                            return;
                                        }
                                    }
                                }
                            }
                        }

                        // Collects up to 28 bytes (7 + 7 + 7 + 7) of key hash. Each manufacturer
                        // entry contributes its 16-bit id, low byte first, followed by its data,
                        // except that the last entry's final byte is held back as the tenant id.
                        // Writes stop at capacity, and unused space stays zero.
                        ByteBuffer buffer = ByteBuffer.allocate(7 + 7 + 7 + 7).order(ByteOrder.BIG_ENDIAN);

                        for (int index = 0; index < manufacturerSpecificDataSize; index++) {
                            final int manufacturerId = data.keyAt(index);
                            final byte[] manufacturerData = data.valueAt(index);
                            /***
                             * 低8位在前，高8位在后
                             */
                            if (buffer.remaining() >= 2) {
                                // Example: id 0x1234 is written as 0x34 then 0x12.
                                buffer.put((byte) (manufacturerId & 0xFF));
                                buffer.put((byte) ((manufacturerId >> 8) & 0xFF));
                            }
                            if (manufacturerData == null) {
                                continue;
                            }
                            if (index == manufacturerSpecificDataSize - 1) {
                                /***
                                 * 最后一个字节为租户id
                                 */
                                if (manufacturerData.length > 0) {
                                    // Example: if the last entry has 5 bytes, the first 4 go into
                                    // the buffer and byte 4 becomes tenantId.
                                    buffer.put(manufacturerData, 0, Math.min(manufacturerData.length - 1, buffer.remaining()));
                                    this.tenantId = manufacturerData[manufacturerData.length - 1];
                                }
                            } else {
                                buffer.put(manufacturerData, 0, Math.min(manufacturerData.length, buffer.remaining()));
                            }
                        }

                        // Decodes the whole backing array with the platform default charset, so
                        // the string covers all 28 bytes, including any trailing zero bytes.
                        String custom_Keyhash = new String(buffer.array());
                        this._keyhash = custom_Keyhash;
                        this._keyhash5 = getKeyhash5FromKeyhash(_keyhash);
                        this.hadKeyhash = true;

                        if (this.name != null) {
                            // A 28-character name is itself the full hash and replaces the one
                            // assembled from manufacturer data.
                            if (this.name.length() == 7 + 7 + 7 + 7) {
                                this._keyhash5 = getKeyhash5FromKeyhash(this.name);
                                this._keyhash = this.name;
                                this.hadKeyhash = true;
                            } else {
                                if (this.name.contains("_")) {
                                    int suffix_index_new = name.lastIndexOf("_");
                                    if (suffix_index_new >= 0 && suffix_index_new + 1 < name.length()) {
                                        String keyhash = name.substring(suffix_index_new + 1);
                                        if (keyhash.length() == 5) {
                                            /***
                                             * 代表未包括昵称信息
                                             */
                                            this.hadKeyhash = false;
                                            this._keyhash5 = name.substring(suffix_index_new + 1);
                                        } else if (keyhash.length() == 2) {
                                            // The two-character name suffix must be the first two
                                            // characters of the assembled hash. For example,
                                            // "LAMP_A1" with a _keyhash starting "A1" passes;
                                            // otherwise the device is marked non-custom and the
                                            // constructor returns.
                                            buffer.clear();
                                            buffer = ByteBuffer.wrap(keyhash.getBytes()).order(ByteOrder.BIG_ENDIAN);
                                            byte[] bytes = new byte[2];
                                            buffer.get(bytes);
                                            String nameFilter = new String(bytes);
                                            if (_keyhash != null && _keyhash.indexOf(nameFilter) != 0) {
                                                this.isZYBleDevice = false;
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                            buffer.clear();
                        }
                        // This layout never reaches the generic name and service-data parsing
                        // below.
                        return;
                    } else {
                        /**
                         * 判断解析蓝牙制造数据段中包含的自定义数据
                         */
                        if (manufacturerSpecificDataSize > 0) {
                            // Checks entries against two fixed id-and-prefix markers and stops at
                            // the first hit. Entries matching neither overwrite manufacture with
                            // their bytes decoded as text, so when nothing matches, the last
                            // entry's text remains.
                            for (int i = 0; i < manufacturerSpecificDataSize; i++) {
                                final int manufacturerId = data.keyAt(i);
                                final byte[] manufacturerData = data.valueAt(i);
                                if (manufacturerData.length >= 2 &&
                                        31098 == manufacturerId &&
                                        manufacturerData[0] == 0x69 &&
                                        manufacturerData[1] == 0x74) {
                                    this.isZYBleDevice = true;
                                    manufacture = "zyit";
                                    break;
                                } else if (manufacturerData.length >= 4 &&
                                        26714 == manufacturerId &&
                                        manufacturerData[0] == 0x75 &&
                                        manufacturerData[1] == 0x59 &&
                                        manufacturerData[2] == 0x75 &&
                                        manufacturerData[3] == 0x6E) {
                                    this.isZYBleDevice = true;
                                    manufacture = "ZhuYun";
                                    break;
                                } else {
                                    manufacture = new String(manufacturerData);
                                }
                            }
                        }
                    }
                } else {
                    return;
                }
            }

            // Generic name rule: a 28-character name becomes the full hash. Otherwise the text
            // after the last underscore becomes _keyhash5 whatever its length; e.g. "LAMP_12345"
            // gives "12345".
            if (name != null) {
                if (name.length() != 28) {
                    if (name.contains("_")) {
                        int suffix_index = name.lastIndexOf("_");
                        if (suffix_index >= 0 && suffix_index + 1 < name.length()) {
                            _keyhash5 = name.substring(suffix_index + 1);
                        }
                    }
                } else {
                    this._keyhash5 = getKeyhash5FromKeyhash(this.name);
                    this._keyhash = this.name;
                    this.hadKeyhash = true;
                }
            }

            final List<ParcelUuid> serviceUuids = scanRecord.getServiceUuids();
            // Service-data flags in this layout: byte 0 equal to zero means a connect password is
            // set, byte 1 zero means online, and byte 2 zero means BLE OTA is supported; any
            // nonzero byte gives false. At least 2 bytes are needed before any flag changes, and
            // the last target UUID with data wins.
            if (targetServiceUuidList != null && serviceUuids != null) {
                if (serviceUuids.size() == 1) {
                    serviceUuidCurrent = serviceUuids.get(0).getUuid();
                }
                byte[] serviceData = null;
                for (UUID uuid : targetServiceUuidList) {
                    serviceData = getServiceData(scanResult, uuid);
                    if (serviceData != null) {
                        serviceUuidCurrent = uuid;
                        final int dataLength = serviceData.length;
                        if (dataLength > 1) {
                            this.hadSetConnectPassword = serviceData[0] == 0x0 ? true : false;
                            this.isIotOnline = serviceData[1] == 0x0 ? true : false;
                            if (dataLength > 2) {
                                this.isSupportedBleOTA = serviceData[2] == 0x0 ? true : false;
                            }
                        }
                    }
                }
            }

        }
    }


    /**
     * Takes the first two characters plus the three before the final character; e.g. "ABCDEFG"
     * gives "AB" + "DEF" = "ABDEF". Null and strings shorter than 6 characters come back
     * unchanged.
     */
    public String getKeyhash5FromKeyhash(String keyhash) {
        if (keyhash == null || keyhash.length() < 6) {
            return keyhash;
        }
        String keyhash5 = null;
        keyhash5 = keyhash.substring(0, 2) + keyhash.substring(keyhash.length() - 4, keyhash.length() - 1);
        return keyhash5;
    }

    /**
     * Field order must mirror the Parcel constructor. The UUID is wrapped in ParcelUuid because
     * UUID is not Parcelable, and a null UUID is written as null.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable(device, flags);
        dest.writeParcelable(scanResult, flags);
        dest.writeString(name);
        dest.writeInt(rssi);
        dest.writeParcelable(serviceUuidCurrent != null ? new ParcelUuid(serviceUuidCurrent) : null, flags);
        dest.writeString(_keyhash5);
        dest.writeString(_keyhash);
        dest.writeInt((int) devTypeId);
        dest.writeByte(tenantId);
        dest.writeInt(hadKeyhash ? 1 : 0);
        dest.writeInt(isZYBleDevice ? 1 : 0);
        dest.writeInt(hadSetConnectPassword ? 1 : 0);
        dest.writeInt(isIotOnline ? 1 : 0);
        dest.writeInt(isSupportedBleOTA ? 1 : 0);
        dest.writeString(manufacture);
    }

    /**
     * The Parcelable contract requires this static field, which the platform looks up by name to
     * rebuild instances.
     */
    public static final Parcelable.Creator<ExtendedBluetoothDevice> CREATOR
            = new Parcelable.Creator<ExtendedBluetoothDevice>() {
        @Override
        public ExtendedBluetoothDevice createFromParcel(final Parcel source) {
            return new ExtendedBluetoothDevice(source);
        }

        @Override
        public ExtendedBluetoothDevice[] newArray(final int size) {
            return new ExtendedBluetoothDevice[size];
        }
    };

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getAddress() {
        return device.getAddress();
    }

    /**
     * Never returns null: a missing name becomes an empty string, whereas the public name field
     * can still hold null.
     */
    public String getName() {
        if (name == null) {
            return "";
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public ScanResult getScanResult() {
        return scanResult;
    }


    public String getKeyhash5() {
        return _keyhash5;
    }

    public UUID getServiceUuid() {
        return serviceUuidCurrent;
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /***
     * 是否是以ZY_为前缀的ZY-SBLE设备
     *
     * @return
     */
    public boolean checkIsZYBle() {
        return isZYBleDevice;
    }


    /***
     * 设备在线状态
     */
    public boolean isIotOnline;

    /***
     * 是否在线
     * @return
     */
    public boolean isIotOnline() {
        return isIotOnline;
    }

    /***
     * iot升级所支持的模式
     *  获取服务中的信息中有
     */
    public boolean isSupportedBleOTA;

    public boolean isSupportedBleOTA() {
        return isSupportedBleOTA;
    }


    /**
     * Defaults to true for devices built from a bare BluetoothDevice, but to false in the
     * scan-result constructor unless service data sets it.
     */
    public boolean hadBlePairPassword() {
        return hadSetConnectPassword;
    }

    public void setHadBlePairPassword(boolean hadSetConnectPassword) {
        this.hadSetConnectPassword = hadSetConnectPassword;
    }

    public boolean hadKeyhash() {
        return this.hadKeyhash;
    }

    public String getKeyhash() {
        return _keyhash;
    }

    /***
     * 设备所属客户id
     */
    public byte tenantId;
    /***
     * 设备类型id
     */
    public short devTypeId;


    /**
     * Stays zero unless the two-character-suffix layout found a nonempty last manufacturer entry.
     */
    public byte getTenantId() {
        return tenantId;
    }

    /**
     * Stays zero unless a service-data marker matched with at least 4 bytes; large ids read as
     * negative.
     */
    public short getDevTypeId() {
        return devTypeId;
    }

    /***
     * 获取当前蓝牙广播包中所包含的对应的服务数据
     *
     * @param result
     * @param targetServiceUuid
     * @return
     */
    private byte[] getServiceData(final ScanResult result, UUID targetServiceUuid) {
        // Returns null when the scan has no record; otherwise returns whatever the record holds
        // for that UUID.
        final ScanRecord scanRecord = result.getScanRecord();
        if (scanRecord != null) {
            return scanRecord.getServiceData(new ParcelUuid(targetServiceUuid));
        }
        return null;
    }

    /**
     * Lists only the name, signal and three status flags; the address and hashes are left out.
     */
    @Override
    public String toString() {
        return "BleDev{" +
                "name=" + name +
                ",rssi=" + rssi +
                ",iotOnline=" + isIotOnline +
                ",hadPairPwd=" + hadSetConnectPassword +
                ",canBleOTA=" + isSupportedBleOTA +
                '}';
    }
}
