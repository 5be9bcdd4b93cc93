/*
 * Creates a new goods group or edits an existing one, depending on whether a group id was passed
 * in. The dialog is registered on EventBus while its view exists and stores the JSON carried by
 * any AddGroupEvent; the set-price row opens GoodsSalesActivity with the group id. On OK, an empty
 * id means add, which needs both that JSON and a name, while a non-empty id means update, which
 * needs only a name. A successful request posts "refresh_Group", shows the server message and
 * dismisses the dialog.
 */
package com.android.autohome.widget.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.event.AddGroupEvent;
import com.android.autohome.feature.buy.manage.GoodsSalesActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewGroupDialog extends DialogFragment {

    private static BaseActivity mActivity;
    private EditText etName;
    /**
     * An empty or null groupId selects add mode; Group_name prefills the name field.
     */
    private String groupId, Group_name;
    /**
     * Stays null until an AddGroupEvent arrives; updateGroup may also set it to "[]".
     */
    private String json;

    public static NewGroupDialog newInstance(BaseActivity activity, String groupId, String Group_name) {
        NewGroupDialog fragment = new NewGroupDialog();
        Bundle args = new Bundle();
        args.putString("groupId", groupId);
        args.putString("Group_name", Group_name);
        fragment.setArguments(args);
        mActivity = activity;
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_white_co20);//设置弹窗背景
            //距离四边的距离
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            double w = dm.widthPixels * 0.7;
            // The window takes 70% of the screen width, so a 720-pixel display gives 504.
            dialog.getWindow().setLayout((int) w, ViewGroup.LayoutParams.WRAP_CONTENT);
            //点击外部消失
            getDialog().setCanceledOnTouchOutside(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Registered here and unregistered in onDestroyView, so events are received only while the
        // view exists; a non-sticky event posted before this point is not seen.
        EventBus.getDefault().register(this);
        Bundle mBundle = getArguments();
        groupId = mBundle.getString("groupId");
        Group_name = mBundle.getString("Group_name");

        View view = inflater.inflate(R.layout.dialog_new_group, container, false);
        etName = view.findViewById(R.id.et_group_name);
        etName.setText(Group_name);
        view.findViewById(R.id.ll_set_price).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the price screen with the group id and "group"; for a new group the id
                // passed is empty or null.
                GoodsSalesActivity.Launch((BaseActivity) getActivity(), groupId, "group");
            }
        });
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In add mode the JSON check comes before the name check, so when both are missing
                // only the price-selection message is shown.
                if (TextUtils.isEmpty(groupId)) {
                    //添加
                    if (TextUtils.isEmpty(json)) {
                        ToastUtil.showToast(getString(R.string.qingxuanzeshangpinshoujia));
                    } else {
                        addGroup();
                    }
                } else {
                    //编辑
                    updateGroup();
                }
            }
        });
        return view;
    }

    private void addGroup() {
        String name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(getString(R.string.qingshurufenzhuming));
            return;
        }
        new OkgoNetwork((BaseActivity) getActivity()).addGroup(name, json, new BeanCallback<StringBean>((BaseActivity) getActivity(), StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String msg) {
                EventBus.getDefault().post("refresh_Group");
                ToastUtil.showToast(bean.getMsg());
                // Dismissal happens only on success; after a failure the dialog stays open with
                // its input.
                NewGroupDialog.this.dismiss();
            }
        });
    }

    private void updateGroup() {
        String name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(getString(R.string.qingshurufenzhuming));
            return;
        }
        if (TextUtils.isEmpty(json)) {
            // Edit mode accepts having no new price selection by sending an empty JSON array, and
            // the assignment stays in the field for later taps.
            json = "[]";
        }
        new OkgoNetwork((BaseActivity) getActivity()).updateGroup(groupId, name, json, new BeanCallback<StringBean>((BaseActivity) getActivity(), StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String msg) {
                EventBus.getDefault().post("refresh_Group");
                ToastUtil.showToast(bean.getMsg());
                NewGroupDialog.this.dismiss();
            }
        });
    }

    /**
     * No threadMode is given, so this runs on the posting thread; a null event is ignored, and
     * each new event overwrites the previous JSON.
     */
    @Subscribe
    public void onEvent(AddGroupEvent event) {
        if (event != null) {
            json = event.getJson();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isRegistered check guards against unregistering an object that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
