/*
 * TextureView that acts as the FrameChangeListener of one Base_P2P_Api. initView binds the API and
 * its did, and onFrameChange records the resolution and re-arms a one-shot flag. sendRawBuf drops
 * frames from other APIs or arriving before a resolution is known. The first accepted frame after
 * each resolution change notifies the did's RealLiveInfoInterface through IpCamManager, and every
 * accepted frame requests a redraw. releaseGl unbinds the API, so later frames are dropped.
 */
package com.ixrelor.ipcam.lib.view.CameraOpenGLView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.ixrelor.ipcam.lib.control.Base_P2P_Api;
import com.ixrelor.ipcam.lib.control.FrameBuffer;
import com.ixrelor.ipcam.lib.control.FrameChangeListener;
import com.ixrelor.ipcam.lib.control.IpCamManager;
import com.ixrelor.ipcam.lib.intface.RealLiveInfoInterface;

/**
 * 摄像机视频显示控件: 接收Base_P2P_Api分发的帧, 显示首帧时通知该did的RealLiveInfoInterface, 点击/长按交给OpenGLCameraInfterface
 */
public class TextureCameraView extends TextureView implements FrameChangeListener {
    /**
     * Compared by identity in sendRawBuf, so only frames from this exact API object are drawn.
     */
    private Base_P2P_Api api;
    private OpenGLCameraInfterface cameraInterface;
    /**
     * Both sizes stay 0 until onFrameChange runs and are reset to 0 by releaseGl. A zero size
     * blocks every frame.
     */
    private int frameWidth;
    private int frameHeight;
    /**
     * Used only to find the RealLiveInfoInterface. It can differ from the bound API's did after
     * refreshDid.
     */
    private String did;
    /**
     * True once onShowVideo has been sent for the current resolution; onFrameChange clears it.
     */
    private boolean shown;

    public TextureCameraView(Context context) {
        this(context, null);
    }

    public TextureCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With no gesture interface set, a click does nothing.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cameraInterface != null) cameraInterface.openGLClick(v, "1.0");
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (cameraInterface != null) cameraInterface.openGLLongClick(v, "1.0");
                // The long press is consumed only when an interface is set. Otherwise it returns
                // false and Android goes on with normal click handling on release.
                return cameraInterface != null;
            }
        });
    }

    public void initView(Base_P2P_Api api) {
        this.api = api;
        // A null api unbinds the view but keeps the previous did.
        if (api != null) did = api.base_did;
    }

    public void setOpenGLCamraInterface(OpenGLCameraInfterface cameraInterface) {
        this.cameraInterface = cameraInterface;
    }

    /** 按给定宽高设置控件大小 */
    public void setAutoSize(int width, int height, boolean fullScreen) {
        // A view not yet attached has no layout params, so new ones are created with the given
        // size.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        setLayoutParams(params);
    }

    public void releaseGl() {
        // After this, onFrameChange returns false and sendRawBuf drops every frame until initView
        // binds an API again.
        api = null;
        frameWidth = 0;
        frameHeight = 0;
    }

    @Override
    public boolean onFrameChange(Base_P2P_Api api, int width, int height, boolean isH265, boolean isPlayback) {
        // Takes any caller's size without comparing api to the bound API, and re-arms the
        // first-frame notice.
        frameWidth = width;
        frameHeight = height;
        shown = false;
        // Reports true only while an API is bound.
        return this.api != null;
    }

    /** 帧数据由显示层解码; 这里只接受当前设备的帧 */
    @Override
    public void sendRawBuf(Base_P2P_Api api, FrameBuffer frame) {
        // Frames from another API, or arriving before onFrameChange gave a non-zero size, are
        // ignored.
        if (api != this.api || frameWidth == 0 || frameHeight == 0) return;
        // For example, after onFrameChange(api, 640, 480, …) the next matching frame calls
        // onShowVideo(640, 480) once. Later frames only trigger a redraw until the next resolution
        // change.
        if (!shown) {
            shown = true;
            RealLiveInfoInterface liveInfo = IpCamManager.getInstance().getRealLiveInfoInterface(did);
            if (liveInfo != null) liveInfo.onShowVideo(frameWidth, frameHeight);
        }
        // postInvalidate may be called off the UI thread, which matters because frames need not
        // arrive on it.
        postInvalidate();
    }

    @Override
    public void refreshDid(String did) {
        // Changes only which did's live-info listener is notified; the bound API is unchanged.
        this.did = did;
    }
}
