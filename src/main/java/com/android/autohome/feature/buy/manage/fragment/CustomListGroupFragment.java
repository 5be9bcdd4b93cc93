/*
 * Shows the customer groups as a list, loaded from the server, and lets the user delete a group,
 * add users to it, rename it or create one through NewGroupDialog, and switch an edit mode on and
 * off. Every reload goes through getData: the lazy first load, pull-to-refresh, the retry clicks
 * on the empty and error layouts, and the EventBus string "refresh_Group". A successful load
 * replaces mList, resets edit mode and refreshes customListGroupAdapter. A failed load shows the
 * error layout with a message. The callbacks use statusLayoutManager, tvErrorMessage and the
 * adapter, which are all set up in initView.
 */
package com.android.autohome.feature.buy.manage.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.buy.adapter.CustomListGroupAdapter;
import com.android.autohome.feature.buy.bean.GroupListBean;
import com.android.autohome.feature.buy.event.DeleteGroupUserEvent;
import com.android.autohome.feature.buy.manage.SelectUserActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.dialog.NewGroupDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomListGroupFragment extends BaseFragment {
    @BindView(R.id.tv_editor)
    TextView tvEditor;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * True until the first successful load, and passed as the last BeanCallback argument of the
     * list request, so every later reload passes false.
     */
    private boolean isFirst = true;
    private StatusLayoutManager statusLayoutManager;
    private TextView tvErrorMessage;
    private LayoutInflater inflater;
    /**
     * Rows of the current list. A successful load replaces them all; delete and the edit toggle
     * change them in place.
     */
    private List<GroupListBean.ResultBean> mList = new ArrayList<>();
    private CustomListGroupAdapter customListGroupAdapter;
    /**
     * Edit-mode flag. The edit toggle copies it into every row through setEditor, and every
     * successful load sets it back to false.
     */
    private boolean isEditor = false;

    /**
     * Creates the fragment with the given string stored in its arguments under the key "position".
     */
    public static CustomListGroupFragment newInstance(String position) {
        CustomListGroupFragment fragment = new CustomListGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putString("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_custom_list_group;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar
                .with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onLazyAfterView() {
        super.onLazyAfterView();
        // The first data load starts here, after the view exists, not in initData.
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        new OkgoNetwork(mActivity)
                .getCustomerGroupList(new BeanCallback<GroupListBean>(mActivity, GroupListBean.class, isFirst) {
                    @Override
                    public void onSuccess(GroupListBean bean, String message) {
                        // Set only on success, so a first load that fails still passes true when
                        // it is retried.
                        isFirst = false;

                        List<GroupListBean.ResultBean> result = bean.getResult();
                        // Clear, then addAll, so a load replaces the rows instead of appending: 5
                        // groups followed by a refresh that returns 3 leaves 3.
                        mList.clear();
                        mList.addAll(result);

                        // Edit mode goes back to off with the matching label, because the freshly
                        // loaded rows are not marked through setEditor here.
                        isEditor = false;
                        tvEditor.setText(getString(R.string.dialog_editor));
                        statusLayoutManager.showSuccessLayout();
                        // An empty result turns on the adapter's empty view and skips setNewData.
                        if (mList.size() == 0) {
                            customListGroupAdapter.isUseEmpty(true);
                        } else {
                            customListGroupAdapter.setNewData(mList);
                        }
                        customListGroupAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onDefeat(GroupListBean bean, String message, String response) {
                        // Reads "msg" from the response body as JSON. If the body is not JSON, the
                        // raw text is shown; if it is null, the label keeps its earlier text.
                        super.onDefeat(bean, message, response);
                        try {
                            if (response != null) {
                                JSONObject jsonObject = new JSONObject(response);
                                String msg = jsonObject.optString("msg");
                                tvErrorMessage.setText(msg);
                            }
                        } catch (JSONException e) {
                            tvErrorMessage.setText(response);
                        }
                        statusLayoutManager.showErrorLayout();
                    }

                    @Override
                    public void onOver() {
                        super.onOver();
                        // Stops the pull-to-refresh indicator in the callback's onOver hook.
                        refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Runs first, so the error view and tvErrorMessage exist before any load result comes
        // back.
        setupStatusLayoutManager();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        initList();
    }

    private void initList() {
        customListGroupAdapter = new CustomListGroupAdapter();
        RecycleViewUtil.bindRecycleview(mActivity, rcv, customListGroupAdapter);
        // One listener serves all row buttons and picks the action by the id of the clicked child
        // view.
        customListGroupAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete_group) {
                    String groupId = ((GroupListBean.ResultBean) adapter.getItem(position)).getGroup_id();
                    // The position is passed along so that a successful delete can drop the row
                    // locally without reloading.
                    delGroup(groupId, position);
                } else if (view.getId() == R.id.iv_add_user) {
                    String groupId = ((GroupListBean.ResultBean) adapter.getItem(position)).getGroup_id();
                    SelectUserActivity.Launch(mActivity, groupId);
                } else if (view.getId() == R.id.iv_editor_name) {
                    GroupListBean.ResultBean resultBean = (GroupListBean.ResultBean) adapter.getItem(position);
                    // Passing the row's id and name opens the dialog for renaming; the add-group
                    // button passes two empty strings instead.
                    NewGroupDialog.newInstance(mActivity, resultBean.getGroup_id(), resultBean.getGroup_name())
                            .show(getChildFragmentManager(), "NewGroupDialog");
                }
            }
        });
    }

    /**
     * 删除分组
     *
     * @param groupId 分组id
     * @param pos     列表中的位置
     */
    private void delGroup(String groupId, int pos) {
        new OkgoNetwork(mActivity)
                .delGroup(groupId, new BeanCallback<StringBean>(mActivity, StringBean.class, true) {
                    @Override
                    public void onSuccess(StringBean bean, String message) {
                        ToastUtil.showToast(bean.getMsg());
                        // Removes the row at the position captured at click time, then redraws the
                        // whole list; the list is not fetched again.
                        mList.remove(pos);
                        customListGroupAdapter.notifyDataSetChanged();
                    }
                });
    }

    @OnClick({R.id.ll_add_group, R.id.tv_editor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_group:
                NewGroupDialog.newInstance(mActivity, "", "")
                        .show(getChildFragmentManager(), "NewGroupDialog");
                break;
            case R.id.tv_editor:
                // Flips the mode, swaps the label between the editor and finish strings, and marks
                // every row to match. For example, when it is off, one tap sets isEditor and all
                // rows to true.
                if (isEditor) {
                    isEditor = false;
                    tvEditor.setText(getString(R.string.dialog_editor));
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setEditor(false);
                    }
                } else {
                    isEditor = true;
                    tvEditor.setText(getString(R.string.finish));
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setEditor(true);
                    }
                }
                // Needed so the rows redraw with their new editor flag.
                customListGroupAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Subscribe
    public void onEvent(String message) {
        // Only the exact string "refresh_Group" reloads; every other string is ignored.
        if (message.equals("refresh_Group")) {
            getData();
        }
    }

    @Subscribe
    public void onEvent(DeleteGroupUserEvent message) {
        if (message != null) {
            // Forwards the event's group id and uid to the server delete.
            deleteUser(message.getGroupId(), message.getUid());
        }
    }

    private void deleteUser(String groupId, String uid) {
        new OkgoNetwork(mActivity)
                .delGroupUsers(groupId, uid, new BeanCallback<StringBean>(mActivity, StringBean.class, true) {
                    @Override
                    public void onSuccess(StringBean bean, String message) {
                        // Only shows the server message; mList and the adapter are left unchanged.
                        ToastUtil.showToast(bean.getMsg());
                    }
                });
    }

    /**
     * 状态显示配置
     */
    private void setupStatusLayoutManager() {
        // The status layouts wrap refreshLayout. The empty and error retry views both reload, and
        // custom-child clicks do nothing.
        statusLayoutManager = new StatusLayoutManager.Builder(refreshLayout)
                .setLoadingLayout(R.layout.layout_loading)
                .setEmptyLayout(R.layout.view_empty_layout)
                .setErrorLayout(inflate(R.layout.layout_error))
                .setEmptyClickViewID(R.id.imgEmpty)
                .setErrorClickViewID(R.id.tv_error)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        getData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        getData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {
                    }
                })
                .build();
    }

    /**
     * Creates the inflater lazily and inflates without a parent. It keeps the layout's
     * tv_error_message view in tvErrorMessage and returns the root view.
     */
    private View inflate(int layoutId) {
        if (inflater == null) {
            inflater = LayoutInflater.from(mActivity);
        }
        View errorView = inflater.inflate(layoutId, null);
        tvErrorMessage = errorView.findViewById(R.id.tv_error_message);
        return errorView;
    }

}
