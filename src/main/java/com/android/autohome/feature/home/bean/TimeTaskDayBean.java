/*
 * Describes one day entry with a label, a checked flag and a repeat string; the only constructor
 * takes all three, and setCheck changes the flag in place on the same object.
 */
package com.android.autohome.feature.home.bean;

public class TimeTaskDayBean {

    private String day;
    private boolean check;
    private String repeat;

    public TimeTaskDayBean(String day, boolean check, String repeat) {
        this.day = day;
        this.check = check;
        this.repeat = repeat;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }
}
