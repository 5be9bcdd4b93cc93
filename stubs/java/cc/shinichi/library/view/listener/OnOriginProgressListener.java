// Stand-in for the BigImageViewPager library: loading progress of an image, given the progress layout.
package cc.shinichi.library.view.listener;

import android.view.View;

public interface OnOriginProgressListener {
    void progress(View parentView, int progress);

    void finish(View parentView);
}
