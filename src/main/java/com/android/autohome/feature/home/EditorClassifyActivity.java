/*
 * Shows the level-4 category names returned by ZYSDKManage in a draggable list, and lets the user
 * rename or delete each one or open AddClassifyActivity from the list footer. The list is loaded
 * on every onResume and on pull-to-refresh, so returning from the add screen reloads it. mList
 * holds the adapter's rows. The load callback refills it, while rename and delete change one entry
 * by position after the server confirms, then post "Refresh_HomeFragment" on EventBus. The title
 * bar's left and right buttons both close the screen.
 */
package com.android.autohome.feature.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.adapter.EditorClassifyAdapter;
import com.android.autohome.http.ZYSDKManage;
import com.android.autohome.http.ZYerrorCodeUtils;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.entity.CategoryLevelTreeNode;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditorClassifyActivity extends BaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    private EditorClassifyAdapter mAdapter;
    /**
     * The same list object the adapter was built with; rename and delete read names from it by
     * position, so it must match the rows on screen.
     */
    List<String> mList = new ArrayList<>();
    /**
     * Only loads while this is true show the loading dialog. It turns false on the first
     * successful load, so a failed first load shows the dialog again on the next try.
     */
    private boolean isFirstEnter = true;
    // 防止删除确认框重复弹出
    private boolean isShow = true;

    public static void Launch(Context context) {
        Intent intent = new Intent(context, EditorClassifyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after initView on first start and on every return, e.g. coming back from
        // AddClassifyActivity.
        getNetData();
    }

    private void getNetData() {
        if (isFirstEnter) {
            showLoadingDialog();
        }
        // Requests level 4 with null filters, matching the level set on the nodes in
        // editorClassify and deleteClassify.
        new ZYSDKManage(this).getCategoryLevelTreeNodeNames(4, null, null, null, new ZYListener.getCategoryLevelTreeNodeNameList() {
            @Override
            public void callBackTreeNodeNameList(List<String> roomNames, int retcode, String message) {
                // On failure mList keeps its previous entries.
                if (ZYerrorCodeUtils.isSuccess(EditorClassifyActivity.this, retcode, message)) {
                    KLog.e("s1", new Gson().toJson(roomNames));
                    isFirstEnter = false;
                    // Clearing before adding makes a reload replace the list instead of appending
                    // to it.
                    mList.clear();
                    mList.addAll(roomNames);
                    mAdapter.setNewData(mList);
                }
                // These run whatever the result, so both the loading dialog and the refresh
                // indicator stop.
                dismissDialog();
                mRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_editor_classify;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.home_one_room_edit_title);
        llRight.setVisibility(View.VISIBLE);
        titleBarRight.setVisibility(View.VISIBLE);
        // The right button is labelled with the finish string but, like the left one, only closes
        // the screen; renames and deletes are sent as they happen.
        titleBarRight.setText(R.string.finish);
        initList();
        // Pull-to-refresh reloads through the same path as onResume.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getNetData();
            }
        });
    }

    private void initList() {
        // The footer row from item_classify_foot is the entry for adding a category and stays
        // below the items.
        View emptyView = getFootView(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddClassifyActivity.Launch(EditorClassifyActivity.this);
            }
        });
        OnItemDragListener dragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                // Pull-to-refresh is turned off while dragging so vertical drags move items
                // instead of starting a refresh; onItemDragEnd turns it back on.
                mRefreshLayout.setEnableRefresh(false);
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                mRefreshLayout.setEnableRefresh(true);
            }
        };
        mAdapter = new EditorClassifyAdapter(mList);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        // The touch helper has to be attached to rcv and also passed to enableDragItem for rows to
        // be draggable.
        mItemTouchHelper.attachToRecyclerView(rcv);
        mAdapter.enableDragItem(mItemTouchHelper);
        mAdapter.setOnItemDragListener(dragListener);
        RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);
        mAdapter.addFooterView(emptyView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child views with these ids in each row choose rename or delete for the tapped
                // position.
                if (view.getId() == R.id.relativelayout_edit) {
                    showInputDialog(position);
                } else if (view.getId() == R.id.relativelayout_delete) {
                    // isShow blocks a second confirmation dialog until the open one closes.
                    if (isShow) {
                        isShow = false;
                        // OK, Cancel and dismissal each reset isShow, so however the dialog
                        // closes, the next delete tap can open a new one.
                        new MessageDialog(getString(R.string.prompt), getString(R.string.sure_delete_classify), getString(R.string.confirm), getString(R.string.cancel)).setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                isShow = true;
                                deleteClassify(position);
                                return false;
                            }
                        }).setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                isShow = true;
                                return false;
                            }
                        }).setDialogLifecycleCallback(new DialogLifecycleCallback<MessageDialog>() {
                            @Override
                            public void onDismiss(MessageDialog dialog) {
                                isShow = true;
                            }
                        }).show();
                    }
                }
            }
        });
    }

    private View getFootView(View.OnClickListener onClickListener) {
        // Inflating against rcv's parent without attaching gives the footer proper layout params;
        // the adapter adds it later as a footer.
        View view = getLayoutInflater().inflate(R.layout.item_classify_foot, (ViewGroup) rcv.getParent(), false);
        view.setOnClickListener(onClickListener);
        return view;
    }

    private void showInputDialog(int position) {
        // Opens with an empty field. The OK handler passes the typed text and the dialog to
        // editorClassify, which dismisses the dialog itself.
        new InputDialog(getString(R.string.dialog_editor), "", getString(R.string.confirm), getString(R.string.cancel))
                .setOkButton(new OnInputDialogButtonClickListener<InputDialog>() {
                    @Override
                    public boolean onClick(InputDialog dialog, View v, String inputText) {
                        editorClassify(position, inputText, dialog);
                        return false;
                    }
                }).show();
    }

    private void editorClassify(int position, String inputText, InputDialog dialog) {
        // Blank or whitespace-only input such as "   " is rejected with a toast and no request is
        // sent. The trim is used only for this check, so the untrimmed text is what gets sent and
        // stored.
        if (TextUtils.isEmpty(inputText.trim())) {
            ToastUtil.showToast(getString(R.string.qingshurufenleiming));
            dialog.dismiss();
            return;
        }
        CategoryLevelTreeNode treeNode = new CategoryLevelTreeNode();
        treeNode.setLevel(4);
        // The node names the entry by its current text, and inputText carries the new name.
        treeNode.setLevel4(mList.get(position));
        showLoadingDialog();
        new ZYSDKManage(this).setCategoryLevelTreeNodeName(4, treeNode, inputText, new ZYListener() {
            @Override
            public void callBackRetcode(int retCode, String message) {
                dismissDialog();
                if (ZYerrorCodeUtils.isSuccess(EditorClassifyActivity.this, retCode, message)) {
                    // The local entry changes only after success, so a failed rename leaves the
                    // old name on screen.
                    mList.set(position, inputText);
                    mAdapter.notifyItemChanged(position);
                    EventBus.getDefault().post("Refresh_HomeFragment");
                }
                // The dialog is dismissed on both success and failure.
                dialog.dismiss();
            }
        });
    }

    private void deleteClassify(int position) {
        CategoryLevelTreeNode treeNode = new CategoryLevelTreeNode();
        treeNode.setLevel(4);
        // Deletion identifies the category by its name at level 4, read from mList at the tapped
        // position.
        treeNode.setLevel4(mList.get(position));
        showLoadingDialog();
        new ZYSDKManage(this).deletCategoryLevelTreeNode(treeNode, new ZYListener() {
            @Override
            public void callBackRetcode(int retCode, String message) {
                dismissDialog();
                if (ZYerrorCodeUtils.isSuccess(EditorClassifyActivity.this, retCode, message)) {
                    // Removing by the same position keeps mList and the adapter rows aligned;
                    // notifyItemRemoved updates only that row.
                    mList.remove(position);
                    mAdapter.notifyItemRemoved(position);
                    EventBus.getDefault().post("Refresh_HomeFragment");
                }
            }
        });
    }

    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both title-bar buttons close the screen the same way.
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_right:
                baseFinish();
                break;
        }
    }

    private void EditorClassify() {

    }
}
