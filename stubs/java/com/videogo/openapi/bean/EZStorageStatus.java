// Stand-in for the EZVIZ Open SDK storage bean (com.videogo.openapi.bean.EZStorageStatus): status 0 normal,
// 2 unformatted, 3 formatting.
package com.videogo.openapi.bean;

public class EZStorageStatus {
    private int index;
    private int status;
    private int formatRate;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFormatRate() {
        return formatRate;
    }

    public void setFormatRate(int formatRate) {
        this.formatRate = formatRate;
    }
}
