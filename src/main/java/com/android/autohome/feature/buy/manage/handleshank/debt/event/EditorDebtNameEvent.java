package com.android.autohome.feature.buy.manage.handleshank.debt.event;

/**
 * Posted after a project was created or renamed: its new name and, for a project, the contact.
 */
public class EditorDebtNameEvent {

    private String newGroupName;
    private String uName;
    private String uPhone;

    public EditorDebtNameEvent(String newGroupName) {
        this.newGroupName = newGroupName;
    }

    public String getNewGroupName() {
        return newGroupName;
    }

    public String getuName() {
        return uName;
    }

    public void setuName(String uName) {
        this.uName = uName;
    }

    public String getuPhone() {
        return uPhone;
    }

    public void setuPhone(String uPhone) {
        this.uPhone = uPhone;
    }
}
