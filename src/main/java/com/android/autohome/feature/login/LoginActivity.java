/*
 * Handles account login and the screens around it. Setup fills the title bar, colors the language
 * labels, and prefills phone and password from the values saved after the last login. It may also
 * show the privacy dialog, hooks up the agreement links, and, unless launched with the "lock"
 * extra, jumps to LockLoginActivity when both a token and a gesture for the saved mobile exist.
 * getData runs an update check that can show a forced or an optional update dialog. Tapping login
 * requires the agreement checkbox and a connection, then calls the login API; on success the
 * response is copied into preferences, the video SDK token is set, and loginTuYa opens
 * MainActivity.
 */
package com.android.autohome.feature.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.CheckVersionBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.login.bean.AgreementBean;
import com.android.autohome.feature.login.bean.LoginBean;
import com.android.autohome.feature.main.MainActivity;
import com.android.autohome.feature.other.WebActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.KeyboardUtil;
import com.android.autohome.utils.NetUtils;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.utils.UpdateManager;
import com.android.autohome.utils.language.SpUtil;
import com.android.autohome.widget.AutoLinkStyleTextView;
import com.android.autohome.widget.dialog.AgreementDialog;
import com.flyco.roundview.RoundTextView;
import com.socks.library.KLog;
import com.videogo.openapi.EZOpenSDK;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_clean_phone)
    ImageView ivCleanPhone;
    @BindView(R.id.rl_clean_phone)
    RelativeLayout rlCleanPhone;
    @BindView(R.id.tv_acc)
    TextView tvAcc;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_clean_pwd)
    ImageView ivCleanPwd;
    @BindView(R.id.rl_clean_pwd)
    RelativeLayout rlCleanPwd;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.rl_eye_pwd)
    RelativeLayout rlEyePwd;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.csstv_agreement)
    AutoLinkStyleTextView mCSSTextView;
    @BindView(R.id.csstv_agreement_en)
    AutoLinkStyleTextView mCSSTextViewEn;
    @BindView(R.id.csstv_agreement_vi)
    AutoLinkStyleTextView mCSSTextViewVi;
    @BindView(R.id.rt_login)
    RoundTextView rtLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_chinese)
    TextView tvChinese;
    @BindView(R.id.tv_english)
    TextView tvEnglish;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    /**
     * True while the password is masked; updatePass flips it on each tap of the eye, so the first
     * tap shows the text.
     */
    private boolean isVisiable = true;

    public static void Launch(Context context) {
        Intent mIntent = new Intent(context, LoginActivity.class);
        context.startActivity(mIntent);
    }

    /**
     * initView only tests this extra for emptiness, so any non-empty value, such as the "lock"
     * sent by LockScreenActivity, suppresses the jump to the lock login.
     */
    public static void Launch(Context context, String  type) {
        Intent mIntent = new Intent(context, LoginActivity.class);
        mIntent.putExtra("lock",type);
        context.startActivity(mIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The saved language is read again on every resume, so the visible agreement text follows
        // the stored value whenever this screen comes back to the front.
        SpUtil spUtil = SpUtil.getInstance(LoginActivity.this);
        String language = spUtil.getString("language");
        // A String switch throws on null, so the stored language must be non-null; for any value
        // other than these three codes, the visibilities stay as the layout set them.
        switch (language) {
            case "ch":
                mCSSTextViewEn.setVisibility(View.GONE);
                mCSSTextView.setVisibility(View.VISIBLE);
                mCSSTextViewVi.setVisibility(View.GONE);
                break;
            case "en":
                mCSSTextViewEn.setVisibility(View.VISIBLE);
                mCSSTextView.setVisibility(View.GONE);
                mCSSTextViewVi.setVisibility(View.GONE);
                break;
            case "vi":
                mCSSTextViewEn.setVisibility(View.GONE);
                mCSSTextView.setVisibility(View.GONE);
                mCSSTextViewVi.setVisibility(View.VISIBLE);
                break;

        }


    }

    @Override
    protected void getData() {
        checkVersion();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title bar hides its left area and uses the right slot as the language entry, which
        // onViewClicked routes to SelectLanguageActivity.
        llLeft.setVisibility(View.GONE);
        titleBarTitle.setText(R.string.login_btn_login);
        llRight.setVisibility(View.VISIBLE);
        titleBarRight.setVisibility(View.VISIBLE);
        titleBarRight.setText(R.string.home_four_settings_language);
        SpUtil spUtil = SpUtil.getInstance(LoginActivity.this);
        String language = spUtil.getString("language");
        // Only "ch" and "en" recolor the labels; with "vi" or any other value both labels keep
        // their layout colors.
        if (language.equals("ch")) {
            tvChinese.setTextColor(getResources().getColor(R.color.theme_color));
            tvEnglish.setTextColor(getResources().getColor(R.color.gray_d3d3d3));
        } else if (language.equals("en")) {
            tvChinese.setTextColor(getResources().getColor(R.color.gray_d3d3d3));
            tvEnglish.setTextColor(getResources().getColor(R.color.theme_color));
        }
        // Login writes these keys on success, so the fields show the trimmed credentials from the
        // last successful login.
        String userName = PreferenceUtil.getString(this, "USER_MOBILE_", "");
        String userPwd = PreferenceUtil.getString(this, "USER_PASSWORD_", "");
        etPhone.setText(userName);
        etPwd.setText(userPwd);

        // The flag defaults to true, and this class never writes SHOW_PRIVACY_, so the dialog
        // appears until some other code clears it.
        if (PreferenceUtil.getBoolean(this, "SHOW_PRIVACY_", true)) {
            showAgreementDialog();
        }
        // Positions 0 and 1 are mapped to the service and privacy documents, and any other
        // position does nothing; all three language variants carry the same mapping.
        mCSSTextView.setOnClickCallBack(position -> {
            if (position == 0) {
                getAgreement("service_agreement");
            } else if (position == 1) {
                getAgreement("privacy_agreement");
            }
        });
        mCSSTextViewEn.setOnClickCallBack(position -> {
            if (position == 0) {
                getAgreement("service_agreement");
            } else if (position == 1) {
                getAgreement("privacy_agreement");
            }
        });
        mCSSTextViewVi.setOnClickCallBack(position -> {
            if (position == 0) {
                getAgreement("service_agreement");
            } else if (position == 1) {
                getAgreement("privacy_agreement");
            }
        });
        // The jump happens only when not arriving from the lock screen. It needs a stored token
        // and a non-empty entry under the saved mobile, which is the gesture key
        // LockScreenActivity reads; when both exist, this screen finishes so Back cannot return to
        // it.
        String type = getIntent().getStringExtra("lock");
        if (TextUtils.isEmpty(type)) {
            if (!TextUtils.isEmpty(PreferenceUtil.getPreference_String("token", ""))) {
                if (!TextUtils.isEmpty(PreferenceUtil.getString(this, userName, ""))) {
                    LockLoginActivity.Launch(this);
                    baseFinish();
                }
            }
        }
    }

    /**
     * 隐私政策弹窗
     */
    private void showAgreementDialog() {
        AgreementDialog privacyDialog = AgreementDialog.newInstance(LoginActivity.this);
        privacyDialog.show(getSupportFragmentManager(), "AgreementDialog");
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.ll_right, 2131298017, 2131298063, R.id.tv_forget_pwd, R.id.tv_register, R.id.rt_login, R.id.rl_clean_phone, R.id.rl_clean_pwd, R.id.rl_eye_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_right:
                SelectLanguageActivity.Launch(LoginActivity.this);
                break;
            case R.id.rl_clean_phone:
                etPhone.setText("");
                break;
            case R.id.rl_clean_pwd:
                etPwd.setText("");
                break;
            case R.id.rl_eye_pwd:
                updatePass();
                break;
            case R.id.tv_forget_pwd:
                ForgetPwdActivity.Launch(LoginActivity.this);
                break;
            case R.id.rt_login:
                // Both fields are trimmed, so surrounding spaces reach neither the server nor the
                // saved credentials.
                KeyboardUtil.hideKeyboard(this);
                String userPhone = etPhone.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();
                boolean isChecked = checkbox.isChecked();
                // The agreement check comes before the network check, so an unchecked box never
                // triggers a request.
                if (!isChecked) {
                    ToastUtil.showToast(getString(R.string.please_check_login_xieyi));
                    return;
                }
                // isNetworkAvailable shows the no-network toast itself, so nothing more is needed
                // when it returns false.
                if (!isNetworkAvailable()) {

                } else {
                    Login(userPhone, pwd);
                }
                break;
            case R.id.tv_register:
                RegisterActivity.Launch(LoginActivity.this);
                break;
        }
    }

    /**
     * Switches between plain and masked text by swapping the field's transformation method and the
     * eye icon. For example, with isVisiable true a tap shows the text and sets it false, and the
     * next tap masks the text again and sets it true.
     */
    private void updatePass() {
        if (isVisiable) {
            ivEye.setImageResource(R.mipmap.icon_zhengyan);
            HideReturnsTransformationMethod method = HideReturnsTransformationMethod.getInstance();
            //显示密码
            etPwd.setTransformationMethod(method);
            isVisiable = false;
        } else {
            //显示设置为圆点
            PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
            etPwd.setTransformationMethod(method);
            ivEye.setImageResource(R.mipmap.icon_biyan);
            isVisiable = true;
        }
    }

    /**
     * Fetches the document record for the given type and opens its URL in WebActivity; only the
     * success path is handled here.
     */
    private void getAgreement(String agreementType) {
        OkgoNetwork mOkgoNetwork = new OkgoNetwork(this);
        mOkgoNetwork.getDocuments(agreementType, new BeanCallback<AgreementBean>(LoginActivity.this, AgreementBean.class, true) {
            @Override
            public void onSuccess(AgreementBean bean, String msg) {
                AgreementBean.ResultBean result = bean.getResult();
                String document_url = result.getDocument_url();
                WebActivity.Launch(LoginActivity.this, document_url);
            }
        });
    }

    /**
     * 登录
     */
    private void Login(String userPhone, String pwd) {
        // Reached only after the checkbox and network checks pass; the success handler stores the
        // session, then hands off to loginTuYa.
        OkgoNetwork.getStatic(LoginActivity.this).getLogin(userPhone, pwd, new BeanCallback<LoginBean>(LoginActivity.this, LoginBean.class, true) {
            @Override
            public void onSuccess(LoginBean bean, String msg) {
                LoginBean.ResultBean result = bean.getResult();
                // Each response field is saved under its own key for later screens, and getResult
                // must be non-null for any of these calls to work.
                PreferenceUtil.setPreference_String("IS_ZY_USER", result.getIs_zy_user());
                PreferenceUtil.setPreference_String("token", result.getToken());
                PreferenceUtil.setPreference_String("EZ_ACCESS_TOKEN", result.getYs_access_token());//直播 token
                PreferenceUtil.setPreference_String("NICK_NAME", result.getNickname());
                String phone = result.getPhone();
                // An account without a phone stores its email under USER_MOBILE instead, so that
                // key holds whichever identifier the server returned.
                if (TextUtils.isEmpty(phone)) {
                    String email = result.getEmail();
                    PreferenceUtil.setPreference_String("USER_MOBILE", email);
                } else {
                    PreferenceUtil.setPreference_String("USER_MOBILE", result.getPhone());
                }

                PreferenceUtil.setPreference_String("ZY_USERID", result.getZy_user_id());
                PreferenceUtil.setPreference_String("USER_AVATER", result.getAvatar());
                PreferenceUtil.setPreference_String("USER_BIRTH", result.getUser_birthday_text());
                PreferenceUtil.setPreference_String("USER_ID", result.getUid());
                PreferenceUtil.setPreference_String("USER_ROLE", result.getUser_role());
                PreferenceUtil.setPreference_String("is_bind_service", result.getIs_bind_service());
                PreferenceUtil.setPreference_String("is_child_account", result.getIs_child_account());
                PreferenceUtil.setPreference_String("isset_pay_password", result.getIsset_pay_password());//支付密码
                PreferenceUtil.setPreference_String("PUSH_IDENTITY", result.getPush_identity());//推送绑定标识
                PreferenceUtil.setPreference_String("USER_EMAIL", result.getEmail());

                // coolkit is optional in the response; when it is absent, the YWL_ keys keep
                // whatever values they held before.
                LoginBean.ResultBean.coolkitBean coolkit = result.getCoolkit();
                if (coolkit != null) {
                    String apikey = coolkit.getApikey();
                    String at = coolkit.getAt();
                    String country_code = coolkit.getCountry_code();
                    String at_invalidtime = coolkit.getAt_invalidtime();
                    String region = coolkit.getRegion();
                    PreferenceUtil.setPreference_String("YWL_APIKEY", apikey);
                    PreferenceUtil.setPreference_String("YWL_AT", at);
                    PreferenceUtil.setPreference_String("YWL_AT_INVALIDTIME", at_invalidtime);
                    PreferenceUtil.setPreference_String("YWL_COUNTRY_CODE", country_code);
                    PreferenceUtil.setPreference_String("YWL_REGION", region);
                }

                String ezOppenSDKToken = result.getYs_access_token();
                // These context-based keys are the ones initView and LockScreenActivity read back;
                // userPhone is the trimmed input, not the phone from the response.
                PreferenceUtil.putString(LoginActivity.this, "USER_MOBILE_", userPhone);
                PreferenceUtil.putString(LoginActivity.this, "USER_PASSWORD_", pwd);
                PreferenceUtil.putString(LoginActivity.this, "USER_AVATER_", result.getAvatar());
                EZOpenSDK.getInstance().setAccessToken(ezOppenSDKToken);//此处由开发者去设置openapi的accesstoken,而accesstoken的获取则是由开发者去实现
                // The country code is fixed at "86", and the mobile argument joins the typed
                // phone, "lb" and the uid, so phone 12345 with uid 7 gives 12345lb7; the server's
                // message becomes the toast.
                loginTuYa(result.getUid(), "86", userPhone + "lb" + result.getUid(), bean.getMsg());
            }
        });
    }

    /**
     * Logs its arguments, clears the saved TUYA_HOME_ID, stores the country code, shows the
     * message, then opens MainActivity and finishes; the id and mobile arguments are only logged.
     */
    private void loginTuYa(String stringUserId, String countryCode, String mobile, String toastMsg) {
        KLog.e("登录", countryCode);
        KLog.e("涂鸦", stringUserId);
        KLog.e("涂鸦", mobile);
        PreferenceUtil.setPreference_String("TUYA_HOME_ID", "");
        PreferenceUtil.setPreference_String("TUYA_COUNTRY_CODE", countryCode);
        ToastUtil.showToast(toastMsg);
        MainActivity.Launch(LoginActivity.this);
        baseFinish();
    }

    /**
     * Returns false and shows the network error toast when NetUtils reports no connection, so
     * callers do not need their own message.
     */
    public boolean isNetworkAvailable() {
        boolean ner = true;
        if (!NetUtils.isConnected(this)) {
            ToastUtil.showToast(getString(R.string.ner_error));
            ner = false;
        }
        return ner;
    }

    /*
     * 重新启动应用
     * */
    private void restartAct() {
        finishAllActivity();
        Intent intent_restart = getBaseContext().getPackageManager().
                getLaunchIntentForPackage(
                        getBaseContext().getPackageName());
        intent_restart.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent_restart);
    }

    /**
     * 获取升级信息
     */
    private void checkVersion() {
        // UpdateManager compares the server's version and decides whether it is newer, and
        // HAVE_NEW_VERSION is saved in both cases for other screens to read.
        OkgoNetwork.getStatic(this).checkVersion(new BeanCallback<CheckVersionBean>(this, CheckVersionBean.class, false) {
            @Override
            public void onSuccess(CheckVersionBean mCheckVersionBean, String msg) {
                CheckVersionBean.ResultBean result = mCheckVersionBean.getResult();
                String app_upload_decription = result.getApp_upload_decription();
                String app_download_url = result.getApp_download_url();
                String vesion = result.getApp_vesion();
                UpdateManager mManager = UpdateManager.getInstance(LoginActivity.this, vesion);
                String is_force_update = result.getIs_force_update();
                if (mManager.hasNewVersion()) {
                    PreferenceUtil.putBoolean(mActivity, "HAVE_NEW_VERSION", true);
                    // A forced update ("1") always shows dialog type 1, even for a version the
                    // user declined before; is_force_update must be non-null here.
                    if (is_force_update.equals("1")) {
                        showUpdateDialog(1, getString(R.string.load_new_version) + vesion, app_upload_decription, app_download_url, vesion);
                    } else {
                        // An optional update is not shown when VERSION_NUMBER equals the offered
                        // version ignoring case; any other stored value leads to dialog type 2.
                        String noLoadApp = PreferenceUtil.getString(mActivity, "VERSION_NUMBER", "");
                        if (noLoadApp.equalsIgnoreCase(vesion)) {
                            return;
                        } else {
                            showUpdateDialog(2, getString(R.string.is_load_new_version) + vesion, app_upload_decription, app_download_url, vesion);
                        }
                    }
                } else {
                    PreferenceUtil.putBoolean(mActivity, "HAVE_NEW_VERSION", false);

                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not finish this activity; it goes through exit, which ends the whole process.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void exit() {
        // Brings the home screen to the front, then ends the process with System.exit(0),
        // discarding every open activity and any network callbacks still pending.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        System.exit(0);
    }
}
