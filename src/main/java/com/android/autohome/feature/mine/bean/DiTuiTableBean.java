/*
 * Carries a paged ranking table: status, message, page numbers and a single result object that
 * wraps the list of rows. Each row pairs a user id and a push_mark with five counts held as
 * Strings, a nested users object with nickname and phone, and a further list of Strings. Reading a
 * row's nickname goes result, list, row, users, nickname. Any step can be null because nothing
 * here fills defaults.
 */
package com.android.autohome.feature.mine.bean;

import java.util.List;

/**
 * Ground-push ranking table
 */
public class DiTuiTableBean {
    private int status;
    private String msg;
    private int page_now;
    private int page_total;
    /**
     * Unlike the per-day and device list responses, result here is one object, not a list; the
     * rows sit one level deeper in its list field.
     */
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
         * The getter and setter pass the same reference in and out, with no copy; null when never
         * set.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * push_mark is held as a String; nothing in this class reads or checks it.
             */
            private String push_mark;
            private String user_id;
            /**
             * The five counts are Strings. To rank or total them a caller must parse each one,
             * e.g. promote_num "12" becomes 12, and decide how null or non-numeric text is
             * handled.
             */
            private String promote_num;
            private String active_buy_num;
            private String try_buy_num;
            private String no_recycle;
            private String yes_recycle;
            private UsersBean users;
            /**
             * A list nested in each row, separate from the outer result's list of rows. Both are
             * named list, so getList on a row and getList on ResultBean return different things.
             */
            private List<String> list;

            public String getPush_mark() {
                return push_mark;
            }

            public void setPush_mark(String push_mark) {
                this.push_mark = push_mark;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getPromote_num() {
                return promote_num;
            }

            public void setPromote_num(String promote_num) {
                this.promote_num = promote_num;
            }

            public String getActive_buy_num() {
                return active_buy_num;
            }

            public void setActive_buy_num(String active_buy_num) {
                this.active_buy_num = active_buy_num;
            }

            public String getTry_buy_num() {
                return try_buy_num;
            }

            public void setTry_buy_num(String try_buy_num) {
                this.try_buy_num = try_buy_num;
            }

            public String getNo_recycle() {
                return no_recycle;
            }

            public void setNo_recycle(String no_recycle) {
                this.no_recycle = no_recycle;
            }

            public String getYes_recycle() {
                return yes_recycle;
            }

            public void setYes_recycle(String yes_recycle) {
                this.yes_recycle = yes_recycle;
            }

            public UsersBean getUsers() {
                return users;
            }

            public void setUsers(UsersBean users) {
                this.users = users;
            }

            public List<String> getList() {
                return list;
            }

            public void setList(List<String> list) {
                this.list = list;
            }

            public static class UsersBean {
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
