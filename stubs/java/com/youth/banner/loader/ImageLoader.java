// Stand-in for the Banner 1.4 library: loads one banner image into the ImageView the Banner made.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
