/*
 * Response model for recording segments. `result` is the list itself, with no wrapper. Each entry
 * carries start and end times plus a `check` flag that `LocalVideoAdapter` uses to mark the
 * playing segment.
 */
package com.android.autohome.feature.home.cloud.bean;

import java.io.Serializable;
import java.util.List;

public class CloudListBean implements Serializable {

    private int status;
    private String msg;
    private List<ResultBean> result;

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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        /**
         * Read by `LocalVideoAdapter` as epoch milliseconds, so values must use that unit to print
         * correct times.
         */
        private long startTime;
        private long endTime;
        /**
         * Defaults to false. At most one segment is marked only if callers keep it that way.
         */
        private boolean check;

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
