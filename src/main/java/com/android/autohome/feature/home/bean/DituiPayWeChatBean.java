/*
 * Holds a reply whose result wraps pay_data, using the ResultBean type declared in PayWeChatBean
 * instead of its own fields.
 */
package com.android.autohome.feature.home.bean;

import com.android.autohome.feature.buy.bean.PayWeChatBean;

public class DituiPayWeChatBean {

    private int status;
    private String msg;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * The shape of this object comes from PayWeChatBean.ResultBean, so changing that class
         * changes what this reply can hold.
         */
        private PayWeChatBean.ResultBean pay_data;

        public PayWeChatBean.ResultBean getPay_data() {
            return pay_data;
        }

        public void setPay_data(PayWeChatBean.ResultBean pay_data) {
            this.pay_data = pay_data;
        }
    }
}
