/*
 * Value holder carrying two flags, isActive and isBuy, plus a LianBaId string.
 */
package com.android.autohome.feature.home.event;

public class DevActiveBugEvent {
    /**
     * Both true initializers are overwritten by the only constructor, so every instance holds
     * whatever flags the caller passed.
     */
    private boolean isActive = true;
    private boolean isBuy= true;
    private String LianBaId;

    public DevActiveBugEvent(boolean isActive, boolean isBuy, String lianBaId) {
        this.isActive = isActive;
        this.isBuy = isBuy;
        LianBaId = lianBaId;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public String getLianBaId() {
        return LianBaId;
    }

    public void setLianBaId(String lianBaId) {
        LianBaId = lianBaId;
    }
}
