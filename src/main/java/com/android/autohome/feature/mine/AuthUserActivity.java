/*
 * Shows a list of rows in a RecyclerView with an edit mode in which rows show checkboxes and a
 * bottom bar appears. getData builds the adapter, fills it with five empty strings and wires row
 * listeners. initView puts the title bar in normal mode. The adapter holds the edit-mode flag. A
 * long press on a row turns the mode on, and the ll_right title button toggles it. Both paths set
 * llBottom visibility and the right-hand text together so they match the adapter's flag. Tapping a
 * row's iv_delete view removes that row.
 */
package com.android.autohome.feature.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.mine.adapter.AuthUserAdapter;
import com.android.autohome.utils.RecycleViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AuthUserActivity extends BaseActivity {

    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.ll_check_all)
    LinearLayout llCheckAll;
    @BindView(R.id.btn_sure_auth)
    Button btnSureAuth;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Created in getData; onViewClicked dereferences it on ll_right taps, so those taps expect
     * getData to have run first.
     */
    private AuthUserAdapter mAdapter;

    /**
     * Starts this screen with no extras.
     */
    public static void Launch(Context context) {
        Intent intent = new Intent(context, AuthUserActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void getData() {
        // Five blank entries produce five rows; mList stays in scope for the delete handler below,
        // which removes entries from it by position.
        List<String> mList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            mList.add("");
        }
        mAdapter = new AuthUserAdapter();
        RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);
        mAdapter.setNewData(mList);
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Long press only turns checkbox mode on, and a second long press while the boxes
                // show changes nothing. This path also shows llBottom and sets the title text to
                // match the ll_right toggle.
                if (!mAdapter.getCheckShowBox()) {
                    mAdapter.setShowBox();
                    mAdapter.notifyDataSetChanged();
                    llBottom.setVisibility(View.VISIBLE);
                    titleBarRight.setText(R.string.finish);
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the tapped row; after removal only notifyItemRemoved is sent, so
                // later rows move up by one, e.g. deleting position 1 of 5 leaves 4 rows and the
                // former row 2 becomes row 1.
                switch (view.getId()) {
                    case R.id.iv_delete:
                        mList.remove(position);
                        mAdapter.notifyItemRemoved(position);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Normal mode: ll_right is visible with the add text, which onViewClicked later swaps with
        // finish.
        titleBarTitle.setText(R.string.my_share_device_user_title);
        llRight.setVisibility(View.VISIBLE);
        titleBarRight.setVisibility(View.VISIBLE);
        titleBarRight.setText(R.string.add);
    }

    @OnClick({R.id.ll_left, R.id.ll_right, R.id.ll_check_all, R.id.ll_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                // Back closes the screen through BaseActivity's baseFinish.
                baseFinish();
                break;
            case R.id.ll_right:
                // setCheckShowBox flips the adapter's mode, then the branch reads the new value
                // back, so the bar follows the adapter and not a local flag; from normal mode one
                // tap shows llBottom and finish, and a second tap hides it and restores add.
                mAdapter.setCheckShowBox();
                mAdapter.notifyDataSetChanged();
                if (mAdapter.getCheckShowBox()) {
                    llBottom.setVisibility(View.VISIBLE);
                    titleBarRight.setText(R.string.finish);
                } else {
                    llBottom.setVisibility(View.GONE);
                    titleBarRight.setText(R.string.add);
                }
                break;
            default:

        }
    }

    @Override
    protected int getLayout() {
        // Layout inflated by BaseActivity for this screen.
        return R.layout.activity_auth_user;
    }


}
