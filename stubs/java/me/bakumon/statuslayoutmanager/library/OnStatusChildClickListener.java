// Stand-in for StatusLayoutManager 1.x (OnStatusChildClickListener): clicks on the retry views of the empty/error layouts.
package me.bakumon.statuslayoutmanager.library;

import android.view.View;

public interface OnStatusChildClickListener {
    void onEmptyChildClick(View view);

    void onErrorChildClick(View view);

    void onCustomerChildClick(View view);
}
