/*
 * One camera found by a LAN search: its did, IP address and port.
 */
package com.ixrelor.ipcam.lib.control;

/**
 * 局域网搜索到的摄像机
 */
public class LanSearchData {
    public String did;
    public String ip;
    public int port;
}
