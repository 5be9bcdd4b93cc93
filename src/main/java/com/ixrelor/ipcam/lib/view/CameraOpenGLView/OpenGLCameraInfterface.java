/*
 * Gesture callbacks for the video view. TextureCameraView calls the click and long-click methods
 * with the zoom string "1.0".
 */
package com.ixrelor.ipcam.lib.view.CameraOpenGLView;

import android.view.View;

/**
 * 视频显示控件的手势回调
 */
public interface OpenGLCameraInfterface {
    void onScale(float scale);

    void onScaleFinish();

    void openGLClick(View view, String zoom);

    void openGLLongClick(View view, String zoom);
}
