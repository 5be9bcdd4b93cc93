/*
 * Command received from a camera: its payload, and its IO control types as an array.
 * PPCS_P2P_Api's reader fills that array with a single value from the header.
 */
package com.ixrelor.ipcam.lib.control;

/**
 * 摄像机回复的命令: 命令内容和IO控制类型
 */
public class Ret_Cmd {
    public byte[] data;
    public int[] ioCtrlType;

    public Ret_Cmd(int[] ioCtrlType, byte[] data) {
        this.ioCtrlType = ioCtrlType;
        this.data = data;
    }
}
