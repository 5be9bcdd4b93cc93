package com.android.autohome.widget.lock.painter;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws the points and lines of a GestureLockView in one of three states.
 */
public abstract class Painter {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PRESS = 1;
    public static final int STATE_ERROR = 2;

    public abstract void drawPoint(Canvas canvas, float cx, float cy, float radius, int state, Paint paint);

    public abstract int lineColor(int state);
}
