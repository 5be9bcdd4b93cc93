/*
 * Screen for entering a new category name. The title bar's right button validates the text, and
 * addClasses checks it against reserved names. No request is sent: a name that passes the checks
 * only produces a fixed notice toast, and getData loads nothing.
 */
package com.android.autohome.feature.home;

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
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.utils.ToastUtil;

/**
 * 类名：AddClassifyActivity
 * 描述：添加分类
 */

public class AddClassifyActivity extends BaseActivity {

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
    @BindView(R.id.et_classify)
    EditText etClassify;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;

    public static void Launch(Context context) {
        Intent intent = new Intent(context, AddClassifyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_classify;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.home_add_sort_title);
        // Shows the right title-bar button labelled finish, which onViewClicked treats as submit.
        llRight.setVisibility(View.VISIBLE);
        titleBarRight.setVisibility(View.VISIBLE);
        titleBarRight.setText(R.string.finish);
    }

    @Override
    protected void getData() {

    }

    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_right:
                // Trimmed text is checked, so a name made only of spaces counts as empty.
                String classify = etClassify.getText().toString().trim();
                if (TextUtils.isEmpty(classify)) {
                    ToastUtil.showToast(getString(R.string.please_classify));
                    return;
                }
                addClasses(classify);
                break;
        }
    }

    private void addClasses(String classify) {
        // Names equal to either of the two built-in category labels are rejected as duplicates;
        // the match is an exact string comparison.
        if (classify.equals(getString(R.string.page_suoyou)) || classify.equals(getString(R.string.page_shexiangtou))) {
            ToastUtil.showToast(getString(R.string.bunengtianjiachongfufenleiming));
            return;
        }
        ToastUtil.showToast("暂不支持");
    }
}
