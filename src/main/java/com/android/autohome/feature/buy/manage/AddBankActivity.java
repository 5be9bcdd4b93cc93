/*
 * Lets the user add a bank card by typing a card number and holder name, choosing a bank from a
 * bottom menu filled from the server, and submitting all three. Picking a bank stores its id in
 * bank_id, and the add request sends that id with the trimmed text fields. After a successful add,
 * the screen broadcasts a refresh event. What happens next depends on the "status" extra that
 * Launch put in the intent. Launch starts the screen for a result with request code 100.
 */
package com.android.autohome.feature.buy.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.bean.BankBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ToastUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddBankActivity extends BaseActivity {
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.et_bank_num)
    EditText etBankNum;
    /**
     * Despite its name this is a TextView, not an input: it shows the bank picked from the menu
     * and turns text_black once a pick is made.
     */
    @BindView(R.id.et_bank_status)
    TextView etBankStatus;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    /**
     * Taken from the launching intent: "add_new" only closes after success, "add_first" also opens
     * the withdrawal screen first, and any other value leaves this screen open.
     */
    private String status;
    /**
     * Written only by the bottom-menu selection; until a bank is picked it is still null when
     * addBank sends it.
     */
    private String bank_id;

    @Override
    protected int getLayout() {
        return R.layout.activity_add_bank;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Pads the top_view placeholder to the status bar height and switches to dark status-bar
        // icons, because the page background is light.
        ImmersionBar.with(this)
                .reset()
                .statusBarView(R.id.top_view).addTag("AddBank")
                .statusBarDarkFont(true)
                .init();
        status = getIntent().getStringExtra("status");
    }

    @Override
    protected void getData() {

    }

    /**
     * One handler serves all three views: rrl_bank has no field of its own and exists here only as
     * a click target.
     */
    @OnClick({R.id.ll_left, R.id.rrl_bank, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rrl_bank:
                getBankList();
                break;
            case R.id.tv_add:
                addBank();
                break;
        }
    }

    /**
     * Sends the trimmed card number, the chosen bank id and the trimmed name; a leading or
     * trailing space in the text boxes never reaches the server.
     */
    private void addBank() {
        OkgoNetwork.getStatic(this).addBank(etBankNum.getText().toString().trim(), bank_id, etName.getText().toString().trim(),
                new BeanCallback<StringBean>(this,StringBean.class,true) {
                    @Override
                    public void onSuccess(StringBean bean, String msg) {
                        ToastUtil.showToast(bean.getMsg());
                        // Posts the plain string "refresh_BankList" on the default EventBus so any
                        // subscriber matching that string can reload its list.
                        EventBus.getDefault().post("refresh_BankList");
                        if (status.equals("add_new")) {
                            baseFinish();
                        } else if (status.equals("add_first")) {
                            // On a first card, the user goes straight on to the withdrawal screen,
                            // and RESULT_OK tells the caller (request code 100) that a card now
                            // exists.
                            WithdrawalActivity.Launch(AddBankActivity.this, "kirin");
                            // setResult must run before baseFinish so the result is delivered with
                            // this activity's finish.
                            setResult(RESULT_OK);
                            baseFinish();
                        }
                    }
                });
    }

    /**
     * The bank list is fetched again on every tap of rrl_bank, so the menu always reflects the
     * server's current list.
     */
    private void getBankList() {
        OkgoNetwork.getStatic(this).getBankList(new BeanCallback<BankBean>(this,BankBean.class,true) {
            @Override
            public void onSuccess(BankBean bean, String msg) {
                List<BankBean.ResultBean> result=bean.getResult();
                showMenuDialog(result);
            }
        });
    }
    /**
     * Names are added in the same order as result, so the menu index passed to onClick picks the
     * matching bean; for example tapping the third name reads result.get(2) for its bank_id.
     */
    private void showMenuDialog(List<BankBean.ResultBean> result) {
        List<String> bankNames = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            bankNames.add(result.get(i).getBank_name());
        }
        BottomMenu.showStringList(bankNames).setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
            @Override
            public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
                etBankStatus.setText(text);
                etBankStatus.setTextColor(getResources().getColor(R.color.text_black));
                BankBean.ResultBean bean=result.get(index);
                bank_id=bean.getBank_id();

                return false;
            }
        });
    }
    /**
     * Uses startActivityForResult with request code 100, so the caller can react to the RESULT_OK
     * set in the "add_first" path.
     */
    public static void Launch(Activity activity, String status) {
        Intent intent = new Intent(activity, AddBankActivity.class);
        intent.putExtra("status", status);
        activity.startActivityForResult(intent,100);
    }

}
