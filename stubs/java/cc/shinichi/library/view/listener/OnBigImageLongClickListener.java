// Stand-in for the BigImageViewPager library: a long click on a previewed image.
package cc.shinichi.library.view.listener;

import android.view.View;

public interface OnBigImageLongClickListener {
    boolean onLongClick(View view, int position);
}
