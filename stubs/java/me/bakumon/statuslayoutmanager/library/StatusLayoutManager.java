// Stand-in for StatusLayoutManager 1.x: swaps the content view in its parent for the loading/empty/error layouts and back.
package me.bakumon.statuslayoutmanager.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Swaps whichever view is shown for the chosen status layout at the same child index of the
 * content's parent, reusing the content's layout params, so showSuccessLayout puts the content
 * back. Layouts given by resource id are inflated on their first show and kept, and the retry
 * click is bound again on each empty or error show. Nothing moves until the content has a parent.
 * A status with neither a view nor a resource id shows nothing here, whereas the library falls
 * back on its own default layouts.
 */
public class StatusLayoutManager {

    private final View contentLayout;
    private final int loadingLayoutResId;
    private final int emptyLayoutResId;
    private final int errorLayoutResId;
    private final int emptyClickViewId;
    private final int errorClickViewId;
    private final OnStatusChildClickListener listener;
    private View loadingLayout;
    private View emptyLayout;
    private View errorLayout;

    private ViewGroup parent;
    private ViewGroup.LayoutParams contentParams;
    private View currentLayout;

    private StatusLayoutManager(Builder builder) {
        this.contentLayout = builder.contentLayout;
        this.loadingLayoutResId = builder.loadingLayoutResId;
        this.loadingLayout = builder.loadingLayout;
        this.emptyLayoutResId = builder.emptyLayoutResId;
        this.emptyLayout = builder.emptyLayout;
        this.errorLayoutResId = builder.errorLayoutResId;
        this.errorLayout = builder.errorLayout;
        this.emptyClickViewId = builder.emptyClickViewId;
        this.errorClickViewId = builder.errorClickViewId;
        this.listener = builder.listener;
        this.currentLayout = contentLayout;
    }

    private View inflate(int layoutResId) {
        ensureParent();
        return LayoutInflater.from(contentLayout.getContext()).inflate(layoutResId, parent, false);
    }

    private void ensureParent() {
        if (parent == null && contentLayout.getParent() instanceof ViewGroup) {
            parent = (ViewGroup) contentLayout.getParent();
            contentParams = contentLayout.getLayoutParams();
        }
    }

    /** Puts view where the content (or the status layout now shown) sits, with the content's layout params. */
    private void show(View view) {
        if (view == null || view == currentLayout) {
            return;
        }
        ensureParent();
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(currentLayout);
        if (index < 0) {
            index = parent.getChildCount();
        } else {
            parent.removeViewAt(index);
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        parent.addView(view, index, contentParams);
        currentLayout = view;
    }

    private void bindClick(View layout, int viewId, final boolean empty) {
        View target = viewId == 0 ? null : layout.findViewById(viewId);
        if (target == null || listener == null) {
            return;
        }
        target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (empty) {
                    listener.onEmptyChildClick(v);
                } else {
                    listener.onErrorChildClick(v);
                }
            }
        });
    }

    public void showLoadingLayout() {
        if (loadingLayout == null && loadingLayoutResId != 0) {
            loadingLayout = inflate(loadingLayoutResId);
        }
        show(loadingLayout);
    }

    public void showEmptyLayout() {
        if (emptyLayout == null && emptyLayoutResId != 0) {
            emptyLayout = inflate(emptyLayoutResId);
        }
        if (emptyLayout != null) {
            bindClick(emptyLayout, emptyClickViewId, true);
        }
        show(emptyLayout);
    }

    public void showErrorLayout() {
        if (errorLayout == null && errorLayoutResId != 0) {
            errorLayout = inflate(errorLayoutResId);
        }
        if (errorLayout != null) {
            bindClick(errorLayout, errorClickViewId, false);
        }
        show(errorLayout);
    }

    public void showSuccessLayout() {
        show(contentLayout);
    }

    public static final class Builder {
        private final View contentLayout;
        private int loadingLayoutResId;
        private View loadingLayout;
        private int emptyLayoutResId;
        private View emptyLayout;
        private int errorLayoutResId;
        private View errorLayout;
        private int emptyClickViewId;
        private int errorClickViewId;
        private OnStatusChildClickListener listener;

        public Builder(View contentLayout) {
            this.contentLayout = contentLayout;
        }

        public Builder setLoadingLayout(int loadingLayoutResId) {
            this.loadingLayoutResId = loadingLayoutResId;
            return this;
        }

        public Builder setLoadingLayout(View loadingLayout) {
            this.loadingLayout = loadingLayout;
            return this;
        }

        public Builder setEmptyLayout(int emptyLayoutResId) {
            this.emptyLayoutResId = emptyLayoutResId;
            return this;
        }

        public Builder setEmptyLayout(View emptyLayout) {
            this.emptyLayout = emptyLayout;
            return this;
        }

        public Builder setErrorLayout(int errorLayoutResId) {
            this.errorLayoutResId = errorLayoutResId;
            return this;
        }

        public Builder setErrorLayout(View errorLayout) {
            this.errorLayout = errorLayout;
            return this;
        }

        public Builder setEmptyClickViewID(int emptyClickViewId) {
            this.emptyClickViewId = emptyClickViewId;
            return this;
        }

        public Builder setErrorClickViewID(int errorClickViewId) {
            this.errorClickViewId = errorClickViewId;
            return this;
        }

        public Builder setOnStatusChildClickListener(OnStatusChildClickListener listener) {
            this.listener = listener;
            return this;
        }

        public StatusLayoutManager build() {
            return new StatusLayoutManager(this);
        }
    }
}
