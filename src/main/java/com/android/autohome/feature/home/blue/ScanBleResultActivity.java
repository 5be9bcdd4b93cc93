/*
 * Shows the result screen for a scanned device. It reads every launch extra into fields and builds
 * a message: the binding account with masking when one is given, otherwise errorMsg. It then draws
 * up to two QR images, for the Bluetooth and Wi-Fi identifiers or for a raw qrcode. The three
 * Launch overloads each fill a different subset of extras, so keys a caller leaves out come back
 * null (or 0 for retcode) and the sections that test them stay hidden. Click handling reuses the
 * same fields: the support contact from preferences is copied, mailed or dialled, and the device
 * details are joined into clipboard text.
 */
package com.android.autohome.feature.home.blue;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.app.AppApplication;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.utils.PermissionPageUtils;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.utils.ZXingUtils;
import com.android.autohome.utils.language.SpUtil;
import com.flyco.roundview.RoundTextView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class ScanBleResultActivity extends BaseActivity {
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.iv_staus)
    ImageView ivStaus;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.iv_qr_1)
    ImageView ivQr1;
    @BindView(R.id.ll_blue)
    LinearLayout llBlue;
    @BindView(R.id.iv_qr_2)
    ImageView ivQr2;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.tv_copy_mes)
    TextView tvCopyMes;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.rtv_copy_wechat)
    RoundTextView rtvCopyWechat;
    @BindView(R.id.rtv_call)
    RoundTextView rtvCall;
    /**
     * Support contact loaded in initView. The copy and call buttons both act on it, and it may
     * hold either a phone number or an e-mail address.
     */
    private String service;
    private String errorMsg;
    private String bleKeyHash;
    private String macAndKey4;
    private String bleDevTypeId;
    private String bleType;
    private String wifiKeyHash;
    private String wifiDevTypeId;
    private String account;
    private String qrcode;
    /**
     * Read with 0 as the default, which is what the overloads that never put this extra produce.
     */
    private int retcode;

    /**
     * This variant carries retcode but no account, so initView falls back to showing errorMsg as
     * the message.
     */
    public static void Launch(String bleType, Context context, String bleKeyHash, String errorMsg, String macAndKey4, String bleDevTypeId, String wifiKeyHash, String wifiDevTypeId, int retcode) {
        Intent intent = new Intent(context,ScanBleResultActivity.class);
        intent.putExtra("bleKeyHash",bleKeyHash);
        intent.putExtra("errorMsg",errorMsg);
        intent.putExtra("macAndKey4",macAndKey4);
        intent.putExtra("bleDevTypeId",bleDevTypeId);
        intent.putExtra("wifiKeyHash",wifiKeyHash);
        intent.putExtra("wifiDevTypeId",wifiDevTypeId);
        intent.putExtra("bleType",bleType);
        intent.putExtra("retcode",retcode);
        context.startActivity(intent);
    }
    /**
     * This variant carries account instead of retcode. A non-empty account switches the message to
     * the bound-account text in place of errorMsg.
     */
    public static void Launch(String bleType,String account,Context context, String bleKeyHash, String errorMsg, String macAndKey4, String bleDevTypeId, String wifiKeyHash, String wifiDevTypeId) {
        Intent intent = new Intent(context,ScanBleResultActivity.class);
        intent.putExtra("account",account);
        intent.putExtra("bleKeyHash",bleKeyHash);
        intent.putExtra("errorMsg",errorMsg);
        intent.putExtra("macAndKey4",macAndKey4);
        intent.putExtra("bleDevTypeId",bleDevTypeId);
        intent.putExtra("wifiKeyHash",wifiKeyHash);
        intent.putExtra("wifiDevTypeId",wifiDevTypeId);
        intent.putExtra("bleType",bleType);
        context.startActivity(intent);
    }


    /**
     * This variant sends no type ids or bleType. Only the qrcode branch in initView can then draw
     * a QR image, and the title is set from a null bleType.
     */
    public static void Launch(BaseActivity context,String account, String errorMsg,String qrcode,String wifiKeyHash) {
        Intent intent = new Intent(context,ScanBleResultActivity.class);
        intent.putExtra("account",account);
        intent.putExtra("errorMsg",errorMsg);
        intent.putExtra("wifiKeyHash",wifiKeyHash);
        intent.putExtra("qrcode",qrcode);
        context.startActivity(intent);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Every extra is read before any section is built, because each section is chosen by which
        // of these fields are non-empty.
        Intent intent = getIntent();
        bleType = intent.getStringExtra("bleType");
        titleBarTitle.setText(bleType);
        bleKeyHash = intent.getStringExtra("bleKeyHash");
        errorMsg = intent.getStringExtra("errorMsg");
        macAndKey4 = intent.getStringExtra("macAndKey4");
        bleDevTypeId = intent.getStringExtra("bleDevTypeId");
        wifiKeyHash = intent.getStringExtra("wifiKeyHash");
        wifiDevTypeId = intent.getStringExtra("wifiDevTypeId");
        account = intent.getStringExtra("account");
        qrcode = intent.getStringExtra("qrcode");
        retcode = intent.getIntExtra("retcode",0);
        // The empty default is what later code gets when no contact is stored, and the label then
        // shows only its resource prefix.
        service = PreferenceUtil.getPreference_String("SERVICE_MOBILE", "");
        tvService.setText(getString(R.string.kefudianhuaweixin)+service);
        if (!TextUtils.isEmpty(account)) {
            // 11-digit phone numbers are shown with the middle digits masked
            String shownAccount = account;
            // Keeps the first 3 and last 4 digits of an 11-character account: 13812345678 becomes
            // 138****5678. Other lengths are shown unmasked.
            if (account.length()==11){
                String phone_one = account.substring(0, 3);
                String phone_two = account.substring(7, 11);
                shownAccount=phone_one+"****"+phone_two;
            }
            // The language key picks the wording. "ch" and any unrecognised key share the same
            // text, while "en" and "vi" have their own.
            String language_key = SpUtil.getInstance(AppApplication.getInstances()).getString("language");
            if (language_key.equals("ch")){
                tvMessage.setText("设备已被"+shownAccount+"用户绑定\n"+getString(R.string.shifoushibenrenhaoma)+getString(R.string.ruguolaiwufajiejue));

            }else if (language_key.equals("en")){
                tvMessage.setText("The device is bound to "+shownAccount+"\n"+getString(R.string.shifoushibenrenhaoma)+getString(R.string.ruguolaiwufajiejue));
            }else if (language_key.equals("vi")){
                tvMessage.setText("Thiết bị này đã được kết nối với tài khoản :"+shownAccount+". \n" +
                        "Nếu đây là tài khoản của bạn, hãy đăng nhập vào tài khoản để gỡ bỏ thiết bị. Nếu bạn không thể giải quyết vấn đề, vui lòng chụp ảnh màn hình giao diện này lại hoặc nhấn chọn Sao chép thông tin thiết bị và liên hệ với dịch vụ hỗ trợ khách hàng để được trợ giúp.");
            }else{
                tvMessage.setText("设备已被"+shownAccount+"用户绑定\n"+getString(R.string.shifoushibenrenhaoma)+getString(R.string.ruguolaiwufajiejue));
            }

        }else {
            // With no account the raw errorMsg is shown. A null errorMsg prints as "null" through
            // string concatenation.
            tvMessage.setText(errorMsg + "\n"+getString(R.string.ruguolaiwufajiejue));
        }

        // The Bluetooth QR appears only when key hash, type id and errorMsg are all non-empty. Its
        // payload is keyHash_typeId_tenantId; for example hash AB12, type 7 and tenant 2 give
        // AB12_7_2, with 2 passed as the getInt default.
        if (!TextUtils.isEmpty(bleKeyHash) && !TextUtils.isEmpty(bleDevTypeId)&&!TextUtils.isEmpty(errorMsg)) {
            llBlue.setVisibility(View.VISIBLE);
            int tenantId = PreferenceUtil.getInt(mActivity, "ZY_TenantId_", 2);
            Bitmap bitmap = ZXingUtils.createQRImage(bleKeyHash + "_" + bleDevTypeId+"_"+tenantId, 400, 400);
            ivQr1.setImageBitmap(bitmap);
        }

        // Same rule and payload format as the Bluetooth block, but drawn into the second image
        // view.
        if (!TextUtils.isEmpty(wifiKeyHash) && !TextUtils.isEmpty(wifiDevTypeId)&&!TextUtils.isEmpty(errorMsg)) {
            llWifi.setVisibility(View.VISIBLE);
            int tenantId = PreferenceUtil.getInt(mActivity, "ZY_TenantId_", 2);
            Bitmap bitmap = ZXingUtils.createQRImage(wifiKeyHash + "_" + wifiDevTypeId+"_"+tenantId, 400, 400);
            ivQr2.setImageBitmap(bitmap);
        }

        // Runs last, so a non-empty qrcode replaces any Wi-Fi image already placed in ivQr2. Its
        // text is encoded as is, with no tenant suffix and no errorMsg check.
        if (!TextUtils.isEmpty(qrcode)){
            llWifi.setVisibility(View.VISIBLE);
            Bitmap bitmap = ZXingUtils.createQRImage(qrcode,400,400);
            ivQr2.setImageBitmap(bitmap);
        }
    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_scan_ble_result;
    }

    @Override
    @OnClick({R.id.ll_left, R.id.rtv_copy_wechat, R.id.rtv_call,R.id.tv_copy_mes})
    public void onClick(View view) {
        // Single handler for the four views the binding wires up. Each branch works on fields
        // filled in initView.
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rtv_copy_wechat:
                // 将文本内容放到系统剪贴板里。
                ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the raw service string, whether it is a phone number or an address.
                ClipData clipData = ClipData.newPlainText("OcrText", service);
                cm.setPrimaryClip(clipData);
                ToastUtil.showToast(getString(R.string.fuzhichenggong));
                break;
            case R.id.rtv_call:
                // Any "@" sends the contact down the e-mail path; anything else goes to the
                // dialler.
                if (service.contains("@")){//判断是邮箱
                    String[] strings = new String[]{service};
                    // EXTRA_EMAIL takes an array of addresses, hence the one-element array.
                    Intent email = new Intent(Intent.ACTION_SEND);
                    email.setType("text/plain");
                    email.putExtra(android.content.Intent.EXTRA_EMAIL, strings);//添加发送邮件的地址
                    startActivity(email);
                }else {
                    telPhone(service);
                }
                break;
            case R.id.tv_copy_mes:
                String bleInfo;
                // Precedence: qrcode first, then Bluetooth-only details when wifiKeyHash is empty,
                // otherwise both sets. The type id and bleType are joined with no separator, so 7
                // and X give 7X.
                if (!TextUtils.isEmpty(qrcode)){
                    bleInfo = "wifi序号："+qrcode + "\n"
                            + "问题描述："+errorMsg;
                }else if (TextUtils.isEmpty(wifiKeyHash)){
                    bleInfo = "设备类型蓝牙："+bleDevTypeId + bleType + "\n"
                            + "蓝牙序号："+bleKeyHash + "\n"
                            + "问题描述："+errorMsg;
                }else {
                    bleInfo = "设备类型蓝牙："+bleDevTypeId + bleType + "\n"
                            + "设备类型wifi："+ wifiDevTypeId + "\n"
                            + "蓝牙序号："+ bleKeyHash +"\n"
                            + "wifi序号："+ wifiKeyHash + "\n"
                            + "问题描述："+errorMsg;
                }

                // 将文本内容放到系统剪贴板里。
                ClipboardManager mes = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mesData = ClipData.newPlainText("OcrText", bleInfo);
                mes.setPrimaryClip(mesData);
                ToastUtil.showToast(getString(R.string.fuzhichenggong));
                break;
        }
    }

    /**
     * Opens the dialler with the number prefilled when call permission is already held.
     * ACTION_DIAL does not place the call itself. Otherwise it shows an explanation first and
     * requests CALL_PHONE only after the user taps it.
     */
    private void telPhone(String service) {
        boolean callPhone = mActivity.hasCallPhonePermissions();
        if (callPhone) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + service));
            startActivity(intent);
        } else {
            mActivity.showPermissionDescription(getString(R.string.bodadianhuaquanxianshuoming), getString(R.string.bodadianhuaxinxi),new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RxPermissions rxPermissions = new RxPermissions(mActivity);
                    // requestEachCombined emits one combined Permission result for the requested
                    // set.
                    rxPermissions.requestEachCombined(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            // A result with the rationale flag set shows a toast and opens the
                            // system permission page through PermissionPageUtils. Any other result
                            // opens the dialler.
                            if (permission.shouldShowRequestPermissionRationale){
                                Toast.makeText(mActivity,getString(R.string.qingdaoshezhiye),Toast.LENGTH_SHORT).show();
                                PermissionPageUtils permissionPageUtils = new PermissionPageUtils(mActivity);
                                permissionPageUtils.jumpPermissionPage();
                            } else {
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + service));
                                startActivity(intent);
                            }
                        }
                    });
                }
            });
        }
    }
}
