/*
 * Shows the details of one insurance entry taken from the starting intent. Either Launch overload
 * starts the activity with a bean under its own extra key. initView then fills the name, lines,
 * limit and description views from whichever bean arrived. The scanned-info bean is checked first,
 * so it wins if both extras are present; with neither, the views keep the layout's text.
 */
package com.android.autohome.feature.mine.baoxian;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.mine.bean.BaoDanListBean;
import com.android.autohome.feature.mine.bean.ScanBaodanInfoBean;
import com.gyf.barlibrary.ImmersionBar;

public class MoreDetailActivity extends BaseActivity {

    /**
     * Stores the bean under key "result"; initView reads it back with getSerializableExtra, so it
     * must travel as a Serializable.
     */
    public static void Launch(Context context, ScanBaodanInfoBean.ResultBean result) {
        Intent intent = new Intent(context, MoreDetailActivity.class);
        intent.putExtra("result", result);
        context.startActivity(intent);
    }

    /**
     * Uses the separate key "EditorResult", which lets initView tell which caller started the
     * screen.
     */
    public static void Launch(Context context, BaoDanListBean.ResultBean.ListBean result) {
        Intent intent = new Intent(context, MoreDetailActivity.class);
        intent.putExtra("EditorResult", result);
        context.startActivity(intent);
    }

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
    @BindView(R.id.tv_edu)
    TextView tvEdu;
    @BindView(R.id.tv_qixian)
    TextView tvQixian;
    @BindView(R.id.tv_wenan)
    TextView tvWenan;
    private BaoDanListBean.ResultBean.ListBean EditorResult;
    private ScanBaodanInfoBean.ResultBean result;

    @Override
    protected int getLayout() {
        return R.layout.activity_more_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.baodanxiangqing);

        //设置状态栏颜色
        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        // A white toolbar background matches the white status bar set above, whose dark font and
        // icons keep it readable.
        llTool.setBackgroundResource(R.color.white);

        Intent intent = getIntent();

        result = (ScanBaodanInfoBean.ResultBean) intent.getSerializableExtra("result");

        EditorResult = (BaoDanListBean.ResultBean.ListBean) intent.getSerializableExtra("EditorResult");

        // The scanned bean reaches its values through getDetails(), while the list bean exposes
        // them directly; labelled lines append the value to the label string, so a limit of "12"
        // shows the label followed by 12.
        if (result != null) {
            tvOne.setText(result.getDetails().getInsurance_name());
            tvEdu.setText(getString(R.string.baozhangedu_) + result.getDetails().getInsurance_lines());
            tvQixian.setText(getString(R.string.baozhangqixian_) + result.getDetails().getInsurance_limit());
            tvWenan.setText(result.getDetails().getInsurance_desc());
        } else if (EditorResult != null) {
            tvOne.setText(EditorResult.getInsurance_name());
            tvEdu.setText(getString(R.string.baozhangedu_) + EditorResult.getInsurance_lines());
            tvQixian.setText(getString(R.string.baozhangqixian_) + EditorResult.getInsurance_limit());
            tvWenan.setText(EditorResult.getInsurance_desc());
        }
    }

    /**
     * Nothing is loaded here; everything shown comes from the intent extras.
     */
    @Override
    protected void getData() {

    }

    /**
     * Back navigation goes through the base class's baseFinish().
     */
    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        baseFinish();
    }
}
