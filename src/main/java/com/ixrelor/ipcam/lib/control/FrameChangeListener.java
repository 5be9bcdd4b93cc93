/*
 * Receives frames from a Base_P2P_Api. TextureCameraView implements it to track the resolution and
 * redraw for each frame.
 */
package com.ixrelor.ipcam.lib.control;

/**
 * 视频帧的接收方(显示控件)
 */
public interface FrameChangeListener {
    /** 分辨率变化, 返回true表示已按新分辨率初始化 */
    boolean onFrameChange(Base_P2P_Api api, int width, int height, boolean isH265, boolean isPlayback);

    void sendRawBuf(Base_P2P_Api api, FrameBuffer frame);

    void refreshDid(String did);
}
