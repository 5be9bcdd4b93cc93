/*
 * Customer detail screen. It fills the avatar, nickname, username and phone rows from a customer
 * record passed in the launching intent, and it reacts to taps on the title-bar back area, the
 * nickname row, the phone row, the delete button and the bottom back button. Launch puts the
 * record under "item" and initView reads it back, so the screen needs an intent carrying that
 * extra. Editing the nickname opens another activity, and onActivityResult writes the returned
 * value into tvNick. Deleting calls the server, posts a refresh event and closes the screen.
 * Tapping the phone requests CALL_PHONE before opening the dialer.
 */
package com.android.autohome.feature.buy.manage;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.bean.CustomerListBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.utils.PermissionPageUtils;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.CircleImageView;
import com.flyco.roundview.RoundTextView;
import com.gyf.barlibrary.ImmersionBar;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * 客户详情
 */
public class NewCustomDetailActivity extends BaseActivity {

    /**
     * The views below are assigned by the matching view binding when the layout is bound. They are
     * null before that and after unbind.
     */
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
    @BindView(R.id.cir_head)
    CircleImageView cirHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.ll_nick)
    LinearLayout llNick;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.rtv_delete)
    RoundTextView rtvDelete;
    @BindView(R.id.tv_back)
    RoundTextView tvBack;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Static entry point. The record goes through putExtra as Serializable and is read back under
     * the same "item" key in initView.
     */
    public static void Launch(Context context, CustomerListBean.ResultBean item) {
        Intent intent = new Intent(context, NewCustomDetailActivity.class);
        intent.putExtra("item", item);
        context.startActivity(intent);
    }

    /**
     * Customer shown on this screen. It is set once in initView and reused by the nickname, phone
     * and delete actions for its relation id, uid and phone.
     */
    private CustomerListBean.ResultBean item;

    @Override
    protected void initView(Bundle savedInstanceState) {
        llTool.setBackgroundColor(getResources().getColor(R.color.white));
        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)  //黑字
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        titleBarTitle.setText(getString(R.string.custom_detail));

        // The rows below read this record directly with no null check, so the "item" extra is a
        // precondition for opening the screen.
        item = (CustomerListBean.ResultBean) getIntent().getSerializableExtra("item");

        ImageUtil.loadImage(item.getAvatar(), cirHead);
        tvName.setText(item.getNickname());
        // tvName gets getNickname and tvNick gets getUname. tvNick is also the text passed to the
        // nickname editor and the view onActivityResult overwrites.
        tvNick.setText(item.getUname());
        tvPhone.setText(item.getPhone());

    }

    /**
     * Left empty: all content comes from the intent record in initView, so nothing is fetched
     * here.
     */
    @Override
    protected void getData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_new_custom_detail;
    }

    @OnClick({R.id.ll_left, R.id.ll_nick, R.id.ll_phone, R.id.rtv_delete, R.id.tv_back})
    public void onViewClicked(View view) {
        // ll_left and tv_back fall through to the same close call. An id not listed here does
        // nothing.
        switch (view.getId()) {
            case R.id.ll_left:
            case R.id.tv_back:
                baseFinish();
                break;
            case R.id.ll_nick:
                // Passes the relation id and the nickname currently shown, which may already be a
                // value edited earlier and set by onActivityResult.
                CustomerNickActivity.Launch(this, item.getAgent_relation_id(), tvNick.getText().toString());
                break;
            case R.id.ll_phone:
                telPhone(item.getPhone());
                break;
            case R.id.rtv_delete:
                // delete() runs only when the dialog's confirm button is pressed.
                new MessageDialog(getString(R.string.prompt), getString(R.string.sure_delete_user), getString(R.string.confirm), getString(R.string.cancel))
                        .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                delete();
                                return false;
                            }
                        })
                        .show();
                break;
        }
    }

    private void delete() {
        OkgoNetwork okgoNetwork = new OkgoNetwork(this);
        okgoNetwork.delClient(item.getAgent_relation_id(), item.getUid(), new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String msg) {
                ToastUtil.showToast(bean.getMsg());
                // Posts a plain string event so any EventBus subscriber waiting for
                // "Refresh_CustomerList" can reload. It is sent before this screen finishes.
                EventBus.getDefault().post("Refresh_CustomerList");
                baseFinish();
            }
        });
    }

    private void telPhone(String phone) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEachCombined emits one Permission covering the whole request. Its rationale flag
        // is set when the user denied it but can still be asked again.
        rxPermissions.requestEachCombined(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // That reconsiderable denial shows two messages and opens the app's
                        // permission settings page. Every other outcome, a grant included, takes
                        // the else branch.
                        if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtil.showToast(getString(R.string.jinzhicall));
                            Toast.makeText(mActivity, getString(R.string.qingdaoshezhiye), Toast.LENGTH_SHORT).show();
                            PermissionPageUtils permissionPageUtils = new PermissionPageUtils(mActivity);
                            permissionPageUtils.jumpPermissionPage();
                        } else {
                            // 打开拨号界面
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                            // ACTION_DIAL only opens the dialer with the tel: number filled in;
                            // the user still places the call.
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with RESULT_OK and non-null data updates the nickname, whatever the request
        // code. The returning activity must put the value under "newNick".
        if (resultCode == RESULT_OK && data != null) {
            String newNick = data.getStringExtra("newNick");
            tvNick.setText(newNick);
        }
    }
}
