/*
 * Maps one domain to an IP address resolved over HTTP, with how long that entry may be reused.
 */
package com.alnolor.sdk.entity;

import java.io.Serializable;

/**
 * HTTP DNS信息, refreshTime为缓存秒数
 */
public class HttpDNSInfo implements Serializable {
    private String domain;
    private String ip;
    /**
     * In seconds, so 600 means the mapping may be reused for ten minutes.
     */
    private int refreshTime;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(int refreshTime) {
        this.refreshTime = refreshTime;
    }
}
