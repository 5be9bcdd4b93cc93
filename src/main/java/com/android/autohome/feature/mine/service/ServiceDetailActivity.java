/*
 * Shows the details of one service point passed in through Launch and lets the user bind to it.
 * Launch stores the bean in the intent under the key item. initView reads it back, fills the
 * avatar and text views, and keeps it in the item field. bind later takes the service id from that
 * field. The back button closes the screen, and so does a successful bind request.
 */
package com.android.autohome.feature.mine.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.mine.bean.ServicePointBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.CircleImageView;
import com.gyf.barlibrary.ImmersionBar;

public class ServiceDetailActivity extends BaseActivity {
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
    @BindView(R.id.tv_service_name)
    TextView tvServiceName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    /**
     * Set in initView from the intent. bind reads its service id when tv_bind is clicked.
     */
    private ServicePointBean.ResultBean item;

    @Override
    protected int getLayout() {
        return R.layout.activity_service_detail;
    }

    /**
     * The bean is stored as an extra under the key item, which initView reads back with the same
     * key.
     */
    public static void Launch(Context ctx, ServicePointBean.ResultBean bean) {
        Intent intent = new Intent(ctx, ServiceDetailActivity.class);
        intent.putExtra("item", bean);
        ctx.startActivity(intent);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.fuwudian_detail));
        ImmersionBar.with(this).navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        llTool.setBackgroundResource(R.color.white);
        // The cast matches the type that Launch stored under this key.
        item = (ServicePointBean.ResultBean) getIntent().getSerializableExtra("item");
        ImageUtil.loadImage(item.getService_avatar(),cirHead);
        // Concatenating with an empty string turns each value into text. A null value shows as the
        // word null.
        tvAddress.setText(item.getService_adress()+"");
        // The name line is the localized label, a colon, then the service name, for example
        // label:Name.
        tvName.setText(getString(R.string.xingming)+":"+item.getService_name());
        tvServiceName.setText(item.getService_admin()+"");

    }

    /**
     * Nothing to load here, because every value shown comes from the intent extra.
     */
    @Override
    protected void getData() {

    }

    @OnClick({R.id.ll_left, R.id.tv_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_bind:
                bind();
                break;
        }
    }

    private void bind() {
        // Sends the service id as a string. On success, the server's message is shown as a toast
        // and the screen closes.
        new OkgoNetwork(this).bandServicePoints(item.getService_id()+"", new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean stringBean, String msg) {
                ToastUtil.showToast(stringBean.getMsg());
                baseFinish();
            }
        });
    }
}
