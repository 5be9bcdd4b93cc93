/*
 * Registration screen for two kinds of account, chosen by two tabs: a general user (type "1") and
 * an installer (type "2"). Tapping a tab calls updateLanguage, which shows the rows for that kind
 * and stores the type. The type later decides whether register or registerForInstall checks the
 * form and sends it through OkgoNetwork.getRegister. General users pick a province, city and area
 * from a three-level picker, whose lists are parsed from the assets file pcd.json on a background
 * thread that initView starts and showCity joins. Installers get their location from the result of
 * LocationMapActivity instead, and must also give years of work, a service company and a yes/no
 * choice. The phone code, birthday and avatar upload work the same for both kinds, and a
 * successful registration opens LoginActivity and closes this screen.
 */
package com.android.autohome.feature.login;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.android.autohome.app.AppApplication;
import com.android.autohome.bean.AddreddBean;
import com.android.autohome.bean.StringBean;
import com.android.autohome.bean.UpLoadSingleBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.other.LocationMapActivity;
import com.android.autohome.http.BaseNetWork;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.GsonUtils;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.utils.KeyboardUtil;
import com.android.autohome.utils.PermissionPageUtils;
import com.android.autohome.utils.PhotoPickerUtil;
import com.android.autohome.utils.TimeCount;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.utils.language.SpUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;

    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;

    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;

    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.imageview_user_head)
    ImageView imageviewUserHead;
    @BindView(R.id.tv_bir)
    TextView tvBir;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_acc)
    TextView tvAcc;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.et_nick)
    EditText etNick;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_conf)
    EditText etPasswordConf;
    @BindView(R.id.rl_language)
    RoundLinearLayout rlLanguage;
    @BindView(R.id.rt_register)
    RoundTextView rtRegister;
    @BindView(R.id.ll_head_pic)
    LinearLayout llHeadPic;
    @BindView(R.id.ll_bir)
    LinearLayout llBir;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_general_user)
    TextView tvGeneralUser;
    @BindView(R.id.tv_install_user)
    TextView tvInstallUser;
    @BindView(R.id.ll_installer_address)
    LinearLayout llInstallerAddress;
    @BindView(R.id.tv_address_installer)
    TextView tvAddressInstaller;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.ll_installer_experience)
    LinearLayout llInstallerExperience;
    @BindView(R.id.et_years)
    EditText etYears;
    @BindView(R.id.ll_installer_fuwudian)
    LinearLayout llInstallerFuwudian;
    @BindView(R.id.et_service)
    EditText etService;
    @BindView(R.id.ll_installer_weixiu)
    LinearLayout llInstallerWeixiu;
    @BindView(R.id.checkbox_yes)
    CheckBox checkboxYes;
    @BindView(R.id.checkbox_false)
    CheckBox checkboxFalse;
    @BindView(R.id.line_dizhi)
    View lineDizhi;
    @BindView(R.id.line_jingyan)
    View lineJingyan;
    @BindView(R.id.line_fuwudian)
    View lineFuwudian;
    @BindView(R.id.line_weixiu)
    View lineWeixiu;
    @BindView(R.id.line_putong_address)
    View linePutongAddress;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_language)
    TextView tvLanguage;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;

    /**
     * Account type sent to the server: "1" for a general user, "2" for an installer. Only
     * updateLanguage sets it, and the rt_register click reads it to choose between register and
     * registerForInstall.
     */
    private String userType = "1";

    /**
     * These three lists run in parallel. options2Items.get(i) holds the city names of province
     * options1Items.get(i), and options3Items.get(i).get(c) holds the area names of city c in that
     * province. They are filled on the background thread started in initView, and showCity waits
     * for that thread before it hands them to the picker.
     */
    private ArrayList<AddreddBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Background parse of pcd.json. initView starts it once, and showCity joins it before the
     * three option lists are read.
     */
    private Thread jsonThread;
    /**
     * Server URL of the uploaded head picture. It is set only when an upload in LoadImage
     * succeeds, so it stays null until then, and both register methods pass it along as it is.
     */
    private String avater;
    /**
     * Location names and coordinates copied from the LocationMapActivity result in
     * onActivityResult. registerForInstall needs provinceName and cityName to be non-empty before
     * it will send.
     */
    private String provinceName, cityName, adName, snippet, title, lng, lat;
    /**
     * Ids of the province, city and area chosen in showCity. All three are 0 until a pick is made,
     * and register treats that all-zero state as "no address".
     */
    int province, city, area;

    /**
     * Opens this screen from any Context. No extras are passed, because the screen starts from an
     * empty form.
     */
    public static void Launch(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SpUtil spUtil = SpUtil.getInstance(this);
        String language = spUtil.getString("language");
    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getLayout() {
        // This layout must contain every id bound by the @BindView fields and listed in @OnClick.
        return R.layout.activity_register;
    }


    /**
     * Starts the region parse first, so the lists are likely ready by the time the user opens the
     * address picker. It then selects the general-user tab as the default.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.login_reigster_title);
        llRight.setVisibility(View.VISIBLE);
        titleBarRight.setVisibility(View.VISIBLE);
        titleBarRight.setText(R.string.home_four_settings_language);
        jsonThread = new Thread(new Runnable() {
            @Override
            public void run() {
                //            解析地区数据
                initJsonData();
            }
        });
        jsonThread.start();
        // Starts in general-user mode, so userType is "1" and the installer rows are hidden until
        // the installer tab is tapped.
        updateLanguage(1);
        // These two listeners make the pair act like radio buttons: checking one unchecks the
        // other, and unchecking one checks the other. The loop stops because CompoundButton calls
        // its listener only when the checked state actually changes. For example, checking Yes
        // while No is checked unchecks No; No's listener then sets Yes to checked, which is
        // already true, so nothing more fires.
        checkboxYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkboxFalse.setChecked(false);
                } else {
                    checkboxFalse.setChecked(true);
                }
            }
        });
        checkboxFalse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkboxYes.setChecked(false);
                } else {
                    checkboxYes.setChecked(true);
                }
            }
        });
    }

    /**
     * One handler for every tappable view. Both ll_right and rl_language open the language screen,
     * and each form action hides the keyboard before it shows a picker or sends a request.
     */
    @OnClick({R.id.ll_bir, R.id.ll_head_pic, R.id.tv_general_user, R.id.tv_install_user, R.id.tv_getcode, R.id.tv_get_address, R.id.rt_register, R.id.ll_left, R.id.ll_right, R.id.ll_address, R.id.rl_language})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_right:
                SelectLanguageActivity.Launch(this);
                break;
            case R.id.rl_language:
                SelectLanguageActivity.Launch(this);
                break;
            case R.id.ll_bir:
                KeyboardUtil.hideKeyboard(this);
                showTimePick();
                break;
            case R.id.ll_head_pic:
                KeyboardUtil.hideKeyboard(this);
                // Single-image pick. Only the real path of the first result is used; it is
                // uploaded through LoadImage, and the preview appears only after the upload
                // succeeds.
                PhotoPickerUtil.selectSinglePhoto(mActivity, null, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result.size() != 0) {
                            List<String> uploadPaths = new ArrayList<>();
                            for (int i = 0; i < result.size(); i++) {
                                LocalMedia media = result.get(i);
                                String realPath = media.getRealPath();
                                uploadPaths.add(realPath);
                            }
                            if (uploadPaths.size() != 0) {
                                String imgPath = uploadPaths.get(0);
                                LoadImage(uploadPaths.get(0));
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            // Requests an SMS code for the typed phone number. Only emptiness is checked here; the
            // length and the other fields are checked when the user registers.
            case R.id.tv_getcode:
                String phoneNumber = etPhone.getText().toString().trim();
                String password = etPassword.getText().toString();
                String passwordConf = etPasswordConf.getText().toString().trim();
                KeyboardUtil.hideKeyboard(this);
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtil.showToast(getString(R.string.regist_input_phone));
                    return;
                }
                // The "register" argument marks the purpose of the code. On success the server
                // message is shown and a TimeCount of 60000 ms with a 1000 ms tick drives
                // tvGetcode, so the button counts down over 60 one-second steps.
                new OkgoNetwork(this).sendCode(phoneNumber, "register", new BeanCallback<StringBean>(this, StringBean.class, true) {
                    @Override
                    public void onSuccess(StringBean stringBean, String code) {
                        ToastUtil.showToast(stringBean.getMsg());
                        TimeCount timeCount = new TimeCount(60000, 1000, tvGetcode);
                        timeCount.start();
                    }
                });
                break;
            // Both password fields are trimmed before they are compared. The current userType
            // picks which method checks and sends the form; any value other than "1" or "2" sends
            // nothing.
            case R.id.rt_register:
                String phone = etPhone.getText().toString().trim();
                String nickname = etNick.getText().toString().trim();
                String originPassword = etPassword.getText().toString().trim();
                String toPassword = etPasswordConf.getText().toString().trim();
                KeyboardUtil.hideKeyboard(this);
                if (userType.equals("1")) {
                    register(phone, nickname, originPassword, toPassword);
                } else if (userType.equals("2")) {
                    registerForInstall(phone, nickname, originPassword, toPassword);
                }
                break;
            case R.id.tv_general_user:
                updateLanguage(1);
                break;
            case R.id.tv_install_user:
                updateLanguage(2);
                break;
            case R.id.tv_get_address:
                checkPermission();
                break;
            case R.id.ll_address:
                KeyboardUtil.hideKeyboard(this);
                showCity();
                break;
        }
    }

    /**
     * Checks a general-user form in a fixed order (phone, phone length, nickname, password,
     * password match, code) and stops at the first failure with a toast. The address is the three
     * picker ids joined by commas; for example, province 11, city 1101 and area 0 become
     * "11,1101,0". The address and birthday are optional here, and the installer-only arguments
     * are sent as empty strings.
     */
    private void register(String phoneCode, String nickname, String originPasswrod, String toPassword) {
        String address;

        // All three ids still 0 means no pick was made, so an empty address is sent rather than
        // "0,0,0".
        if (province == 0 && city == 0 && area == 0) {
            address = "";
        } else {
            address = province + "," + city + "," + area;
        }
        if (TextUtils.isEmpty(phoneCode)) {
            ToastUtil.showToast(getString(R.string.phone_no_null));
            return;
        }
        // Only numbers shorter than 11 characters are rejected; longer input passes this check.
        if (phoneCode.length() < 11) {
            ToastUtil.showToast(getString(R.string.account_error));
            return;
        }
        if (TextUtils.isEmpty(nickname)) {
            ToastUtil.showToast(getString(R.string.nick_no_null));
            return;
        }
        if (TextUtils.isEmpty(originPasswrod)) {
            ToastUtil.showToast(getString(R.string.pwd_no_null));
            return;
        }
        if (!originPasswrod.equals(toPassword)) {
            ToastUtil.showToast(getString(R.string.pass_no_same_again));
            return;
        }
        if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
            ToastUtil.showToast(getString(R.string.code_no_null));
            return;
        }
        OkgoNetwork.getStatic(this).getRegister(etCode.getText().toString(), phoneCode, nickname, originPasswrod,
                toPassword, userType, address,
                avater, tvBir.getText().toString(), "", "", "", "", "", "", "",
                new BeanCallback<StringBean>(this, StringBean.class, true) {
                    @Override
                    public void onSuccess(StringBean stringBean, String code) {
                        // On success the server message is shown, the login screen opens, and this
                        // screen finishes, so Back does not return to the filled form.
                        ToastUtil.showToast(stringBean.getMsg());
                        LoginActivity.Launch(RegisterActivity.this);
                        baseFinish();
                    }
                });
    }

    /**
     * Installer version of register. It runs the same first six checks, then requires a location,
     * years of work and a service company. The address is made from the names the map screen
     * returned; for example, "P", "C" and "D" become "P,C,D". If provinceName or cityName is
     * empty, the address stays empty and the location check rejects the form.
     */
    private void registerForInstall(String phoneCode, String nickname, String originPasswrod, String toPassword) {
        String address;
        if (!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName)) {
            address = provinceName + "," + cityName + "," + adName;
        } else {
            address = "";
        }
        if (TextUtils.isEmpty(phoneCode)) {
            ToastUtil.showToast(getString(R.string.phone_no_null));
            return;
        }
        if (phoneCode.length() < 11) {
            ToastUtil.showToast(getString(R.string.account_error));
            return;
        }
        if (TextUtils.isEmpty(nickname)) {
            ToastUtil.showToast(getString(R.string.nick_no_null));
            return;
        }
        if (TextUtils.isEmpty(originPasswrod)) {
            ToastUtil.showToast(getString(R.string.pwd_no_null));
            return;
        }
        if (!originPasswrod.equals(toPassword)) {
            ToastUtil.showToast(getString(R.string.pass_no_same_again));
            return;
        }
        if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
            ToastUtil.showToast(getString(R.string.code_no_null));
            return;
        }
        // Placed after the common checks, so the user is told about the phone, password or code
        // before a missing location.
        if (TextUtils.isEmpty(address)) {
            ToastUtil.showToast(getString(R.string.qinghuoqu_location));
            return;
        }
        // Years and service company are checked without trimming, so an entry made only of spaces
        // passes.
        if (TextUtils.isEmpty(etYears.getText().toString())) {
            ToastUtil.showToast(getString(R.string.please_work_year));
            return;
        }
        if (TextUtils.isEmpty(etService.getText().toString())) {
            ToastUtil.showToast(getString(R.string.please_service_company));
            return;
        }
        SpUtil spUtil = SpUtil.getInstance(AppApplication.getInstances());
        String language = spUtil.getString("language");
        if (language.equals("ch")) {
        } else if (language.equals("en")) {

        }
        // The repair answer is "1" when Yes is checked and "2" otherwise. Because the two checkbox
        // listeners keep exactly one box checked after the first toggle, "2" means No is selected.
        String is;
        if (checkboxYes.isChecked()) {
            is = "1";
        } else {
            is = "2";
        }
        // The same call as in register, but the installer slots are filled: the detail address is
        // snippet followed by title with no separator, then longitude, latitude, service company,
        // years and the repair answer.
        OkgoNetwork.getStatic(this).getRegister(etCode.getText().toString(), phoneCode,
                nickname, originPasswrod,
                toPassword, userType, address,
                avater, tvBir.getText().toString(), "", snippet + title,
                lng, lat, etService.getText().toString(),
                etYears.getText().toString(), is,
                new BeanCallback<StringBean>(this, StringBean.class, true) {
                    @Override
                    public void onSuccess(StringBean stringBean, String code) {
                        ToastUtil.showToast(stringBean.getMsg());
                        LoginActivity.Launch(RegisterActivity.this);
                        baseFinish();
                    }
                });
    }

    /**
     * Only the result code is tested, not the request code, so any result that returns
     * RESULT_LOCATION replaces all seven location fields. The summary shown joins the parts with
     * no separators.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == LocationMapActivity.RESULT_LOCATION) {
            provinceName = data.getStringExtra("provinceName");
            cityName = data.getStringExtra("cityName");
            adName = data.getStringExtra("adName");
            snippet = data.getStringExtra("snippet");
            title = data.getStringExtra("title");
            lng = data.getStringExtra("lng");
            lat = data.getStringExtra("lat");
            tvAddressInstaller.setText(provinceName + cityName + adName + snippet + title);
        }
    }

    /**
     * Uploads the chosen image and stores the returned URL in avater. The preview loads the local
     * path rather than the URL, and a failed upload leaves both the field and the preview
     * unchanged.
     */
    private void LoadImage(String path) {
        new BaseNetWork(this).uploadSingle(path, new BeanCallback<UpLoadSingleBean>(this, UpLoadSingleBean.class,
                true) {
            @Override
            public void onSuccess(UpLoadSingleBean upLoadSingleBean, String code) {
                avater = upLoadSingleBean.getResult().getUrl();
                ImageUtil.loadImage(path, imageviewUserHead);
            }
        });
    }

    /**
     * Switches the form between the two account types. Type 1 highlights the general tab, sets
     * userType to "1", shows the picker address row and hides the four installer rows with their
     * divider lines. Any other value does the reverse and sets userType to "2".
     */
    private void updateLanguage(int type) {
        if (type == 1) {
            tvGeneralUser.setTextColor(getResources().getColor(R.color.theme_color));
            tvInstallUser.setTextColor(getResources().getColor(R.color.text_black));
            userType = "1";
            llAddress.setVisibility(View.VISIBLE);
            linePutongAddress.setVisibility(View.VISIBLE);
            llInstallerAddress.setVisibility(View.GONE);
            lineDizhi.setVisibility(View.GONE);
            llInstallerExperience.setVisibility(View.GONE);
            lineJingyan.setVisibility(View.GONE);
            llInstallerFuwudian.setVisibility(View.GONE);
            lineFuwudian.setVisibility(View.GONE);
            llInstallerWeixiu.setVisibility(View.GONE);
            lineWeixiu.setVisibility(View.GONE);
        } else {
            tvGeneralUser.setTextColor(getResources().getColor(R.color.text_black));
            tvInstallUser.setTextColor(getResources().getColor(R.color.theme_color));
            userType = "2";
            llAddress.setVisibility(View.GONE);
            linePutongAddress.setVisibility(View.GONE);
            llInstallerAddress.setVisibility(View.VISIBLE);
            lineDizhi.setVisibility(View.VISIBLE);
            llInstallerExperience.setVisibility(View.VISIBLE);
            lineJingyan.setVisibility(View.VISIBLE);
            llInstallerFuwudian.setVisibility(View.VISIBLE);
            lineFuwudian.setVisibility(View.VISIBLE);
            llInstallerWeixiu.setVisibility(View.VISIBLE);
            lineWeixiu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens a date picker for the birthday. The chosen date is written into tvBir by getTime, and
     * that text is later sent with either kind of registration.
     */
    private void showTimePick() {

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1950, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2020, 1, 1);

        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // tvBir holds the only copy of the chosen date; the register methods read its text
                // directly.
                tvBir.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getResources().getString(R.string.home_four_account_pop_sr_cancel))
                .setSubmitText(getResources().getString(R.string.home_four_account_pop_sr_ok))
                .setContentSize(18)
                .setTitleSize(20)
                .setTitleText("")
                .setOutSideCancelable(true)
                .isCyclic(false)// 是否循环滚动
                .setTitleColor(Color.BLACK)
                .setCancelColor(getResources().getColor(R.color.home_tab_select_nor))
                .setSubmitColor(getResources().getColor(R.color.home_tab_select))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build();

        // The picker opens on the current date each time, not on a date picked before.
        pvTime.setDate(Calendar.getInstance());//弹出选择器时默认选中当前时间
        pvTime.show();
    }

    /**
     * Formats a date as a four-digit year, a two-digit month and a two-digit day joined by
     * hyphens. A new formatter is made on each call.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * The join blocks the UI thread until the parse is done. If the wait is interrupted, the
     * picker is not shown, which avoids reading lists that may be half filled.
     */
    private void showCity() {
        // A tap while the lists are still being filled waits for the parse to end.
        try {
            jsonThread.join();
        } catch (InterruptedException e) {
            return;
        }
        // The picker's three indices address the parallel lists directly. The text shown is the
        // province, city and area names joined by "-", so a city without districts ends in a
        // trailing "-" followed by the empty placeholder.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + "-" + options2Items.get(options1).get(options2)
                        + "-" + options3Items.get(options1).get(options2).get(options3);

                // Ids come from the AddreddBean tree by the same three indices that picked the
                // names. Integer.parseInt throws if an area_id is not a plain integer. A city
                // without districts shows only the empty placeholder, and its area id is 0.
                province = Integer.parseInt(options1Items.get(options1).getArea_id());
                city = Integer.parseInt(options1Items.get(options1).getChildrens().get(options2).getArea_id());
                List<AddreddBean> areas = options1Items.get(options1).getChildrens().get(options2).getChildrens();
                area = areas == null || areas.isEmpty() ? 0 : Integer.parseInt(areas.get(options3).getArea_id());

                // Only the names are shown; the ids saved above are what register sends.
                tvAddress.setText(tx);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // The background parse has ended, so the picker is given the whole lists.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        // Each tap builds and shows a new picker, so earlier selections are not kept in the picker
        // itself.
        pvOptions.show();
    }


    /**
     * Runs on jsonThread. It reads pcd.json, stores the parsed province tree as options1Items, and
     * builds the parallel name lists from it. For example, a province with two cities, where the
     * first has areas X and Y and the second has none, adds [c1, c2] to options2Items and [[X, Y],
     * [""]] to options3Items. If parsing fails, all three lists stay empty.
     */
    private void initJsonData() {//解析数据

        // Loaded from the assets folder, so the region data comes with the app and needs no
        // network.
        String JsonData = GsonUtils.getJson(this, "pcd.json");//获取assets目录下的json文件数据

        ArrayList<AddreddBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // One entry is added to options2Items and one to options3Items for each province, in the
        // same order, so the index of a province is the same in all three lists.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            // Each city adds one name to CityList and one area list to Province_AreaList, so city
            // index c lines up across both levels.
            for (int c = 0; c < jsonBean.get(i).getChildrens().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getChildrens().get(c).getArea_cn();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表


                //如果无地区数据，添加空字符串，防止三个选项长度不匹配
                if (jsonBean.get(i).getChildrens().get(c).getChildrens() == null
                        || jsonBean.get(i).getChildrens().get(c).getChildrens().size() == 0) {
                    City_AreaList.add("");
                } else {

                    for (int d = 0; d < jsonBean.get(i).getChildrens().get(c).getChildrens().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getChildrens().get(c).getChildrens().get(d).getArea_cn();

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                // The area list is added even when it holds only the placeholder, so options3Items
                // keeps one list for every city.
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Turns the JSON array of provinces into AddreddBean objects one element at a time with Gson.
     * If any exception occurs, it shows a toast and returns the entries parsed before the failure,
     * so a broken file gives a shorter or empty list rather than a crash.
     */
    public ArrayList<AddreddBean> parseData(String result) {//Gson 解析
        ArrayList<AddreddBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject returns null for an element that is not an object; calling
                // toString on it then throws, which ends the loop through the catch below.
                AddreddBean entity = gson.fromJson(data.optJSONObject(i).toString(), AddreddBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("地区解析失败");
        }
        return detail;
    }

    /**
     * Asks for the three location permissions as one request. requestEachCombined emits a single
     * combined Permission: granted only if all three are granted, and a rationale flag set if any
     * denied permission may still be asked for again. Only full consent opens the map screen,
     * whose result comes back through onActivityResult.
     */
    @SuppressLint("CheckResult")
    private void checkPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        String permissionName = permission.name;
                        // Launching from here sends the user to LocationMapActivity, which returns
                        // the installer's location.
                        if (permission.granted) {
                            // 用户已经同意该权限
                            LocationMapActivity.Launch(RegisterActivity.this);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）
                            new MessageDialog(getString(R.string.warning), getString(R.string.cant_allow_permission_message),
                                    getString(R.string.to_setting_permission), getString(R.string.cancel))
                                    .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                        @Override
                                        public boolean onClick(MessageDialog dialog, View v) {
                                            //跳转到权限设置界面
                                            PermissionPageUtils permissionPageUtils = new PermissionPageUtils(RegisterActivity.this);
                                            permissionPageUtils.jumpPermissionPage();
                                            return false;
                                        }
                                    })
                                    .show();
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            new MessageDialog(getString(R.string.warning), getString(R.string.cant_allow_permission_message),
                                    getString(R.string.to_setting_permission), getString(R.string.cancel))
                                    .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                        @Override
                                        public boolean onClick(MessageDialog dialog, View v) {
                                            //跳转到权限设置界面
                                            PermissionPageUtils permissionPageUtils = new PermissionPageUtils(RegisterActivity.this);
                                            permissionPageUtils.jumpPermissionPage();
                                            return false;
                                        }
                                    })
                                    .show();
                        }
                    }
                });
    }

}
