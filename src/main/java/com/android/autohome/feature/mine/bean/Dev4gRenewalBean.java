/*
 * Pairs one device record with its list of renewal options and a selection flag, all set up
 * together through the constructor. It does not implement Serializable, and its only behavior is
 * storing and returning these three values.
 */
package com.android.autohome.feature.mine.bean;

import com.android.autohome.feature.home.bean.Dev4gListData;
import com.android.autohome.feature.home.bean.Dev4gRenewalListBean;

import java.util.List;

/**
 * 4g可续费设备
 */
public class Dev4gRenewalBean {
    /**
     * 是否选中
     */
    private boolean isCheck = false;
    /**
     * 设备4g 信息
     */
    private Dev4gListData data;
    /**
     * 缴费套餐内容+价格
     */
    private List<Dev4gRenewalListBean.ResultBean> renewalList;

    /**
     * Both references are stored as given without copying, so later changes to the passed list
     * show up here; isCheck starts false.
     */
    public Dev4gRenewalBean(Dev4gListData data, List<Dev4gRenewalListBean.ResultBean> renewalList) {

        this.data = data;
        this.renewalList = renewalList;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public Dev4gListData getData() {
        return data;
    }

    public void setData(Dev4gListData data) {
        this.data = data;
    }

    public List<Dev4gRenewalListBean.ResultBean> getRenewalList() {
        return renewalList;
    }

    public void setRenewalList(List<Dev4gRenewalListBean.ResultBean> renewalList) {
        this.renewalList = renewalList;
    }
}
