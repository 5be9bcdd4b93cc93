package com.android.autohome.widget.dlroundmenuview.Interface;

public interface OnMenuTouchListener {
    /** event: the MotionEvent action; position as in OnMenuClickListener. */
    void OnMenuTouch(int event, int position);
}
