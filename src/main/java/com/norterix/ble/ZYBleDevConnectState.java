/*
 * Codes for the pairing and connection state of a device, with getDesc giving a Chinese
 * description for each code. Negative codes cover pairing progress and failures, a wrong password,
 * a device not found and a retry timeout. Codes 0 to 3 run from disconnected through connecting
 * and connected to disconnecting, and 6 and 7 say whether the device can communicate.
 */
package com.norterix.ble;

public enum ZYBleDevConnectState {
    OnRetryTimeout(-11),
    OnNONDevice(-10),
    onBondFailure(-5),
    OnBonding(-4),
    onBonded(-3),
    ErrorPasswrod(-2),
    Disconnected(0),
    Connecting(1),
    Connected(2),
    Disconnecting(3),
    DeviceReady(6),
    DeviceReadyNone(7);
    /**
     * state is public and not final, so it can change after construction, and getDesc reads its
     * current value.
     */
    public int state;

    ZYBleDevConnectState(int state) {
        this.state = state;
    }

    public String getDesc() {
        String desc = "无状态";
        // The switch works on the number, not the constant. Codes 4 and -1 have cases but no
        // constant, and -1 or any unmatched code keeps the default text.
        switch (state) {
            case 2:
                desc= "已连接";
                break;
            case 1:
                desc="正在连接……";
                break;
            case 0:
                desc="已断开";
                break;
            case 3:
                desc="正在断开蓝牙连接";
                break;
            case 4:
                desc="扫描设备服务……";
                break;
            case -2:
                desc="密码错误，无法连接";
                break;
            case -3:
                desc="蓝牙配对成功";
                break;
            case -4:
                desc="正在与蓝牙设备配对……";
                break;
            case -5:
                desc="蓝牙设备未配对";
                break;
            case -10:
                desc="未扫描到指定蓝牙设备";
                break;
            case -11:
                desc="2分钟未连接到设备，超时不再重连";
                break;
            case -1:
                break;
            case 6:
                desc="设备可正常通信";
                break;
            case 7:
                desc="蓝牙设备无法通信";
                break;
        }
        return desc;
    }

    public int getState() {
        return state;
    }
}
