/*
 * Base for fragments hosted by BaseActivity: onCreateView inflates the subclass layout, binds its
 * views and subscribes to EventBus, then calls initView and initData, in that order. The
 * subscription is removed in onDestroyView, so it lasts only as long as the view. Status bar
 * styling is supplied through ImmersionFragment's initImmersionBar hook.
 */
package com.android.autohome.feature.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.android.autohome.R;
import com.gyf.barlibrary.ImmersionBar;
import com.gyf.barlibrary.ImmersionFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base Fragment 基类
 */

public abstract class BaseFragment extends ImmersionFragment {

    private Dialog loadingDialog;

    protected BaseActivity mActivity;

    /**
     * 当前Fragment渲染的视图View
     */
    protected View inflate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's XML layout params are not applied; the
        // container attaches the returned view.
        inflate = inflater.inflate(getLayout(), null);
        ButterKnife.bind(BaseFragment.this, inflate);
        // Registration happens each time the view is created and is undone in onDestroyView, so a
        // rebuilt view registers again.
        EventBus.getDefault().register(this);
        initView(savedInstanceState);
        initData();
        Log.d("activityManger","页面名称："+this.getClass().getSimpleName());
        return inflate;
    }

    @Override //onAttach在onCreate()初始前调用
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other activity makes this cast throw a
        // ClassCastException.
        mActivity = (BaseActivity) context;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.title_bar)
                .fitsSystemWindows(true)
                .init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
    }

    /**
     * 获取布局id
     */
    protected abstract int getLayout();

    /**
     * 初始化View
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 网络连接判断
     */
    private void hasNetWork(boolean hasNetWork) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering is skipped when this object is not currently registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
