// Stand-in for the EZVIZ Open SDK flip helper (com.videogo.util.RotateViewUtil): swaps the shown view from 'from'
// to 'to' inside the container (no flip animation).
package com.videogo.util;

import android.view.View;
import android.view.ViewGroup;

public class RotateViewUtil {
    public void applyRotation(ViewGroup container, View from, View to, float start, float end) {
        from.setVisibility(View.GONE);
        to.setVisibility(View.VISIBLE);
    }
}
