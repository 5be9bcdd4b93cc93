/*
 * Shows the privacy agreement as a dialog fragment that cannot be cancelled, sized to 85% of the
 * screen width on a transparent window. The activity handed to newInstance is kept in a field, and
 * both buttons use it. onCreate fills that field from the host activity when it is empty, because
 * the field is not part of the fragment's arguments. On agree, the preference is written before
 * the dialog is dismissed and the event is posted.
 */
package com.android.autohome.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.android.autohome.R;
import com.android.autohome.utils.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * First-start privacy agreement. Agreeing stores SHOW_PRIVACY_ = false, so it is not asked again,
 * and posts "agree_Agreement"; disagreeing closes the screen that asked.
 */
public class AgreementDialog extends DialogFragment {

    /**
     * Set by newInstance rather than through arguments, so a recreated fragment starts with null
     * here and onCreate refills it.
     */
    private Activity mActivity;

    public static AgreementDialog newInstance(Activity activity) {
        AgreementDialog dialog = new AgreementDialog();
        dialog.mActivity = activity;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, back or an outside tap could close the dialog with neither choice made,
        // leaving the preference untouched.
        setCancelable(false);
        if (mActivity == null) {
            mActivity = getActivity();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // For example, a 1080-pixel-wide screen gives a 918-pixel-wide dialog, and the height
            // follows the content.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            // The title feature has to be requested before the dialog's content is set, which is
            // why it happens here and not in onStart.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.dialog_agreement, container, false);
        view.findViewById(R.id.tv_agree).setOnClickListener(v -> {
            PreferenceUtil.putBoolean(mActivity, "SHOW_PRIVACY_", false);
            dismiss();
            EventBus.getDefault().post("agree_Agreement");
        });
        view.findViewById(R.id.tv_disagree).setOnClickListener(v -> {
            dismiss();
            // Finishing the activity that opened the dialog means that screen cannot be used
            // without agreeing.
            mActivity.finish();
        });
        return view;
    }
}
