/*
 * Holds customer groups: status, message, and a list of groups, each with an id, a name, an editor
 * flag and a member list. Each member (DetailsBean) carries a uid, nickname and avatar. The types
 * only store what is set, and a group's members are not checked against any other list.
 */
package com.android.autohome.feature.buy.bean;

import java.util.List;

/**
 * Customer groups with their members.
 */
public class GroupListBean {
    private int status;
    private String msg;
    /**
     * Null until set, and the getter returns this same list, not a copy.
     */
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

    public static class ResultBean {
        private String group_id;
        private String group_name;
        /**
         * False until set, and only setEditor changes it.
         */
        private boolean editor;
        /**
         * Null until set. The getter returns this same list, so adding a member through it changes
         * the group.
         */
        private List<DetailsBean> details;

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public boolean isEditor() {
            return editor;
        }

        public void setEditor(boolean editor) {
            this.editor = editor;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        public static class DetailsBean {
            /**
             * An int here, while the customer list keeps uid as a String. Matching a member to a
             * customer therefore needs a conversion; for example, 42 must be compared against
             * "42".
             */
            private int uid;
            private String nickname;
            private String avatar;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
