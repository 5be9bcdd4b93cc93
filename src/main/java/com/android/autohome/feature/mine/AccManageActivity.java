/*
 * Shows the signed-in user's profile (avatar, nickname, birthday and gender), lets each value be
 * edited, and sends the edited set back to the server. getData fills the views and seeds the
 * avatar, gender and related fields from the server's reply. After that, the bottom menu rewrites
 * gender, a finished photo upload rewrites avatar, and the date picker rewrites the birthday text.
 * saveInfo reads the nickname and birthday from the views and the avatar and gender from the
 * fields. After a successful save it caches the values in preferences, posts a refresh event and
 * closes the screen.
 */
package com.android.autohome.feature.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.bean.UpLoadSingleBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.main.MainActivity;
import com.android.autohome.feature.mine.bean.MineBean;
import com.android.autohome.http.BaseNetWork;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.utils.PhotoPickerUtil;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.CircleImageView;
import com.bigkoo.pickerview.TimePickerView;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AccManageActivity extends BaseActivity {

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
    @BindView(R.id.cir_head)
    CircleImageView cirHead;
    @BindView(R.id.tv_nick)
    EditText tvNick;
    @BindView(R.id.iv_name_right)
    ImageView ivNameRight;
    @BindView(R.id.rl_nick)
    RelativeLayout rlNick;
    @BindView(R.id.tv_brith)
    TextView tvBrith;
    @BindView(R.id.iv_brith_right)
    ImageView ivBrithRight;
    @BindView(R.id.rl_brith)
    RelativeLayout rlBrith;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.iv_sex_right)
    ImageView ivSexRight;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;

    /**
     * Gender code sent on save. It starts as the server's value and is replaced by the bottom
     * menu's index as a string. The menu order (secret, man, woman) gives "0", "1" and "2", and
     * getData maps "1" to man, "2" to woman and anything else to secret.
     */
    private String gender;

    private String nickName;
    /**
     * Avatar URL sent on save. It changes only when an upload succeeds, so saving while an upload
     * is still running sends the previous URL.
     */
    private String avatar;
    private String birth;


    /**
     * Starts the screen with no extras, because everything it shows is fetched in getData.
     */
    public static void Launch(Context context) {
        Intent intent = new Intent(context, AccManageActivity.class);
        context.startActivity(intent);
    }

    private void showBottomDialog() {
        List<String> sexList = new ArrayList<>();
        sexList.add(getString(R.string.sex_baomi));
        sexList.add(getString(R.string.sex_man));
        sexList.add(getString(R.string.sex_women));

        // The chosen row's text is shown as is, and its position becomes the code. For example,
        // tapping the second row ("man") gives index 1, so gender becomes "1".
        BottomMenu.showStringList(sexList).setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
            @Override
            public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
                tvSex.setText(text);
                gender = index+"";
                return false;
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The right-hand title slot is shown as a Save button, and its click runs saveInfo.
        titleBarTitle.setText(R.string.home_four_account_title);
        llRight.setVisibility(View.VISIBLE);
        titleBarRight.setText(R.string.save);
        titleBarRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_acc_manage;
    }

    @Override
    protected void getData() {
        // The callback receives MineBean.class so it can parse the reply into that type. The
        // trailing true is passed through to BeanCallback unchanged.
        OkgoNetwork.getStatic(this).myIndex(new BeanCallback<MineBean>(this, MineBean.class, true) {
            @Override
            public void onSuccess(MineBean o, String result) {
               MineBean.ResultBean resultBean = o.getResult();
                // The avatar is loaded a second time below from the copied field, so the view ends
                // up showing the same URL either way.
                ImageUtil.loadImage(resultBean.getAvatar(),cirHead);
                nickName = resultBean.getNickname();
                avatar = resultBean.getAvatar();
                birth = resultBean.getUser_birthday_text();
                gender = resultBean.getUser_gender();
                ImageUtil.loadImage(avatar,cirHead);
                tvNick.setText(nickName);
                tvBrith.setText(birth);
                // Only the strings "1" and "2" get a specific label, and every other value shows
                // the "secret" text.
                if (gender.equals("1")){
                    tvSex.setText(getString(R.string.sex_man));
                }else if (gender.equals("2")){
                    tvSex.setText(getString(R.string.sex_women));
                }else {
                    tvSex.setText(getString(R.string.sex_baomi));
                }
            }
        });
    }

    @OnClick({R.id.ll_left, R.id.rl_brith, R.id.ll_right, R.id.rl_sex, R.id.cir_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens a single-photo picker. Nothing happens on cancel or on an empty result.
            case R.id.cir_head:
                PhotoPickerUtil.selectSinglePhoto(mActivity, null, new OnResultCallbackListener<com.luck.picture.lib.entity.LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<com.luck.picture.lib.entity.LocalMedia> result) {
                        if (result.size() != 0) {
                            List<String> _mBitmapList = new ArrayList<>();
                            // Every returned real path is collected, but only the first is
                            // uploaded.
                            for (int i = 0; i < result.size(); i++) {
                                _mBitmapList.add(result.get(i).getRealPath());
                            }
                            if (_mBitmapList.size() != 0) {
                                LoadImage(_mBitmapList.get(0));
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.ll_left:
                // Back opens MainActivity instead of finishing this screen.
                MainActivity.Launch(mActivity);
                break;
            case R.id.rl_brith:
                showTimePick();
                break;
            case R.id.ll_right:
                saveInfo();
                break;
            case R.id.rl_sex:
                showBottomDialog();
                break;
        }
    }

    private void saveInfo() {
        // Nickname and birthday come from whatever the views show at tap time, so unsaved edits to
        // either are included.
        String time = tvBrith.getText().toString();
        String nick = tvNick.getText().toString();
        // The callback uses the captured nick and time, so later edits to the views do not change
        // what gets cached after the reply.
        OkgoNetwork.getStatic(this).accountManage(avatar, nick,gender, time,  new BeanCallback<StringBean>(this,StringBean.class,true) {
            @Override
            public void onSuccess(StringBean o, String result) {

                // These four preference keys are where the rest of the app can read the last saved
                // profile.
                PreferenceUtil.setPreference_String("NICK_NAME",nick);
                PreferenceUtil.setPreference_String("USER_AVATER",avatar);
                PreferenceUtil.setPreference_String("USER_BIRTH",time);
                PreferenceUtil.setPreference_String("USER_SEX",gender);
                ToastUtil.showToast(o.getMsg());
                // Other screens subscribed to EventBus can match on this exact string to reload
                // their data.
                EventBus.getDefault().post("refresh_mineFragment");
                baseFinish();
            }
        });
    }

    /**
     * Uploads the file at path. On success the avatar field takes the server's full URL, while the
     * view shows the local file, so the display does not wait for a download.
     */
    private void LoadImage(String path) {
        BaseNetWork baseNetWork = new BaseNetWork(this);
        baseNetWork.uploadSingle(path, new BeanCallback<UpLoadSingleBean>(this, UpLoadSingleBean.class, true) {
            @Override
            public void onSuccess(UpLoadSingleBean o, String result) {
               avatar = o.getResult().getFull_url();
                ImageUtil.loadImage(path,cirHead);
            }
        });
    }

    private void showTimePick() {
        //时间选择器
        TimePickerView pvTime = null;
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // These bounds are built but never handed to the builder, so the picker's range is not
        // limited by them.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1950, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2020, 1, 1);
        // The listener writes the picked date as "yyyy-MM-dd" into the birthday view, and saveInfo
        // later sends that text as is.
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) { //选中事件回调
                tvBrith.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getResources().getString(R.string.home_four_account_pop_sr_cancel))
                .setSubmitText(getResources().getString(R.string.home_four_account_pop_sr_ok))
                .setContentSize(18)
                .setTitleSize(20)
                .setTitleText("")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setCancelColor(getResources().getColor(R.color.home_tab_select_nor))
                .setSubmitColor(getResources().getColor(R.color.home_tab_select))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)//是否显示为对话框样式
                .build();
        // The picker opens on the current date, not on the birthday already shown.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * Formats a date as year-month-day with zero padding, so 5 March 1990 becomes "1990-03-05". A
     * new formatter is made on each call, using the default locale.
     */
    public static String getTime(java.util.Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
