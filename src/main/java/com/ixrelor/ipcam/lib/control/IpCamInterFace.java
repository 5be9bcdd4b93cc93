/*
 * App-wide callback that receives the list of cameras found on the local network.
 */
package com.ixrelor.ipcam.lib.control;

import java.util.ArrayList;

/**
 * 摄像机管理的全局回调
 */
public interface IpCamInterFace {
    void onLanSearch(ArrayList<LanSearchData> lanSearchDataList);
}
