/*
 * Shows an insurance-policy form, either for a freshly scanned policy (a ScanBaodanInfoBean
 * result) or for an existing list entry being edited (a BaoDanListBean entry), and prefills the
 * fields from whichever bean came in the launch Intent. The user picks a card type, one of two
 * insurance types through a pair of checkboxes that act as a radio group, and a
 * province/city/district from pcd.json, which a background thread parses into three parallel
 * lists. selsectStatus is shared state: the card-type popup sets it, and it changes how both
 * checkbox listeners react. submit checks the fields in a fixed order, sends them through
 * OkgoNetwork.baodanedit, and on success posts "Refresh_BaoDanList" on EventBus and closes the
 * screen.
 */
package com.android.autohome.feature.mine.baoxian;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.AddreddBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.mine.bean.BaoDanListBean;
import com.android.autohome.feature.mine.bean.BaodanSubmitBean;
import com.android.autohome.feature.mine.bean.ScanBaodanInfoBean;
import com.android.autohome.feature.other.WebActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.GsonUtils;
import com.android.autohome.utils.KeyboardUtil;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.pop.PopupWindow_Select;
import com.bigkoo.pickerview.OptionsPickerView;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * @Description: 信息提交
 */
public class InfoSubmitActivity extends BaseActivity {

    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_edu)
    TextView tvEdu;
    @BindView(R.id.tv_qixian)
    TextView tvQixian;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    /**
     * Despite its tv prefix this is an editable field; it holds either kind of card number, and
     * its hint switches with selsectStatus.
     */
    @BindView(R.id.tv_id_card)
    EditText tvIdCard;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_baoxian)
    TextView tvBaoxian;
    @BindView(R.id.check_min)
    CheckBox checkMin;
    @BindView(R.id.check_shang)
    CheckBox checkShang;
    @BindView(R.id.tv_minyong)
    TextView tvMinyong;
    @BindView(R.id.tv_zhongyao)
    TextView tvZhongyao;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.tv_submit)
    RoundTextView tvSubmit;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;

    /**
     * Scan-path bean read from the "result" extra; whenever it is non-null, initView and the click
     * handlers use it and ignore EditorResult.
     */
    private ScanBaodanInfoBean.ResultBean result;
    /**
     * Edit-path bean read from the "EditorResult" extra; it is used only when result is null.
     */
    private BaoDanListBean.ResultBean.ListBean EditorResult;
    /**
     * Record id sent as the second argument of baodanedit; it stays "" unless a scan with code
     * 10005 or an edited entry supplies one.
     */
    private String i_id = "";
    /**
     * submit only checks that this is non-empty; the city actually sent is the text of tvCity,
     * which is written at every place this field is set.
     */
    private String chooseCity;
    /**
     * province, city and area are written by the picker's select handler; submit does not send
     * them.
     */
    int province;
    int city;
    int area;
    /**
     * Started once in initView; showCity joins it before reading the option lists.
     */
    private Thread jsonThread;

    /**
     * Puts the bean under the "result" key, which initView reads back with getSerializableExtra,
     * so the bean must be Serializable.
     */
    public static void Launch(Context mContext, ScanBaodanInfoBean.ResultBean result) {
        Intent intent = new Intent(mContext, InfoSubmitActivity.class);
        intent.putExtra("result", result);
        mContext.startActivity(intent);
    }

    /**
     * Same as the other Launch, but uses the "EditorResult" key, which selects the edit path in
     * initView.
     */
    public static void Launch(Context mContext, BaoDanListBean.ResultBean.ListBean result) {
        Intent intent = new Intent(mContext, InfoSubmitActivity.class);
        intent.putExtra("EditorResult", result);
        mContext.startActivity(intent);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_info_submit;
    }

    @Override
    protected void getData() {
    }

    /**
     * Sent as the card type in submit; while it is "2", the checkbox listeners keep checkShang
     * checked and checkMin unchecked.
     */
    private String selsectStatus = "1";  // 1:身份证  2社会统一代码

    /**
     * Reads both extras, fills the form from the scan bean or the edit bean, starts the region
     * parse, then attaches the checkbox listeners.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.xinxitijiao);

        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        llTool.setBackgroundResource(R.color.white);
        Intent intent = getIntent();
        result = (ScanBaodanInfoBean.ResultBean) intent.getSerializableExtra("result");
        EditorResult = (BaoDanListBean.ResultBean.ListBean) intent.getSerializableExtra("EditorResult");
        if (result != null) {
            tvOne.setText(result.getDetails().getInsurance_name());
            tvEdu.setText(getString(R.string.baozhangedu) + result.getDetails().getInsurance_lines());
            tvQixian.setText(getString(R.string.baozhangqixian) + result.getDetails().getInsurance_limit());
            tvSubmit.setText(R.string.querentijiao);
            // Only a scan result with code 10005 prefills the personal fields and i_id and shows
            // the resubmit label; any other code shows just the policy summary and confirm label,
            // leaving i_id "" so submit sends the controller sncode instead.
            if (result.getCode() == 10005) {
                etName.setText(result.getDetails().getInsurance_uname());
                etAddress.setText(result.getDetails().getInfo());
                tvIdCard.setText(result.getDetails().getCard_id());
                tvCity.setText(result.getDetails().getPcd());
                chooseCity = result.getDetails().getPcd();
                tvCity.setTextColor(getResources().getColor(R.color.text_black));
                tvSubmit.setText(R.string.chongxintijiao);

                // The raw card type is stored as it is, but only "1" gets the ID-card layout; any
                // other value, such as "2", gets the other label and hint.
                selsectStatus = result.getDetails().getCard_type();
                if (selsectStatus.equals("1")) {
                    tvSelect.setText(R.string.shengfenzhenghaoma);
                    tvIdCard.setHint(R.string.qingshurunindeshengfenz);
                    tvMinyong.setTextColor(getResources().getColor(R.color.text_black));
                } else {
                    tvSelect.setText(R.string.shehuitongyidaima);
                    tvIdCard.setHint(getString(R.string.qingshurushehuitongyi));
                    tvMinyong.setTextColor(getResources().getColor(R.color.hint_color_gray));
                }

                // "1" ticks checkMin and "2" ticks checkShang; any other value leaves both
                // unchecked, so submit stops at the insurance-type check. The listeners are not
                // attached yet, so this tick does not make the box non-clickable.
                String insurance_type = result.getDetails().getInsurance_type();
                if (insurance_type.equals("1")) {
                    checkMin.setChecked(true);
                    tvBaoxian.setText(getString(R.string.baoxian_home));
                } else if (insurance_type.equals("2")) {
                    checkShang.setChecked(true);
                    tvBaoxian.setText(getString(R.string.baoxian_store));
                }
                etMobile.setText(result.getDetails().getInsurance_phone());
                i_id = result.getDetails().getI_id();
            }
        } else if (EditorResult != null) {
            // Unlike the scan path, an edit entry always prefills every field and always shows the
            // resubmit label, whatever its state.
            tvOne.setText(EditorResult.getInsurance_name());
            tvEdu.setText(getString(R.string.baozhangedu) + EditorResult.getInsurance_lines());
            tvQixian.setText(getString(R.string.baozhangqixian) + EditorResult.getInsurance_limit());

            etName.setText(EditorResult.getInsurance_person_name());
            etAddress.setText(EditorResult.getInstall_info());
            tvIdCard.setText(EditorResult.getInsurance_cart_id());
            tvCity.setText(EditorResult.getInstall_pcd());
            chooseCity = EditorResult.getInstall_pcd();
            tvCity.setTextColor(getResources().getColor(R.color.text_black));
            tvSubmit.setText(R.string.chongxintijiao);

            selsectStatus = EditorResult.getCard_type();
            if (selsectStatus.equals("1")) {
                tvSelect.setText(R.string.shengfenzhenghaoma);
                tvIdCard.setHint(R.string.qingshurunindeshengfenz);
                tvMinyong.setTextColor(getResources().getColor(R.color.text_black));
            } else {
                tvSelect.setText(R.string.shehuitongyidaima);
                tvIdCard.setHint(getString(R.string.qingshurushehuitongyi));
                tvMinyong.setTextColor(getResources().getColor(R.color.hint_color_gray));
            }

            String insurance_type = EditorResult.getInsurance_type();
            if (insurance_type.equals("1")) {
                checkMin.setChecked(true);
                tvBaoxian.setText(getString(R.string.baoxian_home));
            } else if (insurance_type.equals("2")) {
                checkShang.setChecked(true);
                tvBaoxian.setText(getString(R.string.baoxian_store));
            }
            etMobile.setText(EditorResult.getInsurance_phone());
            i_id = EditorResult.getI_id();
        }

        // The region file is parsed off the main thread. options1Items, options2Items and
        // options3Items start empty and are filled by initJsonData; showCity waits for it.
        jsonThread = new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        });
        jsonThread.start();

        // With card type "1", checking checkMin makes it non-clickable so a tap cannot untick it,
        // and unchecks checkShang, whose listener then makes checkShang clickable again. Example:
        // checkShang is ticked and the user taps checkMin, so checkMin becomes locked, the text
        // shows the home clause, and checkShang becomes tappable.
        checkMin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Under card type "2", any change to checkMin is undone; the nested
                // setChecked(false) fires again with false and then stops, because the state no
                // longer changes.
                if (selsectStatus.equals("2")) {
                    checkMin.setChecked(false);
                } else {
                    if (isChecked) {
                        checkMin.setClickable(false);
                        checkMin.setChecked(true);
                        tvBaoxian.setText(getString(R.string.baoxian_home));
                        checkShang.setChecked(false);
                    } else {
                        checkMin.setClickable(true);
                    }
                }
            }
        });
        // Mirror of the checkMin listener, except that under card type "2" it forces checkShang
        // back to checked and keeps the store text, so that box cannot be cleared.
        checkShang.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (selsectStatus.equals("2")) {
                    checkShang.setChecked(true);
                    tvBaoxian.setText(getString(R.string.baoxian_store));
                } else {
                    if (isChecked) {
                        checkShang.setClickable(false);
                        checkShang.setChecked(true);
                        tvBaoxian.setText(getString(R.string.baoxian_store));
                        checkMin.setChecked(false);
                    } else {
                        checkShang.setClickable(true);
                    }
                }
            }
        });

        // This runs after the prefill, so a phone number taken from either bean takes priority
        // over the stored login number.
        if (TextUtils.isEmpty(etMobile.getText().toString().trim())) { //默认填入登录手机号
            etMobile.setText(PreferenceUtil.getPreference_String("USER_MOBILE", ""));
        }
    }

    /**
     * Routes the bound clicks; ids that have no case here do nothing when tapped.
     */
    @OnClick({R.id.tv_more, R.id.ll_left, R.id.ll_city, R.id.tv_baoxian, R.id.tv_zhongyao, R.id.tv_xieyi, R.id.tv_submit, R.id.ll_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_city:
                KeyboardUtil.hideKeyboard(this);
                showCity();
                break;
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_select:
                // The first popup item sets card type "1" and makes both boxes clickable without
                // changing which one is ticked. The second sets "2" before calling setChecked, so
                // both listeners already take their "2" branch and the result is checkShang ticked
                // and checkMin cleared.
                PopupWindow_Select.showTipPopupWindow(this, llSelect, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getId() == R.id.ll_editor_sb) {
                            selsectStatus = "1";
                            tvSelect.setText(R.string.shengfenzhenghaoma);
                            checkMin.setClickable(true);
                            checkShang.setClickable(true);

                            tvIdCard.setHint(R.string.qingshurunindeshengfenz);
                            tvMinyong.setTextColor(getResources().getColor(R.color.text_black));
                        } else if (v.getId() == R.id.ll_editor_fl) {
                            selsectStatus = "2";
                            tvSelect.setText(R.string.shehuitongyidaima);
                            checkShang.setChecked(true);
                            checkMin.setChecked(false);

                            tvIdCard.setHint(R.string.qingshurushehuitongyi);
                            tvMinyong.setTextColor(getResources().getColor(R.color.hint_color_gray));
                        }
                    }
                });
                break;
            // A ticked checkMin opens the inform page; otherwise, including when neither box is
            // ticked, the clause page opens.
            case R.id.tv_baoxian://查看保险告知或条款
                if (result != null) {
                    if (checkMin.isChecked()) {
                        WebActivity.Launch(this, result.getDetails().getInsurance_inform_h5());
                    } else {
                        WebActivity.Launch(this, result.getDetails().getInsurance_clause_h5());
                    }
                } else if (EditorResult != null) {
                    if (checkMin.isChecked()) {
                        WebActivity.Launch(this, EditorResult.getInsurance_inform_h5());
                    } else {
                        WebActivity.Launch(this, EditorResult.getInsurance_clause_h5());
                    }
                }
                break;
            case R.id.tv_more:
                if (result != null) {
                    //将详情的数据传递过去
                    MoreDetailActivity.Launch(this, result);
                } else if (EditorResult != null) {
                    MoreDetailActivity.Launch(this, EditorResult);
                }
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * Checks run in the order name, card number, phone, insurance type, city, address; the first
     * one that fails shows its toast and nothing is sent. The text checks test for emptiness only,
     * so input made only of spaces passes.
     */
    private void submit() {
        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastUtil.showToast(getString(R.string.beibaorenxingming));
            return;
        }
        if (TextUtils.isEmpty(tvIdCard.getText().toString())) {
            ToastUtil.showToast(getString(R.string.qingshurunindeshengfenz));
            return;
        }
        if (TextUtils.isEmpty(etMobile.getText().toString())) {
            ToastUtil.showToast(getString(R.string.qingshurudianhua));
            return;
        }

        if (!checkMin.isChecked() && !checkShang.isChecked()) {
            ToastUtil.showToast(getString(R.string.qingxuanzetoubaoleixing));
            return;
        }
        if (TextUtils.isEmpty(chooseCity)) {
            ToastUtil.showToast(getString(R.string.qingxuanzechengshi));
            return;
        }
        if (TextUtils.isEmpty(etAddress.getText().toString())) {
            ToastUtil.showToast(getString(R.string.qingshuruanzhuangxinxi));
            return;
        }

        // Only a scan result whose code is not 10005 sends its controller sncode; the edit path
        // and the 10005 resubmit send "" and rely on i_id.
        String controller_sncode = "";
        if (result != null && result.getCode() != 10005) {
            controller_sncode = result.getDetails().getController_sncode();
        }
        // If both boxes were ticked, "2" would win because it is assigned last; the listeners
        // normally keep only one box ticked.
        String insurance_type = "";
        if (checkMin.isChecked()) {
            insurance_type = "1";
        }
        if (checkShang.isChecked()) {
            insurance_type = "2";
        }

        // Arguments are positional: sncode, i_id, name, card number, city text, address, phone,
        // card type, insurance type.
        new OkgoNetwork(this).baodanedit(controller_sncode,
                i_id,
                etName.getText().toString(),
                tvIdCard.getText().toString(),
                tvCity.getText().toString(),
                etAddress.getText().toString(),
                etMobile.getText().toString(),
                selsectStatus,
                insurance_type,
                new BeanCallback<BaodanSubmitBean>(this, BaodanSubmitBean.class, true) {
                    @Override
                    public void onSuccess(BaodanSubmitBean baodanSubmitBean, String result) {
                        // The plain string event lets subscribers refresh the policy list before
                        // this screen closes.
                        EventBus.getDefault().post("Refresh_BaoDanList");
                        ToastUtil.showToast(baodanSubmitBean.getMsg());
                        baseFinish();
                    }
                });
    }


    /**
     * Blocks the calling thread until initJsonData returns; if that wait is interrupted, no picker
     * is shown.
     */
    private void showCity() {
        // The picker needs the lists whole, so a tap while they are still being filled waits for
        // the parse to end.
        try {
            jsonThread.join();
        } catch (InterruptedException e) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Joins the three selected names with no separator; for example province
                        // "P", city "C" and the empty district placeholder give "PC".
                        String tx = options1Items.get(options1).getPickerViewText()
                                + options2Items.get(options1).get(options2)
                                + options3Items.get(options1).get(options2).get(options3);
                        // Integer.parseInt throws NumberFormatException if an area_id is not a
                        // plain decimal integer. A city without districts shows only the empty
                        // placeholder, and its area id is 0.
                        province = Integer.parseInt(options1Items.get(options1).getArea_id());
                        city = Integer.parseInt(options1Items.get(options1).getChildrens().get(options2).getArea_id());
                        // The indices line up with getChildrens because initJsonData builds
                        // options2Items and options3Items in the same order as those child lists.
                        List<AddreddBean> areas = options1Items.get(options1).getChildrens().get(options2).getChildrens();
                        area = areas == null || areas.isEmpty() ? 0 : Integer.parseInt(areas.get(options3).getArea_id());
                        chooseCity = tx;
                        tvCity.setText(tx);
                        tvCity.setTextColor(getResources().getColor(R.color.text_black));
                    }
                })

                .setTitleText(getString(R.string.chengshixuanze))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // The three lists are parallel: options2Items.get(i) lists the cities of province i, and
        // options3Items.get(i).get(j) lists the districts of city j.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * initJsonData replaces options1Items with the parsed list but appends to the other two lists,
     * so it relies on running once against these empty lists.
     */
    private ArrayList<AddreddBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Loads pcd.json through GsonUtils and flattens the province tree into the picker's lists.
     * Each province must have a non-null city list; a city whose district list is null or empty
     * gets one "" entry so the third wheel always has a row. An empty parse result leaves all
     * three lists empty.
     */
    private void initJsonData() {

        String JsonData = GsonUtils.getJson(this, "pcd.json");

        ArrayList<AddreddBean> jsonBean = parseData(JsonData);

        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();

            for (int j = 0; j < jsonBean.get(i).getChildrens().size(); j++) {
                String CityName = jsonBean.get(i).getChildrens().get(j).getArea_cn();
                CityList.add(CityName);

                ArrayList<String> City_AreaList = new ArrayList<>();

                if (jsonBean.get(i).getChildrens().get(j).getChildrens() != null && jsonBean.get(i).getChildrens().get(j).getChildrens().size() != 0) {
                    for (int d = 0; d < jsonBean.get(i).getChildrens().get(j).getChildrens().size(); d++) {
                        String AreaName = jsonBean.get(i).getChildrens().get(j).getChildrens().get(d).getArea_cn();

                        City_AreaList.add(AreaName);
                    }
                } else {
                    City_AreaList.add("");
                }
                Province_AreaList.add(City_AreaList);
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Each element of the top-level JSON array is turned into an AddreddBean by Gson. On any
     * exception, including optJSONObject returning null for an element that is not an object, the
     * loop stops, a toast is shown, and only the entries parsed so far are returned, so bad input
     * yields a shorter or empty list rather than an exception.
     */
    public ArrayList<AddreddBean> parseData(String result) {//Gson 解析
        ArrayList<AddreddBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                AddreddBean entity = gson.fromJson(data.optJSONObject(i).toString(), AddreddBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(getString(R.string.diqujiexishibai));
        }
        return detail;
    }

}
