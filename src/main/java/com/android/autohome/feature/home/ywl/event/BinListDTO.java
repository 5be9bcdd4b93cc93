package com.android.autohome.feature.home.ywl.event;

/**
 * One firmware file of an eWeLink OTA offer: download url, digest and name.
 */
public class BinListDTO {
    private String downloadUrl;
    private String digest;
    private String name;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
