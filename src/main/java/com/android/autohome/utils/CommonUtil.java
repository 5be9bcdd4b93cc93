/*
 * Handles wallpaper images through three calls that can be used on their own. saveBitmap2file
 * writes a bitmap as JPEG under the app's picture folder and returns its path, and startUCrop
 * hands a saved file to the system crop screen through a FileProvider uri. cropToRatio does a
 * centre crop in code, down-sampling while it decodes, and saves the result through
 * saveBitmap2file.
 */
package com.android.autohome.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 壁纸图片：保存、按屏幕比例裁剪
 */
public class CommonUtil {

    private CommonUtil() {
    }

    //保存到应用图片目录，返回文件路径
    public static String saveBitmap2file(Bitmap bitmap, Context context, String name) {
        // getExternalFilesDir returns null when external storage is not available; internal files
        // are used then.
        File dir = context.getExternalFilesDir("Pictures");
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // An existing file with the same name is overwritten.
        String fileName = TextUtils.isEmpty(name) ? System.currentTimeMillis() + ".jpg" : name;
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    //调用系统裁剪，按 width:height 比例输出
    public static void startUCrop(Activity activity, String path, int requestCode, int width, int height) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            // The authority must match a provider declared as package name plus ".fileprovider";
            // otherwise getUriForFile throws, and the method returns without starting anything.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path));
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", width);
            intent.putExtra("aspectY", height);
            intent.putExtra("outputX", width);
            intent.putExtra("outputY", height);
            intent.putExtra("return-data", false);
            // Lets the crop app read the content uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //按 width:height 比例居中裁剪并保存，返回新文件路径，失败返回 null
    static String cropToRatio(Context context, String path, int width, int height) {
        if (TextUtils.isEmpty(path) || width <= 0 || height <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds-only decode: fills outWidth and outHeight without loading pixels.
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample size while the halved image still covers width by height. Example: a
        // 4000x3000 file for 1080x1920 gives 2000x1500, which fails on height, so the size stays
        // 1.
        while (options.outWidth / (options.inSampleSize * 2) >= width
                && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null) {
            return null;
        }
        int srcW = source.getWidth();
        int srcH = source.getHeight();
        int cropW = srcW;
        // Full width is tried first; if the wanted height exceeds the image, full height is kept
        // instead. Example: 1000x800 at 9:16 gives cropH 1777 > 800, so cropH becomes 800 and
        // cropW 450. The long cast keeps the products from overflowing.
        int cropH = (int) ((long) srcW * height / width);
        if (cropH > srcH) {
            cropH = srcH;
            cropW = (int) ((long) srcH * width / height);
        }
        Bitmap cropped = Bitmap.createBitmap(source, (srcW - cropW) / 2, (srcH - cropH) / 2, cropW, cropH);
        return saveBitmap2file(cropped, context, "crop_" + System.currentTimeMillis() + ".jpg");
    }
}
