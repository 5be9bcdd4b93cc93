/*
 * Keeps one flag for the folded state. The click listener set in the constructor flips the flag
 * and switches the line limit, and end ellipsis marks text that is cut.
 */
package com.android.autohome.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that shows long text folded to three lines; a tap unfolds or folds it again.
 */
public class ReadMoreTextView extends AppCompatTextView {

    private static final int FOLDED_LINES = 3;
    private boolean mExpanded;

    public ReadMoreTextView(Context context) {
        this(context, null);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Folded from the start. Text shorter than three lines looks the same in both states, yet
        // a tap still flips the flag.
        setMaxLines(FOLDED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mExpanded = !mExpanded;
                // Integer.MAX_VALUE lifts the limit, so the ellipsis no longer applies.
                setMaxLines(mExpanded ? Integer.MAX_VALUE : FOLDED_LINES);
            }
        });
    }
}
