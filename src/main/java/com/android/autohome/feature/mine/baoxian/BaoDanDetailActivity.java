/*
 * Shows one insurance record, fetched by the id that Launch puts into the intent, and sets up the
 * screen from that record's status codes. initView reads the id and builds the StatusLayoutManager
 * around the scroll view. getData then requests the record and either fills the text views and
 * toggles the apply button and the more-images icon, or shows the error layout with the server
 * message. The record is kept in result so the click handler can later open the image gallery, a
 * web page or the call dialog, and each click case that reads it returns early while it is still
 * null. Calling the service number goes through a bottom menu, then a CALL_PHONE permission
 * request, then the dialer.
 */
package com.android.autohome.feature.mine.baoxian;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.mine.bean.BaodanDetailBean;
import com.android.autohome.feature.other.WebActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.PermissionPageUtils;
import com.android.autohome.utils.ToastUtil;
import com.flyco.roundview.RoundTextView;
import com.gyf.barlibrary.ImmersionBar;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.json.JSONException;
import org.json.JSONObject;

public class BaoDanDetailActivity extends BaseActivity {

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
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_danhao)
    TextView tvDanhao;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_qixian)
    TextView tvQixian;
    @BindView(R.id.tv_anzhuangxinxi)
    TextView tvAnzhuangxinxi;
    @BindView(R.id.tv_edu)
    TextView tvEdu;
    @BindView(R.id.tv_baoxian)
    TextView tvBaoxian;
    @BindView(R.id.tv_zhongyao)
    TextView tvZhongyao;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_apply)
    RoundTextView tvApply;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.iv_more)
    ImageView ivMore;

    /**
     * Set only by a successful getData response and null until then, which is why each click case
     * that reads it checks for null first.
     */
    private BaodanDetailBean.ResultBean result;
    private StatusLayoutManager statusLayoutManager;
    private LayoutInflater inflater;
    /**
     * Points into the error layout built by inflate. onDefeat writes the server message here, so
     * it can only be used after setupStatusLayoutManager has run.
     */
    private TextView tvErrorMessage;

    /**
     * Starts this screen for the given record id, stored under the "id" extra that initView reads
     * back.
     */
    public static void Launch(Context context, String id) {
        Intent intent = new Intent(context, BaoDanDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    private String id;
    /**
     * Image list taken from the last successful response and passed as is to
     * BaoxianMoreImgActivity.
     */
    private List<String> insurance_imgs;

    @Override
    protected int getLayout() {
        return R.layout.activity_bao_dan_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.baodanxiangqing);
        ImmersionBar.with(this).navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white).statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true).init();
        llTool.setBackgroundResource(R.color.white);
        // Read before the status layout is built and before any request, because getData sends
        // this id. A missing extra leaves it null.
        id = getIntent().getStringExtra("id");
        // Must run before any getData failure can arrive, because building the error layout is
        // what assigns tvErrorMessage.
        setupStatusLayoutManager();
    }


    @Override
    protected void getData() {
        // Each call sends a new request. The retry listeners in setupStatusLayoutManager call back
        // into this method, so a retry repeats the whole fill-in below.
        new OkgoNetwork(this).baodanDetail(id, new BeanCallback<BaodanDetailBean>(this, BaodanDetailBean.class, true) {
            @Override
            public void onSuccess(BaodanDetailBean bean, String msg) {
                // Swaps the loading or error layout back to the scroll view before the fields are
                // filled.
                statusLayoutManager.showSuccessLayout();
                result = bean.getResult();

                tvOne.setText(result.getInsurance_name());
                // Status codes "1", "2" and "4" each replace the policy number with a fixed
                // message and hide both the company line and the more-images icon. Any other code,
                // for example "3", shows the real number and makes both visible. Hiding ivMore
                // also turns off the gallery, because the rll_more_info click checks its
                // visibility.
                if (result.getInsurance_status().equals("1")) {
                    tvDanhao.setText(getString(R.string.baodanhao_) + getString(R.string.baodanhaoshengchengzhong));
                    tvCompany.setVisibility(View.GONE);
                    ivMore.setVisibility(View.GONE);
                } else if (result.getInsurance_status().equals("2")) {
                    tvDanhao.setText(getString(R.string.baodanhao_) + getString(R.string.baodanhaoshengchengshibai));
                    tvCompany.setVisibility(View.GONE);
                    ivMore.setVisibility(View.GONE);
                } else if (result.getInsurance_status().equals("4")) {
                    tvDanhao.setText(getString(R.string.baodanhao_) + getString(R.string.baodanshixiao));
                    tvCompany.setVisibility(View.GONE);
                    ivMore.setVisibility(View.GONE);
                } else {
                    tvDanhao.setText(getString(R.string.baodanhao_) + result.getInsurance_number());
                    tvCompany.setVisibility(View.VISIBLE);
                    ivMore.setVisibility(View.VISIBLE);
                }
                insurance_imgs = result.getInsurance_imgs();
                // Only status "3" makes the apply button clickable and gives it the bright theme
                // color. Every other status, including "1", locks it with the lock color, and
                // setClickable(false) keeps touches from firing the bound listener.
                if (result.getInsurance_status().equals("3")) {
                    tvApply.setClickable(true);
                    tvApply.getDelegate().setBackgroundColor(getResources().getColor(R.color.theme_color_bright));
                } else {
                    tvApply.setClickable(false);
                    tvApply.getDelegate().setBackgroundColor(getResources().getColor(R.color.theme_color_lock));
                }
                tvName.setText(result.getInsurance_person());
                tvQixian.setText(result.getInsurance_limit());
                tvAnzhuangxinxi.setText(result.getInstall_msg());
                tvEdu.setText(result.getInsurance_lines());
                // Card type "1" selects the shenfenzhenghao_ label. Any other value builds the
                // shehuitongyidaima label and appends a full-width colon in code.
                if (result.getCard_type().equals("1")) {
                    tvCardType.setText(R.string.shenfenzhenghao_);
                } else {
                    tvCardType.setText(getString(R.string.shehuitongyidaima) + "：");
                }

                // Insurance type "1" picks the minyong type label and the baoxian_home link text.
                // Anything else picks the shangyong and baoxian_store pair. The same "1" test in
                // onViewClicked chooses which H5 page that link opens.
                if (result.getInsurance_type().equals("1")) {
                    tvType.setText(R.string.minyong);
                    tvBaoxian.setText(R.string.baoxian_home);
                } else {
                    tvType.setText(R.string.shangyong);
                    tvBaoxian.setText(R.string.baoxian_store);
                }
                tvNumber.setText(result.getInsurance_cart_id());
            }

            @Override
            public void onDefeat(BaodanDetailBean bean, String msg, String json) {
                // Base handling runs first, and only then is the error view's text set from the
                // response body.
                super.onDefeat(bean, msg, json);
                // A null body leaves whatever message the error view showed last.
                if (json != null) {
                    try {
                        JSONObject object = new JSONObject(json);
                        // optString returns an empty string when the body is valid JSON without a
                        // "msg" key, so the error view then shows nothing rather than the raw
                        // body.
                        String errorMessage = object.optString("msg");
                        tvErrorMessage.setText(errorMessage);
                    } catch (JSONException e) {
                        // A body that is not JSON, such as a plain text error, is shown verbatim.
                        tvErrorMessage.setText(json);
                    }
                }

                // Shown after the message is set. Tapping tv_error in this layout calls getData
                // again.
                statusLayoutManager.showErrorLayout();
            }
        });

    }

    @OnClick({R.id.ll_left, R.id.rll_more_info, R.id.tv_apply, R.id.tv_baoxian, R.id.tv_zhongyao, R.id.tv_xieyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rll_more_info:
                if (result == null)
                    return;
                // The icon is visible only for statuses other than "1", "2" and "4", so the
                // gallery opens only in those cases.
                if (ivMore.getVisibility() == View.VISIBLE) {
                    BaoxianMoreImgActivity.Launch(mActivity, insurance_imgs, result.getInsurance_name(),
                            result.getInsurance_lines(), result.getInsurance_limit());
                }
                break;
            case R.id.tv_apply:
                if (result == null)
                    return;
                // The service number comes from the record. An empty or null number only produces
                // a toast in showServiceDialog.
                showServiceDialog(result.getSevice_phone());
                break;
            case R.id.tv_baoxian:
                if (result == null)
                    return;
                // Type "1" opens the inform page URL and any other type opens the clause page URL,
                // matching the labels set in onSuccess.
                if (result.getInsurance_type().equals("1")) {
                    WebActivity.Launch(this, result.getInsurance_inform_h5());
                } else {
                    WebActivity.Launch(this, result.getInsurance_clause_h5());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Backing list for the bottom menu, reused across calls. It is cleared each time, so it always
     * holds exactly the one number being offered.
     */
    private List<String> list = new ArrayList<>();

    private void showServiceDialog(String platform_phone) {
        // TextUtils.isEmpty covers both null and "", so neither one reaches the menu.
        if (TextUtils.isEmpty(platform_phone))
        {
            ToastUtil.showToast(getString(R.string.zhanwukehudianhua));
            return;
        }
        list.clear();
        list.add(platform_phone);
        BottomMenu.showStringList(list).setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
            @Override
            public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
                // Any menu entry dials the same captured number. text and index are ignored
                // because the list holds a single item.
                telPhone(platform_phone);
                return false;
            }
        });//设定文本列表内容
    }

    private void telPhone(String phone) {
        RxPermissions rxPermission = new RxPermissions(this);
        // requestEachCombined emits one Permission that sums up the whole request, so accept runs
        // once per call.
        rxPermission.requestEachCombined(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // When the rationale flag is set, the user is sent to the app's permission
                        // settings page instead of the dialer. Every other outcome, whether
                        // granted or denied without that flag, falls through to the dial branch.
                        if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtil.showToast(getString(R.string.jinzhicall));
                            Toast.makeText(mActivity, getString(R.string.qingdaoshezhiye), Toast.LENGTH_SHORT).show();
                            PermissionPageUtils permissionPageUtils = new PermissionPageUtils(mActivity);
                            permissionPageUtils.jumpPermissionPage();
                        } else
                        {
                            // ACTION_DIAL opens the dialer with the number filled in through a
                            // tel: URI, and the user still places the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Wraps nsv so the library can swap it for the loading, empty and error layouts. Tapping
     * imgEmpty in the empty view or tv_error in the error view retries by calling getData, while
     * custom child clicks do nothing.
     */
    private void setupStatusLayoutManager() {
        // 通过 StatusLayoutManager.Builder 来构建 StatusLayoutManager。
        statusLayoutManager = new StatusLayoutManager.Builder(nsv)
                // 设置加载中布局
                .setLoadingLayout(R.layout.layout_loading)
                .setEmptyLayout(R.layout.view_empty_layout)
                .setErrorLayout(inflate(R.layout.layout_error))
                .setEmptyClickViewID(R.id.imgEmpty)
                .setErrorClickViewID(R.id.tv_error)
                // 设置网络错误等点击重试监听器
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
     * Inflates a layout with no parent and, as a side effect, points tvErrorMessage at its
     * tv_error_message child. In this class it is called once, for the error layout. The inflater
     * is created on first use and then reused.
     */
    private View inflate(int id) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View view = inflater.inflate(id, null);
        // If the inflated layout has no tv_error_message, the field becomes null.
        tvErrorMessage = (TextView) view.findViewById(R.id.tv_error_message);
        return view;
    }
}
