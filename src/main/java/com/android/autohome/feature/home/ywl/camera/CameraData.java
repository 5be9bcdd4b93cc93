/*
 * Base record for camera devices, with the same fields and state constants as CameraBean;
 * HostDevBean extends it.
 */
package com.android.autohome.feature.home.ywl.camera;

//摄像机实体类父类

public class CameraData {
    public static final int DEV_DISCONNECT = 0;
    public static final int DEV_CONNECTING = 1;
    public static final int DEV_CONNECTED = 2;
    public static final int DEV_PWD_WRONG = 3;
    public static final int DEV_VERIFY_PWD = 4;	// 正在验证密码
    public int id;							//设备ID
    public int ch = 0;						//设备通道
    public String did = "";					//设备DID
    public String pw = "";					//设备密码
    public String name = "";				//设备名称
    public int online = 0;                  //在线状态
    /**
     * Sets only did, pw and name; id stays 0 unless a subclass assigns it.
     */
    public CameraData(String did, String pw, String name) {
        super();
        this.did = did;
        this.pw= pw;
        this.name = name;
    }
}
