/*
 * Receives the layout, the tapped tag's view and its adapter position.
 */
package com.android.autohome.widget.tagview;

import android.view.View;

public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
