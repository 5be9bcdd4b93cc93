/*
 * Pairs a package object with a check flag. data is set only through the constructor and has no
 * setter, while check can be flipped with setCheck as the selection changes.
 */
package com.android.autohome.feature.mine.bean;

import com.alnolor.sdk.entity.ChargeInfoDev;

/**
 * 续费测试页的一个套餐及其选中状态
 */
public class TestRenewalTaocanBean {
    private boolean check;
    private ChargeInfoDev data;

    public TestRenewalTaocanBean(boolean check, ChargeInfoDev data) {
        this.check = check;
        this.data = data;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public ChargeInfoDev getData() {
        return data;
    }
}
