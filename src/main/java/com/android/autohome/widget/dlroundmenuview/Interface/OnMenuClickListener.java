package com.android.autohome.widget.dlroundmenuview.Interface;

public interface OnMenuClickListener {
    /** position: -1 the centre, 0 up, 1 right, 2 down, 3 left. */
    void OnMenuClick(int position);
}
