/*
 * Holds the reply to adding an installer: an int status, a message, and a result carrying the
 * agent relation id and uname, both as strings.
 */
package com.android.autohome.feature.buy.bean;

/**
 * Reply of making a user an installer of the agent.
 */
public class AddInstallerBean {
    /**
     * status is a primitive int and reads 0 until it is set, so an unset status can't be told
     * apart from a sent 0.
     */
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

    /**
     * Both fields start null. The relation id is kept as text, so compare it as a string, not as a
     * number.
     */
    public static class ResultBean {
        private String agent_relation_id;
        private String uname;

        public String getAgent_relation_id() {
            return agent_relation_id;
        }

        public void setAgent_relation_id(String agent_relation_id) {
            this.agent_relation_id = agent_relation_id;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }
    }
}
