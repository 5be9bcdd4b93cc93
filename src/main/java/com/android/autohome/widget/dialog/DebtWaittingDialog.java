/*
 * A waiting dialog fragment on a transparent window whose text is picked from the "status"
 * argument. Taps outside do not close it, and back is not blocked here.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.android.autohome.R;

/**
 * Spinner shown while a lock ("1") or activate ("2") command goes to a device over Bluetooth; the
 * caller dismisses it when the device has answered.
 */
public class DebtWaittingDialog extends DialogFragment {

    /**
     * Only the status is stored, in the arguments, so it survives recreation.
     */
    public static DebtWaittingDialog newInstance(Activity activity, String status) {
        DebtWaittingDialog dialog = new DebtWaittingDialog();
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Set in onStart because the Dialog exists by then; cancelling with back is left as it
            // is.
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.dialog_debt_waiting, container, false);
        // A missing Bundle or missing status gives null, which falls through to the generic text
        // below.
        String status = getArguments() == null ? null : getArguments().getString("status");
        // "1" shows the locking text and "2" the activating text; anything else, null included,
        // shows please-wait. Calling equals on the literal means a null status does not throw.
        int text = "1".equals(status) ? R.string.widget_debt_locking
                : "2".equals(status) ? R.string.widget_debt_activating : R.string.widget_please_wait;
        ((TextView) view.findViewById(R.id.tv_debt_wait)).setText(text);
        return view;
    }
}
