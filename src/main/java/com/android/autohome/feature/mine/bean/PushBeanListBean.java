/*
 * Carries one page of ground-push records. It holds the usual status, msg, page_now and
 * page_total, and a result with push_total and the record list. Each record wraps a users object
 * holding the nickname and phone, so reading a phone takes three steps: list item, getUsers(),
 * getPhone().
 */
package com.android.autohome.feature.mine.bean;

import java.util.List;

/**
 * Ground-push records
 */
public class PushBeanListBean {
    private int status;
    private String msg;
    /**
     * page_now and page_total are ints that read 0 when absent.
     */
    private int page_now;
    private int page_total;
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

    public int getPage_now() {
        return page_now;
    }

    public void setPage_now(int page_now) {
        this.page_now = page_now;
    }

    public int getPage_total() {
        return page_total;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * push_total is text set independently of list, which holds only the current page, so the
         * two need not agree.
         */
        private String push_total;
        private List<ListBean> list;

        public String getPush_total() {
            return push_total;
        }

        public void setPush_total(String push_total) {
            this.push_total = push_total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * users is null when a record has no user block, so check getUsers() for null before
             * reading its fields.
             */
            private UsersBean users;

            public UsersBean getUsers() {
                return users;
            }

            public void setUsers(UsersBean users) {
                this.users = users;
            }

            public static class UsersBean {
                /**
                 * Both are strings kept as received, and either may be null.
                 */
                private String nickname;
                private String phone;

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

            }
        }
    }
}
