/*
 * Event carrying two strings, pass1 and pass2, which are set once in the constructor and exposed
 * only through getters.
 */
package com.android.autohome.feature.mine.debt.event;

/**
 * 连把已接受锁车密码
 */
public class DebtNewDevSuccessEvent {
    private String pass1;
    private String pass2;

    public DebtNewDevSuccessEvent(String pass1, String pass2) {
        this.pass1 = pass1;
        this.pass2 = pass2;
    }

    public String getPass1() {
        return pass1;
    }

    public String getPass2() {
        return pass2;
    }
}
