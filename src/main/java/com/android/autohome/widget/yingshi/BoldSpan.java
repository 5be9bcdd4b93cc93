package com.android.autohome.widget.yingshi;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

/**
 * Bold text span; the argument is an extra style (Typeface.ITALIC, ...) added to bold, 0 for
 * none.
 */
public class BoldSpan extends StyleSpan {

    public BoldSpan(int style) {
        super(Typeface.BOLD | style);
    }
}
