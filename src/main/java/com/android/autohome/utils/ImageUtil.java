package com.android.autohome.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载（Glide）
 */
public class ImageUtil {

    private ImageUtil() {
    }

    public static void loadImage(String url, ImageView imageView) {
        try {
            Glide.with(imageView.getContext()).load(url).into(imageView);
        } catch (IllegalArgumentException e) {
            // 页面已销毁
            e.printStackTrace();
        }
    }

    public static void loadImage(String url, ImageView imageView, int placeholder) {
        try {
            Glide.with(imageView.getContext()).load(url)
                    .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                    .into(imageView);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
