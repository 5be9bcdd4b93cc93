/*
 * Holds a reply whose result names one record by id and install time, with two lists, actives and
 * orders, whose entries each carry only an id. Both lists stay null until set, so reading
 * getResult().getActives().size() needs a null check at each step.
 */
package com.android.autohome.feature.home.bean;

import java.util.List;

public class Find26DevBean {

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
         * Ids at every level are strings and must be compared with equals, not ==.
         */
        private String id;
        /**
         * Install time is kept as raw text, and nothing here parses it into a date or checks its
         * format.
         */
        private String install_time;
        private List<ActivesBean> actives;
        private List<OrdersBean> orders;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInstall_time() {
            return install_time;
        }

        public void setInstall_time(String install_time) {
            this.install_time = install_time;
        }

        public List<ActivesBean> getActives() {
            return actives;
        }

        public void setActives(List<ActivesBean> actives) {
            this.actives = actives;
        }

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public void setOrders(List<OrdersBean> orders) {
            this.orders = orders;
        }

        /**
         * ActivesBean and OrdersBean hold the same single id field but are distinct types, so
         * their lists are not interchangeable.
         */
        public static class ActivesBean {

            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        public static class OrdersBean {

            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
