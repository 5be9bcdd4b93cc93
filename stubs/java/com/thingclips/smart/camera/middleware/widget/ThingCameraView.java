// Stand-in for the Tuya (Thing) IPC camera SDK: the camera render widget, a FrameLayout holding a plain render view (no video here).
package com.thingclips.smart.camera.middleware.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import com.thingclips.smart.camera.camerasdk.thingplayer.callback.OnRenderDirectionCallback;

public class ThingCameraView extends FrameLayout {
    private AbsVideoViewCallback viewCallback;
    /**
     * Stored but never called here; the SDK view reports swipes through it.
     */
    private OnRenderDirectionCallback directionCallback;
    private View renderView;

    public ThingCameraView(Context context) {
        super(context);
    }

    public ThingCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewCallback(AbsVideoViewCallback callback) {
        this.viewCallback = callback;
    }

    public void setOnRenderDirectionCallback(OnRenderDirectionCallback callback) {
        this.directionCallback = callback;
    }

    public void createVideoView(String devId) {
        if (renderView == null) {
            renderView = new View(getContext());
            addView(renderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (viewCallback != null) {
            viewCallback.onCreated(renderView);
        }
    }

    public Object createdView() {
        return renderView;
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
