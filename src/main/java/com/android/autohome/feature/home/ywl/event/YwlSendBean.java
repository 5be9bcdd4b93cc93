/*
 * Holds nine strings that are fixed in the constructor. There are no getters, so the values leave
 * the object only through a serialiser that reads fields directly, and the field names become the
 * keys of the written message.
 */
package com.android.autohome.feature.home.ywl.event;

/**
 * Handshake ("userOnline") message of the eWeLink WebSocket, serialised with Gson.
 */
public class YwlSendBean {
    private String action;
    private String at;
    private String apikey;
    private String appid;
    private String nonce;
    private String ts;
    private String userAgent;
    private String sequence;
    private String version;

    /**
     * All nine parameters are Strings taken by position. Swapping two of them, for example nonce
     * and ts, still compiles and silently sends wrong values.
     */
    public YwlSendBean(String action, String at, String apikey, String appid, String nonce, String ts,
                       String userAgent, String sequence, String version) {
        this.action = action;
        this.at = at;
        this.apikey = apikey;
        this.appid = appid;
        this.nonce = nonce;
        this.ts = ts;
        this.userAgent = userAgent;
        this.sequence = sequence;
        this.version = version;
    }
}
