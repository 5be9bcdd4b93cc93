/*
 * Collects a consignee's name, phone, detailed address and region, then passes them to
 * ScanBuildProductActivity in one of two modes. initView styles the title and status bars, then
 * initAddress parses a region list from the assets file pcd.json into an AreaPickerView dialog.
 * Tapping the region row opens that dialog, and its callback writes the chosen names into tvPcd
 * and into the region id and name fields. The scan and in buttons run the same empty-field checks,
 * stopping with a toast at the first empty value.
 */
package com.android.autohome.feature.buy.manage.scanshipment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.AddreddBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.utils.KeyboardUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.address.AreaPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;

import java.io.InputStream;
import java.util.List;

public class OrderInfoActivity extends BaseActivity {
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
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.tv_pcd)
    TextView tvPcd;
    @BindView(R.id.tv_in)
    TextView tvIn;

    /**
     * Built once in initAddress; showAddress reuses it, so initAddress must have run before any
     * region tap.
     */
    private AreaPickerView areaPickerView;
    /**
     * Region tree from pcd.json, nested up to three levels through getChildrens(); the picker's
     * callback indices select entries at each level.
     */
    private List<AddreddBean> addressBeans;
    /**
     * These ids and names are filled only by the picker callback; district_id becomes empty when
     * just two levels are picked.
     */
    private String province_id;
    private String city_id;
    private String district_id;
    private String sheng = "";
    private String shi = "";
    private String qu = "";
    /**
     * Last index path from the picker, handed back through setSelect so reopening the dialog
     * starts from the previous choice; null until the first pick.
     */
    private int[] i;

    /**
     * Starts the screen without extras; this class reads nothing from its intent.
     */
    public static void Launch(Context context) {
        Intent intent = new Intent(context, OrderInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.dingdanxinxi));
        llTool.setBackgroundColor(getResources().getColor(R.color.white));
        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        // Parses the region file right away, so the picker exists before any tap can reach
        // showAddress.
        initAddress();
    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_info;
    }

    /**
     * One handler for four ids; the four text values are read on every click, including back and
     * region taps where they go unused.
     */
    @OnClick({R.id.ll_left, R.id.tv_scan, R.id.tv_in, R.id.ll_address})
    public void onViewClicked(View view) {
        String name = etName.getText().toString();
        String detail = etDetail.getText().toString();
        String number = etMobile.getText().toString();
        String address = tvPcd.getText().toString();

        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            // Checks run in the order name, phone, detail, region; with both name and phone empty,
            // only the name toast shows.
            case R.id.tv_scan:
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast(getString(R.string.qingshurushouhuorenxingm));
                    return;
                }
                if (TextUtils.isEmpty(number)) {
                    ToastUtil.showToast(getString(R.string.qingshurushouhuophone));
                    return;
                }
                if (TextUtils.isEmpty(detail)) {
                    ToastUtil.showToast(getString(R.string.qingshuruxiangxidizhi));
                    return;
                }
                // An empty tvPcd counts as no region chosen; in this class only the picker
                // callback writes to it.
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showToast(getString(R.string.qingxuanzediqu));
                    return;
                }
                // The mode string, "scan" here and "stock" below, is the only difference between
                // the two buttons; the region is passed as its display text, not its ids.
                ScanBuildProductActivity.Launch(OrderInfoActivity.this, "scan", name, detail, number, address);
                break;
            case R.id.tv_in:
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast(getString(R.string.qingshurushouhuorenxingm));
                    return;
                }
                if (TextUtils.isEmpty(number)) {
                    ToastUtil.showToast(getString(R.string.qingshurushouhuophone));
                    return;
                }
                if (TextUtils.isEmpty(detail)) {
                    ToastUtil.showToast(getString(R.string.qingshuruxiangxidizhi));
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showToast(getString(R.string.qingxuanzediqu));
                    return;
                }
                ScanBuildProductActivity.Launch(OrderInfoActivity.this, "stock", name, detail, number, address);
                break;
            case R.id.ll_address:
                // Hide the soft keyboard first so it does not stay over the dialog.
                KeyboardUtil.hideKeyboard(this);
                showAddress();
                break;
        }
    }

    private void initAddress() {
        // The anonymous TypeToken subclass keeps the List<AddreddBean> element type so Gson builds
        // typed beans rather than generic maps.
        addressBeans = new Gson().fromJson(getJson(this), new TypeToken<List<AddreddBean>>() {
        }.getType());
        areaPickerView = new AreaPickerView(this, R.style.Dialog, addressBeans);
        areaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
            @Override
            public void callback(int... index) {
                // Saved before the branch so the next showAddress restores this selection.
                i = index;
                // Three indices mean province, city and district were picked; for index {2,0,5}
                // the text is the names of entry 2, its child 0 and that child's child 5, joined
                // with hyphens.
                if (index.length == 3) {
                    tvPcd.setText(addressBeans.get(index[0]).getArea_cn()
                            + "-" + addressBeans.get(index[0]).getChildrens().get(index[1]).getArea_cn()
                            + "-" + addressBeans.get(index[0]).getChildrens().get(index[1]).getChildrens().get(index[2]).getArea_cn()
                    );
                    province_id = addressBeans.get(index[0]).getArea_id();
                    city_id = addressBeans.get(index[0]).getChildrens().get(index[1]).getArea_id();
                    district_id = addressBeans.get(index[0]).getChildrens().get(index[1]).getChildrens().get(index[2]).getArea_id();
                    sheng = addressBeans.get(index[0]).getArea_cn();
                    shi = addressBeans.get(index[0]).getChildrens().get(index[1]).getArea_cn();
                    qu = addressBeans.get(index[0]).getChildrens().get(index[1]).getChildrens().get(index[2]).getArea_cn();
                } else {
                    // Two-level pick: the text has two hyphen-joined parts and district_id is set
                    // to empty.
                    tvPcd.setText(addressBeans.get(index[0]).getArea_cn()
                            + "-" + addressBeans.get(index[0]).getChildrens().get(index[1]).getArea_cn()
                    );
                    province_id = addressBeans.get(index[0]).getArea_id();
                    city_id = addressBeans.get(index[0]).getChildrens().get(index[1]).getArea_id();
                    district_id = "";
                    sheng = addressBeans.get(index[0]).getArea_cn();
                    shi = addressBeans.get(index[0]).getChildrens().get(index[1]).getArea_cn();
                }
            }
        });
    }

    private void showAddress() {
        // Before the first pick, i is still null when passed to setSelect.
        areaPickerView.setSelect(i);
        areaPickerView.show();
    }

    /**
     * Reads pcd.json from assets and decodes it as UTF-8; the buffer is sized from available() and
     * filled by one read, and on any exception the trace is printed and an empty string is
     * returned.
     */
    public static String getJson(Context context) {
        String Json = "";
        try (InputStream inputStream = context.getResources().getAssets().open("pcd.json")) {
            int size = inputStream.available();
            byte[] bytes = new byte[size];
            inputStream.read(bytes);
            Json = new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Json;
    }
}
