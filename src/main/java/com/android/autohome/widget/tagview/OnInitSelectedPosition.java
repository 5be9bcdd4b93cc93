package com.android.autohome.widget.tagview;

/**
 * Implemented by FlowTagLayout adapters: whether a tag starts out selected.
 */
public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
