/*
 * Per-did live-view listener kept in IpCamManager. TextureCameraView calls onShowVideo with the
 * frame size when the first frame after a resolution change arrives.
 */
package com.ixrelor.ipcam.lib.intface;

import android.graphics.Bitmap;

/**
 * 实时视频信息回调
 */
public interface RealLiveInfoInterface {
    void onShowVideo(int width, int height);

    void onShowTimeScale(long time);

    void onDecodFail(String error);

    void onInitMp4Res(int flag);

    void onUpdateFpsAndOnlines(int onLines, int fps, int bitsPerSecond);

    void onSnapshot(Bitmap bitmap);

    void onRecvAudioData(byte[] data);
}
