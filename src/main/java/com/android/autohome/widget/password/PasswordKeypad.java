/*
 * Builds mPasswordCount boxes and a twelve-key grid whenever the view is created, and sends every
 * key tap through onKey. onKey edits mInput, redraws the boxes and, once the input is full, sets
 * mWaiting so no key counts until setPasswordState clears it. View fields are nulled in
 * onDestroyView, so setPasswordState then only resets the input. The close button and a back press
 * or outside tap both end in Callback.onCancel.
 */
package com.android.autohome.widget.password;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.android.autohome.R;

/**
 * Bottom sheet with a digit keypad for the pay password. When passwordCount digits are entered
 * it calls onInputCompleted and waits: setPasswordState(true) reports onPasswordCorrectly,
 * setPasswordState(false[, msg]) shows the message and clears the input for a new try.
 */
public class PasswordKeypad extends DialogFragment {

    /**
     * Label of the delete key; every key shares onKey, which tells delete from a digit by
     * comparing against this label.
     */
    private static final String DELETE = "⌫";
    /**
     * Read by onCreateView to build the boxes and by onKey to detect a full input, so set it
     * before the dialog is shown.
     */
    private int mPasswordCount = 6;
    private Callback mCallback;
    private final StringBuilder mInput = new StringBuilder();
    /**
     * True from a completed input until setPasswordState; onKey ignores every key meanwhile, so
     * the callback gets exactly one password per attempt.
     */
    private boolean mWaiting;
    private LinearLayout mBoxes;
    private TextView mTvError;

    public void setPasswordCount(int count) {
        mPasswordCount = count;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /** The answer to the last completed input. */
    public void setPasswordState(boolean correct) {
        setPasswordState(correct, null);
    }

    /**
     * The input is cleared whatever the answer; with no view (mBoxes null) it returns early, so
     * onPasswordCorrectly and the error text only happen while the keypad is shown.
     */
    public void setPasswordState(boolean correct, String msg) {
        mWaiting = false;
        mInput.setLength(0);
        if (mBoxes == null) {
            return;
        }
        updateBoxes();
        if (correct) {
            mTvError.setVisibility(View.INVISIBLE);
            if (mCallback != null) {
                mCallback.onPasswordCorrectly();
            }
        } else {
            // A null or empty msg falls back to the default wrong-password string.
            mTvError.setText(msg == null || msg.isEmpty() ? getString(R.string.widget_password_wrong) : msg);
            mTvError.setVisibility(View.VISIBLE);
        }
    }

    /** The digits entered so far. */
    public String getInput() {
        return mInput.toString();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(R.layout.dialog_password_keypad, container, false);
        mBoxes = view.findViewById(R.id.ll_password_boxes);
        mTvError = view.findViewById(R.id.tv_password_error);
        // Resetting here means a keypad shown again starts blank, even if the fragment object is
        // reused.
        mInput.setLength(0);
        mWaiting = false;
        // Sizes below are in dp turned to pixels, e.g. 44 dp at density 3 gives 132 px.
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < mPasswordCount; i++) {
            TextView box = new TextView(getContext());
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setBackgroundResource(R.drawable.widget_password_box);
            // Width 0 with weight 1 splits the row equally among the boxes.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (44 * density), 1);
            lp.setMargins((int) (2 * density), 0, (int) (2 * density), 0);
            mBoxes.addView(box, lp);
        }
        GridLayout keys = view.findViewById(R.id.gl_password_keys);
        // The empty label becomes a blank spacer cell that gets no click listener.
        String[] labels = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE};
        for (String label : labels) {
            TextView key = new TextView(getContext());
            key.setText(label);
            key.setTextSize(22);
            key.setGravity(Gravity.CENTER);
            // Weight 1 in both specs with width 0 makes every key the same width.
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f));
            lp.width = 0;
            lp.height = (int) (52 * density);
            if (!label.isEmpty()) {
                key.setOnClickListener(v -> onKey(label));
            }
            keys.addView(key, lp);
        }
        // dismiss() does not run DialogFragment.onCancel, so the cancel callback is reported here
        // explicitly.
        view.findViewById(R.id.iv_password_close).setOnClickListener(v -> {
            dismiss();
            if (mCallback != null) {
                mCallback.onCancel();
            }
        });
        view.findViewById(R.id.tv_forget_password).setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onForgetPassword();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBoxes = null;
        mTvError = null;
    }

    /**
     * Runs for a back press or outside tap, which cancel the dialog rather than dismiss it.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (mCallback != null) {
            mCallback.onCancel();
        }
    }

    /**
     * With a count of 6, the sixth digit makes the length 6, so mWaiting is set and
     * onInputCompleted fires; delete on empty input changes nothing.
     */
    void onKey(String label) {
        if (mWaiting) {
            return;
        }
        if (DELETE.equals(label)) {
            if (mInput.length() > 0) {
                mInput.setLength(mInput.length() - 1);
            }
        } else if (mInput.length() < mPasswordCount) {
            mInput.append(label);
            // Typing a new digit hides the error from the last attempt.
            mTvError.setVisibility(View.INVISIBLE);
        }
        updateBoxes();
        if (mInput.length() == mPasswordCount) {
            mWaiting = true;
            if (mCallback != null) {
                mCallback.onInputCompleted(mInput.toString());
            }
        }
    }

    /**
     * Shows a dot in the first mInput.length() boxes and clears the rest.
     */
    private void updateBoxes() {
        for (int i = 0; i < mBoxes.getChildCount(); i++) {
            ((TextView) mBoxes.getChildAt(i)).setText(i < mInput.length() ? "●" : "");
        }
    }
}
