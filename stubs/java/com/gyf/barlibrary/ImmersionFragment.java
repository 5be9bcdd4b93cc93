// Stand-in for ImmersionBar 2.x (ImmersionFragment): an androidx Fragment that applies its bars and lazy-loads when it becomes visible.
package com.gyf.barlibrary;

import androidx.fragment.app.Fragment;

public abstract class ImmersionFragment extends Fragment {

    private boolean lazyLoaded;
    private boolean visible;

    /** Sets this fragment's bars; called each time the fragment becomes visible. */
    public abstract void initImmersionBar();

    protected boolean immersionBarEnabled() {
        return true;
    }

    /** Called once per view, the first time the fragment is visible after its view exists. */
    public void onLazyAfterView() {
    }

    /** Called each time the fragment becomes visible to the user. */
    public void onVisible() {
    }

    /** Called each time the fragment stops being visible. */
    public void onInvisible() {
    }

    private boolean isShownToUser() {
        return isResumed() && getUserVisibleHint() && !isHidden() && getView() != null;
    }

    private void updateVisibility() {
        boolean shown = isShownToUser();
        if (shown == visible) {
            return;
        }
        visible = shown;
        if (shown) {
            if (immersionBarEnabled()) {
                initImmersionBar();
            }
            if (!lazyLoaded) {
                lazyLoaded = true;
                onLazyAfterView();
            }
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lazyLoaded = false;
        visible = false;
    }
}
