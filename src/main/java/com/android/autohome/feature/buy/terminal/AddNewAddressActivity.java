/*
 * Lets a user add or edit an address and saves or deletes it through the server. The launching
 * screen passes a mode string ("1" add, "2" edit), the address to edit, and an optional uid.
 * initView fills the form in edit mode, and initAddress then loads a province/city/district tree
 * from assets into an AreaPickerView whose callback updates the area fields. Save and delete call
 * the standard endpoints when uid is empty and the Buildself endpoints otherwise. On success each
 * one sets RESULT_OK and finishes, which returns to the caller started with request code 100. The
 * fields sheng/shi/qu and is_default are written by the form and the picker and read when saving.
 */
package com.android.autohome.feature.buy.terminal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.AddreddBean;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.bean.AddressListBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.address.AreaPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kyleduo.switchbutton.SwitchButton;

import java.io.InputStream;
import java.util.List;

/**
 * 终端-添加新地址页面
 */
public class AddNewAddressActivity extends BaseActivity {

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
    @BindView(R.id.tv_number)
    EditText tvNumber;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.sb_default)
    SwitchButton sbDefault;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_area)
    TextView tvArea;


    /**
     * Mode from the intent: "2" prefills the form and shows delete, "1" only retitles the screen;
     * the value is also sent unchanged to the save endpoints.
     */
    private String type;
    private AddressListBean.ResultBean data;
    /**
     * "1" or "0"; starts at "0", is copied from the bean in edit mode, and afterwards follows the
     * switch through its listener.
     */
    private String is_default = "0";
    /**
     * Stays empty when adding; in edit mode it holds the edited address's id, which save and
     * delete send.
     */
    private String addressId = "";
    private List<AddreddBean> addressBeans;
    private AreaPickerView areaPickerView;
    /**
     * Area names sent on save; taken from the bean in edit mode and overwritten by each picker
     * selection, with qu left empty when only two levels are picked.
     */
    private String sheng = "";
    private String shi = "";
    private String qu = "";

    /**
     * Set only by the picker callback; district_id becomes empty for a two-level selection.
     */
    private String province_id;
    private String city_id;
    private String district_id;

    /**
     * Last picker selection, null until the first pick; handed back to the picker so it reopens at
     * the previous choice.
     */
    private int[] selectedIndexes;

    private String uid; // 非空时走配置专用(Buildself)地址接口

    /**
     * Starts the screen with request code 100; data is read back only when type is "2", and uid
     * may be null to use the standard endpoints.
     */
    public static void Launch(BaseActivity activity, String type,AddressListBean.ResultBean data,String uid) {
        Intent intent = new Intent(activity, AddNewAddressActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("data", data);
        intent.putExtra("uid", uid);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_new_address;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).navigationBarColor(R.color.title_bar).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarDarkIcon(true).fitsSystemWindows(true).init();
        llTool.setBackgroundResource(R.color.white);

        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        uid = intent.getStringExtra("uid");
        // Edit mode copies every form field and the area names from the passed address before any
        // user input.
        if (type.equals("2")) {
            data = (AddressListBean.ResultBean) intent.getSerializableExtra("data");
            addressId = data.getAddress_id();
            String detail = data.getDetail();
            etAddressDetail.setText(detail);
            tvNumber.setText(data.getPhone());
            etName.setText(data.getReal_name());
            sheng = data.getProvince();
            shi = data.getCity();
            qu = data.getDistrict();

            is_default = data.getIs_default();
            // A value other than "1" or "0" leaves the switch untouched while is_default keeps
            // that raw value.
            if (is_default.equals("1")) {
                sbDefault.setChecked(true);
            } else if (is_default.equals("0")) {
                sbDefault.setChecked(false);
            }
            // For province A, city B, district C this shows "A-B-C".
            tvArea.setText(sheng + "-" + shi + "-" + qu);
            titleBarTitle.setText(getString(R.string.editor_address));
            llRight.setVisibility(View.VISIBLE);
            titleBarRight.setVisibility(View.VISIBLE);
            titleBarRight.setText(getString(R.string.delete_right));
            tvSave.setText(getString(R.string.save_and_use));

        } else if (type.equals("1")) {

            titleBarTitle.setText(getString(R.string.add_new_address));
            tvSave.setText(getString(R.string.add_new_address));

        }

        // Registered after the edit-mode prefill, so the switch and is_default start from the same
        // bean value and later toggles overwrite it.
        sbDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    is_default = "1";
                } else {
                    is_default = "0";
                }
            }
        });

        // Built after the form is filled so the picker is ready before the area row can be tapped.
        initAddress();
    }

    @Override
    protected void getData() {

    }

    @OnClick({R.id.ll_left, R.id.ll_right,R.id.tv_save,R.id.ll_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_right:
                // 删除
                new MessageDialog(getString(R.string.prompt), getString(R.string.sure_delete_address), getString(R.string.confirm), getString(R.string.cancel)).setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        // Deletion runs only after the dialog's confirm button; uid decides which
                        // endpoint receives addressId.
                        if (TextUtils.isEmpty(uid)) {
                            delAddress();
                        }else {
                            delAddressForCustom();
                        }
                        return false;
                    }
                }).show();
                break;
            case R.id.tv_save:
                // The same uid test routes saving, so a screen opened with a uid never touches the
                // standard endpoints.
                if (TextUtils.isEmpty(uid)) {
                    addAddress();
                }else {
                    addressForCustom();
                }
                break;
            case R.id.ll_address:
                // 选择地址
                showAddress();
                break;
        }
    }

    /**
     * 删除地址
     */
    private void delAddress() {
        // Sends addressId; on success it shows the server message, sets RESULT_OK and finishes.
        OkgoNetwork okgoNetwork = new OkgoNetwork(this);
        okgoNetwork.delAddress(addressId, new BeanCallback<StringBean>(AddNewAddressActivity.this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String msg) {
                ToastUtil.showToast(bean.getMsg());
                setResult(RESULT_OK);
                baseFinish();
            }
        });
    }

    /**
     * 配置专用删除地址
     */
    private void delAddressForCustom() {
        OkgoNetwork okgoNetwork = new OkgoNetwork(this);
        // Same flow as delAddress, with uid sent alongside addressId.
        okgoNetwork.BuildselfdelAddress(addressId,uid, new BeanCallback<StringBean>(AddNewAddressActivity.this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String msg) {
                ToastUtil.showToast(bean.getMsg());
                setResult(RESULT_OK);
                baseFinish();
            }
        });
    }

    /**
     * 获取本地json
     */
    public static String getJson(Context context) {
        // Returns an empty string when the asset cannot be opened or read, because the exception
        // is printed and not rethrown.
        String json = new String();
        try (InputStream open = context.getResources().getAssets().open("pcd.json")) {
            // Reads assets/pcd.json in a single read sized by available() and decodes it as UTF-8.
            //获取文件的字节数
            int lenght = open.available();
            //创建byte数组
            byte[] buffer = new byte[lenght];
            //将文件中的数据写入到字节数组中
            open.read(buffer);
            json = new String(buffer, "UTF-8");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    private void initAddress() {
        //解析json
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic type List<AddreddBean>, so Gson
        // builds typed beans and not raw maps.
        addressBeans = gson.fromJson(getJson(this), new TypeToken<List<AddreddBean>>() {
        }.getType());

        areaPickerView = new AreaPickerView(AddNewAddressActivity.this, R.style.Dialog, addressBeans);
        areaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
            @Override
            public void callback(int... index) {
                // Stored before the branch so showAddress can restore this exact selection next
                // time.
                selectedIndexes = index;

                // Three indexes mean province, city, district; for {2, 0, 5} it takes province 2,
                // that province's city 0, and that city's district 5, setting names and ids at
                // each level.
                if (index.length == 3) {
                    tvArea.setText(addressBeans.get(index[0]).getArea_cn() + "-" + addressBeans.get(index[0]).getChildrens().get(index[1]).getArea_cn() + "-" + addressBeans.get(index[0]).getChildrens().get(index[1]).getChildrens().get(index[2]).getArea_cn());
                    province_id = addressBeans.get(index[0]).getArea_id();
                    city_id = addressBeans.get(index[0]).getChildrens().get(index[1]).getArea_id();
                    district_id = addressBeans.get(index[0]).getChildrens().get(index[1]).getChildrens().get(index[2]).getArea_id();

                    sheng = addressBeans.get(index[0]).getArea_cn();
                    shi = addressBeans.get(index[0]).getChildrens().get(index[1]).getArea_cn();
                    qu = addressBeans.get(index[0]).getChildrens().get(index[1]).getChildrens().get(index[2]).getArea_cn();

                } else {
                    // Any other length is read as province and city only, so the district name and
                    // id are cleared.
                    tvArea.setText(addressBeans.get(index[0]).getArea_cn() + "-" + addressBeans.get(index[0]).getChildrens().get(index[1]).getArea_cn());
                    province_id = addressBeans.get(index[0]).getArea_id();
                    city_id = addressBeans.get(index[0]).getChildrens().get(index[1]).getArea_id();
                    district_id = "";

                    sheng = addressBeans.get(index[0]).getArea_cn();
                    shi = addressBeans.get(index[0]).getChildrens().get(index[1]).getArea_cn();
                    qu = "";
                }
            }
        });
    }

    private void showAddress() {
        // Before the first pick this passes null as the initial selection.
        areaPickerView.setSelect(selectedIndexes);
        areaPickerView.show();
    }

    /**
     * 添加地址
     */
    private void addAddress() {
        // Values are taken as typed, so empty fields are sent as empty strings.
        String name = etName.getText().toString();
        String detail = etAddressDetail.getText().toString();
        String phone = tvNumber.getText().toString();

        OkgoNetwork okgoNetwork = new OkgoNetwork(this);
        // One endpoint serves both cases: type and addressId ("1" with an empty id, or "2" with
        // the edited id) tell it whether to add or update.
        okgoNetwork.operateAddress(type, addressId, is_default, name, phone, sheng, shi, qu, detail, new BeanCallback<StringBean>(AddNewAddressActivity.this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String msg) {
                ToastUtil.showToast(bean.getMsg());
                setResult(RESULT_OK);
                baseFinish();
            }
        });
    }

    /**
     * 配置专用添加/编辑地址
     */
    private void addressForCustom() {
        String name = etName.getText().toString();
        String detail = etAddressDetail.getText().toString();
        String phone = tvNumber.getText().toString();

        OkgoNetwork okgoNetwork = new OkgoNetwork(this);

        // Same form values as addAddress plus uid, sent to the Buildself endpoint.
        okgoNetwork.BuildselfoperateAddress(type, addressId, is_default, name, phone, sheng, shi, qu, detail, uid, new BeanCallback<StringBean>(AddNewAddressActivity.this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String msg) {
                ToastUtil.showToast(bean.getMsg());
                setResult(RESULT_OK);
                baseFinish();
            }
        });

    }

}
