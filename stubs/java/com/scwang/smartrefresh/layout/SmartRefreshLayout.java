// Stand-in for SmartRefreshLayout 1.x: holds its content child, pull down to refresh / pull up to load more, and calls the listeners.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    /**
     * Plain ProgressBar spinners take the place of the library's refresh header and footer views,
     * which the library lets the app replace.
     */
    private final ProgressBar header;
    private final ProgressBar footer;
    private final int indicatorSize;
    private final int touchSlop;

    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private int state = STATE_NONE;

    private float downY;
    private boolean dragging;
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        indicatorSize = (int) (36 * getResources().getDisplayMetrics().density);
        header = new ProgressBar(context);
        header.setVisibility(GONE);
        footer = new ProgressBar(context);
        footer.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (header.getParent() == null) {
            addView(header, new LayoutParams(indicatorSize, indicatorSize, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        }
        if (footer.getParent() == null) {
            addView(footer, new LayoutParams(indicatorSize, indicatorSize, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
    }

    /** The first child that is not one of the indicators: what the layout scrolls and shifts. */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state != STATE_NONE || !isEnabled()) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View content = getContent();
                // A pull down only starts a drag when a refresh listener is set; the library still
                // refreshes without one and ends that refresh by itself after a delay.
                if (dy > touchSlop && enableRefresh && refreshListener != null && !canScroll(content, -1)) {
                    dragging = true;
                } else if (dy < -touchSlop && enableLoadMore && loadMoreListener != null && !canScroll(content, 1)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getY() - downY) / 2f;
                if (dy > 0 && !enableRefresh || dy < 0 && !enableLoadMore) {
                    dy = 0;
                }
                moveContent(dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && offset >= indicatorSize * 1.5f) {
                    startRefresh();
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && -offset >= indicatorSize * 1.5f) {
                    startLoadMore();
                } else {
                    resetContent();
                }
                return true;
            default:
                return true;
        }
    }

    private void moveContent(float dy) {
        offset = dy;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(dy);
        }
        header.setVisibility(dy > 0 ? VISIBLE : GONE);
        footer.setVisibility(dy < 0 ? VISIBLE : GONE);
    }

    private void resetContent() {
        offset = 0;
        View content = getContent();
        if (content != null) {
            content.animate().translationY(0).setDuration(200).start();
        }
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
    }

    private void startRefresh() {
        state = STATE_REFRESHING;
        moveContent(indicatorSize);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        state = STATE_LOADING;
        moveContent(-indicatorSize);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    /** Setting a load-more listener turns load-more on, as in the library. */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        this.enableLoadMore = listener != null;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The content starts moving back at once; the library first lets the header show its
        // finished state and only then returns the content.
        if (state == STATE_REFRESHING) {
            state = STATE_NONE;
            resetContent();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == STATE_LOADING) {
            state = STATE_NONE;
            resetContent();
        }
        return this;
    }

    /** Shows the header and calls onRefresh now; false while a refresh or load is running or refresh is off. */
    @Override
    public boolean autoRefresh() {
        // Unlike the library, which animates the header down first and calls onRefresh when that
        // animation ends, this moves the content in one step and calls the listener before
        // returning.
        if (state != STATE_NONE || !enableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }
}
