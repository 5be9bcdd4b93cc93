/*
 * Carries three strings, a debt id, a pid and a JSON string, given in the constructor. Each string
 * has a getter and a setter, and none of them is checked or parsed here.
 */
package com.android.autohome.feature.buy.manage.handleshank.debt.event;

public class AddActivationEvent {

    private String debtId;
    private String pid;
    /**
     * Kept as the raw text given; any parsing is left to whoever receives the event.
     */
    private String json;

    public AddActivationEvent(String debtId, String pid, String json) {
        this.debtId = debtId;
        this.pid = pid;
        this.json = json;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getDebtId() {
        return debtId;
    }

    public void setDebtId(String debtId) {
        this.debtId = debtId;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
