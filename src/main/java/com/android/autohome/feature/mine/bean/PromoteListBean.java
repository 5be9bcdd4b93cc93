/*
 * Carries one page of promoted users. It holds status and msg, the paging pair page_now and
 * page_total, and a result with spread_count beside the list of entries, each an uname and phone
 * pair.
 */
package com.android.autohome.feature.mine.bean;

import java.util.List;

/**
 * Users the current user promoted
 */
public class PromoteListBean {
    private int status;
    private String msg;
    /**
     * Both paging ints default to 0 when the reply leaves them out.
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
         * spread_count is a string set on its own. Nothing here ties it to the size of lists,
         * which holds only the current page.
         */
        private String spread_count;
        /**
         * Null when the key is absent, so check for null before calling size() or iterating.
         */
        private List<ListsBean> lists;

        public String getSpread_count() {
            return spread_count;
        }

        public void setSpread_count(String spread_count) {
            this.spread_count = spread_count;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        public static class ListsBean {
            /**
             * Both fields are plain strings kept as received, with no masking or formatting here.
             */
            private String uname;
            private String phone;

            public String getUname() {
                return uname;
            }

            public void setUname(String uname) {
                this.uname = uname;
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
