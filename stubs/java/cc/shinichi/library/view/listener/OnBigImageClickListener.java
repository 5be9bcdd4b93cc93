// Stand-in for the BigImageViewPager library: a click on a previewed image.
package cc.shinichi.library.view.listener;

import android.view.View;

public interface OnBigImageClickListener {
    void onClick(View view, int position);
}
