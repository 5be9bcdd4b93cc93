package com.android.autohome.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.android.autohome.R;

/**
 * Centred spinner with a wait text, in the theme the caller gives (the camera screens use a
 * translucent one).
 */
public class WaitDialog extends Dialog {

    private CharSequence mText;
    private TextView mTvWait;

    public WaitDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_wait);
        mTvWait = findViewById(R.id.tv_wait);
        mTvWait.setText(mText);
    }

    public void setWaitText(String text) {
        mText = text;
        if (mTvWait != null) {
            mTvWait.setText(text);
        }
    }
}
