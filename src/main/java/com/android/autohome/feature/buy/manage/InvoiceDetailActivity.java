/*
 * Edits one invoice record: the screen takes an optional invoice id and record from its intent,
 * fills the form from the record, and sends either an add or an update request depending on
 * whether the id is empty. Province, city and district names are kept in sheng, shi and qu. They
 * are first copied from the record, then replaced each time the area picker returns a choice; the
 * picker is built from the bundled pcd.json asset. The default switch keeps is_default at "2" when
 * on and "1" when off. A successful add, update or delete shows the server message, sets RESULT_OK
 * and closes the screen.
 */
package com.android.autohome.feature.buy.manage;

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
import com.android.autohome.feature.buy.bean.InvoiceListBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.address.AreaPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.kyleduo.switchbutton.SwitchButton;

import java.io.InputStream;
import java.util.List;

public class InvoiceDetailActivity extends BaseActivity {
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
    @BindView(R.id.et_taitou)
    EditText etTaitou;
    @BindView(R.id.et_shuihao)
    EditText etShuihao;
    @BindView(R.id.et_neirong)
    EditText etNeirong;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.sb_default)
    SwitchButton sbDefault;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Built once in initAddress, which runs at the end of initView; showAddress depends on it
     * already being set.
     */
    private AreaPickerView areaPickerView;
    private List<AddreddBean> addressBeans;
    /**
     * Indexes from the last picker choice, passed back to setSelect so the picker reopens there;
     * null until the first choice.
     */
    private int[] selectedIndex;
   /**
    * Sent as the province, city and district names in add and update requests.
    */
   private String sheng,shi,qu;
    /**
     * Empty or null means a new invoice: the delete action is hidden and save adds instead of
     * updating.
     */
    private String  invoice_id;
    private InvoiceListBean.ResultBean item;
    /**
     * "1" means not default and "2" means default; a new invoice starts as "1".
     */
    private String  is_default="1";

    /**
     * Starts the area names as empty strings, so a new invoice saved without picking an area sends
     * empty strings rather than null.
     */
    public InvoiceDetailActivity() {

        this.sheng  = "";
        this.shi= "";
        this.qu= "";

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_invoice_detail;
    }

    /**
     * Pass an empty or null invoice id to add a new invoice; a null item leaves the form blank.
     */
    public static void Launch(BaseActivity activity,String invoice,InvoiceListBean.ResultBean item){
        Intent intent = new Intent(activity,InvoiceDetailActivity.class);
        intent.putExtra("invoice_id",invoice);
        intent.putExtra("item",item);

        // Request code 100 with RESULT_OK is what the caller receives after a successful save or
        // delete.
        activity.startActivityForResult(intent, 100);

    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.editor_invoice_info_title));
        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        llTool.setBackgroundResource(R.color.white);
        Intent intent = getIntent();
        invoice_id = intent.getStringExtra("invoice_id");
        item = (InvoiceListBean.ResultBean) intent.getSerializableExtra("item");
        if(TextUtils.isEmpty(invoice_id)){
            llRight.setVisibility(View.GONE);
        }else {
            llRight.setVisibility(View.VISIBLE);
            titleBarRight.setVisibility(View.VISIBLE);
            titleBarRight.setText(R.string.delete_right);

        }

        if (item != null){
            etMobile.setText(item.getReceive_contact());
            etAddressDetail.setText(item.getReceive_info());
            etName.setText(item.getReceiver());
            etNeirong.setText(item.getInvoice_content());
            etShuihao.setText(item.getInvoice_number());
            // Joins the names with "-" in the same format the picker callback writes, e.g.
            // "P-C-D".
            tvAddress.setText(item.getReceive_p()+"-"+item.getReceive_c()+"-"+item.getReceive_d());
            is_default = item.getIs_default();
            etTaitou.setText(item.getInvoice_title());
            // Only "2" turns the switch on. This runs before the listener is attached, so
            // restoring the state does not change is_default a second time.
            if (is_default.equals("2")){
                sbDefault.setChecked(true);
            }else {
                sbDefault.setChecked(false);
            }
            // Copied so that an update without a new pick resends the stored area.
            sheng      = this.item.getReceive_p() ;
            shi         = this.item.getReceive_c();
            qu         = this.item.getReceive_d() ;


        }



        // Keeps is_default in step with the switch for whichever save request runs next.
        sbDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked){
                    is_default="2";

                }else {
                    is_default="1";

                }
            }
        });
        initAddress();
    }

    @OnClick({R.id.ll_left, R.id.ll_address, R.id.ll_right, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_address:
                showAddress();
                break;
            case R.id.ll_right:
                deleteInvoice();
                break;
            case R.id.tv_save:
                // The same button adds or updates, decided by whether an invoice id came in the
                // intent.
                if (TextUtils.isEmpty(invoice_id)){
                 AddNewInvoice();
                }else {
                    upDate();
                }
                break;
        }
    }

    private void deleteInvoice() {
        // Reached only from ll_right, which is visible only when invoice_id is non-empty.
        new OkgoNetwork(this).delInvoice(invoice_id, new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean response, String key) {
                ToastUtil.showToast(response.getMsg());
                setResult(RESULT_OK);
                baseFinish();
            }
        });
    }

    private void showAddress() {
        // On the first opening selectedIndex is still null.
        areaPickerView.setSelect(selectedIndex);
        areaPickerView.show();
    }

    /**
     * Parses the asset into a province list. Each province holds its cities in getChildrens, and
     * each city holds its districts the same way. The picker's callback indexes trace a path down
     * this tree.
     */
    private void initAddress() {
        String jsonStr = getJson(this);
        Gson gson = new Gson();
        addressBeans = gson.fromJson(jsonStr, new TypeToken<List<AddreddBean>>() {
        }.getType());
        areaPickerView = new AreaPickerView(this, R.style.Dialog, addressBeans);
        areaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
            @Override
            public void callback(int... index) {
                selectedIndex = index;
                // Three indexes mean province, city and district. For example, {2, 0, 5} takes
                // addressBeans[2], that province's city 0 and that city's district 5, giving
                // "P-C-D".
                if (index.length == 3) {
                    tvAddress.setText(addressBeans.get(index[0]).getArea_cn() + "-"
                            + addressBeans.get(index[0]).getChildrens().get(index[1]).getArea_cn()+ "-"+addressBeans.get(index[0]).getChildrens().get(index[1]).getChildrens().get(index[2]).getArea_cn());
                    province_id = addressBeans.get(index[0]).getArea_id();
                    city_id = addressBeans.get(index[0]).getChildrens().get(index[1]).getArea_id();
                    district_id = addressBeans.get(index[0]).getChildrens().get(index[1]).getChildrens().get(index[2]).getArea_id();
                    sheng      = addressBeans.get(index[0]).getArea_cn() ;
                    shi         = addressBeans.get(index[0]).getChildrens().get(index[1]).getArea_cn();
                    qu         = addressBeans.get(index[0]).getChildrens().get(index[1]).getChildrens().get(index[2]).getArea_cn() ;

                } else {
                    // Two indexes mean no district was chosen, so the branch uses only the
                    // province and city.
                    tvAddress.setText(addressBeans.get(index[0]).getArea_cn() + "-"
                            + addressBeans.get(index[0]).getChildrens().get(index[1]).getArea_cn());
                    province_id = addressBeans.get(index[0]).getArea_id();
                    city_id = addressBeans.get(index[0]).getChildrens().get(index[1]).getArea_id();
                    district_id = "";
                    // Cleared so that a district from an earlier choice is not sent with the new
                    // province and city.
                    qu = "";
                    sheng      = addressBeans.get(index[0]).getArea_cn() ;
                    shi         = addressBeans.get(index[0]).getChildrens().get(index[1]).getArea_cn();
                }
            }
        });
    }

    private String province_id;
    private String city_id;
    private String district_id;

    /**
     * 从assert文件夹中读取省市区的json文件，然后转化为json串
     *
     * @param context 上下文
     */
    public static String getJson(Context context) {
        // Stays empty if opening or reading the asset throws, because the exception is only
        // printed.
        String jsonStr = "";
        InputStream in = null;
        try {
            in = context.getResources().getAssets().open("pcd.json");
            // The buffer is sized from available() and filled by a single read call before
            // decoding as UTF-8.
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            jsonStr = new String(buffer, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream even after a read failure; a failed close is
            // only printed.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonStr;
    }

    /**
     * Reads the form text at click time and sends it with the current area names and is_default;
     * no invoice id is sent.
     */
    private void AddNewInvoice() {
        String invoice_title = etTaitou.getText().toString();
        String invoice_number = etShuihao.getText().toString();
        String invoice_content = etNeirong.getText().toString();
        String receiver = etName.getText().toString();
        String receive_info = etAddressDetail.getText().toString();
        String receive_contact = etMobile.getText().toString();

        // Arguments go in the order the request expects: area names first, then invoice fields,
        // receiver, contact, address detail and default flag.
        new OkgoNetwork(this).addInvoice(sheng,shi,qu,invoice_title,invoice_number,invoice_content,receiver,receive_contact,receive_info,is_default,new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean response, String key) {
                ToastUtil.showToast(response.getMsg());
                setResult(RESULT_OK);
                baseFinish();
            }
        });


    }

    /**
     * Same fields as AddNewInvoice, plus invoice_id last, so the existing record is changed.
     */
    private void upDate() {
        String invoice_title = etTaitou.getText().toString();
        String invoice_number = etShuihao.getText().toString();
        String invoice_content = etNeirong.getText().toString();
        String receiver = etName.getText().toString();
        String receive_info = etAddressDetail.getText().toString();
        String receive_contact = etMobile.getText().toString();
        new OkgoNetwork(this).updateInvoice(sheng,shi,qu,invoice_title,invoice_number,invoice_content,receiver,receive_contact,receive_info,is_default,invoice_id,new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean response, String key) {
                ToastUtil.showToast(response.getMsg());
                setResult(RESULT_OK);
                baseFinish();
            }
        });

    }
}
