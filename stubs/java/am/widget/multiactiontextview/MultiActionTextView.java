// Stand-in for the MultiActionTextView library (am.widget): the callers only bind it as a TextView.
package am.widget.multiactiontextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MultiActionTextView extends TextView {
    public MultiActionTextView(Context context) {
        super(context);
    }

    public MultiActionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiActionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
