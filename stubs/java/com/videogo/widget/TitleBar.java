// Stand-in for the EZVIZ Open SDK title bar widget (com.videogo.widget.TitleBar): a plain FrameLayout.
package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TitleBar extends FrameLayout {
    public TitleBar(Context context) {
        super(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
