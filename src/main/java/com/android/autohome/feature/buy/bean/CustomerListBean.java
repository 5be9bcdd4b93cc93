/*
 * Holds one page of the agent's customers: status, message, the customer entries and a page total.
 * Each entry stores identity, contact and money fields as Strings. It also has a select flag and a
 * pinyin letter, which getPinyin derives from the name when none was set. Only the entries
 * implement Serializable, so an entry can go through Java serialization on its own but the wrapper
 * cannot.
 */
package com.android.autohome.feature.buy.bean;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

/**
 * Customers of the agent.
 */
public class CustomerListBean {
    private int status;
    private String msg;
    private List<ResultBean> result;
    /**
     * Page count as an int, which reads 0 until set.
     */
    private int page_total;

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

    public int getPage_total() {
        return page_total;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

    public static class ResultBean implements Serializable {
        private String uid;
        private String uname;
        private String nickname;
        private String avatar;
        private String phone;
        private String agent_relation_id;
        private String agent_money;
        private String month_money;
        private String last_time;
        private String user_role;
        /**
         * Stays null unless setPinyin is called. While it is null, getPinyin works out a letter on
         * each call and never stores it.
         */
        private String pinyin;
        /**
         * Defaults to false, and only setSelect changes it.
         */
        private boolean select;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAgent_relation_id() {
            return agent_relation_id;
        }

        public void setAgent_relation_id(String agent_relation_id) {
            this.agent_relation_id = agent_relation_id;
        }

        public String getAgent_money() {
            return agent_money;
        }

        public void setAgent_money(String agent_money) {
            this.agent_money = agent_money;
        }

        public String getMonth_money() {
            return month_money;
        }

        public void setMonth_money(String month_money) {
            this.month_money = month_money;
        }

        public String getLast_time() {
            return last_time;
        }

        public void setLast_time(String last_time) {
            this.last_time = last_time;
        }

        public String getUser_role() {
            return user_role;
        }

        public void setUser_role(String user_role) {
            this.user_role = user_role;
        }

        /** Set, or the upper-case first letter of the name's pinyin (uname, else nickname); "#" when that is no letter. */
        public String getPinyin() {
            if (pinyin != null) {
                return pinyin;
            }
            // Uses the trimmed uname first. A null or all-blank uname falls back to the trimmed
            // nickname, and a null nickname gives the empty string.
            String name = uname != null && !uname.trim().isEmpty() ? uname.trim() : nickname == null ? "" : nickname.trim();
            if (name.isEmpty()) {
                return "#";
            }
            // pinyin4j returns the readings of a Chinese character and null for other characters,
            // such as Latin letters or digits. Both a null and an empty array are handled below.
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(name.charAt(0));
            // Takes the first letter of the first reading, so a character with several readings
            // uses its first one. Without a reading, the name's own first character is used, so
            // "alice" gives "A". Locale.ROOT keeps the upper-casing independent of the device
            // locale.
            String letter = (readings != null && readings.length > 0 ? readings[0] : name).substring(0, 1).toUpperCase(Locale.ROOT);
            // Only a plain A to Z letter is kept. A name starting with a digit, as in "7up", or
            // with a symbol gives "#".
            return letter.matches("[A-Z]") ? letter : "#";
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
