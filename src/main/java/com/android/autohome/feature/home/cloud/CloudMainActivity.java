/*
 * Displays two description texts fetched from the cloud storage page request and lets the user
 * switch between them with two tabs. The page also offers a button that opens the card screen with
 * the item and password it was launched with. initView reads the launch extras and builds the
 * status layout manager, which getData's callbacks need for success and error views. getData is
 * rerun by pull-to-refresh and by taps on the empty or error view. When any activity started from
 * here returns RESULT_OK, this screen passes RESULT_OK back and finishes.
 */
package com.android.autohome.feature.home.cloud;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.cloud.bean.IsOpenCloudBean;
import com.android.autohome.feature.home.cloud.bean.StorageBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudMainActivity extends BaseActivity {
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
    @BindView(R.id.rtv_open)
    RoundTextView rtvOpen;
    @BindView(R.id.iv_yun)
    ImageView ivYun;
    @BindView(R.id.rll_yun)
    RoundLinearLayout rllYun;
    @BindView(R.id.tv_yun)
    TextView tvYun;
    @BindView(R.id.ll_yun)
    LinearLayout llYun;
    @BindView(R.id.iv_look)
    ImageView ivLook;
    @BindView(R.id.rll_look)
    RoundLinearLayout rllLook;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.ll_look)
    LinearLayout llLook;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Description text for the first tab, taken from the first result entry; stays null until a
     * response with at least two entries arrives.
     */
    private String dec_content;
    /**
     * Description text for the second tab, taken from the second result entry.
     */
    private String dec_content2;
    /**
     * Built in setupStatusLayoutManager during initView; getData's callbacks use it to switch
     * between success and error views.
     */
    private StatusLayoutManager statusLayoutManager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Launch extra passed on to CloudCardActivity when the open button is tapped.
     */
    private IsOpenCloudBean.ResultBean item;
    private String originalPassword;
    /**
     * True until the first successful response, so only that first load selects tab 1; it is also
     * passed to the callback constructor.
     */
    private boolean isFirst = true;

    /**
     * The extra keys "item" and "originalPassword" must match the ones initView reads; item
     * travels as a Serializable extra.
     */
    public static void Launch(Context context, IsOpenCloudBean.ResultBean item,String originalPassword) {
        Intent intent = new Intent(context, CloudMainActivity.class);
        intent.putExtra("item", item);
        intent.putExtra("originalPassword", originalPassword);
        context.startActivity(intent);
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_cloud_main;
    }

    /**
     * On success, a later response (after isFirst is false) only replaces the stored texts. The
     * visible text changes on the next tab tap, and the selected tab stays as it was.
     */
    @Override
    protected void getData() {
        new OkgoNetwork(this).getCloudStoragePage(new BeanCallback<StorageBean>(this, StorageBean.class,isFirst) {
            @Override
            public void onSuccess(StorageBean response, String msg) {
                statusLayoutManager.showSuccessLayout();
                List<StorageBean.ResultBean> list = response.getResult();
                // With fewer than two entries both texts keep their previous values, yet isFirst
                // still turns false below, so tab 1 is never selected automatically.
                if (list.size()>=2){
                    StorageBean.ResultBean resultBean = list.get(0);
                    dec_content = resultBean.getDec_content();

                    StorageBean.ResultBean resultBean2 = list.get(1);
                    dec_content2 = resultBean2.getDec_content();

                    if (isFirst){
                        updateContent(1);
                    }
                }
                isFirst = false;
            }

            @Override
            public void onDefeat(StorageBean response, String message, String originalResponseString) {
                super.onDefeat(response, message, originalResponseString);
                // Prefers the "msg" field of a JSON body; optString gives an empty string when
                // that field is absent, and a non-JSON body is shown raw.
                if (originalResponseString!=null) {
                    try {
                        JSONObject jsonObject = new JSONObject(originalResponseString);
                        String msg = jsonObject.optString("msg");
                        // tvErrorMessage points into the error layout inflated once in
                        // setupStatusLayoutManager, so the message shows inside that view.
                        tvErrorMessage.setText(msg);
                    }catch (JSONException e){
                        tvErrorMessage.setText(originalResponseString);
                    }
                }
                statusLayoutManager.showErrorLayout();
            }

            // Stops the pull-to-refresh spinner after either outcome, so a refresh never stays
            // spinning.
            @Override
            public void onOver() {
                super.onOver();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.yuncunchu);
        Intent intent = getIntent();
        // The cast needs the same ResultBean type that Launch stores under "item".
        item = (IsOpenCloudBean.ResultBean) intent.getSerializableExtra("item");
        originalPassword = intent.getStringExtra("originalPassword");
        // Must run before getData's callbacks fire, since they call statusLayoutManager without a
        // null check.
        setupStatusLayoutManager();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

    }

    @OnClick({R.id.ll_left, R.id.rtv_open, R.id.ll_yun, R.id.ll_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rtv_open:
                // Hands on the item and password received at launch unchanged.
                CloudCardActivity.Launch(mActivity,item, originalPassword);
                break;
            case R.id.ll_yun:
                updateContent(1);
                break;
            case R.id.ll_look:
                updateContent(2);
                break;
            default:
                break;
        }
    }

    /**
     * Type 1 highlights the first tab and shows dec_content; type 2 highlights the second and
     * shows dec_content2. Each branch sets both tabs' stroke, text colour and icon so only one
     * looks selected, and any other value changes nothing.
     */
    private void updateContent(int type) {
        RoundViewDelegate yunDelegate = rllYun.getDelegate();
        RoundViewDelegate lookDelegate = rllLook.getDelegate();
        if (type==1) {
            yunDelegate.setStrokeColor(getResources().getColor(R.color.theme_color_bright));
            lookDelegate.setStrokeColor(getResources().getColor(R.color.bg_color));

            tvYun.setTextColor(getResources().getColor(R.color.theme_color));
            tvLook.setTextColor(getResources().getColor(R.color.hint_color_gray));

            ivYun.setImageResource(R.mipmap.icon_yunlux_2);
            ivLook.setImageResource(R.mipmap.icon_ssck_1);
            tvContent.setText(dec_content);
        }else if (type==2){
            yunDelegate.setStrokeColor(getResources().getColor(R.color.bg_color));
            lookDelegate.setStrokeColor(getResources().getColor(R.color.theme_color_bright));

            tvYun.setTextColor(getResources().getColor(R.color.hint_color_gray));
            tvLook.setTextColor(getResources().getColor(R.color.theme_color));

            ivYun.setImageResource(R.mipmap.icon_yunlux_1);
            ivLook.setImageResource(R.mipmap.icon_ssck_2);
            tvContent.setText(dec_content2);
        }
    }

    private void setupStatusLayoutManager() {
        // The manager wraps refreshLayout, so status views replace the refreshable content. A tap
        // on the empty image or the error text reruns getData.
        statusLayoutManager = new StatusLayoutManager.Builder(refreshLayout)
                // 设置加载中布局
                .setLoadingLayout(R.layout.layout_loading)
                // 设置空数据布局
                .setEmptyLayout(R.layout.view_empty_layout)
                // 设置网络错误布局
                .setErrorLayout(inflate(R.layout.layout_error))
                //设置空数据中触发事件的view的id
                .setEmptyClickViewID(R.id.imgEmpty)
                //设置网络错误中触发事件的view的id
                .setErrorClickViewID(R.id.tv_error)
                //添加点击事件监听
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
     * Created lazily by inflate the first time it is needed.
     */
    private LayoutInflater mInflater;
    private TextView tvErrorMessage;

    /**
     * Inflates with no parent and caches the layout's tv_error_message view in tvErrorMessage.
     * Each call overwrites that field, so it always refers to the most recently inflated view.
     */
    private View inflate(int layoutId) {
        if (mInflater == null) {
            mInflater = LayoutInflater.from(this);
        }
        View inflate = mInflater.inflate(layoutId, null);
        tvErrorMessage = inflate.findViewById(R.id.tv_error_message);
        return inflate;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves this screen open.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            baseFinish();
        }
    }
}
