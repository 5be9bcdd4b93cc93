/*
 * Language picker. It marks the stored choice with a check image and, after confirmation, saves
 * the new choice and restarts the app. initView reads the "language" preference and shows exactly
 * one of the three check images. A tap on a language row opens a confirm dialog, and only its OK
 * button writes the preferences, updates the locale and restarts. Cancelling leaves the stored
 * language unchanged.
 */
package com.android.autohome.feature.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.utils.language.MultiLanguageUtil;
import com.android.autohome.utils.language.SpUtil;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

public class SelectLanguageActivity extends BaseActivity {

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
    @BindView(R.id.rl_chinese)
    RelativeLayout rlChinese;
    @BindView(R.id.imageview_zg)
    ImageView imageviewZg;
    @BindView(R.id.rl_eng)
    RelativeLayout rlEng;
    @BindView(R.id.imageview_eng)
    ImageView imageviewEng;
    @BindView(R.id.rl_vi)
    RelativeLayout rlVi;
    @BindView(R.id.imageview_vi)
    ImageView imageviewVi;

    @Override
    protected int getLayout() {
        return R.layout.activity_select_language;
    }

    /**
     * Takes no extras. The screen derives everything from the stored preference.
     */
    public static void Launch(Context context) {
        Intent intent = new Intent(context, SelectLanguageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle bundle) {
        titleBarTitle.setText(R.string.login_select_language_title);
        // Stored codes written by this screen are "ch", "en" and "vi". The branches below compare
        // against these exact strings, so any other spelling falls into the default branch.
        String language = SpUtil.getInstance(this).getString("language");
        if (language.equals("ch")) {
            imageviewZg.setVisibility(View.VISIBLE);
            imageviewEng.setVisibility(View.GONE);
            imageviewVi.setVisibility(View.GONE);
        } else if (language.equals("en")) {
            imageviewZg.setVisibility(View.GONE);
            imageviewEng.setVisibility(View.VISIBLE);
            imageviewVi.setVisibility(View.GONE);
        } else if (language.equals("vi")) {
            imageviewZg.setVisibility(View.GONE);
            imageviewEng.setVisibility(View.GONE);
            imageviewVi.setVisibility(View.VISIBLE);
        } else {
            imageviewZg.setVisibility(View.VISIBLE);
            imageviewEng.setVisibility(View.GONE);
            imageviewVi.setVisibility(View.GONE);
        }
    }

    @Override
    protected void getData() {

    }

    /**
     * A single handler serves the back area and the three language rows, and the clicked view's id
     * selects the branch.
     */
    @OnClick({R.id.ll_left, R.id.rl_chinese, R.id.rl_eng, R.id.rl_vi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rl_chinese:
                // Each language row builds its own dialog. The three branches differ only in the
                // stored code and the value passed to updateLanguage.
                new MessageDialog(
                        getString(R.string.prompt),
                        getString(R.string.change_language_restart),
                        getString(R.string.confirm),
                        getString(R.string.cancel))
                        .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                // Writes the code that initView compares against on the next
                                // start. "ch" here matches the first branch there.
                                SpUtil.getInstance(mActivity).putString("language", "ch");
                                // Flags that a language was picked explicitly. The same flag is
                                // set in all three branches.
                                SpUtil.getInstance(mActivity).putBoolean("language_isSet", true);
                                // Each stored code is paired with its own value here: "ch" with 2,
                                // "en" with 1 and "vi" with 4. Changing one side without the other
                                // would make the saved code and the applied locale disagree.
                                MultiLanguageUtil.getInstance().updateLanguage(mActivity, 2);
                                // Preferences are written before the restart, so the restarted app
                                // reads the new choice.
                                restartAct();
                                return false;
                            }
                        })
                        .show();
                break;
            case R.id.rl_eng:
                new MessageDialog(
                        getString(R.string.prompt),
                        getString(R.string.change_language_restart),
                        getString(R.string.confirm),
                        getString(R.string.cancel))
                        .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                SpUtil.getInstance(mActivity).putString("language", "en");
                                SpUtil.getInstance(mActivity).putBoolean("language_isSet", true);
                                MultiLanguageUtil.getInstance().updateLanguage(mActivity, 1);
                                restartAct();
                                return false;
                            }
                        })
                        .show();
                break;
            case R.id.rl_vi:
                new MessageDialog(
                        getString(R.string.prompt),
                        getString(R.string.change_language_restart),
                        getString(R.string.confirm),
                        getString(R.string.cancel))
                        .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                SpUtil.getInstance(mActivity).putString("language", "vi");
                                SpUtil.getInstance(mActivity).putBoolean("language_isSet", true);
                                MultiLanguageUtil.getInstance().updateLanguage(mActivity, 4);
                                restartAct();
                                return false;
                            }
                        })
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * Closes the app's screens and starts the launcher entry again, so every screen is rebuilt
     * under the new language.
     */
    private void restartAct() {
        // Runs before the new start, so no existing screen stays in the old language.
        finishAllActivity();
        // Uses the package's launch intent, so the restart goes to the same activity the home
        // screen opens, not to this screen.
        Intent intent = getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(getBaseContext().getPackageName());
        // FLAG_ACTIVITY_CLEAR_TOP makes an existing instance of the launch activity in the task
        // get reused, with everything above it removed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
