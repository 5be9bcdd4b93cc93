/*
 * Screen for choosing or creating a fourth-level category name for a door device; the chosen name
 * goes back to the caller as an activity result. getData asks ZYSDKManage for the existing
 * fourth-level names and mirrors them into mList, which the adapter displays. When there are no
 * names, the add-category form is shown instead. The right title-bar button has two jobs: when no
 * names exist it creates a category from the typed name, then reloads the list and notifies the
 * home screen over EventBus; when names exist it returns the checked one.
 */
package com.android.autohome.feature.home.door;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.adapter.CreatClassifyAdapter;
import com.android.autohome.feature.home.bean.ClassifyListBean;
import com.android.autohome.http.ZYSDKManage;
import com.android.autohome.http.ZYerrorCodeUtils;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.entity.CategoryLevelTreeNode;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * description：创建分类
 */
public class DoorDeviceClassifyActivity extends BaseActivity {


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
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.ll_add_classify)
    LinearLayout ll_add_classify;
    @BindView(R.id.et_classify)
    EditText etClassify;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    private CreatClassifyAdapter mAdapter;
    /**
     * Only the first load shows a loading dialog. The first callback clears this flag whatever its
     * result, so reloads after adding a category run without a dialog.
     */
    private boolean isFirstEnter = true;
    /**
     * The adapter is built on this same list. getData rebuilds it in place, so it holds the names
     * from the last successful load.
     */
    List<ClassifyListBean.ResultBean> mList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_door_device_classify;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.creat_classify));
        titleBarRight.setVisibility(View.VISIBLE);
        llRight.setVisibility(View.VISIBLE);
        titleBarRight.setText(R.string.finish);
        mAdapter = new CreatClassifyAdapter(mList);
        RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);
    }

    /**
     * 启动Activity
     *
     * @param activity 上下文
     */
    public static void Launch(Activity activity) {
        Intent intent = new Intent(activity, DoorDeviceClassifyActivity.class);
        // The caller must match request code 100 in onActivityResult; on a selection, the result
        // carries the name under the extra key classes_name.
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected void getData() {
        if (isFirstEnter) {
            showLoadingDialog();
        }
        // Level 4 with the other three arguments null requests the fourth-level names. Each
        // returned name becomes a ResultBean with only its name set.
        new ZYSDKManage(this).getCategoryLevelTreeNodeNames(4, null, null, null, new ZYListener.getCategoryLevelTreeNodeNameList() {
            @Override
            public void callBackTreeNodeNameList(List<String> list, int retcode, String msg) {
                isFirstEnter = false;
                dismissDialog();
                if (ZYerrorCodeUtils.isSuccess(DoorDeviceClassifyActivity.this, retcode, msg)) {
                    mList.clear();
                    for (int i = 0; i < list.size(); i++) {
                        ClassifyListBean.ResultBean resultBean = new ClassifyListBean.ResultBean();
                        resultBean.setClasses_name(list.get(i));
                        mList.add(resultBean);
                    }
                    mAdapter.setNewData(mList);
                    // With zero names the add form becomes visible, and the right title-bar button
                    // switches to creating a category from et_classify.
                    if (mList.size() == 0) {
                        ll_add_classify.setVisibility(View.VISIBLE);
                    } else {
                        ll_add_classify.setVisibility(View.GONE);

                    }
                }
            }
        });
    }

    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_right:
                // The branch depends on the loaded list, not on whether text was typed: when one
                // or more names exist, anything typed in et_classify is ignored.
                if (mList.size() == 0) {
                    String name = etClassify.getText().toString().trim();
                    if (!TextUtils.isEmpty(name)) {
                        //新增分类
                        addClasses(name);
                    } else {
                        ToastUtil.showToast(getString(R.string.please_input_devicename));
                    }
                } else {
                    // Scans for checked entries; if none is checked, the click does nothing and
                    // the screen stays open.
                    for (int i = 0; i < mList.size(); i++) {

                        boolean iscehck = mList.get(i).isIscheck();
                        if (iscehck) {
                            String classes_name = mList.get(i).getClasses_name();
                            Intent intent = new Intent();
                            intent.putExtra("classes_name", classes_name);
                            setResult(RESULT_OK, intent);
                            baseFinish();
                        }
                    }
                }
                break;
        }


    }

    private void addClasses(String name) {
        CategoryLevelTreeNode classTag = new CategoryLevelTreeNode();
        // The new node sets level 4 and the fourth-level name, the same level that getData
        // queries, so the new name appears on reload.
        classTag.setLevel(4);
        classTag.setLevel4(name);
        showLoadingDialog();
        new ZYSDKManage(this).addCategoryLevelTreeNode(classTag, new ZYListener() {
            @Override
            public void callBackRetcode(int retcode, String msg) {
                dismissDialog();
                if (ZYerrorCodeUtils.isSuccess(DoorDeviceClassifyActivity.this, retcode, msg)) {
                    // Reloads the names, which hides the add form once the list is non-empty. It
                    // also posts the plain string Refresh_HomeFragment so EventBus subscribers for
                    // String events can refresh.
                    getData();
                    EventBus.getDefault().post("Refresh_HomeFragment");
                }
            }
        });

    }
}
