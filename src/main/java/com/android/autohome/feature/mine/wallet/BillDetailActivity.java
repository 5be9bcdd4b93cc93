/*
 * Shows one bill, fetched by the id passed in the launching intent, and lets the user copy its
 * order number or contact customer service. Launch puts the id under the bill_id extra, initView
 * reads it back, and getData sends it and fills in the status, time, order number, signed amount
 * and type icon from the reply. The order number is also kept in key_no for the copy action. The
 * service contact read from preferences decides between an e-mail intent and the phone dialer.
 */
package com.android.autohome.feature.mine.wallet;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.mine.bean.BillDetailBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.PermissionPageUtils;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class BillDetailActivity extends BaseActivity {
  @BindView(R.id.titleBar_btn_back) ImageView titleBarBtnBack;
  @BindView(R.id.ll_left) LinearLayout llLeft;
  @BindView(R.id.titleBar_title) TextView titleBarTitle;
  @BindView(R.id.titleBar_right) TextView titleBarRight;
  @BindView(R.id.titleBar_right_img2) ImageView titleBarRightImg2;
  @BindView(R.id.titleBar_right_img) ImageView titleBarRightImg;
  @BindView(R.id.ll_right) LinearLayout llRight;
  @BindView(R.id.ll_tool) LinearLayout llTool;
  @BindView(R.id.iv_status) ImageView ivStatus;
  @BindView(R.id.tv_status) TextView tvStatus;
  @BindView(R.id.tv_create_time) TextView tvCreateTime;
  @BindView(R.id.tv_order_num) TextView tvOrderNum;
  @BindView(R.id.tv_copy) TextView tvCopy;
  @BindView(R.id.tv_money) TextView tvMoney;
  @BindView(R.id.tv_server) TextView tvServer;
  private String bill_id;
  /**
   * Set by a successful load and read by the copy action.
   */
  private String key_no;

  public static void Launch(Context context, String billId) {
    Intent intent = new Intent(context, BillDetailActivity.class);
    intent.putExtra("bill_id", billId);
    context.startActivity(intent);
  }

  @Override
  protected void getData() {

    new OkgoNetwork(this).getBillInfo(bill_id,new BeanCallback<BillDetailBean>(this,BillDetailBean.class,true) {

      @Override
      public void onSuccess(BillDetailBean bean, String msg) {
        BillDetailBean.ResultBean result = bean.getResult();
        tvCreateTime.setText(result.getAdd_time_text());
        tvStatus.setText(result.getTitle());
        key_no = result.getKey_no();

        tvOrderNum.setText(result.getKey_no());
        // A pm of "1" marks an incoming amount, shown with a plus sign; any other value gets a
        // minus, so a number of 50 with pm "0" shows -50.
        if (result.getPm().equals("1")) {
          tvMoney.setText("+" + result.getNumber());
        } else {
          tvMoney.setText("-" + result.getNumber());

        }

        String type = result.getType();
        // Only two types set an icon; any other type leaves the layout's own image.
        if (type.equals("fission_brokerage")) {
          ivStatus.setImageResource(R.mipmap.icon_qb_yaoqing);
        } else if (type.equals("withdraw")) {
          ivStatus.setImageResource(R.mipmap.icon_qb_tixian);

        }

      }

    });


  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    titleBarTitle.setText(R.string.zhangdanxiangqing);
    // getData sends this id, so it has to be read before the request is made.
    bill_id = getIntent().getStringExtra("bill_id");
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_bill_detail;
  }

  @Override
  @OnClick({R.id.ll_left, R.id.tv_copy, R.id.tv_server})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_left:
        baseFinish();
        break;
      case R.id.tv_copy:
        ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(CLIPBOARD_SERVICE);
        // Copies the key_no from the last successful load as plain text.
        cmb.setPrimaryClip(ClipData.newPlainText("OcrText", key_no));
        ToastUtil.showToast(getString(R.string.yifuzhiniantieban));
        break;
      case R.id.tv_server:
        // the stored service contact is either an e-mail address or a phone number
        String serviceContact = PreferenceUtil.getPreference_String("SERVICE_MOBILE", "");

        // A contact containing @ is sent as the single recipient of a mail intent; anything else,
        // including an empty preference, goes to the dialer.
        if (serviceContact.contains("@")) {
          String[] mail = {serviceContact};
          // ACTION_SEND with text/plain lets the user pick any app that accepts text; EXTRA_EMAIL
          // fills in the address in mail apps.
          Intent sendIntent = new Intent(Intent.ACTION_SEND);
          sendIntent.setType("text/plain");
          sendIntent.putExtra(Intent.EXTRA_EMAIL, mail);
          startActivity(sendIntent);
        } else {
          telPhone(serviceContact);
        }
        break;
    }
  }


  private void telPhone(String phone) {
    RxPermissions rxPermission = new RxPermissions(BillDetailActivity.this);
    rxPermission
            .requestEachCombined(Manifest.permission.CALL_PHONE)
            .subscribe(new Consumer<Permission>() {
              @Override
              public void accept(Permission permission) throws Exception {
                // If the user refused but can still be asked, two messages explain the refusal and
                // the app's permission page opens. Every other result, granted or not, reaches
                // ACTION_DIAL, which opens the dialer with the number filled in and does not place
                // the call itself.
                if (permission.shouldShowRequestPermissionRationale) {
                  ToastUtil.showToast(getString(R.string.jinzhicall));
                  Toast.makeText(
                          mActivity,
                          getString(R.string.qingdaoshezhiye), Toast.LENGTH_SHORT).show();
                  PermissionPageUtils permissionPageUtils = new PermissionPageUtils(mActivity);
                  permissionPageUtils.jumpPermissionPage();
                } else {
                  Intent cartelIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                  startActivity(cartelIntent);
                }
              }
            });
  }
}
