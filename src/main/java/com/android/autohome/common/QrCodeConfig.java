/*
 * Builds scanner settings for the cn.bertsir.zbar QR screen, using the app's theme colors and a
 * title chosen by the caller. The two methods set the same options and differ only in the
 * description text and whether it is shown: getQrConfig keeps it hidden and getQrConfig2 displays
 * it. Nothing is cached; each call resolves the colors again and builds a new QrConfig.
 */
package com.android.autohome.common;

import android.content.Context;
import android.graphics.Color;
import androidx.core.content.ContextCompat;

import cn.bertsir.zbar.QrConfig;

import com.android.autohome.R;

public class QrCodeConfig {

    /**
     * The Context is used only to resolve color resources, and the builder receives only ints and
     * strings from it. The caller's title is passed through unchanged, while every other option
     * here is fixed.
     */
    public QrConfig getQrConfig(Context context,String title) {

        // Corner and scan-line colors are read from resources on every call, so a changed resource
        // value is picked up the next time a config is built.
        int cornerColor = ContextCompat.getColor(context, R.color.theme_color_bright);
        int lineColor = ContextCompat.getColor(context, R.color.color_0EC3FF);

        return new QrConfig.Builder()
                .setDesText("请扫描原配手柄背面或电机二维码")//扫描框下文字
                .setShowDes(false)//是否显示扫描框下面文字
                .setShowLight(true)//显示手电筒按钮
                .setTitleBackgroudColor(0)//扫描页面标题栏背景色
                .setTitleTextColor(Color.WHITE)//扫描页面标题栏文字颜色
                .setShowTitle(true)//显示扫描页面标题
                .setShowAlbum(false)//显示从相册选择按钮
                .setCornerColor(cornerColor)//设置扫描框颜色
                .setLineColor(lineColor)//设置扫描线颜色
                .setLineSpeed(2000)//设置扫描线速度
                .setScanType(1)//设置扫码类型
                .setScanViewType(1)//设置扫描框类型
                .setCustombarcodeformat(25)//自定义条码格式
                .setPlaySound(true)//是否扫码成功后播放声音
                .setNeedCrop(true)//设定是否需要截图
                .setIsOnlyCenter(true)//是否只识别框中内容
                .setTitleText(title)//设置Tilte文字
                .setShowZoom(false)//是否开启变焦
                .setAutoZoom(false)//是否开启自动变焦
                .setFingerZoom(true)//是否开启双指滑动和双击切换变焦事件
                .setScreenOrientation(1)//设置屏幕方向
                .setDoubleEngine(false)//是否开启双引擎识别(Zbar+Zxing)
                .setOpenAlbumText("选择要识别的图片")//从相册选择按钮文字
                .setLooperScan(false)//启动连扫模式
                .setLooperWaitTime(2000)//连扫时两次扫描的间隔时间
                .setScanLineStyle(3)//设置扫描线的样式
                .setAutoLight(false)//光线强的情况下是否自动开启闪光灯
                .setShowVibrator(true)//是否开启震动
                .create();
    }

    /**
     * Same as getQrConfig except that the description below the frame is shown and its text
     * differs. Change shared options in both methods to keep the two scan screens alike.
     */
    public QrConfig getQrConfig2(Context context,String title) {

        int cornerColor = ContextCompat.getColor(context, R.color.theme_color_bright);
        int lineColor = ContextCompat.getColor(context, R.color.color_0EC3FF);

        return new QrConfig.Builder()
                .setDesText("请扫描手柄背面或电机二维码")//扫描框下文字
                .setShowDes(true)//是否显示扫描框下面文字
                .setShowLight(true)//显示手电筒按钮
                .setTitleBackgroudColor(0)//扫描页面标题栏背景色
                .setTitleTextColor(Color.WHITE)//扫描页面标题栏文字颜色
                .setShowTitle(true)//显示扫描页面标题
                .setShowAlbum(false)//显示从相册选择按钮
                .setCornerColor(cornerColor)//设置扫描框颜色
                .setLineColor(lineColor)//设置扫描线颜色
                .setLineSpeed(2000)//设置扫描线速度
                .setScanType(1)//设置扫码类型
                .setScanViewType(1)//设置扫描框类型
                .setCustombarcodeformat(25)//自定义条码格式
                .setPlaySound(true)//是否扫码成功后播放声音
                .setNeedCrop(true)//设定是否需要截图
                .setIsOnlyCenter(true)//是否只识别框中内容
                .setTitleText(title)//设置Tilte文字
                .setShowZoom(false)//是否开启变焦
                .setAutoZoom(false)//是否开启自动变焦
                .setFingerZoom(true)//是否开启双指滑动和双击切换变焦事件
                .setScreenOrientation(1)//设置屏幕方向
                .setDoubleEngine(false)//是否开启双引擎识别(Zbar+Zxing)
                .setOpenAlbumText("选择要识别的图片")//从相册选择按钮文字
                .setLooperScan(false)//启动连扫模式
                .setLooperWaitTime(2000)//连扫时两次扫描的间隔时间
                .setScanLineStyle(3)//设置扫描线的样式
                .setAutoLight(false)//光线强的情况下是否自动开启闪光灯
                .setShowVibrator(true)//是否开启震动
                .create();
    }
}
