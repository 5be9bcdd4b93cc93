/*
 * Holds the wallet reply: an int status and msg around a result that carries the balance text
 * (user_change) and, under withdraw, the account string. Nothing is computed here, and callers
 * reach both values through getResult(), which is null when the result is absent.
 */
package com.android.autohome.feature.mine.bean;

/**
 * Wallet: balance and the bound WeChat account
 */
public class MyWalletBean {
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
         * Kept as text rather than a number, so a caller must parse it before doing any
         * arithmetic.
         */
        private String user_change;
        private WithdrawBean withdraw;

        public String getUser_change() {
            return user_change;
        }

        public void setUser_change(String user_change) {
            this.user_change = user_change;
        }

        public WithdrawBean getWithdraw() {
            return withdraw;
        }

        public void setWithdraw(WithdrawBean withdraw) {
            this.withdraw = withdraw;
        }

        public static class WithdrawBean {
            /**
             * Null when either withdraw or account is missing from the reply.
             */
            private String account;

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

        }
    }
}
