/*
 * Classifies device type codes and connection state codes by testing them against fixed sets. The
 * String checks call a method on their argument, so a null type or state throws. Letter codes such
 * as "A2", "K01" and "Y01" match case-insensitively, while numeric codes must match exactly.
 * Several sets overlap or nest, as the comments below note, so adding a code usually means
 * updating more than one method.
 */
package com.android.autohome.utils;

public class BleTypeUtils {

    //是否是四键设备
    public static boolean isFourKey(String type) {
        // Union of isControl4, isControl2 and "A3". It is also exactly the union of isHaveWifi and
        // noWifi.
        return type.equalsIgnoreCase("A2")||
                type.equalsIgnoreCase("A3")||
                type.equalsIgnoreCase("A4")||
                type.equalsIgnoreCase("A6")||
                type.equalsIgnoreCase("A8");
    }

    //是否是4路控制类型
    public static boolean isControl4(String type) {
        return type.equalsIgnoreCase("A2")||type.equalsIgnoreCase("A4");
    }

    //是否是两个key的控制类型
    public static boolean isControl2(String type) {
        // isControl4 and isControl2 are disjoint and do not cover "A3".
        return type.equalsIgnoreCase("A6")||type.equalsIgnoreCase("A8");
    }


    //是否是旧设备（A0,A1,A7）
    public static boolean isOldDev(String type) {
        return type.equalsIgnoreCase("A0")||type.equalsIgnoreCase("A1")||type.equalsIgnoreCase("A7");
    }

    //是否带WiFi
    public static boolean isHaveWifi(String type) {
        return type.equalsIgnoreCase("A4")||type.equalsIgnoreCase("A8");
    }

    //不带WiFi的设备类型
    public static boolean noWifi(String type) {
        // Every code here is also in isFourKey.
        return type.equalsIgnoreCase("A2")||type.equalsIgnoreCase("A3")||type.equalsIgnoreCase("A6");
    }

    //不需要添加WiFi的设备类型
    public static boolean noAddWifi(String type) {
        // noWifi without "A3".
        return type.equalsIgnoreCase("A2")||
                type.equalsIgnoreCase("A6");
    }

    /**
    * @Description 是否要显示弹窗界面
    * @Params [name]
    */
    public static boolean isShowActivity1(String name) {
        // Includes "B0", "B1", "B2" and "A5", which no other letter-code check in this class
        // names.
        return name.equalsIgnoreCase("A1")
                ||name.equalsIgnoreCase("A5")
                ||name.equalsIgnoreCase("B1")
                ||name.equalsIgnoreCase("B2")
                || name.equalsIgnoreCase("A0")
                || name.equalsIgnoreCase("A3")
                || name.equalsIgnoreCase("A7")
                ||name.equalsIgnoreCase("B0")
            ;
    }


    /**
     * @Description 加入 没有网络功能的控制器
     */
    public static boolean isOnlyBleStr(String state){
        // Same set as the int method isOnlyBle, written as strings. Keep the two in step.
        return state.equals("24")
                ||state.equals("25")
                ||state.equals("26")
                ||state.equals("101");
    }

    /**
     * @Description 是否可以更新WiFi
     */
    public static boolean isCanUpdateWifi(String state){
        // isOnlyBleStr without "24". The int form isCanUpdateWifiInt uses the same three values.
        return state.equals("25")
                ||state.equals("26")
                ||state.equals("101");
    }
    /**
     * @Description 是否可以更新WiFi（int状态）
     */
    public static boolean isCanUpdateWifiInt(int state){
        return (state == 25)
                ||(state == 26)
                ||(state == 101);
    }

    /**
     * @Description int包含蓝牙连接成功
     */
    public static boolean isContainsBle(int state){
        // isOnlyBle plus 23.
        return (state == 23)||(state == 24)
                ||  (state == 25) ||(state == 26)||
                (state == 101);
    }

    /**
     * @Description int仅仅有蓝牙连接
     */
    public static boolean isOnlyBle(int state){
        return (state == 25) ||(state == 24)||(state == 26)||
                (state == 101);
    }

    /**
     * @Description type类型为4G设备
     */
    public static boolean is4gDev(String state){
        // Every numeric code used by wifiBlue, realBlue, containWifi, argsSetting and noPairYk is
        // in this set, but "K01" and "Y01" are not.
        return state.equals("50")
                ||state.equals("60")
                ||state.equals("70")
                ||state.equals("71")
                ||state.equals("72")
                ||state.equals("73")
                ||state.equals("74")
                ||state.equals("61")
                ||state.equals("62")
                ||state.equals("76")
                ||state.equals("77")
                ||state.equals("75")
                || state.equals("78")
                ||state.equals("79");
    }

    /**
     * @Description 是否优先用蓝牙配网
     */
    public static boolean isPriorityBle(String state){
        // Both codes are also in wifiBlue.
        return state.equals("76")
                ||state.equals("77");
    }



    /**
     * @Description 设置特效的类型
     */
    public static boolean argsSetting(String type){
        // A subset of realBlue.
        return type.equals("61")
                ||type.equals("72")
                ||type.equals("75")
                ||type.equals("78")
                ||type.equals("79")
                ||type.equalsIgnoreCase("K01")
               ;
    }
    /**
     * @Description 有wifi还有蓝牙的设备
     */
    public static boolean wifiBlue(String type){
        // realBlue is this set plus "61".
        return type.equals("72")
                || type.equals("73")
                || type.equals("74")
                ||type.equals("75")
                || type.equals("76")
                ||type.equals("77")
                || type.equals("78")
                ||type.equals("79")
                ||type.equalsIgnoreCase("K01")
                ||type.equalsIgnoreCase("Y01")
                ;
    }
    /**
     * @Description 有真正蓝牙的设备
     */
    public static boolean realBlue(String type){
        return type.equals("61")
                ||type.equals("72")
                || type.equals("73")
                || type.equals("74")
                ||type.equals("75")
                || type.equals("76")
                ||type.equals("77")
                || type.equals("78")
                ||type.equals("79")
                ||type.equalsIgnoreCase("K01")
                ||type.equalsIgnoreCase("Y01")
                ;
    }

    public static boolean containWifi(String type){
        // wifiBlue plus "70" and "71".
        return type.equals("70")||
                type.equals("71")||
                type.equals("72")
                || type.equals("73")
                || type.equals("74")
                ||type.equals("75")
                || type.equals("76")
                ||type.equals("77")
                || type.equals("78")
                ||type.equals("79")
                ||type.equalsIgnoreCase("Y01")
                ||type.equalsIgnoreCase("K01")
                ;
    }

    /**
     * @Description 不需要配对遥控的设备
     */
    public static boolean noPairYk(String type){
        // Includes "71", which containWifi has but realBlue does not.
        return type.equals("71")
                ||type.equals("72")
                || type.equals("75")
                || type.equals("78")
                ||type.equals("79")
                ||type.equalsIgnoreCase("K01")
               ;
    }

    /*
    * 是否是仅蓝牙类型（排除A4、A6、A8）
    * */
    public static boolean isOnlyBleType(String type){
        // Returns true for every code except "A4", "A6" and "A8", case-insensitively, including
        // codes this class does not otherwise name.
        return !type.equalsIgnoreCase("A4")&&
                !type.equalsIgnoreCase("A6")&&
                !type.equalsIgnoreCase("A8")
                ;
    }
}
