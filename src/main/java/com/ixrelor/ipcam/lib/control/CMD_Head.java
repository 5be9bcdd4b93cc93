/*
 * Carries one command for a camera, addressed by did. PPCS_P2P_Api's writer frames only its ioType
 * and data onto the command channel.
 */
package com.ixrelor.ipcam.lib.control;

/**
 * 发给摄像机的命令: 设备did, 通道, IO控制类型, 命令内容
 */
public class CMD_Head {
    public String did;
    public int channel;
    public int ioType;
    public byte[] data;

    public CMD_Head(String did, int channel, int ioType, byte[] data) {
        this.did = did;
        this.channel = channel;
        this.ioType = ioType;
        this.data = data;
    }
}
