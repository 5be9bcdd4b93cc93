// Stand-in for the EZVIZ Open SDK play-area touch listener (com.videogo.widget.CustomTouchListener): reports taps
// (single/double) and drags to the abstract callbacks; pinch zoom is not tracked.
package com.videogo.widget;

import android.view.MotionEvent;
import android.view.View;

public abstract class CustomTouchListener implements View.OnTouchListener {
    public static final int DRAG_LEFT = 0;
    public static final int DRAG_RIGHT = 1;
    public static final int DRAG_UP = 2;
    public static final int DRAG_DOWN = 3;
    private static final int TAP_SLOP = 20;
    private static final long DOUBLE_TAP_TIME = 300;

    private float maxScale = 1f;
    private final CustomRect rect = new CustomRect();
    private float downX;
    private float downY;
    private long lastTapTime;

    /**
     * The stored scale and rectangle are never read and canZoom, onZoom and onZoomChange are never
     * called here, while the SDK listener reports pinch zoom through those callbacks.
     */
    public void setSacaleRect(float maxScale, int left, int top, int right, int bottom) {
        this.maxScale = maxScale;
        rect.setValue(left, top, right, bottom);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.abs(dx) < TAP_SLOP && Math.abs(dy) < TAP_SLOP) {
                    if (event.getEventTime() - lastTapTime < DOUBLE_TAP_TIME) {
                        lastTapTime = 0;
                        onDoubleClick(view, event);
                    } else {
                        lastTapTime = event.getEventTime();
                        onSingleClick();
                    }
                } else {
                    int direction = Math.abs(dx) > Math.abs(dy) ? (dx < 0 ? DRAG_LEFT : DRAG_RIGHT)
                            : (dy < 0 ? DRAG_UP : DRAG_DOWN);
                    if (canDrag(direction)) {
                        onDrag(direction, dx, dy);
                    }
                    onEnd(direction);
                }
                break;
            default:
                break;
        }
        return true;
    }

    public abstract boolean canZoom(float scale);

    public abstract boolean canDrag(int direction);

    public abstract void onSingleClick();

    public abstract void onDoubleClick(View view, MotionEvent event);

    public abstract void onZoom(float scale);

    public abstract void onZoomChange(float scale, CustomRect originalRect, CustomRect currentRect);

    public abstract void onDrag(int direction, float offsetX, float offsetY);

    public abstract void onEnd(int mode);
}
