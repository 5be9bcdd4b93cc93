/*
 * A Painter that maps the three states to fixed colours. drawPoint always draws the outer ring
 * and, for any state other than normal, adds a filled dot a third of the radius in size. lineColor
 * returns the error colour only for the error state and the pressed colour otherwise.
 */
package com.android.autohome.widget.lock.painter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Grey rings when idle; a touched point becomes an orange ring with a solid centre dot, red on
 * error.
 */
public class JDFinancePainter extends Painter {

    private static final int NORMAL = Color.parseColor("#CCCCCC");
    private static final int PRESS = Color.parseColor("#FFAE50");
    private static final int ERROR = Color.parseColor("#FF153C");

    @Override
    public void drawPoint(Canvas canvas, float cx, float cy, float radius, int state, Paint paint) {
        int color = state == STATE_ERROR ? ERROR : state == STATE_PRESS ? PRESS : NORMAL;
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        // This changes the shared Paint's style, width and colour, so a caller has to set them
        // again before drawing anything else; GestureLockView's onDraw sets its line paint before
        // the points are drawn.
        paint.setStrokeWidth(radius / 12);
        canvas.drawCircle(cx, cy, radius, paint);
        if (state != STATE_NORMAL) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, radius / 3, paint);
        }
    }

    @Override
    public int lineColor(int state) {
        return state == STATE_ERROR ? ERROR : PRESS;
    }
}
