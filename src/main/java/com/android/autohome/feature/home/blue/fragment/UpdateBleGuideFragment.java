/*
 * Shows one guide page made of a message and an image. newInstance stores both values in the
 * arguments Bundle. initView reads them back and applies them to the ButterKnife-bound TextView
 * and ImageView. Because of this, the views must already be bound when initView runs.
 */
package com.android.autohome.feature.home.blue.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseFragment;

public class UpdateBleGuideFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String content;
    private int imageResId;

    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.iv_image)
    ImageView ivImage;

    /**
     * Use this factory instead of the constructor. Android keeps the arguments Bundle when it
     * recreates a fragment, whereas values kept only in fields would be lost.
     */
    public static UpdateBleGuideFragment newInstance(String content, int imageResId) {
        UpdateBleGuideFragment fragment = new UpdateBleGuideFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, content);
        args.putInt(ARG_PARAM2, imageResId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Without arguments, for example when built with the bare constructor, the views keep
        // whatever the layout gives them.
        if (getArguments() != null) {
            content = getArguments().getString(ARG_PARAM1);
            imageResId = getArguments().getInt(ARG_PARAM2);
            tvMessage.setText(content);
            ivImage.setImageResource(imageResId);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_update_ble_guide;
    }
}
